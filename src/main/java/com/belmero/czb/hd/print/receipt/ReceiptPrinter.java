/*
 * Turns sale, supply, basket, income-expense and inventory documents, plus customer and supplier
 * statements and sales reports, into text receipts by driving the receipt object held in printer,
 * which is chosen once from printSize. Each override of a BasePrinter hook follows one shape. For
 * each copy up to printCount, or for each sub-document in the merged settlement prints, it prints
 * a header through printDocumentHeader or decodeBitmap, then the body. It then either hands off to
 * printRecordDefault or printTextLine, or feeds lines and cuts the paper itself. Shop name,
 * contact visibility flags and QR bitmaps are inherited state read by several methods. A
 * RemoteException thrown in a method's own body leaves its loop, so any copies not yet started are
 * skipped.
 */
package com.belmero.czb.hd.print.receipt;

import android.os.RemoteException;
import android.text.TextUtils;

import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.common.print.receipt.sunmi.Sunmi32Receipt;
import com.belmero.czb.hd.common.print.receipt.sunmi.Sunmi41Receipt;
import com.belmero.czb.hd.common.print.receipt.sunmi.SunmiReceipt;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.inventory.bean.InventoryCheckItem;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleStatistics;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.dao.VipDao;

import java.util.Date;
import java.util.List;

import static com.belmero.czb.hd.util.DateUtils.DateFormatType.ONLY_DAY;
import static com.belmero.czb.hd.util.DateUtils.DateFormatType.ONLY_MONTH_DAY;
import static com.belmero.czb.hd.util.DateUtils.DateFormatType.ONLY_MONTH_MIN;
import static com.belmero.czb.hd.util.DateUtils.DateFormatType.ONLY_MONTH_SEC;
import static com.belmero.czb.hd.util.DateUtils.format;
import static com.belmero.czb.hd.util.DateUtils.formatDateTime;
import static com.belmero.czb.hd.util.DateUtils.formatDateTime;
import static com.belmero.czb.hd.util.DecimalUtils.abs;
import static com.belmero.czb.hd.util.DecimalUtils.add2;
import static com.belmero.czb.hd.util.DecimalUtils.sumFixed2String;
import static com.belmero.czb.hd.util.DecimalUtils.formatAbs;
import static com.belmero.czb.hd.util.DecimalUtils.formatNumber;
import static com.belmero.czb.hd.util.DecimalUtils.formatPlain;
import static com.belmero.czb.hd.util.DecimalUtils.formatText;
import static com.belmero.czb.hd.util.DecimalUtils.subtract2;
import static com.belmero.czb.hd.util.DecimalUtils.subtractFixed2String;
import static com.belmero.czb.hd.util.DecimalUtils.sumText;
import static com.belmero.czb.hd.util.AppHelper.formatPayItemsSkipZero;
import static com.belmero.czb.hd.util.AppHelper.formatPayModesSkipZero;
import static com.belmero.czb.hd.util.AppHelper.getExtraFee;
import static com.belmero.czb.hd.util.AppHelper.getPayModeLabel;
import static com.belmero.czb.hd.util.AppHelper.getWeightUnit;
import static com.belmero.czb.hd.util.NullableValues.doubleValueOrZero;
import static com.belmero.czb.hd.util.NullableValues.getBooleanOrDefault;
import static com.belmero.czb.hd.util.NullableValues.getDoubleOrDefault;
import static com.belmero.czb.hd.util.NullableValues.getIntOrDefault;
import static com.belmero.czb.hd.util.StringUtils.nullToEmpty;

/**
 * Abstract layout layer: it declares no state of its own besides printer. printCount, tenantInfo,
 * the contact and QR visibility flags, the bitmaps and the helpers printRecordDefault,
 * printDateRangeDefault, printTextLine and buildShopLabel are inherited. Methods here only append
 * to the printer in sequence, so the order of calls inside each method is the order of lines on
 * paper.
 */
public abstract class ReceiptPrinter extends BasePrinter {

    /**
     * Initialized after the BasePrinter constructor has finished and before the ReceiptPrinter
     * constructor body runs, so printSize must already hold its value by then. A size equal to
     * PrinterFactory.SIZE_58 selects Sunmi32Receipt; every other value, including an unrecognized
     * one, falls to Sunmi41Receipt. The choice is fixed for the object's life, and paperWidth
     * reports whichever width the chosen driver gives.
     */
    protected SunmiReceipt printer = printSize == PrinterFactory.SIZE_58
            ? new Sunmi32Receipt() : new Sunmi41Receipt();

    /**
     * By the time this body runs, the printer field is already assigned, so the alignment call and
     * loadQrBitmaps() both see a live SunmiReceipt.
     */
    public ReceiptPrinter() {
        // Right alignment is set once here and set again by the header and tail helpers, because
        // those helpers change font size and bold state. A RemoteException is handed to
        // handleRemoteError and construction continues, so loadQrBitmaps still runs even when the
        // first printer command fails.
        try {
            printer.setAlignRight();
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }

        loadQrBitmaps();
    }

    /**
     * 单据头部信息
     *
     * @param docType 单据类型
     * @param state 状态
     */
    protected void printDocumentHeader(String docType, Integer state) {
        // The title is the tenant name, or the fixed placeholder when that name is empty, followed
        // directly by the label buildShopLabel builds from the bill type and state. A null state
        // is passed on as 1 through getIntOrDefault. Bold is switched off and right alignment
        // restored after the title so the body lines that follow are not printed bold; callers
        // rely on that order because they print their first body line straight after this call.
        try {
            printer.setFontSize(40.0F);
            printer.setBoldOn();
            printer.printLine(StringUtils.defaultIfEmpty(tenantInfo.getTenantName(), "未设置店铺名称") + buildShopLabel(BillType.of(docType), getIntOrDefault(state, 1)));
            printer.lineFeed();
            printer.setBoldOff();
            printer.setAlignRight();
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    @Override
    protected int paperWidth() {
        // Delegates to the driver chosen at construction, so the reported width follows printSize.
        return printer.getWidth();
    }

    /**
     * 打印客户欠款单
     */
    @Override
    protected void printSaleJsBill(Sale sale, String debt) {
        // Each of the printCount copies is built from scratch: header, date block, customer, the
        // sale's real money as the historical debt, then the customer balance and the record tail.
        // The customer record is looked up again on every copy. debt must be null, empty, or text
        // Double.parseDouble accepts such as "12.5"; anything else throws NumberFormatException,
        // which the RemoteException handler below does not catch, so the print stops.
        try {
            for (int i = 0; i < printCount; i++) {
                printDocumentHeader(sale.getDocumentType(), sale.getState());
                printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);

                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();
                printer.printText("历史欠款:");
                printer.printEmphasized(DecimalUtils.formatNumber(sale.getRealMoney()));
                printer.printDottedLine();

                // The lookup result is dereferenced with no null check, so sale.getVipId() must
                // resolve to an existing customer.
                Vip vip = VipDao.create().findById(sale.getVipId());
                // A non-empty debt replaces the looked-up balance before it is printed, so the
                // figure on paper is the caller's value rather than the record's.
                if (!TextUtils.isEmpty(debt)) {
                    vip.setAccountBalance(Double.parseDouble(debt));
                }

                printer.printText("应收欠款:");
                // The balance is printed negated: a balance of -80 prints as 80 under the
                // receivable label, and 25 prints as -25.
                printer.printEmphasized(formatNumber(-vip.getAccountBalance()));

                // Called last in every copy with the note and all rejection fields; the next loop
                // pass then starts again from the header.
                printRecordDefault(sale.getState(), sale.getDescription(),
                        sale.getRejectedDescription(), sale.getRejectedTime(), sale.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印客户充值单
     */
    @Override
    protected void printSaleJsReceipt(Sale sale, String debt) {
        try {
            // Same layout as printSaleJsBill except that the body shows the received money as the
            // top-up amount, formatted with formatNumber so its sign is kept, followed by a
            // payment line built by getPayModeLabel from the sale's pay modes. The balance step
            // and record tail are unchanged.
            for (int i = 0; i < printCount; i++) {
                printDocumentHeader(sale.getDocumentType(), sale.getState());
                printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);

                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();
                printer.printText("充值金额:");
                printer.printEmphasized(DecimalUtils.formatNumber(sale.getReceivedMoney()));
                printer.printLine("支付方式:" + getPayModeLabel(sale.getPayModes()));
                printer.printDottedLine();

                Vip vip = VipDao.create().findById(sale.getVipId());
                if (!TextUtils.isEmpty(debt)) {
                    vip.setAccountBalance(Double.parseDouble(debt));
                }

                printer.printText("应收欠款:");
                printer.printEmphasized(formatNumber(-vip.getAccountBalance()));

                printRecordDefault(sale.getState(), sale.getDescription(),
                        sale.getRejectedDescription(), sale.getRejectedTime(), sale.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印客户退款订单
     */
    @Override
    protected void printSaleJsVoucher(Sale sale, String debt) {
        try {
            // Refund layout: the received money goes through formatAbs with true instead of
            // formatNumber, the one formatting difference from the top-up slip. Apart from that
            // and the label, each copy is the same, ending with the negated customer balance.
            for (int i = 0; i < printCount; i++) {
                printDocumentHeader(sale.getDocumentType(), sale.getState());
                printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);

                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();
                printer.printText("退款金额:");
                printer.printEmphasized(formatAbs(sale.getReceivedMoney(), true));
                printer.printLine("支付方式:" + getPayModeLabel(sale.getPayModes()));
                printer.printDottedLine();

                // As in the other customer slips, a non-empty debt string overrides the balance of
                // the customer just loaded; a value that does not parse as a double stops the
                // print with NumberFormatException.
                Vip vip = VipDao.create().findById(sale.getVipId());
                if (!TextUtils.isEmpty(debt)) {
                    vip.setAccountBalance(Double.parseDouble(debt));
                }

                printer.printText("应收欠款:");
                printer.printEmphasized(formatNumber(-vip.getAccountBalance()));

                printRecordDefault(sale.getState(), sale.getDescription(),
                        sale.getRejectedDescription(), sale.getRejectedTime(), sale.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印客户结算单
     */
    @Override
    protected void printSaleJsStatement(Sale sale, String balance) {
        try {
            // Settlement copies pass the fixed HYJS bill type to the header whatever document type
            // the sale carries, so the title label does not follow the sale's own type. Payment
            // modes go through formatPayModesSkipZero rather than getPayModeLabel, and a dotted
            // line separates the amounts from the payment line. The balance parameter plays the
            // same role that debt plays in the other slips.
            for (int i = 0; i < printCount; i++) {
                printDocumentHeader(BillType.HYJS.name(), sale.getState());
                printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);

                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();

                printer.printText("结算金额:");
                printer.printEmphasized(DecimalUtils.formatNumber(sale.getReceivedMoney()));
                // A null discount is read as 0.0. E.g. received 200 and discount 5 print a
                // settlement line of 200 followed by a discount line of 5; a discount of 0 prints
                // only the settlement line.
                if (getDoubleOrDefault(sale.getPayDiscountMoney(), 0.0) != 0) {
                    printer.printText("优惠金额:");
                    printer.printEmphasized(DecimalUtils.formatNumber(sale.getPayDiscountMoney()));
                }

                printer.printDottedLine();
                printer.printLine("支付方式:" + formatPayModesSkipZero(sale.getPayModes()));
                printer.printDottedLine();

                Vip vip = VipDao.create().findById(sale.getVipId());
                if (!TextUtils.isEmpty(balance)) {
                    vip.setAccountBalance(Double.parseDouble(balance));
                }

                printer.printText("应收欠款:");
                printer.printEmphasized(formatNumber(-vip.getAccountBalance()));

                printRecordDefault(sale.getState(), sale.getDescription(),
                        sale.getRejectedDescription(), sale.getRejectedTime(), sale.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印客户合并结算单，每个结算单各打印一份
     */
    @Override
    protected void printSaleJsTicket(Sale sale, String balance) {
        try {
            // Copies are driven by sale.getSaleList() instead of printCount: a merged settlement
            // of three sales prints three receipts, one per sub-sale. The outer sale only supplies
            // the list; every header, amount, customer lookup and record tail comes from the
            // sub-sale. An empty list prints nothing, and a null list throws NullPointerException
            // in the for-each.
            for (Sale saleItem : sale.getSaleList()) {
                printDocumentHeader(BillType.HYJS.name(), saleItem.getState());
                printDateRange(saleItem.getSaleCode(), saleItem.getCreatedTime(), saleItem.getRecordedTime(), saleItem.getEmployeeName(), false);

                printer.printLine("客户:" + saleItem.getVipName());
                printer.printDottedLine();

                printer.printText("结算金额:");
                printer.printEmphasized(DecimalUtils.formatNumber(saleItem.getReceivedMoney()));
                if (getDoubleOrDefault(saleItem.getPayDiscountMoney(), 0.0) != 0) {
                    printer.printText("优惠金额:");
                    printer.printEmphasized(DecimalUtils.formatNumber(saleItem.getPayDiscountMoney()));
                }

                printer.printDottedLine();
                printer.printLine("支付方式:" + formatPayModesSkipZero(saleItem.getPayModes()));
                printer.printDottedLine();

                // The same balance string overrides the balance of every sub-sale's customer, so
                // when it is given, all receipts in the batch end with one shared receivable
                // figure.
                Vip vip = VipDao.create().findById(saleItem.getVipId());
                if (!TextUtils.isEmpty(balance)) {
                    vip.setAccountBalance(Double.parseDouble(balance));
                }

                printer.printText("应收欠款:");
                printer.printEmphasized(formatNumber(-vip.getAccountBalance()));

                printRecordDefault(saleItem.getState(), saleItem.getDescription(),
                        saleItem.getRejectedDescription(), saleItem.getRejectedTime(), saleItem.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印店铺名称，后接括号中的标题
     */
    protected void decodeBitmap(String msg){
        // The header used by the inventory check and by every report layout in this class. Unlike
        // printDocumentHeader it takes a literal title and no bill type or state, e.g. the
        // statements pass "对账". Bold is turned off and right alignment restored after the title,
        // in the same order as in printDocumentHeader, so the body starts in normal weight.
        try {
            printer.setFontSize(40.0F);
            printer.setBoldOn();
            printer.printLine(StringUtils.defaultIfEmpty(tenantInfo.getTenantName(), "未设置店铺名称") + "(" + msg +")");
            printer.lineFeed();
            printer.setBoldOff();
            printer.setAlignRight();
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印供商退款单
     */
    @Override
    protected void printSupplySlip(SupplyOrder supply, String balance) {
        try {
            // Supplier refund slip: header and date block come from the supply order, with the
            // supply code as the document number. The refund is the actual paid money through
            // formatAbs with true. The supplier balance prints with its sign unchanged, unlike the
            // customer slips, which negate it: a supplier balance of 150 prints as 150 under the
            // payable label.
            for (int i = 0; i < printCount; i++) {

                printDocumentHeader(supply.getDocumentType(), supply.getState());
                printDateRange(supply.getSupplyCode(), supply.getCreatedTime(), supply.getRecordedTime(), supply.getEmployeeName(), false);

                printer.printLine("供商:" + supply.getSupplierName());
                printer.printDottedLine();
                printer.printText("退款金额:");
                printer.printEmphasized(formatAbs(supply.getActualPaidMoney(), true));
                printer.printLine("支付方式:" + getPayModeLabel(supply.getPayModes()));
                printer.printDottedLine();

                // The lookup result is used with no null check, so supply.getSupplierId() must
                // resolve; a non-empty balance replaces the looked-up value and must parse as a
                // double.
                Supplier supplier = SupplierDao.create().findById(supply.getSupplierId());
                if (!TextUtils.isEmpty(balance)) {
                    supplier.setAccountBalance(Double.parseDouble(balance));
                }

                printer.printText("应付欠款:");
                printer.printEmphasized(formatNumber(supplier.getAccountBalance()));

                printRecordDefault(supply.getState(), supply.getDescription(),
                        supply.getRejectedDescription(), supply.getRejectedTime(), supply.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印日期、单号和职员
     *
     * @param printFlag    是否在末尾打印虚线
     */
    @Override
    protected void printDateRange(String orderCode, Date created, Date recorded, String employeeName, boolean printFlag) {
        try {
            // The date line has two forms. When both times exist and differ by even one
            // millisecond, only the day of the creation time is printed; when they are equal, or
            // either one is null, formatDateTime prints the creation time in full. A document
            // whose recorded time differs from its creation time therefore shows a date without a
            // clock time. Every call in this class passes printFlag false, so callers print their
            // own separators.
            printer.setAlignRight();
            if (created != null && recorded != null && created.getTime() != recorded.getTime()) {
                printer.printLine("日期:" + format(created, ONLY_DAY));
            } else {
                printer.printLine("日期:" + formatDateTime(created));
            }

            // String concatenation turns a null code or employee name into the text "null", so
            // callers should supply both.
            printer.printLine("单号:" + orderCode);
            printer.printLine("职员:" + employeeName);
            if (printFlag) {
                printer.printDottedLine();
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印供商结算单
     */
    @Override
    protected void printSupplyJsBill(SupplyOrder supply, String debt) {
        try {
            // Supplier settlement: the header is forced to GSJS and the settled amount goes
            // through formatAbs. A non-zero pay discount adds a 抹零 line printed with printLine,
            // not printEmphasized, so it is not emphasized the way the customer settlement
            // discount is. No dotted line separates the amounts from the payment line here, again
            // unlike the customer version.
            for (int i = 0; i < printCount; i++) {
                printDocumentHeader(BillType.GSJS.name(), supply.getState());
                printDateRange(supply.getSupplyCode(), supply.getCreatedTime(), supply.getRecordedTime(), supply.getEmployeeName(), false);

                printer.printLine("供商:" + supply.getSupplierName());
                printer.printDottedLine();

                printer.printText("结算金额:");
                printer.printEmphasized(formatAbs(supply.getActualPaidMoney(), true));
                if (getDoubleOrDefault(supply.getPayDiscountMoney(), 0.0) != 0) {
                    printer.printText("抹零金额:");
                    printer.printLine(formatAbs(supply.getPayDiscountMoney(), true));
                }

                printer.printLine("支付方式:" + formatPayModesSkipZero(supply.getPayModes()));
                printer.printDottedLine();

                Supplier supplier = SupplierDao.create().findById(supply.getSupplierId());
                // The override and the unnegated payable figure follow the supplier refund slip: a
                // parsed debt of 150 prints as 150.
                if (!TextUtils.isEmpty(debt)) {
                    supplier.setAccountBalance(Double.parseDouble(debt));
                }
                printer.printText("应付欠款:");
                printer.printEmphasized(formatNumber(supplier.getAccountBalance()));

                printRecordDefault(supply.getState(), supply.getDescription(),
                        supply.getRejectedDescription(), supply.getRejectedTime(), supply.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印供商合并结算单，每个结算单各打印一份
     */
    @Override
    protected void printSupplyJsReceipt(SupplyOrder supply, String debt) {
        try {
            // Merged supplier settlement: one receipt per entry of supply.getSupplyList(), and
            // printCount is not consulted. Each entry supplies its own header state, code, amounts
            // and supplier lookup. The single debt string, when given, overrides the balance of
            // every entry's supplier before printing, so all receipts show the same payable
            // figure.
            for (SupplyOrder supplyItem : supply.getSupplyList()) {
                printDocumentHeader(BillType.GSJS.name(), supplyItem.getState());
                printDateRange(supplyItem.getSupplyCode(), supplyItem.getCreatedTime(), supplyItem.getRecordedTime(), supplyItem.getEmployeeName(), false);

                printer.printLine("供商:" + supplyItem.getSupplierName());
                printer.printDottedLine();

                printer.printText("结算金额:");
                printer.printEmphasized(formatAbs(supplyItem.getActualPaidMoney(), true));
                if (getDoubleOrDefault(supplyItem.getPayDiscountMoney(), 0.0) != 0) {
                    printer.printText("抹零金额:");
                    printer.printLine(formatAbs(supplyItem.getPayDiscountMoney(), true));
                }

                printer.printLine("支付方式:" + formatPayModesSkipZero(supplyItem.getPayModes()));
                printer.printDottedLine();

                Supplier supplier = SupplierDao.create().findById(supplyItem.getSupplierId());
                if (!TextUtils.isEmpty(debt)) {
                    supplier.setAccountBalance(Double.parseDouble(debt));
                }
                printer.printText("应付欠款:");
                printer.printEmphasized(DecimalUtils.formatNumber((supplier.getAccountBalance())));

                printRecordDefault(supplyItem.getState(), supplyItem.getDescription(),
                        supplyItem.getRejectedDescription(), supplyItem.getRejectedTime(), supplyItem.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印供商筐单
     */
    @Override
    protected void printSupplyBasket(SupplyOrder supply, String debt) {
        try {
            // Basket slip: the document number printed is the basket code, not the supply code.
            // Each basket item prints as type, count, unit price and money, e.g. 3 baskets at 10
            // give "type:3×10=30", with digits as the format helpers render them. Totals follow,
            // then a payment line built from the pay list with formatPayItemsSkipZero rather than
            // from getPayModes as the other slips do.
            for (int i = 0; i < printCount; i++) {
                printDocumentHeader(supply.getDocumentType(), supply.getState());
                printDateRange(supply.getBasketCode(), supply.getCreatedTime(), supply.getRecordedTime(), supply.getEmployeeName(), false);

                printer.printLine("供商:" + supply.getSupplierName());
                printer.printDottedLine();

                for (BasketItem basketItem : supply.getBasketItemList()) {
                    printer.printText(basketItem.getBasketTypeName() + ":");
                    printer.printEmphasized(formatText(basketItem.getBasketCount(), true) +
                            "×" + formatAbs(basketItem.getUnitBasketPrice(), true) + "=" + formatAbs(basketItem.getBasketMoney(), true));
                }
                printer.printDottedLine();

                printer.printText("数量:");
                printer.printLine(formatText(supply.getTotalCount(), true));

                printer.printText("金额:");
                printer.printEmphasized(formatAbs(supply.getTotalMoney(), true));

                printer.printLine("支付方式:" + formatPayItemsSkipZero(supply.getPayList()));

                Supplier supplier = SupplierDao.create().findById(supply.getSupplierId());
                if (!TextUtils.isEmpty(debt)) {
                    supplier.setAccountBalance(Double.parseDouble(debt));
                }
                // The whole payable section, dotted line included, is skipped for a supplier whose
                // code is "0000". Because equals is called on the supplier code, that code must
                // not be null.
                if (!supplier.getSupplierCode().equals("0000")) {
                    printer.printDottedLine();
                    printer.printText("应付欠款:");
                    printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));
                }

                // Runs whether or not the payable section printed, so the note, rejection details
                // and cut still follow.
                printRecordDefault(supply.getState(), supply.getDescription(),
                        supply.getRejectedDescription(), supply.getRejectedTime(), supply.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印备注、作废信息、店铺联系方式和二维码，最后切纸
     *
     * @param qr 是否打印店铺二维码
     */
    @Override
    protected void printRecord(int state, String description, String abortDescription,
                               Date abortTime, String abortEmplyyeeName, boolean qr) {
        try {
            // Tail of a document receipt in fixed order: note and rejection block, contact block,
            // optional QR blocks, then the cut. One dotted line opens the first block when there
            // is a note or the state equals OrderState.REJECTED.code(). The contact block gets its
            // own dotted line when any of the three contact flags is set, so a receipt with no
            // note and no flags goes straight from body to QR blocks or cut.
            printer.setAlignRight();
            if (!TextUtils.isEmpty(description)
                    || state == OrderState.REJECTED.code()) {
                printer.printDottedLine();
            }
            if (!TextUtils.isEmpty(description)) {
                printer.printLine("备注:" + description);
            }
            if (state == OrderState.REJECTED.code()) { // 作废信息
                // Name and time run together inside one pair of parentheses, then the reason
                // follows, e.g. the employee name, a month-to-minute timestamp, the closing
                // parenthesis and the reason. A null reason adds nothing through nullToEmpty,
                // while a null name is concatenated as "null".
                printer.printLine("作废:(" + abortEmplyyeeName
                        + format(abortTime, ONLY_MONTH_MIN)
                        + ")" + nullToEmpty(abortDescription));
            }

            if (phoneVisible || telVisible || addressVisible) {
                printer.printDottedLine();
            }

            // Contact lines print in the fixed order mobile, telephone, address, each gated by its
            // own flag and each reading from tenantInfo at print time, with nullToEmpty covering
            // unset values.
            if (phoneVisible) {
                printer.printLine("手机:" + nullToEmpty(tenantInfo.getMobilePhone()));
            }

            if (telVisible) {
                printer.printLine("电话:" + nullToEmpty(tenantInfo.getTelPhone()));
            }

            if (addressVisible) {
                printer.printLine("地址:" + nullToEmpty(tenantInfo.getAddress()));
            }

            // QR blocks print only when qr is true and their own visibility flag is set; each
            // brings its own dotted line, caption and bitmap, with bold switched on just around
            // the bitmap call. When both flags are set, miniProgramQrBitmap prints before
            // payQrBitmap.
            if (qr) {
                if (miniProgramQrVisible) {
                    printer.printDottedLine();
                    printer.printLine("店铺小程序");
                    printer.lineFeed();
                    printer.setBoldOn();
                    printer.printBitmap(miniProgramQrBitmap);
                    printer.setBoldOff();
                    printer.lineFeed();
                }

                if (payQrVisible) {
                    printer.printDottedLine();
                    printer.printLine("店铺收款码");
                    printer.lineFeed();
                    printer.setBoldOn();
                    printer.printBitmap(payQrBitmap);
                    printer.setBoldOff();
                    printer.lineFeed();
                }
            }

            // The cut is issued even when every block above was skipped, so the paper is cut right
            // after the body.
            printer.cut();
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印备注、店铺联系方式和二维码，最后切纸
     *
     * @param qr 是否打印店铺二维码
     */
    @Override
    protected void printTextAligned(String note, boolean qr) {
        try {
            // Same tail as printRecord without state or rejection handling: a non-empty note gets
            // its own dotted line, and the contact and QR blocks follow in the same order, ending
            // in a cut. A note made only of spaces still counts as non-empty, because
            // TextUtils.isEmpty tests only for null or zero length.
            printer.setAlignRight();

            if (!TextUtils.isEmpty(note)) {
                printer.printDottedLine();
                printer.printLine("备注:" + note);
            }

            if (phoneVisible || telVisible || addressVisible) {
                printer.printDottedLine();
            }

            if (phoneVisible) {
                printer.printLine("手机:" + nullToEmpty(tenantInfo.getMobilePhone()));
            }

            if (telVisible) {
                printer.printLine("电话:" + nullToEmpty(tenantInfo.getTelPhone()));
            }

            if (addressVisible) {
                printer.printLine("地址:" + nullToEmpty(tenantInfo.getAddress()));
            }

            if (qr) {

                if (miniProgramQrVisible) {
                    printer.printDottedLine();
                    printer.printLine("店铺小程序");
                    printer.lineFeed();
                    printer.setBoldOn();
                    printer.printBitmap(miniProgramQrBitmap);
                    printer.setBoldOff();
                    printer.lineFeed();
                }

                if (payQrVisible) {
                    printer.printDottedLine();
                    printer.printLine("店铺收款码");
                    printer.lineFeed();
                    printer.setBoldOn();
                    printer.printBitmap(payQrBitmap);
                    printer.setBoldOff();
                    printer.lineFeed();
                }
            }

            printer.cut();

        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印收支单
     */
    @Override
    protected void printSzDocument(SzDocument szDoc) {
        try {
            // Income or expense slip. The BillType found for the document type supplies the short
            // description that prefixes both the name label and the amount label, so one layout
            // serves both directions. The amount is the pay money through formatAbs, and the date
            // block comes from printDateRangeDefault rather than printDateRange.
            for (int i = 0; i < printCount; i++) {
                printDocumentHeader(szDoc.getDocumentType(), szDoc.getState());
                printDateRangeDefault(szDoc.getSzCode(), szDoc.getCreatedTime(), szDoc.getRecordedTime(), szDoc.getEmployeeName());

                BillType bo = BillType.of(szDoc.getDocumentType());

                printer.printLine(bo.getShoreDesc() + "名称:" + szDoc.getSzTypeName());
                printer.printText(bo.getShoreDesc() + "金额:");
                printer.printEmphasized(formatAbs(szDoc.getPayMoney(), true));
                printer.printLine("支付方式:" + getPayModeLabel(szDoc.getPayModes()));

                // The rejection fields go to printRecordDefault as in the other slips, so a
                // rejected income or expense slip ends the same way a rejected sale does.
                printRecordDefault(szDoc.getState(), szDoc.getDescription(),
                        szDoc.getRejectedDescription(), szDoc.getRejectedTime(),
                        szDoc.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印盘点单
     */
    @Override
    protected void printInventoryCheck(InventoryCheckOrder checkOrder) {
        try {
            // Each item prints before, after and difference figures in one unit, then its
            // difference is added to surplus or loss totals; after the items come the surplus
            // line, the loss line and the order's own profit-or-loss. The six accumulators are
            // declared inside the copy loop, so every copy starts from zero. No recorded time is
            // passed to the date block.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("盘点单");
                printDateRangeDefault(checkOrder.getInventoryCode(), checkOrder.getCreatedTime(), null, checkOrder.getEmployeeName());
                List<InventoryCheckItem> productList = checkOrder.getProductList();

                double sPkgCount = 0D, sWeightCount = 0D, sProfitLoss = 0D;
                double kPkgCount = 0D, kWeightCount = 0D, kProfitLoss = 0D;

                for (int j = 0; j < productList.size(); j++) {
                    InventoryCheckItem item = productList.get(j);
                    printer.printLine(item.getProductName() + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                    // The signed difference drives everything below: before 10 and after 12.5 give
                    // +2.5, a surplus; before 8 and after 5 give -3, a loss. A difference of
                    // exactly 0 falls into the loss branch, adding 0 to the counts but the item's
                    // profit-loss to kProfitLoss.
                    double inventoryCount = item.getInventoryAfter() - item.getInventoryBefore();

                    String unitName;
                    // The unit label tests for UnitType.WEIGHT, with a null supply mode read as 0;
                    // every other mode prints the 件 label.
                    if (getIntOrDefault(item.getSupplyMode(), 0) == UnitType.WEIGHT.getV()) { // 重计
                        unitName = getWeightUnit();
                    } else {
                        unitName = "件";
                    }

                    printer.printText("原库存:");
                    printer.printBoldText(formatPlain(item.getInventoryBefore()));
                    printer.printLine(unitName);

                    printer.printText("现库存:");
                    printer.printBoldText(formatPlain(item.getInventoryAfter()));
                    printer.printLine(unitName);

                    printer.printText("正负差:");
                    // A "+" is added only for a positive difference; negative values keep the sign
                    // formatPlain gives them and zero prints unsigned.
                    printer.printBoldText((inventoryCount > 0 ? "+" : "") + formatPlain(inventoryCount));
                    printer.printLine(unitName);

                    // Surplus and loss counts are split by UnitType.PACKAGE, with every
                    // non-package mode counted as weight. Loss counts accumulate as negative
                    // numbers, which is why the loss line below tests for values below zero.
                    if (inventoryCount > 0) { // 盘盈
                        if (getIntOrDefault(item.getSupplyMode(), 0) == UnitType.PACKAGE.getV()) {
                            sPkgCount += inventoryCount;
                        } else {
                            sWeightCount += inventoryCount;
                        }
                        sProfitLoss += item.getProfitLoss();
                    } else { // 盘亏
                        if (getIntOrDefault(item.getSupplyMode(), 0) == UnitType.PACKAGE.getV()) {
                            kPkgCount += inventoryCount;
                        } else {
                            kWeightCount += inventoryCount;
                        }
                        kProfitLoss += item.getProfitLoss();
                    }

                    // The solid divider goes between items only, not after the last, because the
                    // dotted line below follows directly.
                    if (j != productList.size() - 1) {
                        printer.printSolidLine();
                    }
                }

                printer.printDottedLine();

                // The surplus line prints when any surplus total is non-zero. With 3 packages and
                // 1.5 weight it reads "+3件/+1.5", then the weight unit, then "/￥" and the surplus
                // money. When only the money is non-zero, the quantity part falls back to "0件".
                if (sPkgCount != 0 || sWeightCount != 0 || sProfitLoss != 0) {
                    printer.printText("盘盈:");
                    if (sPkgCount == 0 && sWeightCount == 0) {
                        printer.printText("0件");
                    } else {
                        if (sPkgCount > 0) {
                            printer.printBoldText("+" + formatPlain(sPkgCount));
                            printer.printText("件");
                        }
                        if (sPkgCount > 0 && sWeightCount > 0) {
                            printer.printText("/");
                        }
                        if (sWeightCount > 0) {
                            printer.printBoldText("+" + formatPlain(sWeightCount));
                            printer.printText(getWeightUnit());
                        }
                    }
                    printer.printText("/￥");
                    printer.printEmphasized(formatNumber(sProfitLoss));
                }

                // The loss line mirrors the surplus line on the negative side: counts are checked
                // for values below zero, and the money total is negated before formatting, so a
                // kProfitLoss of -40 prints as 40 after the ￥ sign.
                if (kPkgCount != 0 || kWeightCount != 0 || kProfitLoss != 0) {
                    printer.printText("盘亏:");
                    if (kPkgCount == 0 && kWeightCount == 0) {
                        printer.printText("0件");
                    } else {
                        if (kPkgCount < 0) {
                            printer.printBoldText("-" + formatText(kPkgCount, true));
                            printer.printText("件");
                        }
                        if (kPkgCount < 0 && kWeightCount < 0) {
                            printer.printText("/");
                        }
                        if (kWeightCount < 0) {
                            printer.printBoldText("-" + formatText(kWeightCount, true));
                            printer.printText(getWeightUnit());
                        }
                    }
                    printer.printText("/￥");
                    printer.printEmphasized(formatNumber(-kProfitLoss));
                }

                printer.printText("盈亏:");
                // The closing figure is the order's own profit-loss, not a sum of the item totals.
                // Positive values get an explicit "+"; zero and negatives print as formatNumber
                // returns them.
                if (checkOrder.getProfitLoss() <= 0) {
                    printer.printEmphasized(formatNumber(checkOrder.getProfitLoss()));
                } else {
                    printer.printEmphasized("+" + formatNumber(checkOrder.getProfitLoss()));
                }

                // The description goes to printTextLine, which is the last call of each copy here
                // instead of printRecordDefault.
                printTextLine(checkOrder.getDescription());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印供商预付款订单
     */
    @Override
    protected void printSupplyItem(SupplyOrder supply, String debt) {
        try {
            // Supplier prepayment slip: the actual paid money prints through formatNumber, so its
            // sign is kept, and the payment line comes from getPayModeLabel. The supplier balance
            // follows unnegated after the same lookup-and-override step as the other supplier
            // slips.
            for (int i = 0; i < printCount; i++) {
                printDocumentHeader(supply.getDocumentType(), supply.getState());
                printDateRange(supply.getSupplyCode(), supply.getCreatedTime(), supply.getRecordedTime(), supply.getEmployeeName(), false);

                printer.printLine("供商:" + supply.getSupplierName());
                printer.printDottedLine();

                printer.printText("预付金额:");
                printer.printEmphasized(DecimalUtils.formatNumber(supply.getActualPaidMoney()));
                printer.printLine("支付方式:" + getPayModeLabel(supply.getPayModes()));
                printer.printDottedLine();

                Supplier supplier = SupplierDao.create().findById(supply.getSupplierId());
                if (!TextUtils.isEmpty(debt)) {
                    supplier.setAccountBalance(Double.parseDouble(debt));
                }
                printer.printText("应付欠款:");
                printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));

                printRecordDefault(supply.getState(), supply.getDescription(),
                        supply.getRejectedDescription(), supply.getRejectedTime(), supply.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印客户筐单
     */
    @Override
    protected void printSaleBasket(Sale sale, String debt) {
        try {
            // Customer counterpart of printSupplyBasket: basket code as the number, one line per
            // basket item, total count and money, and the payment line from the pay list.
            for (int i = 0; i < printCount; i++) {
                printDocumentHeader(sale.getDocumentType(), sale.getState());
                printDateRange(sale.getBasketCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);

                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();

                for (BasketItem basketItem : sale.getBasketItemList()) {
                    printer.printText(basketItem.getBasketTypeName() + ":");
                    printer.printEmphasized(formatText(basketItem.getBasketCount(), true) +
                            "×" + formatAbs(basketItem.getUnitBasketPrice(), true) + "=" + formatAbs(basketItem.getBasketMoney(), true));
                }
                printer.printDottedLine();

                printer.printText("数量:");
                printer.printLine(formatText(sale.getTotalCount(), true));

                printer.printText("金额:");
                printer.printEmphasized(formatAbs(sale.getTotalMoney(), true));

                printer.printLine("支付方式:" + formatPayItemsSkipZero(sale.getPayList()));

                Vip vip = VipDao.create().findById(sale.getVipId());
                if (!TextUtils.isEmpty(debt)) {
                    vip.setAccountBalance(Double.parseDouble(debt));
                }

                // The receivable section is skipped only when the customer code equals "0000". The
                // literal is the receiver of equals, so a null customer code prints the section
                // instead of throwing.
                if (!"0000".equals(vip.getVipCode())) {
                    printer.printDottedLine();
                    printer.printText("应收欠款:");
                    printer.printEmphasized(formatNumber(-vip.getAccountBalance()));
                }

                printRecordDefault(sale.getState(), sale.getDescription(),
                        sale.getRejectedDescription(), sale.getRejectedTime(), sale.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印供商对账单
     */
    @Override
    protected void printSupplierStatement(Supplier supplier, List<SupplyOrder> supplyOrderList, SummaryData summary,
                                          double totalIncome, double totalExpense, double totalBalance,
                                          String startTime, String endTime) {
        try {
            // Supplier statement: after the shop header it prints the supplier, totalBalance as
            // the debt and, only when totalExpense differs, totalExpense as the total debt; the
            // period and the current print time follow. Each order is then laid out by its
            // BillType with a solid line between orders, and the summary block, line feeds and cut
            // close the copy.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("对账");
                printer.printLine("供商:" + supplier.getSupplierName());
                printer.printLine("欠款:" + formatNumber(totalBalance));

                // The comparison is exact on doubles: totals of 120.0 and 120.0 print one debt
                // line, while 120.0 and 150.0 add a second line showing 150.
                if (totalExpense != totalBalance) {
                    printer.printLine("总欠款:" + formatNumber(totalExpense));
                }

                printer.printLine("开始时间:" + formatDateTime(startTime));
                printer.printLine("结束时间:" + formatDateTime(endTime));
                printer.printLine("打印时间:" + DateUtils.nowText());
                printer.printDottedLine();

                for (int j = 0; j < supplyOrderList.size(); j++) {
                    SupplyOrder supplyOrder = supplyOrderList.get(j);
                    BillType bo = BillType.of(supplyOrder.getDocumentType());
                    // Orders whose bill type has no case here print nothing of their own but still
                    // get the separator after them.
                    switch (bo) {
                        case JH:
                        case JT:
                            // Purchase types head their section with the total real money; the
                            // item rows below use printFourColumnsBold, so supplier product rows
                            // are bold where the customer statements use printFourColumns.
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(supplyOrder.getTotalRealMoney()));

                            if (supplyOrder.getProductList() != null && !supplyOrder.getProductList().isEmpty()) {
                                for (SupplyOrderItem supplyOrderItem : supplyOrder.getProductList()) {
                                    String unitName = "";
                                    // The order of the two quantities follows the supply mode. For
                                    // UnitType.PACKAGE the count comes first, e.g. 2 and 15.5 give
                                    // "2件15.5" plus the weight unit; for every other mode the
                                    // weight comes first, giving "15.5", the unit, then "2件". A
                                    // zero or null quantity is left out, and when both are zero
                                    // the column is empty.
                                    if (UnitType.of(supplyOrderItem.getSupplyMode()) == UnitType.PACKAGE) { // 件重并计
                                        if (getDoubleOrDefault(supplyOrderItem.getProductCount(), 0d) != 0) {
                                            unitName = formatPlain(supplyOrderItem.getProductCount()) + "件";
                                        }
                                        if (getDoubleOrDefault(supplyOrderItem.getSupplyWeight(), 0d) != 0) {
                                            unitName += formatPlain(supplyOrderItem.getSupplyWeight()) + getWeightUnit();
                                        }
                                    } else {
                                        if (getDoubleOrDefault(supplyOrderItem.getSupplyWeight(), 0d) != 0) {
                                            unitName = formatPlain(supplyOrderItem.getSupplyWeight()) + getWeightUnit();
                                        }
                                        if (getDoubleOrDefault(supplyOrderItem.getProductCount(), 0d) != 0) {
                                            unitName += formatPlain(supplyOrderItem.getProductCount()) + "件";
                                        }
                                    }
                                    printer.printFourColumnsBold(supplyOrderItem.getProductName(),
                                            unitName,
                                            formatNumber(supplyOrderItem.getSupplyPrice()),
                                            formatNumber(supplyOrderItem.getRealMoney()));

                                    // A basket line prints under its product only when the item
                                    // has a basket type id; an empty or null id means no line.
                                    if (!TextUtils.isEmpty(supplyOrderItem.getBasketTypeId())) {
                                        printer.printLine(supplyOrderItem.getBasketTypeName() + ":" +
                                                formatPlain(supplyOrderItem.getBasketCount()) +
                                                "×" + formatNumber(supplyOrderItem.getUnitBasketPrice()) +
                                                "=" + formatNumber(supplyOrderItem.getBasketMoney()));
                                    }
                                }
                            }

                            // The solid divider before the basket lines depends only on a non-zero
                            // back-basket count, not on whether basketItemList has entries.
                            if (getDoubleOrDefault(supplyOrder.getBackBasketCount(), 0.0) != 0) {
                                printer.printSolidLine();
                            }

                            List<BasketItem> basketItemList = supplyOrder.getBasketItemList();
                            if (basketItemList != null && !basketItemList.isEmpty()) { // 判断是否有筐
                                for (BasketItem basketItem : basketItemList) {
                                    // Basket items carrying a product id are skipped, so this loop
                                    // lists only basket items with no product attached.
                                    if (basketItem.getProductId() != null) {
                                        continue;
                                    }
                                    printer.printLine(basketItem.getBasketTypeName() + ":" +
                                            formatPlain(basketItem.getBasketCount()) +
                                            "×" + formatNumber(basketItem.getUnitBasketPrice()) +
                                            "=" + formatNumber(basketItem.getBasketMoney()));
                                }
                            }
                            break;

                        // Basket deposit and return types head the section with the order's total
                        // real money, then one four-column row per basket item: type, count, unit
                        // price and money.
                        case GSSY:
                        case GSTY:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(supplyOrder.getTotalRealMoney()));

                            if (supplyOrder.getBasketItemList() != null && !supplyOrder.getBasketItemList().isEmpty()) {
                                for (BasketItem basketItem : supplyOrder.getBasketItemList()) {
                                    printer.printFourColumns(basketItem.getBasketTypeName(),
                                            formatPlain(basketItem.getBasketCount()),
                                            formatNumber(basketItem.getUnitBasketPrice()),
                                            formatNumber(basketItem.getBasketMoney()));
                                }
                            }
                            break;

                        case GSTK:
                        case GSYF:
                        case GSJS:
                        case GSXDJS:
                            // The header figure passes both the paid money and the discount to
                            // sumFixed2String. The two lines below print the discount and the paid part
                            // separately.
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_DAY),
                                    sumFixed2String(new Double[]{supplyOrder.getActualPaidMoney(), supplyOrder.getPayDiscountMoney()}));

                            // E.g. paid 95 with discount 5 prints a 抹零 line of 5 and a payment
                            // line of 95 under the header figure; a zero or null discount drops
                            // the 抹零 line.
                            if (getDoubleOrDefault(supplyOrder.getPayDiscountMoney(), 0.0) != 0) {
                                printer.printLeftRight("     抹零:", formatNumber(supplyOrder.getPayDiscountMoney()));
                            }

                            // The label is the formatted mode list plus a colon, indented five
                            // spaces so it reads as part of the order above.
                            printer.printLeftRight("     " + formatPayModesSkipZero(supplyOrder.getPayModes()) + ":",
                                    formatNumber(supplyOrder.getActualPaidMoney()));

                            break;
                        default:
                            break;
                    }
                    // The solid separator is skipped after the last order, where the dotted line
                    // before the summary takes its place.
                    if (j != supplyOrderList.size() - 1) {
                        printer.printSolidLine();
                    }
                }

                printer.printDottedLine();

                // The summary reads the supply fields: record count, count and weight sharing one
                // line because printText is followed by printLine, then real money. summary is
                // dereferenced with no null check here, so callers must supply it.
                printer.printLine("单数: " + summary.getRecordCount());
                printer.printText("件数: " + formatPlain(summary.getSupplyCount()));
                printer.printLine("  重量: " + formatPlain(summary.getSupplyWeight()));
                printer.printLine("金额: " + formatNumber(summary.getRealMoney()));

                // Three lines are fed before cutting.
                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印客户对账单
     */
    @Override
    protected void printVipStatement(Vip vip, List<Sale> vipSaleList, SummaryData summary,
                                     double income, double expense, double balance, String startTime, String endTime) {
        try {
            // Customer statement: same skeleton as the supplier statement, but balance and expense
            // are printed negated, so a balance of -300 prints as 300. Sale types add unpacked
            // goods, peel, extra-fee and fee lines; settlement types show the header figure and
            // its split; HYQK and the basket types print their own totals. A dotted line follows
            // every sale, the last one included, before the summary.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("对账");
                printer.printLine("客户:" + vip.getVipName());
                printer.printLine("欠款:" + formatNumber(-balance));

                if (expense != balance) {
                    printer.printLine("总欠款:" + formatNumber(-expense));
                }

                printer.printLine("开始时间:" + formatDateTime(startTime));
                printer.printLine("结束时间:" + formatDateTime(endTime));
                printer.printLine("打印时间:" + DateUtils.nowText());
                printer.printDottedLine();

                for (int j = 0; j < vipSaleList.size(); j++) {
                    Sale sale = vipSaleList.get(j);
                    BillType bo = BillType.of(sale.getDocumentType());
                    switch (bo) {
                        case XS:
                        case XT:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(sale.getTotalRealMoney()));

                            if (sale.getProductList() != null && !sale.getProductList().isEmpty()) {
                                for (SaleDetailInfo saleProductItem : sale.getProductList()) {
                                    String unitName = "";
                                    // A false or null unpack flag takes this branch. An unpacked
                                    // item instead prints "拆" with its unpack count and a unit
                                    // chosen by its unpack mode, e.g. 3 in package mode gives
                                    // "拆3件" and any other mode gives "拆3" plus the weight unit.
                                    if (!getBooleanOrDefault(saleProductItem.getUnpackFlag(), false)) { // 非散货
                                        // ProductKind.PACKAGE puts the count first and the weight
                                        // second, e.g. 2 and 15.5 give "2件15.5" plus the weight
                                        // unit; other kinds reverse the order. Zero or null
                                        // quantities are left out.
                                        if (ProductKind.of(saleProductItem.getSaleMode()) == ProductKind.PACKAGE) {
                                            // 件重并计
                                            if (getDoubleOrDefault(saleProductItem.getProductCount(), 0d) != 0) {
                                                unitName = formatPlain(saleProductItem.getProductCount()) + "件";
                                            }
                                            if (getDoubleOrDefault(saleProductItem.getProductWeight(), 0d) != 0) {
                                                unitName += formatPlain(saleProductItem.getProductWeight()) + getWeightUnit();
                                            }
                                        } else {
                                            if (getDoubleOrDefault(saleProductItem.getProductWeight(), 0d) != 0) {
                                                unitName = formatPlain(saleProductItem.getProductWeight()) + getWeightUnit();
                                            }
                                            if (getDoubleOrDefault(saleProductItem.getProductCount(), 0d) != 0) {
                                                unitName += formatPlain(saleProductItem.getProductCount()) + "件";
                                            }
                                        }
                                    } else {
                                        unitName += "拆" + formatPlain(saleProductItem.getUnpackCount());
                                        if (getIntOrDefault(saleProductItem.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV()) {
                                            unitName += "件";
                                        } else {
                                            unitName += getWeightUnit();
                                        }
                                    }

                                    printer.printFourColumns(saleProductItem.getProductName(),
                                            unitName,
                                            formatNumber(saleProductItem.getProductPrice()),
                                            formatNumber(saleProductItem.getRealMoney()));

                                    // A peel line prints when either peel flag is set. The gross
                                    // figure is the sum of net weight, peel weight and second peel
                                    // weight through sumText, e.g. 20, 2 and 0.5 give 22.5; each
                                    // breakdown part is appended only for the flag that is set.
                                    if (getBooleanOrDefault(saleProductItem.getPeelFlag(), false)
                                            || getBooleanOrDefault(saleProductItem.getPeelFlag2(), false)) {
                                        String peelInfo = "毛重:" + sumText(new Double[]{
                                                saleProductItem.getProductWeight(),
                                                saleProductItem.getPeelWeight(),
                                                saleProductItem.getPeelWeight2()});

                                        if (getBooleanOrDefault(saleProductItem.getPeelFlag(), false)) {
                                            // Example: a peel count of 4 at a unit peel of 0.5
                                            // gives " 皮重:4×0.5=2", with the stored peel weight on
                                            // the right; that right-hand value is printed as
                                            // given, not recomputed from count and unit.
                                            peelInfo += " 皮重:" +
                                                    formatPlain(saleProductItem.getPeelCount()) + "×" +
                                                    formatPlain(saleProductItem.getUnitPeelWeight()) + "=" +
                                                    formatPlain(saleProductItem.getPeelWeight());
                                        }

                                        if (getBooleanOrDefault(saleProductItem.getPeelFlag2(), false)) {
                                            peelInfo += "  二皮:" + formatPlain(saleProductItem.getPeelWeight2());
                                        }

                                        printer.printLine(peelInfo);
                                    }

                                    // The caption comes from getExtraFee(), so it follows that
                                    // setting; the line shows count×price=money using the stored
                                    // money rather than a product computed here.
                                    if (getBooleanOrDefault(saleProductItem.getExtraFlag(), false)) {
                                        printer.printLine(getExtraFee() + ":" +
                                                formatPlain(saleProductItem.getExtraCount()) + "×" +
                                                formatNumber(saleProductItem.getExtraPrice()) + "=" +
                                                formatNumber(saleProductItem.getExtraMoney()));
                                    }

                                    if (getBooleanOrDefault(saleProductItem.getBasketFlag(), false)) {
                                        printer.printLine(saleProductItem.getBasketTypeName() + ":" +
                                                formatPlain(saleProductItem.getBasketCount()) + "×" +
                                                formatNumber(saleProductItem.getUnitBasketPrice()) + "=" +
                                                formatNumber(saleProductItem.getBasketMoney()));
                                    }
                                }
                            }

                            // A solid line separates product rows from the fee and basket lines
                            // when the sale has fee items or a non-zero back-basket count; a null
                            // count reads as zero through doubleValueOrZero.
                            if ((sale.getSzList() != null && !sale.getSzList().isEmpty())
                                    || doubleValueOrZero(sale.getBackBasketCount()) != 0.0) {
                                printer.printSolidLine();
                            }

                            List<SaleSzItem> saleSzItemList = sale.getSzList();
                            if (saleSzItemList != null && !saleSzItemList.isEmpty()) {
                                for (SaleSzItem saleSzItem : saleSzItemList) {
                                    printer.printLine(saleSzItem.getSzTypeName() + ":" + formatNumber(saleSzItem.getSzMoney()));
                                }
                            }

                            List<BasketItem> basketItemList = sale.getBasketItemList();
                            // As in the supplier sections, basket items with a product id are
                            // skipped and only those with no product attached are listed.
                            if (basketItemList != null && !basketItemList.isEmpty()) { // 判断是否有筐
                                for (BasketItem basketItem : basketItemList) {
                                    if (basketItem.getProductId() != null) {
                                        continue;
                                    }
                                    printer.printLine(basketItem.getBasketTypeName() + ":" +
                                            formatPlain(basketItem.getBasketCount()) +
                                            "×" + formatNumber(basketItem.getUnitBasketPrice()) +
                                            "=" + formatNumber(basketItem.getBasketMoney()));
                                }
                            }
                            break;

                        case HYCZ:
                        case HYTK:
                        case HYJS:
                        case HYXDJS:
                            // The header shows received money and discount passed together to
                            // sumFixed2String; the two lines below break the figure into discount and
                            // received amounts.
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY),
                                    sumFixed2String(new Double[]{sale.getReceivedMoney(), sale.getPayDiscountMoney()}));

                            if (getDoubleOrDefault(sale.getPayDiscountMoney(), 0.0) != 0) {
                                // E.g. received 180 with discount 20 prints a discount line of 20
                                // and a payment line of 180; a zero or null discount prints only
                                // the payment line.
                                printer.printLeftRight("     优惠:", formatNumber(sale.getPayDiscountMoney()));
                            }

                            printer.printLeftRight("     " + formatPayModesSkipZero(sale.getPayModes()) + ":",
                                    formatNumber(sale.getReceivedMoney()));

                            break;

                        // HYQK prints a single line with the sale's real money and no breakdown.
                        case HYQK:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(sale.getRealMoney()));

                            break;

                        case SY:
                        case TY:
                            // Basket-only sales use real money in the section header, where
                            // product sales use total real money.
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(sale.getRealMoney()));

                            if (sale.getBasketItemList() != null && !sale.getBasketItemList().isEmpty()) {
                                for (BasketItem basketItem : sale.getBasketItemList()) {
                                    printer.printFourColumns(basketItem.getBasketTypeName(),
                                            formatPlain(basketItem.getBasketCount()),
                                            formatNumber(basketItem.getUnitBasketPrice()),
                                            formatNumber(basketItem.getBasketMoney()));
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    // Unlike the supplier statement, this separator follows every sale, so the
                    // summary is always preceded by a dotted line.
                    printer.printDottedLine();
                }

                boolean syFlag, tyFlag, szFlag, extraFeeFlag, qkFlag;
                // A null summary is replaced by an empty SummaryData, so the summary block still
                // prints. Each optional line below is gated by a flag that reads a null figure as
                // zero.
                if (summary == null) {
                    summary = new SummaryData();
                }

                syFlag = (getDoubleOrDefault(summary.getSyCount(), 0d) != 0) || (getDoubleOrDefault(summary.getSyMoney(), 0d) != 0);
                tyFlag = (getDoubleOrDefault(summary.getTyCount(), 0d) != 0) || (getDoubleOrDefault(summary.getTyMoney(), 0d) != 0);
                szFlag = getDoubleOrDefault(summary.getSzMoney(), 0d) != 0;
                extraFeeFlag = getDoubleOrDefault(summary.getExtraMoney(), 0d) != 0;
                qkFlag = getDoubleOrDefault(summary.getQkMoney(), 0d) != 0;

                printer.printLine("单数: " + summary.getRecordCount());
                // The unpacked count is appended in parentheses only when non-zero, e.g. 12 and 3
                // give "件数: 12(3)". The weight on the same line adds packed and unpacked weight
                // with add2, e.g. 40 and 2.5 give 42.5.
                printer.printText("件数: " + formatPlain(summary.getSaleCount()) +
                        (getDoubleOrDefault(summary.getUnpackSaleCount(), 0d) == 0 ? "" : ("(" + formatPlain(summary.getUnpackSaleCount()) + ")")));
                printer.printLine("  重量: " + formatPlain(add2(summary.getSaleWeight(), summary.getUnpackSaleWeight())));
                printer.printLine("金额: " + formatNumber(summary.getRealMoney()));

                if (extraFeeFlag) {
                    printer.printLine(getExtraFee() + ": " + formatNumber(summary.getExtraMoney()));
                }

                if (syFlag) {
                    printer.printLine("押筐: " + formatPlain(summary.getSyCount()) + "/" + formatNumber(summary.getSyMoney()));
                }

                if (tyFlag) {
                    // Basket returns always print as a negative money figure: a stored 40 and a
                    // stored -40 both come out as -40 through -abs.
                    printer.printLine("退筐: " + formatPlain(summary.getTyCount()) + "/" + formatNumber(-abs(summary.getTyMoney())));
                }

                if (szFlag) {
                    printer.printLine("支出: " + formatNumber(summary.getSzMoney()));
                }

                if (qkFlag) {
                    printer.printLine("历史欠款: " + formatNumber(summary.getQkMoney()));
                }

                // The total line and its divider appear only when at least one optional line above
                // printed; otherwise the amount line is the last figure.
                if (extraFeeFlag || syFlag || tyFlag || szFlag || qkFlag) {
                    printer.printDottedLine();
                    printer.printLine("总额: " + formatNumber(summary.getTotalRealMoney()));
                }

                // Three lines are fed before cutting.
                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印客户全部账单
     */
    @Override
    protected void printVipAllBills(Vip vip, List<Sale> vipSaleList, SummaryData summary, String startTime, String endTime) {
        try {
            // All bills for a customer over a period: header, customer, period and print time,
            // then each sale laid out by its BillType as in printVipStatement, but with no debt
            // lines at the top. Here a RemoteException only has its stack trace printed and
            // handleRemoteError is not called, which also holds for every later report method
            // except printSalesSummary and printSalesman.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("全部账单");
                printer.printLine("客户:" + vip.getVipName());
                printer.printLine("开始时间:" + formatDateTime(startTime));
                printer.printLine("结束时间:" + formatDateTime(endTime));
                printer.printLine("打印时间:" + DateUtils.nowText());

                printer.printDottedLine();

                for (int j = 0; j < vipSaleList.size(); j++) {
                    Sale sale = vipSaleList.get(j);
                    BillType bo = BillType.of(sale.getDocumentType());
                    switch (bo) {
                        case XS:
                        case XT:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(sale.getTotalRealMoney()));

                            if (sale.getProductList() != null && !sale.getProductList().isEmpty()) {
                                for (SaleDetailInfo saleProductItem : sale.getProductList()) {
                                    String unitName = "";
                                    if (!getBooleanOrDefault(saleProductItem.getUnpackFlag(), false)) { // 非散货
                                        if (ProductKind.of(saleProductItem.getSaleMode()) == ProductKind.PACKAGE) {
                                            // 件重并计
                                            if (getDoubleOrDefault(saleProductItem.getProductCount(), 0d) != 0) {
                                                unitName = formatPlain(saleProductItem.getProductCount()) + "件";
                                            }
                                            if (getDoubleOrDefault(saleProductItem.getProductWeight(), 0d) != 0) {
                                                unitName += formatPlain(saleProductItem.getProductWeight()) + getWeightUnit();
                                            }
                                        } else {
                                            if (getDoubleOrDefault(saleProductItem.getProductWeight(), 0d) != 0) {
                                                unitName = formatPlain(saleProductItem.getProductWeight()) + getWeightUnit();
                                            }
                                            if (getDoubleOrDefault(saleProductItem.getProductCount(), 0d) != 0) {
                                                unitName += formatPlain(saleProductItem.getProductCount()) + "件";
                                            }
                                        }
                                    } else {
                                        unitName += "拆" + formatPlain(saleProductItem.getUnpackCount());
                                        if (getIntOrDefault(saleProductItem.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV()) {
                                            unitName += "件";
                                        } else {
                                            unitName += getWeightUnit();
                                        }
                                    }

                                    printer.printFourColumns(saleProductItem.getProductName(),
                                            unitName,
                                            formatNumber(saleProductItem.getProductPrice()),
                                            formatNumber(saleProductItem.getRealMoney()));

                                    if (getBooleanOrDefault(saleProductItem.getPeelFlag(), false)
                                            || getBooleanOrDefault(saleProductItem.getPeelFlag2(), false)) {
                                        String peelInfo = "毛重:" + sumText(new Double[]{
                                                saleProductItem.getProductWeight(),
                                                saleProductItem.getPeelWeight(),
                                                saleProductItem.getPeelWeight2()});

                                        if (getBooleanOrDefault(saleProductItem.getPeelFlag(), false)) {
                                            peelInfo += " 皮重:" +
                                                    formatPlain(saleProductItem.getPeelCount()) + "×" +
                                                    formatPlain(saleProductItem.getUnitPeelWeight()) + "=" +
                                                    formatPlain(saleProductItem.getPeelWeight());
                                        }

                                        if (getBooleanOrDefault(saleProductItem.getPeelFlag2(), false)) {
                                            peelInfo += "  二皮:" + formatPlain(saleProductItem.getPeelWeight2());
                                        }

                                        printer.printLine(peelInfo);
                                    }

                                    if (getBooleanOrDefault(saleProductItem.getExtraFlag(), false)) {
                                        printer.printLine(getExtraFee() + ":" +
                                                formatPlain(saleProductItem.getExtraCount()) + "×" +
                                                formatNumber(saleProductItem.getExtraPrice()) + "=" +
                                                formatNumber(saleProductItem.getExtraMoney()));
                                    }

                                    if (getBooleanOrDefault(saleProductItem.getBasketFlag(), false)) {
                                        printer.printLine(saleProductItem.getBasketTypeName() + ":" +
                                                formatPlain(saleProductItem.getBasketCount()) + "×" +
                                                formatNumber(saleProductItem.getUnitBasketPrice()) + "=" +
                                                formatNumber(saleProductItem.getBasketMoney()));
                                    }
                                }
                            }

                            if ((sale.getSzList() != null && !sale.getSzList().isEmpty())
                                    || doubleValueOrZero(sale.getBackBasketCount()) != 0.0) {
                                printer.printSolidLine();
                            }

                            List<SaleSzItem> saleSzItemList = sale.getSzList();
                            if (saleSzItemList != null && !saleSzItemList.isEmpty()) {
                                for (SaleSzItem saleSzItem : saleSzItemList) {
                                    printer.printLine(saleSzItem.getSzTypeName() + ":" + formatNumber(saleSzItem.getSzMoney()));
                                }
                            }

                            List<BasketItem> basketItemList = sale.getBasketItemList();
                            if (basketItemList != null && !basketItemList.isEmpty()) {
                                for (BasketItem basketItem : basketItemList) {
                                    if (basketItem.getProductId() != null) {
                                        continue;
                                    }
                                    printer.printLine(basketItem.getBasketTypeName() + ":" +
                                            formatPlain(basketItem.getBasketCount()) +
                                            "×" + formatNumber(basketItem.getUnitBasketPrice()) +
                                            "=" + formatNumber(basketItem.getBasketMoney()));
                                }
                            }
                            break;

                        case HYCZ:
                        case HYTK:
                        case HYJS:
                        case HYXDJS:
                            // The header figure is received plus discount as passed to sumFixed2String;
                            // the details follow below.
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY),
                                    sumFixed2String(new Double[]{sale.getReceivedMoney(), sale.getPayDiscountMoney()}));

                            if (getDoubleOrDefault(sale.getPayDiscountMoney(), 0.0) != 0) {
                                printer.printLeftRight("     优惠:", formatNumber(sale.getPayDiscountMoney()));
                            }

                            printer.printLeftRight("     " + formatPayModesSkipZero(sale.getPayModes()) + ":",
                                    formatNumber(sale.getReceivedMoney()));

                            break;

                        case HYQK:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(sale.getRealMoney()));

                            break;

                        case SY:
                        case TY:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(sale.getRealMoney()));

                            if (sale.getBasketItemList() != null && !sale.getBasketItemList().isEmpty()) {
                                for (BasketItem basketItem : sale.getBasketItemList()) {
                                    printer.printFourColumns(basketItem.getBasketTypeName(),
                                            formatPlain(basketItem.getBasketCount()),
                                            formatNumber(basketItem.getUnitBasketPrice()),
                                            formatNumber(basketItem.getBasketMoney()));
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    printer.printDottedLine();
                }

                boolean syFlag, tyFlag, szFlag, extraFeeFlag, qkFlag;
                // A null summary is replaced by an empty one here too, so the summary block with
                // its optional lines and total behaves exactly as in printVipStatement.
                if (summary == null) {
                    summary = new SummaryData();
                }

                syFlag = (getDoubleOrDefault(summary.getSyCount(), 0d) != 0) || (getDoubleOrDefault(summary.getSyMoney(), 0d) != 0);
                tyFlag = (getDoubleOrDefault(summary.getTyCount(), 0d) != 0) || (getDoubleOrDefault(summary.getTyMoney(), 0d) != 0);
                szFlag = getDoubleOrDefault(summary.getSzMoney(), 0d) != 0;
                extraFeeFlag = getDoubleOrDefault(summary.getExtraMoney(), 0d) != 0;
                qkFlag = getDoubleOrDefault(summary.getQkMoney(), 0d) != 0;

                printer.printLine("单数: " + summary.getRecordCount());
                printer.printText("件数: " + formatPlain(summary.getSaleCount()) +
                        (getDoubleOrDefault(summary.getUnpackSaleCount(), 0d) == 0 ? "" : ("(" + formatPlain(summary.getUnpackSaleCount()) + ")")));
                printer.printLine("  重量: " + formatPlain(add2(summary.getSaleWeight(), summary.getUnpackSaleWeight())));
                printer.printLine("金额: " + formatNumber(summary.getRealMoney()));

                if (extraFeeFlag) {
                    printer.printLine(getExtraFee() + ": " + formatNumber(summary.getExtraMoney()));
                }

                if (syFlag) {
                    printer.printLine("押筐: " + formatPlain(summary.getSyCount()) + "/" + formatNumber(summary.getSyMoney()));
                }

                if (tyFlag) {
                    printer.printLine("退筐: " + formatPlain(summary.getTyCount()) + "/" + formatNumber(-abs(summary.getTyMoney())));
                }

                if (szFlag) {
                    printer.printLine("支出: " + formatNumber(summary.getSzMoney()));
                }

                if (qkFlag) {
                    printer.printLine("历史欠款: " + formatNumber(summary.getQkMoney()));
                }

                if (extraFeeFlag || syFlag || tyFlag || szFlag || qkFlag) {
                    printer.printDottedLine();
                    printer.printLine("总额: " + formatNumber(summary.getTotalRealMoney()));
                }

                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印客户赊还流水
     */
    @Override
    protected void printVipFlowLog(Vip vip, List<Sale> vipSaleList, String startTime, String endTime) {
        try {
            // Credit flow for a customer: after a three-column heading, each sale gets a line with
            // its type description and a month-to-second timestamp, then its increase, decrease
            // and resulting balance. There is no print-time line and no summary block, only the
            // closing dotted line, feed and cut.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("赊还流水");
                printer.printLine("客户:" + vip.getVipName());
                printer.printLine("开始时间:" + formatDateTime(startTime));
                printer.printLine("结束时间:" + formatDateTime(endTime));
                printer.printDottedLine();

                printer.printThreeColumns("增加", "减少", "赊欠变动");

                for (int j = 0; j < vipSaleList.size(); j++) {
                    Sale sale = vipSaleList.get(j);
                    BillType bo = BillType.of(sale.getDocumentType());
                    printer.printLine(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_SEC));

                    // A null increase or decrease leaves that column blank instead of printing 0,
                    // and the balance after is negated, so -200 shows as 200.
                    printer.printThreeColumns(sale.getPlusMoney() == null ? "" : formatNumber(sale.getPlusMoney()),
                            sale.getMinusMoney() == null ? "" : formatNumber(sale.getMinusMoney()),
                            formatNumber(-sale.getBalanceAfter()));

                    if (j != vipSaleList.size() - 1) {
                        printer.printDottedLine();
                    }
                }

                printer.printDottedLine();

                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印客户赊欠账单
     */
    @Override
    protected void printVipDebtBills(Vip vip, List<Sale> vipSaleList, SummaryData summary,
                                         double balance, String startTime, String endTime) {
        try {
            // Outstanding credit per sale: each sale first gets a line with type and date on the
            // left and its unpaid credit on the right. Sale types then list products as in the
            // statements, basket types list baskets, and every sale ends with a right-aligned
            // subtotal. The summary reads a null summary as empty and has no money or total lines.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("赊欠账单");
                printer.printLine("客户:" + vip.getVipName());

                printer.printLine("开始时间:" + formatDateTime(startTime));
                printer.printLine("结束时间:" + formatDateTime(endTime));
                printer.printLine("打印时间:" + DateUtils.nowText());

                printer.printDottedLine();

                for (int j = 0; j < vipSaleList.size(); j++) {
                    Sale sale = vipSaleList.get(j);

                    // Unpaid credit is credit money minus credit paid, through subtract2, e.g. 500
                    // and 320 give "赊欠180"; it is computed before the switch so it heads every
                    // bill type, including those with no case.
                    double diff = subtract2(sale.getQkMoney(), sale.getQkPaidMoney());
                    BillType bo = BillType.of(sale.getDocumentType());

                    printer.printLeftRight(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY),
                            "赊欠" + formatNumber(diff));

                    switch (bo) {
                        case XS:
                        case XT:
                            if (sale.getProductList() != null && !sale.getProductList().isEmpty()) {
                                for (SaleDetailInfo saleProductItem : sale.getProductList()) {
                                    String unitName = "";
                                    if (!getBooleanOrDefault(saleProductItem.getUnpackFlag(), false)) { // 非散货
                                        if (ProductKind.of(saleProductItem.getSaleMode()) == ProductKind.PACKAGE) {
                                            // 件重并计
                                            if (getDoubleOrDefault(saleProductItem.getProductCount(), 0d) != 0) {
                                                unitName = formatPlain(saleProductItem.getProductCount()) + "件";
                                            }
                                            if (getDoubleOrDefault(saleProductItem.getProductWeight(), 0d) != 0) {
                                                unitName += formatPlain(saleProductItem.getProductWeight()) + getWeightUnit();
                                            }
                                        } else {
                                            if (getDoubleOrDefault(saleProductItem.getProductWeight(), 0d) != 0) {
                                                unitName = formatPlain(saleProductItem.getProductWeight()) + getWeightUnit();
                                            }
                                            if (getDoubleOrDefault(saleProductItem.getProductCount(), 0d) != 0) {
                                                unitName += formatPlain(saleProductItem.getProductCount()) + "件";
                                            }
                                        }
                                    } else {
                                        unitName += "拆" + formatPlain(saleProductItem.getUnpackCount());
                                        if (getIntOrDefault(saleProductItem.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV()) {
                                            unitName += "件";
                                        } else {
                                            unitName += getWeightUnit();
                                        }
                                    }

                                    printer.printFourColumns(saleProductItem.getProductName(),
                                            unitName,
                                            formatNumber(saleProductItem.getProductPrice()),
                                            formatNumber(saleProductItem.getRealMoney()));

                                    if (getBooleanOrDefault(saleProductItem.getPeelFlag(), false)
                                            || getBooleanOrDefault(saleProductItem.getPeelFlag2(), false)) {
                                        String peelInfo = "毛重:" + sumText(new Double[]{
                                                saleProductItem.getProductWeight(),
                                                saleProductItem.getPeelWeight(),
                                                saleProductItem.getPeelWeight2()});

                                        if (getBooleanOrDefault(saleProductItem.getPeelFlag(), false)) {
                                            peelInfo += " 皮重:" +
                                                    formatPlain(saleProductItem.getPeelCount()) + "×" +
                                                    formatPlain(saleProductItem.getUnitPeelWeight()) + "=" +
                                                    formatPlain(saleProductItem.getPeelWeight());
                                        }

                                        if (getBooleanOrDefault(saleProductItem.getPeelFlag2(), false)) {
                                            peelInfo += "  二皮:" + formatPlain(saleProductItem.getPeelWeight2());
                                        }

                                        printer.printLine(peelInfo);
                                    }

                                    if (getBooleanOrDefault(saleProductItem.getExtraFlag(), false)) {
                                        printer.printLine(getExtraFee() + ":" +
                                                formatPlain(saleProductItem.getExtraCount()) + "×" +
                                                formatNumber(saleProductItem.getExtraPrice()) + "=" +
                                                formatNumber(saleProductItem.getExtraMoney()));
                                    }

                                    if (getBooleanOrDefault(saleProductItem.getBasketFlag(), false)) {
                                        printer.printLine(saleProductItem.getBasketTypeName() + ":" +
                                                formatPlain(saleProductItem.getBasketCount()) + "×" +
                                                formatNumber(saleProductItem.getUnitBasketPrice()) + "=" +
                                                formatNumber(saleProductItem.getBasketMoney()));
                                    }
                                }
                            }

                            if ((sale.getSzList() != null && !sale.getSzList().isEmpty())
                                    || doubleValueOrZero(sale.getBackBasketCount()) != 0.0) {
                                printer.printSolidLine();
                            }

                            List<SaleSzItem> saleSzItemList = sale.getSzList();
                            if (saleSzItemList != null && !saleSzItemList.isEmpty()) {
                                for (SaleSzItem saleSzItem : saleSzItemList) {
                                    printer.printLine(saleSzItem.getSzTypeName() + ":" + formatNumber(saleSzItem.getSzMoney()));
                                }
                            }

                            List<BasketItem> basketItemList = sale.getBasketItemList();
                            if (basketItemList != null && !basketItemList.isEmpty()) {
                                for (BasketItem basketItem : basketItemList) {
                                    if (basketItem.getProductId() != null) {
                                        continue;
                                    }
                                    printer.printLine(basketItem.getBasketTypeName() + ":" +
                                            formatPlain(basketItem.getBasketCount()) +
                                            "×" + formatNumber(basketItem.getUnitBasketPrice()) +
                                            "=" + formatNumber(basketItem.getBasketMoney()));
                                }
                            }
                            break;

                        case SY:
                        case TY:
                            if (sale.getBasketItemList() != null && !sale.getBasketItemList().isEmpty()) {
                                for (BasketItem basketItem : sale.getBasketItemList()) {
                                    printer.printFourColumns(basketItem.getBasketTypeName(),
                                            formatPlain(basketItem.getBasketCount()),
                                            formatNumber(basketItem.getUnitBasketPrice()),
                                            formatNumber(basketItem.getBasketMoney()));
                                }
                            }

                            break;
                        default:
                            break;
                    }

                    // The empty left column pushes the subtotal to the right edge; it prints for
                    // every bill type, including those the switch skips.
                    printer.printLeftRight("", "小计:" + formatNumber(sale.getTotalRealMoney()));

                    if (j != vipSaleList.size() - 1) {
                        printer.printDottedLine();
                    }
                }

                printer.printDottedLine();

                if (summary == null) {
                    summary = new SummaryData();
                }

                printer.printLine("单数: " + summary.getRecordCount());
                printer.printText("件数: " + formatPlain(summary.getSaleCount()) +
                        (getDoubleOrDefault(summary.getUnpackSaleCount(), 0d) == 0 ? "" : ("(" + formatPlain(summary.getUnpackSaleCount()) + ")")));
                printer.printLine("  重量: " + formatPlain(add2(summary.getSaleWeight(), summary.getUnpackSaleWeight())));
                // The closing figure is the balance parameter as passed, without the negation
                // printVipStatement applies to its balance.
                printer.printLine("赊欠金额: " + formatNumber(balance));

                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印结算-销售单明细
     */
    @Override
    protected void printSaleList(Sale sale, List<Sale> saleList, SummaryData summary) {
        try {
            // Detail list for one settlement: the settlement sale gives the date, code and
            // customer, and saleList holds the documents it covers. The date rule is the same as
            // in printDateRange, but no employee line is printed.
            for (int i = 0; i < printCount; i++) {

                decodeBitmap("结算-销售单明细");

                if (sale.getCreatedTime() != null && sale.getRecordedTime() != null
                        && sale.getCreatedTime().getTime() != sale.getRecordedTime().getTime()) {
                    printer.printLine("日期:" + format(sale.getCreatedTime(), ONLY_DAY));
                } else {
                    printer.printLine("日期:" + formatDateTime(sale.getCreatedTime()));
                }
                printer.printLine("结算单号:" + sale.getSaleCode());
                printer.printLine("客户:" + sale.getVipName());

                printer.printDottedLine();

                for (int j = 0; j < saleList.size(); j++) {
                    Sale sale1 = saleList.get(j);

                    BillType bo = BillType.of(sale1.getDocumentType());
                    // Only the sale types, the basket types and HYQK print sections; settlement
                    // types fall to default and print only the separator.
                    switch (bo) {
                        case XS:
                        case XT:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale1.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(sale1.getTotalRealMoney()));

                            if (sale1.getProductList() != null && !sale1.getProductList().isEmpty()) {
                                for (SaleDetailInfo saleProductItem : sale1.getProductList()) {
                                    String unitName = "";
                                    if (!getBooleanOrDefault(saleProductItem.getUnpackFlag(), false)) { // 非散货
                                        if (ProductKind.of(saleProductItem.getSaleMode()) == ProductKind.PACKAGE) {
                                            // 件重并计
                                            if (getDoubleOrDefault(saleProductItem.getProductCount(), 0d) != 0) {
                                                unitName = formatPlain(saleProductItem.getProductCount()) + "件";
                                            }
                                            if (getDoubleOrDefault(saleProductItem.getProductWeight(), 0d) != 0) {
                                                unitName += formatPlain(saleProductItem.getProductWeight()) + getWeightUnit();
                                            }
                                        } else {
                                            if (getDoubleOrDefault(saleProductItem.getProductWeight(), 0d) != 0) {
                                                unitName = formatPlain(saleProductItem.getProductWeight()) + getWeightUnit();
                                            }
                                            if (getDoubleOrDefault(saleProductItem.getProductCount(), 0d) != 0) {
                                                unitName += formatPlain(saleProductItem.getProductCount()) + "件";
                                            }
                                        }
                                    } else {
                                        unitName += "拆" + formatPlain(saleProductItem.getUnpackCount());
                                        if (getIntOrDefault(saleProductItem.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV()) {
                                            unitName += "件";
                                        } else {
                                            unitName += getWeightUnit();
                                        }
                                    }

                                    printer.printFourColumns(saleProductItem.getProductName(),
                                            unitName,
                                            formatNumber(saleProductItem.getProductPrice()),
                                            formatNumber(saleProductItem.getRealMoney()));

                                    if (getBooleanOrDefault(saleProductItem.getPeelFlag(), false)
                                            || getBooleanOrDefault(saleProductItem.getPeelFlag2(), false)) {
                                        String peelInfo = "毛重:" + sumText(new Double[]{
                                                saleProductItem.getProductWeight(),
                                                saleProductItem.getPeelWeight(),
                                                saleProductItem.getPeelWeight2()});

                                        if (getBooleanOrDefault(saleProductItem.getPeelFlag(), false)) {
                                            peelInfo += " 皮重:" +
                                                    formatPlain(saleProductItem.getPeelCount()) + "×" +
                                                    formatPlain(saleProductItem.getUnitPeelWeight()) + "=" +
                                                    formatPlain(saleProductItem.getPeelWeight());
                                        }

                                        if (getBooleanOrDefault(saleProductItem.getPeelFlag2(), false)) {
                                            peelInfo += "  二皮:" + formatPlain(saleProductItem.getPeelWeight2());
                                        }

                                        printer.printLine(peelInfo);
                                    }

                                    if (getBooleanOrDefault(saleProductItem.getExtraFlag(), false)) {
                                        printer.printLine(getExtraFee() + ":" +
                                                formatPlain(saleProductItem.getExtraCount()) + "×" +
                                                formatNumber(saleProductItem.getExtraPrice()) + "=" +
                                                formatNumber(saleProductItem.getExtraMoney()));
                                    }

                                    if (getBooleanOrDefault(saleProductItem.getBasketFlag(), false)) {
                                        printer.printLine(saleProductItem.getBasketTypeName() + ":" +
                                                formatPlain(saleProductItem.getBasketCount()) + "×" +
                                                formatNumber(saleProductItem.getUnitBasketPrice()) + "=" +
                                                formatNumber(saleProductItem.getBasketMoney()));
                                    }
                                }
                            }

                            if ((sale1.getSzList() != null && !sale1.getSzList().isEmpty())
                                    || doubleValueOrZero(sale1.getBackBasketCount()) != 0.0) {
                                printer.printSolidLine();
                            }

                            List<SaleSzItem> saleSzItemList = sale1.getSzList();
                            if (saleSzItemList != null && !saleSzItemList.isEmpty()) {
                                for (SaleSzItem saleSzItem : saleSzItemList) {
                                    printer.printLine(saleSzItem.getSzTypeName() + ":" + formatNumber(saleSzItem.getSzMoney()));
                                }
                            }

                            List<BasketItem> basketItemList = sale1.getBasketItemList();
                            if (basketItemList != null && !basketItemList.isEmpty()) {
                                for (BasketItem basketItem : basketItemList) {
                                    if (basketItem.getProductId() != null) {
                                        continue;
                                    }
                                    printer.printLine(basketItem.getBasketTypeName() + ":" +
                                            formatPlain(basketItem.getBasketCount()) +
                                            "×" + formatNumber(basketItem.getUnitBasketPrice()) +
                                            "=" + formatNumber(basketItem.getBasketMoney()));
                                }
                            }

                            break;

                        case SY:
                        case TY:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale1.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(sale1.getRealMoney()));

                            if (sale1.getBasketItemList() != null && !sale1.getBasketItemList().isEmpty()) {
                                for (BasketItem basketItem : sale1.getBasketItemList()) {
                                    printer.printFourColumns(basketItem.getBasketTypeName(),
                                            formatPlain(basketItem.getBasketCount()),
                                            formatNumber(basketItem.getUnitBasketPrice()),
                                            formatNumber(basketItem.getBasketMoney()));
                                }
                            }

                            break;

                        case HYQK:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(sale1.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(sale1.getRealMoney()));
                            break;
                        default:
                            break;
                    }

                    if (j != saleList.size() - 1) {
                        printer.printDottedLine();
                    }
                }

                printer.printDottedLine();

                // summary is read with no null check here, so callers must pass a summary; only
                // its record count is printed.
                printer.printLine("单数:" + summary.getRecordCount());
                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印供商全部账单
     */
    @Override
    protected void printSupplierAllBills(Supplier supplier, List<SupplyOrder> supplyOrderList, SummaryData summary, String startTime, String endTime) {
        try {
            // Supplier counterpart of printVipAllBills: purchase types list items with the same
            // unit text as the supplier statement, payment types show the header figure and its
            // split, and basket types list baskets. The summary prints deposit and return lines
            // and a total only when those figures are non-zero; there are no fee, extra-fee or
            // debt lines.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("全部账单");
                printer.printLine("供商:" + supplier.getSupplierName());
                printer.printLine("开始时间:" + formatDateTime(startTime));
                printer.printLine("结束时间:" + formatDateTime(endTime));
                printer.printLine("打印时间:" + DateUtils.nowText());

                printer.printDottedLine();

                for (int j = 0; j < supplyOrderList.size(); j++) {
                    SupplyOrder supplyOrder = supplyOrderList.get(j);
                    BillType bo = BillType.of(supplyOrder.getDocumentType());
                    switch (bo) {
                        case JH:
                        case JT:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(supplyOrder.getTotalRealMoney()));

                            if (supplyOrder.getProductList() != null && !supplyOrder.getProductList().isEmpty()) {

                                for (SupplyOrderItem supplyOrderItem : supplyOrder.getProductList()) {
                                    String unitName = "";

                                    if (UnitType.of(supplyOrderItem.getSupplyMode()) == UnitType.PACKAGE) { // 件重并计
                                        if (getDoubleOrDefault(supplyOrderItem.getProductCount(), 0d) != 0) {
                                            unitName = formatPlain(supplyOrderItem.getProductCount()) + "件";
                                        }
                                        if (getDoubleOrDefault(supplyOrderItem.getSupplyWeight(), 0d) != 0) {
                                            unitName += formatPlain(supplyOrderItem.getSupplyWeight()) + getWeightUnit();
                                        }
                                    } else {
                                        if (getDoubleOrDefault(supplyOrderItem.getSupplyWeight(), 0d) != 0) {
                                            unitName = formatPlain(supplyOrderItem.getSupplyWeight()) + getWeightUnit();
                                        }
                                        if (getDoubleOrDefault(supplyOrderItem.getProductCount(), 0d) != 0) {
                                            unitName += formatPlain(supplyOrderItem.getProductCount()) + "件";
                                        }
                                    }

                                    printer.printFourColumnsBold(supplyOrderItem.getProductName(),
                                            unitName,
                                            formatNumber(supplyOrderItem.getSupplyPrice()),
                                            formatNumber(supplyOrderItem.getRealMoney()));

                                    if (!TextUtils.isEmpty(supplyOrderItem.getBasketTypeId())) {
                                        printer.printLine(supplyOrderItem.getBasketTypeName() + ":" +
                                                formatPlain(supplyOrderItem.getBasketCount()) +
                                                "×" + formatNumber(supplyOrderItem.getUnitBasketPrice()) +
                                                "=" + formatNumber(supplyOrderItem.getBasketMoney()));
                                    }
                                }
                            }

                            if (getDoubleOrDefault(supplyOrder.getBackBasketCount(), 0.0) != 0) {
                                printer.printSolidLine();
                            }

                            List<BasketItem> basketItemList = supplyOrder.getBasketItemList();
                            if (basketItemList != null && !basketItemList.isEmpty()) { // 判断是否有筐
                                for (BasketItem basketItem : basketItemList) {
                                    if (basketItem.getProductId() != null) {
                                        continue;
                                    }
                                    printer.printLine(basketItem.getBasketTypeName() + ":" +
                                            formatPlain(basketItem.getBasketCount()) +
                                            "×" + formatNumber(basketItem.getUnitBasketPrice()) +
                                            "=" + formatNumber(basketItem.getBasketMoney()));
                                }
                            }

                            break;

                        case GSTK:
                        case GSYF:
                        case GSJS:
                        case GSXDJS:
                            // The header figure is paid money plus discount as passed to
                            // sumFixed2String; the discount and paid parts follow.
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_DAY),
                                    sumFixed2String(new Double[]{supplyOrder.getActualPaidMoney(), supplyOrder.getPayDiscountMoney()}));

                            if (getDoubleOrDefault(supplyOrder.getPayDiscountMoney(), 0.0) != 0) {
                                printer.printLeftRight("     抹零:", formatNumber(supplyOrder.getPayDiscountMoney()));
                            }

                            printer.printLeftRight("     " + formatPayModesSkipZero(supplyOrder.getPayModes()) + ":",
                                    formatNumber(supplyOrder.getActualPaidMoney()));

                            break;

                        case GSSY:
                        case GSTY:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(supplyOrder.getTotalRealMoney()));

                            if (supplyOrder.getBasketItemList() != null && !supplyOrder.getBasketItemList().isEmpty()) {
                                for (BasketItem basketItem : supplyOrder.getBasketItemList()) {
                                    printer.printFourColumns(basketItem.getBasketTypeName(),
                                            formatPlain(basketItem.getBasketCount()),
                                            formatNumber(basketItem.getUnitBasketPrice()),
                                            formatNumber(basketItem.getBasketMoney()));
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    if (j != supplyOrderList.size() - 1) {
                        printer.printDottedLine();
                    }
                }

                printer.printDottedLine();

                boolean syFlag, tyFlag;
                // A null summary is replaced by an empty one, so the supplier totals below print
                // even when no summary was computed.
                if (summary == null) {
                    summary = new SummaryData();
                }

                syFlag = (getDoubleOrDefault(summary.getSyCount(), 0d) != 0) || (getDoubleOrDefault(summary.getSyMoney(), 0d) != 0);
                tyFlag = (getDoubleOrDefault(summary.getTyCount(), 0d) != 0) || (getDoubleOrDefault(summary.getTyMoney(), 0d) != 0);

                printer.printLine("单数: " + summary.getRecordCount());
                printer.printText("件数: " + formatPlain(summary.getSupplyCount()));
                printer.printLine("  重量: " + formatPlain(summary.getSupplyWeight()));
                printer.printLine("金额: " + formatNumber(summary.getRealMoney()));

                if (syFlag) {
                    printer.printLine("押筐: " + formatPlain(summary.getSyCount()) + "/" + formatNumber(summary.getSyMoney()));
                }

                if (tyFlag) {
                    printer.printLine("退筐: " + formatPlain(summary.getTyCount()) + "/" + formatNumber(-abs(summary.getTyMoney())));
                }

                // The total and its divider print only when a deposit or return line printed
                // above.
                if (syFlag || tyFlag) {
                    printer.printDottedLine();
                    printer.printLine("总额: " + formatNumber(summary.getTotalRealMoney()));
                }

                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印供商赊还流水
     */
    @Override
    protected void printSupplierFlowLog(Supplier supplier, List<SupplyOrder> supplyOrderList, String startTime, String endTime) {
        try {
            // Same layout as the customer flow log, but the balance after each order prints with
            // its sign unchanged, matching the other supplier prints; a null increase or decrease
            // still leaves its column blank.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("赊还流水");
                printer.printLine("供商:" + supplier.getSupplierName());
                printer.printLine("开始时间:" + formatDateTime(startTime));
                printer.printLine("结束时间:" + formatDateTime(endTime));
                printer.printDottedLine();

                printer.printThreeColumns("增加", "减少", "赊欠变动");

                for (int j = 0; j < supplyOrderList.size(); j++) {
                    SupplyOrder supplyOrder = supplyOrderList.get(j);

                    BillType bo = BillType.of(supplyOrder.getDocumentType());

                    printer.printLine(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_SEC));

                    printer.printThreeColumns(supplyOrder.getPlusMoney() == null ? "" : formatNumber(supplyOrder.getPlusMoney()),
                            supplyOrder.getMinusMoney() == null ? "" : formatNumber(supplyOrder.getMinusMoney()),
                            formatNumber(supplyOrder.getBalanceAfter()));

                    if (j != supplyOrderList.size() - 1) {
                        printer.printDottedLine();
                    }
                }

                printer.printDottedLine();

                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印供商赊欠账单
     */
    @Override
    protected void printSupplierDebtBills(Supplier supplier, List<SupplyOrder> supplyOrderList,
                                              SummaryData summary, double debt,
                                              String startTime, String endTime) {
        try {
            // Supplier counterpart of printVipDebtBills: each order's unpaid credit is credit
            // money minus credit paid, purchase and basket types print their details, and every
            // order ends with a right-aligned subtotal of its total real money.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("赊欠账单");
                printer.printLine("供商:" + supplier.getSupplierName());

                printer.printLine("开始时间:" + formatDateTime(startTime));
                printer.printLine("结束时间:" + formatDateTime(endTime));
                printer.printLine("打印时间:" + DateUtils.nowText());

                printer.printDottedLine();

                for (int j = 0; j < supplyOrderList.size(); j++) {
                    SupplyOrder supplyOrder = supplyOrderList.get(j);

                    // E.g. credit money 800 with 500 paid gives "赊欠300" on the order's first line,
                    // whatever its bill type.
                    double diff = subtract2(supplyOrder.getQkMoney(), supplyOrder.getQkPaidMoney());
                    BillType bo = BillType.of(supplyOrder.getDocumentType());

                    printer.printLeftRight(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_DAY),
                            "赊欠" + formatNumber(diff));

                    switch (bo) {
                        case JH:
                        case JT:
                            if (supplyOrder.getProductList() != null && !supplyOrder.getProductList().isEmpty()) {

                                for (SupplyOrderItem supplyOrderItem : supplyOrder.getProductList()) {
                                    String unitName = "";

                                    if (UnitType.of(supplyOrderItem.getSupplyMode()) == UnitType.PACKAGE) { // 件重并计
                                        if (getDoubleOrDefault(supplyOrderItem.getProductCount(), 0d) != 0) {
                                            unitName = formatPlain(supplyOrderItem.getProductCount()) + "件";
                                        }
                                        if (getDoubleOrDefault(supplyOrderItem.getSupplyWeight(), 0d) != 0) {
                                            unitName += formatPlain(supplyOrderItem.getSupplyWeight()) + getWeightUnit();
                                        }
                                    } else {
                                        if (getDoubleOrDefault(supplyOrderItem.getSupplyWeight(), 0d) != 0) {
                                            unitName = formatPlain(supplyOrderItem.getSupplyWeight()) + getWeightUnit();
                                        }
                                        if (getDoubleOrDefault(supplyOrderItem.getProductCount(), 0d) != 0) {
                                            unitName += formatPlain(supplyOrderItem.getProductCount()) + "件";
                                        }
                                    }

                                    printer.printFourColumnsBold(supplyOrderItem.getProductName(),
                                            unitName,
                                            formatNumber(supplyOrderItem.getSupplyPrice()),
                                            formatNumber(supplyOrderItem.getRealMoney()));

                                    if (!TextUtils.isEmpty(supplyOrderItem.getBasketTypeId())) {
                                        printer.printLine(supplyOrderItem.getBasketTypeName() + ":" +
                                                formatPlain(supplyOrderItem.getBasketCount()) +
                                                "×" + formatNumber(supplyOrderItem.getUnitBasketPrice()) +
                                                "=" + formatNumber(supplyOrderItem.getBasketMoney()));
                                    }
                                }
                            }

                            if (getDoubleOrDefault(supplyOrder.getBackBasketCount(), 0.0) != 0) {
                                printer.printSolidLine();
                            }

                            List<BasketItem> basketItemList = supplyOrder.getBasketItemList();
                            if (basketItemList != null && !basketItemList.isEmpty()) { // 判断是否有筐
                                for (BasketItem basketItem : basketItemList) {
                                    if (basketItem.getProductId() != null) {
                                        continue;
                                    }
                                    printer.printLine(basketItem.getBasketTypeName() + ":" +
                                            formatPlain(basketItem.getBasketCount()) +
                                            "×" + formatNumber(basketItem.getUnitBasketPrice()) +
                                            "=" + formatNumber(basketItem.getBasketMoney()));
                                }
                            }

                            break;

                        case GSSY:
                        case GSTY:

                            if (supplyOrder.getBasketItemList() != null && !supplyOrder.getBasketItemList().isEmpty()) {
                                for (BasketItem basketItem : supplyOrder.getBasketItemList()) {
                                    printer.printFourColumns(basketItem.getBasketTypeName(),
                                            formatPlain(basketItem.getBasketCount()),
                                            formatNumber(basketItem.getUnitBasketPrice()),
                                            formatNumber(basketItem.getBasketMoney()));
                                }
                            }

                            break;
                        default:
                            break;
                    }

                    printer.printLeftRight("", "小计:" + formatNumber(supplyOrder.getTotalRealMoney()));

                    if (j != supplyOrderList.size() - 1) {
                        printer.printDottedLine();
                    }
                }

                printer.printDottedLine();

                if (summary == null) {
                    summary = new SummaryData();
                }

                printer.printLine("单数: " + summary.getRecordCount());
                printer.printText("件数: " + formatPlain(summary.getSupplyCount()));
                printer.printLine("  重量: " + formatPlain(summary.getSupplyWeight()));
                // The closing figure is the debt parameter, printed unnegated like the other
                // supplier balances.
                printer.printLine("赊欠金额: " + formatNumber(debt));

                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印结算-进货单明细
     */
    @Override
    protected void printSupplyList(SupplyOrder supply, List<SupplyOrder> supplyList, SummaryData summary) {
        try {
            // Supplier counterpart of printSaleList: the settlement order gives date, code and
            // supplier, and supplyList holds the orders it covers. Only purchase and basket types
            // get sections; payment types print nothing but the separator.
            for (int i = 0; i < printCount; i++) {

                decodeBitmap("结算-进货单明细");
                if (supply.getCreatedTime() != null && supply.getRecordedTime() != null
                        && supply.getCreatedTime().getTime() != supply.getRecordedTime().getTime()) {
                    printer.printLine("日期:" + format(supply.getCreatedTime(), ONLY_DAY));
                } else {
                    printer.printLine("日期:" + formatDateTime(supply.getCreatedTime()));
                }
                printer.printLine("结算单号:" + supply.getSupplyCode());
                printer.printLine("供商:" + supply.getSupplierName());

                printer.printDottedLine();

                for (int j = 0; j < supplyList.size(); j++) {
                    SupplyOrder supplyOrder = supplyList.get(j);

                    BillType bo = BillType.of(supplyOrder.getDocumentType());

                    switch (bo) {
                        case JH:
                        case JT:
                            printer.printLeftRight(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(supplyOrder.getTotalRealMoney()));
                            if (supplyOrder.getProductList() != null && !supplyOrder.getProductList().isEmpty()) {
                                for (SupplyOrderItem supplyOrderItem : supplyOrder.getProductList()) {
                                    String unitName = "";
                                    if (UnitType.of(supplyOrderItem.getSupplyMode()) == UnitType.PACKAGE) { // 件重并计
                                        if (getDoubleOrDefault(supplyOrderItem.getProductCount(), 0d) != 0) {
                                            unitName = formatPlain(supplyOrderItem.getProductCount()) + "件";
                                        }
                                        if (getDoubleOrDefault(supplyOrderItem.getSupplyWeight(), 0d) != 0) {
                                            unitName += formatPlain(supplyOrderItem.getSupplyWeight()) + getWeightUnit();
                                        }
                                    } else {
                                        if (getDoubleOrDefault(supplyOrderItem.getSupplyWeight(), 0d) != 0) {
                                            unitName = formatPlain(supplyOrderItem.getSupplyWeight()) + getWeightUnit();
                                        }
                                        if (getDoubleOrDefault(supplyOrderItem.getProductCount(), 0d) != 0) {
                                            unitName += formatPlain(supplyOrderItem.getProductCount()) + "件";
                                        }
                                    }

                                    printer.printFourColumnsBold(supplyOrderItem.getProductName(),
                                            unitName,
                                            formatNumber(supplyOrderItem.getSupplyPrice()),
                                            formatNumber(supplyOrderItem.getRealMoney()));

                                    if (!TextUtils.isEmpty(supplyOrderItem.getBasketTypeId())) {
                                        printer.printLine(supplyOrderItem.getBasketTypeName() + ":" +
                                                formatPlain(supplyOrderItem.getBasketCount()) +
                                                "×" + formatNumber(supplyOrderItem.getUnitBasketPrice()) +
                                                "=" + formatNumber(supplyOrderItem.getBasketMoney()));
                                    }
                                }
                            }

                            if (getDoubleOrDefault(supplyOrder.getBackBasketCount(), 0.0) != 0) {
                                printer.printSolidLine();
                            }

                            List<BasketItem> basketItemList = supplyOrder.getBasketItemList();
                            if (basketItemList != null && !basketItemList.isEmpty()) {
                                for (BasketItem basketItem : basketItemList) {
                                    if (basketItem.getProductId() != null) {
                                        continue;
                                    }
                                    printer.printLine(basketItem.getBasketTypeName() + ":" +
                                            formatPlain(basketItem.getBasketCount()) +
                                            "×" + formatNumber(basketItem.getUnitBasketPrice()) +
                                            "=" + formatNumber(basketItem.getBasketMoney()));
                                }
                            }

                            break;

                        case GSSY:
                        case GSTY:

                            printer.printLeftRight(bo.getShoreDesc() + " " + format(supplyOrder.getCreatedTime(), ONLY_MONTH_DAY),
                                    formatNumber(supplyOrder.getTotalRealMoney()));

                            if (supplyOrder.getBasketItemList() != null && !supplyOrder.getBasketItemList().isEmpty()) {
                                for (BasketItem basketItem : supplyOrder.getBasketItemList()) {
                                    printer.printFourColumns(basketItem.getBasketTypeName(),
                                            formatPlain(basketItem.getBasketCount()),
                                            formatNumber(basketItem.getUnitBasketPrice()),
                                            formatNumber(basketItem.getBasketMoney()));
                                }
                            }

                            break;
                        default:
                            break;
                    }

                    if (j != supplyList.size() - 1) {
                        printer.printDottedLine();
                    }
                }

                printer.printDottedLine();
                // summary is read with no null check, so callers must pass one.
                printer.printLine("单数:" + summary.getRecordCount());
                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印销量汇总-销售单明细列表
     *
     * @param productName 商品名称
     */
    @Override
    protected void printSalesSummary(List<Sale> saleList, SummaryData summary, String productName, String startTime, String endTime) {
        try {
            // Per-product sales detail: one line per sale with its type and date, then that sale's
            // product rows with quantity, price and money. The summary block reads a null summary
            // as empty, like the customer statements.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("汇总-销售明细");
                printer.printLine("商品:" + productName);
                printer.printLine("开始时间:" + formatDateTime(startTime));
                printer.printLine("结束时间:" + formatDateTime(endTime));
                printer.printDottedLine();
                for (int j = 0; j < saleList.size(); j++) {
                    Sale sale = saleList.get(j);
                    BillType bo = BillType.of(sale.getDocumentType());
                    printer.printLine(bo.getShoreDesc() + " " + format(sale.getCreatedTime(), ONLY_MONTH_DAY));
                    if (sale.getProductList() != null && !sale.getProductList().isEmpty()) {
                        for (SaleDetailInfo saleDetailInfo : sale.getProductList()) {
                            String productPrice = formatNumber(saleDetailInfo.getProductPrice());
                            String productInfo;
                            // The flag is unboxed only after its null check, so a null flag takes
                            // the packed branch. Unpacked items show "拆" plus count and a unit
                            // chosen by the unpack mode.
                            if (saleDetailInfo.getUnpackFlag() != null && saleDetailInfo.getUnpackFlag()) { // 散货
                                productInfo = "";
                                productInfo += "拆" + formatPlain(saleDetailInfo.getUnpackCount());
                                if (getIntOrDefault(saleDetailInfo.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV()) {
                                    productInfo += "件";
                                } else {
                                    productInfo += getWeightUnit();
                                }
                            } else {
                                // Packed items with a non-zero count show the count, then "/" and
                                // the weight when weight is non-zero, or 件 otherwise: 5 and 30
                                // give "5/30", 5 and 0 give "5件". A zero or null count prints the
                                // weight with its unit instead.
                                if (getDoubleOrDefault(saleDetailInfo.getProductCount(), 0d) != 0) {
                                    productInfo = "";
                                    productInfo += formatPlain(saleDetailInfo.getProductCount());
                                    if (getDoubleOrDefault(saleDetailInfo.getProductWeight(), 0d) != 0) {
                                        productInfo += "/";
                                        productInfo += formatPlain(saleDetailInfo.getProductWeight());
                                    } else {
                                        productInfo += "件";
                                    }
                                } else {
                                    productInfo = formatPlain(saleDetailInfo.getProductWeight());
                                    productInfo += getWeightUnit();
                                }
                            }

                            // With the first peel flag set, the name moves to its own line with
                            // gross and peel weight, e.g. net 30 and peel 2 give gross 32, and the
                            // four-column row leaves its name column empty. The second peel flag
                            // is not considered in this report.
                            if (getBooleanOrDefault(saleDetailInfo.getPeelFlag(), false)) {
                                printer.printLine(saleDetailInfo.getProductName() +
                                        "  毛重:" + formatText(add2(saleDetailInfo.getProductWeight(), saleDetailInfo.getPeelWeight()), true) +
                                        " 皮重:" + formatText(saleDetailInfo.getPeelWeight(), true));
                                printer.printFourColumns("", productInfo, productPrice, formatNumber(saleDetailInfo.getRealMoney()));
                            } else {
                                printer.printFourColumns(saleDetailInfo.getProductName(), productInfo, productPrice,
                                        formatNumber(saleDetailInfo.getRealMoney()));
                            }
                        }

                        // The separator is inside the product-list check, so a sale with no
                        // products gets no dotted line after it.
                        if (j != saleList.size() - 1) {
                            printer.printDottedLine();
                        }
                    }
                }

                printer.printDottedLine();

                if (summary == null) {
                    summary = new SummaryData();
                }

                printer.printLine("单数: " + summary.getRecordCount());
                printer.printText("件数: " + formatPlain(summary.getSaleCount()) +
                        (getDoubleOrDefault(summary.getUnpackSaleCount(), 0d) == 0 ? "" : ("(" + formatPlain(summary.getUnpackSaleCount()) + ")")));
                printer.printLine("  重量: " + formatPlain(add2(summary.getSaleWeight(), summary.getUnpackSaleWeight())));
                printer.printLine("金额: " + formatNumber(summary.getRealMoney()));

                // This report cuts straight after the summary, with no feedLines call before it.
                printer.cut();
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * 打印销售概览
     *
     * @param salesman 职员，id 为空时表示全部职员
     */
    @Override
    protected void printSalesman(SaleStatistics saleStatistics, Employee salesman) {
        try {
            // Daily sales overview for one employee or for all: the date line is today's, not a
            // document's. An empty salesman id selects the all-employees label, but salesman
            // itself must be non-null. The body lists total revenue, four payment totals, two sale
            // counts, expense and income, then the day's credit and repayment figures.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("销售概览");
                printer.printLine("日期:" + DateUtils.formatNow(ONLY_DAY));
                printer.printLine("职员:" + (TextUtils.isEmpty(salesman.getId()) ? "全部职员" : salesman.getEmployeeName()));
                printer.printDottedLine();

                printer.printText("总营收:");
                printer.printEmphasized(DecimalUtils.formatNumber(saleStatistics.getTotalMoney()));

                printer.printSolidLine();

                printer.printLine("微支付:" + DecimalUtils.formatNumber(saleStatistics.getWzf()));
                printer.printLine("支付宝:" + DecimalUtils.formatNumber(saleStatistics.getZfb()));
                printer.printLine("现金:" + DecimalUtils.formatNumber(saleStatistics.getXj()));
                printer.printLine("银联卡:" + DecimalUtils.formatNumber(saleStatistics.getYlk()));

                printer.printDottedLine();

                printer.printLine("临时客户销售:" + saleStatistics.getFhyXsSl() + "单");
                // The number in parentheses is getXsHysl and the count after the colon is
                // getHyXsSl, both printed as Java string concatenation renders them.
                printer.printLine("客户销售" + "(" + saleStatistics.getXsHysl() + "人):" + saleStatistics.getHyXsSl() + "单");

                printer.printDottedLine();

                printer.printLine("支出:" + DecimalUtils.formatNumber(saleStatistics.getZc()));
                printer.printLine("收入:" + DecimalUtils.formatNumber(saleStatistics.getSr()));

                printer.printDottedLine();

                printer.printLine("今日赊账:" + DecimalUtils.formatNumber(saleStatistics.getSz()));
                // Repayment prints getJs followed, when getJsml is non-zero, by getJsml in
                // parentheses, e.g. 300 and 20 give "300(20)"; a zero getJsml prints just 300.
                printer.printLine("今日还款:" + DecimalUtils.formatNumber(saleStatistics.getJs()) +
                        (doubleValueOrZero(saleStatistics.getJsml()) != 0 ? ("(" + DecimalUtils.formatNumber(saleStatistics.getJsml()) + ")") : ""));

                // The split line appears only when getJsHysl is non-zero. It shows getJsdt and the
                // remainder, getJs plus getJsml minus getJsdt, e.g. 300, 20 and 120 give
                // "(120+200)".
                if (saleStatistics.getJsHysl() != 0) {
                    printer.printLine("还款" + saleStatistics.getJsHysl() + "人" + "(" + DecimalUtils.formatNumber(saleStatistics.getJsdt()) + "+" +
                            subtractFixed2String(Double.valueOf(DecimalUtils.add2(Double.valueOf(saleStatistics.getJs()), Double.valueOf(saleStatistics.getJsml()))), Double.valueOf(saleStatistics.getJsdt())) + ")");
                }

                printer.feedLines(3);
                printer.cut();
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

}
