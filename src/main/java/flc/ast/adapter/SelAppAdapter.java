/*
 * List adapter for Android PackageInfo entries; the constructor registers a single-span provider
 * and then a typed item provider at construction.
 */
package flc.ast.adapter;

import android.content.pm.PackageInfo;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import provider.TypedItemProvider;

public class SelAppAdapter extends StkProviderMultiAdapter<PackageInfo> {
    public SelAppAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(102));
        addItemProvider(new TypedItemProvider(5));
    }
}
