package dispatch;

import flc.ast.activity.CutImgActivity;
import flc.ast.activity.MyRecordActivity;

import stark.common.basic.utils.SPUtil;

/**
 * One delayed runnable class for several screens. kind picks the action and decides what type
 * target is cast to, so the two must match.
 */
public final class DelayedViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // Runs after layout: the crop frame starts as the whole shown image.
                CutImgActivity activity = (CutImgActivity) target;
                activity.mDataBinding.cropImgView.setCropRect(activity.mDataBinding.imageViewTouch.getBitmapRect());
                return;
            }
            case 7: {
                // Clears the browsing history, then reloads into the empty state.
                MyRecordActivity activity = (MyRecordActivity) target;
                SPUtil.putString(activity, "BROWSING_HISTORY", "");
                // The list on screen is cleared as well, so it no longer shows the removed
                // entries.
                MyRecordActivity.getListShow(activity).clear();
                activity.dismissDialog();
                // Reloading after the clear shows the empty state.
                MyRecordActivity.callGetData(activity);
                return;
            }
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
