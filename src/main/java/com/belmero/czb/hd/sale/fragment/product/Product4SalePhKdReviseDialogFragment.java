/*
 * Edits the count, weight and unit price of one product line in a sale inside a dialog, then
 * returns the updated product over EventBus. The arguments carry the product and two flags.
 * initData derives the sale and supply modes and fills the fields. Text watchers on the three
 * fields recompute the total and the average weight, and when negative inventory is not allowed
 * they clamp entries that exceed book stock. The custom keyboard's OK key runs submit, which
 * validates, may ask about low or negative stock and re-enter itself, writes the temp sale values
 * onto the product, posts it and speaks a summary.
 */
package com.belmero.czb.hd.sale.fragment.product;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSalePhKdProductConfirmBinding;
import com.belmero.czb.hd.product.bean.Product;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品编辑数量, 单价
 */
public class Product4SalePhKdReviseDialogFragment extends BaseDialogFragment<DialogSalePhKdProductConfirmBinding> {

    /**
     * Set from the arguments and mutated in place by submit before it is posted. If it is null,
     * initData shows an error dialog and dismisses, and the price button ignores clicks.
     */
    private Product product;

    /**
     * Read once in initViews: when it is false, the empty-cart layout is hidden.
     */
    private boolean shopCartEmpty;  //购物车是否为空
    /**
     * Passed unchanged into the posted EventMessage as isFromShopList.
     */
    private boolean fromShopList;   //从购物车修改商品

    /**
     * Stays null until initData parses the product's supply mode. The count and weight watchers
     * and submit branch on it, so initData assigns it before it writes any field text.
     */
    private UnitType supplyMode;
    private ProductKind saleMode;
    /**
     * Built in initViews and used by every focus handler, so it must exist before initData
     * attaches it to a field.
     */
    private CustomKeyboard numberKeyboard;

    /**
     * Both flags come from tenant config in initArguments and are true only when the stored value
     * equals "1". With negative stock disallowed, the watchers clamp input. With it allowed and
     * prompting enabled, submit asks for confirmation instead.
     */
    private boolean allowNegativeInventory;     //允许负库存
    private boolean negativePromptEnabled;     //负库存提示
    /**
     * Shared by the count and weight watchers so that only one stock warning is open at a time. It
     * is reset inside the dialog callback.
     */
    private boolean inventoryWarningShown = false;

    /**
     * The bundle keys used here must match the ones read in initArguments.
     */
    public static Product4SalePhKdReviseDialogFragment newInstance(Product product, boolean formShopList, boolean shopCartEmpty) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT", product);
        bundle.putBoolean("IS_FROM_SHOP_LIST", formShopList);
        bundle.putBoolean("IS_SHOP_CART_EMPTY", shopCartEmpty);

        Product4SalePhKdReviseDialogFragment dialogFragment = new Product4SalePhKdReviseDialogFragment();
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Non-cancelable, so back press and outside touches do not close it. Only the cancel
        // button, the price button or a successful submit dismiss it.
        setCancelable(false);
        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
            fromShopList = arguments.getBoolean("IS_FROM_SHOP_LIST");
            shopCartEmpty = arguments.getBoolean("IS_SHOP_CART_EMPTY");
        }
        // Read with "0" as the default value, while the prompt flag below uses "1", so their
        // defaults differ.
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePromptEnabled = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
    }

    @Override
    protected int getDialogHeight() {
        // The screen size minus a dimension resource, so the dialog leaves a fixed margin. The
        // width method works the same way.
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.app_sale_product_detail_dialog_height);
    }

    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.app_sale_product_detail_dialog_width);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_ph_kd_product_confirm;
    }

    @Override
    public void initViews() {

        numberKeyboard = new CustomKeyboard(activity, binding.keyboardView, NumberSize.NUMBER_LARGE);
        // The keyboard's OK key is the only path into submit besides submit's own re-entry from
        // the confirmation dialogs.
        numberKeyboard.setOnOkClick(this::submit);

        if (!shopCartEmpty) {
            binding.layoutEmptyCart.setVisibility(View.GONE);
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Whichever of the three inputs gains focus becomes the target of the custom keyboard.
     */
    @OnFocusChange({R.id.ett_count, R.id.ett_weight, R.id.ett_price})
    public void onFocusedChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            numberKeyboard.attachEditTextAndFocus((EditText) view, true);
        }
    }

    @OnTextChanged(value = R.id.ett_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(Editable editable) {
        // Both decimal filters run before the derived fields are recomputed, so the total is
        // computed from the filtered text.
        DecimalInputFilter.limitTwoDecimals(editable);
        DecimalInputFilter.limitEditTextDecimals(binding.ettPrice, 4);
        refreshDerivedFields();
    }

    @OnTextChanged(value = R.id.ett_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        DecimalInputFilter.limitDecimals(editable, 1);  //设置小数位数控制。
        DecimalInputFilter.limitEditTextDecimals(binding.ettCount, 5);

        // Parsed to null when the text is empty or not a number. A null count skips the stock
        // check and the package weight line.
        final Double count = StringUtils.parseDoubleObject(editable.toString(), null);
        if (!allowNegativeInventory) {
            if (supplyMode == UnitType.PACKAGE) {
                // The limit is the result of subtractAll on inventory count, total unpack-whole
                // count and total sale count, passed with this line's own temp sale count to add2.
                // The count is then compared against that limit.
                final double unpackWholeWarning = DecimalUtils.subtractAll(product.getInventoryCount(),
                        product.getTempTotalUnpackWholeCount(), product.getTempTotalSaleCount());
                final double productInventoryCount = DecimalUtils.add2(unpackWholeWarning, product.getTempSaleCount());

                if (count != null && count > 0 && count > productInventoryCount) {
                    // Guards against stacking a second warning while one is open, since each
                    // keystroke past the limit fires this watcher again.
                    if (!inventoryWarningShown) {
                        inventoryWarningShown = true;

                        // When the warning closes, the text is replaced with the limit, or with 0
                        // when the limit is not positive. For example, a limit of 6 turns a typed
                        // 8 into 6, and a limit of -2 turns it into 0. The replacement fires this
                        // watcher again, but a value at or below the limit does not warn.
                        showDialog("账面库存不足", false, d -> {
                            inventoryWarningShown = false;
                            if (productInventoryCount > 0d) {
                                editable.replace(0, editable.length(), DecimalUtils.formatPlain(productInventoryCount));
                            } else {
                                editable.replace(0, editable.length(), DecimalUtils.formatPlain(0d));
                            }
                        });
                    }
                }
            }
        }


        // Cleared first so an old total weight does not remain when the count becomes empty or
        // zero.
        binding.tvPackageTotalWeight.setText("");
        if (saleMode == ProductKind.PACKAGE) {
            if (NullableValues.doubleValueOrZero(count) != 0) {
                if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                    binding.tvPackageTotalWeight.setText("重量" + DecimalUtils.productText(count, product.getPackageWeight()));
                }
            }
        }

        refreshDerivedFields();
    }

    @OnTextChanged(value = R.id.ett_weight, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWeightChanged(Editable editable) {
        // Decimal limiting applies only in weight sale mode. In package mode the weight field is
        // hidden.
        if (saleMode == ProductKind.WEIGHT) {
            DecimalInputFilter.limitDecimals(editable, 1);  //设置小数位数控制。
            DecimalInputFilter.limitEditTextDecimals(binding.ettWeight, 5);
        }

        if (!allowNegativeInventory) {
            if (supplyMode == UnitType.WEIGHT) {
                // The weight limit is the result of subtract2 on inventory weight and total sale
                // weight, passed to add2 with this line's temp sale weight. Entries above it are
                // clamped the same way as the count.
                final double productInventoryWeightWarning = DecimalUtils.add2(DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight()),
                        product.getTempSaleWeight());
                final Double weight = StringUtils.parseDoubleObject(editable.toString(), null);

                if (weight != null && weight > 0 && weight > productInventoryWeightWarning) {
                    if (!inventoryWarningShown) {
                        inventoryWarningShown = true;

                        showDialog("账面库存不足", false, d -> {
                            inventoryWarningShown = false;
                            if (productInventoryWeightWarning > 0d) {
                                editable.replace(0, editable.length(), DecimalUtils.formatPlain(productInventoryWeightWarning));
                            } else {
                                editable.replace(0, editable.length(), DecimalUtils.formatPlain(0d));
                            }
                        });
                    }
                }
            }
        }

        refreshDerivedFields();

        // Writing the weight text makes the doubling button visible again for units other than
        // kilograms. This is why the button's click handler hides it only after setting the text.
        if (saleMode == ProductKind.WEIGHT) {
            if (AppHelper.isKilogramUnit()) {
                binding.ivSaleDetailWeightAdjust.setVisibility(View.GONE);
            } else {
                binding.ivSaleDetailWeightAdjust.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The total is price times weight in weight mode and price times count in package mode. A
     * missing price or missing quantity clears it. For any other sale mode the text is left
     * unchanged.
     */
    private void updateDerivedAmount() {
        Double price = StringUtils.parseDoubleObject(binding.ettPrice.getText().toString(), null);
        Double count = StringUtils.parseDoubleObject(binding.ettCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.ettWeight.getText().toString(), null);

        if (price == null) {
            binding.tvTotalMoney.setText(null);
            return;
        }

        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                binding.tvTotalMoney.setText(null);
                return;
            }
            binding.tvTotalMoney.setText(DecimalUtils.productFixed2String(weight, price));
        } else if (saleMode == ProductKind.PACKAGE) {
            if (count == null) {
                binding.tvTotalMoney.setText(null);
                return;
            }
            binding.tvTotalMoney.setText(DecimalUtils.productFixed2String(count, price));
        }
    }

    /**
     * Only for weight sales. The value is cleared, then set to weight divided by count only when
     * both are present and the count is non-zero, so an empty or zero count leaves it blank.
     */
    private void updateAverageWeight() {
        if (saleMode != ProductKind.WEIGHT) {
            return;
        }

        binding.tvAverageWeight.setText(null);
        Double count = StringUtils.parseDoubleObject(binding.ettCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.ettWeight.getText().toString(), null);
        if (weight != null && count != null && count != 0) {
            binding.tvAverageWeight.setText(DecimalUtils.divideText(weight, count));
        }
    }

    /**
     * Called from all three watchers so the total and average follow any field change.
     */
    private void refreshDerivedFields() {
        updateDerivedAmount();
        updateAverageWeight();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, ((dialog, which) -> dismissAllowingStateLoss()));
            return;
        }

        binding.tvProductName.setText(product.getProductName());
        // Both modes are derived here, before the setText calls further down fire the watchers
        // that read them.
        saleMode = ProductKind.of(product.getSaleMode());
        if (saleMode == ProductKind.WEIGHT) {
            binding.tvSaleMode.setText("——称重销售");
            binding.llWeight.setVisibility(View.VISIBLE);

            // The doubling button starts visible only when the unit is not kilograms and the
            // product has no temp sale weight yet.
            if (!AppHelper.isKilogramUnit() && product.getTempSaleWeight() == null) {       //非千克单位产品
                binding.ivSaleDetailWeightAdjust.setVisibility(View.VISIBLE);
            } else {
                binding.ivSaleDetailWeightAdjust.setVisibility(View.GONE);
            }
        } else if (saleMode == ProductKind.PACKAGE) {
            binding.tvSaleMode.setText("——按件销售");
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                binding.tvPackageWeight.setText("件重量" + DecimalUtils.formatPlain(product.getPackageWeight()));
            }
            binding.llWeight.setVisibility(View.GONE);
        }

        supplyMode = UnitType.of(product.getSupplyMode());
        if (supplyMode == UnitType.WEIGHT) {
            binding.ettCount.setCustomHint("选填件数");
        }

        /** 不允许调价时, 已有售价不可修改 */
        String allowFreePrice = TenantConfigDao.getInstance().getValueWithDefault(
                PermissionKey.ALLOW_FREE_PRICE.name(), "0");
        // When free pricing is not enabled in config, a product whose list price for its sale mode
        // is non-zero gets a read-only price field. A zero or missing list price stays editable.
        if (!allowFreePrice.equals("1")) {
            if (saleMode == ProductKind.PACKAGE) {
                if (NullableValues.getDoubleOrDefault(product.getPackagePrice(), 0d) != 0) {
                    binding.ettPrice.setEnabled(false);
                }
            } else if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.getDoubleOrDefault(product.getWeightPrice(), 0d) != 0) {
                    binding.ettPrice.setEnabled(false);
                }
            }
        }

        // Each setText here fires its watcher. The price is set last, so the total computed while
        // the count and weight are filled is cleared for lack of a price, then computed properly
        // at the price's setText.
        binding.ettCount.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleCount()));
        binding.ettWeight.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleWeight()));

        Double price = product.getTempSalePrice();
        // For a line flagged as revise data, the mode's non-zero list price replaces the temp sale
        // price. The else branch covers every sale mode other than weight.
        if (product.isReviseData()) {
            if (saleMode == ProductKind.WEIGHT) {   /** 称重模式 */
                if (NullableValues.doubleValueOrZero(product.getWeightPrice()) != 0) {
                    price = product.getWeightPrice();
                }
            } else {    /** 按件模式 */
                if (NullableValues.doubleValueOrZero(product.getPackagePrice()) != 0) {
                    price = product.getPackagePrice();
                }
            }
        }

        binding.ettPrice.setText(NullableValues.doubleToStringOrEmpty(price));

        // The keyboard starts on the field that drives the total: weight for weight sales, count
        // otherwise.
        if (saleMode == ProductKind.WEIGHT) {
            numberKeyboard.attachEditTextAndFocus(binding.ettWeight, true);
        } else {
            numberKeyboard.attachEditTextAndFocus(binding.ettCount, true);
        }
    }

    @OnClick({R.id.tv_4_sale_detail_price, R.id.tv_sale_cancel, R.id.iv_sale_detail_weight_adjust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sale_cancel:
                dismissAllowingStateLoss();
                break;
            // Hands the product to a price dialog through an event, then closes this dialog
            // without saving any edits made here.
            case R.id.tv_4_sale_detail_price:

                if (product == null) {
                    return;
                }

                EventMessage message = new EventMessage();
                message.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                message.object = product;
                EventBus.getDefault().post(message);

                dismissAllowingStateLoss();
                break;
            case R.id.iv_sale_detail_weight_adjust:
                final Double weight = StringUtils.parseDoubleObject(binding.ettWeight.getText().toString(), null);
                if (weight == null) {
                    return;
                }

                // Replaces the weight with productText of the weight and 2.0, then selects it so
                // the next key press overwrites it. The button is hidden afterwards, and it stays
                // hidden until the weight text changes again.
                binding.ettWeight.setText(DecimalUtils.productText(weight, 2.0));
                binding.ettWeight.selectAll();
                binding.ivSaleDetailWeightAdjust.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 点击确定
     */
    private void submit() {

        final Double count = StringUtils.parseDoubleObject(binding.ettCount.getText().toString(), null);
        final Double weight = StringUtils.parseDoubleObject(binding.ettWeight.getText().toString(), null);
        final Double price = StringUtils.parseDoubleObject(binding.ettPrice.getText().toString(), null);

        // Count is required for package supply or package sale. Otherwise it is optional, as its
        // hint says.
        if (supplyMode == UnitType.PACKAGE || saleMode == ProductKind.PACKAGE) {
            // A missing or zero value shows a toast and moves the keyboard to the field at fault,
            // and the same pattern follows for weight and price. The order is count, then weight,
            // then price, so the first failing field gets focus.
            if (count == null) {
                activity.showToastMessage2("请填写件数");
                numberKeyboard.attachEditTextAndFocus(binding.ettCount, true);
                return;
            } else if (count == 0d) {
                activity.showToastMessage2("件数不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.ettCount, true);
                return;
            }
        }

        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                activity.showToastMessage2("请填写重量");
                numberKeyboard.attachEditTextAndFocus(binding.ettWeight, true);
                return;
            } else if (weight == 0d) {
                activity.showToastMessage2("重量不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.ettWeight, true);
                return;
            }
        }

        if (price == null) {
            activity.showToastMessage2("请填写单价");
            numberKeyboard.attachEditTextAndFocus(binding.ettPrice, true);
            return;
        } else if (price == 0d) {
            activity.showToastMessage2("单价不能为0");
            numberKeyboard.attachEditTextAndFocus(binding.ettPrice, true);
            return;
        }

        // Runs only when negative stock is allowed and prompting is on. Otherwise the text
        // watchers have already limited the input.
        if (allowNegativeInventory && negativePromptEnabled) {
            final double productInventoryCountWarning;
            if (supplyMode == UnitType.WEIGHT) {
                // The projected stock after this entry. Weight supply uses subtractAll on
                // inventory weight, total sale weight and the entered weight. Other supply modes
                // use the count fields and the entered count. The line's previous temp value is
                // passed with the result to add2.
                productInventoryCountWarning = DecimalUtils.add2(DecimalUtils.subtractAll(product.getInventoryWeight(),
                        product.getTempTotalSaleWeight(), weight), product.getTempSaleWeight());
            } else {
                productInventoryCountWarning = DecimalUtils.add2(
                        DecimalUtils.subtractAll(product.getInventoryCount(),
                                product.getTempTotalUnpackWholeCount(), product.getTempTotalSaleCount(),
                                count), product.getTempSaleCount());
            }

            // The low-stock check runs before the negative-stock check. Confirming clears the
            // product's flag and calls submit again, so the next pass skips this dialog and can
            // still reach the negative-stock one. Cancelling leaves the dialog open for editing.
            if (product.getShowInventoryFloatWarning()) {   //库存下限提醒
                if (product.getMinInventoryCount() != null && product.getMinInventoryCount() > 0) {
                    if (productInventoryCountWarning < product.getMinInventoryCount()) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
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
                }
            }

            // Same confirm-and-re-enter pattern. Because setShowInventoryWarning(false) is stored
            // on the product, this prompt does not appear again for it unless the flag is set
            // back.
            if (productInventoryCountWarning < 0d) {    //负库存提醒
                if (product.getShowInventoryWarning()) {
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
        }

        // Clears the basket and peel options on every successful submit.
        product.setEnableBasket(false);
        product.setEnablePeel(false);
        product.setEnablePeel2(false);
        product.setEnableExtra(false);

        // The count is stored even when it is null, which is allowed when neither the supply mode
        // nor the sale mode is package.
        product.setTempSaleCount(count);
        product.setTempSalePrice(price);

        if (saleMode == ProductKind.WEIGHT) {
            product.setTempSaleWeight(weight);
            product.setTempTotalPrice(DecimalUtils.multiplyRounded2(weight, price));
        } else if (saleMode == ProductKind.PACKAGE) {
            // For package sales the weight is recomputed as count times package weight only when a
            // package weight exists. Otherwise the earlier temp weight is kept.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                product.setTempSaleWeight(DecimalUtils.multiplyRounded2(count, product.getPackageWeight()));
            }
            product.setTempTotalPrice(DecimalUtils.multiplyRounded2(count, price));
        }

        // Clearing this flag means a later revise uses the temp sale price instead of the list
        // price.
        product.setReviseData(false);

        /** 投递事件 */
        postProductAndDismiss();

        /** 语音提醒 */
        StringBuilder builder = new StringBuilder();
        // The spoken text is the product name, then the count and weight, each only when non-null
        // and non-zero. It is built after the dialog is dismissed, from the locally parsed values.
        builder.append(product.getProductName()).append(" ");
        if (NullableValues.getDoubleOrDefault(count, 0d) != 0d) {
            builder.append(DecimalUtils.formatPlain(count)).append("件").append(" ");
        }
        if (NullableValues.getDoubleOrDefault(weight, 0d) != 0d) {
            builder.append(DecimalUtils.formatPlain(weight)).append(AppHelper.getWeightUnit());
        }

        TtsSpeaker.getInstance().speak(builder.toString());
    }

    /**
     * Posts the mutated product with the BillScreen ordinal of this screen and the fromShopList
     * flag, then dismisses with state loss allowed.
     */
    private void postProductAndDismiss() {
        final EventMessage message = new EventMessage();
        message.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        message.object = product;
        message.position = BillScreen.SALE_PH_KD_REVISE.ordinal();
        message.isFromShopList = fromShopList;
        EventBus.getDefault().post(message);

        dismissAllowingStateLoss();
    }
}
