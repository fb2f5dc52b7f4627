/*
 * Binds a mixed list in which view type 2 is a document row and view type 3 is a detail line. Both
 * types read item.getData() as a DocumentRecord, so any item of either type must carry one.
 * Document rows show a state-dependent action label whose clicks go to the adapter's child-click
 * listener. Detail rows build their quantity cell from the linked sale's weight and count.
 */
package com.belmero.czb.hd.dg.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

public class DgDocAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public DgDocAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> datas) {
        super(activity, datas);
        // The numbers 2 and 3 must match the cases in convert; a type registered here without a
        // matching case would be inflated and then left unbound.
        addItemType(2, R.layout.item_dg_sale_doc);
        addItemType(3, R.layout.item_dg_sale_detail);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        Drawable drawable;
        switch (helper.getItemViewType()) {
            case 2:
                DocumentRecord documentRecord = (DocumentRecord) item.getData();
                helper.setText(R.id.tvIndex, String.valueOf(documentRecord.getPosition()));
                helper.setText(R.id.tvDgName, documentRecord.getDzName());
                // Code and creation time share one cell and are separated by a line break.
                helper.setText(R.id.tvProductName, documentRecord.getDocCode() + "\n" + DateUtils.format(documentRecord.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
                helper.setText(R.id.tvProductCount, documentRecord.getDzCount());
                helper.setText(R.id.tvProductPrice, documentRecord.getDzPrice());
                helper.setText(R.id.tvMoneySum, documentRecord.getDzMoney());

                helper.setText(R.id.tvVipName, documentRecord.getVipName());

                // The arrow icon is loaded again on each bind and tinted to match the label color
                // of the current state.
                Drawable drawableRight = mContext.getResources().getDrawable(R.drawable.svg_right_arrow);
                // NORMAL shows the green checkout label and a green arrow, and CASHIER shows the
                // dark already-checked-out label and a dark arrow. Any other state only removes
                // the icon and leaves the label text and color untouched.
                OrderState orderState = OrderState.fromCode(documentRecord.getState());
                switch (orderState) {
                    case NORMAL:
                        helper.setText(R.id.tvSaleOut, "收银");
                        helper.setTextColor(R.id.tvSaleOut, mContext.getResources().getColor(R.color.c_00B851));
                        drawable = DrawableTinter.tintDrawable(drawableRight, mContext.getResources().getColor(R.color.c_00B851));
                        break;
                    case CASHIER:
                        helper.setText(R.id.tvSaleOut, "已收银");
                        helper.setTextColor(R.id.tvSaleOut, mContext.getResources().getColor(R.color.c_383C3B));
                        drawable = DrawableTinter.tintDrawable(drawableRight, mContext.getResources().getColor(R.color.c_383C3B));
                        break;
                    default:
                        drawable = null;
                        break;
                }

                TextView tvSaleOut = helper.getView(R.id.tvSaleOut);
                // Sets only the right-hand drawable; a null value removes the arrow.
                tvSaleOut.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                // The label is registered as clickable in every state, including the
                // already-checked-out one.
                helper.addOnClickListener(R.id.tvSaleOut);
                break;

            case 3:
                DocumentRecord saleDetail = (DocumentRecord) item.getData();
                helper.setText(R.id.tvIndex, String.valueOf(saleDetail.getPosition()));
                helper.setText(R.id.tvProductName, saleDetail.getDzName());
                helper.setText(R.id.tvProductPrice, saleDetail.getDzPrice());
                helper.setText(R.id.tvMoneySum, saleDetail.getDzMoney());

                TextView tvProductCount = helper.getView(R.id.tvProductCount);
                // When unpacked, the split tag goes on the left and the text is centered
                // vertically only. Otherwise both are reset, because recycled views may still hold
                // the previous row's tag and gravity.
                if (NullableValues.getBooleanOrDefault(saleDetail.getUnpackFlag(), false)) {
                    tvProductCount.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                    tvProductCount.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    tvProductCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvProductCount.setGravity(Gravity.CENTER);
                }

                // Without a sale product, this bind does not set the count text.
                if (saleDetail.getSaleProduct() != null) {
                    // An unpacked line shows the raw dzCount, and break leaves the switch before
                    // the composed quantity is built.
                    if (NullableValues.getBooleanOrDefault(saleDetail.getUnpackFlag(), false)) {
                        helper.setText(R.id.tvProductCount, saleDetail.getDzCount());
                        break;
                    }

                    SaleDetailInfo sale = saleDetail.getSaleProduct();

                    // PACKAGE puts the count before the weight; every other kind puts the weight
                    // first. Parts that are null or zero are skipped, so an item with both at zero
                    // gets an empty cell. For example, with count 2 and weight 1.5 a package shows
                    // the 件 piece then the weight-unit piece, and a non-package shows the reverse.
                    ProductKind kind = ProductKind.of(sale.getSaleMode());
                    SpanUtils.Builder builder = SpanUtils.empty();
                    if (kind == ProductKind.PACKAGE) {
                        if (NullableValues.doubleValueOrZero(sale.getProductCount()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(sale.getProductCount()) + "件");
                        }

                        if (NullableValues.doubleValueOrZero(sale.getProductWeight()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(sale.getProductWeight()) + AppHelper.getWeightUnit());
                        }
                    } else {
                        if (NullableValues.doubleValueOrZero(sale.getProductWeight()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(sale.getProductWeight()) + AppHelper.getWeightUnit());
                        }

                        if (NullableValues.doubleValueOrZero(sale.getProductCount()) != 0) {
                            builder.append2(DecimalUtils.formatPlain(sale.getProductCount()) + "件");
                        }
                    }

                    helper.setText(R.id.tvProductCount, builder.build());
                }

                break;
        }
    }
}
