package callback;

import flc.ast.fragment.WallpaperFragment;

import java.util.List;

/**
 * Fills one of the wallpaper tab's three lists, picked by index 0 to 2, with a loaded page.
 */
public final class WallpaperTagCallback implements ResultCallback {
    public final WallpaperFragment fragment;
    public final int index;

    public WallpaperTagCallback(WallpaperFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        // data must be a List or null; any other type fails this cast.
        List list = (List) data;
        // A failed request leaves the list as it was.
        if (!success || list == null) return;
        switch (index) {
            case 0:
                WallpaperFragment.getWall1Adapter(fragment).setList(list);
                break;
            case 1:
                WallpaperFragment.getWall2Adapter(fragment).setList(list);
                break;
            // Any index other than 0 or 1 fills the third list.
            default:
                WallpaperFragment.getWall3Adapter(fragment).setList(list);
        }
    }
}
