/*
 * Lists SZ documents of one BillType from the network, with paging, a debounced text search,
 * type/status and employee filters, and a count-and-amount summary. initData reads the
 * DOCUMENT_TYPE and IS_FROM_MENU extras, registers on EventBus, builds the presenter and starts
 * the first load. requestData then sends the current filter fields to
 * SzItemListPresenter.queryOrders, so typeCode, statusCode, employeeId and searchText are state
 * that every load shares. Item taps and filter-button clicks are wrapped in join points and
 * checked by FastClickAspect before the detail dialog or a filter popup opens. A rejected document
 * posted on the bus is dropped from the list and its amount is taken off the summary.
 */
package com.belmero.czb.hd.sz.activity.doc;

import android.os.Bundle;
import android.text.Editable;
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
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.EmployeePopup;
import com.belmero.czb.hd.common.popup.SzTypePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySzDocNetBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.sz.adapter.SzDocNetAdapter;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.sz.fragment.SzDocNetDetailDialogFragment;
import com.belmero.czb.hd.szorder.presenter.SzItemListPresenter;
import com.belmero.czb.hd.sz.view.SzItemListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SzDocNetActivity extends SimpleListDataActivity<SzDocument, SzDocNetAdapter, ActivitySzDocNetBinding>
        implements SzItemListView {
    private static JoinPoint.StaticPart detailJoinPointPart = null;
    private static JoinPoint.StaticPart clickJoinPointPart = null;
    private String employeeId;
    private BillType documentType;
    private SzItemListPresenter presenter;
    /**
     * Filter codes sent as the first two arguments of queryOrders. The type popup overwrites both
     * on each pick, replacing the initial NORMAL status code.
     */
    private String statusCode = String.valueOf(OrderState.NORMAL.code());
    private String typeCode = "0";
    private String searchText;
    /**
     * Shared with the text watcher, which cancels and reposts it. Running it restarts from page 1
     * with whatever searchText holds at that moment.
     */
    private Runnable searchRunnable =()->{
        pageIndex = 1;
        reload();
    };

    static {
        initJoinPoints();
    }

    /**
     * Built once in the static block; every join point made in onItemClicked and onFilterClicked
     * reuses these parts.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SzDocNetActivity.java", SzDocNetActivity.class);
        detailJoinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.sz.activity.doc.SzDocNetActivity", "int", "position", "",
                "void"), 112);
        clickJoinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onFilterClicked", "com.belmero.czb.hd.sz.activity.doc.SzDocNetActivity", "android.view.View",
                "view", "", "void"), 171);
    }

    /**
     * Linear search by id that returns null when nothing matches. Each listed item must have a
     * non-null id, because equals is called on the item's id.
     */
    private SzDocument findItemById(String id) {
        for (SzDocument item : dataList) {
            if (item.getId().equals(id)) {
                return item;
            }
        }

        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sz_doc_net;
    }

    /**
     * Stores the created timestamp of the last loaded item as text, or null when the list is
     * empty. requestData passes this value to queryOrders right after endDate.
     */
    @Override
    protected void initLoadingDialog() {
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SzDocNetAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // Argument order is type code, status code, employee id, BillType name, date range, the
        // errorMessage value, a null slot, search text, then the refresh and load-more flags.
        // documentType must already have been set by initData.
        presenter.queryOrders(
                typeCode,
                statusCode, employeeId,
                documentType.name(), startDate, endDate, errorMessage, null, searchText,
                pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.quantityText.setText("单数: " + summary.getRecordCount());
        binding.priceText.setText("金额: " + DecimalUtils.formatAbs(summary.getTotalMoney(), true));
    }

    @Override
    protected void onItemClicked(int position) {
        // The only argument recorded in the join point is the boxed position, so the View search
        // in showDetailDialogAround finds none and isFastClick receives null.
        JoinPoint joinPoint = Factory.makeJP(detailJoinPointPart, this, this, Conversions.intObject(position));
        showDetailDialogAround(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void init() {
        super.init();
        // Pressing the keyboard's search key reloads at once from page 1 with the trimmed input,
        // without waiting out the 500 ms delay of the text watcher. Returning true consumes the
        // action, and other actions fall through.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if( actionId == EditorInfo.IME_ACTION_SEARCH ) {
                pageIndex = 1;
                searchText = binding.searchInput.getText().toString().trim();
                reload();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the destroyed activity stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the list and adapter can be changed directly. Events with
     * another code, a missing document or id, or an id that is not in the loaded list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        if( event.eventCode == BusEvent.EVENT_HANDLE_SZ_DOC ) {
            SzDocument doc = (SzDocument) event.object;
            if( doc == null || doc.getId() == null ) {
                return;
            }
            SzDocument item = findItemById(doc.getId());
            if( item == null ) {
                return;
            }
            // A null state counts as 0, so a document is removed only when its state equals
            // REJECTED's code.
            if( NullableValues.getIntOrDefault(doc.getState(), 0) == OrderState.REJECTED.code() ) {
                if( summary != null ) {
                    summary.setRecordCount(summary.getRecordCount() - 1L);
                    // Both amounts are taken as absolute values before subtract2, so a total of
                    // -150 and a payment of -50 are passed as 150 and 50.
                    summary.setTotalMoney(DecimalUtils.subtract2(Math.abs(summary.getTotalMoney().doubleValue()), Math.abs(item.getPayMoney().doubleValue())));
                    resetSummary();
                }
                dataList.remove(item);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnFocusChange(R.id.searchInput)
    public void onSearchEtFocusChanged(boolean focus) {
        // Loading more pages is switched off while the search box has focus and comes back when
        // focus leaves.
        loadMoreEnabled = !focus;
    }

    @OnTextChanged(value = R.id.searchInput, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Each edit cancels the pending search and schedules a new one 500 ms later. Typing three
        // characters 200 ms apart therefore gives one reload, 500 ms after the last character.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        searchText = s.toString().trim();
        handler.postDelayed(searchRunnable, 500);
    }

    @OnClick({R.id.confirmButton, R.id.cancelButton})
    public void onFilterClicked(View view) {
        // The clicked view is stored as the join point's argument, so onFilterClickedAround finds
        // it and isFastClick judges this view.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPointPart, this, this, view);
        onFilterClickedAround(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 在参数中查找被点击的 View，快速重复点击时不执行
    private static final void showDetailDialogAround(SzDocNetActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        if (!aspect.isFastClick(clickedView)) {
            showDetailDialog(activity, position, proceedingJoinPoint);
        }
    }

    // 在参数中查找被点击的 View，快速重复点击时不执行
    private static final void onFilterClickedAround(SzDocNetActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        if (!aspect.isFastClick(clickedView)) {
            onFilterClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // BillType.of maps the DOCUMENT_TYPE extra, and the result is read below and by every
        // requestData call.
        documentType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));

        // When opened from the menu, which is the default if the extra is absent, the search box
        // is hidden and the filter buttons are shown. Otherwise the filter buttons are hidden and
        // the search box stays.
        if( getIntent().getBooleanExtra("IS_FROM_MENU", true) ) {
            binding.summaryText.setText(documentType.getShoreDesc() + "明细");
            binding.searchInput.setVisibility(View.GONE);
        } else {
            binding.summaryText.setText(documentType.getShoreDesc() + "单据");
            binding.confirmButton.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.GONE);
        }
        binding.confirmButton.setText("有效单据");
        binding.header.titleText.setText(documentType.getShoreDesc() + "名称");
        binding.searchInput.setHint("输入" + documentType.getShoreDesc() + "名称/编号/拼音");

        // 注册事件监听
        EventBus.getDefault().register(this);

        // requestData calls queryOrders on this presenter, so it must be set before any data
        // request.
        presenter = new SzItemListPresenter(this, this);
        reload();
    }

    /**
     * 查看明细
     */
    private static final void showDetailDialog(SzDocNetActivity activity, int position, JoinPoint joinPoint) {
        // Positions outside dataList and null entries end the method without a dialog. For
        // example, position 5 on a 5-item list returns here.
        if (position < 0 || position >= activity.dataList.size()) {
            return;
        }

        SzDocument doc = activity.dataList.get(position);
        if (doc == null) {
            return;
        }

        DialogUtils.showDialog(activity, SzDocNetDetailDialogFragment.newInstanceWithAnti(doc));
    }

    private static final void onFilterClickedBody(SzDocNetActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.confirmButton:
                // The type popup is anchored to confirmButton. Its callback receives the tapped
                // option view, whose text becomes the button label before the list reloads.
                SzTypePopup.show(activity, activity.binding.confirmButton, v -> {
                    TextView tv = (TextView) v;
                    // Every pick resets to type "0" and status "1"; the second option (doc_type_tv1)
                    // sets status "0", the third (doc_type_tv2) sets type "1".
                    activity.typeCode = "0";
                    activity.statusCode = "1";
                    if (v.getId() == R.id.doc_type_tv1) {
                        activity.statusCode = "0";
                    } else if (v.getId() == R.id.doc_type_tv2) {
                        activity.typeCode = "1";
                    }
                    activity.binding.confirmButton.setText(tv.getText().toString());
                    activity.reload();
                });
                break;
            case R.id.cancelButton:
                // Picking an employee stores its id for queryOrders, shows the name on
                // cancelButton and calls requestData directly.
                EmployeePopup.show(activity, activity.binding.cancelButton, employee -> {
                    activity.employeeId = employee.getId();
                    activity.binding.cancelButton.setText(employee.getEmployeeName());
                    activity.requestData();
                });
                break;
            default:
                break;
        }
    }
}
