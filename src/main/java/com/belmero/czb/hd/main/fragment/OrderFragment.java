/*
 * Shows a paged list of notice orders with summary counts and lets the user print an order,
 * approve or reject it, or issue it as a sale. Taps on a row's children set selectedOrder, and the
 * chosen branch either queues a print or calls OrderStatePresenter. It can also build a Sale right
 * away. State changes come back through onOrderChecked. When that call reports the order as
 * issued, it builds a Sale from selectedOrder and posts it on the EventBus. The submit icon goes
 * through a FastClickAspect around-advice that drops fast repeat clicks before opening a child
 * dialog.
 */
package com.belmero.czb.hd.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SimpleListDataFragment;
import com.belmero.czb.hd.databinding.FragmentMainOrderBinding;
import com.belmero.czb.hd.presenter2.NoticeOrderListPresenter;
import com.belmero.czb.hd.presenter2.OrderStatePresenter;
import com.belmero.czb.hd.notice.view.NoticeOrderFlagView;
import com.belmero.czb.hd.notice.view.NoticeProductView;
import com.belmero.czb.hd.order.adapter.OrderAdapter;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;
import com.belmero.czb.hd.order.bean.NoticeOrderStatus;
import com.belmero.czb.hd.order.fragment.OrderMiniProgramSimpleFragment;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.dao.VipDao;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Both presenters report back to this fragment through the NoticeProductView and
 * NoticeOrderFlagView interfaces it implements.
 */
public class OrderFragment extends SimpleListDataFragment<NoticeOrder, OrderAdapter, FragmentMainOrderBinding>
	implements NoticeProductView, NoticeOrderFlagView {

	/**
	 * Loads the order list pages; created in initData(Bundle) before the first refresh, since
	 * fetchData calls it.
	 */
	private NoticeOrderListPresenter presenter;
	private OrderStatePresenter orderStatePresenter;
	/**
	 * Shared between the click handler, postSaleOrder and onOrderChecked; it always holds the last
	 * row tapped or the order last reported as issued.
	 */
	private NoticeOrder selectedOrder;
	/**
	 * Kept in a field so the close icon's listener can dismiss the dialog it belongs to.
	 */
	private MaterialDialog actionDialog;

    /**
     * Attaches an empty argument bundle, so initArguments receives a non-null but empty one.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_main_order;
	}

	@Override
	protected void initData() {
		setupAdapter(new OrderAdapter(activity, itemList));

		// selectedOrder is set for every child tap before the switch, so it changes even when a
		// branch returns early.
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			// The cast assumes every row's data is a NoticeOrder; any other row type would throw
			// here.
			selectedOrder = (NoticeOrder) itemList.get(position).getData();
			switch (view.getId()) {
				case R.id.tvOrderState: // the order footer's child the adapter registers: print
					PrinterFactory.create().queueNotice(selectedOrder);
					break;
				case R.id.tvIssueBill:
					// Only APPROVED or ISSUED orders can be issued; any other state ignores the
					// tap silently.
					if (selectedOrder.getState() != NoticeOrderStatus.APPROVED.getCode() &&
							selectedOrder.getState() != NoticeOrderStatus.ISSUED.getCode()) {
						return;
					}
					// A failing check shows an alert and leaves the order's state unchanged.
					if (!isIssuable(position)) {
						showAlertDialog("\u4e0d\u7b26\u5408\u76f4\u63a5\u51fa\u5355\u6761\u4ef6");
						return;
					}
					// An approved order is first moved to ISSUED through the presenter with true
					// as its last argument; an order already ISSUED posts its sale at once.
					if (selectedOrder.getState() != NoticeOrderStatus.ISSUED.getCode()) {
						orderStatePresenter.updateOrderState(selectedOrder, NoticeOrderStatus.ISSUED.getCode(), true);
					} else {
						postSaleOrder();
					}
					break;
				case R.id.tvState:
					NoticeOrderStatus state = NoticeOrderStatus.codeOf(selectedOrder.getState());
					// The approve or reject dialog opens only for IGNORED or PENDING orders.
					if (state != NoticeOrderStatus.IGNORED && state != NoticeOrderStatus.PENDING) {
						return;
					}
					MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
					builder.customView(R.layout.dialog_sms_check, false);
					builder.positiveText("\u540c\u610f");
					builder.positiveColor(activity.getResources().getColor(R.color.green_004eb9d7));
					builder.onPositive((dialog, which) -> {
						// Approve and reject both pass false as the last argument, unlike the
						// issue path.
						orderStatePresenter.updateOrderState(selectedOrder, NoticeOrderStatus.APPROVED.getCode(), false);
					});

					builder.negativeText("\u62d2\u7edd");
					builder.negativeColor(activity.getResources().getColor(R.color.red_00ED2314));
					builder.onNegative((dialog, which) -> {
						orderStatePresenter.updateOrderState(selectedOrder, NoticeOrderStatus.REJECTED.getCode(), false);
					});

					// Not cancelable, so the dialog closes only through its buttons or the close
					// icon wired below.
					builder.cancelable(false);
					actionDialog = builder.build();
					View customView = actionDialog.getCustomView();
					// The close icon is wired only when the custom view exists.
					if (customView != null) {
						ImageView ivClose = customView.findViewById(R.id.iv_close);
						ivClose.setOnClickListener(v -> actionDialog.dismiss());
					}

					actionDialog.show();

					break;
				default:
					break;
			}
		});
	}

	/**
	 * Builds a sale from selectedOrder, one detail per ordered product, and posts it on the
	 * default EventBus for any subscriber. Callers must set selectedOrder first.
	 */
	private void postSaleOrder() {
		Sale sale = new Sale();
		// An empty vip id falls back to the id of the vip found by the fixed code "0000".
		sale.setVipId(TextUtils.isEmpty(selectedOrder.getVipId()) ? VipDao.create().findByVipCode("0000").getId() : selectedOrder.getVipId());
		List<SaleDetailInfo> details = new ArrayList<>();
		for (NoticeOrderDetail d : selectedOrder.getProductList()) {
			SaleDetailInfo info = new SaleDetailInfo();
			info.setUnpackFlag(false);
			info.setProductName(d.getProductName());
			info.setProductCode(d.getProductCode());
			info.setProductId(d.getProductId());
			info.setSaleMode(d.getProductSaleMode());
			info.setProductCount2(d.getProductCount());
			// The product is looked up by id so the unit price and package weight come from the
			// stored product, not from the order line.
			Product p = ProductDao.create().findById(d.getProductId());
			ProductKind kind = ProductKind.of(d.getProductSaleMode());
			// The price follows the line's sale mode: package price for PACKAGE, weight price for
			// WEIGHT; any other kind leaves the price unset.
			if (kind == ProductKind.PACKAGE) {
				info.setProductPrice2(p.getPackagePrice());
			} else if (kind == ProductKind.WEIGHT) {
				info.setProductPrice2(p.getWeightPrice());
			}
			info.setPackageWeight(p.getPackageWeight());
			info.setProductWeight2(d.getProductWeight());
			details.add(info);
		}
		sale.setProductList(details);
		EventBus.getDefault().post(sale);
	}

	@Override
	protected void fetchData() {
		// Uses the date range and paging state of the base list fragment; page and refreshing
		// decide which page loads and how it is merged.
		presenter.loadOrderList(startDate, endDate, page, refreshing);
	}

	/**
	 * Resets the date views and goes back to page 1, so showing the fragment again reloads from
	 * the first page.
	 */
	private void refreshOnShow() {
		setDateViews(binding.tvDateStart, binding.tvDateEnd);
		page = 1;
		refreshing = false;
		refreshData();
	}

	@Override
	protected void afterDataSet() {

	}

	@Override
	protected void onSummaryUpdated() {
		// Each label shows a fixed prefix followed by a summary value; counts and weight are
		// formatted in plain decimal form.
		binding.tvCount.setText("\u5355\u6570: " + summary.getRecordCount());
		binding.tvSaleCount.setText("\u4ef6\u6570: " + DecimalUtils.formatPlain(summary.getSaleCount()));
		binding.tvSaleWeight.setText("\u91cd\u91cf: " + DecimalUtils.formatPlain(summary.getSaleWeight()));
	}

	@Override
	protected void onItemClick(int position) {

	}

	@Override
	public void initData(Bundle bundle) {
		// Both presenters are created before refreshData, because fetchData needs presenter.
		presenter = new NoticeOrderListPresenter(this, activity);
		orderStatePresenter = new OrderStatePresenter(this, activity);
		refreshData();
	}

	@Override
	protected void initArguments(Bundle savedInstanceState, Bundle arguments) {

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads only when the fragment becomes visible, not when it is hidden.
		if (!hidden) {
			refreshOnShow();
		}
	}

	/**
	 * Builds a join point for this call and runs the around-advice with the shared
	 * FastClickAspect, instead of running the body directly.
	 */
	@OnClick(R.id.iv_submit)
	public void onViewClicked(View view) {
		JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
		onViewClickedAdvice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
	}

	// Woven around-advice: runs the click body only when the clicked view is not a fast repeat click.
	private static final void onViewClickedAdvice(OrderFragment fragment, View view, JoinPoint joinPoint, FastClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
		// The advice finds the first View argument; if none is found, clickedView stays null when
		// passed to isFastClick.
		Object[] args = proceedingJoinPoint.getArgs();

		final int LEN = args.length;
		View clickedView = null;

		for (int i = 0; i < LEN; i++) {
			if (args[i] instanceof View) {
				clickedView = (View) args[i];
				break;
			}
		}

		// The body runs only when the aspect does not treat this view's click as a fast repeat.
		if (!aspectOf.isFastClick(clickedView)) {
			onViewClickedBody(fragment, view, proceedingJoinPoint);
		}
	}

	private static final void onViewClickedBody(OrderFragment fragment, View view, JoinPoint joinPoint) {
		// Only the submit icon opens the OrderMiniProgramSimpleFragment child dialog; other ids do
		// nothing.
		if (view.getId() == R.id.iv_submit) {
			DialogUtils.showChildDialog(fragment, OrderMiniProgramSimpleFragment.newInstance());
		}
	}

	/**
	 * Returns false when the row is not a NoticeOrder; when a vip id is given but its vip is
	 * missing or disabled; or when any product is missing, priced at zero for its mode, supplied
	 * by package but sold by weight, disabled, or sold in a mode other than the product's own. A
	 * null or empty vip id skips the vip checks. An order with no
	 * products passes.
	 */
	private boolean isIssuable(int position) {
		boolean issuable = true;
		NoticeOrder order = null;
		MultiTypeItem item = itemList.get(position);
		if (item.getData() instanceof NoticeOrder) {
			order = (NoticeOrder) item.getData();
		}
		if (order == null) {
			return false;
		}
		// Each product line is checked in turn, and the first failing check returns false.
		if (!TextUtils.isEmpty(order.getVipId())) {
			Vip vip = VipDao.create().findById(order.getVipId());
			if (vip == null) {
				return false;
			}
			if (!vip.getEnableFlag()) {
				return false;
			}
		}
		for (NoticeOrderDetail detail : order.getProductList()) {
			Product product = ProductDao.create().findById(detail.getProductId());
			if (product == null) {
				return false;
			}
			ProductKind productKind = ProductKind.of(product.getSaleMode());
			if (productKind == ProductKind.PACKAGE) {
				// A null price counts as zero, so a product with no price for its mode also fails.
				if (NullableValues.doubleValueOrZero(product.getPackagePrice()) == 0) {
					return false;
				}
			} else if (productKind == ProductKind.WEIGHT) {
				if (NullableValues.doubleValueOrZero(product.getWeightPrice()) == 0) {
					return false;
				}
			}
			// Example: a product supplied by PACKAGE with a line sold by WEIGHT returns false,
			// even when both prices are set.
			if (product.getSupplyMode().intValue() == UnitType.PACKAGE.getV() &&
					detail.getProductSaleMode().intValue() == ProductKind.WEIGHT.getV()) {
				return false;
			}
			if (!product.getEnableFlag()) {
				return false;
			}
			// The line's sale mode must equal the product's stored sale mode, compared with equals
			// on the boxed values.
			if (!detail.getProductSaleMode().equals(product.getSaleMode())) {
				return false;
			}
		}

		return issuable;
	}

	@Override
	public void onOrderChecked(NoticeOrder orderFlag, boolean issued) {
		// Redraws the list so the new state shows; the adapter check skips the redraw when no
		// adapter has been set up.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// When the update marks the order as issued, the reported order becomes selectedOrder and
		// its sale is posted.
		if (issued) {
			selectedOrder = orderFlag;
			postSaleOrder();
		}
	}
	/**
	 * Set once by the static initializer and read by every onViewClicked call to build its join
	 * point.
	 */
	private static JoinPoint.StaticPart joinPointSignature;


	static {
		createJoinPointFactory();
	}



	/**
	 * Describes execution of the public onViewClicked(View) method so the aspect sees a signature
	 * for it; it must run before the first click, and the class's static block makes sure of that.
	 */
	private static void createJoinPointFactory() {
	    Factory factory = new Factory("OrderFragment.java", OrderFragment.class);
	    joinPointSignature = factory.makeSJP(
	    		"method-execution",
	    		factory.makeMethodSig(
	    				"1",
	    				"onViewClicked",
	    				"com.belmero.czb.hd.main.fragment.OrderFragment",
	    				"android.view.View",
	    				"view",
	    				"",
	    				"void"),
	    		208);
	  }

}
