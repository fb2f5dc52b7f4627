/*
 * Lets the user enter piece count, weight and unit price for a Product passed in the arguments,
 * with optional basket, tare and second-tare adjustments, then posts the edited product on
 * EventBus and closes. initData sets the screen up for the product's sale mode and fills the
 * fields. Every text change runs refreshAllViews, which recomputes net weight, total, difference
 * and per-piece figures in a fixed order. Sub-dialogs and clear buttons change editProduct, a
 * separate Product that holds the adjustments. submit, run from the keyboard's OK key, validates
 * the fields, copies them and the adjustments onto product, then posts it and speaks a summary.
 */
package com.belmero.czb.hd.sale.fragment.product;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.databinding.DialogSaleBackProductConfirmBinding;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.SaleProductBasketDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeel2DialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeelDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses the view binding generated for the confirm layout, and the Butterknife-annotated handlers
 * below for text, focus and click events.
 */
public class Product4SaleBackAgainDialogFragment extends BaseDialogFragment<DialogSaleBackProductConfirmBinding> {

    /**
     * The on-screen number pad that types into whichever of the three inputs is attached. Its OK
     * key is the only path to submit.
     */
    private CustomKeyboard numberKeyboard;
    private Product product;
    /**
     * Working state for basket and tare choices. The sub-dialogs and clear buttons change only
     * this object, so product is untouched until submit copies the values across.
     */
    private Product editProduct = new Product(); // 商品的副本

    // 标识是否来自购物车
    private boolean fromShopList;
    /**
     * Set from the arguments. When false, initData hides the basket entry and forces the flag off
     * on product, and clearing the basket label does not bring the entry back.
     */
    private boolean allowBasket;    // 是否允许退筐
    /**
     * Works like allowBasket but covers both the tare entry and the second-tare entry.
     */
    private boolean allowPeel;      // 是否允许去皮
    /**
     * True while initData fills the fields, so those programmatic setText calls do not overwrite
     * editProduct's counts in afterTextChanged. Cleared as the last step of initData.
     */
    private boolean initializing = true;    // 当前是否为初始化状态

    // 实际供货方式
    private UnitType supplyMode;

    // 销售方式
    private ProductKind saleMode;

    // 销售重量（扣皮重）
    private double netWeight;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_back_product_confirm;
    }

    @Override
    protected int getDialogWidth() {
        // Dialog is the full screen width less a fixed margin dimension.
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_size);
    }

    @Override
    protected int getDialogHeight() {
        // Height is the screen height less the top-margin dimension.
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_top);
    }

    @Override
    public void initViews() {
        numberKeyboard = new CustomKeyboard(activity, binding.numberKeyboardSale, NumberSize.NUMBER_LARGE);
        // The keyboard's OK key is the dialog's submit action. There is no separate confirm button
        // in the click handler.
        numberKeyboard.setOnOkClick(this::submit);

        // Clearing the basket label turns the basket off on editProduct and recomputes totals, so
        // the difference line drops the basket money.
        binding.tvSaleBasketInfo.setOnClearBtnClickListener(view -> {
            binding.tvSaleBasketInfo.setVisibility(View.GONE);
            editProduct.setEnableBasket(false);
            refreshAllViews();

            // 取消则重新显示入口
            binding.tvHandleBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        });

        // Clearing the tare label turns off the first tare only; a second tare, if set, still
        // reduces net weight.
        binding.tvSalePeelInfo.setOnClearBtnClickListener(view -> {
            binding.tvSalePeelInfo.setVisibility(View.GONE);
            editProduct.setEnablePeel(false);
            refreshAllViews();

            // 取消则重新显示入口
            binding.tvHandleSalePeel.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        // Clearing the second-tare label restores the tv_handle_sale_peel1 entry, again only when
        // tare is allowed.
        binding.tvSalePeelWeight2.setOnClearBtnClickListener(view -> {
            binding.tvSalePeelWeight2.setVisibility(View.GONE);
            editProduct.setEnablePeel2(false);
            refreshAllViews();

            // 取消则重新显示入口
            binding.tvHandleSalePeel1.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        // Replaces whatever the layout gives the basket entry with a fixed label.
        binding.tvHandleBasket.setText("\u9000\u7b50");
    }

    /**
     * Runs after each edit of the count field, including the setText in initData.
     */
    @OnTextChanged(value = R.id.et_package_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Limits the typed count in decimals and length before it is parsed.
        DecimalInputFilter.limitDecimals(editable, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.etPackageCount, 5);
        // An empty or unparsable field gives null, not zero.
        Double count = StringUtils.parseDoubleObject(editable.toString(), null);

        // 计算重量
        binding.tvTotalWeight.setText("");
        if (saleMode == ProductKind.PACKAGE && NullableValues.doubleValueOrZero(count) != 0 && NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
            binding.tvTotalWeight.setText("\u91cd\u91cf" + DecimalUtils.productText(count, product.getPackageWeight()));
        }

        // Only user edits push the count into editProduct. During initData the product's stored
        // basket and tare counts are kept.
        if (!initializing) {
            // The count is rounded down before use as basket, extra and tare count; typing 2.7
            // sets each to 2.0, and null stays null.
            count = count == null ? null : Math.floor(count);
            editProduct.setBasketCount(count);
            editProduct.setExtraCount(count);
            editProduct.setPeelCount(count);
            // Labels are rebuilt so the basket money and tare weight follow the new count.
            updateExtraLabels();
        }
        refreshAllViews();
    }

    @OnTextChanged(value = R.id.et_package_weight, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWeightChanged(Editable editable) {
        // Decimal limits on the weight field apply only in weight mode.
        if (saleMode == ProductKind.WEIGHT) {
            DecimalInputFilter.limitDecimals(editable, 1);
            DecimalInputFilter.limitEditTextDecimals(binding.etPackageWeight, 5);
        }
        refreshAllViews();

        // After setup, any weight edit shows the unit label unless the unit is kilograms. initData
        // may have hidden it for a product that already had a weight.
        if (saleMode == ProductKind.WEIGHT && !initializing) {
            if (AppHelper.isKilogramUnit()) {
                binding.tvWeightUnit.setVisibility(View.GONE);
            } else {
                binding.tvWeightUnit.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.et_package_total_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(Editable editable) {
        // Price keeps two decimals at most.
        DecimalInputFilter.limitTwoDecimals(editable);
        DecimalInputFilter.limitEditTextDecimals(binding.etPackageTotalPrice, 4);
        refreshAllViews();
    }


    /**
     * Shows net weight divided by piece count in tvSheetPrintToast, for weight mode only. It stays
     * empty when no weight is typed or the count is missing or zero, so the division never sees
     * zero. Example: net weight 12 with 4 pieces gives the text for their quotient.
     */
    private void updateUnitPrice() {
        if (saleMode != ProductKind.WEIGHT) return;
        binding.tvSheetPrintToast.setText(null);
        Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
        Double count = StringUtils.parseDoubleObject(binding.etPackageCount.getText().toString(), null);
        // weight is only a presence check. The value shown comes from netWeight, so
        // updateNetWeight must have run first.
        if (weight == null) return;
        if (count == null || count == 0) return;
        binding.tvSheetPrintToast.setText(DecimalUtils.divideText(netWeight, count));
    }

    /**
     * Sets the total money text from the price field: net weight times price in weight mode, count
     * times price in package mode. Any missing operand blanks the total. In any other sale mode
     * the text is left as it was.
     */
    private void updateTotalPrice() {
        Double price = StringUtils.parseDoubleObject(binding.etPackageTotalPrice.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
        Double count = StringUtils.parseDoubleObject(binding.etPackageCount.getText().toString(), null);

        if (price == null) {
            binding.tvTotalMoney.setText(null);
            return;
        }

        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                binding.tvTotalMoney.setText(null);
                return;
            }
            // Uses netWeight rather than the raw weight, so an enabled tare lowers the total.
            binding.tvTotalMoney.setText(DecimalUtils.productFixed2String(netWeight, price));

        } else if (saleMode == ProductKind.PACKAGE) {
            if (count == null) {
                binding.tvTotalMoney.setText(null);
                return;
            }
            binding.tvTotalMoney.setText(DecimalUtils.productFixed2String(count, price));
        }
    }

    /**
     * Recomputes netWeight and the tare summary text for weight mode; package mode returns with
     * netWeight unchanged.
     */
    private void updateNetWeight() {
        if (saleMode != ProductKind.WEIGHT) return;
        Double saleWeight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);

        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false) || NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {
            Double peelWeight1 = null;
            Double peelWeight2 = null;

            if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false)) {
                // First tare is recomputed here as peel count times unit tare weight instead of
                // reading the stored peel weight, so it follows count edits at once.
                peelWeight1 = DecimalUtils.multiplyRounded2(editProduct.getPeelCount(), editProduct.getUnitPeelWeight());
            }

            if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {
                peelWeight2 = editProduct.getPeelWeight2();
            }
            // Either tare term may be null when that tare is off.
            netWeight = DecimalUtils.subtractAll(saleWeight, peelWeight1, peelWeight2);

            // The summary lists only nonzero tare terms, and net weight only once a weight is
            // typed. trim removes the leading spaces when the first term is absent.
            StringBuilder netWeightBuilder = new StringBuilder();
            if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false) && NullableValues.doubleValueOrZero(peelWeight1) != 0) {
                netWeightBuilder.append("\u76ae\u91cd" + DecimalUtils.formatPlain(peelWeight1));
            }
            if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false) && NullableValues.doubleValueOrZero(peelWeight2) != 0) {
                netWeightBuilder.append("  \u4e8c\u76ae" + DecimalUtils.formatPlain(peelWeight2));
            }
            if (saleWeight != null) {
                netWeightBuilder.append("  \u51c0\u91cd" + DecimalUtils.formatPlain(netWeight));
            }
            binding.tvHandlePeelValue.setText(netWeightBuilder.toString().trim());
        } else {
            // Without any tare, net weight equals the typed weight, or 0 when the field is empty.
            netWeight = NullableValues.doubleValueOrZero(saleWeight);
            binding.tvHandlePeelValue.setText(null);
        }
    }

    /**
     * The order matters. Total money needs netWeight, the difference reads the total money text
     * just written, and the per-piece text also needs netWeight.
     */
    private void refreshAllViews() {
        updateNetWeight();
        updateTotalPrice();
        updateDifference();
        updateUnitPrice();
    }


    /**
     * Shows total money plus basket money when a basket is on. The line is blank when the sum
     * equals the total, which is the usual case with no basket.
     */
    private void updateDifference() {
        Double basketPrice = null;
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false)) {
            basketPrice = DecimalUtils.add2(null, editProduct.getBasketMoney());
        }
        // Reads the total back from the view, so updateTotalPrice must run before this.
        Double totalPrice = StringUtils.parseDoubleObject(binding.tvTotalMoney.getText().toString(), null);
        Double difference = DecimalUtils.add2(basketPrice, totalPrice);
        binding.tvDifference.setText(NullableValues.doubleValueOrZero(difference) == NullableValues.doubleValueOrZero(totalPrice) ? "" : DecimalUtils.formatNumber(difference));
    }

    /**
     * Hides all three adjustment labels, then shows and fills the enabled ones from editProduct.
     * Basket money and tare weight are recomputed and stored on editProduct here, and submit later
     * copies those stored values to product.
     */
    private void updateExtraLabels() {
        binding.tvSaleBasketInfo.setVisibility(View.GONE);
        binding.tvSalePeelInfo.setVisibility(View.GONE);
        binding.tvSalePeelWeight2.setVisibility(View.GONE);

        if (NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false)) {
            // Basket money is basket count times unit basket price, rounded by multiplyRounded2.
            editProduct.setBasketMoney(DecimalUtils.multiplyRounded2(editProduct.getBasketCount(), editProduct.getUnitBasketPrice()));
            binding.tvSaleBasketInfo.setVisibility(View.VISIBLE);
            binding.tvSaleBasketInfo.setText(editProduct.getBasketTypeName() + ":" + DecimalUtils.formatPlain(editProduct.getBasketCount()) + "\u00d7" + DecimalUtils.formatNumber(editProduct.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(editProduct.getBasketMoney()));
        }

        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false)) {
            // Stored tare weight is peel count times unit tare weight; submit copies this value to
            // product.
            editProduct.setPeelWeight(DecimalUtils.multiplyRounded2(editProduct.getPeelCount(), editProduct.getUnitPeelWeight()));
            binding.tvSalePeelInfo.setVisibility(View.VISIBLE);
            binding.tvSalePeelInfo.setText("\u53bb\u76ae:" + DecimalUtils.formatPlain(editProduct.getPeelCount()) + "\u00d7" + DecimalUtils.formatPlain(editProduct.getUnitPeelWeight()) + "=" + DecimalUtils.formatPlain(editProduct.getPeelWeight()));
        }

        // The second tare is a single weight with no count, so it is only displayed, not
        // recomputed.
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {
            binding.tvSalePeelWeight2.setVisibility(View.VISIBLE);
            binding.tvSalePeelWeight2.setText("\u4e8c\u76ae:" + DecimalUtils.formatPlain(editProduct.getPeelWeight2()));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A dialog opened without a product shows a data-error dialog that closes this one, and
        // skips all setup.
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        binding.tvProductName.setText(product.getProductName()); // 商品名称
        saleMode = ProductKind.of(product.getSaleMode());
        // Weight mode shows the piece-count unit, shows the weight unit only when the unit is not
        // kilograms and no weight was stored yet, and anchors the count row above the weight
        // input.
        if (saleMode == ProductKind.WEIGHT) {
            binding.tvTitle.setText("\u2014\u2014\u79f0\u91cd\u9000\u8d27");
            binding.tvPackageCountUnit.setVisibility(View.VISIBLE);
            if (!AppHelper.isKilogramUnit() && product.getTempSaleWeight() == null) {
                binding.tvWeightUnit.setVisibility(View.VISIBLE);
            } else {
                binding.tvWeightUnit.setVisibility(View.GONE);
            }
            // The count row's bottom is constrained to the top of the active input: the weight
            // field here, the count field in package mode.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutPackageCount.getLayoutParams();
            layoutParams.bottomToTop = R.id.et_package_weight;
            binding.layoutPackageCount.setLayoutParams(layoutParams);
        } else if (saleMode == ProductKind.PACKAGE) {
            binding.tvTitle.setText("\u2014\u2014\u6309\u4ef6\u9000\u8d27");
            // A piece weight is shown only when the product has a nonzero one.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                binding.tvPackageWeight.setText("\u4ef6\u91cd\u91cf" + DecimalUtils.formatPlain(product.getPackageWeight()));
            }
            binding.tvPackageCountUnit.setVisibility(View.GONE);
            binding.tvHandleSalePeel.setVisibility(View.GONE); // 隐藏去皮
            binding.tvHandleSalePeel1.setVisibility(View.GONE); // 隐藏二皮

            // Tare is forced off on product itself in package mode, before the copy into
            // editProduct, so neither starts with a tare the screen cannot show.
            product.setEnablePeel(false);
            product.setEnablePeel2(false);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutPackageCount.getLayoutParams();
            layoutParams.bottomToTop = R.id.et_package_count;
            binding.layoutPackageCount.setLayoutParams(layoutParams);
        }
        supplyMode = UnitType.of(product.getSupplyMode());
        // Weight-supplied products get a different hint on the count field. submit requires a
        // count only for package supply or package sale.
        if (supplyMode == UnitType.WEIGHT) {
            binding.etPackageCount.setCustomHint("\u9009\u586b\u4ef6\u6570");
        }

        // 检查是否允许自由修改售价
        String isAllowUpdatePrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0");
        if (!isAllowUpdatePrice.equals("1")) {
            if (saleMode == ProductKind.PACKAGE) {
                if (NullableValues.getDoubleOrDefault(product.getPackagePrice(), 0.0d) != 0.0) {
                    binding.etPackageTotalPrice.setEnabled(false);
                }
            } else if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.getDoubleOrDefault(product.getWeightPrice(), 0.0d) != 0.0) {
                    binding.etPackageTotalPrice.setEnabled(false);
                }
            }
        }

        // The basket type name is looked up by id in the local cache. If the id is unknown, the
        // existing name is kept.
        if (!TextUtils.isEmpty(product.getBasketTypeId())) {
            BasketType basketType = BasketTypeDao.getInstance().findById(product.getBasketTypeId());
            if (basketType != null) {
                product.setBasketTypeName(basketType.getBasketTypeName());
            }
        }

        // These overrides must come before the copy below so editProduct starts with the
        // disallowed features off.
        if (!allowBasket) {
            binding.tvHandleBasket.setVisibility(View.GONE);
            product.setEnableBasket(false);
        }
        if (!allowPeel) {
            binding.tvHandleSalePeel.setVisibility(View.GONE);
            binding.tvHandleSalePeel1.setVisibility(View.GONE);
            product.setEnablePeel(false);
            product.setEnablePeel2(false);
        }

        // The copy is taken after every forced flag and the basket name are set on product.
        // updateExtraLabels then draws the labels from editProduct.
        ProductCopier.copy(editProduct, product);
        updateExtraLabels();

        // Each setText fires its change handler while initializing is still true, so views refresh
        // but editProduct's counts are kept.
        binding.etPackageCount.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleCount()));
        binding.etPackageWeight.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleWeight()));
        Double unitPrice = product.getTempSalePrice();
        // For revised data, the product's list price for its sale mode replaces the stored sale
        // price, unless that list price is zero or missing.
        if (product.isReviseData()) {
            if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.doubleValueOrZero(product.getWeightPrice()) != 0) {
                    unitPrice = product.getWeightPrice();
                }
            } else {
                if (NullableValues.doubleValueOrZero(product.getPackagePrice()) != 0) {
                    unitPrice = product.getPackagePrice();
                }
            }
        }
        binding.etPackageTotalPrice.setText(NullableValues.doubleToStringOrEmpty(unitPrice));

        // 称重方式
        if (saleMode == ProductKind.WEIGHT) {
            numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
        } else {
            numberKeyboard.attachEditTextAndFocus(binding.etPackageCount, true);
        }
        // From here on, count edits overwrite the basket and tare counts on editProduct.
        initializing = false;
    }

    /**
     * Whichever of the three inputs gains focus becomes the keyboard's target.
     */
    @OnFocusChange(value = {R.id.et_package_count, R.id.et_package_weight, R.id.et_package_total_price})
    public void onFocusedChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            numberKeyboard.attachEditTextAndFocus((EditText) view, true);
        }
    }

    /**
     * Handles cancel, doubling the weight, and opening the basket, tare and second-tare child
     * dialogs.
     */
    @OnClick({R.id.btn_cancel, R.id.tv_add_weight, R.id.tv_handle_basket, R.id.tv_handle_sale_peel, R.id.tv_handle_sale_peel1})
    public void onViewClicked(View view) {
        // 快速点击时忽略
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Closing here posts nothing, so the caller's product keeps its own flags; only
                // changes initData made to it remain.
                dismissAllowingStateLoss();
                break;

            case R.id.tv_add_weight:
                // Does nothing when the weight field is empty; otherwise the weight is replaced by
                // its product with 2, e.g. 3.5 becomes 7.
                Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
                if (weight == null) return;
                binding.etPackageWeight.setText(DecimalUtils.productText(weight, 2.0D));
                binding.etPackageWeight.selectAll();
                binding.tvWeightUnit.setVisibility(View.GONE);
                break;

            case R.id.tv_handle_sale_peel1:
                // Tare is refused for package sales, where initData also hides these entries.
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("\u4ec5\u79f0\u91cd\u9500\u552e\u65b9\u5f0f\u652f\u6301\u53bb\u76ae\u529f\u80fd");
                    return;
                }

                // The child dialog gets editProduct. When it closes, labels are rebuilt first so
                // the tare weight is recomputed before the totals read it.
                DialogUtils.showChildDialog(this, SaleProductPeel2DialogFragment.newInstance(editProduct).setOnDismissListener(dialog -> {
                    updateExtraLabels();
                    refreshAllViews();
                }));
                break;

            case R.id.tv_handle_sale_peel:
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("\u4ec5\u79f0\u91cd\u9500\u552e\u65b9\u5f0f\u652f\u6301\u53bb\u76ae\u529f\u80fd");
                    return;
                }

                // 去皮
                DialogUtils.showChildDialog(this, SaleProductPeelDialogFragment.newInstance(editProduct).setOnDismissListener(dialog -> {
                    updateExtraLabels();
                    refreshAllViews();
                }));
                break;

            case R.id.tv_handle_basket:
                // Baskets are not restricted by sale mode here; the second argument is passed as
                // false.
                DialogUtils.showChildDialog(this, SaleProductBasketDialogFragment.newInstance(editProduct, false).setOnDismissListener(dialog -> {
                    updateExtraLabels();
                    refreshAllViews();
                }));
                break;
        }
    }

    /**
     * 提交退货的再次销售
     */
    private void submit() {
        // 快速点击时忽略
        if (FastClickAspect.getInstance().isFastClick(null)) {
            return;
        }
        Double count = StringUtils.parseDoubleObject(binding.etPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
        Double price = StringUtils.parseDoubleObject(binding.etPackageTotalPrice.getText().toString(), null);

        // The count is required by package supply or package sale. The weight check below goes by
        // sale mode, so a weight-supplied product sold by weight may have no count.
        if (supplyMode == UnitType.PACKAGE || saleMode == ProductKind.PACKAGE) {
            if (count == null) {
                activity.showToastMessage2("\u8bf7\u586b\u5199\u4ef6\u6570");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageCount, true);
                return;
            } else if (count == 0) {
                activity.showToastMessage2("\u4ef6\u6570\u4e0d\u80fd\u4e3a0");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageCount, true);
                return;
            }
        }
        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                activity.showToastMessage2("\u8bf7\u586b\u5199\u91cd\u91cf");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
                return;
            } else if (weight == 0) {
                activity.showToastMessage2("\u91cd\u91cf\u4e0d\u80fd\u4e3a0");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
                return;
            } else if ((NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false)
                    || NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false))
                    && netWeight <= 0) {
                activity.showToastMessage2("\u91cd\u91cf\u4e0d\u80fd\u5c0f\u4e8e\u76ae\u91cd");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
                return;
            }
        }
        if (price == null) {
            activity.showToastMessage2("\u8bf7\u586b\u5199\u5355\u4ef7");
            numberKeyboard.attachEditTextAndFocus(binding.etPackageTotalPrice, true);
            return;
        } else if (price == 0) {
            activity.showToastMessage2("\u5355\u4ef7\u4e0d\u80fd\u4e3a0");
            numberKeyboard.attachEditTextAndFocus(binding.etPackageTotalPrice, true);
            return;
        }

        // 校验去皮
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false)
                && NullableValues.doubleValueOrZero(editProduct.getPeelCount()) == 0) {
            activity.showToastMessage2("\u8bf7\u586b\u5199\u53bb\u76ae\u4e2a\u6570!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)
                && NullableValues.doubleValueOrZero(editProduct.getPeelWeight2()) == 0) {
            activity.showToastMessage2("\u8bf7\u586b\u5199\u4e8c\u76ae!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false)
                && NullableValues.doubleValueOrZero(editProduct.getBasketCount()) == 0) {
            activity.showToastMessage2("\u8bf7\u586b\u5199\u9000\u7b50\u4e2a\u6570!");
            return;
        }

        // From here on product is changed. Tare values are copied when enabled, and tare weight is
        // set to null when not, so a cleared tare does not linger.
        product.setEnablePeel(NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false));
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false)) {
            product.setPeelCount(editProduct.getPeelCount());
            product.setUnitPeelWeight(editProduct.getUnitPeelWeight());
            product.setPeelWeight(editProduct.getPeelWeight());
        } else {
            product.setPeelWeight(null);
        }

        // 校验二皮
        product.setEnablePeel2(NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false));
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {
            product.setPeelWeight2(editProduct.getPeelWeight2());
        } else {
            product.setPeelWeight2(null);
        }

        // 校验退筐个数
        product.setEnableBasket(NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false));
        // Basket details are copied only when the basket is on. When it is off, only the flag is
        // written and the other basket fields on product stay as they were.
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false)) {
            product.setBasketTypeId(editProduct.getBasketTypeId());
            product.setBasketTypeName(editProduct.getBasketTypeName());
            product.setBasketCount(editProduct.getBasketCount());
            product.setUnitBasketPrice(editProduct.getUnitBasketPrice());
            product.setBasketMoney(editProduct.getBasketMoney());
        }

        product.setTempSaleCount(count);
        product.setTempSalePrice(price);
        // In weight mode the total is raw weight times price with no tare, else net weight times
        // price. Example: 10 with a tare of 1.5 at price 4 gives 8.5 times 4.
        if (saleMode == ProductKind.WEIGHT) {
            product.setTempSaleWeight(weight);
            if (!NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false) && !NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(weight, price));
            } else {
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(netWeight, price));
            }
        } else if (saleMode == ProductKind.PACKAGE) {
            // A package sale gets a derived weight of count times piece weight, only when the
            // product has a nonzero piece weight.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                product.setTempSaleWeight(DecimalUtils.multiplyRounded2(count, product.getPackageWeight()));
            }
            product.setTempTotalPrice(DecimalUtils.multiplyRounded2(count, price));
        }
        // The revise flag is cleared so the next open uses the sale price just saved, not the list
        // price.
        product.setReviseData(false);
        postResultAndDismiss();

        // 语音播报
        StringBuilder speak = new StringBuilder();
        speak.append(product.getProductName()).append(" ");
        if (NullableValues.getDoubleOrDefault(count, 0.0D) != 0) {
            speak.append(DecimalUtils.formatPlain(count)).append("\u4ef6").append(" ");
        }
        if (NullableValues.getDoubleOrDefault(weight, 0.0D) != 0) {
            speak.append(DecimalUtils.formatPlain(weight)).append(AppHelper.getWeightUnit());
        }
        TtsSpeaker.getInstance().speak(speak.toString());
    }

    /**
     * Sends the edited product as a product-handling event. The position field carries the ordinal
     * of this bill screen, and fromShopList tells the receiver where the dialog was opened from.
     */
    private void postResultAndDismiss() {
        EventMessage message = new EventMessage();
        message.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        message.object = product;
        message.position = BillScreen.SALE_RETURN_AGAIN.ordinal();
        message.isFromShopList = fromShopList;
        EventBus.getDefault().post(message);
        dismissAllowingStateLoss();
    }


    /**
     * The argument keys here must match those read in initArguments.
     */
    public static Product4SaleBackAgainDialogFragment newInstance(Product product, boolean fromShopList, boolean allowBasket, boolean allowPeel) {
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        args.putBoolean("IS_FROM_SHOP_LIST", fromShopList);
        args.putBoolean("IS_ALLOW_BASKET", allowBasket);
        args.putBoolean("IS_ALLOW_PEEL", allowPeel);
        Product4SaleBackAgainDialogFragment fragment = new Product4SaleBackAgainDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Back press and outside taps do not close the dialog; only cancel, a successful submit or
        // the data-error path do.
        setCancelable(false);
        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
            fromShopList = arguments.getBoolean("IS_FROM_SHOP_LIST");
            // Missing flags read as false, which hides the basket and tare entries.
            allowBasket = arguments.getBoolean("IS_ALLOW_BASKET");
            allowPeel = arguments.getBoolean("IS_ALLOW_PEEL");
        }
    }

    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }
}
