/*
 * Lets the user re-edit a sale line that is already in the bill: the count, weight and unit price,
 * plus optional basket deposit, tare, second tare and extra-fee sections. The Product arrives in
 * the arguments, and tenant flags are read in initArguments. initData copies the line into
 * editProduct, which the child dialogs edit, and fills the fields. Each text change then runs
 * refreshAll to recompute net weight, subtotal, payable total and average weight. submit validates
 * the input, may ask about stock, writes editProduct's enabled sections and the temp fields back
 * to product, posts it on EventBus, dismisses and speaks the line. initData uses numberKeyboard,
 * so initViews must run before it.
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
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.SaleProductBasketDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductExtraDialogFragment;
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
 * 二次编辑商品弹出框
 */
public class Product4SaleAgainDialogFragment extends BaseDialogFragment<DialogSaleProductConfirmBinding> {

    /**
     * The bill line being edited. It only receives the user's edits in submit, and this same
     * object is posted in both EventBus messages.
     */
    private Product product;

    /**
     * 销售方式
     */
    private ProductKind saleMode;

    /**
     * Decides which stock figure is checked (weight or count), and when it is PACKAGE the count
     * field becomes mandatory in submit.
     */
    private UnitType supplyMode;
    /**
     * The numeric keyboard that is built in initViews; its OK key runs submit, and each validation
     * failure moves it to the field at fault.
     */
    private CustomKeyboard numberKeyboard;
    /**
     * Only passed through in the event posted by postProductEvent.
     */
    private boolean isFromShopList;
    /**
     * When false, initViews hides the empty-cart view.
     */
    private boolean isShopCartEmpty;
    /**
     * Read from tenant config, where "1" means on and the default is off. When off, the text
     * watchers cap count or weight at the remaining stock; when on, submit may ask for
     * confirmation instead.
     */
    private boolean allowNegativeInventory;
    private boolean allowBasket;//是否启用筐子功能
    private boolean allowPeel;//是否启用去皮功能
    private boolean allowExtra;//是否启用附加费功能
    /**
     * Read from tenant config with a default of on, and consulted only in submit together with
     * allowNegativeInventory.
     */
    private boolean negativePrompt;//负库存提示 true:提示; false:不提示

    /**
     * Working copy filled by ProductCopier.copy in initData. The child dialogs receive and change
     * it, the refresh methods read it, and submit copies its enabled sections back to product.
     */
    private Product editProduct = new Product();   //这个临时更新
    /**
     * Only set in WEIGHT mode, by refreshNetWeight. For example, a gross of 10 with tare 2 × 0.5 =
     * 1 and a second tare of 0.3 gives 8.7; subtotal, average weight and submit all read this
     * value.
     */
    private double netWeight; // 净重 = 计算后的重量
    private String extraName; // 附加费字段名
    private boolean inventoryWarningShown = false; // 库存不足弹窗是否已显示（防止反复弹窗）
    /**
     * Cleared on the last line of initData, after the setText calls there have already fired the
     * text watchers.
     */
    private boolean initializing = true; // 初始化完成前为true，用于抑制筐/去皮/附加费的联动更新

    /**
     * 计算重量合计
     */
    private void refreshWeightTotal() {
        // Only weight sales show an average weight; in other modes the label is left untouched.
        if (saleMode != ProductKind.WEIGHT) return;
        // The label is cleared first so that every early return below leaves it blank.
        binding.tvSaleProductConfirmAverageWeight.setText(null);

        Double packageCount = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);// 件数
        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
        // A count of zero is rejected here so the division below never divides by zero.
        if (weight == null || packageCount == null || packageCount == 0) {
            return;
        }
        // The average is taken on net weight, not gross; for example a net 8.7 over 3 pieces gives
        // 2.9.
        binding.tvSaleProductConfirmAverageWeight.setText(DecimalUtils.divideText(netWeight, packageCount));
    }

    /**
     * 计算商品小计
     */
    private void refreshSubtotal() {
        // The subtotal is blanked whenever the price is missing; a mode other than WEIGHT or
        // PACKAGE leaves it unchanged.
        Double price = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPrice.getText().toString(), null);// 销售单价
        Double packageCount = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);// 件数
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
            // Uses netWeight, so refreshNetWeight must run first; for example a net 8.7 at price 4
            // gives 34.8, while an empty gross weight blanks the subtotal.
            binding.tvSaleProductConfirmSubtotal.setText(DecimalUtils.productFixed2String(netWeight, price));
        } else if (saleMode == ProductKind.PACKAGE) {
            if (packageCount == null) {
                binding.tvSaleProductConfirmSubtotal.setText(null);
                return;
            }
            // Count times price, for example 3 × 12.5 = 37.5.
            binding.tvSaleProductConfirmSubtotal.setText(DecimalUtils.productFixed2String(packageCount, price));
        }

    }

    /**
     * 更新净重
     */
    private void refreshNetWeight() {
        // Outside weight sales the net weight and the tare label are not touched.
        if (saleMode != ProductKind.WEIGHT) return;
        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
        // 更新净重
        if (!NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false) && !NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {
            // With neither tare enabled, net equals the gross weight, and 0 when the field is
            // blank.
            netWeight = NullableValues.doubleValueOrZero(weight);
            binding.tvSaleProductConfirmPeelInfo.setText(null);
        } else {
            Double peelWeight = null;
            Double peel2Weight = null;
            if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false))  //是否启用去皮
                peelWeight = DecimalUtils.multiplyRounded2(editProduct.getPeelCount(), editProduct.getUnitPeelWeight());

            if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false))  //是否启用了 2 皮
                peel2Weight = editProduct.getPeelWeight2();

            // Net = gross − tare − second tare, per the subtractAll call; for example 10 − 1 − 0.3
            // = 8.7.
            netWeight = DecimalUtils.subtractAll(weight, peelWeight, peel2Weight);

            // Builds a label such as "皮重1  二皮0.3  净重8.7". Zero parts are skipped, net is added
            // only when a gross weight was typed, and trim removes the leading spaces left when
            // the tare is missing.
            StringBuilder sb = new StringBuilder();
            if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false)) {
                if (NullableValues.doubleValueOrZero(peelWeight) != 0) sb.append("皮重")
                        .append(DecimalUtils.formatPlain(peelWeight));
            }
            if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {
                if (NullableValues.doubleValueOrZero(peel2Weight) != 0)
                    sb.append("  ").append("二皮").append(DecimalUtils.formatPlain(peel2Weight));
            }

            if (weight != null) {
                sb.append("  ").append("净重").append(DecimalUtils.formatPlain(netWeight));
            }

            binding.tvSaleProductConfirmPeelInfo.setText(sb.toString().trim());
        }
    }

    /**
     * 刷新
     */
    private void refreshAll() {
        // The order matters: netWeight must be fresh before subtotal and average use it, and the
        // payable total parses the subtotal label, so it must come after refreshSubtotal.
        refreshNetWeight();
        refreshSubtotal();
        refreshPayableTotal();
        refreshWeightTotal();
    }

    /**
     * 刷新应收合计
     */
    private void refreshPayableTotal() {
        // 更新筐钱
        Double basketMoney = null;
        // Reads the stored basketMoney, which refreshDetailRows computes, so it is stale until
        // refreshDetailRows has run after a count change.
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false)) {
            basketMoney = DecimalUtils.add2(null, editProduct.getBasketMoney());
        }
        // 更新附加费
        Double extraMoney = null;
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableExtra(), false)) {
            // The extra fee is added on top of basket money, so extraMoney already holds both,
            // which is why it is preferred on the next line.
            extraMoney = DecimalUtils.add2(basketMoney, editProduct.getExtraMoney());
        }
        // 更新应收钱
        Double allMoney = extraMoney != null ? extraMoney : basketMoney;
        // The subtotal is parsed back from its label, not recomputed.
        Double subtotalPrice = StringUtils.parseDoubleObject(binding.tvSaleProductConfirmSubtotal.getText().toString(), null);
        allMoney = DecimalUtils.add2(allMoney, subtotalPrice);
        // The total is shown only when add-ons change the amount; for example subtotal 34.8 +
        // basket 2 × 5 = 10 + extra 3 gives 47.8, while with no add-ons the label stays blank.
        binding.tvSaleProductConfirmTotal.setText(NullableValues.doubleValueOrZero(allMoney) == NullableValues.doubleValueOrZero(subtotalPrice) ? "" : DecimalUtils.formatNumber(allMoney));
    }

    /**
     * 刷新明细行（筐/去皮/附加费）
     */
    private void refreshDetailRows() {
        // 隐藏筐钱
        binding.tvSaleProductConfirmBasketDetail.setVisibility(View.GONE);
        // 隐藏附加费
        binding.tvSaleProductConfirmExtraDetail.setVisibility(View.GONE);
        // 隐藏去皮
        binding.tvSaleProductConfirmPeelDetail.setVisibility(View.GONE);
        // 隐藏二皮
        binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.GONE);

        // 更新筐钱
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false)) {
            // Stores basket money on editProduct for refreshPayableTotal and submit to read; the
            // row reads like "name:2×5=10".
            editProduct.setBasketMoney(DecimalUtils.multiplyRounded2(editProduct.getBasketCount(), editProduct.getUnitBasketPrice()));
            binding.tvSaleProductConfirmBasketDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmBasketDetail.setText(editProduct.getBasketTypeName() + ":" + DecimalUtils.formatPlain(editProduct.getBasketCount()) + "×" + DecimalUtils.formatNumber(editProduct.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(editProduct.getBasketMoney()));
        }
        // 更新附加费
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableExtra(), false)) {
            // Extra money is stored the same way, as count × price; the row is labelled with
            // extraName.
            editProduct.setExtraMoney(DecimalUtils.multiplyRounded2(editProduct.getExtraCount(), editProduct.getExtraPrice()));
            binding.tvSaleProductConfirmExtraDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmExtraDetail.setText(extraName + ":" + DecimalUtils.formatPlain(editProduct.getExtraCount()) + "×" + DecimalUtils.formatNumber(editProduct.getExtraPrice()) + "=" + DecimalUtils.formatNumber(editProduct.getExtraMoney()));
        }
        // 更新去皮
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false)) {
            // The stored tare weight is what submit later copies to product.
            editProduct.setPeelWeight(DecimalUtils.multiplyRounded2(editProduct.getPeelCount(), editProduct.getUnitPeelWeight()));
            binding.tvSaleProductConfirmPeelDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmPeelDetail.setText("去皮:" + DecimalUtils.formatPlain(editProduct.getPeelCount()) + "×" + DecimalUtils.formatPlain(editProduct.getUnitPeelWeight()) + "=" + DecimalUtils.formatPlain(editProduct.getPeelWeight()));
        }

        // 更新二皮
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {
            // The second tare has no count: it is a single weight taken from its own dialog.
            binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmPeel2Detail.setText("二皮:" + DecimalUtils.formatPlain(editProduct.getPeelWeight2()));
        }
    }

    /**
     * Posts product itself (with its enable flags and temp fields) together with the SALE_AGAIN
     * screen ordinal, then closes the dialog; submit calls it only after filling product.
     */
    private void postProductEvent() {//推送商品对象
        EventMessage message = new EventMessage();
        message.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        message.object = product;
        message.position = BillScreen.SALE_AGAIN.ordinal();
        message.isFromShopList = isFromShopList;
        EventBus.getDefault().post(message);
        dismissAllowingStateLoss();
    }

    /**
     * Reached from the keyboard's OK key and again from the stock confirmation dialogs. Every
     * failed check shows a toast and returns, leaving product unchanged.
     */
    private void submit() {
        // 防止快速重复提交
        if (FastClickAspect.getInstance().isFastClick(null)) {
            return;
        }
        Double packageCount = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);// 件数
        Double weight = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
        Double salePrice = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPrice.getText().toString(), null);// 销售单价

        // 数据校验
        if (supplyMode == UnitType.PACKAGE || saleMode == ProductKind.PACKAGE) {
            if (packageCount == null) {
                activity.showToastMessage2("请填写件数");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
                return;
            } else {
                if (packageCount == 0) {
                    activity.showToastMessage2("件数不能为0");
                    numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
                    return;
                }
            }
        }
        // A weight sale needs a non-zero gross weight. With a tare enabled, the net must also be
        // positive, so a gross of 1 against a tare of 1.2 is rejected.
        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                activity.showToastMessage2("请填写重量");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                return;
            } else {
                if (weight == 0.0) {
                    activity.showToastMessage2("重量不能为0");
                    numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                    return;
                } else {
                    if ((NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false) || NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) && netWeight <= 0.0) {
                        activity.showToastMessage2("重量不能小于皮重");
                        numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                        return;
                    }
                }
            }
        }
        // The price is required and must be non-zero in every mode.
        if (salePrice == null) {
            activity.showToastMessage2("请填写单价");
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPrice, true);
            return;
        } else {
            if (salePrice == 0) {
                activity.showToastMessage2("单价不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPrice, true);
                return;
            }
        }
        // 结束数据校验

        if (allowNegativeInventory && negativePrompt) {
            // 开启负库存，继续判断库存
            double max;
            // Totals already include this line's earlier quantity, so it is added back; for
            // example stock 100, total sold 30 (including this line's 10), new 15 gives 100 − 30 −
            // 15 + 10 = 65.
            if (supplyMode == UnitType.WEIGHT) {
                // 供货方式为称重：剩余库存 = 商品库存 - 已销售重量 - 当前重量 + 本行原重量
                max = DecimalUtils.add2(DecimalUtils.subtractAll(product.getInventoryWeight(), product.getTempTotalSaleWeight(), weight), product.getTempSaleWeight());
            } else {
                // 供货方式为按件：剩余库存 = 商品库存 - 拆包件数 - 已销售件数 - 当前件数 + 本行原件数
                max = DecimalUtils.add2(DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalUnpackWholeCount(), product.getTempTotalSaleCount(), packageCount), product.getTempSaleCount());
            }
            // The low-stock floor is checked before negative stock. Confirming clears the
            // product's flag and re-runs submit, so that warning is skipped next time; cancelling
            // keeps the dialog open with nothing saved. The floor is compared as an int, so a
            // floor of 5.8 counts as 5.
            if (product.getShowInventoryFloatWarning() && product.getMinInventoryCount() != null && product.getMinInventoryCount().intValue() > 0 && max < product.getMinInventoryCount().intValue()) {
                //低于库存下限提示
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("商品库存低于库存下限\n是否继续？");
                builder.positiveText("确定");
                builder.onPositive((materialDialog, dialogAction) -> {
                    product.setShowInventoryFloatWarning(false);
                    submit();
                });
                builder.negativeText("取消");
                builder.build().show();
                return;
            } else if (max < 0 && product.getShowInventoryWarning()) {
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

        // These checks run after the stock prompts, but the flags cleared there mean a
        // resubmission does not prompt again.
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableExtra(), false)
                && NullableValues.doubleValueOrZero(editProduct.getExtraCount()) == 0) {
            activity.showToastMessage2("请填写" + extraName + "个数!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false)
                && NullableValues.doubleValueOrZero(editProduct.getPeelCount()) == 0) {
            activity.showToastMessage2("请填写去皮个数!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)
                && NullableValues.doubleValueOrZero(editProduct.getPeelWeight2()) == 0) {
            activity.showToastMessage2("请填写二皮!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false)
                && NullableValues.doubleValueOrZero(editProduct.getBasketCount()) == 0) {
            activity.showToastMessage2("请填写押筐个数!");
            return;
        }

        // 填充数据
        // 附加费 个数 单价 金额
        product.setEnableExtra(NullableValues.getBooleanOrDefault(editProduct.getEnableExtra(), false));
        // The enable flag is always copied back. Values are copied only when a section is enabled,
        // so when a section is turned off its old extra values stay on product.
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableExtra(), false)) {
            product.setExtraCount(editProduct.getExtraCount());
            product.setExtraPrice(editProduct.getExtraPrice());
            product.setExtraMoney(editProduct.getExtraMoney());
        }
        // 去皮 个数 单位皮重 皮重
        product.setEnablePeel(NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false));
        // Unlike extra and basket, a disabled tare nulls its weight on product; the second tare is
        // handled the same way below.
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false)) {
            product.setPeelCount(editProduct.getPeelCount());
            product.setUnitPeelWeight(editProduct.getUnitPeelWeight());
            product.setPeelWeight(editProduct.getPeelWeight());
        } else {
            product.setPeelWeight(null);
        }

        // 二皮输入
        product.setEnablePeel2(NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false));
        if (NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {
            product.setPeelWeight2(editProduct.getPeelWeight2());
        } else {
            product.setPeelWeight2(null);
        }

        // 筐 筐子类型，个数 单价，金额
        product.setEnableBasket(NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false));
        if (NullableValues.getBooleanOrDefault(editProduct.getEnableBasket(), false)) {
            product.setBasketTypeId(editProduct.getBasketTypeId());
            product.setBasketTypeName(editProduct.getBasketTypeName());
            product.setBasketCount(editProduct.getBasketCount());
            product.setUnitBasketPrice(editProduct.getUnitBasketPrice());
            product.setBasketMoney(editProduct.getBasketMoney());
        }

        //填充表体已经填完的数据
        product.setTempSaleCount(packageCount);
        // The count set just above may be null for a line supplied and sold by weight.
        product.setTempSalePrice(salePrice);

        // 对于Temp字段的赋值 在这个地方
        if (saleMode == ProductKind.WEIGHT) {
            // tempSaleWeight keeps the gross weight typed in, while the amount uses net weight
            // whenever either tare is on.
            product.setTempSaleWeight(weight);//表体输入的重量
            if (!NullableValues.getBooleanOrDefault(editProduct.getEnablePeel(), false) && !NullableValues.getBooleanOrDefault(editProduct.getEnablePeel2(), false)) {//没有进行去皮 和二皮处理
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(weight, salePrice));
            } else {//应收=净重*单价
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(netWeight, salePrice));
            }

        } else if (saleMode == ProductKind.PACKAGE) {
            // In package sales the weight comes from the package weight only when one is set;
            // otherwise tempSaleWeight keeps its earlier value.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0.0)
                product.setTempSaleWeight(DecimalUtils.multiplyRounded2(packageCount, product.getPackageWeight()));
            product.setTempTotalPrice(DecimalUtils.multiplyRounded2(packageCount, salePrice));
        }
        // Clearing this makes initData show the saved tempSalePrice instead of the catalogue price
        // the next time the line is edited.
        product.setReviseData(false);

        //发送事件 回显列表
        postProductEvent();

        //语音播报
        StringBuilder sb = new StringBuilder();
        // Speaks text like "name 3件 8.7" followed by the app's weight unit. Zero or blank parts
        // are skipped, and the gross weight is spoken, not the net.
        sb.append(product.getProductName()).append(" ");
        if (NullableValues.getDoubleOrDefault(packageCount, 0) != 0)
            sb.append(DecimalUtils.formatPlain(packageCount))
                    .append("件").append(" ");

        if (NullableValues.getDoubleOrDefault(weight, 0) != 0)
            sb.append(DecimalUtils.formatPlain(weight))
                    .append(AppHelper.getWeightUnit());
        TtsSpeaker.getInstance().speak(sb.toString());

    }

    @Override
    protected int getDialogHeight() {
        // Screen height minus the x320 dimension resource.
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.x320);
    }

    @Override
    protected int getDialogWidth() {
        // Screen width minus the x107 dimension resource.
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.x107);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_confirm;
    }

    @Override
    public void initViews() {

        // Must exist before initData attaches fields to it.
        numberKeyboard = new CustomKeyboard(activity, binding.keyboardSaleProductConfirm, NumberSize.NUMBER_LARGE);
        numberKeyboard.setOnOkClick(this::submit);

        // 取消筐子明细
        binding.tvSaleProductConfirmBasketDetail.setOnClearBtnClickListener(view -> {
            // Each clear button turns its section off in editProduct, recomputes the totals, and
            // shows the matching add button again only if that feature is allowed.
            binding.tvSaleProductConfirmBasketDetail.setVisibility(View.GONE);
            editProduct.setEnableBasket(false);
            refreshAll();
            binding.btnSaleProductConfirmBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        });
        // 取消附加费明细
        binding.tvSaleProductConfirmExtraDetail.setOnClearBtnClickListener(view -> {
            binding.tvSaleProductConfirmExtraDetail.setVisibility(View.GONE);
            editProduct.setEnableExtra(false);
            refreshAll();
            binding.btnSaleProductConfirmMore.setVisibility(allowExtra ? View.VISIBLE : View.GONE);
        });
        // 取消去皮明细
        binding.tvSaleProductConfirmPeelDetail.setOnClearBtnClickListener(view -> {
            binding.tvSaleProductConfirmPeelDetail.setVisibility(View.GONE);
            editProduct.setEnablePeel(false);
            refreshAll();
            binding.btnSaleProductConfirmPeel.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        // 取消二皮
        binding.tvSaleProductConfirmPeel2Detail.setOnClearBtnClickListener(view -> {
            binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.GONE);
            editProduct.setEnablePeel2(false);
            refreshAll();
            binding.btnSaleProductConfirmPeel2.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        // Read once and used for the button, the detail row and the toasts.
        extraName = AppHelper.getExtraFee();
        binding.btnSaleProductConfirmMore.setText(extraName);

        // The empty-cart view is hidden when the cart has items.
        if (!isShopCartEmpty) {
            binding.viewSaleProductConfirmCartEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Also fires for the setText calls in initData, while initializing is still true.
     */
    @OnTextChanged(value = R.id.et_sale_product_confirm_package_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        DecimalInputFilter.limitDecimals(editable, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmPackageCount, 5);

        // A blank or unparseable count becomes null.
        Double num = StringUtils.parseDoubleObject(editable.toString(), null);
        // 不允许负库存时判断库存，仅按件供货
        if (!allowNegativeInventory && supplyMode == UnitType.PACKAGE) {
            //负库存不允许情况
            double max = DecimalUtils.add2(DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalUnpackWholeCount(), product.getTempTotalSaleCount()), product.getTempSaleCount());// 计算总库存
            // Only one warning is shown at a time. On dismiss the count is replaced with the
            // remaining stock, or 0 if none remains, and that replacement fires this watcher
            // again. For example stock 50, unpacked 2, total sold 20 (including this line's 5)
            // gives max 33, so typing 40 becomes 33.
            if (num != null && num > 0 && num > max && !inventoryWarningShown) {
                inventoryWarningShown = true;
                showDialog("账面库存不足", false, d -> {
                    inventoryWarningShown = false;
                    if (max > 0) editable.replace(0, editable.length(), DecimalUtils.formatPlain(max));
                    else editable.replace(0, editable.length(), DecimalUtils.formatPlain(0.0));
                });
            }
        }

        // Cleared first, so the total weight shows only when both count and package weight are
        // non-zero.
        binding.tvSaleProductConfirmTotalWeight.setText("");
        // 显示总重量 = 件数 × 件重量
        if (saleMode == ProductKind.PACKAGE && NullableValues.doubleValueOrZero(num) != 0 && NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
            // For example 3 pieces × 20 per piece shows "重量60".
            binding.tvSaleProductConfirmTotalWeight.setText("重量" + DecimalUtils.productText(num, product.getPackageWeight()));
        }

        // 抑制因初始填数或初始化联动更新筐/去皮/附加费
        if (!initializing) {
            // 更新明细数量
            Double intCount = num != null ? Math.floor(num) : null;
            // After setup, a count change resets basket, extra and tare counts to its whole part
            // (3.5 gives 3, blank gives null). refreshDetailRows then recomputes their money
            // before refreshAll reads it; during init this is skipped so saved counts survive.
            editProduct.setBasketCount(intCount);
            editProduct.setExtraCount(intCount);
            editProduct.setPeelCount(intCount);
            refreshDetailRows();
        }
        // Runs on every change, including during init.
        refreshAll();
    }

    @OnTextChanged(value = R.id.et_sale_product_confirm_weight, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWeightChanged(Editable editable) {
        // Decimal limits are applied only in weight sales.
        if (saleMode == ProductKind.WEIGHT) {
            DecimalInputFilter.limitDecimals(editable, 1);
            DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmWeight, 5);
        }
        // 不允许负库存时判断库存，仅称重供货
        if (!allowNegativeInventory && supplyMode == UnitType.WEIGHT) {
            //负库存不允许情况
            double max = DecimalUtils.add2(DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight()), product.getTempSaleWeight());// 计算总库存
            Double num = StringUtils.parseDoubleObject(editable.toString(), null);
            // Same capping as for count, using weight: stock weight − total sold weight + this
            // line's earlier weight, and on dismiss the field is set to that limit or 0.
            if (num != null && num > 0 && num > max && !inventoryWarningShown) {
                inventoryWarningShown = true;
                showDialog("账面库存不足", false, d -> {
                    inventoryWarningShown = false;
                    if (max > 0) editable.replace(0, editable.length(), DecimalUtils.formatPlain(max));
                    else editable.replace(0, editable.length(), DecimalUtils.formatPlain(0.0));
                });
            }
        }
        // 更新表体计算
        refreshAll();
        // After setup, the doubling icon is shown only when weights are not in kilograms.
        if (saleMode == ProductKind.WEIGHT && !initializing) {
            if (AppHelper.isKilogramUnit()) {
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
            } else {
                binding.ivSaleProductConfirmCut.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.et_sale_product_confirm_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(Editable editable) {
        // Keeps the price to two decimals.
        DecimalInputFilter.limitTwoDecimals(editable);
        DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmPrice, 4);

        // 更新小计
        refreshAll();
    }

    @OnClick({R.id.id_fadf_apply, R.id.btn_supply_product_cancel, R.id.btn_weight_double, R.id.toggle_basket, R.id.btn_extra, R.id.btn_peel, R.id.btn_peel2})
    public void onViewClicked(View view) {
        // 防止快速重复点击
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_supply_product_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_weight_double:
                // 重量乘2
                Double num = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
                // Doubling does nothing when no weight is entered.
                if (num == null) {
                    return;
                }
                // This doubles the weight, for example 2.5 becomes 5. Setting the text fires
                // afterWeightChanged, which would show the icon again in non-kilogram units, so the
                // icon is hidden only after setText.
                binding.etSaleProductConfirmWeight.setText(DecimalUtils.productText(num, 2.0d));
                // Selecting all lets the next keystroke replace the doubled value.
                binding.etSaleProductConfirmWeight.selectAll();
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
                break;
            case R.id.btn_peel:
                // Tare applies only to weight sales; both tare buttons are also hidden in package
                // mode.
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }
                // The child dialog edits editProduct directly. On dismiss the detail rows are
                // rebuilt before refreshAll, because the payable total reads the money they store;
                // the same pattern is used for the other three buttons.
                DialogUtils.showChildDialog(this, SaleProductPeelDialogFragment.newInstance((editProduct))
                        .setOnDismissListener(d -> {
                            refreshDetailRows();
                            refreshAll();
                        }));
                break;
            case R.id.btn_peel2:
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }
                DialogUtils.showChildDialog(this, SaleProductPeel2DialogFragment.newInstance((editProduct))
                        .setOnDismissListener(d -> {
                            refreshDetailRows();
                            refreshAll();
                        }));
                break;
            case R.id.btn_extra:
                DialogUtils.showChildDialog(this, SaleProductExtraDialogFragment.newInstance((editProduct))
                        .setOnDismissListener(d -> {
                            refreshDetailRows();
                            refreshAll();
                        }));
                break;
            case R.id.toggle_basket:
                DialogUtils.showChildDialog(this, SaleProductBasketDialogFragment.newInstance((editProduct), true)
                        .setOnDismissListener(d -> {
                            refreshDetailRows();
                            refreshAll();
                        }));
                break;
            // Posts the unchanged product to request the price dialog and closes; nothing typed
            // here is copied back to product.
            case R.id.id_fadf_apply:
                if (product == null) {
                    return;
                }
                EventMessage message = new EventMessage();
                message.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                message.object = product;
                EventBus.getDefault().post(message);
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 创建实例
     */
    public static Product4SaleAgainDialogFragment newInstance(Product product, boolean isFromShopList, boolean isShopCartEmpty, boolean allowBasket, boolean allowPeel, boolean allowExtra) {
        // These bundle keys must match the ones read in initArguments; the product is stored as
        // Serializable.
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        args.putBoolean("IS_FROM_SHOP_LIST", isFromShopList);
        args.putBoolean("IS_SHOP_CART_EMPTY", isShopCartEmpty);
        args.putBoolean("IS_ALLOW_BASKET", allowBasket);
        args.putBoolean("IS_ALLOW_PEEL", allowPeel);
        args.putBoolean("IS_ALLOW_EXTRA", allowExtra);

        Product4SaleAgainDialogFragment dialog = new Product4SaleAgainDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initArguments(Bundle args, Bundle savedInstanceState) {
        // Not cancelable, so it closes only through the cancel button, submit, the apply button or
        // the data-error dialog.
        setCancelable(false);

        if (args != null) {
            product = (Product) args.getSerializable("PRODUCT");
            isFromShopList = args.getBoolean("IS_FROM_SHOP_LIST");
            isShopCartEmpty = args.getBoolean("IS_SHOP_CART_EMPTY");
            allowBasket = args.getBoolean("IS_ALLOW_BASKET");
            allowExtra = args.getBoolean("IS_ALLOW_EXTRA");
            allowPeel = args.getBoolean("IS_ALLOW_PEEL");
        }

        // Negative stock is off unless the tenant sets it to "1"; the prompt flag is on unless it
        // is set to anything else.
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a product, an error dialog is shown whose confirm closes this dialog, and no
        // field is filled.
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        binding.tvSaleProductConfirmProductName.setText(product.getProductName());

        // 销售方式
        saleMode = ProductKind.of(product.getSaleMode());
        // In weight sales the doubling icon shows only for non-kilogram units on a line that has
        // no saved weight yet.
        if (saleMode == ProductKind.WEIGHT) {
            binding.tvSaleProductConfirmSaleMode.setText("——称重销售");
            binding.layoutSaleProductConfirmWeight.setVisibility(View.VISIBLE);
            if (!AppHelper.isKilogramUnit() && product.getTempSaleWeight() == null) {
                binding.ivSaleProductConfirmCut.setVisibility(View.VISIBLE);
            } else {
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
            }
            // The info block is anchored above whichever input field is active in the current
            // mode.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutSaleProductConfirmInfo.getLayoutParams();
            layoutParams.bottomToTop = R.id.et_sale_product_confirm_weight;
            binding.layoutSaleProductConfirmInfo.setLayoutParams(layoutParams);
        } else if (saleMode == ProductKind.PACKAGE) {
            binding.tvSaleProductConfirmSaleMode.setText("——按件销售");
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                binding.tvSaleProductConfirmPackageWeight.setText("件重量" + DecimalUtils.formatPlain(product.getPackageWeight()));
            }
            binding.layoutSaleProductConfirmWeight.setVisibility(View.GONE);
            binding.btnSaleProductConfirmPeel.setVisibility(View.GONE);
            binding.btnSaleProductConfirmPeel2.setVisibility(View.GONE);
            // Package sales force both tares off on product before the copy, so editProduct and
            // submit see them off too.
            product.setEnablePeel(false);
            product.setEnablePeel2(false);
            ConstraintLayout.LayoutParams l = (ConstraintLayout.LayoutParams) binding.layoutSaleProductConfirmInfo.getLayoutParams();
            l.bottomToTop = R.id.et_sale_product_confirm_package_count;
            binding.layoutSaleProductConfirmInfo.setLayoutParams(l);
        }


        // 供货方式
        supplyMode = UnitType.of(product.getSupplyMode());
        // In weight supply the count field is marked optional, matching the check in submit.
        if (supplyMode == UnitType.WEIGHT) {
            binding.etSaleProductConfirmPackageCount.setCustomHint("选填件数");
        }

        // With free pricing off, the price field is locked only when a non-zero catalogue price
        // exists; a zero catalogue price leaves it editable.
        if (!TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1")) {
            //不允许改价
            if (saleMode == ProductKind.PACKAGE) {
                if (NullableValues.getDoubleOrDefault(product.getPackagePrice(), 0.00) != 0.00)
                    binding.etSaleProductConfirmPrice.setEnabled(false);
            } else if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.getDoubleOrDefault(product.getWeightPrice(), 0.00) != 0)
                    binding.etSaleProductConfirmPrice.setEnabled(false);
            }
        }
        // 设置参数初始化
        if (!TextUtils.isEmpty(product.getBasketTypeId())) {
            // Resolves the basket type name from the local cache for the detail row; the name is
            // left as it is when the id is not found.
            BasketType basketType = BasketTypeDao.getInstance().findById(product.getBasketTypeId());
            if (basketType != null) {
                product.setBasketTypeName(basketType.getBasketTypeName());
            }
        }

        // Features the caller disallows are forced off on product before the copy, so they stay
        // off through submit.
        if (!allowBasket) {
            binding.btnSaleProductConfirmBasket.setVisibility(View.GONE);
            product.setEnableBasket(false);
        }
        if (!allowPeel) {
            binding.btnSaleProductConfirmPeel.setVisibility(View.GONE);
            binding.btnSaleProductConfirmPeel2.setVisibility(View.GONE);
            product.setEnablePeel(false);
            product.setEnablePeel2(false);
        }
        if (!allowExtra) {
            binding.btnSaleProductConfirmMore.setVisibility(View.GONE);
            product.setEnableExtra(false);
        }

        //复制对象数据 弹框中的子弹框根据复制的数据来赋值并且可以弹框中修改数据
        ProductCopier.copy(this.editProduct, product);
        // Rows are built from the copied data before the fields are filled; because initializing
        // is still true, the watchers fired next keep the saved counts.
        refreshDetailRows();

        // 回显之前的数据
        binding.etSaleProductConfirmPackageCount.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleCount()));
        // Filling the fields fires the watchers, which run refreshAll with the saved values.
        binding.etSaleProductConfirmWeight.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleWeight()));
        // The saved price is shown by default. When reviseData is set, a non-zero catalogue price
        // replaces it; for example a saved 4.0 and a catalogue weightPrice of 4.5 shows 4.5.
        Double priceToShow = product.getTempSalePrice();
        if (product.isReviseData()) {
            if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.doubleValueOrZero(product.getWeightPrice()) != 0.00)
                    priceToShow = product.getWeightPrice();
            } else {
                if (NullableValues.doubleValueOrZero(product.getPackagePrice()) != 0.00)
                    priceToShow = product.getPackagePrice();
            }
        }
        binding.etSaleProductConfirmPrice.setText(NullableValues.doubleToStringOrEmpty(priceToShow));

        if (saleMode == ProductKind.WEIGHT) {
            // The keyboard starts on the weight field in weight sales and on the count field
            // otherwise.
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
        } else {
            numberKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
        }

        // From here on, count changes propagate to the basket, tare and extra counts, and weight
        // edits update the doubling icon.
        initializing = false;
    }

    @OnFocusChange({R.id.et_sale_product_confirm_package_count, R.id.et_sale_product_confirm_weight, R.id.et_sale_product_confirm_price})
    public void onFocusedChanged(View v, boolean hasFocus) {
        // Whichever of the three fields gains focus gets the custom keyboard.
        if (hasFocus) {
            numberKeyboard.attachEditTextAndFocus((EditText) v, true);
        }
    }
}
