/*
 * Shows the saved collection from the JSON stored under "MY_COLLECTION" in a two-column grid, or a
 * no-data message when it is empty. The list is reloaded in every onResume, so changes made on the
 * details screen appear when the user comes back. Tapping an item sets HomeDetailsActivity's
 * static title and imgPath and then starts it.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.MyCollAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.ActivityMyCollBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import weizhi.qinbizhi.zhuomian.R;

public class MyCollActivity extends BaseAc<ActivityMyCollBinding> {

    private MyCollAdapter collAdapter;
    /**
     * Cleared and refilled on each reload, then passed to the adapter.
     */
    private List<MyCollBean> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_my_coll;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivMyCollBack.setOnClickListener(new ClickDispatchListener(this, 2));

        mDataBinding.rvMyCollList.setLayoutManager(new GridLayoutManager(mContext, 2));
        collAdapter = new MyCollAdapter();
        mDataBinding.rvMyCollList.setAdapter(collAdapter);
        collAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both static fields must be set before startActivity, because HomeDetailsActivity reads
        // them in its initData.
        HomeDetailsActivity.title = getString(R.string.my_coll_title);
        HomeDetailsActivity.imgPath = collAdapter.getItem(position).getImgPath();
        startActivity(HomeDetailsActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Shows the empty state first and switches to the list only when the stored JSON parses to a
     * non-empty list. Missing or empty storage keeps the no-data view.
     */
    private void getData() {
        listShow.clear();
        mDataBinding.rvMyCollList.setVisibility(View.GONE);
        mDataBinding.tvMyCollNoData.setVisibility(View.VISIBLE);

        String stringValue = SPUtil.getString(mContext, "MY_COLLECTION", "");
        if (!TextUtils.isEmpty(stringValue)) {
            List<MyCollBean> list = com.blankj.utilcode.util.GsonUtils.fromJson(stringValue, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                listShow.addAll(list);
                // setList copies listShow into the adapter's own data, so a later clear of listShow
                // leaves the adapter as it is; the hidden list keeps its old items until a reload.
                collAdapter.setList(listShow);
                mDataBinding.rvMyCollList.setVisibility(View.VISIBLE);
                mDataBinding.tvMyCollNoData.setVisibility(View.GONE);
            }
        }
    }
}
