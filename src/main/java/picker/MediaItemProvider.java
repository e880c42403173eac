/*
 * Binds one SelectMediaEntity into the item_sel_img cell for SelImgAdapter. Glide loads the image
 * from the item's path, and the check mark's visibility is recomputed on every bind from the
 * adapter's selectMode flag and the item's checked state.
 */
package picker;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.SelImgAdapter;

import weizhi.qinbizhi.zhuomian.R;

/**
 * One grid cell of SelImgAdapter: the image, with a check mark on the checked item once the
 * adapter is in select mode.
 */
public class MediaItemProvider extends BaseItemProvider<SelectMediaEntity> {

    private final SelImgAdapter adapter;
    private final int type;

    public MediaItemProvider(SelImgAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        // The type passed to the constructor is the view type this provider answers for, so it
        // must match the type the adapter reports for its items.
        return type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sel_img;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SelectMediaEntity item) {
        ImageView imageView = holder.getView(R.id.ivSelImgItem);
        Glide.with(holder.itemView.getContext()).load(item.getPath()).into(imageView);
        // Both conditions are needed: a checked item shows no mark while selectMode is false. A
        // change to selectMode only appears once the cells are bound again.
        holder.setVisible(R.id.ivSelImgCheck, adapter.selectMode && item.isChecked());
    }
}
