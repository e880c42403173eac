/*
 * List adapter for StkTagResBean items; the constructor registers a single-span provider first and
 * a typed item provider second, both at construction.
 */
package flc.ast.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkTagResBean;

import provider.TypedItemProvider;

public class HomeTitleAdapter extends StkProviderMultiAdapter<StkTagResBean> {
    public HomeTitleAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(32));
        addItemProvider(new TypedItemProvider(1));
    }
}
