/*
 * Lets the operator revise one product line of a sale: count, weight and unit price are typed on
 * an on-screen number keyboard, and child dialogs add a basket deposit, a surcharge or two kinds
 * of tare. initArguments reads the caller's flags and tenant config, initViews wires the keyboard
 * and the clear buttons, and initData fills the inputs and copies the product into draftProduct.
 * The text watchers and child dialogs change only draftProduct and the inputs. Each change runs
 * refreshAll, which recomputes net weight, subtotal, total with fees and average weight in that
 * order. submit validates the inputs, asks for inventory confirmation when configured, copies the
 * draft back into the product, posts it on the EventBus and closes.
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
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.databinding.DialogSaleProductConfirmBinding;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.SaleProductBasketDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductExtraDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeel2DialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeelDialogFragment;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Two Product objects are kept: product is the caller's object and is written only in submit,
 * while draftProduct is a scratch copy that sub-item edits go to, so cancelling leaves product's
 * sub-items unchanged.
 */
public class Product4SaleReviseDialogFragment extends BaseDialogFragment<DialogSaleProductConfirmBinding> {
    /**
     * Caller permissions for basket, peel and extra; when false, a button is hidden unless the
     * product came from a sale line that already has that sub-item enabled.
     */
    private boolean allowBasket;
    private boolean allowPeel;
    private boolean allowExtra;

    private Product product;
    /**
     * Filled from product by ProductCopier.copy in initData. The same instance is handed to every
     * child dialog, which edits it in place, so results are read back from it after each
     * dismissal.
     */
    private Product draftProduct = new Product();
    /**
     * Besides being forwarded in the posted event, this decides whether disallowed sub-items are
     * switched off on product in initData.
     */
    private boolean fromShopList;
    private boolean shopCartEmpty;

    /**
     * Both flags come from tenant config in initArguments; only the exact string "1" turns them
     * on.
     */
    private boolean allowNegativeInventory;
    private boolean negativePrompt;

    /**
     * supplyMode picks which inventory, count or weight, is checked; saleMode picks whether weight
     * or count drives the price.
     */
    private UnitType supplyMode;
    private ProductKind saleMode;

    private CustomKeyboard numberKeyboard;

    /**
     * Gross weight minus enabled tare, set only by refreshWeightInfo. refreshMoney,
     * refreshWeightAmount and submit read it, so it is current only after refreshAll has run since
     * the last edit.
     */
    private double netWeight;

    /**
     * Stops a second inventory dialog from opening while the operator keeps typing; the dialog's
     * callback clears it.
     */
    private boolean inventoryWarningShowing = false;
    private boolean initializing = true;   // initData 执行完成前，不根据件数同步附加项个数

    @Override
    protected int getDialogWidth() {
        // Full screen width minus the large dialog margin.
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_large);
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_small);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_confirm;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // With cancel disabled, the dialog closes only through the cancel button, the apply
        // button, a data error or a successful submit.
        setCancelable(false);

        // Without arguments, product stays null and initData shows the data-error dialog.
        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
            fromShopList = arguments.getBoolean("IS_FROM_SHOP_LIST");
            shopCartEmpty = arguments.getBoolean("IS_SHOP_CART_EMPTY");
            allowBasket = arguments.getBoolean("IS_ALLOW_BASKET");
            allowExtra = arguments.getBoolean("IS_ALLOW_EXTRA");
            allowPeel = arguments.getBoolean("IS_ALLOW_PEEL");
        }

        // Negative inventory defaults to off and the negative-stock prompt defaults to on when the
        // keys are missing.
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
    }

    @Override
    public void initViews() {
        numberKeyboard = new CustomKeyboard(activity, binding.keyboardSaleProductConfirm, NumberSize.NUMBER_LARGE);
        // The keyboard's OK key is the only way submit is reached; no button in this class calls
        // it.
        numberKeyboard.setOnOkClick(this::submit);

        // Clearing the basket disables it on the draft and recomputes totals, then shows the
        // basket button only if allowBasket; a basket kept from a sale line without that
        // permission cannot be re-added once cleared.
        binding.tvSaleProductConfirmBasketDetail.setOnClearBtnClickListener(v -> {
            binding.tvSaleProductConfirmBasketDetail.setVisibility(View.GONE);
            draftProduct.setEnableBasket(false);
            refreshAll();

            binding.btnSaleProductConfirmBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        });

        binding.tvSaleProductConfirmExtraDetail.setOnClearBtnClickListener(v -> {
            binding.tvSaleProductConfirmExtraDetail.setVisibility(View.GONE);
            draftProduct.setEnableExtra(false);
            refreshAll();

            binding.btnSaleProductConfirmMore.setVisibility(allowExtra ? View.VISIBLE : View.GONE);
        });

        // Both tare buttons follow the single allowPeel flag when re-shown after a clear.
        binding.tvSaleProductConfirmPeelDetail.setOnClearBtnClickListener(v -> {
            binding.tvSaleProductConfirmPeelDetail.setVisibility(View.GONE);
            draftProduct.setEnablePeel(false);
            refreshAll();

            binding.btnSaleProductConfirmPeel.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        binding.tvSaleProductConfirmPeel2Detail.setOnClearBtnClickListener(v -> {
            binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.GONE);
            draftProduct.setEnablePeel2(false);
            refreshAll();

            binding.btnSaleProductConfirmPeel2.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        // The surcharge name is used as the button label and also inside the detail text and the
        // missing-count toast.
        extraName = AppHelper.getExtraFee();
        binding.btnSaleProductConfirmMore.setText(this.extraName);

        // The cart-empty view stays visible only when the caller reports an empty cart.
        if (!shopCartEmpty) {
            binding.viewSaleProductConfirmCartEmpty.setVisibility(View.GONE);
        }
    }

    private String extraName; // 加价名称

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing product shows an error and dismisses on confirm; returning here leaves
        // initializing true.
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        // 产品名称
        binding.tvSaleProductConfirmProductName.setText(product.getProductName());

        // 销售方式
        saleMode = ProductKind.of(product.getSaleMode());
        // Weight sales show the weight row and anchor the info block above the weight input.
        if (saleMode == ProductKind.WEIGHT) {
            binding.tvSaleProductConfirmSaleMode.setText("——称重销售");
            binding.layoutSaleProductConfirmWeight.setVisibility(View.VISIBLE);

            // The double-weight icon is hidden for kilogram units or when a weight already exists;
            // afterWeightChanged shows it again after the first edit outside kilogram units.
            if (AppHelper.isKilogramUnit() || product.getTempSaleWeight() != null) {
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
            } else {
                binding.ivSaleProductConfirmCut.setVisibility(View.VISIBLE);
            }

            ConstraintLayout.LayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) binding.layoutSaleProductConfirmInfo.getLayoutParams();
            mLayoutParams.bottomToTop = binding.etSaleProductConfirmWeight.getId();
            binding.layoutSaleProductConfirmInfo.setLayoutParams(mLayoutParams);
        } else if (saleMode == ProductKind.PACKAGE) {
            binding.tvSaleProductConfirmSaleMode.setText("——按件销售");
            // Package weight is shown only when it is nonzero.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0.0) {
                binding.tvSaleProductConfirmPackageWeight.setText("件重量" + DecimalUtils.formatPlain(product.getPackageWeight()));
            }

            binding.layoutSaleProductConfirmWeight.setVisibility(View.GONE);
            binding.btnSaleProductConfirmPeel.setVisibility(View.GONE);
            binding.btnSaleProductConfirmPeel2.setVisibility(View.GONE);
            product.setEnablePeel(false);
            product.setEnablePeel2(false);

            ConstraintLayout.LayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) binding.layoutSaleProductConfirmInfo.getLayoutParams();
            mLayoutParams.bottomToTop = binding.etSaleProductConfirmPackageCount.getId();
            binding.layoutSaleProductConfirmInfo.setLayoutParams(mLayoutParams);
        }

        // 供货方式
        supplyMode = UnitType.of(product.getSupplyMode());
        // With weight supply the count is optional, which the hint states and submit enforces.
        if (supplyMode == UnitType.WEIGHT) {
            binding.etSaleProductConfirmPackageCount.setCustomHint("选填件数");
        }

        // Unless free pricing is enabled, the price field is locked when the product has a nonzero
        // preset price for its sale mode; a zero or missing preset leaves it editable.
        if (!TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1")) {
            if (saleMode == ProductKind.PACKAGE && NullableValues.getDoubleOrDefault(product.getPackagePrice(), 0.0d) != 0.0d) {
                binding.etSaleProductConfirmPrice.setEnabled(false);
            } else if (saleMode == ProductKind.WEIGHT && NullableValues.getDoubleOrDefault(product.getWeightPrice(), 0.0d) != 0.0d) {
                binding.etSaleProductConfirmPrice.setEnabled(false);
            }
        }

        // Refreshes the basket type name from the local cache by id; if the id is not found the
        // existing name is kept.
        if (!TextUtils.isEmpty(product.getBasketTypeId())) {
            BasketType basketType = BasketTypeDao.getInstance().findById(product.getBasketTypeId());
            if (basketType != null) {
                product.setBasketTypeName(basketType.getBasketTypeName());
            }
        }

        // Without basket permission, the button stays visible only for a sale-line product whose
        // basket is already enabled; unless the dialog came from the shop list, the basket is then
        // switched off on product.
        if (!allowBasket) {
            if (!product.isFromSaleProduct()) {
                binding.btnSaleProductConfirmBasket.setVisibility(View.GONE);
            } else {
                if (!NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    binding.btnSaleProductConfirmBasket.setVisibility(View.GONE);
                }
            }

            if (!fromShopList) product.setEnableBasket(false);
        }

        // Same rule for both tares: each button survives only if that tare is already enabled on a
        // sale-line product.
        if (!allowPeel) {
            if (!product.isFromSaleProduct()) {
                binding.btnSaleProductConfirmPeel.setVisibility(View.GONE);
                binding.btnSaleProductConfirmPeel2.setVisibility(View.GONE);
            } else {
                if (!NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                    binding.btnSaleProductConfirmPeel.setVisibility(View.GONE);
                }
                if (!NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                    binding.btnSaleProductConfirmPeel2.setVisibility(View.GONE);
                }
            }

            if (!fromShopList) {
                product.setEnablePeel(false);
                product.setEnablePeel2(false);
            }
        }

        // Same rule for the surcharge button and flag.
        if (!allowExtra) {
            if (!product.isFromSaleProduct()) {
                binding.btnSaleProductConfirmMore.setVisibility(View.GONE);
            } else {
                if (!NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                    binding.btnSaleProductConfirmMore.setVisibility(View.GONE);
                }
            }

            if (!fromShopList) product.setEnableExtra(false);
        }

        // Copying must follow the flag changes above so the draft starts with the adjusted flags;
        // refreshSubItems then renders the details from the draft.
        ProductCopier.copy(draftProduct, product);

        refreshSubItems();

        // 填入数量、重量、价格
        binding.etSaleProductConfirmPackageCount.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleCount()));
        binding.etSaleProductConfirmWeight.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleWeight()));

        // For revise data, the preset price of the sale mode replaces the stored line price when
        // nonzero; e.g. weight mode with weight price 6.5 and line price 7 shows 6.5.
        Double salePrice = product.getTempSalePrice();
        if (product.isReviseData()) {
            if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.doubleValueOrZero(product.getWeightPrice()) != 0) {
                    salePrice = product.getWeightPrice();
                }
            } else {
                if (NullableValues.doubleValueOrZero(product.getPackagePrice()) != 0) {
                    salePrice = product.getPackagePrice();
                }
            }
        }

        binding.etSaleProductConfirmPrice.setText(NullableValues.doubleToStringOrEmpty(salePrice));

        // 初始焦点
        if (saleMode == ProductKind.WEIGHT) {
            // The first field to type into follows the sale mode: weight for weight sales, count
            // otherwise.
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
        } else {
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
        }

        // Cleared last so that watchers fired by the setText calls above skip the count-driven
        // sub-item sync.
        initializing = false;
    }

    /**
     * 件数输入监听
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.et_sale_product_confirm_package_count)
    public void afterTextChanged(Editable editable) {
        DecimalInputFilter.limitDecimals(editable, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmPackageCount, 5);

        // Empty or unparsable text becomes null, which later steps treat as no count.
        Double saleCount = StringUtils.parseDoubleObject(editable.toString(), null);
        // Only piece supply without negative-inventory permission is capped. Available count is
        // inventory minus unpacked whole count minus total sold, plus this line's current count;
        // e.g. 50 − 5 − 20 + 8 = 33.
        if (!allowNegativeInventory && supplyMode == UnitType.PACKAGE) {
            double inventory = DecimalUtils.add2(DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalUnpackWholeCount(), product.getTempTotalSaleCount()), product.getTempSaleCount());
            //自定义账面库存信息显示
            if (saleCount != null && saleCount > 0 && saleCount > inventory && !inventoryWarningShowing) {
                inventoryWarningShowing = true;
                showDialog(
                        "账面库存不足",
                        false,
                        dialog -> {
                            inventoryWarningShowing = false;
                            if (inventory > 0) {
                                editable.replace(0, editable.length(), DecimalUtils.formatPlain(inventory));
                            } else {
                                editable.replace(0, editable.length(), DecimalUtils.formatPlain(0.0));
                            }
                        }
                );
            }
        }

        // Total weight is cleared, then shown only for piece sales with a nonzero count and
        // package weight; e.g. 3 pieces of 12.5 shows 37.5.
        binding.tvSaleProductConfirmTotalWeight.setText("");
        if (saleMode == ProductKind.PACKAGE && NullableValues.doubleValueOrZero(saleCount) != 0 && NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
            binding.tvSaleProductConfirmTotalWeight.setText("重量" + DecimalUtils.productText(saleCount, product.getPackageWeight()));
        }

        // After setup, every count change sets the basket, surcharge and tare counts to the count
        // rounded down, e.g. 3.7 gives 3, and an empty count gives null; the second tare is a
        // weight and is left as it is.
        if (!initializing) {
            Double quantity = saleCount == null ? null : Math.floor(saleCount);
            draftProduct.setBasketCount(quantity);
            draftProduct.setExtraCount(quantity);
            draftProduct.setPeelCount(quantity);
            refreshSubItems();
        }

        refreshAll();
    }

    /**
     * 重量输入监听
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.et_sale_product_confirm_weight)
    public void afterWeightChanged(Editable editable) {
        // Decimal limits on the weight field apply only in weight sales.
        if (saleMode == ProductKind.WEIGHT) {
            DecimalInputFilter.limitDecimals(editable, 1);
            DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmWeight, 5);
        }

        if (!allowNegativeInventory && supplyMode == UnitType.WEIGHT) {
            // Available weight is inventory weight minus total sold weight plus this line's
            // current weight; e.g. 100 − 30 + 20 = 90, so entering 95 opens the warning and
            // closing it sets 90.
            double inventory = DecimalUtils.add2(DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight()), product.getTempSaleWeight());
            Double saleWeight = StringUtils.parseDoubleObject(editable.toString(), null);
            //自定义账面库存信息显示
            if (saleWeight != null && saleWeight > 0 && saleWeight > inventory && !inventoryWarningShowing) {
                inventoryWarningShowing = true;
                showDialog(
                        "账面库存不足",
                        false,
                        dialog -> {
                            inventoryWarningShowing = false;
                            if (inventory > 0) {
                                editable.replace(0, editable.length(), DecimalUtils.formatPlain(inventory));
                            } else {
                                editable.replace(0, editable.length(), DecimalUtils.formatPlain(0.0));
                            }
                        }
                );
            }
        }

        // Runs before the icon update so the totals reflect the new weight.
        refreshAll();

        // After setup, any weight edit shows the double-weight button again unless the unit is
        // kilograms.
        if (saleMode == ProductKind.WEIGHT && !initializing) {
            if (AppHelper.isKilogramUnit()) {
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
            } else {
                binding.ivSaleProductConfirmCut.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.et_sale_product_confirm_price)
    public void afterPriceChanged(Editable editable) {
        DecimalInputFilter.limitTwoDecimals(editable);
        DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmPrice, 4);

        refreshAll();
    }

    @OnFocusChange({R.id.et_sale_product_confirm_package_count, R.id.et_sale_product_confirm_weight, R.id.et_sale_product_confirm_price})
    public void onFocusedChanged(View v, boolean hasFocus) {
        // The keyboard always types into whichever of the three fields just gained focus.
        if (hasFocus) numberKeyboard.attachEditTextAndFocus((EditText) v, true);
    }

    /**
     * 按钮
     */
    @SingleClick
    @OnClick({R.id.id_fadf_apply, R.id.btn_supply_product_cancel, R.id.btn_weight_double, R.id.toggle_basket, R.id.btn_extra, R.id.btn_peel, R.id.btn_peel2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_supply_product_cancel: {   // 关闭
                dismissAllowingStateLoss();
                break;
            }
            case R.id.id_fadf_apply: {    // 显示商品价格
                // Posts the original product, not the draft, to open the price dialog, then closes
                // without writing any edits back.
                if (product == null) return;

                EventMessage message = new EventMessage();
                message.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                message.object = product;
                EventBus.getDefault().post(message);

                dismissAllowingStateLoss();
                break;
            }
            case R.id.btn_weight_double: {    // 重量翻倍
                // Doubling needs a parsable weight; e.g. 12.5 becomes 25 and is selected so the
                // next key press replaces it.
                Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
                if (weight == null) return;

                binding.etSaleProductConfirmWeight.setText(DecimalUtils.productText(weight, 2D));
                binding.etSaleProductConfirmWeight.selectAll();

                // Hidden after setText because the weight watcher re-shows the icon for
                // non-kilogram units; this keeps doubling to one use until the weight is edited
                // again.
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
                break;
            }
            case R.id.btn_peel: {    // 去皮
                // Tare is refused for piece sales, and both tare buttons share the same message.
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }

                // Each child dialog edits draftProduct; on dismissal the sub-item money and all
                // totals are recomputed from it.
                DialogUtils.showChildDialog(this,
                        SaleProductPeelDialogFragment.newInstance(draftProduct)
                                .setOnDismissListener(f -> {
                                    refreshSubItems();
                                    refreshAll();
                                }));
                break;
            }
            case R.id.btn_peel2: {  // 二皮
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }

                DialogUtils.showChildDialog(this,
                        SaleProductPeel2DialogFragment.newInstance(draftProduct)
                                .setOnDismissListener(f -> {
                                    refreshSubItems();
                                    refreshAll();
                                }));
                break;
            }
            case R.id.btn_extra: {  // 加价
                DialogUtils.showChildDialog(this,
                        SaleProductExtraDialogFragment.newInstance(draftProduct)
                                .setOnDismissListener(f -> {
                                    refreshSubItems();
                                    refreshAll();
                                }));
                break;
            }
            case R.id.toggle_basket: {   // 押筐
                DialogUtils.showChildDialog(this,
                        SaleProductBasketDialogFragment.newInstance(draftProduct, true)
                                .setOnDismissListener(f -> {
                                    refreshSubItems();
                                    refreshAll();
                                }));
                break;
            }
        }
    }

    /**
     * 确定
     */
    @SingleClick
    private void submit() {
        // All inputs are parsed again from the fields, while net weight comes from the last
        // refreshAll.
        Double saleCount = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
        Double price = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPrice.getText().toString(), null);

        // A count is required when supply or sale is by piece. Otherwise it is optional.
        if (supplyMode == UnitType.PACKAGE || saleMode == ProductKind.PACKAGE) {
            // Empty and zero counts get separate messages, and each refocuses the count field.
            if (saleCount == null) {
                activity.showToastMessage2("请填写件数");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
                return;
            } else if (saleCount == 0) {
                activity.showToastMessage2("件数不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
                return;
            }
        }

        // Weight is required only for weight sales, with the same empty and zero checks.
        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                activity.showToastMessage2("请填写重量");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                return;
            } else if (weight == 0) {
                activity.showToastMessage2("重量不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                return;
            }

            // With any tare enabled, net weight must be positive; e.g. gross 10 with tare 2 × 5
            // gives net 0 and is refused.
            if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false) || NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
                if (netWeight <= 0) {
                    activity.showToastMessage2("重量不能小于皮重");
                    numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                    return;
                }
            }
        }

        // A price is required in every mode.
        if (price == null) {
            activity.showToastMessage2("请填写单价");
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPrice, true);
            return;
        } else if (price == 0) {
            activity.showToastMessage2("单价不能为0");
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPrice, true);
            return;
        }

        // 当前是否允许零库存或负库存销售
        if (allowNegativeInventory && negativePrompt) {
            // Stock left after this line, e.g. weight supply: 100 − 30 sold − 80 entered + 20
            // already on this line = 10.
            double finalInventory;
            if (supplyMode == UnitType.WEIGHT) {
                finalInventory = DecimalUtils.add2(
                        DecimalUtils.subtractAll(product.getInventoryWeight(), product.getTempTotalSaleWeight(), weight),
                        product.getTempSaleWeight()
                );
            } else {
                finalInventory = DecimalUtils.add2(
                        DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalUnpackWholeCount(), product.getTempTotalSaleCount(), saleCount),
                        product.getTempSaleCount()
                );
            }

            // The floor check runs only while the warning flag is set and the minimum is above
            // zero; the minimum is truncated, so 5.8 compares as 5.
            if (product.getShowInventoryFloatWarning() && product.getMinInventoryCount() != null && product.getMinInventoryCount().intValue() > 0) {
                if (finalInventory < product.getMinInventoryCount().intValue()) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title("系统提示");
                    builder.content("商品库存低于库存下限\n是否继续？");
                    builder.positiveText("确定");
                    // Confirming clears the flag on product and runs submit again, so the second
                    // pass skips this check and moves on to the negative check.
                    builder.onPositive((dialog, which) -> {
                        product.setShowInventoryFloatWarning(false);
                        submit();
                    });
                    builder.negativeText("取消");
                    builder.build().show();
                    return;
                }
            }

            // Below-zero stock asks once per product; confirming clears the flag and resubmits.
            if (finalInventory < 0 && product.getShowInventoryWarning()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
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

        // An enabled sub-item with a zero or missing count stops the submit with a toast before
        // anything is written to the product.
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)
                && NullableValues.doubleValueOrZero(draftProduct.getExtraCount()) == 0) {
            activity.showToastMessage2("请填写" + extraName + "个数!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)
                && NullableValues.doubleValueOrZero(draftProduct.getPeelCount()) == 0) {
            activity.showToastMessage2("请填写去皮个数!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)
                && NullableValues.doubleValueOrZero(draftProduct.getPeelWeight2()) == 0) {
            activity.showToastMessage2("请填写二皮!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)
                && NullableValues.doubleValueOrZero(draftProduct.getBasketCount()) == 0) {
            activity.showToastMessage2("请填写押筐个数!");
            return;
        }

        // Each enable flag is always written back, but the surcharge and basket values only when
        // enabled, so disabling keeps their old values on product; tare weights are cleared when
        // disabled.
        product.setEnableExtra(NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false));
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)) {
            product.setExtraCount(draftProduct.getExtraCount());
            product.setExtraPrice(draftProduct.getExtraPrice());
            product.setExtraMoney(draftProduct.getExtraMoney());
        }

        product.setEnablePeel(NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false));
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)) {
            product.setPeelCount(draftProduct.getPeelCount());
            product.setUnitPeelWeight(draftProduct.getUnitPeelWeight());
            product.setPeelWeight(draftProduct.getPeelWeight());
        } else {
            product.setPeelWeight(null);
        }

        product.setEnablePeel2(NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false));
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
            product.setPeelWeight2(draftProduct.getPeelWeight2());
        } else {
            product.setPeelWeight2(null);
        }

        product.setEnableBasket(NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false));
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            product.setBasketTypeId(draftProduct.getBasketTypeId());
            product.setBasketTypeName(draftProduct.getBasketTypeName());
            product.setBasketCount(draftProduct.getBasketCount());
            product.setUnitBasketPrice(draftProduct.getUnitBasketPrice());
            product.setBasketMoney(draftProduct.getBasketMoney());
        }

        // Count and price are saved in every mode, so a weight sale may store a null count.
        product.setTempSaleCount(saleCount);
        product.setTempSalePrice(price);

        // Weight sales price the gross weight without tare and the net weight with tare; e.g. net
        // 9.5 at 6 gives 57.
        if (saleMode == ProductKind.WEIGHT) {
            product.setTempSaleWeight(weight);

            if (!NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false) && !NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(weight, price));
            } else {
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(netWeight, price));
            }
        } else if (saleMode == ProductKind.PACKAGE) {
            // Piece sales derive the weight from the package weight when it is set, e.g. 4 × 12.5
            // = 50, and price by count.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                product.setTempSaleWeight(DecimalUtils.multiplyRounded2(saleCount, product.getPackageWeight()));
            }

            product.setTempTotalPrice(DecimalUtils.multiplyRounded2(saleCount, price));
        }

        // Cleared so that reopening this line shows its saved price rather than the preset price.
        product.setReviseData(false);

        // The event is posted and the dialog dismissed before the line is spoken.
        notifyProductRevised();

        // The spoken text is the name, then the count with the piece unit when nonzero, then the
        // weight with the configured unit when nonzero.
        StringBuilder speakContent = new StringBuilder();
        speakContent.append(product.getProductName());
        speakContent.append(" ");
        if (NullableValues.getDoubleOrDefault(saleCount, 0d) != 0) {
            speakContent.append(DecimalUtils.formatPlain(saleCount));
            speakContent.append("件");
            speakContent.append(" ");
        }

        if (NullableValues.getDoubleOrDefault(weight, 0D) != 0) {
            speakContent.append(DecimalUtils.formatPlain(weight));
            speakContent.append(AppHelper.getWeightUnit());
        }

        TtsSpeaker.getInstance().speak(speakContent.toString());
    }

    /**
     * 通知商品已修改并关闭
     */
    private void notifyProductRevised() {
        EventMessage message = new EventMessage();
        message.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        message.object = product;
        // The screen ordinal travels in the position field, with the shop-list flag alongside the
        // revised product.
        message.position = BillScreen.SALE_REVISE.ordinal();
        message.isFromShopList = fromShopList;
        EventBus.getDefault().post(message);

        dismissAllowingStateLoss();
    }

    /**
     * 刷新子项
     */
    private void refreshSubItems() {
        // All details are hidden first and only the enabled ones shown again, so a disabled item
        // never keeps stale text.
        binding.tvSaleProductConfirmBasketDetail.setVisibility(View.GONE);
        binding.tvSaleProductConfirmExtraDetail.setVisibility(View.GONE);
        binding.tvSaleProductConfirmPeelDetail.setVisibility(View.GONE);
        binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.GONE);

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            // Basket, surcharge and tare money or weight are recomputed as count times unit value
            // with multiplyRounded2, e.g. 3 × 2.5 = 7.5; refreshDifference reads these stored
            // results.
            draftProduct.setBasketMoney(DecimalUtils.multiplyRounded2(draftProduct.getBasketCount(), draftProduct.getUnitBasketPrice()));

            binding.tvSaleProductConfirmBasketDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmBasketDetail.setText(draftProduct.getBasketTypeName() + ":" + DecimalUtils.formatPlain(draftProduct.getBasketCount()) + "×" + DecimalUtils.formatNumber(draftProduct.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(draftProduct.getBasketMoney()));
        }

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)) {
            draftProduct.setExtraMoney(DecimalUtils.multiplyRounded2(draftProduct.getExtraCount(), draftProduct.getExtraPrice()));

            binding.tvSaleProductConfirmExtraDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmExtraDetail.setText(extraName + ":" + DecimalUtils.formatPlain(draftProduct.getExtraCount()) + "×" + DecimalUtils.formatNumber(draftProduct.getExtraPrice()) + "=" + DecimalUtils.formatNumber(draftProduct.getExtraMoney()));
        }

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)) {
            draftProduct.setPeelWeight(DecimalUtils.multiplyRounded2(draftProduct.getPeelCount(), draftProduct.getUnitPeelWeight()));

            binding.tvSaleProductConfirmPeelDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmPeelDetail.setText("去皮:" + DecimalUtils.formatPlain(draftProduct.getPeelCount()) + "×" + DecimalUtils.formatPlain(draftProduct.getUnitPeelWeight()) + "=" + DecimalUtils.formatPlain(draftProduct.getPeelWeight()));
        }

        // The second tare is an entered weight, so it is shown without any count.
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
            binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmPeel2Detail.setText("二皮:" + DecimalUtils.formatPlain(draftProduct.getPeelWeight2()));
        }
    }

    /**
     * 计算金额
     */
    private void refreshMoney() {
        // A missing price clears the subtotal in every mode.
        Double price = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPrice.getText().toString(), null);
        Double saleCount = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);

        if (price == null) {
            binding.tvSaleProductConfirmSubtotal.setText(null);
            return;
        }

        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                binding.tvSaleProductConfirmSubtotal.setText(null);
                return;
            }
            // Weight sales multiply the net weight, not the typed weight, so tare lowers the
            // subtotal; e.g. gross 20, tare 3.5, price 6 gives 16.5 × 6.
            binding.tvSaleProductConfirmSubtotal.setText(DecimalUtils.productFixed2String(netWeight, price));
        } else if (saleMode == ProductKind.PACKAGE) {
            if (saleCount == null) {
                binding.tvSaleProductConfirmSubtotal.setText(null);
                return;
            }
            binding.tvSaleProductConfirmSubtotal.setText(DecimalUtils.productFixed2String(saleCount, price));
        }
    }

    /**
     * 重新计算重量信息，须在金额计算前完成
     */
    private void refreshWeightInfo() {
        // refreshMoney and refreshWeightAmount read netWeight, so calling them first would use the
        // previous edit's value.
        if (saleMode != ProductKind.WEIGHT) return;

        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
        // The first tare is recomputed from count and unit weight here rather than read from the
        // stored tare weight. Example: gross 20, tare 2 × 1.5 = 3, second tare 0.5 gives net 16.5.
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false) || NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
            Double peelWeight = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false) ? DecimalUtils.multiplyRounded2(draftProduct.getPeelCount(), draftProduct.getUnitPeelWeight()) : null;
            Double peelWeight2 = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false) ? draftProduct.getPeelWeight2() : null;

            netWeight = DecimalUtils.subtractAll(weight, peelWeight, peelWeight2);

            StringBuilder builder = new StringBuilder();
            if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false) && NullableValues.doubleValueOrZero(peelWeight) != 0) builder.append("皮重").append(DecimalUtils.formatPlain(peelWeight));
            if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false) && NullableValues.doubleValueOrZero(peelWeight2) != 0) builder.append("  二皮").append(DecimalUtils.formatPlain(peelWeight2));
            if (weight != null) builder.append("  净重").append(DecimalUtils.formatPlain(netWeight));

            // Zero tares are left out of the label, and trim drops the leading spaces when the
            // first part is missing.
            binding.tvSaleProductConfirmPeelInfo.setText(builder.toString().trim());
        } else {
            // Without tare, net weight is the typed weight, or 0 when empty.
            netWeight = NullableValues.doubleValueOrZero(weight);

            binding.tvSaleProductConfirmPeelInfo.setText(null);
        }
    }

    /**
     * 计算含附加费用的总金额
     */
    private void refreshDifference() {
        // Adds the enabled basket and surcharge money, both computed in refreshSubItems.
        Double addMoney = null;
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            addMoney = DecimalUtils.add2(addMoney, draftProduct.getBasketMoney());
        }

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)) {
            addMoney = DecimalUtils.add2(addMoney, draftProduct.getExtraMoney());
        }

        // The subtotal is read back from its text view, so refreshMoney must run before this.
        Double totalPrice = StringUtils.parseDoubleObject(binding.tvSaleProductConfirmSubtotal.getText().toString(), null);
        double resultPrice = DecimalUtils.add2(addMoney, totalPrice);

        // The total is shown only when fees change it; e.g. subtotal 57 with basket 7.5 shows
        // 64.5, and no fees leave it blank.
        binding.tvSaleProductConfirmTotal.setText(NullableValues.doubleValueOrZero(resultPrice) == NullableValues.doubleValueOrZero(totalPrice) ? "" : DecimalUtils.formatNumber(resultPrice));
    }

    /**
     * 计算分件重量
     */
    private void refreshWeightAmount() {
        if (saleMode != ProductKind.WEIGHT) return;

        binding.tvSaleProductConfirmAverageWeight.setText(null);

        Double count = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);

        // Average weight per piece is net weight divided by count, shown only with a weight and a
        // nonzero count; e.g. 16.5 over 3 pieces.
        if (weight == null || count == null || count == 0) return;

        binding.tvSaleProductConfirmAverageWeight.setText(DecimalUtils.divideText(netWeight, count));
    }

    /**
     * 全部刷新
     */
    private void refreshAll() {
        // Order matters: net weight feeds the subtotal and average, and the subtotal text feeds
        // the total.
        refreshWeightInfo();
        refreshMoney();
        refreshDifference();
        refreshWeightAmount();
    }

    public static Product4SaleReviseDialogFragment newInstance(Product p,
                                                               boolean isFromShopList,
                                                               boolean isShopCartEmpty,
                                                               boolean allowedBasket,
                                                               boolean allowedPeel,
                                                               boolean allowedExtra) {
        // These keys must match the ones read in initArguments; a missing boolean reads as false
        // there.
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", p);
        args.putBoolean("IS_FROM_SHOP_LIST", isFromShopList);
        args.putBoolean("IS_SHOP_CART_EMPTY", isShopCartEmpty);
        args.putBoolean("IS_ALLOW_BASKET", allowedBasket);
        args.putBoolean("IS_ALLOW_PEEL", allowedPeel);
        args.putBoolean("IS_ALLOW_EXTRA", allowedExtra);

        Product4SaleReviseDialogFragment fragment = new Product4SaleReviseDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }
}
