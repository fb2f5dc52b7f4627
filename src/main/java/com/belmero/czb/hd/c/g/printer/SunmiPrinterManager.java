/*
 * Holds one process-wide binding to the Sunmi built-in printer service. bind registers a single
 * SunmiPrinterCallback, which stores the service and sets status as the library connects or
 * disconnects. canPrint reads that status plus print preferences, and the LCD methods send to the
 * stored service. status, available and printerService are static and are written by this class,
 * its callback and, through markDisconnected, BluetoothPrinter's connect.
 */
package com.belmero.czb.hd.c.g.printer;

import android.content.Context;
import android.os.RemoteException;

import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.ToastUtils;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import org.greenrobot.eventbus.EventBus;

/**
 * 商米内置机打印管理
 */

public class SunmiPrinterManager {

    /** 打印是否行 */
    public static boolean available = true;
    /** 打印机状态：0 未找到，1 连接中，2 已连接，3 未连接 */
    public static int status = 1;
    /** 商米打印机服务 */
    static SunmiPrinterService printerService;
    /** 单例 */
    private static SunmiPrinterManager ourInstance = new SunmiPrinterManager();
    /** 服务连接回调 */
    private InnerPrinterCallback callback = new SunmiPrinterCallback(this);

    private SunmiPrinterManager() {
    }

    public static SunmiPrinterService getPrinterService() {
        return printerService;
    }

    /**
     * 依次向服务发送指令 1、2、4
     *
     */
    public void applySettings() {
        // Sends commands 1, 2 and 4 in that order; each is skipped while no service is bound, and
        // failures are only printed.
        setPrintMode(1);
        setPrintMode(2);
        setPrintMode(4);
    }

    /**
     * 打印店家信息
     *
     */
    public void printShopInfo() {
        if (printerService == null) {
            return;
        }
        // 查询店家信息
        TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();
        // Shows the first stored tenant's name and mobile phone, with nulls replaced by empty
        // text. available records whether the remote call succeeded and is left unchanged when no
        // tenant is stored.
        if(tenantInfo != null) {
            try {
                printerService.sendLCDDoubleString(StringUtils.nullToEmpty(tenantInfo.getTenantName()), StringUtils.nullToEmpty(tenantInfo.getMobilePhone()), null);
                available = true;
            } catch (RemoteException e) {
                e.printStackTrace();
                available = false;
            }
        }
    }

    /**
     * Does nothing until a service is bound; otherwise status 3 makes canPrint refuse.
     * BluetoothPrinter calls this when a Bluetooth connection starts.
     */
    public void markDisconnected() {
        if (printerService == null) {
            return;
        }
        status = 3;
        EventBus.getDefault().post(BusEvent.EVENT_SUNMI_PRINT_CHANGE);
    }

    /**
     * 单例化
     *
     * @return 获得
     */
    public static SunmiPrinterManager getInstance() {
        return ourInstance;
    }

    /**
     * 解绑打印机服务
     *
     * @param context 上下文
     */
    public void unbind(Context context) {
        // Passes the same callback instance that bind registered, and only while a service is
        // held; clearing the service and setting status 3 stops canPrint and the LCD methods.
        try {
            if (printerService != null) {
                InnerPrinterManager.getInstance().unBindService(context, callback);
                printerService = null;
                status = 3;
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定打印机服务
     *
     * @param context 上下文
     */
    public void bind(Context context) {

        try {
            // A false result sets status 0. On success, status keeps its value (initially 1) until
            // SunmiPrinterCallback reports the connection.
            if (!InnerPrinterManager.getInstance().bindService(context, callback)) {
                status = 0;
            }
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否可以打印
     *
     * @return {@code true}: 可以打印
     * {@code false}: 不可以打印
     */
    public static boolean canPrint(DocMode docMode, PrintType printType) {

        // Statuses 0, 1 and 3 refuse, with a toast only for DocMode.CUSTOM; after that, the
        // preference checks match BluetoothPrinter.canPrint.
        if (status == 0) {
            if (docMode == DocMode.CUSTOM) {
                ToastUtils.showCentered("未找到打印设备");
            }
            return false;
        } else if (status == 1) {
            if (docMode == DocMode.CUSTOM) {
                ToastUtils.showCentered("打印设备连接中");
            }
            return false;
        } else if (status == 3) {
            if (docMode == DocMode.CUSTOM) {
                ToastUtils.showCentered("未连接打印机");
            }
            return false;
        }

        if (docMode == DocMode.CUSTOM) {
            return true;
        }

        if (SpUtils.getBoolean("isOpenPrint", true)) {
            if (docMode == DocMode.REVISE && !SpUtils.getBoolean(PrintType.DOC_REVISE.getSpKey(), true)) {
                return false;
            }
            if (docMode == DocMode.ANTI && !SpUtils.getBoolean(PrintType.DOC_ANTI.getSpKey(), true)) {
                return false;
            }
            if (printType == null) {
                return false;
            }
            return SpUtils.getBoolean(printType.getSpKey(), true);
        } else {
            return false;
        }
    }

    /**
     * 初始化打印机
     *
     * @param service 打印机服务
     */
    public static void initService(SunmiPrinterService service) {
        boolean boolResult = false;
        try {
            // If the library throws, boolResult stays false, so status becomes 0 rather than 2.
            boolResult = InnerPrinterManager.getInstance().hasPrinter(service);
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
        status = boolResult ? 2 : 0;
    }

    /**
     * 打印模式设置
     *
     * @param mode 模式
     */
    public void setPrintMode(int mode) {
        // The field is read once into a local, so a concurrent unbind or disconnect cannot null it
        // between the check and the call.
        SunmiPrinterService service = printerService;
        if (service == null) {
            return;
        }
        try {
            service.sendLCDCommand(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印操作
     *
     * @param title   抬头
     * @param content 打印内容
     */
    public void printText(String title, String content) {
        SunmiPrinterService service = printerService;
        if (service == null) {
            return;
        }
        try {
            service.sendLCDDoubleString(title, content, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        available = false;
    }
}
