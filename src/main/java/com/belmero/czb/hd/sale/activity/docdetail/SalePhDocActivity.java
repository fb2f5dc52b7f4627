package com.belmero.czb.hd.sale.activity.docdetail;

import android.os.Bundle;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.SalePhTarget;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySalePhDocBinding;
import com.belmero.czb.hd.sale.presenter.SaleListPresenter;
import com.belmero.czb.hd.sale.view.DataListView;
import com.belmero.czb.hd.sale.adapter.ph.SalePhDocAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sale ph document list activity
 * Shows sale summary (record count, item count, weight, amount)
 * Reloads the list when a document has been handled
 */
public class SalePhDocActivity extends SimpleListDataActivity<Sale, SalePhDocAdapter, ActivitySalePhDocBinding> implements DataListView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_ph_doc;
    }

    /** Data list presenter */
    private SaleListPresenter presenter;

    /**
     * Left empty, so this list sets up no loading dialog here.
     */
    @Override
    protected void initLoadingDialog() {}

    /**
     * Initialize views and create adapter
     */
    @Override
    protected void setupViews() {
        bindAdapter(new SalePhDocAdapter(this, groupList));
    }

    /**
     * Load page using data list presenter
     */
    @Override
    protected void requestData() {
        presenter.loadSaleList(startDate, endDate, pageIndex, pendingRefresh);
    }

    /**
     * Display summary information in UI
     * Shows: record count, item count, weight, amount
     */
    @Override
    protected void resetSummary() {
        binding.recordCountTv.setText("单数: " + summary.getRecordCount());
        // The unpacked count is appended in parentheses only when non-zero, with null counted as
        // zero; 3 unpacked items add "(3)".
        binding.saleCountTv.setText("件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) +
                (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0.0) == 0.0 ? "" : "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")"));
        // Packed and unpacked weight are summed into one figure rather than shown separately.
        binding.saleWeightTv.setText("重量: " + DecimalUtils.sumText(new Double[] { summary.getSaleWeight(), summary.getUnpackSaleWeight() }));
        binding.saleMoneyTv.setText("金额: " + DecimalUtils.formatNumber(summary.getSaleMoney()));
    }

    /**
     * Initialize presenter and register EventBus
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy, or EventBus keeps a reference to this
        // activity after it closes.
        EventBus.getDefault().register(this);

        // create presenter
        presenter = new SaleListPresenter(this, this);

        // The presenter must exist before reload, because requestData calls it.
        reload();
    }

    /**
     * Callback on data loaded
     *
     * @param data the data list
     */
    @Override
    public void onDataLoaded(List<MultiTypeItem> data) {}

    /**
     * Handle item click
     * Opens sale document detail page
     *
     * @param position the item position
     */
    @Override
    protected void onItemClicked(int position) {
        MultiTypeItem item = groupList.get(position);
        // Only DocumentRecord rows carry a sale; clicks on other rows, or on a record without a
        // sale, do nothing. DOC_TO_DETAIL tells the detail page it was opened from this list.
        Sale sale = item.getData() instanceof DocumentRecord ? ((DocumentRecord) item.getData()).getSale() : null;
        if (sale == null) return;

        // open the document detail
        ActivityNavigator.start(this, SalePhDocDetailActivity.class, new String[] { "ID", "SKIP_MODE" }, new Object[] { sale.getId(), SalePhTarget.DOC_TO_DETAIL }, false);
    }

    /**
     * Handle destruction
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Handle events
     *
     * @param msg the message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        // Any handled-document event reloads the list, whatever object it carries; the detail page
        // posts it after a state change or a rejection.
        if (msg.eventCode != BusEvent.EVENT_HANDLE_DOC) return;

        reload();
    }
}
