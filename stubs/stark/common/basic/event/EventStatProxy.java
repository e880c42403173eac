// Stand-in for the maker's stark framework (not served): the ad/statistics service, which shows nothing.
package stark.common.basic.event;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Ad and statistics entry point; this stand-in reports nothing and leaves the container empty.
 */
public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would show the type-1 ad in container; does nothing here. */
    public void statEvent1(Context context, ViewGroup container) {
    }
}
