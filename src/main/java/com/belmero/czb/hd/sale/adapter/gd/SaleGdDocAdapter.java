/*
 * Renders a flat list of sale documents in which group-title rows (view type 2) and detail rows
 * (view type 3) are interleaved. Each row wraps a DocumentRecord that is returned by
 * MultiTypeItem.getData. The constructor maps each type number to a layout, and the switch in
 * convert picks the binding, so the two sets of numbers must stay in step. Title rows register
 * ll_group_title for the host's child-click listener. Detail rows begin with the record's
 * preformatted strings. When a product is attached and the line is not split, the count cell is
 * replaced with built quantity and weight text.
 */
package com.belmero.czb.hd.sale.adapter.gd;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

/**
 * 销售单据
 */
public class SaleGdDocAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * Each item's view type must be 2 or 3 to match a registered layout and a case in convert.
     */
    public SaleGdDocAdapter(BaseActivity context, List<MultiTypeItem> data) {
        super(context, data);
        addItemType(2, R.layout.item_gd_doc_sale_group_title);
        addItemType(3, R.layout.item_gd_doc_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        switch (helper.getItemViewType()) {
            // 分组标题
            case 2: {
                // The cast requires type-2 items to carry a DocumentRecord.
                final DocumentRecord group = (DocumentRecord) item.getData();
                helper.setText(R.id.tv_day, String.valueOf(group.getPosition()));
                // The date and time go on the first line of the cell and the document code on a
                // second line.
                helper.setText(R.id.tv_date, DateUtils.format(group.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC)
                        + "\n" + group.getDocCode());
                helper.setText(R.id.tv_doc_count, group.getDzCount());
                helper.setText(R.id.tv_doc_money, group.getDzMoney());
                helper.setText(R.id.tv_customer, group.getDzName());
                helper.setText(R.id.tv_sale_people, group.getEmployeeName());
                // Taps on the title area reach the listener the host sets for item-child clicks.
                helper.addOnClickListener(R.id.ll_group_title);
                break;
            }

            // 单据明细
            case 3: {
                final DocumentRecord doc = (DocumentRecord) item.getData();
                helper.setText(R.id.tv_doc_name, doc.getDzName());
                helper.setText(R.id.tv_doc_count, doc.getDzCount());
                helper.setText(R.id.tv_doc_price, doc.getDzPrice());
                helper.setText(R.id.tv_doc_money, doc.getDzMoney());
                helper.setText(R.id.tv_desc, doc.getDesc());
                // The drawable and gravity are set in both branches, so a recycled view never
                // keeps the split tag from an earlier row.
                TextView tvCount = helper.getView(R.id.tv_doc_count);
                if (!NullableValues.getBooleanOrDefault(doc.getUnpackFlag(), false)) {
                    tvCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvCount.setGravity(Gravity.CENTER);
                } else {
                    // A split line gets the split tag at the left, and its text is centred
                    // vertically beside the tag.
                    tvCount.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                    tvCount.setGravity(Gravity.CENTER_VERTICAL);
                }
                // Without a sale product, the count cell keeps the getDzCount text set above.
                if (doc.getSaleProduct() != null) {
                    if (!NullableValues.getBooleanOrDefault(doc.getUnpackFlag(), false)) {
                        SaleDetailInfo info = doc.getSaleProduct();
                        ProductKind saleMode = ProductKind.of(info.getSaleMode());
                        SpanUtils.Builder builder = SpanUtils.empty();
                        // In package mode the count comes before the weight; in other modes the
                        // weight comes first. Zero or null parts are skipped, so count 5 with
                        // weight 0 gives only "5件", and the text is empty when both are zero.
                        if (saleMode == ProductKind.PACKAGE) {
                            if (NullableValues.doubleValueOrZero(info.getProductCount()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(info.getProductCount()) + "件");
                            }
                            if (NullableValues.doubleValueOrZero(info.getProductWeight()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(info.getProductWeight()) + AppHelper.getWeightUnit());
                            }
                        } else {
                            if (NullableValues.doubleValueOrZero(info.getProductWeight()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(info.getProductWeight()) + AppHelper.getWeightUnit());
                            }
                            if (NullableValues.doubleValueOrZero(info.getProductCount()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(info.getProductCount()) + "件");
                            }
                        }
                        helper.setText(R.id.tv_doc_count, builder.build());
                    } else {
                        // A split line shows the record's own count string, which is the same
                        // value set at the start of this case.
                        helper.setText(R.id.tv_doc_count, doc.getDzCount());
                    }
                }
                break;
            }
        }
    }
}
