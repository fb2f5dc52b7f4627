/*
 * Lists sales documents with search, a summary line and two click paths per row. initData
 * registers with EventBus, creates the list and detail presenters and reloads; requestData passes
 * the keyword, the value in errorMessage and the refresh flags to SaleGdListPresenter. Tapping a
 * row asks DetailPresenter for the sale, whose answer returns through showSale; tapping a child
 * view checks the sale's customer and products, then opens SaleGdSubmitActivity. Search edits, the
 * IME search key, the sort button and EVENT_HANDLE_DOC bus events all end in reload.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.SaleType;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.databinding.ActivitySaleGdDocBinding;
import com.belmero.czb.hd.sale.presenter.DetailPresenter;
import com.belmero.czb.hd.sale.presenter.SaleGdListPresenter;
import com.belmero.czb.hd.mvp.view.SaleDocCallback;
import com.belmero.czb.hd.sale.view.SaleDocListener;
import com.belmero.czb.hd.sale.adapter.gd.SaleGdDocAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleGdDocActivity extends SimpleListDataBaseActivity<Sale, SaleGdDocAdapter, ActivitySaleGdDocBinding>
        implements SaleDocListener, SaleDocCallback {

    /**
     * Trimmed search text; set both by the debounced text watcher and by the IME search action,
     * then read by requestData.
     */
    private String searchKeyword;

    private SaleGdListPresenter listPresenter;
    private DetailPresenter detailPresenter;

    // id of the clicked child view, -1 when no child view was clicked
    private int pendingClickViewId = -1;


    /**
     * Kept as one instance so onSearchEtTextChanged can cancel a pending search with
     * removeCallbacks before posting it again.
     */
    private Runnable searchRunnable = () -> reload();

    @Override
    protected void initLoadingDialog() {
        // errorMessage ends up as the created timestamp of the last loaded sale as text, or null
        // for an empty list, and requestData sends it as the first argument to loadSales.
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SaleGdDocAdapter(this, groupList));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Without SALE permission a child tap is ignored entirely, so neither the id is
            // recorded nor onItemClicked reached.
            if (!PermissionUtils.hasPermission(Permission.SALE)) { return; }
            // Recording the id before calling onItemClicked is what steers it into the submit path
            // instead of the detail lookup.
            pendingClickViewId = view.getId();
            onItemClicked(position);
        });
    }

    @Override
    protected void requestData() {
        listPresenter.loadSales(errorMessage, searchKeyword, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // A nonzero sy count or money alone is enough; for example count 0 and money 12.5 still
        // makes hasSy true, so both sy segments and the total are shown.
        boolean hasSy = NullableValues.getDoubleOrDefault(summary.getSyCount(), 0d) != 0
                || NullableValues.getDoubleOrDefault(summary.getSyMoney(), 0d) != 0;

        // The extra fee segment and the total only appear when extra money is nonzero; null values
        // count as zero.
        boolean hasExtra = NullableValues.getDoubleOrDefault(summary.getExtraMoney(), 0D) != 0;

        ((ActivitySaleGdDocBinding) binding).stateText
                .setText(TextEllipsisUtils.joinWithSpaces("单数: " + summary.getRecordCount()
                        , "件数: " + DecimalUtils.formatPlain(summary.getSaleCount())
                                + (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0d) == 0 ? ""
                                : "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")")
                        , "重量: " + DecimalUtils.sumText(summary.getSaleWeight(), summary.getUnpackSaleWeight())
                        , "金额: " + DecimalUtils.formatNumber(summary.getSaleMoney())
                        , hasExtra ? AppHelper.getExtraFee() + ": " + DecimalUtils.formatNumber(summary.getExtraMoney()) : ""
                        , hasSy ? "押筐: " + DecimalUtils.formatPlain(summary.getSyCount()) : ""
                        , hasSy ? "金额: " + DecimalUtils.formatNumber(summary.getSyMoney()) : ""
                        , hasExtra || hasSy ? "总金额: " + DecimalUtils.formatNumber(summary.getTotalSaleMoney()) : ""));
    }

    @Override
    protected void onItemClicked(int position) {
        // Rows whose data is not a DocumentRecord, or whose record has no sale, yield null and are
        // dropped below.
        final MultiTypeItem item = groupList.get(position);
        final Sale sale = item.getData() instanceof DocumentRecord
                ? ((DocumentRecord) item.getData()).getSale() : null;
        // The pending id is cleared even on this early return so the next plain row tap is not
        // mistaken for a child tap.
        if (sale == null) { pendingClickViewId = -1; return; }

        if (pendingClickViewId == -1) {
            // Result arrives asynchronously in showSale, which opens the detail screen or reports
            // a missing document.
            detailPresenter.loadDetail(sale.getId());
        } else {
            // Cleared before any check, so every exit from this branch leaves the activity back in
            // plain-tap mode.
            pendingClickViewId = -1;

            if (NullableValues.getBooleanOrDefault(sale.getVipDelFlag(), false)) {
                showAlertDialog("客户已删除");
                return;
            }

            // The first product flagged as deleted stops the flow with an alert naming its code
            // and name; later products are not checked.
            final List<SaleDetailInfo> products = sale.getProductList();
            for (SaleDetailInfo product : products) {
                if (NullableValues.getBooleanOrDefault(product.getProductDelFlag(), false)) {
                    showAlertDialog("[" + product.getProductCode() + " " + product.getProductName() + "]商品已删除");
                    return;
                }
            }

            // Even when the sale's flag says the customer exists, a customer absent from the local
            // VipDao also blocks submission.
            final Vip vip = VipDao.create().findById(sale.getVipId());
            if (vip == null) {
                showAlertDialog("客户已删除");
                return;
            }

            // Posted as a sticky event before starting the next screen so SaleGdSubmitActivity can
            // receive the product list when it registers with EventBus.
            EventBus.getDefault().postSticky(sale.getProductList());
            ActivityNavigator.start(this, SaleGdSubmitActivity.class, new String[]{
                            "ID"
                            , "VIP"
                            , "TOTAL_MONEY"
                            , "TOTAL_BASKET_MONEY"
                            , "TOTAL_EXTRA_MONEY"
                            , "SKIP_MODE"}
                    , new Object[]{
                            sale.getId()
                            , vip
                            , sale.getSaleMoney()
                            , sale.getBasketTotalMoney()
                            , sale.getExtraTotalMoney()
                            , SaleType.SALE_GD.ordinal()
                    }, false);
        }


    }

    @Override
    public void init() {
        super.init();
        ((ActivitySaleGdDocBinding) binding).recyclerView.setOnFlingListener(new SaleGdDocFlingListener(this));
        ((ActivitySaleGdDocBinding) binding).searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action is consumed; returning false for other actions leaves them to
            // the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Reloads immediately, bypassing the delayed search runnable used for typing.
                searchKeyword = ((ActivitySaleGdDocBinding) binding).searchEdit.getText().toString().trim();
                reload();
                return true;
            }

            return false;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_gd_doc;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so bus events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent msg) {
        // Any other BusEvent value is ignored here.
        if (msg == BusEvent.EVENT_HANDLE_DOC) reload();
    }

    @OnFocusChange(R.id.searchEdit)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load more is switched off while the search field has focus; this same flag also picks
        // the search delay below.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.searchEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Cancelling first means fast typing posts only one search: typing three characters within
        // 500 ms while focused causes a single reload 500 ms after the last.
        if (null != searchRunnable) handler.removeCallbacks(searchRunnable);

        searchKeyword = s.toString().trim();
        // No delay when the field is unfocused, for example after clearFocus on fling, and a 500
        // ms delay while the user is typing.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    @OnClick(R.id.sortButton)
    public void onViewClicked() {
        reload();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration must come before reload so EVENT_HANDLE_DOC events are not missed;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        listPresenter = new SaleGdListPresenter(this, this);
        detailPresenter = new DetailPresenter(this, this);
        reload();
    }

    @Override
    public void showSale(Sale sale) {
        if (null == sale) {
            // A null sale means the document is gone, so the list reloads once the alert is
            // dismissed to drop the stale row.
            showAlertOnDismiss("该单据不存在", dialog -> reload());
        } else {
            ActivityNavigator.start(this
                    , SaleGdDetailActivity.class
                    , new String[]{"DATA"}
                    , new Object[]{sale}
                    , false);
        }
    }
}
