/*
 * Lists VIP settlement sales documents page by page, with a summary header showing count, amount
 * and discount. In normal mode the user filters by document type, employee, date range and
 * keyword. When the activity is started with an ID extra, those filters are hidden and the dates
 * cleared. requestData sends every filter, plus the month of the last loaded record, to
 * SalePageRequest. Item taps and header clicks pass through FastClickAspect, and rejected
 * documents announced on EventBus are removed from the list and subtracted from the summary.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.DocTypeWithoutRevisePopup;
import com.belmero.czb.hd.common.popup.EmployeePopup;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityVipSettlementDocNetBinding;
import com.belmero.czb.hd.presenter4.SalePageRequest;
import com.belmero.czb.hd.vip.view.DebtView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.vip.activity.other.VipJSSaleDocNetActivity;
import com.belmero.czb.hd.vip.adapter.VipSettlementDocNetAdapter;
import com.belmero.czb.hd.vip.fragment.VipSettlementDocNetDetailDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipSettlementDocNetActivity extends SimpleListDataActivity<Sale, VipSettlementDocNetAdapter, ActivityVipSettlementDocNetBinding> implements DebtView {

    /**
     * Static descriptors of getDetailData and onViewClicked, built once in the static block and
     * used to create the join points that FastClickAspect checks.
     */
    private static JoinPoint.StaticPart detailDataJoinPoint;
    private static JoinPoint.StaticPart viewClickedJoinPoint;

    static {
        initStaticParts();
    }

    // Describes the methods guarded by the fast click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("VipSettlementDocNetActivity.java", VipSettlementDocNetActivity.class);
        detailDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.vip.activity.doc.VipSettlementDocNetActivity", "int",
                "position", "", "void"), 85);
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.vip.activity.doc.VipSettlementDocNetActivity",
                "android.view.View", "view", "", "void"), 93);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_settlement_doc_net;
    }

    private String docId;
    /**
     * Default type code sent to loadSalePage until the type popup picks another.
     */
    private String docType = "1";
    private String employeeId;
    private SalePageRequest presenter;

    @Override
    protected void initLoadingDialog() {
        // errorMessage carries the month of the last loaded record and goes to loadSalePage with
        // the other filters; it is null when the list is empty.
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            Sale doc = dataList.get(dataList.size() - 1);
            errorMessage = DateUtils.toMonthString(DateUtils.toDate(doc.getRecordedTime()));
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new VipSettlementDocNetAdapter(this, dataList));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Sale sale = dataList.get(position);
            // Sales with no payments open nothing. Others are handed to VipJSSaleDocNetActivity
            // under the DATA key.
            if (sale.getPayCount() == 0) return;

            ActivityNavigator.start(
                    this, VipJSSaleDocNetActivity.class,
                    new String[] {"DATA"}, new Object[] {sale}, false);
        });
    }

    @Override
    protected void requestData() {
        presenter.loadSalePage(docType, startDate, endDate, errorMessage,
                docId, employeeId, searchKeyword,
                pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // The date row is shown only when both ends of the range are set, so it stays hidden in ID
        // mode, where initData nulls both dates.
        if (startDate != null && endDate != null) {
            binding.dateRangeView.setVisibility(View.VISIBLE);
        } else {
            binding.dateRangeView.setVisibility(View.GONE);
        }

        binding.recordCountTv.setText("单数: " + summary.getRecordCount());

        binding.payMoneyTv.setText("金额: " + DecimalUtils.formatNumber(summary.getPayMoney()));

        binding.discountMoneyTv.setText("优惠: " + DecimalUtils.formatNumber(summary.getPayDiscountMoney()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        docId = getIntent().getStringExtra("ID");

        // A non-empty ID switches to single-document mode: the pickers are hidden and the dates
        // cleared, which also makes the search button do nothing.
        if (!TextUtils.isEmpty(docId)) {
            binding.titleTv.setText("结算单据");
            binding.filterView.setVisibility(View.GONE);
            binding.gDocType.setVisibility(View.GONE);
            binding.iEmpt.setVisibility(View.GONE);
            binding.viewInputDateStart.setText("");
            binding.viewInputDateEnd.setText("");
            startDate = null;
            endDate = null;
        }

        // Registered here and unregistered in onDestroy; onEventMessage is delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        presenter = new SalePageRequest(this, this);
        reload();
    }

    @Override
    protected void onItemClicked(int position) {
        // The join point carries the position as an Integer, so showDetailDialogAround finds no
        // View among its arguments and passes null to isFastClick.
        JoinPoint joinPoint = Factory.makeJP(detailDataJoinPoint, this, this, Conversions.intObject(position));
        showDetailDialogAround(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the detail dialog only when the aspect does not report a fast click
    private static void showDetailDialogAround(VipSettlementDocNetActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            showDetailDialog(activity, position, proceedingJoinPoint);
        }
    }

    private static void showDetailDialog(VipSettlementDocNetActivity activity, int position, JoinPoint joinPoint) {
        // Out-of-range positions and null entries open no dialog.
        if (position < 0 || position >= activity.dataList.size()) return;

        Sale sale = activity.dataList.get(position);
        if (sale == null) return;

        DialogUtils.showDialog(activity,
                VipSettlementDocNetDetailDialogFragment.newInstance(sale));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnFocusChange(R.id.tie_coupon)
    public void onEtFocusChanged(boolean hasFocus) {
        // loadMoreEnabled doubles as the search debounce switch: it is false while the search
        // field has focus.
        loadMoreEnabled = !hasFocus;
    }

    private String searchKeyword;
    @OnTextChanged(value = R.id.tie_coupon, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // Cancelling and posting again means a burst of keystrokes while focused yields one
        // reload, 500 ms after the last one; unfocused changes reload at once.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }

        searchKeyword = editable.toString().trim();
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0L : 500L);
    }

    @Subscribe(threadMode = ThreadMode. MAIN)
    public void onEventMessage(EventMessage event) {
        if (event.eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC) {
            Sale sale = (Sale) event.object;
            // Only a sale whose id matches an entry still in the list is handled; any other
            // message is ignored.
            if (sale == null) return;

            Sale thisSale = findById(sale.getId());
            if (thisSale == null) return;

            // A missing state counts as 0, which is then compared with the REJECTED code.
            int state = NullableValues.getIntOrDefault(sale.getState(), 0);

            // 驳回状态移除
            if (state == OrderState.REJECTED.code()) {
                // The amounts of the event's sale are subtracted: for example, count 5, amount 300
                // and a received amount of 40 become 4 and 260. The header is redrawn only when a
                // summary exists.
                if (summary != null) {
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    summary.setPayMoney(DecimalUtils.subtract2(summary.getPayMoney(), sale.getReceivedMoney()));
                    summary.setPayDiscountMoney(DecimalUtils.subtract2(summary.getPayDiscountMoney(), sale.getPayDiscountMoney()));
                    resetSummary();
                }

                // The entry found by id is removed, rather than the event's object.
                dataList.remove(thisSale);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tv_search, R.id.i_empt, R.id.g_docType})
    public void onViewClicked(View view) {
        // Here the only argument of the join point is the clicked view, so the aspect judges fast
        // clicks per view.
        JoinPoint joinPoint = Factory.makeJP(viewClickedJoinPoint, this, this, view);
        onViewClickedAround(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Handles the click only when the aspect does not report a fast click
    private static void onViewClickedAround(VipSettlementDocNetActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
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

    private static void onViewClickedBody(VipSettlementDocNetActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.g_docType:
                // The tapped popup item carries the type code in its hint and the label in its
                // text; choosing one stores the code for requestData and reloads.
                DocTypeWithoutRevisePopup.show(activity, activity.binding.gDocType, (v) -> {
                    TextView tv = (TextView) v;
                    activity.docType = tv.getHint().toString();
                    activity.binding.gDocType.setText(tv.getText().toString());
                    activity.reload();
                });
                break;
            case R.id.i_empt:
                EmployeePopup.show(activity, activity.binding.iEmpt, e -> {
                    // Stores the chosen employee's id for requestData, shows the name and reloads.
                    activity.employeeId = e.getId();
                    activity.binding.iEmpt.setText(e.getEmployeeName());
                    activity.reload();
                });
                break;
            case R.id.tv_search:
                // Search needs both dates; without them the click does nothing.
                if (activity.startDate == null || activity.endDate == null) return;
                activity.reload();
                break;
        }
    }

    private Sale findById(String id) {
        // A linear scan that returns the first sale whose id equals the given one, or null when
        // there is no match or the list is empty.
        if (dataList == null || dataList.isEmpty()) return null;

        for (Sale sale : dataList) {
            if (sale.getId().equals(id)) {
                return sale;
            }
        }

        return null;
    }

    /**
     * A single shared instance, so removeCallbacks in onSearchEtTextChanged can cancel the earlier
     * posting.
     */
    private Runnable searchRunnable = this::reload;
}
