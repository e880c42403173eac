/*
 * List adapter for MyCollBean items; the constructor registers a single-span provider followed by
 * a typed item provider, both before data arrives.
 */
package flc.ast.adapter;

import flc.ast.bean.MyCollBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import provider.TypedItemProvider;

public class MyCollAdapter extends StkProviderMultiAdapter<MyCollBean> {
    public MyCollAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(320));
        addItemProvider(new TypedItemProvider(3));
    }
}
