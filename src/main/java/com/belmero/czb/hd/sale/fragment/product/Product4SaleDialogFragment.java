/*
 * Shows a confirmation dialog for adding one product to a sale. The user enters a count, a weight
 * and a unit price on an on-screen number keyboard, and may attach basket deposits, an extra fee
 * and tare (peel) deductions. initArguments unpacks the permission flags. initData then forces
 * disabled options off on the passed product, fills draftProduct from it and sets the inputs, so
 * child dialogs only ever edit the draft. Every text watcher and every child-dialog dismissal
 * calls refreshTotals, which recomputes net weight, subtotal, payable total and average weight.
 * submit validates the inputs, may ask the user to confirm a stock shortfall, copies the draft's
 * fee and tare values back onto product, posts it on the EventBus and closes.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.support.aspect.SingleClick;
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
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleProductConfirmBinding;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.SaleProductBasketDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductExtraDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeel2DialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeelDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class Product4SaleDialogFragment extends BaseDialogFragment<DialogSaleProductConfirmBinding> {

    /**
     * Comes from the arguments and is changed only by initData's forced-off flags and by submit;
     * it is the object posted in both events.
     */
    private Product product;
    /**
     * Child dialogs write basket, fee and tare values into the draft. Those values reach product
     * only when submit gets past all its checks.
     */
    private Product draftProduct = new Product(); // 编辑中的副本
    /**
     * Passed through unchanged into the posted event's isFromShopList.
     */
    private boolean fromShopList;

    /**
     * When false, initViews hides the empty-cart view; that is its only use here.
     */
    private boolean shopCartEmpty;

    /**
     * Created in initViews and shared by all three inputs. It is re-attached on focus changes and
     * on validation errors, and its OK key calls submit.
     */
    private CustomKeyboard numberKeyboard;

    /**
     * Set from product.getSaleMode() in initData. WEIGHT prices the net weight and PACKAGE prices
     * the count; any other value skips the mode-specific branches.
     */
    private ProductKind saleMode;
    /**
     * Chooses which stock is checked: PACKAGE supply caps the count while typing and WEIGHT supply
     * caps the weight. Both also feed the stock sum in submit.
     */
    private UnitType supplyMode;

    /**
     * Read from tenant config ALLOW_NEGATIVE_INVENTORY, where "1" means true and the default is
     * "0". When false, the text watchers cap input at book stock; when true, submit may ask for
     * confirmation instead.
     */
    private boolean allowNegativeInventory;
    /**
     * Tenant config NEGATIVE_PROMPT, on by default. It is only consulted when negative inventory
     * is allowed.
     */
    private boolean negativePrompt;
    /**
     * Shared by the count and weight watchers, so only one stock warning is open at a time. It is
     * set before the dialog shows and cleared in the dialog's callback.
     */
    private boolean warningShowing = false; // 防止库存警告弹窗重复弹出
    /**
     * Cleared at the end of initData, after the initial setText calls. This keeps the first count
     * text from overwriting the draft's saved basket, fee and peel counts.
     */
    private boolean initializing = true; // 初始化中，件数变化不联动筐/费用/去皮个数

    /**
     * Comes from the arguments. When false, initData hides the matching button and forces the flag
     * off on product before the copy. A clear button re-shows its option's button only when this
     * flag is true; allowPeel governs both tare buttons.
     */
    private boolean allowBasket;
    private boolean allowPeel;
    private boolean allowExtra;
    /**
     * Fee label from AppHelper.getExtraFee(). It is used on the fee button, in the fee detail line
     * and in the missing-count toast.
     */
    private String extraName;

    /**
     * Total weight minus the enabled tares, set by updateNetWeight. It prices weighed sales and is
     * read by the average-weight field and by submit, so it must be refreshed before them. In
     * PACKAGE mode it keeps its last value because updateNetWeight returns early.
     */
    private double netWeight;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_confirm;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Shows the net weight per package in weight mode; for example, net 30 with a count of 4
     * displays divideText(30, 4). The field is cleared first and stays empty when the weight or
     * count text is missing or the count is 0, which also avoids dividing by zero. The local named
     * price holds the parsed package count.
     */
    private void updateTotalWeightField() {
        if (saleMode != ProductKind.WEIGHT) return;
        binding.tvSaleProductConfirmAverageWeight.setText(null);

        Double price = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
        if (weight == null || price == null || price == 0) return;
        binding.tvSaleProductConfirmAverageWeight.setText(DecimalUtils.divideText(netWeight, price));
    }

    /**
     * Writes the subtotal with productFixed2String: netWeight × unit price in WEIGHT mode, count ×
     * unit price in PACKAGE mode. The field is blanked when the price or the mode's driving input
     * is empty; the raw weight is only tested for presence, and netWeight is what gets priced.
     * updatePayableMoney parses this text back, so it must run after this method.
     */
    private void updateAmountField() {
        Double unitPrice = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPrice.getText().toString(), null);
        Double count = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);

        if (unitPrice == null) {
            binding.tvSaleProductConfirmSubtotal.setText(null);
            return;
        }

        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                binding.tvSaleProductConfirmSubtotal.setText(null);
                return;
            }
            binding.tvSaleProductConfirmSubtotal.setText(DecimalUtils.productFixed2String(netWeight, unitPrice));
        } else if (saleMode == ProductKind.PACKAGE) {
            if (count == null) {
                binding.tvSaleProductConfirmSubtotal.setText(null);
                return;
            }
            binding.tvSaleProductConfirmSubtotal.setText(DecimalUtils.productFixed2String(count, unitPrice));
        }
    }

    /**
     * 计算净重：总重量 - 去皮重 - 二皮重
     * 仅称重模式且启用了去皮/二皮时才计算；否则 netWeight = 总重量
     */
    private void updateNetWeight() {
        // PACKAGE mode returns at once, leaving netWeight and the peel info line untouched.
        if (saleMode != ProductKind.WEIGHT) return;

        String weightTxt = binding.etSaleProductConfirmWeight.getText().toString();
        Double totalWeight = StringUtils.parseDoubleObject(weightTxt, null);

        // A null enable flag counts as off.
        boolean peel1 = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false);
        boolean peel2 = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false);

        if (peel1 || peel2) {
            // The first tare is peel count × unit peel weight, rounded to 2 places; the second
            // tare is a fixed weight. Example: weight 50, 3 peels of 1.5 and a second tare of 2
            // give a first tare of 4.5 and a net weight of 50 − 4.5 − 2 = 43.5.
            Double peel1Weight = peel1
                    ? DecimalUtils.multiplyRounded2(draftProduct.getPeelCount(), draftProduct.getUnitPeelWeight())
                    : null;
            Double peel2Weight = peel2 ? draftProduct.getPeelWeight2() : null;
            // A disabled tare is passed as null.
            netWeight = DecimalUtils.subtractAll(totalWeight, peel1Weight, peel2Weight);

            // The info line lists only nonzero tares, and adds the net weight only once a total is
            // typed. trim removes the leading spaces when the first tare is absent.
            StringBuilder sb = new StringBuilder();
            if (peel1 && NullableValues.doubleValueOrZero(peel1Weight) != 0) {
                sb.append("皮重").append(DecimalUtils.formatPlain(peel1Weight));
            }
            if (peel2 && NullableValues.doubleValueOrZero(peel2Weight) != 0) {
                sb.append("  二皮").append(DecimalUtils.formatPlain(peel2Weight));
            }
            if (totalWeight != null) {
                sb.append("  净重").append(DecimalUtils.formatPlain(netWeight));
            }
            binding.tvSaleProductConfirmPeelInfo.setText(sb.toString().trim());
        } else {
            // 未启用去皮/二皮，净重 = 总重量
            netWeight = NullableValues.doubleValueOrZero(totalWeight);
            binding.tvSaleProductConfirmPeelInfo.setText(null);
        }
    }

    /**
     * The order matters. The subtotal uses netWeight, the payable total parses the subtotal text,
     * and the average field reads netWeight, so updateNetWeight must run first.
     */
    private void refreshTotals() {
        updateNetWeight();
        updateAmountField();
        updatePayableMoney();
        updateTotalWeightField();
    }

    /**
     * Adds the enabled basket money and fee money to the subtotal, which is read back from its
     * text view. The total field stays blank when the fees leave the amount unchanged: a subtotal
     * of 120 with no fees shows nothing, while a 10 basket charge shows 130. It relies on
     * updateFeeLabels having refreshed the money values on draftProduct.
     */
    private void updatePayableMoney() {
        Double fees = null;
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            fees = DecimalUtils.add2(fees, draftProduct.getBasketMoney());
        }
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)) {
            fees = DecimalUtils.add2(fees, draftProduct.getExtraMoney());
        }
        Double payable = StringUtils.parseDoubleObject(binding.tvSaleProductConfirmSubtotal.getText().toString(), null);
        Double total = DecimalUtils.add2(fees, payable);
        binding.tvSaleProductConfirmTotal.setText(
                NullableValues.doubleValueOrZero(total) == NullableValues.doubleValueOrZero(payable) ? "" : DecimalUtils.formatNumber(total));
    }

    /**
     * Hides all four detail rows. Then, for each enabled option, it recomputes the derived money
     * or weight on draftProduct and shows a name:count×price=result line. Because it writes
     * basketMoney, extraMoney and peelWeight into the draft, it must run before updatePayableMoney
     * and before submit copies those values. The second tare has nothing to derive and only shows
     * its weight.
     */
    private void updateFeeLabels() {
        binding.tvSaleProductConfirmBasketDetail.setVisibility(View.GONE);
        binding.tvSaleProductConfirmExtraDetail.setVisibility(View.GONE);
        binding.tvSaleProductConfirmPeelDetail.setVisibility(View.GONE);
        binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.GONE);

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            // Example: 4 baskets at 2.5 give a basketMoney of 10.0, rounded to 2 places.
            draftProduct.setBasketMoney(DecimalUtils.multiplyRounded2(draftProduct.getBasketCount(), draftProduct.getUnitBasketPrice()));
            binding.tvSaleProductConfirmBasketDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmBasketDetail.setText(draftProduct.getBasketTypeName() + ":" + DecimalUtils.formatPlain(draftProduct.getBasketCount()) + "×" +
                    DecimalUtils.formatNumber(draftProduct.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(draftProduct.getBasketMoney()));
        }

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)) {
            draftProduct.setExtraMoney(DecimalUtils.multiplyRounded2(draftProduct.getExtraCount(), draftProduct.getExtraPrice()));
            binding.tvSaleProductConfirmExtraDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmExtraDetail.setText(extraName + ":" + DecimalUtils.formatPlain(draftProduct.getExtraCount()) + "×" +
                    DecimalUtils.formatNumber(draftProduct.getExtraPrice()) + "=" + DecimalUtils.formatNumber(draftProduct.getExtraMoney()));
        }

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)) {
            draftProduct.setPeelWeight(DecimalUtils.multiplyRounded2(draftProduct.getPeelCount(), draftProduct.getUnitPeelWeight()));
            binding.tvSaleProductConfirmPeelDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmPeelDetail.setText("去皮:" + DecimalUtils.formatPlain(draftProduct.getPeelCount()) + "×" +
                    DecimalUtils.formatPlain(draftProduct.getUnitPeelWeight()) + "=" + DecimalUtils.formatPlain(draftProduct.getPeelWeight()));
        }

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
            binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmPeel2Detail.setText("二皮:" + DecimalUtils.formatPlain(draftProduct.getPeelWeight2()));
        }
    }

    /**
     * Posts product to the sale screen, with the SALE ordinal as the position, then dismisses.
     * Callers must have written the sale values onto product first.
     */
    private void postProductEvent() {
        EventMessage event = new EventMessage();
        event.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        event.object = product;
        event.position = BillScreen.SALE.ordinal();
        event.isFromShopList = fromShopList;
        EventBus.getDefault().post(event);

        dismissAllowingStateLoss();
    }

    @Override
    public void initViews() {
        // The keyboard's OK key triggers submit.
        numberKeyboard = new CustomKeyboard(activity, binding.keyboardSaleProductConfirm, NumberSize.NUMBER_LARGE);
        numberKeyboard.setOnOkClick(this::submit);
        // Each detail row's clear button turns that option off on the draft only, recomputes the
        // totals and re-shows the option's button when the permission allows. With the flag now
        // false, later updateFeeLabels calls keep the row hidden.
        binding.tvSaleProductConfirmBasketDetail.setOnClearBtnClickListener((view) -> {

            binding.tvSaleProductConfirmBasketDetail.setVisibility(View.GONE);
            draftProduct.setEnableBasket(false);

            refreshTotals();

            binding.btnSaleProductConfirmBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        });

        binding.tvSaleProductConfirmExtraDetail.setOnClearBtnClickListener((view) -> {
            binding.tvSaleProductConfirmExtraDetail.setVisibility(View.GONE);
            draftProduct.setEnableExtra(false);
            refreshTotals();
            binding.btnSaleProductConfirmMore.setVisibility(allowExtra ? View.VISIBLE : View.GONE);
        });

        binding.tvSaleProductConfirmPeelDetail.setOnClearBtnClickListener((view) -> {
            binding.tvSaleProductConfirmPeelDetail.setVisibility(View.GONE);
            draftProduct.setEnablePeel(false);
            refreshTotals();
            binding.btnSaleProductConfirmPeel.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        binding.tvSaleProductConfirmPeel2Detail.setOnClearBtnClickListener((view) -> {
            binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.GONE);
            draftProduct.setEnablePeel2(false);
            refreshTotals();
            // The second tare's button also follows allowPeel, the same as the first tare's.
            binding.btnSaleProductConfirmPeel2.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        // Read once here so the button and the later labels and toasts share one name.
        this.extraName = AppHelper.getExtraFee();
        binding.btnSaleProductConfirmMore.setText(extraName);

        // The empty-cart view stays visible only when the caller reported an empty cart.
        if (!shopCartEmpty) {
            binding.viewSaleProductConfirmCartEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A missing product shows the data error dialog and dismisses from its callback; the rest
        // of setup is skipped.
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> {
                dismissAllowingStateLoss();
            });
            return;
        }

        binding.tvSaleProductConfirmProductName.setText(product.getProductName());

        // Modes other than WEIGHT and PACKAGE skip both branches and leave the layout as inflated.
        saleMode = ProductKind.of(product.getSaleMode());
        if (saleMode == ProductKind.WEIGHT) {
            binding.tvSaleProductConfirmSaleMode.setText("——称重销售");
            binding.layoutSaleProductConfirmWeight.setVisibility(View.VISIBLE);
            // On first open, the double-weight icon shows only when the unit is not kilograms and
            // no weight was saved earlier.
            if (!AppHelper.isKilogramUnit() && product.getTempSaleWeight() == null) {
                binding.ivSaleProductConfirmCut.setVisibility(View.VISIBLE);
            } else {
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
            }
            // Anchors the info block above the input that drives this mode: the weight field here,
            // the count field in PACKAGE mode.
            ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) binding.layoutSaleProductConfirmInfo.getLayoutParams();
            mParams.bottomToTop = R.id.et_sale_product_confirm_weight;
            binding.layoutSaleProductConfirmInfo.setLayoutParams(mParams);
        } else if (saleMode == ProductKind.PACKAGE) {
            binding.tvSaleProductConfirmSaleMode.setText("——按件销售");

            // The package weight line appears only when the package weight is nonzero.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                binding.tvSaleProductConfirmPackageWeight.setText("件重量" + DecimalUtils.formatPlain(product.getPackageWeight()));
            }
            binding.layoutSaleProductConfirmWeight.setVisibility(View.GONE);
            binding.btnSaleProductConfirmPeel.setVisibility(View.GONE);
            binding.btnSaleProductConfirmPeel2.setVisibility(View.GONE);
            product.setEnablePeel(false);       // 件销强制关闭去皮
            product.setEnablePeel2(false);      // 件销强制关闭二皮
            ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) binding.layoutSaleProductConfirmInfo.getLayoutParams();
            mParams.bottomToTop = R.id.et_sale_product_confirm_package_count;
            binding.layoutSaleProductConfirmInfo.setLayoutParams(mParams);
        }

        // Only the hint changes here; submit decides whether a count is required.
        supplyMode = UnitType.of(product.getSupplyMode());
        if (supplyMode == UnitType.WEIGHT) {
            binding.etSaleProductConfirmPackageCount.setCustomHint("选填件数");
        }

        // Unless ALLOW_FREE_PRICE is "1", the price field locks when the product has a nonzero
        // list price for its mode. A zero or missing list price leaves the field editable, so a
        // price can still be entered.
        if (!TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1")) {
            if (saleMode == ProductKind.PACKAGE) {
                if (NullableValues.getDoubleOrDefault(product.getPackagePrice(), 0.0) != 0) {
                    // 按件商品，禁用售价编辑框
                    binding.etSaleProductConfirmPrice.setEnabled(false);
                }
            } else if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.getDoubleOrDefault(product.getWeightPrice(), 0.0) != 0) {
                    // 称重商品，禁用售价编辑框
                    binding.etSaleProductConfirmPrice.setEnabled(false);
                }
            }
        }

        // Resolves the basket type name from the local cache; an unknown id leaves the existing
        // name in place.
        if (!TextUtils.isEmpty(product.getBasketTypeId())) {
            BasketType basketType = BasketTypeDao.getInstance().findById(product.getBasketTypeId());
            if (null != basketType) {
                product.setBasketTypeName(basketType.getBasketTypeName());
            }
        }

        // Permissions are applied to product before the copy, so draftProduct starts with the
        // disabled options already off.
        if (!allowBasket) {
            binding.btnSaleProductConfirmBasket.setVisibility(View.GONE);
            product.setEnableBasket(false);
        }

        if (!allowPeel) {
            binding.btnSaleProductConfirmPeel.setVisibility(View.GONE);
            binding.btnSaleProductConfirmPeel2.setVisibility(View.GONE); // 二皮跟随去皮开关
            product.setEnablePeel(false);
            product.setEnablePeel2(false);
        }

        if (!allowExtra) {
            binding.btnSaleProductConfirmMore.setVisibility(View.GONE);
            product.setEnableExtra(false);
        }

        // The draft is filled only after every forced flag and the name lookup. updateFeeLabels
        // then derives money and tare weights from the copied counts.
        ProductCopier.copy(draftProduct, product);
        updateFeeLabels();

        // These setText calls fire the text watchers while initializing is still true. The totals
        // are refreshed, but the draft's saved option counts are kept.
        binding.etSaleProductConfirmPackageCount.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleCount()));
        binding.etSaleProductConfirmWeight.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleWeight()));

        // Starts from the price saved earlier. When the product is flagged for revision, a nonzero
        // list price for its mode replaces it: saved 8.0 with a weightPrice of 9.5 gives 9.5,
        // while a zero weightPrice keeps 8.0. The else branch covers every mode other than WEIGHT.
        Double suggestPrice = product.getTempSalePrice();
        if (product.isReviseData()) {
            if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.doubleValueOrZero(product.getWeightPrice()) != 0) {
                    suggestPrice = product.getWeightPrice();
                }
            } else {
                if (NullableValues.doubleValueOrZero(product.getPackagePrice()) != 0) {
                    suggestPrice = product.getPackagePrice();
                }
            }
        }
        binding.etSaleProductConfirmPrice.setText(NullableValues.doubleToStringOrEmpty(suggestPrice));

        // 默认焦点：称重类型优先称重输入框
        if (saleMode == ProductKind.WEIGHT) {
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
        } else {
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
        }

        // From this point on, count edits reset the basket, fee and peel counts.
        initializing = false;

    }

    /**
     * Count watcher. It limits the input's decimals, caps the count at book stock when negative
     * inventory is off and supply is by package, shows the package-based weight, resets the option
     * counts after setup, and refreshes the totals.
     */
    @OnTextChanged(value = R.id.et_sale_product_confirm_package_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {

        DecimalInputFilter.limitDecimals(editable, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmPackageCount, 5);

        String text = editable.toString();

        Double count = StringUtils.parseDoubleObject(text, null);

        if (!allowNegativeInventory && supplyMode == UnitType.PACKAGE) {

            // Stock left for this line is inventory minus the unpacked whole count and the count
            // already sold, plus this product's own earlier count, which the new entry replaces.
            // Example: 20 in stock, 2 unpacked and 10 sold, including an earlier 3 of this line,
            // allow 20 − 2 − 10 + 3 = 11.
            double inventoryCount = DecimalUtils.add2(
                    DecimalUtils.subtractAll(
                            product.getInventoryCount(),
                            product.getTempTotalUnpackWholeCount(),
                            product.getTempTotalSaleCount()
                    ),
                    product.getTempSaleCount()
            );


            // An over-stock entry opens one warning. On dismissal the text is replaced by the
            // available stock, or by 0 when none is left, and that replace runs this watcher again
            // with a value within the limit.
            if (count != null && count > 0 && count > inventoryCount && !warningShowing) {

                warningShowing = true;
                showDialog("账面库存不足", false, dialog -> {
                    warningShowing = false;
                    if (inventoryCount > 0) {
                        editable.replace(0, editable.length(), DecimalUtils.formatPlain(inventoryCount));
                    } else {
                        editable.replace(0, editable.length(), DecimalUtils.formatPlain(0.0));
                    }
                });

            }

        }

        // The weight line applies only in PACKAGE mode with a nonzero count and package weight;
        // for example, 3 packages of 12.5 show their product.
        binding.tvSaleProductConfirmTotalWeight.setText("");
        if (saleMode == ProductKind.PACKAGE) {
            if (NullableValues.doubleValueOrZero(count) != 0 && NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                binding.tvSaleProductConfirmTotalWeight.setText("重量" + DecimalUtils.productText(count, product.getPackageWeight()));
            }
        }

        if (!initializing) {
            // The basket, fee and peel counts follow the whole part of the count, so 3.7 sets each
            // to 3.0, and an empty count clears them. updateFeeLabels then recomputes the money
            // before the totals.
            Double defaultCount = count != null ? Math.floor(count) : null;
            draftProduct.setBasketCount(defaultCount);
            draftProduct.setExtraCount(defaultCount);
            draftProduct.setPeelCount(defaultCount);
            updateFeeLabels();
        }

        refreshTotals();

    }


    /**
     * Weight watcher. It has the same shape as the count watcher but checks weight stock, and only
     * when supply is by weight. Decimal limiting runs only in WEIGHT sale mode.
     */
    @OnTextChanged(value = R.id.et_sale_product_confirm_weight, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWeightChanged(Editable editable) {

        if (saleMode == ProductKind.WEIGHT) {
            DecimalInputFilter.limitDecimals(editable, 1);
            DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmWeight, 5);
        }

        if (!allowNegativeInventory && supplyMode == UnitType.WEIGHT) {

            // Weight stock left is inventory weight minus the weight already sold, plus this
            // product's earlier weight. Unlike the count check, there is no unpacked term.
            double inventoryWeight = DecimalUtils.add2(
                    DecimalUtils.subtract2(
                            product.getInventoryWeight(),
                            product.getTempTotalSaleWeight()
                    ),
                    product.getTempSaleWeight()
            );

            Double weight = StringUtils.parseDoubleObject(editable.toString(), null);

            // Same capping as in the count watcher; the dialog opens only when no other warning is
            // showing.
            if (weight != null && weight > 0 && weight > inventoryWeight && !warningShowing) {

                warningShowing = true;
                showDialog("账面库存不足", false, dialog -> {
                    warningShowing = false;
                    if (inventoryWeight > 0) {
                        editable.replace(0, editable.length(), DecimalUtils.formatPlain(inventoryWeight));
                    } else {
                        editable.replace(0, editable.length(), DecimalUtils.formatPlain(0.0));
                    }
                });

            }
        }

        refreshTotals();

        // After setup, in weight mode the hint to double the weight shows whenever the unit is not
        // kilograms, even if it was hidden earlier.
        if (saleMode == ProductKind.WEIGHT && !initializing) {
            if (AppHelper.isKilogramUnit()) {
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
            } else {
                binding.ivSaleProductConfirmCut.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Price watcher. It limits decimals and refreshes the totals, with no stock check.
     */
    @OnTextChanged(value = R.id.et_sale_product_confirm_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(Editable editable) {

        DecimalInputFilter.limitTwoDecimals(editable);
        DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmPrice, 4);

        refreshTotals();

    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Back presses and outside touches do not close the dialog. Missing arguments leave
        // product null and all flags false, and initData then reports the error.
        setCancelable(false);
        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
            fromShopList = arguments.getBoolean("IS_FROM_SHOP_LIST");
            shopCartEmpty = arguments.getBoolean("IS_SHOP_CART_EMPTY");
            allowBasket = arguments.getBoolean("IS_ALLOW_BASKET"); // 获取是否允许拿筐
            allowExtra = arguments.getBoolean("IS_ALLOW_EXTRA"); // 获取是否允许设置费用
            allowPeel = arguments.getBoolean("IS_ALLOW_PEEL"); // 获取是否允许设置去皮重
        }

        // Both config values are read on each creation, and "1" turns each one on.
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
    }

    /**
     * Moving focus to any of the three inputs re-attaches the shared keyboard to that input.
     */
    @OnFocusChange({R.id.et_sale_product_confirm_package_count, R.id.et_sale_product_confirm_weight, R.id.et_sale_product_confirm_price})
    public void onFocusedChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            numberKeyboard.attachEditTextAndFocus((EditText) view, true);
        }
    }

    /**
     * Cancel closes without touching product. Apply posts the price-dialog event with product. The
     * option buttons open a child dialog on draftProduct, and the double-weight button doubles the
     * typed weight.
     */
    @SingleClick
    @OnClick({R.id.btn_supply_product_cancel, R.id.id_fadf_apply, R.id.toggle_basket, R.id.btn_extra, R.id.btn_weight_double, R.id.btn_peel2, R.id.btn_peel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_supply_product_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.id_fadf_apply:
                // With no product, nothing is posted and the dialog stays open.
                if (product == null) return;
                EventMessage event = new EventMessage();
                event.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                event.object = product;
                EventBus.getDefault().post(event);
                dismissAllowingStateLoss();
                break;
            case R.id.toggle_basket:
                // ✅ 拿筐 使用copy的临时数据
                SaleProductBasketDialogFragment basketDialogFragment = SaleProductBasketDialogFragment.newInstance(draftProduct, true);
                // On dismissal, the labels and totals are recomputed from whatever the child wrote
                // into the draft; the other option dialogs follow the same pattern.
                basketDialogFragment.setOnDismissListener(dialog -> {
                    updateFeeLabels();
                    refreshTotals();
                });
                DialogUtils.showChildDialog(this, basketDialogFragment);
                break;
            case R.id.btn_extra:
                // ✅ 费用 使用copy的临时数据
                SaleProductExtraDialogFragment countDialogFragment = SaleProductExtraDialogFragment.newInstance(draftProduct);
                countDialogFragment.setOnDismissListener(dialog -> {
                    updateFeeLabels();
                    refreshTotals();
                });
                DialogUtils.showChildDialog(this, countDialogFragment);
                break;
            case R.id.btn_peel:
                // Guard for PACKAGE mode, where initData has already forced both tare flags off.
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    break;
                }
                // ✅ 去皮 使用copy的临时数据
                SaleProductPeelDialogFragment weightDialogFragment = SaleProductPeelDialogFragment.newInstance(draftProduct);
                weightDialogFragment.setOnDismissListener(dialog -> {
                    updateFeeLabels();
                    refreshTotals();
                });
                DialogUtils.showChildDialog(this, weightDialogFragment);
                break;
            case R.id.btn_peel2:
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    break;
                }
                // ✅ 二皮 使用copy的临时数据
                SaleProductPeel2DialogFragment weight2DialogFragment = SaleProductPeel2DialogFragment.newInstance(draftProduct);
                weight2DialogFragment.setOnDismissListener(dialog -> {
                    updateFeeLabels();
                    refreshTotals();
                });
                DialogUtils.showChildDialog(this, weight2DialogFragment);
                break;
            case R.id.btn_weight_double:
                // An empty weight ignores the click. Otherwise 12.5 becomes 25 and is selected, so
                // the next key replaces it. The setText fires the weight watcher, which refreshes
                // the totals and may run the stock check on the doubled value; hiding the icon
                // afterwards overrides the watcher's visibility update.
                Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
                if (weight == null) return;
                binding.etSaleProductConfirmWeight.setText(DecimalUtils.productText(weight, 2d));
                binding.etSaleProductConfirmWeight.selectAll();
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks count, weight, price and stock in a fixed order, focusing the offending field on a
     * failure. When negative stock is allowed with prompting, it may ask the user to continue and
     * then run again. After that it checks the option counts, copies the draft values onto
     * product, records count, price, weight and total, posts the event and speaks a summary.
     */
    @SingleClick
    public void submit() {

        Double count = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
        Double price = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPrice.getText().toString(), null);

        // A count is required when supply or sale is by package. Weight supply with weighed sale
        // treats it as optional, which matches the "选填件数" hint.
        if (supplyMode == UnitType.PACKAGE || saleMode == ProductKind.PACKAGE) {
            if (count == null) {
                activity.showToastMessage2("请填写件数");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
                return;
            }
            // Only zero is rejected here; a count that parses as negative passes this check.
            if (count == 0) {
                activity.showToastMessage2("件数不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
                return;
            }
        }

        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                activity.showToastMessage2("请填写重量");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                return;
            }
            if (weight == 0) {
                activity.showToastMessage2("重量不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                return;
            }
            // 去皮/二皮之和不能大于等于总重（净重一定大于零）
            boolean hasPeel = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)
                    || NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false);
            // netWeight comes from the last refreshTotals, which ran on the same weight text.
            // Example: a total of 5 with 3 peels of 2 gives a net of −1 and is rejected.
            if (hasPeel && netWeight <= 0) {
                activity.showToastMessage2("重量不能小于皮重");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                return;
            }
        }

        if (price == null) {
            activity.showToastMessage2("请填写单价");
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPrice, true);
            return;
        }
        if (price == 0) {
            activity.showToastMessage2("单价不能为0");
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPrice, true);
            return;
        }

        // Stock after this entry, computed as in the watchers but with the current entry also
        // subtracted. Example: weight stock 100, 60 sold including an earlier 20 of this line, new
        // entry 50: 100 − 60 − 50 + 20 = 10.
        if (allowNegativeInventory && negativePrompt) {

            double inventoryCount;
            if (supplyMode == UnitType.WEIGHT) {
                inventoryCount = DecimalUtils.add2(
                        DecimalUtils.subtractAll(
                                product.getInventoryWeight(),
                                product.getTempTotalSaleWeight(),
                                weight
                        ),
                        product.getTempSaleWeight()
                );
            } else {
                inventoryCount = DecimalUtils.add2(
                        DecimalUtils.subtractAll(
                                product.getInventoryCount(),
                                product.getTempTotalUnpackWholeCount(),
                                product.getTempTotalSaleCount(),
                                count
                        ),
                        product.getTempSaleCount()
                );
            }

            // 低于库存下限，提示
            if (product.getShowInventoryFloatWarning()
                    && product.getMinInventoryCount() != null && product.getMinInventoryCount().intValue() > 0
                    && inventoryCount < product.getMinInventoryCount().intValue()) {
                // Confirming clears this product's low-stock flag and calls submit again, so the
                // rerun skips this prompt; cancelling leaves product unchanged. The minimum is
                // compared as an int, so a minimum of 5.9 counts as 5.
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("商品库存低于库存下限\n是否继续？");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> {
                    product.setShowInventoryFloatWarning(false);
                    submit();
                });
                builder.negativeText("取消");
                builder.build().show();
                return;
            }

            // The shortage prompt uses the same rerun pattern with its own flag, and is reached
            // only once the low-stock prompt passes.
            if (inventoryCount < 0 && product.getShowInventoryWarning()) {

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("账面库存不足 是否继续");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> {
                    product.setShowInventoryWarning(false);
                    submit();
                });
                builder.negativeText("取消");
                builder.build().show();
                return;
            }
        }

        // Each enabled option needs a nonzero count or weight. These checks come after the stock
        // prompts, so a rerun started from a prompt can still stop here.
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)
                && NullableValues.doubleValueOrZero(draftProduct.getExtraCount()) == 0d) {
            activity.showToastMessage2("请填写" + extraName + "个数!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)
                && NullableValues.doubleValueOrZero(draftProduct.getPeelCount()) == 0d) {
            activity.showToastMessage2("请填写去皮个数!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)
                && NullableValues.doubleValueOrZero(draftProduct.getPeelWeight2()) == 0d) {
            activity.showToastMessage2("请填写二皮!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)
                && NullableValues.doubleValueOrZero(draftProduct.getBasketCount()) == 0d) {
            activity.showToastMessage2("请填写押筐个数!");
            return;
        }

        // 费用
        product.setEnableExtra(NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false));

        // Fee values are copied only when the fee is enabled; a disabled fee keeps product's
        // existing count, price and money, while the tare branches below null their weights.
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)) {

            product.setExtraCount(draftProduct.getExtraCount());
            product.setExtraPrice(draftProduct.getExtraPrice());
            product.setExtraMoney(draftProduct.getExtraMoney());

        }

        // 去皮
        product.setEnablePeel(NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false));

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)) {

            product.setPeelCount(draftProduct.getPeelCount());
            product.setUnitPeelWeight(draftProduct.getUnitPeelWeight());
            product.setPeelWeight(draftProduct.getPeelWeight());

        } else {

            product.setPeelWeight(null);

        }

        // 二皮
        product.setEnablePeel2(NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false));

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {

            product.setPeelWeight2(draftProduct.getPeelWeight2());

        } else {

            product.setPeelWeight2(null);

        }

        // 押筐
        product.setEnableBasket(NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false));

        // The basket type id and name are copied together with the counts and money.
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {

            product.setBasketTypeId(draftProduct.getBasketTypeId());
            product.setBasketTypeName(draftProduct.getBasketTypeName());
            product.setBasketCount(draftProduct.getBasketCount());
            product.setUnitBasketPrice(draftProduct.getUnitBasketPrice());
            product.setBasketMoney(draftProduct.getBasketMoney());

        }

        // An optional count left empty is stored as null.
        product.setTempSaleCount(count);
        product.setTempSalePrice(price);
        if (saleMode == ProductKind.WEIGHT) {
            // 称重销售：记录原始重量，启用去皮/二皮时按净重计价
            product.setTempSaleWeight(weight);
            if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)
                    || NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
                // Example: a net of 43.5 at 4 gives 174.0; without tares, the raw weight is
                // priced.
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(netWeight, price));
            } else {
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(weight, price));
            }
        } else if (saleMode == ProductKind.PACKAGE) {
            // 按件销售
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                // The package weight is stored as count × package weight when known, so 3 × 12.5
                // gives 37.5. Otherwise the weight saved earlier is kept.
                product.setTempSaleWeight(DecimalUtils.multiplyRounded2(count, product.getPackageWeight()));
            }
            product.setTempTotalPrice(DecimalUtils.multiplyRounded2(count, price));
        }
        // Clears the revision flag so the next open keeps the saved price instead of the list
        // price.
        product.setReviseData(false);

        // Posting and dismissing happen before the announcement, since product is already complete
        // at this point.
        postProductEvent();

        // The spoken text is the name, then the count with the package unit and the weight with
        // the configured unit, each only when nonzero.
        final StringBuilder content = new StringBuilder();
        content.append(product.getProductName()).append(" ");
        if (NullableValues.getDoubleOrDefault(count, 0d) != 0) {
            content.append(DecimalUtils.formatPlain(count)).append("件").append(" ");
        }
        if (NullableValues.getDoubleOrDefault(weight, 0d) != 0) {
            content.append(DecimalUtils.formatPlain(weight)).append(AppHelper.getWeightUnit());
        }
        TtsSpeaker.getInstance().speak(content.toString());
    }

    @Override
    protected int getDialogWidth() {
        // The dialog fills the screen minus fixed margins taken from the dimension resources.
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.common_72);
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.common_108);
    }

    public static Product4SaleDialogFragment newInstance(
            Product product,
            boolean fromShopList,
            /** 购物车是否是空的 */
            boolean shopCartEmpty,
            boolean allowBasket,
            boolean allowPeel,
            boolean allowExtra
    ) {
        // These keys must match the ones read in initArguments; the three allow flags drive the
        // permission handling in initData.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT", product);
        bundle.putBoolean("IS_FROM_SHOP_LIST", fromShopList);
        bundle.putBoolean("IS_SHOP_CART_EMPTY", shopCartEmpty);
        bundle.putBoolean("IS_ALLOW_BASKET", allowBasket);
        bundle.putBoolean("IS_ALLOW_PEEL", allowPeel);
        bundle.putBoolean("IS_ALLOW_EXTRA", allowExtra);
        Product4SaleDialogFragment fragment = new Product4SaleDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
