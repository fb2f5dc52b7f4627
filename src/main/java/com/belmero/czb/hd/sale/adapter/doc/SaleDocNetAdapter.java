/*
 * Binds a mixed list of document header rows and product rows, both carrying a DocumentRecord.
 * Header rows show the document's type, dates, totals and pay modes, while product rows show line
 * figures and mark unpacked items with a split icon. For a product that has sale details and is
 * not unpacked, the count cell is rebuilt from the sale's piece count and weight, ordered by
 * product kind.
 */
package com.belmero.czb.hd.sale.adapter.doc;

import com.belmero.czb.hd.R;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;

import java.util.List;

/**
 * 销售单据网络适配器
 */
public class SaleDocNetAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public SaleDocNetAdapter(BaseActivity context, @Nullable List<MultiTypeItem> data) {
        super(context, data);
        // View types 2 and 3 select the header and product layouts; no layout is registered here
        // for any other type.
        addItemType(2, R.layout.item_sale_doc_net_doc);
        addItemType(3, R.layout.item_sale_doc_net_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // Both cases cast getData to DocumentRecord, so an item's type must match the data it
        // carries.
        switch (helper.getItemViewType()){
            case 2:
                DocumentRecord doc = (DocumentRecord) item.getData();
                helper.setText(R.id.remark_label, doc.getDzName());
                helper.setText(R.id.tv_no, String.valueOf(doc.getPosition()));
                helper.setText(R.id.mode_toggle_text, doc.getDocType().getShoreDesc());
                helper.setText(R.id.tv_name, AppHelper.buildColoredDateRange(mContext, doc.getCreatedTime(), doc.getRecordedTime(), doc.getDocCode()));
                helper.setText(R.id.tv_dz_count, doc.getDzCount());
                helper.setText(R.id.tv_dz_price, doc.getDzPrice());
                helper.setText(R.id.tv_dz_money, doc.getRealMoney());
                helper.setText(R.id.tv_ml_money, doc.getMlMoney());
                helper.setText(R.id.tv_doc_pay_mode, AppHelper.formatPayModesSkipZero(doc.getPayMode()));
                break;

            case 3:
                DocumentRecord product = (DocumentRecord) item.getData();
                helper.setText(R.id.mode_toggle_text, String.valueOf(product.getPosition()));
                helper.setText(R.id.tv_name, product.getDzName());
                helper.setText(R.id.tv_dz_count, product.getDzCount());
                helper.setText(R.id.tv_dz_price, product.getDzPrice());
                helper.setText(R.id.tv_dz_money, product.getRealMoney());
                helper.setText(R.id.tv_desc, product.getDesc());

                // Rows are recycled, so both branches set the icon and gravity, rather than only
                // setting them for unpacked products.
                TextView countView = helper.getView(R.id.tv_dz_count);
                if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)){
                    countView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    countView.setGravity(Gravity.CENTER);
                }else {
                    countView.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                    countView.setGravity(Gravity.CENTER_VERTICAL);
                }

                // Records without sale details keep the count text set above, and unpacked records
                // get it again explicitly.
                if (product.getSaleProduct() != null){
                    if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)){
                        SaleDetailInfo sdi = product.getSaleProduct();
                        // Package products list pieces before weight, and all other kinds list
                        // weight before pieces; amounts that doubleValueOrZero reports as zero are
                        // left out. For example, a package of 3 pieces and 0 weight shows "3件",
                        // while a weighed item of 12.5 with 2 pieces shows the weight first, then
                        // "2件".
                        ProductKind kind = ProductKind.of(sdi.getSaleMode());
                        SpanUtils.Builder builder = SpanUtils.empty();

                        if (kind == ProductKind.PACKAGE){
                            if (NullableValues.doubleValueOrZero(sdi.getProductCount()) != 0){
                                builder.append2(DecimalUtils.formatPlain(sdi.getProductCount()) + "件");
                            }

                            if (NullableValues.doubleValueOrZero(sdi.getProductWeight()) != 0){
                                builder.append2(DecimalUtils.formatPlain(sdi.getProductWeight()) + AppHelper.getWeightUnit());
                            }
                        }else {
                            if (NullableValues.doubleValueOrZero(sdi.getProductWeight()) != 0){
                                builder.append2(DecimalUtils.formatPlain(sdi.getProductWeight()) + AppHelper.getWeightUnit());
                            }

                            if (NullableValues.doubleValueOrZero(sdi.getProductCount()) != 0){
                                builder.append2(DecimalUtils.formatPlain(sdi.getProductCount()) + "件");
                            }
                        }

                        // The built span replaces the plain count text set earlier.
                        helper.setText(R.id.tv_dz_count, builder.build());

                    }else {
                        helper.setText(R.id.tv_dz_count, product.getDzCount());
                    }
                }

                break;
        }
    }

}
