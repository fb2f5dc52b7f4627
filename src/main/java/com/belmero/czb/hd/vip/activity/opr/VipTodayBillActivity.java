/*
 * Lists today's per-customer VIP bills page by page, with keyword search and WeChat sharing.
 * initData registers for EventBus events, creates the presenter and calls reload; requestData
 * sends the presenter pageIndex, keyword and pendingRefresh. The keyword comes from the keyboard
 * search action, the reload button, or debounced typing in the search box. Sharing runs in two
 * steps: tapping a row's share view stores selectedBill and asks the presenter for a share id.
 * showShareUrl then receives that id, marks the bill as shared and opens the share flow.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderKind;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.WeChatShareUtils;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.AmountDialogBuilder;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.databinding.ActivityVipBillBinding;
import com.belmero.czb.hd.presenter4.VipDzDayPresenter;
import com.belmero.czb.hd.mvp.view.DzVipListView;
import com.belmero.czb.hd.vip.adapter.VipTodayBillAdapter;
import com.belmero.czb.hd.vip.bean.VipSummary;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipTodayBillActivity extends SimpleListDataBaseActivity<VipSummary, VipTodayBillAdapter, ActivityVipBillBinding> implements DzVipListView {
    /**
     * Set on each share tap and read back in showShareUrl; it stays null until the first share
     * tap.
     */
    private VipSummary selectedBill;
    /**
     * Trimmed search text sent with every request; it is empty until the user searches.
     */
    private String keyword = "";
    private VipDzDayPresenter presenter;
    /**
     * One instance is both posted and removed, so removeCallbacks can cancel a search that is
     * still pending.
     */
    private Runnable searchRunnable = this::reload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_bill;
    }

    @Override
    protected void init() {
        super.init();
        binding.recyclerView.setOnFlingListener(new VipTodayBillFlingListener(this));
        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            // The keyboard search action applies the keyword at once, without the typing delay;
            // returning true consumes the action.
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.searchInput.getText().toString().trim();
                reload();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void setupViews() {
        bindAdapter(new VipTodayBillAdapter(this, dataList));
        adapter.showEmptyView(EmptyView.EmptyViewType.VIP_BILL);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_share:
                    // Set before the plan id request because showShareUrl reads selectedBill
                    // when the result arrives.
                    selectedBill = dataList.get(position);
                    // Without WeChat the tap still sets selectedBill but sends no request.
                    if(!WeChatShareUtils.isWeChatAvailable()) return;
                    presenter.loadShareUrl(selectedBill.getId());
                    break;
            }
        });
    }

    @Override
    protected void resetSummary() {
        binding.textFourth.setText("客户: " + summary.getRecordCount());
    }

    @Override
    protected void requestData() {
        presenter.loadDzDayVips(pageIndex, keyword, pendingRefresh);
    }

    @Override
    public void showShareUrl(String planId) {
        // 标记今日订单已经分享
        selectedBill.setShareToday(true);
        // Redraws the list so the shared mark on the row shows at once.
        adapter.notifyDataSetChanged();
        // The sign of the day balance is flipped for the dialog amount, for example a day balance
        // of 120.50 becomes -120.5.
        WeChatShareUtils.shareMiniProgram(this,
                new AmountDialogBuilder(this, -selectedBill.getDayBalance().doubleValue()).build(),
                planId,
                OrderKind.DZ.getDesc(selectedBill.getVipName()));
    }

    /**
     * Row taps do nothing; only the share view inside a row reacts.
     */
    @Override
    protected void onItemClicked(int position) {}

    @Override
    public void showOrdersWithResult(List<VipSummary> data, SummaryData summary) {
        super.showOrdersWithResult(data, summary);
        // Applied again after the base class has shown the new data.
        this.adapter.showEmptyView(EmptyView.EmptyViewType.VIP_BILL);
    }

    /**
     * Left empty, so the base class's version does not run on this screen.
     */
    @Override
    protected void initLoadingDialog() {}

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        presenter = new VipDzDayPresenter(this, this);
        reload();
    }

    @OnFocusChange(R.id.search_input)
    public void onEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the search box has focus, and this flag also picks the search
        // delay below.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // Cancelling the pending search means only the last edit in a burst triggers a reload.
        if(searchRunnable != null)
            handler.removeCallbacks(searchRunnable);
        keyword = editable.toString().trim();
        // Example: with focus the flag is false and the delay is 500 ms, so typing "abc" quickly
        // causes one reload 500 ms after the "c". Without focus the delay is 0 and the search runs
        // on the next message loop pass.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent messageEvent) {
        switch (messageEvent) {
            case EVENT_REFRESH_DOC:
                // Starts again from the first page with pendingRefresh set;
                // VipTodayBillDetailActivity posts this event before sharing. All other events are
                // ignored.
                pageIndex = 1;
                pendingRefresh = true;
                reload();
                break;
        }
    }

    @OnClick({R.id.reload_btn, R.id.all_bill_btn})
    public void onViewClicked(View view) {
        // 防止重复点击
        if(FastClickAspect.aspectOf().isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.reload_btn:
                if(view.getId() == R.id.reload_btn) {
                    // Reads the box directly, so text still waiting on the delay is applied now.
                    keyword = binding.searchInput.getText().toString().trim();
                    reload();
                }
                break;
            case R.id.all_bill_btn:
                ActivityNavigator.start(this, VipAllBillActivity.class, true);
                break;
        }
    }
}
