/*
 * Lists basket deposit or return documents for one bill type, with paging, keyword search, a
 * document-type filter and totals. initData reads the type from the intent, registers for bus
 * events and creates the SaleListPresenter, then reload starts the first request. requestData
 * sends the cursor that initLoadingDialog derives from the last loaded sale.
 * EVENT_HANDLE_BASKET_DOC bus events patch or drop one loaded sale in place, adjust the shared
 * summary and pass both lists to presenter.showSales. Row taps open either a net detail screen or
 * a detail dialog, and the two header views act only after a fast-click check.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.basket.adapter.BasketDocAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.BasketDocTypePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityBasketDocBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.basket.presenter.SaleListPresenter;
import com.belmero.czb.hd.shared.callback.ProductListener;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasketDocActivity extends SimpleListDataActivity<Sale, BasketDocAdapter, ActivityBasketDocBinding> implements ProductListener {

    // Join point metadata for the click guard woven around onViewClicked
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    /**
     * True only when the intent's DOCUMENT_TYPE is SY; it picks the SY or TY totals in
     * resetSummary and is sent with every request.
     */
    private boolean isDeposit;
    private SaleListPresenter presenter;
    /**
     * Bill type from the intent; its enum name is forwarded when the summary screen is opened.
     */
    private BillType documentType;
    /**
     * Code taken from the chosen popup item's hint. onItemClicked parses it with Integer.parseInt,
     * so it must stay a decimal integer string; it starts at "1".
     */
    private String filterType = "1";
    /**
     * Trimmed text of the search field, set both by typing and by the keyboard search action, and
     * sent with each request.
     */
    private String searchKeyword;
    /** Id of the last loaded sale: the paging cursor of the next request. */
    private String lastId;

    static {
        // Built once when the class loads, so the static part exists before any click reaches
        // onViewClicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BasketDocActivity.java", BasketDocActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.basket.activity.doc.BasketDocActivity",
                        "android.view.View", "view", "", "void"), 90);
    }

    /**
     * Returns the first loaded sale whose basket code equals code, or null when nothing matches or
     * the list is empty. TextUtils.equals makes a null code match a sale whose basket code is also
     * null.
     */
    private Sale findByBasketCode(String code) {
        List<Sale> dataList = this.dataList;
        if (dataList != null && !dataList.isEmpty()) {
            for (Sale sale : dataList) {
                if (TextUtils.equals(sale.getBasketCode(), code)) {
                    return sale;
                }
            }
        }
        return null;
    }

    /**
     * Derives the paging cursor from the last loaded sale. With nothing loaded, errorMessage and
     * lastId both become null, so the next request starts from the top; otherwise errorMessage
     * holds that sale's creation timestamp as text and lastId holds its id.
     */
    @Override
    protected void initLoadingDialog() {
        if (dataList.isEmpty()) {
            errorMessage = null;
            lastId = null;
        } else {
            // The last sale must have a creation timestamp; a null one throws here.
            Sale sale = dataList.get(dataList.size() - 1);
            errorMessage = sale.getCreatedTimestamp().toString();
            lastId = sale.getId();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new BasketDocAdapter(this, groupList));
    }

    /**
     * This request sends lastId and errorMessage as the cursor and does not send pageIndex, so
     * both must describe the current list before this call.
     */
    @Override
    protected void requestData() {
        presenter.loadSales(
                lastId,
                filterType,
                startDate,
                endDate,
                errorMessage,
                searchKeyword,
                isDeposit,
                pendingRefresh,
                loadingMore
        );
    }

    @Override
    protected void resetSummary() {
        // Shows the SY figures for deposit lists and the TY figures otherwise; summary must be
        // non-null when this runs.
        binding.recordCountTv.setText("单数: " + summary.getRecordCount());
        binding.countTv.setText("数量: " + DecimalUtils.formatPlain(isDeposit ? summary.getSyCount() : summary.getTyCount()));
        binding.moneyTv.setText("金额: " + DecimalUtils.formatNumber(isDeposit ? summary.getSyMoney() : summary.getTyMoney()));
    }

    /**
     * Recomputes the cursor from what remains in dataList and redraws; itemList itself is not
     * read.
     */
    @Override
    public void onProductsRemoved(List<MultiTypeItem> itemList) {
        initLoadingDialog();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_doc;
    }

    @Override
    protected void onItemClicked(int position) {
        // A row holds either a Sale or a BasketItem. Any other payload leaves the type NONE and
        // both ids null, which falls through to the dialog.
        MultiTypeItem item = groupList.get(position);
        BillType documentType = BillType.NONE;
        String billId = null;
        String saleId = null;
        Object data = item.getData();
        if (data instanceof Sale) {
            Sale sale = (Sale) data;
            billId = sale.getId();
            saleId = sale.getSaleId();
            documentType = BillType.of(sale.getDocumentType());
        } else if (data instanceof BasketItem) {
            BasketItem basketItem = (BasketItem) data;
            billId = basketItem.getBasketId();
            saleId = basketItem.getSaleId();
            documentType = BillType.of(basketItem.getDocumentType());
        }
        // XSSY and XTTY documents open the net detail screen keyed by the sale id, with
        // IS_SHOW_ANTI false. Every other type opens the detail dialog with the bill id and the
        // numeric filterType.
        boolean isNetBill = documentType == BillType.XSSY || documentType == BillType.XTTY;
        if (isNetBill) {
            ActivityNavigator.start(this, SaleDocNetDetailActivity.class, new String[] {"ID", "IS_SHOW_ANTI"},
                    new Object[] {saleId, false}, false);
        } else {
            DialogUtils.showDialog(this, BasketDocDetailDialogFragment.newInstance(billId, Integer.parseInt(filterType)));
        }
    }

    @Override
    protected void init() {
        super.init();
        // The keyboard search action reads the field at once and reloads without the 500 ms delay
        // used by the text watcher; other actions return false and are left to the default
        // handling.
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                searchKeyword = binding.searchEt.getText().toString().trim();
                reload();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so onEventMessage receives events only
        // between the two calls.
        EventBus.getDefault().register(this);

        // DOCUMENT_TYPE picks the bill type; the title is that type's short description followed
        // by a fixed suffix.
        documentType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));
        binding.titleTv.setText(documentType.getShoreDesc() + "明细");

        isDeposit = documentType == BillType.SY;
        if (isDeposit) {
            binding.headerBinding.nameTv.setText("押筐名称");
        } else {
            binding.headerBinding.nameTv.setText("退筐名称");
        }

        // The presenter must exist before reload, because requestData calls it.
        presenter = new SaleListPresenter(this, this);
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Only EVENT_HANDLE_BASKET_DOC is handled. The payload is the updated bill, matched to a
        // loaded sale by basket code; a null payload or an unmatched code is ignored.
        if (message.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            Sale updatedBill = (Sale) message.object;
            if (updatedBill == null) {
                return;
            }

            Sale sale = findByBasketCode(updatedBill.getBasketCode());
            if (sale == null) {
                return;
            }

            // A missing state counts as 0, so only the explicit rejected code takes the removal
            // branch.
            int state = NullableValues.getIntOrDefault(updatedBill.getState(), 0);
            boolean isReject = state == OrderState.REJECTED.code();
            // A rejected bill leaves the list: the record count drops by one, and the bill's
            // absolute count and money come off the SY or TY totals. Example: 4 records and SY
            // money 100, with a rejected SY sale whose money is -30, become 3 records and 70.
            if (isReject) {
                if (summary != null) {
                    summary.setRecordCount(summary.getRecordCount() - 1);

                    // The type is read from the loaded sale, not from the update; any type other
                    // than SY or TY changes only the record count.
                    BillType documentType = BillType.of(sale.getDocumentType());
                    if (documentType == BillType.SY) {
                        summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), DecimalUtils.abs(sale.getTotalCount())));
                        summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), DecimalUtils.abs(sale.getTotalMoney())));
                    } else if (documentType == BillType.TY) {
                        summary.setTyCount(DecimalUtils.subtract2(summary.getTyCount(), DecimalUtils.abs(sale.getTotalCount())));
                        summary.setTyMoney(DecimalUtils.subtract2(summary.getTyMoney(), DecimalUtils.abs(sale.getTotalMoney())));
                    }
                    resetSummary();
                }
                // The sale is removed even when summary is null.
                dataList.remove(sale);
            } else {
                // Otherwise the totals swap the old absolute amount for the new one. Example: SY
                // count 10, old count 3 and new count 5 give 10 - 3 + 5 = 12.
                if (summary != null) {
                    BillType documentType = BillType.of(sale.getDocumentType());
                    if (documentType == BillType.SY) {
                        summary.setSyCount(DecimalUtils.sum(new Double[] {summary.getSyCount(), -DecimalUtils.abs(sale.getTotalCount()), DecimalUtils.abs(updatedBill.getTotalCount())}));
                        summary.setSyMoney(DecimalUtils.sum(new Double[] {summary.getSyMoney(), -DecimalUtils.abs(sale.getTotalMoney()), DecimalUtils.abs(updatedBill.getTotalMoney())}));
                    } else if (documentType == BillType.TY) {
                        summary.setTyCount(DecimalUtils.sum(new Double[] {summary.getTyCount(), -DecimalUtils.abs(sale.getTotalCount()), DecimalUtils.abs(updatedBill.getTotalCount())}));
                        summary.setTyMoney(DecimalUtils.sum(new Double[] {summary.getTyMoney(), -DecimalUtils.abs(sale.getTotalMoney()), DecimalUtils.abs(updatedBill.getTotalMoney())}));
                    }
                    resetSummary();
                }
                // The loaded sale object is updated in place, so the same instance stays in
                // dataList.
                sale.setBasketItemList(updatedBill.getBasketItemList());
                ProductCopier.copy(sale, updatedBill);
            }
            // After either branch both lists go to the presenter, which receives the already
            // modified dataList.
            presenter.showSales(groupList, dataList);
        }
    }

    /**
     * Debounced search: it runs 500 ms after the last text change, resets pageIndex to 1 and
     * reloads with the searchKeyword already stored.
     */
    private Runnable searchRunnable = () -> {
        pageIndex = 1;
        reload();
    };

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable etable) {
        // Each text change cancels the pending search, so only the last edit within 500 ms
        // triggers a reload.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        searchKeyword = etable.toString().trim();
        handler.postDelayed(searchRunnable, 500);
    }

    @OnFocusChange(R.id.searchEditText)
    public void onSearchEtFocusChanged(boolean focused) {
        // Load-more is off while the search field has focus and turns back on when the field loses
        // focus.
        loadMoreEnabled = !focused;
    }

    @OnClick({R.id.tv_basket_doc_type, R.id.tv_doc_type})
    public void onViewClicked(View view) {
        // The join point carries view as its only argument; the advice reads it back to decide
        // whether the click came too soon after the previous one.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAroundAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // The click body only runs when the aspect does not treat the clicked view as a repeated click
    private static final void onViewClickedAroundAdvice(BasketDocActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the first View among the join point's arguments; if there is none, the aspect is
        // asked about null.
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    /**
     * Runs only when the fast-click check passes. Being static, it reaches the activity's fields
     * through activity.
     */
    private static final void onViewClickedBody(BasketDocActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_basket_doc_type:
                // Opens the summary screen for the same bill type, passed by its enum name.
                ActivityNavigator.start(activity, BasketSummaryActivity.class, new String[] {"DOCUMENT_TYPE"},
                        new Object[] {activity.documentType.name()}, false);
                break;
            case R.id.tv_doc_type:
                // The popup passes back the chosen item view: its hint becomes filterType, its
                // text becomes the label, and the list reloads.
                BasketDocTypePopup.show(activity, activity.binding.docTypeTv, contentView -> {
                    TextView textView = (TextView) contentView;
                    activity.filterType = textView.getHint().toString();
                    activity.binding.docTypeTv.setText(textView.getText().toString());
                    activity.reload();
                });
                break;
        }
    }
}
