// Stand-in for the maker's stark framework (not served): layout container view.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Container the ad service would fill.
 */
public class StkEvent1Container extends FrameLayout {
    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
