/*
 * Shows the supplier list in a drag-to-reorder mode. Pages are loaded through
 * SupplierListPresenter, and each request passes lastPx, the px of the last supplier received.
 * SupplierItemDragListener reports drops to the movePresenter field. The btnAddShop click passes a
 * FastClickAspect check before the supplier page is opened for a result, and the back key opens
 * that same page. initData creates both presenters before the first reload.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter;
import com.belmero.czb.hd.core.base.ByItemDragAndSwipeCallback;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivitySupplierDragBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.mvp.presenter.SupplierMovePresenter;
import com.belmero.czb.hd.mvp.presenter.SupplierListPresenter;
import com.belmero.czb.hd.mvp.view.ProgressView;
import com.belmero.czb.hd.mvp.view.SupplierListView;
import com.belmero.czb.hd.supplier.adapter.SupplierDragAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * 供应商拖动排序页
 */
public class SupplierDragActivity extends SimpleListDataBaseActivity<Supplier, SupplierDragAdapter, ActivitySupplierDragBinding>
        implements SupplierListView, ProgressView {

    /**
     * Static description of onClicked. It is built once in the static initializer, and onClicked
     * wraps it in a fresh join point on every click.
     */
    private static JoinPoint.StaticPart onClickedStaticPart;

    private SupplierListPresenter presenter;
    SupplierMovePresenter movePresenter;

    /**
     * px of the last supplier received, sent with each load. It is null before any data arrives,
     * and after a full load comes back empty.
     */
    private Integer lastPx = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory builds the method-execution description of onClicked that the join points
        // created in onClicked refer to.
        Factory factory = new Factory("SupplierDragActivity.java", SupplierDragActivity.class);
        onClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClicked", "com.belmero.czb.hd.supplier.activity.info.SupplierDragActivity",
                        "", "", "", "void"), 106);
    }

    private void startSupplierPage() {
        // Shared by the btnAddShop click and the back key, so both leave this screen through the
        // same navigation call.
        ActivityNavigator.navigateResult(this, 113);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_drag;
    }

    @Override
    protected void setupViews() {

        // The adapter gets dataList itself. SupplierItemDragListener later reads suppliers from
        // activity.dataList by adapter position.
        bindAdapter(new SupplierDragAdapter(this, dataList));

        // The cast requires the adapter to be a ByBaseItemDraggableAdapter; any other adapter
        // throws ClassCastException here.
        ByItemDragAndSwipeCallback callback = new ByItemDragAndSwipeCallback((ByBaseItemDraggableAdapter) adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);

        // Drag is bound to the item_dragging view id through the same helper that was just
        // attached to the RecyclerView.
        adapter.enableDragItem(helper, R.id.item_dragging, false);
        adapter.setOnItemDragListener(new SupplierItemDragListener(this));
    }

    @Override
    public void onSupplierMoved() {

    }

    @Override
    protected void requestData() {
        // On the first load lastPx is null. Later calls pass the px saved by updateLastPx.
        presenter.loadSuppliers(lastPx, pendingRefresh, loadingMore);
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void resetSummary() {
        // Before any summary has arrived, the footer shows 0 instead of dereferencing null.
        if (summary != null) {
            binding.footerText.setText("供商: " + summary.getRecordCount());
        } else {
            binding.footerText.setText("供商: 0");
        }
    }

    @Override
    protected void init() {
        super.init();

        RecyclerViewUtils.setup(binding.recyclerView);
    }

    @OnClick(R.id.btnAddShop)
    public void onClicked() {
        // Instead of running the body directly, the call is wrapped in a join point and sent
        // through the fast-click check.
        JoinPoint joinPoint = Factory.makeJP(onClickedStaticPart, this, this);
        onClickedAround(this, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect does not report a fast repeated click
    private static final void onClickedAround(SupplierDragActivity activity, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // onClicked has no parameters, so getArgs is empty and isFastClick always receives a null
        // view here.
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            onClickedBody(activity, proceedingJoinPoint);
        }
    }

    private static final void onClickedBody(SupplierDragActivity activity, JoinPoint joinPoint) {
        // Body of the click, reached only when the aspect reports no fast repeat.
        activity.startSupplierPage();
    }

    @Override
    public void onBackPressedSupport() {
        // The superclass back handling is not called. Pressing back opens the supplier page, just
        // as the add button does.
        startSupplierPage();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both presenters are created before reload, so the requests and drag moves that follow
        // can use them.
        presenter = new SupplierListPresenter(this, this);
        movePresenter = new SupplierMovePresenter(this, this);

        reload();
    }

    @Override
    protected void onItemClicked(int position) {
    }

    @Override
    public void showOrdersWithResult(List<Supplier> orders, SummaryData summary) {
        super.showOrdersWithResult(orders, summary);

        // A full result calls updateLastPx with false, so an empty result resets lastPx to null.
        updateLastPx(orders, false);
    }

    @Override
    public void showOrders(List<Supplier> orders) {
        super.showOrders(orders);

        // An appended page calls updateLastPx with true, so an empty page keeps the previous
        // lastPx.
        updateLastPx(orders, true);
    }

    /**
     * Example: a page ending with px 40 sets lastPx to 40. An empty next page leaves it at 40,
     * while an empty full result clears it to null.
     */
    private void updateLastPx(List<Supplier> orders, boolean loadingMore) {
        if (orders.isEmpty()) {
            if (!loadingMore) {
                lastPx = null;
            }
        } else {
            Supplier lastSupplier = orders.get(orders.size() - 1);
            lastPx = lastSupplier.getPx();
        }
    }
}
