/*
 * Base class shared by the printer implementations. At construction it takes one snapshot of
 * tenant info and the saved print settings. It loads and scales the QR images to paperWidth(), and
 * it holds public queue methods that each gate a job, then hand the matching abstract print
 * routine to a single-thread executor. The gate runs on the caller's thread: either
 * checkPrintPermission for a document mode and print type, or isPrinterReady for manual and report
 * prints. Subclasses supply the paper width and all rendering. Jobs queued on one instance run one
 * at a time, in the order they were queued.
 */
package com.belmero.czb.hd.print.receipt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleStatistics;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.ToastUtils;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePrinter {

    /**
     * Read once from TenantInfoDao when the printer is built, so tenant changes saved later are
     * not seen by an existing instance.
     */
    protected TenantInfo tenantInfo;

    /**
     * When nothing is saved these default to size 80 and rotated direction; like every setting
     * here, they are read only in the constructor.
     */
    protected int printSize;
    protected int printDirection;

    /**
     * Defaults to 1 when no count has been saved.
     */
    protected int printCount;

    /**
     * Each flag reads the saved-settings key of its PrintType and defaults to true, so header
     * lines print unless turned off.
     */
    protected boolean phoneVisible;
    protected boolean telVisible;
    protected boolean addressVisible;

    // 小程序码
    protected boolean miniProgramQrVisible;
    /**
     * Stays null until loadQrBitmaps decodes it, and remains null when the flag is off, the path
     * is empty or decoding fails; null means there is no image to print.
     */
    protected Bitmap miniProgramQrBitmap;

    // 支付码
    protected boolean payQrVisible;
    protected Bitmap payQrBitmap;

    /**
     * A single worker thread per instance, so two jobs queued on the same printer never overlap
     * and keep their submission order.
     */
    private ExecutorService executor;

    /**
     * Every value is read here, not at print time, so the settings and tenant in force when the
     * instance is created apply to all jobs it later prints.
     */
    protected BasePrinter() {
        this.tenantInfo = TenantInfoDao.getInstance().findFirst();
        this.printSize = SpUtils.getInt("printSize", PrinterFactory.SIZE_80);
        this.printDirection = SpUtils.getInt("printDirection", PrinterFactory.DIRECTION_ROTATED);
        this.printCount = SpUtils.getInt("printCount", 1);
        this.phoneVisible = SpUtils.getBoolean(PrintType.TENANT_PHONE.getSpKey(), true);
        this.telVisible = SpUtils.getBoolean(PrintType.TENANT_TEL.getSpKey(), true);
        this.addressVisible = SpUtils.getBoolean(PrintType.TENANT_ADDRESS.getSpKey(), true);
        this.miniProgramQrVisible = SpUtils.getBoolean(PrintType.TENANT_MINI_PROGRAM_QR_CODE.getSpKey(), true);
        this.payQrVisible = SpUtils.getBoolean(PrintType.TENANT_PAY_QR_CODE.getSpKey(), true);
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * 解码bitmap
     */
    private Bitmap decodeBitmap(String qrCodePath) {
        Bitmap bitmap;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass: with inJustDecodeBounds set, decodeFile allocates no pixels and only
            // fills outWidth and outHeight, which stay non-positive when the file is missing or is
            // not an image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(qrCodePath, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;

            // Stops here for an unreadable file, so the full decode below only runs for a file
            // that has real dimensions.
            if (outWidth <= 0 || outHeight <= 0) {
                return null;
            }

            // The same options object is reused for the real decode, so the bounds flag must be
            // cleared or decodeFile would again return no pixels.
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(qrCodePath, options);
        } catch (OutOfMemoryError | Exception e) {
            return null;
        }

        // The decoded image is resized to the subclass's paper width before it is stored.
        return scaleBitmap(bitmap, paperWidth());
    }

    /**
     * 加载二维码bitmap
     */
    protected void loadQrBitmaps() {
        // TextUtils.isEmpty treats both null and "" as no path. A field is overwritten only when
        // its flag is on and its path is set; otherwise any bitmap already loaded is kept.
        String miniProgramQrPath = SpUtils.getString("miniProgramQrPath");
        if (miniProgramQrVisible && !TextUtils.isEmpty(miniProgramQrPath)) {
            miniProgramQrBitmap = decodeBitmap(miniProgramQrPath);
        }

        String payQrPath = SpUtils.getString("payQrPath");
        if (payQrVisible && !TextUtils.isEmpty(payQrPath)) {
            payQrBitmap = decodeBitmap(payQrPath);
        }
    }

    /**
     * 缩放bitmap
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int paperWidth) {
        // A null from decodeFile ends up here and gives null.
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }

        Bitmap result;
        try {
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();

            // Width is scaled to paperWidth with the aspect ratio kept: for a paper width of 384
            // and a 768 by 768 image, scale is 384/768 = 0.5 and the result is 384 by 384. A
            // negative paper width keeps scale at 1.
            float scale = paperWidth < 0 || bmpWidth == 0 ? 1 : (float) paperWidth / (float) bmpWidth;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            // Filtering is on (the last argument), which smooths the image when it is shrunk or
            // enlarged.
            result = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        } catch (OutOfMemoryError e) {
            return null;
        }

        return result;
    }

    // ==================== 打印方法 ====================

    protected abstract int paperWidth();

    /**
     * 打印日期区间
     */
    protected abstract void printDateRange(String title, Date startTime, Date endTime, String billNoDesc, boolean showPrintTime);

    /**
     * 打印信息记录
     */
    protected abstract void printRecord(int type, String billNo, String tallier, Date tallyTime, String tallyType, boolean showTallyTime);

    /**
     * 打印文本
     */
    protected abstract void printTextAligned(String text, boolean isLeft);

    /**
     * Runs on the executor thread when queued through queueSaleBatch.
     */
    protected abstract void printSalesSummary(List<Sale> items, SummaryData summaryData, String type, String allUnitAmount, String allAmount);

    /**
     * 打印销售单 - 销售清单
     */
    protected abstract void printSaleList(Sale sale, List<Sale> items, SummaryData summaryData);

    /**
     * 打印销售单 - 下单
     */
    protected abstract void printSaleOrder(Sale sale);

    /**
     * 打印销售单 - BASKET
     */
    protected abstract void printSaleBasket(Sale sale, String saleMode);

    /**
     * 打印销售单 - SALE_PH
     */
    protected abstract void printSalePh(Sale sale);

    /**
     * 打印销售单 - SALE_PH_KD
     */
    protected abstract void printSalePhKd(Sale sale);

    /**
     * 打印销售单 - 手动
     */
    protected abstract void printSaleManual(Sale sale);

    /**
     * 打印销售单 - JS
     */
    protected abstract void printSaleJsBill(Sale sale, String saleMode);

    /**
     * This and the next three JS variants are queued only after the same JS permission check as
     * printSaleJsBill.
     */
    protected abstract void printSaleJsReceipt(Sale sale, String saleMode);

    protected abstract void printSaleJsVoucher(Sale sale, String saleMode);

    protected abstract void printSaleJsStatement(Sale sale, String saleMode);

    protected abstract void printSaleJsTicket(Sale sale, String saleMode);

    /**
     * 打印通知单
     */
    protected abstract void printNotice(NoticeOrder noticeOrder);

    /**
     * 打印供应商单 - 单据
     */
    protected abstract void printSupplySlip(SupplyOrder supplyOrder, String supplyMode);

    /**
     * 打印供应商单 - 清单
     */
    protected abstract void printSupplyList(SupplyOrder supplyOrder, List<SupplyOrder> items, SummaryData summaryData);

    /**
     * 打印供应商单 - JS
     */
    protected abstract void printSupplyJsBill(SupplyOrder supplyOrder, String supplyMode);

    /**
     * Queued by queueSupplyJsReceipt under the JS print type.
     */
    protected abstract void printSupplyJsReceipt(SupplyOrder supplyOrder, String supplyMode);

    /**
     * 打印供应商单 - BASKET
     */
    protected abstract void printSupplyBasket(SupplyOrder supplyOrder, String supplyMode);

    /**
     * 打印供应商单 - SUPPLY
     */
    protected abstract void printSupplyOrder(SupplyOrder supplyOrder, String supplyMode);

    /**
     * 打印盘点明细
     */
    protected abstract void printInventoryCheck(InventoryCheckOrder order);

    /**
     * 打印SZ单据
     */
    protected abstract void printSzDocument(SzDocument szDocument);

    /**
     * 打印业务员销售统计报表
     */
    protected abstract void printSalesman(SaleStatistics statistics, Employee user);

    /**
     * 打印会员对账单
     */
    protected abstract void printVipStatement(Vip vip, List<Sale> sales, SummaryData summaryData, double totalUnpaid,
                                              double salesAmount, double refundAmount, String beginTime, String endTime);

    /**
     * 打印会员欠款单据
     */
    protected abstract void printVipDebtBills(Vip vip, List<Sale> sales, SummaryData summaryData,
                                              double totalUnpaid, String beginTime, String endTime);

    /**
     * 打印会员所有单据
     */
    protected abstract void printVipAllBills(Vip vip, List<Sale> sales, SummaryData summaryData, String beginTime, String endTime);

    /**
     * 打印会员流水明细
     */
    protected abstract void printVipFlowLog(Vip vip, List<Sale> sales, String beginTime, String endTime);

    /**
     * 打印供应商对账单
     */
    protected abstract void printSupplierStatement(Supplier supplier, List<SupplyOrder> supplyOrders, SummaryData summaryData, double totalUnpaid,
                                                   double salesAmount, double refundAmount, String beginTime, String endTime);

    /**
     * 打印供应商欠款单据
     */
    protected abstract void printSupplierDebtBills(Supplier supplier, List<SupplyOrder> supplyOrders, SummaryData summaryData,
                                                   double totalUnpaid, String beginTime, String endTime);

    /**
     * 打印供应商所有单据
     */
    protected abstract void printSupplierAllBills(Supplier supplier, List<SupplyOrder> supplyOrders, SummaryData summaryData,
                                                  String beginTime, String endTime);

    /**
     * 打印供应商流水明细
     */
    protected abstract void printSupplierFlowLog(Supplier supplier, List<SupplyOrder> supplyOrders, String beginTime, String endTime);

    /**
     * 排队打印销售单 - 单据
     */
    public void queueSaleItem(Sale sale, String saleMode, DocMode docMode) {
        // The gate runs on the calling thread before queuing; when it refuses, the job is dropped
        // and not retried.
        if (!checkPrintPermission(docMode, PrintType.SALE))
            return;

        // The lambda holds references to sale and saleMode, so changes made to the sale object
        // before the worker reaches this job show up in the printout.
        executor.execute(() -> printSaleItem(sale, saleMode));
    }

    /**
     * Called only on the executor thread, through queueSaleItem.
     */
    protected abstract void printSaleItem(Sale sale, String saleMode);

    /**
     * 排队打印销售单 - BASKET
     */
    public void queueSaleBasket(Sale sale, String saleMode, DocMode docMode) {
        // Uses the BASKET print type, the same one as queueSupplyBasket.
        if (!checkPrintPermission(docMode, PrintType.BASKET)) {
            return;
        }

        executor.execute(() -> printSaleBasket(sale, saleMode));
    }

    /**
     * 排队打印销售单 - SALE_PH
     */
    public void queueSalePh(Sale sale, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.SALE_PH)) {
            return;
        }

        executor.execute(() -> printSalePh(sale));
    }

    /**
     * 排队打印销售单 - SALE_PH_KD
     */
    public void queueSalePhKd(Sale sale, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.SALE_PH_KD)) {
            return;
        }

        executor.execute(() -> printSalePhKd(sale));
    }

    /**
     * 排队打印销售单 - 手动
     */
    public void queueSaleManual(Sale sale) {
        // Manual prints skip the per-type check and only need a configured printer, through
        // isPrinterReady.
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printSaleManual(sale));
    }

    /**
     * 排队打印销售单 - JS
     */
    public void queueSaleJsBill(Sale sale, String saleMode, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.JS)) {
            return;
        }

        executor.execute(() -> printSaleJsBill(sale, saleMode));
    }

    /**
     * Receipt, voucher, statement and ticket share the JS print type with queueSaleJsBill, so one
     * permission setting allows or blocks all five.
     */
    public void queueSaleJsReceipt(Sale sale, String saleMode, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.JS)) {
            return;
        }

        executor.execute(() -> printSaleJsReceipt(sale, saleMode));
    }

    public void queueSaleJsVoucher(Sale sale, String saleMode, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.JS)) {
            return;
        }

        executor.execute(() -> printSaleJsVoucher(sale, saleMode));
    }

    public void queueSaleJsStatement(Sale sale, String saleMode, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.JS)) {
            return;
        }

        executor.execute(() -> printSaleJsStatement(sale, saleMode));
    }

    public void queueSaleJsTicket(Sale sale, String saleMode, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.JS)) {
            return;
        }

        executor.execute(() -> printSaleJsTicket(sale, saleMode));
    }

    /**
     * 排队打印供应商单 - 单据
     */
    public void queueSupplySlip(SupplyOrder supplyOrder, String supplyMode, DocMode docMode) {
        // Gated by the JS print type, like the supply JS methods.
        if (!checkPrintPermission(docMode, PrintType.JS)) {
            return;
        }

        executor.execute(() -> printSupplySlip(supplyOrder, supplyMode));
    }

    /**
     * 排队打印供应商单 - 单据
     */
    public void queueSupplyItem(SupplyOrder supplyOrder, String supplyMode, DocMode docMode) {
        // Also gated by the JS print type; the work runs in printSupplyItem on the executor
        // thread.
        if (!checkPrintPermission(docMode, PrintType.JS)) {
            return;
        }

        executor.execute(() -> printSupplyItem(supplyOrder, supplyMode));
    }

    /**
     * Runs on the executor thread, reached only through queueSupplyItem.
     */
    protected abstract void printSupplyItem(SupplyOrder supplyOrder, String supplyMode);

    /**
     * 排队打印供应商单 - JS
     */
    public void queueSupplyJsBill(SupplyOrder supplyOrder, String supplyMode, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.JS)) {
            return;
        }

        executor.execute(() -> printSupplyJsBill(supplyOrder, supplyMode));
    }

    public void queueSupplyJsReceipt(SupplyOrder supplyOrder, String supplyMode, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.JS)) {
            return;
        }

        executor.execute(() -> printSupplyJsReceipt(supplyOrder, supplyMode));
    }

    /**
     * 排队打印供应商单 - BASKET
     */
    public void queueSupplyBasket(SupplyOrder supplyOrder, String supplyMode, DocMode docMode) {
        if (!checkPrintPermission(docMode, PrintType.BASKET)) {
            return;
        }

        executor.execute(() -> printSupplyBasket(supplyOrder, supplyMode));
    }

    /**
     * 排队打印供应商单 - SUPPLY
     */
    public void queueSupplyOrder(SupplyOrder supplyOrder, String supplyMode, DocMode docMode) {
        // The only queue method gated by the SUPPLY print type.
        if (!checkPrintPermission(docMode, PrintType.SUPPLY)) {
            return;
        }

        executor.execute(() -> printSupplyOrder(supplyOrder, supplyMode));
    }

    /**
     * 排队打印供应商单 - 清单
     */
    public void queueSupplyList(SupplyOrder supplyOrder, List<SupplyOrder> items, SummaryData summaryData) {
        // Lists, notices, member and supplier reports and batches all use isPrinterReady instead
        // of a per-type permission.
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printSupplyList(supplyOrder, items, summaryData));
    }

    /**
     * 排队打印盘点明细
     */
    public void queueInventoryCheck(InventoryCheckOrder order, DocMode docMode) {
        // Gated by the PD print type.
        if (!checkPrintPermission(docMode, PrintType.PD)) {
            return;
        }

        executor.execute(() -> printInventoryCheck(order));
    }

    /**
     * 排队打印SZ单据
     */
    public void queueSzDocument(SzDocument szDocument, DocMode docMode) {
        // Gated by the SZ print type.
        if (!checkPrintPermission(docMode, PrintType.SZ)) {
            return;
        }

        executor.execute(() -> printSzDocument(szDocument));
    }

    /**
     * 排队打印通知单
     */
    public void queueNotice(NoticeOrder noticeOrder) {
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printNotice(noticeOrder));
    }

    /**
     * 排队打印销售单 - 下单
     */
    public void queueSaleOrder(Sale order, DocMode docMode) {
        // Sale orders are gated by SALE_GD, not by SALE.
        if (!checkPrintPermission(docMode, PrintType.SALE_GD)) {
            return;
        }

        executor.execute(() -> printSaleOrder(order));
    }

    /**
     * 排队打印销售单 - 清单
     */
    public void queueSaleList(Sale sale, List<Sale> items, SummaryData summaryData) {
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printSaleList(sale, items, summaryData));
    }

    /**
     * 排队打印业务员销售统计报表
     */
    public void queueSalesman(SaleStatistics statistics, Employee user, DocMode docMode) {
        // Gated by the XSGL print type.
        if (!checkPrintPermission(docMode, PrintType.XSGL)) {
            return;
        }

        executor.execute(() -> printSalesman(statistics, user));
    }

    /**
     * 排队打印会员对账单
     */
    public void queueVipSummary(Vip vip, List<Sale> sales, SummaryData summaryData, double totalUnpaid,
                                double salesAmount, double refundAmount, String beginTime, String endTime) {
        if (!isPrinterReady()) {
            return;
        }

        // All eight values are captured when the job is queued; the doubles are copied as
        // primitives, while the list and objects are shared references.
        executor.execute(() -> printVipStatement(vip, sales, summaryData,
                totalUnpaid, salesAmount, refundAmount, beginTime, endTime));
    }

    /**
     * 排队打印会员欠款单据
     */
    public void queueVipSummaryBrief(Vip vip, List<Sale> sales, SummaryData summaryData,
                                     double totalUnpaid, String beginTime, String endTime) {
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printVipDebtBills(vip, sales, summaryData, totalUnpaid, beginTime, endTime));
    }

    /**
     * 排队打印会员所有单据
     */
    public void queueVipDetail(Vip vip, List<Sale> sales, SummaryData summaryData, String beginTime, String endTime) {
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printVipAllBills(vip, sales, summaryData, beginTime, endTime));
    }

    /**
     * 排队打印会员流水明细
     */
    public void queueVipList(Vip vip, List<Sale> sales, String beginTime, String endTime) {
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printVipFlowLog(vip, sales, beginTime, endTime));
    }

    /**
     * 排队打印供应商对账单
     */
    public void queueSupplierSummary(Supplier supplier, List<SupplyOrder> supplyOrders, SummaryData summaryData, double totalUnpaid,
                                     double salesAmount, double refundAmount, String beginTime, String endTime) {
        if (!isPrinterReady()) {
            return;
        }

        // Supplier reports follow the same pattern as member reports: a readiness check, then one
        // executor job.
        executor.execute(() -> printSupplierStatement(supplier, supplyOrders, summaryData,
                totalUnpaid, salesAmount, refundAmount, beginTime, endTime));
    }

    /**
     * 排队打印供应商欠款单据
     */
    public void queueSupplierSummaryBrief(Supplier supplier, List<SupplyOrder> supplyOrders, SummaryData summaryData, double totalUnpaid,
                                          String beginTime, String endTime) {
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printSupplierDebtBills(supplier, supplyOrders, summaryData, totalUnpaid, beginTime, endTime));
    }

    /**
     * 排队打印供应商所有单据
     */
    public void queueSupplierDetail(Supplier supplier, List<SupplyOrder> supplyOrders, SummaryData summaryData, String beginTime, String endTime) {
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printSupplierAllBills(supplier, supplyOrders, summaryData, beginTime, endTime));
    }

    /**
     * 排队打印供应商流水明细
     */
    public void queueSupplierList(Supplier supplier, List<SupplyOrder> supplyOrders, String beginTime, String endTime) {
        if (!isPrinterReady()) {
            return;
        }

        executor.execute(() -> printSupplierFlowLog(supplier, supplyOrders, beginTime, endTime));
    }

    /**
     * 批次打印销售流水
     */
    public void queueSaleBatch(List<Sale> sales, SummaryData summaryData, String type, String allUnitAmount, String allAmount) {
        if (!isPrinterReady()) {
            return;
        }

        // The totals arrive as ready-made strings and are passed through unchanged to
        // printSalesSummary.
        executor.execute(() -> printSalesSummary(sales, summaryData, type, allUnitAmount, allAmount));
    }

    // ==================== 打印公共方法 ====================

    protected void printDateRangeDefault(String title, Date startTime, Date endTime, String billNoDesc) {
        // Fixes showPrintTime to true for the common case.
        printDateRange(title, startTime, endTime, billNoDesc, true);
    }

    protected void printRecordDefault(int startTime, String billNo, String tallier, Date tallyTime, String tallyType) {
        // The int parameter, named startTime here, is forwarded as printRecord's type argument,
        // with showTallyTime fixed to false.
        printRecord(startTime, billNo, tallier, tallyTime, tallyType, false);
    }

    protected void printTextLine(String text) {
        // Passes isLeft as false.
        printTextAligned(text, false);
    }

    // ==================== 打印业务控制方法 ====================

    /**
     * 打印机是否可用
     */
    private static boolean isPrinterReady() {
        // DocMode.CUSTOM with no print type means that, with no printer mode saved, the user sees
        // a toast, and any other outcome comes from the canPrint call of the selected backend.
        return checkPrintPermission(DocMode.CUSTOM, null);
    }

    /**
     * 检查打印权限
     */
    private static boolean checkPrintPermission(DocMode docMode, PrintType printType) {
        try {
            // Defaults to MODE_NONE here, so an unset mode counts as no printer and not as
            // network.
            int printMode = SpUtils.getInt("printMode", PrinterFactory.MODE_NONE);
            // The toast and early false apply only to CUSTOM; for other document modes with no
            // saved mode, control falls through to the else branch below.
            if (printMode == PrinterFactory.MODE_NONE && docMode == DocMode.CUSTOM) {
                ToastUtils.showCentered("未连接打印机");
                return false;
            }
            // MODE_NETWORK is routed to BluetoothPrinter.canPrint; every other mode, including
            // none for non-CUSTOM documents, goes to SunmiPrinterManager.canPrint.
            if (printMode == PrinterFactory.MODE_NETWORK) {
                return BluetoothPrinter.canPrint(docMode, printType);
            } else {
                return SunmiPrinterManager.canPrint(docMode, printType);
            }
        } catch (Throwable e) {
            Logger.e(e, "");
            if (docMode == DocMode.CUSTOM) {
                ToastUtils.showCentered("打印机异常");
            }
            return false;
        }
    }

    protected String buildShopLabel(BillType billType, int mode) {
        // BillType.NONE gives an empty label, so callers can append the result without a check.
        if (billType == BillType.NONE)
            return "";
        // For a short description D, mode 0 gives "(D作废单)" and any other mode gives "(D单)".
        return "(" + billType.getShoreDesc() + (mode == 0 ? "作废单)" : "单)");
    }

    protected String buildPayModeText(List<PaymentRecord> paymentRecords, boolean isMix) {
        // An empty list gives "" and a null list throws NullPointerException at size().
        String payModeText = "";
        for (int i = 0; i < paymentRecords.size(); i++) {
            PaymentRecord paymentRecord = paymentRecords.get(i);
            payModeText += AppHelper.getPayModeLabel(paymentRecord.getPayMode());
            // Amounts appear only for mixed payment with more than one record: records paying 10
            // and 5 give label1 + formatted 10 + "+" + label2 + formatted 5, while a single record
            // shows just its label.
            if (paymentRecords.size() > 1 && isMix) {
                payModeText += DecimalUtils.formatAbs(paymentRecord.getMoney(), true);
            }
            // The separator goes between entries only, so there is no trailing "+".
            if (i != paymentRecords.size() - 1) payModeText += "+";
        }
        return payModeText;
    }

}
