/*
 * Shows a paged list of customer account summaries, with a search box and an all-accounts filter
 * toggle, and loads pages through VipDzPresenter. Every reload path resets pageIndex to 1 before
 * calling reload(), and requestData sends the current page, keyword, filter and pendingRefresh
 * state to the presenter. Typing in the search box schedules searchRunnable on the shared handler,
 * replacing any pending run, while the IME search action reloads at once. Tapping a child view in
 * a row stores that row as selectedBill and then opens a detail, settlement or order screen, or
 * asks the presenter for a share URL that comes back through showShareUrl.
 */
package com.belmero.czb.hd.vip.activity.opr;

import com.belmero.czb.hd.R;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.enums.OrderKind;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.WeChatShareUtils;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.AmountDialogBuilder;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.databinding.ActivityVipAllBillBinding;
import com.belmero.czb.hd.presenter4.VipDzPresenter;
import com.belmero.czb.hd.mvp.view.DzVipListView;
import com.belmero.czb.hd.vip.activity.other.VipDzActivity;
import com.belmero.czb.hd.vip.adapter.VipAllBillAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.bean.VipSummary;

import java.util.List;

public class VipAllBillActivity extends SimpleListDataBaseActivity<VipSummary, VipAllBillAdapter, ActivityVipAllBillBinding> implements DzVipListView {
    /**
     * Trimmed search text, set by both the text watcher and the IME search action and sent with
     * each page request.
     */
    private String searchKeyword = ""; // 账户搜索关键字

    private VipSummary selectedBill; // 选择的客户对象
    /**
     * Toggled by tv_all_account and sent to the presenter; while true, the search icon is tinted
     * with the theme color.
     */
    private boolean filterActive = false; // 是否显示所有，默认不显示


    private VipDzPresenter presenter; // 客户对账presenter

    /**
     * Kept in a field so onSearchEtTextChanged can cancel the pending run with removeCallbacks,
     * which needs the same instance that was posted.
     */
    private Runnable searchRunnable = () -> {
        // 更新收款列表
        pageIndex = 1;
        reload();
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_all_bill;
    }

    @Override
    protected void initLoadingDialog() {}

    @Override
    protected void onItemClicked(int position) {}

    @Override
    protected void setupViews() {
        // Adapter
        bindAdapter(new VipAllBillAdapter(this, dataList));
        // Set again in showOrdersWithResult after each result so the list keeps the VIP_BILL empty
        // view.
        this.adapter.showEmptyView(EmptyView.EmptyViewType.VIP_BILL);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // showShareUrl reads selectedBill, so it is assigned on every child click before
            // branching.
            selectedBill = dataList.get(position);
            switch (view.getId()) {
                case R.id.tv_day_balance_title: // 日结对账
                    // Rows without a day balance ignore taps on this title, although selectedBill
                    // has already been updated.
                    if (!selectedBill.getIncludeDayBalance())
                        return;
                    // 打开单据详情页面
                    ActivityNavigator.start(this, VipTodayBillDetailActivity.class, new String[]{"VIP"},
                                        new Object[]{selectedBill}, false);
                    break;
                case R.id.rl_top: // 客户结算
                    // Both branches pass a new Vip with only id, name and code copied from the
                    // summary; cleared accounts open the settled-bill list, others the order list.
                    if (selectedBill.getDidBalanceClear()) {
                        // 结算情况跳转结清账单页面
                        Vip vip = new Vip();
                        vip.setId(selectedBill.getId());
                        vip.setVipName(selectedBill.getVipName());
                        vip.setVipCode(selectedBill.getVipCode());
                        ActivityNavigator.start(this, VipAllBillSqzdActivity.class, new String[]{"VIP"}, new Object[]{vip}, false);
                    } else {
                        // 待结算情况跳转订单列表页面
                        Vip vip = new Vip();
                        vip.setId(selectedBill.getId());
                        vip.setVipName(selectedBill.getVipName());
                        vip.setVipCode(selectedBill.getVipCode());
                        ActivityNavigator.start(this, VipDzActivity.class, new String[]{"VIP"}, new Object[]{vip}, false);
                    }
                    break;
                case R.id.rl_bill_list: // 分享客户结算账单
                    // The URL comes back through showShareUrl, which builds the share from
                    // whatever selectedBill holds at that moment.
                    presenter.loadShareUrl(selectedBill.getId());
            }
        });
    }

    @Override
    protected void init() {
        super.init();

        // 滑动列表时隐藏键盘
        this.binding.recyclerView.setOnFlingListener(new VipAllBillFlingListener(this));
        // 绑定搜索回车事件
        this.binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; other editor actions return false so their
            // default handling still applies.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.searchKeyword = binding.searchEdit.getText().toString().trim();
                this.pageIndex = 1;
                this.reload();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before the first reload so that any data request finds the presenter set.
        this.presenter = new VipDzPresenter(this, this);
        reload();
    }

    @Override
    protected void requestData() {
        // pageIndex and pendingRefresh are inherited from the base list activity.
        this.presenter.loadVipRecords(this.pageIndex, this.searchKeyword, this.filterActive, this.pendingRefresh);
    }

    @Override
    public void showOrdersWithResult(List<VipSummary> vipSummaries, SummaryData summary) {
        super.showOrdersWithResult(vipSummaries, summary);
        this.adapter.showEmptyView(EmptyView.EmptyViewType.VIP_BILL);
    }

    @Override
    protected void resetSummary() {
        // Shows the record count from the summary held by the base class; for example, 12 records
        // gives "客户: 12".
        binding.emptyText.setText("客户: " + this.summary.getRecordCount());
    }

    @Override
    public void showShareUrl(String qrCodeUrl) {
        // The balance is negated for the amount dialog, so an account balance of -150 is shown as
        // 150. The title comes from OrderKind.DZ with the customer's name.
        WeChatShareUtils.shareMiniProgram(this, new AmountDialogBuilder(this, -selectedBill.getAccountBalance()).build(),
                qrCodeUrl, OrderKind.DZ.getDesc(selectedBill.getVipName()));
    }

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Cancels the pending search so that only the last edit inside the delay triggers a
        // reload.
        if(this.searchRunnable != null)
            this.handler.removeCallbacks(this.searchRunnable);

        this.searchKeyword = s.toString().trim();
        // 更新收款列表
        this.handler.postDelayed(this.searchRunnable, this.loadMoreEnabled ? 0 : 500);
    }

    @OnFocusChange(R.id.searchEditText)
    public void onEtFocusChanged(boolean hasFocus) {
        // Focus in the search box clears loadMoreEnabled, which onSearchEtTextChanged reads to
        // choose its delay.
        this.loadMoreEnabled = !hasFocus;
    }

    @OnClick({R.id.g6, R.id.tv_all_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_account: // 全部账户
                // Each tap flips the filter, restarts at page 1 and tints the search icon (theme
                // color when on, gray when off) before reloading.
                this.filterActive = !this.filterActive;
                this.pageIndex = 1;
                this.binding.searchIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(this.filterActive ? R.color.colorTheme : R.color.text_gray)));
                reload();
                break;
            case R.id.g6:
                // g6 only reloads from page 1, keeping the current keyword and filter.
                this.pageIndex = 1;
                reload();
                break;
        }
    }
}
