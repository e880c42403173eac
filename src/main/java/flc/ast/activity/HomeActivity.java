/*
 * Hosts the wallpaper and icon tabs in one container and switches them by showing one fragment and
 * hiding the other, so neither is destroyed and each keeps its views and loaded lists. onCreate
 * adds both fragments once, then selects the wallpaper tab. Tab labels are recolored to mark the
 * selected one, and three other labels open the collection, history and settings screens.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import flc.ast.fragment.IconFragment;
import flc.ast.fragment.WallpaperFragment;

import weizhi.qinbizhi.zhuomian.R;

/**
 * The launcher screen: the wallpaper and icon tabs, and the entries to the collection, the history
 * and the settings.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index 0 is the wallpaper tab and index 1 the icon tab; showTab uses 1 - index for the other
     * tab, so the array must hold exactly two fragments, in the same order as tabTexts.
     */
    private final Fragment[] tabs = {new WallpaperFragment(), new IconFragment()};
    private TextView[] tabTexts;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabTexts = new TextView[]{findViewById(R.id.tvHomeWallpaper), findViewById(R.id.tvHomeIcon)};
        // commitNow performs the adds at once, so the show and hide in showTab below act on
        // fragments that are already attached.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flHomeContainer, tabs[0])
                .add(R.id.flHomeContainer, tabs[1])
                .commitNow();
        showTab(0);
        for (int id : new int[]{R.id.tvHomeWallpaper, R.id.tvHomeIcon, R.id.tvHomeColl, R.id.tvHomeRecord, R.id.tvHomeSettings}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction()
                .show(tabs[index])
                .hide(tabs[1 - index])
                .commitNow();
        tabTexts[index].setTextColor(Color.WHITE);
        // #60FFFFFF is white with alpha 0x60, which dims the label of the tab that is not shown.
        tabTexts[1 - index].setTextColor(Color.parseColor("#60FFFFFF"));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvHomeWallpaper) {
            showTab(0);
        } else if (id == R.id.tvHomeIcon) {
            showTab(1);
        } else if (id == R.id.tvHomeColl) {
            startActivity(new Intent(this, MyCollActivity.class));
        } else if (id == R.id.tvHomeRecord) {
            startActivity(new Intent(this, MyRecordActivity.class));
        } else if (id == R.id.tvHomeSettings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
    }
}
