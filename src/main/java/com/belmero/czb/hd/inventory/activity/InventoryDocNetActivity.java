/*
 * Shows a pageable list of inventory check orders with a header of order count and profit/loss,
 * optionally filtered by employee. The list base class calls requestData, which passes the stored
 * dates, employee id, refresh and load-more flags and the last order's timestamp to
 * StatisticsPresenter. Tapping a row opens InventoryDocNetDetailActivity with that order's id, and
 * tapping the action button opens an employee popup whose choice sets the filter and reloads. Both
 * taps go through FastClickAspect first, which can drop a repeated click before the body runs.
 */
package com.belmero.czb.hd.inventory.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.popup.EmployeePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityInventoryDocNetBinding;
import com.belmero.czb.hd.inventory.adapter.InventoryDocNetAdapter;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;
import com.belmero.czb.hd.stock.presenter.StatisticsPresenter;
import com.belmero.czb.hd.listing.view.ProductListView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 盘点单盈亏统计列表
 */
public class InventoryDocNetActivity
        extends SimpleListDataActivity<InventoryCheckOrder, InventoryDocNetAdapter, ActivityInventoryDocNetBinding>
        implements ProductListView {

    /**
     * Static part for onEmployeeFilterClicked, built once when the class loads and reused for
     * every join point that method creates.
     */
    private static JoinPoint.StaticPart viewClickJoinPoint;

    /**
     * Static part for row clicks; onItemClicked wraps the row position in a join point made from
     * it.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint;

    private StatisticsPresenter presenter;

    /**
     * Employee filter sent with every query; null until a popup choice sets it.
     */
    private String employeeId;

    static {
        // Both static parts must exist before any click arrives, so they are filled in when the
        // class is loaded.
        initClickJoinPoints();
    }

    private static void initClickJoinPoints() {
        Factory factory = new Factory("InventoryDocNetActivity.java", InventoryDocNetActivity.class);
        viewClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEmployeeFilterClicked", "com.belmero.czb.hd.inventory.activity.InventoryDocNetActivity",
                        "android.view.View", "view", "", "void"), 44);
        itemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.inventory.activity.InventoryDocNetActivity",
                        "int", "position", "", "void"), 73);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_doc_net;
    }

    @Override
    protected void initLoadingDialog() {
        // Holds the creation timestamp of the last loaded order, or null when the list is empty;
        // requestData hands this errorMessage to queryStatistics as its first argument.
        errorMessage = dataList.isEmpty() ? null : dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
    }

    @Override
    protected void setupViews() {
        bindAdapter(new InventoryDocNetAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        presenter.queryStatistics(errorMessage, startDate, endDate, employeeId, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Before any summary has arrived, zero placeholders are shown instead of reading from a
        // null summary.
        if (summary != null) {
            binding.noteText.setText("单数: " + summary.getRecordCount());
            binding.amountText.setText("盈亏金额: " + DecimalUtils.formatNumber(summary.getProfitLoss()));
        } else {
            binding.noteText.setText("单数: 0");
            binding.amountText.setText("盈亏金额: 0.00");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // requestData calls through presenter, so it is created here before reload is called.
        this.presenter = new StatisticsPresenter(this, this);
        reload();
    }

    @Override
    protected void onItemClicked(int position) {
        JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, Conversions.intObject(position));
        // The position is boxed into the join point arguments, so the advice finds no View there
        // and asks the aspect about a null view.
        onItemClickedAdvice(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @OnClick(R.id.action_button)
    public void onEmployeeFilterClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(viewClickJoinPoint, this, this, view);
        onEmployeeFilterClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onEmployeeFilterClickedBody(InventoryDocNetActivity activity, View view, JoinPoint joinPoint) {
        // Only the action button is handled; any other view passed in does nothing.
        if (view.getId() == R.id.action_button) {
            // The callback stores the chosen employee's id and shows the name on the button, then
            // calls reload with the new employeeId in place.
            EmployeePopup.show(activity, activity.binding.actionButton, employee -> {
                activity.employeeId = employee.getId();
                activity.binding.actionButton.setText(employee.getEmployeeName());
                activity.reload();
            });
        }
    }

    // 切面判定为重复点击时不执行
    private static final void onItemClickedAdvice(InventoryDocNetActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // Takes the first View among the join point arguments; for a row click the only argument
        // is the Integer position, so clickedView stays null.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            openDetail(activity, position, proceedingJoinPoint);
        }
    }

    // 切面判定为重复点击时不执行
    private static final void onEmployeeFilterClickedAdvice(InventoryDocNetActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // Here the argument is the clicked View itself, so the aspect checks that button.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onEmployeeFilterClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void openDetail(InventoryDocNetActivity activity, int position, JoinPoint joinPoint) {
        // Positions outside 0..size-1, such as -1 or an index beyond a list that has since shrunk,
        // are ignored.
        if (position >= 0 && position < activity.dataList.size()) {
            InventoryCheckOrder item = activity.dataList.get(position);

            final String[] names = {"ID"};
            final Object[] values = {item.getId()};
            // Sends the order id under the key "ID", which the detail screen reads back with
            // getStringExtra.
            ActivityNavigator.start(activity, InventoryDocNetDetailActivity.class, names, values, false);
        }
    }

}
