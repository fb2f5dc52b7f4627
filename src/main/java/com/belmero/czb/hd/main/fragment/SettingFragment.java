/*
 * Settings screen: a vertical menu list on one side picks which settings page is shown in the
 * container, and a logout button asks for confirmation before starting a handover. initViews fills
 * the menu and loads the account page, and initData creates the presenter that the logout
 * confirmation later calls. A menu tap moves the selected flag between items, starts the matching
 * child fragment if it is not already present, then on a posted step shows it and hides the
 * previous one. Logout clicks pass through a fast-click check before the dialog opens, and the
 * handover callbacks end either in a logout or in finishing every activity.
 */
package com.belmero.czb.hd.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.handover.presenter.AdminLoginPresenter;
import com.belmero.czb.hd.handover.view.EmployeeListView;
import com.belmero.czb.hd.enums.SettingMenu;
import com.belmero.czb.hd.presenter.LogoutPresenter;
import com.belmero.czb.hd.view.RefreshingView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.NetworkUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.databinding.FragmentMainSettingBinding;
import com.belmero.czb.hd.config.model.SettingMenuItem;
import com.belmero.czb.hd.setting.adapter.SettingMenuAdapter;
import com.belmero.czb.hd.setting.fragment.SettingAboutUsFragment;
import com.belmero.czb.hd.setting.fragment.SettingAccountFragment;
import com.belmero.czb.hd.setting.fragment.SettingHelpFragment;
import com.belmero.czb.hd.setting.fragment.SettingPrintFragment;
import com.belmero.czb.hd.setting.fragment.SettingSystemFragment;

import me.yokeyword.fragmentation.ISupportFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment<FragmentMainSettingBinding> implements EmployeeListView, RefreshingView {

    /**
     * Describes the execution of onViewClicked; it is set once by the static initializer and
     * reused for every click to build the join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    /**
     * setupMenu refills this list and hands it to the adapter; the click handler indexes it by
     * adapter position, so the two must stay in the same order.
     */
    private List<SettingMenuItem> menuItems = new ArrayList<>();

    //上次选中的位置
    private int selectedIndex = 0;

    /**
     * Set in initData; the logout confirmation handler uses it, so it must exist before that
     * dialog is confirmed.
     */
    private AdminLoginPresenter presenter;

    static {
        // Runs once when the class loads, so the static part is ready before any click reaches
        // onViewClicked.
        initJoinPoints();
    }

    /**
     * 初始化onViewClicked的切点信息
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SettingFragment.java", SettingFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.main.fragment.SettingFragment", "", "", "", "void"), 79);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_setting;
    }

    @Override
    protected void initArguments(Bundle arguments,Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        // One row per line, with the item_divider_line drawable drawn between rows.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(activity.getResources().getDrawable(R.drawable.item_divider_line));
        binding.recyclerView.addItemDecoration(divider);
        // setupMenu must run first: selectDefaultMenu reads menuItems and returns without loading
        // anything when the list is empty.
        setupMenu();
        selectDefaultMenu();
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter gets this fragment as its view, and the host activity.
        presenter = new AdminLoginPresenter(this, activity);
    }

    /**
     * Insertion order fixes the positions: 0 account, 1 system, 2 print, 3 help, 4 about us. Only
     * the account item is built with true, matching selectedIndex 0 and the page that
     * selectDefaultMenu loads.
     */
    private List<SettingMenuItem> buildMenuItems(){
        List<SettingMenuItem> data = new ArrayList<>();
        data.add(new SettingMenuItem(SettingMenu.SETTING_ACCOUNT, true));
        data.add(new SettingMenuItem(SettingMenu.SETTING_SYSTEM));
        data.add(new SettingMenuItem(SettingMenu.SETTING_PRINT));
        data.add(new SettingMenuItem(SettingMenu.SETTING_HELP));
        data.add(new SettingMenuItem(SettingMenu.SETTING_ABOUT_US));
        return data;
    }

    /**
     * 填充菜单列表
     */
    private void setupMenu(){
        // Clearing first means a repeated call rebuilds the five items instead of appending a
        // second set.
        menuItems.clear();
        menuItems.addAll(buildMenuItems());
        BaseQuickAdapter adapter = new SettingMenuAdapter(menuItems);

        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tapping the row that is already selected starts nothing and leaves the flags as they
            // are.
            if (position == selectedIndex) return;
            // Example: with selectedIndex 0, tapping position 2 clears the account flag, sets the
            // print flag, redraws the list and stores 2, then goes on to the print page.
            SettingMenuItem oldItem = menuItems.get(selectedIndex);
            oldItem.setSelected(false);
            SettingMenuItem selected = menuItems.get(position);
            selected.setSelected(true);
            adapter1.notifyDataSetChanged();
            selectedIndex = position;
            switch (selected.getSettingMenuEnum()){
                case SETTING_ACCOUNT:
                    // A new instance is added only when findChildFragment(...) returns null for this class.
                    if (findChildFragment(SettingAccountFragment.class) == null) {
                        // startDontHideSelf keeps this fragment on screen, and SINGLETASK is the
                        // launch mode.
                        extraTransaction().startDontHideSelf(SettingAccountFragment.newInstance(), ISupportFragment.SINGLETASK);
                    }
                    break;
                case SETTING_SYSTEM:
                    if (findChildFragment(SettingSystemFragment.class) == null) {
                        extraTransaction().startDontHideSelf(SettingSystemFragment.newInstance(), ISupportFragment.SINGLETASK);
                    }
                    break;
                case SETTING_PRINT:
                    if (findChildFragment(SettingPrintFragment.class) == null) {
                        extraTransaction().startDontHideSelf(SettingPrintFragment.newInstance(), ISupportFragment.SINGLETASK);
                    }
                    break;
                case SETTING_HELP:
                    if (findChildFragment(SettingHelpFragment.class) == null) {
                        extraTransaction().startDontHideSelf(SettingHelpFragment.newInstance(), ISupportFragment.SINGLETASK);
                    }
                    break;
                case SETTING_ABOUT_US:
                    if (findChildFragment(SettingAboutUsFragment.class) == null) {
                        extraTransaction().startDontHideSelf(SettingAboutUsFragment.newInstance(), ISupportFragment.SINGLETASK);
                    }
                    break;
                // Any other enum value only changes the highlighted row.
                default:
                    break;
            }
            // Runs after the add above. The show/hide is skipped when findChildFragment(...) returns null for the
            // selected class.
            post(()->{
                // Both pages are looked up by the class their enum value reports; oldItem was
                // captured before selectedIndex changed, so it still refers to the page being
                // left.
                ISupportFragment currentFragment = findChildFragment(selected.getSettingMenuEnum().getClazz());
                if (currentFragment != null) {
                    showHideFragment(currentFragment, findChildFragment(oldItem.getSettingMenuEnum().getClazz()));
                }
            });
        });
    }

    /**
     * 选中默认项
     */
    private void selectDefaultMenu() {
        if (menuItems.isEmpty()) return;
        selectedIndex = 0;
        SettingMenuItem selected = menuItems.get(selectedIndex);
        // The lookup uses the first item's class, while the load below always creates a
        // SettingAccountFragment.
        ISupportFragment settingAccountFragment = findChildFragment(selected.getSettingMenuEnum().getClazz());
        // Loads SettingAccountFragment directly, which relies on the first item being the account
        // entry. Skipped when findChildFragment(...) finds one already.
        if (settingAccountFragment == null) {
            // Only this first page goes into R.id.container as the root; later pages are added
            // through extraTransaction in the click handler.
            loadRootFragment(R.id.container, SettingAccountFragment.newInstance());
        }
    }

    @Override
    public void onHandoverSuccess() {
        // A new LogoutPresenter is created on each successful handover and shows progress while
        // logging out.
        new LogoutPresenter(this,activity).logoutWithProgress();
    }

    /**
     * 关闭所有界面
     */
    @Override
    public void onHandoverFailed() {
        // False keeps the stored handover start and end times.
        finishAllActivities(false);
    }

    /**
     * 确认后退出系统
     */
    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        // This instance is passed as both the this object and the target, and the call is routed
        // through the fast-click advice instead of running the dialog code directly.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this);
        onViewClickedAdvice(this, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 防止重复点击：仅当不是快速重复点击时才执行点击逻辑
     */
    private static final void onViewClickedAdvice(SettingFragment fragment, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the first View among the join point's arguments, if any.
        Object[] args = proceedingJoinPoint.getArgs();
        View view = null;
        // The join point is built without arguments, so no View is found and isFastClick
        // receives null.
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        // The dialog opens only when isFastClick returns false; a click it reports as fast is
        // dropped.
        if (!aspect.isFastClick(view)) {
            onViewClickedBody(fragment, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SettingFragment fragment, JoinPoint joinPoint) {
        // Only the confirm button has a handler; the cancel button has none attached here.
        new MaterialDialog.Builder(fragment.activity).title("确认退出关闭系统？").positiveText("确定").onPositive((dialog, which) -> {
            // resumeHandover is called before handover.
            fragment.presenter.resumeHandover();
            // handover receives the network availability as it is at the moment of confirming.
            fragment.presenter.handover(NetworkUtils.isNetworkAvailable());
        }).negativeText("取消").show();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The flag is forwarded as loadData, so true clears the handover times before the
        // activities close.
        finishAllActivities(refreshing);
    }

    /**
     * 关闭所有界面
     * @param loadData 为true时先清除交班起止时间
     */
    private void finishAllActivities(boolean loadData) {
        // onHandoverFailed passes false, so the handover times survive an exit without the server.
        if (loadData) {
            SpUtils.remove("handoverStartTime");
            SpUtils.remove("handoverEndTime");
        }
        // Finishes every activity in the list returned by NetworkUtils2.getActivities.
        for (Activity activity : NetworkUtils2.getActivities()) {
            activity.finish();
        }
    }

    @Override
    public void showToastMessage(String message) {
        // Forwards the message to the host activity's showToastMessage2.
        activity.showToastMessage2(message);
    }
}
