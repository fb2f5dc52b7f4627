/*
 * Turns sale, supply and order documents into ticket-printer output by issuing text, bold,
 * emphasis and separator calls on the inherited printer, overriding the document hooks of
 * ReceiptPrinter. Each method has the same shape: read visibility toggles where it has them, print
 * a header and the parties, print one block per product line with separators between items but not
 * after the last, print a dotted-line totals block, then trailer sections such as payment, balance
 * and remarks. Most methods repeat the whole ticket printCount times inside one try, so a
 * RemoteException from the printer ends every remaining copy and goes to
 * printer.handleRemoteError. Masked values print the literal *** after their label rather than
 * being dropped, so the layout keeps its shape.
 */
package com.belmero.czb.hd.print.escpos;

import android.os.RemoteException;
import android.text.TextUtils;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.print.receipt.ReceiptPrinter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.PayChannel;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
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
 * Supplies concrete ticket layouts for the superclass print hooks and declares no fields of its
 * own. It works through the inherited printer, printCount, contact and QR flags and bitmaps.
 */
public class SaleReceiptPrinter extends ReceiptPrinter {

    /**
     * Layout headed by decodeBitmap("挂单"). For each item it prints quantity, price and sale money,
     * then any peel, extra-fee and basket rows, then the order totals. Money comes from
     * getSaleMoney and getTotalSaleMoney, whereas printSaleItem prints the real-money fields.
     */
    @Override
    protected void printSaleOrder(Sale order) {
        try {
            // Each toggle falls back to true, so an unset preference shows weights, prices and
            // money. They are read once per call and apply to every copy.
            boolean weightVisible = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean priceVisible = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean moneyVisible = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            // Shared by the per-item and the order-level gross/peel lines. Every branch assigns it
            // in full before printing, so no text carries over from one item to the next.
            String prefix;

            // The whole ticket is rebuilt for each copy; with printCount at zero or below nothing
            // at all is printed.
            for (int i = 0; i < printCount; i++) {
                // The header is a bitmap built from a fixed label, not the document-type header
                // that printSaleItem uses.
                decodeBitmap("挂单");
                // The false argument is passed to the shared date/code/employee header used by the
                // other sale layouts as well.
                printDateRange(order.getSaleCode(), order.getCreatedTime(), order.getRecordedTime(), order.getEmployeeName(), false);
                printer.printLine("客户:" + order.getVipName());
                printer.printDottedLine();

                // 商品销售信息
                List<SaleDetailInfo> productList = order.getProductList();

                // An empty product list prints no item blocks but still prints the totals. The
                // list itself must be non-null, because size() is called on it directly.
                for (int j = 0; j < productList.size(); j++) {

                    SaleDetailInfo item = productList.get(j);

                    // Unpacked lines replace the count/weight pair with the unpack count and unit,
                    // both inside the weight toggle.
                    boolean unpackFlag = NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false);

                    // 商品名称
                    printer.printLine(item.getProductName() + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                    // 数量
                    printer.printText("数量:");
                    // With weights hidden, the whole quantity value becomes ***, unpacked
                    // quantities included.
                    if (weightVisible) {
                        if (!unpackFlag) {
                            // The sale mode sets the order. PACKAGE items lead with the bold piece
                            // count and then the weight; other modes lead with the bold weight and
                            // then the count. A zero value is skipped, so a PACKAGE line with
                            // count 5 and weight 0 prints only the bold 5 and 件.
                            if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                                if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                                    printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                                    printer.printText("件");
                                }
                                if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0D) != 0D) {
                                    printer.printText(DecimalUtils.formatText(item.getProductWeight(), true));
                                    printer.printText(AppHelper.getWeightUnit());
                                }
                            } else {
                                if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0D) != 0D) {
                                    printer.printBoldText(DecimalUtils.formatText(item.getProductWeight(), true));
                                    printer.printText(AppHelper.getWeightUnit());
                                }
                                if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                                    printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                                    printer.printText("件");
                                }
                            }
                        } else {
                            // The unpack mode picks the unit: PACKAGE prints 件 and any other mode
                            // prints the weight unit from AppHelper.
                            ProductUnitType unpackMode = ProductUnitType.of(item.getUnpackMode());
                            printer.printText("拆");
                            printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount(), true));
                            printer.printText(unpackMode == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                        }
                        // The quantity row was built from printText pieces, so this feed ends it;
                        // without it the 单价 label would run onto the same line.
                        printer.printLineFeed();
                    } else {
                        printer.printLine("***");
                    }

                    // 单价
                    printer.printText("单价:");
                    if (priceVisible) {
                        // printLine ends the price row by itself, so no separate line feed
                        // follows.
                        printer.printLine(DecimalUtils.formatNumber(item.getProductPrice()));
                    } else {
                        printer.printLine("***");
                    }

                    // 金额
                    printer.printText("金额:");
                    if (moneyVisible) {
                        // The item figure is getSaleMoney through formatAbs with true as the
                        // second argument.
                        printer.printEmphasized(DecimalUtils.formatAbs(item.getSaleMoney(), true));
                    } else {
                        printer.printLine("***");
                    }

                    // Each flag falls back to false. Any one of the four puts a solid separator
                    // between the core rows and the extra rows below.
                    boolean hasPeelWeight = NullableValues.getBooleanOrDefault(item.getPeelFlag(), false);
                    boolean hasPeelWeight2 = NullableValues.getBooleanOrDefault(item.getPeelFlag2(), false);
                    boolean hasExtra = NullableValues.getBooleanOrDefault(item.getExtraFlag(), false);
                    boolean hasBasket = NullableValues.getBooleanOrDefault(item.getBasketFlag(), false);

                    if (hasPeelWeight || hasPeelWeight2 || hasExtra || hasBasket) {
                        printer.printSolidLine();
                    }

                    // 毛重、皮重
                    if (hasPeelWeight || hasPeelWeight2) {
                        if (weightVisible) {
                            // Gross weight is rebuilt as net plus both peel weights. For example,
                            // 10 + 1.5 + 0.5 gives 毛重 12, formatted by formatText. The peel part
                            // reads count × unit peel weight = peel weight, such as 3×0.5=1.5.
                            prefix = "毛重:" + DecimalUtils.formatText(DecimalUtils.sum(item.getProductWeight(), item.getPeelWeight(), item.getPeelWeight2()), true);
                            if (NullableValues.getBooleanOrDefault(item.getPeelFlag(), false)) {
                                prefix += " 皮重:" + DecimalUtils.formatText(item.getPeelCount(), true) + "×" +
                                        DecimalUtils.formatPlain(item.getUnitPeelWeight()) +
                                        "=" + DecimalUtils.formatText(item.getPeelWeight(), true);
                            }
                            if (NullableValues.getBooleanOrDefault(item.getPeelFlag2(), false))
                                prefix += " 二皮:" + DecimalUtils.formatText(item.getPeelWeight2(), true);
                        } else {
                            // With weights hidden the labels still appear, each followed by ***,
                            // but only for the peel kinds present on the item.
                            prefix = "毛重:***" + (hasPeelWeight ? " 皮重:***" : "") +
                                    (hasPeelWeight2 ? " 二皮:***" : "");
                        }

                        printer.printLine(prefix);
                    }

                    if (NullableValues.getBooleanOrDefault(item.getExtraFlag(), false)) {
                        // Extra-fee row: count × price = money, labelled by AppHelper.getExtraFee.
                        // The product comes from getExtraMoney and is not computed here.
                        printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatText(item.getExtraCount(), true) + "×" + DecimalUtils.formatAbs(item.getExtraPrice(), true) +
                                "=" + DecimalUtils.formatAbs(item.getExtraMoney(), true));
                    }

                    // The basket row is labelled with the item's basket type name and shows count
                    // × unit price = basket money.
                    if (NullableValues.getBooleanOrDefault(item.getBasketFlag(), false)) {
                        printer.printLine(item.getBasketTypeName() + ":" + DecimalUtils.formatText(item.getBasketCount(),
                                true) + "×" + DecimalUtils.formatAbs(item.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
                    }

                    // 最后一行下面不打印分割线
                    if (j != productList.size() - 1) {
                        // With three items, separators follow only the first and second; the
                        // totals block then opens with its own dotted line.
                        printer.printSolidLine();
                    }

                }

                // True when the order has extra fees or baskets. It decides both whether 金额 is
                // emphasized and whether the 总额 section is printed after it.
                boolean isTotalMore = NullableValues.getDoubleOrDefault(order.getExtraTotalMoney(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(order.getBasketTotalCount(), 0D) != 0D;

                // 金额 件数 重量
                printer.printDottedLine();

                // 件数
                if (NullableValues.getDoubleOrDefault(order.getTotalCount(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(order.getUnpackTotalCount(), 0D) != 0D) {
                    // Printed only when either count is non-zero. The visible form is the total
                    // count followed by the unpack count in parentheses, so 8 and 2 give 8(2). The
                    // two trailing spaces keep 重量 on the same line.
                    printer.printText("件数:");
                    if (weightVisible) {
                        printer.printText(DecimalUtils.formatText(order.getTotalCount(), true));
                        if (NullableValues.getDoubleOrDefault(order.getUnpackTotalCount(), 0D) != 0D)
                            printer.printText("(" + DecimalUtils.formatText(order.getUnpackTotalCount(), true) + ")");
                    } else {
                        printer.printText("***");
                    }
                    printer.printText("  ");
                }

                // 重量
                if (NullableValues.getDoubleOrDefault(order.getTotalWeight(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(order.getUnpackTotalWeight(), 0D) != 0D) {
                    // The printed weight is packed plus unpacked totals, so 20 and 3 print 23.
                    // When both are zero the label is left out entirely.
                    printer.printText("重量:");
                    if (weightVisible) {
                        printer.printText(DecimalUtils.formatText(DecimalUtils.sum(order.getTotalWeight(), order.getUnpackTotalWeight()), true));
                    } else {
                        printer.printText("***");
                    }
                }

                // Ends the shared count/weight row; when neither total applied, this still feeds
                // an empty line.
                printer.printLineFeed();
                printer.printText("金额:");
                if (moneyVisible) {
                    // When the 总额 section follows, this money is printed plain and the emphasized
                    // figure is the total below.
                    if (!isTotalMore) {
                        printer.printEmphasized(DecimalUtils.formatAbs(order.getSaleMoney(), true));
                    } else {
                        printer.printLine(DecimalUtils.formatAbs(order.getSaleMoney(), true));
                    }
                } else {
                    printer.printLine("***");
                }

                // The order-level gross/peel line appears when either peel total is non-zero.
                if (NullableValues.getDoubleOrDefault(order.getPeelTotalWeight(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(order.getPeelTotalWeight2(), 0D) != 0D) {

                    if (weightVisible) {
                        // Gross weight sums net plus peel weights only for items that carry a peel
                        // flag. With item A at 10 plus peel 2 and item B at 5 with no flags, 毛重 is
                        // 12 and B is left out. The 皮重 and 二皮 figures are the order totals.
                        double totalProductWeight = 0D;
                        for (SaleDetailInfo p : order.getProductList()) {
                            if (NullableValues.getBooleanOrDefault(p.getPeelFlag(), false) ||
                                    NullableValues.getBooleanOrDefault(p.getPeelFlag2(), false)) {
                                totalProductWeight = DecimalUtils.sum(p.getProductWeight(), p.getPeelWeight(), p.getPeelWeight2(), totalProductWeight);
                            }
                        }

                        // 毛重、皮重
                        prefix = "毛重:" + DecimalUtils.formatText(totalProductWeight, true);
                        if (NullableValues.doubleValueOrZero(order.getPeelTotalWeight()) != 0D)
                            prefix += " 皮重:" + DecimalUtils.formatText(order.getPeelTotalWeight(), true);
                        if (NullableValues.doubleValueOrZero(order.getPeelTotalWeight2()) != 0D)
                            prefix += " 二皮:" + DecimalUtils.formatText(order.getPeelTotalWeight2(), true);
                    } else {
                        // The masked form mirrors the visible one: the 皮重 and 二皮 placeholders
                        // appear only when their order totals are non-zero.
                        prefix = NullableValues.doubleValueOrZero(order.getPeelTotalWeight()) != 0D ? "毛重:***" + " 皮重:***" : "毛重:***";
                        if (NullableValues.doubleValueOrZero(order.getPeelTotalWeight2()) != 0D)
                            prefix += " 二皮:***";
                    }

                    printer.printLine(prefix);
                }

                // The extra-fee and basket totals sit between two solid lines and are followed by
                // the 总额 line.
                if (isTotalMore) {
                    printer.printSolidLine();
                    if (NullableValues.getDoubleOrDefault(order.getExtraTotalMoney(), 0D) != 0D) {
                        printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatAbs(order.getExtraTotalMoney(), true));
                    }
                    if (NullableValues.getDoubleOrDefault(order.getBasketTotalCount(), 0D) != 0D) {
                        // Basket count and basket money share one row: the count goes through
                        // printText and the money ends the line through printLine.
                        printer.printText("押筐:" + DecimalUtils.formatText(order.getBasketTotalCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(order.getBasketTotalMoney(), true));
                    }
                    printer.printSolidLine();

                    printer.printText("总额:");
                    if (moneyVisible) {
                        // The second formatAbs argument depends on the bill type and is false only
                        // for XS bills.
                        printer.printEmphasized(DecimalUtils.formatAbs(order.getTotalSaleMoney(), BillType.of(order.getDocumentType()) != BillType.XS));
                    } else {
                        printer.printLine("***");
                    }
                }

                // Each copy ends with the description through printTextAligned; this layout makes
                // no printRecord call.
                printTextAligned(order.getDescription(), true);
            }
        } catch (RemoteException e) {
            // The catch sits outside the copy loop, so a printer error stops all remaining copies,
            // not only the current one.
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints the full sale ticket: a header by type and state, item blocks using real money, Sz
     * items and standalone baskets, totals with an optional 总额 section, payment, the customer
     * balance, Dg and Ph references and the record footer. A non-empty vipBalance replaces the
     * loaded customer's balance for printing.
     */
    @Override
    protected void printSaleItem(Sale sale, String vipBalance) {
        try {
            // Same three toggles as the other sale layouts, each defaulting to true when no
            // preference is stored.
            boolean weightVisible = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean priceVisible = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean moneyVisible = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            String prefix;

            // Each copy reloads the customer and repeats every section, so all copies show the
            // same content.
            for (int i = 0; i < printCount; i++) {
                // The header comes from the document type and state, not from a fixed bitmap
                // label.
                printDocumentHeader(sale.getDocumentType(), sale.getState());
                printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();

                // 商品销售信息
                List<SaleDetailInfo> productList = sale.getProductList();
                List<BasketItem> basketItemList;

                // The item loop follows the same rules as printSaleOrder, except that money comes
                // from the real-money field.
                for (int j = 0; j < productList.size(); j++) {

                    SaleDetailInfo item = productList.get(j);

                    // An unpacked item swaps its count and weight for the unpack count in the
                    // quantity row.
                    boolean unpackFlag = NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false);

                    // 商品名称
                    printer.printLine(item.getProductName() + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                    // 数量
                    printer.printText("数量:");
                    if (weightVisible) {
                        if (!unpackFlag) {
                            // PACKAGE sale mode prints the bold piece count first; other modes
                            // print the bold weight first; zero values are skipped.
                            if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                                if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                                    printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                                    printer.printText("件");
                                }
                                if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0D) != 0D) {
                                    printer.printText(DecimalUtils.formatText(item.getProductWeight(), true));
                                    printer.printText(AppHelper.getWeightUnit());
                                }
                            } else {
                                if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0D) != 0D) {
                                    printer.printBoldText(DecimalUtils.formatText(item.getProductWeight(), true));
                                    printer.printText(AppHelper.getWeightUnit());
                                }
                                if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                                    printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                                    printer.printText("件");
                                }
                            }
                        } else {
                            // The unit depends on the unpack mode: 件 for PACKAGE, the configured
                            // weight unit for any other mode.
                            ProductUnitType unpackMode = ProductUnitType.of(item.getUnpackMode());
                            printer.printText("拆");
                            printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount(), true));
                            printer.printText(unpackMode == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                        }
                        printer.printLineFeed();
                    } else {
                        printer.printLine("***");
                    }

                    // 单价
                    printer.printText("单价:");
                    // The price is masked independently of weight and money, using the price
                    // toggle only.
                    if (priceVisible) {
                        printer.printLine(DecimalUtils.formatNumber(item.getProductPrice()));
                    } else {
                        printer.printLine("***");
                    }

                    // 金额
                    printer.printText("金额:");
                    if (moneyVisible) {
                        // Item money here is getRealMoney, where printSaleOrder uses getSaleMoney.
                        printer.printEmphasized(DecimalUtils.formatAbs(item.getRealMoney(), true));
                    } else {
                        printer.printLine("***");
                    }

                    // Any of the four flags adds a solid line before the peel, extra-fee or basket
                    // rows.
                    boolean hasPeelWeight = NullableValues.getBooleanOrDefault(item.getPeelFlag(), false);
                    boolean hasPeelWeight2 = NullableValues.getBooleanOrDefault(item.getPeelFlag2(), false);
                    boolean hasExtra = NullableValues.getBooleanOrDefault(item.getExtraFlag(), false);
                    boolean hasBasket = NullableValues.getBooleanOrDefault(item.getBasketFlag(), false);

                    if (hasPeelWeight || hasPeelWeight2 || hasExtra || hasBasket) {
                        printer.printSolidLine();
                    }

                    // 毛重、皮重
                    if (hasPeelWeight || hasPeelWeight2) {
                        // Gross weight is net plus both peel weights for this item. The first peel
                        // shows count × unit weight = peel weight; the second shows its weight
                        // alone.
                        if (weightVisible) {
                            prefix = "毛重:" + DecimalUtils.formatText(DecimalUtils.sum(item.getProductWeight(), item.getPeelWeight(), item.getPeelWeight2()), true);
                            if (NullableValues.getBooleanOrDefault(item.getPeelFlag(), false)) {
                                prefix += " 皮重:" + DecimalUtils.formatText(item.getPeelCount(), true) + "×" +
                                        DecimalUtils.formatPlain(item.getUnitPeelWeight()) +
                                        "=" + DecimalUtils.formatText(item.getPeelWeight(), true);
                            }
                            if (NullableValues.getBooleanOrDefault(item.getPeelFlag2(), false))
                                prefix += " 二皮:" + DecimalUtils.formatText(item.getPeelWeight2(), true);
                        } else {
                            // Masked form: 毛重 always appears, and 皮重 or 二皮 appear only for the
                            // flags that are set.
                            prefix = "毛重:***" + (hasPeelWeight ? " 皮重:***" : "") +
                                    (hasPeelWeight2 ? " 二皮:***" : "");
                        }

                        printer.printLine(prefix);
                    }

                    // The extra-fee row appears only for items flagged with an extra fee.
                    if (NullableValues.getBooleanOrDefault(item.getExtraFlag(), false)) {
                        printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatText(item.getExtraCount(), true) + "×" + DecimalUtils.formatAbs(item.getExtraPrice(), true) +
                                "=" + DecimalUtils.formatAbs(item.getExtraMoney(), true));
                    }

                    // Baskets tied to an item print here, which is why the standalone basket loop
                    // below skips items that have a product id.
                    if (NullableValues.getBooleanOrDefault(item.getBasketFlag(), false)) {
                        printer.printLine(item.getBasketTypeName() + ":" + DecimalUtils.formatText(item.getBasketCount(),
                                true) + "×" + DecimalUtils.formatAbs(item.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
                    }

                    // 最后一行下面不打印分割线
                    if (j != productList.size() - 1) {
                        // No separator follows the last item; the Sz and basket section adds its
                        // own separator when needed.
                        printer.printSolidLine();
                    }
                }

                // A solid separator comes before the Sz and standalone basket rows only when Sz
                // items exist or back baskets are counted. A null Sz list and an empty one are
                // treated the same.
                if ((sale.getSzList() != null && !sale.getSzList().isEmpty()) ||
                        NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0D) != 0D) {
                    printer.printSolidLine();
                }

                List<SaleSzItem> saleSzItems = sale.getSzList();
                if (saleSzItems != null && !saleSzItems.isEmpty()) {
                    for (SaleSzItem item : saleSzItems) {
                        // Each Sz item prints its type name and its absolute money on its own
                        // line.
                        printer.printLine(item.getSzTypeName() + ":" + DecimalUtils.formatAbs(item.getSzMoney(), true));
                    }
                }

                // 带商品的筐已在商品明细中打印，这里只打印单独的筐
                basketItemList = sale.getBasketItemList();
                if (basketItemList != null && !basketItemList.isEmpty()) {
                    for (BasketItem basketItem : basketItemList) {
                        if (basketItem.getProductId() != null) {
                            continue;
                        }
                        // Standalone baskets are formatted with formatPlain and formatNumber, not
                        // the formatText and formatAbs used in the item basket rows.
                        printer.printLine(basketItem.getBasketTypeName()
                                + ":" + DecimalUtils.formatPlain(basketItem.getBasketCount())
                                + "×" + DecimalUtils.formatNumber(basketItem.getUnitBasketPrice())
                                + "=" + DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                    }
                }

                // Wider than in printSaleOrder: product baskets, back baskets or any Sz item also
                // switch on the 总额 section. A sale with a single Sz item and no fees still prints
                // it.
                boolean isTotalMore = NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(sale.getProductBasketCount(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0D) != 0D ||
                        (sale.getSzList() != null && !sale.getSzList().isEmpty());

                // 金额 件数 重量
                printer.printDottedLine();

                // 件数
                if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0D) != 0D) {
                    // The count is shown as the total with the unpack count in parentheses when
                    // that is non-zero, then two spaces so 重量 follows on the same line.
                    printer.printText("件数:");
                    if (weightVisible) {
                        printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                        if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0D) != 0D)
                            printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                    } else {
                        printer.printText("***");
                    }
                    printer.printText("  ");
                }

                // 重量
                if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0D) != 0D) {
                    // The weight is the sum of packed and unpacked totals, masked as a whole when
                    // weights are hidden.
                    printer.printText("重量:");
                    if (weightVisible) {
                        printer.printText(DecimalUtils.formatText(DecimalUtils.sum(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                    } else {
                        printer.printText("***");
                    }
                }
                // Ends the count/weight row, even when both totals were zero and nothing was
                // printed on it.
                printer.printLineFeed();

                printer.printText("金额:");
                if (moneyVisible) {
                    // 有多余的信息
                    if (isTotalMore) {
                        // With the 总额 section coming, real money is printed plain; otherwise it is
                        // the emphasized closing figure.
                        printer.printLine(DecimalUtils.formatAbs(sale.getRealMoney(), true));
                    } else {
                        printer.printEmphasized(DecimalUtils.formatAbs(sale.getRealMoney(), true));
                    }
                } else {
                    printer.printLine("***");
                }

                // A non-zero Ml amount gets its own line after 金额 and is masked with *** when
                // money is hidden.
                double mlMoney = NullableValues.getDoubleOrDefault(sale.getMlMoney(), 0D);
                if (mlMoney != 0D) {
                    printer.printLine("抹零:" + (moneyVisible ? DecimalUtils.formatAbs(mlMoney, true) : "***"));
                }

                // Shown when either peel total is non-zero, even if no single item carries a peel
                // flag.
                if (NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(sale.getPeelTotalWeight2(), 0D) != 0D) {

                    if (weightVisible) {
                        // Only items with a peel flag add net plus peel weights to the gross
                        // figure; items without peel are left out of 毛重.
                        double totalProductWeight = 0D;
                        for (SaleDetailInfo p : sale.getProductList()) {
                            if (NullableValues.getBooleanOrDefault(p.getPeelFlag(), false) ||
                                    NullableValues.getBooleanOrDefault(p.getPeelFlag2(), false)) {
                                totalProductWeight = DecimalUtils.sum(p.getProductWeight(), p.getPeelWeight(), p.getPeelWeight2(), totalProductWeight);
                            }
                        }

                        // 毛重、皮重
                        prefix = "毛重:" + DecimalUtils.formatText(totalProductWeight, true);
                        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0D)
                            prefix += " 皮重:" + DecimalUtils.formatText(sale.getPeelTotalWeight(), true);
                        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0D)
                            prefix += " 二皮:" + DecimalUtils.formatText(sale.getPeelTotalWeight2(), true);
                    } else {
                        // With weights hidden, 皮重 appears only if the first peel total is non-zero
                        // and 二皮 only if the second is.
                        prefix = NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0D ? "毛重:***" + " 皮重:***" : "毛重:***";
                        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0D)
                            prefix += " 二皮:***";
                    }

                    printer.printLine(prefix);
                }

                // The section sits between two solid lines and ends with the emphasized 总额.
                if (isTotalMore) {
                    printer.printSolidLine();
                    if (NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0D) != 0D) {
                        printer.printLine(AppHelper.getExtraFee() + ":" + DecimalUtils.formatAbs(sale.getExtraTotalMoney(), true));
                    }
                    // XT bills label product baskets 退筐 instead of 押筐. The same flag becomes the
                    // second formatAbs argument for back-basket money.
                    boolean isBackBasket = BillType.of(sale.getDocumentType()) == BillType.XT;
                    if (NullableValues.getDoubleOrDefault(sale.getProductBasketCount(), 0D) != 0D) {
                        printer.printText((isBackBasket ? "退筐:" : "押筐:") + DecimalUtils.formatText(sale.getProductBasketCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getProductBasketMoney(), true));
                    }
                    // Back baskets always carry the 退筐 label, whatever the bill type.
                    if (NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0D) != 0D) {
                        printer.printText("退筐:" + DecimalUtils.formatText(sale.getBackBasketCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(sale.getBackBasketMoney(), isBackBasket));
                    }
                    // The 支出 line depends on getSzTotalMoney, while entering this section depended
                    // on the Sz list, so a zero total prints no line even when Sz items are
                    // listed.
                    if (NullableValues.getDoubleOrDefault(sale.getSzTotalMoney(), 0D) != 0D) {
                        printer.printLine("支出:" + DecimalUtils.formatAbs(sale.getSzTotalMoney(), true));
                    }
                    // This closing separator is printed whether or not any of the optional lines
                    // above appeared.
                    printer.printSolidLine();

                    printer.printText("总额:");
                    if (moneyVisible) {
                        // The final total is getTotalRealMoney, and formatAbs gets false only for
                        // XS bills.
                        printer.printEmphasized(DecimalUtils.formatAbs(sale.getTotalRealMoney(), BillType.of(sale.getDocumentType()) != BillType.XS));
                    } else {
                        printer.printLine("***");
                    }
                }

                // 添加支付方式
                printer.printLine("支付方式:" + buildPayModeText(sale.getPayList(), moneyVisible));

                // The customer is loaded by id on every copy. A non-empty vipBalance is parsed as
                // a double and written onto this loaded object before printing; a non-numeric
                // string throws NumberFormatException, which this method does not catch.
                Vip vip = VipDao.create().findById(sale.getVipId());
                if (!TextUtils.isEmpty(vipBalance))
                    vip.setAccountBalance(Double.parseDouble(vipBalance));
                // Customers with code 0000 get no debt section. Others see the balance negated, so
                // a balance of -120 prints 120 and a positive balance prints as a negative figure.
                if (!vip.getVipCode().equals("0000")) {
                    printer.printDottedLine();
                    printer.printText("应收欠款:");
                    printer.printEmphasized(DecimalUtils.formatNumber(-vip.getAccountBalance()));
                }

                // One dotted line separates the Dg and Ph references, printed only when at least
                // one of the three ids is non-empty.
                if (!TextUtils.isEmpty(sale.getDgId()) || !TextUtils.isEmpty(sale.getDgOrderId()) || !TextUtils.isEmpty(sale.getPhCode())) {
                    printer.printDottedLine();
                }
                // An order-linked Dg reference takes precedence and prints its code and creation
                // time; the plain Dg code is used only when there is no order id.
                if (!TextUtils.isEmpty(sale.getDgOrderId())) {
                    printer.printLine("导购:" + sale.getDgOrderCode() + "  " + DateUtils.format(sale.getDgOrderCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH));
                } else if (!TextUtils.isEmpty(sale.getDgId())) {
                    printer.printLine("导购:" + sale.getDgCode());
                }
                // The Ph line prints the employee code before the Ph code, two spaces apart.
                if (!TextUtils.isEmpty(sale.getPhCode()))
                    printer.printLine("配货:" + sale.getPhEmployeeCode() + "  " + sale.getPhCode());

                // The footer with state, description and rejection details is handed to
                // printRecord.
                printRecord(sale.getState(), sale.getDescription(), sale.getRejectedDescription(), sale.getRejectedTime(), sale.getRejectedEmployeeName(), true);
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Layout headed by decodeBitmap("配货"): item quantity, price and money only, with no peel,
     * extra-fee, basket, payment or balance sections. Prices and money need both the tenant
     * setting and the local toggle; weights depend on the local toggle alone.
     */
    @Override
    protected void printSalePh(Sale sale) {
        try {
            // The tenant value defaults to "0", so prices stay hidden unless the stored value
            // equals exactly "1"; any other value hides them.
            boolean showPhPrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1");
            boolean weightVisible = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            // Both conditions must hold: when showPhPrice is false, prices are hidden even if the
            // local preference is on.
            boolean priceVisible = showPhPrice && SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean moneyVisible = showPhPrice && SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            // The whole ticket repeats printCount times, with the same masking on every copy.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("配货");
                // Same header call as the other sale layouts, followed by the customer name and a
                // dotted separator.
                printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();

                // Must be non-null; an empty list skips straight to the totals.
                List<SaleDetailInfo> productList = sale.getProductList();

                // 商品销售信息
                for (int j = 0; j < productList.size(); j++) {

                    SaleDetailInfo item = productList.get(j);

                    boolean unpackFlag = NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false);

                    // 商品名称
                    printer.printLine(item.getProductName() + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                    // 数量
                    printer.printText("数量:");
                    if (weightVisible) {
                        if (!unpackFlag) {
                            // PACKAGE items show the bold count first and other modes the bold
                            // weight first, each value only when non-zero.
                            if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                                if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                                    printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                                    printer.printText("件");
                                }
                                if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0D) != 0D) {
                                    printer.printText(DecimalUtils.formatText(item.getProductWeight(), true));
                                    printer.printText(AppHelper.getWeightUnit());
                                }
                            } else {
                                if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0D) != 0D) {
                                    printer.printBoldText(DecimalUtils.formatText(item.getProductWeight(), true));
                                    printer.printText(AppHelper.getWeightUnit());
                                }
                                if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                                    printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                                    printer.printText("件");
                                }
                            }
                        } else {
                            // Unpacked items print the unpack count and a unit chosen by the
                            // unpack mode.
                            ProductUnitType unpackMode = ProductUnitType.of(item.getUnpackMode());
                            printer.printText("拆");
                            printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount(), true));
                            printer.printText(unpackMode == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                        }
                        printer.printLineFeed();
                    } else {
                        printer.printLine("***");
                    }

                    // 单价
                    printer.printText("单价:");
                    // Depends on the combined flag, so the tenant setting can hide prices that the
                    // local toggle would show.
                    if (priceVisible) {
                        printer.printLine(DecimalUtils.formatNumber(item.getProductPrice()));
                    } else {
                        printer.printLine("***");
                    }

                    // 金额
                    printer.printText("金额:");
                    if (moneyVisible) {
                        // Item and total money both come from getSaleMoney here.
                        printer.printEmphasized(DecimalUtils.formatAbs(item.getSaleMoney(), true));
                    } else {
                        printer.printLine("***");
                    }

                    // 商品之间中间加线
                    if (j != productList.size() - 1)
                        printer.printSolidLine();
                }

                // 金额 件数 重量
                printer.printDottedLine();

                // 件数
                if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0D) != 0D) {
                    // The count row shows the unpack total in parentheses after the main total
                    // when the unpack total is non-zero.
                    printer.printText("件数:");
                    if (weightVisible) {
                        printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                        if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0D) != 0D)
                            printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                    } else {
                        printer.printText("***");
                    }
                    printer.printText("  ");
                }

                // 重量
                if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0D) != 0D) {
                    // The displayed weight adds the packed and unpacked totals, such as 12.5 and
                    // 2.5 giving 15.
                    printer.printText("重量:");
                    if (weightVisible) {
                        printer.printText(DecimalUtils.formatText(DecimalUtils.sum(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                    } else {
                        printer.printText("***");
                    }
                }

                // Ends the count/weight row before the money line.
                printer.printLineFeed();
                printer.printText("金额:");
                if (moneyVisible) {
                    // The total is getSaleMoney, emphasized, or *** when the combined money flag
                    // is off.
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney(), true));
                } else {
                    printer.printLine("***");
                }

                // The same printRecord footer as printSaleItem, with the sale description.
                printRecord(sale.getState(), sale.getDescription(), sale.getRejectedDescription(), sale.getRejectedTime(), sale.getRejectedEmployeeName(), true);
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints a single ticket with no printCount loop: a bold title, the sale header, items with
     * real money, totals, the Ml amount and payment, a literal debt figure, the description, then
     * contact lines and QR bitmaps controlled by superclass flags. It feeds and cuts the paper
     * itself.
     */
    @Override
    protected void printSaleManual(Sale sale) {
        try {
            boolean weightVisible = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean priceVisible = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean moneyVisible = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            // Bold is on only around the title and switched off before the header, so everything
            // after it prints in normal weight.
            printer.setBoldOn();

            printer.printEmphasized("中果粮菜(测试单)");
            printer.printLineFeed();
            printer.setBoldOff();
            printDateRange(sale.getSaleCode(), sale.getCreatedTime(), sale.getRecordedTime(), sale.getEmployeeName(), false);
            printer.printLine("客户:" + sale.getVipName());
            printer.printDottedLine();

            // 商品销售信息
            List<SaleDetailInfo> productList = sale.getProductList();

            // Items print quantity, price and real money only; peel, extra-fee and basket rows are
            // not part of this layout.
            for (int j = 0; j < productList.size(); j++) {

                SaleDetailInfo item = productList.get(j);

                boolean unpackFlag = NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false);

                // 商品名称
                printer.printLine(item.getProductName() + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                // 数量
                printer.printText("数量:");
                // With weights visible, the same PACKAGE-first ordering and unpack handling as the
                // other sale layouts apply.
                if (weightVisible) {
                    if (!unpackFlag) {
                        if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                            if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                                printer.printText("件");
                            }
                            if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0D) != 0D) {
                                printer.printText(DecimalUtils.formatText(item.getProductWeight(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }
                        } else {
                            if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0D) != 0D) {
                                printer.printBoldText(DecimalUtils.formatText(item.getProductWeight(), true));
                                printer.printText(AppHelper.getWeightUnit());
                            }
                            if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                                printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                                printer.printText("件");
                            }
                        }
                    } else {
                        ProductUnitType unpackMode = ProductUnitType.of(item.getUnpackMode());
                        printer.printText("拆");
                        printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount(), true));
                        printer.printText(unpackMode == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                    }
                    printer.printLineFeed();
                } else {
                    printer.printLine("***");
                }

                // 单价
                printer.printText("单价:");
                // The price follows the price toggle alone.
                if (priceVisible) {
                    printer.printLine(DecimalUtils.formatNumber(item.getProductPrice()));
                } else {
                    printer.printLine("***");
                }

                // 金额
                printer.printText("金额:");
                // Item money is getRealMoney, matching printSaleItem rather than printSaleOrder.
                if (moneyVisible) {
                    printer.printEmphasized(DecimalUtils.formatAbs(item.getRealMoney(), true));
                } else {
                    printer.printLine("***");
                }

                // 商品之间中间加线
                if (j != productList.size() - 1)
                    printer.printSolidLine();
            }

            // 金额 件数 重量
            printer.printDottedLine();

            // 件数
            if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0D) != 0D ||
                    NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0D) != 0D) {
                // The count row is printed only when the main or unpack count is non-zero.
                printer.printText("件数:");
                if (weightVisible) {
                    printer.printText(DecimalUtils.formatText(sale.getTotalCount(), true));
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0D) != 0D)
                        printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                } else {
                    printer.printText("***");
                }
                printer.printText("  ");
            }

            // 重量
            if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0D) != 0D ||
                    NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0D) != 0D) {
                // The weight is the sum of the packed and unpacked totals, or *** when weights are
                // hidden.
                printer.printText("重量:");
                if (weightVisible) {
                    printer.printText(DecimalUtils.formatText(DecimalUtils.sum(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
                } else {
                    printer.printText("***");
                }
            }
            // Ends the count/weight row, even when neither part was printed.
            printer.printLineFeed();

            printer.printText("金额:");
            if (moneyVisible) {
                printer.printEmphasized(DecimalUtils.formatAbs(sale.getRealMoney(), true));
            } else {
                printer.printLine("***");
            }

            // A non-zero Ml amount prints its own line, masked when money is hidden.
            double mlMoney = NullableValues.getDoubleOrDefault(sale.getMlMoney(), 0D);
            if (mlMoney != 0D) {
                printer.printLine("抹零:" + (moneyVisible ? DecimalUtils.formatAbs(mlMoney, true) : "***"));
            }

            // 添加支付方式
            printer.printLine("支付方式:" + buildPayModeText(sale.getPayList(), moneyVisible));

            printer.printDottedLine();
            printer.printText("应收欠款:");
            if (moneyVisible) {
                // The amount is the constant written in this call; neither the sale nor any
                // customer record is read for it.
                printer.printEmphasized(DecimalUtils.formatAbs(5555.55, true));
            } else {
                printer.printLine("***");
            }

            printer.printDottedLine();
            // Printed unconditionally, so a null description is concatenated as the text null.
            printer.printLine("备注:" + sale.getDescription());

            // A single dotted line comes before the contact block when any of the three contact
            // flags is set.
            if (phoneVisible || telVisible || addressVisible)
                printer.printDottedLine();
            if (phoneVisible)
                printer.printLine("手机:13888888888");
            if (telVisible)
                printer.printLine("电话:0531-66668888");
            if (addressVisible)
                printer.printLine("地址:山东省济南市经十路168号");

            // Each QR section prints a caption, a line feed, the bitmap between bold on and off
            // calls, and a closing feed. The flags and bitmaps come from the superclass.
            if (miniProgramQrVisible) {
                printer.printDottedLine();
                printer.printLine("店铺小程序");
                printer.printLineFeed();
                printer.setBoldOn();
                printer.printBitmap(miniProgramQrBitmap);
                printer.setBoldOff();
                printer.printLineFeed();
            }

            if (payQrVisible) {
                printer.printDottedLine();
                printer.printLine("店铺收款码");
                printer.printLineFeed();
                printer.setBoldOn();
                printer.printBitmap(payQrBitmap);
                printer.setBoldOff();
                printer.printLineFeed();
            }

            // Three feed lines and a cut finish the ticket within this method.
            printer.feedLines(3);
            printer.cut();

        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints a supply ticket: supplier and carrier, item quantities by supply mode, price and real
     * money, standalone baskets, totals with Ml and basket sections, payment and the supplier
     * balance. It reads no visibility toggles, so every value is printed.
     */
    @Override
    protected void printSupplyOrder(SupplyOrder order, String balance) {
        try {
            // Each copy reloads the supplier and reprints everything; printCount at zero or below
            // prints nothing.
            for (int i = 0; i < printCount; i++) {
                // The header uses the supply document's type and state, then its own code for the
                // date range.
                printDocumentHeader(order.getDocumentType(), order.getState());
                printDateRange(order.getSupplyCode(), order.getCreatedTime(), order.getRecordedTime(), order.getEmployeeName(), false);
                printer.printLine("供商:" + order.getSupplierName());

                // Carrier line: when both the car number and the phone are present they are joined
                // with a slash; either one alone is printed by itself; with neither, the line is
                // left out.
                if (!TextUtils.isEmpty(order.getCarNo()) && !TextUtils.isEmpty(order.getShipCarPhone())) {
                    printer.printLine("承运单位:" + order.getCarNo() + "/" + order.getShipCarPhone());
                } else if (!TextUtils.isEmpty(order.getCarNo())) {
                    printer.printLine("承运单位:" + order.getCarNo());
                } else if (!TextUtils.isEmpty(order.getShipCarPhone())) {
                    printer.printLine("承运单位:" + order.getShipCarPhone());
                }

                printer.printDottedLine();

                // 商品信息
                List<SupplyOrderItem> productList = order.getProductList();

                // The product list must be non-null; an empty list goes straight to the basket and
                // totals sections.
                for (int j = 0; j < productList.size(); j++) {

                    SupplyOrderItem item = productList.get(j);

                    // 商品名称
                    printer.printLine(item.getProductName() + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                    // 数量
                    printer.printText("数量:");
                    // Same ordering rule as the sale layouts: PACKAGE items lead with the bold
                    // count and others with the bold weight, zero values skipped. There is no
                    // unpack case here.
                    if (ProductKind.of(item.getSupplyMode()) == ProductKind.PACKAGE) {
                        if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                            printer.printBoldText(DecimalUtils.formatText(item.getProductCount(), true));
                            printer.printText("件");
                        }
                        if (NullableValues.getDoubleOrDefault(item.getSupplyWeight(), 0D) != 0D) {
                            printer.printText(DecimalUtils.formatText(item.getSupplyWeight(), true));
                            printer.printText(AppHelper.getWeightUnit());
                        }
                    } else {
                        if (NullableValues.getDoubleOrDefault(item.getSupplyWeight(), 0D) != 0D) {
                            printer.printBoldText(DecimalUtils.formatText(item.getSupplyWeight(), true));
                            printer.printText(AppHelper.getWeightUnit());
                        }
                        if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0D) != 0D) {
                            printer.printText(DecimalUtils.formatText(item.getProductCount(), true));
                            printer.printText("件");
                        }
                    }

                    printer.printLineFeed();
                    printer.printText("单价:");
                    // The supply price is always printed, through formatNumber.
                    printer.printLine(DecimalUtils.formatNumber(item.getSupplyPrice()));

                    printer.printText("金额:");
                    // Item money is getRealMoney, emphasized.
                    printer.printEmphasized(DecimalUtils.formatAbs(item.getRealMoney(), true));

                    // The basket row appears only when the item has a basket type id, and it adds
                    // its own solid separator above the row.
                    if (!TextUtils.isEmpty(item.getBasketTypeId())) {
                        printer.printSolidLine();
                        printer.printLine(item.getBasketTypeName() + ":" + DecimalUtils.formatText(item.getBasketCount(),
                                true) + "×" + DecimalUtils.formatAbs(item.getUnitBasketPrice(), true) + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
                    }
                    // 最后一行下面不打印分割线
                    if (j != productList.size() - 1) {
                        printer.printSolidLine();
                    }
                }

                // Only a non-zero back-basket count adds a separator before the standalone
                // baskets.
                if (NullableValues.getDoubleOrDefault(order.getBackBasketCount(), 0D) != 0D)
                    printer.printSolidLine();

                List<BasketItem> basketItemList = order.getBasketItemList();
                if (basketItemList != null && !basketItemList.isEmpty()) {
                    for (BasketItem basketItem : basketItemList) {
                        // Baskets linked to a product were already printed in the item block and
                        // are skipped here.
                        if (basketItem.getProductId() != null) {
                            continue;
                        }
                        printer.printLine(basketItem.getBasketTypeName() + ":" +
                                DecimalUtils.formatPlain(basketItem.getBasketCount()) +
                                "×" + DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()) +
                                "=" + DecimalUtils.formatNumber(basketItem.getBasketMoney()));
                    }
                }

                // 金额 件数 重量
                printer.printDottedLine();

                // True when product or back baskets were counted; it turns on the basket section
                // and the final 总额 line.
                boolean hasBottomRow = NullableValues.getDoubleOrDefault(order.getProductBasketCount(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(order.getBackBasketCount(), 0D) != 0D;

                // 件数
                if (NullableValues.getDoubleOrDefault(order.getTotalCount(), 0D) != 0D) {
                    // The count shows only the main total; supply tickets have no unpack total.
                    printer.printText("件数:");
                    printer.printText(DecimalUtils.formatText(order.getTotalCount(), true));
                    printer.printText("  ");
                }

                // 重量
                if (NullableValues.getDoubleOrDefault(order.getTotalWeight(), 0D) != 0D) {
                    // The weight is the order's total weight alone, printed when non-zero.
                    printer.printText("重量:");
                    printer.printText(DecimalUtils.formatText(order.getTotalWeight(), true));
                }
                // printLine with an empty string ends the count/weight row, giving an empty line
                // when neither total applied.
                printer.printLine("");

                printer.printText("金额:");
                double mlMoney = NullableValues.getDoubleOrDefault(order.getMlMoney(), 0D);
                // Real money is emphasized only when it is the last figure: no Ml amount and no
                // basket section. With an Ml amount of 0.5 and no baskets, 金额 prints plain and the
                // Ml line follows.
                if (mlMoney == 0D && !hasBottomRow) {
                    printer.printEmphasized(DecimalUtils.formatAbs(order.getRealMoney(), true));
                } else {
                    printer.printLine(DecimalUtils.formatAbs(order.getRealMoney(), true));
                }

                // The Ml line follows 金额 whenever the amount is non-zero.
                if (mlMoney != 0D) {
                    printer.printLine("抹零:" + DecimalUtils.formatAbs(mlMoney, true));
                }

                if (hasBottomRow) {
                    printer.printSolidLine();
                    // On JT bills product baskets are labelled 退筐, and true is passed to formatAbs
                    // for the back-basket money and the total; other bill types pass false.
                    boolean isBackBasket = BillType.of(order.getDocumentType()) == BillType.JT;
                    if (NullableValues.getDoubleOrDefault(order.getProductBasketCount(), 0D) != 0D) {
                        printer.printText((isBackBasket ? "退筐:" : "押筐:") + DecimalUtils.formatText(order.getProductBasketCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(order.getProductBasketMoney(), true));
                    }
                    // Back baskets always use the 退筐 label, with money formatted by the
                    // JT-dependent flag.
                    if (NullableValues.getDoubleOrDefault(order.getBackBasketCount(), 0D) != 0D) {
                        printer.printText("退筐:" + DecimalUtils.formatText(order.getBackBasketCount(), true));
                        printer.printLine("  金额:" + DecimalUtils.formatAbs(order.getBackBasketMoney(), isBackBasket));
                    }
                    printer.printSolidLine();

                    printer.printText("总额:");
                    // The total uses the JT-based flag as its formatAbs argument, whereas the sale
                    // layouts test for XS.
                    printer.printEmphasized(DecimalUtils.formatAbs(order.getTotalRealMoney(), isBackBasket));
                }

                // 添加支付方式
                printer.printLine("支付方式:" + buildPayModeText(order.getPayList(), true));

                // The supplier is loaded by id. A non-empty balance argument is parsed and set on
                // it before printing; a non-numeric value throws NumberFormatException.
                Supplier supplier = SupplierDao.create().findById(order.getSupplierId());
                if (!TextUtils.isEmpty(balance))
                    supplier.setAccountBalance(Double.parseDouble(balance));
                // Suppliers with code 0000 skip this section. Others print the balance without
                // negation under 应付欠款, the reverse of the customer balance in printSaleItem.
                if (!supplier.getSupplierCode().equals("0000")) {
                    printer.printDottedLine();
                    printer.printText("应付欠款:");
                    printer.printEmphasized(DecimalUtils.formatNumber(supplier.getAccountBalance()));
                }

                // The footer goes through printRecordDefault rather than printRecord.
                printRecordDefault(order.getState(), order.getDescription(), order.getRejectedDescription(), order.getRejectedTime(), order.getRejectedEmployeeName());
            }
        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Prints one copy of an order notice headed by decodeBitmap("订单"): date, code, and either the
     * customer or a payment-channel account name, then items, totals and an optional description.
     * It feeds and cuts the paper itself. Quantities and totals use formatPlain and formatNumber.
     */
    @Override
    protected void printNotice(NoticeOrder order) {
        try {
            boolean weightVisible = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean priceVisible = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean moneyVisible = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            // There is no printCount loop here, so exactly one copy is printed.
            decodeBitmap("订单");
            printer.printLine("日期:" + DateUtils.formatDate(order.getCreatedTime()));
            printer.printLine("单号:" + order.getOrderCode());
            // A null or 0000 customer code selects the channel line. It prints the PayChannel
            // description for the device, then the alias name, falling back to the nickname
            // through defaultIfEmpty when the alias is empty.
            if (order.getVipCode() == null || order.getVipCode().equals("0000")) {
                printer.printLine(PayChannel.getDescOf(order.getDevice()) + "微信:" + StringUtils.defaultIfEmpty(order.getAliasName(),
                        StringUtils.nullToEmpty(order.getNickName())));
            } else {
                // The mobile phone line appears only when it is non-empty.
                printer.printLine("客户:" + order.getVipName());
                if (!TextUtils.isEmpty(order.getVipMobilePhone()))
                    printer.printLine("手机:" + order.getVipMobilePhone());
            }

            printer.printDottedLine();

            // 商品销售信息
            List<NoticeOrderDetail> productList = order.getProductList();

            // Items print their name without a model suffix, unlike the sale layouts.
            for (int j = 0; j < productList.size(); j++) {

                NoticeOrderDetail item = productList.get(j);

                // 商品名称
                printer.printLine(item.getProductName());

                // 数量
                printer.printText("数量:");
                if (weightVisible) {
                    // Only WEIGHT items print their weight; any other sale mode prints the piece
                    // count. Each form ends its own row through printLine.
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

                // Items with a zero price print no price or money rows, leaving only the name and
                // quantity.
                if (NullableValues.doubleValueOrZero(item.getProductPrice()) != 0D) {
                    // 单价
                    printer.printText("单价:");
                    // When prices are hidden the label still prints and is followed by ***.
                    printer.printLine(priceVisible ? DecimalUtils.formatNumber(item.getProductPrice()) : "***");

                    // 金额
                    printer.printText("金额:");
                    if (moneyVisible) {
                        // Item money goes through formatNumber rather than formatAbs.
                        printer.printEmphasized(DecimalUtils.formatNumber(item.getProductMoney()));
                    } else {
                        printer.printLine("***");
                    }
                }

                // 最后一行下面不打印分割线
                if (j != productList.size() - 1) {
                    // Separators go only between items; the totals block opens with a dotted line.
                    printer.printSolidLine();
                }
            }

            // 金额 件数 重量
            printer.printDottedLine();

            // 件数
            if (NullableValues.getDoubleOrDefault(order.getProductCount(), 0D) != 0D) {
                // The totals use order-level product count and weight, each shown only when
                // non-zero and masked with *** when weights are hidden.
                printer.printText("件数:");
                printer.printText(weightVisible ? DecimalUtils.formatPlain(order.getProductCount()) : "***");
                printer.printText("  ");
            }

            // 重量
            if (NullableValues.getDoubleOrDefault(order.getProductWeight(), 0D) != 0D) {
                // The weight follows the count on the same row, which the two spaces above
                // separate.
                printer.printText("重量:");
                printer.printText(weightVisible ? DecimalUtils.formatPlain(order.getProductWeight()) : "***");
            }
            // Ends the totals row before the money line.
            printer.printLineFeed();

            printer.printText("金额:");
            if (moneyVisible) {
                // The order total is getProductMoney, emphasized, or *** when money is hidden.
                printer.printEmphasized(DecimalUtils.formatNumber(order.getProductMoney()));
            } else {
                printer.printLine("***");
            }

            // The description section appears only when the description is non-empty.
            if (!TextUtils.isEmpty(order.getDescription())) {
                printer.printDottedLine();
                printer.printLine("备注:" + order.getDescription());
            }

            // Three feeds and a cut finish this single-copy ticket.
            printer.feedLines(3);
            printer.cut();

        } catch (RemoteException e) {
            printer.handleRemoteError(e);
        }
    }

    /**
     * Layout headed by decodeBitmap("配货单") built from the sale's second set of values: the fields
     * suffixed 2 supply quantities, prices, money, totals and the footer description, and both
     * employees are named. Otherwise it follows printSalePh, but without the tenant price setting.
     */
    @Override
    protected void printSalePhKd(Sale sale) {
        try {
            boolean weightVisible = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
            boolean priceVisible = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
            boolean moneyVisible = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

            // Printed printCount times, each copy identical.
            for (int i = 0; i < printCount; i++) {
                decodeBitmap("配货单");
                // When both times exist and differ, the created time prints in ONLY_DAY format;
                // otherwise, including when either time is null, formatDate is applied to the
                // created time.
                if (sale.getCreatedTime() != null && sale.getRecordedTime() != null &&
                        sale.getCreatedTime().getTime() != sale.getRecordedTime().getTime()) {
                    printer.printLine("日期:" + DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_DAY));
                } else {
                    printer.printLine("日期:" + DateUtils.formatDate(sale.getCreatedTime()));
                }
                printer.printLine("单号:" + sale.getSaleCode());
                // Two employee lines: getEmployeeName labelled 开单 and getEmployeeName2 labelled
                // 配货.
                printer.printLine("开单:" + sale.getEmployeeName());
                printer.printLine("配货:" + sale.getEmployeeName2());
                printer.printLine("客户:" + sale.getVipName());
                printer.printDottedLine();

                // 商品销售信息
                List<SaleDetailInfo> productList = sale.getProductList();

                // Items show quantity, price and money from the second set only; there are no
                // peel, extra-fee or basket rows.
                for (int j = 0; j < productList.size(); j++) {

                    SaleDetailInfo item = productList.get(j);

                    // The unpack flag itself is shared with the other layouts; only the unpack
                    // count comes from the 2-suffixed getter.
                    boolean unpackFlag = NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false);

                    // 商品名称
                    printer.printLine(item.getProductName() + StringUtils.choose(item.getProductModel(), "", "(" + item.getProductModel() + ")"));

                    // 数量
                    printer.printText("数量:");
                    if (weightVisible) {
                        if (!unpackFlag) {
                            if (ProductKind.of(item.getSaleMode()) == ProductKind.PACKAGE) {
                                // Counts and weights come from the 2-suffixed getters, with the
                                // same PACKAGE-first ordering and zero skipping as the other
                                // layouts.
                                if (NullableValues.getDoubleOrDefault(item.getProductCount2(), 0D) != 0D) {
                                    printer.printBoldText(DecimalUtils.formatText(item.getProductCount2(), true));
                                    printer.printText("件");
                                }
                                if (NullableValues.getDoubleOrDefault(item.getProductWeight2(), 0D) != 0D) {
                                    printer.printText(DecimalUtils.formatText(item.getProductWeight2(), true));
                                    printer.printText(AppHelper.getWeightUnit());
                                }
                            } else {
                                if (NullableValues.getDoubleOrDefault(item.getProductWeight2(), 0D) != 0D) {
                                    printer.printBoldText(DecimalUtils.formatText(item.getProductWeight2(), true));
                                    printer.printText(AppHelper.getWeightUnit());
                                }
                                if (NullableValues.getDoubleOrDefault(item.getProductCount2(), 0D) != 0D) {
                                    printer.printText(DecimalUtils.formatText(item.getProductCount2(), true));
                                    printer.printText("件");
                                }
                            }
                        } else {
                            // The unit follows the shared unpack mode, while the count is
                            // getUnpackCount2.
                            ProductUnitType unpackMode = ProductUnitType.of(item.getUnpackMode());
                            printer.printText("拆");
                            printer.printBoldText(DecimalUtils.formatText(item.getUnpackCount2(), true));
                            printer.printText(unpackMode == ProductUnitType.PACKAGE ? "件" : AppHelper.getWeightUnit());
                        }
                        printer.printLineFeed();
                    } else {
                        printer.printLine("***");
                    }

                    // 单价
                    printer.printText("单价:");
                    if (priceVisible) {
                        // The price is getProductPrice2, masked by the local price toggle.
                        printer.printLine(DecimalUtils.formatNumber(item.getProductPrice2()));
                    } else {
                        printer.printLine("***");
                    }

                    // 金额
                    printer.printText("金额:");
                    // Item money is getSaleMoney2.
                    if (moneyVisible) {
                        printer.printEmphasized(DecimalUtils.formatAbs(item.getSaleMoney2(), true));
                    } else {
                        printer.printLine("***");
                    }

                    // 最后一行下面不打印分割线
                    if (j != productList.size() - 1) {
                        // No separator follows the last item.
                        printer.printSolidLine();
                    }
                }

                // 金额 件数 重量
                printer.printDottedLine();

                // 件数
                if (NullableValues.getDoubleOrDefault(sale.getTotalCount2(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount2(), 0D) != 0D) {
                    // The count row uses getTotalCount2 and getUnpackTotalCount2, with the unpack
                    // figure in parentheses when non-zero.
                    printer.printText("件数:");
                    if (weightVisible) {
                        printer.printText(DecimalUtils.formatText(sale.getTotalCount2(), true));
                        if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount2(), 0D) != 0D)
                            printer.printText("(" + DecimalUtils.formatText(sale.getUnpackTotalCount2(), true) + ")");
                    } else {
                        printer.printText("***");
                    }
                    printer.printText("  ");
                }

                // 重量
                if (NullableValues.getDoubleOrDefault(sale.getTotalWeight2(), 0D) != 0D ||
                        NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight2(), 0D) != 0D) {
                    printer.printText("重量:");
                    if (weightVisible) {
                        // The weight is getTotalWeight2 plus getUnpackTotalWeight2, such as 18 and
                        // 2 giving 20.
                        printer.printText(DecimalUtils.formatText(DecimalUtils.sum(sale.getTotalWeight2(), sale.getUnpackTotalWeight2()), true));
                    } else {
                        printer.printText("***");
                    }
                }

                // Ends the count/weight row before the total money.
                printer.printLineFeed();
                printer.printText("金额:");
                if (moneyVisible) {
                    printer.printEmphasized(DecimalUtils.formatAbs(sale.getSaleMoney2(), true));
                } else {
                    printer.printLine("***");
                }

                // The footer prints getDescription2 along with the shared rejection details.
                printRecord(sale.getState(), sale.getDescription2(), sale.getRejectedDescription(), sale.getRejectedTime(), sale.getRejectedEmployeeName(), true);
            }
        } catch (RemoteException e) {
            // A printer error stops all remaining copies and is handed to handleRemoteError.
            printer.handleRemoteError(e);
        }
    }
}
