/*
 * Shows the customer list so rows can be reordered by dragging. setupViews attaches an
 * ItemTouchHelper, driven by ByItemDragAndSwipeCallback, so that rows drag by their dragView
 * handle, and it reports drag events to VipDragItemListener. Paging uses a cursor: after each
 * result arrives, lastPx holds the px of the last item received, and requestData passes it to
 * VipListRequest. Both the action view and the back key call ActivityNavigator.navigateResult with
 * 113, but only the action view click first passes through FastClickAspect.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.ByItemDragAndSwipeCallback;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityVipDragBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.vip.adapter.VipDragAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.presenter4.VipListRequest;
import com.belmero.czb.hd.presenter4.VipMovePresenter;
import com.belmero.czb.hd.vip.view.VipDeleteView;
import com.belmero.czb.hd.vip.view.VipMoveView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * 客户拖拽排序
 */
public class VipDragActivity extends SimpleListDataBaseActivity<Vip, VipDragAdapter, ActivityVipDragBinding>
        implements VipDeleteView, VipMoveView {

    // 点击防抖切面的连接点
    private static final JoinPoint.StaticPart ON_CLICKED_PART;

    static {
        // The static join point is built once when the class loads, so each click only has to
        // create the runtime join point.
        Factory factory = new Factory("VipDragActivity.java", VipDragActivity.class);
        ON_CLICKED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClicked", "com.belmero.czb.hd.vip.activity.info.VipDragActivity",
                        "", "", "", "void"), 98);
    }

    /**
     * Created in initData with this activity as its VipMoveView; onMoveSuccess is the callback it
     * reaches, and it is empty here.
     */
    VipMovePresenter listPresenter;

    private VipListRequest presenter;
    /**
     * Paging cursor holding the px of the last Vip received, or null when there is none; only
     * updateLastPx changes it.
     */
    private Integer lastPx = null;

    private void openNextScreen() {
        ActivityNavigator.navigateResult(this, 113);
    }

    @Override
    protected void setupViews() {
        bindAdapter(new VipDragAdapter(this, dataList));
        // The callback wraps the adapter so the helper can move its rows; enableDragItem then ties
        // the helper to the R.id.dragView child of each row.
        final ByItemDragAndSwipeCallback callback = new ByItemDragAndSwipeCallback(adapter);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recyclerView);
        adapter.enableDragItem(helper, R.id.dragView, false);
        adapter.setOnItemDragListener(new VipDragItemListener(this));
    }

    @Override
    protected void requestData() {
        // The cursor is sent together with the base class's pendingRefresh and loadingMore flags,
        // which tell the presenter what kind of load this is.
        presenter.loadVips(
                lastPx,
                pendingRefresh,
                loadingMore
        );
    }

    @Override
    protected void resetSummary() {
        // With no summary set, the header shows a count of 0 instead of dereferencing null.
        if (summary != null) {
            binding.actionView.setText("客户: " + summary.getRecordCount());
        } else {
            binding.actionView.setText("客户: 0");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_drag;
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void init() {
        super.init();
        RecyclerViewUtils.setup(binding.recyclerView);
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @OnClick(R.id.action_view)
    public void onClicked() {
        // This and the target are the activity, and there are no arguments, because onClicked
        // takes no parameters.
        JoinPoint joinPoint = Factory.makeJP(ON_CLICKED_PART, this, this);
        onClickedAdvice(this, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 过滤快速重复点击
    private static final void onClickedAdvice(VipDragActivity activity, JoinPoint joinPoint,
                                              FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // getArgs is empty for onClicked, so view stays null and isFastClick is called with null.
        View view = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        // A click the aspect judges a fast repeat is dropped; any other click runs the body.
        if (!aspect.isFastClick(view)) {
            onClickedBody(activity, proceedingJoinPoint);
        }
    }

    private static final void onClickedBody(VipDragActivity activity, JoinPoint joinPoint) {
        activity.openNextScreen();
    }

    @Override
    public void onBackPressedSupport() {
        // Back does not use the default handling; it takes the same navigation as the action view,
        // without the fast-click check.
        openNextScreen();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both presenters are created before reload() starts the first load, because requestData
        // uses presenter.
        presenter = new VipListRequest(this, this);
        listPresenter = new VipMovePresenter(this, this);
        reload();
    }

    @Override
    public void showOrdersWithResult(List<Vip> items, SummaryData result) {
        super.showOrdersWithResult(items, result);
        // A result that carries a summary is passed as not load-more, so an empty list here resets
        // the cursor.
        updateLastPx(items, false);
    }

    @Override
    public void showOrders(List<Vip> items) {
        super.showOrders(items);
        // A plain item list is treated as a load-more page, so an empty one keeps the current
        // cursor.
        updateLastPx(items, true);
    }

    /**
     * For example, if the last item has px 42, lastPx becomes 42. An empty load-more page leaves
     * it at 42, while an empty result that is not load-more sets it back to null.
     */
    private void updateLastPx(List<Vip> items, boolean loadingMore) {
        if (items.isEmpty()) {
            if (!loadingMore) {
                this.lastPx = null;
            }
        } else {
            this.lastPx = items.get(items.size() - 1).getPx();
        }
    }

    @Override
    public void onMoveSuccess() {

    }
}
