/*
 * List adapter for StkResBean items; the constructor registers a single-span provider and then a
 * typed item provider before any data is set.
 */
package flc.ast.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

import provider.TypedItemProvider;

public class HomeKindAdapter extends StkProviderMultiAdapter<StkResBean> {
    public HomeKindAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(285));
        addItemProvider(new TypedItemProvider(0));
    }
}
