package flc.ast.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

import provider.TypedItemProvider;

/**
 * List adapter for StkResBean items; the constructor registers a single-span provider and then a
 * typed item provider before any data is bound.
 */
public class WallMoreAdapter extends StkProviderMultiAdapter<StkResBean> {
    public WallMoreAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(285));
        addItemProvider(new TypedItemProvider(7));
    }
}
