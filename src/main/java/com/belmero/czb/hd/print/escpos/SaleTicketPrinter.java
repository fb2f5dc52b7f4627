/*
 * Formats sale, dispatch, supply and order-notice documents into receipt text by overriding print
 * hooks of ReceiptFormatter and writing through the inherited printer. Each sale-style method
 * reads three local SpUtils switches for weight, price and money. When a switch is false, that
 * figure prints as "***" and its label stays. The multi-copy methods repeat the whole layout
 * printCount times, each copy opening with printHeader or a decodeBitmap call on a fixed label and
 * closing with printRecord, printRecordDefault or printTextAligned. printSaleManual and
 * printNotice print once and end with feedLines(3) and finish. Item rows share one pattern: name
 * with model, quantity, unit price and amount, then optional tare, extra-fee and basket lines,
 * with dotted lines only between rows.
 */
package com.belmero.czb.hd.print.escpos;

import static com.belmero.czb.hd.util.NullableValues.doubleValueOrZero;
import static com.belmero.czb.hd.util.NullableValues.getBooleanOrDefault;
import static com.belmero.czb.hd.util.NullableValues.getDoubleOrDefault;
import static com.belmero.czb.hd.util.StringUtils.defaultIfEmpty;
import static com.belmero.czb.hd.util.StringUtils.nullToEmpty;

import android.text.TextUtils;

import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.PayChannel;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.print.receipt.ReceiptFormatter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

public class SaleTicketPrinter extends ReceiptFormatter {
    /**
     * Prints the 挂单 layout of a sale, using getSaleMoney for each row and for the total. Its
     * basket total comes from getBasketTotalCount, not the product/back basket split that
     * printSaleItem uses. It has no payment, balance or guide section, and each copy ends with the
     * sale description through printTextAligned.
     */
    @Override
    protected void printSaleOrder(Sale sale) {
        // All three switches default to true, so a figure is hidden only when its setting was
        // turned off; they are read once per call and shared by every copy in the loop.
        boolean showWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showAmount = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        // Every copy repeats the whole layout; with printCount 0 nothing is printed, and with 2
        // the same ticket is emitted twice, back to back.
        for (int copyIndex = 0; copyIndex < printCount; copyIndex++) {
            decodeBitmap("挂单");

            // 单号
            printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
            // 客户信息
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();

            // 产品列表
            List<SaleDetailInfo> productList = sale.getProductList();
            // Dotted separators depend on the index: the check at the end of the loop skips the
            // last row, so a one-row sale has no dotted line before the solid total line, and an
            // empty list goes straight to the totals.
            for (int i = 0; i < productList.size(); i++) {
                SaleDetailInfo item = productList.get(i);
                boolean unpackFlag = getBooleanOrDefault(item.getUnpackFlag(), false);

                // 产品名称
                printer.printLine(item.getProductName()
                        + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                printer.printText("数量:");
                // 个数/重量
                if (showWeight) {
                    // Quantity layout depends on how the row is sold. A split-sale row shows 拆 and
                    // the split count; otherwise the row's main measure is printed bold first. For
                    // a PACKAGE row with count 3 and weight 12.5, a bold 3 and 件 print first, then
                    // 12.5 and the weight unit; a non-PACKAGE row puts the weight first. A zero
                    // measure is skipped, so with both zero only the label is printed before the
                    // line feed.
                    if (!unpackFlag) {
                        // 非拆卖
                        if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                            // 个数
                            if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                                printer.printText("件");
                            }
                            // 重量
                            if (getDoubleOrDefault(item.getProductWeight(), 0d) != 0) {
                                printer.printText(DecimalUtils.formatText(item.getProductWeight(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }
                        } else {
                            // 重量
                            if (getDoubleOrDefault(item.getProductWeight(), 0d) != 0) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductWeight(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }

                            // 个数
                            if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                                printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                                printer.printText("件");
                            }
                        }
                    } else {
                        // 拆卖
                        ProductUnitType unit = ProductUnitType.of(item.getUnpackMode());
                        printer.printText("拆");
                        printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount(), true));
                        // The unit follows the split mode, not the sale mode: a PACKAGE split
                        // prints 件 even when the row itself is not a PACKAGE sale.
                        printer.printText(unit == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                    }
                    // lineFeed closes the quantity line, because every piece above used printText;
                    // the masked branch uses printLine to end the line instead.
                    printer.lineFeed();
                } else {
                    printer.printLine("***");
                }

                // 单价
                printer.printText("单价:");
                if (showPrice) {
                    printer.printLine(DecimalUtils.formatNumber(item.getProductPrice()));
                } else {
                    printer.printLine("***");
                }

                // 金额
                printer.printText("金额:");
                if (showAmount) {
                    // Row amounts here come from getSaleMoney and are formatted with formatAbs and
                    // the flag true.
                    printer.printEmphasized(DecimalUtils.formatAbs(item.getSaleMoney(), true));
                } else {
                    printer.printLine("***");
                }

                // 二皮
                if (getBooleanOrDefault(item.getPeelFlag(), false)
                        || getBooleanOrDefault(item.getPeelFlag2(), false)
                        || getBooleanOrDefault(item.getExtraFlag(), false)
                        || getBooleanOrDefault(item.getBasketFlag(), false)) {
                    // A single dotted line opens the extras block when any of the four flags is
                    // set, so tare, extra-fee and basket lines sit together under the row amount;
                    // with no flag set, nothing more is printed for the row.
                    printer.printDottedLine();
                }

                // 二皮
                if (getBooleanOrDefault(item.getPeelFlag(), false)
                        || getBooleanOrDefault(item.getPeelFlag2(), false)) {
                    // The text starts fully masked and is replaced only when weights may be shown;
                    // when they are hidden, the tare labels still follow with *** so the reader
                    // can see which tares applied.
                    String text = "毛重:***";

                    if (showWeight) {
                        // Gross weight is net weight plus both tares, e.g. net 50 with tare 4 and
                        // second tare 1 gives 55; all three weights are added whichever of the two
                        // flags is set.
                        text = "毛重:" + DecimalUtils.formatText(DecimalUtils.sum(item.getProductWeight(),
                                item.getPeelWeight(), item.getPeelWeight2()), true);

                        if (getBooleanOrDefault(item.getPeelFlag(), false)) {
                            // The first tare is written as tare count × unit tare = tare weight,
                            // e.g. 8 × 0.5 = 4; the unit tare uses formatPlain while the other two
                            // use formatText.
                            text += " 皮重:" + DecimalUtils.formatText(item.getPeelCount(), true) + "×"
                                    + DecimalUtils.formatPlain(item.getUnitPeelWeight()) + "="
                                    + DecimalUtils.formatText(item.getPeelWeight(), true);
                        }

                        if (getBooleanOrDefault(item.getPeelFlag2(), false)) {
                            text += " 二皮:" + DecimalUtils.formatText(item.getPeelWeight2(), true);
                        }
                    } else {
                        if (getBooleanOrDefault(item.getPeelFlag(), false)) {
                            text += " 皮重:***";
                        }

                        if (getBooleanOrDefault(item.getPeelFlag2(), false)) {
                            text += " 二皮:***";
                        }
                    }

                    printer.printLine(text);
                }

                // 加收费
                if (getBooleanOrDefault(item.getExtraFlag(), false)) {
                    // Extra-fee line: label from AppHelper, then count × price = money, e.g. 2 × 3
                    // = 6. The count uses formatText and both money values use formatAbs, and none
                    // of them is masked by showAmount.
                    printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatText(item.getExtraCount(), true)
                            + "×" + DecimalUtils.formatAbs(item.getExtraPrice(), true)
                            + "=" + DecimalUtils.formatAbs(item.getExtraMoney(), true));
                }

                // 押金差异
                if (getBooleanOrDefault(item.getBasketFlag(), false)) {
                    // The per-row basket line uses the row's basket type name as its label, in the
                    // same count × unit price = money shape, and is printed regardless of the show
                    // switches.
                    printer.printLine(item.getBasketTypeName() + ":" + DecimalUtils.formatText(item.getBasketCount(), true)
                            + "×" + DecimalUtils.formatAbs(item.getUnitBasketPrice(), true)
                            + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
                }

                if (i != productList.size() - 1) {
                    printer.printDottedLine();
                }
            }

            // This value is the sale's extra-fee total money. A non-zero extra fee or a non-zero
            // basket count turns on the detail block below, which also changes how the amount line
            // is printed.
            double extraTotalCount = getDoubleOrDefault(sale.getExtraTotalMoney(), 0d);
            boolean showStatsDetail = extraTotalCount != 0;
            if (getDoubleOrDefault(sale.getBasketTotalCount(), 0d) != 0) {
                showStatsDetail = true;
            }
            // 合计
            printer.printSolidLine();
            // Count and weight share one summary line. The count part shows the total and, when
            // non-zero, the split count in brackets, e.g. 10 and 2 print as 10(2); two spaces then
            // separate it from the weight part.
            if (getDoubleOrDefault(sale.getTotalCount(), 0d) != 0
                    || getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                // 箱数
                printer.printText("件数:");
                if (showWeight) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                    if (getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                    }
                } else {
                    printer.printText("***");
                }
                printer.printText("  ");
            }

            if (getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0
                    || getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0) {
                // 重量
                printer.printText("重量:");
                if (showWeight) {
                    // The weight total adds whole and split weights before formatting, e.g. 100
                    // and 5 give 105.
                    printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(),
                            sale.getUnpackTotalWeight()), true));
                } else {
                    printer.printText("***");
                }
            }

            // lineFeed runs even when neither part printed, which leaves a blank line before the
            // amount.
            printer.lineFeed();

            // 总重量 & 总金额
            printer.printText("金额:");
            if (showAmount) {
                // Without a detail block, the sale money is emphasized as the final figure. With
                // one, it is printed plain and the emphasis moves to the 总额 line at the end of the
                // block.
                if (!showStatsDetail) {
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
                } else {
                    printer.printLine(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
                }
            } else {
                printer.printLine("***");
            }

            // 二皮合计
            if (getDoubleOrDefault(sale.getPeelTotalWeight(), 0d) != 0
                    || getDoubleOrDefault(sale.getPeelTotalWeight2(), 0d) != 0) {
                String text = "毛重:***";
                if (showWeight) {
                    double totalWeight = 0;
                    // Sale-level gross weight is rebuilt from the rows rather than read from the
                    // sale. Only rows with a tare flag contribute, e.g. tared rows of 55 and 30
                    // plus an untared row of 20 give 85. The tare totals beside it come from the
                    // sale itself.
                    for (SaleDetailInfo item : sale.getProductList()) {
                        if (!getBooleanOrDefault(item.getPeelFlag(), false)
                                && !getBooleanOrDefault(item.getPeelFlag2(), false)) {
                            continue;
                        }

                        totalWeight = DecimalUtils.sum(item.getProductWeight(), item.getPeelWeight(),
                                item.getPeelWeight2(), totalWeight);
                    }

                    text = "毛重:" + DecimalUtils.formatText(totalWeight, true);
                    if (doubleValueOrZero(sale.getPeelTotalWeight()) != 0) {
                        text += " 皮重:" + DecimalUtils.formatText(sale.getPeelTotalWeight(), true);
                    }
                    if (doubleValueOrZero(sale.getPeelTotalWeight2()) != 0) {
                        text += " 二皮:" + DecimalUtils.formatText(sale.getPeelTotalWeight2(), true);
                    }
                } else {
                    if (doubleValueOrZero(sale.getPeelTotalWeight()) != 0) {
                        text += " 皮重:***";
                    }
                    if (doubleValueOrZero(sale.getPeelTotalWeight2()) != 0) {
                        text += " 二皮:***";
                    }
                }
                printer.printLine(text);
            }

            // Dotted lines frame the detail block: extra-fee total, basket count with its money,
            // then the grand total.
            if (showStatsDetail) {
                printer.printDottedLine();
                // 加收费合计
                if (getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) != 0) {
                    printer.printLine(AppHelper.getExtraFee() + ":"
                            + DecimalUtils.formatAbs(sale.getExtraTotalMoney(), true));
                }
                // 押金合计
                if (getDoubleOrDefault(sale.getBasketTotalCount(), 0d) != 0) {
                    printer.printText("押筐:" + DecimalUtils.formatText(sale.getBasketTotalCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getBasketTotalMoney(), true));
                }

                printer.printDottedLine();
                // 总额
                printer.printText("总额:");
                if (showAmount) {
                    // The flag passed to formatAbs is false for XS bills and true for every other
                    // type, while row amounts always pass true.
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getTotalSaleMoney(),
                            BillType.of(sale.getDocumentType()) != BillType.XS));
                } else {
                    printer.printLine("***");
                }
            }

            // 备注
            printTextAligned(sale.getDescription(), true);
        }
    }

    /**
     * Prints the full sale bill under a printHeader status header, using getRealMoney for rows and
     * totals. Beyond the shared row layout, it lists expense items and basket items not tied to a
     * product, then the rounding, the payment modes and, for customers not coded "0000", the
     * receivable balance, followed by guide and dispatch references. A non-empty accountBalance
     * must parse as a double and replaces the loaded customer's balance for this print.
     */
    @Override
    protected void printSaleItem(Sale sale, String accountBalance) {
        boolean showWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showAmount = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        // Each copy repeats the customer lookup near the end of the loop body as well as the whole
        // layout.
        for (int copyIndex = 0; copyIndex < printCount; copyIndex++) {
            // 单据名称及状态
            printHeader(sale.getDocumentType(), sale.getState());

            // 单号
            printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
            // 客户信息
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();

            // 产品列表
            List<SaleDetailInfo> productList = sale.getProductList();
            for (int i = 0; i < productList.size(); i++) {
                SaleDetailInfo item = productList.get(i);
                boolean unpackFlag = getBooleanOrDefault(item.getUnpackFlag(), false);

                // 产品名称
                printer.printLine(item.getProductName()
                        + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                printer.printText("数量:");
                // 个数/重量
                if (showWeight) {
                    if (!unpackFlag) {
                        // 非拆卖
                        if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                            // 个数
                            if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                                printer.printText("件");
                            }
                            // 重量
                            if (getDoubleOrDefault(item.getProductWeight(), 0d) != 0) {
                                printer.printText(DecimalUtils.formatText(item.getProductWeight(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }
                        } else {
                            // 重量
                            if (getDoubleOrDefault(item.getProductWeight(), 0d) != 0) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductWeight(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }

                            // 个数
                            if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                                printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                                printer.printText("件");
                            }
                        }
                    } else {
                        // 拆卖
                        ProductUnitType unit = ProductUnitType.of(item.getUnpackMode());
                        printer.printText("拆");
                        printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount(), true));
                        printer.printText(unit == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                    }
                    printer.lineFeed();
                } else {
                    printer.printLine("***");
                }

                // 单价
                printer.printText("单价:");
                if (showPrice) {
                    printer.printLine(DecimalUtils.formatNumber(item.getProductPrice()));
                } else {
                    printer.printLine("***");
                }

                // 金额
                printer.printText("金额:");
                if (showAmount) {
                    // Rows here print getRealMoney, where printSaleOrder and printSalePh print
                    // getSaleMoney for the same row.
                    printer.printEmphasized(DecimalUtils.formatAbs(item.getRealMoney(), true));
                } else {
                    printer.printLine("***");
                }

                // 二皮
                if (getBooleanOrDefault(item.getPeelFlag(), false)
                        || getBooleanOrDefault(item.getPeelFlag2(), false)
                        || getBooleanOrDefault(item.getExtraFlag(), false)
                        || getBooleanOrDefault(item.getBasketFlag(), false)) {
                    printer.printDottedLine();
                }

                // 二皮
                if (getBooleanOrDefault(item.getPeelFlag(), false)
                        || getBooleanOrDefault(item.getPeelFlag2(), false)) {
                    String text = "毛重:***";

                    if (showWeight) {
                        text = "毛重:" + DecimalUtils.formatText(DecimalUtils.sum(item.getProductWeight(),
                                item.getPeelWeight(), item.getPeelWeight2()), true);

                        if (getBooleanOrDefault(item.getPeelFlag(), false)) {
                            text += " 皮重:" + DecimalUtils.formatText(item.getPeelCount(), true) + "×"
                                    + DecimalUtils.formatPlain(item.getUnitPeelWeight()) + "="
                                    + DecimalUtils.formatText(item.getPeelWeight(), true);
                        }

                        if (getBooleanOrDefault(item.getPeelFlag2(), false)) {
                            text += " 二皮:" + DecimalUtils.formatText(item.getPeelWeight2(), true);
                        }
                    } else {
                        if (getBooleanOrDefault(item.getPeelFlag(), false)) {
                            text += " 皮重:***";
                        }

                        if (getBooleanOrDefault(item.getPeelFlag2(), false)) {
                            text += " 二皮:***";
                        }
                    }

                    printer.printLine(text);
                }

                // 加收费
                if (getBooleanOrDefault(item.getExtraFlag(), false)) {
                    printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatText(item.getExtraCount(), true)
                            + "×" + DecimalUtils.formatAbs(item.getExtraPrice(), true)
                            + "=" + DecimalUtils.formatAbs(item.getExtraMoney(), true));
                }

                // 押金差异
                if (getBooleanOrDefault(item.getBasketFlag(), false)) {
                    printer.printLine(item.getBasketTypeName() + ":" + DecimalUtils.formatText(item.getBasketCount(), true)
                            + "×" + DecimalUtils.formatAbs(item.getUnitBasketPrice(), true)
                            + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
                }

                if (i != productList.size() - 1) {
                    printer.printDottedLine();
                }
            }

            // A dotted line separates the rows from the expense and basket lists when there are
            // expense items or a non-zero back-basket count.
            if ((sale.getSzList() != null && !sale.getSzList().isEmpty())
                    || getDoubleOrDefault(sale.getBackBasketCount(), 0d) != 0) {
                printer.printDottedLine();
            }

            // 支出列表
            List<SaleSzItem> szList = sale.getSzList();
            if (szList != null && !szList.isEmpty()) {
                for (SaleSzItem item : szList) {
                    // Each expense prints its type name and formatAbs money, in list order.
                    printer.printLine(item.getSzTypeName() + ":" + DecimalUtils.formatAbs(item.getSzMoney(), true));
                }
            }

            // 押金详情
            List<BasketItem> basketList = sale.getBasketItemList();
            if (basketList != null && !basketList.isEmpty()) {
                // Only basket items without a product id are listed; product-linked ones are
                // skipped here, and a row's own basket line comes from its basket flag above. The
                // count uses formatPlain and both money values use formatNumber rather than
                // formatAbs.
                for (BasketItem basketItem : basketList) {
                    // 过滤产品押笼
                    if (basketItem.getProductId() != null) {
                        continue;
                    }
                    printer.printLine(basketItem.getBasketTypeName() + ":"
                            + DecimalUtils.formatPlain(basketItem.getBasketCount()) + "×"
                            + DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()) + "="
                            + DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                }
            }

            // 合计
            printer.printSolidLine();
            // The detail block is needed when any of four things is present: extra-fee money,
            // product basket count, back basket count, or expense items. Any one is enough; e.g. a
            // sale whose only addition is one expense still gets the block and a plain, not
            // emphasized, amount line.
            boolean showStatsDetail = getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) != 0;
            if (getDoubleOrDefault(sale.getProductBasketCount(), 0d) != 0) {
                showStatsDetail = true;
            }
            if (getDoubleOrDefault(sale.getBackBasketCount(), 0d) != 0) {
                showStatsDetail = true;
            }
            if (sale.getSzList() != null && !sale.getSzList().isEmpty()) {
                showStatsDetail = true;
            }

            if (getDoubleOrDefault(sale.getTotalCount(), 0d) != 0
                    || getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                // 箱数
                printer.printText("件数:");
                if (showWeight) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                    if (getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                    }
                } else {
                    printer.printText("***");
                }
                printer.printText("  ");
            }

            if (getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0
                    || getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0) {
                // 重量
                printer.printText("重量:");
                if (showWeight) {
                    printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(),
                            sale.getUnpackTotalWeight()), true));
                } else {
                    printer.printText("***");
                }
            }
            printer.lineFeed();

            // 总金额
            printer.printText("金额:");
            if (showAmount) {
                if (showStatsDetail) {
                    printer.printLine(DecimalUtils.formatAbs(sale.getRealMoney(), true));
                } else {
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getRealMoney(), true));
                }
            } else {
                printer.printLine("***");
            }

            // 抹零金额
            double mlMoney = getDoubleOrDefault(sale.getMlMoney(), 0d);
            // Rounding is printed only when non-zero, and its value obeys showAmount, e.g. 0.5 off
            // prints the formatted 0.5, or *** when money is hidden.
            if (mlMoney != 0) {
                printer.printLine("抹零:" + (showAmount ? DecimalUtils.formatAbs(mlMoney, true) : "***"));
            }

            // 二皮合计
            if (getDoubleOrDefault(sale.getPeelTotalWeight(), 0d) != 0
                    || getDoubleOrDefault(sale.getPeelTotalWeight2(), 0d) != 0) {
                String text = "毛重:***";
                if (showWeight) {
                    double totalWeight = 0;
                    for (SaleDetailInfo item : sale.getProductList()) {
                        if (!getBooleanOrDefault(item.getPeelFlag(), false)
                                && !getBooleanOrDefault(item.getPeelFlag2(), false)) {
                            continue;
                        }

                        totalWeight = DecimalUtils.sum(item.getProductWeight(), item.getPeelWeight(),
                                item.getPeelWeight2(), totalWeight);
                    }

                    text = "毛重:" + DecimalUtils.formatText(totalWeight, true);
                    if (doubleValueOrZero(sale.getPeelTotalWeight()) != 0) {
                        text += " 皮重:" + DecimalUtils.formatText(sale.getPeelTotalWeight(), true);
                    }
                    if (doubleValueOrZero(sale.getPeelTotalWeight2()) != 0) {
                        text += " 二皮:" + DecimalUtils.formatText(sale.getPeelTotalWeight2(), true);
                    }
                } else {
                    if (doubleValueOrZero(sale.getPeelTotalWeight()) != 0) {
                        text += " 皮重:***";
                    }
                    if (doubleValueOrZero(sale.getPeelTotalWeight2()) != 0) {
                        text += " 二皮:***";
                    }
                }

                printer.printLine(text);
            }

            if (showStatsDetail) {
                printer.printDottedLine();

                // 加收费合计
                if (getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) != 0) {
                    printer.printLine(AppHelper.getExtraFee() + ":"
                            + DecimalUtils.formatAbs(sale.getExtraTotalMoney(), true));
                }

                // 押金合计
                boolean returnBill = BillType.of(sale.getDocumentType()) == BillType.XT;
                // On an XT bill the product basket line is labelled 退筐 instead of 押筐. The back
                // basket money is formatted with returnBill as its flag, so that line's formatting
                // also depends on the bill type.
                if (getDoubleOrDefault(sale.getProductBasketCount(), 0d) != 0) {
                    printer.printText((returnBill ? "退筐:" : "押筐:")
                            + DecimalUtils.formatText(sale.getProductBasketCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getProductBasketMoney(), true));
                }
                if (getDoubleOrDefault(sale.getBackBasketCount(), 0d) != 0) {
                    printer.printText("退筐:" + DecimalUtils.formatText(sale.getBackBasketCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getBackBasketMoney(), returnBill));
                }
                // 支出合计
                if (getDoubleOrDefault(sale.getSzTotalMoney(), 0d) != 0) {
                    // The expense total repeats in one line what the expense list above itemizes,
                    // and it is skipped when zero.
                    printer.printLine("支出:" + DecimalUtils.formatAbs(sale.getSzTotalMoney(), true));
                }

                printer.printDottedLine();
                // 总额
                printer.printText("总额:");
                if (showAmount) {
                    // As in printSaleOrder, the grand total passes false to formatAbs only for XS
                    // bills.
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getTotalRealMoney(),
                            BillType.of(sale.getDocumentType()) != BillType.XS));
                } else {
                    printer.printLine("***");
                }
            }

            // 支付方式
            printer.printLine("支付方式:" + buildPayModeText(sale.getPayList(), showAmount));

            // 客户
            final Vip vip = VipDao.create().findById(sale.getVipId());
            // The customer is loaded by id on every copy. A non-empty accountBalance overrides the
            // balance on that loaded object before printing, and text that is not a number makes
            // Double.parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(accountBalance)) {
                vip.setAccountBalance(Double.parseDouble(accountBalance));
            }

            // Customers coded "0000" get no balance section. For others, the balance is negated
            // before formatNumber, e.g. a stored -120 prints as 120; printSupplyOrder prints the
            // supplier balance without negation.
            if (!vip.getVipCode().equals("0000")) {
                printer.printSolidLine();
                printer.printText("应收欠款:");
                printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));
            }

            // One solid line comes before the guide and dispatch references when any of the three
            // ids or codes is non-empty.
            if (!TextUtils.isEmpty(sale.getDgId())
                    || !TextUtils.isEmpty(sale.getDgOrderId())
                    || !TextUtils.isEmpty(sale.getPhCode())) {
                printer.printSolidLine();
            }

            // 导购
            if (!TextUtils.isEmpty(sale.getDgOrderId())) {
                // A guide order id takes priority and prints that order's code and creation time;
                // a bare guide id prints only the guide code.
                printer.printLine("导购:" + sale.getDgOrderCode() + "  "
                        + DateUtils.format(sale.getDgOrderCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH));
            } else if (!TextUtils.isEmpty(sale.getDgId())) {
                printer.printLine("导购:" + sale.getDgCode());
            }

            // 配货
            if (!TextUtils.isEmpty(sale.getPhCode())) {
                // The dispatch line shows the dispatcher's employee code followed by the dispatch
                // code.
                printer.printLine("配货:" + sale.getPhEmployeeCode() + "  " + sale.getPhCode());
            }

            // 审核备注打印
            printRecord(sale.getState(), sale.getDescription(), sale.getRejectedDescription(),
                    sale.getRejectedTime(), sale.getRejectedEmployeeName(), true);
        }
    }

    /**
     * Prints the 配货 dispatch slip. It has the same header, customer and row quantities as the sale
     * bill, but no tare, fee, basket, expense, payment or balance lines. Price and money are
     * visible only when both a tenant setting and the local switch allow them.
     */
    @Override
    protected void printSalePh(Sale sale) {
        // The tenant value for SHOW_PH_PRICE must equal "1" to allow prices, and a missing value
        // defaults to "0". With "0", unit price and amount print *** even when the local switches
        // are on, while weight follows only its local switch.
        boolean showAmountText = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1");
        boolean showWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showPrice = showAmountText && SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showAmount = showAmountText && SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        for (int copyIndex = 0; copyIndex < printCount; copyIndex++) {
            decodeBitmap("配货");

            // 单号
            printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
            // 客户信息
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();

            // 产品列表
            List<SaleDetailInfo> productList = sale.getProductList();
            for (int i = 0; i < productList.size(); i++) {
                SaleDetailInfo item = productList.get(i);
                boolean unpackFlag = getBooleanOrDefault(item.getUnpackFlag(), false);

                // 产品名称
                printer.printLine(item.getProductName()
                        + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                printer.printText("数量:");
                // 个数/重量
                if (showWeight) {
                    if (!unpackFlag) {
                        // 非拆卖
                        if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                            // 个数
                            if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                                printer.printText("件");
                            }
                            // 重量
                            if (getDoubleOrDefault(item.getProductWeight(), 0d) != 0) {
                                printer.printText(DecimalUtils.formatText(item.getProductWeight(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }
                        } else {
                            // 重量
                            if (getDoubleOrDefault(item.getProductWeight(), 0d) != 0) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductWeight(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }

                            // 个数
                            if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                                printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                                printer.printText("件");
                            }
                        }
                    } else {
                        // 拆卖
                        ProductUnitType unit = ProductUnitType.of(item.getUnpackMode());
                        printer.printText("拆");
                        printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount(), true));
                        printer.printText(unit == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                    }
                    printer.lineFeed();
                } else {
                    printer.printLine("***");
                }

                // 单价
                printer.printText("单价:");
                if (showPrice) {
                    printer.printLine(DecimalUtils.formatNumber(item.getProductPrice()));
                } else {
                    printer.printLine("***");
                }

                // 金额
                printer.printText("金额:");
                if (showAmount) {
                    // Row money here is getSaleMoney, formatted with formatAbs and true.
                    printer.printEmphasized(DecimalUtils.formatAbs(item.getSaleMoney(), true));
                } else {
                    printer.printLine("***");
                }

                // Same rule as the other layouts: a dotted line goes between rows but not after
                // the last one.
                if (i != productList.size() - 1) {
                    printer.printDottedLine();
                }
            }

            // 合计
            printer.printSolidLine();
            if (getDoubleOrDefault(sale.getTotalCount(), 0d) != 0
                    || getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                // 箱数
                printer.printText("件数:");
                if (showWeight) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                    if (getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                    }
                } else {
                    printer.printText("***");
                }
                printer.printText("  ");
            }

            if (getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0
                    || getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0) {
                // 重量
                printer.printText("重量:");
                if (showWeight) {
                    printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(),
                            sale.getUnpackTotalWeight()), true));
                } else {
                    printer.printText("***");
                }
            }
            printer.lineFeed();

            // 总金额
            printer.printText("金额:");
            if (showAmount) {
                // The total is always emphasized here, because this layout has no detail block to
                // move the emphasis to.
                printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
            } else {
                printer.printLine("***");
            }

            // 审核备注打印
            printRecord(sale.getState(), sale.getDescription(), sale.getRejectedDescription(),
                    sale.getRejectedTime(), sale.getRejectedEmployeeName(), true);
        }
    }

    /**
     * Prints a single ticket with no printCount loop. It starts with a centred fixed header
     * line, then left alignment, then prints the sale body. It ends with contact lines and
     * optional QR images chosen by the inherited visibility flags.
     */
    @Override
    protected void printSaleManual(Sale sale) {
        // These are the same three switches as the other sale layouts; they mask quantity, unit
        // price and every money figure, including the fixed receivable figure below.
        boolean showWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showAmount = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        // The header is centred, and alignment goes back to left straight after it so the body
        // prints left-aligned.
        printer.alignCenter();
        printer.printEmphasized("样例商行(测试单)");
        printer.lineFeed();
        printer.alignLeft();

        // 单号
        printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
        // 客户信息
        printer.printLine("客户:" + sale.getVipName());
        printer.printSolidLine();

        // 产品列表
        List<SaleDetailInfo> productList = sale.getProductList();
        for (int i = 0; i < productList.size(); i++) {
            SaleDetailInfo item = productList.get(i);
            boolean unpackFlag = getBooleanOrDefault(item.getUnpackFlag(), false);

            // 产品名称
            printer.printLine(item.getProductName()
                    + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

            printer.printText("数量:");
            // 个数/重量
            if (showWeight) {
                if (!unpackFlag) {
                    // 非拆卖
                    if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                        // 个数
                        if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                            printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                            printer.printText("件");
                        }
                        // 重量
                        if (getDoubleOrDefault(item.getProductWeight(), 0d) != 0) {
                            printer.printText(DecimalUtils.formatText(item.getProductWeight(), true));
                            printer.printText(AppHelper.getWeightUnit());
                        }
                    } else {
                        // 重量
                        if (getDoubleOrDefault(item.getProductWeight(), 0d) != 0) {
                            printer.printBoldText(DecimalUtils.formatText(item.getProductWeight(), true));
                            printer.printText(AppHelper.getWeightUnit());
                        }

                        // 个数
                        if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                            printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                            printer.printText("件");
                        }
                    }
                } else {
                    // 拆卖
                    ProductUnitType unit = ProductUnitType.of(item.getUnpackMode());
                    printer.printText("拆");
                    printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount(), true));
                    printer.printText(unit == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                }
                printer.lineFeed();
            } else {
                printer.printLine("***");
            }

            // 单价
            printer.printText("单价:");
            if (showPrice) {
                printer.printLine(DecimalUtils.formatNumber(item.getProductPrice()));
            } else {
                printer.printLine("***");
            }

            // 金额
            printer.printText("金额:");
            if (showAmount) {
                // Rows show only quantity, price and real money; tare, fee and basket details are
                // not printed on this ticket, so no extras separator is needed.
                printer.printEmphasized(DecimalUtils.formatAbs(item.getRealMoney(), true));
            } else {
                printer.printLine("***");
            }

            if (i != productList.size() - 1) {
                printer.printDottedLine();
            }
        }

        // 合计
        printer.printSolidLine();
        if (getDoubleOrDefault(sale.getTotalCount(), 0d) != 0
                || getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
            // 箱数
            printer.printText("件数:");
            if (showWeight) {
                printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                if (getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                    printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                }
            } else {
                printer.printText("***");
            }
            printer.printText("  ");
        }

        if (getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0
                || getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0) {
            // 重量
            printer.printText("重量:");
            if (showWeight) {
                printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(),
                        sale.getUnpackTotalWeight()), true));
            } else {
                printer.printText("***");
            }
        }
        printer.lineFeed();

        // 总金额
        printer.printText("金额:");
        // With no detail block on this ticket, the real money is always the emphasized amount.
        if (showAmount) {
            printer.printEmphasized(DecimalUtils.formatAbs(sale.getRealMoney(), true));
        } else {
            printer.printLine("***");
        }

        // 抹零金额
        double mlMoney = getDoubleOrDefault(sale.getMlMoney(), 0d);
        if (mlMoney != 0) {
            printer.printLine("抹零:" + (showAmount ? DecimalUtils.formatAbs(mlMoney, true) : "***"));
        }

        // 支付方式
        printer.printLine("支付方式:" + buildPayModeText(sale.getPayList(), showAmount));

        // 应收欠款
        printer.printSolidLine();
        printer.printText("应收欠款:");
        if (showAmount) {
            // The receivable figure is a fixed constant, not read from the sale or any customer
            // record, and it is masked like the other money values.
            printer.printEmphasized(DecimalUtils.formatAbs(5555.55, true));
        } else {
            printer.printLine("***");
        }

        // 备注、电话、地址
        printer.printSolidLine();
        // The description line is always printed; when the description is null, Java string
        // concatenation writes it as the text null.
        printer.printLine("备注:" + sale.getDescription());

        // One solid line comes before the contact block only when at least one of the three
        // inherited visibility flags is set; each flag then adds its own fixed line.
        if (phoneVisible || telVisible || addressVisible) {
            printer.printSolidLine();
        }

        if (phoneVisible) {
            printer.printLine("手机:13000000000");
        }

        if (telVisible) {
            printer.printLine("电话:0000-00000000");
        }

        if (addressVisible) {
            printer.printLine("地址:示例省示例市示例路1号");
        }

        if (miniProgramQrVisible) {
            printer.printSolidLine();
            printer.printLine("店铺小程序");
            printer.lineFeed();
            // Each QR section centres its image and aligns left again after it.
            // When both sections are enabled, this happens twice.
            printer.alignCenter();
            printer.printBitmap(miniProgramQrBitmap);
            printer.alignLeft();
            printer.lineFeed();
        }

        if (payQrVisible) {
            printer.printSolidLine();
            printer.printLine("店铺收款码");
            printer.lineFeed();
            printer.alignCenter();
            printer.printBitmap(payQrBitmap);
            printer.alignLeft();
            printer.lineFeed();
        }

        // Three lines are fed and the paper is cut last, after all content has been sent.
        printer.feedLines(3);
        printer.finish();
    }

    /**
     * Prints a purchase bill from a supplier, once per copy. No show switches are read, so every
     * weight, price and money figure is always printed. It follows printSaleItem's totals using
     * supply fields, treats JT as the return bill type, and ends with the supplier's payable
     * balance and printRecordDefault.
     */
    @Override
    protected void printSupplyOrder(SupplyOrder order, String accountBalance) {
        for (int i = 0; i < printCount; i++) {
            // 单据名称及状态
            printHeader(order.getDocumentType(), order.getState());

            // 单号
            printDateRange(order.getSupplyCode(), order.getCreatedTime(),
                    order.getRecordedTime(), order.getEmployeeName(), false);
            // 供应商
            printer.printLine("供商:" + order.getSupplierName());

            // 承运单位
            if (!TextUtils.isEmpty(order.getCarNo()) && !TextUtils.isEmpty(order.getShipCarPhone())) {
                // The carrier line joins car number and phone with a slash when both are set,
                // prints whichever one is set otherwise, and is left out when both are empty.
                printer.printLine("承运单位:" + order.getCarNo() + "/" + order.getShipCarPhone());
            } else if (!TextUtils.isEmpty(order.getCarNo())) {
                printer.printLine("承运单位:" + order.getCarNo());
            } else if (!TextUtils.isEmpty(order.getShipCarPhone())) {
                printer.printLine("承运单位:" + order.getShipCarPhone());
            }

            printer.printSolidLine();

            // 明细列表
            List<SupplyOrderItem> detailList = order.getProductList();
            // Rows use the supply mode and supply weight; there is no split-sale branch, so
            // PACKAGE rows lead with the count and all others lead with the weight.
            for (int j = 0; j < detailList.size(); j++) {
                SupplyOrderItem item = detailList.get(j);
                // 产品名称
                printer.printLine(item.getProductName()
                        + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                printer.printText("数量:");

                if (ProductKind.of(item.getSupplyMode()) == ProductKind.PACKAGE) {
                    // 个数
                    if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                        printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                        printer.printText("件");
                    }

                    // 重量
                    if (getDoubleOrDefault(item.getSupplyWeight(), 0d) != 0) {
                        printer.printText(DecimalUtils.formatText(item.getSupplyWeight(), true));
                        printer.printText(AppHelper.getWeightUnit());
                    }
                } else {
                    // 重量
                    if (getDoubleOrDefault(item.getSupplyWeight(), 0d) != 0) {
                        printer.printBoldText(DecimalUtils.formatText(item.getSupplyWeight(), true));
                        printer.printText(AppHelper.getWeightUnit());
                    }

                    // 个数
                    if (getDoubleOrDefault(item.getProductCount(), 0d) != 0) {
                        printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                        printer.printText("件");
                    }
                }

                // The quantity line is always closed here, even when both measures were zero and
                // only the label printed.
                printer.lineFeed();
                // 单价
                printer.printText("单价:");
                printer.printLine(DecimalUtils.formatNumber(item.getSupplyPrice()));

                // 金额
                printer.printText("金额:");
                printer.printEmphasized(DecimalUtils.formatAbs(item.getRealMoney(), true));

                // 押笼差异
                if (!TextUtils.isEmpty(item.getBasketTypeId())) {
                    // A row's basket line appears whenever a basket type id is set, with its own
                    // dotted line above it; unlike the sale rows, no flag is checked.
                    printer.printDottedLine();
                    printer.printLine(item.getBasketTypeName() + ":" + DecimalUtils.formatText(item.getBasketCount(), true)
                            + "×" + DecimalUtils.formatAbs(item.getUnitBasketPrice(), true)
                            + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
                }

                if (j != detailList.size() - 1) {
                    printer.printDottedLine();
                }
            }

            // 押金详情
            if (getDoubleOrDefault(order.getBackBasketCount(), 0d) != 0) {
                // The dotted line before the basket list is printed only for a non-zero back
                // basket count, while the list itself is printed whenever it has items.
                printer.printDottedLine();
            }
            List<BasketItem> basketList = order.getBasketItemList();
            if (basketList != null && !basketList.isEmpty()) {
                for (BasketItem basketItem : basketList) {
                    // 过滤产品押笼
                    if (basketItem.getProductId() != null) {
                        continue;
                    }
                    printer.printLine(basketItem.getBasketTypeName() + ":"
                            + DecimalUtils.formatPlain(basketItem.getBasketCount()) + "×"
                            + DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()) + "="
                            + DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                }
            }

            printer.printSolidLine();

            // 押笼处理
            boolean showStatsDetail = false;
            // The detail block here depends only on product or back basket counts; extra fees and
            // expenses are not part of supply bills.
            if (getDoubleOrDefault(order.getProductBasketCount(), 0d) != 0) {
                showStatsDetail = true;
            }
            if (getDoubleOrDefault(order.getBackBasketCount(), 0d) != 0) {
                showStatsDetail = true;
            }

            // 合计
            if (getDoubleOrDefault(order.getTotalCount(), 0d) != 0) {
                // 箱数
                printer.printText("件数:");
                printer.printText(DecimalUtils.formatText(order.getTotalCount(), true));
                printer.printText("  ");
            }

            if (getDoubleOrDefault(order.getTotalWeight(), 0d) != 0) {
                // 重量
                printer.printText("重量:");
                printer.printText(DecimalUtils.formatText(order.getTotalWeight(), true));
            }
            // printLine with empty text ends the summary line, which is blank when neither count
            // nor weight was printed.
            printer.printLine("");

            // 总重量 & 总金额
            printer.printText("金额:");
            double mlMoney = getDoubleOrDefault(order.getMlMoney(), 0d);
            // The amount is emphasized only when there is no rounding and no detail block; e.g.
            // with 2 rounded off it prints plain, and the 抹零 line follows.
            if (mlMoney == 0 && !showStatsDetail) {
                printer.printEmphasized(DecimalUtils.formatAbs(order.getRealMoney(), true));
            } else {
                printer.printLine(DecimalUtils.formatAbs(order.getRealMoney(), true));
            }

            // 抹零金额
            if (mlMoney != 0) {
                printer.printLine("抹零:" + DecimalUtils.formatAbs(mlMoney, true));
            }

            if (showStatsDetail) {
                printer.printDottedLine();

                // For supply bills the return type is JT, which switches the product basket label
                // and the formatAbs flags below.
                boolean returnBill = BillType.of(order.getDocumentType()) == BillType.JT;
                // 押金合计
                if (getDoubleOrDefault(order.getProductBasketCount(), 0d) != 0) {
                    printer.printText((returnBill ? "退筐:" : "押筐:")
                            + DecimalUtils.formatText(order.getProductBasketCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(order.getProductBasketMoney(), true));
                }
                if (getDoubleOrDefault(order.getBackBasketCount(), 0d) != 0) {
                    printer.printText("退筐:" + DecimalUtils.formatText(order.getBackBasketCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(order.getBackBasketMoney(), returnBill));
                }

                printer.printDottedLine();
                // 总额
                printer.printText("总额:");
                // Unlike the sale bills, the grand total passes returnBill itself to formatAbs, so
                // the flag is true only for JT.
                printer.printEmphasized(DecimalUtils.formatAbs(order.getTotalRealMoney(), returnBill));
            }

            // 支付方式
            printer.printLine("支付方式:" + buildPayModeText(order.getPayList(), true));

            // 当前供应商
            final Supplier supplier = SupplierDao.create().findById(order.getSupplierId());
            // Payment modes always show amounts here. The supplier is loaded by id, and a
            // non-empty accountBalance replaces its balance; text that does not parse throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(accountBalance)) {
                supplier.setAccountBalance(Double.parseDouble(accountBalance));
            }
            // Suppliers coded "0000" skip the payable section; others print the balance as stored,
            // e.g. 300 prints as 300, with no negation.
            if (!supplier.getSupplierCode().equals("0000")) {
                printer.printSolidLine();
                printer.printText("应付欠款:");
                printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));
            }

            // 审核备注打印
            printRecordDefault(order.getState(), order.getDescription(), order.getRejectedDescription(),
                    order.getRejectedTime(), order.getRejectedEmployeeName());
        }
    }

    /**
     * Prints an order notice once, with no printCount loop, and ends with 3 fed lines and the
     * paper cut.
     */
    @Override
    protected void printNotice(NoticeOrder order) {
        // The notice reuses the sale switches from PrintType, so the same settings mask order
        // quantities, prices and money.
        boolean showWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showAmount = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        // 订单
        decodeBitmap("订单");
        // 日期
        printer.printLine("日期:" + DateUtils.formatDateTime(order.getCreatedTime()));

        // 单号
        printer.printLine("单号:" + order.getOrderCode());

        // A customer with a code other than "0000" is shown by name and, if set, mobile. A null
        // code or "0000" instead prints the device's channel description, then the alias or, when
        // that is empty, the nickname with null turned into empty text.
        if (order.getVipCode() != null && !order.getVipCode().equals("0000")) {
            // 客户信息
            printer.printLine("客户:" + order.getVipName());
            // 手机
            if (!TextUtils.isEmpty(order.getVipMobilePhone())) {
                printer.printLine("手机:" + order.getVipMobilePhone());
            }
        } else {
            printer.printLine(PayChannel.getDescOf(order.getDevice()) + "微信:" + defaultIfEmpty(order.getAliasName(), nullToEmpty(order.getNickName())));
        }
        printer.printSolidLine();

        // 商品明细
        List<NoticeOrderDetail> productList = order.getProductList();
        // Notice rows show only the product name, with no model suffix and no tare, fee or basket
        // lines.
        for (int i = 0; i < productList.size(); i++) {
            NoticeOrderDetail item = productList.get(i);

            // 商品名称
            printer.printLine(item.getProductName());

            // 数量
            printer.printText("数量:");
            if (showWeight) {
                // Only WEIGHT products show their weight; every other sale mode shows the count
                // with 件. Both use formatPlain and printLine, so the line ends after the unit.
                if (ProductKind.of(item.getProductSaleMode()) == ProductKind.WEIGHT) {
                    printer.printBoldText(DecimalUtils.formatPlain(item.getProductWeight()));
                    printer.printLine(AppHelper.getWeightUnit());
                } else {
                    printer.printBoldText(DecimalUtils.formatPlain(item.getProductCount()));
                    printer.printLine("件");
                }
            } else {
                printer.printLine("***");
            }

            // Price and money lines are skipped entirely for a zero price, e.g. a row priced 0
            // shows only its name and quantity.
            if (doubleValueOrZero(item.getProductPrice()) != 0) {
                printer.printText("单价:");
                printer.printLine(showPrice ? DecimalUtils.formatNumber(item.getProductPrice()) : "***");

                printer.printText("金额:");
                if (showAmount) {
                    printer.printEmphasized(DecimalUtils.formatNumber(item.getProductMoney()));
                } else {
                    printer.printLine("***");
                }
            }

            if (i != productList.size() - 1) {
                printer.printDottedLine();
            }
        }

        printer.printSolidLine();
        // 合计
        if (getDoubleOrDefault(order.getProductCount(), 0d) != 0) {
            // 个数
            printer.printText("件数:");
            // Summary count and weight both follow showWeight and are left out when zero; unlike
            // the sale bills, the weight part has no unit and no split figure.
            printer.printText(showWeight ? DecimalUtils.formatPlain(order.getProductCount()) : "***");
            printer.printText("  ");
        }

        if (getDoubleOrDefault(order.getProductWeight(), 0d) != 0) {
            // 重量
            printer.printText("重量:");
            printer.printText(showWeight ? DecimalUtils.formatPlain(order.getProductWeight()) : "***");
        }

        printer.lineFeed();
        // 总金额
        printer.printText("金额:");
        if (showAmount) {
            // The order total is formatted with formatNumber, not the formatAbs used on the sale
            // bills.
            printer.printEmphasized(DecimalUtils.formatNumber(order.getProductMoney()));
        } else {
            printer.printLine("***");
        }

        // 备注
        if (!TextUtils.isEmpty(order.getDescription())) {
            // The description block, with its solid line, appears only for a non-empty
            // description.
            printer.printSolidLine();
            printer.printLine("备注:" + order.getDescription());
        }

        // Three lines are fed and the paper is cut once, at the end of the single notice.
        printer.feedLines(3);
        printer.finish();
    }

    /**
     * Prints the 配货单 dispatch slip from the second set of sale figures. Every row and total uses
     * the fields ending in 2 (count, weight, split count, price, money) plus the second
     * description, while name, sale mode and split mode come from the same fields as the other
     * layouts. It shows both the order taker and the dispatcher and has no tare, fee or basket
     * lines.
     */
    @Override
    protected void printSalePhKd(Sale sale) {
        boolean showWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showAmount = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        for (int copyIndex = 0; copyIndex < printCount; copyIndex++) {
            decodeBitmap("配货单");

            // 日期
            if (sale.getCreatedTime() != null
                    && sale.getRecordedTime() != null
                    && sale.getCreatedTime().getTime() != sale.getRecordedTime().getTime()) {
                // When created and recorded times are both set and differ, only the created day is
                // printed; if they are equal, or either is null, the full created date-time is
                // printed.
                printer.printLine("日期:" + DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY));
            } else {
                printer.printLine("日期:" + DateUtils.formatDateTime(sale.getCreatedTime()));
            }
            printer.printLine("单号:" + sale.getSaleCode());
            printer.printLine("开单:" + sale.getEmployeeName());
            // The order taker comes from getEmployeeName and the dispatcher from getEmployeeName2,
            // on separate lines.
            printer.printLine("配货:" + sale.getEmployeeName2());
            // 客户信息
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();

            // 产品列表
            List<SaleDetailInfo> productList = sale.getProductList();
            for (int i = 0; i < productList.size(); i++) {
                SaleDetailInfo item = productList.get(i);
                boolean unpackFlag = getBooleanOrDefault(item.getUnpackFlag(), false);

                // 产品名称
                printer.printLine(item.getProductName()
                        + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                printer.printText("数量:");
                // 个数/重量
                if (showWeight) {
                    if (!unpackFlag) {
                        // 非拆卖
                        if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                            // 个数
                            if (getDoubleOrDefault(item.getProductCount2(), 0d) != 0) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductCount2(), true));
                                printer.printText("件");
                            }
                            // 重量
                            if (getDoubleOrDefault(item.getProductWeight2(), 0d) != 0) {
                                printer.printText(DecimalUtils.formatText(item.getProductWeight2(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }
                        } else {
                            // 重量
                            if (getDoubleOrDefault(item.getProductWeight2(), 0d) != 0) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductWeight2(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }

                            // 个数
                            if (getDoubleOrDefault(item.getProductCount2(), 0d) != 0) {
                                printer.printText(DecimalUtils.formatText(item.getProductCount2(), true));
                                printer.printText("件");
                            }
                        }
                    } else {
                        // 拆卖
                        ProductUnitType unit = ProductUnitType.of(item.getUnpackMode());
                        printer.printText("拆");
                        // The split quantity also comes from the second set, while the unit still
                        // follows the split mode.
                        printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount2(), true));
                        printer.printText(unit == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                    }
                    printer.lineFeed();
                } else {
                    printer.printLine("***");
                }

                // 单价
                printer.printText("单价:");
                if (showPrice) {
                    printer.printLine(DecimalUtils.formatNumber(item.getProductPrice2()));
                } else {
                    printer.printLine("***");
                }

                // 金额
                printer.printText("金额:");
                if (showAmount) {
                    printer.printEmphasized(DecimalUtils.formatAbs(item.getSaleMoney2(), true));
                } else {
                    printer.printLine("***");
                }

                if (i != productList.size() - 1) {
                    printer.printDottedLine();
                }
            }

            // 合计
            printer.printSolidLine();
            if (getDoubleOrDefault(sale.getTotalCount2(), 0d) != 0
                    || getDoubleOrDefault(sale.getUnpackTotalCount2(), 0d) != 0) {
                // 箱数
                printer.printText("件数:");
                if (showWeight) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount2(), true));
                    if (getDoubleOrDefault(sale.getUnpackTotalCount2(), 0d) != 0) {
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount2(), true) + ")");
                    }
                } else {
                    printer.printText("***");
                }
                printer.printText("  ");
            }

            if (getDoubleOrDefault(sale.getTotalWeight2(), 0d) != 0
                    || getDoubleOrDefault(sale.getUnpackTotalWeight2(), 0d) != 0) {
                // 重量
                printer.printText("重量:");
                if (showWeight) {
                    printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight2(),
                            sale.getUnpackTotalWeight2()), true));
                } else {
                    printer.printText("***");
                }
            }
            printer.lineFeed();

            // 总金额
            printer.printText("金额:");
            if (showAmount) {
                // The total is always emphasized and uses the second sale money, matching the rows
                // above it.
                printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney2(), true));
            } else {
                printer.printLine("***");
            }

            // 审核备注打印
            printRecord(sale.getState(), sale.getDescription2(), sale.getRejectedDescription(),
                    sale.getRejectedTime(), sale.getRejectedEmployeeName(), true);
        }
    }
}
