/*
 * Binds each sale detail row to three editable fields for count, weight and price, and keeps the
 * row's SaleDetailInfo and subtotal in step with what the user types. Rows are recycled, so every
 * convert call first resets visibility, hints, enabled state and colours. It then picks the
 * editable fields from unpackFlag, and after that from saleMode or unpackMode. bindInput fills
 * each field from the model's "2" values and attaches one InputWatcher per field, kept in the
 * view's tag. Each edit writes into the same SaleDetailInfo, recomputes saleMoney2 into the
 * subtotal view and posts EVENT_CHANGE_PRODUCT_COUNT on EventBus. Price and subtotal are masked as
 * "***" unless showPhPrice is set.
 */
package com.belmero.czb.hd.sale.adapter.ph;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.PermissionKey;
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

public class SalePhOprAdapter extends ByBaseQuickAdapter<SaleDetailInfo, BaseViewHolder> {

    /**
     * Read once when the adapter is built: only a tenant value of exactly "1" turns prices on, and
     * a missing key falls back to "0". A later config change does not reach an adapter that
     * already exists.
     */
    private boolean showPhPrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1");

    public SalePhOprAdapter(BaseActivity context, @Nullable List<SaleDetailInfo> data) {
        super(context, R.layout.item_sale_ph_opr, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleDetailInfo item) {
        // Layout position is zero-based, so the first row shows "1".
        holder.setText(R.id.index_tv, String.valueOf(holder.getLayoutPosition()+1));
        holder.setText(R.id.product_code_tv, item.getProductModel());
        holder.setText(R.id.product_name_tv, item.getProductName());

        TextView countTv = holder.getView(R.id.product_count_et_tv);
        TextView weightTv = holder.getView(R.id.product_weight_et_tv);
        // Recycled holders keep the previous item's colours, so both labels are reset to dark on
        // every bind.
        countTv.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        weightTv.setTextColor(mContext.getResources().getColor(R.color.text_dark));

        TextView priceTv = holder.getView(R.id.product_price_et_tv);
        // A null tempSaleMoney2 counts as 0; any nonzero value paints the price label in the theme
        // colour.
        if (NullableValues.doubleValueOrZero(item.getTempSaleMoney2()) == 0) {
            priceTv.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        } else {
            priceTv.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        }

        // setGone with false hides both sections. Only the unpacked branches below show one of
        // them again, so a recycled row never keeps a section from an earlier item.
        holder.setGone(R.id.spec_ll, false);
        holder.setGone(R.id.unpack_ll, false);

        CustomHintEditText countEt = holder.getView(R.id.product_count_et_et);
        CustomHintEditText weightEt = holder.getView(R.id.product_weight_et_et);
        CustomHintEditText priceEt = holder.getView(R.id.product_price_et_et);
        // The price field is editable only when prices are visible; otherwise it holds the masked
        // text set in bindInput.
        priceEt.setEnabled(showPhPrice);

        // Both fields start disabled, without hints and dark. Each branch below enables and
        // highlights only the fields this item needs.
        countEt.setCustomHint("");
        weightEt.setCustomHint("");
        countEt.setEnabled(false);
        weightEt.setEnabled(false);
        countEt.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        weightEt.setTextColor(mContext.getResources().getColor(R.color.text_dark));

        // A null unpackFlag counts as not unpacked. For PACKAGE kind the count is required
        // ("填写件数"), and the weight gets the "获取重量" hint only when packageWeight is nonzero,
        // because handleCountChange then derives the weight. For other kinds the weight is
        // required, and the count is required only when supplyMode is PACKAGE; otherwise it is
        // optional ("选填件数").
        if (!NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
            if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                countTv.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                countEt.setEnabled(true);
                countEt.setCustomHint("填写件数");
                if (NullableValues.doubleValueOrZero(item.getPackageWeight()) != 0) {
                    weightEt.setCustomHint("获取重量");
                }

                countEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            } else {
                countTv.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                countEt.setEnabled(true);
                if (UnitType.of(item.getSupplyMode()) == UnitType.PACKAGE){
                    countEt.setCustomHint("填写件数");
                } else {
                    countEt.setCustomHint("选填件数");
                }
                weightTv.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                weightEt.setEnabled(true);
                weightEt.setCustomHint("填写重量");
                weightEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            }

            // The labels show the original productCount and productWeight. The edit fields hold
            // the "2" values written in bindInput.
            countTv.setText(NullableValues.doubleToPlainStringOrEmpty(item.getProductCount()));
            weightTv.setText(NullableValues.doubleToPlainStringOrEmpty(item.getProductWeight()));

        } else {
            // When unpacked, unpackMode picks the single editable field, and its label reads "拆 "
            // plus unpackCount; for example, 3 shows "拆 3". Any other mode leaves both fields
            // disabled.
            ProductUnitType type = ProductUnitType.of(item.getUnpackMode());
            if (type == ProductUnitType.PACKAGE) {
                holder.setGone(R.id.spec_ll, true);

                countTv.setText("拆 " + NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount()));
                weightTv.setText("");

                countTv.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                countEt.setEnabled(true);
                countEt.setCustomHint("填写件数");
                countEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            } else if(type == ProductUnitType.WEIGHT) {
                holder.setGone(R.id.unpack_ll, true);

                countTv.setText("");
                weightTv.setText("拆 " + NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount()));

                weightTv.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                weightEt.setEnabled(true);
                weightEt.setCustomHint("填写重量");
                weightEt.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            }
        }

        // When prices are hidden, both the price and the original subtotal show "***".
        holder.setText(R.id.product_price_tv, showPhPrice ? DecimalUtils.formatNumber(item.getProductPrice()) : "***");

        holder.setText(R.id.subtotal_tv, showPhPrice ? DecimalUtils.formatNumber(item.getSaleMoney()) : "***");
        TextView subtotalEtTv = holder.getView(R.id.subtotal_et_tv);
        subtotalEtTv.setText(showPhPrice ? NullableValues.doubleToStringOrEmpty(item.getSaleMoney2()) : "***");

        /* 绑定事件监听 */
        bindInput(holder, item, countEt, 1, subtotalEtTv);
        bindInput(holder, item, weightEt, 2, subtotalEtTv);
        bindInput(holder, item, priceEt, 3, subtotalEtTv);
        // Taps on the delete icon and on the price label are sent to the adapter's item child
        // click listener.
        holder.addOnClickListener(R.id.product_delete_iv, R.id.product_price_et_tv);
    }


    /**
     * The watcher stored in the tag is removed before setText, so loading the model's values does
     * not run the handle methods, rewrite the model or post a bus event. The new watcher is added
     * after the text is set and stored in the tag for the next rebind. type 1 is count, 2 is
     * weight and 3 is price. On unpacked rows, a field that does not match unpackMode is cleared
     * with null.
     */
    private void bindInput(BaseViewHolder holder, SaleDetailInfo product, EditText editText, int type, TextView subtotalEtTv) {
        if(editText.getTag() instanceof InputWatcher){
            editText.removeTextChangedListener((InputWatcher)editText.getTag());
        }

        switch (type) {
            case 1:
                if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                    editText.setText(NullableValues.doubleToPlainStringOrEmpty(product.getProductCount2()));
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
                // When prices are hidden, "***" is set while no watcher is attached, so it is
                // never parsed into productPrice2.
                editText.setText(showPhPrice ? NullableValues.doubleToStringOrEmpty(product.getProductPrice2()) : "***");
                break;
            default:
        }

        InputWatcher inputWatcher = new InputWatcher(holder, editText, product, type, subtotalEtTv);
        editText.addTextChangedListener(inputWatcher);
        editText.setTag(inputWatcher);
    }


    /**
     * Each watcher is tied to one field and to the item bound with it. Every rebind replaces it,
     * so edits always reach the item currently on the row.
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
         * Text that is empty or will not parse gives the null fallback, which clears the stored
         * count. The count goes into unpackCount2 when the row is unpacked, otherwise into
         * productCount2.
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

            // The count drives the subtotal only for PACKAGE kind or unpacked rows; weight-sold
            // rows get theirs from handleWeightChange. A null productPrice2 counts as 0. Example:
            // count 4 with price 12.5 stores multiplyRounded2(4, 12.5), that is 50. An empty count
            // stores null and clears the subtotal.
            if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE || NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                double tmpPrice = NullableValues.getDoubleOrDefault(product.getProductPrice2(), 0D);
                product.setSaleMoney2(count == null ? null : DecimalUtils.multiplyRounded2(count, tmpPrice));

                subtotalEtTv.setText(showPhPrice ? NullableValues.doubleToStringOrNull(product.getSaleMoney2()) : "***");

                // When packageWeight is nonzero, the weight field is filled from count ×
                // packageWeight via productText. That setText fires the weight watcher, which
                // stores productWeight2 but leaves the subtotal alone, because this row is PACKAGE
                // kind and not unpacked.
                if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false) && NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                    EditText weightEt = holder.getView(R.id.product_weight_et_et);
                    weightEt.setText((count == null ? null : DecimalUtils.productText(count, product.getPackageWeight())));
                }
            }
        }

        /**
         * The price is stored even when it is null. The multiplier depends on the row:
         * unpackCount2 when unpacked, productWeight2 for WEIGHT kind, and productCount2 for any
         * other kind. A missing multiplier counts as 0, so price 8 with no weight gives 0, while
         * an empty price gives null.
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

            subtotalEtTv.setText(showPhPrice ? NullableValues.doubleToStringOrNull(product.getSaleMoney2()) : "***");
        }

        /**
         * Decimal limits apply only to WEIGHT kind rows. For other kinds the text, such as the
         * weight written by handleCountChange, is parsed as it stands.
         */
        private void handleWeightChange(Editable s) {
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                DecimalInputFilter.limitDecimals(s, 1);
                DecimalInputFilter.limitEditTextDecimals(editText, 5);
            }

            String val = s.toString();
            Double weight = StringUtils.parseDoubleObject(val, (Double) null);

            if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                product.setProductWeight2(weight);
            } else {
                product.setUnpackCount2(weight);
            }

            // The weight drives the subtotal only for WEIGHT kind or unpacked rows. Example:
            // weight 2.5 at price 8 stores 20. A null weight stores null and clears the subtotal
            // text.
            if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT || NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                double tmpPrice = NullableValues.getDoubleOrDefault(product.getProductPrice2(), 0D);
                product.setSaleMoney2(weight == null ? null : DecimalUtils.multiplyRounded2(weight, tmpPrice));

                subtotalEtTv.setText(showPhPrice ? NullableValues.doubleToStringOrNull(product.getSaleMoney2()) : "***");
            }
        }
    }
}
