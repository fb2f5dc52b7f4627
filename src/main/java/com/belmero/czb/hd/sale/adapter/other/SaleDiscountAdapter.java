/*
 * Binds a mixed discount-sales list in which each MultiTypeItem carries either a Sale document
 * header (view type 2) or a SaleDetailInfo line (view type 3). The constructor maps each type code
 * to its layout. convert then switches on the holder's view type, casts the payload and fills the
 * position, the name (or time plus sale code) and the formatted getMlMoney amount. Each item's
 * type code must match its payload class, or the cast in convert fails.
 */
package com.belmero.czb.hd.sale.adapter.other;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

/**
 * 折扣销售适配器，含单据头和明细两种条目
 */
public class SaleDiscountAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public SaleDiscountAdapter(BaseActivity mContext, List<MultiTypeItem> data) {
        super(data);
        // The context goes onto the inherited field here because this constructor passes only the
        // data list to the superclass.
        this.mContext = mContext;
        addItemType(2, R.layout.item_sale_discount_header);
        addItemType(3, R.layout.item_sale_discount_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        switch (helper.getItemViewType()) {
            // 明细
            case 3:
                SaleDetailInfo detailInfo = (SaleDetailInfo) item.getData();
                helper.setText(R.id.tv_position, String.valueOf(detailInfo.getPosition()));
                helper.setText(R.id.current_sz_type_name_btn, detailInfo.getProductName());
                helper.setText(R.id.item_right_one, DecimalUtils.formatNumber(detailInfo.getMlMoney()));
                break;

            // 单据头
            case 2:
                Sale sale = (Sale) item.getData();
                // The document-type code is mapped to a BillType so that its short description can
                // label the header row.
                BillType type = BillType.of(sale.getDocumentType());

                helper.setText(R.id.tv_position, String.valueOf(sale.getPosition()));
                helper.setText(R.id.tv_eventName, type.getShoreDesc());
                // Creation time, formatted with the month-to-second pattern, and the sale code
                // share one view on two lines: time above, code below.
                helper.setText(R.id.current_sz_type_name_btn, DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC) + "\n" + sale.getSaleCode());
                helper.setText(R.id.item_right_one, DecimalUtils.formatNumber(sale.getMlMoney()));
                helper.setText(R.id.remark_label, sale.getVipName());
                break;

        }
    }

}
