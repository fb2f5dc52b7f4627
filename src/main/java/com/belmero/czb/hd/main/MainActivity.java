/*
 * Runs the main screen, where a side menu list decides which page fragment is shown, and connects
 * presenters, event bus handlers, broadcast receivers and printers around it. init fills the menu
 * from buildMenuItems, loads the first page and draws the tenant avatar. A menu tap starts the
 * target fragment if it is missing; a posted step then swaps which fragment is visible and moves
 * selectedMenu. Sync, timer and Bluetooth events arrive through the onEventMessage overloads,
 * which rebuild the menu, update badge counts or open other activities, all sharing menuItems,
 * selectedMenu and adapter. onDestroy tears everything down through initLoadingDialog and, unless
 * AppFlags.printMode is set, ends the process.
 */
package com.belmero.czb.hd.main;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.MenuItem;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.presenter.SyncDataPresenter;
import com.belmero.czb.hd.presenter.SysTimePresenter;
import com.belmero.czb.hd.presenter.UpgradePresenter;
import com.belmero.czb.hd.view.RefreshView;
import com.belmero.czb.hd.view.UpgradeView;
import com.belmero.czb.hd.common.activity.BluetoothStatusActivity;
import com.belmero.czb.hd.common.activity.ClearDataActivity;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.TenantConfig;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.bean.TimeEvent;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.common.fragment.ChangeEmployeeFragment;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.broadcast.BluetoothChangeReceiver;
import com.belmero.czb.hd.core.broadcast.NetBroadcastReceiver;
import com.belmero.czb.hd.core.broadcast.WXAppRegister;
import com.belmero.czb.hd.core.ui.TagStyle;
import com.belmero.czb.hd.databinding.ActivityMainBinding;
import com.belmero.czb.hd.dgmanage.TenantNoticePresenter;
import com.belmero.czb.hd.dgmanage.view.TimeCallback;
import com.belmero.czb.hd.sale.enrich.SalePutDetailEnricher;
import com.belmero.czb.hd.sale.enrich.SalePutEnricher;
import com.belmero.czb.hd.main.adapter.MainMenuAdapter;
import com.belmero.czb.hd.main.bean.MainMenuItem;
import com.belmero.czb.hd.main.fragment.DgDocFragment;
import com.belmero.czb.hd.main.fragment.MoreFragment;
import com.belmero.czb.hd.main.fragment.OrderFragment;
import com.belmero.czb.hd.main.fragment.SaleDocFragment;
import com.belmero.czb.hd.main.fragment.SaleFragment;
import com.belmero.czb.hd.main.fragment.SalePhKdDocFragment;
import com.belmero.czb.hd.main.fragment.SettingFragment;
import com.belmero.czb.hd.main.fragment.SupplyFragment;
import com.belmero.czb.hd.main.fragment.SzFragment;
import com.belmero.czb.hd.main.fragment.VipFragment;
import com.belmero.czb.hd.main.popup.TenantInfoPopup;
import com.belmero.czb.hd.notice.bean.Notice;
import com.belmero.czb.hd.notice.presenter.NoticeCountPresenter;
import com.belmero.czb.hd.notice.presenter.NotificationPresenter;
import com.belmero.czb.hd.notice.view.NoticeListener;
import com.belmero.czb.hd.notice.view.UpgradeListener;
import com.belmero.czb.hd.notification.activity.NotificationActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.setting.fragment.SettingPrintFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.util.ClockTimer;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DownloadReceiverManager;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.MqttManager;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.SyncScheduler;
import com.belmero.czb.hd.util.TenantRefresher;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements BaseCallback,
        UpgradeView, RefreshView, NoticeListener, UpgradeListener, TimeCallback {

    /**
     * Set once by the static initializer and combined with this instance on every avatar click.
     */
    private static JoinPoint.StaticPart onViewClickJoinPoint;

    private SyncDataPresenter syncPresenter;
    private NotificationPresenter notificationPresenter;
    /**
     * Loads the notice list whenever onNoticeCount reports a positive count.
     */
    private NoticeCountPresenter printPresenter;
    private TenantNoticePresenter tenantPresenter;

    private MainMenuAdapter adapter;
    /**
     * The menu entry whose page is shown. It is null until selectDefaultMenu runs, and the click
     * listener ignores taps while it is null.
     */
    private MainMenuItem selectedMenu;
    private BluetoothChangeReceiver bluetoothReceiver;
    private NetBroadcastReceiver netReceiver;

    private WXAppRegister wxAppRegister;
    /**
     * First notice from the latest onNoticeList, handed to TenantInfoPopup. It is cleared when the
     * notice count falls to zero.
     */
    private Notice noticeItem;
    /**
     * Set by a Sale event. When it is non-null, onResume selects the first menu entry and then
     * clears it.
     */
    private Sale pendingSaleEvent;
    private List<MainMenuItem> menuItems = new ArrayList<>();
    /**
     * Last value reported by onNoticeCount, shown in the avatar popup.
     */
    private int noticeCount = 0;

    static {
        initJoinPoint();
    }

    // Join point used to route onViewClick through FastClickAspect.
    private static void initJoinPoint() {
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        onViewClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClick", "com.belmero.czb.hd.main.MainActivity", "", "", "", "void"), 344);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showToastMessage(String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * menuItems is cleared and refilled rather than reassigned, so the field keeps the same list
     * object that was passed to the adapter's constructor. The click listener is installed only on
     * the first call; later calls only redraw.
     */
    private void setupMenu() {
        menuItems.clear();
        menuItems.addAll(buildMenuItems(true));

        if (adapter == null) {
            adapter = new MainMenuAdapter(menuItems);

            adapter.bindToRecyclerView(binding.listRecycler);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // A tap before selectDefaultMenu has recorded a selection is ignored.
                if (selectedMenu == null) return;

                MainMenuItem menuItem = menuItems.get(position);

                // Tapping the page already shown only re-marks it selected and redraws. No
                // fragment is started or hidden.
                if (menuItem.getMainMenuEnum() == selectedMenu.getMainMenuEnum()) {
                    menuItem.setSelected(true);
                    adapter.notifyDataSetChanged();

                    selectedMenu = menuItem;
                    return;
                }

                // Leaving Sale or Supply asks that fragment first. When ensureCartEmpty() or
                // canLeave() is false the switch is dropped and the old selection stays.
                if (selectedMenu.getMainMenuEnum() == MenuItem.SALE) {
                    SaleFragment saleFragment = findFragment(SaleFragment.class);
                    if (saleFragment != null && !saleFragment.ensureCartEmpty()) {
                        return;
                    }
                } else if (selectedMenu.getMainMenuEnum() == MenuItem.SUPPLY) {
                    SupplyFragment supplyFragment = findFragment(SupplyFragment.class);
                    if (supplyFragment != null && !supplyFragment.canLeave()) {
                        return;
                    }
                }

                // Each case starts the target fragment only when findFragment finds none, so an
                // existing instance is reused and later only made visible.
                MenuItem switchMenu = menuItem.getMainMenuEnum();
                switch (switchMenu) {
                    case SALE:
                        SaleFragment saleFragment = findFragment(SaleFragment.class);
                        if (saleFragment == null) {
                            start(SaleFragment.newInstance(), ISupportFragment.SINGLETASK);
                        }
                        break;
                    case SALE_DOC:
                        SaleDocFragment saleDocFragment = findFragment(SaleDocFragment.class);
                        if (saleDocFragment == null) {
                            start(SaleDocFragment.newInstance(), ISupportFragment.SINGLETASK);
                        }
                        break;
                    case SZ:
                        SzFragment szFragment = findFragment(SzFragment.class);
                        if (szFragment == null) {
                            start(SzFragment.newInstance(), ISupportFragment.SINGLETASK);
                        }
                        break;
                    case VIP:
                        VipFragment vipFragment = findFragment(VipFragment.class);
                        if (vipFragment == null) {
                            start(VipFragment.newInstance(), ISupportFragment.SINGLETASK);
                        }
                        break;
                    case ORDER:
                        OrderFragment orderFragment = findFragment(OrderFragment.class);
                        if (orderFragment == null) {
                            start(OrderFragment.newInstance(), ISupportFragment.SINGLETASK);
                        }
                        break;
                    case SUPPLY:
                        SupplyFragment supplyFragment = findFragment(SupplyFragment.class);
                        if (supplyFragment == null) {
                            start(SupplyFragment.newInstance(), ISupportFragment.SINGLETASK);
                        }
                        break;
                    case PH:
                        SalePhKdDocFragment fragment = findFragment(SalePhKdDocFragment.class);
                        if (fragment == null) {
                            start(SalePhKdDocFragment.newInstance(), ISupportFragment.SINGLETASK);
                        }
                        break;
                    case DG:
                        DgDocFragment dgDocFragment = findFragment(DgDocFragment.class);
                        if (dgDocFragment == null) {
                            start(DgDocFragment.newInstance(), ISupportFragment.SINGLETASK);
                        }
                        break;
                    case MORE:
                        MoreFragment moreFragment = findFragment(MoreFragment.class);
                        if (moreFragment == null) {
                            start(MoreFragment.newInstance(), ISupportFragment.SINGLETASK);
                        }
                        break;
                }

                // Runs later through post. At that point selectedMenu still refers to the entry
                // being left, so hideFragment is the old page; the selection fields change only
                // afterwards. If the new fragment is still not found, only the highlight moves.
                post(() -> {
                    ISupportFragment showFragment = findFragment(switchMenu.getClazz());
                    if (showFragment != null) {
                        ISupportFragment hideFragment = findFragment(selectedMenu.getMainMenuEnum()
                                .getClazz());

                        showHideFragment(showFragment, hideFragment);
                    }
                    selectedMenu.setSelected(false);

                    menuItem.setSelected(true);
                    adapter.notifyDataSetChanged();

                    selectedMenu = menuItem;
                });
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * buildMenuItems always puts SALE first, so the class looked up here and the SaleFragment
     * loaded as root match. The first entry becomes the selection whether or not a fragment had to
     * be loaded.
     */
    private void selectDefaultMenu() {
        if (menuItems.isEmpty()) return;

        ISupportFragment fragment = findFragment(menuItems.get(0)
                .getMainMenuEnum()
                .getClazz());
        if (fragment == null) {
            loadRootFragment(R.id.container, SaleFragment.newInstance());
        }
        selectedMenu = menuItems.get(0);
    }

    /**
     * Uses the tenant's image link when one is set. Otherwise it draws the first character of the
     * tenant name as a bold, upper-cased tag, so a name "acme" shows "A". With neither, the
     * default avatar is shown, and with no tenant row the image stays unchanged.
     */
    private void loadTenantAvatar() {
        TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();

        if (tenantInfo != null) {
            if (!TextUtils.isEmpty(tenantInfo.getAvatarLinkUrl())) {
                ImageLoader.loadImageWithPlaceholder(
                        this,
                        tenantInfo.getAvatarLinkUrl(),
                        binding.avatarImage,
                        R.drawable.ic_avatar_default
                );
            } else {
                if (!TextUtils.isEmpty(tenantInfo.getTenantName())) {
                    TagStyle.TagStyleBuilder builder = TagStyle.builder().beginConfig();
                    builder.textColor(getResources().getColor(R.color.text_dark));
                    builder.bold();
                    builder.toUpperCase();
                    builder.fontSize(getResources().getDimensionPixelSize(R.dimen.text_size_badge));

                    // substring(0, 1) cannot fail here because the name was checked non-empty
                    // above.
                    TagStyle drawable = builder.endConfig().build(tenantInfo.getTenantName()
                            .substring(0, 1), -1);
                    binding.avatarImage.setImageDrawable(drawable);
                } else {
                    binding.avatarImage.setImageResource(R.drawable.ic_avatar_default);
                }
            }
        }
    }

    /**
     * Called on EVENT_SYNC_CLEAR_DATA. It marks the app offline before opening ClearDataActivity.
     */
    private void clearData() {
        AppFlags.offlineMode = true;
        ActivityNavigator.start(this, ClearDataActivity.class, false);
    }

    @Override
    protected void init() {
        // setupMenu fills menuItems, which selectDefaultMenu reads, so these two calls must keep
        // this order.
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));

        setupMenu();
        selectDefaultMenu();
        loadTenantAvatar();

        SunmiPrinterManager.getInstance()
                .printShopInfo();
    }

    @Override
    public void showUpgradeInfo(UpgradeInfo info) {
        // Nothing opens without info or while a download is already running, so no second
        // UpgradeActivity appears over an active download.
        if (info == null) {
            return;
        }

        if (AppUpdater.isDownloading()) {
            return;
        }

        // Keys and objects are paired by index, so the info reaches UpgradeActivity under
        // "VERSION".
        String[] keys = {"VERSION"};
        Object[] objects = {info};

        ActivityNavigator.start(this, UpgradeActivity.class, keys, objects, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listens for adapter state, connection and bond changes. This receiver and the two below
        // are unregistered in initLoadingDialog.
        bluetoothReceiver = new BluetoothChangeReceiver();
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, bluetoothFilter);

        netReceiver = new NetBroadcastReceiver();
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, netFilter);

        final String APP_ID = "WX_APP_ID_PLACEHOLDER";
        // Registers the app id with the IWXAPI, then hands that instance to WXAppRegister, which
        // receives the refresh broadcast below.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wxApi.registerApp(APP_ID);

        wxAppRegister = new WXAppRegister(wxApi);
        IntentFilter wxAppFilter = new IntentFilter();
        wxAppFilter.addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        registerReceiver(wxAppRegister, wxAppFilter);

        // Binds the built-in printer service only when no service is held yet.
        if (SunmiPrinterManager.getPrinterService() == null) {
            SunmiPrinterManager.getInstance().bind(this);
        }

        // With no stored printMode, MODE_NONE is used. The saved device is reconnected only when
        // no socket is open and the stored mode is MODE_NETWORK.
        int printMode = SpUtils.getInt("printMode", PrinterFactory.MODE_NONE);
        if (BluetoothPrinter.getSocket() == null) {
            if (printMode == PrinterFactory.MODE_NETWORK) {
                BluetoothPrinter.connect(BluetoothPrinter.getSavedDevice(), null);
            }
        }
    }

    // Instance state is deliberately not saved.
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * The clock timer is stopped here and restarted by refreshView, so the clock only runs once
     * a sync has completed.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The event bus registration made here is undone in initLoadingDialog, so the
        // onEventMessage overloads receive events only between those two points.
        EventBus.getDefault().register(this);
        syncPresenter = new SyncDataPresenter(this, this);
        notificationPresenter = new NotificationPresenter(this, this);
        printPresenter = new NoticeCountPresenter(this, this);
        tenantPresenter = new TenantNoticePresenter(this, this);

        SyncScheduler.start();
        ClockTimer.stop();
    }

    @Override
    public void onNoticeList(List<Notice> notices) {
        // Keeps only the first notice. A null or empty list leaves the previous one in place.
        if (notices != null && !notices.isEmpty()) {
            noticeItem = notices.get(0);
        }
    }

    /**
     * Builds the fixed order SALE, SALE_DOC, VIP, SZ, SUPPLY, ORDER, then PH and DG when their
     * config value is "1" (a missing key counts as "1"), then MORE. Only SALE receives the
     * selection flag. For example, ALLOW_PH set to "0" with ALLOW_DG absent gives eight entries,
     * with DG just before MORE.
     */
    private List<MainMenuItem> buildMenuItems(boolean isDefaultSelected) {
        List<MainMenuItem> items = new ArrayList<>();

        items.add(new MainMenuItem(MenuItem.SALE, isDefaultSelected));
        items.add(new MainMenuItem(MenuItem.SALE_DOC));
        items.add(new MainMenuItem(MenuItem.VIP));
        items.add(new MainMenuItem(MenuItem.SZ));
        items.add(new MainMenuItem(MenuItem.SUPPLY));
        items.add(new MainMenuItem(MenuItem.ORDER));

        if (TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PH.name(), "1").equals("1")) {
            items.add(new MainMenuItem(MenuItem.PH));
        }

        if (TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_DG.name(), "1").equals("1")) {
            items.add(new MainMenuItem(MenuItem.DG));
        }

        items.add(new MainMenuItem(MenuItem.MORE));

        return items;
    }

    /**
     * Compares menu enums, not object identity, because buildMenuItems creates new item objects on
     * every rebuild. Returns -1 when the enum is absent, for example PH after its permission was
     * turned off.
     */
    private int indexOfMenu(MainMenuItem mainMenuItem) {
        int size = menuItems.size();
        for (int i = 0; i < size; i++) {
            if (menuItems.get(i).getMainMenuEnum() == mainMenuItem.getMainMenuEnum()) {
                return i;
            }
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        switch (eventMessage.eventCode) {
            // Each timer tick runs a data sync, reloads notifications and refreshes both the PH
            // and DG badge counts.
            case EVENT_TIMER_SYNC:
                syncPresenter.syncData(false);
                notificationPresenter.loadNotifications();
                tenantPresenter.queryPhKdCount();
                tenantPresenter.queryDgCount();

                break;
            case EVENT_BLUETOOTH_RECONNECT: {
                // The reconnect screen is skipped while the print settings page is visible inside
                // a visible SettingFragment. Otherwise BluetoothStatusActivity opens with the
                // event's device under "DEVICE".
                SettingFragment settingFragment = findFragment(SettingFragment.class);
                if (settingFragment != null && settingFragment.isVisible()) {
                    SettingPrintFragment settingPrintFragment = settingFragment.findChildFragment(SettingPrintFragment.class);
                    if (settingPrintFragment != null && settingPrintFragment.isVisible()) {
                        return;
                    }
                }

                Intent intent = new Intent();
                intent.setClass(this, BluetoothStatusActivity.class);

                Parcelable device = (Parcelable) eventMessage.object;
                intent.putExtra("DEVICE", device);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case EVENT_SYNC_VIP:
                SalePutEnricher.create().fillNames();
                break;
            case EVENT_SYNC_PRODUCT:
                SalePutDetailEnricher.create().fillNames();
                break;
            // Switches pages programmatically to eventMessage.position through the adapter. The
            // event is ignored until the adapter exists.
            case EVENT_SWITCH_MENU:
                if (adapter != null) {
                    adapter.setOnItemClick(null, eventMessage.position);
                }
                break;
            case EVENT_SYNC_TENANT_INFO:
                // Redraws the avatar, refreshes tenant-dependent state, and reprints the shop info
                // only when the built-in printer is available.
                loadTenantAvatar();
                TenantRefresher.refresh(this);
                if (SunmiPrinterManager.available) {
                    SunmiPrinterManager.getInstance()
                            .printShopInfo();
                }
                break;
            case EVENT_SYNC_CLEAR_DATA:
                clearData();
                break;
            case EVENT_SYNC_TENANT_CONFIG:
                // The menu is rebuilt only if the changed list holds an ALLOW_DG or ALLOW_PH key,
                // matched case-insensitively. These are the only keys buildMenuItems reads. A list
                // with just ALLOW_PH triggers a rebuild; a list with other keys only does nothing.
                List<TenantConfig> configList = (List<TenantConfig>) eventMessage.object;
                boolean hasPh = false;
                boolean hasDg = false;

                for (TenantConfig config : configList) {
                    if (config.getKey()
                            .equalsIgnoreCase(PermissionKey.ALLOW_DG.name())) {
                        hasDg = true;
                    } else if (config.getKey()
                            .equalsIgnoreCase(PermissionKey.ALLOW_PH.name())) {
                        hasPh = true;
                    }
                }

                if (hasDg || hasPh) {
                    menuItems.clear();
                    // Rebuilt with nothing pre-selected. The previous page is then found by enum,
                    // falling back to index 0 if it vanished, and reselected through the adapter
                    // before the list scrolls to it.
                    menuItems.addAll(buildMenuItems(false));
                    adapter.notifyDataSetChanged();

                    int index = indexOfMenu(selectedMenu);
                    if (index == -1) index = 0;

                    if (adapter != null) {
                        adapter.setOnItemClick(null, index);
                    }
                    binding.listRecycler.scrollToPosition(index);

                    tenantPresenter.queryPhKdCount();
                    tenantPresenter.queryDgCount();
                }
                break;
            case EVENT_SYNC_PH_KD_COUNT:
                // The count arrives as an Object and is unboxed by the cast, so a payload that is
                // not a Long throws ClassCastException.
                onPhKdCount((long) eventMessage.object);
                break;
            case EVENT_SYNC_DG_COUNT:
                onDgCount((long) eventMessage.object);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        switch (busEvent) {
            case EVENT_UPDATE_SYS_TIME:
                // A fresh SysTimePresenter is built for each event, with this activity receiving
                // its time callback.
                SysTimePresenter presenter = new SysTimePresenter(this, this);
                presenter.fetchSysTime();
                break;
            case EVENT_CHECK_NOTIFICATION:
                notificationPresenter.loadNotifications();
                break;
            case EVENT_RECREATE_MAIN:
                recreate();
                break;
            case EVENT_PLAY_NOTICE_ORDER_SOUND:
                AppHelper.playNotificationSound(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(Sale save) {
        // The sale is always remembered. If this activity is in front, the first menu entry (SALE)
        // is selected at once. The field stays set in either case, so the next onResume also
        // selects the first entry.
        pendingSaleEvent = save;

        if (!NetworkUtils2.isForeground(MainActivity.class)) return;

        if (adapter != null) {
            adapter.setOnItemClick(null, 0);
        }
    }

    // The click goes through FastClickAspect, which drops repeated taps.
    @OnClick(R.id.avatar_image)
    public void onViewClick() {
        // No logic runs here: the call is wrapped in a join point and passed with the
        // FastClickAspect instance to onViewClickAround.
        JoinPoint joinPoint = Factory.makeJP(onViewClickJoinPoint, this, this);
        onViewClickAround(this, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClickAround(MainActivity activity, JoinPoint joinPoint,
                                                FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        // Looks for the first View among the join point's arguments to pass to isFastClick.
        // onViewClick takes no parameters, so view stays null.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            onViewClickBody(activity, proceedingJoinPoint);
        }
    }

    private static final void onViewClickBody(MainActivity activity, JoinPoint joinPoint) {
        // A visible Sale or Supply page can veto opening the popup, just as it vetoes menu
        // switches.
        SaleFragment saleFragment = activity.findFragment(SaleFragment.class);
        if (saleFragment != null && saleFragment.isVisible() && !saleFragment.ensureCartEmpty()) {
            return;
        }

        SupplyFragment supplyFragment = activity.findFragment(SupplyFragment.class);
        if (supplyFragment != null && supplyFragment.isVisible() && !supplyFragment.canLeave()) {
            return;
        }

        TenantInfoPopup.show(
                activity,
                activity.binding.avatarImage,
                activity.noticeCount,
                activity.noticeItem, employee -> {
                    // Picking the employee already stored under "employeeID" does nothing. Any
                    // other employee opens ChangeEmployeeFragment as a dialog, and the second
                    // callback opens NotificationActivity.
                    String employeeID = SpUtils.getString("employeeID");
                    if (employee.getId()
                            .equals(employeeID)) {
                        return;
                    }

                    DialogUtils.showDialog(activity, ChangeEmployeeFragment.newInstance(employee.getId()));
                }, () -> {
                    ActivityNavigator.start(activity, NotificationActivity.class, false);
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is the deferred half of the Sale event: the first menu entry is selected once the
        // activity is back, then the marker is cleared.
        if (pendingSaleEvent != null) {
            if (adapter != null) {
                adapter.setOnItemClick(null, 0);
            }
            pendingSaleEvent = null;
        }
    }

    @Override
    public void onDgCount(long count) {
        // When DG is hidden by config, no entry matches and the call only redraws the list.
        // onPhKdCount works the same way for PH.
        for (MainMenuItem item : menuItems) {
            if (item.getMainMenuEnum() == MenuItem.DG) {
                item.setCount(count);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPhKdCount(long count) {
        for (MainMenuItem item : menuItems) {
            if (item.getMainMenuEnum() == MenuItem.PH) {
                item.setCount(count);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initLoadingDialog performs the full teardown. Afterwards printMode decides the outcome:
        // if set, the flag is only reset; otherwise the download receiver is unregistered and the
        // process is killed and exited.
        initLoadingDialog();

        if (AppFlags.printMode) {
            AppFlags.printMode = false;
        } else {
            DownloadReceiverManager.getInstance().unregister(this);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The upgrade check runs each time the window attaches.
        UpgradePresenter upgradePresenter = new UpgradePresenter(this, this);
        upgradePresenter.checkUpgrade();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(TimeEvent timeEvent) {
        Date now = new Date(timeEvent.getTimeMillis());
        // The date goes on the first line and the ALL_TIME_LINE_FEED time after a newline, both
        // taken from the event's millisecond timestamp.
        binding.nameText.setText(DateUtils.formatDate(now) + '\n' + DateUtils.format(now, DateUtils.DateFormatType.ALL_TIME_LINE_FEED));
    }

    @Override
    public void onNoticeCount(int count) {
        noticeCount = count;
        // A positive count shows the status bar view, loads notices and opens NotificationActivity
        // on every such report. Zero or below hides the view and drops noticeItem.
        if (noticeCount > 0) {
            binding.statusBarView.setVisibility(View.VISIBLE);
            printPresenter.loadNotices();
            ActivityNavigator.start(this, NotificationActivity.class, false);
        } else {
            binding.statusBarView.setVisibility(View.GONE);
            noticeItem = null;
        }
    }

    @Override
    public void refreshView() {
        ClockTimer.start();
    }

    /**
     * Clears the stored insert markers, stops the timers and the MQTT connection,
     * unregisters the receivers and releases the printers and the event bus.
     */
    public void initLoadingDialog() {
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");
        SyncScheduler.stop();
        ClockTimer.stop();
        MqttManager.getInstance()
                .disconnect();

        // A receiver field is non-null only after onCreate created it, so these checks skip
        // receivers that were never registered.
        if (bluetoothReceiver != null) unregisterReceiver(bluetoothReceiver);
        if (netReceiver != null) unregisterReceiver(netReceiver);
        if (wxAppRegister != null) unregisterReceiver(wxAppRegister);

        BluetoothPrinter.disconnect();
        AppUpdater.cancelDownload(this);

        SunmiPrinterManager.getInstance()
                .unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressedSupport() {
        // Any page other than a visible Sale or Supply page allows leaving. The argument is true
        // exactly when this activity is not the task root, so the task is moved back in both cases
        // instead of the activity finishing.
        boolean exit = true;
        SaleFragment saleFragment = findFragment(SaleFragment.class);
        SupplyFragment supplyFragment = findFragment(SupplyFragment.class);

        if (saleFragment != null && saleFragment.isVisible()) {
            exit = saleFragment.ensureCartEmpty();
        } else if (supplyFragment != null && supplyFragment.isVisible()) {
            exit = supplyFragment.canLeave();
        }

        if (exit) {
            moveTaskToBack(!isTaskRoot());
        }
    }
}
