/*
 * Shows a paged, filterable list of sale documents with a running summary line, and keeps both in
 * step with edits made elsewhere. The filters (state, document types, employee, search keyword and
 * dates) live in fields that fetchData hands to SaleDocListPresenter, and results come back
 * through the SaleDocListView methods at the end. Item and filter clicks pass through a
 * FastClickAspect check before their bodies run. EventBus messages either trigger a full refresh
 * or patch the loaded sales and the summary in place, then rebuild the rows and redraw the summary
 * text. initData must run before any refresh so that the presenter exists, and the bus
 * registration made there is released in onDestroy.
 */
package com.belmero.czb.hd.main.fragment;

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
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocStatPopup;
import com.belmero.czb.hd.common.popup.DocTypeNormalPopup;
import com.belmero.czb.hd.common.popup.EmployeePopup;
import com.belmero.czb.hd.core.base.SimpleListDataFragment;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.FragmentMainSaleDocBinding;
import com.belmero.czb.hd.sale.presenter.SaleDocListPresenter;
import com.belmero.czb.hd.sale.view.SaleDocListView;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.adapter.doc.SaleDocNetAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends the shared list base class, which supplies dataList, itemList, adapter, summary,
 * handler, the refreshing, loadingMore and loadMoreEnabled flags, and the date range used here.
 */
public class SaleDocFragment extends SimpleListDataFragment<Sale, SaleDocNetAdapter, FragmentMainSaleDocBinding> implements SaleDocListView {

    /**
     * Join point descriptions built once in the static block; onItemClick and onViewClicked wrap
     * each call in a join point made from them.
     */
    private static JoinPoint.StaticPart onViewClickedPart;
    private static JoinPoint.StaticPart getDetailDataPart;

    /**
     * Selected document state. It is parsed with Integer.parseInt when a detail is opened, so it
     * must hold an integer string. Popup selections replace it with the chosen item's hint.
     */
    private String saleState = "1";
    /**
     * Comma-joined bill type names sent to the presenter; the same five-type default is rebuilt by
     * resetFilters and by the document type popup.
     */
    private String docTypes = BillType.XS.name() + "," + BillType.XT.name() + "," + BillType.SY.name() + "," + BillType.TY.name() + "," + BillType.HYQK.name();
    /**
     * A null employeeId means no employee filter; searchKeyword holds the trimmed text from the
     * search box.
     */
    private String employeeId, searchKeyword;

    private SaleDocListPresenter presenter;

    static {
        initJoinPoints();
    }

    /**
     * The arguments bundle is empty, and initArguments reads nothing from it.
     */
    public static SaleDocFragment newInstance() {
        Bundle args = new Bundle();
        SaleDocFragment fragment = new SaleDocFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 点击方法的切面连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("SaleDocFragment.java", SaleDocFragment.class);
        getDetailDataPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.main.fragment.SaleDocFragment", "int", "position", "",
                "void"), 107);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.main.fragment.SaleDocFragment", "android.view.View", "view",
                "", "void"), 307);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_sale_doc;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {

    }

    @Override
    public void initViews() {
        super.initViews();
        // Fling handling is delegated to SaleDocFlingListener, which is given this fragment.
        binding.recyclerView.setOnFlingListener(new SaleDocFlingListener(this));
        // The keyboard's search key refreshes at once with the trimmed text and consumes the
        // action; any other action returns false so the default handling runs.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = binding.etSearch.getText().toString().trim();
                refreshData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void afterDataSet() {
        // Remembers the last loaded sale so that the next fetchData sends its id (emptyText) and
        // its creation timestamp string (lastError) to the presenter; with no data, both are
        // cleared to null.
        if (dataList.isEmpty()) {
            lastError = null;
            emptyText = null;
            return;
        }
        Sale last = dataList.get(dataList.size() - 1);
        lastError = last.getCreatedTimestamp().toString();
        emptyText = last.getId();
    }

    @Override
    protected void initData() {
        setupAdapter(new SaleDocNetAdapter(activity, itemList));
        adapter.setDividerColor(getResources().getColor(R.color.colorSeparator));
    }

    @Override
    protected void fetchData() {
        // Sends every current filter, the last-item values set by afterDataSet and the refreshing
        // and loadingMore flags in one call.
        presenter.loadSales(emptyText, employeeId, saleState, docTypes, startDate, endDate, lastError, searchKeyword, refreshing, loadingMore);
    }

    @Override
    protected void onSummaryUpdated() {
        // Each optional section is shown only when its totals are nonzero, and null values count
        // as zero. The SY and TY sections need either a nonzero count or a nonzero money value.
        boolean hasSyData = NullableValues.getDoubleOrDefault(summary.getSyCount(), 0d) != 0 || NullableValues.getDoubleOrDefault(summary.getSyMoney(), 0d) != 0;
        boolean hasTyData = NullableValues.getDoubleOrDefault(summary.getTyCount(), 0d) != 0 || NullableValues.getDoubleOrDefault(summary.getTyMoney(), 0d) != 0;
        boolean hasSzData = NullableValues.getDoubleOrDefault(summary.getSzMoney(), 0d) != 0;
        boolean hasExtraData = NullableValues.getDoubleOrDefault(summary.getExtraMoney(), 0d) != 0;
        boolean hasQkData = NullableValues.getDoubleOrDefault(summary.getQkMoney(), 0d) != 0;
        // Empty strings stand for hidden sections. The unpack count is appended in parentheses
        // only when it is nonzero, TY money is shown negated, and the grand total appears only
        // when at least one optional section is shown.
        binding.tvShowStat.setText(TextEllipsisUtils.joinWithSpaces(
                "单数: " + summary.getRecordCount(),
                "件数: " + DecimalUtils.formatNumber(summary.getSaleCount()) +
                        ((NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0d) == 0) ? "" : ("(" + DecimalUtils.formatNumber(summary.getUnpackSaleCount()) + ")")),
                "重量: " + DecimalUtils.sumText(summary.getSaleWeight(), summary.getUnpackSaleWeight()),
                "金额: " + DecimalUtils.formatNumber(summary.getRealMoney()),
                "抹零: " + DecimalUtils.formatNumber(summary.getMlMoney()),
                hasExtraData ? AppHelper.getExtraFee() + ": " + DecimalUtils.formatNumber(summary.getExtraMoney()) : "",
                hasSzData ? "支出: " + DecimalUtils.formatNumber(summary.getSzMoney()) : "",
                hasSyData ? "押筐: " + DecimalUtils.formatNumber(summary.getSyCount()) : "",
                hasSyData ? "金额: " + DecimalUtils.formatNumber(summary.getSyMoney()) : "",
                hasTyData ? "退筐: " + DecimalUtils.formatNumber(summary.getTyCount()) : "",
                hasTyData ? "金额: " + DecimalUtils.formatNumber(-NullableValues.doubleValueOrZero(summary.getTyMoney())) : "",
                hasQkData ? "历史欠款: " + DecimalUtils.formatNumber(summary.getQkMoney()) : "",
                hasExtraData || hasSyData || hasTyData || hasSzData || hasQkData ? "总金额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()) : ""
        ));

        // Tapping the ellipsis on the stats text goes to onViewClicked, whose tv_show_stat branch
        // opens DocStatPopup. That id is not in the @OnClick list, so this listener is its only
        // route.
        TextEllipsisUtils.setEllipsisClickListener(this::onViewClicked, binding.tvShowStat);
    }

    @Override
    protected void onItemClick(int position) {
        // The position is boxed into the join point's arguments, and the advice below decides
        // whether getDetailDataBody runs.
        JoinPoint joinPoint = Factory.makeJP(getDetailDataPart, this, this, Conversions.intObject(position));
        getDetailDataAdvice(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 连点过滤：参数中的 View 被判定为快速点击时跳过
    private static final void getDetailDataAdvice(SaleDocFragment fragment, int position, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the first View among the join point arguments. For item clicks the only argument
        // is the boxed position, so view stays null when it is passed to isFastClick.
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            getDetailDataBody(fragment, position, proceedingJoinPoint);
        }
    }

    private static final void getDetailDataBody(SaleDocFragment fragment, int position, JoinPoint joinPoint) {
        // Rows whose data is not a DocumentRecord holding a Sale are ignored.
        MultiTypeItem item = fragment.itemList.get(position);
        DocumentRecord record = item.getData() instanceof DocumentRecord ? (DocumentRecord) item.getData() : null;
        Sale sale = record == null ? null : record.getSale();
        if (sale == null) return;
        // The document type picks the detail screen. XS, XT and their FJ variants open
        // SaleDocNetDetailActivity, SY and TY types open BasketDocDetailDialogFragment, and HYQK
        // types pass the whole Sale to a dialog. Any other type does nothing. Each route passes
        // saleState as an int, so a non-numeric state throws NumberFormatException.
        BillType billType = BillType.of(sale.getDocumentType());
        switch (billType) {
            case XS:
            case XT:
            case XSFJ:
            case XTFJ:
                ActivityNavigator.start(fragment, SaleDocNetDetailActivity.class, new String[]{"ID", "STATE"}, new Object[]{sale.getId(), Integer.parseInt(fragment.saleState)}, false);
                break;
            case SY:
            case TY:
            case SYFJ:
            case TYFJ:
                DialogUtils.showChildDialog(fragment,
                        BasketDocDetailDialogFragment.newInstance(sale.getId(), Integer.parseInt(fragment.saleState)));
                break;
            case HYQK:
            case HYQKFJ:
                DialogUtils.showChildDialog(fragment,
                        VipHistoryDebtDocNetDetailDialogFragment.newInstance(sale, Integer.parseInt(fragment.saleState)));
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter must exist before refreshData reaches fetchData, which calls
        // presenter.loadSales.
        EventBus.getDefault().register(this);
        presenter = new SaleDocListPresenter(this, activity);
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData, so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restores every filter to its default. It does not call refreshData itself; clearing etSearch
     * goes through onSearchEtTextChanged, which posts the refresh.
     */
    private void resetFilters() {
        setDateViews(binding.tvStartDate, binding.tvEndDate);
        saleState = "1";
        docTypes = BillType.XS.name() + "," + BillType.XT.name() + "," + BillType.SY.name() + "," + BillType.TY.name() + "," + BillType.HYQK.name();
        binding.tvDocType.setText("有效单据");
        employeeId = null;
        binding.tvEmployee.setText("全部职员");
        binding.etSearch.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Other BusEvent values are ignored; this one reloads from scratch with the current
        // filters.
        if (event == BusEvent.EVENT_REFRESH_SALE_DOC) {
            refreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again its filters return to their defaults, while hiding
        // it keeps them.
        if (!hidden) resetFilters();
    }

    @OnFocusChange(R.id.et_search)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the search box has focus. The same flag also sets the search
        // delay in onSearchEtTextChanged.
        loadMoreEnabled = !hasFocus;
    }

    /**
     * Kept in a field so that each new keystroke can cancel the pending refresh through the same
     * reference.
     */
    private Runnable searchRunnable = this::refreshData;

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // With focus (loadMoreEnabled false), the refresh waits 500 ms and each new change
        // restarts the wait, so typing a, b and c quickly gives one refresh 500 ms after c.
        // Without focus, as when resetFilters clears the text, the refresh is posted with no
        // delay.
        if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
        searchKeyword = editable.toString().trim();
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    @OnClick({R.id.tv_doc_type, R.id.tv_employee})
    public void onViewClicked(View v) {
        // Same wrapping as onItemClick, but here the View itself is the argument that the advice
        // finds.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this, v);
        onViewClickedAdvice(this, v, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 连点过滤：参数中的 View 被判定为快速点击时跳过
    private static final void onViewClickedAdvice(SaleDocFragment fragment, View v, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            onViewClickedBody(fragment, v, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SaleDocFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tv_doc_type:
                // The chosen item's hint becomes saleState. The return item (the popup's
                // doc_type_tv1) narrows the query to XT
                // and TY; any other choice restores the full default type list.
                DocTypeNormalPopup.show(fragment.activity, fragment.binding.tvDocType, v1 -> {
                    TextView tv = (TextView) v1;
                    fragment.saleState = tv.getHint().toString();
                    if (v1.getId() == R.id.doc_type_tv1) {
                        fragment.docTypes = BillType.XT.name() + "," + BillType.TY.name();
                    } else {
                        fragment.docTypes = BillType.XS.name() + "," + BillType.XT.name() + "," + BillType.SY.name() + "," + BillType.TY.name() + "," + BillType.HYQK.name();
                    }
                    fragment.binding.tvDocType.setText(tv.getText().toString());
                    fragment.refreshData();
                });
                break;
            case R.id.tv_employee:
                // The chosen employee's id becomes the filter and its name becomes the label, then
                // the list reloads.
                EmployeePopup.show(fragment.activity, fragment.binding.tvEmployee, bean -> {
                    fragment.employeeId = bean.getId();
                    fragment.binding.tvEmployee.setText(bean.getEmployeeName());
                    fragment.refreshData();
                });
                break;
            case R.id.tv_show_stat:
                // Opens the stats popup on the tapped stats view with the current summary.
                DocStatPopup.show(fragment.activity, fragment.summary, v);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        // A sale edited elsewhere. If it is still valid, each summary total moves by the new value
        // minus the old, and the listed Sale is updated in place. If it is rejected, its values
        // leave the totals, the record count drops by one and it is removed from dataList.
        // Example: saleCount 10, old totalCount 3 and new 5 give 12.
        if (event.eventCode == BusEvent.EVENT_HANDLE_DOC) {
            Sale handledSale = (Sale) event.object;
            if (handledSale == null) return;
            // Matches by sale code, so the event object need not be the same instance as the
            // listed sale.
            final Sale oldSale = findSaleByCode(handledSale.getSaleCode());
            if (oldSale == null) return;
            if (NullableValues.getIntOrDefault(handledSale.getState(), 0) != OrderState.REJECTED.code()) {
                // 统计
                if (summary != null) {
                    // Null old values count as zero, while the new values are passed straight to
                    // DecimalUtils.sum.
                    summary.setUnpackSaleCount(DecimalUtils.sum(summary.getUnpackSaleCount(), -NullableValues.getDoubleOrDefault(oldSale.getUnpackTotalCount(), 0d), handledSale.getUnpackTotalCount()));
                    summary.setUnpackSaleWeight(DecimalUtils.sum(summary.getUnpackSaleWeight(), -NullableValues.getDoubleOrDefault(oldSale.getUnpackTotalWeight(), 0d), handledSale.getUnpackTotalWeight()));
                    summary.setSaleCount(DecimalUtils.sum(summary.getSaleCount(), -NullableValues.getDoubleOrDefault(oldSale.getTotalCount(), 0d), handledSale.getTotalCount()));
                    summary.setSaleWeight(DecimalUtils.sum(summary.getSaleWeight(), -NullableValues.getDoubleOrDefault(oldSale.getTotalWeight(), 0d), handledSale.getTotalWeight()));
                    summary.setSaleMoney(DecimalUtils.sum(summary.getSaleMoney(), -NullableValues.getDoubleOrDefault(oldSale.getSaleMoney(), 0d), handledSale.getSaleMoney()));
                    summary.setRealMoney(DecimalUtils.sum(summary.getRealMoney(), -NullableValues.getDoubleOrDefault(oldSale.getRealMoney(), 0d), handledSale.getRealMoney()));
                    summary.setSzMoney(DecimalUtils.sum(summary.getSzMoney(), -NullableValues.getDoubleOrDefault(oldSale.getSzTotalMoney(), 0d), handledSale.getSzTotalMoney()));
                    summary.setExtraMoney(DecimalUtils.sum(summary.getExtraMoney(), -NullableValues.getDoubleOrDefault(oldSale.getExtraTotalMoney(), 0d), handledSale.getExtraTotalMoney()));
                    summary.setMlMoney(DecimalUtils.sum(summary.getMlMoney(), -NullableValues.getDoubleOrDefault(oldSale.getMlMoney(), 0d), handledSale.getMlMoney()));
                    // For XS documents, product basket values feed the SY totals and back basket
                    // values feed the TY totals; other types put their product basket values into
                    // TY. TY totals move the opposite way, gaining the old value and losing the
                    // new one, so tyCount -4 with old 2 and new 3 becomes -5.
                    if (BillType.of(oldSale.getDocumentType()) == BillType.XS) {
                        summary.setSyCount(DecimalUtils.sum(summary.getSyCount(), -NullableValues.getDoubleOrDefault(oldSale.getProductBasketCount(), 0d), handledSale.getProductBasketCount()));
                        summary.setSyMoney(DecimalUtils.sum(summary.getSyMoney(), -NullableValues.getDoubleOrDefault(oldSale.getProductBasketMoney(), 0d), handledSale.getProductBasketMoney()));
                        summary.setTyCount(DecimalUtils.sum(summary.getTyCount(), oldSale.getBackBasketCount(), -NullableValues.getDoubleOrDefault(handledSale.getBackBasketCount(), 0d)));
                        summary.setTyMoney(DecimalUtils.sum(summary.getTyMoney(), oldSale.getBackBasketMoney(), -NullableValues.getDoubleOrDefault(handledSale.getBackBasketMoney(), 0d)));
                    } else {
                        summary.setTyCount(DecimalUtils.sum(summary.getTyCount(), oldSale.getProductBasketCount(), -NullableValues.getDoubleOrDefault(handledSale.getProductBasketCount(), 0d)));
                        summary.setTyMoney(DecimalUtils.sum(summary.getTyMoney(), oldSale.getProductBasketMoney(), -NullableValues.getDoubleOrDefault(handledSale.getProductBasketMoney(), 0d)));
                    }
                }
                // The listed Sale object is updated rather than replaced, so dataList keeps the
                // same instance; its lists are set from the event before ProductCopier.copy runs
                // on the pair.
                oldSale.setProductList(handledSale.getProductList());
                oldSale.setSzList(handledSale.getSzList());
                oldSale.setBasketItemList(handledSale.getBasketItemList());
                ProductCopier.copy(oldSale, handledSale);
            } else {
                // 统计
                if (summary != null) {
                    // Rejection takes the sale's share out: the record count drops by one and its
                    // values are subtracted, while the TY side has the old basket values added,
                    // matching the sign used in the valid branch.
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    summary.setUnpackSaleCount(DecimalUtils.subtract2(summary.getUnpackSaleCount(), oldSale.getUnpackTotalCount()));
                    summary.setUnpackSaleWeight(DecimalUtils.subtract2(summary.getUnpackSaleWeight(), oldSale.getUnpackTotalWeight()));
                    summary.setSaleCount(DecimalUtils.subtract2(summary.getSaleCount(), oldSale.getTotalCount()));
                    summary.setSaleWeight(DecimalUtils.subtract2(summary.getSaleWeight(), oldSale.getTotalWeight()));
                    summary.setSaleMoney(DecimalUtils.subtract2(summary.getSaleMoney(), oldSale.getSaleMoney()));
                    summary.setRealMoney(DecimalUtils.subtract2(summary.getRealMoney(), oldSale.getRealMoney()));
                    summary.setSzMoney(DecimalUtils.subtract2(summary.getSzMoney(), oldSale.getSzTotalMoney()));
                    summary.setExtraMoney(DecimalUtils.subtract2(summary.getExtraMoney(), oldSale.getExtraTotalMoney()));
                    summary.setMlMoney(DecimalUtils.subtract2(summary.getMlMoney(), oldSale.getMlMoney()));
                    if (BillType.of(oldSale.getDocumentType()) == BillType.XS) {
                        summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), oldSale.getProductBasketCount()));
                        summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), oldSale.getProductBasketMoney()));
                        summary.setTyCount(DecimalUtils.sum(summary.getTyCount(), oldSale.getBackBasketCount()));
                        summary.setTyMoney(DecimalUtils.sum(summary.getTyMoney(), oldSale.getBackBasketMoney()));
                    } else {
                        summary.setTyCount(DecimalUtils.sum(summary.getTyCount(), oldSale.getProductBasketCount()));
                        summary.setTyMoney(DecimalUtils.sum(summary.getTyMoney(), oldSale.getProductBasketMoney()));
                    }
                }
                // Removed from dataList only; the rows are rebuilt from it after the branches.
                dataList.remove(oldSale);
            }
        } else if (event.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            final Sale handledSale = (Sale) event.object;
            if (handledSale == null) return;
            final Sale oldSale = findSaleByCode(handledSale.getSaleCode());
            if (oldSale == null) return;
            if (NullableValues.getIntOrDefault(handledSale.getState(), 0) != OrderState.REJECTED.code()) {
                // 统计
                if (summary != null) {
                    // Basket documents change only the SY or TY totals that match their own type,
                    // both moving by new minus old totalCount and totalMoney; other types leave
                    // the summary as it is.
                    BillType billType = BillType.of(oldSale.getDocumentType());
                    if (billType == BillType.SY) {
                        // The old and new shares are both read from totalMoney.
                        summary.setSyCount(DecimalUtils.sum(summary.getSyCount(), -NullableValues.doubleValueOrZero(oldSale.getTotalCount()), NullableValues.doubleValueOrZero(handledSale.getTotalCount())));
                        summary.setSyMoney(DecimalUtils.sum(summary.getSyMoney(), -NullableValues.doubleValueOrZero(oldSale.getTotalMoney()), NullableValues.doubleValueOrZero(handledSale.getTotalMoney())));
                    } else if (billType == BillType.TY) {
                        summary.setTyCount(DecimalUtils.sum(summary.getTyCount(), -NullableValues.doubleValueOrZero(oldSale.getTotalCount()), NullableValues.doubleValueOrZero(handledSale.getTotalCount())));
                        summary.setTyMoney(DecimalUtils.sum(summary.getTyMoney(), -NullableValues.doubleValueOrZero(oldSale.getTotalMoney()), NullableValues.doubleValueOrZero(handledSale.getTotalMoney())));
                    }
                }
                oldSale.setBasketItemList(handledSale.getBasketItemList());
                ProductCopier.copy(oldSale, handledSale);
            } else {
                // 统计
                if (summary != null) {
                    // A rejected basket document leaves the record count, and its totalCount and
                    // totalMoney are subtracted from the matching SY or TY totals.
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    BillType billType = BillType.of(oldSale.getDocumentType());
                    if (billType == BillType.SY) {
                        summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), NullableValues.doubleValueOrZero(oldSale.getTotalCount())));
                        summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), NullableValues.doubleValueOrZero(oldSale.getTotalMoney())));
                    } else if (billType == BillType.TY) {
                        summary.setTyCount(DecimalUtils.subtract2(summary.getTyCount(), NullableValues.doubleValueOrZero(oldSale.getTotalCount())));
                        summary.setTyMoney(DecimalUtils.subtract2(summary.getTyMoney(), NullableValues.doubleValueOrZero(oldSale.getTotalMoney())));
                    }
                }
                dataList.remove(oldSale);
            }
        } else if (event.eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC) {
            final Sale handledSale = (Sale) event.object;
            if (handledSale == null) return;
            final Sale oldSale = findSaleByCode(handledSale.getSaleCode());
            if (oldSale == null) return;
            // Only rejection of a debt payment changes data: the record count drops and its
            // realMoney leaves qkMoney. A non-rejected payment changes nothing but still reaches
            // the rebuild below.
            if (NullableValues.getIntOrDefault(handledSale.getState(), 0) == OrderState.REJECTED.code()) {
                // 统计
                if (summary != null) {
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    summary.setQkMoney(DecimalUtils.subtract2(summary.getQkMoney(), oldSale.getRealMoney()));
                }
                dataList.remove(oldSale);
            }
        }
        // Runs after any of the three handled events that did not return early; an early return,
        // such as for an unknown sale code, skips the rebuild.
        if (event.eventCode == BusEvent.EVENT_HANDLE_DOC ||
                event.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC ||
                event.eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC) {
            presenter.buildRows(itemList, dataList);
            if (summary != null) {
                // The grand total is realMoney + syMoney - tyMoney + szMoney + extraMoney +
                // qkMoney, with a null tyMoney taken as zero; for example 100, 10, 5, 0, 0 and 0
                // give 105. onSummaryUpdated then redraws the text.
                summary.setTotalRealMoney(DecimalUtils.sum(summary.getRealMoney(),
                        summary.getSyMoney(),
                        -NullableValues.getDoubleOrDefault(summary.getTyMoney(), 0d),
                        summary.getSzMoney(),
                        summary.getExtraMoney(),
                        summary.getQkMoney()));
                onSummaryUpdated();
            }
        }
    }

    private Sale findSaleByCode(String code) {
        // Returns the first sale whose code equals the given one ignoring case, or null if there
        // is none or the list is null or empty.
        if (dataList == null || dataList.isEmpty()) return null;
        for (Sale sale : dataList) {
            if (sale.getSaleCode().equalsIgnoreCase(code)) return sale;
        }
        return null;
    }

    @Override
    public void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary) {
        // Both overloads hand the presenter's rows and sales to the base class, and this one also
        // passes the summary.
        showProductsAndOrdersWithSummary(group, data, summary);
    }

    @Override
    public void showStats(List<MultiTypeItem> group, List<Sale> data) {
        showProductsAndOrders(group, data);
    }

    @Override
    public void onDataLoaded(List<MultiTypeItem> rows) {
        // afterDataSet runs first so that the last-item values sent by the next fetchData match
        // the newly loaded data; the adapter is then told to redraw everything.
        afterDataSet();
        adapter.notifyDataSetChanged();
    }
}
