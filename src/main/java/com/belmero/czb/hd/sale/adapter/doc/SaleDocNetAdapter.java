package com.belmero.czb.hd.sale.adapter.doc;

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
        // Type 2 rows and type 3 rows each carry a DocumentRecord but use different layouts.
        addItemType(2, 2131493242);
        addItemType(3, 2131493243);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        switch (helper.getItemViewType()){
            case 2:
                DocumentRecord doc = (DocumentRecord) item.getData();
                helper.setText(2131297595, doc.getDzName());
                helper.setText(2131297134, String.valueOf(doc.getPosition()));
                helper.setText(2131297556, doc.getDocType().getShoreDesc());
                helper.setText(2131297178, AppHelper.buildColoredDateRange(mContext, doc.getCreatedTime(), doc.getRecordedTime(), doc.getDocCode()));
                helper.setText(2131296546, doc.getDzCount());
                helper.setText(2131297139, doc.getDzPrice());
                helper.setText(2131296979, doc.getRealMoney());
                helper.setText(2131297225, doc.getMlMoney());
                helper.setText(2131297111, AppHelper.formatPayModesSkipZero(doc.getPayMode()));
                break;

            case 3:
                DocumentRecord product = (DocumentRecord) item.getData();
                helper.setText(2131297556, String.valueOf(product.getPosition()));
                helper.setText(2131297178, product.getDzName());
                helper.setText(2131296546, product.getDzCount());
                helper.setText(2131297139, product.getDzPrice());
                helper.setText(2131296979, product.getRealMoney());
                helper.setText(2131297058, product.getDesc());

                // Holders are recycled, so both branches set the drawable and gravity. A null
                // unpack flag counts as packed.
                TextView countView = helper.getView(2131296546);
                if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)){
                    countView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    countView.setGravity(Gravity.CENTER);
                }else {
                    countView.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                    countView.setGravity(Gravity.CENTER_VERTICAL);
                }

                // When sale product details are present and the line is not unpacked, the count
                // cell is replaced by quantity parts. Parts that are zero or null are left out.
                if (product.getSaleProduct() != null){
                    if (!NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)){
                        SaleDetailInfo sdi = product.getSaleProduct();
                        ProductKind kind = ProductKind.of(sdi.getSaleMode());
                        SpanUtils.Builder builder = SpanUtils.empty();

                        // Package sales list pieces before weight; other kinds list weight first.
                        // For example, count 3 and weight 12.5 give the "件" part, then the weight
                        // with its unit.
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

                        helper.setText(2131296546, builder.build());

                    }else {
                        helper.setText(2131296546, product.getDzCount());
                    }
                }

                break;
        }
    }

}
