/*
 * List adapter for picked media entities that registers a single-span provider and a media item
 * provider, giving the latter a reference to this adapter.
 */
package flc.ast.adapter;

import com.stark.picselect.entity.SelectMediaEntity;

import picker.MediaItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelImgAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Public and mutable, starting false; the provider holds this adapter, so it can reach the
     * flag's current value.
     */
    public boolean selectMode;

    public SelImgAdapter() {
        selectMode = false;
        addItemProvider(new StkSingleSpanProvider<>(120));
        addItemProvider(new MediaItemProvider(this, 1));
    }
}
