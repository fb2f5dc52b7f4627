/*
 * Collects a sale-return entry for one product: package count, gross weight and unit price, with
 * optional basket return and two kinds of tare deduction. newInstance packs the arguments and
 * initArguments reads them back. initData sets up the views by sale mode and copies product into
 * workingProduct, which the clear buttons and the child basket and peel dialogs edit. Every text
 * change and child-dialog dismissal runs refreshAmounts, which recomputes netWeight first and then
 * the totals that read it. submit runs on the keyboard's OK key; it validates the inputs, writes
 * the accepted values onto product, posts product on EventBus, dismisses the dialog and speaks a
 * summary.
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
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleBackProductConfirmBinding;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.SaleProductBasketDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeel2DialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleProductPeelDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class Product4SaleBackDialogFragment extends BaseDialogFragment<DialogSaleBackProductConfirmBinding> {

    /**
     * product is the instance read from the arguments; it is changed only by the flag resets in
     * initData and by submit. workingProduct holds the editable basket and peel state until submit
     * writes it back.
     */
    private Product product, workingProduct = new Product();
    private UnitType supplyMode;
    private ProductKind saleMode;
    /**
     * Cached by updateNetWeight: gross weight minus any enabled tares. It is read by
     * updateSubtotal, updateWeightAmount and submit. It is assigned only in WEIGHT mode, so in
     * PACKAGE mode it stays 0.
     */
    private double netWeight;
    private CustomKeyboard numberKeyboard;
    /**
     * allowBasket and allowPeel come from the arguments. When false, they hide the matching
     * buttons and force the matching flags off before the copy is made.
     */
    private boolean isFromShopList, allowBasket, allowPeel;
    /**
     * Stays true while initData fills the fields. This keeps afterTextChanged from overwriting the
     * basket and peel counts with the loaded package count.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_back_product_confirm;
    }

    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dp_449);
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dp_150);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initViews() {
        numberKeyboard = new CustomKeyboard(activity, binding.numberKeyboardSale, NumberSize.NUMBER_LARGE);
        // The keyboard's OK key is the only trigger for submit in this class.
        numberKeyboard.setOnOkClick(this::submit);
        // Clearing the basket label turns basket return off on the working copy. The refresh then
        // drops the basket money from the difference, and the basket button comes back only if
        // baskets are allowed.
        binding.tvSaleBasketInfo.setOnClearBtnClickListener(v -> {
            binding.tvSaleBasketInfo.setVisibility(View.GONE);
            workingProduct.setEnableBasket(false);
            refreshAmounts();
            binding.tvHandleBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        });
        // Clearing the first tare turns it off on the working copy, so the refresh recomputes
        // netWeight without that tare.
        binding.tvSalePeelInfo.setOnClearBtnClickListener(v -> {
            binding.tvSalePeelInfo.setVisibility(View.GONE);
            workingProduct.setEnablePeel(false);
            refreshAmounts();
            binding.tvHandleSalePeel.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });
        // Clearing the second tare works the same way. It brings back the second-tare button only
        // if peeling is allowed.
        binding.tvSalePeelWeight2.setOnClearBtnClickListener(v -> {
            binding.tvSalePeelWeight2.setVisibility(View.GONE);
            workingProduct.setEnablePeel2(false);
            refreshAmounts();
            binding.tvHandleSalePeel1.setVisibility(allowPeel ? View.VISIBLE : View.GONE);
        });
        binding.tvHandleBasket.setText("退筐");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no product there is nothing to edit. The error dialog dismisses this fragment when
        // confirmed, and no field is filled.
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        binding.tvProductName.setText(product.getProductName());
        saleMode = ProductKind.of(product.getSaleMode());
        if (saleMode == ProductKind.WEIGHT) {
            binding.tvTitle.setText("——称重退货");
            binding.tvPackageCountUnit.setVisibility(View.VISIBLE);
            // In WEIGHT mode, the weight unit label is hidden when the app uses kilograms or a
            // weight was already entered earlier.
            if (AppHelper.isKilogramUnit() || product.getTempSaleWeight() != null) {
                binding.tvWeightUnit.setVisibility(View.GONE);
            } else {
                binding.tvWeightUnit.setVisibility(View.VISIBLE);
            }
            // Re-anchors the count row above the weight field in WEIGHT mode. The PACKAGE branch
            // anchors it above the count field instead.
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
            // Peel flags are cleared on product before the copy, so the working copy and the later
            // submit also treat PACKAGE items as untared.
            product.setEnablePeel(false);
            product.setEnablePeel2(false);
            ConstraintLayout.LayoutParams params =(ConstraintLayout.LayoutParams) binding.layoutPackageCount.getLayoutParams();
            params.bottomToTop = R.id.et_package_count;
            binding.layoutPackageCount.setLayoutParams(params);
        }

        supplyMode = UnitType.of(product.getSupplyMode());
        // Supply by weight makes the count optional; the same rule is checked again in submit.
        if (supplyMode == UnitType.WEIGHT) {
            binding.etPackageCount.setCustomHint("选填件数");
        }

        // The lock applies only when the tenant setting ALLOW_FREE_PRICE is not "1"; a missing
        // setting counts as "0". When the setting is "1", the price stays editable whatever the
        // catalog price is.
        if (!TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1")) {
            if (saleMode == ProductKind.PACKAGE) {
                // 按件方式 如果件价为0 允许改价
                if (NullableValues.getDoubleOrDefault(product.getPackagePrice(), 0d) != 0) {
                    binding.etPackageTotalPrice.setEnabled(false);
                }
            } else if (saleMode == ProductKind.WEIGHT) {
                // 称重方式 如果单价为0 允许改价
                if (NullableValues.getDoubleOrDefault(product.getWeightPrice(), 0d) != 0) {
                    binding.etPackageTotalPrice.setEnabled(false);
                }
            }
        }
        // Fills in the basket type name from the local cache. An unknown id leaves the existing
        // name unchanged.
        if (!TextUtils.isEmpty(product.getBasketTypeId())) {
            BasketType basketType = BasketTypeDao.getInstance().findById(product.getBasketTypeId());
            if (basketType != null) {
                product.setBasketTypeName(basketType.getBasketTypeName());
            }
        }
        // Clearing the flags on product here means that submit, which copies the flags back, keeps
        // them off.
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
        // 不操作原始数据
        ProductCopier.copy(workingProduct, product);
        // Labels are drawn before the fields are filled. Each setText below fires its text-changed
        // handler while firstLoad is still true.
        updateExtraLabels();
        binding.etPackageCount.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleCount()));
        binding.etPackageWeight.setText(NullableValues.doubleToPlainStringOrEmpty(product.getTempSaleWeight()));
        // The default price is the previously entered return price. When product is marked as
        // revised, a nonzero catalog price for the sale mode replaces it. Example: tempSalePrice
        // 5, weightPrice 6 and revised gives 6; weightPrice 0 keeps 5.
        Double price = product.getTempSalePrice();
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
        // Focus starts on the field that drives the amount: weight in WEIGHT mode, count
        // otherwise.
        if (saleMode == ProductKind.WEIGHT) {
            numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
        } else {
            numberKeyboard.attachEditTextAndFocus(binding.etPackageCount, true);
        }
        // From here on, count edits are copied into the basket and peel counts.
        firstLoad = false;
    }

    @OnFocusChange({R.id.et_package_count, R.id.et_package_weight, R.id.et_package_total_price})
    public void onFocusedChanged(View view, boolean focused) {
        if (focused) {
            // The custom keyboard follows whichever of the three fields takes focus.
            numberKeyboard.attachEditTextAndFocus((EditText) view, true);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.tv_add_weight, R.id.tv_handle_basket, R.id.tv_handle_sale_peel, R.id.tv_handle_sale_peel1})
    public void onViewClicked(View view) {
        // 防止重复点击
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_add_weight:
                // Empty or unparsable weight text is ignored. Otherwise the field becomes weight ×
                // 2, so 12.5 gives 25, and the text is selected so the next key press replaces it.
                Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
                if (weight == null) return;
                binding.etPackageWeight.setText(DecimalUtils.productText(weight, 2.0));
                binding.etPackageWeight.selectAll();
				binding.tvWeightUnit.setVisibility(View.GONE);
                break;
            case R.id.tv_handle_basket:
				// The child dialog edits workingProduct directly. Dismissing it redraws the labels
				// first, because updateExtraLabels recomputes basketMoney, which the difference
				// reads.
				DialogUtils.showChildDialog(this, SaleProductBasketDialogFragment.newInstance(workingProduct, false)
						.setOnDismissListener(dialog -> {
							updateExtraLabels();
							refreshAmounts();
						}));
                break;
            case R.id.tv_handle_sale_peel1: // 二皮
                // initData already hides the tare buttons in PACKAGE mode; this alert is a second
                // guard if a click still arrives.
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }
                DialogUtils.showChildDialog(this, SaleProductPeel2DialogFragment.newInstance(workingProduct)
                        .setOnDismissListener(dialog -> {
                            updateExtraLabels();
                            refreshAmounts();
                        }));
                break;
            case R.id.tv_handle_sale_peel:
                if (saleMode == ProductKind.PACKAGE) {
                    showAlertDialog("仅称重销售方式支持去皮功能");
                    return;
                }
                DialogUtils.showChildDialog(this, SaleProductPeelDialogFragment.newInstance(workingProduct)
                        .setOnDismissListener(dialog -> {
                            updateExtraLabels();
                            refreshAmounts();
                        }));
                break;
        }
    }

    @OnTextChanged(value = R.id.et_package_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // The text is trimmed by DecimalInputFilter before parsing, so the parsed count matches
        // what the field shows.
        DecimalInputFilter.limitDecimals(editable, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.etPackageCount, 5);

        Double num = StringUtils.parseDoubleObject(editable.toString(), null);
        binding.tvTotalWeight.setText("");
        // 显示总重量
        if (saleMode == ProductKind.PACKAGE && NullableValues.doubleValueOrZero(num) != 0 && NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
            binding.tvTotalWeight.setText("重量" + DecimalUtils.productText(num, product.getPackageWeight()));
        }
        if (!firstLoad) {
            // The count is floored and reused as the basket, extra and peel counts, so 3.7
            // packages gives 3 baskets. Empty text sets them to null. The labels are then redrawn
            // with the new counts.
            num = num == null ? null : Math.floor(num);
            workingProduct.setBasketCount(num);
            workingProduct.setExtraCount(num);
            workingProduct.setPeelCount(num);
            updateExtraLabels();
        }
        // Runs even during loading, so the totals match the loaded values.
        refreshAmounts();
    }

    @OnTextChanged(value = R.id.et_package_weight, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterWeightChanged(Editable editable) {
        // The weight field is filtered only in WEIGHT mode; in other modes its text passes through
        // unchanged.
        if (saleMode == ProductKind.WEIGHT) {
            DecimalInputFilter.limitDecimals(editable, 1);
            DecimalInputFilter.limitEditTextDecimals(binding.etPackageWeight, 5);
        }
        refreshAmounts();
        if (saleMode == ProductKind.WEIGHT && !firstLoad) {
            // The unit label is shown again only for non-kilogram units, and only after loading
            // has finished.
            if (AppHelper.isKilogramUnit()) {
                binding.tvWeightUnit.setVisibility(View.GONE);
            } else {
                binding.tvWeightUnit.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.et_package_total_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(Editable editable) {
        // The price keeps at most two decimals, which matches the two-decimal totals.
        DecimalInputFilter.limitTwoDecimals(editable);
        DecimalInputFilter.limitEditTextDecimals(binding.etPackageTotalPrice, 4);
        refreshAmounts();
    }

    // 刷新金额显示
    private void refreshAmounts() {
        // Order matters: updateSubtotal multiplies by netWeight, and updateDifference reads the
        // subtotal text that updateSubtotal just wrote.
        updateNetWeight();
        updateSubtotal();
        // 更新差价
        updateDifference();
        // 更新称重退货的换算
        updateWeightAmount();
    }

    // 更新合计金额
    private void updateSubtotal() {
        // qty holds the unit price parsed from the price field. Without a price, the subtotal is
        // blanked.
        Double qty = StringUtils.parseDoubleObject(binding.etPackageTotalPrice.getText().toString(), null);
        Double count = StringUtils.parseDoubleObject(binding.etPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
        if (qty == null) {
            binding.tvTotalMoney.setText(null);
            return;
        }
        // WEIGHT mode multiplies netWeight, not the raw weight, by the price. Example: weight 10,
        // tare 1.5, price 4 gives netWeight 8.5 and 34.00. The raw weight is checked only to blank
        // the subtotal when the field is empty.
        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                binding.tvTotalMoney.setText(null);
                return;
            }
            binding.tvTotalMoney.setText(DecimalUtils.productFixed2String(netWeight, qty));
        } else if (saleMode == ProductKind.PACKAGE) {
            if (count == null) {
                binding.tvTotalMoney.setText(null);
                return;
            }
            // PACKAGE mode is count × price. For any other sale mode the subtotal text is left
            // unchanged.
            binding.tvTotalMoney.setText(DecimalUtils.productFixed2String(count, qty));
        }
    }

    // 更新含退筐金额的合计
    private void updateDifference() {
        Double oldMoney = null;

        // 退筐金额差额
        if (NullableValues.getBooleanOrDefault(workingProduct.getEnableBasket(), false)) {
            // oldMoney stays null unless basket return is on; in that case it holds the basket
            // money.
            oldMoney = DecimalUtils.add2(null, workingProduct.getBasketMoney());
        }

        Double newMoney = StringUtils.parseDoubleObject(binding.tvTotalMoney.getText().toString(), null);// 现销售金额
        // Adds the basket money to the subtotal. Example: subtotal 34.00 with basket money 6 gives
        // 40.
        Double difference = DecimalUtils.add2(oldMoney, newMoney);

        // 仅与合计金额不同时显示
        binding.tvDifference.setText(NullableValues.doubleValueOrZero(difference) == NullableValues.doubleValueOrZero(newMoney) ? "" : DecimalUtils.formatNumber(difference));
    }

    // 更新称重退货的金额换算
    private void updateWeightAmount() {
        // Shows weight per package as netWeight ÷ count. Example: 8.5 net over 2 packages gives
        // 4.25. A missing weight, missing count or zero count leaves it blank, which also avoids
        // dividing by zero.
        if (saleMode != ProductKind.WEIGHT) return;

        binding.tvSheetPrintToast.setText(null);
        // 真实重量
        String weightText = binding.etPackageWeight.getText().toString();
        Double weight = StringUtils.parseDoubleObject(weightText, null);
        // 真实件数
        String countText = binding.etPackageCount.getText().toString();
        Double count = StringUtils.parseDoubleObject(countText, null);

        if (weight == null || count == null || count == 0) {
            return;
        }
		binding.tvSheetPrintToast.setText(DecimalUtils.divideText(netWeight, count));
	}

	// 更新退筐、去皮标签
	private void updateExtraLabels() {
		// All three labels are hidden first, so only the features still enabled reappear.
		binding.tvSaleBasketInfo.setVisibility(View.GONE);
		binding.tvSalePeelInfo.setVisibility(View.GONE);
		binding.tvSalePeelWeight2.setVisibility(View.GONE);

		if (NullableValues.getBooleanOrDefault(workingProduct.getEnableBasket(), false)) {
			// basketMoney is recomputed and stored on the working copy for updateDifference and
			// submit to read. Example: 3 baskets × 2.5 = 7.50.
			workingProduct.setBasketMoney(DecimalUtils.multiplyRounded2(workingProduct.getBasketCount(), workingProduct.getUnitBasketPrice()));

			binding.tvSaleBasketInfo.setVisibility(View.VISIBLE);
			binding.tvSaleBasketInfo.setText(workingProduct.getBasketTypeName() + ":" + DecimalUtils.formatPlain(workingProduct.getBasketCount())
					+ "×" + DecimalUtils.formatNumber(workingProduct.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(workingProduct.getBasketMoney()));
		}

		if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel(), false)) {
			// The first tare weight is peelCount × unitPeelWeight, stored on the copy. Example: 4
			// × 0.5 = 2.
			workingProduct.setPeelWeight(DecimalUtils.multiplyRounded2(workingProduct.getPeelCount(), workingProduct.getUnitPeelWeight()));

			binding.tvSalePeelInfo.setVisibility(View.VISIBLE);
			binding.tvSalePeelInfo.setText("去皮:" + DecimalUtils.formatPlain(workingProduct.getPeelCount()) + "×" + DecimalUtils.formatPlain(workingProduct.getUnitPeelWeight())
					+ "=" + DecimalUtils.formatPlain(workingProduct.getPeelWeight()));
		}
		if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel2(), false)) {
			binding.tvSalePeelWeight2.setVisibility(View.VISIBLE);
			// The second tare is a flat weight entered in its child dialog; it is shown as it is.
			binding.tvSalePeelWeight2.setText("二皮:" + DecimalUtils.formatPlain(workingProduct.getPeelWeight2()));
		}
	}

	// 更新称重方式的净重
	private void updateNetWeight() {
		// Outside WEIGHT mode, netWeight and the tare summary are left untouched.
		if (saleMode != ProductKind.WEIGHT) return;

		String weightText = binding.etPackageWeight.getText().toString();
		Double weight = StringUtils.parseDoubleObject(weightText, null);
		// With either tare on, netWeight is the weight minus each enabled tare; the first tare is
		// recomputed from count × unit weight. Example: weight 20, tare 4 × 0.5 = 2, second tare 1
		// gives net 17.
		if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel(), false) || NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel2(), false)) {
			Double peel1 = NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel(), false) ?
					DecimalUtils.multiplyRounded2(workingProduct.getPeelCount(), workingProduct.getUnitPeelWeight()) : null;
			Double peel2 = NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel2(), false) ?
					workingProduct.getPeelWeight2() : null;
			netWeight = DecimalUtils.subtractAll(weight, peel1, peel2);
			StringBuilder sb = new StringBuilder();
			// The summary lists only nonzero tares, and the net weight only when a weight was
			// entered. trim removes the leading spaces when the first part is missing.
			if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel(), false) && NullableValues.doubleValueOrZero(peel1) != 0) {
				sb.append("皮重").append(DecimalUtils.formatPlain(peel1));
			}
			if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel2(), false) && NullableValues.doubleValueOrZero(peel2) != 0) {
				sb.append("  二皮").append(DecimalUtils.formatPlain(peel2));
			}
			if (weight != null) {
				sb.append("  净重").append(DecimalUtils.formatPlain(netWeight));
			}
			binding.tvHandlePeelValue.setText(sb.toString().trim());
		} else {
			// Without tares, net weight equals the entered weight, or 0 when the field is empty.
			netWeight = NullableValues.doubleValueOrZero(weight);
			binding.tvHandlePeelValue.setText(null);
		}
	}

    /**
     * Each failed check shows a toast and returns before product is touched. Most checks also move
     * focus to the field at fault.
     */
    private void submit() {
        // 防止重复点击
        if (FastClickAspect.getInstance().isFastClick(null)) {
            return;
        }
        Double packageNum = StringUtils.parseDoubleObject(binding.etPackageCount.getText().toString(), null);
        Double weight = StringUtils.parseDoubleObject(binding.etPackageWeight.getText().toString(), null);
        Double price = StringUtils.parseDoubleObject(binding.etPackageTotalPrice.getText().toString(), null);

        // The count is required when supply or sale mode is PACKAGE. Otherwise it is optional,
        // matching the hint set in initData.
        if (supplyMode == UnitType.PACKAGE || saleMode == ProductKind.PACKAGE) {
            if (packageNum == null) {
                activity.showToastMessage2("请填写件数");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageCount, true);
                return;
            }
            if (packageNum == 0) {
                activity.showToastMessage2("件数不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageCount, true);
                return;
            }
        }

        // These weight checks apply only in WEIGHT mode. A PACKAGE entry may leave weight empty.
        if (saleMode == ProductKind.WEIGHT) {
            if (weight == null) {
                activity.showToastMessage2("请填写重量");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
                return;
            }
            if (weight == 0) {
                activity.showToastMessage2("重量不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
                return;
            }
            // 有皮重
            if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel(), false) || NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel2(), false)) {
                // Checked only when a tare is on. Without tares, netWeight equals the weight,
                // which was just required to be nonzero.
                if (netWeight <= 0) {
                    activity.showToastMessage2("重量不能小于皮重");
                    numberKeyboard.attachEditTextAndFocus(binding.etPackageWeight, true);
                    return;
                }
            }
        }

        if (price == null) {
            activity.showToastMessage2("请填写单价");
            numberKeyboard.attachEditTextAndFocus(binding.etPackageTotalPrice, true);
            return;
        }
        if (price == 0) {
            activity.showToastMessage2("单价不能为0");
            numberKeyboard.attachEditTextAndFocus(binding.etPackageTotalPrice, true);
            return;
        }

        // An enabled extra needs a nonzero count or weight. These checks show a toast but leave
        // focus where it is.
        if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel(), false) && NullableValues.doubleValueOrZero(workingProduct.getPeelCount()) == 0) {
            activity.showToastMessage2("请填写去皮个数!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel2(), false) && NullableValues.doubleValueOrZero(workingProduct.getPeelWeight2()) == 0) {
            activity.showToastMessage2("请填写二皮!");
            return;
        }
        if (NullableValues.getBooleanOrDefault(workingProduct.getEnableBasket(), false) && NullableValues.doubleValueOrZero(workingProduct.getBasketCount()) == 0) {
            activity.showToastMessage2("请填写退筐个数!");
            return;
        }

        // 处理去皮方式
        product.setEnablePeel(NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel(), false));
        if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel(), false)) {
            product.setPeelCount(workingProduct.getPeelCount());
            product.setUnitPeelWeight(workingProduct.getUnitPeelWeight());
            product.setPeelWeight(workingProduct.getPeelWeight());
        } else {
            product.setPeelWeight(null);
        }
        product.setEnablePeel2(NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel2(), false));
        if (NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel2(), false)) {
            product.setPeelWeight2(workingProduct.getPeelWeight2());
        } else {
            product.setPeelWeight2(null);
        }

        // 处理退筐方式
        product.setEnableBasket(NullableValues.getBooleanOrDefault(workingProduct.getEnableBasket(), false));
        if (NullableValues.getBooleanOrDefault(workingProduct.getEnableBasket(), false)) {
            product.setBasketTypeId(workingProduct.getBasketTypeId());
            product.setBasketTypeName(workingProduct.getBasketTypeName());
            product.setBasketCount(workingProduct.getBasketCount());
            product.setUnitBasketPrice(workingProduct.getUnitBasketPrice());
            product.setBasketMoney(workingProduct.getBasketMoney());
        }

        // 设置件数、销售价格
        product.setTempSaleCount(packageNum);
        product.setTempSalePrice(price);

        if (saleMode == ProductKind.WEIGHT) {
            // 设置值
            product.setTempSaleWeight(weight);
            // 设置总价
            if (!NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel(), false) && !NullableValues.getBooleanOrDefault(workingProduct.getEnablePeel2(), false)) {
                // Without tares, the total is weight × price; with tares, it is netWeight × price.
                // tempSaleWeight keeps the gross weight in both cases.
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(weight, price));
            } else {
                product.setTempTotalPrice(DecimalUtils.multiplyRounded2(netWeight, price));
            }
        } else if (saleMode == ProductKind.PACKAGE) {
            // PACKAGE mode derives the weight only from a nonzero package weight. Example: 3 ×
            // 12.5 = 37.50. The total is count × price.
            if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                product.setTempSaleWeight(DecimalUtils.multiplyRounded2(packageNum, product.getPackageWeight()));
            }
            product.setTempTotalPrice(DecimalUtils.multiplyRounded2(packageNum, price));
        }

        // 设置标签
        product.setReviseData(false);

        // Posts the event and dismisses before the spoken summary is built; the summary uses local
        // values and product, which are still reachable.
        postSaleBackEvent();

        StringBuilder builder = new StringBuilder();
        builder.append(product.getProductName()).append(" ");
        if (NullableValues.getDoubleOrDefault(packageNum, 0d) != 0) {
            builder.append(DecimalUtils.formatPlain(packageNum)).append("件").append(" ");
        }
        // The summary speaks the gross weight as entered, not the net weight. Zero or missing
        // count and weight are left out.
        if (NullableValues.getDoubleOrDefault(weight, 0d) != 0) {
            builder.append(DecimalUtils.formatPlain(weight)).append(AppHelper.getWeightUnit());
        }
        TtsSpeaker.getInstance().speak(builder.toString());
    }

    // 发布退货商品事件
    private void postSaleBackEvent() {
        // Subscribers get the same product instance that submit just updated. They can tell this
        // event apart by its code and by the SALE_RETURN ordinal stored in position.
        EventMessage msg = new EventMessage();
        msg.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        msg.object = product;
        msg.position = BillScreen.SALE_RETURN.ordinal();
        msg.isFromShopList = isFromShopList;
        EventBus.getDefault().post(msg);
        dismissAllowingStateLoss();
    }

    /**
     * The four values travel in the arguments Bundle under fixed keys that initArguments reads
     * back. The product goes in as a Serializable.
     */
    public static Product4SaleBackDialogFragment newInstance(Product product, boolean isFromShopList, boolean allowBasket, boolean allowPeel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT", product);
        bundle.putBoolean("IS_FROM_SHOP_LIST", isFromShopList);
        bundle.putBoolean("IS_ALLOW_BASKET", allowBasket);
        bundle.putBoolean("IS_ALLOW_PEEL", allowPeel);
        Product4SaleBackDialogFragment fragment = new Product4SaleBackDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Back press and outside touches do not close the dialog; only cancel, a successful submit
        // or the error dialog do. Missing arguments leave product null, which initData handles,
        // and the allow flags stay false.
        setCancelable(false);
        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
            isFromShopList = arguments.getBoolean("IS_FROM_SHOP_LIST");
            allowBasket = arguments.getBoolean("IS_ALLOW_BASKET");
            allowPeel = arguments.getBoolean("IS_ALLOW_PEEL");
        }
    }
}
