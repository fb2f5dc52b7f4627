/*
 * Shows one sale order on a ph screen and lets the user edit, save, void and submit its product
 * lines. The order comes from the launching intent and fills the shared productList and
 * productMap. The list adapter edits those same SaleDetailInfo objects, and EventBus messages
 * refresh the submit button, recompute the ph summary, or replace the lines with a server copy.
 * Single lines go to SalePresenter as temporary saves or deletes. A full submit sends every line
 * plus the remark, then re-queries the order through ProductQueryPresenter and prints it.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.PhAntiPopup;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.databinding.ActivitySalePhBinding;
import com.belmero.czb.hd.sale.presenter.ProductQueryPresenter;
import com.belmero.czb.hd.sale.presenter.SalePresenter;
import com.belmero.czb.hd.mvp.view.DocDetailView;
import com.belmero.czb.hd.sale.view.SalePhEditView;
import com.belmero.czb.hd.sale.adapter.ph.SalePhOprAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both view interfaces so SalePresenter and ProductQueryPresenter can call back into
 * this screen with save, delete, update and document results.
 */
public class SalePhActivity extends BaseActivity<ActivitySalePhBinding> implements DocDetailView, SalePhEditView {

    /**
     * Created in initData only after a valid order is found; it sends temporary line saves, line
     * deletes and the full update.
     */
    private SalePresenter presenter;
    /**
     * Used only after a successful update, to fetch the order again so showDocument can print it.
     */
    private ProductQueryPresenter detailPresenter;
    /**
     * 销售单
     */
    private Sale saleOrder;
    /**
     * Latest order pushed by an EVENT_SYNC_PH message; it stays null until the first matching
     * sync, and while null refreshPhSummary leaves the order totals as showSaleOrder set them.
     */
    private Sale serverSaleOrder;

    /**
     * 订单商品详情列表
     */
    private List<SaleDetailInfo> productList = new ArrayList<>();
    /**
     * 存在的商品
     */
    private Map<String, SaleDetailInfo> productMap = new HashMap<>();

    /**
     * Backed by productList itself, so a notifyDataSetChanged call is enough to show any change
     * made to that list.
     */
    private SalePhOprAdapter oprAdapter;

    /**
     * Remark typed in the remark dialog; submitChanges sends it as description2, and
     * refreshPhSummary shows it when non-empty.
     */
    private String remark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_ph;
    }

    /**
     * Enables the submit button and sets its green or gray background from the same isAllValid
     * check, so the button looks disabled exactly when some line fails validation.
     */
    private void refreshSubmitState() {
        // Runs on the UI thread whatever thread calls this, because it changes views.
        runOnUiThread(() -> {
            binding.btnSubmit.setEnabled(isAllValid());
            binding.btnSubmit.setBackgroundResource(isAllValid() ? R.drawable.shape_round_darkgreen_bg : R.drawable.shape_round_gray_bg);
        });
    }

    @Override
    protected void init() {
        // The layout manager is set before initOprAdapter binds the adapter to this RecyclerView.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initOprAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks between this and the EventMessage overload below by parameter type; both are
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        // Any line count change reruns validation for the submit button and recomputes the ph
        // totals from the lines.
        if (busEvent == BusEvent.EVENT_CHANGE_PRODUCT_COUNT) {
            // 更新提交的按钮动态状态
            refreshSubmitState();
            refreshPhSummary();
        }
    }

    /**
     * Recomputes ph totals from productList rather than from order fields. A line that is not
     * unpacked adds its count to the count total, and adds either its weight (weighed sale mode)
     * or count times package weight when package weight is non-zero. An unpacked line adds its
     * unpack count to the bracketed count (package unpack mode) or to the weight. Example: a line
     * with count 3 and package weight 2.5 plus an unpacked package line with 2 gives count 3 with
     * 2 in brackets and weight 7.5. Every line's sale money is added.
     */
    private void refreshPhSummary() {
        double productCount = 0d, unpackCount = 0d, productWeight = 0d, saleMoney = 0d;
        for (SaleDetailInfo productInfo : productList) {
            if (!NullableValues.getBooleanOrDefault(productInfo.getUnpackFlag(), false)) {
                if (ProductKind.of(productInfo.getSaleMode()) == ProductKind.WEIGHT) {
                    productWeight = DecimalUtils.add2(productInfo.getProductWeight2(), productWeight);
                } else {
                    // 非称重，并且包装重量不为0重量进行相乘
                    double packageWeight = NullableValues.doubleValueOrZero(productInfo.getPackageWeight());
                    if (packageWeight != 0d) {
                        productWeight = DecimalUtils.add2(DecimalUtils.multiplyRounded2(productInfo.getProductCount2(), productInfo.getPackageWeight()), productWeight);
                    }
                }
                productCount = DecimalUtils.add2(productInfo.getProductCount2(), productCount);
            } else {
                // In unpacked mode the unpack count means pieces only for PACKAGE mode; any other
                // mode treats it as weight.
                if (ProductUnitType.of(productInfo.getUnpackMode()) == ProductUnitType.PACKAGE) {
                    unpackCount = DecimalUtils.add2(productInfo.getUnpackCount2(), unpackCount);
                } else {
                    productWeight = DecimalUtils.add2(productInfo.getUnpackCount2(), productWeight);
                }
            }
            saleMoney = DecimalUtils.add2(productInfo.getSaleMoney2(), saleMoney);
        }
        StringBuilder builder = new StringBuilder();
        // The count part appears when either count total is non-zero, so a count of 0 can still
        // show when only unpacked pieces exist.
        if (productCount != 0d || unpackCount != 0d) {
            // The ph info layout is only ever made visible here, never hidden.
            binding.layoutPhInfo.setVisibility(View.VISIBLE);
            builder.append("件数: ");
            builder.append(DecimalUtils.formatText(productCount, true));
            if (unpackCount != 0d) {
                builder.append("(").append(DecimalUtils.formatText(unpackCount, true)).append(")");
            }
        }
        if (productWeight != 0d) {
            binding.layoutPhInfo.setVisibility(View.VISIBLE);
            // The leading space separates weight from a count part; trim removes it when there is
            // no count part.
            builder.append(" ");
            builder.append("重量: ");
            builder.append(DecimalUtils.formatText(productWeight, true));
        }
        binding.tvPhTotal.setText(builder.toString().trim());

        // The amount is shown only when the tenant config value for SHOW_PH_PRICE is "1"; a
        // missing value defaults to "0", which hides it.
        boolean saleMoneyPermission = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1");
        binding.tvPhMoney.setVisibility(saleMoneyPermission ? View.VISIBLE : View.GONE);
        // A zero total leaves the amount label empty rather than showing 0.
        binding.tvPhMoney.setText(NullableValues.doubleValueOrZero(saleMoney) == 0 ? "" : "金额: " + DecimalUtils.formatNumber(saleMoney));

        binding.tvPhRemark.setText(TextUtils.isEmpty(remark) ? "" : "备注: " + StringUtils.nullToEmpty(remark));

        // Order totals below come from the last synced server order, so they are redrawn only once
        // a sync has arrived.
        if (serverSaleOrder == null) {
            return;
        }
        StringBuilder builder2 = new StringBuilder();
        if (NullableValues.getDoubleOrDefault(serverSaleOrder.getTotalCount(), 0d) != 0d ||
                NullableValues.getDoubleOrDefault(serverSaleOrder.getUnpackTotalCount(), 0d) != 0d) {
            builder2.append("件数: ");
            builder2.append(DecimalUtils.formatText(serverSaleOrder.getTotalCount(), true));
            if (NullableValues.getDoubleOrDefault(serverSaleOrder.getUnpackTotalCount(), 0d) != 0d) {
                builder2.append("(");
                builder2.append(DecimalUtils.formatText(serverSaleOrder.getUnpackTotalCount(), true));
                builder2.append(")");
            }
        }
        // The weight shown is the order's total weight plus its unpack total weight, summed
        // through DecimalUtils.add2.
        if (NullableValues.getDoubleOrDefault(serverSaleOrder.getTotalWeight(), 0d) != 0d ||
                NullableValues.getDoubleOrDefault(serverSaleOrder.getUnpackTotalWeight(), 0d) != 0d) {
            builder2.append(" ");
            builder2.append("重量: ");
            builder2.append(DecimalUtils.formatText(DecimalUtils.add2(serverSaleOrder.getTotalWeight(), serverSaleOrder.getUnpackTotalWeight()), true));
        }
        binding.tvOrderTotal.setText(builder2.toString().trim());
        binding.tvOrderMoney.setVisibility(TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1") ? View.VISIBLE : View.GONE);
        // Unlike the ph amount, the order amount is written even when it is zero.
        binding.tvOrderMoney.setText("金额: " + DecimalUtils.formatNumber(serverSaleOrder.getSaleMoney()));
    }

    /**
     * Handles the two child buttons of each row: a per-line save and a line void. The position
     * passed in indexes productList, which is the adapter's data.
     */
    private void initOprAdapter() {
        oprAdapter = new SalePhOprAdapter(this, productList);
        oprAdapter.bindToRecyclerView(binding.recyclerView);
        oprAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final SaleDetailInfo productInfo = productList.get(position);
            switch (view.getId()) {
                // Per-line save applies the same rules as isAllValid to just this line and returns
                // silently when the line fails, so nothing is sent for an incomplete line.
                case R.id.btn_submit:
                    boolean unpackFlag = NullableValues.getBooleanOrDefault(productInfo.getUnpackFlag(), false);
                    if (unpackFlag) {
                        if (NullableValues.doubleValueOrZero(productInfo.getUnpackCount2()) == 0d) {
                            return;
                        }
                    } else {
                        if (UnitType.of(productInfo.getSupplyMode()) == UnitType.PACKAGE
                                && NullableValues.doubleValueOrZero(productInfo.getProductCount2()) == 0d) {
                            return;
                        }
                        if (ProductKind.of(productInfo.getSaleMode()) == ProductKind.WEIGHT
                                && NullableValues.doubleValueOrZero(productInfo.getProductWeight2()) == 0d) {
                            return;
                        }
                    }
                    if (NullableValues.doubleValueOrZero(productInfo.getProductPrice2()) == 0d) {
                        return;
                    }
                    // The request carries only the order id, its lock version and this one line;
                    // success ends in onTempSaleSaved.
                    Sale request = new Sale();
                    request.setId(saleOrder.getId());
                    request.setLockVersion(saleOrder.getLockVersion());
                    List<SaleDetailInfo> products = new ArrayList<>();
                    products.add(productInfo);
                    request.setProductList(products);
                    this.presenter.saveTempSale(request);
                    break;
                case R.id.product_delete_iv:
                    // A small popup anchored to the delete icon offers the void action, which then
                    // asks for confirmation.
                    XPopup.Builder builder = new XPopup.Builder(this);
                    builder.atView(view);
                    builder.popupAnimation(PopupAnimation.ScrollAlphaFromRightTop);
                    builder.isRequestFocus(false);
                    BasePopupView phAntiPopup = new PhAntiPopup(this).setClickListener(pView -> {
                        MaterialDialog.Builder builder2 = new MaterialDialog.Builder(this);
                        builder2.title("系统提示");
                        builder2.content("确认作废该商品吗?");
                        builder2.positiveText("确定");
                        builder2.onPositive((dialog, which) -> {
                            // Nothing to remove once the map or list is already empty.
                            if (productMap.size() == 0 || productList.isEmpty()) {
                                return;
                            }
                            // The last remaining line cannot be voided here; the dialog tells the
                            // user to void the whole order through another flow instead.
                            if (productMap.size() == 1) {
                                MaterialDialog.Builder builder3 = new MaterialDialog.Builder(this);
                                builder3.title("系统提示");
                                builder3.content("要删除该单 请走等待配货作废操作");
                                builder3.positiveText("确定");
                                builder3.build().show();
                                return;
                            }
                            // Local removal happens before the server call: first the id map, then
                            // the adapter row, then the matching line in the order's own list,
                            // matched by id, so later prints of saleOrder leave it out.
                            productMap.remove(productInfo.getId());
                            adapter.remove(position);
                            List<SaleDetailInfo> orderLines = saleOrder.getProductList();
                            for (int i = 0; i < orderLines.size(); i++) {
                                if (Objects.equals(orderLines.get(i).getId(), productInfo.getId())) {
                                    orderLines.remove(i);
                                    break;
                                }
                            }
                            // Sent after the local state is already updated; only the success path
                            // is handled by this class, through onTempSaleDeleted.
                            saveProductRemoval(productInfo);
                        });
                        builder2.negativeText("取消");
                        builder2.show();
                    });
                    builder.asCustom(phAntiPopup);
                    phAntiPopup.show();
                    break;
            }
        });
    }

    /**
     * True only if every line passes. An unpacked line needs a non-zero unpack count. Other lines
     * need a non-zero count when supplied by package, and a non-zero weight when sold by weight.
     * Every line needs a non-zero price. Null values count as zero, and an empty list is valid.
     */
    private boolean isAllValid() {
        for (int i = 0; i < productList.size(); i++) {
            final SaleDetailInfo productInfo = productList.get(i);
            boolean unpackFlag = NullableValues.getBooleanOrDefault(productInfo.getUnpackFlag(), false);
            if (unpackFlag) {
                if (NullableValues.doubleValueOrZero(productInfo.getUnpackCount2()) == 0d) {
                    return false;
                }
            } else {
                if (UnitType.of(productInfo.getSupplyMode()) == UnitType.PACKAGE
                        && NullableValues.doubleValueOrZero(productInfo.getProductCount2()) == 0d) {
                    return false;
                }
                if (ProductKind.of(productInfo.getSaleMode()) == ProductKind.WEIGHT
                        && NullableValues.doubleValueOrZero(productInfo.getProductWeight2()) == 0d) {
                    return false;
                }
            }
            if (NullableValues.doubleValueOrZero(productInfo.getProductPrice2()) == 0d) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds lightweight copies of each line holding only the fields the update needs, then sends
     * them with the order id, lock version and remark through updateSale, which leads to
     * onSaleUpdated on success.
     */
    private void submitChanges() {
        List<SaleDetailInfo> products = new ArrayList<>();
        for (SaleDetailInfo productInfo : this.productList) {
            SaleDetailInfo info2 = new SaleDetailInfo();
            info2.setId(productInfo.getId());
            info2.setProductId(productInfo.getProductId());

            // A line that is not unpacked sends its count, sale mode and package weight. The
            // weight is taken from the line for weighed goods, or derived as count times package
            // weight. Example: count 4 and package weight 1.25 give weight 5. With a zero package
            // weight no weight is set.
            if (!NullableValues.getBooleanOrDefault(productInfo.getUnpackFlag(), false)) {
                // 是否称重商品
                if (ProductKind.of(productInfo.getSaleMode()) == ProductKind.WEIGHT) {
                    info2.setProductWeight2(NullableValues.getDoubleOrDefault(productInfo.getProductWeight2(), 0d));
                } else {
                    // 非称重，并且包装重量不为0重量进行相乘
                    double packageWeight = NullableValues.doubleValueOrZero(productInfo.getPackageWeight());
                    if (packageWeight != 0d) {
                        info2.setProductWeight2(DecimalUtils.multiplyRounded2(productInfo.getProductCount2(), productInfo.getPackageWeight()));
                    }
                }
                info2.setPackageWeight(productInfo.getPackageWeight());
                info2.setProductCount2(NullableValues.getDoubleOrDefault(productInfo.getProductCount2(), 0d));
                info2.setSaleMode(productInfo.getSaleMode());
            } else {
                // An unpacked line sends only its unpack count, the unpack flag and its unpack
                // mode; count and weight stay unset.
                info2.setUnpackCount2(NullableValues.getDoubleOrDefault(productInfo.getUnpackCount2(), 0d));
                info2.setUnpackFlag(true);
                info2.setUnpackMode(productInfo.getUnpackMode());
            }
            // The price is copied as is, without a zero default, unlike the quantities above.
            info2.setProductPrice2(productInfo.getProductPrice2());
            products.add(info2);
        }
        Sale request = new Sale();
        request.setId(saleOrder.getId());
        request.setLockVersion(saleOrder.getLockVersion());
        request.setProductList(products);
        request.setDescription2(remark);
        presenter.updateSale(request);
    }

    @OnClick({R.id.ll_back, R.id.tv_print, R.id.btn_submit, R.id.g_action})
    public void onViewClicked(View view) {
        // Clicks that FastClickAspect reports as too quick after a previous one are ignored.
        if (!FastClickAspect.getInstance().isFastClick(view)) {
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    return;
                // Opens the remark dialog. The input callback runs as the text changes, so remark
                // already holds the typed text when a button is pressed.
                case R.id.g_action:
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title("填写备注");
                    builder.positiveText("确定");
                    builder.onPositive((dialog, which) -> {
                        if (!TextUtils.isEmpty(remark)) {
                            binding.layoutPhInfo.setVisibility(View.VISIBLE);
                            binding.tvPhRemark.setText("备注: " + remark);
                        }
                    });
                    builder.negativeText("取消");
                    // Cancel clears the remark, including one that was entered before this dialog
                    // opened.
                    builder.onNegative((dialog, which) -> {
                        remark = null;
                        binding.tvPhRemark.setText("");
                    });
                    builder.alwaysCallInputCallback();
                    // Limits the remark to at most 20 characters.
                    builder.inputRange(0, 20);
                    builder.input("备注", remark, (dialog, input) -> {
                        remark = input.toString();
                    });
                    // On any dismissal the remark label and its edit icon turn green when a remark
                    // exists and gray otherwise.
                    builder.dismissListener(dialog -> {
                        Drawable drawableEdit = getResources().getDrawable(R.drawable.ic_edit);
                        Drawable drawable;
                        if (!TextUtils.isEmpty(remark)) {
                            binding.tvRemark.setTextColor(getResources().getColor(R.color.colorDarkGreen));
                            drawable = DrawableTinter.tintDrawable(drawableEdit, getResources().getColor(R.color.colorDarkGreen));
                        } else {
                            binding.tvRemark.setTextColor(getResources().getColor(R.color.colorGray));
                            drawable = DrawableTinter.tintDrawable(drawableEdit, getResources().getColor(R.color.colorGray));
                        }
                        binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    });
                    builder.build().show();
                    return;
                case R.id.tv_print:
                    // Prints the order held by this screen in CUSTOM mode; the copy printed after
                    // submit uses NORMAL mode instead.
                    PrinterFactory.create().queueSalePh(saleOrder, DocMode.CUSTOM);
                    return;
                case R.id.btn_submit:
                    submitChanges();
                    return;
            }
        }
    }

    /**
     * Handles server sync pushes. Messages that carry no order, or that carry a different order
     * id, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if (message.eventCode == BusEvent.EVENT_SYNC_PH) {
            final Sale saleOrder = (Sale) message.object;
            if (saleOrder == null) {
                return;
            }
            if (!Objects.equals(this.saleOrder.getId(), saleOrder.getId())) {
                return;
            }
            // Stored so refreshPhSummary can show the server's order totals.
            serverSaleOrder = saleOrder;
            // A finished order shows a dialog that cannot be cancelled and closes the screen on
            // confirm; the list below is still refreshed behind it.
            if (Objects.equals(saleOrder.getState(), OrderState.FINISH.code())) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("配货已完成");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> finish());
                builder.cancelable(false);
                builder.build().show();
            }

            // 更新商品列表
            productList.clear();
            // The server lines replace the local ones. The temp fields keep the server values as a
            // baseline, while the visible fields may be overwritten below.
            productList.addAll(saleOrder.getProductList());
            for (SaleDetailInfo product : productList) {
                product.setTempProductCount2(product.getProductCount2());
                product.setTempProductWeight2(product.getProductWeight2());
                product.setTempUnpackCount2(product.getUnpackCount2());
                product.setTempProductPrice2(product.getProductPrice2());
                product.setTempSaleMoney2(product.getSaleMoney2());
                // 非本次保存的商品保留本地已修改的值
                if (!NullableValues.getBooleanOrDefault(product.getCurrentSave(), false)) {
                    // This lookup must run before productMap is rebuilt below, since it reads the
                    // previous objects.
                    final SaleDetailInfo oldSaleDetailInfo = productMap.get(product.getId());
                    if (oldSaleDetailInfo != null) {
                        if (NullableValues.doubleValueOrZero(product.getUnpackCount2()) != NullableValues.doubleValueOrZero(oldSaleDetailInfo.getUnpackCount2())) {
                            product.setUnpackCount2(oldSaleDetailInfo.getUnpackCount2());
                        }
                        if (NullableValues.doubleValueOrZero(product.getProductCount2()) != NullableValues.doubleValueOrZero(oldSaleDetailInfo.getProductCount2())) {
                            product.setProductCount2(oldSaleDetailInfo.getProductCount2());
                        }
                        if (NullableValues.doubleValueOrZero(product.getProductWeight2()) != NullableValues.doubleValueOrZero(oldSaleDetailInfo.getProductWeight2())) {
                            product.setProductWeight2(oldSaleDetailInfo.getProductWeight2());
                        }
                        if (NullableValues.doubleValueOrZero(product.getProductPrice2()) != NullableValues.doubleValueOrZero(oldSaleDetailInfo.getProductPrice2())) {
                            product.setProductPrice2(oldSaleDetailInfo.getProductPrice2());
                        }
                        if (NullableValues.doubleValueOrZero(product.getSaleMoney2()) != NullableValues.doubleValueOrZero(oldSaleDetailInfo.getSaleMoney2())) {
                            product.setSaleMoney2(oldSaleDetailInfo.getSaleMoney2());
                        }
                    }
                }
            }
            oprAdapter.notifyDataSetChanged();
            // The map is rebuilt from the new objects so later merges and deletes work on the
            // lines now on screen; a duplicate id keeps the last line.
            productMap.clear();
            for (SaleDetailInfo detailInfo : productList) {
                productMap.put(detailInfo.getId(), detailInfo);
            }
            refreshPhSummary();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order arrives as a Serializable extra under "DATA". When it is missing, an error
        // dialog is shown and setup stops before EventBus registration and presenter creation.
        saleOrder = (Sale) getIntent().getSerializableExtra("DATA");
        if (saleOrder == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        // Registered before showSaleOrder so count change and sync events reach this screen from
        // here on.
        EventBus.getDefault().register(this);
        presenter = new SalePresenter(this, this);
        detailPresenter = new ProductQueryPresenter(this, this);
        showSaleOrder(saleOrder);
        // 更新提交的按钮动态状态
        refreshSubmitState();
    }

    @Override
    public void onTempSaleSaved(Sale sale) {
        showToastMessage2("已保存");
    }

    @Override
    public void onTempSaleDeleted(Sale sale) {
        showToastMessage2("作废成功");
    }

    @Override
    public void onSaleUpdated(Sale sale) {
        // After the order is submitted, its lines are queried again by sale id (showDocument prints them).
        detailPresenter.queryProducts(sale.getId());
    }

    /**
     * Receives the order fetched after a submit and queues it for printing in NORMAL mode.
     */
    @Override
    public void showDocument(Sale sale) {
        PrinterFactory.create().queueSalePh(sale, DocMode.NORMAL);
    }

    /**
     * Fills the header, order totals, remark and ph totals from the order's own fields, then loads
     * its lines. The ph totals here come from the "2" fields of the order; refreshPhSummary later
     * recomputes them from the lines.
     */
    public void showSaleOrder(Sale saleOrder) {
        binding.tvTimeCode.setText(DateUtils.format(saleOrder.getCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH) + "  " + saleOrder.getSaleCode());
        binding.tvCustomer.setText("客户: " + saleOrder.getVipName() + "  开单职员: " + saleOrder.getEmployeeName());

        StringBuilder builder = new StringBuilder();
        if (NullableValues.getDoubleOrDefault(saleOrder.getTotalCount(), 0d) != 0d ||
                NullableValues.getDoubleOrDefault(saleOrder.getUnpackTotalCount(), 0d) != 0d) {
            builder.append("件数: ");
            builder.append(DecimalUtils.formatText(saleOrder.getTotalCount(), true));
            if (NullableValues.getDoubleOrDefault(saleOrder.getUnpackTotalCount(), 0d) != 0d) {
                builder.append("(");
                builder.append(DecimalUtils.formatText(saleOrder.getUnpackTotalCount(), true));
                builder.append(")");
            }
        }
        // Order weight is total weight plus unpack total weight, shown when either is non-zero.
        if (NullableValues.getDoubleOrDefault(saleOrder.getTotalWeight(), 0d) != 0d ||
                NullableValues.getDoubleOrDefault(saleOrder.getUnpackTotalWeight(), 0d) != 0d) {
            builder.append(" ");
            builder.append("重量: ");
            builder.append(DecimalUtils.formatText(DecimalUtils.add2(saleOrder.getTotalWeight(), saleOrder.getUnpackTotalWeight()), true));
        }
        binding.tvOrderTotal.setText(builder.toString().trim());

        boolean saleMoneyPermission = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1");
        binding.tvOrderMoney.setVisibility(saleMoneyPermission ? View.VISIBLE : View.GONE);
        binding.tvOrderMoney.setText("金额: " + DecimalUtils.formatNumber(saleOrder.getSaleMoney()));

        binding.tvOrderRemark.setText("备注: " + StringUtils.nullToEmpty(saleOrder.getDescription()));

        // Same layout as the order totals, using the ph count, unpack and weight fields; the ph
        // info layout is shown only when there is something to show.
        builder = new StringBuilder();
        if (NullableValues.getDoubleOrDefault(saleOrder.getTotalCount2(), 0d) != 0d ||
                NullableValues.getDoubleOrDefault(saleOrder.getUnpackTotalCount2(), 0d) != 0d) {
            binding.layoutPhInfo.setVisibility(View.VISIBLE);
            builder.append("件数: ");
            builder.append(DecimalUtils.formatText(saleOrder.getTotalCount2(), true));
            if (NullableValues.getDoubleOrDefault(saleOrder.getUnpackTotalCount2(), 0d) != 0d) {
                builder.append("(");
                builder.append(DecimalUtils.formatText(saleOrder.getUnpackTotalCount2(), true));
                builder.append(")");
            }
        }
        if (NullableValues.getDoubleOrDefault(saleOrder.getTotalWeight2(), 0d) != 0d ||
                NullableValues.getDoubleOrDefault(saleOrder.getUnpackTotalWeight2(), 0d) != 0d) {
            binding.layoutPhInfo.setVisibility(View.VISIBLE);
            builder.append(" ");
            builder.append("重量: ");
            builder.append(DecimalUtils.formatText(DecimalUtils.add2(saleOrder.getTotalWeight2(), saleOrder.getUnpackTotalWeight2()), true));
        }
        binding.tvPhTotal.setText(builder.toString().trim());

        binding.tvPhMoney.setVisibility(!TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1") ? View.GONE : View.VISIBLE);
        binding.tvPhMoney.setText(NullableValues.doubleValueOrZero(saleOrder.getSaleMoney2()) == 0 ? "" : "金额: " + DecimalUtils.formatNumber(saleOrder.getSaleMoney2()));

        // 更新商品列表
        productList.clear();
        // Lines are filled from the saleOrder field; each gets its temp fields set to its current
        // values as a baseline.
        productList.addAll(this.saleOrder.getProductList());
        for (SaleDetailInfo product : productList) {
            product.setTempProductCount2(product.getProductCount2());
            product.setTempProductWeight2(product.getProductWeight2());
            product.setTempUnpackCount2(product.getUnpackCount2());
            product.setTempProductPrice2(product.getProductPrice2());
            product.setTempSaleMoney2(product.getSaleMoney2());
        }
        oprAdapter.notifyDataSetChanged();
        // productMap indexes the displayed lines by id for void handling and sync merging.
        productMap.clear();
        for (SaleDetailInfo detailInfo : productList) {
            productMap.put(detailInfo.getId(), detailInfo);
        }
    }

    @Override
    public void onBizError(ApiResponse response) {
        // A missing document closes the screen after a dialog that cannot be cancelled and shows
        // the server message; all other errors use the base handling.
        if (ErrorCode.of(response.getCode()) == ErrorCode.DOCUMENT_NOT_EXIST_ERROR) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content(response.getMessage());
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> finish());
            builder.cancelable(false);
            builder.build().show();
        } else {
            super.onBizError(response);
        }
    }

    /**
     * Sends only the order id and one line with its id and product id to deleteTempSale. The local
     * list is separate from the field of the same name.
     */
    private void saveProductRemoval(SaleDetailInfo productInfo) {
        Sale request = new Sale();
        request.setId(saleOrder.getId());
        List<SaleDetailInfo> productList = new ArrayList<>();
        SaleDetailInfo saleDetailInfo = new SaleDetailInfo();
        saleDetailInfo.setId(productInfo.getId());
        saleDetailInfo.setProductId(productInfo.getProductId());
        productList.add(saleDetailInfo);
        request.setProductList(productList);
        this.presenter.deleteTempSale(request);
    }
}
