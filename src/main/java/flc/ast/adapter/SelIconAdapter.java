/*
 * List adapter for StkResBean items; the constructor registers a single-span provider and then a
 * typed item provider before any data is bound.
 */
package flc.ast.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

import provider.TypedItemProvider;

public class SelIconAdapter extends StkProviderMultiAdapter<StkResBean> {
    public SelIconAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(55));
        addItemProvider(new TypedItemProvider(6));
    }
}
