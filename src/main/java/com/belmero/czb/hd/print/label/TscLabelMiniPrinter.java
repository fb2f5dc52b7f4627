/*
 * Lays out sale, distribution, supply and order-notice documents as printed text by overriding the
 * print hooks inherited from ReceiptPrinter. Each method first reads the display switches for
 * weight, price and money, where relevant. It then writes through the inherited printer a header,
 * the code and dates, the party line, a four-column item table, count and weight totals, an amount
 * line, any fee, basket, payment or balance sections, and closing remarks. Five of the seven
 * methods repeat the whole layout printCount times; printSaleManual and printNotice print once and
 * feed and cut themselves. A RemoteException from any printer call is caught once per method and
 * passed to printer.handleRemoteError.
 */
package com.belmero.czb.hd.print.label;

import android.os.RemoteException;
import android.text.TextUtils;

import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.PayChannel;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.print.receipt.ReceiptPrinter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.dao.VipDao;

import java.util.Iterator;
import java.util.List;

/**
 * Declares no fields of its own: every method works through inherited state, namely printer,
 * printCount, the phone, telephone, address and QR visibility flags, the QR bitmaps and the helper
 * methods decodeBitmap, printDateRange, printDocumentHeader, printRecord, printRecordDefault,
 * printTextAligned and buildPayModeText. Changing one layout here does not affect the others,
 * because each method repeats its own row-formatting code.
 */
public class TscLabelMiniPrinter extends ReceiptPrinter {

    /**
     * Prints a sale under the "挂单" header bitmap. Item money comes from getSaleMoney, unlike
     * printSaleItem, which uses getRealMoney. The layout ends with the sale description printed
     * through printTextAligned, not with printRecord. There is no payment, balance or
     * income/expense section.
     */
    @Override
    protected void printSaleOrder(Sale sale) {
        try {
            // SpUtils falls back to true when a key was never saved, so a fresh install shows
            // everything. The three switches are read once, before the copy loop, so every copy is
            // masked the same way.
            boolean printSaleWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean printSalePrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean printSaleMoney = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            // Each pass reprints the whole document. The try block wraps the loop, so a
            // RemoteException on one copy also skips every copy still pending.
            for (int j = 0; j < printCount; j++) {
                // The header comes from the fixed literal passed to decodeBitmap, not from the
                // document type. printSaleItem and printSupplyOrder instead derive their header
                // from the type and state.
                this.decodeBitmap("挂单");

                // 打印日期范围
                this.printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);

                // Plain string concatenation, so a null customer name prints as the text "null".
                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();

                // The column order set here (name, count, price, money) must match the order of
                // the four strings passed for each row below.
                printer.printFourColumns("商品名称", "数量", "单价", "金额");
                String countText, priceText, moneyText;
                List<SaleDetailInfo> productList = sale.getProductList();
                for (int i = 0; i < productList.size(); i++) {
                    SaleDetailInfo info = productList.get(i);
                    // Reset for every row. The gross-weight line further down reuses the same
                    // variable after the row is printed, so nothing carries over between rows.
                    countText = "";

                    // 该行商品是否拆零
                    final boolean isUnpack = NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false);

                    // With the weight switch off, the count column shows "***" no matter what the
                    // row's mode is.
                    if (printSaleWeight) {
                        if (!isUnpack) {
                            // 非拆零商品
                            if (ProductKind.of(info.getSaleMode()) == ProductKind.PACKAGE) {
                                // Package-mode rows list the piece count before the weight. A part
                                // that is null or exactly zero is dropped, so a row with count 3
                                // and weight 0 shows only the count followed by 件, and a row with
                                // both zero leaves the column empty.
                                if (NullableValues.getDoubleOrDefault(info.getProductCount(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductCount(), true) + "件";
                                }

                                if (NullableValues.getDoubleOrDefault(info.getProductWeight(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductWeight(), true) + AppHelper.getWeightUnit();
                                }
                            } else {
                                // Every kind other than PACKAGE puts the weight first and the
                                // piece count second. For example, weight 12 and count 2 give the
                                // weight with AppHelper's unit, immediately followed by the count
                                // with 件, with no separator.
                                if (NullableValues.getDoubleOrDefault(info.getProductWeight(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductWeight(), true) + AppHelper.getWeightUnit();
                                }

                                if (NullableValues.getDoubleOrDefault(info.getProductCount(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductCount(), true) + "件";
                                }
                            }
                        } else {
                            // 拆零商品
                            countText += "拆" + DecimalUtils.formatText(info.getUnpackCount(), true)
                                    + (NullableValues.getIntOrDefault(info.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit());
                        }
                    } else {
                        // Masking keeps the "拆" prefix on unpacked rows, so a reader can still
                        // tell a split row from a whole one without seeing the quantity.
                        countText += (isUnpack ? "拆" : "") + "***";
                    }

                    // The price is masked separately from the money. Both are chosen per row, but
                    // from switches read once per call, so all rows of a copy agree.
                    priceText = (printSalePrice ? DecimalUtils.formatNumber(info.getProductPrice()) : "***");
                    moneyText = (printSaleMoney ? DecimalUtils.formatAbs(info.getSaleMoney(), true) : "***");
                    printer.printFourColumns(info.getProductName(), countText, priceText, moneyText);

                    // 判断是否需要打印毛重
                    if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false)
                            || NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                        // The gross line is printed only when a row has a tare flag, a second-tare
                        // flag or both. The figure comes from DecimalUtils.sum over the product
                        // weight, tare and second tare, so with the weight switch on, 50, 2 and 1
                        // read as 毛重:53 when sum adds them.
                        countText = printSaleWeight ? "毛重:" + DecimalUtils.formatText(DecimalUtils.sum(
                                // 商品重量
                                info.getProductWeight(),
                                // 皮重
                                info.getPeelWeight(),
                                // 二皮重
                                info.getPeelWeight2()
                        ), true) : "毛重:***";

                        // 判断是否需要打印皮重
                        if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false)) {
                            // The tare text joins the stored peel count, unit peel weight and peel
                            // weight as count×unit=total. The total is not recomputed here, so
                            // 4×0.5 prints whatever getPeelWeight holds, even if that is not 2.
                            countText += printSaleWeight ? (" 皮重:" + DecimalUtils.formatText(info.getPeelCount(), true) + "×"
                                    + DecimalUtils.formatPlain(info.getUnitPeelWeight()) + "=" + DecimalUtils.formatText(info.getPeelWeight(), true)) : " 皮重:***";
                        }

                        // 判断是否需要打印二皮重
                        if (NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                            countText += (printSaleWeight ? " 二皮:" + DecimalUtils.formatText(info.getPeelWeight2(), true) : " 二皮:***");
                        }

                        printer.printLine(countText);
                    }

                    // 包装费
                    if (NullableValues.getBooleanOrDefault(info.getExtraFlag(), false)) {
                        // The fee label comes from AppHelper.getExtraFee(), and count, price and
                        // money are all read from the row as stored. This line and the basket line
                        // below ignore the weight, price and money switches and are never masked.
                        printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatText(info.getExtraCount(), true) + "×"
                                + DecimalUtils.formatAbs(info.getExtraPrice(), true) + "=" + DecimalUtils.formatAbs(info.getExtraMoney(), true));
                    }

                    // 判断商品是否有押金
                    if (NullableValues.getBooleanOrDefault(info.getBasketFlag(), false)) {
                        // The per-row deposit line uses the row's own basket type name as its
                        // label. Like the fee line, it prints the stored count, unit price and
                        // money unmasked.
                        printer.printLine(info.getBasketTypeName() + ":" + DecimalUtils.formatText(info.getBasketCount(), true) + "×"
                                + DecimalUtils.formatAbs(info.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(info.getBasketMoney(), true));
                    }
                }

                printer.printDottedLine();

                // 总件(拆零)及重量
                boolean hasExtra = false;
                // hasExtra decides where the emphasis falls: with no fee and no basket deposit,
                // the 金额 figure is emphasized; otherwise it prints plainly and the later 总额 figure
                // carries the emphasis.
                boolean isExtrasAmountTotal = NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) != 0;
                if (isExtrasAmountTotal) {
                    hasExtra = true;
                }

                // The basket test looks at the total basket count, not the money, so a deposit
                // with a count but zero money still opens the extras block.
                boolean isBasketAmountTotal = NullableValues.getDoubleOrDefault(sale.getBasketTotalCount(), 0d) != 0;
                if (isBasketAmountTotal) {
                    hasExtra = true;
                }

                // The count field appears when either whole or unpacked totals are non-zero. The
                // unpacked count follows in parentheses, so totals 10 and 2 give 10 then (2), and
                // the trailing two spaces separate it from the weight field.
                if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                    printer.printText("件数:");
                    if (printSaleWeight) {
                        printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                        if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                            printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                        }
                    } else {
                        printer.printText("***");
                    }
                    printer.printText("  ");
                }

                // One weight figure is shown, built by DecimalUtils.add2 from the whole and
                // unpacked total weights, so whole 40 and unpacked 5 appear together as one value
                // (45 if add2 adds them).
                if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0) {
                    printer.printText("重量:");
                    if (printSaleWeight) {
                        printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                    } else {
                        printer.printText("***");
                    }
                }
                // Called even when neither count nor weight was printed, so such a sale gets an
                // empty line here.
                printer.lineFeed();

                // 销售总额
                printer.printText("金额:");
                // With money masked, "***" is printed through printLine in both emphasis cases, so
                // the masked form never looks emphasized.
                if (printSaleMoney) {
                    if (!hasExtra) {
                        printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
                    } else {
                        printer.printLine(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
                    }
                } else {
                    printer.printLine("***");
                }

                // This block runs only if the sale has a non-zero total tare or second tare. The
                // gross figure is rebuilt from the flagged rows, while the tare figures come
                // straight from the sale totals.
                if (NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight2(), 0d) != 0) {
                    if (printSaleWeight) {
                        // Only rows with a tare flag add to the running total, which is fed back
                        // into DecimalUtils.sum each time. Two flagged rows of 50+2+1 and 30+1+0
                        // give 84 if sum adds its arguments; unflagged rows add nothing.
                        double totalWeight = 0;
                        Iterator<SaleDetailInfo> infoIterator = sale.getProductList().iterator();
                        while (infoIterator.hasNext()) {
                            SaleDetailInfo info = infoIterator.next();
                            if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                                totalWeight = DecimalUtils.sum(
                                        info.getProductWeight(),            // 商品重量
                                        info.getPeelWeight(),               // 皮重
                                        info.getPeelWeight2(),              // 二皮重
                                        totalWeight);
                            }
                        }

                        // 总毛重
                        countText = "毛重:" + DecimalUtils.formatText(totalWeight, true);

                        // 总皮重、二皮重
                        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0) {
                            countText += " 皮重:" + DecimalUtils.formatText(sale.getPeelTotalWeight(), true);
                        }
                        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0) {
                            countText += " 二皮:" + DecimalUtils.formatText(sale.getPeelTotalWeight2(), true);
                        }
                    } else {
                        // The masked text always starts with 毛重:***. It adds 皮重:*** only when the
                        // total tare is non-zero, and 二皮:*** only for a non-zero second tare,
                        // mirroring which fields the unmasked branch would show.
                        countText = NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0 ? "毛重:***" + " 皮重:***" : "毛重:***";
                        countText += NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0 ? " 二皮:***" : "";
                    }

                    printer.printLine(countText);
                }

                // 打印押金、包装费
                if (hasExtra) {
                    // The solid line and the figures below appear only when hasExtra is set, so a
                    // sale with no fee and no deposit ends its totals at the 金额 line.
                    printer.printSolidLine();

                    if (isExtrasAmountTotal) {
                        // 包装费
                        printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatAbs(sale.getExtraTotalMoney(), true));
                    }

                    if (isBasketAmountTotal) {
                        printer.printText("押筐:" + DecimalUtils.formatText(sale.getBasketTotalCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getBasketTotalMoney(), true));
                    }

                    // 总额
                    printer.printSolidLine();
                    printer.printText("总额:");
                    if (printSaleMoney) {
                        // Prints the grand total including fees and deposits. The flag passed to
                        // formatAbs is false only when the document type resolves to BillType.XS,
                        // and true for every other type.
                        printer.printEmphasized(DecimalUtils.formatAbs(sale.getTotalSaleMoney(), BillType.of(sale.getDocumentType()) != BillType.XS));
                    } else {
                        printer.printLine("***");
                    }
                }

                // The sale description closes each copy. This is passed with true, the same value
                // printSaleItem gives printRecord.
                this.printTextAligned(sale.getDescription(), true);
            }
        } catch (RemoteException e) {
            // Reached on the first failing printer call. Anything already sent stays printed, and
            // the rest of this and later copies is abandoned.
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints a sale with the header derived from its document type and state, including
     * income/expense lines, basket returns, rounding, payment methods, the customer balance, and
     * guide and picking details. balanceDesc, when non-empty, replaces the balance read from
     * VipDao.
     */
    @Override
    protected void printSaleItem(Sale sale, String balanceDesc) {
        try {
            // These switches are read once and shared by the item rows, the totals and the
            // pay-mode text, so one setting masks money in all three places.
            boolean printSaleWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean printSalePrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean printSaleMoney = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            // Every copy queries VipDao again and re-applies balanceDesc, so a change to the
            // stored customer between copies would show up on later copies.
            for (int j = 0; j < printCount; j++) {
                // The header from the document type and state; the Sale-only print of this class
                // is printSalePhKd.
                this.printDocumentHeader(sale.getDocumentType(), sale.getState());
                // The same date-range helper and argument pattern as printSaleOrder. Only the
                // header above differs.
                this.printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);

                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();

                printer.printFourColumns("商品名称", "数量", "单价", "金额");

                String countText, priceText, moneyText;
                List<SaleDetailInfo> productList = sale.getProductList();
                for (int i = 0; i < productList.size(); i++) {
                    SaleDetailInfo info = productList.get(i);
                    countText = "";

                    // This row formatting matches printSaleOrder step for step. A fix to count or
                    // tare text usually has to be made in both methods, as well as in printSalePh
                    // and printSaleManual.
                    final boolean isUnpack = NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false);
                    if (printSaleWeight) {
                        if (!isUnpack) {
                            if (ProductKind.of(info.getSaleMode()) == ProductKind.PACKAGE) {
                                if (NullableValues.getDoubleOrDefault(info.getProductCount(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductCount(), true) + "件";
                                }

                                if (NullableValues.getDoubleOrDefault(info.getProductWeight(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductWeight(), true) + AppHelper.getWeightUnit();
                                }
                            } else {
                                if (NullableValues.getDoubleOrDefault(info.getProductWeight(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductWeight(), true) + AppHelper.getWeightUnit();
                                }

                                if (NullableValues.getDoubleOrDefault(info.getProductCount(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductCount(), true) + "件";
                                }
                            }
                        } else {
                            countText += "拆" + DecimalUtils.formatText(info.getUnpackCount(), true)
                                    + (NullableValues.getIntOrDefault(info.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit());
                        }
                    } else {
                        countText += (isUnpack ? "拆" : "") + "***";
                    }

                    priceText = (printSalePrice ? DecimalUtils.formatNumber(info.getProductPrice()) : "***");
                    // Item money here is getRealMoney, while printSaleOrder and printSalePh show
                    // getSaleMoney for the same column.
                    moneyText = (printSaleMoney ? DecimalUtils.formatAbs(info.getRealMoney(), true) : "***");
                    printer.printFourColumns(info.getProductName(), countText, priceText, moneyText);

                    // 判断是否需要打印毛重
                    if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false)
                            || NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                        countText = printSaleWeight ? "毛重:" + DecimalUtils.formatText(DecimalUtils.sum(
                                info.getProductWeight(),
                                info.getPeelWeight(),
                                info.getPeelWeight2()
                        ), true) : "毛重:***";

                        // 判断是否需要打印皮重
                        if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false)) {
                            countText += printSaleWeight ? (" 皮重:" + DecimalUtils.formatText(info.getPeelCount(), true) + "×"
                                    + DecimalUtils.formatPlain(info.getUnitPeelWeight()) + "=" + DecimalUtils.formatText(info.getPeelWeight(), true)) : " 皮重:***";
                        }

                        // 判断是否需要打印二皮重
                        if (NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                            countText += (printSaleWeight ? " 二皮:" + DecimalUtils.formatText(info.getPeelWeight2(), true) : " 二皮:***");
                        }

                        printer.printLine(countText);
                    }

                    // 包装费
                    if (NullableValues.getBooleanOrDefault(info.getExtraFlag(), false)) {
                        printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatText(info.getExtraCount(), true) + "×"
                                + DecimalUtils.formatAbs(info.getExtraPrice(), true) + "=" + DecimalUtils.formatAbs(info.getExtraMoney(), true));
                    }

                    // 判断商品是否有押金
                    if (NullableValues.getBooleanOrDefault(info.getBasketFlag(), false)) {
                        printer.printLine(info.getBasketTypeName() + ":" + DecimalUtils.formatText(info.getBasketCount(), true) + "×"
                                + DecimalUtils.formatAbs(info.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(info.getBasketMoney(), true));
                    }
                }

                // 收支及退筐明细前的分隔线
                if ((sale.getSzList() != null && !sale.getSzList().isEmpty())
                        || NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0d) != 0) {
                    // The separator is drawn only when something will follow it: a non-empty
                    // income/expense list or a non-zero back-basket count. Basket-item lines alone
                    // do not trigger it.
                    printer.printSolidLine();
                }

                // 收支明细
                List<SaleSzItem> szList = sale.getSzList();
                // Each income/expense entry prints its type name and the amount through formatAbs,
                // whatever its sign. The money switch is not applied to these lines.
                if (szList != null && !szList.isEmpty()) {
                    for (SaleSzItem szItem : szList) {
                        printer.printLine(szItem.getSzTypeName() + ":" + DecimalUtils.formatAbs(szItem.getSzMoney(), true));
                    }
                }

                // 筐明细
                List<BasketItem> basketItemList = sale.getBasketItemList();
                // Rows with a product id are skipped because those deposits were already printed
                // under their product row. Only stand-alone basket entries reach this loop.
                if (basketItemList != null && !basketItemList.isEmpty()) {
                    for (BasketItem basketItem : basketItemList) {
                        // 跳过商品明细上的押筐记录
                        if (basketItem.getProductId() != null) continue;
                        printer.printLine(
                                basketItem.getBasketTypeName() + ":" + DecimalUtils.formatPlain(basketItem.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                    }
                }

                printer.printDottedLine();

                // hasExtra has four sources here: fees, product basket count, back basket count
                // and a non-empty income/expense list. Any one of them moves the emphasis from 金额
                // to 总额.
                boolean hasExtra = false;
                if (NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) != 0) {
                    hasExtra = true;
                }
                if (NullableValues.getDoubleOrDefault(sale.getProductBasketCount(), 0d) != 0) {
                    hasExtra = true;
                }
                if (NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0d) != 0) {
                    hasExtra = true;
                }
                if (sale.getSzList() != null && !sale.getSzList().isEmpty()) {
                    hasExtra = true;
                }

                // 总件(拆零)及重量
                if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                    printer.printText("件数:");
                    if (printSaleWeight) {
                        printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                        if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                            printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                        }
                    } else {
                        printer.printText("***");
                    }
                    printer.printText("  ");
                }
                if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0) {
                    printer.printText("重量:");
                    if (printSaleWeight) {
                        printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                    } else {
                        printer.printText("***");
                    }
                }
                printer.lineFeed();

                // 销售总额
                printer.printText("金额:");
                if (printSaleMoney) {
                    if (!hasExtra) {
                        // Shows getRealMoney, which is the sale amount as this layout reports it.
                        // The grand total with extras comes later from getTotalRealMoney.
                        printer.printEmphasized(DecimalUtils.formatAbs(sale.getRealMoney(), true));
                    } else {
                        printer.printLine(DecimalUtils.formatAbs(sale.getRealMoney(), true));
                    }
                } else {
                    printer.printLine("***");
                }

                // 判断是否需要打印抹零
                double mlMoney = NullableValues.getDoubleOrDefault(sale.getMlMoney(), 0d);
                // A zero or null rounding amount prints nothing. Otherwise the amount shows
                // through formatAbs, or "***" when money is masked.
                if (mlMoney != 0d) {
                    printer.printLine("抹零:" + (printSaleMoney ? DecimalUtils.formatAbs(mlMoney, true) : "***"));
                }

                // The same sale-level gross, tare and second-tare block as printSaleOrder, rebuilt
                // from rows that carry a tare flag.
                if (NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight2(), 0d) != 0) {
                    if (printSaleWeight) {
                        double totalWeight = 0;
                        Iterator<SaleDetailInfo> infoIterator = sale.getProductList().iterator();
                        while (infoIterator.hasNext()) {
                            SaleDetailInfo info = infoIterator.next();
                            if (NullableValues.getBooleanOrDefault(info.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(info.getPeelFlag2(), false)) {
                                totalWeight = DecimalUtils.sum(
                                        info.getProductWeight(),            // 商品重量
                                        info.getPeelWeight(),               // 皮重
                                        info.getPeelWeight2(),              // 二皮重
                                        totalWeight);
                            }
                        }

                        // 总毛重
                        countText = "毛重:" + DecimalUtils.formatText(totalWeight, true);

                        // 总皮重、二皮重
                        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0) {
                            countText += " 皮重:" + DecimalUtils.formatText(sale.getPeelTotalWeight(), true);
                        }
                        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0) {
                            countText += " 二皮:" + DecimalUtils.formatText(sale.getPeelTotalWeight2(), true);
                        }
                    } else {
                        countText = NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0 ? "毛重:***" + " 皮重:***" : "毛重:***";
                        countText += NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0 ? " 二皮:***" : "";
                    }

                    printer.printLine(countText);
                }

                // 打印包装费、押退筐及支出
                if (hasExtra) {
                    printer.printSolidLine();

                    if (NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) != 0) {
                        // 包装费
                        printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatAbs(sale.getExtraTotalMoney(), true));
                    }

                    // On XT documents the product-basket line is labelled 退筐 instead of 押筐, and
                    // isReturn is also passed to formatAbs for the back-basket money below.
                    boolean isReturn = BillType.of(sale.getDocumentType()) == BillType.XT;
                    if (NullableValues.getDoubleOrDefault(sale.getProductBasketCount(), 0d) != 0) {
                        printer.printText((isReturn ? "退筐:" : "押筐:") + DecimalUtils.formatText(sale.getProductBasketCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getProductBasketMoney(), true));
                    }

                    // Back baskets print their own line even on XT documents, so a return can show
                    // two 退筐 lines.
                    if (NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0d) != 0) {
                        printer.printText("退筐:" + DecimalUtils.formatText(sale.getBackBasketCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getBackBasketMoney(), isReturn));
                    }

                    // The income/expense total prints as 支出 through formatAbs, whatever its sign.
                    if (NullableValues.getDoubleOrDefault(sale.getSzTotalMoney(), 0d) != 0) {
                        printer.printLine("支出:" + DecimalUtils.formatAbs(sale.getSzTotalMoney(), true));
                    }

                    // 总额
                    printer.printSolidLine();
                    printer.printText("总额:");
                    if (printSaleMoney) {
                        // As in printSaleOrder, the flag is false only for BillType.XS. XT and
                        // every other type pass true.
                        printer.printEmphasized(DecimalUtils.formatAbs(sale.getTotalRealMoney(), BillType.of(sale.getDocumentType()) != BillType.XS));
                    } else {
                        printer.printLine("***");
                    }
                }

                // 支付方式
                printer.printLine("支付方式:" + this.buildPayModeText(sale.getPayList(), printSaleMoney));

                // 应收欠款
                Vip vip = VipDao.create().findById(sale.getVipId());
                // A non-empty balanceDesc must parse as a double: Double.parseDouble throws
                // NumberFormatException otherwise, and only RemoteException is caught here. The
                // parsed value replaces the balance on the object returned by findById before
                // printing.
                if (!TextUtils.isEmpty(balanceDesc)) {
                    vip.setAccountBalance(Double.parseDouble(balanceDesc));
                }

                // A customer whose code equals "0000" gets no balance section. Every other
                // customer gets a dotted line and the balance.
                if (!vip.getVipCode().equals("0000")) {
                    printer.printDottedLine();
                    printer.printText("应收欠款:");
                    // The stored balance is negated before printing, so a balance of -120 prints
                    // as 120. printSupplyOrder prints its supplier balance without this negation.
                    printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));
                }

                // 导购及配货信息
                if (!TextUtils.isEmpty(sale.getDgId()) || !TextUtils.isEmpty(sale.getDgOrderId())
                        || !TextUtils.isEmpty(sale.getPhCode())) {
                    // One dotted line covers the whole guide and picking section. It appears when
                    // any of the three ids or codes is non-empty.
                    printer.printDottedLine();
                }

                // A guide order id takes precedence: it prints the order code and creation time.
                // The guide code alone prints only when there is no order id, so at most one 导购
                // line appears.
                if (!TextUtils.isEmpty(sale.getDgOrderId())) {
                    printer.printLine("导购:" + sale.getDgOrderCode() + "  "
                            + DateUtils.format(sale.getDgOrderCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH));
                } else if (!TextUtils.isEmpty(sale.getDgId())) {
                    printer.printLine("导购:" + sale.getDgCode());
                }

                // The picking line prints the employee code and the picking code when a picking
                // code exists.
                if (!TextUtils.isEmpty(sale.getPhCode())) {
                    printer.printLine("配货:" + sale.getPhEmployeeCode() + "  " + sale.getPhCode());
                }

                // State, description and rejection details close each copy through the shared
                // record helper.
                printRecord(sale.getState(),
                        sale.getDescription(),
                        sale.getRejectedDescription(),
                        sale.getRejectedTime(),
                        sale.getRejectedEmployeeName(), true);
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints the picking (配货) view of a sale. Unlike the other sale layouts, price and money also
     * depend on a tenant permission. Each item row is followed by a blank line and a dotted line,
     * and there are no tare, fee, basket or payment sections.
     */
    @Override
    protected void printSalePh(Sale sale) {
        try {
            // Permission is granted only when the tenant value equals "1". A missing key falls
            // back to "0", which means no permission.
            final boolean permitViewPh = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1");
            final boolean printSaleWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            // Price and money need both the tenant permission and the local switch; weight depends
            // only on the switch. Without permission, the item price, item money and 金额 all print
            // as "***".
            final boolean printSalePrice = permitViewPh && SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            final boolean printSaleMoney = permitViewPh && SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            for (int j = 0; j < printCount; j++) {
                // The header literal differs from printSalePhKd, which passes "配货单" and also uses
                // the second set of quantity fields.
                this.decodeBitmap("配货");
                // 打印日期范围
                this.printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);

                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();

                printer.printFourColumns("商品名称", "数量", "单价", "金额");
                String countText, priceText, moneyText;
                List<SaleDetailInfo> productList = sale.getProductList();
                for (int i = 0; i < productList.size(); i++) {
                    SaleDetailInfo info = productList.get(i);
                    countText = "";

                    // 该行商品是否拆零
                    final boolean isUnpack = NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false);

                    if (printSaleWeight) {
                        if (!isUnpack) {
                            // 非拆零商品
                            if (ProductKind.of(info.getSaleMode()) == ProductKind.PACKAGE) {
                                if (NullableValues.getDoubleOrDefault(info.getProductCount(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductCount(), true) + "件";
                                }

                                if (NullableValues.getDoubleOrDefault(info.getProductWeight(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductWeight(), true) + AppHelper.getWeightUnit();
                                }
                            } else {
                                if (NullableValues.getDoubleOrDefault(info.getProductWeight(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductWeight(), true) + AppHelper.getWeightUnit();
                                }

                                if (NullableValues.getDoubleOrDefault(info.getProductCount(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductCount(), true) + "件";
                                }
                            }
                        } else {
                            // 拆零商品
                            countText += "拆" + DecimalUtils.formatText(info.getUnpackCount(), true)
                                    + (NullableValues.getIntOrDefault(info.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit());
                        }
                    } else {
                        countText += (isUnpack ? "拆" : "") + "***";
                    }

                    // Uses getSaleMoney, as printSaleOrder does, not the real money used in
                    // printSaleItem.
                    priceText = printSalePrice ? DecimalUtils.formatNumber(info.getProductPrice()) : "***";
                    moneyText = printSaleMoney ? DecimalUtils.formatAbs(info.getSaleMoney(), true) : "***";
                    printer.printFourColumns(info.getProductName(), countText, priceText, moneyText);
                    // The extra feed and dotted line after each row make this layout longer per
                    // item than the sale layouts.
                    printer.lineFeed();
                    printer.printDottedLine();
                }

                // 总件(拆零)及重量
                if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                    printer.printText("件数:");
                    if (printSaleWeight) {
                        printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                        if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                            printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                        }
                    } else {
                        printer.printText("***");
                    }
                    printer.printText("  ");
                }

                if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0) {
                    printer.printText("重量:");
                    if (printSaleWeight) {
                        printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                    } else {
                        printer.printText("***");
                    }
                }

                // Always called, so a sale with no count or weight totals leaves a blank line
                // here.
                printer.lineFeed();

                // 销售总额
                printer.printText("金额:");
                // There is no extras section in this layout, so 金额 is always emphasized when it is
                // shown.
                if (printSaleMoney) {
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
                } else {
                    printer.printLine("***");
                }

                // The closing record uses the primary description, whereas printSalePhKd passes
                // getDescription2.
                printRecord(sale.getState(),
                        sale.getDescription(),
                        sale.getRejectedDescription(),
                        sale.getRejectedTime(),
                        sale.getRejectedEmployeeName(), true);
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints one fixed sample document built around the given sale. Its shop name, balance amount
     * and contact details are fixed literals, and the QR bitmaps are printed when their flags are
     * set. It ignores printCount and ends with its own feed and cut.
     */
    @Override
    protected void printSaleManual(Sale sale) {
        try {
            // Only weight, price and money masking is read here. The contact and QR parts below
            // follow the inherited visibility flags instead.
            boolean printSaleWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean printSalePrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean printSaleMoney = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            // Bold is switched on only around the title and switched off right after, so the bold
            // state does not leak into the rest of the document.
            printer.setBoldOn();
            printer.printEmphasized("示例商行(测试单)");
            printer.lineFeed();
            printer.setBoldOff();

            // 打印日期范围
            this.printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);

            printer.printLine("客户:" + sale.getVipName());
            printer.printDottedLine();

            printer.printFourColumns("商品名称", "数量", "单价", "金额");
            String countText, priceText, moneyText;
            List<SaleDetailInfo> productList = sale.getProductList();
            for (int i = 0; i < productList.size(); i++) {
                SaleDetailInfo info = productList.get(i);
                countText = "";

                // 该行商品是否拆零
                final boolean isUnpack = NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false);

                if (printSaleWeight) {
                    if (!isUnpack) {
                        // 非拆零商品
                        if (ProductKind.of(info.getSaleMode()) == ProductKind.PACKAGE) {
                            if (NullableValues.getDoubleOrDefault(info.getProductCount(), 0d) != 0) {
                                countText += DecimalUtils.formatText(info.getProductCount(), true) + "件";
                            }

                            if (NullableValues.getDoubleOrDefault(info.getProductWeight(), 0d) != 0) {
                                countText += DecimalUtils.formatText(info.getProductWeight(), true) + AppHelper.getWeightUnit();
                            }
                        } else {
                            if (NullableValues.getDoubleOrDefault(info.getProductWeight(), 0d) != 0) {
                                countText += DecimalUtils.formatText(info.getProductWeight(), true) + AppHelper.getWeightUnit();
                            }

                            if (NullableValues.getDoubleOrDefault(info.getProductCount(), 0d) != 0) {
                                countText += DecimalUtils.formatText(info.getProductCount(), true) + "件";
                            }
                        }
                    } else {
                        // 拆零商品
                        countText += "拆" + DecimalUtils.formatText(info.getUnpackCount(), true)
                                + (NullableValues.getIntOrDefault(info.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit());
                    }
                } else {
                    countText += (isUnpack ? "拆" : "") + "***";
                }

                priceText = (printSalePrice ? DecimalUtils.formatNumber(info.getProductPrice()) : "***");
                // Rows print only the four columns: tare, fee and basket sub-lines are left out of
                // this layout.
                moneyText = (printSaleMoney ? DecimalUtils.formatAbs(info.getRealMoney(), true) : "***");
                printer.printFourColumns(info.getProductName(), countText, priceText, moneyText);
            }

            printer.printDottedLine();

            // 总件(拆零)及重量
            if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0d) != 0
                    || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                printer.printText("件数:");
                if (printSaleWeight) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                    }
                } else {
                    printer.printText("***");
                }
                printer.printText("  ");
            }

            if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0
                    || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0) {
                printer.printText("重量:");
                if (printSaleWeight) {
                    printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                } else {
                    printer.printText("***");
                }
            }
            printer.lineFeed();

            // 销售总额
            printer.printText("金额:");
            // With no extras section, the money figure is always emphasized when it is shown.
            if (printSaleMoney) {
                printer.printEmphasized(DecimalUtils.formatAbs(sale.getRealMoney(), true));
            } else {
                printer.printLine("***");
            }

            // 判断是否需要打印抹零
            double mlMoney = NullableValues.getDoubleOrDefault(sale.getMlMoney(), 0d);
            if (mlMoney != 0d) {
                printer.printLine("抹零:" + (printSaleMoney ? DecimalUtils.formatAbs(mlMoney, true) : "***"));
            }

            // 支付方式
            printer.printLine("支付方式:" + this.buildPayModeText(sale.getPayList(), printSaleMoney));

            // 应收欠款
            printer.printDottedLine();
            printer.printText("应收欠款:");
            if (printSaleMoney) {
                // The balance shown is a fixed literal, not read from the customer, but it is
                // still masked by the money switch.
                printer.printEmphasized(DecimalUtils.formatAbs(5555.55, true));
            } else {
                printer.printLine("***");
            }

            // 备注
            printer.printDottedLine();
            printer.printLine("备注:" + sale.getDescription());

            // A single dotted line is drawn if any contact item will follow it.
            if (this.phoneVisible || this.telVisible || this.addressVisible) {
                printer.printDottedLine();
            }

            // 打印手机
            if (this.phoneVisible) {
                printer.printLine("手机:13000000000");
            }

            // 打印电话
            if (this.telVisible) {
                printer.printLine("电话:0000-00000000");
            }

            // 打印地址
            if (this.addressVisible) {
                printer.printLine("地址:示例路1号");
            }

            // 打印小程序码
            if (this.miniProgramQrVisible) {
                // The mini-program section prints its caption, then the inherited bitmap between
                // bold on and off calls, then a feed.
                printer.printDottedLine();
                printer.printLine("店铺小程序");
                printer.lineFeed();
                printer.setBoldOn();
                // miniProgramQrBitmap is used as the inherited field holds it. No null check is
                // made here before it is handed to the printer.
                printer.printBitmap(miniProgramQrBitmap);
                printer.setBoldOff();
                printer.lineFeed();
            }

            // 打印收款码
            if (this.payQrVisible) {
                printer.printDottedLine();
                printer.printLine("店铺收款码");
                printer.lineFeed();
                printer.setBoldOn();
                printer.printBitmap(payQrBitmap);
                printer.setBoldOff();
                printer.lineFeed();
            }

            // This method ends the paper itself. The looped methods above leave that to their
            // closing helpers.
            printer.feedLines(3);
            printer.cut();
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints a supply document with carrier details, per-item basket deposits, stand-alone basket
     * entries, rounding, a basket total block, payment methods and the supplier balance. No
     * masking switch is read, so every figure always prints.
     */
    @Override
    protected void printSupplyOrder(SupplyOrder order, String balanceDesc) {
        try {
            for (int j = 0; j < printCount; j++) {
                // The header comes from the document type and state, as in printSaleItem.
                this.printDocumentHeader(order.getDocumentType(), order.getState());

                // 打印日期范围
                this.printDateRange(order.getSupplyCode(), order.getCreatedTime(), order.getRecordedTime(), order.getEmployeeName(), false);

                // 供商
                printer.printLine("供商:" + order.getSupplierName());

                // 承运单位
                if (!android.text.TextUtils.isEmpty(order.getCarNo()) && !android.text.TextUtils.isEmpty(order.getShipCarPhone())) {
                    // If both the car number and the phone are present, they print joined by "/".
                    // If only one is present, it prints alone, and if neither is, there is no
                    // carrier line.
                    printer.printLine("承运单位:" + order.getCarNo() + "/" + order.getShipCarPhone());
                } else if (!android.text.TextUtils.isEmpty(order.getCarNo())) {
                    printer.printLine("承运单位:" + order.getCarNo());
                } else if (!android.text.TextUtils.isEmpty(order.getShipCarPhone())) {
                    printer.printLine("承运单位:" + order.getShipCarPhone());
                }
                printer.printDottedLine();
                // Supply documents use the bold four-column variant for both the header and every
                // item row.
                printer.printFourColumnsBold("商品名称", "数量", "单价", "金额");
                String countText;
                List<SupplyOrderItem> productList = order.getProductList();
                for (int i = 0; i < productList.size(); i++) {
                    SupplyOrderItem item = productList.get(i);
                    countText = "";
                    // Supply mode is resolved through UnitType, not ProductKind. A package unit
                    // prints count before weight; any other unit prints weight before count, and a
                    // zero or null part is dropped.
                    if (UnitType.of(item.getSupplyMode()) == UnitType.PACKAGE) {
                        if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                            countText += DecimalUtils.formatText(item.getProductCount(), true) + "件";
                        }
                        if (NullableValues.getDoubleOrDefault(item.getSupplyWeight(), 0d) != 0) {
                            countText += DecimalUtils.formatText(item.getSupplyWeight(), true) + AppHelper.getWeightUnit();
                        }
                    } else {
                        if (NullableValues.getDoubleOrDefault(item.getSupplyWeight(), 0d) != 0) {
                            countText += DecimalUtils.formatText(item.getSupplyWeight(), true) + AppHelper.getWeightUnit();
                        }
                        if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                            countText += DecimalUtils.formatText(item.getProductCount(), true) + "件";
                        }
                    }
                    // Price and money are never masked on supply documents; money is shown through
                    // formatAbs as the real money.
                    printer.printFourColumnsBold(item.getProductName(),
                            countText,
                            DecimalUtils.formatNumber(item.getSupplyPrice()),
                            DecimalUtils.formatAbs(item.getRealMoney(), true));

                    // A per-item deposit line appears whenever the item carries a basket type id,
                    // regardless of its count.
                    if (!TextUtils.isEmpty(item.getBasketTypeId())) {
                        printer.printLine(
                                item.getBasketTypeName() + ":" + DecimalUtils.formatText(item.getBasketCount(), true) + "×"
                                        + DecimalUtils.formatAbs(item.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
                    }
                }

                // 打印退筐明细与押筐明细的分隔线
                if (NullableValues.getDoubleOrDefault(order.getBackBasketCount(), 0d) != 0) {
                    // The separator appears only with a non-zero back-basket count, even if
                    // stand-alone basket entries follow.
                    printer.printSolidLine();
                }

                // 打印筐明细
                List<BasketItem> basketItemList = order.getBasketItemList();
                // Entries tied to a product are skipped here because the item rows above already
                // printed them.
                if (basketItemList != null && !basketItemList.isEmpty()) {
                    for (BasketItem basketItem : basketItemList) {
                        // 跳过采购明细上的押筐记录
                        if (basketItem.getProductId() != null) continue;
                        printer.printLine(
                                basketItem.getBasketTypeName() + ":" + DecimalUtils.formatPlain(basketItem.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                    }
                }

                printer.printDottedLine();
                // Set to zero first, then overwritten with the document's rounding value after the
                // totals line.
                double mlMoney = 0;
                // hasBasket covers product and back baskets only. Rounding is handled separately,
                // but either one stops 金额 from being emphasized.
                boolean hasBasket = false;
                if (NullableValues.getDoubleOrDefault(order.getProductBasketCount(), 0d) != 0) {
                    hasBasket = true;
                }
                if (NullableValues.getDoubleOrDefault(order.getBackBasketCount(), 0d) != 0) {
                    hasBasket = true;
                }
                // Supply totals have no unpacked component. Each field is printed only when its
                // value is non-zero.
                if (NullableValues.getDoubleOrDefault(order.getTotalCount(), 0d) != 0) {
                    printer.printText("件数:");
                    printer.printText(DecimalUtils.formatText(order.getTotalCount(), true));
                    printer.printText("  ");
                }
                if (NullableValues.getDoubleOrDefault(order.getTotalWeight(), 0d) != 0) {
                    printer.printText("重量:");
                    printer.printText(DecimalUtils.formatText(order.getTotalWeight(), true));
                }
                printer.lineFeed();

                // 订单金额
                mlMoney = NullableValues.getDoubleOrDefault(order.getMlMoney(), 0d);
                printer.printText("金额:");
                // Emphasis goes to 金额 only when there is no rounding and no basket. Otherwise the
                // emphasis moves to 总额, or is omitted if only rounding applies.
                if (mlMoney == 0 && !hasBasket) {
                    printer.printEmphasized(DecimalUtils.formatAbs(order.getRealMoney(), true));
                } else {
                    printer.printLine(DecimalUtils.formatAbs(order.getRealMoney(), true));
                }

                // 打印抹零
                if (mlMoney != 0d) {
                    printer.printLine("抹零:" + DecimalUtils.formatAbs(mlMoney, true));
                }

                // 打印押退总额
                if (hasBasket) {
                    printer.printSolidLine();

                    // On JT documents the product-basket line reads 退筐 instead of 押筐, and
                    // isRejected is also passed to formatAbs for the back-basket and grand-total
                    // money.
                    boolean isRejected = BillType.of(order.getDocumentType()) == BillType.JT;
                    if (NullableValues.getDoubleOrDefault(order.getProductBasketCount(), 0d) != 0) {
                        printer.printText((isRejected ? "退筐:" : "押筐:") + DecimalUtils.formatText(order.getProductBasketCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(order.getProductBasketMoney(), true));
                    }

                    if (NullableValues.getDoubleOrDefault(order.getBackBasketCount(), 0d) != 0) {
                        printer.printText("退筐:" + DecimalUtils.formatText(order.getBackBasketCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(order.getBackBasketMoney(), isRejected));
                    }

                    printer.printSolidLine();

                    printer.printText("总额:");
                    // The grand total appears only inside the basket block. A document with only
                    // rounding shows no 总额 line.
                    printer.printEmphasized(DecimalUtils.formatAbs(order.getTotalRealMoney(), isRejected));
                }

                // 支付方式
                printer.printLine("支付方式:" + buildPayModeText(order.getPayList(), true));

                // 应付欠款
                Supplier supplier = SupplierDao.create().findById(order.getSupplierId());
                // As in printSaleItem, a non-empty balanceDesc must parse as a double, and the
                // parsed value replaces the balance on the object returned by findById.
                if (!TextUtils.isEmpty(balanceDesc)) {
                    supplier.setAccountBalance(Double.parseDouble(balanceDesc));
                }

                // Suppliers whose code equals "0000" get no balance section.
                if (!supplier.getSupplierCode().equals("0000")) {
                    printer.printDottedLine();
                    printer.printText("应付欠款:");
                    // Printed without negation, the opposite of the customer balance in
                    // printSaleItem.
                    printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));
                }

                // Supply documents close with printRecordDefault, not printRecord.
                this.printRecordDefault(order.getState(), order.getDescription(), order.getRejectedDescription(), order.getRejectedTime(), order.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints an order notice once, with an 订单 header, the creation time and code, the buyer, item
     * rows, totals, the amount and an optional remark, then feeds and cuts. Weight, price and
     * money follow the same switches as sales.
     */
    @Override
    protected void printNotice(NoticeOrder notice) {
        try {
            boolean printSaleWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean printSalePrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean printSaleMoney = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            // Unlike the sale layouts, this header is printed once per call, since printNotice has
            // no copy loop.
            this.decodeBitmap("订单");

            printer.printLine("日期:" + DateUtils.formatDateTime(notice.getCreatedTime()));
            printer.printLine("单号:" + notice.getOrderCode());

            // A null code or the code "0000" takes the channel branch. Any other code prints the
            // customer name, plus the mobile number when it is non-empty.
            if (notice.getVipCode() == null || notice.getVipCode().equals("0000")) {
                // The channel description is followed by 微信: and the alias name. The nickname is
                // used when the alias is empty, and a null nickname becomes empty text instead of
                // "null".
                printer.printLine(PayChannel.getDescOf(notice.getDevice()) + "微信:" + StringUtils.defaultIfEmpty(notice.getAliasName(), StringUtils.nullToEmpty(notice.getNickName())));
            } else {
                printer.printLine("客户:" + notice.getVipName());
                if (!TextUtils.isEmpty(notice.getVipMobilePhone())) {
                    printer.printLine("手机:" + notice.getVipMobilePhone());
                }
            }

            printer.printDottedLine();
            printer.printFourColumns("商品名称", "数量", "单价", "金额");
            String countText, priceText, moneyText;
            List<NoticeOrderDetail> productList = notice.getProductList();
            for (int i = 0; i < productList.size(); i++) {
                NoticeOrderDetail item = productList.get(i);

                // Only one quantity is shown per row. WEIGHT rows show the weight with its unit;
                // every other kind shows the piece count with 件.
                countText = ProductKind.of(item.getProductSaleMode()) == ProductKind.WEIGHT
                        ? DecimalUtils.formatPlain(item.getProductWeight()) + AppHelper.getWeightUnit()
                        : DecimalUtils.formatPlain(item.getProductCount()) + "件";

                // The quantity is computed first and then replaced by "***" when masked. Masked
                // rows do not keep any split marker.
                countText = printSaleWeight ? countText : "***";
                // Price and money go through doubleToStringOrEmpty, so a null value prints as
                // nothing instead of being formatted by DecimalUtils.
                priceText = printSalePrice ? NullableValues.doubleToStringOrEmpty(item.getProductPrice()) : "***";
                moneyText = printSaleMoney ? NullableValues.doubleToStringOrEmpty(item.getProductMoney()) : "***";
                printer.printFourColumns(item.getProductName(), countText, priceText, moneyText);
            }

            printer.printDottedLine();
            // Notice totals print through formatPlain, and each is skipped when null or zero.
            if (NullableValues.getDoubleOrDefault(notice.getProductCount(), 0d) != 0) {
                printer.printText("件数:");
                printer.printText(printSaleWeight ? DecimalUtils.formatPlain(notice.getProductCount()) : "***");
                printer.printText("  ");
            }
            if (NullableValues.getDoubleOrDefault(notice.getProductWeight(), 0d) != 0) {
                printer.printText("重量:");
                printer.printText(printSaleWeight ? DecimalUtils.formatPlain(notice.getProductWeight()) : "***");
            }
            printer.lineFeed();

            printer.printText("金额:");
            if (printSaleMoney) {
                // The amount is always emphasized when shown, since notices have no extras block.
                printer.printEmphasized(DecimalUtils.formatNumber(notice.getProductMoney()));
            } else {
                printer.printLine("***");
            }


            // The remark and its separator appear only for a non-empty description.
            if (!TextUtils.isEmpty(notice.getDescription())) {
                printer.printDottedLine();
                printer.printLine("备注:" + notice.getDescription());
            }

            // Three feeds and a cut end the notice here, with no closing record helper.
            printer.feedLines(3);
            printer.cut();
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints a distribution document entirely from the second set of sale fields: count, weight,
     * price, money, totals and description. Each item row ends with a dotted line, and the closing
     * record uses the second description.
     */
    @Override
    protected void printSalePhKd(Sale sale) {
        try {
            boolean printSaleWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean printSalePrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean printSaleMoney = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            for (int j = 0; j < printCount; j++) {
                // The header literal passed here is "配货单", whereas printSalePh passes "配货".
                this.decodeBitmap("配货单");

                // If created and recorded times are both present and differ, only the created day
                // is printed. If they are equal, or either is null, the full created date-time is
                // printed instead.
                if (sale.getCreatedTime() != null
                        && sale.getRecordedTime() != null
                        && sale.getCreatedTime().getTime() != sale.getRecordedTime().getTime()) {

                    printer.printLine("日期:" + DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY));
                } else {
                    printer.printLine("日期:" + DateUtils.formatDateTime(sale.getCreatedTime()));
                }
                printer.printLine("单号:" + sale.getSaleCode());
                // The creator prints from getEmployeeName and the picker from getEmployeeName2. No
                // guide or picking-code lines are added.
                printer.printLine("开单:" + sale.getEmployeeName());
                printer.printLine("配货:" + sale.getEmployeeName2());
                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();

                printer.printFourColumns("商品名称", "数量", "单价", "金额");
                String countText, priceText, moneyText;
                List<SaleDetailInfo> productList = sale.getProductList();
                for (int i = 0; i < productList.size(); i++) {
                    SaleDetailInfo info = productList.get(i);
                    countText = "";

                    // 该行商品是否拆零
                    final boolean isUnpack = NullableValues.getBooleanOrDefault(info.getUnpackFlag(), false);

                    if (printSaleWeight) {
                        if (!isUnpack) {
                            // 非拆零商品
                            if (ProductKind.of(info.getSaleMode()) == ProductKind.PACKAGE) {
                                // All quantity tests and texts here read the "2" getters. The
                                // unpack mode is the exception: it is shared with the primary
                                // fields.
                                if (NullableValues.getDoubleOrDefault(info.getProductCount2(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductCount2(), true) + "件";
                                }

                                if (NullableValues.getDoubleOrDefault(info.getProductWeight2(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductWeight2(), true) + AppHelper.getWeightUnit();
                                }
                            } else {
                                if (NullableValues.getDoubleOrDefault(info.getProductWeight2(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductWeight2(), true) + AppHelper.getWeightUnit();
                                }

                                if (NullableValues.getDoubleOrDefault(info.getProductCount2(), 0d) != 0) {
                                    countText += DecimalUtils.formatText(info.getProductCount2(), true) + "件";
                                }
                            }
                        } else {
                            // 拆零商品
                            countText += "拆" + DecimalUtils.formatText(info.getUnpackCount2(), true)
                                    + (NullableValues.getIntOrDefault(info.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit());
                        }
                    } else {
                        countText += (isUnpack ? "拆" : "") + "***";
                    }

                    // Price and money read the second-set getters as well. Switching one of them
                    // back to a primary getter would mix two data sets on the same row.
                    priceText = (printSalePrice ? DecimalUtils.formatNumber(info.getProductPrice2()) : "***");
                    moneyText = (printSaleMoney ? DecimalUtils.formatAbs(info.getSaleMoney2(), true) : "***");
                    printer.printFourColumns(info.getProductName(), countText, priceText, moneyText);
                    printer.printDottedLine();
                }

                // 总件(拆零)及重量
                if (NullableValues.getDoubleOrDefault(sale.getTotalCount2(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount2(), 0d) != 0) {
                    // The totals repeat the count and weight pattern of the other sale layouts,
                    // using the second-set totals and unpacked totals.
                    printer.printText("件数:");
                    if (printSaleWeight) {
                        printer.printText(DecimalUtils.formatText(sale.getTotalCount2(), true));
                        if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount2(), 0d) != 0) {
                            printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount2(), true) + ")");
                        }
                    } else {
                        printer.printText("***");
                    }
                    printer.printText("  ");
                }
                if (NullableValues.getDoubleOrDefault(sale.getTotalWeight2(), 0d) != 0
                        || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight2(), 0d) != 0) {
                    printer.printText("重量:");
                    if (printSaleWeight) {
                        printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight2(), sale.getUnpackTotalWeight2()), true));
                    } else {
                        printer.printText("***");
                    }
                }

                // Always called, even when neither total printed, leaving a blank line.
                printer.lineFeed();

                // 销售总额
                printer.printText("金额:");
                // Shows getSaleMoney2, emphasized, since this layout has no extras block.
                if (printSaleMoney) {
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney2(), true));
                } else {
                    printer.printLine("***");
                }

                // The closing record passes getDescription2, while the state and rejection details
                // come from the shared sale fields.
                printRecord(sale.getState(),
                        sale.getDescription2(),
                        sale.getRejectedDescription(),
                        sale.getRejectedTime(),
                        sale.getRejectedEmployeeName(), true);
            }

        } catch (RemoteException e) {
            // As in the other methods, a printer failure ends all remaining copies of this
            // document.
            printer.handleRemoteError(e);
        }
    }
}
