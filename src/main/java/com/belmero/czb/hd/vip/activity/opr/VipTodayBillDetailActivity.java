/*
 * Shows one VIP's documents for today; the VIP comes from the "VIP" intent extra. Loading is
 * cursor-based: errorMessage holds the creation timestamp of the last loaded row, and requestData
 * sends it with a page size of 100. getDidBalanceClear switches the whole screen between a debt
 * view and an amount view. It sets the title, the summary label, the adapter's debt column, the
 * request filter and the share amount. Tapping a row opens a dialog or screen chosen by the
 * document's bill type. Sharing first posts EVENT_REFRESH_DOC so the today list reloads, then
 * opens the share flow.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.OrderKind;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.WeChatShareUtils;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.AmountDialogBuilder;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityVipBillDetailBinding;
import com.belmero.czb.hd.presenter4.SaleDayPresenter;
import com.belmero.czb.hd.mvp.view.VipBillDetailView;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.adapter.VipTodayBillDetailAdapter;
import com.belmero.czb.hd.vip.bean.VipSummary;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipSettlementDocNetDetailDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipTodayBillDetailActivity extends SimpleListDataBaseActivity<Sale, VipTodayBillDetailAdapter, ActivityVipBillDetailBinding>
        implements VipBillDetailView {
    /**
     * Sent with each request and also passed to the load-more check in both showStats overrides.
     */
    private int pageSize = 100;
    private SaleDayPresenter presenter;
    /**
     * Read from the intent in initData; every debt-or-amount choice on this screen reads
     * getDidBalanceClear from it.
     */
    private VipSummary vip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_bill_detail;
    }

    @Override
    protected void initLoadingDialog() {
        // errorMessage serves as the paging cursor: an empty list gives null, meaning the first
        // page. Otherwise it holds the last row's createdTimestamp as text, which requestData
        // sends as its first argument.
        if(dataList.isEmpty()) {
            errorMessage = null;
        } else {
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        // The adapter shows groupList rather than dataList, so onItemClicked positions index
        // groupList.
        bindAdapter(new VipTodayBillDetailAdapter(this, groupList));
    }

    @Override
    protected void resetSummary() {
        binding.textSixth.setText("单数: " + summary.getRecordCount());
        // In debt mode the label shows the debt total; otherwise it shows the real money total.
        if(vip.getDidBalanceClear()) {
            binding.textFifth.setText("欠款: " + DecimalUtils.formatNumber(summary.getQkMoney()));
        } else {
            binding.textFifth.setText("金额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()));
        }
    }

    @Override
    protected void requestData() {
        // In debt mode the request carries the filter "1"; otherwise it carries null.
        // pendingRefresh and loadingMore come from the base class.
        presenter.loadDayRecords(errorMessage, pageSize, String.valueOf(vip.getId()), vip.getDidBalanceClear()? "1": null, pendingRefresh, loadingMore);
    }

    @Override
    public void onPlanIdLoaded(String planId) {
        // Posted before sharing so VipTodayBillActivity resets to its first page and reloads.
        EventBus.getDefault().post(BusEvent.EVENT_REFRESH_DOC);
        WeChatShareUtils.shareMiniProgram(this,
                new AmountDialogBuilder(this, vip.getDidBalanceClear()? summary.getQkMoney(): summary.getTotalRealMoney()).build(),
                planId,
                OrderKind.DZ.getDesc(vip.getVipName()));
    }

    @Override
    protected void onItemClicked(int position) {
        // Positions outside groupList are ignored.
        if(position < 0 || position >= groupList.size()) return;
        Sale sale = null;
        MultiTypeItem item = groupList.get(position);
        // Only DocumentRecord items carry a sale; every other item type returns at the null check
        // below.
        if(item.getData() instanceof DocumentRecord) {
            sale = ((DocumentRecord) item.getData()).getSale();
        }
        if(sale == null) return;
        BillType billType = BillType.of(sale.getDocumentType());
        switch (billType) {
            // Debt documents open the history-debt detail dialog.
            case HYQK:
            case HYQKFJ:
                DialogUtils.showDialog(this,
                        VipHistoryDebtDocNetDetailDialogFragment.newInstanceDefault(sale));
                break;
            // Refund, top-up and settlement documents, including their FJ variants, open the
            // settlement detail dialog.
            case HYTK:
            case HYCZ:
            case HYCZFJ:
            case HYJS:
            case HYJSFJ:
            case HYXDJS:
            case HYXDJSFJ:
                DialogUtils.showDialog(this,
                        VipSettlementDocNetDetailDialogFragment.newInstance(sale));
                break;
            // These four types open the basket detail dialog, which needs only the document id.
            case SY:
            case TY:
            case SYFJ:
            case TYFJ:
                DialogUtils.showDialog(this, BasketDocDetailDialogFragment.newInstance(sale.getId()));
                break;
            case XS:
            case XT:
            case XSFJ:
            case XTFJ:
                // The keys pair up by index with the values below: ID gets the sale id and
                // SKIP_MODE gets the ordinal of TODAY_DZ_TO_DETAIL.
                String[] keys = {"ID", "SKIP_MODE"};
                ActivityNavigator.start(this, SaleDocNetDetailActivity.class, keys,
                        new Object[]{sale.getId(), DetailTarget.TODAY_DZ_TO_DETAIL.ordinal()}, false);
                break;
            // Any other bill type ignores the tap.
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before the extra is checked, so the unregister in onDestroy also matches on
        // the error path.
        EventBus.getDefault().register(this);
        vip = (VipSummary) getIntent().getSerializableExtra("VIP");
        if(vip == null) {
            // Returns before the presenter is created or any data is loaded.
            AppHelper.showDataErrorDialog(this);
            return;
        }
        if(vip.getDidBalanceClear()){
            binding.textFourth.setText("今日赊欠");
        }else {
            binding.textFourth.setText("今日账单");
        }
        // Tells the adapter whether to show the debt column, in step with the summary label.
        adapter.setQkVisible(vip.getDidBalanceClear());
        binding.textSecond.setText(vip.getVipName());
        presenter = new SaleDayPresenter(this, this);
        reload();
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage messageEvent) {
        BusEvent eventCode = messageEvent.eventCode;
        // These three codes reset to the first page and reload; any other code is ignored.
        if (eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC || eventCode == BusEvent.EVENT_HANDLE_DOC
                || eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            pageIndex = 1;
            reload();
        }
    }

    @OnClick({R.id.btn_back, R.id.share_btn})
    public void onViewClicked(View view) {
        // 防止重复点击
        if(FastClickAspect.aspectOf().isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.share_btn:
                if(!WeChatShareUtils.isWeChatAvailable()) return;
                // The share id is requested for this VIP's id, and the answer arrives in
                // onPlanIdLoaded.
                presenter.loadShareUrl(vip.getId());
                break;
        }
    }

    @Override
    public void showStats(List<MultiTypeItem> data, List<Sale> list, SummaryData summary) {
        super.showStats(data, list, summary);
        // Passes this page's row count and pageSize to set the adapter's load-more state.
        RecyclerViewUtils.setLoadMoreState(adapter, list.size(), pageSize);
    }

    @Override
    public void showStats(List<MultiTypeItem> data, List<Sale> list) {
        // The same load-more update for results that come without summary data.
        super.showStats(data, list);
        RecyclerViewUtils.setLoadMoreState(adapter, list.size(), pageSize);
    }
}
