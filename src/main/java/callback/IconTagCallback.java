package callback;

import flc.ast.fragment.IconFragment;

import java.util.List;

/**
 * Fills one of the icon tab's four lists, picked by index 0 to 3, with a loaded page.
 */
public final class IconTagCallback implements ResultCallback {
    public final IconFragment fragment;
    public final int index;

    public IconTagCallback(IconFragment fragment, int index) {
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
                IconFragment.getShow1Adapter(fragment).setList(list);
                break;
            case 1:
                IconFragment.getShow2Adapter(fragment).setList(list);
                break;
            case 2:
                IconFragment.getShow3Adapter(fragment).setList(list);
                break;
            // Any index other than 0 to 2 fills the fourth list.
            default:
                IconFragment.getShow4Adapter(fragment).setList(list);
        }
    }
}
