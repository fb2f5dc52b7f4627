/*
 * Renders a mixed list of MultiTypeItem rows from a member's document history. View type 2 is a
 * document header and view type 3 is a line inside it, and both carry a DocumentRecord as data.
 * convert reads the holder's view type and casts the payload without a check, so items of either
 * type must hold a DocumentRecord. Most record fields go to the views unformatted. A line's
 * quantity may be rebuilt from the attached SaleDetailInfo.
 */
package com.belmero.czb.hd.vip.adapter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class VipHistoryDocAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public VipHistoryDocAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data) {
        super(activity, data);
        // Maps each view type to its layout. The type of a row comes from its MultiTypeItem, and
        // convert switches on the same two values.
        addItemType(2, R.layout.item_vip_history_doc_layout);
        addItemType(3, R.layout.item_vip_general_sale_doc_info_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // The holder's view type tells which layout was inflated, and so which view ids exist in
        // this row.
        int type = helper.getItemViewType();
        switch (type) {
            case 2: {
                DocumentRecord docRecord = (DocumentRecord)item.getData();
                helper.setText(R.id.tv_position, String.valueOf(docRecord.getPosition()));
                helper.setText(R.id.tv_vip_name, docRecord.getDzName());
                helper.setText(R.id.tv_doc_type, docRecord.getDocType().getShoreDesc());
                // Created time, recorded time and document code are merged into one styled text
                // for the info cell.
                CharSequence docTime = AppHelper.buildColoredDateRange(mContext, docRecord.getCreatedTime(), docRecord.getRecordedTime(), docRecord.getDocCode());
                helper.setText(R.id.tv_info, docTime);

                helper.setText(R.id.tv_weight, docRecord.getDzCount());
                helper.setText(R.id.tv_price, docRecord.getDzPrice());
                helper.setText(R.id.tv_total_price, docRecord.getRealMoney());
                helper.setText(R.id.tv_gross_profit, docRecord.getMlMoney());

                CharSequence payMode = AppHelper.formatPayModesSkipZero(docRecord.getPayMode());
                helper.setText(R.id.tv_pay_mode, payMode);
            }
            break;
            case 3:
                DocumentRecord docRecord = (DocumentRecord)item.getData();
                // In the line layout the position goes to tv_doc_type and the record's name to
                // tv_info. These ids belong to item_vip_general_sale_doc_info_layout, not to the
                // header layout.
                helper.setText(R.id.tv_doc_type, String.valueOf(docRecord.getPosition()));
                helper.setText(R.id.tv_info, docRecord.getDzName());
                TextView tvQuantity = helper.getView(R.id.tv_weight);
                // A null unpack flag counts as false. Both branches set the drawable and gravity
                // explicitly because holders are recycled. Without this, a holder that once showed
                // the split tag would keep it when reused for an ordinary line.
                if (!NullableValues.getBooleanOrDefault(docRecord.getUnpackFlag(), false)) {
                    tvQuantity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvQuantity.setGravity(Gravity.CENTER);
                    helper.setText(R.id.tv_weight, docRecord.getDzCount());
                } else {
                    Drawable drawable = AppHelper.getSplitTag(mContext);
                    tvQuantity.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvQuantity.setGravity(Gravity.CENTER_VERTICAL);
                    helper.setText(R.id.tv_weight, docRecord.getDzCount());
                }
                helper.setText(R.id.tv_price, docRecord.getDzPrice());
                helper.setText(R.id.tv_total_price, docRecord.getDzMoney());
                helper.setText(R.id.tv_remark, docRecord.getDesc());

                // When a SaleDetailInfo is attached, the quantity cell may be overwritten.
                // Unpacked lines keep the record's count, and other lines get a text rebuilt from
                // the product's weight and count.
                if (docRecord.getSaleProduct() != null) {
                    if (NullableValues.getBooleanOrDefault(docRecord.getUnpackFlag(), false)) {
                        helper.setText(R.id.tv_weight, docRecord.getDzCount());
                    } else {
                        SaleDetailInfo saleDetailInfo = docRecord.getSaleProduct();
                        ProductKind kind = ProductKind.of(saleDetailInfo.getSaleMode());
                        SpanUtils.Builder builder = SpanUtils.empty();
                        // Package products list the piece count first and other kinds list the
                        // weight first. A value that reads as zero through doubleValueOrZero is
                        // skipped. A product with count 4 and weight 0 shows only the count
                        // followed by 件, and one with both zero shows an empty cell.
                        if (kind == ProductKind.PACKAGE) {
                            if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductCount()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductCount()) + "件");
                            }
                            if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductWeight()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductWeight()) + AppHelper.getWeightUnit());
                            }
                        } else {
                            if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductWeight()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductWeight()) + AppHelper.getWeightUnit());
                            }
                            if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductCount()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductCount()) + "件");
                            }
                        }

                        // The built span replaces the count written to tv_weight earlier in this
                        // bind.
                        helper.setText(R.id.tv_weight, builder.build());
                    }
                }
                break;
        }
    }
}
