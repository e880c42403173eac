/*
 * Maps a layout resource id to its binding class. getDataBinder switches on the id and builds the
 * matching binding from the root view and the child views found by id; unlisted ids give null. The
 * overload for several root views, the tag lookup and the BR name conversion return null or 0, so
 * only the single-root layouts listed here can be bound this way.
 * androidx.databinding.DataBinderMapperImpl adds this mapper to its merged list, which is how
 * DataBindingUtil reaches it.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityCutImgBindingImpl;
import flc.ast.databinding.ActivityHomeDetailsBindingImpl;
import flc.ast.databinding.ActivityMyCollBindingImpl;
import flc.ast.databinding.ActivityMyRecordBindingImpl;
import flc.ast.databinding.ActivitySelAppBindingImpl;
import flc.ast.databinding.ActivitySelIconBindingImpl;
import flc.ast.databinding.ActivitySelImgBindingImpl;
import flc.ast.databinding.ActivityWallpaperDetailsBindingImpl;
import flc.ast.databinding.ActivityWallpaperMoreBindingImpl;
import flc.ast.databinding.FragmentIconBindingImpl;
import flc.ast.databinding.FragmentWallpaperBindingImpl;

import weizhi.qinbizhi.zhuomian.R;

/**
 * Creates each layout's binding from the views found by id in the inflated layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int layoutId) {
        // Each case passes its views in the order of that binding's constructor parameters; if
        // findViewById finds no view, the null goes into the constructor unchanged. Reordering
        // arguments or views in a layout means keeping the two in step.
        switch (layoutId) {
            case R.layout.activity_cut_img:
                // cropImgView and imageViewTouch become the binding fields that
                // DelayedViewRunnable kind 6 reads to set the first crop frame.
                return new ActivityCutImgBindingImpl(c, v, v.findViewById(R.id.cropImgView), v.findViewById(R.id.imageViewTouch), v.findViewById(R.id.ivCutImgBack), v.findViewById(R.id.tvCutImgRight));
            case R.layout.activity_home_details:
                return new ActivityHomeDetailsBindingImpl(c, v, v.findViewById(R.id.ivHomeDetailsBack), v.findViewById(R.id.ivHomeDetailsDownload), v.findViewById(R.id.ivHomeDetailsColl), v.findViewById(R.id.ivHomeDetailsImg), v.findViewById(R.id.ivHomeDetailsShare), v.findViewById(R.id.tvHomeDetailsTitle), v.findViewById(R.id.tvHomeDetailsPreview), v.findViewById(R.id.tvHomeDetailsApply));
            case R.layout.activity_my_coll:
                return new ActivityMyCollBindingImpl(c, v, v.findViewById(R.id.container), v.findViewById(R.id.ivMyCollBack), v.findViewById(R.id.rvMyCollList), v.findViewById(R.id.tvMyCollNoData));
            case R.layout.activity_my_record:
                // tvMyRecordClear and tvMyRecordNoData sit after the list in this constructor, so
                // their order matters as for every case.
                return new ActivityMyRecordBindingImpl(c, v, v.findViewById(R.id.container), v.findViewById(R.id.ivMyRecordBack), v.findViewById(R.id.rvMyRecordList), v.findViewById(R.id.tvMyRecordClear), v.findViewById(R.id.tvMyRecordNoData));
            case R.layout.activity_sel_app:
                return new ActivitySelAppBindingImpl(c, v, v.findViewById(R.id.container), v.findViewById(R.id.ivSelAppBack), v.findViewById(R.id.rvSelAppList1), v.findViewById(R.id.rvSelAppList2), v.findViewById(R.id.tvSelAppTitle), v.findViewById(R.id.tvSelAppSystem), v.findViewById(R.id.tvSelAppDownload));
            case R.layout.activity_sel_icon:
                return new ActivitySelIconBindingImpl(c, v, v.findViewById(R.id.container), v.findViewById(R.id.ivSelIconBack), v.findViewById(R.id.refreshMore), v.findViewById(R.id.rvSelIconList), v.findViewById(R.id.tvSelIconKind1), v.findViewById(R.id.tvSelIconKind2), v.findViewById(R.id.tvSelIconKind3), v.findViewById(R.id.tvSelIconKind4));
            case R.layout.activity_sel_img:
                return new ActivitySelImgBindingImpl(c, v, v.findViewById(R.id.container), v.findViewById(R.id.ivSelImgBack), v.findViewById(R.id.ivSelImgNoData), v.findViewById(R.id.rvSelImgList), v.findViewById(R.id.tvSelImgNext));
            case R.layout.activity_wallpaper_details:
                return new ActivityWallpaperDetailsBindingImpl(c, v, v.findViewById(R.id.ivWallDetailsBack), v.findViewById(R.id.ivWallDetailsDownload), v.findViewById(R.id.ivWallDetailsColl), v.findViewById(R.id.ivWallDetailsImg), v.findViewById(R.id.ivWallDetailsShare), v.findViewById(R.id.rvWallDetailsList), v.findViewById(R.id.tvWallDetailsTitle), v.findViewById(R.id.tvWallDetailsDate), v.findViewById(R.id.tvWallDetailsLike), v.findViewById(R.id.tvWallDetailsNum), v.findViewById(R.id.tvWallDetailsPreview), v.findViewById(R.id.tvWallDetailsApply));
            case R.layout.activity_wallpaper_more:
                return new ActivityWallpaperMoreBindingImpl(c, v, v.findViewById(R.id.container), v.findViewById(R.id.ivWallMoreBack), v.findViewById(R.id.ivWallMoreImg), v.findViewById(R.id.rvWallMoreList));
            case R.layout.fragment_icon:
                // The icon tab passes four rlIconMore and then four rvIconList views, each group
                // in numeric order.
                return new FragmentIconBindingImpl(c, v, v.findViewById(R.id.container), v.findViewById(R.id.ivIconCustom), v.findViewById(R.id.rlIconMore1), v.findViewById(R.id.rlIconMore2), v.findViewById(R.id.rlIconMore3), v.findViewById(R.id.rlIconMore4), v.findViewById(R.id.rvIconList1), v.findViewById(R.id.rvIconList2), v.findViewById(R.id.rvIconList3), v.findViewById(R.id.rvIconList4));
            case R.layout.fragment_wallpaper:
                // The wallpaper tab passes three views per group (ivWallKind, llWallMore,
                // rvWallList), each group in numeric order.
                return new FragmentWallpaperBindingImpl(c, v, v.findViewById(R.id.container), v.findViewById(R.id.ivWallKind1), v.findViewById(R.id.ivWallKind2), v.findViewById(R.id.ivWallKind3), v.findViewById(R.id.llWallMore1), v.findViewById(R.id.llWallMore2), v.findViewById(R.id.llWallMore3), v.findViewById(R.id.rvWallList1), v.findViewById(R.id.rvWallList2), v.findViewById(R.id.rvWallList3));
        }
        // Any layout without a case gets no binding, for example activity_home, which HomeActivity
        // sets with plain setContentView.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        // A layout with several root views is never bound; the result is always null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag is mapped to a layout, so every tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id has a known name.
        return null;
    }
}
