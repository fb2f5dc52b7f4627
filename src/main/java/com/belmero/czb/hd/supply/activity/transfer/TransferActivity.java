/*
 * Paged list screen of carrier units with an enabled-only filter, built on the base list
 * activity's dataList, adapter, summary, pageIndex and reload. One presenter loads pages and
 * answers through showCars. The other fetches or deletes a single record and answers through the
 * two showDetail overloads, which patch one row or remove it and lower the record count. Clicks on
 * the add button, the filter label and list items pass through FastClickAspect before
 * dispatchViewClick or editItem runs. EventBus is registered in initData and unregistered in
 * onDestroy; add and edit events either reload page one or refetch a single row.
 */
package com.belmero.czb.hd.supply.activity.transfer;

import com.belmero.czb.hd.core.base.SummaryData;
import java.util.List;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.SupplyShipListPresenter;
import com.belmero.czb.hd.basket.presenter2.SupplyShipPresenter;
import com.belmero.czb.hd.basket.view.CarDetailView;
import com.belmero.czb.hd.basket.view.CarRecentPageView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.popup.EnablePopup;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.databinding.ActivityTransferBinding;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.supply.adapter.transfer.TransferAdapter;
import com.belmero.czb.hd.supply.fragment.TransferAddDialogFragment;
import com.belmero.czb.hd.supply.fragment.TransferEditDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DialogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferActivity extends SimpleListDataBaseActivity<SupplyShip, TransferAdapter, ActivityTransferBinding>
        implements CarRecentPageView, CarDetailView {

    // 分页查询数据
    private SupplyShipListPresenter presenter;
    // 获取单条数据、删除数据
    private SupplyShipPresenter dialogPresenter;
    // 是否只显示启用的单位
    private boolean showEnabledOnly = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new TransferAdapter(this, dataList));
        // Item child clicks go through the debounced onItemChildClick rather than straight to the
        // edit dialog.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(position);
        });
        // A long press asks for confirmation and only then deletes through dialogPresenter; the
        // result comes back in showDetail(data, DELETE). Returning true consumes the long press.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            SupplyShip shop = dataList.get(position);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content("是否删除[" + shop.getDwName() + "(" + shop.getDwName() + ")]的承运单位？");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> dialogPresenter.deleteShip(shop));
            builder.negativeText("取消");
            builder.show();
            return true;
        });
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void requestData() {
        // Requests the current page with the enabled-only flag and passes the base class's
        // pendingRefresh and loadingMore flags along unchanged.
        presenter.listShips(pageIndex, showEnabledOnly, "", pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Shows the total record count held in summary, which showDetail lowers after a delete.
        binding.emptyText.setText("承运单位: " + summary.getRecordCount());
    }

    @Override
    protected void init() {
        super.init();
        // The label starts on the enabled option, matching the initial showEnabledOnly value of
        // true.
        binding.centerTextView.setText("启用");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the activity stops receiving bus events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // An event without a payload cannot identify a row, so the whole list is reloaded instead.
        if (event == BusEvent.EVENT_TRANSFER_ADD_OR_EDIT) {
            //  固定刷新第一页
            pageIndex = 1;
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        if (event.eventCode == BusEvent.EVENT_TRANSFER_ADD_OR_EDIT) {
            // The cast assumes this event code always carries a SupplyShip. Only that one row is
            // fetched again, and showDetail then swaps it in place.
            SupplyShip ship = (SupplyShip) event.object;
            //  重新获取该条数据
            dialogPresenter.fetchShip(ship.getId());
        }
    }

    @OnClick({R.id.add_button, R.id.center_text_view})
    public void onViewClicked(View view) {
        // The join point carries the view as its argument so the advice can hand it to
        // FastClickAspect; the real handling happens in dispatchViewClick.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedSignature, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 点击条目，经防重复点击切面后打开编辑页面
     */
    private void onItemChildClick(int position) {
        // The position is boxed because join point arguments are objects.
        JoinPoint joinPoint = Factory.makeJP(adapterItemClickSignature, this, this, Conversions.intObject(position));
        onItemChildClickAdvice(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private void editItem(int position) {
        // The position indexes dataList directly, so it must lie within the currently loaded rows.
        SupplyShip data = dataList.get(position);
        //  显示编辑页面
        DialogUtils.showDialog(this, TransferEditDialogFragment.newInstance(data));
    }

    /**
     * 防重复点击：参数中的 View 不是快速点击时才执行
     */
    private static final void onItemChildClickAdvice(TransferActivity activity, int position, JoinPoint joinPoint,
                                                     FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        // Takes the first View among the join point arguments and passes it, or null if there is
        // none, to isFastClick.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            activity.editItem(position);
        }
    }

    private static final void onViewClickedAdvice(TransferActivity activity, View view, JoinPoint joinPoint,
                                                  FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clicked = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clicked = (View) arg;
                break;
            }
        }
        // Only a click that the aspect does not judge too fast reaches dispatchViewClick.
        if (!aspect.isFastClick(clicked)) {
            activity.dispatchViewClick(view);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Both presenters report back to this activity as their view.
        presenter = new SupplyShipListPresenter(this, this);
        dialogPresenter = new SupplyShipPresenter(this, this);
        //  重新加载数据
        reload();
    }

    @Override
    public void showDetail(SupplyShip data) {
        // Without a list or an adapter there is nothing to update.
        if (dataList == null || adapter == null) {
            return;
        }
        //  根据ID查找数据
        IndexedItem<SupplyShip> result = findRecordIndexById(data.getId());
        // A record that is not among the loaded pages is ignored.
        if (result == null) {
            return;
        }
        // Replaces just that row, so the scroll position and the other rows stay as they are.
        adapter.setData(result.getIndex(), data);
    }

    @Override
    public void showDetail(SupplyShip data, ChangeType type) {
        // This overload handles only deletions; every other change type is ignored.
        if (type != ChangeType.DELETE) {
            return;
        }
        IndexedItem<SupplyShip> result = findRecordIndexById(data.getId());
        if (result != null) {
            adapter.remove(result.getIndex());
        }
        // The count is decremented whether or not the row was found; for example, 12 becomes 11
        // and resetSummary shows the new total.
        summary.setRecordCount(summary.getRecordCount() - 1);
        resetSummary();
    }

    private void dispatchViewClick(View v) {
        switch (v.getId()) {
            case R.id.add_button:
                DialogUtils.showDialog(this, TransferAddDialogFragment.newInstance());
                break;
            case R.id.center_text_view:
                // The chosen option is a TextView whose hint holds a numeric code. A hint of 1
                // selects enabled-only, and any other number clears it. A non-numeric hint throws
                // NumberFormatException.
                EnablePopup.show(this, binding.centerTextView, option -> {
                    TextView tv = (TextView) option;
                    boolean enabledOnly = Integer.parseInt(tv.getHint().toString()) == 1;
                    // Picking the option already in effect does nothing, which avoids a needless
                    // reload.
                    if (showEnabledOnly == enabledOnly) {
                        return;
                    }
                    binding.centerTextView.setText(tv.getText().toString());
                    //  显示改变，重新加载数据
                    showEnabledOnly = enabledOnly;
                    // Paging restarts at page one because the filtered result set is different.
                    pageIndex = 1;
                    reload();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Linear search over the loaded rows that compares ids with Objects.equals, so two null ids
     * match. It returns the first match with its index, or null for an empty list or when nothing
     * matches.
     */
    private IndexedItem<SupplyShip> findRecordIndexById(String id) {
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        SupplyShip ship;
        for (int i = 0; i < dataList.size(); i++) {
            ship = dataList.get(i);
            if (Objects.equals(ship.getId(), id)) {
                return new IndexedItem<>(i, ship);
            }
        }
        return null;
    }

    /**
     * Aspect point-cut
     */
    private static JoinPoint.StaticPart onViewClickedSignature;
    private static JoinPoint.StaticPart adapterItemClickSignature;

    static {
        // The static parts are built once, when the class loads, before any click can create a
        // join point from them.
        initAspectPointcuts();
    }

    private static void initAspectPointcuts() {
        Factory factory =
                new Factory(
                        "TransferActivity.java",
                        TransferActivity.class);
        // The method signature arguments are, in order, modifiers, name, declaring type, parameter
        // types, parameter names, exceptions and return type. Modifiers 2 and 1 are the reflection
        // codes for private and public.
        adapterItemClickSignature =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "2",
                                "adapterItemClick",
                                "com.belmero.czb.hd.supply.activity.transfer.TransferActivity",
                                "int",
                                "position",
                                "",
                                "void"),
                        71);
        onViewClickedSignature =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onViewClicked",
                                "com.belmero.czb.hd.supply.activity.transfer.TransferActivity",
                                "android.view.View",
                                "view",
                                "",
                                "void"),
                        81);
    }

    /**
     * CarRecentPageView's names for the list page's own showOrders / showOrdersWithResult: a
     * later page is appended, a first page replaces the rows and the summary.
     */
    public void showCars(List<SupplyShip> items) {
        showOrders(items);
    }

    public void showCars(List<SupplyShip> items, SummaryData summary) {
        showOrdersWithResult(items, summary);
    }
}
