/*
 * Renders the reconciliation list of MultiTypeItem rows backed by DocumentRecord data. Type 2 is a
 * document header with totals, settled money and paid amount; type 3 is a line item; type 6 is a
 * row with totals and settled money. For line items, the count column shows either the record's
 * own count text or, when a SaleDetailInfo is attached and the product is not unpacked, text
 * rebuilt from the sale's count and weight in an order set by ProductKind. The same unpack flag
 * also decides whether a split tag sits beside the count.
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
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;

import java.util.List;

/**
 * 会员-会员对账-对账页 单据列表适配器
 */
public class VipDzAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public VipDzAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> list) {
        super(activity, list);
        addItemType(2, R.layout.layout_vip_dz_doc_header_item);
        addItemType(3, R.layout.layout_vip_dz_doc_item);
        // Type 6 has its own layout; an item of any type not added here has no layout in this
        // adapter.
        addItemType(6, R.layout.layout_vip_dz_yjzw_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiTypeItem item) {
        switch (holder.getItemViewType()) {
            case 2: {
                // Every handled type casts its data to DocumentRecord, so items of these types
                // must carry one or a ClassCastException follows.
                DocumentRecord dr = (DocumentRecord) item.getData();
                holder.setText(R.id.tv_index, String.valueOf(dr.getPosition()));
                holder.setText(R.id.tv_doc_title, dr.getDocType().getShoreDesc());
                // The date text joins the created and recorded times with the document code as
                // coloured text built by AppHelper.
                CharSequence dateDesc = AppHelper.buildColoredDateRange(mContext, dr.getCreatedTime(), dr.getRecordedTime(), dr.getDocCode());
                holder.setText(R.id.tv_time, dateDesc);
                holder.setText(R.id.tv_count, dr.getDzCount());
                holder.setText(R.id.tv_price, dr.getDzPrice());
                holder.setText(R.id.tv_money, dr.getDzMoney());
                holder.setText(R.id.tv_js_money, dr.getJsMoney());
                holder.setText(R.id.tv_paid, dr.getLj());
                break;
            }

            case 3: {
                DocumentRecord dr = (DocumentRecord) item.getData();
                holder.setText(R.id.tv_index, String.valueOf(dr.getPosition()));
                holder.setText(R.id.tv_name, dr.getDzName());
                holder.setText(R.id.tv_price, dr.getDzPrice());
                holder.setText(R.id.tv_money, dr.getDzMoney());
                holder.setText(R.id.tv_desc, dr.getDesc());

                // The drawable and gravity are set in both branches, because recycled rows keep
                // the previous row's settings.
                TextView tv = holder.getView(R.id.tv_count);
                // A null unpack flag is treated as false.
                boolean productUnpackFlag = NullableValues.getBooleanOrDefault(dr.getUnpackFlag(), false);
                if (!productUnpackFlag) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv.setGravity(Gravity.CENTER);
                } else {
                    Drawable drawable = AppHelper.getSplitTag(mContext);
                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                }

                SaleDetailInfo saleProduct = dr.getSaleProduct();
                // Without a SaleDetailInfo, the record's own count text is used whatever the
                // unpack flag is.
                if (saleProduct == null) {
                    holder.setText(R.id.tv_count, dr.getDzCount());
                } else {
                    // This is the same test as productUnpackFlag above, so unpacked products keep
                    // the record's own count text.
                    if (!NullableValues.getBooleanOrDefault(dr.getUnpackFlag(), false)) {
                        ProductKind productKind = ProductKind.of(saleProduct.getSaleMode());
                        SpanUtils.Builder builder = SpanUtils.empty();
                        // Package products list count before weight, and all other kinds list
                        // weight first. For example, count 2 and weight 1.5 give the 件 part and
                        // then the weight-unit part for a package, and the reverse otherwise.
                        if (productKind == ProductKind.PACKAGE) {
                            // Null or zero parts are skipped, so when both are zero nothing is
                            // appended to the builder before build.
                            if (NullableValues.doubleValueOrZero(saleProduct.getProductCount()) != 0) {
                                builder.append2("" + ((DecimalUtils.formatPlain(saleProduct.getProductCount())) + "件"));
                            }
                            if (NullableValues.doubleValueOrZero(saleProduct.getProductWeight()) != 0) {
                                // The weight unit comes from AppHelper.getWeightUnit, not from the
                                // record or the sale line.
                                builder.append2("" + (DecimalUtils.formatPlain(saleProduct.getProductWeight()) + AppHelper.getWeightUnit()));
                            }
                        } else {
                            if (NullableValues.doubleValueOrZero(saleProduct.getProductWeight()) != 0) {
                                builder.append2("" + (DecimalUtils.formatPlain(saleProduct.getProductWeight()) + AppHelper.getWeightUnit()));
                            }
                            if (NullableValues.doubleValueOrZero(saleProduct.getProductCount()) != 0) {
                                builder.append2("" + (DecimalUtils.formatPlain(saleProduct.getProductCount()) + "件"));
                            }
                        }
                        // The built text replaces the count column only on this path; the other
                        // two paths use getDzCount.
                        holder.setText(R.id.tv_count, builder.build());
                    } else {
                        holder.setText(R.id.tv_count, dr.getDzCount());
                    }
                }
                break;
            }

            case 6: {
                // This row reuses the header's money fields but has no time or paid column.
                DocumentRecord dr = (DocumentRecord) item.getData();
                holder.setText(R.id.tv_index, String.valueOf(dr.getPosition()));
                holder.setText(R.id.tv_name, dr.getDzName());
                holder.setText(R.id.tv_count, dr.getDzCount());
                holder.setText(R.id.tv_price, dr.getDzPrice());
                holder.setText(R.id.tv_money, dr.getDzMoney());
                holder.setText(R.id.tv_js_money, dr.getJsMoney());
                break;
            }
        }
    }
}
