/*
 * Lists installed apps in two four-column grids, system apps and user apps, loaded through RxUtil
 * callbacks that are given this activity, and switched with two tab labels. The static isLook flag
 * picks the mode. When it is true, a tapped app opens a rename-and-reicon dialog, then a
 * confirmation dialog, and createIcon then posts a delayed task. When it is false, the tapped
 * package name is returned to the caller. Every click, dialog buttons included, is routed by view
 * id through onClickCallback, and static getters let other classes holding this activity read its
 * views and selection.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.SelAppAdapter;
import flc.ast.databinding.ActivitySelAppBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import weizhi.qinbizhi.zhuomian.R;

public class SelAppActivity extends BaseAc<ActivitySelAppBinding> {

    /**
     * Read once for the title in initData and again on every item tap, so it has to hold the
     * wanted mode before this screen opens and stay unchanged while it is shown.
     */
    public static boolean isLook;

    /**
     * Backs rvSelAppList1, while downloadAdapter backs rvSelAppList2; both send taps to
     * onItemClickCallback.
     */
    private SelAppAdapter systemAdapter;
    private SelAppAdapter downloadAdapter;

    /**
     * Each dialog is built once in initView and then only shown and dismissed, so its views keep
     * their contents between uses.
     */
    private Dialog myUpdateIconDialog;
    private Dialog mySelIconDialog;
    private Dialog myRightDialog;

    /**
     * dialogIcon1 shows the picked app's current icon; dialogIcon2 shows the replacement and is
     * reset to a placeholder on each pick.
     */
    private ImageView dialogIcon1;
    private ImageView dialogIcon2;
    private EditText dialogIconName;

    /**
     * Stays empty until an app is tapped in isLook mode; after that it holds the last tapped
     * package.
     */
    private String selPackageName = "";

    @Override
    public int onCreate() {
        return R.layout.activity_sel_app;
    }

    @Override
    public void initData() {
        // The title depends only on isLook, so it does not change while this screen is open.
        mDataBinding.tvSelAppTitle.setText(isLook ? getString(R.string.sel_app_title) : getString(R.string.sel_app_title2));
        getSysData();
        getDownData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivSelAppBack.setOnClickListener(new ClickDispatchListener(this, 5));
        mDataBinding.tvSelAppSystem.setOnClickListener(this);
        mDataBinding.tvSelAppDownload.setOnClickListener(this);

        // Both grids use four columns, so eight apps fill two rows.
        mDataBinding.rvSelAppList1.setLayoutManager(new GridLayoutManager(mContext, 4));
        systemAdapter = new SelAppAdapter();
        mDataBinding.rvSelAppList1.setAdapter(systemAdapter);
        systemAdapter.setOnItemClickListener(this);

        mDataBinding.rvSelAppList2.setLayoutManager(new GridLayoutManager(mContext, 4));
        downloadAdapter = new SelAppAdapter();
        mDataBinding.rvSelAppList2.setAdapter(downloadAdapter);
        downloadAdapter.setOnItemClickListener(this);

        // The dialogs are built here so that their fields exist before an item tap or
        // onActivityResult writes into them.
        updateIconDialog();
        selIconDialog();
        rightDialog();
    }

    /**
     * 获取系统应用
     */
    private void getSysData() {
        // Only the system-app load shows the loading dialog; the user-app load starts without one.
        showDialog(getString(R.string.loading));
        RxUtil.create(new SelAppLoadSystemCallback(this));
    }

    /**
     * 获取用户应用
     */
    private void getDownData() {
        RxUtil.create(new SelAppLoadUserCallback(this));
    }

    /**
     * 更换图标dialog
     */
    private void updateIconDialog() {
        // Centred at 90% of the screen width, so a 1080 px wide screen gives 972 px.
        myUpdateIconDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_icon, null);
        myUpdateIconDialog.setContentView(inflate);
        Window window = myUpdateIconDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(params);

        dialogIcon1 = inflate.findViewById(R.id.ivDialogUpdateIconImg1);
        dialogIcon2 = inflate.findViewById(R.id.ivDialogUpdateIconImg2);
        dialogIconName = inflate.findViewById(R.id.etDialogUpdateIconName);
        TextView cancel = inflate.findViewById(R.id.tvDialogUpdateIconCancel);
        TextView sure = inflate.findViewById(R.id.tvDialogUpdateIconRight);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        dialogIcon1.setOnClickListener(this);
        dialogIcon2.setOnClickListener(this);
    }

    /**
     * 选择图标dialog
     */
    private void selIconDialog() {
        // Anchored to the bottom at full screen width, so it acts as a bottom sheet of three
        // choices.
        mySelIconDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_icon, null);
        mySelIconDialog.setContentView(inflate);
        Window window = mySelIconDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.widthPixels;
        window.setAttributes(params);

        TextView tvDialogSelIconAlbum = inflate.findViewById(R.id.tvDialogSelIconAlbum);
        TextView tvDialogSelIconIcon = inflate.findViewById(R.id.tvDialogSelIconIcon);
        TextView tvDialogSelIconCancel = inflate.findViewById(R.id.tvDialogSelIconCancel);

        tvDialogSelIconAlbum.setOnClickListener(this);
        tvDialogSelIconIcon.setOnClickListener(this);
        tvDialogSelIconCancel.setOnClickListener(this);
    }

    /**
     * 提示dialog
     */
    private void rightDialog() {
        // Centred at 80% width, so 1080 px gives 864 px, a little narrower than the edit dialog.
        myRightDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_right, null);
        myRightDialog.setContentView(inflate);
        Window window = myRightDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(params);

        TextView aboutQuit = inflate.findViewById(R.id.tvDialogRightText);
        TextView dialogRightCancel = inflate.findViewById(R.id.tvDialogRightCancel);
        TextView dialogRightCreate = inflate.findViewById(R.id.tvDialogRightCreate);

        // Tapping the message text itself opens the app's settings page instead of only closing
        // the dialog.
        aboutQuit.setOnClickListener(this);
        dialogRightCancel.setOnClickListener(this);
        dialogRightCreate.setOnClickListener(this);
    }

    private void createIcon() {
        // An empty name shows a toast and returns before any loading dialog appears, so the user
        // can confirm again.
        String iconName = dialogIconName.getText().toString();
        if (TextUtils.isEmpty(iconName)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.please_input_icon_name);
            return;
        }
        showDialog(getString(R.string.create_ing));
        // The no-argument Handler binds to the looper of the click thread, so SelAppIconTask runs
        // on it 500 ms later with this activity and the typed name.
        new Handler().postDelayed(new SelAppIconTask(this, iconName), 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the current icon in place.
        if (resultCode == RESULT_OK) {
            // 1001 comes from SelImgActivity and 1002 from SelIconActivity; both return the
            // ICON_PATH extra and draw it into dialogIcon2, and an empty path changes nothing.
            if (requestCode == 1001) {
                String path = data.getStringExtra("ICON_PATH");
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(this).load(path).into(dialogIcon2);
                }
            } else if (requestCode == 1002) {
                String path = data.getStringExtra("ICON_PATH");
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(this).load(path).into(dialogIcon2);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        // A single dispatch for the tab labels and all three dialogs, keyed by view id.
        switch (v.getId()) {
            case R.id.tvSelAppSystem:
                // The chosen tab gets 20 sp white text and the other 15 sp translucent white, and
                // only the matching grid stays visible.
                mDataBinding.tvSelAppSystem.setTextSize(20);
                mDataBinding.tvSelAppDownload.setTextSize(15);
                mDataBinding.tvSelAppSystem.setTextColor(Color.WHITE);
                mDataBinding.tvSelAppDownload.setTextColor(Color.parseColor("#60FFFFFF"));
                mDataBinding.rvSelAppList1.setVisibility(View.VISIBLE);
                mDataBinding.rvSelAppList2.setVisibility(View.GONE);
                break;
            case R.id.tvSelAppDownload:
                mDataBinding.tvSelAppSystem.setTextSize(15);
                mDataBinding.tvSelAppDownload.setTextSize(20);
                mDataBinding.tvSelAppSystem.setTextColor(Color.parseColor("#60FFFFFF"));
                mDataBinding.tvSelAppDownload.setTextColor(Color.WHITE);
                mDataBinding.rvSelAppList1.setVisibility(View.GONE);
                mDataBinding.rvSelAppList2.setVisibility(View.VISIBLE);
                break;
            case R.id.tvDialogUpdateIconCancel:
                myUpdateIconDialog.dismiss();
                break;
            case R.id.tvDialogUpdateIconRight:
                // Confirming only moves on to the confirmation dialog; the name is checked later,
                // in createIcon.
                myUpdateIconDialog.dismiss();
                myRightDialog.show();
                break;
            case R.id.ivDialogUpdateIconImg2:
                mySelIconDialog.show();
                break;
            case R.id.tvDialogSelIconAlbum:
                mySelIconDialog.dismiss();
                Intent intent1 = new Intent(this, SelImgActivity.class);
                startActivityForResult(intent1, 1001);
                break;
            case R.id.tvDialogSelIconIcon:
                mySelIconDialog.dismiss();
                // SelIconActivity is set up through its static fields, so they are written before
                // it is started.
                SelIconActivity.isLook = false;
                SelIconActivity.kind = 0;
                Intent intent2 = new Intent(this, SelIconActivity.class);
                startActivityForResult(intent2, 1002);
                break;
            case R.id.tvDialogSelIconCancel:
                mySelIconDialog.dismiss();
                break;
            case R.id.tvDialogRightText:
                myRightDialog.dismiss();
                // Opens the system details page for this app.
                com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
                break;
            case R.id.tvDialogRightCancel:
                myRightDialog.dismiss();
                break;
            case R.id.tvDialogRightCreate:
                // The dialog closes before createIcon, so it is gone even when an empty name stops
                // the creation.
                myRightDialog.dismiss();
                createIcon();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters hold PackageInfo items, so the cast works for either grid.
        PackageInfo packageInfo = (PackageInfo) adapter.getItem(position);
        if (isLook) {
            Glide.with(this).load(com.blankj.utilcode.util.AppUtils.getAppIcon(packageInfo.packageName)).into(dialogIcon1);
            // Resetting the replacement icon keeps an earlier app's choice from carrying over to
            // this one.
            dialogIcon2.setImageResource(R.drawable.aicon_tianjia);
            dialogIconName.setText(com.blankj.utilcode.util.AppUtils.getAppName(packageInfo.packageName));
            selPackageName = packageInfo.packageName;
            myUpdateIconDialog.show();
        } else {
            // Picker mode: the package name goes back under PACKAGE_NAME and the screen closes at
            // once, with no dialog.
            Intent data = new Intent();
            data.putExtra("PACKAGE_NAME", packageInfo.packageName);
            // The caller reads the PACKAGE_NAME extra.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Static getters give classes that hold only this activity access to its private state, such
     * as the task that createIcon posts.
     */
    public static ImageView getDialogIcon2(SelAppActivity activity) {
        return activity.dialogIcon2;
    }

    public static SelAppAdapter getDownloadAdapter(SelAppActivity activity) {
        return activity.downloadAdapter;
    }

    public static SelAppAdapter getSystemAdapter(SelAppActivity activity) {
        return activity.systemAdapter;
    }

    public static String getSelPackageName(SelAppActivity activity) {
        return activity.selPackageName;
    }
}
