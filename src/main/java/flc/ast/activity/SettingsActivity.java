package flc.ast.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import weizhi.qinbizhi.zhuomian.R;

/**
 * The settings screen: a title and a back button that closes it.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The back button is the only control, routed through the same ClickDispatchListener as
        // the other screens.
        findViewById(R.id.ivSettingsBack).setOnClickListener(new ClickDispatchListener(this, 8));
    }
}
