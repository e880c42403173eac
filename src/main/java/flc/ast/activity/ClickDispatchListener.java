/*
 * One click listener class serves many screens: the constructor stores a target object and an
 * integer kind, and onClick switches on kind to cast the target to the matching type. Kinds 0 to
 * 10 close the given activity with finish, which is how the back buttons in SelImgActivity (7),
 * WallpaperDetailsActivity (9) and WallpaperMoreActivity (10) are wired. Kinds 11 and 12, and
 * every other value, treat the target as a picture-select fragment and ask its hosting
 * PictureSelectActivity to refresh all positions.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, so it must agree with the runtime type of target or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickDispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CutImgActivity) target).finish();
                return;
            case 1:
                ((HomeDetailsActivity) target).finish();
                return;
            case 2:
                ((MyCollActivity) target).finish();
                return;
            case 3:
                ((MyRecordActivity) target).finish();
                return;
            case 4:
                ((PreviewActivity) target).finish();
                return;
            case 5:
                ((SelAppActivity) target).finish();
                return;
            case 6:
                ((SelIconActivity) target).finish();
                return;
            case 7:
                ((SelImgActivity) target).finish();
                return;
            case 8:
                ((SettingsActivity) target).finish();
                return;
            case 9:
                ((WallpaperDetailsActivity) target).finish();
                return;
            case 10:
                ((WallpaperMoreActivity) target).finish();
                return;
            case 11:
                ((PictureSelectActivity) ((SelectAllFragment) target).getActivity()).refreshAllPosition();
                return;
            case 12:
                ((PictureSelectActivity) ((SelectPhotoFragment) target).getActivity()).refreshAllPosition();
                return;
            // Any kind outside 0 to 12, not only 13, lands here and casts target to
            // SelectVideoFragment.
            default:
                ((PictureSelectActivity) ((SelectVideoFragment) target).getActivity()).refreshAllPosition();
                return;
        }
    }
}
