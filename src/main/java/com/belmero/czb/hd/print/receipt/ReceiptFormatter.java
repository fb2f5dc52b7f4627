/*
 * Turns shop documents into ESC/POS receipt output: customer and supplier payment slips, basket
 * slips, income and expense slips, stocktake sheets, statements, bill lists, flow logs, product
 * summaries and a daily sales overview. Every method writes through the shared printer builder,
 * which the constructor picks from the inherited paper size before anything else runs.
 * Single-document slips follow one order: a centered header from printHeader or decodeBitmap, then
 * date, code and employee lines, then body rows, then a footer handed to printRecordDefault or
 * printTextLine; the statement, list and overview methods close each copy themselves with
 * feedLines(3) and finish(). Most methods repeat their whole layout printCount times, while
 * printSaleJsTicket and printSupplyJsReceipt print one slip per child document. Methods that show
 * a balance reload the customer or supplier through VipDao or SupplierDao and let a non-empty
 * currBalance string replace the loaded balance before printing.
 */
package com.belmero.czb.hd.print.receipt;

import android.text.TextUtils;

import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.common.print.receipt.escpos.Width32Receipt;
import com.belmero.czb.hd.common.print.receipt.escpos.EscPosReceipt;
import com.belmero.czb.hd.common.print.receipt.escpos.Width48Receipt;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.inventory.bean.InventoryCheckItem;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleStatistics;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.dao.VipDao;

import java.util.Date;
import java.util.List;

/**
 * Declared abstract, so it is used only through a subclass; the overrides here fill in the print
 * layouts that BasePrinter declares, reading inherited state such as printCount, tenantInfo,
 * printSize and the contact and QR visibility flags.
 */
public abstract class ReceiptFormatter extends BasePrinter{

    /**
     * Chosen once in the constructor: Width32Receipt for a 58 paper size,
     * Width48Receipt for any other size.
     */
    protected EscPosReceipt printer;

    /**
     * The builder is assigned before loadQrBitmaps() runs because paperWidth() reads from printer,
     * and any setup that asks for the width needs a builder already in place.
     */
    public ReceiptFormatter() {
        //初始化打印工具类
        this.printer = printSize == PrinterFactory.SIZE_58
                ? new Width32Receipt()
                : new Width48Receipt();

        //初始化参数
        this.loadQrBitmaps();
    }

    /** 打印小票头部 */
    protected void printHeader(String documentType, Integer state){

        //居中打印商铺名称
        printer.alignCenter();
        // The shop name comes from the inherited tenantInfo and falls back to the placeholder text
        // when it is empty. The next line asks buildShopLabel for the document label, passing the
        // BillType parsed from documentType and the state with null replaced by 1, so a null state
        // never reaches buildShopLabel.
        printer.printBoldText(StringUtils.defaultIfEmpty(tenantInfo.getTenantName(), "未设置店铺名称"));

        //居中打印单据名称
        printer.printLine(buildShopLabel(BillType.of(documentType),
                NullableValues.getIntOrDefault(state, 1)));

        //打印割线
        printer.lineFeed();
        // Alignment goes back to left after the blank line; each shown caller prints its date and
        // body lines straight after printHeader without setting alignment again, so leaving it
        // centered would center the whole slip.
        printer.alignLeft();
    }

    @Override
    protected int paperWidth(){
        // Delegates to the builder chosen in the constructor, so any layout sized from this value
        // follows the Width32Receipt or Width48Receipt choice made from printSize.
        return printer.getWidth();
    }

    /*
     * 客户欠款单打印小票
     */
    @Override
    protected void printSaleJsBill(Sale sale, String currBalance){

        // Each pass prints one complete copy and repeats every step below, including the VipDao
        // lookup, so printCount copies cost printCount lookups. A printCount of zero or less
        // prints nothing at all.
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(sale.getDocumentType(), sale.getState());

            //打印时间、小票编码、制单人
            printDateRange(sale.getSaleCode(),
                    sale.getCreatedTime(),
                    sale.getRecordedTime(),
                    sale.getEmployeeName(),
                    false);

            //打印客户信息
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();

            //打印历史欠款
            printer.printText("历史欠款:");
            // The historical debt is the sale's own realMoney printed with its stored sign,
            // whereas the receivable figure further down comes from the reloaded customer record
            // and is negated before printing.
            printer.printEmphasized(DecimalUtils.formatNumber(sale.getRealMoney()));
            printer.printSolidLine();

            //重新在数据库查询客户
            Vip vip = VipDao.create().findById(sale.getVipId());

            //更新客户欠款金额
            if(!TextUtils.isEmpty(currBalance)){

                // Only the in-memory Vip changes; nothing in this method writes it back. An empty
                // or null currBalance keeps the balance just loaded, while text that is not a
                // number makes Double.parseDouble throw NumberFormatException, which stops the
                // copy part way through, after the lines above have already been sent.
                vip.setAccountBalance(Double.parseDouble(currBalance));
            }

            //应收欠款
            printer.printText("应收欠款:");
            // The customer balance is printed with its sign flipped: a stored balance of -120.5
            // appears as the formatted 120.5, and a stored 30 appears as the formatted -30.
            printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));

            //打印备注、二维码等
            printRecordDefault(sale.getState(),
                    sale.getDescription(),
                    sale.getRejectedDescription(),
                    sale.getRejectedTime(),
                    sale.getRejectedEmployeeName());
        }
    }

    /*
     * 客户充值单打印小票
     */
    @Override
    protected void printSaleJsReceipt(Sale sale, String currBalance){

        // Same copy loop, customer reload and balance override as the debt slip; the body differs
        // by showing the amount received and the payment modes in place of the historical debt.
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(sale.getDocumentType(), sale.getState());

            //打印时间、小票编码、制单人
            printDateRange(sale.getSaleCode(),
                    sale.getCreatedTime(),
                    sale.getRecordedTime(),
                    sale.getEmployeeName(),
                    false);

            //打印客户信息
            printer.printLine( "客户:" + sale.getVipName());
            printer.printSolidLine();

            //收款
            printer.printText("充值金额:");
            // The recharge amount is receivedMoney through formatNumber, so its sign prints as
            // stored; the refund slip below passes the same field through formatAbs instead.
            printer.printEmphasized(DecimalUtils.formatNumber(sale.getReceivedMoney()));

            //支付方式
            printer.printLine("支付方式:" + AppHelper.formatPayModesSkipZero(sale.getPayModes()));
            // Payment modes are rendered by AppHelper.formatPayModesSkipZero from the sale's
            // payModes value, and the divider after them closes the payment block before the
            // balance section.
            printer.printSolidLine();

            //重新在数据库查询客户
            Vip vip = VipDao.create().findById(sale.getVipId());

            //更新客户欠款金额
            if(!TextUtils.isEmpty(currBalance)){

                // Override rule as in printSaleJsBill: a non-empty currBalance replaces the loaded
                // customer balance for this printout only, and non-numeric text throws
                // NumberFormatException.
                vip.setAccountBalance(Double.parseDouble(currBalance));
            }

            //应收欠款
            printer.printText("应收欠款:");
            printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));

            //打印备注、二维码等
            printRecordDefault(sale.getState().intValue(),
                    sale.getDescription(),
                    sale.getRejectedDescription(),
                    sale.getRejectedTime(),
                    sale.getRejectedEmployeeName());
        }
    }

    /*
     * 客户退款单打印小票
     */
    @Override
    protected void printSaleJsVoucher(Sale sale, String currBalance){

        // Refund slip with the recharge slip's flow; only the amount label and the formatting call
        // for the amount differ.
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(sale.getDocumentType(), sale.getState());

            //打印时间、小票编码、制单人
            printDateRange(sale.getSaleCode(),
                    sale.getCreatedTime(),
                    sale.getRecordedTime(),
                    sale.getEmployeeName(),
                    false);

            //打印客户信息
            printer.printLine( "客户:" + sale.getVipName());
            printer.printSolidLine();

            //收款
            printer.printText("退款金额:");
            // The refund amount is receivedMoney passed through DecimalUtils.formatAbs with true,
            // where the recharge slip uses formatNumber for the same field.
            printer.printEmphasized(DecimalUtils.formatAbs(sale.getReceivedMoney(), true));

            //支付方式
            printer.printLine("支付方式:" + AppHelper.formatPayModesSkipZero(sale.getPayModes()));
            printer.printSolidLine();

            //重新在数据库查询客户
            Vip vip = VipDao.create().findById(sale.getVipId());

            //更新客户欠款金额
            if(!TextUtils.isEmpty(currBalance)){

                // Same in-memory override of the reloaded customer balance as the other customer
                // slips.
                vip.setAccountBalance(Double.parseDouble(currBalance));
            }

            //应收欠款
            printer.printText("应收欠款:");
            printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));

            //打印备注、二维码等
            printRecordDefault(sale.getState().intValue(),
                    sale.getDescription(),
                    sale.getRejectedDescription(),
                    sale.getRejectedTime(),
                    sale.getRejectedEmployeeName());
        }
    }

    /*
     * 客户结算单、客户订单结算单打印小票
     */
    @Override
    protected void printSaleJsStatement(Sale sale, String currBalance){

        // The header is built from BillType.HYJS rather than the sale's own document type, so this
        // layout is labelled the same whatever settlement kind the caller passes; the date, code
        // and employee still come from the sale.
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(BillType.HYJS.name(), sale.getState());

            //打印时间、小票编码、制单人
            printDateRange(sale.getSaleCode(),
                    sale.getCreatedTime(),
                    sale.getRecordedTime(),
                    sale.getEmployeeName(),
                    false);

            //打印客户信息
            printer.printLine( "客户:" + sale.getVipName());
            printer.printSolidLine();

            //结算金额
            printer.printText("结算金额:");
            printer.printEmphasized(DecimalUtils.formatNumber(sale.getReceivedMoney()));
            // The discount line appears only when payDiscountMoney is non-zero; NullableValues
            // turns null into 0, so a missing discount is hidden just like a zero one.
            if(NullableValues.getDoubleOrDefault(sale.getPayDiscountMoney(), 0D) != 0D){
                printer.printText("优惠金额:");
                printer.printEmphasized(DecimalUtils.formatNumber(sale.getPayDiscountMoney()));
            }

            // This divider prints whether or not the discount line did, closing the amount block
            // before the payment modes.
            printer.printSolidLine();

            //支付方式
            printer.printLine("支付方式:" + AppHelper.formatPayModesSkipZero(sale.getPayModes()));
            printer.printSolidLine();

            //重新在数据库查询客户
            Vip vip = VipDao.create().findById(sale.getVipId());

            //更新客户欠款金额
            if(!TextUtils.isEmpty(currBalance)){

                // Same in-memory balance override as the other customer slips; the receivable
                // below is negated in the same way.
                vip.setAccountBalance(Double.parseDouble(currBalance));
            }

            //应收欠款
            printer.printText("应收欠款:");
            printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));

            //打印备注、二维码等
            printRecordDefault(sale.getState().intValue(),
                    sale.getDescription(),
                    sale.getRejectedDescription(),
                    sale.getRejectedTime(),
                    sale.getRejectedEmployeeName());
        }
    }

    /*
     * 客户结算单、客户订单结算单打印小票
     */
    @Override
    protected void printSaleJsTicket(Sale sale, String currBalance){

        // Instead of repeating printCount times, one slip is printed per child in
        // sale.getSaleList(), each using the child's own code, customer, amounts and state; the
        // outer sale supplies only that list, and an empty list prints nothing.
        for(Sale item : sale.getSaleList()){

            //打印单据头部
            printHeader(BillType.HYJS.name(), item.getState());

            //打印时间、小票编码、制单人
            printDateRange(item.getSaleCode(),
                    item.getCreatedTime(),
                    item.getRecordedTime(),
                    item.getEmployeeName(),
                    false);

            //打印客户信息
            printer.printLine( "客户:" + item.getVipName());
            printer.printSolidLine();

            //结算金额
            printer.printText("结算金额:");
            printer.printEmphasized(DecimalUtils.formatNumber(item.getReceivedMoney()));
            // Discount line per child, shown only for a non-zero payDiscountMoney, with null
            // treated as 0.
            if(NullableValues.getDoubleOrDefault(item.getPayDiscountMoney(), 0D) != 0D){
                printer.printText("优惠金额:");
                printer.printEmphasized(DecimalUtils.formatNumber(item.getPayDiscountMoney()));
            }

            printer.printSolidLine();

            //支付方式
            printer.printLine("支付方式:" + AppHelper.formatPayModesSkipZero(item.getPayModes()));
            printer.printSolidLine();

            //重新在数据库查询客户
            Vip vip = VipDao.create().findById(item.getVipId());

            //更新客户欠款金额
            if(!TextUtils.isEmpty(currBalance)){

                // The one currBalance string overrides the balance of every child's customer, so
                // when it is non-empty each slip in the batch shows that same figure whichever
                // customer it names; when empty, each child shows its own reloaded balance.
                vip.setAccountBalance(Double.parseDouble(currBalance));
            }

            //应收欠款
            printer.printText("应收欠款:");
            // Receivable for the child's customer, negated as on the single settlement slip: a
            // stored -200 prints as the formatted 200.
            printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));

            //打印备注、二维码等
            printRecordDefault(item.getState(),
                    item.getDescription(),
                    item.getRejectedDescription(),
                    item.getRejectedTime(),
                    item.getRejectedEmployeeName());
        }
    }

    /** 打印带标题的小票头部 */
    protected void decodeBitmap(String docName){

        //居中打印店铺名称
        printer.alignCenter();
        // A lighter header than printHeader: the shop name with the same placeholder fallback,
        // then the caller's title in parentheses, with no BillType lookup and no state.
        // Statements, bill lists, flow logs, the stocktake sheet and the sales overview start with
        // it.
        printer.printBoldText(StringUtils.defaultIfEmpty(tenantInfo.getTenantName(), "未设置店铺名称"));

        //居中打印单据名称
        printer.printLine("(" + docName +")");

        //打印割线
        printer.lineFeed();
        // Same left-alignment reset as printHeader, needed because every caller prints its detail
        // lines immediately after.
        printer.alignLeft();
    }

    /** 打印日期/单号/操作人 */
    @Override
    protected void printDateRange(String saleCode, Date saleDate, Date recordDate, String addEmployee, boolean showBottomDivider){

        //日期
        if(saleDate != null && recordDate != null && saleDate.getTime() != recordDate.getTime()){

            // When both dates are non-null and differ, only the day of saleDate is printed; when
            // they are equal, or either is null, saleDate goes through formatDateTime instead. A
            // sale whose recorded time differs from its created time by even one millisecond
            // therefore prints only its day.
            printer.printLine("日期:" + DateUtils.format(saleDate, DateUtils.DateFormatType.ONLY_DAY));

        }else{

            printer.printLine("日期:" + DateUtils.formatDateTime(saleDate));
        }

        //单号
        printer.printLine("单号:" + saleCode);

        //操作人
        printer.printLine("职员:" + addEmployee);
        // Every shown caller passes false, so the divider after the employee line is left to the
        // caller, which prints the party name first and then its own solid line.
        if(showBottomDivider){

            printer.printSolidLine();
        }
    }

    /*
     * 供应商退款单打印小票
     */
    @Override
    protected void printSupplySlip(SupplyOrder bean, String currBalance){

        // Supplier refund slip with the customer slips' flow, except that the party is reloaded
        // through SupplierDao and the amount comes from actualPaidMoney.
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(bean.getDocumentType(), bean.getState());

            //打印时间、小票编码、制单人
            printDateRange(bean.getSupplyCode(),
                    bean.getCreatedTime(),
                    bean.getRecordedTime(),
                    bean.getEmployeeName(),
                    false);

            //打印供应商信息
            printer.printLine("供商:" + bean.getSupplierName());
            printer.printSolidLine();

            //收款
            printer.printText("退款金额:");
            // The refund amount is actualPaidMoney through formatAbs with true, matching the
            // customer refund slip's formatting.
            printer.printEmphasized(DecimalUtils.formatAbs(bean.getActualPaidMoney(), true));

            //支付方式
            printer.printLine("支付方式:" + AppHelper.formatPayModesSkipZero(bean.getPayModes()));
            printer.printSolidLine();

            //重新在数据库查询供应商
            Supplier supplier = SupplierDao.create().findById(bean.getSupplierId());

            //更新供应商欠款金额
            if(!TextUtils.isEmpty(currBalance)){

                // Same override rule as the customer slips: non-empty text replaces the loaded
                // supplier balance in memory only, and non-numeric text throws
                // NumberFormatException.
                supplier.setAccountBalance(Double.parseDouble(currBalance));
            }

            //应付欠款
            printer.printText("应付欠款:");
            // Unlike the customer slips, the supplier balance keeps its stored sign, so a stored
            // 250 prints as 250 and a stored -40 as -40.
            printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));

            //打印备注、二维码等
            printRecordDefault(bean.getState().intValue(),
                    bean.getDescription(),
                    bean.getRejectedDescription(),
                    bean.getRejectedTime(),
                    bean.getRejectedEmployeeName());
        }
    }

    /** 打印备注、二维码等 */
    @Override
    protected void printRecord(int state, String remark, String rejectedRemark, Date rejectTime, String rejectEmployName, boolean showQrCodes){

        // A single divider separates the body from the remark and rejection block whenever either
        // will print; a rejected order with no remark still gets it, and an order with both gets
        // just one.
        if(!TextUtils.isEmpty(remark) || state == OrderState.REJECTED.code()){

            //打印割线
            printer.printSolidLine();
        }

        //备注
        if(!TextUtils.isEmpty(remark)){

            printer.printLine("备注:" + remark);
        }

        //作废记录
        if(state == OrderState.REJECTED.code()){
            // For rejected orders the line joins the rejecting employee's name directly to the
            // rejection time in ONLY_MONTH_MIN form inside parentheses, then appends the rejection
            // remark after passing it through nullToEmpty.
            printer.printLine("作废:(" + rejectEmployName + DateUtils.format(rejectTime, DateUtils.DateFormatType.ONLY_MONTH_MIN) + ")" + StringUtils.nullToEmpty(rejectedRemark));
        }

        //店铺联系方式
        if(phoneVisible || telVisible || addressVisible){
            // The contact block gets one leading divider if any of the three inherited visibility
            // flags is on, and none when all three are off.
            printer.printSolidLine();
        }

        // Each contact line is checked on its own flag, so any mix of mobile, landline and address
        // can appear, in that fixed order; each value is passed through nullToEmpty before
        // printing.
        if(phoneVisible){
            printer.printLine("手机:" + StringUtils.nullToEmpty(tenantInfo.getMobilePhone()));
        }

        if(telVisible){
            printer.printLine("电话:" + StringUtils.nullToEmpty(tenantInfo.getTelPhone()));
        }

        if(addressVisible){
            printer.printLine("地址:" + StringUtils.nullToEmpty(tenantInfo.getAddress()));
        }

        // QR codes print only when the caller passes showQrCodes and the matching inherited flag
        // is on. Each code gets its own divider, caption, blank line and centered bitmap, and
        // alignment returns to left afterwards so later output is left-aligned.
        if(showQrCodes){

            //店铺微信小程序 、 微信收款码
            if(miniProgramQrVisible){

                printer.printSolidLine();
                printer.printLine("店铺小程序");
                printer.lineFeed();
                printer.alignCenter();
                printer.printBitmap(miniProgramQrBitmap);
                printer.alignLeft();
                printer.lineFeed();
            }

            if(payQrVisible){

                printer.printSolidLine();
                printer.printLine("店铺收款码");
                printer.lineFeed();
                printer.alignCenter();
                printer.printBitmap(payQrBitmap);
                printer.alignLeft();
                printer.lineFeed();
            }
        }

        //结束打印
        printer.feedLines(3);
        printer.finish();
    }

    /*
     * 供应商结算单
     */
    @Override
    protected void printSupplyJsBill(SupplyOrder bean, String currBalance){

        // Supplier settlement slip, headed from BillType.GSJS whatever the order's own document
        // type, with the supplier reloaded on every copy.
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(BillType.GSJS.name(), bean.getState());

            //打印时间、小票编码、制单人
            printDateRange(bean.getSupplyCode(),
                    bean.getCreatedTime(),
                    bean.getRecordedTime(),
                    bean.getEmployeeName(),
                    false);

            //打印供应商信息
            printer.printLine( "供商:" + bean.getSupplierName());
            printer.printSolidLine();

            //结算金额
            printer.printText("结算金额:");
            // The settlement amount is actualPaidMoney through formatAbs with true, the same
            // formatting as the supplier refund amount rather than the formatNumber used on the
            // customer settlement slip.
            printer.printEmphasized(DecimalUtils.formatAbs(bean.getActualPaidMoney(), true));
            // The write-off line appears only for a non-zero payDiscountMoney and is printed with
            // printLine rather than printEmphasized; the payment modes follow on the next line
            // with no divider in between.
            if(NullableValues.getDoubleOrDefault(bean.getPayDiscountMoney(), 0D) != 0D){
                printer.printText("抹零金额:");
                printer.printLine(DecimalUtils.formatAbs(bean.getPayDiscountMoney(),true));
            }
            printer.printLine("支付方式:" + AppHelper.formatPayModesSkipZero(bean.getPayModes()));
            printer.printSolidLine();

            //重新在数据库查询供应商
            Supplier supplier = SupplierDao.create().findById(bean.getSupplierId());

            //更新供应商欠款金额
            if(!TextUtils.isEmpty(currBalance)){

                // Same in-memory override of the reloaded supplier balance; the payable below
                // keeps its stored sign.
                supplier.setAccountBalance(Double.parseDouble(currBalance));
            }

            //应付欠款
            printer.printText("应付欠款:");
            printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));

            //打印备注、二维码等
            printRecordDefault(bean.getState().intValue(),
                    bean.getDescription(),
                    bean.getRejectedDescription(),
                    bean.getRejectedTime(),
                    bean.getRejectedEmployeeName());
        }
    }

    /*
     * 供应商结算单
     */
    @Override
    protected void printSupplyJsReceipt(SupplyOrder bean, String currBalance){

        // One settlement slip is printed per child in bean.getSupplyList() instead of printCount
        // copies; each child gets the GSJS header and its own supplier lookup, but all of them
        // share the one currBalance override, and an empty list prints nothing.
        for(SupplyOrder item : bean.getSupplyList()){

            //打印单据头部
            printHeader(BillType.GSJS.name(), item.getState());

            //打印时间、小票编码、制单人
            printDateRange(item.getSupplyCode(),
                    item.getCreatedTime(),
                    item.getRecordedTime(),
                    item.getEmployeeName(),
                    false);

            //打印供应商信息
            printer.printLine( "供商:" + item.getSupplierName());
            printer.printSolidLine();

            //结算金额
            printer.printText("结算金额:");
            printer.printEmphasized(DecimalUtils.formatAbs(item.getActualPaidMoney(), true));
            if(NullableValues.getDoubleOrDefault(item.getPayDiscountMoney(), 0D) != 0D){
                // Write-off line per child, shown only for a non-zero payDiscountMoney and printed
                // plain with printLine.
                printer.printText("抹零金额:");
                printer.printLine(DecimalUtils.formatAbs(item.getPayDiscountMoney(),true));
            }
            printer.printLine("支付方式:" + AppHelper.formatPayModesSkipZero(item.getPayModes()));
            printer.printSolidLine();

            //重新在数据库查询供应商
            Supplier supplier = SupplierDao.create().findById(item.getSupplierId());

            //更新供应商欠款金额
            if(!TextUtils.isEmpty(currBalance)){

                // When currBalance is non-empty every child's supplier shows that same balance;
                // otherwise each shows its own reloaded value.
                supplier.setAccountBalance(Double.parseDouble(currBalance));
            }

            //应付欠款
            printer.printText("应付欠款:");
            printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));

            //打印备注、二维码等
            printRecordDefault(item.getState().intValue(),
                    item.getDescription(),
                    item.getRejectedDescription(),
                    item.getRejectedTime(),
                    item.getRejectedEmployeeName());
        }
    }

    /*
     * 供应商筐单
     */
    @Override
    protected void printSupplyBasket(SupplyOrder bean, String currBalance){

        // Basket slip: header, supplier, one line per basket item, totals, payment items and, for
        // suppliers whose code is not "0000", the payable balance, repeated printCount times.
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(bean.getDocumentType(), bean.getState());

            //打印时间、小票编码、制单人
            printDateRange(bean.getBasketCode(),
                    bean.getCreatedTime(),
                    bean.getRecordedTime(),
                    bean.getEmployeeName(),
                    false);

            //打印供应商信息
            printer.printLine("供商:" + bean.getSupplierName());
            printer.printSolidLine();

            //打印筐信息
            for(BasketItem item : bean.getBasketItemList()){

                printer.printText(item.getBasketTypeName() + ":");
                // Each line joins the item's count, unit price and amount, all read from the item:
                // a row with count 10, unit price 5 and basketMoney 50 shows those three formatted
                // values joined by × and =. The amount is not recomputed here, so whatever
                // basketMoney holds is what prints.
                printer.printEmphasized(DecimalUtils.formatText(item.getBasketCount(), true) + "×" + DecimalUtils.formatAbs(item.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
            }

            //打印总数
            printer.printSolidLine();
            printer.printText("数量:");
            // The total count uses formatText and the money uses formatAbs; both read totals
            // stored on the order rather than summing the item rows above.
            printer.printLine(DecimalUtils.formatText(bean.getTotalCount(), true));
            printer.printText("金额:");
            printer.printEmphasized(DecimalUtils.formatAbs(bean.getTotalMoney(), true));

            //支付方式
            printer.printLine("支付方式:" + AppHelper.formatPayItemsSkipZero(bean.getPayList()));

            // Payment text above comes from getPayList through formatPayItemsSkipZero, unlike the
            // settlement slips, which read getPayModes; the supplier is then reloaded so the code
            // check and the balance both come from the stored record.
            Supplier supplier = SupplierDao.create().findById(bean.getSupplierId());

            if(!TextUtils.isEmpty(currBalance)){

                // Same in-memory override; it runs before the code check, so currBalance changes
                // only the printed figure, never whether the balance block appears.
                supplier.setAccountBalance(Double.parseDouble(currBalance));
            }

            //赊欠单打印供应商
            if(!supplier.getSupplierCode().equals("0000")){

                // Reached only when the supplier code is not "0000"; otherwise the slip goes
                // straight from the payment line to the remark footer with no balance and no
                // divider.
                printer.printSolidLine();
                printer.printText("应付欠款:");
                printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));
            }

            //打印备注、二维码等
            printRecordDefault(bean.getState().intValue(),
                    bean.getDescription(),
                    bean.getRejectedDescription(),
                    bean.getRejectedTime(),
                    bean.getRejectedEmployeeName());

        }
    }

    /**
     * 打印备注、店铺联系方式及二维码
     * @param content 备注内容
     * @param showQrCodes true时打印店铺二维码
     */
    @Override
    protected void printTextAligned(String content, boolean showQrCodes){

        //备注信息
        if(!TextUtils.isEmpty(content)){

            //打印割线
            printer.printSolidLine();
            // Unlike printRecord, the remark divider depends on the remark alone and there is no
            // rejection line; the contact, QR and closing steps below follow printRecord step for
            // step.
            printer.printLine("备注:" + content);
        }

        //店铺联系方式
        if(phoneVisible || telVisible || addressVisible){
            // One divider before the contact block if any of the three contact flags is on.
            printer.printSolidLine();
        }

        if(phoneVisible){
            printer.printLine("手机:" + StringUtils.nullToEmpty(tenantInfo.getMobilePhone()));
        }

        if(telVisible){
            printer.printLine("电话:" + StringUtils.nullToEmpty(tenantInfo.getTelPhone()));
        }

        if(addressVisible){
            printer.printLine("地址:" + StringUtils.nullToEmpty(tenantInfo.getAddress()));
        }

        // QR codes print only when the caller passes showQrCodes and the matching inherited flag
        // is on, each with its own divider and caption, and alignment returns to left after each
        // bitmap.
        if(showQrCodes){

            //店铺微信小程序 、 微信收款码
            if(miniProgramQrVisible){

                printer.printSolidLine();
                printer.printLine("店铺小程序");
                printer.lineFeed();
                printer.alignCenter();
                printer.printBitmap(miniProgramQrBitmap);
                printer.alignLeft();
                printer.lineFeed();
            }

            if(payQrVisible){

                printer.printSolidLine();
                printer.printLine("店铺收款码");
                printer.lineFeed();
                printer.alignCenter();
                printer.printBitmap(payQrBitmap);
                printer.alignLeft();
                printer.lineFeed();
            }
        }

        //结束打印
        printer.feedLines(3);
        printer.finish();
    }

    /*
     * 收支单
     */
    @Override
    protected void printSzDocument(SzDocument szDocument) {

        // Income or expense slip, printed printCount times, using printDateRangeDefault in place
        // of printDateRange and with no balance section.
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(szDocument.getDocumentType(), szDocument.getState());

            //打印时间、小票编码、制单人
            printDateRangeDefault(szDocument.getSzCode(),
                    szDocument.getCreatedTime(),
                    szDocument.getRecordedTime(),
                    szDocument.getEmployeeName());

            // BillType is parsed again from the document type so its short description can prefix
            // both the type-name label and the amount label, letting one layout serve each
            // document type that reaches here.
            BillType billType = BillType.of(szDocument.getDocumentType());

            //打印费用类型
            printer.printLine(billType.getShoreDesc() + "名称:" + szDocument.getSzTypeName());

            //打印单据金额
            printer.printText(billType.getShoreDesc() + "金额:");
            // The amount is payMoney through formatAbs with true, followed directly by the payment
            // modes and then the remark footer.
            printer.printEmphasized(DecimalUtils.formatAbs(szDocument.getPayMoney(), true));

            //支付方式
            printer.printLine("支付方式:" + AppHelper.formatPayModesSkipZero(szDocument.getPayModes()));

            //打印备注、二维码等
            printRecordDefault(szDocument.getState(),
                    szDocument.getDescription(),
                    szDocument.getRejectedDescription(),
                    szDocument.getRejectedTime(),
                    szDocument.getRejectedEmployeeName());
        }
    }

    /** 打印盘点单 */
    @Override
    protected void printInventoryCheck(InventoryCheckOrder order) {

        // Each copy prints the items one after another while accumulating six running totals, then
        // prints the gain, loss and net lines and hands the description to printTextLine.
        for(int i = 0; i < printCount; ++i){

            // Titled header from decodeBitmap, followed by printDateRangeDefault called with null
            // as the recorded time, so only the order's created time is passed on.
            decodeBitmap("盘点单");

            //打印日期、单号、职员
            printDateRangeDefault(order.getInventoryCode(),
                    order.getCreatedTime(),
                    null,
                    order.getEmployeeName());

            //商品明细
            List<InventoryCheckItem> detailList = order.getProductList();

            // Totals restart for every copy, so each printout sums the list afresh; the P totals
            // collect items in UnitType.PACKAGE mode and the S totals every other mode, kept
            // separately for gains and losses along with the money.
            double totalProfitP = 0.0D;
            double totalProfitS = 0.0D;
            double totalProfitMoney = 0.0D;
            double totalLossP = 0.0D;
            double totalLossS = 0.0D;
            double totalLossMoney = 0.0D;

            //打印详情
            for(int di = 0; di < detailList.size(); ++di){

                // Items are taken by index so the loop can tell the last item and skip the dotted
                // separator after it.
                InventoryCheckItem item = detailList.get(di);

                //名称
                printer.printLine(item.getProductName()
                        + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                //差数
                double diffQuantity = item.getInventoryAfter() - item.getInventoryBefore();
                // Quantity lines for an item use the weight unit only when supplyMode equals
                // UnitType.WEIGHT; any other mode, or null, which counts as 0, prints 件.
                String quantityUnit = NullableValues.getIntOrDefault(item.getSupplyMode(), 0) == UnitType.WEIGHT.getV() ? AppHelper.getWeightUnit() : "件";

                //原库存
                printer.printText("原库存:");
                printer.printBoldText(DecimalUtils.formatPlain(item.getInventoryBefore()));
                printer.printLine(quantityUnit);

                //现库存
                printer.printText("现库存:");
                printer.printBoldText(DecimalUtils.formatPlain(item.getInventoryAfter()));
                printer.printLine(quantityUnit);

                //盘点差数
                printer.printText("正负差:");
                // The difference is inventoryAfter minus inventoryBefore, and only a positive
                // difference gets an explicit plus sign. Before 10 and after 12.5 give +2.5;
                // before 10 and after 7 give the difference -3 with no sign added here.
                printer.printBoldText((diffQuantity > 0 ? "+" : "") + DecimalUtils.formatPlain(diffQuantity));
                printer.printLine(quantityUnit);

                // Only a strictly positive difference counts as a gain; a zero difference falls
                // into the loss branch, adding nothing to the loss quantities but still adding the
                // item's profitLoss to totalLossMoney.
                if(diffQuantity > 0){

                    //盘盈
                    if(NullableValues.getIntOrDefault(item.getSupplyMode(), 0) == UnitType.PACKAGE.getV()){

                        totalProfitP += diffQuantity;

                    }else{

                        totalProfitS += diffQuantity;
                    }

                    // Money totals sum item.getProfitLoss() as stored; they are not derived from
                    // the difference times a price here.
                    totalProfitMoney += item.getProfitLoss();

                }else{

                    //盘亏
                    if(NullableValues.getIntOrDefault(item.getSupplyMode(), 0) == UnitType.PACKAGE.getV()){

                        totalLossP += diffQuantity;

                    }else{

                        totalLossS += diffQuantity;
                    }

                    // Loss quantities accumulate as negative numbers, which is why the loss
                    // summary below tests for values below zero.
                    totalLossMoney += item.getProfitLoss();
                }

                //盈亏子线
                if(di != (detailList.size() - 1)){
                    // A dotted line separates items but is skipped after the last one, which is
                    // followed by the solid line instead.
                    printer.printDottedLine();
                }
            }

            //底部割线
            printer.printSolidLine();

            //打印盘点数量与金额 -> 盘盈
            if(totalProfitP != 0 || totalProfitS != 0 || totalProfitMoney != 0){

                // The gain line prints only when some gain total is non-zero; if only the money is
                // non-zero, the quantity part shows 0件.
                printer.printText("盘盈:");

                //盘盈数量
                if(totalProfitP == 0 && totalProfitS == 0){

                    printer.printText("0件");

                }else{

                    // Package and weight gains print side by side, joined by / only when both are
                    // positive: 3 packages and 4.5 weight units print +3 件, a slash, +4.5 with the
                    // weight unit, then /￥ and the money.
                    if(totalProfitP > 0){

                        printer.printBoldText("+" + DecimalUtils.formatPlain(totalProfitP));
                        printer.printText("件");
                    }

                    if(totalProfitP > 0 && totalProfitS > 0){
                        printer.printText("/");
                    }

                    if(totalProfitS > 0){

                        printer.printBoldText("+" + DecimalUtils.formatPlain(totalProfitS));
                        printer.printText(AppHelper.getWeightUnit());
                    }
                }

                //盘盈金额
                printer.printText("/￥");
                printer.printEmphasized(DecimalUtils.formatNumber(totalProfitMoney));
            }

            //打印盘点数量与金额 -> 盘亏
            if(totalLossP != 0 || totalLossS != 0 || totalLossMoney != 0){

                // The loss line mirrors the gain line with tests for negative totals; each
                // quantity is printed as a minus sign followed by formatText of the total.
                printer.printText("盘亏:");

                //盘亏数量
                if(totalLossP == 0 && totalLossS == 0){

                    printer.printText("0件");

                }else{

                    if(totalLossP < 0){

                        printer.printBoldText("-" + DecimalUtils.formatText(totalLossP, true));
                        printer.printText("件");
                    }

                    if(totalLossP < 0 && totalLossS < 0){
                        printer.printText("/");
                    }

                    if(totalLossS < 0){

                        printer.printBoldText("-" + DecimalUtils.formatText(totalLossS, true));
                        printer.printText(AppHelper.getWeightUnit());
                    }
                }

                //盘亏金额
                printer.printText("/￥");
                // Loss money is negated before formatting, so a totalLossMoney of -80 prints as 80
                // after the ￥ sign.
                printer.printEmphasized(DecimalUtils.formatNumber(-totalLossMoney));
            }

            //盘点单盈亏金额
            printer.printText("盈亏:");
            // The net figure comes from the order itself, not from the totals above: zero or
            // negative prints as formatNumber returns it, while a positive value gets a leading
            // plus, so 15 prints as +15 and 0 prints with no sign.
            if(order.getProfitLoss() <= 0){

                printer.printEmphasized(DecimalUtils.formatNumber(order.getProfitLoss()));

            }else{

                printer.printEmphasized("+" + DecimalUtils.formatNumber(order.getProfitLoss()));
            }

            //备注信息
            printTextLine(order.getDescription());
        }
    }

    /*
     * 供应商预付单
     */
    @Override
    protected void printSupplyItem(SupplyOrder order, String currBalance) {

        // Supplier prepayment slip with the supplier refund slip's flow; the amount is
        // actualPaidMoney through formatNumber, so its sign prints as stored.
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(order.getDocumentType(), order.getState());

            //打印时间、小票编码、制单人
            printDateRange(order.getSupplyCode(),
                    order.getCreatedTime(),
                    order.getRecordedTime(),
                    order.getEmployeeName(),
                    false);

            //打印供应商信息
            printer.printLine("供商:" + order.getSupplierName());
            printer.printSolidLine();

            //预付
            printer.printText("预付金额:");
            printer.printEmphasized(DecimalUtils.formatNumber(order.getActualPaidMoney()));

            //支付方式
            printer.printLine("支付方式:" + AppHelper.formatPayModesSkipZero(order.getPayModes()));
            printer.printSolidLine();

            //重新在数据库查询供应商
            Supplier supplier = SupplierDao.create().findById(order.getSupplierId());

            //更新供应商欠款金额
            if(!TextUtils.isEmpty(currBalance)){

                // Same in-memory override of the reloaded supplier balance; the payable keeps its
                // stored sign.
                supplier.setAccountBalance(Double.parseDouble(currBalance));
            }

            //应付欠款
            printer.printText("应付欠款:");
            printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));

            //打印备注、二维码等
            printRecordDefault(order.getState(),
                    order.getDescription(),
                    order.getRejectedDescription(),
                    order.getRejectedTime(),
                    order.getRejectedEmployeeName());
        }
    }

    /*
     * 客户筐单
     */
    @Override
    protected void printSaleBasket(Sale sale, String currBalance) {

        // Customer counterpart of printSupplyBasket: basket items, totals and payment items, then
        // the receivable only for customers whose code is not "0000".
        for(int i = 0; i < printCount; ++i){

            //打印单据头部
            printHeader(sale.getDocumentType(), sale.getState());

            //打印时间、小票编码、制单人
            printDateRange(sale.getBasketCode(),
                    sale.getCreatedTime(),
                    sale.getRecordedTime(),
                    sale.getEmployeeName(),
                    false);

            //打印客户信息
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();

            //打印筐信息
            for(BasketItem item : sale.getBasketItemList()){

                printer.printText(item.getBasketTypeName() + ":");
                // Same count × unit price = amount line as the supplier basket slip, with the
                // amount taken from basketMoney rather than recomputed.
                printer.printEmphasized(DecimalUtils.formatText(item.getBasketCount(), true) + "×" + DecimalUtils.formatAbs(item.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
            }

            //打印总数
            printer.printSolidLine();
            printer.printText("数量:");
            printer.printLine(DecimalUtils.formatText(sale.getTotalCount(), true));
            printer.printText("金额:");
            printer.printEmphasized(DecimalUtils.formatAbs(sale.getTotalMoney(), true));

            //支付方式
            printer.printLine("支付方式:" + AppHelper.formatPayItemsSkipZero(sale.getPayList()));

            // The customer is reloaded after the payment line so the code check and balance both
            // use the stored record.
            Vip vip = VipDao.create().findById(sale.getVipId());

            if(!TextUtils.isEmpty(currBalance)){

                vip.setAccountBalance(Double.parseDouble(currBalance));
            }

            //赊欠单打印客户
            if(!"0000".equals(vip.getVipCode())){

                // "0000".equals(...) handles a null customer code without throwing, and a null
                // code counts as not "0000", so the balance prints; the balance is negated as on
                // the other customer slips.
                printer.printSolidLine();
                printer.printText("应收欠款:");
                printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));
            }

            //打印备注、二维码等
            printRecordDefault(sale.getState().intValue(),
                    sale.getDescription(),
                    sale.getRejectedDescription(),
                    sale.getRejectedTime(),
                    sale.getRejectedEmployeeName());

        }
    }

    /**
     * 打印客户对账单
     * @param vip 对账客户
     * @param billList 对账单据
     * @param summary 统计数据
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @Override
    protected void printVipStatement(Vip vip, List<Sale> billList, SummaryData summary, double totalDebt, double totalUnpaid, double unpaid, String startTime, String endTime) {

        // Each copy prints a header with the customer and balances, a section per bill chosen by
        // BillType, a solid line after every bill, then a totals block from summary, and ends with
        // feedLines(3) and finish().
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("对账");

            printer.printLine("客户:" + vip.getVipName());
            // unpaid and totalUnpaid are negated like customer balances; the total line appears
            // only when the two differ under exact double comparison, so equal values print a
            // single debt line.
            printer.printLine("欠款:" + DecimalUtils.formatNumber(-unpaid));
            if(totalUnpaid != unpaid){
                printer.printLine("总欠款:" + DecimalUtils.formatNumber(-totalUnpaid));
            }

            // Start and end strings go through DateUtils.formatDate and the print time comes from
            // DateUtils.nowText, so each copy is stamped at the moment it is printed.
            printer.printLine("开始时间:" + DateUtils.formatDate(startTime));
            printer.printLine("结束时间:" + DateUtils.formatDate(endTime));
            printer.printLine("打印时间:" + DateUtils.nowText());
            printer.printSolidLine();

            //打印单据内容
            for(int bi = 0; bi < billList.size(); ++bi){

                Sale bill = billList.get(bi);

                BillType billType = BillType.of(bill.getDocumentType());

                // BillType.of decides the layout; types outside the listed cases fall to the empty
                // default and print only the solid line after the switch.
                switch (billType){

                    //销售单、销售退货单
                    case XS:
                    case XT:

                        // Sale and sale-return bills head with the short description, the month
                        // and day of creation, and totalRealMoney on the right; product rows
                        // follow only when the product list is non-null and non-empty.
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(bill.getTotalRealMoney()));

                        if(bill.getProductList() != null && !bill.getProductList().isEmpty()){

                            List<SaleDetailInfo> productList = bill.getProductList();

                            for(SaleDetailInfo product : productList){

                                String mode;

                                //拆零商品
                                if (NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                                    // Unpacked items show 拆 with the unpack count, then 件 when
                                    // unpackMode equals ProductUnitType.PACKAGE or the weight unit
                                    // otherwise; a null unpackMode counts as 0.
                                    mode = "拆" + DecimalUtils.formatPlain(product.getUnpackCount()) + (
                                            NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV()
                                                    ? "件" : AppHelper.getWeightUnit());

                                } else {

                                    ProductKind saleMode = ProductKind.of(product.getSaleMode());

                                    // Package items list count before weight, other items weight
                                    // before count; zero or null parts are left out, so an item
                                    // with neither prints an empty quantity column. Count 2 with
                                    // weight 0 gives the formatted 2 followed by 件.
                                    if (saleMode == ProductKind.PACKAGE) {

                                        mode = "";

                                        if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                        }

                                        if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductWeight()) + AppHelper.getWeightUnit();
                                        }

                                    } else {

                                        Double count = product.getProductCount();
                                        Double weight = product.getProductWeight();

                                        mode = "";

                                        if (NullableValues.getDoubleOrDefault(weight, 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(weight) + AppHelper.getWeightUnit();
                                        }

                                        if (NullableValues.getDoubleOrDefault(count, 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(count) + "件";
                                        }
                                    }
                                }


                                //商品行
                                printer.printFourColumns(product.getProductName(),
                                        mode,
                                        DecimalUtils.formatNumber(product.getProductPrice()),
                                        DecimalUtils.formatNumber(product.getRealMoney()));

                                // Tare details print only if one of the two peel flags is set. The
                                // gross figure is sumText over the net weight and both tare
                                // weights, and each tare part is appended only when its own flag
                                // is set.
                                if(NullableValues.getBooleanOrDefault(product.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)){

                                    String peelText = "毛重:" + DecimalUtils.sumText(new Double[]{product.getProductWeight(), product.getPeelWeight(), product.getPeelWeight2()});

                                    if(NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)){

                                        peelText += " 皮重:" + DecimalUtils.formatPlain(product.getPeelCount())
                                                        + "×" + DecimalUtils.formatPlain(product.getUnitPeelWeight())
                                                        + "=" + DecimalUtils.formatPlain(product.getPeelWeight());
                                    }

                                    if(NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)){
                                        peelText += "  二皮:" + DecimalUtils.formatPlain(product.getPeelWeight2());
                                    }

                                    printer.printLine(peelText);
                                }

                                //其他费用
                                if(NullableValues.getBooleanOrDefault(product.getExtraFlag(), false)){
                                    // Extra-fee and basket lines each print count × price = amount
                                    // from stored fields, with the fee label from
                                    // AppHelper.getExtraFee(); nothing is recalculated.
                                    printer.printLine(AppHelper.getExtraFee() + ":" +
                                            DecimalUtils.formatPlain(product.getExtraCount()) + "×"
                                                    + DecimalUtils.formatNumber(product.getExtraPrice()) + "="
                                                    + DecimalUtils.formatNumber(product.getExtraMoney()));
                                }

                                //筐费用
                                if(NullableValues.getBooleanOrDefault(product.getBasketFlag(), false)){
                                    printer.printLine(product.getBasketTypeName() + ":" +
                                            DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getBasketMoney()));
                                }
                            }
                        }

                        //输出子线
                        if((bill.getSzList() != null && !bill.getSzList().isEmpty()) || NullableValues.doubleValueOrZero(bill.getBackBasketCount()) != 0){
                            // The dotted line opens the expense and loose-basket section only when
                            // there are expense items or a non-zero backBasketCount; loose baskets
                            // alone do not trigger it.
                            printer.printDottedLine();
                        }

                        //支出单据
                        List<SaleSzItem> szList = bill.getSzList();
                        if(szList != null && !szList.isEmpty()){

                            for(SaleSzItem sz : szList){
                                printer.printLine(sz.getSzTypeName() + ":" + DecimalUtils.formatNumber(sz.getSzMoney()));
                            }
                        }

                        //不属于商品的筐
                        List<BasketItem> basketItemList = bill.getBasketItemList();
                        if(basketItemList != null && !basketItemList.isEmpty()){

                            for(BasketItem item : basketItemList){

                                // Baskets carrying a productId are skipped; baskets attached to a
                                // product are shown through that product's own basket line when
                                // its basket flag is set.
                                if(item.getProductId() != null){
                                    continue;
                                }

                                printer.printLine(item.getBasketTypeName() + ":" +
                                        DecimalUtils.formatPlain(item.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(item.getUnitBasketPrice()) + "="
                                        + DecimalUtils.formatNumber(item.getBasketMoney()));
                            }
                        }

                        break;


                    //客户充值、退款、结算、订单结算
                    case HYCZ:
                    case HYTK:
                    case HYJS:
                    case HYXDJS:

                        // Payment bills head with sumFixed2String of receivedMoney and
                        // payDiscountMoney, then list the discount and the payment modes against
                        // receivedMoney: 95 received with a 5 discount heads as 100, with the
                        // payment line showing 95.
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                                DecimalUtils.sumFixed2String(new Double[]{bill.getReceivedMoney(), bill.getPayDiscountMoney()}));

                        //优惠金额
                        if(NullableValues.getDoubleOrDefault(bill.getPayDiscountMoney(), 0D) != 0D){
                            printer.printLeftRight("     优惠:", DecimalUtils.formatNumber(bill.getPayDiscountMoney()));
                        }

                        //支付方式
                        printer.printLeftRight("     " + AppHelper.formatPayModesSkipZero(bill.getPayModes()) + ":", DecimalUtils.formatNumber(bill.getReceivedMoney()));
                        break;

                    //客户欠款单
                    case HYQK:
                        // Debt bills print only their header line, using realMoney as the amount.
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(bill.getRealMoney()));
                        break;

                    //押筐、退筐
                    case SY:
                    case TY:

                        // Basket deposit and return bills head with realMoney and list every
                        // basket item in four columns: name, count, unit price and amount.
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(bill.getRealMoney()));

                        if(bill.getBasketItemList() != null && !bill.getBasketItemList().isEmpty()){

                            for (BasketItem basketItem : bill.getBasketItemList()) {

                                printer.printFourColumns(basketItem.getBasketTypeName(),
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()),
                                        DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()),
                                        DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }
                        break;

                    default:
                }

                // Solid line after every bill, the last included, which also separates the list
                // from the totals.
                printer.printSolidLine();
            }

            //统计
            if(summary == null){
                // A null summary is replaced with a fresh SummaryData so the totals block below
                // still prints.
                summary = new SummaryData();
            }

            // Optional total lines show only for non-zero values; each basket line appears when
            // either its count or its money is non-zero, and the grand total appears only when at
            // least one optional line did.
            boolean syMode = NullableValues.getDoubleOrDefault(summary.getSyCount(), 0D) != 0 || NullableValues.getDoubleOrDefault(summary.getSyMoney(),0D) != 0;
            boolean tyMode = NullableValues.getDoubleOrDefault(summary.getTyCount(), 0D) != 0 || NullableValues.getDoubleOrDefault(summary.getTyMoney(),0D) != 0;
            boolean szMoneyVisible = NullableValues.getDoubleOrDefault(summary.getSzMoney(),0D) != 0;
            boolean receivableVisible = NullableValues.getDoubleOrDefault(summary.getExtraMoney(), 0D) != 0;
            boolean qkVisible = NullableValues.getDoubleOrDefault(summary.getQkMoney(), 0D) != 0;

            //总计 -> 单数、件数/重量、金额
            printer.printLine("单数: " + summary.getRecordCount());
            // The count line is left open with printText so the weight shares its row; the
            // unpacked count is added in parentheses only when non-zero, and the weight is add2 of
            // sale weight and unpacked weight, so 30 and 2.5 give 32.5.
            printer.printText("件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) +
                    (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0D) != 0 ? "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")" : ""));
            printer.printLine("  重量: " + DecimalUtils.formatPlain(DecimalUtils.add2(summary.getSaleWeight(), summary.getUnpackSaleWeight())));
            printer.printLine("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));

            //其他费用
            if(receivableVisible){
                printer.printLine(AppHelper.getExtraFee() + ": " + DecimalUtils.formatNumber(summary.getExtraMoney()));
            }

            //押筐、退筐
            if(syMode){
                printer.printLine("押筐: " + DecimalUtils.formatPlain(summary.getSyCount()) + "/" + DecimalUtils.formatNumber(summary.getSyMoney()));
            }
            if(tyMode){
                // Basket-return money is printed as the negated absolute value, so both 40 and -40
                // print as the formatted -40.
                printer.printLine("退筐: " + DecimalUtils.formatPlain(summary.getTyCount()) + "/" + DecimalUtils.formatNumber(-DecimalUtils.abs(summary.getTyMoney())));
            }

            //支出
            if(szMoneyVisible){
                printer.printLine("支出: " + DecimalUtils.formatNumber(summary.getSzMoney()));
            }

            //欠款
            if(qkVisible){
                printer.printLine("历史欠款: " + DecimalUtils.formatNumber(summary.getQkMoney()));
            }

            //总计
            if(receivableVisible || syMode || tyMode || szMoneyVisible || qkVisible){
                printer.printSolidLine();
                // The grand total is summary's totalRealMoney as stored; it is not computed from
                // the lines above.
                printer.printLine("总额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()));
            }

            //打印结束
            printer.feedLines(3);
            printer.finish();
        }
    }

    /** 供应商对账 */
    @Override
    protected void printSupplierStatement(Supplier supplier, List<SupplyOrder> billList, SummaryData summary, double totalDebt, double totalUnpaid, double unpaid, String startTime, String endTime) {

        // Same shape as the customer statement, but balances keep their stored sign, bills are
        // separated by dotted lines with one solid line after the last, and the totals show only
        // count, weight and money.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("对账");

            printer.printLine("供商:" + supplier.getSupplierName());
            printer.printLine("欠款:" + DecimalUtils.formatNumber(unpaid));
            if(totalUnpaid != unpaid){
                printer.printLine("总欠款:" + DecimalUtils.formatNumber(totalUnpaid));
            }

            printer.printLine("开始时间:" + DateUtils.formatDate(startTime));
            printer.printLine("结束时间:" + DateUtils.formatDate(endTime));
            printer.printLine("打印时间:" + DateUtils.nowText());
            printer.printSolidLine();

            //打印单据内容
            for(int bi = 0; bi < billList.size(); ++bi){

                SupplyOrder bill = billList.get(bi);

                BillType billType = BillType.of(bill.getDocumentType());

                switch (billType){

                    //进货单、进货退货单
                    case JH:
                    case JT:

                                // Purchase and purchase-return bills head with totalRealMoney,
                                // then list products when the list is non-null and non-empty.
                                printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(bill.getTotalRealMoney()));

                                if(bill.getProductList() != null && !bill.getProductList().isEmpty()){

                                    List<SupplyOrderItem> productList = bill.getProductList();

                                    for(SupplyOrderItem product : productList){

                                        String mode = "";

                                        // UnitType.of(supplyMode) picks the column order: PACKAGE
                                        // lists count then weight, any other mode weight then
                                        // count, each part left out when zero or null.
                                        if(UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE){

                                            if(NullableValues.getDoubleOrDefault(product.getProductCount(), 0D) != 0D){
                                                mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                            }

                                            if(NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0D) != 0D){
                                                mode += DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit();
                                            }

                                        }else{

                                            //重量
                                            if(NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0D) != 0D){
                                                mode += DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit();
                                            }

                                            //件数
                                            if(NullableValues.getDoubleOrDefault(product.getProductCount(), 0D) != 0D){
                                                mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                            }

                                        }

                                        //商品行
                                        printer.printFourColumns(product.getProductName(),
                                                mode,
                                                DecimalUtils.formatNumber(product.getSupplyPrice()),
                                                DecimalUtils.formatNumber(product.getRealMoney()));

                                        // A product basket line follows only when basketTypeId is
                                        // non-empty; it shows the stored count, unit price and
                                        // basket money.
                                        if(!TextUtils.isEmpty(product.getBasketTypeId())){

                                            printer.printLine(product.getBasketTypeName() + ":" +
                                                    DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                                    + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "="
                                                    + DecimalUtils.formatNumber(product.getBasketMoney()));
                                        }
                                    }
                                }

                                //输出子线
                                if(NullableValues.getDoubleOrDefault(bill.getBackBasketCount(), 0D) != 0D){
                                    // Here the dotted line depends only on backBasketCount,
                                    // because purchase bills have no expense list in this layout.
                                    printer.printDottedLine();
                                }

                                //不属于商品的筐
                                List<BasketItem> basketItemList = bill.getBasketItemList();
                                if(basketItemList != null && !basketItemList.isEmpty()){

                                    for(BasketItem item : basketItemList){

                                        if(item.getProductId() != null){
                                            continue;
                                        }

                                        printer.printLine(item.getBasketTypeName() + ":" +
                                                DecimalUtils.formatPlain(item.getBasketCount()) + "×"
                                                + DecimalUtils.formatNumber(item.getUnitBasketPrice()) + "="
                                                + DecimalUtils.formatNumber(item.getBasketMoney()));
                                    }
                                }

                        break;


                    //供应商退款、预付、结算、订单结算
                    case GSTK:
                    case GSYF:
                    case GSJS:
                    case GSXDJS:

                        // Same combined header as customer payment bills, with actualPaidMoney in
                        // place of receivedMoney and the discount labelled 抹零: 480 paid with a 20
                        // write-off heads as 500.
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                                DecimalUtils.sumFixed2String(new Double[]{bill.getActualPaidMoney(), bill.getPayDiscountMoney()}));

                        //抹零金额
                        if(NullableValues.getDoubleOrDefault(bill.getPayDiscountMoney(), 0D) != 0D){
                            printer.printLeftRight("     抹零:", DecimalUtils.formatNumber(bill.getPayDiscountMoney()));
                        }

                        //支付方式
                        printer.printLeftRight("     " + AppHelper.formatPayModesSkipZero(bill.getPayModes()) + ":", DecimalUtils.formatNumber(bill.getActualPaidMoney()));

                        break;

                    //押筐、退筐
                    case GSSY:
                    case GSTY:

                        // Supplier basket bills head with totalRealMoney, where the customer
                        // basket bills use realMoney.
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                                DecimalUtils.formatNumber(bill.getTotalRealMoney()));

                        if(bill.getBasketItemList() != null && !bill.getBasketItemList().isEmpty()){

                            for (BasketItem basketItem : bill.getBasketItemList()) {

                                printer.printFourColumns(basketItem.getBasketTypeName(),
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()),
                                        DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()),
                                        DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }
                        break;

                    default:
                }

                //输出子线
                if(bi != (billList.size() - 1)){
                    printer.printDottedLine();
                }
            }
            printer.printSolidLine();

            //总计 -> 单数、件数/重量、金额
            printer.printLine("单数: " + summary.getRecordCount());
            // Totals use supplyCount and supplyWeight rather than sale figures, with no unpacked
            // counts and no optional basket, fee or debt lines.
            printer.printText("件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()));
            printer.printLine("  重量: " + DecimalUtils.formatPlain(summary.getSupplyWeight()));
            printer.printLine("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));

            //打印结束
            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
     客户全部账单打印
     */
    @Override
    protected void printVipAllBills(Vip vip, List<Sale> billList, SummaryData summary, String startTime, String endTime) {

        // Same bill sections and totals as printVipStatement, without the debt lines in the
        // header.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("全部账单");

            printer.printLine("客户:" + vip.getVipName());
            printer.printLine("开始时间:" + DateUtils.formatDate(startTime));
            printer.printLine("结束时间:" + DateUtils.formatDate(endTime));
            printer.printLine("打印时间:" + DateUtils.nowText());
            printer.printSolidLine();

            //打印单据内容
            for(int bi = 0; bi < billList.size(); ++bi){

                Sale bill = billList.get(bi);

                BillType billType = BillType.of(bill.getDocumentType());

                switch (billType){

                    //销售单、销售退货单
                    case XS:
                    case XT:

                        // Sale bills head with totalRealMoney; the product, tare, fee and basket
                        // rows below follow the statement layout exactly.
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(bill.getTotalRealMoney()));

                        if(bill.getProductList() != null && !bill.getProductList().isEmpty()){

                            List<SaleDetailInfo> productList = bill.getProductList();

                            for(SaleDetailInfo product : productList){

                                String mode;

                                //拆零商品
                                if (NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                                    mode = "拆" + DecimalUtils.formatPlain(product.getUnpackCount()) + (
                                            NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV()
                                                    ? "件" : AppHelper.getWeightUnit());

                                } else {

                                    // Quantity column built as in the statement: package items
                                    // count first, other items weight first, zero or null parts
                                    // dropped.
                                    ProductKind saleMode = ProductKind.of(product.getSaleMode());

                                    if (saleMode == ProductKind.PACKAGE) {

                                        mode = "";

                                        if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                        }

                                        if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductWeight()) + AppHelper.getWeightUnit();
                                        }

                                    } else {

                                        Double count = product.getProductCount();
                                        Double weight = product.getProductWeight();

                                        mode = "";

                                        if (NullableValues.getDoubleOrDefault(weight, 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(weight) + AppHelper.getWeightUnit();
                                        }

                                        if (NullableValues.getDoubleOrDefault(count, 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(count) + "件";
                                        }
                                    }
                                }


                                //商品行
                                printer.printFourColumns(product.getProductName(),
                                        mode,
                                        DecimalUtils.formatNumber(product.getProductPrice()),
                                        DecimalUtils.formatNumber(product.getRealMoney()));

                                if(NullableValues.getBooleanOrDefault(product.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)){

                                    String peelText = "毛重:" + DecimalUtils.sumText(new Double[]{product.getProductWeight(), product.getPeelWeight(), product.getPeelWeight2()});

                                    if(NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)){

                                        peelText += " 皮重:" + DecimalUtils.formatPlain(product.getPeelCount())
                                                + "×" + DecimalUtils.formatPlain(product.getUnitPeelWeight())
                                                + "=" + DecimalUtils.formatPlain(product.getPeelWeight());
                                    }

                                    if(NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)){
                                        peelText += "  二皮:" + DecimalUtils.formatPlain(product.getPeelWeight2());
                                    }

                                    printer.printLine(peelText);
                                }

                                //其他费用
                                if(NullableValues.getBooleanOrDefault(product.getExtraFlag(), false)){
                                    printer.printLine(AppHelper.getExtraFee() + ":" +
                                            DecimalUtils.formatPlain(product.getExtraCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getExtraPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getExtraMoney()));
                                }

                                //筐费用
                                if(NullableValues.getBooleanOrDefault(product.getBasketFlag(), false)){
                                    printer.printLine(product.getBasketTypeName() + ":" +
                                            DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getBasketMoney()));
                                }
                            }
                        }

                        //输出子线
                        if((bill.getSzList() != null && !bill.getSzList().isEmpty()) || NullableValues.doubleValueOrZero(bill.getBackBasketCount()) != 0){
                            // Dotted line only when there are expense items or a non-zero
                            // backBasketCount.
                            printer.printDottedLine();
                        }

                        //支出单据
                        List<SaleSzItem> szList = bill.getSzList();
                        if(szList != null && !szList.isEmpty()){

                            for(SaleSzItem sz : szList){
                                printer.printLine(sz.getSzTypeName() + ":" + DecimalUtils.formatNumber(sz.getSzMoney()));
                            }
                        }

                        //不属于商品的筐
                        List<BasketItem> basketItemList = bill.getBasketItemList();
                        if(basketItemList != null && !basketItemList.isEmpty()){

                            for(BasketItem item : basketItemList){

                                // Product-linked baskets are skipped here because the product row
                                // prints its own basket line when flagged.
                                if(item.getProductId() != null){
                                    continue;
                                }

                                printer.printLine(item.getBasketTypeName() + ":" +
                                        DecimalUtils.formatPlain(item.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(item.getUnitBasketPrice()) + "="
                                        + DecimalUtils.formatNumber(item.getBasketMoney()));
                            }
                        }

                        break;


                    //客户充值、退款、结算、订单结算
                    case HYCZ:
                    case HYTK:
                    case HYJS:
                    case HYXDJS:

                        // Payment bills head with receivedMoney and payDiscountMoney combined by
                        // sumFixed2String, with the payment line showing receivedMoney alone.
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                                DecimalUtils.sumFixed2String(new Double[]{bill.getReceivedMoney(), bill.getPayDiscountMoney()}));

                        //优惠金额
                        if(NullableValues.getDoubleOrDefault(bill.getPayDiscountMoney(), 0D) != 0D){
                            printer.printLeftRight("     优惠:", DecimalUtils.formatNumber(bill.getPayDiscountMoney()));
                        }

                        //支付方式
                        printer.printLeftRight("     " + AppHelper.formatPayModesSkipZero(bill.getPayModes()) + ":", DecimalUtils.formatNumber(bill.getReceivedMoney()));
                        break;

                    //客户欠款单
                    case HYQK:
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(bill.getRealMoney()));
                        break;

                    //押筐、退筐
                    case SY:
                    case TY:

                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(bill.getRealMoney()));

                        if(bill.getBasketItemList() != null && !bill.getBasketItemList().isEmpty()){

                            for (BasketItem basketItem : bill.getBasketItemList()) {

                                printer.printFourColumns(basketItem.getBasketTypeName(),
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()),
                                        DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()),
                                        DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }
                        break;

                    default:
                }

                // Solid line after every bill, the last included, which doubles as the divider
                // above the totals.
                printer.printSolidLine();
            }

            //统计
            if(summary == null){
                // A null summary becomes a fresh SummaryData so the totals still print.
                summary = new SummaryData();
            }

            // Optional lines and the grand total follow the same non-zero rules as in
            // printVipStatement.
            boolean syMode = NullableValues.getDoubleOrDefault(summary.getSyCount(), 0D) != 0 || NullableValues.getDoubleOrDefault(summary.getSyMoney(),0D) != 0;
            boolean tyMode = NullableValues.getDoubleOrDefault(summary.getTyCount(), 0D) != 0 || NullableValues.getDoubleOrDefault(summary.getTyMoney(),0D) != 0;
            boolean szMoneyVisible = NullableValues.getDoubleOrDefault(summary.getSzMoney(),0D) != 0;
            boolean receivableVisible = NullableValues.getDoubleOrDefault(summary.getExtraMoney(), 0D) != 0;
            boolean qkVisible = NullableValues.getDoubleOrDefault(summary.getQkMoney(), 0D) != 0;

            //总计 -> 单数、件数/重量、金额
            printer.printLine("单数: " + summary.getRecordCount());
            printer.printText("件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) +
                    (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0D) != 0 ? "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")" : ""));
            printer.printLine("  重量: " + DecimalUtils.formatPlain(DecimalUtils.add2(summary.getSaleWeight(), summary.getUnpackSaleWeight())));
            printer.printLine("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));

            //其他费用
            if(receivableVisible){
                printer.printLine(AppHelper.getExtraFee() + ": " + DecimalUtils.formatNumber(summary.getExtraMoney()));
            }

            //押筐、退筐
            if(syMode){
                printer.printLine("押筐: " + DecimalUtils.formatPlain(summary.getSyCount()) + "/" + DecimalUtils.formatNumber(summary.getSyMoney()));
            }
            if(tyMode){
                printer.printLine("退筐: " + DecimalUtils.formatPlain(summary.getTyCount()) + "/" + DecimalUtils.formatNumber(-DecimalUtils.abs(summary.getTyMoney())));
            }

            //支出
            if(szMoneyVisible){
                printer.printLine("支出: " + DecimalUtils.formatNumber(summary.getSzMoney()));
            }

            //欠款
            if(qkVisible){
                printer.printLine("历史欠款: " + DecimalUtils.formatNumber(summary.getQkMoney()));
            }

            //总计
            if(receivableVisible || syMode || tyMode || szMoneyVisible || qkVisible){
                printer.printSolidLine();
                printer.printLine("总额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()));
            }

            //打印结束
            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
        客户往来流水打印
     */
    @Override
    protected void printVipFlowLog(Vip vip, List<Sale> saleList, String startTime, String endTime) {

        // Flow log: column heads printed once, then for each entry a line with its type and
        // creation time to the second, followed by a three-column row of increase, decrease and
        // balance after.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("赊还流水");

            printer.printLine("客户:" + vip.getVipName());
            printer.printLine("开始时间:" + DateUtils.formatDate(startTime));
            printer.printLine("结束时间:" + DateUtils.formatDate(endTime));
            printer.printSolidLine();

            printer.printThreeColumns("增加", "减少", "赊欠变动");

            for(int si = 0; si < saleList.size(); ++si){

                Sale sale = saleList.get(si);

                BillType billType = BillType.of(sale.getDocumentType());

                printer.printLine(billType.getShoreDesc() + " " + DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
                // A null increase or decrease prints as an empty column; balanceAfter is negated
                // like other customer balances, so -60 shows as the formatted 60.
                printer.printThreeColumns(sale.getPlusMoney() == null ? "" : DecimalUtils.formatNumber(sale.getPlusMoney()),
                        sale.getMinusMoney() == null ? "" : DecimalUtils.formatNumber(sale.getMinusMoney()),
                        DecimalUtils.formatNumber(-sale.getBalanceAfter()));

                //输出子线
                if(si != (saleList.size() - 1)){
                    // Solid lines go between entries and one more after the loop, so every entry,
                    // the last included, is followed by exactly one.
                    printer.printSolidLine();
                }
            }

            //打印结束
            printer.printSolidLine();
            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
      客户赊欠账单打印
     */
    @Override
    protected void printVipDebtBills(Vip vip, List<Sale> billList, SummaryData summary, double totalUnpaid, String startTime, String endTime) {

        // Debt bill list: each bill heads with its outstanding debt, shows details for sale and
        // basket bills, ends with a subtotal, and the copy closes with totals and the totalUnpaid
        // argument.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("赊欠账单");

            printer.printLine("客户:" + vip.getVipName());
            printer.printLine("开始时间:" + DateUtils.formatDate(startTime));
            printer.printLine("结束时间:" + DateUtils.formatDate(endTime));
            printer.printLine("打印时间:" + DateUtils.nowText());
            printer.printSolidLine();

            //打印单据内容
            for(int bi = 0; bi < billList.size(); ++bi){

                Sale bill = billList.get(bi);

                // The outstanding amount per bill is qkMoney minus qkPaidMoney through subtract2,
                // so 300 owed with 120 paid gives 180.
                double debtMoney = DecimalUtils.subtract2(bill.getQkMoney(), bill.getQkPaidMoney());

                BillType billType = BillType.of(bill.getDocumentType());

                // The right column shows 赊欠 with that outstanding amount rather than the bill
                // total, which appears later as the subtotal.
                printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                        "赊欠" + DecimalUtils.formatNumber(debtMoney));

                // Only sale and basket bills get detail rows; every other type keeps just the
                // header and the subtotal.
                switch (billType){

                    //销售单、销售退货单
                    case XS:
                    case XT:

                        if(bill.getProductList() != null && !bill.getProductList().isEmpty()){

                            List<SaleDetailInfo> productList = bill.getProductList();

                            for(SaleDetailInfo product : productList){

                                String mode;

                                //拆零商品
                                if (NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {
                                    mode = "拆" + DecimalUtils.formatPlain(product.getUnpackCount()) + (
                                            NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV()
                                                    ? "件" : AppHelper.getWeightUnit());

                                } else {

                                    ProductKind saleMode = ProductKind.of(product.getSaleMode());

                                    if (saleMode == ProductKind.PACKAGE) {

                                        mode = "";

                                        if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                        }

                                        if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductWeight()) + AppHelper.getWeightUnit();
                                        }

                                    } else {

                                        Double count = product.getProductCount();
                                        Double weight = product.getProductWeight();

                                        mode = "";

                                        if (NullableValues.getDoubleOrDefault(weight, 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(weight) + AppHelper.getWeightUnit();
                                        }

                                        if (NullableValues.getDoubleOrDefault(count, 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(count) + "件";
                                        }
                                    }
                                }


                                //商品行
                                printer.printFourColumns(product.getProductName(),
                                        mode,
                                        DecimalUtils.formatNumber(product.getProductPrice()),
                                        DecimalUtils.formatNumber(product.getRealMoney()));

                                if(NullableValues.getBooleanOrDefault(product.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)){

                                    String peelText = "毛重:" + DecimalUtils.sumText(new Double[]{product.getProductWeight(), product.getPeelWeight(), product.getPeelWeight2()});

                                    if(NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)){

                                        peelText += " 皮重:" + DecimalUtils.formatPlain(product.getPeelCount())
                                                + "×" + DecimalUtils.formatPlain(product.getUnitPeelWeight())
                                                + "=" + DecimalUtils.formatPlain(product.getPeelWeight());
                                    }

                                    if(NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)){
                                        peelText += "  二皮:" + DecimalUtils.formatPlain(product.getPeelWeight2());
                                    }

                                    printer.printLine(peelText);
                                }

                                //其他费用
                                if(NullableValues.getBooleanOrDefault(product.getExtraFlag(), false)){
                                    printer.printLine(AppHelper.getExtraFee() + ":" +
                                            DecimalUtils.formatPlain(product.getExtraCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getExtraPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getExtraMoney()));
                                }

                                //筐费用
                                if(NullableValues.getBooleanOrDefault(product.getBasketFlag(), false)){
                                    printer.printLine(product.getBasketTypeName() + ":" +
                                            DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getBasketMoney()));
                                }
                            }
                        }

                        //输出子线
                        if((bill.getSzList() != null && !bill.getSzList().isEmpty()) || NullableValues.doubleValueOrZero(bill.getBackBasketCount()) != 0){
                            // Dotted line only when there are expense items or a non-zero
                            // backBasketCount.
                            printer.printDottedLine();
                        }

                        //支出单据
                        List<SaleSzItem> szList = bill.getSzList();
                        if(szList != null && !szList.isEmpty()){

                            for(SaleSzItem sz : szList){
                                printer.printLine(sz.getSzTypeName() + ":" + DecimalUtils.formatNumber(sz.getSzMoney()));
                            }
                        }

                        //不属于商品的筐
                        List<BasketItem> basketItemList = bill.getBasketItemList();
                        if(basketItemList != null && !basketItemList.isEmpty()){

                            for(BasketItem item : basketItemList){

                                if(item.getProductId() != null){
                                    continue;
                                }

                                printer.printLine(item.getBasketTypeName() + ":" +
                                        DecimalUtils.formatPlain(item.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(item.getUnitBasketPrice()) + "="
                                        + DecimalUtils.formatNumber(item.getBasketMoney()));
                            }
                        }

                        break;

                    //押筐、退筐
                    case SY:
                    case TY:

                        if(bill.getBasketItemList() != null && !bill.getBasketItemList().isEmpty()){

                            for (BasketItem basketItem : bill.getBasketItemList()) {

                                printer.printFourColumns(basketItem.getBasketTypeName(),
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()),
                                        DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()),
                                        DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }
                        break;

                    default:
                }

                // The subtotal is right-aligned with an empty left column and uses totalRealMoney
                // for every bill type.
                printer.printLeftRight("", "小计:" + DecimalUtils.formatNumber(bill.getTotalRealMoney()));

                //输出子线
                if(bi != (billList.size() - 1)){
                    printer.printSolidLine();
                }
            }

            printer.printSolidLine();

            //统计
            if(summary == null){
                summary = new SummaryData();
            }

            //总计 -> 单数、件数/重量、金额
            printer.printLine("单数: " + summary.getRecordCount());
            printer.printText("件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) +
                    (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0D) != 0 ? "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")" : ""));
            printer.printLine("  重量: " + DecimalUtils.formatPlain(DecimalUtils.add2(summary.getSaleWeight(), summary.getUnpackSaleWeight())));
            // The final debt figure is the totalUnpaid argument as passed, neither negated nor
            // read from summary.
            printer.printLine("赊欠金额: " + DecimalUtils.formatNumber(totalUnpaid));

            //打印结束
            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
        结算单明细打印
     */
    @Override
    protected void printSaleList(Sale sale, List<Sale> saleList, SummaryData summary) {

        // Settlement detail: the settlement's own date, code and customer, then each linked sale
        // from saleList laid out as in the statements for sale, debt and basket bills, and finally
        // a record count from summary.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("结算-销售单明细");

            // Same date rule as printDateRange, applied to the settlement itself: two differing
            // non-null times print only the day.
            if(sale.getCreatedTime() != null && sale.getRecordedTime() != null
                    && sale.getCreatedTime().getTime() != sale.getRecordedTime().getTime()){

                printer.printLine("日期:" + DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY));

            }else{

                printer.printLine("日期:" + DateUtils.formatDateTime(sale.getCreatedTime()));
            }

            printer.printLine("结算单号:" + sale.getSaleCode());
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();

            for(int i2 = 0; i2 < saleList.size(); ++i2){

                Sale item = saleList.get(i2);

                BillType billType = BillType.of(item.getDocumentType());

                switch (billType){

                    //销售单、销售退货单
                    case XS:
                    case XT:

                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                                DecimalUtils.formatNumber(item.getTotalRealMoney()));

                        if(item.getProductList() != null && !item.getProductList().isEmpty()){

                            List<SaleDetailInfo> productList = item.getProductList();

                            for(SaleDetailInfo product : productList){

                                // mode starts empty, the unpack branch overwrites it and the other
                                // branches append to it, giving the same text as the statement
                                // layout.
                                String mode = "";

                                //拆零商品
                                if (NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false)) {

                                    mode = "拆" + DecimalUtils.formatPlain(product.getUnpackCount())
                                            + (NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit());

                                } else {

                                    ProductKind saleMode = ProductKind.of(product.getSaleMode());

                                    if (saleMode == ProductKind.PACKAGE) {

                                        if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                        }

                                        if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductWeight()) + AppHelper.getWeightUnit();
                                        }

                                    } else {

                                        //重量、件数
                                        if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductWeight()) + AppHelper.getWeightUnit();
                                        }

                                        if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0d) != 0) {
                                            mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                        }
                                    }
                                }

                                //商品行
                                printer.printFourColumns(product.getProductName(),
                                        mode,
                                        DecimalUtils.formatNumber(product.getProductPrice()),
                                        DecimalUtils.formatNumber(product.getRealMoney()));

                                if(NullableValues.getBooleanOrDefault(product.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)){

                                    String peelText = "毛重:" + DecimalUtils.sumText(new Double[]{product.getProductWeight(), product.getPeelWeight(), product.getPeelWeight2()});

                                    if(NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)){

                                        peelText += " 皮重:" + DecimalUtils.formatPlain(product.getPeelCount())
                                                + "×" + DecimalUtils.formatPlain(product.getUnitPeelWeight())
                                                + "=" + DecimalUtils.formatPlain(product.getPeelWeight());
                                    }

                                    if(NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)){
                                        peelText += "  二皮:" + DecimalUtils.formatPlain(product.getPeelWeight2());
                                    }

                                    printer.printLine(peelText);
                                }

                                //其他费用
                                if(NullableValues.getBooleanOrDefault(product.getExtraFlag(), false)){
                                    printer.printLine(AppHelper.getExtraFee() + ":" +
                                            DecimalUtils.formatPlain(product.getExtraCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getExtraPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getExtraMoney()));
                                }

                                //筐费用
                                if(NullableValues.getBooleanOrDefault(product.getBasketFlag(), false)){
                                    printer.printLine(product.getBasketTypeName() + ":" +
                                            DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getBasketMoney()));
                                }
                            }
                        }

                        //输出子线
                        if((item.getSzList() != null && !item.getSzList().isEmpty()) || NullableValues.doubleValueOrZero(item.getBackBasketCount()) != 0){
                            // Dotted line only when there are expense items or a non-zero
                            // backBasketCount.
                            printer.printDottedLine();
                        }

                        //支出单据
                        List<SaleSzItem> szList = item.getSzList();
                        if(szList != null && !szList.isEmpty()){

                            for(SaleSzItem sz : szList){
                                printer.printLine(sz.getSzTypeName() + ":" + DecimalUtils.formatNumber(sz.getSzMoney()));
                            }
                        }

                        //不属于商品的筐
                        List<BasketItem> basketItemList = item.getBasketItemList();
                        if(basketItemList != null && !basketItemList.isEmpty()){

                            for(BasketItem basketItem : basketItemList){

                                if(basketItem.getProductId() != null){
                                    continue;
                                }

                                printer.printLine(basketItem.getBasketTypeName() + ":" +
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()) + "="
                                        + DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }

                        break;

                    //客户欠款单
                    case HYQK:
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(item.getRealMoney()));
                        break;

                    //押筐、退筐
                    case SY:
                    case TY:

                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(item.getRealMoney()));

                        if(item.getBasketItemList() != null && !item.getBasketItemList().isEmpty()){

                            for (BasketItem basketItem : item.getBasketItemList()) {

                                printer.printFourColumns(basketItem.getBasketTypeName(),
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()),
                                        DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()),
                                        DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }
                        break;

                    // Payment-type bills have no case here, so they print nothing beyond the
                    // separator that follows.
                    default:
                }

                // Solid lines go between bills; the one after the loop closes the list.
                if(i2 != (saleList.size() - 1)){
                    printer.printSolidLine();
                }
            }

            printer.printSolidLine();

            // Only the record count is printed from summary, with no colon space unlike the other
            // totals blocks.
            printer.printLine("单数:" + summary.getRecordCount());

            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
        供应商全部账单打印
     */
    @Override
    protected void printSupplierAllBills(Supplier supplier, List<SupplyOrder> billList, SummaryData summary, String startTime, String endTime) {

        // Same layout as the supplier statement for purchase, payment and basket bills, without
        // balance lines in the header, with solid separators between bills, and with optional
        // basket totals.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("全部账单");

            printer.printLine("供商:" + supplier.getSupplierName());
            printer.printLine("开始时间:" + DateUtils.formatDate(startTime));
            printer.printLine("结束时间:" + DateUtils.formatDate(endTime));
            printer.printLine("打印时间:" + DateUtils.nowText());
            printer.printSolidLine();

            //打印单据内容
            for(int bi = 0; bi < billList.size(); ++bi){

                SupplyOrder bill = billList.get(bi);

                BillType billType = BillType.of(bill.getDocumentType());

                switch (billType){

                    //进货单、进货退货单
                    case JH:
                    case JT:

                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY), DecimalUtils.formatNumber(bill.getTotalRealMoney()));

                        if(bill.getProductList() != null && !bill.getProductList().isEmpty()){

                            List<SupplyOrderItem> productList = bill.getProductList();

                            for(SupplyOrderItem product : productList){

                                String mode = "";

                                // UnitType.of(supplyMode) orders the quantity column: PACKAGE puts
                                // count first, any other mode weight first.
                                if(UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE){

                                    if(NullableValues.getDoubleOrDefault(product.getProductCount(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                    }

                                    if(NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit();
                                    }

                                }else{

                                    //重量
                                    if(NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit();
                                    }

                                    //件数
                                    if(NullableValues.getDoubleOrDefault(product.getProductCount(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                    }

                                }

                                //商品行
                                printer.printFourColumns(product.getProductName(),
                                        mode,
                                        DecimalUtils.formatNumber(product.getSupplyPrice()),
                                        DecimalUtils.formatNumber(product.getRealMoney()));

                                //商品筐
                                if(!TextUtils.isEmpty(product.getBasketTypeId())){

                                    printer.printLine(product.getBasketTypeName() + ":" +
                                            DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getBasketMoney()));
                                }
                            }
                        }

                        //输出子线
                        if(NullableValues.getDoubleOrDefault(bill.getBackBasketCount(), 0D) != 0D){
                            // The dotted line depends only on backBasketCount in supplier layouts.
                            printer.printDottedLine();
                        }

                        //不属于商品的筐
                        List<BasketItem> basketItemList = bill.getBasketItemList();
                        if(basketItemList != null && !basketItemList.isEmpty()){

                            for(BasketItem item : basketItemList){

                                if(item.getProductId() != null){
                                    continue;
                                }

                                printer.printLine(item.getBasketTypeName() + ":" +
                                        DecimalUtils.formatPlain(item.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(item.getUnitBasketPrice()) + "="
                                        + DecimalUtils.formatNumber(item.getBasketMoney()));
                            }
                        }

                        break;


                    //供应商退款、预付、结算、订单结算
                    case GSTK:
                    case GSYF:
                    case GSJS:
                    case GSXDJS:

                        // Combined header of actualPaidMoney and payDiscountMoney, with the
                        // write-off and payment lines under it.
                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                                DecimalUtils.sumFixed2String(new Double[]{bill.getActualPaidMoney(), bill.getPayDiscountMoney()}));

                        //抹零金额
                        if(NullableValues.getDoubleOrDefault(bill.getPayDiscountMoney(), 0D) != 0D){
                            printer.printLeftRight("     抹零:", DecimalUtils.formatNumber(bill.getPayDiscountMoney()));
                        }

                        //支付方式
                        printer.printLeftRight("     " + AppHelper.formatPayModesSkipZero(bill.getPayModes()) + ":", DecimalUtils.formatNumber(bill.getActualPaidMoney()));

                        break;

                        //押筐、退筐
                    case GSSY:
                    case GSTY:

                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                                DecimalUtils.formatNumber(bill.getTotalRealMoney()));

                        if(bill.getBasketItemList() != null && !bill.getBasketItemList().isEmpty()){

                            for (BasketItem basketItem : bill.getBasketItemList()) {

                                printer.printFourColumns(basketItem.getBasketTypeName(),
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()),
                                        DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()),
                                        DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }
                        break;

                    default:
                }

                //输出割线
                if(bi != (billList.size() - 1)){
                    // Solid lines go between bills, and the solid line after the loop closes the
                    // list.
                    printer.printSolidLine();
                }
            }
            printer.printSolidLine();

            //统计
            if(summary == null){
                summary = new SummaryData();
            }

            // Basket totals use four separate flags; suppliers have no extra-fee, expense or debt
            // lines, so the grand total appears only when there was basket activity.
            boolean syCountVisible = NullableValues.getDoubleOrDefault(summary.getSyCount(), 0D) != 0;
            boolean syMoneyVisible = NullableValues.getDoubleOrDefault(summary.getSyMoney(), 0D) != 0;
            boolean tyCountVisible = NullableValues.getDoubleOrDefault(summary.getTyCount(), 0D) != 0;
            boolean tyMoneyVisible = NullableValues.getDoubleOrDefault(summary.getTyMoney(), 0D) != 0;

            //总计 -> 单数、件数/重量、金额
            printer.printLine("单数: " + summary.getRecordCount());
            printer.printText("件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()));
            printer.printLine("  重量: " + DecimalUtils.formatPlain(summary.getSupplyWeight()));
            printer.printLine("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));

            //押筐、退筐
            if(syCountVisible || syMoneyVisible){
                printer.printLine("押筐: " + DecimalUtils.formatPlain(summary.getSyCount()) + "/" + DecimalUtils.formatNumber(summary.getSyMoney()));
            }
            if(tyCountVisible || tyMoneyVisible){
                // Basket-return money prints as the negated absolute value, so 40 and -40 both
                // print as -40.
                printer.printLine("退筐: " + DecimalUtils.formatPlain(summary.getTyCount()) + "/" + DecimalUtils.formatNumber(-DecimalUtils.abs(summary.getTyMoney())));
            }

            if(syCountVisible || syMoneyVisible
                    || tyCountVisible || tyMoneyVisible){
                printer.printSolidLine();
                printer.printLine("总额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()));
            }

            //打印结束
            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
        供应商往来流水打印
     */
    @Override
    protected void printSupplierFlowLog(Supplier supplier, List<SupplyOrder> supplyList, String startTime, String endTime) {

        // Same as the customer flow log, except that balanceAfter keeps its stored sign.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("赊还流水");

            printer.printLine("供商:" + supplier.getSupplierName());
            printer.printLine("开始时间:" + DateUtils.formatDate(startTime));
            printer.printLine("结束时间:" + DateUtils.formatDate(endTime));
            printer.printSolidLine();

            printer.printThreeColumns("增加", "减少", "赊欠变动");

            for(int si = 0; si < supplyList.size(); ++si){

                SupplyOrder supply = supplyList.get(si);

                BillType billType = BillType.of(supply.getDocumentType());

                printer.printLine(billType.getShoreDesc() + " " + DateUtils.format(supply.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
                // A null increase or decrease prints as an empty column; balanceAfter is printed
                // as stored, so 60 shows as 60.
                printer.printThreeColumns(supply.getPlusMoney() == null ? "" : DecimalUtils.formatNumber(supply.getPlusMoney()),
                        supply.getMinusMoney() == null ? "" : DecimalUtils.formatNumber(supply.getMinusMoney()),
                        DecimalUtils.formatNumber(supply.getBalanceAfter()));

                //输出子线
                if(si != (supplyList.size() - 1)){
                    printer.printSolidLine();
                }
            }

            //打印结束
            printer.printSolidLine();
            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
       供应商赊欠账单打印
    */
    @Override
    protected void printSupplierDebtBills(Supplier supplier, List<SupplyOrder> billList, SummaryData summary, double totalDebt, String startTime, String endTime) {

        // Supplier counterpart of printVipDebtBills: outstanding debt per bill, details for
        // purchase and basket bills, a subtotal, then totals ending with the totalDebt argument.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("赊欠账单");

            printer.printLine("供商:" + supplier.getSupplierName());
            printer.printLine("开始时间:" + DateUtils.formatDate(startTime));
            printer.printLine("结束时间:" + DateUtils.formatDate(endTime));
            printer.printLine("打印时间:" + DateUtils.nowText());
            printer.printSolidLine();

            //打印单据内容
            for(int bi = 0; bi < billList.size(); ++bi){

                SupplyOrder bill = billList.get(bi);

                //应付欠额
                double debtMoney = DecimalUtils.subtract2(bill.getQkMoney(), bill.getQkPaidMoney());

                BillType billType = BillType.of(bill.getDocumentType());

                printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(bill.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                        "赊欠" + DecimalUtils.formatNumber(debtMoney));

                // Only purchase and supplier basket bills get detail rows; other types keep just
                // the header and the subtotal.
                switch (billType){

                    //进货单、进货退货单
                    case JH:
                    case JT:

                        if(bill.getProductList() != null && !bill.getProductList().isEmpty()){

                            List<SupplyOrderItem> productList = bill.getProductList();

                            for(SupplyOrderItem product : productList){

                                String mode = "";

                                if(UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE){

                                    if(NullableValues.getDoubleOrDefault(product.getProductCount(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                    }

                                    if(NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit();
                                    }

                                }else{

                                    //重量
                                    if(NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit();
                                    }

                                    //件数
                                    if(NullableValues.getDoubleOrDefault(product.getProductCount(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                    }
                                }

                                //商品行
                                printer.printFourColumns(product.getProductName(),
                                        mode,
                                        DecimalUtils.formatNumber(product.getSupplyPrice()),
                                        DecimalUtils.formatNumber(product.getRealMoney()));

                                //商品筐
                                if(!TextUtils.isEmpty(product.getBasketTypeId())){

                                    printer.printLine(product.getBasketTypeName() + ":" +
                                            DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getBasketMoney()));
                                }
                            }
                        }

                        //输出子线
                        if(NullableValues.getDoubleOrDefault(bill.getBackBasketCount(), 0D) != 0D){
                            printer.printDottedLine();
                        }

                        //不属于商品的筐
                        List<BasketItem> basketItemList = bill.getBasketItemList();
                        if(basketItemList != null && !basketItemList.isEmpty()){

                            for(BasketItem item : basketItemList){

                                if(item.getProductId() != null){
                                    continue;
                                }

                                printer.printLine(item.getBasketTypeName() + ":" +
                                        DecimalUtils.formatPlain(item.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(item.getUnitBasketPrice()) + "="
                                        + DecimalUtils.formatNumber(item.getBasketMoney()));
                            }
                        }

                        break;

                    //押筐、退筐
                    case GSSY:
                    case GSTY:

                        if(bill.getBasketItemList() != null && !bill.getBasketItemList().isEmpty()){

                            for (BasketItem basketItem : bill.getBasketItemList()) {

                                printer.printFourColumns(basketItem.getBasketTypeName(),
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()),
                                        DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()),
                                        DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }
                        break;

                    default:
                }

                // Subtotal right-aligned with totalRealMoney for every bill type.
                printer.printLeftRight("", "小计:" + DecimalUtils.formatNumber(bill.getTotalRealMoney()));

                //输出子线
                if(bi != (billList.size() - 1)){
                    printer.printSolidLine();
                }
            }

            printer.printSolidLine();

            //统计
            if(summary == null){
                summary = new SummaryData();
            }

            printer.printLine("单数: " + summary.getRecordCount());
            printer.printText("件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()));
            printer.printLine("  重量: " + DecimalUtils.formatPlain(summary.getSupplyWeight()));
            // The closing debt figure is the totalDebt argument as passed, printed with its own
            // sign.
            printer.printLine("赊欠金额: " + DecimalUtils.formatNumber(totalDebt));

            //打印结束
            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
        结算单明细打印
     */
    @Override
    protected void printSupplyList(SupplyOrder bean, List<SupplyOrder> supplyList, SummaryData summary) {

        // Supplier settlement detail: the settlement's date, code and supplier, then each linked
        // purchase or basket bill from supplyList, and finally a record count from summary.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("结算-进货单明细");

            // Same date rule as printDateRange, applied to the settlement itself.
            if(bean.getCreatedTime() != null && bean.getRecordedTime() != null
                    && bean.getCreatedTime().getTime() != bean.getRecordedTime().getTime()){

                printer.printLine("日期:" + DateUtils.format(bean.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY));

            }else{

                printer.printLine("日期:" + DateUtils.formatDateTime(bean.getCreatedTime()));
            }

            printer.printLine("结算单号:" + bean.getSupplyCode());
            printer.printLine("供商:" + bean.getSupplierName());
            printer.printSolidLine();

            for(int i2 = 0; i2 < supplyList.size(); ++i2){

                SupplyOrder item = supplyList.get(i2);

                BillType billType = BillType.of(item.getDocumentType());

                switch (billType){

                    //进货单、进货退货单
                    case JH:
                    case JT:

                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                                DecimalUtils.formatNumber(item.getTotalRealMoney()));

                        if(item.getProductList() != null && !item.getProductList().isEmpty()){

                            List<SupplyOrderItem> productList = item.getProductList();

                            for(SupplyOrderItem product : productList){

                                String mode = "";

                                // Quantity column: PACKAGE mode lists count then weight, any other
                                // mode weight then count.
                                if(UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE){

                                    if(NullableValues.getDoubleOrDefault(product.getProductCount(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                    }

                                    if(NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit();
                                    }

                                }else{

                                    if(NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getSupplyWeight()) + AppHelper.getWeightUnit();
                                    }

                                    if(NullableValues.getDoubleOrDefault(product.getProductCount(), 0D) != 0D){
                                        mode += DecimalUtils.formatPlain(product.getProductCount()) + "件";
                                    }
                                }

                                printer.printFourColumns(product.getProductName(),
                                        mode,
                                        DecimalUtils.formatNumber(product.getSupplyPrice()),
                                        DecimalUtils.formatNumber(product.getRealMoney()));

                                //商品筐
                                if(!TextUtils.isEmpty(product.getBasketTypeId())){

                                    printer.printLine(product.getBasketTypeName() + ":" +
                                            DecimalUtils.formatPlain(product.getBasketCount()) + "×"
                                            + DecimalUtils.formatNumber(product.getUnitBasketPrice()) + "="
                                            + DecimalUtils.formatNumber(product.getBasketMoney()));
                                }
                            }
                        }

                        //输出子线
                        if(NullableValues.getDoubleOrDefault(item.getBackBasketCount(), 0D) != 0D){
                            printer.printDottedLine();
                        }

                        //不属于商品的筐
                        List<BasketItem> basketItemList = item.getBasketItemList();
                        if(basketItemList != null && !basketItemList.isEmpty()){

                            for(BasketItem basketItem : basketItemList){

                                if(basketItem.getProductId() != null){
                                    continue;
                                }

                                printer.printLine(basketItem.getBasketTypeName() + ":" +
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()) + "="
                                        + DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }

                        break;

                    //押筐、退筐
                    case GSSY:
                    case GSTY:

                        printer.printLeftRight(billType.getShoreDesc() + " " + DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY),
                                DecimalUtils.formatNumber(item.getTotalRealMoney()));

                        if(item.getBasketItemList() != null && !item.getBasketItemList().isEmpty()){

                            for (BasketItem basketItem : item.getBasketItemList()) {

                                printer.printFourColumns(basketItem.getBasketTypeName(),
                                        DecimalUtils.formatPlain(basketItem.getBasketCount()),
                                        DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()),
                                        DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                            }
                        }
                        break;

                    // Types other than purchase and basket bills print nothing beyond the
                    // separator.
                    default:
                }

                if(i2 != (supplyList.size() - 1)){
                    printer.printSolidLine();
                }
            }

            printer.printSolidLine();
            // Only the record count comes from summary.
            printer.printLine("单数:" + summary.getRecordCount());

            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
        商品汇总打印
     */
    @Override
    protected void printSalesSummary(List<Sale> saleList, SummaryData summary, String productName, String startTime, String endTime) {

        // Product summary: a header line per sale with its type and month and day, product rows
        // with a compact quantity column, and totals from summary.
        for(int i = 0; i < printCount; ++i){

            decodeBitmap("汇总-销售明细");

            printer.printLine("商品:" + productName);
            printer.printLine("开始时间:" + DateUtils.formatDate(startTime));
            printer.printLine("结束时间:" + DateUtils.formatDate(endTime));
            printer.printSolidLine();

            for(int si = 0; si < saleList.size(); ++si){

                Sale sale = saleList.get(si);

                BillType billType = BillType.of(sale.getDocumentType());

                printer.printLine(billType.getShoreDesc() + " " + DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY));

                if(sale.getProductList() != null && !sale.getProductList().isEmpty()){

                    List<SaleDetailInfo> productList = sale.getProductList();

                    for(SaleDetailInfo product : productList){

                        String priceText = DecimalUtils.formatNumber(product.getProductPrice());

                        String mode;

                        //拆零
                        if (product.getUnpackFlag() != null && product.getUnpackFlag()) {
                            // An unpack flag that is null counts as false; unpacked rows show 拆,
                            // the unpack count, and 件 or the weight unit by unpackMode.
                            mode = "拆" + DecimalUtils.formatPlain(product.getUnpackCount())
                                    + (NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV()
                                            ? "件" : AppHelper.getWeightUnit());
                        } else  {

                            //判断售卖方式
                            if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0D) != 0) {

                                //计算件数
                                mode = DecimalUtils.formatPlain(product.getProductCount());

                                //显示重量
                                if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0D) != 0) {
                                    // A non-zero count followed by a non-zero weight prints as
                                    // count/weight with no unit, so count 2 and weight 8.5 give
                                    // 2/8.5; a count alone gets 件, and no count falls back to the
                                    // weight with the weight unit.
                                    mode += "/" + DecimalUtils.formatPlain(product.getProductWeight());
                                } else {
                                    mode += "件";
                                }

                            } else {
                                mode = DecimalUtils.formatPlain(product.getProductWeight()) + AppHelper.getWeightUnit(); //默认称重
                            }
                        }

                        //去皮商品单独打印毛重、皮重
                        if(NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)){

                            // Tare rows put the product name on its own line with gross as add2 of
                            // net and tare weight, so net 10 and tare 1.5 show 11.5, then the
                            // quantity row with an empty name column.
                            printer.printLine(product.getProductName()
                                    + "  毛重:" + DecimalUtils.formatText(DecimalUtils.add2(product.getProductWeight(), product.getPeelWeight()),true)
                                    + " 皮重:" + DecimalUtils.formatText(product.getPeelWeight(),true));

                            printer.printFourColumns("", mode, priceText, DecimalUtils.formatNumber(product.getRealMoney()));

                        }else{

                            printer.printFourColumns(product.getProductName(),
                                    mode,
                                    priceText,
                                    DecimalUtils.formatNumber(product.getRealMoney()));
                        }
                    }

                    //输出割线
                    if(si != (saleList.size() - 1)){
                        // The separator sits inside the product-list check, so a sale with no
                        // products gets no line after it, and the last sale gets none either.
                        printer.printSolidLine();
                    }
                }
            }
            printer.printSolidLine();

            //统计
            if(summary == null){
                // A null summary becomes a fresh SummaryData so the totals still print.
                summary = new SummaryData();
            }

            //总计 -> 单数、件数/重量、金额
            printer.printLine("单数: " + summary.getRecordCount());
            printer.printText("件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) +
                    (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0D) != 0 ? "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")" : ""));
            printer.printLine("  重量: " + DecimalUtils.formatPlain(DecimalUtils.add2(summary.getSaleWeight(), summary.getUnpackSaleWeight())));
            printer.printLine("金额: " + DecimalUtils.formatNumber(summary.getRealMoney()));

            //打印结束
            printer.feedLines(3);
            printer.finish();
        }
    }

    /*
        销售概览
     */
    @Override
    protected void printSalesman(SaleStatistics item, Employee employee) {

        for(int i = 0; i < printCount; ++i){

            decodeBitmap("销售概览");

            // The date is today's date from DateUtils.formatNow, not a value carried on the
            // statistics.
            printer.printLine("日期:" + DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
            // An empty employee id prints 全部职员 in place of a name.
            printer.printLine("职员:" + (TextUtils.isEmpty(employee.getId()) ? "全部职员" : employee.getEmployeeName()));
            printer.printSolidLine();

            //打印数据
            printer.printText("总营收:");
            printer.printEmphasized(DecimalUtils.formatNumber(item.getTotalMoney()));
            printer.printDottedLine();
            printer.printLine("微支付:" + DecimalUtils.formatNumber(item.getWzf()));
            printer.printLine("支付宝:" + DecimalUtils.formatNumber(item.getZfb()));
            printer.printLine("现金:" + DecimalUtils.formatNumber(item.getXj()));
            printer.printLine("银联卡:" + DecimalUtils.formatNumber(item.getYlk()));
            printer.printSolidLine();

            // Counts of sales to walk-in buyers and to named customers, the latter with the number
            // of distinct customers in parentheses, taken as stored from the statistics.
            printer.printLine("临时客户销售:" + item.getFhyXsSl() + "单");
            printer.printLine("客户销售(" + item.getXsHysl() + "人):" + item.getHyXsSl() + "单");
            printer.printSolidLine();

            printer.printLine("支出:" + DecimalUtils.formatNumber(item.getZc()));
            printer.printLine("收入:" + DecimalUtils.formatNumber(item.getSr()));
            printer.printSolidLine();

            printer.printLine("今日赊账:" + DecimalUtils.formatNumber(item.getSz()));
            // The parenthesised write-off is added only when jsml is non-zero, with null counting
            // as zero.
            printer.printLine("今日还款:" + DecimalUtils.formatNumber(item.getJs())
                        + (NullableValues.doubleValueOrZero(item.getJsml()) != 0 ? "(" + DecimalUtils.formatNumber(item.getJsml()) + ")" : ""));
            if (item.getJsHysl() != 0) {
                // Shown only when the repaying-customer count is non-zero; the second figure is js
                // plus jsml minus jsdt, so js 500, jsml 20 and jsdt 200 print as (200+320).
                printer.printLine("还款" + item.getJsHysl() + "人"
                        + "(" + DecimalUtils.formatNumber(item.getJsdt()) + "+"
                        + DecimalUtils.subtractFixed2String(DecimalUtils.add2(item.getJs(), item.getJsml()), item.getJsdt()) + ")");
            }

            //结束打印
            printer.feedLines(3);
            printer.finish();
        }
    }
}
