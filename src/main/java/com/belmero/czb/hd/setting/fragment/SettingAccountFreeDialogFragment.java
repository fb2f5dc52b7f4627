/*
 * Shows the invite list in a dialog, leaving adapter, data and refresh handling to the list base
 * class. initData(Bundle) creates the InvitePresenter and starts a refresh, and fetchData loads
 * through that presenter. A footer button opens the binding dialog, whose confirmed phone and code
 * go to presenter.submitInvite; onBindFinished then closes that dialog and refreshes the list.
 * Tapping an item child opens the per-day sales dialog for that invite.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSettingAccountFreeBinding;
import com.belmero.czb.hd.setting.adapter.SettingAccountFreeAdapter;
import com.belmero.czb.hd.tenant.bean.FreeAccountInfo;
import com.belmero.czb.hd.presenter3.InvitePresenter;
import com.belmero.czb.hd.tenant.view.InvitePageView;

/**
 * 我的邀约弹出层
 */
public class SettingAccountFreeDialogFragment extends SimpleListDataBaseDialogFragment<FreeAccountInfo, SettingAccountFreeAdapter, DialogSettingAccountFreeBinding> implements InvitePageView {

    public static SettingAccountFreeDialogFragment newInstance() {

        Bundle args = new Bundle();

        SettingAccountFreeDialogFragment fragment = new SettingAccountFreeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 邀约 controller
    private InvitePresenter presenter;
    // 绑定邀约 dialog
    private SettingAccountFreeBindingDialogFragment bindingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_account_free;
    }

    @Override
    protected int getDialogWidth() {
        // 90% of the screen width (and, below, of the height), truncated: a 1920 px width gives
        // 1728.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.9);
    }

    @Override
    protected int getDialogHeight() {
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.9);
    }

    @Override
    protected Dialog createDialog(@Nullable Bundle savedInstanceState) {

        return null;
    }

    @Override
    protected void initArguments(Bundle arguments, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Sets up the adapter over the base class's dataList, the footer button and the click
     * handlers; plain item clicks and load-more are switched off.
     */
    @Override
    protected void initData() {
        // 设置 适配器
        setupAdapter(new SettingAccountFreeAdapter(activity, dataList));
        // 初始化view
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_ceil_grey_btn, binding.recyclerView, false);
        // 设置 footer view 点击事件
        view.setOnClickListener(v -> {
            // 展示邀约绑定 dialog
            bindingDialog = SettingAccountFreeBindingDialogFragment.newInstance().setListener((phone, code) -> presenter.submitInvite(phone, code));
            // bindingDialog is replaced on every footer tap, so onBindFinished can close only the
            // most recent one; the lambda reads presenter at confirm time, not when the dialog is
            // built.
            DialogUtils.showChildDialog(this, bindingDialog);
        });
        // 添加 footer view, shown also while there are no invites yet
        adapter.addFooterView(view);
        adapter.setHeaderFooterEmpty(false, true);
        // 设置点击事件
        adapter.setOnItemClickListener(null);
        adapter.setOnLoadMoreListener(null, binding.recyclerView);
        // position indexes dataList directly, and the item at that index becomes the new dialog's
        // argument.
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> DialogUtils.showChildDialog(this, SettingAccountXsInfoDialogFragment.newInstance(dataList.get(position))));
    }

    @Override
    protected void fetchData() {
        // Passes the base class's refreshing flag to the presenter unchanged.
        presenter.sendInvite(refreshing);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Assigned before the first refresh and before any footer tap can reach submitInvite.
        this.presenter = new InvitePresenter(this,activity);
        refreshData();
    }

    @Override
    public void onBizError(ApiResponse resp) {
        super.onBizError(resp);
    }

    /**
     * Ends the bind flow started from the footer; the null check covers a call when no binding
     * dialog was ever opened.
     */
    @Override
    public void onBindFinished() {
        // 绑定完成时 关闭绑定 dialog
        if (null != bindingDialog) bindingDialog.dismissAllowingStateLoss();
        // 刷新列表数据
        refreshData();
    }

    @Override
    protected void afterDataSet() {

    }

    @Override
    protected void onSummaryUpdated() {

    }

    @Override
    protected void onItemClick(int position) {

    }

    // 公共按钮单机事件
    @OnClick(R.id.btnCancel)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
