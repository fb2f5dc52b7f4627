/*
 * Shows a paged list of Sale records under a summary line, and keeps rows and totals in step with
 * single sales fetched for detail. KdSaleListPresenter loads pages, taking the created timestamp
 * of the last loaded sale as its fourth argument, and results come back through showStats and
 * onDataLoaded. An item click must pass a PH_LR permission check and FastClickAspect; it then asks
 * KdProductPresenter for the sale's products by id. showDocument takes a fetched sale and posts it
 * on EventBus, so onEventMessage can patch the row and totals, then opens a detail activity. Price
 * visibility comes from the tenant config key SHOW_PH_PRICE and is toggled and saved through
 * TenantConfigModel.
 */
package com.belmero.czb.hd.main.fragment;

import com.belmero.czb.hd.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.OnClick;

import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SimpleListDataBaseFragment;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.databinding.FragmentMainSalePhBinding;
import com.belmero.czb.hd.sale.presenter.KdProductPresenter;
import com.belmero.czb.hd.sale.presenter.KdSaleListPresenter;
import com.belmero.czb.hd.sale.view.DataListView;
import com.belmero.czb.hd.mvp.view.DocDetailView;
import com.belmero.czb.hd.sale.activity.docdetail.SalePhActivity;
import com.belmero.czb.hd.sale.activity.docdetail.SalePhDocActivity;
import com.belmero.czb.hd.sale.activity.docdetail.SalePhKdDetailActivity;
import com.belmero.czb.hd.sale.adapter.ph.SalePhKdDocAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.presenter3.TenantConfigModel;
import com.belmero.czb.hd.tenant.view.UploadView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalePhKdDocFragment extends SimpleListDataBaseFragment<Sale, SalePhKdDocAdapter, FragmentMainSalePhBinding> implements DataListView, DocDetailView, UploadView {
    /**
     * Filled once by initJoinPoints. Each click wrapper builds a runtime join point from one of
     * these.
     */
    private static JoinPoint.StaticPart getDetailDataJoinPoint;
    private static JoinPoint.StaticPart onViewClickedJoinPoint;
    /**
     * Set by the item child-click listener; read and then reset in showDocument.
     */
    private int clickedViewId;
    private KdSaleListPresenter saleDocPresenter;
    private KdProductPresenter saleDetailPresenter;
    private TenantConfigModel salePricePresenter;
    /**
     * Drives the adapter's setShowPrice and whether the summary includes money. It is set from
     * config in updatePriceVisibility and flipped by a tv_show_price click.
     */
    private boolean priceVisible;
    /**
     * Kept so onDestroyView removes the same instance initViews added.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener;

    static {
        // Runs once at class load, so both join point parts exist before any click wrapper reads
        // them.
        initJoinPoints();
    }

    public SalePhKdDocFragment() {
        // -1 means no tracked item view was clicked. onSaleDocResult compares this field against
        // view id R.id.tv_detail_more.
        this.clickedViewId = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_sale_ph;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
    }

    /**
     * The Bundle is empty, and initArguments reads nothing from it.
     */
    public static SalePhKdDocFragment newInstance() {
        final Bundle bundle = new Bundle();
        final SalePhKdDocFragment fragment = new SalePhKdDocFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters: updatePriceVisibility sets priceVisible before onSummaryUpdated reads it to
     * decide on the money part.
     */
    private void refreshAll() {
        this.refreshData();
        this.updatePriceVisibility();
        this.onSummaryUpdated();
    }

    /**
     * Only the exact config string "1" sets priceVisible, so a missing key (default "0") or any
     * other value clears it. Each branch sets one of two fixed labels on leftTextView. The adapter
     * may not exist yet; when it does, it gets the flag and redraws every row.
     */
    private void updatePriceVisibility() {
        final String showPrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0");
        if (showPrice.equals("1")) {
            this.priceVisible = true;
            ((FragmentMainSalePhBinding)this.binding).leftTextView.setText("\u663e\u793a");
        }
        else {
            this.priceVisible = false;
            ((FragmentMainSalePhBinding)this.binding).leftTextView.setText("\u9690\u85cf");
        }
        if (this.adapter != null) {
            ((SalePhKdDocAdapter)this.adapter).setShowPrice(this.priceVisible);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first sale whose code matches ignoring case, so "ab1" finds "AB1". It returns
     * null for a null or empty list, or when nothing matches.
     */
    private Sale findSaleByCode(final String saleCode) {
        if (this.dataList != null && !this.dataList.isEmpty()) {
            for (final Sale sale : this.dataList) {
                if (sale.getSaleCode().equalsIgnoreCase(saleCode)) {
                    return sale;
                }
            }
        }
        return null;
    }

    /**
     * On every return to view, leftTextView is shown only with the SWITCH_SHOW_HIDE_PH_PRICE
     * permission, and the list, the price flag and the summary are reloaded.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ((FragmentMainSalePhBinding)this.binding).leftTextView.setVisibility(PermissionUtils.hasPermission(false, new Permission[]{Permission.SWITCH_SHOW_HIDE_PH_PRICE}) ? View.VISIBLE : View.GONE);
        this.refreshAll();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // While the fragment is visible, regaining window focus rechecks the permission, so the
        // label's visibility follows the current permission.
        this.windowFocusListener = hasFocus -> {
            if (this.isVisible()) {
                if (hasFocus) {
                    ((FragmentMainSalePhBinding)this.binding).leftTextView.setVisibility(PermissionUtils.hasPermission(false, new Permission[]{Permission.SWITCH_SHOW_HIDE_PH_PRICE}) ? View.VISIBLE : View.GONE);
                }
            }
        };
        this.rootView.getViewTreeObserver().addOnWindowFocusChangeListener(this.windowFocusListener);
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a view that was never built or a listener that was already
        // removed.
        if (this.rootView != null && this.windowFocusListener != null) {
            this.rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(this.windowFocusListener);
            this.windowFocusListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Stores the created timestamp of the last sale in dataList, as text, in lastError, which
     * fetchData passes to loadKdSaleList. An empty list resets it to null.
     */
    @Override
    protected void afterDataSet() {
        if (this.dataList.isEmpty()) {
            this.lastError = null;
            return;
        }
        this.lastError = this.dataList.get(this.dataList.size() - 1).getCreatedTimestamp().toString();
    }

    @Override
    protected void initData() {
        this.setupAdapter(new SalePhKdDocAdapter(this.activity, this.itemList, this.priceVisible));
        this.adapter.setEmptyViewBackgroundColor(this.getResources().getColor(R.color.colorHighlight));
        // For a click on a child view inside a row, nothing happens without PH_LR. Otherwise the
        // child's id is recorded before onItemClick, so showDocument can choose the activity by
        // it.
        this.adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (!PermissionUtils.hasPermission(new Permission[]{Permission.PH_LR})) {
                return;
            }
            else {
                this.clickedViewId = view.getId();
                this.onItemClick(position);
                return;
            }
        });
    }

    @Override
    protected void fetchData() {
        // The three nulls and lastError are positional arguments. refreshing and loadingMore are
        // inherited state.
        this.saleDocPresenter.loadKdSaleList(null, null, null, this.lastError, this.refreshing, this.loadingMore);
    }

    /**
     * Does nothing until a summary exists. Joins up to four parts: the record count (null counts
     * as 0); the sale count, followed by the unpack count in parentheses only when that is
     * non-zero; the weight as the sum of sale and unpack weight; and the money, only when
     * priceVisible. For example, an unpack count of 2 appends the formatted 2 in parentheses,
     * while 0 or null appends nothing.
     */
    @Override
    protected void onSummaryUpdated() {
        if (this.summary != null) {
            final String recordText = "\u5355\u6570: " + NullableValues.longValueOrZero(this.summary.getRecordCount());
            final String countText = "\u4ef6\u6570: " + DecimalUtils.formatPlain(this.summary.getSaleCount()) + ((NullableValues.getDoubleOrDefault(this.summary.getUnpackSaleCount(), 0.0) == 0.0) ? "" : ("(" + DecimalUtils.formatPlain(this.summary.getUnpackSaleCount()) + ")"));
            ((FragmentMainSalePhBinding)this.binding).bottomRightTextView.setText(TextEllipsisUtils.joinWithSpaces(recordText, countText, "\u91cd\u91cf: " + DecimalUtils.sumText(new Double[]{this.summary.getSaleWeight(), this.summary.getUnpackSaleWeight()}), this.priceVisible ? ("\u91d1\u989d: " + DecimalUtils.formatNumber(this.summary.getSaleMoney())) : ""));
        }
    }

    @Override
    protected void onItemClick(final int position) {
        // Carries this fragment and the boxed position into guardItemClick, which runs
        // requestDetailData only if FastClickAspect allows it.
        final JoinPoint joinPoint = Factory.makeJP(getDetailDataJoinPoint, this, this, Conversions.intObject(position));
        guardItemClick(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in initData(Bundle), so no events arrive after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only while visible, and only on EVENT_HANDLE_DOC carrying a Sale whose code matches a
     * loaded row; anything else returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(final EventMessage message) {
        if (!this.isVisible()) {
            return;
        }
        if (message.eventCode == BusEvent.EVENT_HANDLE_DOC) {
            final Sale newSale = (Sale)message.object;
            if (newSale == null) {
                return;
            }
            final Sale oldSale = this.findSaleByCode(newSale.getSaleCode());
            if (oldSale == null) {
                return;
            }
            // A state other than REJECTED keeps the row (a null state counts as 0). Each total
            // becomes total minus old plus new, a null old value counting as 0: a sale count of 10
            // with an old value of 3 and a new one of 5 becomes 12. The row object is then updated
            // in place.
            if (NullableValues.getIntOrDefault(newSale.getState(), 0) != OrderState.REJECTED.code()) {
                if (this.summary != null) {
                    this.summary.setUnpackSaleCount(DecimalUtils.sum(new Double[]{this.summary.getUnpackSaleCount(), -NullableValues.getDoubleOrDefault(oldSale.getUnpackTotalCount(), 0.0), newSale.getUnpackTotalCount()}));
                    this.summary.setUnpackSaleWeight(DecimalUtils.sum(new Double[]{this.summary.getUnpackSaleWeight(), -NullableValues.getDoubleOrDefault(oldSale.getUnpackTotalWeight(), 0.0), newSale.getUnpackTotalWeight()}));
                    this.summary.setSaleCount(DecimalUtils.sum(new Double[]{this.summary.getSaleCount(), -NullableValues.getDoubleOrDefault(oldSale.getTotalCount(), 0.0), newSale.getTotalCount()}));
                    this.summary.setSaleWeight(DecimalUtils.sum(new Double[]{this.summary.getSaleWeight(), -NullableValues.getDoubleOrDefault(oldSale.getTotalWeight(), 0.0), newSale.getTotalWeight()}));
                    this.summary.setSaleMoney(DecimalUtils.sum(new Double[]{this.summary.getSaleMoney(), -NullableValues.getDoubleOrDefault(oldSale.getSaleMoney(), 0.0), newSale.getSaleMoney()}));
                    this.summary.setRealMoney(DecimalUtils.sum(new Double[]{this.summary.getRealMoney(), -NullableValues.getDoubleOrDefault(oldSale.getRealMoney(), 0.0), newSale.getRealMoney()}));
                }
                oldSale.setProductList(newSale.getProductList());
                oldSale.setSzList(newSale.getSzList());
                oldSale.setBasketItemList(newSale.getBasketItemList());
                ProductCopier.copy(oldSale, newSale);
            }
            else {
                // A REJECTED sale leaves the list: the record count drops by one (8 becomes 7),
                // and each total has the old row's value subtracted.
                if (this.summary != null) {
                    this.summary.setRecordCount(this.summary.getRecordCount() - 1L);
                    this.summary.setUnpackSaleCount(DecimalUtils.subtract2(this.summary.getUnpackSaleCount(), oldSale.getUnpackTotalCount()));
                    this.summary.setUnpackSaleWeight(DecimalUtils.subtract2(this.summary.getUnpackSaleWeight(), oldSale.getUnpackTotalWeight()));
                    this.summary.setSaleCount(DecimalUtils.subtract2(this.summary.getSaleCount(), oldSale.getTotalCount()));
                    this.summary.setSaleWeight(DecimalUtils.subtract2(this.summary.getSaleWeight(), oldSale.getTotalWeight()));
                    this.summary.setSaleMoney(DecimalUtils.subtract2(this.summary.getSaleMoney(), oldSale.getSaleMoney()));
                    this.summary.setRealMoney(DecimalUtils.subtract2(this.summary.getRealMoney(), oldSale.getRealMoney()));
                }
                this.dataList.remove(oldSale);
            }
            // After either branch, the rows are rebuilt from dataList and the summary line is
            // redrawn from the adjusted totals.
            this.saleDocPresenter.displayRows(this.itemList, this.dataList);
            this.onSummaryUpdated();
        }
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // This fragment also receives the EVENT_HANDLE_DOC that it posts itself in showDocument.
        EventBus.getDefault().register(this);
        ((FragmentMainSalePhBinding)this.binding).leftTextView.setVisibility(PermissionUtils.hasPermission(false, new Permission[]{Permission.SWITCH_SHOW_HIDE_PH_PRICE}) ? View.VISIBLE : View.GONE);
        // saleDocPresenter must exist before fetchData runs, and saleDetailPresenter before an
        // item click reaches requestDetailData.
        this.saleDocPresenter = new KdSaleListPresenter(this, this.activity);
        this.saleDetailPresenter = new KdProductPresenter(this, this.activity);
        this.salePricePresenter = new TenantConfigModel(this, this.activity);
    }

    @OnClick({ R.id.tv_ph_doc, R.id.tv_show_price })
    public void onViewClicked(final View view) {
        // Same wrapping as onItemClick, but with the view as the argument, so guardViewClick finds
        // it.
        final JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
        guardViewClick(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    /**
     * Both overloads hand the presenter's rows and sales to base-class helpers; this one also
     * passes the totals.
     */
    @Override
    public void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary) {
        showProductsAndOrdersWithSummary(group, data, summary);
    }

    @Override
    public void showStats(List<MultiTypeItem> group, List<Sale> data) {
        showProductsAndOrders(group, data);
    }

    /**
     * Recomputes lastError from dataList, then redraws every row.
     */
    @Override
    public void onDataLoaded(final List<MultiTypeItem> list) {
        this.afterDataSet();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A null sale shows an alert and reloads the list once the alert is dismissed. Otherwise the
     * sale is first broadcast as EVENT_HANDLE_DOC, so the matching row and totals update, and then
     * a detail activity starts with the sale under "DATA".
     */
    @Override
    public void showDocument(final Sale sale) {
        if (sale == null) {
            this.showAlertOnDismiss("\u8be5\u5355\u636e\u4e0d\u5b58\u5728", dialog -> this.refreshData());
            return;
        }
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, sale));
        // Only a click on view R.id.tv_detail_more opens SalePhActivity. The id is reset to -1, so later
        // results open SalePhKdDetailActivity unless that view is clicked again.
        if (this.clickedViewId == R.id.tv_detail_more) {
            this.clickedViewId = -1;
            // A sticky post keeps the product list on EventBus for subscribers that register
            // later.
            EventBus.getDefault().postSticky(sale.getProductList());
            ActivityNavigator.start(this, SalePhActivity.class, new String[] { "DATA" }, new Object[] { sale }, false);
        }
        else {
            ActivityNavigator.start(this, SalePhKdDetailActivity.class, new String[] { "DATA" }, new Object[] { sale }, false);
        }
    }

    /**
     * key and value are not read. The adapter and summary are reapplied using priceVisible, which
     * dispatchViewClick flips.
     */
    @Override
    public void onSettingChanged(final PermissionKey key, final boolean value) {
        this.adapter.setShowPrice(this.priceVisible);
        this.adapter.notifyDataSetChanged();
        this.onSummaryUpdated();
    }

    /**
     * Builds the static join point parts that describe onItemClick(int) and onViewClicked(View).
     */
    private static void initJoinPoints() {
        final Factory factory = new Factory("SalePhKdDocFragment.java", SalePhKdDocFragment.class);
        getDetailDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.main.fragment.SalePhKdDocFragment", "int", "position", "", "void"), 99);
        onViewClickedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.main.fragment.SalePhKdDocFragment", "android.view.View", "view", "", "void"), 185);
    }

    // Runs the item click only when the first View argument, if any, is not a repeated fast click.
    private static final void guardItemClick(final SalePhKdDocFragment fragment, final int position, final JoinPoint joinPoint, final FastClickAspect fastClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        findView: {
            final Object[] args = proceedingJoinPoint.getArgs();
            for (int length = args.length, i = 0; i < length; ++i) {
                final Object arg = args[i];
                if (arg instanceof View) {
                    view = (View)arg;
                    break findView;
                }
            }
            view = null;
        }
        // For onItemClick the only argument is the boxed position, so no View is found and
        // isFastClick receives null.
        if (!fastClickAspect.isFastClick(view)) {
            requestDetailData(fragment, position, proceedingJoinPoint);
        }
    }

    // Runs the view click only when the first View argument, if any, is not a repeated fast click.
    private static final void guardViewClick(final SalePhKdDocFragment fragment, final View view, final JoinPoint joinPoint, final FastClickAspect fastClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        findView: {
            final Object[] args = proceedingJoinPoint.getArgs();
            for (int length = args.length, i = 0; i < length; ++i) {
                final Object arg = args[i];
                if (arg instanceof View) {
                    clickedView = (View)arg;
                    break findView;
                }
            }
            clickedView = null;
        }
        // For onViewClicked the view argument is found, so isFastClick receives the clicked view.
        if (!fastClickAspect.isFastClick(clickedView)) {
            dispatchViewClick(fragment, view, proceedingJoinPoint);
        }
    }

    /**
     * Positions index itemList. A row whose data is not a DocumentRecord, or whose record has no
     * sale, is ignored; otherwise the sale id goes to KdProductPresenter.
     */
    private static final void requestDetailData(final SalePhKdDocFragment fragment, final int position, final JoinPoint joinPoint) {
        final MultiTypeItem item = fragment.itemList.get(position);
        final Sale sale;
        if (item.getData() instanceof DocumentRecord) {
            sale = ((DocumentRecord)item.getData()).getSale();
        }
        else {
            sale = null;
        }
        if (sale == null) {
            return;
        }
        fragment.saleDetailPresenter.queryKdProducts(sale.getId());
    }

    private static final void dispatchViewClick(final SalePhKdDocFragment fragment, final View view, final JoinPoint joinPoint) {
        // tv_show_price flips priceVisible and the label, then saves "1" or "0" under
        // SHOW_PH_PRICE; the adapter and summary are refreshed in onSettingChanged, not here.
        // tv_ph_doc opens SalePhDocActivity. Other ids do nothing.
        switch (view.getId()) {
            case R.id.tv_show_price: {
                if (fragment.priceVisible) {
                    ((FragmentMainSalePhBinding)fragment.binding).leftTextView.setText("\u9690\u85cf");
                    fragment.priceVisible = false;
                }
                else {
                    ((FragmentMainSalePhBinding)fragment.binding).leftTextView.setText("\u663e\u793a");
                    fragment.priceVisible = true;
                }
                fragment.salePricePresenter.savePhConfig(new String[] { PermissionKey.SHOW_PH_PRICE.name() }, new String[] { fragment.priceVisible ? "1" : "0" }, PermissionKey.SHOW_PH_PRICE);
                break;
            }
            case R.id.tv_ph_doc: {
                ActivityNavigator.start(fragment.activity, SalePhDocActivity.class, false);
                break;
            }
        }
    }
}
