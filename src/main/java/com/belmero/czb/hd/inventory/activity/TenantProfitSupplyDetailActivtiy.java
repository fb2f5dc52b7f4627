/*
 * Shows a paged list of profit records for a named entry over a date range, headed by a record
 * count and money total. initData reads the name, dates and document type from the launching
 * intent, sets up the list and presenter, then reloads. requestData passes the dates, page index,
 * document type and refresh flag to the presenter, which is given this activity. Clicks on back,
 * the action button and both date fields come through onViewClicked.
 */
package com.belmero.czb.hd.inventory.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityTenantProfitSupplyDetailBinding;
import com.belmero.czb.hd.inventory.adapter.TenantProfitSupplyDetailAdapter;
import com.belmero.czb.hd.inventory.bean.ProfitRecord;
import com.belmero.czb.hd.stock.presenter.ProfitSummaryPresenter;
import com.belmero.czb.hd.listing.view.SaleListView;

public class TenantProfitSupplyDetailActivtiy extends SimpleListDataActivity<ProfitRecord, TenantProfitSupplyDetailAdapter, ActivityTenantProfitSupplyDetailBinding>
    implements SaleListView {

    private String documentType;
    private ProfitSummaryPresenter presenter;

    @Override
    protected void setupViews() {
        // The adapter shares the inherited dataList, so rows come from whatever the base class
        // puts in that list.
        bindAdapter(new TenantProfitSupplyDetailAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // Needs presenter and documentType, both set in initData before its reload call.
        presenter.loadProfitSummary(startDate, endDate, pageIndex, documentType, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        // With no summary, the header shows a count of 0 and a zero amount in the same number
        // format as a real total.
        if (summary != null) {
            binding.recordCountTv.setText("单据: " + summary.getRecordCount());
            binding.totalMoneyTv.setText("金额: " + DecimalUtils.formatNumber(summary.getTotalMoney()));
        } else {
            binding.recordCountTv.setText("单据: 0");
            binding.totalMoneyTv.setText("金额: " + DecimalUtils.formatNumber(0D));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tenant_profit_supply_detail;
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //绑定参数
        binding.nameTv.setText(getIntent().getStringExtra("NAME"));
        this.startDate = getIntent().getStringExtra("START_TIME");
        this.endDate = getIntent().getStringExtra("END_TIME");
        // Both dates are parsed from the intent strings and redisplayed at day precision only.
        binding.startTimeTv.setText(DateUtils.format(DateUtils.parse(startDate), DateUtils.DateFormatType.ONLY_DAY));
        binding.endTimeTv.setText(DateUtils.format(DateUtils.parse(endDate), DateUtils.DateFormatType.ONLY_DAY));
        this.documentType = getIntent().getStringExtra("DOCUMENT_TYPE");
        initRecyclerView();

        // 初始化presenter
        presenter = new ProfitSummaryPresenter(this, this);

        //刷新
        reload();
    }

    @OnClick({R.id.view_back, R.id.btnAction, R.id.view_input_date_start, R.id.view_input_date_end})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick has a case; any other id matches nothing and the click is
        // ignored.
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.btnAction:
                showMonthPicker();
                break;
            case R.id.view_input_date_start:
                showDateDialog(true);
                break;
            case R.id.view_input_date_end:
                showDateDialog(false);
                break;
        }
    }


}
