/*
 * List adapter for MyRecordBean items; the constructor registers a single-span provider followed
 * by a typed item provider, both before data arrives.
 */
package flc.ast.adapter;

import flc.ast.bean.MyRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import provider.TypedItemProvider;

public class MyRecordAdapter extends StkProviderMultiAdapter<MyRecordBean> {
    public MyRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(320));
        addItemProvider(new TypedItemProvider(4));
    }
}
