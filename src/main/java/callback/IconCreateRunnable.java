package callback;

import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.fragment.IconFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import shortcut.ShortcutUtil;

import stark.common.basic.utils.RxUtil;

/**
 * Creates the icon tab's shortcut in the background: the picked app, launched under the given name
 * with the icon the dialog shows.
 */
public final class IconCreateRunnable implements Runnable, RxUtil.Callback<Boolean> {
    public final IconFragment fragment;
    public final String iconName;

    public IconCreateRunnable(IconFragment fragment, String iconName) {
        this.fragment = fragment;
        this.iconName = iconName;
    }

    @Override
    public void run() {
        // RxUtil runs doBackground off the main thread, then hands its result to accept.
        RxUtil.create(this);
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        // The icon comes from the dialog's current drawable, so it matches what the user sees.
        IconCompat icon = IconCompat.createWithBitmap(ImageUtils.drawable2Bitmap(IconFragment.getDialogIcon2(fragment).getDrawable()));
        emitter.onNext(ShortcutUtil.createShortcut(iconName, icon, IconFragment.getSelPackageName(fragment)));
    }

    @Override
    public void accept(Boolean created) {
        // The dialog is closed whatever the outcome.
        fragment.dismissDialog();
        // A refused pin request sends the user to the app's settings page to allow shortcuts.
        if (!created) {
            AppUtils.launchAppDetailsSettings();
        }
    }
}
