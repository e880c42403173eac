/*
 * Lists the wallpapers of one of three tags in a two-column grid and opens the detail screen for a
 * tapped one. The caller sets the static kind, and initData maps 0, 1 and 2 to a title, a header
 * image and a tag resource URL. getData then requests resources through StkResApi with a
 * ResourceCallback that receives this activity, and the callback can reach the adapter through
 * getMoreAdapter. A tap passes the title and the item URL to HomeDetailsActivity through its
 * static fields.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.WallMoreAdapter;
import flc.ast.databinding.ActivityWallpaperMoreBinding;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;

import weizhi.qinbizhi.zhuomian.R;

public class WallpaperMoreActivity extends BaseAc<ActivityWallpaperMoreBinding> {

    /**
     * Any value other than 0, 1 or 2 leaves title null and loads nothing.
     */
    public static int kind;
    private WallMoreAdapter moreAdapter;
    private String title;

    public static WallMoreAdapter getMoreAdapter(WallpaperMoreActivity activity) {
        return activity.moreAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_more;
    }

    @Override
    public void initData() {
        switch (kind) {
            case 0:
                title = getString(R.string.wall_kind1);
                mDataBinding.ivWallMoreImg.setImageResource(R.drawable.aimg_zxbz);
                getData("http://wallpaper.example/api/tag/getTagResourceList/lBTiKuSBPou");
                break;
            case 1:
                title = getString(R.string.wall_kind2);
                mDataBinding.ivWallMoreImg.setImageResource(R.drawable.aimg_zrbz);
                getData("http://wallpaper.example/api/tag/getTagResourceList/wbFp6AJREOh");
                break;
            case 2:
                title = getString(R.string.wall_kind3);
                mDataBinding.ivWallMoreImg.setImageResource(R.drawable.aimg_zxdt);
                getData("http://wallpaper.example/api/tag/getTagResourceList/4dbqbhDsBS2");
                break;
        }
    }

    private void getData(String url) {
        // The same count, 20, is passed to both createParamMap and ResourceCallback.
        StkResApi.getTagResourceList(null, url, StkResApi.createParamMap(0, 20), new helper.ResourceCallback(this, 20));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivWallMoreBack.setOnClickListener(new ClickDispatchListener(this, 10));
        mDataBinding.rvWallMoreList.setLayoutManager(new GridLayoutManager(mContext, 2));
        moreAdapter = new WallMoreAdapter();
        mDataBinding.rvWallMoreList.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // HomeDetailsActivity reads title and imgPath from static fields, so both are set before
        // startActivity.
        HomeDetailsActivity.title = title;
        HomeDetailsActivity.imgPath = moreAdapter.getItem(position).getUrl();
        startActivity(HomeDetailsActivity.class);
    }
}
