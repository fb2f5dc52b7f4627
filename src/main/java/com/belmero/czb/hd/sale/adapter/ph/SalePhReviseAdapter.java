/*
 * Binds sale detail rows for revising entered counts, weights and prices, writing each edit back
 * into the row's SaleDetailInfo. convert resets the recycled row and detaches the old count and
 * weight watchers first. It then chooses the editable fields from unpackFlag, and after that from
 * saleMode or unpackMode. bindInput loads each field from the model's "2" values and attaches an
 * InputWatcher, kept in the view's tag. Every edit recomputes saleMoney2 into the subtotal view
 * and posts EVENT_CHANGE_PRODUCT_COUNT on EventBus. Prices and subtotals are always shown
 * unmasked.
 */
package com.belmero.czb.hd.sale.adapter.ph;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SalePhReviseAdapter extends ByBaseQuickAdapter<SaleDetailInfo, BaseViewHolder> {

    public SalePhReviseAdapter(BaseActivity context, @Nullable List<SaleDetailInfo> data) {
        super(context, R.layout.item_sale_ph_revise, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleDetailInfo item) {
        // Layout position is zero-based, so the first row shows "1".
        holder.setText(R.id.index_tv, String.valueOf(holder.getLayoutPosition()+1));
        holder.setText(R.id.product_code_tv, item.getProductModel());
        holder.setText(R.id.product_name_tv, item.getProductName());

        // setGone with false hides both sections. Only the unpacked branches show one again, so a
        // recycled row never keeps a section from an earlier item.
        holder.setGone(R.id.spec_ll, false);
        holder.setGone(R.id.unpack_ll, false);

        CustomHintEditText countEt = holder.getView(R.id.product_count_et_et);
        CustomHintEditText weightEt = holder.getView(R.id.product_weight_et_et);
        CustomHintEditText priceEt = holder.getView(R.id.product_price_et_et);
        // Watchers left from a previous item are removed before any text is set on this row.
        detachWatcher(countEt);
        // The weight field has to be detached here and not only in its own bindInput. bindInput
        // for the count field runs first and may write the weight text, which would otherwise fire
        // the old watcher and write into an earlier item.
        detachWatcher(weightEt);

        // Both fields start disabled, without hints and dark. The branches below enable only the
        // fields this item needs.
        countEt.setCustomHint("");
        weightEt.setCustomHint("");
        countEt.setEnabled(false);
        weightEt.setEnabled(false);
        countEt.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        weightEt.setTextColor(mContext.getResources().getColor(R.color.text_dark));

        // A null unpackFlag counts as not unpacked. For PACKAGE kind the count is required, and
        // the "获取重量" hint appears only with a nonzero packageWeight, whose weight is derived from
        // the count. For other kinds the weight is required, and the count is required only when
        // supplyMode is PACKAGE.
        if (!NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
            if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                countEt.setEnabled(true);
                countEt.setCustomHint("填写件数");
                if (NullableValues.doubleValueOrZero(item.getPackageWeight()) != 0) {
                    weightEt.setCustomHint("获取重量");
                }

                countEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            } else {
                countEt.setEnabled(true);
                if (UnitType.of(item.getSupplyMode()) == UnitType.PACKAGE){
                    countEt.setCustomHint("填写件数");
                } else {
                    countEt.setCustomHint("选填件数");
                }
                weightEt.setEnabled(true);
                weightEt.setCustomHint("填写重量");
                weightEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            }

        } else {
            // When unpacked, unpackMode picks the single editable field, and any other mode leaves
            // both disabled. Watchers are already detached, so these setText calls do not touch
            // the model.
            ProductUnitType type = ProductUnitType.of(item.getUnpackMode());
            if (type == ProductUnitType.PACKAGE) {
                holder.setGone(R.id.spec_ll, true);

                countEt.setText("拆 " + NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount2()));
                weightEt.setText("");

                countEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                countEt.setEnabled(true);
                countEt.setCustomHint("填写件数");
                countEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            } else if(type == ProductUnitType.WEIGHT) {
                holder.setGone(R.id.unpack_ll, true);

                countEt.setText("");
                weightEt.setText("拆 " + NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount2()));

                weightEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                weightEt.setEnabled(true);
                weightEt.setCustomHint("填写重量");
                weightEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            }
        }

        TextView subtotalEtTv = holder.getView(R.id.subtotal_et_tv);
        // A null saleMoney2 leaves the subtotal empty.
        subtotalEtTv.setText(NullableValues.doubleToStringOrEmpty(item.getSaleMoney2()));

        /* 绑定事件监听 */
        bindInput(holder, item, countEt, 1, subtotalEtTv);
        bindInput(holder, item, weightEt, 2, subtotalEtTv);
        bindInput(holder, item, priceEt, 3, subtotalEtTv);
        // Taps on the delete icon are sent to the adapter's item child click listener.
        holder.addOnClickListener(R.id.delete_iv);
    }

    /**
     * Removing a watcher that is no longer attached does nothing, so bindInput can safely remove
     * the same tagged instance again.
     */
    private void detachWatcher(EditText editText) {
        if (editText.getTag() instanceof InputWatcher) {
            editText.removeTextChangedListener((InputWatcher) editText.getTag());
        }
    }


    /**
     * The watcher is detached before the text is loaded, so the model's values are not parsed back
     * and no bus event is posted. The new watcher is attached after the text is set and stored in
     * the tag. type 1 is count, 2 is weight and 3 is price. On unpacked rows, a field that does
     * not match unpackMode is cleared with null.
     */
    private void bindInput(BaseViewHolder holder, SaleDetailInfo product, EditText editText, int type, TextView subtotalEtTv) {
        if(editText.getTag() instanceof InputWatcher){
            editText.removeTextChangedListener((InputWatcher)editText.getTag());
        }

        switch (type) {
            case 1:
                if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                    editText.setText(NullableValues.doubleToPlainStringOrEmpty(product.getProductCount2()));
                    // For PACKAGE kind with a nonzero packageWeight, the weight field is filled
                    // from productCount2 × packageWeight via productText. The weight watcher was
                    // detached in convert, so this write changes neither the model nor the event
                    // stream.
                    if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                        if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                            EditText weightEt = holder.getView(R.id.product_weight_et_et);
                            weightEt.setText(DecimalUtils.productText(product.getProductCount2(), product.getPackageWeight()));
                        }
                    }
                } else {
                    ProductUnitType unpackType = ProductUnitType.of(product.getUnpackMode());
                    if (unpackType == ProductUnitType.PACKAGE) {
                        editText.setText(NullableValues.doubleToPlainStringOrEmpty(product.getUnpackCount2()));
                    } else {
                        editText.setText(null);
                    }
                }
                break;
            case 2:
                if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                    editText.setText(NullableValues.doubleToPlainStringOrEmpty(product.getProductWeight2()));
                } else {
                    ProductUnitType unpackType = ProductUnitType.of(product.getUnpackMode());
                    if (unpackType == ProductUnitType.WEIGHT) {
                        editText.setText(NullableValues.doubleToPlainStringOrEmpty(product.getUnpackCount2()));
                    } else {
                        editText.setText(null);
                    }
                }

                break;
            case 3:
                editText.setText(NullableValues.doubleToStringOrEmpty(product.getProductPrice2()));
                break;
            default:
        }

        InputWatcher inputWatcher = new InputWatcher(holder, editText, product, type, subtotalEtTv);
        editText.addTextChangedListener(inputWatcher);
        editText.setTag(inputWatcher);
    }


    /**
     * Each watcher is tied to one field and the item bound with it. Every rebind replaces it, so
     * edits reach only the item now on the row.
     */
    private class InputWatcher implements TextWatcher {

        private BaseViewHolder holder;
        private SaleDetailInfo product;
        private EditText editText;
        private int inputType;
        private TextView subtotalEtTv;

        public InputWatcher(BaseViewHolder holder, EditText editText, SaleDetailInfo product, int inputType, TextView subtotalEtTv) {
            this.holder = holder;
            this.inputType = inputType;
            this.editText = editText;
            this.subtotalEtTv = subtotalEtTv;
            this.product = product;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (inputType) {
                case 1:
                    handleCountChange(s);
                    break;
                case 2:
                    handleWeightChange(s);
                    break;
                case 3:
                    handlePriceChange(s);
                    break;
            }
            EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
        }

        /**
         * Text that is empty or will not parse gives the null fallback. The count goes into
         * unpackCount2 when unpacked, otherwise into productCount2.
         */
        private void handleCountChange(Editable s) {
            DecimalInputFilter.limitDecimals(s, 1);
            DecimalInputFilter.limitEditTextDecimals(editText, 5);
            String val = s.toString();
            Double count = StringUtils.parseDoubleObject(val, (Double) null);

            if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                product.setProductCount2(count);
            } else {
                product.setUnpackCount2(count);
            }

            // The count drives the subtotal only for PACKAGE kind or unpacked rows, with a null
            // price counting as 0. Example: count 4 at price 12.5 stores 50. When packageWeight is
            // nonzero, the weight field is then rewritten, which fires its watcher and stores
            // productWeight2 without changing the subtotal.
            if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE || NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                double tmpPrice = NullableValues.getDoubleOrDefault(product.getProductPrice2(), 0D);
                product.setSaleMoney2(count == null ? null : DecimalUtils.multiplyRounded2(count, tmpPrice));

                subtotalEtTv.setText(NullableValues.doubleToStringOrNull(product.getSaleMoney2()));

                if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false) && NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                    EditText weightEt = holder.getView(R.id.product_weight_et_et);
                    weightEt.setText(DecimalUtils.productText(count, product.getPackageWeight()));
                }
            }
        }

        /**
         * The multiplier is unpackCount2 when unpacked, productWeight2 for WEIGHT kind, and
         * productCount2 for other kinds, with a missing value counting as 0. An empty price stores
         * null for both price and subtotal.
         */
        private void handlePriceChange(Editable s) {
            DecimalInputFilter.limitDecimals(s, 2);
            DecimalInputFilter.limitEditTextDecimals(editText, 4);
            String val = s.toString();
            Double price = StringUtils.parseDoubleObject(val, (Double) null);
            product.setProductPrice2(price);

            if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                //未拆零时，按重量或件数计算小计
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    double w2 = NullableValues.getDoubleOrDefault(product.getProductWeight2(), 0D);
                    product.setSaleMoney2(price == null ? null : DecimalUtils.multiplyRounded2(w2, price));
                } else {
                    double c2 = NullableValues.getDoubleOrDefault(product.getProductCount2(), 0D);
                    product.setSaleMoney2(price == null ? null : DecimalUtils.multiplyRounded2(c2, price));
                }

            } else {
                //拆零时，根据拆零数量计算小计
                double c2 = NullableValues.getDoubleOrDefault(product.getUnpackCount2(), 0D);
                product.setSaleMoney2(price == null ? null : DecimalUtils.multiplyRounded2(c2, price));
            }

            subtotalEtTv.setText(NullableValues.doubleToStringOrEmpty(product.getSaleMoney2()));
        }

        /**
         * Decimal limits apply to every row here. An unpacked row stores the weight as
         * unpackCount2.
         */
        private void handleWeightChange(Editable s) {
            DecimalInputFilter.limitDecimals(s, 1);
            DecimalInputFilter.limitEditTextDecimals(editText, 5);
            String val = s.toString();
            Double weight = StringUtils.parseDoubleObject(val, (Double) null);

            if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                product.setProductWeight2(weight);
            } else {
                product.setUnpackCount2(weight);
            }

            // Only WEIGHT kind or unpacked rows recompute the subtotal. Example: weight 2.5 at
            // price 8 stores 20. A null weight clears it.
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT || NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                double tmpPrice = NullableValues.getDoubleOrDefault(product.getProductPrice2(), 0D);
                product.setSaleMoney2(weight == null ? null : DecimalUtils.multiplyRounded2(weight, tmpPrice));

                subtotalEtTv.setText(NullableValues.doubleToStringOrNull(product.getSaleMoney2()));
            }
        }
    }
}
