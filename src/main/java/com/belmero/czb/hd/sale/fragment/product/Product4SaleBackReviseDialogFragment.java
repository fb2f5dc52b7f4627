/*
 * Edits one product line of a sales return in a dialog and passes the result back to the caller
 * over EventBus. The product comes in through the arguments and is copied into draftProduct, so
 * the count, weight, price and the basket and peel settings can change without touching it. Text
 * watchers and the dismiss listeners of the basket and peel child dialogs recompute net weight,
 * amount, balance and average weight. Pressing OK on the number keyboard validates the input,
 * writes the draft back into the product, posts the event, dismisses the dialog and speaks a short
 * summary. initData relies on initViews having already created the keyboard.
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
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleBackProductConfirmBinding;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.SaleProductBasketDialogFragment;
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
 * 退货 -- 修改商品信息对话框
 */
public class Product4SaleBackReviseDialogFragment extends BaseDialogFragment<DialogSaleBackProductConfirmBinding> {

    // 商品信息
    private Product product;

    // 草稿商品信息
    private final Product draftProduct = new Product();

    // 是否从商品列表转入
    private boolean isFromShopList;

    // 是否启用周转筐标记
    private boolean allowBasket;

    // 是否启用去皮标记
    private boolean allowPeel;

    /**
     * Set from the product in initData. Only WEIGHT and PACKAGE are handled by the formulas here;
     * any other value leaves the amount and validation branches for those modes unused.
     */
    private ProductKind saleMode; // 销售方式
    private UnitType supplyMode; // 进货模式

    // 键盘管理类
    private CustomKeyboard numberKeyboard;

    /**
     * Stays true while initData fills the fields. Filling them fires the text watchers, and during
     * this phase the count watcher must not overwrite the draft's basket and peel counts.
     */
    private boolean loading = true; // 用于标记是否是初始化数据阶段

    /**
     * Written only by updateNetWeight. updateAmount, updateAverageWeight and submit read it, so it
     * must be current before any of them runs.
     */
    private double netWeight; // 净重

    /**
     * 刷新平均重量数据
     */
    private void updateAverageWeight() {
        // Average weight only has meaning for sale by weight. The label is cleared first so that
        // an incomplete or invalid input leaves it blank.
        if (saleMode != ProductKind.WEIGHT) return;
        binding.tvSheetPrintToast.setText(null);

        Double count = StringUtils.parseDoubleObject(binding.etPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
        // A zero count is skipped so the division never runs with a zero divisor. The numerator is
        // netWeight, not the typed weight: gross 10 with peel 2 and count 4 shows 8 / 4 = 2.
        if (weight == null || count == null || count == 0) return;
        // 平均重量 = 净重 / 总件数
        binding.tvSheetPrintToast.setText(DecimalUtils.divideText(netWeight, count));
    }

    /**
     * 刷新金额数据
     */
    private void updateAmount() {
        // All three inputs are parsed from their fields; an empty or unparsable field gives null,
        // and a null price blanks the amount.
        Double price = StringUtils.parseDoubleObject(binding.etPackageTotalPrice.getText().toString(), null);
        Double count = StringUtils.parseDoubleObject(binding.etPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);

        if (price == null) {
            binding.tvTotalMoney.setText(null);
            return;
        }

        // The weight field is only checked for presence. The amount itself uses netWeight, so peel
        // is already deducted: net 8 at price 3.5 gives 8 × 3.5 = 28.
        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                binding.tvTotalMoney.setText(null);
                return;
            } else {
                // 金额 = 净重 * 单价
                binding.tvTotalMoney.setText(DecimalUtils.productFixed2String(netWeight, price));
            }
        } else if (saleMode == ProductKind.PACKAGE) {
            // Package mode multiplies the piece count by the price, for example 4 pieces at 12
            // gives 48.
            if (count == null) {
                binding.tvTotalMoney.setText(null);
                return;
            } else {
                // 金额 = 总个数 * 单价
                binding.tvTotalMoney.setText(DecimalUtils.productFixed2String(count, price));
            }
        }
    }

    /**
     * 刷新净重数据
     */
    private void updateNetWeight() {
        // Only sale by weight has a tare. For any other mode netWeight keeps its last value.
        if (saleMode != ProductKind.WEIGHT) return;
        Double peelWeight = null, peelWeight2 = null;
        String weightStr = binding.etPackageWeight.getText().toString();
        Double weight = StringUtils.parseDoubleObject(weightStr, null);
        // 如果启用去皮相关功能
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false) ||
                NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
            // Peel weight is the peel count times the weight of one peel, rounded, for example 4 ×
            // 0.5 = 2.
            if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)) {
                // 皮重 = 单个皮重 * 去皮个数
                peelWeight = DecimalUtils.multiplyRounded2(draftProduct.getPeelCount(), draftProduct.getUnitPeelWeight());
            }

            if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
                // 二皮
                peelWeight2 = draftProduct.getPeelWeight2();
            }
            // 净重 = 总重 - 皮重
            netWeight = DecimalUtils.subtractAll(weight, peelWeight, peelWeight2);

            // The label lists only the tares that are enabled and non-zero, followed by the net
            // weight when a gross weight was typed.
            StringBuilder sb = new StringBuilder();
            if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false) &&
                    NullableValues.doubleValueOrZero(peelWeight) != 0) {
                sb.append("皮重").append(DecimalUtils.formatPlain(peelWeight));
            }
            if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false) &&
                    NullableValues.doubleValueOrZero(peelWeight2) != 0) {
                sb.append("  二皮").append(DecimalUtils.formatPlain(peelWeight2));
            }

            if (weight != null) {
                sb.append("  净重").append(DecimalUtils.formatPlain(netWeight));
            }
            // trim removes the leading spaces left when the first part of the label is missing.
            binding.tvHandlePeelValue.setText(sb.toString().trim());
        } else {
            // Without any tare, net equals gross, and an empty weight field counts as 0.
            netWeight = NullableValues.doubleValueOrZero(weight);
            binding.tvHandlePeelValue.setText(null);
        }
    }

    /**
     * 刷新所有数据(净重 金额 差额 平均重量)
     */
    private void refreshAll() {
        // The order matters. Amount and average read netWeight, so net weight goes first, and
        // updateBalance parses the amount text that updateAmount has just written.
        updateNetWeight();
        updateAmount();
        updateBalance();
        updateAverageWeight();
    }

    /**
     * 刷新差额数据
     */
    private void updateBalance() {
        Double basketMoney = null;
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            // Basket money counts only while baskets are enabled on the draft. It is the value
            // refreshDetailLabels last stored on the draft.
            basketMoney = DecimalUtils.add2(null, draftProduct.getBasketMoney());
        }

        // The sale amount is read back from the displayed total, so a blank total counts as null.
        Double saleMoney = StringUtils.parseDoubleObject(binding.tvTotalMoney.getText().toString(), null);
        Double money = DecimalUtils.add2(basketMoney, saleMoney);
        // The difference label shows sale money plus basket money, and only when that sum differs
        // from the sale money. With sale 28 and baskets 3 × 5 = 15 it shows 43; with no basket
        // money it stays empty.
        binding.tvDifference.setText(NullableValues.doubleValueOrZero(money) == NullableValues.doubleValueOrZero(saleMoney) ? "" : DecimalUtils.formatNumber(money));
    }

    /**
     * 刷新周转筐，去皮标签数据
     */
    private void refreshDetailLabels() {
        // All three labels are hidden first, and only the features enabled on the draft are shown
        // again.
        binding.tvSaleBasketInfo.setVisibility(View.GONE);
        binding.tvSalePeelInfo.setVisibility(View.GONE);
        binding.tvSalePeelWeight2.setVisibility(View.GONE);

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            // This is where the draft's basketMoney is recalculated from count × unit price, for
            // example 3 × 5 = 15. updateBalance and submit read that stored value, so this must
            // run before them.
            draftProduct.setBasketMoney(DecimalUtils.multiplyRounded2(draftProduct.getBasketCount(), draftProduct.getUnitBasketPrice()));
            binding.tvSaleBasketInfo.setVisibility(View.VISIBLE);
            binding.tvSaleBasketInfo.setText(draftProduct.getBasketTypeName() + ":" + DecimalUtils.formatPlain(draftProduct.getBasketCount()) + "×" +
                    DecimalUtils.formatNumber(draftProduct.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(draftProduct.getBasketMoney()));
        }

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)) {
            // The same for peelWeight. submit copies this stored value to the product.
            draftProduct.setPeelWeight(DecimalUtils.multiplyRounded2(draftProduct.getPeelCount(), draftProduct.getUnitPeelWeight()));
            binding.tvSalePeelInfo.setVisibility(View.VISIBLE);
            binding.tvSalePeelInfo.setText("去皮:" + DecimalUtils.formatPlain(draftProduct.getPeelCount()) + "×" +
                    DecimalUtils.formatPlain(draftProduct.getUnitPeelWeight()) + "=" +
                    DecimalUtils.formatPlain(draftProduct.getPeelWeight()));
        }

        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
            binding.tvSalePeelWeight2.setVisibility(View.VISIBLE);
            binding.tvSalePeelWeight2.setText("二皮:" + DecimalUtils.formatPlain(draftProduct.getPeelWeight2()));
        }
    }

    /**
     * 发送重新填写数据事件
     */
    private void sendReviseEvent(){
        // 发送退货编辑事件
        EventMessage message = new EventMessage();
        // The event carries the original product object, which submit has already updated, not the
        // draft.
        message.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        message.object = product;
        // The receiver gets the bill type as an ordinal, so reordering BillScreen changes the value
        // it sees.
        message.position = BillScreen.SALE_RETURN_REVISE.ordinal();
        message.isFromShopList = isFromShopList;
        EventBus.getDefault().post(message);

        // The dialog closes only after the event has been posted.
        dismissAllowingStateLoss();
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // With cancelling disabled, the dialog closes only through the cancel button, a successful
        // submit or the data-error dialog.
        setCancelable(false);

        // When the arguments are missing, product stays null and initData shows the data-error
        // dialog.
        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
            isFromShopList = arguments.getBoolean("IS_FROM_SHOP_LIST");
            allowBasket = arguments.getBoolean("IS_ALLOW_BASKET");
            allowPeel = arguments.getBoolean("IS_ALLOW_PEEL");
        }
    }

    @SingleClick
    @OnClick({R.id.btn_cancel, R.id.tv_add_weight, R.id.tv_handle_basket, R.id.tv_handle_sale_peel, R.id.tv_handle_sale_peel1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel://退出
                dismissAllowingStateLoss();
                break;
            // Doubles the typed weight, for example 12.5 becomes 25, and selects it so the next
            // key replaces it. Setting the text runs afterWeightChanged at once, so the hide on
            // the unit hint below wins over what the watcher set.
            case R.id.tv_add_weight://全称
                Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
                if (weight == null) return;
                binding.etPackageWeight.setText(DecimalUtils.productText(weight, 2D));
                binding.etPackageWeight.selectAll();
                binding.tvWeightUnit.setVisibility(View.GONE);
                break;
            case R.id.tv_handle_sale_peel://去皮
                // Tare applies to sale by weight only, so package mode rejects it here even though
                // initData already hides these buttons.
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }
                // The child dialog edits draftProduct directly. On dismiss, refreshDetailLabels
                // first stores the recalculated peel and basket values, then refreshAll uses them.
                DialogUtils.showChildDialog(this,
                        SaleProductPeelDialogFragment.newInstance(draftProduct).setOnDismissListener(dialogInterface -> {
                            refreshDetailLabels();
                            refreshAll();
                        }));
                break;
            // The second peel uses the same flow, through its own child dialog.
            case R.id.tv_handle_sale_peel1://二皮
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }
                DialogUtils.showChildDialog(this,
                        SaleProductPeel2DialogFragment.newInstance(draftProduct).setOnDismissListener(dialogInterface -> {
                            refreshDetailLabels();
                            refreshAll();
                        }));
                break;
            case R.id.tv_handle_basket://周转筐
                // The basket child dialog also edits the draft, so the same two refresh calls
                // follow it.
                DialogUtils.showChildDialog(this,
                        SaleProductBasketDialogFragment.newInstance(draftProduct, false)
                                .setOnDismissListener(dialogInterface -> {
                                    refreshDetailLabels();
                                    refreshAll();
                                }));
                break;
        }
    }

    @SingleClick
    private void submit() {
        // Runs only from the keyboard's OK key. It validates in a fixed order; the first failure
        // shows a toast, focuses the field at fault where there is one, and returns without
        // changing the product.
        Double num = StringUtils.parseDoubleObject(binding.etPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
        Double price = StringUtils.parseDoubleObject(binding.etPackageTotalPrice.getText().toString(), null);

        // The piece count is required for PACKAGE supply or PACKAGE sale; for WEIGHT supply with
        // weight sale the hint marks it optional, so num may stay null.
        if (supplyMode == UnitType.PACKAGE || saleMode == ProductKind.PACKAGE) {
            // When neither supply nor sale is by package, this check is skipped, so num may stay
            // null and is stored as null below.
            if (num == null) {
                activity.showToastMessage2("请填写件数");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageCount, true);
                return;
            } else if (num == 0) {
                activity.showToastMessage2("件数不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageCount, true);
                return;
            }
        }

        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                activity.showToastMessage2("请填写重量");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
                return;
            } else if (weight == 0) {
                activity.showToastMessage2("重量不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
                return;
            } else if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false) ||
                    NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {

                // With a tare enabled, a net weight of zero or less means the tare is at least the
                // gross weight, for example gross 2 with peel 2.
                if (netWeight <= 0) {
                    activity.showToastMessage2("重量不能小于皮重");
                    numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
                    return;
                }
            }
        }

        // A price is required in every mode and may not be zero.
        if (price == null) {
            activity.showToastMessage2("请填写单价");
            numberKeyboard.attachEditTextAndFocus(binding.etPackageTotalPrice, true);
            return;
        } else if (price == 0) {
            activity.showToastMessage2("单价不能为0");
            numberKeyboard.attachEditTextAndFocus(binding.etPackageTotalPrice, true);
            return;
        }

        // An enabled feature also needs its own quantity, so a peel with no peel count, a second
        // peel with no weight, or baskets with no count are rejected.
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
            activity.showToastMessage2("请填写退筐个数!");
            return;
        }

        // 启用去皮
        product.setEnablePeel(NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false));
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)) {
            product.setPeelCount(draftProduct.getPeelCount());
            product.setUnitPeelWeight(draftProduct.getUnitPeelWeight());
            product.setPeelWeight(draftProduct.getPeelWeight());
        } else {
            // With the first peel off, only the peel weight is cleared; the peel count and unit
            // weight stay on the product.
            product.setPeelWeight(null);
        }

        // 启用二皮
        product.setEnablePeel2(NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false));
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
            product.setPeelWeight2(draftProduct.getPeelWeight2());
        } else {
            // With the second peel off, its weight is cleared to null.
            product.setPeelWeight2(null);
        }

        // 启用周转筐
        product.setEnableBasket(NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false));
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {

            // Basket data is copied only when enabled. When disabled the old basket fields stay on
            // the product with the flag off.
            // 周转筐数据
            product.setBasketTypeId(draftProduct.getBasketTypeId());
            product.setBasketTypeName(draftProduct.getBasketTypeName());
            product.setBasketCount(draftProduct.getBasketCount());
            product.setUnitBasketPrice(draftProduct.getUnitBasketPrice());
            product.setBasketMoney(draftProduct.getBasketMoney());
        }

        // The count and price are stored as typed; the count may be null for a weight-supplied
        // product sold by weight.
        product.setTempSaleCount(num);
        product.setTempSalePrice(price);

        if (saleMode == ProductKind.WEIGHT) {
            product.setTempSaleWeight(weight);

            if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false) ||
                    NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
                // The total is net weight times price, rounded, for example 7 × 3 = 21.
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(netWeight, price));
            } else {
                // Without a tare netWeight equals the weight, so this gives the same result as the
                // branch above.
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(weight, price));
            }
        } else if (saleMode == ProductKind.PACKAGE) {
            // A package sale gets a weight only when the product has a per-package weight, for
            // example 4 × 2.5 = 10.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                product.setTempSaleWeight(DecimalUtils.multiplyRounded2(num, product.getPackageWeight()));
            }
            product.setTempTotalPrice(DecimalUtils.multiplyRounded2(num, price));
        }

        // 关闭编辑数据标记
        product.setReviseData(false);
        // The event is posted and the dialog dismissed before the summary is spoken.
        sendReviseEvent();

        // 语音提示
        StringBuilder sb = new StringBuilder();
        sb.append(product.getProductName()).append(" ");
        if (NullableValues.getDoubleOrDefault(num, 0d) != 0d) {
            sb.append(DecimalUtils.formatPlain(num)).append("件").append(" ");
        }
        if (NullableValues.getDoubleOrDefault(weight, 0d) != 0d) {
            sb.append(DecimalUtils.formatPlain(weight)).append(AppHelper.getWeightUnit());
        }
        TtsSpeaker.getInstance().speak(sb.toString());
    }

    /**
     * These argument keys must match the ones read in initArguments.
     */
    public static Product4SaleBackReviseDialogFragment newInstance(Product product, boolean isFromShopList, boolean allowBasket, boolean allowPeel) {
        Bundle args = new Bundle();
        // The product is put into the Bundle as a Serializable and read back in initArguments.
        args.putSerializable("PRODUCT", product);
        args.putBoolean("IS_FROM_SHOP_LIST", isFromShopList);
        args.putBoolean("IS_ALLOW_BASKET", allowBasket);
        args.putBoolean("IS_ALLOW_PEEL", allowPeel);

        Product4SaleBackReviseDialogFragment fragment = new Product4SaleBackReviseDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnTextChanged(value = R.id.et_package_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Decimal places and overall length of the count field are limited by DecimalInputFilter.
        DecimalInputFilter.limitDecimals(editable, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.etPackageCount, 5);

        String numStr = editable.toString();
        Double num = StringUtils.parseDoubleObject(numStr, null);

        // The weight hint is cleared first. In package mode it is shown again as count × weight
        // per package, for example 4 × 2.5, when both are non-zero.
        binding.tvTotalWeight.setText("");
        if (saleMode == ProductKind.PACKAGE) {
            if (NullableValues.doubleValueOrZero(num) != 0) {
                if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0d) {
                    binding.tvTotalWeight.setText("重量" + DecimalUtils.productText(num, product.getPackageWeight()));
                }
            }
        }

        // Once loading has ended, a new count is floored and copied into the basket, extra and
        // peel counts, for example 3.7 becomes 3. refreshDetailLabels then recomputes basket money
        // and peel weight from it.
        if (!loading) {
            // 更改件数数据同时改变退筐个数,去皮个数
            num = num != null ? Math.floor(num) : null;
            draftProduct.setBasketCount(num);
            draftProduct.setExtraCount(num);
            draftProduct.setPeelCount(num);
            refreshDetailLabels();
        }
        // This runs even while loading, so the totals are right as soon as initData fills the
        // fields.
        refreshAll();
    }

    @OnTextChanged(value = R.id.et_package_weight, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWeightChanged(Editable editable) {
        // The decimal limits apply only in weight mode; in package mode the field is not filtered
        // here.
        if (saleMode == ProductKind.WEIGHT) {
            DecimalInputFilter.limitDecimals(editable, 1);
            DecimalInputFilter.limitEditTextDecimals(binding.etPackageWeight, 5);
        }
        refreshAll();

        // After loading, any weight edit shows the unit hint for units other than kilograms and
        // hides it for kilograms.
        if (saleMode == ProductKind.WEIGHT && !loading) {
            if (AppHelper.isKilogramUnit()) {
                binding.tvWeightUnit.setVisibility(View.GONE);
            } else {
                binding.tvWeightUnit.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.et_package_total_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(Editable editable) {
        // The price allows two decimal places and a limited length.
        DecimalInputFilter.limitTwoDecimals(editable);
        DecimalInputFilter.limitEditTextDecimals(binding.etPackageTotalPrice, 4);
        refreshAll();
    }

    @OnFocusChange(value = {R.id.et_package_count, R.id.et_package_weight, R.id.et_package_total_price})
    public void onFocusedChanged(View view, boolean hasFocus) {
        // Any of the three fields that gains focus becomes the target of the custom keyboard.
        if (hasFocus) {
            numberKeyboard.attachEditTextAndFocus((EditText) view, true);
        }
    }

    @Override
    public void initViews() {
        // The keyboard is created here and initData uses it, so initViews must run before
        // initData.
        numberKeyboard = new CustomKeyboard(activity, binding.numberKeyboardSale, NumberSize.NUMBER_LARGE);
        // OK on the keyboard is the only path to submit.
        numberKeyboard.setOnOkClick(this::submit);

        // 周转筐标签清除
        binding.tvSaleBasketInfo.setOnClearBtnClickListener(view -> {
            binding.tvSaleBasketInfo.setVisibility(View.GONE);
            draftProduct.setEnableBasket(false);
            refreshAll();

            binding.tvHandleBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        });

        // 去皮标签清除
        binding.tvSalePeelInfo.setOnClearBtnClickListener(view -> {
            binding.tvSalePeelInfo.setVisibility(View.GONE);
            draftProduct.setEnablePeel(false);
            refreshAll();

            binding.tvHandleSalePeel.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        // 二皮标签清除
        binding.tvSalePeelWeight2.setOnClearBtnClickListener(view -> {
            binding.tvSalePeelWeight2.setVisibility(View.GONE);
            draftProduct.setEnablePeel2(false);
            refreshAll();

            binding.tvHandleSalePeel1.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        // The basket button text is set here.
        binding.tvHandleBasket.setText("退筐");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_back_product_confirm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a product the dialog can only show the error and close, so nothing else is set
        // up.
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        binding.tvProductName.setText(product.getProductName());

        // The sale mode picks the title, the layout and which of count or weight gets focus.
        saleMode = ProductKind.of(product.getSaleMode());
        if (saleMode == ProductKind.WEIGHT) {
            binding.tvTitle.setText("——称重退货");
            binding.tvPackageCountUnit.setVisibility(View.VISIBLE);

            // For units other than kilograms, the unit hint shows only when the product has no
            // stored weight yet.
            if (!AppHelper.isKilogramUnit()) {
                if (product.getTempSaleWeight() == null) {
                    binding.tvWeightUnit.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWeightUnit.setVisibility(View.GONE);
                }
            } else {
                binding.tvWeightUnit.setVisibility(View.GONE);
            }

            // The constraint moves the count row so that it sits above the weight field in weight
            // mode and above the count field in package mode.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.layoutPackageCount.getLayoutParams();
            params.bottomToTop = R.id.et_package_weight;
            binding.layoutPackageCount.setLayoutParams(params);
        } else if (saleMode == ProductKind.PACKAGE) {
            binding.tvTitle.setText("——按件退货");
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                binding.tvPackageWeight.setText("件重量" + DecimalUtils.formatPlain(product.getPackageWeight()));
            }
            binding.tvPackageCountUnit.setVisibility(View.GONE);
            binding.tvHandleSalePeel.setVisibility(View.GONE);
            binding.tvHandleSalePeel1.setVisibility(View.GONE);
            // Package sale turns both peel flags off on the product itself, before it is copied
            // into the draft.
            product.setEnablePeel(false);
            product.setEnablePeel2(false);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.layoutPackageCount.getLayoutParams();
            params.bottomToTop = R.id.et_package_count;
            binding.layoutPackageCount.setLayoutParams(params);
        }

        supplyMode = UnitType.of(product.getSupplyMode());
        if (supplyMode == UnitType.WEIGHT) {
            // A product supplied by weight marks the count as optional, which matches the count
            // check in submit.
            binding.etPackageCount.setCustomHint("选填件数");
        }

        // Unless the ALLOW_FREE_PRICE setting is "1", the price field is locked whenever the
        // product has a non-zero list price for its sale mode.
        String value = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0");
        if (!value.equals("1")) {
            // 单价不为0，则禁用单价输入
            if (saleMode == ProductKind.PACKAGE) {
                if (NullableValues.getDoubleOrDefault(product.getPackagePrice(), 0D) != 0) {
                    binding.etPackageTotalPrice.setEnabled(false);
                }
            } else if ((saleMode == ProductKind.WEIGHT)) {
                if (NullableValues.getDoubleOrDefault(product.getWeightPrice(), 0D) != 0) {
                    binding.etPackageTotalPrice.setEnabled(false);
                }
            }
        }

        // The basket name is refreshed from the local basket type cache when that type is found
        // there.
        if (!TextUtils.isEmpty(product.getBasketTypeId())) {
            // 筐名称
            BasketType basketType = BasketTypeDao.getInstance().findById(product.getBasketTypeId());
            if (basketType != null) product.setBasketTypeName(basketType.getBasketTypeName());
        }

        // When baskets are not allowed, the button stays only for a line from a sale product that
        // already has baskets enabled. The flag is also forced off unless the dialog was opened
        // from the shop list.
        if (!allowBasket) {
            if (product.isFromSaleProduct()) {
                if (!NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    binding.tvHandleBasket.setVisibility(View.GONE);
                }
            } else {
                binding.tvHandleBasket.setVisibility(View.GONE);
            }

            if (!isFromShopList) {
                product.setEnableBasket(false);
            }
        }

        // Peel follows the same rules as baskets, for both peel buttons.
        if (!allowPeel) {
            if (product.isFromSaleProduct()) {
                if (!NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                    binding.tvHandleSalePeel.setVisibility(View.GONE);
                }

                if (!NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                    binding.tvHandleSalePeel1.setVisibility(View.GONE);
                }
            } else {
                binding.tvHandleSalePeel.setVisibility(View.GONE);
                binding.tvHandleSalePeel1.setVisibility(View.GONE);
            }

            if (!isFromShopList) {
                product.setEnablePeel(false);
                product.setEnablePeel2(false);
            }
        }

        // 复制商品草稿数据
        ProductCopier.copy(draftProduct, product);
        refreshDetailLabels();

        // Setting these texts fires the watchers while loading is still true, so the draft counts
        // are not overwritten.
        binding.etPackageCount.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleCount()));
        binding.etPackageWeight.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleWeight()));

        // 设置单价
        Double price = product.getTempSalePrice();
        // While the product is still marked for revision, a non-zero list price for the sale mode
        // replaces the stored sale price.
        if (product.isReviseData()) {
            if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.doubleValueOrZero(product.getWeightPrice()) != 0) {
                    price = product.getWeightPrice();
                }
            } else {
                if (NullableValues.doubleValueOrZero(product.getPackagePrice()) != 0) {
                    price = product.getPackagePrice();
                }
            }
        }
        binding.etPackageTotalPrice.setText(NullableValues.doubleToStringOrEmpty(price));

        // Initial focus goes to the field that drives the amount: weight for sale by weight, count
        // otherwise.
        if (saleMode == ProductKind.WEIGHT) {
            numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
        } else {
            numberKeyboard.attachEditTextAndFocus(binding.etPackageCount, true);
        }

        // Cleared last, so that only later user edits update the draft counts and the unit hint.
        loading = false;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getDialogWidth() {
        // The dialog is the screen width minus a fixed margin.
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dimen_50);
    }

    @Override
    protected int getDialogHeight() {
        // The height is the screen height minus a smaller fixed margin.
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dimen_25);
    }
}
