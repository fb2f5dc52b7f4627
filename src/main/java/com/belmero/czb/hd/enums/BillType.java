/*
 * Bill types, each carrying a full description, a short label and a drawable resource for its
 * badge background.
 */
package com.belmero.czb.hd.enums;

import com.belmero.czb.hd.R;
import java.util.Objects;

/**
 * 单据类型
 */
public enum BillType {
    /**
     * Descriptions repeat across constants (XTFJ and JTFJ are both "退货反结"), so only the constant
     * name identifies a type.
     */
    XS("销售", "销售", R.drawable.bg_bill_xs),
    XSFJ("销售反结", "销售", R.drawable.bg_bill_fj),
    XT("销售退货", "退货", R.drawable.bg_bill_return),
    XTFJ("退货反结", "退货", R.drawable.bg_bill_fj),
    JH("进货", "进货", R.drawable.bg_bill_in),
    JHFJ("进货反结", "进货", R.drawable.bg_bill_fj),
    JT("进货退货", "退货", R.drawable.bg_bill_return),
    JTFJ("退货反结", "退货", R.drawable.bg_bill_fj),
    HYJS("结算", "结算", R.drawable.bg_bill_fj),
    HYJSFJ("结算反结", "结反", R.drawable.bg_bill_fj),
    HYXDJS("选单结算", "选单", R.drawable.bg_bill_fj),
    HYXDJSFJ("结算反结", "结反", R.drawable.bg_bill_fj),
    HYCZ("充值", "充值", R.drawable.bg_bill_recharge),
    HYCZFJ("充值反结", "充反", R.drawable.bg_bill_fj),
    HYQK("历史欠款", "历史欠款", R.drawable.bg_bill_in),
    HYQKFJ("欠款反结", "欠反", R.drawable.bg_bill_fj),
    GSJS("结算", "结算", R.drawable.bg_bill_fj),
    GSJSFJ("结算反结", "结反", R.drawable.bg_bill_fj),
    GSXDJS("选单结算", "选单", R.drawable.bg_bill_fj),
    GSXDJSFJ("结算反结", "结反", R.drawable.bg_bill_fj),
    GSYF("预付", "预付", R.drawable.bg_bill_recharge),
    GSYFFJ("预付反结", "付反", R.drawable.bg_bill_fj),
    HYTK("客户退款", "退款", R.drawable.bg_bill_return),
    GSTK("供商退款", "退款", R.drawable.bg_bill_return),
    /**
     * Constants built with the two-argument constructor leave resId at the int default 0, so
     * getResId returns 0 for PD, CBTZ, KT, SZ and every other entry given no drawable.
     */
    PD("盘点", "盘点"),
    CBTZ("成本调整", "成本调整"),
    KT("库存调整", "库存调整"),
    SZ("收支", "收支"),
    SR("收入", "收入", R.drawable.bg_bill_in),
    SRFJ("收入反结", "收入"),
    ZC("支出", "支出", R.drawable.bg_bill_fj),
    ZCFJ("支出反结", "支出"),
    HYXSZC("销售支出", "支出", R.drawable.bg_bill_out),
    HYXSZCFJ("销售支出反结", "支出"),
    SY("押筐", "押筐", R.drawable.bg_bill_out),
    SYFJ("押筐反结", "押筐"),
    TY("退筐", "退筐", R.drawable.bg_bill_basket_return),
    TYFJ("退筐反结", "退筐"),
    // 销售押筐
    XSSY("押筐", "销售押筐", R.drawable.bg_bill_out),
    XSSYFJ("押筐反结", "销售押筐"),
    XTTY("退筐", "销售退筐", R.drawable.bg_bill_basket_return),
    XTTYFJ("退筐反结", "销售退筐"),
    // 进货押筐
    JHSY("押筐", "进货押筐", R.drawable.bg_bill_out),
    JHSYFJ("押筐反结", "进货押筐"),
    JTTY("退筐", "进货退筐", R.drawable.bg_bill_basket_return),
    JTTYFJ("退筐反结", "进货退筐"),
    // 供商押筐
    GSSY("押筐", "押筐", R.drawable.bg_bill_out),
    GSSYFJ("押筐反结", "押筐"),
    GSTY("退筐", "退筐", R.drawable.bg_bill_basket_return),
    GSTYFJ("退筐反结", "退筐"),
    NONE("", "", R.drawable.bg_bill_none),
    ;

    private String describe;
    private String shoreDesc;
    private int resId;

    BillType(String describe, String shoreDesc, int resId) {
        this.describe = describe;
        this.shoreDesc = shoreDesc;
        this.resId = resId;
    }

    BillType(String describe, String shoreDesc){
        this.describe = describe;
        this.shoreDesc = shoreDesc;
    }

    /**
     * Matches the argument against constant names exactly and case-sensitively, not against
     * descriptions. For example, of("XT") gives XT, but of("销售退货"), of("xt") and of(null) all give
     * NONE.
     */
    public static BillType of(String desc){
        for(BillType v : BillType.values()){
            if(Objects.equals(desc, v.name())){
                return v;
            }
        }
        return NONE;
    }

    public String getDescribe() {
        return describe;
    }

    public int getResId() {
        return resId;
    }

    public String getShoreDesc() {
        return shoreDesc;
    }
}
