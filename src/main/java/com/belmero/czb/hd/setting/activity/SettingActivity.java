/*
 * Runs the settings screen: a vertical menu list chooses which settings fragment is visible in the
 * container, and logout and close buttons end the screen or the session. init sets up the list,
 * then setupMenu fills menuItems and wires item clicks, then showDefaultFragment reads menuItems
 * to load the account fragment as the root. menuItems and selectedIndex are shared by the click
 * handler, the mini program dialog's dismiss listener and the fragment switch, so those must stay
 * in step. Logout confirmation calls AdminLoginPresenter.handover; onHandoverSuccess then starts a
 * LogoutPresenter, while onHandoverFailed and setRefreshing both end in exitApp.
 */
package com.belmero.czb.hd.setting.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.SettingMenu;
import com.belmero.czb.hd.presenter.LogoutPresenter;
import com.belmero.czb.hd.view.RefreshingView;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NetworkUtils;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySettingBinding;
import com.belmero.czb.hd.config.model.SettingMenuItem;
import com.belmero.czb.hd.handover.presenter.AdminLoginPresenter;
import com.belmero.czb.hd.handover.view.EmployeeListView;
import com.belmero.czb.hd.order.fragment.TenantMiniProgramFragment;
import com.belmero.czb.hd.setting.adapter.SettingMenuAdapter;
import com.belmero.czb.hd.setting.fragment.SettingAboutUsFragment;
import com.belmero.czb.hd.setting.fragment.SettingAccountFragment;
import com.belmero.czb.hd.setting.fragment.SettingHelpFragment;
import com.belmero.czb.hd.setting.fragment.SettingPrintFragment;
import com.belmero.czb.hd.setting.fragment.SettingSystemFragment;

import me.yokeyword.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置
 */

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements EmployeeListView, RefreshingView {

    /**
     * Backing list for SettingMenuAdapter, so list indexes equal adapter positions; the click
     * handler keeps the selected flag on the item at selectedIndex, except while the mini program
     * dialog is open.
     */
    private List<SettingMenuItem> menuItems = new ArrayList<>();

    /**
     * Index of the menu item whose fragment is shown. It is not moved to the mini program entry,
     * so the dismiss listener can put the highlight back on this item.
     */
    private int selectedIndex = 0;

    /**
     * Created on the first mini program click and reused afterwards, so its dismiss listener is
     * set only once; the position it captures is that entry's fixed index 4 in createMenuItems.
     */
    private TenantMiniProgramFragment miniProgramFragment;

    /**
     * Assigned in initData; the logout confirmation calls resumeHandover and then handover on it.
     */
    private AdminLoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    /**
     * Fixed menu order; only the first entry, account, is created selected, which matches
     * selectedIndex 0 and the account fragment loaded by showDefaultFragment.
     */
    private List<SettingMenuItem> createMenuItems() {
        List<SettingMenuItem> settingMenuItems = new ArrayList<>();
        settingMenuItems.add(new SettingMenuItem(SettingMenu.SETTING_ACCOUNT, true));
        settingMenuItems.add(new SettingMenuItem(SettingMenu.SETTING_SYSTEM));
        settingMenuItems.add(new SettingMenuItem(SettingMenu.SETTING_PRINT));
        settingMenuItems.add(new SettingMenuItem(SettingMenu.SETTING_HELP));
        settingMenuItems.add(new SettingMenuItem(SettingMenu.SETTING_MINI_PROGRAM));
        settingMenuItems.add(new SettingMenuItem(SettingMenu.SETTING_ABOUT_US));
        return settingMenuItems;
    }

    /**
     * Clears and refills menuItems so a repeated call does not duplicate entries, then binds a
     * SettingMenuAdapter over that list to binding.itemList.
     */
    private void setupMenu() {

        menuItems.clear();
        menuItems.addAll(createMenuItems());

        final BaseQuickAdapter adapter = new SettingMenuAdapter(menuItems);
        adapter.bindToRecyclerView(binding.itemList);

        // A tap on the current item does nothing. Otherwise the selected flags are swapped and
        // redrawn, and then either the mini program dialog opens with selectedIndex unchanged, or
        // the new index is recorded and the fragment is switched. Example: on account (0), tapping
        // print (2) starts SettingPrintFragment if absent, sets selectedIndex to 2, then shows
        // print and hides account.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {

            // 重复点击
            if (position == selectedIndex) return;

            SettingMenuItem previousItem = menuItems.get(selectedIndex);
            previousItem.setSelected(false);

            SettingMenuItem selectedItem = menuItems.get(position);
            selectedItem.setSelected(true);

            // A full redraw, because both the old and the new row changed their selected state.
            quickAdapter.notifyDataSetChanged();

            // 跳小程序菜单
            if (selectedItem.getSettingMenuEnum() == SettingMenu.SETTING_MINI_PROGRAM) {

                if (miniProgramFragment == null) {
                    miniProgramFragment = TenantMiniProgramFragment.newInstance();
                    // On dismiss the highlight goes back to the item at selectedIndex, which was
                    // never changed, and the mini program row is unselected again.
                    miniProgramFragment.setOnDismissListener(dialog -> {
                        menuItems.get(selectedIndex).setSelected(true);
                        menuItems.get(position).setSelected(false);
                        quickAdapter.notifyDataSetChanged();
                    });
                }

                DialogUtils.showDialog(this, miniProgramFragment);

                // Returning here skips the selectedIndex update and the fragment switch, so the
                // fragment shown before stays in place behind the dialog.
                return;
            }

            selectedIndex = position;

            // 显示Fragment
            switch (selectedItem.getSettingMenuEnum()) {
                case SETTING_ACCOUNT:
                    if (findFragment(SettingAccountFragment.class) == null) {
                        start(SettingAccountFragment.newInstance(), 2);
                    }
                    break;
                case SETTING_SYSTEM:
                    if (findFragment(SettingSystemFragment.class) == null) {
                        start(SettingSystemFragment.newInstance(), 2);
                    }
                    break;
                case SETTING_PRINT:
                    if (findFragment(SettingPrintFragment.class) == null) {
                        start(SettingPrintFragment.newInstance(), 2);
                    }
                    break;
                case SETTING_HELP:
                    if (findFragment(SettingHelpFragment.class) == null) {
                        start(SettingHelpFragment.newInstance(), 2);
                    }
                    break;
                case SETTING_ABOUT_US:
                    if (findFragment(SettingAboutUsFragment.class) == null) {
                        start(SettingAboutUsFragment.newInstance(), 2);
                    }
                    break;
            }

            // Runs later through post, after the start call above has been issued; it looks up the
            // new item's fragment by the menu enum's class and hides the previous item's fragment.
            // If the new fragment is not found, nothing is shown or hidden.
            post(() -> {

                SupportFragment fragment = findFragment(selectedItem.getSettingMenuEnum().getClazz());
                if (fragment != null) {

                    Class preClass = previousItem.getSettingMenuEnum().getClazz();
                    showHideFragment(fragment, findFragment(preClass));
                }
            });

        });

    }

    /**
     * Resets selectedIndex to 0 and, when the first item's fragment class is not yet found, loads
     * SettingAccountFragment as the root of R.id.container; an empty menu makes it a no-op.
     */
    private void showDefaultFragment() {

        if (menuItems.isEmpty()) return;
        selectedIndex = 0;
        
        Class fragClazz = menuItems.get(selectedIndex).getSettingMenuEnum().getClazz();
        if (findFragment(fragClazz) == null) {
            loadRootFragment(R.id.container, SettingAccountFragment.newInstance());
        }
    }

    @Override
    protected void init() {

        binding.itemList.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        Drawable drawable = getResources().getDrawable(R.drawable.divider_h_1dp_15size);
        decoration.setDrawable(drawable);

        binding.itemList.addItemDecoration(decoration);

        // setupMenu must run before showDefaultFragment, which returns early while menuItems is
        // still empty.
        setupMenu();

        showDefaultFragment();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        //初始化Presenter
        presenter = new AdminLoginPresenter(this, this);
    }

    @Override
    public void onHandoverSuccess() {
        // After a successful handover, logout continues through a LogoutPresenter that also uses
        // this activity as its view.
        new LogoutPresenter(this, this).logoutWithProgress();
    }

    /**
     * A failed handover exits without clearing the handover times.
     */
    @Override
    public void onHandoverFailed() {
        exitApp(false);
    }

    /**
     * 退出系统
     * @param clearHandover 是否清空交班时间
     */
    private void exitApp(boolean clearHandover) {

        // Only a true flag removes the two stored handover time entries through SpUtils; with
        // false they are kept and only the activities are finished.
        if (clearHandover) {
            SpUtils.remove("handoverStartTime");
            SpUtils.remove("handoverEndTime");
        }

        // Finishes every activity in the list returned by getActivities.
        List<Activity> activityStack = NetworkUtils2.getActivities();
        for (Activity stack : activityStack) {
            stack.finish();
        }
    }

    @OnClick({R.id.logout, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the positive button starts the handover; the 取消 button just closes the dialog.
            case R.id.logout: {

                MaterialDialog.Builder b = new MaterialDialog.Builder(this);
                b.title("确认退出关闭系统？");
                b.positiveText("确定");
                b.onPositive((dialog, which) -> {

                    // resumeHandover runs first. handover then receives the network availability read
                    // at the moment of confirmation.
                    presenter.resumeHandover();

                    boolean netState = NetworkUtils.isNetworkAvailable();
                    presenter.handover(netState);
                });
                b.negativeText("取消");
                b.show();

                break;
            }
            case R.id.close:

                // Close only finishes this activity; it neither logs out nor touches the stored
                // handover times.
                finish();

                break;
        }
    }

    /**
     * Public way to finish this activity; it has the same effect as the close button.
     */
    public void closeActivity() {
        finish();
    }

    @Override
    public void showToastMessage(String message) {
        showToastMessage2(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The refreshing flag is passed straight to exitApp as clearHandover: true clears the
        // stored handover times before the activities are finished, and false only finishes them.
        exitApp(refreshing);
    }
}
