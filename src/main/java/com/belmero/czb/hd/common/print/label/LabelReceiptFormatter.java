/*
 * Prints sale, picking, test, supply and online-order documents as text receipts. It does this by
 * overriding print hooks of ReceiptFormatter and writing through the inherited printer object.
 * Most methods first read three stored preferences that hide quantities, unit prices and amounts
 * behind asterisks. They then print a title or header, a four-column product table, summary totals
 * and footer sections, and zero or null numeric fields usually suppress their line instead of
 * printing zero. The looping methods repeat the whole sheet printCount times. printSaleItem and
 * printSupplyOrder also look up the customer or supplier to print a running balance, which a
 * caller-supplied string can replace before printing.
 */
package com.belmero.czb.hd.common.print.label;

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
import com.belmero.czb.hd.print.receipt.ReceiptFormatter;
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

import java.util.List;

/**
 * Uses superclass state and helpers that are not defined here: printer, printCount, the contact
 * and QR visibility flags and bitmaps, decodeBitmap, printHeader, printDateRange, printRecord,
 * printRecordDefault, printTextAligned and buildPayModeText. The overrides share no fields of
 * their own, so each call builds its output only from its argument and the stored preferences.
 */
public class LabelReceiptFormatter extends ReceiptFormatter {

    /**
     * Prints a held sale with a fixed title instead of a state-dependent header. Each row shows
     * saleMoney and its peel, extra-fee and basket sub-lines. After the rows come the totals, an
     * optional extras block with a grand total, and the description. There is no payment, balance
     * or approval footer.
     */
    @Override
    protected void printSaleOrder(Sale sale) {

        // Each preference defaults to true when nothing is stored, so everything is shown by
        // default. A false value replaces the affected figures with asterisks instead of dropping
        // the column, so the four-column layout stays the same.
        boolean showQuantity = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showUnitPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showTotalPrice = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        // Everything from the title to the description is printed once per copy. With printCount
        // of zero or less, the method prints nothing.
        for (int i = 0; i < printCount; i++) {
            // Passes a fixed title string to the inherited decodeBitmap, so this sheet's heading
            // never changes with the document type or state.
            decodeBitmap("挂单");
            printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();
            // Header row for the four columns used by every product row below: name, quantity,
            // unit price and amount.
            printer.printFourColumns("商品名称", "数量", "单价", "金额");
            List<SaleDetailInfo> productList = sale.getProductList();
            // Walks the product list by index. A null list would throw here, so callers must pass
            // at least an empty list.
            for (int j = 0; j < productList.size(); j++) {
                String quantity = "";
                SaleDetailInfo product = productList.get(j);
                // A null unpack flag is treated as not unpacked, so the row takes the regular
                // count-and-weight branch.
                boolean unpackFlag = NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false);
                if (showQuantity) {
                    if (!unpackFlag) {
                        // For PACKAGE-kind products the count comes first and then the weight. For
                        // every other kind, including an unrecognised saleMode, the weight comes
                        // first. Each part is appended only when it is nonzero, so a package row
                        // with count 3 and weight 0 shows only the formatted 3 plus the piece
                        // unit. If both are zero or null, the quantity column is left empty.
                        if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                            if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductCount(), true);
                                quantity += "件";
                            }
                            if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductWeight(), true);
                                quantity += AppHelper.getWeightUnit();
                            }
                        } else {
                            if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductWeight(), true);
                                quantity += AppHelper.getWeightUnit();
                            }
                            if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductCount(), true);
                                quantity += "件";
                            }
                        }
                    } else {
                        // Unpacked rows show a prefix, the unpack count and a single unit. The
                        // unit is the piece character when unpackMode equals
                        // ProductUnitType.PACKAGE's value, and the weight unit otherwise. A null
                        // mode is read as 0 before that comparison.
                        quantity += "拆";
                        quantity += DecimalUtils.formatText(product.getUnpackCount(), true);
                        quantity += NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit();
                    }
                } else {
                    // When quantities are hidden, unpacked rows still keep their prefix ahead of
                    // the asterisks, so the row stays distinguishable from regular rows.
                    if (unpackFlag) quantity += "拆";
                    quantity += "***";
                }

                String unitPrice = "";
                // The unit price goes through formatNumber, and the row amount goes through
                // formatAbs of saleMoney. printSaleItem uses realMoney in the same place.
                if (showUnitPrice) unitPrice = DecimalUtils.formatNumber(product.getProductPrice());
                else unitPrice = "***";

                String totalPrice = "";
                if (showTotalPrice) totalPrice = DecimalUtils.formatAbs(product.getSaleMoney(), true);
                else totalPrice = "***";

                // The product name is passed as is. Truncation or wrapping within the column is
                // left to printFourColumns.
                printer.printFourColumns(product.getProductName(), quantity, unitPrice, totalPrice);
                // A peel sub-line follows the row when either peel flag is set. Rows with neither
                // flag get no gross-weight line.
                if (NullableValues.getBooleanOrDefault(product.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)) {
                    String title = "毛重:***";
                    if (showQuantity) {
                        // Gross weight is the net productWeight plus both peel weights. For
                        // example, net 50, first peel 2 and second peel 1 give 53.
                        Double grossWeight = DecimalUtils.sum(product.getProductWeight(), product.getPeelWeight(), product.getPeelWeight2());
                        title = "毛重:" + DecimalUtils.formatText(grossWeight, true);
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)) {
                            // The first peel is shown as peel count × unit peel weight = peel
                            // weight, for example 4 × 0.5 = 2. The unit weight goes through
                            // formatPlain, while the count and total use formatText. The three
                            // values are printed as stored and are not recomputed.
                            title += " 皮重:" + DecimalUtils.formatText(product.getPeelCount(), true) + "×" + DecimalUtils.formatPlain(product.getUnitPeelWeight()) + "=" + DecimalUtils.formatText(product.getPeelWeight(), true);
                        }
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)) {
                            title += " 二皮:" + DecimalUtils.formatText(product.getPeelWeight2(), true);
                        }
                    } else {
                        // With quantities hidden, the line still shows which peel kinds apply;
                        // only the values are masked.
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)) {
                            title += " 皮重:***";
                        }
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)) {
                            title += " 二皮:***";
                        }
                    }
                    // The peel line is printed as its own line directly under the product row it
                    // belongs to.
                    printer.printLine(title);
                }
                // The extra-fee label comes from AppHelper.getExtraFee. Count × price = money are
                // stored values printed regardless of the three visibility preferences, and the
                // amounts go through formatAbs.
                if (NullableValues.getBooleanOrDefault(product.getExtraFlag(), false)) {
                    printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatText(product.getExtraCount(), true) +
                            "×" + DecimalUtils.formatAbs(product.getExtraPrice(), true) + "=" + DecimalUtils.formatAbs(product.getExtraMoney(), true));
                }
                // The basket line uses the product's basket type name as its label and follows the
                // same count × unit price = money pattern. It is also printed regardless of the
                // visibility preferences.
                if (NullableValues.getBooleanOrDefault(product.getBasketFlag(), false)) {
                    printer.printLine(product.getBasketTypeName() + ":" + DecimalUtils.formatText(product.getBasketCount(), true) +
                            "×" + DecimalUtils.formatAbs(product.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(product.getBasketMoney(), true));
                }
            }
            // The solid rule closes the product table before the summary lines.
            printer.printSolidLine();

            // showExtras decides two things: whether the dotted extras block is printed, and
            // whether the sale amount is emphasised. It becomes true when either the extra-fee
            // total or the basket count is nonzero.
            boolean showExtras = false;
            if (NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0.0) != 0.0) {
                showExtras = true;
            }
            if (NullableValues.getDoubleOrDefault(sale.getBasketTotalCount(), 0.0) != 0.0) {
                showExtras = true;
            }

            // The count summary appears when either the regular or the unpack count total is
            // nonzero. The unpack total follows the regular one in parentheses, so totals 10 and 2
            // print as the formatted 10 followed by (2). If only the unpack total is nonzero, the
            // regular total is still printed first.
            if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0.0) != 0.0) {
                printer.printText("件数:");
                if (showQuantity) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0.0) != 0.0) {
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                    }
                } else {
                    printer.printText("***");
                }
                // Two spaces separate count from weight on the same line. The lineFeed below ends
                // that line even when neither summary was printed.
                printer.printText("  ");
            }
            if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0.0) != 0.0) {
                printer.printText("重量:");
                if (showQuantity) {
                    // The shown weight is the regular plus the unpacked total weight, combined
                    // with add2. For example, 120 and 5 give 125.
                    printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                } else {
                    printer.printText("***");
                }
            }
            printer.lineFeed();

            // Without extras, the sale amount is the final figure and is emphasised. With extras,
            // it is a plain line and the emphasis moves to the grand total in the block below.
            printer.printText("金额:");
            if (showTotalPrice) {
                if (!showExtras) {
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
                } else {
                    printer.printLine(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
                }
            } else {
                printer.printLine("***");
            }

            // The order-level peel line appears when either sale-level peel total is nonzero. The
            // gross figure is rebuilt from the product rows instead of being read from the sale.
            if (NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight2(), 0.0) != 0.0) {
                String title = "毛重:***";
                if (showQuantity) {
                    double grossWeight = 0;
                    // Adds up gross weight over peeled products only. Rows with net 50 plus peel 2
                    // and net 30 plus peel 1 give 83, and unpeeled rows add nothing.
                    for (SaleDetailInfo product : sale.getProductList()) {
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)) {
                            grossWeight = DecimalUtils.sum(product.getProductWeight(), product.getPeelWeight(), product.getPeelWeight2(), grossWeight);
                        }
                    }
                    title = "毛重:" + DecimalUtils.formatText(grossWeight, true);
                    // The peel totals here are sale-level fields read with doubleValueOrZero, so a
                    // null total is treated as zero and omitted.
                    if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0.0) {
                        title += " 皮重:" + DecimalUtils.formatText(sale.getPeelTotalWeight(), true);
                    }
                    if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0.0) {
                        title += " 二皮:" + DecimalUtils.formatText(sale.getPeelTotalWeight2(), true);
                    }
                } else {
                    if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0.0) {
                        title += " 皮重:***";
                    }
                    if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0.0) {
                        title += " 二皮:***";
                    }
                }
                // The peel summary is printed after the amount line and before the extras block.
                printer.printLine(title);
            }

            // The extras block sits between two dotted rules and ends with a grand total,
            // emphasised when amounts are shown.
            if (showExtras) {
                printer.printDottedLine();
                if (NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0.0) != 0.0) {
                    printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatAbs(sale.getExtraTotalMoney(), true));
                }
                // The basket deposit count and its amount share one line. The count goes through
                // formatText and the amount through formatAbs.
                if (NullableValues.getDoubleOrDefault(sale.getBasketTotalCount(), 0.0) != 0.0) {
                    printer.printText("押筐:" + DecimalUtils.formatText(sale.getBasketTotalCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getBasketTotalMoney(), true));
                }
                printer.printDottedLine();
                printer.printText("总额:");
                if (showTotalPrice) {
                    // The grand total is totalSaleMoney. The second formatAbs argument is false
                    // only for bill type XS, and true for every other type, including one
                    // BillType.of does not map to XS.
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getTotalSaleMoney(), BillType.of(sale.getDocumentType()) != BillType.XS));
                } else {
                    printer.printLine("***");
                }
            }

            // The description goes through the inherited printTextAligned with true and ends each
            // copy of this sheet.
            printTextAligned(sale.getDescription(), true);
        }
    }


    /**
     * Prints the full sale receipt. The product table matches printSaleOrder, but this method uses
     * printHeader, takes row and total amounts from realMoney, and adds charge entries, standalone
     * baskets, rounding-off, payment modes, the customer balance, guide and picking references,
     * and an approval record. When balance is non-empty it must parse as a double; it is then
     * written onto the looked-up Vip object before printing, and this method does not save it.
     */
    @Override
    protected void printSaleItem(Sale sale, String balance) {

        // Same three display preferences as printSaleOrder, read once per call and applied to
        // every copy.
        boolean showQuantity = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showUnitPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showTotalPrice = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        for (int i = 0; i < printCount; i++) {
            // The header is chosen by the superclass from document type and state, unlike the
            // fixed titles passed to decodeBitmap in the other sale sheets.
            printHeader(sale.getDocumentType(), sale.getState());
            printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();
            printer.printFourColumns("商品名称", "数量", "单价", "金额");
            List<SaleDetailInfo> productList = sale.getProductList();
            for (int j = 0; j < productList.size(); j++) {
                String quantity = "";
                SaleDetailInfo product = productList.get(j);
                boolean unpackFlag = NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false);
                // Quantity text follows the same rules as printSaleOrder: count before weight for
                // PACKAGE kind, weight first otherwise, and a prefix plus unpack count for
                // unpacked rows.
                if (showQuantity) {
                    if (!unpackFlag) {
                        if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                            if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductCount(), true);
                                quantity += "件";
                            }
                            if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductWeight(), true);
                                quantity += AppHelper.getWeightUnit();
                            }
                        } else {
                            if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductWeight(), true);
                                quantity += AppHelper.getWeightUnit();
                            }
                            if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductCount(), true);
                                quantity += "件";
                            }
                        }
                    } else {
                        quantity += "拆";
                        quantity += DecimalUtils.formatText(product.getUnpackCount(), true);
                        quantity += NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit();
                    }
                } else {
                    if (unpackFlag) quantity += "拆";
                    quantity += "***";
                }

                String unitPrice = "";
                if (showUnitPrice) unitPrice = DecimalUtils.formatNumber(product.getProductPrice());
                else unitPrice = "***";

                String totalPrice = "";
                // The row amount on this sheet is realMoney, not saleMoney.
                if (showTotalPrice) totalPrice = DecimalUtils.formatAbs(product.getRealMoney(), true);
                else totalPrice = "***";

                printer.printFourColumns(product.getProductName(), quantity, unitPrice, totalPrice);
                // The peel, extra-fee and basket sub-lines are built exactly as in printSaleOrder,
                // with gross weight equal to net plus both peels.
                if (NullableValues.getBooleanOrDefault(product.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)) {
                    String title = "毛重:***";
                    if (showQuantity) {
                        Double grossWeight = DecimalUtils.sum(product.getProductWeight(), product.getPeelWeight(), product.getPeelWeight2());
                        title = "毛重:" + DecimalUtils.formatText(grossWeight, true);
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)) {
                            title += " 皮重:" + DecimalUtils.formatText(product.getPeelCount(), true) + "×" + DecimalUtils.formatPlain(product.getUnitPeelWeight()) + "=" + DecimalUtils.formatText(product.getPeelWeight(), true);
                        }
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)) {
                            title += " 二皮:" + DecimalUtils.formatText(product.getPeelWeight2(), true);
                        }
                    } else {
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)) {
                            title += " 皮重:***";
                        }
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)) {
                            title += " 二皮:***";
                        }
                    }
                    printer.printLine(title);
                }
                if (NullableValues.getBooleanOrDefault(product.getExtraFlag(), false)) {
                    printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatText(product.getExtraCount(), true) +
                            "×" + DecimalUtils.formatAbs(product.getExtraPrice(), true) + "=" + DecimalUtils.formatAbs(product.getExtraMoney(), true));
                }
                if (NullableValues.getBooleanOrDefault(product.getBasketFlag(), false)) {
                    printer.printLine(product.getBasketTypeName() + ":" + DecimalUtils.formatText(product.getBasketCount(), true) +
                            "×" + DecimalUtils.formatAbs(product.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(product.getBasketMoney(), true));
                }
            }
            // The dotted separator is printed only when there are charge entries or returned
            // baskets. Standalone basket items below can still print without it.
            if ((sale.getSzList() != null && !sale.getSzList().isEmpty()) ||
                    NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0.0) != 0.0) {
                printer.printDottedLine();
            }

            List<SaleSzItem> szList = sale.getSzList();
            if (szList != null && !szList.isEmpty()) {
                // Each charge entry prints its type name and absolute amount. These amounts are
                // printed regardless of the amount preference.
                for (SaleSzItem szInfo : szList) {
                    printer.printLine(szInfo.getSzTypeName() + ":" + DecimalUtils.formatAbs(szInfo.getSzMoney(), true));
                }
            }
            // Only basket items with a null productId are listed here. Product-linked baskets
            // appear under their own product row through the basket flag fields.
            List<BasketItem> basketItemList = sale.getBasketItemList();
            if (basketItemList != null && !basketItemList.isEmpty()) {
                for (BasketItem basket : basketItemList) {
                    if (basket.getProductId() != null) {
                        continue;
                    }
                    // Standalone basket lines use formatPlain and formatNumber, whereas
                    // per-product basket lines use formatText and formatAbs.
                    printer.printLine(basket.getBasketTypeName() + ":" +
                            DecimalUtils.formatPlain(basket.getBasketCount()) + "×" +
                            DecimalUtils.formatNumber(basket.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(basket.getBasketMoney()));
                }
            }
            printer.printSolidLine();

            // The extras block here has four triggers: a nonzero extra-fee total, product basket
            // count or back basket count, or a non-empty charge list.
            boolean showExtras = false;
            if (NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0.0) != 0.0) {
                showExtras = true;
            }
            if (NullableValues.getDoubleOrDefault(sale.getProductBasketCount(), 0.0) != 0.0) {
                showExtras = true;
            }
            if (NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0.0) != 0.0) {
                showExtras = true;
            }
            if (sale.getSzList() != null && !sale.getSzList().isEmpty()) {
                showExtras = true;
            }

            if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0.0) != 0.0) {
                printer.printText("件数:");
                if (showQuantity) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0.0) != 0.0) {
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                    }
                } else {
                    printer.printText("***");
                }
                printer.printText("  ");
            }
            // The weight summary adds the unpacked weight to the regular weight with add2, the
            // same way as in printSaleOrder.
            if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0.0) != 0.0 ||
                    NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0.0) != 0.0) {
                printer.printText("重量:");
                if (showQuantity) {
                    printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                } else {
                    printer.printText("***");
                }
            }
            printer.lineFeed();
            // Emphasis moves to the grand total whenever any of the four extras triggers fired.
            printer.printText("金额:");
            if (showTotalPrice) {
                if (!showExtras) {
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getRealMoney(), true));
                } else {
                    printer.printLine(DecimalUtils.formatAbs(sale.getRealMoney(), true));
                }
            } else {
                printer.printLine("***");
            }
            // The rounding-off amount is printed only when nonzero, and is masked with asterisks
            // when amounts are hidden.
            double mlMoney = NullableValues.getDoubleOrDefault(sale.getMlMoney(), 0.0);
            if (mlMoney != 0.0) {
                printer.printLine("抹零:" + (showTotalPrice ? DecimalUtils.formatAbs(mlMoney, true) : "***"));
            }
            // The gross-weight summary is rebuilt from peeled product rows only, as in
            // printSaleOrder.
            if (NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight(), 0.0) != 0.0 ||
                    NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight2(), 0.0) != 0.0) {
                String title = "毛重:***";
                if (showQuantity) {
                    double grossWeight = 0;
                    for (SaleDetailInfo product : sale.getProductList()) {
                        if (NullableValues.getBooleanOrDefault(product.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false)) {
                            grossWeight = DecimalUtils.sum(product.getProductWeight(), product.getPeelWeight(), product.getPeelWeight2(), grossWeight);
                        }
                    }
                    title = "毛重:" + DecimalUtils.formatText(grossWeight, true);
                    if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0.0) {
                        title += " 皮重:" + DecimalUtils.formatText(sale.getPeelTotalWeight(), true);
                    }
                    if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0.0) {
                        title += " 二皮:" + DecimalUtils.formatText(sale.getPeelTotalWeight2(), true);
                    }
                } else {
                    if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0.0) {
                        title += " 皮重:***";
                    }
                    if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0.0) {
                        title += " 二皮:***";
                    }
                }
                printer.printLine(title);
            }
            if (showExtras) {
                printer.printDottedLine();
                if (NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0.0) != 0.0) {
                    printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatAbs(sale.getExtraTotalMoney(), true));
                }
                // For bill type XT, the product basket line gets the return prefix instead of the
                // deposit prefix, and the back basket amount is formatted with true as the second
                // formatAbs argument; for any other type that argument is false.
                boolean isReturn = BillType.of(sale.getDocumentType()) == BillType.XT;
                if (NullableValues.getDoubleOrDefault(sale.getProductBasketCount(), 0.0) != 0.0) {
                    printer.printText((isReturn ? "退筐:" : "押筐:") + DecimalUtils.formatText(sale.getProductBasketCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getProductBasketMoney(), true));
                }
                // The back basket line always uses the return prefix, whatever the bill type.
                if (NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0.0) != 0.0) {
                    printer.printText("退筐:" + DecimalUtils.formatText(sale.getBackBasketCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getBackBasketMoney(), isReturn));
                }
                // The charge total comes from szTotalMoney, separately from the per-entry lines
                // above, and is printed only when nonzero.
                if (NullableValues.getDoubleOrDefault(sale.getSzTotalMoney(), 0.0) != 0.0) {
                    printer.printLine("支出:" + DecimalUtils.formatAbs(sale.getSzTotalMoney(), true));
                }
                printer.printDottedLine();
                printer.printText("总额:");
                if (showTotalPrice) {
                    // The grand total is totalRealMoney, with the formatAbs flag false only for
                    // XS, as in printSaleOrder.
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getTotalRealMoney(), BillType.of(sale.getDocumentType()) != BillType.XS));
                } else {
                    printer.printLine("***");
                }
            }

            // The pay-mode text is built by the superclass from the pay list and receives
            // showTotalPrice, so it can mask amounts too.
            printer.printLine("支付方式:" + buildPayModeText(sale.getPayList(), showTotalPrice));

            // 本次交易后客户累计欠款
            Vip vip = VipDao.create().findById(sale.getVipId());
            // A non-empty balance string replaces the looked-up balance. parseDouble throws
            // NumberFormatException for non-numeric text, which stops the print partway through
            // the sheet.
            if (!TextUtils.isEmpty(balance)) {
                vip.setAccountBalance(Double.parseDouble(balance));
            }
            // The debt section is skipped when the customer code is exactly "0000". The balance is
            // negated before printing, so a stored -120.5 prints as 120.5 and a positive balance
            // prints negative.
            if (!vip.getVipCode().equals("0000")) {
                printer.printSolidLine();
                printer.printText("应收欠款:");
                printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));
            }

            // One solid rule precedes the reference lines when any of the guide id, guide order id
            // or picking code is present.
            if (!TextUtils.isEmpty(sale.getDgId()) ||
                    !TextUtils.isEmpty(sale.getDgOrderId()) ||
                    !TextUtils.isEmpty(sale.getPhCode())) {
                printer.printSolidLine();
            }
            // The guide order id takes precedence. When it is set, the line shows the order code
            // and its creation time; only when it is empty and the guide id is set does the plain
            // guide code appear.
            if (!TextUtils.isEmpty(sale.getDgOrderId())) {
                printer.printLine("导购:" + sale.getDgOrderCode() + "  " +
                        DateUtils.format(sale.getDgOrderCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH));
            } else if (!TextUtils.isEmpty(sale.getDgId())) {
                printer.printLine("导购:" + sale.getDgCode());
            }
            // The picking line shows the picking employee code followed by the picking code.
            if (!TextUtils.isEmpty(sale.getPhCode())) {
                printer.printLine("配货:" + sale.getPhEmployeeCode() + "  " + sale.getPhCode());
            }

            // Approval state, description and rejection details are handed to the superclass, with
            // true as the final argument.
            printRecord(sale.getState(), sale.getDescription(),
                    sale.getRejectedDescription(), sale.getRejectedTime(),
                    sale.getRejectedEmployeeName(), true);
        }
    }

    /**
     * Prints the picking sheet. Prices need both the tenant setting SHOW_PH_PRICE equal to "1" and
     * the local preference, while quantities depend only on the preference. There are no peel,
     * fee, basket, payment or balance sections.
     */
    @Override
    protected void printSalePh(Sale sale) {
        // A missing tenant value defaults to "0", so prices are hidden unless the tenant
        // explicitly enables them.
        boolean isUseOrder = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1");
        boolean showQuantity = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        // Because of the tenant setting, a true local preference alone is not enough to show unit
        // prices or amounts on this sheet.
        boolean showUnitPrice = isUseOrder && SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showTotalPrice = isUseOrder && SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        for (int i = 0; i < printCount; i++) {
            decodeBitmap("配货");
            printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();
            printer.printFourColumns("商品名称", "数量", "单价", "金额");
            List<SaleDetailInfo> productList = sale.getProductList();
            for (int j = 0; j < productList.size(); j++) {
                String quantity = "";
                SaleDetailInfo product = productList.get(j);
                boolean unpackFlag = NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false);
                if (showQuantity) {
                    if (!unpackFlag) {
                        // Quantity text uses the same count-first or weight-first ordering and
                        // unpack rule as the sale receipts.
                        if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                            if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductCount(), true);
                                quantity += "件";
                            }
                            if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductWeight(), true);
                                quantity += AppHelper.getWeightUnit();
                            }
                        } else {
                            if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductWeight(), true);
                                quantity += AppHelper.getWeightUnit();
                            }
                            if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductCount(), true);
                                quantity += "件";
                            }
                        }
                    } else {
                        quantity += "拆";
                        quantity += DecimalUtils.formatText(product.getUnpackCount(), true);
                        quantity += NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit();
                    }
                } else {
                    if (unpackFlag) quantity += "拆";
                    quantity += "***";
                }

                String unitPrice = "";
                if (showUnitPrice) unitPrice = DecimalUtils.formatNumber(product.getProductPrice());
                else unitPrice = "***";

                String totalPrice = "";
                // The row amount is saleMoney, masked unless both the tenant setting and the
                // amount preference allow it.
                if (showTotalPrice) totalPrice = DecimalUtils.formatAbs(product.getSaleMoney(), true);
                else totalPrice = "***";

                printer.printFourColumns(product.getProductName(), quantity, unitPrice, totalPrice);
                // Each row is followed by a blank line and a solid rule, so the table already ends
                // on a rule and no separate rule is printed before the totals.
                printer.lineFeed();
                printer.printSolidLine();
            }

            if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0.0) != 0.0) {
                printer.printText("件数:");
                if (showQuantity) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0.0) != 0.0) {
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                    }
                } else {
                    printer.printText("***");
                }
                printer.printText("  ");
            }
            if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0.0) != 0.0) {
                printer.printText("重量:");
                if (showQuantity) {
                    printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                } else {
                    printer.printText("***");
                }
            }
            printer.lineFeed();
            printer.printText("金额:");
            if (showTotalPrice) {
                // The amount is always emphasised when shown, since this sheet has no extras
                // block.
                printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
            } else {
                printer.printLine("***");
            }

            // The record footer receives the same state, description and rejection fields as
            // printSaleItem.
            printRecord(sale.getState(), sale.getDescription(),
                    sale.getRejectedDescription(), sale.getRejectedTime(),
                    sale.getRejectedEmployeeName(), true);
        }
    }

    /**
     * Prints one test copy of a sale. It ignores printCount, uses a fixed title and a fixed sample
     * debt, and prints fixed sample contact lines and optional QR codes. It then feeds and
     * finishes itself. Rows carry no peel, fee or basket sub-lines, and there is no record footer.
     */
    @Override
    protected void printSaleManual(Sale sale) {
        boolean showQuantity = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showUnitPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showTotalPrice = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        // The sheet starts with centring, header, line feed and left alignment, in that order. The
        // same alignment is repeated around each QR bitmap below.
        printer.alignCenter();
        printer.printEmphasized("中果粮菜(测试单)");
        printer.lineFeed();
        printer.alignLeft();
        printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
        printer.printLine("客户:" + sale.getVipName());
        printer.printSolidLine();
        printer.printFourColumns("商品名称", "数量", "单价", "金额");
        List<SaleDetailInfo> productList = sale.getProductList();
        for (int j = 0; j < productList.size(); j++) {
            String quantity = "";
            SaleDetailInfo product = productList.get(j);
            boolean unpackFlag = NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false);
            // Quantity text follows the same ordering and unpack rules as the other sale sheets.
            if (showQuantity) {
                if (!unpackFlag) {
                    if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                        if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                            quantity += DecimalUtils.formatText(product.getProductCount(), true);
                            quantity += "件";
                        }
                        if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0.0) != 0.0) {
                            quantity += DecimalUtils.formatText(product.getProductWeight(), true);
                            quantity += AppHelper.getWeightUnit();
                        }
                    } else {
                        if (NullableValues.getDoubleOrDefault(product.getProductWeight(), 0.0) != 0.0) {
                            quantity += DecimalUtils.formatText(product.getProductWeight(), true);
                            quantity += AppHelper.getWeightUnit();
                        }
                        if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                            quantity += DecimalUtils.formatText(product.getProductCount(), true);
                            quantity += "件";
                        }
                    }
                } else {
                    quantity += "拆";
                    quantity += DecimalUtils.formatText(product.getUnpackCount(), true);
                    quantity += NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit();
                }
            } else {
                if (unpackFlag) quantity += "拆";
                quantity += "***";
            }

            String unitPrice = "";
            if (showUnitPrice) unitPrice = DecimalUtils.formatNumber(product.getProductPrice());
            else unitPrice = "***";

            String totalPrice = "";
            // The row amount and the amount total below both use realMoney.
            if (showTotalPrice) totalPrice = DecimalUtils.formatAbs(product.getRealMoney(), true);
            else totalPrice = "***";

            printer.printFourColumns(product.getProductName(), quantity, unitPrice, totalPrice);
        }
        printer.printSolidLine();

        if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0.0) != 0.0) {
            printer.printText("件数:");
            if (showQuantity) {
                printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0.0) != 0.0) {
                    printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                }
            } else {
                printer.printText("***");
            }
            printer.printText("  ");
        }
        if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0.0) != 0.0) {
            printer.printText("重量:");
            if (showQuantity) {
                printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
            } else {
                printer.printText("***");
            }
        }
        printer.lineFeed();
        printer.printText("金额:");
        if (showTotalPrice) {
            printer.printEmphasized(DecimalUtils.formatAbs(sale.getRealMoney(), true));
        } else {
            printer.printLine("***");
        }

        // Rounding-off is printed only when nonzero and is masked when amounts are hidden.
        double mlMoney = NullableValues.getDoubleOrDefault(sale.getMlMoney(), 0.0);
        if (mlMoney != 0.0) {
            printer.printLine("抹零:" + (showTotalPrice ? DecimalUtils.formatAbs(mlMoney, true) : "***"));
        }

        // Payment modes go through the superclass builder with the amount preference.
        printer.printLine("支付方式:" + buildPayModeText(sale.getPayList(), showTotalPrice));

        // 测试单使用固定的示例欠款金额
        printer.printSolidLine();
        printer.printText("应收欠款:");
        // The fixed sample debt is masked by the amount preference like every other amount on this
        // sheet.
        if (showTotalPrice) {
            printer.printEmphasized(DecimalUtils.formatAbs(5555.55, true));
        } else {
            printer.printLine("***");
        }

        printer.printSolidLine();
        // Unlike printNotice, the description line is printed even when the description is empty.
        printer.printLine("备注:" + sale.getDescription());

        // A solid rule is printed only when at least one contact line follows.
        if (phoneVisible || telVisible || addressVisible) {
            printer.printSolidLine();
        }
        // Each contact line prints a fixed sample value and is gated only by its superclass
        // visibility flag.
        if (phoneVisible) {
            printer.printLine("手机:13888888888");
        }
        if (telVisible) {
            printer.printLine("电话:0531-66668888");
        }
        if (addressVisible) {
            printer.printLine("地址:山东省济南市经十路168号");
        }

        // Caption and bitmap come from the superclass field miniProgramQrBitmap; the visibility
        // flag alone decides whether the section prints.
        if (miniProgramQrVisible) {
            printer.printSolidLine();
            printer.printLine("店铺小程序");
            printer.lineFeed();
            printer.alignCenter();
            printer.printBitmap(miniProgramQrBitmap);
            printer.alignLeft();
            printer.lineFeed();
        }

        // The payment QR section mirrors the mini-program section, using payQrBitmap and
        // payQrVisible.
        if (payQrVisible) {
            printer.printSolidLine();
            printer.printLine("店铺收款码");
            printer.lineFeed();
            printer.alignCenter();
            printer.printBitmap(payQrBitmap);
            printer.alignLeft();
            printer.lineFeed();
        }

        // The sheet ends by feeding 3 lines and cutting the paper. printNotice ends the same
        // way.
        printer.feedLines(3);
        // finish is called here once, since this sheet is not wrapped in a copy loop.
        printer.finish();
    }

    /**
     * Prints the supply receipt. No display preferences are read, so every quantity and amount is
     * shown. Product kind comes from UnitType of supplyMode. The supplier balance is printed
     * without negation, unlike the customer balance on sale receipts. A non-empty balance string
     * must parse as a double and overrides the looked-up supplier balance.
     */
    @Override
    protected void printSupplyOrder(SupplyOrder supplyOrder, String balance) {
        for (int i = 0; i < printCount; i++) {
            // Header chosen by the superclass from document type and state, as on the sale
            // receipt.
            printHeader(supplyOrder.getDocumentType(), supplyOrder.getState());
            printDateRange(supplyOrder.getSupplyCode(), supplyOrder.getCreatedTime(), supplyOrder.getRecordedTime(), supplyOrder.getEmployeeName(), false);
            printer.printLine("供商:" + supplyOrder.getSupplierName());
            // The carrier line joins car number and phone with a slash when both are present, and
            // otherwise shows whichever one exists. No line is printed when both are empty.
            if (!TextUtils.isEmpty(supplyOrder.getCarNo()) && !TextUtils.isEmpty(supplyOrder.getShipCarPhone())) {
                printer.printLine("承运单位:" + supplyOrder.getCarNo() + "/" + supplyOrder.getShipCarPhone());
            } else if (!TextUtils.isEmpty(supplyOrder.getCarNo())) {
                printer.printLine("承运单位:" + supplyOrder.getCarNo());
            } else if (!TextUtils.isEmpty(supplyOrder.getShipCarPhone())) {
                printer.printLine("承运单位:" + supplyOrder.getShipCarPhone());
            }
            printer.printSolidLine();
            // The header and product rows use the bold four-column variant, unlike the sale
            // sheets.
            printer.printFourColumnsBold("商品名称", "数量", "单价", "金额");
            List<SupplyOrderItem> productList = supplyOrder.getProductList();
            for (int j = 0; j < productList.size(); j++) {
                String quantity = "";
                SupplyOrderItem product = productList.get(j);
                // Packaged products list count before weight, and other modes weight before count.
                // Zero parts are omitted, so a row with both zero shows an empty quantity.
                if (UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
                    if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                        quantity += DecimalUtils.formatText(product.getProductCount(), true);
                        quantity += "件";
                    }
                    if (NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0.0) != 0.0) {
                        quantity += DecimalUtils.formatText(product.getSupplyWeight(), true);
                        quantity += AppHelper.getWeightUnit();
                    }
                } else {
                    if (NullableValues.getDoubleOrDefault(product.getSupplyWeight(), 0.0) != 0.0) {
                        quantity += DecimalUtils.formatText(product.getSupplyWeight(), true);
                        quantity += AppHelper.getWeightUnit();
                    }
                    if (NullableValues.getDoubleOrDefault(product.getProductCount(), 0.0) != 0.0) {
                        quantity += DecimalUtils.formatText(product.getProductCount(), true);
                        quantity += "件";
                    }
                }
                // Unit price comes from supplyPrice and the row amount from realMoney.
                printer.printFourColumnsBold(product.getProductName(), quantity, DecimalUtils.formatNumber(product.getSupplyPrice()), DecimalUtils.formatAbs(product.getRealMoney(), true));
                // The per-product basket line is gated by a non-empty basketTypeId, not by a flag.
                if (!TextUtils.isEmpty(product.getBasketTypeId())) {
                    printer.printLine(product.getBasketTypeName() + ":" + DecimalUtils.formatText(product.getBasketCount(), true) +
                            "×" + DecimalUtils.formatAbs(product.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(product.getBasketMoney(), true));
                }
            }

            // The dotted separator appears only for returned baskets. Standalone basket items
            // below may print without it.
            if (NullableValues.getDoubleOrDefault(supplyOrder.getBackBasketCount(), 0.0) != 0.0) {
                printer.printDottedLine();
            }
            List<BasketItem> basketItemList = supplyOrder.getBasketItemList();
            if (basketItemList != null && !basketItemList.isEmpty()) {
                for (BasketItem basket : basketItemList) {
                    // Only baskets not tied to a product are listed. Product baskets were already
                    // printed under their rows.
                    if (basket.getProductId() != null) {
                        continue;
                    }
                    printer.printLine(basket.getBasketTypeName() + ":" + DecimalUtils.formatPlain(basket.getBasketCount()) + "×" + DecimalUtils.formatNumber(basket.getUnitBasketPrice()) + "=" + DecimalUtils.formatNumber(basket.getBasketMoney()));
                }
            }
            printer.printSolidLine();

            // isBasket decides both the extras block and whether the amount is emphasised. It is
            // set by a nonzero product or back basket count.
            boolean isBasket = false;
            if (NullableValues.getDoubleOrDefault(supplyOrder.getProductBasketCount(), 0.0) != 0.0) {
                isBasket = true;
            }
            if (NullableValues.getDoubleOrDefault(supplyOrder.getBackBasketCount(), 0.0) != 0.0) {
                isBasket = true;
            }
            // The count and weight summaries have no unpack component on supply orders.
            if (NullableValues.getDoubleOrDefault(supplyOrder.getTotalCount(), 0.0) != 0.0) {
                printer.printText("件数:");
                printer.printText(DecimalUtils.formatText(supplyOrder.getTotalCount(), true));
                printer.printText("  ");
            }
            if (NullableValues.getDoubleOrDefault(supplyOrder.getTotalWeight(), 0.0) != 0.0) {
                printer.printText("重量:");
                printer.printText(DecimalUtils.formatText(supplyOrder.getTotalWeight(), true));
            }
            printer.lineFeed();

            // 抹零金额
            double mlMoney = NullableValues.getDoubleOrDefault(supplyOrder.getMlMoney(), 0.0);

            printer.printText("金额:");
            // The amount is emphasised only when neither a rounding-off line nor a basket block
            // follows. For example, mlMoney 0.5 makes it a plain line, followed by the
            // rounding-off line.
            if (mlMoney != 0.0 || isBasket) {
                printer.printLine(DecimalUtils.formatAbs(supplyOrder.getRealMoney(), true));
            } else {
                printer.printEmphasized(DecimalUtils.formatAbs(supplyOrder.getRealMoney(), true));
            }

            if (mlMoney != 0.0) {
                printer.printLine("抹零:" + DecimalUtils.formatAbs(mlMoney, true));
            }

            if (isBasket) {
                printer.printDottedLine();

                // For bill type JT, the product basket line gets the return prefix, and isReturn
                // becomes the formatAbs flag for the back basket amount and the grand total.
                boolean isReturn = BillType.of(supplyOrder.getDocumentType()) == BillType.JT;
                if (NullableValues.getDoubleOrDefault(supplyOrder.getProductBasketCount(), 0.0) != 0.0) {
                    printer.printText((isReturn ? "退筐:" : "押筐:") + DecimalUtils.formatText(supplyOrder.getProductBasketCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(supplyOrder.getProductBasketMoney(), true));
                }
                if (NullableValues.getDoubleOrDefault(supplyOrder.getBackBasketCount(), 0.0) != 0.0) {
                    printer.printText("退筐:" + DecimalUtils.formatText(supplyOrder.getBackBasketCount(), true));
                    printer.printLine("  金额:" + DecimalUtils.formatAbs(supplyOrder.getBackBasketMoney(), isReturn));
                }
                printer.printDottedLine();
                printer.printText("总额:");
                // The grand total is totalRealMoney, with formatAbs given isReturn, so its flag is
                // true only for JT.
                printer.printEmphasized(DecimalUtils.formatAbs(supplyOrder.getTotalRealMoney(), isReturn));
            }

            // Payment modes are always built with true, since this sheet has no amount preference.
            printer.printLine("支付方式:" + buildPayModeText(supplyOrder.getPayList(), true));

            // 本次交易后供商累计欠款
            Supplier supplier = SupplierDao.create().findById(supplyOrder.getSupplierId());
            // Same override rule as the customer balance: a non-numeric string makes parseDouble
            // throw partway through the sheet.
            if (!TextUtils.isEmpty(balance)) {
                supplier.setAccountBalance(Double.parseDouble(balance));
            }
            // The payable section is skipped for supplier code "0000". The balance is printed as
            // stored, so 300 prints as 300 with no sign change.
            if (!supplier.getSupplierCode().equals("0000")) {
                printer.printSolidLine();
                printer.printText("应付欠款:");
                printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));
            }

            // The record footer uses printRecordDefault, which takes no trailing flag, unlike
            // printRecord on the sale sheets.
            printRecordDefault(supplyOrder.getState(), supplyOrder.getDescription(),
                    supplyOrder.getRejectedDescription(), supplyOrder.getRejectedTime(),
                    supplyOrder.getRejectedEmployeeName());
        }
    }

    /**
     * Prints an online-order notice once, without the printCount loop, and ends with its own feed
     * and finish. Quantities go through formatPlain, and prices and amounts through
     * doubleToStringOrEmpty, so a null price prints as empty.
     */
    @Override
    protected void printNotice(NoticeOrder order) {
        boolean showQuantity = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showUnitPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showTotalPrice = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        // Fixed title passed to decodeBitmap, followed by the creation time and order code.
        decodeBitmap("订单");
        printer.printLine("日期:" + DateUtils.formatDateTime(order.getCreatedTime()));
        printer.printLine("单号:" + order.getOrderCode());

        // With a null or "0000" customer code, the line shows the PayChannel description for the
        // device, then the WeChat label and alias name, with the nickname (null made empty) as the
        // fallback argument. Otherwise it shows the customer name and, if present, the mobile
        // number.
        if (order.getVipCode() == null || order.getVipCode().equals("0000")) {
            printer.printLine(PayChannel.getDescOf(order.getDevice()) + "微信:" + StringUtils.defaultIfEmpty(order.getAliasName(), StringUtils.nullToEmpty(order.getNickName())));
        } else {
            printer.printLine("客户:" + order.getVipName());
            if (!TextUtils.isEmpty(order.getVipMobilePhone())) {
                printer.printLine("手机:" + order.getVipMobilePhone());
            }
        }

        printer.printSolidLine();
        printer.printFourColumns("商品名称", "数量", "单价", "金额");
        List<NoticeOrderDetail> productList = order.getProductList();
        // Each row shows either weight with the weight unit for WEIGHT kind, or count with the
        // piece unit for any other kind. Unlike the sale sheets, the value is printed even when
        // zero, and count and weight are never combined.
        for (int i = 0; i < productList.size(); i++) {
            NoticeOrderDetail product = productList.get(i);
            printer.printFourColumns(
                    product.getProductName(),
                    showQuantity ? (
                            ProductKind.of(product.getProductSaleMode()) == ProductKind.WEIGHT
                                    ? DecimalUtils.formatPlain(product.getProductWeight()) + AppHelper.getWeightUnit()
                                    : DecimalUtils.formatPlain(product.getProductCount()) + "件"
                    ) : "***",
                    showUnitPrice ? NullableValues.doubleToStringOrEmpty(product.getProductPrice()) : "***",
                    showTotalPrice ? NullableValues.doubleToStringOrEmpty(product.getProductMoney()) : "***"
            );
        }
        printer.printSolidLine();

        // The order-level count and weight print only when nonzero, and are masked by the quantity
        // preference.
        if (NullableValues.getDoubleOrDefault(order.getProductCount(), 0.0) != 0.0) {
            printer.printText("件数:");
            printer.printText(showQuantity ? DecimalUtils.formatPlain(order.getProductCount()) : "***");
            printer.printText("  ");
        }
        if (NullableValues.getDoubleOrDefault(order.getProductWeight(), 0.0) != 0.0) {
            printer.printText("重量:");
            printer.printText(showQuantity ? DecimalUtils.formatPlain(order.getProductWeight()) : "***");
        }
        printer.lineFeed();
        printer.printText("金额:");
        if (showTotalPrice) {
            // The total amount goes through formatNumber, not formatAbs as on the sale sheets.
            printer.printEmphasized(DecimalUtils.formatNumber(order.getProductMoney()));
        } else {
            printer.printLine("***");
        }

        // Description and its rule print only when the description is non-empty.
        if (!TextUtils.isEmpty(order.getDescription())) {
            printer.printSolidLine();
            printer.printLine("备注:" + order.getDescription());
        }

        printer.feedLines(3);
        printer.finish();
    }

    /**
     * Prints a second picking sheet built from the second set of fields: count2, weight2,
     * unpackCount2, price2, saleMoney2, the totals ending in 2, and description2. It prints both
     * the issuing and the picking employee names and uses the plain preferences with no tenant
     * price check.
     */
    @Override
    protected void printSalePhKd(Sale sale) {
        boolean showQuantity = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        boolean showUnitPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
        boolean showTotalPrice = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        for (int i = 0; i < printCount; i++) {
            decodeBitmap("配货单");
            // The date shows only the day when both timestamps exist and differ, and otherwise the
            // full date-time of createdTime. For example, a sale recorded later than it was
            // created prints just the day. A null recordedTime falls to the full format.
            if (sale.getCreatedTime() != null && sale.getRecordedTime() != null && sale.getCreatedTime().getTime() != sale.getRecordedTime().getTime()) {
                printer.printLine("日期:" + DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY));
            } else {
                printer.printLine("日期:" + DateUtils.formatDateTime(sale.getCreatedTime()));
            }
            printer.printLine("单号:" + sale.getSaleCode());
            // The first line shows employeeName as the issuer, and the next shows employeeName2 as
            // the picker.
            printer.printLine("开单:" + sale.getEmployeeName());
            printer.printLine("配货:" + sale.getEmployeeName2());
            printer.printLine("客户:" + sale.getVipName());
            printer.printSolidLine();

            printer.printFourColumns("商品名称", "数量", "单价", "金额");
            List<SaleDetailInfo> productList = sale.getProductList();
            for (int j = 0; j < productList.size(); j++) {
                String quantity = "";
                SaleDetailInfo product = productList.get(j);
                boolean unpackFlag = NullableValues.getBooleanOrDefault(product.getUnpackFlag(), false);
                if (showQuantity) {
                    if (!unpackFlag) {
                        // Count-first or weight-first ordering as elsewhere, but reading
                        // productCount2 and productWeight2.
                        if (ProductKind.of(product.getSaleMode()) == ProductKind.PACKAGE) {
                            if (NullableValues.getDoubleOrDefault(product.getProductCount2(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductCount2(), true);
                                quantity += "件";
                            }
                            if (NullableValues.getDoubleOrDefault(product.getProductWeight2(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductWeight2(), true);
                                quantity += AppHelper.getWeightUnit();
                            }
                        } else {
                            if (NullableValues.getDoubleOrDefault(product.getProductWeight2(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductWeight2(), true);
                                quantity += AppHelper.getWeightUnit();
                            }
                            if (NullableValues.getDoubleOrDefault(product.getProductCount2(), 0.0) != 0.0) {
                                quantity += DecimalUtils.formatText(product.getProductCount2(), true);
                                quantity += "件";
                            }
                        }
                    } else {
                        quantity += "拆";
                        // The unpack count comes from unpackCount2, while the unit still depends
                        // on the plain unpackMode field.
                        quantity += DecimalUtils.formatText(product.getUnpackCount2(), true);
                        quantity += NullableValues.getIntOrDefault(product.getUnpackMode(), 0) == ProductUnitType.PACKAGE.getV() ? "件" : AppHelper.getWeightUnit();
                    }
                } else {
                    if (unpackFlag) quantity += "拆";
                    quantity += "***";
                }

                String unitPrice = "";
                if (showUnitPrice) unitPrice = DecimalUtils.formatNumber(product.getProductPrice2());
                else unitPrice = "***";

                String totalPrice = "";
                // Unit price and row amount come from price2 and saleMoney2, each masked by its
                // own preference.
                if (showTotalPrice) totalPrice = DecimalUtils.formatAbs(product.getSaleMoney2(), true);
                else totalPrice = "***";

                printer.printFourColumns(product.getProductName(), quantity, unitPrice, totalPrice);
                // A solid rule follows every row, so the table ends on a rule before the totals.
                printer.printSolidLine();
            }

            // The count and weight summaries mirror the sale sheets, using the totals ending in 2;
            // the weight adds totalWeight2 and unpackTotalWeight2 with add2.
            if (NullableValues.getDoubleOrDefault(sale.getTotalCount2(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount2(), 0.0) != 0.0) {
                printer.printText("件数:");
                if (showQuantity) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount2(), true));
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount2(), 0.0) != 0.0) {
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount2(), true) + ")");
                    }
                } else {
                    printer.printText("***");
                }
                printer.printText("  ");
            }
            if (NullableValues.getDoubleOrDefault(sale.getTotalWeight2(), 0.0) != 0.0 || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight2(), 0.0) != 0.0) {
                printer.printText("重量:");
                if (showQuantity) {
                    printer.printText(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight2(), sale.getUnpackTotalWeight2()), true));
                } else {
                    printer.printText("***");
                }
            }
            printer.lineFeed();
            printer.printText("金额:");
            if (showTotalPrice) {
                // The amount total is saleMoney2, always emphasised when shown.
                printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney2(), true));
            } else {
                printer.printLine("***");
            }

            // The record footer receives description2 in place of the sale description, together
            // with the shared rejection fields.
            printRecord(sale.getState(), sale.getDescription2(),
                    sale.getRejectedDescription(), sale.getRejectedTime(),
                    sale.getRejectedEmployeeName(), true);
        }
    }
}
