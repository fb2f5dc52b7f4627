/*
 * Shows a paged list of supplier settlement records under a header of record count, amount and
 * rounding-off totals. Requests go through requestData, which hands the document type, date range,
 * the last row's time held in errorMessage, record id, search keyword and loading flags to
 * SupplyPayPresenter. An "ID" extra hides the search and type controls and clears the dates.
 * Rejected orders posted on the EventBus are removed from both list and totals. Item taps and
 * button clicks are first checked by FastClickAspect, and repeats are ignored.
 */
package com.belmero.czb.hd.supplier.activity.doc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.DocTypeWithoutRevisePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySupplierSettlementDocNetBinding;
import com.belmero.czb.hd.mvp.presenter.SupplyPayPresenter;
import com.belmero.czb.hd.mvp.view.SupplyListView;
import com.belmero.czb.hd.supplier.activity.other.SupplierJSSupplyDocNetActivity;
import com.belmero.czb.hd.supplier.adapter.SupplierSettlementDocNetAdapter;
import com.belmero.czb.hd.supplier.fragment.SupplierSettlementDocNetDetailDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 往来结算单据
 */
public class SupplierSettlementDocNetActivity extends SimpleListDataActivity<SupplyOrder, SupplierSettlementDocNetAdapter, ActivitySupplierSettlementDocNetBinding> implements SupplyListView{

    /**
     * Type code sent to the presenter; the type popup replaces it with the hint of the chosen
     * entry.
     */
    private String docType = "1";
    /**
     * Set from the "ID" extra; when non-empty, initData hides the search and type controls and
     * clears the date range.
     */
    private String recordId;
    private String searchKeyword;
    /**
     * Kept in a field so the same instance can be removed from the handler before it is posted
     * again, which debounces search reloads.
     */
    private Runnable searchRunnable = this::reload;
    private SupplyPayPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_settlement_doc_net;
    }

    /**
     * Returns the list's own instance, so that remove in onEventMessage matches it. A null or
     * empty list, or no code match, gives null; the first match wins.
     */
    private SupplyOrder findItemBySupplyCode(String supplyCode) {
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }

        for (SupplyOrder supplyOrder : dataList) {
            if (TextUtils.equals(supplyOrder.getSupplyCode(), supplyCode)) {
                return supplyOrder;
            }
        }
        return null;
    }

    @Override
    protected void initLoadingDialog() {
        // errorMessage carries the last row's formatted recorded time into requestData. An empty
        // list clears it, so a fresh load sends null.
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            errorMessage = DateUtils.formatDateTime(DateUtils.toDate(dataList.get(dataList.size() - 1).getRecordedTime()));
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SupplierSettlementDocNetAdapter(this, dataList));

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SupplyOrder item = dataList.get(position);
            // Rows with a pay count of zero ignore the child click; other rows open
            // SupplierJSSupplyDocNetActivity with the row under "DATA".
            if (item.getPayCount() == 0) {
                return;
            }

            ActivityNavigator.start(this, SupplierJSSupplyDocNetActivity.class, new String[]{"DATA"}, new Object[]{item}, false);
        });
    }

    @Override
    protected void requestData() {
        presenter.loadPaySupplies(docType, startDate, endDate, errorMessage, recordId, searchKeyword, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // The header is shown only when both dates are set, which initData prevents when a record
        // id is given.
        if (startDate == null || endDate == null) {
            binding.headerContainer.setVisibility(View.GONE);
        } else {
            binding.headerContainer.setVisibility(View.VISIBLE);
        }

        binding.dateText.setText(String.format("单数: %s", summary.getRecordCount()));
        binding.priceText.setText(String.format("金额: %s", DecimalUtils.formatNumber(summary.getPayMoney())));
        binding.statusText.setText(String.format("抹零: %s", DecimalUtils.formatNumber(summary.getPayDiscountMoney())));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recordId = getIntent().getStringExtra("ID");
        // A non-empty id switches to a fixed view: the count and total texts are blanked, and
        // nulling the dates hides the header in resetSummary.
        if (!TextUtils.isEmpty(recordId)) {
           binding.sumText.setText("结算单据");
           binding.searchInput.setVisibility(View.GONE);
           binding.confirmButton.setVisibility(View.GONE);

           binding.countText.setText("");
           binding.totalText.setText("");

           startDate = null;
           endDate = null;
        }

        EventBus.getDefault().register(this);

        // The presenter must exist before reload, because requestData calls it.
        presenter = new SupplyPayPresenter(this, this);
        reload();
    }

    @Override
    protected void init() {
        super.init();

        binding.headerBinding.nameColumnText.setText("供商名称");
        binding.headerBinding.extraColumnText.setText("抹零");
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events reaching an activity that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.eventCode == BusEvent.EVENT_HANDLE_SUPPLIER_PAY_DOC) {
            SupplyOrder supplyOrder = (SupplyOrder) eventMessage.object;
            if (supplyOrder == null) {
                return;
            }

            // Matching by supply code is needed because the posted order may be a different object
            // from the list row.
            SupplyOrder selectedOrder = findItemBySupplyCode(supplyOrder.getSupplyCode());
            if (selectedOrder == null) {
                return;
            }

            // A missing state counts as 0.
            int state = NullableValues.getIntOrDefault(supplyOrder.getState(), 0);
            // Totals are reduced by the list row's amounts, not the event's. For example, a
            // summary of 5 records becomes 4, and the row's paid and rounding-off money are
            // subtracted.
            if (state == OrderState.REJECTED.code()) {
                // 驳回的单据从汇总和列表中移除
                if (summary != null) {
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    summary.setPayMoney(DecimalUtils.subtract2(summary.getPayMoney(), selectedOrder.getActualPaidMoney()));
                    summary.setPayDiscountMoney(DecimalUtils.subtract2(summary.getPayDiscountMoney(), selectedOrder.getPayDiscountMoney()));

                    resetSummary();
                }

                dataList.remove(selectedOrder);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onItemClicked(int position) {
        // Boxes the position into a join point and lets handleItemClick consult FastClickAspect
        // before showing the detail.
        JoinPoint joinPoint = Factory.makeJP(getDetailDataJoinPoint, this, this, Conversions.intObject(position));
        handleItemClick(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    private static JoinPoint.StaticPart getDetailDataJoinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints(){
        Factory factory = new Factory("SupplierSettlementDocNetActivity.java", SupplierSettlementDocNetActivity.class);
        getDetailDataJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.supplier.activity.doc.SupplierSettlementDocNetActivity", "int", "position", "", "void"), 89);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supplier.activity.doc.SupplierSettlementDocNetActivity", "android.view.View", "view", "", "void"), 97);}
    private static final void handleItemClick(SupplierSettlementDocNetActivity activity, int position, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint){
        // The item-click join point holds only the boxed position, so view stays null when
        // isFastClick is called.
        View view = null;
        for (Object object : proceedingJoinPoint.getArgs()) {
            if (object instanceof View){
                view = (View) object;
                break;
            }
        }
        if (fastClickAspect.isFastClick(view)){
            return;
        }
        showItemDetail(activity, position, proceedingJoinPoint);
    }
    private static final void showItemDetail(SupplierSettlementDocNetActivity activity, int position, JoinPoint joinPoint) {
        // Stale positions outside the list, and null rows, are ignored so the dialog never gets an
        // invalid item.
        if (position < 0 || position >= activity.dataList.size()) {
            return;
        }

        SupplyOrder item = activity.dataList.get(position);

        if (item == null) {
            return;
        }

        DialogUtils.showDialog(activity, SupplierSettlementDocNetDetailDialogFragment.newInstanceShowAnti(item));
    }


    @OnTextChanged(value = R.id.search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        if (searchRunnable != null) {
            // Cancelling the pending run means only the last keystroke in a burst triggers a
            // reload.
            handler.removeCallbacks(searchRunnable);
        }

        searchKeyword = s.toString().trim();

        // While the input has focus, loadMoreEnabled is false, so the delay is 500 ms. For
        // example, typing "a" and then "b" within 500 ms leaves one reload with "ab". Without
        // focus, the reload is posted at once.
        long time = loadMoreEnabled ? 0L : 500L;
        handler.postDelayed(searchRunnable, time);
    }

    @OnFocusChange(value = R.id.search_input)
    public void onEtFocusChanged(boolean focus) {
        // Focus on the search input turns loadMoreEnabled off, and losing focus turns it back on.
        loadMoreEnabled = !focus;
    }

    @OnClick({R.id.testSubmitButton, R.id.confirm_button})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
        // Same guard as item clicks, but here the join point carries the clicked view for
        // isFastClick.
        handleViewClick(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    private static JoinPoint.StaticPart onViewClickedJoinPoint;
    private static final void handleViewClick(SupplierSettlementDocNetActivity activity, View view, JoinPoint joinPoint, FastClickAspect fastClickAspect, ProceedingJoinPoint proceedingJoinPoint){
        View clickedView = null;
        for (Object object : proceedingJoinPoint.getArgs()) {
            if (object instanceof View){
                clickedView = (View) object;
                break;
            }
        }
        if (fastClickAspect.isFastClick(clickedView)){
            return;
        }
        handleViewAction(activity, view, proceedingJoinPoint);
    }
    private static final void handleViewAction(SupplierSettlementDocNetActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.testSubmitButton:
                // 提交
                if (activity.startDate == null || activity.endDate == null) {
                    return;
                }

                activity.reload();
                break;
            case R.id.confirm_button:
                // 单据类型
                DocTypeWithoutRevisePopup.show(activity, activity.binding.confirmButton, v -> {
                    TextView textView = (TextView) v;
                    activity.docType = textView.getHint().toString();
                    activity.binding.confirmButton.setText(textView.getText().toString());
                    activity.reload();
                });
                break;
            default:
                break;
        }
    }
}
