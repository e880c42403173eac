package flc.ast.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import weizhi.qinbizhi.zhuomian.R;

/**
 * Shows the image left in the static imgPath full screen, under a back button that closes it.
 */
public class PreviewActivity extends AppCompatActivity {
    public static String imgPath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // imgPath is read only here, once, so callers must set it before starting this screen;
        // changing it afterwards does not reload the image.
        Glide.with(this).load(imgPath).into((ImageView) findViewById(R.id.ivPreviewImg));
        // The back button is this screen's only action, and it is routed through
        // ClickDispatchListener with this activity.
        findViewById(R.id.ivPreviewBack).setOnClickListener(new ClickDispatchListener(this, 4));
    }
}
