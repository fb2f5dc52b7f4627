/*
 * Shows one pending notice order in a dialog and lets the user ignore, reject, approve or issue
 * it. bindOrderData reads the order and its count from the fragment arguments. It fills the header
 * texts and builds a detail list whose footer holds the totals. The order field it sets is the
 * state that the reject, approve and issue handlers later change, save and announce over EventBus.
 * Issuing first runs canIssueDirectly, and then turns the order lines into a Sale that travels
 * inside the event. Ignoring works on all of today's orders and sends them through the presenter.
 */
package com.belmero.czb.hd.order.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.databinding.DialogItemOrderFooterBinding;
import com.belmero.czb.hd.databinding.DialogOrderPendingBinding;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.notice.dao.NoticeOrderDao;
import com.belmero.czb.hd.notice.dao.NoticeOrderDetailDao;
import com.belmero.czb.hd.presenter2.NoticeOrderPresenter;
import com.belmero.czb.hd.notice.view.NoticeOrderEditView;
import com.belmero.czb.hd.order.adapter.OrderDetailDialogAdapter;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;
import com.belmero.czb.hd.order.bean.NoticeOrderStatus;
import com.belmero.czb.hd.order.bean.OrderStateUpdate;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPendingDialogFragment extends BaseDialogFragment<DialogOrderPendingBinding> implements NoticeOrderEditView {

    /**
     * Set by bindOrderData from the arguments; the reject, approve and issue handlers all read and
     * change it.
     */
    private NoticeOrder order;
    /**
     * Shown as passed, after the title label; it is never parsed as a number.
     */
    private String orderCount;
    private NoticeOrderPresenter presenter;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Stores the order under "order" and the count under "orderCount"; bindOrderData reads back
     * exactly these keys.
     */
    public static OrderPendingDialogFragment newInstance(NoticeOrder order, String orderCount) {
        OrderPendingDialogFragment fragment = new OrderPendingDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        args.putString("orderCount", orderCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_pending;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {

    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Replaces the arguments with the same two keys so an existing instance can show another
     * order; the values only reach the views when bindOrderData runs again.
     */
    public void setOrderArguments(NoticeOrder order, String orderCount) {
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        args.putString("orderCount", orderCount);
        this.setArguments(args);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is built before binding because ignoreTodayOrders uploads through it.
        presenter = new NoticeOrderPresenter(this, activity);
        bindOrderData();
    }

    public void bindOrderData() {

        // With no arguments the fields keep whatever an earlier bind left in them.
        if (getArguments() != null) {
            this.order = (NoticeOrder) getArguments().getSerializable("order");
            this.orderCount = getArguments().getString("orderCount");
        }

        // A missing order shows a data error dialog whose callback closes this one; the early
        // return leaves every view unfilled.
        if (this.order == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (__, ___) -> {
                this.dismissAllowingStateLoss();
            });

            return;
        }

        // Copies the detail relation into the product list, which the adapter, the totals,
        // canIssueDirectly and issueOrder all iterate.
        this.order.setProductList(this.order.noticeOrderDetailToMany);

        // A linked vip also copies its code, name and phone onto the order. Without one, the
        // customer line falls back to the alias name, then the nickname, then an empty string.
        Vip vip = this.order.vipToOne.getTarget();
        if (vip != null) {
            this.order.setVipCode(vip.getVipCode());
            this.order.setVipName(vip.getVipName());
            this.order.setVipMobilePhone(vip.getMobilePhone());

            binding.customerTextView.setText("客户:" + vip.getVipName());
        } else {
            binding.customerTextView.setText("客户:" + StringUtils.defaultIfEmpty(
                    this.order.getAliasName(), StringUtils.nullToEmpty(this.order.getNickName())));
        }

        SpanUtils.Builder builder = SpanUtils.empty();
        builder.append2("新订单:");
        builder.append2(orderCount);
        builder.foreground(activity.getResources().getColor(R.color.green));
        binding.titleTextView.setText(builder.build());
        binding.orderCodeTextView.setText("订单号:" + this.order.getOrderCode());
        binding.addressTextView.setText("收货地址:" + StringUtils.nullToEmpty(this.order.getAddress()));
        binding.remarkTextView.setText("备注:" + StringUtils.nullToEmpty(this.order.getDescription()));

        // The footer is inflated against the recycler view without being attached, because the
        // adapter adds it as its footer.
        DialogItemOrderFooterBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_item_order_footer, binding.recyclerView, false);

        OrderDetailDialogAdapter adapter = new OrderDetailDialogAdapter(this.order.getProductList());
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.addFooterView(footerBinding.getRoot());

        Double totalCount = 0.0, totalWeight = 0.0, totalMoney = 0.0;
        boolean hasZeroPrice = false;

        // A price that is null or zero counts as zero. For example, prices 12.5 and null set
        // hasZeroPrice, so the money cell is left blank while count and weight are still totalled.
        for (NoticeOrderDetail detail : this.order.getProductList()) {
            if (NullableValues.doubleValueOrZero(detail.getProductPrice()) == 0) {
                hasZeroPrice = true;
            }
            totalCount = DecimalUtils.add2(detail.getProductCount(), totalCount);
            totalWeight = DecimalUtils.add2(detail.getProductWeight(), totalWeight);
            totalMoney = DecimalUtils.add2(detail.getProductMoney(), totalMoney);
        }

        footerBinding.secondTextView.setText(AppHelper.formatPieceWeight(totalCount, totalWeight));
        // The money total is shown only when every line has a nonzero price.
        footerBinding.thirdTextView.setText(hasZeroPrice ? "" : NullableValues.doubleToStringOrEmpty(totalMoney));
    }

    @Override
    public void onOrderSaved() {

    }

    /**
     * A deleted order closes the dialog, and state loss is allowed so this also works after state
     * has been saved.
     */
    @Override
    public void onOrderDeleted() {
        dismissAllowingStateLoss();
    }

    /**
     * The external listener runs after the base class has handled the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Runs on each start: the window gets a fixed width from a dimension resource and full height.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.small_dialog_width);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * A single handler serves all four buttons; the companion binding class wires the clicks to
     * it.
     */
    @OnClick({R.id.ignore_btn, R.id.reject_btn, R.id.approve_btn, R.id.issue_btn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ignore_btn:
                ignoreTodayOrders();
                break;
            case R.id.reject_btn:
            // Reject falls through to approve's branch; the only difference is the state code that
            // is set.
            case R.id.approve_btn:

                boolean isRejected = view.getId() == R.id.reject_btn;
                if (isRejected) {
                    order.setState(NoticeOrderStatus.REJECTED.getCode());
                } else {
                    order.setState(NoticeOrderStatus.APPROVED.getCode());
                }

                // Details are saved before the order. Then two events go out: one carries the
                // order id and the new state as a string, the other asks for a sync. The dialog
                // stays open.
                NoticeOrderDetailDao.getInstance().save(order.noticeOrderDetailToMany);
                NoticeOrderDao.getInstance().save(order);

                Map resultMap = new HashMap<>();
                resultMap.put("orderId", order.getId());
                resultMap.put("state", String.valueOf(order.getState()));
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_NOTICE_ORDER, resultMap));
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_NOTICE_ORDER));

                break;
            case R.id.issue_btn:
                // If the order fails the check, an alert is shown and nothing is saved or posted.
                if (!canIssueDirectly(this.order)) {
                    activity.showAlertDialog("不符合直接出单条件");
                    return;
                }

                issueOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Returns false on the first rule that fails. A vip id is set but the vip is missing or
     * disabled. For any line, the product is missing, or its price for its own kind is zero or
     * null, or it is supplied by package but ordered by weight, or it is disabled, or the line's
     * sale mode differs from the product's. An empty product list passes.
     */
    private boolean canIssueDirectly(NoticeOrder order) {
        if (order == null) {
            return false;
        }

        if (order.getVipId() != null) {
            // 判断客户
            Vip vip = VipDao.create().findById(order.getVipId());
            if (vip == null) {
                return false;
            }
            if (vip.getEnableFlag() == false) {
                return false;
            }
        }

        List<NoticeOrderDetail> productList = order.getProductList();

        for (NoticeOrderDetail orderDetail : productList) {
            Product product = ProductDao.create().findById(orderDetail.getProductId());

            // 判断商品
            if (product == null) {
                return false;
            }

            // Kinds other than package and weight skip the price check.
            ProductKind productKind = ProductKind.of(product.getSaleMode());

            if (productKind == ProductKind.PACKAGE) {
                if (NullableValues.doubleValueOrZero(product.getPackagePrice()) == 0) {
                    return false;
                }
            } else if (productKind == ProductKind.WEIGHT) {
                if (NullableValues.doubleValueOrZero(product.getWeightPrice()) == 0) {
                    return false;
                }
            }

            if (product.getSupplyMode() == (UnitType.PACKAGE.getV())
                    && orderDetail.getProductSaleMode() == ProductKind.WEIGHT.getV()) {
                return false;
            }

            if (product.getEnableFlag() == false) {
                return false;
            }
            // Both the product and the line must have the same sale mode. This keeps issueOrder,
            // which picks the price by the line's mode, from reading a price that was never
            // checked.
            if (orderDetail.getProductSaleMode().equals(product.getSaleMode()) == false) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a Sale with one detail per order line. Each price comes from the product's current
     * package or weight price, chosen by the line's sale mode, and not from the line's own price.
     * The product lookup depends on canIssueDirectly having found every product first. The Sale is
     * not stored here; it travels inside the issue event.
     */
    private void issueOrder() {
        Sale sale = new Sale();
        sale.setVipId(order.getVipId());

        List<SaleDetailInfo> saleDetailInfoList = new ArrayList<>();
        for (NoticeOrderDetail noticeOrderDetail : order.getProductList()) {
            SaleDetailInfo saleDetailInfo = new SaleDetailInfo();
            saleDetailInfo.setUnpackFlag(false);
            saleDetailInfo.setProductName(noticeOrderDetail.getProductName());
            saleDetailInfo.setProductCode(noticeOrderDetail.getProductCode());
            saleDetailInfo.setProductId(noticeOrderDetail.getProductId());
            saleDetailInfo.setSaleMode(noticeOrderDetail.getProductSaleMode());
            saleDetailInfo.setProductCount2(noticeOrderDetail.getProductCount());

            Product product = ProductDao.create().findById(noticeOrderDetail.getProductId());
            ProductKind productKind = ProductKind.of(noticeOrderDetail.getProductSaleMode());

            // For any other kind, no price is set on the detail.
            if (productKind == ProductKind.PACKAGE) {
                saleDetailInfo.setProductPrice2(product.getPackagePrice());
            } else if (productKind == ProductKind.WEIGHT) {
                saleDetailInfo.setProductPrice2(product.getWeightPrice());
            }
            saleDetailInfo.setPackageWeight(product.getPackageWeight());
            saleDetailInfo.setProductWeight2(noticeOrderDetail.getProductWeight());
            saleDetailInfoList.add(saleDetailInfo);
        }

        sale.setProductList(saleDetailInfoList);

        // The order is marked issued and saved, details first, before the event announces it.
        order.setState(NoticeOrderStatus.ISSUED.getCode());
        NoticeOrderDetailDao.getInstance().save(order.noticeOrderDetailToMany);
        NoticeOrderDao.getInstance().save(order);

        //发送消息处理
        Map resultMap = new HashMap<>();
        resultMap.put("orderId", order.getId());
        resultMap.put("state", String.valueOf(order.getState()));
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_NOTICE_ORDER_ISSUE, resultMap, sale));
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1. The date string is not zero-padded, so month
     * 3 and day 5 give "-3-5", and the start and end times of day are appended to it.
     */
    private void ignoreTodayOrders() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String current = year + "-" + month + "-" + day;
        Date startDate = DateUtils.parse(current + " 00:00:00");
        Date endDate = DateUtils.parse(current + " 23:59:59");

        // Every order found in today's range becomes an IGNORED update, and all of them are sent
        // in one upload. If none are found, nothing is sent. Local records are not changed here.
        List<NoticeOrder> todayOrders = NoticeOrderDao.getInstance().findBetween(startDate, endDate);
        if (todayOrders != null && !todayOrders.isEmpty()) {
            List<OrderStateUpdate> updates = new ArrayList<>();

            for (NoticeOrder noticeOrder : todayOrders) {
                OrderStateUpdate update = new OrderStateUpdate();
                update.setId(noticeOrder.getId());
                update.setState(NoticeOrderStatus.IGNORED.getCode());
                updates.add(update);
            }

            this.presenter.uploadOrders(updates);
        }
    }

    @Override
    public void onOrderQuantityChanged(NoticeOrder order, long quantity) {

    }

    /**
     * Only one listener is held; a later call replaces it, and onDismiss invokes it.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
