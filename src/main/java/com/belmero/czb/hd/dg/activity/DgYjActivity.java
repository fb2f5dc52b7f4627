/*
 * Shows a paged list of sale detail records together with summary totals, optionally narrowed to
 * one dg chosen from a popup. initData builds a SaleRepository and calls reload; the base class's
 * paging then calls initLoadingDialog and requestData, and the repository is handed this activity
 * as its view. resetSummary writes the counts, weight and money of summary into five labels.
 * Choosing a dg stores its id, shows its name and reloads, so the next request uses that id.
 */
package com.belmero.czb.hd.dg.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.popup.DgPopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityDgYjBinding;
import com.belmero.czb.hd.dg.adapter.DgYjAdapter;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.dgmanage.SaleRepository;
import com.belmero.czb.hd.callback.ListDataView;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import org.greenrobot.eventbus.EventBus;

public class DgYjActivity extends SimpleListDataActivity<SaleDetailInfo, DgYjAdapter, ActivityDgYjBinding> implements ListDataView {

    private SaleRepository presenter;
    /**
     * Holds the chosen dg id; it stays null until a dg is picked and is passed to each request as
     * it is.
     */
    private String dgId;

    // The last loaded item's creation time is passed on as the paging cursor
    @Override
    protected void initLoadingDialog() {
        // An empty list means the first page, so errorMessage is set to null and no cursor is
        // sent.
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dg_yj;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new DgYjAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // Arguments go in the order date range, cursor from initLoadingDialog, dg id and the two
        // paging flags of the base class.
        presenter.loadSaleItems(startDate, endDate, errorMessage, dgId, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Counts and weight are formatted with formatPlain, while the money totals use
        // formatNumber.
        binding.recordCountText.setText("单数: " + summary.getRecordCount());
        binding.pieceCountText.setText("件数: " + DecimalUtils.formatPlain(summary.getSaleCount()));
        binding.weightText.setText("重量: " + DecimalUtils.formatPlain(summary.getSaleWeight()));
        binding.amountText.setText("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));
        binding.performanceText.setText("业绩: " + DecimalUtils.formatNumber(summary.getDgMoney()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new SaleRepository(this, this);
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onItemClicked(int position) {
    }

    // Repeated taps are filtered out by the fast-click aspect
    @SingleClick
    @OnClick(R.id.dgNameText)
    public void onViewClicked() {
        // The callback sets dgId before calling reload, so the reloaded list and summary reflect
        // the newly picked dg.
        DgPopup.show(this, binding.dgNameText, dg -> {
            dgId = dg.getId();
            binding.dgNameText.setText(dg.getDgName());
            reload();
        });
    }
}
