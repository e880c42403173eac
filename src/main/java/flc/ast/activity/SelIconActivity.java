/*
 * Shows a five-column grid of icons fetched page by page from one of four tagged resource lists,
 * with a tab row to switch between the lists. Callers set the static kind (the starting tab) and
 * isLook before launch. When isLook is false, tapping an icon returns its URL to the caller.
 * Otherwise it opens an edit dialog: the user pairs the icon with an app from SelAppActivity and a
 * name, confirms in a second dialog, and createIcon then schedules a SelIconSaveTask.
 * SelIconResultCallback handles fetch results and refresh events, and it reaches this activity's
 * private state through the static accessors at the bottom.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import flc.ast.BaseAc;
import flc.ast.adapter.SelIconAdapter;
import flc.ast.databinding.ActivitySelIconBinding;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;

import weizhi.qinbizhi.zhuomian.R;

public class SelIconActivity extends BaseAc<ActivitySelIconBinding> {
    /**
     * Read on each item click, so it chooses between returning the URL and opening the edit
     * dialog.
     */
    public static boolean isLook;
    /**
     * Read only in initData, so it picks the first tab. Values 0 to 3 match the four tabs; any
     * other value leaves selUrl empty and highlights no tab.
     */
    public static int kind;
    /**
     * Page index sent with every fetch. A tab click resets it to 0, and helpers change it through
     * setPage.
     */
    private int page = 0;
    /**
     * Not read in this class; it is exposed to helpers through getRefreshTime.
     */
    private int refreshTime = 200;
    /**
     * Address of the current tag list. getData reads it, so it must be set before each fetch.
     */
    private String selUrl = "";
    /**
     * Package of the app picked in SelAppActivity. An empty value makes createIcon refuse to
     * proceed.
     */
    private String selPackageName = "";
    private SelIconAdapter selIconAdapter;
    private Dialog myUpdateIconDialog;
    /**
     * dialogIcon1 shows the picked app's icon and opens the app picker when tapped; dialogIcon2
     * shows the chosen grid icon.
     */
    private ImageView dialogIcon1, dialogIcon2;
    private EditText dialogIconName;

    /**
     * Confirmation dialog shown between the edit dialog and icon creation.
     */
    private Dialog myRightDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_icon;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1004) {
                String packageName = data.getStringExtra("PACKAGE_NAME");
                if (!TextUtils.isEmpty(packageName)) {
                    selPackageName = packageName;
                    dialogIconName.setText(com.blankj.utilcode.util.AppUtils.getAppName(selPackageName));
                    Glide.with(this).load(com.blankj.utilcode.util.AppUtils.getAppIcon(selPackageName)).into(dialogIcon1);
                }
            }
        }
    }

    /**
     * Resets all four tabs to the unselected look, so that callers only need to style the one tab
     * they select.
     */
    private void clearView() {
        mDataBinding.tvSelIconKind1.setTextColor(Color.WHITE);
        mDataBinding.tvSelIconKind2.setTextColor(Color.WHITE);
        mDataBinding.tvSelIconKind3.setTextColor(Color.WHITE);
        mDataBinding.tvSelIconKind4.setTextColor(Color.WHITE);
        mDataBinding.tvSelIconKind1.setBackground(null);
        mDataBinding.tvSelIconKind2.setBackground(null);
        mDataBinding.tvSelIconKind3.setBackground(null);
        mDataBinding.tvSelIconKind4.setBackground(null);
    }

    /**
     * Builds the edit dialog once, from initView, and keeps its views in fields so that item
     * clicks and picker results can refill it later. Its width is 90% of the screen, so a
     * 1080px-wide display gives 972px.
     */
    private void updateIconDialog() {
        myUpdateIconDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_icon, null);
        myUpdateIconDialog.setContentView(view);
        Window window = myUpdateIconDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);
        dialogIcon1 = view.findViewById(R.id.ivDialogUpdateIconImg1);
        dialogIcon2 = view.findViewById(R.id.ivDialogUpdateIconImg2);
        dialogIconName = view.findViewById(R.id.etDialogUpdateIconName);
        TextView tvCancel = view.findViewById(R.id.tvDialogUpdateIconCancel);
        TextView tvRight = view.findViewById(R.id.tvDialogUpdateIconRight);
        // These clicks, and the ones below, are routed to onClickCallback and told apart by view
        // id.
        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        dialogIcon1.setOnClickListener(this);
        dialogIcon2.setOnClickListener(this);
    }

    /**
     * A blank name or no picked app shows a prompt and returns before the progress dialog
     * appears, so nothing is left to dismiss.
     */
    private void createIcon() {
        String iconName = dialogIconName.getText().toString();
        if (TextUtils.isEmpty(iconName)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.please_input_icon_name);
            return;
        }
        if (TextUtils.isEmpty(selPackageName)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.please_sel_app);
            return;
        }
        // The progress dialog appears only after both checks pass.
        showDialog(getString(R.string.create_ing));

        // The Handler is created on the UI thread, so the task runs there about 500 ms after the
        // progress dialog is shown. The task receives the activity and the entered name.
        new Handler().postDelayed(new SelIconSaveTask(this, iconName), 500);

    }

    private void getData() {
        // Asks for the list at selUrl, with paging parameters built from the current page and 20.
        // The result goes to a new SelIconResultCallback bound to this activity.
        StkResApi.getTagResourceList(null, selUrl, StkResApi.createParamMap(page, 20), new SelIconResultCallback(this));
    }

    @Override
    public void initView() {
        // The dialogs are built here, before initData runs, so they already exist when the first
        // results arrive and an icon is tapped.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivSelIconBack.setOnClickListener(view -> finish());
        mDataBinding.tvSelIconKind1.setOnClickListener(this);
        mDataBinding.tvSelIconKind2.setOnClickListener(this);
        mDataBinding.tvSelIconKind3.setOnClickListener(this);
        mDataBinding.tvSelIconKind4.setOnClickListener(this);
        mDataBinding.rvSelIconList.setLayoutManager(new GridLayoutManager(mContext, 5));
        selIconAdapter = new SelIconAdapter();
        mDataBinding.rvSelIconList.setAdapter(selIconAdapter);
        selIconAdapter.setOnItemClickListener(this);

        updateIconDialog();
        rightDialog();
    }

    @Override
    public void initData() {
        // Highlights the starting tab and sets its list address. page is still 0 here, so the
        // first fetch loads the first page.
        switch (kind) {
            case 0:
                clearView();
                mDataBinding.tvSelIconKind1.setTextColor(Color.parseColor("#6A5AE0"));
                mDataBinding.tvSelIconKind1.setBackgroundResource(R.drawable.shape_next_btn);
                selUrl = "http://resource.example/api/tag/getTagResourceList/phBKtofDNb4";
                break;
            case 1:
                clearView();
                mDataBinding.tvSelIconKind2.setTextColor(Color.parseColor("#6A5AE0"));
                mDataBinding.tvSelIconKind2.setBackgroundResource(R.drawable.shape_next_btn);
                selUrl = "http://resource.example/api/tag/getTagResourceList/p6STOwYqaap";
                break;
            case 2:
                clearView();
                mDataBinding.tvSelIconKind3.setTextColor(Color.parseColor("#6A5AE0"));
                mDataBinding.tvSelIconKind3.setBackgroundResource(R.drawable.shape_next_btn);
                selUrl = "http://resource.example/api/tag/getTagResourceList/nBzdMeqm7XE";
                break;
            case 3:
                clearView();
                mDataBinding.tvSelIconKind4.setTextColor(Color.parseColor("#6A5AE0"));
                mDataBinding.tvSelIconKind4.setBackgroundResource(R.drawable.shape_next_btn);
                selUrl = "http://resource.example/api/tag/getTagResourceList/hW5Vo9VOu6u";
                break;
        }
        getData();
        mDataBinding.refreshMore.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshMore.setRefreshFooter(new ClassicsFooter(mContext));
        // A separate callback instance handles pull-to-refresh and load-more for the same list.
        mDataBinding.refreshMore.setOnRefreshLoadMoreListener(new SelIconResultCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Resetting the placeholder, the name and selPackageName stops a previous pairing from
        // carrying over, so createIcon's checks again require a fresh app pick.
        if (isLook) {
            dialogIcon1.setImageResource(R.drawable.aicon_tianjia);
            Glide.with(this).load(selIconAdapter.getItem(position).getUrl()).into(dialogIcon2);
            dialogIconName.setText("");
            selPackageName = "";
            myUpdateIconDialog.show();
        } else {
            Intent intent = new Intent();
            // Returns the icon's URL under ICON_PATH and closes the screen.
            intent.putExtra("ICON_PATH", selIconAdapter.getItem(position).getUrl());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSelIconKind1:
                // For each tab: restyle the tabs, reset page to 0 so the new list starts from its
                // first page, switch the address, and fetch again.
                clearView();
                mDataBinding.tvSelIconKind1.setTextColor(Color.parseColor("#6A5AE0"));
                mDataBinding.tvSelIconKind1.setBackgroundResource(R.drawable.shape_next_btn);
                page = 0;
                selUrl = "http://resource.example/api/tag/getTagResourceList/phBKtofDNb4";
                getData();
                break;
            case R.id.tvSelIconKind2:
                clearView();
                mDataBinding.tvSelIconKind2.setTextColor(Color.parseColor("#6A5AE0"));
                mDataBinding.tvSelIconKind2.setBackgroundResource(R.drawable.shape_next_btn);
                page = 0;
                selUrl = "http://resource.example/api/tag/getTagResourceList/p6STOwYqaap";
                getData();
                break;
            case R.id.tvSelIconKind3:
                clearView();
                mDataBinding.tvSelIconKind3.setTextColor(Color.parseColor("#6A5AE0"));
                mDataBinding.tvSelIconKind3.setBackgroundResource(R.drawable.shape_next_btn);
                page = 0;
                selUrl = "http://resource.example/api/tag/getTagResourceList/nBzdMeqm7XE";
                getData();
                break;
            case R.id.tvSelIconKind4:
                clearView();
                mDataBinding.tvSelIconKind4.setTextColor(Color.parseColor("#6A5AE0"));
                mDataBinding.tvSelIconKind4.setBackgroundResource(R.drawable.shape_next_btn);
                page = 0;
                selUrl = "http://resource.example/api/tag/getTagResourceList/hW5Vo9VOu6u";
                getData();
                break;
            case R.id.ivDialogUpdateIconImg1:
                // The picker is told to run in its selection mode, so it returns a PACKAGE_NAME to
                // onActivityResult under request 1004.
                SelAppActivity.isLook = false;
                startActivityForResult(new Intent(mContext, SelAppActivity.class), 1004);
                break;
            case R.id.tvDialogUpdateIconCancel:
                myUpdateIconDialog.dismiss();
                break;
            case R.id.tvDialogUpdateIconRight:
                // Confirming in the edit dialog does not create anything yet; it moves on to the
                // confirmation dialog.
                myUpdateIconDialog.dismiss();
                myRightDialog.show();
                break;
            case R.id.tvDialogRightCancel:
                myRightDialog.dismiss();
                break;
            case R.id.tvDialogRightCreate:
                myRightDialog.dismiss();
                // The confirmation dialog is closed before createIcon runs its checks, so a failed
                // check shows only a prompt.
                createIcon();
                break;
            case R.id.tvDialogRightText:
                myRightDialog.dismiss();
                // Opens the system settings page for this app instead of creating the icon.
                com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
                break;
        }
    }

    /**
     * Built once, from initView, at 80% of the screen width; a 1080px-wide display gives 864px.
     */
    private void rightDialog() {
        myRightDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_right, null);
        myRightDialog.setContentView(inflate);
        Window window = myRightDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        TextView tvRightText = inflate.findViewById(R.id.tvDialogRightText);
        TextView tvRightCancel = inflate.findViewById(R.id.tvDialogRightCancel);
        TextView tvRightCreate = inflate.findViewById(R.id.tvDialogRightCreate);
        tvRightText.setOnClickListener(this);
        tvRightCancel.setOnClickListener(this);
        tvRightCreate.setOnClickListener(this);
    }

    // Accessors for the helper classes in this package.
    public static int getPage(SelIconActivity activity) {
        return activity.page;
    }

    /**
     * Lets helpers move to another page before calling callGetData; a tab click sets it back to 0.
     */
    public static void setPage(SelIconActivity activity, int page) {
        activity.page = page;
    }

    public static int getRefreshTime(SelIconActivity activity) {
        return activity.refreshTime;
    }

    public static void callGetData(SelIconActivity activity) {
        activity.getData();
    }

    public static SelIconAdapter getAdapter(SelIconActivity activity) {
        return activity.selIconAdapter;
    }

    /**
     * Exposes the chosen-icon view from the edit dialog. It is filled only when isLook is true.
     */
    public static ImageView getIconView(SelIconActivity activity) {
        return activity.dialogIcon2;
    }

    /**
     * Returns an empty string until an app has been picked in the current dialog session.
     */
    public static String getSelPackageName(SelIconActivity activity) {
        return activity.selPackageName;
    }
}
