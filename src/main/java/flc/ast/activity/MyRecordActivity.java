/*
 * Shows browsing history from the JSON stored under "BROWSING_HISTORY", newest first, in a
 * two-column grid, and reloads it in every onResume. Tapping an entry sets HomeDetailsActivity's
 * static title and imgPath and opens it. The clear button shows a dialog and posts
 * DelayedViewRunnable (code 7) after 500 ms. Helper classes reach listShow and getData through the
 * static accessors.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import dispatch.DelayedViewRunnable;

import flc.ast.BaseAc;
import flc.ast.adapter.MyRecordAdapter;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityMyRecordBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import weizhi.qinbizhi.zhuomian.R;

public class MyRecordActivity extends BaseAc<ActivityMyRecordBinding> {

    private MyRecordAdapter recordAdapter;
    private List<MyRecordBean> listShow = new ArrayList<>();

    // Accessors for the helper classes in this package.
    public static List getListShow(MyRecordActivity activity) {
        return activity.listShow;
    }

    public static void callGetData(MyRecordActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_my_record;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivMyRecordBack.setOnClickListener(new ClickDispatchListener(this, 3));
        mDataBinding.tvMyRecordClear.setOnClickListener(this);
        mDataBinding.rvMyRecordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new MyRecordAdapter();
        mDataBinding.rvMyRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvMyRecordClear) {
            clearRecord();
        }
    }

    private void clearRecord() {
        showDialog(getString(R.string.clear_ing));

        Handler handler = new Handler();
        // The no-argument Handler runs the runnable on the UI thread about 500 ms later, while the
        // clearing dialog is showing.
        handler.postDelayed(new DelayedViewRunnable(this, 7), 500);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        HomeDetailsActivity.title = getString(R.string.my_record_title);
        HomeDetailsActivity.imgPath = recordAdapter.getItem(position).getImgPath();
        startActivity(HomeDetailsActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        listShow.clear();
        mDataBinding.rvMyRecordList.setVisibility(View.GONE);
        mDataBinding.tvMyRecordNoData.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the clear button's space in the layout while there is
        // nothing to clear.
        mDataBinding.tvMyRecordClear.setVisibility(View.INVISIBLE);

        String stringValue = SPUtil.getString(mContext, "BROWSING_HISTORY", "");
        if (!TextUtils.isEmpty(stringValue)) {
            List<MyRecordBean> list = com.blankj.utilcode.util.GsonUtils.fromJson(stringValue, new TypeToken<List<MyRecordBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // addRecord appends, so the history is stored oldest first; reversing shows the
                // newest first. For example, [A, C, B] is displayed as B, C, A.
                Collections.reverse(list);
                listShow.addAll(list);
                // setList copies listShow into the adapter's own data, so clearing listShow alone
                // does not empty the adapter; the empty state hides the list instead.
                recordAdapter.setList(listShow);
                mDataBinding.rvMyRecordList.setVisibility(View.VISIBLE);
                mDataBinding.tvMyRecordNoData.setVisibility(View.GONE);
                mDataBinding.tvMyRecordClear.setVisibility(View.VISIBLE);
            }
        }
    }
}
