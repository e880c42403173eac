/*
 * Shows four icon grids of five columns, each filled from its own tagged resource request, and
 * lets the user pair a tapped icon with an installed app. initData sends the four requests with
 * IconTagCallback indices 0 to 3. Tapping an icon resets and opens the update dialog; its left
 * image starts the app picker for result 1004, which records the package, label and app icon.
 * Confirming opens a second dialog whose create button runs createIcon, which checks the name and
 * package and then posts IconCreateRunnable 500 ms later.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.SelAppActivity;
import flc.ast.activity.SelIconActivity;
import flc.ast.adapter.IconShowAdapter;
import flc.ast.databinding.FragmentIconBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

import weizhi.qinbizhi.zhuomian.R;

import callback.IconCreateRunnable;
import callback.IconTagCallback;

public class IconFragment extends BaseNoModelFragment<FragmentIconBinding> {

    /**
     * One adapter per grid: show1Adapter pairs with request index 0 and rvIconList1, up to
     * show4Adapter with index 3 and rvIconList4. All are null until initView creates them.
     */
    private IconShowAdapter show1Adapter;
    private IconShowAdapter show2Adapter;
    private IconShowAdapter show3Adapter;
    private IconShowAdapter show4Adapter;

    /**
     * Empty until the app picker result sets it, and emptied again whenever the dialog is reset
     * for a new icon; read by the icon-creation callback through getSelPackageName.
     */
    private String selPackageName = "";
    /**
     * Views inside the update dialog, found in updateIconDialog: dialogIcon1 shows the chosen
     * app's icon, dialogIcon2 the tapped resource image, and dialogIconName holds the label that
     * createIcon reads.
     */
    private ImageView dialogIcon1, dialogIcon2;
    private EditText dialogIconName;

    /**
     * Both dialogs are built once in initView and reused; each opening only changes their content.
     */
    private Dialog myUpdateIconDialog;
    private Dialog myRightDialog;

    /**
     * The name is checked before the package, so with both missing only the name toast appears. A
     * name of only spaces is not empty to TextUtils.isEmpty and passes. Either failed check
     * returns before any message or delay starts.
     */
    private void createIcon() {
        String iconName = dialogIconName.getText().toString();
        if (TextUtils.isEmpty(iconName)) {
            ToastUtils.showShort(R.string.please_input_icon_name);
            return;
        }
        if (TextUtils.isEmpty(selPackageName)) {
            ToastUtils.showShort(R.string.please_sel_app);
            return;
        }

        showDialog(getString(R.string.create_ing));
        // new Handler() binds to the current thread's looper, the UI thread here since this runs
        // from a click. IconCreateRunnable therefore runs there 500 ms after the create_ing
        // message, with this fragment and the name read above.
        new Handler().postDelayed(new IconCreateRunnable(this, iconName), 500);
    }

    /**
     * The four getData methods differ only in tag path and callback index. Each index matches the
     * kind that onClickCallback passes to gotoSelIcon for the same grid's more button.
     */
    private void getData1() {
        StkResApi.getTagResourceList(null,"http://resapi.example/api/tag/getTagResourceList/phBKtofDNb4",
            StkResApi.createParamMap(0, 10), new IconTagCallback(this,0));
    }

    private void getData2() {
        StkResApi.getTagResourceList(null,"http://resapi.example/api/tag/getTagResourceList/p6STOwYqaap",
            StkResApi.createParamMap(0, 10), new IconTagCallback(this,1));
    }

    private void getData3() {
        StkResApi.getTagResourceList(null,"http://resapi.example/api/tag/getTagResourceList/nBzdMeqm7XE",
            StkResApi.createParamMap(0, 10), new IconTagCallback(this,2));
    }

    private void getData4() {
        StkResApi.getTagResourceList(null,"http://resapi.example/api/tag/getTagResourceList/hW5Vo9VOu6u",
            StkResApi.createParamMap(0, 10), new IconTagCallback(this,3));
    }

    /**
     * SelIconActivity receives its input through static fields, so they are set before
     * startActivity; kind 0 to 3 follows rlIconMore1 to rlIconMore4.
     */
    private void gotoSelIcon(int kind) {
        SelIconActivity.isLook = true;
        SelIconActivity.kind = kind;
        startActivity(SelIconActivity.class);
    }

    @Override
    public void initData() {
        getData1();
        getData2();
        getData3();
        getData4();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.container);
        mDataBinding.ivIconCustom.setOnClickListener(this);
        mDataBinding.rlIconMore1.setOnClickListener(this);
        mDataBinding.rlIconMore2.setOnClickListener(this);
        mDataBinding.rlIconMore3.setOnClickListener(this);
        mDataBinding.rlIconMore4.setOnClickListener(this);

        mDataBinding.rvIconList1.setLayoutManager(new GridLayoutManager(mContext, 5));
        show1Adapter = new IconShowAdapter();
        mDataBinding.rvIconList1.setAdapter(show1Adapter);
        show1Adapter.setOnItemClickListener(this);

        mDataBinding.rvIconList2.setLayoutManager(new GridLayoutManager(mContext, 5));
        show2Adapter = new IconShowAdapter();
        mDataBinding.rvIconList2.setAdapter(show2Adapter);
        show2Adapter.setOnItemClickListener(this);

        mDataBinding.rvIconList3.setLayoutManager(new GridLayoutManager(mContext, 5));
        show3Adapter = new IconShowAdapter();
        mDataBinding.rvIconList3.setAdapter(show3Adapter);
        show3Adapter.setOnItemClickListener(this);

        mDataBinding.rvIconList4.setLayoutManager(new GridLayoutManager(mContext, 5));
        show4Adapter = new IconShowAdapter();
        mDataBinding.rvIconList4.setAdapter(show4Adapter);
        show4Adapter.setOnItemClickListener(this);

        // Built last; these fill dialogIcon1, dialogIcon2 and dialogIconName, which
        // onItemClickCallback and onActivityResult rely on.
        updateIconDialog();
        rightDialog();
    }

    /**
     * Only a RESULT_OK reply to request 1004 changes state. An empty or missing PACKAGE_NAME extra
     * leaves the earlier selection as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1004) {
                String packageName = data.getStringExtra("PACKAGE_NAME");
                if (!TextUtils.isEmpty(packageName)) {
                    selPackageName = packageName;
                    // The app's label fills the name field, where the user can still edit it
                    // before createIcon reads it.
                    dialogIconName.setText(AppUtils.getAppName(packageName));
                    Glide.with(this).load(AppUtils.getAppIcon(packageName)).into(dialogIcon1);
                }
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_icon;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Opens the picker without expecting a result and with isLook true, unlike the dialog
            // image below, which sets false and waits for 1004.
            case R.id.ivIconCustom:
                SelAppActivity.isLook = true;
                startActivity(SelAppActivity.class);
                break;
            case R.id.rlIconMore1:
                gotoSelIcon(0);
                break;
            case R.id.rlIconMore2:
                gotoSelIcon(1);
                break;
            case R.id.rlIconMore3:
                gotoSelIcon(2);
                break;
            case R.id.rlIconMore4:
                gotoSelIcon(3);
                break;

            case R.id.tvDialogUpdateIconCancel:
                myUpdateIconDialog.dismiss();
                break;
            // Only one dialog is on screen at a time; nothing is validated until the create button
            // is pressed.
            case R.id.tvDialogUpdateIconRight:
                myUpdateIconDialog.dismiss();

                myRightDialog.show();
                break;
            case R.id.ivDialogUpdateIconImg1:
                SelAppActivity.isLook = false;
                // Request code 1004 must match the check in onActivityResult.
                startActivityForResult(new Intent(mContext, SelAppActivity.class), 1004);
                break;
            case R.id.tvDialogRightCancel:
                myRightDialog.dismiss();
                break;
            case R.id.tvDialogRightText:
                myRightDialog.dismiss();
                AppUtils.launchAppDetailsSettings();
                break;
            case R.id.tvDialogRightCreate:
                // The dialog closes before createIcon checks anything, so a failed check leaves no
                // dialog open. Tapping an icon again reopens the flow and also clears the name and
                // package.
                myRightDialog.dismiss();

                createIcon();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // All four grids share this handler, so the item is cast to StkResBean whichever adapter
        // sent it. Resetting dialogIcon1 to the add image and clearing the name and package keeps
        // an earlier choice from carrying over to this icon.
        StkResBean bean = (StkResBean) adapter.getItem(position);
        dialogIcon1.setImageResource(R.drawable.aicon_tianjia);
        Glide.with(mContext).load(bean.getUrl()).into(dialogIcon2);
        dialogIconName.setText("");
        selPackageName = "";
        myUpdateIconDialog.show();
    }

    @Override
    public int getPageType() {
        return 3;
    }

    private void updateIconDialog() {
        myUpdateIconDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_icon, null);
        myUpdateIconDialog.setContentView(dialogView);
        Window dialogWindow = myUpdateIconDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Width is 90% of the screen, truncated: on a 1080 px wide display, 1080 * 0.9 = 972 px.
        params.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(params);
        dialogIcon1 = dialogView.findViewById(R.id.ivDialogUpdateIconImg1);
        dialogIcon2 = dialogView.findViewById(R.id.ivDialogUpdateIconImg2);
        dialogIconName = dialogView.findViewById(R.id.etDialogUpdateIconName);
        TextView tvCancel = dialogView.findViewById(R.id.tvDialogUpdateIconCancel);
        TextView tvRight = dialogView.findViewById(R.id.tvDialogUpdateIconRight);
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        dialogIcon1.setOnClickListener(this);
        dialogIcon2.setOnClickListener(this);
    }

    private void rightDialog() {
        myRightDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_right, null);
        myRightDialog.setContentView(dialogView);
        Window dialogWindow = myRightDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 80% of the width: 1080 px gives 864 px, narrower than the update dialog.
        params.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(params);
        TextView tvText = dialogView.findViewById(R.id.tvDialogRightText);
        TextView tvCancel = dialogView.findViewById(R.id.tvDialogRightCancel);
        TextView tvCreate = dialogView.findViewById(R.id.tvDialogRightCreate);
        tvText.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
    }

    // Accessors used by the data and icon-creation callbacks
    public static IconShowAdapter getShow1Adapter(IconFragment iconFragment) {
        // These static getters take the fragment as an argument and return null until initView has
        // run.
        return iconFragment.show1Adapter;
    }

    public static IconShowAdapter getShow2Adapter(IconFragment iconFragment) {
        return iconFragment.show2Adapter;
    }

    public static IconShowAdapter getShow3Adapter(IconFragment iconFragment) {
        return iconFragment.show3Adapter;
    }

    public static IconShowAdapter getShow4Adapter(IconFragment iconFragment) {
        return iconFragment.show4Adapter;
    }

    public static ImageView getDialogIcon2(IconFragment iconFragment) {
        return iconFragment.dialogIcon2;
    }

    public static String getSelPackageName(IconFragment iconFragment) {
        return iconFragment.selPackageName;
    }
}
