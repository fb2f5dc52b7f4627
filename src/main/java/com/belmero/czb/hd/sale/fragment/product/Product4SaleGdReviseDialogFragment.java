/*
 * Dialog for revising one product line of a sale. The user edits piece count, weight and unit
 * price on a numeric keypad, can add a basket deposit, an extra fee and two kinds of tare, and
 * sees the subtotal, net weight and adjusted total update as they type. initArguments reads the
 * arguments built by newInstance; initData fills the fields from the product and copies it into
 * draftProduct; after that, every field edit or child-dialog dismissal re-runs refreshSubItems and
 * refreshAll against that draft. Only submit writes the draft and the typed values back onto the
 * original product, after validation and optional stock prompts, then posts it on the EventBus and
 * closes. When negative inventory is not allowed, the text watchers clamp count or weight to the
 * stock still available.
 */
package com.belmero.czb.hd.sale.fragment.product;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.basket.bean.BasketType;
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
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleProductConfirmBinding;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.SaleProductBasketDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductExtraDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeel2DialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeelDialogFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Works on two product objects: product, which arrives in the arguments and is what submit finally
 * updates and posts, and draftProduct, the working copy that the basket, peel and extra child
 * dialogs edit. Add-on changes reach product only through submit.
 */
public class Product4SaleGdReviseDialogFragment extends BaseDialogFragment<DialogSaleProductConfirmBinding> {

    private Product product;                //商品数据
    /**
     * Set in initData from the product's sale mode code. It picks which input (weight or piece
     * count) drives the subtotal and whether tare is allowed at all.
     */
    private ProductKind saleMode;           //商品销售方式
    /**
     * Set in initData from the product's supply mode code. It picks whether stock is checked by
     * count or by weight, and whether a piece count is mandatory in submit.
     */
    private UnitType supplyMode;            //商品供货方式

    /**
     * When false and an add-on is not allowed, initData forces that add-on off on the product. It
     * is also forwarded in the update event.
     */
    private boolean fromShopList;           //是否从商品购买清单弹框过来的
    private boolean shopCartEmpty;          //当前购物车是否为空
    /**
     * Read from tenant config in initArguments. When false, the count and weight watchers clamp
     * input to available stock. When true, submit may instead show a confirmable warning.
     */
    private boolean allowNegativeInventory; //是否允许负库存收银
    /**
     * Defaults to on when the tenant config key is absent. It only matters together with
     * allowNegativeInventory.
     */
    private boolean negativePrompt;         //负库存收银是否弹出提示

    /**
     * Basket, peel and extra permissions come from the caller through newInstance. When false,
     * initData hides the matching button unless the product came from a sale line that already had
     * the add-on enabled.
     */
    private boolean allowBasket;            //是否允许使用包装筐
    private boolean allowPeel;              //是否允许配置去皮
    private boolean allowExtra;             //是否允许使用额外费用

    /**
     * Filled by ProductCopier in initData. Child dialogs receive this instance rather than
     * product, so their edits stay in the draft until submit copies them back.
     */
    private Product draftProduct = new Product();   //副本，用于修改，不影响商品原始数据
    /**
     * Each keystroke re-runs the watchers, so without this flag every over-limit keystroke would
     * stack another stock dialog. It is cleared in the dialog callback.
     */
    private boolean inventoryWarningShown = false;  //是否正在显示库存不足提示
    /**
     * Computed by updateNetWeight and then read by updateTotalAmount, updateWeightAmount and
     * submit. It is only updated in weight mode, and it is only read in weight-mode branches.
     */
    private double netWeight;                       //净重
    /**
     * initData sets the count text programmatically, which fires afterTextChanged. While this is
     * true, that watcher does not overwrite the basket, extra and peel counts already stored on
     * the product. It becomes false at the end of initData.
     */
    private boolean initializing = true;            //初始化标志，筐/去皮/加价不自动填充个数

    private CustomKeyboard numericKeyboard; //自定义的数字软键盘
    /**
     * Loaded once in initViews. It is reused for the extra button label, the extra detail line and
     * the missing-count toast in submit.
     */
    private String extraName;               //加价费名称

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_confirm;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getDialogWidth() {
        // The dialog fills the screen minus a small horizontal margin; the height below uses a
        // larger margin.
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_small);
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_large);
    }

    @Override
    public void initViews() {
        // The keypad is shared by the count, weight and price fields. Whichever field was last
        // attached receives the keystrokes, and pressing OK runs submit regardless of which field
        // is focused.
        numericKeyboard = new CustomKeyboard(activity, binding.keyboardSaleProductConfirm, NumberSize.NUMBER_LARGE);
        numericKeyboard.setOnOkClick(this::submit);

        //去除包装筐监听事件
        binding.tvSaleProductConfirmBasketDetail.setOnClearBtnClickListener(v -> {
            binding.tvSaleProductConfirmBasketDetail.setVisibility(View.GONE);
            draftProduct.setEnableBasket(false);
            refreshAll();

            //如果允许使用包装筐,则显示包装筐复选框
            binding.btnSaleProductConfirmBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        });

        //去除加价费监听事件
        binding.tvSaleProductConfirmExtraDetail.setOnClearBtnClickListener(v -> {
            binding.tvSaleProductConfirmExtraDetail.setVisibility(View.GONE);
            draftProduct.setEnableExtra(false);
            refreshAll();

            //如果允许使用加价费,则显示加价费复选框
            binding.btnSaleProductConfirmMore.setVisibility(allowExtra ? View.VISIBLE : View.GONE);
        });

        //去除一次去皮监听事件
        binding.tvSaleProductConfirmPeelDetail.setOnClearBtnClickListener(v -> {
            binding.tvSaleProductConfirmPeelDetail.setVisibility(View.GONE);
            draftProduct.setEnablePeel(false);
            refreshAll();

            //如果允许使用去皮,则显示去皮复选框
            binding.btnSaleProductConfirmPeel.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        //去除二次去皮监听事件
        binding.tvSaleProductConfirmPeel2Detail.setOnClearBtnClickListener(v -> {
            binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.GONE);
            draftProduct.setEnablePeel2(false);
            refreshAll();

            //如果允许使用去皮,则显示二次去皮复选框
            binding.btnSaleProductConfirmPeel2.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });

        //设置加价费名称
        extraName = AppHelper.getExtraFee();
        binding.btnSaleProductConfirmMore.setText(extraName);

        //购物车不为空时隐藏仓库选择
        if (!shopCartEmpty) {
            binding.viewSaleProductConfirmCartEmpty.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(value = R.id.et_sale_product_confirm_package_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // The count is limited to one decimal place in the Editable and to five characters of
        // input through the EditText filter.
        DecimalInputFilter.limitDecimals(s, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmPackageCount, 5);

        String countStr = s.toString();
        // Empty or unparsable text yields null here. Null skips the stock check and the weight
        // text, and later clears the add-on counts.
        Double count = StringUtils.parseDoubleObject(countStr, null);
        // Clamping only applies when stock is tracked by pieces and negative stock is not allowed.
        if (!allowNegativeInventory && supplyMode == UnitType.PACKAGE) {
            // Stock still available to this line is inventory, minus whole pieces unpacked, minus
            // the session's sold total, plus this line's current count, which the total already
            // includes. For example, 20 in stock, 3 unpacked, 10 sold in total of which 4 are this
            // line gives 20 − 3 − 10 + 4 = 11.
            double maxAvailable = DecimalUtils.add2(
                    DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalUnpackWholeCount(), product.getTempTotalSaleCount()),
                    product.getTempSaleCount());
            if (count != null && count > 0 && count > maxAvailable && !inventoryWarningShown) {
                inventoryWarningShown = true;
                // The replacement happens in the dialog callback, not immediately. Writing the
                // capped value re-enters this watcher, now within the limit, so no second dialog
                // appears. If nothing is available, 0 is written instead.
                showDialog("账面库存不足", false, dialog -> {
                    inventoryWarningShown = false;
                    if (maxAvailable > 0) {
                        s.replace(0, s.length(), DecimalUtils.formatPlain(maxAvailable));
                    } else {
                        s.replace(0, s.length(), DecimalUtils.formatPlain(0D));
                    }
                });
            }
        }
        // The computed total weight is cleared first so it never shows a stale value for an empty
        // or zero count.
        binding.tvSaleProductConfirmTotalWeight.setText("");

        if (saleMode == ProductKind.PACKAGE && NullableValues.doubleValueOrZero(count) != 0) {
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                // In package mode with a known package weight, this shows count × package weight.
                // For example, 4 pieces of 2.5 give 10.
                binding.tvSaleProductConfirmTotalWeight.setText("重量" + DecimalUtils.productText(count, product.getPackageWeight()));
            }
        }

        if (!initializing) {
            // Basket, extra and peel counts follow the whole-piece part of the entry. For example,
            // 3.7 pieces sets each of them to 3.0, and empty input sets them to null.
            Double wholeCount = count != null ? Math.floor(count) : null;
            draftProduct.setBasketCount(wholeCount);
            draftProduct.setExtraCount(wholeCount);
            draftProduct.setPeelCount(wholeCount);
            // refreshSubItems must run before refreshAll so the money and tare recomputed from the
            // new counts feed the net weight and adjusted total.
            refreshSubItems();
        }

        refreshAll();
    }

    @OnTextChanged(value = R.id.et_sale_product_confirm_weight, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWeightChanged(Editable s) {
        // Decimal limits on the weight field are applied only in weight mode.
        if (saleMode == ProductKind.WEIGHT) {
            DecimalInputFilter.limitDecimals(s, 1);
            DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmWeight, 5);
        }

        // The weight stock check mirrors the count check. Available weight is inventory weight,
        // minus the session's total sold weight, plus this line's current weight. For example, 50
        // − 30 + 8 = 28.
        if (!allowNegativeInventory && supplyMode == UnitType.WEIGHT) {
            double maxAvailable = DecimalUtils.add2(
                    DecimalUtils.subtract2(product.getInventoryWeight(), product.getTempTotalSaleWeight()),
                    product.getTempSaleWeight());
            Double weight = StringUtils.parseDoubleObject(s.toString(), null);
            if (weight != null && weight > 0 && weight > maxAvailable
                    && !inventoryWarningShown) {
                inventoryWarningShown = true;
                showDialog("账面库存不足", false, dialog -> {
                    inventoryWarningShown = false;
                    if (maxAvailable > 0) {
                        s.replace(0, s.length(), DecimalUtils.formatPlain(maxAvailable));
                    } else {
                        s.replace(0, s.length(), DecimalUtils.formatPlain(0D));
                    }
                });
            }
        }

        // The recalculation runs before the icon update so the totals reflect the new weight even
        // while initializing.
        refreshAll();
        // After the user edits the weight, the cut icon's visibility depends only on whether the
        // weight unit is kilograms. During initData, that choice is made there instead.
        if (saleMode == ProductKind.WEIGHT && !initializing) {
            if (AppHelper.isKilogramUnit()) {
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
            } else {
                binding.ivSaleProductConfirmCut.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.et_sale_product_confirm_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(Editable s) {
        // The price keeps two decimal places and is capped at four characters of input through the
        // EditText filter.
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(binding.etSaleProductConfirmPrice, 4);
        refreshAll();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a product there is nothing to edit, so an error dialog is shown and closing it
        // dismisses this dialog.
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }
        binding.tvSaleProductConfirmProductName.setText(product.getProductName());

        // 解析商品销售方式
        saleMode = ProductKind.of(product.getSaleMode());
        if (saleMode == ProductKind.WEIGHT) {

            binding.tvSaleProductConfirmSaleMode.setText("——称重销售");
            binding.layoutSaleProductConfirmWeight.setVisibility(View.VISIBLE);

            // The cut icon is hidden when weights are in kilograms or when the line already has a
            // sale weight.
            if (AppHelper.isKilogramUnit() || product.getTempSaleWeight() != null) {
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
            } else {
                binding.ivSaleProductConfirmCut.setVisibility(View.VISIBLE);
            }

            // The info block's bottom is constrained to the top of the field in use (weight here,
            // piece count in package mode), so the layout adapts to the mode.
            ConstraintLayout.LayoutParams paramsTop = (ConstraintLayout.LayoutParams) binding.layoutSaleProductConfirmInfo.getLayoutParams();
            paramsTop.bottomToTop = R.id.et_sale_product_confirm_weight;
            binding.layoutSaleProductConfirmInfo.setLayoutParams(paramsTop);
        } else if (saleMode == ProductKind.PACKAGE) {
            binding.tvSaleProductConfirmSaleMode.setText("——按件销售");
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                binding.tvSaleProductConfirmPackageWeight.setText("件重量" + DecimalUtils.formatPlain(product.getPackageWeight()));
            }
            binding.layoutSaleProductConfirmWeight.setVisibility(View.GONE);
            // Tare only applies to weighed sales, so both peel buttons are hidden and both peel
            // flags are turned off on the product before it is copied into the draft.
            binding.btnSaleProductConfirmPeel.setVisibility(View.GONE);
            binding.btnSaleProductConfirmPeel2.setVisibility(View.GONE);
            product.setEnablePeel(false);
            product.setEnablePeel2(false);

            ConstraintLayout.LayoutParams paramsTop = (ConstraintLayout.LayoutParams) binding.layoutSaleProductConfirmInfo.getLayoutParams();
            paramsTop.bottomToTop = R.id.et_sale_product_confirm_package_count;
            binding.layoutSaleProductConfirmInfo.setLayoutParams(paramsTop);
        }

        // 解析商品供货方式
        supplyMode = UnitType.of(product.getSupplyMode());
        // With weight supply, the piece count is optional, and the hint says so. Submit enforces
        // this in the same way.
        if (supplyMode == UnitType.WEIGHT) {
            binding.etSaleProductConfirmPackageCount.setCustomHint("选填件数");
        }

        // 不允许修改售价的逻辑
        if (!TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1")) {
            if (saleMode == ProductKind.PACKAGE) {
                if (NullableValues.getDoubleOrDefault(product.getPackagePrice(), 0D) != 0D) {
                    binding.etSaleProductConfirmPrice.setEnabled(false);
                }
            } else if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.getDoubleOrDefault(product.getWeightPrice(), 0D) != 0D) {
                    binding.etSaleProductConfirmPrice.setEnabled(false);
                }
            }
        }


        // 如果有包装筐类型id，查询并设置包装筐类型名称
        if (!TextUtils.isEmpty(product.getBasketTypeId())) {
            BasketType basketType = BasketTypeDao.getInstance().findById(product.getBasketTypeId());
            if (basketType != null) {
                product.setBasketTypeName(basketType.getBasketTypeName());
            }
        }

        // 根据配置显示/隐藏包装筐选项
        if (!allowBasket) {
            if (!product.isFromSaleProduct()) {
                // 非收银商品来源，直接隐藏
                binding.btnSaleProductConfirmBasket.setVisibility(View.GONE);
            } else if (!NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                binding.btnSaleProductConfirmBasket.setVisibility(View.GONE);
            }

            //如果不是从商品明细列表过来的，则不使用包装筐
            if (!fromShopList) {
                product.setEnableBasket(false);
            }
        }

        // 根据配置显示/隐藏去皮选项
        if (!allowPeel) {
            if (!product.isFromSaleProduct()) {
                // 非收银商品来源，直接隐藏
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

            //如果不是从商品明细列表过来的，则不使用去皮
            if (!fromShopList) {
                product.setEnablePeel(false);
                product.setEnablePeel2(false);
            }
        }

        // 根据配置显示/隐藏加价费选项
        if (!allowExtra) {
            if (!product.isFromSaleProduct()) {
                // 非收银商品来源，直接隐藏
                binding.btnSaleProductConfirmMore.setVisibility(View.GONE);
            } else if (!NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                binding.btnSaleProductConfirmMore.setVisibility(View.GONE);
            }

            //如果不是从商品明细列表过来的，则不使用加价费
            if (!fromShopList) {
                product.setEnableExtra(false);
            }

        }

        // 将原始数据复制到 draftProduct，避免修改影响原始数据
        ProductCopier.copy(draftProduct, product);

        // 刷新包装筐、加价费、去皮的显示
        refreshSubItems();

        // 数量
        binding.etSaleProductConfirmPackageCount.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleCount()));
        // 重量
        binding.etSaleProductConfirmWeight.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleWeight()));
        // 单价
        Double finalPrice = product.getTempSalePrice();
        // When a line is being revised, a nonzero list price for the sale mode replaces the price
        // stored on the line. Otherwise the stored sale price is shown.
        if (product.isReviseData()) {
            if (saleMode == ProductKind.WEIGHT) {
                if (NullableValues.doubleValueOrZero(product.getWeightPrice()) != 0) {
                    finalPrice = product.getWeightPrice();
                }
            } else {
                if (NullableValues.doubleValueOrZero(product.getPackagePrice()) != 0) {
                    finalPrice = product.getPackagePrice();
                }
            }
        }
        binding.etSaleProductConfirmPrice.setText(NullableValues.doubleToStringOrEmpty(finalPrice));

        // The keypad starts on the field that drives the amount: weight for weighed sales, piece
        // count otherwise.
        if (saleMode == ProductKind.WEIGHT) {
            numericKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
        } else {
            numericKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
        }
        // Only from here on do count edits overwrite the add-on counts.
        initializing = false;
    }

    @OnFocusChange({R.id.et_sale_product_confirm_package_count, R.id.et_sale_product_confirm_weight, R.id.et_sale_product_confirm_price})
    public void onFocusedChanged(View editText, boolean isFocus) {
        // Focusing any of the three inputs moves the keypad to it. Losing focus does nothing.
        if (isFocus) {
            numericKeyboard.attachEditTextAndFocus((EditText) editText, true);
        }
    }

    @SingleClick
    @OnClick({R.id.btn_supply_product_cancel, R.id.btn_weight_double, R.id.toggle_basket, R.id.btn_extra, R.id.btn_peel, R.id.btn_peel2, R.id.id_fadf_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_supply_product_cancel:
                // Cancel closes without posting, so product keeps everything except the flag
                // changes initData made to it.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_weight_double: //重量乘以2
                // Doubling does nothing for an empty or unparsable weight. For example, 3.5
                // becomes 7, and the text set here re-runs the weight watcher, including its stock
                // check.
                Double wetWeightObj = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
                if (wetWeightObj == null) return;
                binding.etSaleProductConfirmWeight.setText(DecimalUtils.productText(wetWeightObj, 2D));
                // The whole value is selected so the next keypad entry replaces it.
                binding.etSaleProductConfirmWeight.selectAll();
                binding.ivSaleProductConfirmCut.setVisibility(View.GONE);
                break;
            case R.id.toggle_basket://包装筐
                // The child dialog receives the draft and edits it in place. The dismiss listener
                // then recomputes money and totals from whatever it changed.
                DialogUtils.showChildDialog(this, SaleProductBasketDialogFragment.newInstance(draftProduct, true)
                        .setOnDismissListener(this::onBasketDismissed));
                break;
            case R.id.btn_extra://加价费
                DialogUtils.showChildDialog(this, SaleProductExtraDialogFragment
                        .newInstance(draftProduct).setOnDismissListener(this::onExtraDismissed));
                break;
            case R.id.btn_peel://一次去皮
                // Both peel buttons refuse to open in package mode with an alert, matching the
                // hidden buttons set up in initData.
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }
                DialogUtils.showChildDialog(this, SaleProductPeelDialogFragment
                        .newInstance(draftProduct).setOnDismissListener(this::onPeelDismissed));
                break;
            case R.id.btn_peel2://二次去皮
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }
                DialogUtils.showChildDialog(this, SaleProductPeel2DialogFragment
                        .newInstance(draftProduct).setOnDismissListener(this::onPeel2Dismissed));
                break;
            case R.id.id_fadf_apply:
                // This path posts the original product, not the draft, to ask for its price
                // information, then closes without saving any edits.
                if (product == null) return;

                //通知页面显示商品价格信息
                EventMessage showEm = new EventMessage();
                showEm.eventCode = BusEvent.EVENT_SHOW_PRODUCT_PRICE_DIALOG;
                showEm.object = product;
                EventBus.getDefault().post(showEm);

                dismissAllowingStateLoss();
                break;
        }
    }

    public void onExtraDismissed(DialogInterface d) {
        // Each child-dialog dismissal recomputes add-on money first, then the amounts that depend
        // on it.
        refreshSubItems();
        refreshAll();
    }

    public void onPeelDismissed(DialogInterface d) {
        refreshSubItems();
        refreshAll();
    }

    public void onPeel2Dismissed(DialogInterface d) {
        refreshSubItems();
        refreshAll();
    }

    // -----------------------------------------------------------------
    // 刷新计算逻辑
    // -----------------------------------------------------------------

    private void refreshAll() {
        updateNetWeight();
        updateTotalAmount();
        updateAdjustment();
        updateWeightAmount();
    }

    /**
     * 计算并显示每件平均重量（weightAmountTv）
     * 当重量和件数都有值且件数不为0时，显示 净重 / 件数
     */
    private void updateWeightAmount() {
        if (saleMode != ProductKind.WEIGHT) return;

        // The average weight is cleared first so it stays blank when weight or count is missing or
        // the count is zero. A zero count would otherwise mean a division by zero.
        binding.tvSaleProductConfirmAverageWeight.setText(null);

        Double countObj = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);

        if (StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null) == null
                || countObj == null || countObj == 0) return;

        // 净重 / 件数
        binding.tvSaleProductConfirmAverageWeight.setText(DecimalUtils.divideText(netWeight, countObj));
    }

    private void updateTotalAmount() {
        Double priceObj = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPrice.getText().toString(), null);
        Double wetCountObj = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);
        Double weightObj = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);

        // A missing price blanks the subtotal in every mode. updateAdjustment then sees no sale
        // amount.
        if (priceObj == null) {
            binding.tvSaleProductConfirmSubtotal.setText(null);
            return;
        }

        if (saleMode == ProductKind.WEIGHT) {
            if (weightObj == null) {
                binding.tvSaleProductConfirmSubtotal.setText(null);
                return;
            }
            // Weighed sales charge net weight, not gross weight. For example, a net of 8.3 at a
            // price of 5 gives a subtotal of 41.50.
            binding.tvSaleProductConfirmSubtotal.setText(DecimalUtils.productFixed2String(netWeight, priceObj));
        } else if (saleMode == ProductKind.PACKAGE) {
            // 按件销售：使用输入框中的件数来计算
            if (wetCountObj == null) {
                binding.tvSaleProductConfirmSubtotal.setText(null);
                return;
            }
            // Package sales charge count × price. For example, 4 × 12.5 gives 50.00.
            binding.tvSaleProductConfirmSubtotal.setText(DecimalUtils.productFixed2String(wetCountObj, priceObj));
        }
    }

    /**
     * 计算并显示净重信息
     */
    private void updateNetWeight() {
        if (saleMode != ProductKind.WEIGHT) return;

        String weightStr = binding.etSaleProductConfirmWeight.getText().toString();
        Double weightObj = StringUtils.parseDoubleObject(weightStr, null);

        boolean hasPeel = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false);
        boolean hasPeel2 = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false);

        // 没有去皮时：净重 = 重量
        if (!hasPeel && !hasPeel2) {
            // Without tare, net weight is simply the entered weight, or 0 when it is empty.
            netWeight = NullableValues.doubleValueOrZero(weightObj);
            binding.tvSaleProductConfirmPeelInfo.setText(null);
            return;
        }

        // 有去皮时：净重 = 重量 - 去皮重量 - 二次去皮重量
        Double peelWeight = hasPeel
                ? DecimalUtils.multiplyRounded2(draftProduct.getPeelCount(), draftProduct.getUnitPeelWeight())
                : null;
        Double peelWeight2 = hasPeel2
                ? draftProduct.getPeelWeight2()
                : null;

        netWeight = DecimalUtils.subtractAll(weightObj, peelWeight, peelWeight2);

        // 显示去皮和净重信息
        StringBuilder peelText = new StringBuilder();
        // Tare parts are listed only when nonzero, and the net is listed only when a weight was
        // entered. trim removes the leading spaces when the first part is absent.
        if (hasPeel && NullableValues.doubleValueOrZero(peelWeight) != 0D) {
            peelText.append("皮重").append(DecimalUtils.formatPlain(peelWeight));
        }
        if (hasPeel2 && NullableValues.doubleValueOrZero(peelWeight2) != 0D) {
            peelText.append("  二皮").append(DecimalUtils.formatPlain(peelWeight2));
        }
        if (weightObj != null) {
            peelText.append("  净重").append(DecimalUtils.formatPlain(netWeight));
        }
        binding.tvSaleProductConfirmPeelInfo.setText(peelText.toString().trim());
    }

    private void updateAdjustment() {
        // 费用调整合计 = 包装筐金额 + 加价费金额
        Double basketTotal = null;
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            // Basket and extra money come from the draft, as computed by refreshSubItems, and only
            // count while their flags are on.
            basketTotal = DecimalUtils.add2(null, draftProduct.getBasketMoney());
        }
        Double extraTotal = null;
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)) {
            extraTotal = DecimalUtils.add2(basketTotal, draftProduct.getExtraMoney());
        } else {
            extraTotal = basketTotal;
        }
        // 应收调整后金额 = 费用合计 + 销售金额
        Double saleAmountObj = StringUtils.parseDoubleObject(binding.tvSaleProductConfirmSubtotal.getText().toString(), null);
        // The adjusted amount is fees plus the subtotal. For example, a 50.00 subtotal with a 6
        // basket and a 2 extra fee gives 58.
        Double adjustedObj = DecimalUtils.add2(extraTotal, saleAmountObj);
        // 当调整后金额与原始金额相同时，不显示
        binding.tvSaleProductConfirmTotal.setText(NullableValues.doubleValueOrZero(adjustedObj) == NullableValues.doubleValueOrZero(saleAmountObj) ? "" : DecimalUtils.formatNumber(adjustedObj));
    }

    /**
     * 根据 draftProduct 的 ENABLE 标记刷新 包装筐/加价费/去皮 的显示
     * 并按个数重算包装筐金额、加价费金额和去皮重量
     */
    private void refreshSubItems() {
        // Every detail line is hidden first, then only the enabled ones are shown again, so
        // clearing a flag elsewhere is reflected here.
        binding.tvSaleProductConfirmBasketDetail.setVisibility(View.GONE);
        binding.tvSaleProductConfirmExtraDetail.setVisibility(View.GONE);
        binding.tvSaleProductConfirmPeelDetail.setVisibility(View.GONE);
        binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.GONE);

        // 包装筐
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            // Basket money is recomputed from count × unit price on every refresh. For example, 3
            // baskets at 2 give 6. Count changes in the count watcher therefore update the money.
            draftProduct.setBasketMoney(
                    DecimalUtils.multiplyRounded2(draftProduct.getBasketCount(), draftProduct.getUnitBasketPrice()));
            binding.tvSaleProductConfirmBasketDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmBasketDetail.setText(draftProduct.getBasketTypeName() + ":"
                    + DecimalUtils.formatPlain(draftProduct.getBasketCount()) + "×" + DecimalUtils.formatNumber(draftProduct.getUnitBasketPrice())
                    + "=" + DecimalUtils.formatNumber(draftProduct.getBasketMoney()));
        }

        // 加价费
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false)) {
            // Extra money follows the same count × price rule as the basket, using the fee name in
            // its label.
            draftProduct.setExtraMoney(
                    DecimalUtils.multiplyRounded2(draftProduct.getExtraCount(), draftProduct.getExtraPrice()));
            binding.tvSaleProductConfirmExtraDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmExtraDetail.setText(extraName + ":"
                    + DecimalUtils.formatPlain(draftProduct.getExtraCount()) + "×" + DecimalUtils.formatNumber(draftProduct.getExtraPrice())
                    + "=" + DecimalUtils.formatNumber(draftProduct.getExtraMoney()));
        }

        // 去皮
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false)) {
            // The stored peel weight is refreshed here as well. submit later copies it to product.
            draftProduct.setPeelWeight(
                    DecimalUtils.multiplyRounded2(draftProduct.getPeelCount(), draftProduct.getUnitPeelWeight()));
            binding.tvSaleProductConfirmPeelDetail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmPeelDetail.setText("去皮:"
                    + DecimalUtils.formatPlain(draftProduct.getPeelCount()) + "×" + DecimalUtils.formatPlain(draftProduct.getUnitPeelWeight())
                    + "=" + DecimalUtils.formatPlain(draftProduct.getPeelWeight()));
        }

        // 二次去皮
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
            // The second tare has no count, so it is only displayed, never recomputed.
            binding.tvSaleProductConfirmPeel2Detail.setVisibility(View.VISIBLE);
            binding.tvSaleProductConfirmPeel2Detail.setText("二皮:"
                    + DecimalUtils.formatPlain(draftProduct.getPeelWeight2()));
        }
    }

    // -----------------------------------------------------------------
    // 子弹窗关闭回调
    // -----------------------------------------------------------------

    public void onBasketDismissed(DialogInterface d) {
        // Same refresh order as the other child dialogs: add-on values first, then the totals.
        refreshSubItems();
        refreshAll();
    }

    // -----------------------------------------------------------------
    // 提交校验
    // -----------------------------------------------------------------

    @SingleClick
    private void submit() {
        Double countObj = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPackageCount.getText().toString(), null);
        Double weightObj = StringUtils.parseDoubleObject(binding.etSaleProductConfirmWeight.getText().toString(), null);
        Double priceObj = StringUtils.parseDoubleObject(binding.etSaleProductConfirmPrice.getText().toString(), null);

        // 数量校验
        if (supplyMode == UnitType.PACKAGE || saleMode == ProductKind.PACKAGE) {
            // Piece count is required when supply or sale is by package. With supply and sale by
            // weight, the count is optional, as the hint set in initData says.
            if (countObj == null) {
                activity.showToastMessage2("请填写件数");
                numericKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
                return;
            } else if (countObj == 0D) {
                activity.showToastMessage2("件数不能为0");
                numericKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPackageCount, true);
                return;
            }
        }

        // 称重销售方式下的重量校验
        if (saleMode == ProductKind.WEIGHT) {
            if (weightObj == null) {
                activity.showToastMessage2("请填写重量");
                numericKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                return;
            } else if (weightObj == 0D) {
                activity.showToastMessage2("重量不能为0");
                numericKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                return;
            }
            // 有去皮时，净重不能小于等于0
            boolean hasPeelForWeight = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false);
            boolean hasPeel2ForWeight = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false);
            // With any tare enabled, a net weight of zero or less is rejected. For example, 1
            // gross with 3 × 0.5 tare gives −0.5.
            if ((hasPeelForWeight || hasPeel2ForWeight) && netWeight <= 0) {
                activity.showToastMessage2("重量不能小于皮重");
                numericKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmWeight, true);
                return;
            }
        }

        // 价格校验
        if (priceObj == null) {
            activity.showToastMessage2("请填写单价");
            numericKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPrice, true);
            return;
        } else if (priceObj == 0D) {
            activity.showToastMessage2("单价不能为0");
            numericKeyboard.attachEditTextAndFocus(binding.etSaleProductConfirmPrice, true);
            return;
        }

        // These prompts only apply when negative stock is allowed and prompting is on. Otherwise,
        // the watchers have already clamped the input.
        if (allowNegativeInventory && negativePrompt) {
            // 计算本次销售后的剩余库存
            double inventory;
            if (supplyMode == UnitType.WEIGHT) {
                // Remaining stock replaces this line's old quantity with the new one. For example,
                // 20 in stock, 3 unpacked, 10 sold in total including this line's old 4, and a new
                // count of 5 gives 20 − 3 − 10 − 5 + 4 = 6.
                inventory = DecimalUtils.add2(
                        DecimalUtils.subtractAll(product.getInventoryWeight(), product.getTempTotalSaleWeight(), weightObj),
                        product.getTempSaleWeight());
            } else {
                inventory = DecimalUtils.add2(
                        DecimalUtils.subtractAll(product.getInventoryCount(), product.getTempTotalUnpackWholeCount(), product.getTempTotalSaleCount(), countObj),
                        product.getTempSaleCount());
            }

            // The low-limit warning is checked before the negative-stock warning, and only one of
            // them is shown per attempt. The limit is compared by its int value, so a limit of 5.9
            // acts as 5.
            if (product.getShowInventoryFloatWarning() && product.getMinInventoryCount() != null
                    && product.getMinInventoryCount().intValue() > 0
                    && inventory < product.getMinInventoryCount().intValue()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("商品库存低于库存下限\n是否继续？");
                builder.positiveText("确定");
                // Confirming clears the warning flag on product and calls submit again, so the
                // next pass skips this prompt and goes on to the next one or to saving. Cancelling
                // just leaves the dialog open.
                builder.onPositive((dialog, which) -> confirmInventoryFloatWarning(dialog, which));
                builder.negativeText("取消");
                builder.build().show();
                return;
            } else if (inventory < 0 && product.getShowInventoryWarning()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.title("系统提示");
                builder.content("账面库存不足 是否继续");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> confirmInventoryWarning(dialog, which));
                builder.negativeText("取消");
                builder.build().show();
                return;
            }
        }

        // 同步前先校验附加项，校验不通过时原始 product 保持不变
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

        // 将 draftProduct 中的数据同步回原始 product
        // 加价费
        product.setEnableExtra(NullableValues.getBooleanOrDefault(draftProduct.getEnableExtra(), false));
        // Extra and basket details are copied only while enabled. When disabled, only the flag
        // changes on product. Peel weights, by contrast, are reset to null when their tare is off.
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

        // 二次去皮
        product.setEnablePeel2(NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false));
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false)) {
            product.setPeelWeight2(draftProduct.getPeelWeight2());
        } else {
            product.setPeelWeight2(null);
        }

        // 包装筐
        product.setEnableBasket(NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false));
        if (NullableValues.getBooleanOrDefault(draftProduct.getEnableBasket(), false)) {
            product.setBasketTypeId(draftProduct.getBasketTypeId());
            product.setBasketTypeName(draftProduct.getBasketTypeName());
            product.setBasketCount(draftProduct.getBasketCount());
            product.setUnitBasketPrice(draftProduct.getUnitBasketPrice());
            product.setBasketMoney(draftProduct.getBasketMoney());
        }

        // 销售数据
        product.setTempSaleCount(countObj);
        product.setTempSalePrice(priceObj);

        // 称重方式下的额外数据设置
        if (saleMode == ProductKind.WEIGHT) {
            product.setTempSaleWeight(weightObj);

            // 有去皮时金额使用净重计算
            boolean isPeel = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel(), false);
            boolean isPeel2 = NullableValues.getBooleanOrDefault(draftProduct.getEnablePeel2(), false);
            if (isPeel || isPeel2) {
                // With any tare, the line total is net weight × price, matching the subtotal
                // shown. Otherwise it is gross weight × price.
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(netWeight, priceObj));
            } else {
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(weightObj, priceObj));
            }
        } else if (saleMode == ProductKind.PACKAGE) {
            // Package sales also record a derived weight, count × package weight, when the package
            // weight is known.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                product.setTempSaleWeight(DecimalUtils.multiplyRounded2(countObj, product.getPackageWeight()));
            }
            product.setTempTotalPrice(DecimalUtils.multiplyRounded2(countObj, priceObj));
        }
        // Clearing the revise flag means that reopening this line shows its saved sale price
        // instead of the list price.
        product.setReviseData(false);

        // 发送更新事件，然后关闭
        postProductEvent();

        // 语音播报商品名、件数和重量
        StringBuilder tts = new StringBuilder();
        tts.append(product.getProductName()).append(" ");
        // The announcement includes the count and the weight only when each is nonzero, with the
        // weight followed by the configured unit.
        if (NullableValues.getDoubleOrDefault(countObj, 0D) != 0D) {
            tts.append(DecimalUtils.formatPlain(countObj)).append("件").append(" ");
        }
        if (NullableValues.getDoubleOrDefault(weightObj, 0D) != 0D) {
            tts.append(DecimalUtils.formatPlain(weightObj)).append(AppHelper.getWeightUnit());
        }
        TtsSpeaker.getInstance().speak(tts.toString());
    }

    /**
     * 负库存数量警告-确定按钮
     */
    public void confirmInventoryWarning(MaterialDialog dialog, DialogAction which) {
        // This change is made on product itself and persists in the posted product, so this
        // warning is not shown again for it.
        product.setShowInventoryWarning(false);
        submit();
    }

    /**
     * 库存下限警告-确定按钮
     */
    public void confirmInventoryFloatWarning(MaterialDialog dialog, DialogAction which) {
        // Like the negative-stock confirmation, this disables the low-limit prompt on product
        // before retrying submit.
        product.setShowInventoryFloatWarning(false);
        submit();
    }

    private void postProductEvent() {
        EventMessage em = new EventMessage();
        em.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        em.object = product;
        // The receiver gets the updated product, the screen ordinal of this dialog and whether it
        // was opened from the shop list.
        em.position = BillScreen.SALE_GD_REVISE.ordinal();
        em.isFromShopList = fromShopList;

        EventBus.getDefault().post(em);
        dismissAllowingStateLoss();
    }

    public static Product4SaleGdReviseDialogFragment newInstance(Product product, boolean fromShopList,
                                                                 boolean shopCartEmpty, boolean allowBasket,
                                                                 boolean allowPeel, boolean allowExtra) {
        // The argument keys must match those read in initArguments.
        Bundle args = new Bundle();

        args.putSerializable("PRODUCT", product);
        args.putBoolean("IS_FROM_SHOP_LIST", fromShopList);
        args.putBoolean("IS_SHOP_CART_EMPTY", shopCartEmpty);
        args.putBoolean("IS_ALLOW_BASKET", allowBasket);
        args.putBoolean("IS_ALLOW_PEEL", allowPeel);
        args.putBoolean("IS_ALLOW_EXTRA", allowExtra);

        Product4SaleGdReviseDialogFragment fragment = new Product4SaleGdReviseDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Back and outside taps are disabled, so the dialog closes only through cancel, apply, a
        // successful submit or the missing-product error.
        setCancelable(false);

        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
            fromShopList = arguments.getBoolean("IS_FROM_SHOP_LIST");
            shopCartEmpty = arguments.getBoolean("IS_SHOP_CART_EMPTY");

            allowBasket = arguments.getBoolean("IS_ALLOW_BASKET");
            allowExtra = arguments.getBoolean("IS_ALLOW_EXTRA");
            allowPeel = arguments.getBoolean("IS_ALLOW_PEEL");
        }

        // Tenant flags are compared to the string "1". Negative stock defaults to off and
        // prompting defaults to on when a key is absent.
        allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        negativePrompt = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
    }
}
