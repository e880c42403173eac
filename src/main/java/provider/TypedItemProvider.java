/*
 * One provider class serves many list adapters. The int type fixed at construction picks both the
 * layout that getLayoutId returns and the branch that convert uses to bind an item. Items arrive
 * as Object and are cast per type, so each adapter has to register the provider with the type
 * matching its item class, or the cast throws ClassCastException. Image branches share load, which
 * hands the string to Glide.
 */
package provider;

import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCollBean;
import flc.ast.bean.MyRecordBean;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;
import weizhi.qinbizhi.zhuomian.R;

/**
 * Item provider for the app's list adapters; type picks the item layout and how an item is bound:
 * 0 HomeKindAdapter, 1 HomeTitleAdapter, 2 IconShowAdapter, 3 MyCollAdapter, 4 MyRecordAdapter,
 * 5 SelAppAdapter, 6 SelIconAdapter, 7 WallMoreAdapter, 8 WallpaperAdapter.
 */
public class TypedItemProvider extends BaseItemProvider {

    /**
     * Fixed for the provider's life, so one instance always uses one layout and one binding
     * branch.
     */
    private final int type;

    public TypedItemProvider(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        return type;
    }

    @Override
    public int getLayoutId() {
        switch (type) {
            case 1:
                return R.layout.item_tag_title;
            case 2:
            case 6:
                return R.layout.item_res_icon;
            case 5:
                return R.layout.item_app;
            case 8:
                return R.layout.item_wallpaper;
            // Types 0, 3, 4 and 7, and any type not listed, fall through to item_res_img, the
            // layout that holds ivItemResImg.
            default:
                return R.layout.item_res_img;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // A type with no case here, for example 9, binds nothing and leaves the cell as inflated.
        switch (type) {
            case 0:
            case 7:
                // Types 0 and 7 both hold StkResBean items in the same image layout, so one branch
                // binds both.
                load(holder, R.id.ivItemResImg, ((StkResBean) item).getUrl());
                break;
            case 1:
                holder.setText(R.id.tvItemTagTitle, ((StkTagResBean) item).getName());
                break;
            case 2:
            case 6:
                load(holder, R.id.ivItemResIcon, ((StkResBean) item).getUrl());
                break;
            case 3:
                // MyCollBean and MyRecordBean are read through getImgPath rather than getUrl. The
                // string then goes to Glide the same way.
                load(holder, R.id.ivItemResImg, ((MyCollBean) item).getImgPath());
                break;
            case 4:
                load(holder, R.id.ivItemResImg, ((MyRecordBean) item).getImgPath());
                break;
            case 5:
                // App items are PackageInfo. The icon and name are looked up by package name
                // through AppUtils on every bind instead of being stored in the item.
                String packageName = ((PackageInfo) item).packageName;
                holder.setImageDrawable(R.id.ivItemAppIcon, AppUtils.getAppIcon(packageName));
                holder.setText(R.id.tvItemAppName, AppUtils.getAppName(packageName));
                break;
            case 8:
                StkResBean bean = (StkResBean) item;
                // The frame behind the image shows only around the selected item.
                holder.setVisible(R.id.vItemWallpaperSel, bean.isSelected());
                load(holder, R.id.ivItemWallpaperImg, bean.getUrl());
                break;
        }
    }

    /**
     * Loads through the provider's getContext, so the provider must already be attached to its
     * adapter when convert runs.
     */
    private void load(BaseViewHolder holder, int imageViewId, String url) {
        Glide.with(getContext()).load(url).into(holder.<ImageView>getView(imageViewId));
    }
}
