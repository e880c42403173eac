/*
 * Shows three horizontal wallpaper rows, each filled by its own tagged resource request. initData
 * sends the requests with WallpaperTagCallback indices 0 to 2 and then empties the app's temp
 * folder. The kind images open WallpaperMoreActivity for kind 0 to 2. Each row's more button and
 * each of its items open WallpaperDetailsActivity with that row's list. Both screens get their
 * inputs through static fields set just before startActivity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.activity.WallpaperMoreActivity;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.FragmentWallpaperBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import weizhi.qinbizhi.zhuomian.R;

import callback.WallpaperTagCallback;

public class WallpaperFragment extends BaseNoModelFragment<FragmentWallpaperBinding> {

    /**
     * One adapter per row: wall1Adapter pairs with index 0 and rvWallList1, through wall3Adapter
     * with index 2 and rvWallList3. The static getters at the end return these.
     */
    private WallpaperAdapter wall1Adapter;
    private WallpaperAdapter wall2Adapter;
    private WallpaperAdapter wall3Adapter;

    /**
     * The three requests differ only in tag path and callback index, and each asks with
     * createParamMap(0, 20), where the icon page uses (0, 10).
     */
    private void getData1() {
        StkResApi.getTagResourceList(null,"http://resapi.example/api/tag/getTagResourceList/kLfILgRu6q3",
            StkResApi.createParamMap(0, 20), new WallpaperTagCallback(this,0));
    }

    private void getData2() {
        StkResApi.getTagResourceList(null,"http://resapi.example/api/tag/getTagResourceList/cXZ8Yr4WpoP",
            StkResApi.createParamMap(0, 20), new WallpaperTagCallback(this,1));
    }

    private void getData3() {
        StkResApi.getTagResourceList(null,"http://resapi.example/api/tag/getTagResourceList/sVUOtFaTIUP",
            StkResApi.createParamMap(0, 20), new WallpaperTagCallback(this,2));
    }

    private void gotoDetails(int kind, int defPos, List<StkResBean> listWall) {
        // A null or empty row opens nothing. Otherwise defPos is the starting index into listWall:
        // 0 from a more button, or the tapped position from an item, so position 3 in row 2 gives
        // kind 1, defPos 3.
        if (listWall == null || listWall.size() == 0) return;
        WallpaperDetailsActivity.kind = kind;
        WallpaperDetailsActivity.defPos = defPos;
        WallpaperDetailsActivity.listWall = listWall;
        startActivity(WallpaperDetailsActivity.class);
    }

    private void gotoMore(int kind) {
        // Unlike gotoDetails, this has no list check; only the kind is passed.
        WallpaperMoreActivity.kind = kind;
        startActivity(WallpaperMoreActivity.class);
    }

    @Override
    public void initData() {
        getData1();
        getData2();
        getData3();

        // Runs after the requests are issued and empties the "temp" folder that
        // FileUtil.generateFilePath("/temp", ...) writes into.
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/temp"));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.container);

        mDataBinding.ivWallKind1.setOnClickListener(this);
        mDataBinding.ivWallKind2.setOnClickListener(this);
        mDataBinding.ivWallKind3.setOnClickListener(this);
        mDataBinding.llWallMore1.setOnClickListener(this);
        mDataBinding.llWallMore2.setOnClickListener(this);
        mDataBinding.llWallMore3.setOnClickListener(this);

        // Horizontal, non-reversed rows, where the icon page uses five-column grids.
        mDataBinding.rvWallList1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        wall1Adapter = new WallpaperAdapter();
        mDataBinding.rvWallList1.setAdapter(wall1Adapter);
        wall1Adapter.setOnItemClickListener(this);

        mDataBinding.rvWallList2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        wall2Adapter = new WallpaperAdapter();
        mDataBinding.rvWallList2.setAdapter(wall2Adapter);
        wall2Adapter.setOnItemClickListener(this);

        mDataBinding.rvWallList3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        wall3Adapter = new WallpaperAdapter();
        mDataBinding.rvWallList3.setAdapter(wall3Adapter);
        wall3Adapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivWallKind1:
                gotoMore(0);
                break;
            case R.id.ivWallKind2:
                gotoMore(1);
                break;
            case R.id.ivWallKind3:
                gotoMore(2);
                break;
            // The more rows open the detail screen at the row's first wallpaper; on an empty row
            // gotoDetails returns without opening anything.
            case R.id.llWallMore1:
                gotoDetails(0, 0, wall1Adapter.getData());
                break;
            case R.id.llWallMore2:
                gotoDetails(1, 0, wall2Adapter.getData());
                break;
            case R.id.llWallMore3:
                gotoDetails(2, 0, wall3Adapter.getData());
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // All three rows share this handler, so the sending adapter is matched by reference to
        // pick the kind, and an adapter matching none is ignored. position indexes the same
        // getData() list that is passed on.
        if (adapter == wall1Adapter) {
            gotoDetails(0, position, wall1Adapter.getData());
        } else if (adapter == wall2Adapter) {
            gotoDetails(1, position, wall2Adapter.getData());
        } else if (adapter == wall3Adapter) {
            gotoDetails(2, position, wall3Adapter.getData());
        }
    }

    @Override
    public int getPageType() {
        // Constant 2, distinct from IconFragment's 3.
        return 2;
    }

    // Accessors used by the data callbacks
    public static WallpaperAdapter getWall1Adapter(WallpaperFragment wallpaperFragment) {
        return wallpaperFragment.wall1Adapter;
    }

    public static WallpaperAdapter getWall2Adapter(WallpaperFragment wallpaperFragment) {
        return wallpaperFragment.wall2Adapter;
    }

    public static WallpaperAdapter getWall3Adapter(WallpaperFragment wallpaperFragment) {
        return wallpaperFragment.wall3Adapter;
    }
}
