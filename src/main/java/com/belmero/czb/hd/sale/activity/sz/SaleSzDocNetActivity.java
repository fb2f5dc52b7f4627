/*
 * Shows a filtered, searchable list of SaleSzItem records with count and money totals. The filters
 * are status, employee, dates and search text, and requestData hands them to VipSzPresenter;
 * initData creates the presenter before the first reload. Search reloads on the keyboard's search
 * action, or after a debounce while typing, and list flings drop search focus. Row taps open the
 * sale detail screen, and the two filter labels open an employee popup or the type screen, each
 * going first through a FastClickAspect check.
 */
package com.belmero.czb.hd.sale.activity.sz;

import com.belmero.czb.hd.R;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.common.popup.EmployeePopup;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySaleSzDocNetBinding;
import com.belmero.czb.hd.sale.presenter.VipSzPresenter;
import com.belmero.czb.hd.sale.view.DocNetView;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.adapter.sz.SaleSzDocNetAdapter;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.vip.activity.info.VipSzTypeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class SaleSzDocNetActivity extends SimpleListDataActivity<SaleSzItem, SaleSzDocNetAdapter, ActivitySaleSzDocNetBinding> implements DocNetView {

    /**
     * Static descriptions of the two guarded methods, built once in the class initializer and
     * reused for every call, so each tap only creates a per-call join point.
     */
    private static JoinPoint.StaticPart getDetailDataPoint;
    private static JoinPoint.StaticPart onViewClickedPoint;

    /**
     * Employee picked in the popup; null until one is chosen, and sent to loadVipSz as a filter.
     */
    private String employeeId;
    /**
     * Trimmed search text, set by the search action and by the text watcher before the delayed
     * reload.
     */
    private String searchText;

    private VipSzPresenter presenter;

    private String statusFilter = String.valueOf(OrderState.NORMAL.code()); // 默认筛选正常的

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SaleSzDocNetActivity.java", SaleSzDocNetActivity.class);
        getDetailDataPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.sale.activity.sz.SaleSzDocNetActivity", "int", "position",
                "", "void"), 85);
        onViewClickedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sale.activity.sz.SaleSzDocNetActivity", "android.view.View",
                "view", "", "void"), 132);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_sz_doc_net;
    }

    @Override
    protected void initLoadingDialog() {
        // Reuses errorMessage to carry the created timestamp of the last loaded item, or null on
        // an empty list; requestData passes it to loadVipSz next to the refresh and load-more
        // flags.
        if (dataList.isEmpty()){
            errorMessage = null;
        }else {
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SaleSzDocNetAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        presenter.loadVipSz(statusFilter, employeeId, startDate, endDate, errorMessage, searchText, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // With no summary, fixed zero placeholders replace whatever totals were shown before.
        if (summary != null){
            binding.countTv.setText("单数: " + summary.getRecordCount());
            binding.moneyTv.setText("金额: " + DecimalUtils.formatAbs(summary.getTotalMoney(), true));
        }else {
            binding.countTv.setText("单数: 0");
            binding.moneyTv.setText("金额: 0.00"); //默认值
        }
    }


    @Override
    protected void onItemClicked(int position) {
        // The join point carries the boxed position as its only argument, and the detail screen
        // opens only when FastClickAspect does not report a fast click.
        JoinPoint joinPoint = Factory.makeJP(getDetailDataPoint, this, this, Conversions.intObject(position));
        getDetailDataAdvice(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void init() {
        super.init();

        binding.recyclerView.setOnFlingListener(new SaleSzDocNetFlingListener(this));

        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a reload. Returning true consumes it;
            // other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                searchText = binding.searchEt.getText().toString().trim();
                reload();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before reload, since requestData calls loadVipSz on it.
        presenter = new VipSzPresenter(this, this);
        reload();
    }

    @OnFocusChange(R.id.et_search)
    public void onSearchEtFocusChanged(boolean isHasFocus) {
        // Load-more is off while the search field has focus, and the same flag picks the search
        // delay in onSearchEtTextChanged.
        loadMoreEnabled = !isHasFocus;
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable text) {
        // Removing the pending reload debounces typing: entering "ab" in the focused field posts a
        // reload for "a", cancels it on "b", and reloads once with "ab" 500 ms later.
        if (searchRunnable != null){
            handler.removeCallbacks(searchRunnable);
        }
        searchText = text.toString().trim();
        // The delay is zero when the field is unfocused and 500 ms while it has focus.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0L : 500L);
    }

    @OnClick({R.id.tv_doc_type, R.id.tv_sz_type})
    public void onViewClicked(View view) {
        // Same guard as onItemClicked, but here the clicked View itself is the argument the advice
        // inspects.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedPoint, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 参数中的 View 被判定为快速重复点击时不执行
    private static final void getDetailDataAdvice(SaleSzDocNetActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Finds the first View among the join point's arguments, or null when none is a View;
        // isFastClick judges that value.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View view;
        while (true) {
            if (index >= length) {
                view = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
            index++;
        }
        if (!aspect.isFastClick(view)) {
            getDetailDataBody(activity, position, proceedingJoinPoint);
        }
    }

    // 参数中的 View 被判定为快速重复点击时不执行
    private static final void onViewClickedAdvice(SaleSzDocNetActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The arguments hold the clicked view, so the loop stops at index 0.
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
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void getDetailDataBody(SaleSzDocNetActivity activity, int position, JoinPoint joinPoint) {
        // position must be a valid index into dataList, or get throws.
        SaleSzItem item = activity.dataList.get(position);

        // Each key lines up with the value at the same index: the item's sale id, its state, and
        // IS_SHOW_ANTI set to false.
        String[] keys = new String[]{"ID", "STATE", "IS_SHOW_ANTI"};
        Object[] values = new Object[]{item.getSaleId(),item.getState(),false};

        ActivityNavigator.start(activity, SaleDocNetDetailActivity.class, keys, values, false);
    }

    private static final void onViewClickedBody(SaleSzDocNetActivity activity, View view, JoinPoint joinPoint) {
        // Only the two bound ids are handled; any other view falls through with no action.
        switch (view.getId()) {
            case R.id.tv_doc_type:
                EmployeePopup.show(activity, activity.binding.employeeTv, employee -> {
                    activity.employeeId = employee.getId();
                    activity.binding.employeeTv.setText(employee.getEmployeeName());
                    activity.reload();
                });
                break;
            case R.id.tv_sz_type:
                ActivityNavigator.start(activity, VipSzTypeActivity.class, false);
                break;
        }
    }

    /**
     * Reload is bound once as a field, so handler.removeCallbacks finds the same Runnable instance
     * that was posted earlier.
     */
    private Runnable searchRunnable = this::reload;
}
