/*
 * Shows a list of VIP payment records with per-payment-mode totals for a date range and a search
 * keyword. initData creates the presenter and calls reload. requestData hands the dates, keyword
 * and refresh flag to VipPaySummaryPresenter, which answers through showSummary on success or
 * showAlert on failure. showSummary replaces dataList, fills the per-mode text views and passes
 * the YE amount to the adapter as its filter money. Typing in the tie_coupon field schedules a
 * reload through the shared handler, debounced while the field has focus.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityVipPaySummaryBinding;
import com.belmero.czb.hd.presenter4.VipPaySummaryPresenter;
import com.belmero.czb.hd.mvp.view.VipPaySummaryView;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.vip.adapter.VipPaySummaryAdapter;
import com.belmero.czb.hd.vip.bean.PayStat;
import com.belmero.czb.hd.vip.bean.VipPayments;

import java.util.List;
import java.util.Map;

public class VipPaySummaryActivity extends SimpleListDataActivity<VipPayments,
        VipPaySummaryAdapter, ActivityVipPaySummaryBinding>
        implements VipPaySummaryView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_pay_summary;
    }

    @Override protected void onItemClicked(int position) {}
    @Override protected void initLoadingDialog() {}

    @Override protected void resetSummary() {}

    @Override
    protected void setupViews() {
        // The adapter receives a copy of totalMoney as it is at this moment, so later totals reach
        // it only through setFilterMoney in showSummary.
        bindAdapter(new VipPaySummaryAdapter(this, dataList, totalMoney));
        adapter.setEnableLoadMore(false);
    }

    @Override
    protected void requestData() {
        // No loadingMore flag is passed here, and load-more is turned off on the adapter in
        // setupViews.
        presenter.loadSummary(startDate, endDate, searchKeyword, pendingRefresh);
    }

    private VipPaySummaryPresenter presenter;
    private double totalMoney = 0D;
    private String searchKeyword;

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new VipPaySummaryPresenter(this, this);
        reload();
    }

    @Override
    public void showAlert(String message) {
        // With nothing loaded, the adapter shows its error view. Otherwise the old rows stay
        // visible and only a toast reports the failure. In both cases the refresh spinner is
        // stopped.
        if (dataList.isEmpty()) {
            adapter.showErrorView();
        } else {
            adapter.showDefaultEmptyView();
            showToastMessage("加载失败，请检查网络");
        }
        binding.viewSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showSummary(List<VipPayments> data, Map<PayMode, PayStat> statMap) {
        dataList.clear();
        dataList.addAll(data);

        adapter.showDefaultEmptyView();
        // Reset before the map is read, so an empty result hides the YE header and divider instead
        // of keeping the previous total.
        totalMoney = 0D;

        // An empty map sets every field to "0.00" and leaves totalMoney at 0, which hides the two
        // views below. A non-empty map must hold every PayMode key read in this branch.
        if (statMap.size() > 0) {
            totalMoney = statMap.get(PayMode.YE).getMoney();

            // Sums every mode in the map, not just the ones shown; for example XJ 10, ZFB 5 and YE
            // 20 give a total of 35.
            double totalPayMoney = 0D;
            for (PayStat s : statMap.values()) {
                totalPayMoney = DecimalUtils.add2(Double.valueOf(s.getMoney()), Double.valueOf(totalPayMoney));
            }

            // A non-zero FSZ is appended in parentheses after SZ: SZ 100 with FSZ 20 shows
            // formatted 100 followed by formatted 20 in brackets, and with FSZ 0 only SZ is shown.
            if (statMap.get(PayMode.FSZ).getMoney() != 0) {
                binding.szMoneyTv.setText(
                        DecimalUtils.formatNumber(statMap.get(PayMode.SZ).getMoney()) + "(" +
                                DecimalUtils.formatNumber(statMap.get(PayMode.FSZ).getMoney()) + ")");
            } else {
                binding.szMoneyTv.setText(DecimalUtils.formatNumber(statMap.get(PayMode.SZ).getMoney()));
            }

            binding.xjMoneyTv.setText(DecimalUtils.formatNumber(statMap.get(PayMode.XJ).getMoney()));
            binding.zfbMoneyTv.setText(DecimalUtils.formatNumber(statMap.get(PayMode.ZFB).getMoney()));
            binding.wzfMoneyTv.setText(DecimalUtils.formatNumber(statMap.get(PayMode.WZF).getMoney()));
            binding.ylkMoneyTv.setText(DecimalUtils.formatNumber(statMap.get(PayMode.YLK).getMoney()));
            binding.yeMoneyTv.setText(DecimalUtils.formatNumber(statMap.get(PayMode.YE).getMoney()));
            binding.totalMoneyTv.setText(DecimalUtils.formatNumber(totalPayMoney));

        } else {
            binding.szMoneyTv.setText("0.00");
            binding.xjMoneyTv.setText("0.00");
            binding.zfbMoneyTv.setText("0.00");
            binding.wzfMoneyTv.setText("0.00");
            binding.ylkMoneyTv.setText("0.00");
            binding.yeMoneyTv.setText("0.00");
            binding.totalMoneyTv.setText("0.00");
        }

        // The exact comparison with 0 hides the YE title and divider both when the map was empty
        // and when YE is exactly zero.
        if (totalMoney == 0D) {
            binding.headerBinding.yeTitleText.setVisibility(View.GONE);
            binding.yeDivider.setVisibility(View.GONE);
        } else {
            binding.headerBinding.yeTitleText.setVisibility(View.VISIBLE);
            binding.yeDivider.setVisibility(View.VISIBLE);
        }

        // The adapter gets the new YE total before the redraw, so rows bound during
        // notifyDataSetChanged see it.
        adapter.setFilterMoney(totalMoney);
        adapter.notifyDataSetChanged();
        binding.viewSwipeRefresh.setRefreshing(false);
    }

    @OnFocusChange(R.id.tie_coupon)
    public void onEtFocusChanged(boolean hasFocus) {
        // loadMoreEnabled also serves as the search debounce switch here: it is false while the
        // search field has focus.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.tie_coupon,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // Cancelling the pending reload before posting again turns a burst of keystrokes into one
        // reload. For example, three keys 200 ms apart while focused reload once, 500 ms after the
        // last.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }

        // Stored before posting, so requestData reads the latest trimmed text when the runnable
        // runs.
        searchKeyword = editable.toString().trim();
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0L : 500L);
    }

    /**
     * A single shared instance, so removeCallbacks can find and cancel the earlier posting.
     */
    private Runnable searchRunnable = this::reload;
}
