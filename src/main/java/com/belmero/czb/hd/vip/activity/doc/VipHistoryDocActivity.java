/*
 * Shows one member's past documents as a list with a running summary line, loaded through
 * VipSaleListPresenter with the member ID from the launching intent, a state filter and a
 * comma-joined document-type filter. requestData passes the last loaded sale's creation time,
 * which onDataLoaded stores in errorMessage, so each request carries it along with the date range
 * and refresh flags. Tapping a row opens a detail screen or dialog chosen by bill type. EventBus
 * messages about edited or rejected documents patch the cached sale, adjust the summary by the
 * difference, rebuild the grouped rows and redraw the summary text. The export button's popup
 * swaps the filters and reloads.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocStatPopup;
import com.belmero.czb.hd.common.popup.DocTypeNormalPopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityVipHistoryDocBinding;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.presenter4.VipSaleListPresenter;
import com.belmero.czb.hd.mvp.view.DataListener;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.adapter.VipHistoryDocAdapter;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipHistoryDocActivity extends SimpleListDataActivity<Sale, VipHistoryDocAdapter, ActivityVipHistoryDocBinding>
        implements DataListener {

    /**
     * Member ID read from the intent's "ID" extra in initData and sent with every request.
     */
    private String sourceId;
    /**
     * Kept as a string for the request but parsed with Integer.parseInt when opening details, so
     * popup hints must be integer text.
     */
    private String stateFilter = "1";
    /**
     * Default type filter "XS,XT,SY,TY,HYQK"; the popup restores this exact string for any choice
     * other than the refund one.
     */
    private String docTypeFilter = BillType.XS.name() + ',' + BillType.XT.name() + ',' + BillType.SY.name() + ',' + BillType.TY.name() + ',' + BillType.HYQK.name();

    private VipSaleListPresenter presenter;

    /**
     * Returns the first loaded sale whose code matches ignoring case, or null when the list is
     * empty or nothing matches; event handlers use it to reach the cached copy.
     */
    private Sale findSaleByCode(String saleCode) {
        if (dataList == null || dataList.isEmpty()) return null;
        for (Sale sale : dataList) {
            if (sale.getSaleCode().equalsIgnoreCase(saleCode)) {
                return sale;
            }
        }
        return null;
    }

    @Override
    protected void initLoadingDialog() {
        // An empty list clears the value so the next request starts without a timestamp; otherwise
        // it holds the creation time of the last sale in the list.
        if (dataList.isEmpty()) {
            this.errorMessage = null;
        } else {
            Sale sale = this.dataList.get(this.dataList.size() - 1);
            this.errorMessage = sale.getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        // The adapter is given groupList, not dataList, so rows appear only after the presenter
        // fills groupList.
        bindAdapter(new VipHistoryDocAdapter(this, this.groupList));
    }

    @Override
    protected void requestData() {
        // errorMessage here carries the timestamp set in initLoadingDialog, passed alongside the
        // refresh and load-more flags.
        presenter.loadSales(this.startDate, this.endDate, this.errorMessage, this.stateFilter, this.docTypeFilter, sourceId, this.pendingRefresh, this.loadingMore);
    }

    @Override
    protected void resetSummary() {
        // A section counts as present when either its count or its money is nonzero, with null
        // read as 0; SyCount 0 and SyMoney 5 still shows both deposit parts.
        boolean containSy = NullableValues.getDoubleOrDefault(this.summary.getSyCount(), 0) != 0 || NullableValues.getDoubleOrDefault(this.summary.getSyMoney(), 0) != 0;
        boolean containTy = NullableValues.getDoubleOrDefault(this.summary.getTyCount(), 0) != 0 || NullableValues.getDoubleOrDefault(this.summary.getTyMoney(), 0) != 0;
        boolean containSz = NullableValues.getDoubleOrDefault(this.summary.getSzMoney(), (double) 0) != 0;
        boolean containExtraFee = NullableValues.getDoubleOrDefault(this.summary.getExtraMoney(), (double) 0) != 0;
        boolean containQk = NullableValues.getDoubleOrDefault(this.summary.getQkMoney(), 0) != 0;
        // Optional parts become empty strings when their value is zero or null; the return-basket
        // money is negated for display, and the grand total appears only when at least one
        // optional section is present.
        binding.summaryView.setText(TextEllipsisUtils.joinWithSpaces("单数: " + this.summary.getRecordCount()
                , "件数: " + DecimalUtils.formatPlain(this.summary.getSaleCount()) + (NullableValues.getDoubleOrDefault(this.summary.getUnpackSaleCount(), (double) 0) == 0 ? "" : ("(" + DecimalUtils.formatPlain(this.summary.getUnpackSaleCount()) + ")"))
                , "重量: " + DecimalUtils.sumText(this.summary.getSaleWeight(), this.summary.getUnpackSaleWeight())
                , "金额: " + DecimalUtils.formatNumber(this.summary.getRealMoney())
                , "抹零: " + DecimalUtils.formatNumber(this.summary.getMlMoney())
                , containExtraFee ? AppHelper.getExtraFee() + ": " + DecimalUtils.formatNumber(this.summary.getExtraMoney()) : ""
                , containSz ? "支出: " + DecimalUtils.formatNumber(this.summary.getSzMoney()) : ""
                , containSy ? "押筐: " + DecimalUtils.formatPlain(this.summary.getSyCount()) : ""
                , containSy ? "金额: " + DecimalUtils.formatNumber(this.summary.getSyMoney()) : ""
                , containTy ? "退筐: " + DecimalUtils.formatPlain(this.summary.getTyCount()) : ""
                , containTy ? "金额: " + DecimalUtils.formatNumber(-NullableValues.doubleValueOrZero(this.summary.getTyMoney())) : ""
                , containQk ? "历史欠款: " + DecimalUtils.formatNumber(this.summary.getQkMoney()) : ""
                , containExtraFee || containSy || containTy || containSz || containQk ? "总金额: " + DecimalUtils.formatNumber(this.summary.getTotalRealMoney()) : ""
                )
        );

        // Clicks on the ellipsised summary go to onViewClicked, whose summaryView case opens the
        // full statistics popup.
        TextEllipsisUtils.setEllipsisClickListener(this::onViewClicked, binding.summaryView);
    }

    @Override
    protected void onItemClicked(int position) {
        // position indexes groupList, the grouped rows, not dataList.
        saleClick(groupList.get(position));
    }

    private void saleClick(MultiTypeItem item) {
        Sale sale = null;
        // Only rows wrapping a DocumentRecord with a sale react; other rows are ignored.
        if (item.getData() instanceof DocumentRecord) {
            sale = ((DocumentRecord) item.getData()).getSale();
        }
        if (sale == null) return;

        BillType billType = BillType.of(sale.getDocumentType());
        // Sale-type documents open a full detail activity, debt documents and basket documents
        // open dialogs, and types without a case do nothing.
        switch (billType) {
            case XS:
            case XT:
            case XSFJ:
            case XTFJ:
                // STATE is the current filter as an int and SKIP_MODE the ordinal of
                // HISTORY_TO_DETAIL.
                ActivityNavigator.start(this, SaleDocNetDetailActivity.class
                        , new String[]{"ID", "STATE", "SKIP_MODE"}
                        , new Object[]{sale.getId(), Integer.parseInt(this.stateFilter), DetailTarget.HISTORY_TO_DETAIL.ordinal()}
                        , false);
                break;
            case HYQK:
            case HYQKFJ:
                DialogUtils.showDialog(this, VipHistoryDebtDocNetDetailDialogFragment.newInstance(sale, Integer.parseInt(this.stateFilter)));
                break;
            case SY:
            case TY:
            case SYFJ:
            case TYFJ:
                DialogUtils.showDialog(this, BasketDocDetailDialogFragment.newInstance(sale.getId(), Integer.parseInt(this.stateFilter)));
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration happens before the first load so edits posted while loading still reach
        // this screen; onDestroy undoes it.
        EventBus.getDefault().register(this);
        sourceId = getIntent().getStringExtra("ID");
        // The activity is both the context and the DataListener, so results come back through
        // onDataLoaded.
        this.presenter = new VipSaleListPresenter(this, this);
        reload();
    }

    @Override
    public void onDataLoaded(List<MultiTypeItem> items) {
        // The items argument is not used; the timestamp is recomputed from dataList before the
        // adapter redraws.
        initLoadingDialog();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Keeps the loaded list and the summary in step with a document that was edited or rejected elsewhere
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // Edited sale document: the summary moves by the difference between the new and cached
        // values, and a rejected one is removed.
        if (eventMessage.eventCode == BusEvent.EVENT_HANDLE_DOC) {
            Sale msgSale = (Sale) eventMessage.object;
            if (msgSale == null) return;

            Sale sale = findSaleByCode(msgSale.getSaleCode());
            if (sale == null) return;

            // Not rejected means edited, so each total is summary minus old plus new; SaleCount
            // 100, cached 10, new 12 gives 102.
            if (NullableValues.getIntOrDefault(msgSale.getState(), 0) != OrderState.REJECTED.code()) {
                if (this.summary != null) {
                    this.summary.setUnpackSaleCount(DecimalUtils.sum(this.summary.getUnpackSaleCount(), -NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), (double) 0), msgSale.getUnpackTotalCount()));
                    this.summary.setUnpackSaleWeight(DecimalUtils.sum(this.summary.getUnpackSaleWeight(), -NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), (double) 0), msgSale.getUnpackTotalWeight()));
                    this.summary.setSaleCount(DecimalUtils.sum(this.summary.getSaleCount(), -NullableValues.getDoubleOrDefault(sale.getTotalCount(), (double) 0), msgSale.getTotalCount()));
                    this.summary.setSaleWeight(DecimalUtils.sum(this.summary.getSaleWeight(), -NullableValues.getDoubleOrDefault(sale.getTotalWeight(), (double) 0), msgSale.getTotalWeight()));
                    this.summary.setSaleMoney(DecimalUtils.sum(this.summary.getSaleMoney(), -NullableValues.getDoubleOrDefault(sale.getSaleMoney(), (double) 0), msgSale.getSaleMoney()));
                    this.summary.setRealMoney(DecimalUtils.sum(this.summary.getRealMoney(), -NullableValues.getDoubleOrDefault(sale.getRealMoney(), (double) 0), msgSale.getRealMoney()));
                    this.summary.setSzMoney(DecimalUtils.sum(this.summary.getSzMoney(), -NullableValues.getDoubleOrDefault(sale.getSzTotalMoney(), (double) 0), msgSale.getSzTotalMoney()));
                    this.summary.setExtraMoney(DecimalUtils.sum(this.summary.getExtraMoney(), -NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), (double) 0), msgSale.getExtraTotalMoney()));
                    this.summary.setMlMoney(DecimalUtils.sum(this.summary.getMlMoney(), -NullableValues.getDoubleOrDefault(sale.getMlMoney(), (double) 0), msgSale.getMlMoney()));
                    // For XS the product baskets count as deposits and back baskets as returns,
                    // with returns adjusted as old minus new; other types push their product
                    // baskets into returns with the same reversed sign.
                    if (BillType.of(sale.getDocumentType()) == BillType.XS) {
                        this.summary.setSyCount(DecimalUtils.sum(this.summary.getSyCount(), -NullableValues.getDoubleOrDefault(sale.getProductBasketCount(), (double) 0), msgSale.getProductBasketCount()));
                        this.summary.setSyMoney(DecimalUtils.sum(this.summary.getSyMoney(), -NullableValues.getDoubleOrDefault(sale.getProductBasketMoney(), (double) 0), msgSale.getProductBasketMoney()));
                        this.summary.setTyCount(DecimalUtils.sum(this.summary.getTyCount(), sale.getBackBasketCount(), -NullableValues.getDoubleOrDefault(msgSale.getBackBasketCount(), (double) 0)));
                        this.summary.setTyMoney(DecimalUtils.sum(this.summary.getTyMoney(), sale.getBackBasketMoney(), -NullableValues.getDoubleOrDefault(msgSale.getBackBasketMoney(), (double) 0)));
                    } else {
                        this.summary.setTyCount(DecimalUtils.sum(this.summary.getTyCount(), sale.getProductBasketCount(), -NullableValues.getDoubleOrDefault(msgSale.getProductBasketCount(), (double) 0)));
                        this.summary.setTyMoney(DecimalUtils.sum(this.summary.getTyMoney(), sale.getProductBasketMoney(), -NullableValues.getDoubleOrDefault(msgSale.getProductBasketMoney(), (double) 0)));
                    }
                }
                // The cached sale is edited in place, so dataList needs no replacement; its lists
                // are swapped for the message's before ProductCopier.copy runs on the pair.
                sale.setProductList(msgSale.getProductList());
                sale.setSzList(msgSale.getSzList());
                sale.setBasketItemList(msgSale.getBasketItemList());
                ProductCopier.copy(sale, msgSale);
            } else {
                // Rejection removes the cached sale's own values: totals are subtracted and
                // returns added back, mirroring how the edit branch treats them.
                if (this.summary != null) {
                    this.summary.setRecordCount(this.summary.getRecordCount() - 1);
                    this.summary.setUnpackSaleCount(DecimalUtils.subtract2(this.summary.getUnpackSaleCount(), sale.getUnpackTotalCount()));
                    this.summary.setUnpackSaleWeight(DecimalUtils.subtract2(this.summary.getUnpackSaleWeight(), sale.getUnpackTotalWeight()));
                    this.summary.setSaleCount(DecimalUtils.subtract2(this.summary.getSaleCount(), sale.getTotalCount()));
                    this.summary.setSaleWeight(DecimalUtils.subtract2(this.summary.getSaleWeight(), sale.getTotalWeight()));
                    this.summary.setSaleMoney(DecimalUtils.subtract2(this.summary.getSaleMoney(), sale.getSaleMoney()));
                    this.summary.setRealMoney(DecimalUtils.subtract2(this.summary.getRealMoney(), sale.getRealMoney()));
                    this.summary.setSzMoney(DecimalUtils.subtract2(this.summary.getSzMoney(), sale.getSzTotalMoney()));
                    this.summary.setExtraMoney(DecimalUtils.subtract2(this.summary.getExtraMoney(), sale.getExtraTotalMoney()));
                    this.summary.setMlMoney(DecimalUtils.subtract2(this.summary.getMlMoney(), sale.getMlMoney()));
                    if (BillType.of(sale.getDocumentType()) == BillType.XS) {
                        this.summary.setSyCount(DecimalUtils.subtract2(this.summary.getSyCount(), sale.getProductBasketCount()));
                        this.summary.setSyMoney(DecimalUtils.subtract2(this.summary.getSyMoney(), sale.getProductBasketMoney()));
                        this.summary.setTyCount(DecimalUtils.add2(this.summary.getTyCount(), sale.getBackBasketCount()));
                        this.summary.setTyMoney(DecimalUtils.add2(this.summary.getTyMoney(), sale.getBackBasketMoney()));
                    } else {
                        this.summary.setTyCount(DecimalUtils.add2(this.summary.getTyCount(), sale.getProductBasketCount()));
                        this.summary.setTyMoney(DecimalUtils.add2(this.summary.getTyMoney(), sale.getProductBasketMoney()));
                    }
                }
                // Removal uses the cached object, so dataList must still hold the instance
                // findSaleByCode returned.
                this.dataList.remove(sale);
            }
        } else if (eventMessage.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            // Basket documents only affect the deposit or return totals, chosen by the cached
            // document's type.
            Sale msgBasket = (Sale) eventMessage.object;
            if (msgBasket == null) return;

            Sale sale = findSaleByCode(msgBasket.getSaleCode());
            if (sale == null) return;

            if (NullableValues.getIntOrDefault(msgBasket.getState(), 0) != OrderState.REJECTED.code()) {
                if (this.summary != null) {
                    BillType billType = BillType.of(sale.getDocumentType());
                    if (billType == BillType.SY) {
                        // Absolute values are used, so a negatively signed basket document still
                        // adds to the total: old 5 and new -7 change SyCount by 2.
                        this.summary.setSyCount(DecimalUtils.sum(this.summary.getSyCount(), -DecimalUtils.abs(sale.getTotalCount()), DecimalUtils.abs(msgBasket.getTotalCount())));
                        this.summary.setSyMoney(DecimalUtils.sum(this.summary.getSyMoney(), -DecimalUtils.abs(sale.getTotalMoney()), DecimalUtils.abs(msgBasket.getTotalMoney())));
                    } else if (billType == BillType.TY) {
                        this.summary.setTyCount(DecimalUtils.sum(this.summary.getTyCount(), -DecimalUtils.abs(sale.getTotalCount()), DecimalUtils.abs(msgBasket.getTotalCount())));
                        this.summary.setTyMoney(DecimalUtils.sum(this.summary.getTyMoney(), -DecimalUtils.abs(sale.getTotalMoney()), DecimalUtils.abs(msgBasket.getTotalMoney())));
                    }
                }
                sale.setBasketItemList(msgBasket.getBasketItemList());
                ProductCopier.copy(sale, msgBasket);
            } else {
                if (this.summary != null) {
                    this.summary.setRecordCount(this.summary.getRecordCount() - 1);
                    BillType billType = BillType.of(sale.getDocumentType());
                    if (billType == BillType.SY) {
                        this.summary.setSyCount(DecimalUtils.subtract2(this.summary.getSyCount(), DecimalUtils.abs(sale.getTotalCount())));
                        this.summary.setSyMoney(DecimalUtils.subtract2(this.summary.getSyMoney(), DecimalUtils.abs(sale.getTotalMoney())));
                    } else if (billType == BillType.TY) {
                        this.summary.setTyCount(DecimalUtils.subtract2(this.summary.getTyCount(), DecimalUtils.abs(sale.getTotalCount())));
                        this.summary.setTyMoney(DecimalUtils.subtract2(this.summary.getTyMoney(), DecimalUtils.abs(sale.getTotalMoney())));
                    }
                }
                this.dataList.remove(sale);
            }
        } else if (eventMessage.eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC) {
            // Member payment documents are only handled on rejection; other states leave the list
            // and summary unchanged.
            Sale msgSale = (Sale) eventMessage.object;
            if (msgSale == null) return;

            Sale sale = findSaleByCode(msgSale.getSaleCode());
            if (sale == null) return;

            if (NullableValues.getIntOrDefault(msgSale.getState(), 0) == OrderState.REJECTED.code()) {
                if (this.summary != null) {
                    this.summary.setRecordCount(this.summary.getRecordCount() - 1);
                    // The rejected document's realMoney is taken off the historical-debt total.
                    this.summary.setQkMoney(DecimalUtils.subtract2(this.summary.getQkMoney(), sale.getRealMoney()));
                }
                this.dataList.remove(sale);
            }
        }

        if (eventMessage.eventCode == BusEvent.EVENT_HANDLE_DOC
                || eventMessage.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC
                || eventMessage.eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC) {
            // Rows are rebuilt from dataList and the grand total recomputed from the patched
            // parts, returns subtracted, before the text is redrawn.
            this.presenter.populateItems(this.groupList, this.dataList);
            this.summary.setTotalRealMoney(DecimalUtils.sum(
                    this.summary.getRealMoney(),
                    this.summary.getSyMoney(),
                    -NullableValues.getDoubleOrDefault(this.summary.getTyMoney(), (double) 0),
                    this.summary.getSzMoney(),
                    this.summary.getExtraMoney(),
                    this.summary.getQkMoney()
            ));
            resetSummary();
        }
    }

    @OnClick(R.id.exportButton)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exportButton:
                // The selected view's hint becomes the state filter and its text the button label;
                // any change triggers a full reload.
                DocTypeNormalPopup.show(this, binding.exportButton, target -> {
                    TextView selectedView = (TextView) target;
                    this.stateFilter = selectedView.getHint().toString();
                    if (target.getId() == R.id.includeRefund) {
                        // The refund option narrows the filter to "XT,TY".
                        this.docTypeFilter = BillType.XT.name() + ',' + BillType.TY.name();
                    } else {
                        this.docTypeFilter = BillType.XS.name() + ',' + BillType.XT.name() + ',' + BillType.SY.name() + ',' + BillType.TY.name() + ',' + BillType.HYQK.name();
                    }
                    binding.exportButton.setText(selectedView.getText().toString());
                    reload();
                });
                break;
            case R.id.summaryView:
                DocStatPopup.show(this, this.summary, view);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_history_doc;
    }
}
