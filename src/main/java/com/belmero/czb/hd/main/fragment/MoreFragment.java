/*
 * Shows the main screen's "more" menu of tiles, each of which opens another screen or dialog when
 * tapped. Every tap goes through onViewClicked, which switches on the view ID and starts an
 * activity through ActivityNavigator, shows a child dialog, or, for the back tile, asks
 * LoginPresenter to log in. The visibility of three tile groups comes from tenant configuration.
 * It is recomputed each time the fragment becomes visible and again when an EventBus tenant-config
 * sync event arrives. initData registers with EventBus and creates the presenter, onDestroy
 * unregisters, and the presenter reports back through the ToastView callbacks, where showToast
 * opens a backend URL in a browser.
 */
package com.belmero.czb.hd.main.fragment;

import com.belmero.czb.hd.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.TenantConfig;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.databinding.FragmentMainMenuBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.presenter.LoginPresenter;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.BrowserUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.view.ToastView;
import com.belmero.czb.hd.basket.activity.opr.BasketActivity;
import com.belmero.czb.hd.basket.activity.opr.SupplyBasketActivity;
import com.belmero.czb.hd.dg.activity.DgInfoActivity;
import com.belmero.czb.hd.dg.activity.DgYjActivity;
import com.belmero.czb.hd.employee.activity.EmployeeActivity;
import com.belmero.czb.hd.employee.activity.EmployeeShiftActivity;
import com.belmero.czb.hd.employee.activity.OprLogActivity;
import com.belmero.czb.hd.inventory.activity.InventoryActivity;
import com.belmero.czb.hd.inventory.activity.InventoryCheckActivity;
import com.belmero.czb.hd.inventory.activity.InventoryDocNetActivity;
import com.belmero.czb.hd.inventory.activity.TenantProfitActivity;
import com.belmero.czb.hd.order.activity.OrderWeChatActivity;
import com.belmero.czb.hd.order.fragment.OrderMiniProgramFragment;
import com.belmero.czb.hd.product.activity.ProductActivity;
import com.belmero.czb.hd.product.activity.ProductTypeActivity;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetActivity;
import com.belmero.czb.hd.sale.activity.in.SaleReturnActivity;
import com.belmero.czb.hd.sale.activity.other.SaleDayOptActivity;
import com.belmero.czb.hd.sale.activity.other.SaleOverviewActivity;
import com.belmero.czb.hd.sale.activity.other.SaleSummaryActivity;
import com.belmero.czb.hd.sale.activity.out.SaleBdActivity;
import com.belmero.czb.hd.sale.activity.docdetail.SalePhMxActivity;
import com.belmero.czb.hd.sale.activity.sz.SaleSzDocNetActivity;
import com.belmero.czb.hd.setting.activity.SettingActivity;
import com.belmero.czb.hd.setting.fragment.SettingChangeAccountDialogFragment;
import com.belmero.czb.hd.supplier.activity.doc.SupplierSettlementDocNetActivity;
import com.belmero.czb.hd.supplier.activity.info.SupplierActivity;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetActivity;
import com.belmero.czb.hd.supply.activity.other.SupplySummaryActivity;
import com.belmero.czb.hd.supply.activity.out.SupplyReturnActivity;
import com.belmero.czb.hd.supply.activity.transfer.TransferActivity;
import com.belmero.czb.hd.sz.activity.doc.SzDocNetActivity;
import com.belmero.czb.hd.sz.activity.info.SzSummaryActivity;
import com.belmero.czb.hd.sz.activity.info.SzTypeActivity;
import com.belmero.czb.hd.vip.activity.doc.VipPaySummaryActivity;
import com.belmero.czb.hd.vip.activity.doc.VipSettlementDocNetActivity;
import com.belmero.czb.hd.vip.activity.doc.VipTjActivity;
import com.belmero.czb.hd.vip.activity.info.VipActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 主界面-更多菜单
 *
 */

public class MoreFragment extends BaseFragment<FragmentMainMenuBinding> implements ToastView {

    /**
     * Created in initData and used only by the back tile, so it is null until initData has run.
     */
    private LoginPresenter presenter;

    /**
     * Attaches an empty argument bundle; initArguments reads nothing from it.
     */
    public static MoreFragment newInstance() {
        Bundle args = new Bundle();
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_menu;
    }

    @Override
    protected void initArguments(Bundle state, Bundle args) { }

    /**
     * Runs on every return to this screen, so tenant-config changes made while another screen was
     * showing are applied before the user sees the menu again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // 篮子
        boolean express = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        // The default "1" means a missing key shows both tiles; only the exact string "1" counts,
        // so a stored "0", "true" or " 1" hides them.
        binding.itemPrintSwitch.setVisibility(express ? View.VISIBLE : View.GONE);
        binding.itemCard.setVisibility(express ? View.VISIBLE : View.GONE);

        // Same rule as above, here for the credit tile alone.
        boolean ph = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PH.name(), "1").equals("1");
        binding.itemCredit.setVisibility(ph ? View.VISIBLE : View.GONE);

        // One flag drives three views together: the captain-sale tile, the separator view and the
        // captain tile, so they always appear or hide as a group.
        boolean dg = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_DG.name(), "1").equals("1");
        binding.itemCaptainSale.setVisibility(dg ? View.VISIBLE : View.GONE);
        binding.view.setVisibility(dg ? View.VISIBLE : View.GONE);
        binding.itemCaptain.setVisibility(dg ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initViews() { }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; without that pairing the fragment would keep
        // receiving bus events after it is destroyed.
        EventBus.getDefault().register(this);
        // The presenter gets this fragment as its ToastView, so login results come back through
        // showToast and showToastMessage below.
        presenter = new LoginPresenter(this, activity);
    }

    /**
     * Treats the string as a token for a backend page rather than text to display. If the stored
     * forward URL is "U" and t is "abc", it opens "U?t=abc", appended as is. An empty token or an
     * unset parameter does nothing, and any exception from openUrl shows the no-browser dialog
     * instead.
     */
    @Override
    public void showToast(String t) {
        if(TextUtils.isEmpty(t)) {
            return;
        }

        String url = SystemParamDao.getInstance().getValue(ParamKey.BACKEND_FORWARD_URL.code());
        if(TextUtils.isEmpty(url)) {
            return;
        }

        try{
            BrowserUtils.openUrl(activity, url + "?t=" + t);
        } catch(Exception e) {
            AppHelper.showNoBrowserDialog(activity);
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters after the base class has handled destruction; event delivery stops only from
        // this point on.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view updates below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // 租户配置
        if (message.eventCode == BusEvent.EVENT_SYNC_TENANT_CONFIG) {
            // The flags only record whether a key appears in the synced list, compared
            // case-insensitively, and the entries' values are never read. A group whose key is
            // missing from the message keeps its current visibility. message.object must be a
            // non-null list of TenantConfig, or the cast or loop fails.
            boolean express = false;
            boolean dg = false;
            boolean ph = false;
            List<TenantConfig> list = (List<TenantConfig>) message.object;
            for (TenantConfig config : list) {
                if (config.getKey().equalsIgnoreCase(PermissionKey.ALLOW_BASKET.name())) {
                    express = true;
                }
                if (config.getKey().equalsIgnoreCase(PermissionKey.ALLOW_DG.name())) {
                    dg = true;
                }
                if (config.getKey().equalsIgnoreCase(PermissionKey.ALLOW_PH.name())) {
                    ph = true;
                }
            }
            // Visibility is read from the stored value through TenantConfigDao, with the same "1"
            // default and exact-match rule as onSupportVisible, not from the entry carried in the
            // message.
            if (express) {
                // 篮子
                boolean sz = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
                binding.itemPrintSwitch.setVisibility(sz ? View.VISIBLE : View.GONE);
                binding.itemCard.setVisibility(sz ? View.VISIBLE : View.GONE);
            }
            // Toggles the same three views as onSupportVisible, so both paths leave them in one
            // consistent state.
            if (dg) {
                boolean supply = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_DG.name(), "1").equals("1");
                binding.view.setVisibility(supply ? View.VISIBLE : View.GONE);
                binding.itemCaptain.setVisibility(supply ? View.VISIBLE : View.GONE);
                binding.itemCaptainSale.setVisibility(supply ? View.VISIBLE : View.GONE);
            }
            // Only the credit tile depends on this key.
            if (ph) {
                boolean sz = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PH.name(), "1").equals("1");
                binding.itemCredit.setVisibility(sz ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Every ID listed here is routed to onViewClicked. A new tile needs its ID added here and a
     * matching case below, and a listed ID without a case is silently ignored.
     */
    @OnClick({R.id.item_vip, R.id.item_product, R.id.item_purchase, R.id.item_staff, R.id.item_goal, R.id.item_credit, R.id.item_sale, R.id.item_saleth,
            R.id.item_salethth, R.id.item_swh, R.id.item_printSwitch, R.id.item_swhth, R.id.item_swhdb, R.id.item_swhk, R.id.item_swhks, R.id.item_check, R.id.item_scm,
            R.id.item_scmVc, R.id.item_order, R.id.item_orderGc, R.id.item_orderJh, R.id.item_card, R.id.item_price, R.id.item_priceMt, R.id.item_priceMs, R.id.item_priceMtRm,
            R.id.item_priceBarMod, R.id.item_priceBarMo, R.id.item_priceAtM, R.id.item_checkb, R.id.item_captain, R.id.item_captainSale, R.id.item_tableSale, R.id.item_tableCheck, R.id.item_tableManage,
            R.id.item_priceBack, R.id.item_orderReturnGoods, R.id.item_orderReturnPut, R.id.item_produceShow, R.id.item_priceDtl, R.id.item_checkPage, R.id.back})
    public void onViewClicked(View view) {
        // A case whose permission check fails breaks out early, so the tap launches nothing.
        switch (view.getId()) {
            case R.id.back:
                // Requires WEB_LOGIN; the login result arrives later through the ToastView
                // callbacks, not as a return value.
                if(!PermissionUtils.hasPermission(new Permission[]{Permission.WEB_LOGIN})) {
                    break;
                }
                presenter.login();
                break;
            case R.id.item_printSwitch:
                ActivityNavigator.start(activity, BasketActivity.class, false);
                break;
            case R.id.item_checkPage:
                // Shown as a child dialog of this fragment rather than as a new activity.
                DialogUtils.showChildDialog(this, SettingChangeAccountDialogFragment.newInstance());
                break;
            case R.id.item_captain:
                ActivityNavigator.start(activity, DgInfoActivity.class, false);
                break;
            case R.id.item_captainSale:
                ActivityNavigator.start(activity, DgYjActivity.class, false);
                break;
            case R.id.item_orderReturnGoods:
                // denyWithoutPermission returns true when access must be blocked, the opposite
                // sense of PermissionUtils.hasPermission.
                if (AppHelper.denyWithoutPermission(activity)) {
                    break;
                }
                ActivityNavigator.start(activity, EmployeeActivity.class, false);
                break;
            case R.id.item_orderReturnPut:
                ActivityNavigator.start(activity, EmployeeShiftActivity.class, false);
                break;
            case R.id.item_tableSale:
                ActivityNavigator.start(activity, InventoryActivity.class, false);
                break;
            case R.id.item_tableCheck:
                // Inventory check opens only when INVENTORY_CHECK is held.
                if(!PermissionUtils.hasPermission(new Permission[]{Permission.INVENTORY_CHECK})) {
                    break;
                }
                ActivityNavigator.start(activity, InventoryCheckActivity.class, false);
                break;
            case R.id.item_tableManage:
                ActivityNavigator.start(activity, InventoryDocNetActivity.class, false);
                break;
            case R.id.item_produceShow:
                ActivityNavigator.start(activity, OprLogActivity.class, false);
                break;
            case R.id.item_orderGc:
                // Opens in a child dialog, like the account-change tile.
                DialogUtils.showChildDialog(this, OrderMiniProgramFragment.newInstance());
                break;
            case R.id.item_orderJh:
                ActivityNavigator.start(activity, OrderWeChatActivity.class, false);
                break;
            case R.id.item_credit:
                ActivityNavigator.start(activity, SalePhMxActivity.class, false);
                break;
            case R.id.item_priceAtM:
                ActivityNavigator.start(activity, ProductActivity.class, false);
                break;
            case R.id.item_checkb:
                ActivityNavigator.start(activity, ProductTypeActivity.class, false);
                break;
            case R.id.item_goal:
                // Checks SALE and BD together before opening the screen.
                if(!PermissionUtils.hasPermission(new Permission[]{Permission.SALE, Permission.BD})) {
                    break;
                }
                ActivityNavigator.start(activity, SaleBdActivity.class, false);
                break;
            case R.id.item_order:
                ActivityNavigator.start(activity, SaleDayOptActivity.class, false);
                break;
            case R.id.item_product:
                ActivityNavigator.start(activity, SaleDocNetActivity.class, false);
                break;
            case R.id.item_vip:
                ActivityNavigator.start(activity, SaleOverviewActivity.class, false);
                break;
            case R.id.item_staff:
                if(!PermissionUtils.hasPermission(new Permission[]{Permission.SALE})) {
                    break;
                }
                ActivityNavigator.start(activity, SaleReturnActivity.class, false);
                break;
            case R.id.item_purchase:
                ActivityNavigator.start(activity, SaleSummaryActivity.class, false);
                break;
            case R.id.item_priceDtl:
                ActivityNavigator.start(activity, SettingActivity.class, false);
                break;
            case R.id.item_check:
                // The same activity classes serve two document types, chosen by the DOCUMENT_TYPE
                // extra: SR here and in the next two cases, ZC in the last three cases.
                ActivityNavigator.start(activity, SzDocNetActivity.class, new String[]{"DOCUMENT_TYPE"}, new Object[]{BillType.SR.name()}, false);
                break;
            case R.id.item_scm:
                ActivityNavigator.start(activity, SzSummaryActivity.class, new String[]{"DOCUMENT_TYPE"}, new Object[]{BillType.SR.name()}, false);
                break;
            case R.id.item_scmVc:
                ActivityNavigator.start(activity, SzTypeActivity.class, new String[]{"DOCUMENT_TYPE"}, new Object[]{BillType.SR.name()}, false);
                break;
            case R.id.item_priceBarMod:
                ActivityNavigator.start(activity, SupplierActivity.class, false);
                break;
            case R.id.item_priceBarMo:
                ActivityNavigator.start(activity, SupplierSettlementDocNetActivity.class, false);
                break;
            case R.id.item_card:
                ActivityNavigator.start(activity, SupplyBasketActivity.class, false);
                break;
            case R.id.item_price:
                ActivityNavigator.start(activity, SupplyDocNetActivity.class, false);
                break;
            case R.id.item_priceMs:
                // Requires SUPPLY before opening the return screen.
                if(!PermissionUtils.hasPermission(new Permission[]{Permission.SUPPLY})) {
                    break;
                }
                ActivityNavigator.start(activity, SupplyReturnActivity.class, false);
                break;
            case R.id.item_priceMt:
                ActivityNavigator.start(activity, SupplySummaryActivity.class, false);
                break;
            case R.id.item_priceBack:
                // Uses the same blocking check as the employee tile.
                if (AppHelper.denyWithoutPermission(activity)) {
                    break;
                }
                ActivityNavigator.start(activity, TenantProfitActivity.class, false);
                break;
            case R.id.item_priceMtRm:
                ActivityNavigator.start(activity, TransferActivity.class, false);
                break;
            case R.id.item_sale:
                ActivityNavigator.start(activity, VipActivity.class, false);
                break;
            case R.id.item_salethth:
                ActivityNavigator.start(activity, VipPaySummaryActivity.class, false);
                break;
            case R.id.item_saleth:
                ActivityNavigator.start(activity, VipSettlementDocNetActivity.class, false);
                break;
            case R.id.item_swhth:
                ActivityNavigator.start(activity, VipTjActivity.class, false);
                break;
            case R.id.item_swh:
                ActivityNavigator.start(activity, SaleSzDocNetActivity.class, false);
                break;
            case R.id.item_swhdb:
                // ZC counterpart of the SR document list opened by the check tile.
                ActivityNavigator.start(activity, SzDocNetActivity.class, new String[]{"DOCUMENT_TYPE"}, new Object[]{BillType.ZC.name()}, false);
                break;
            case R.id.item_swhk:
                ActivityNavigator.start(activity, SzSummaryActivity.class, new String[]{"DOCUMENT_TYPE"}, new Object[]{BillType.ZC.name()}, false);
                break;
            case R.id.item_swhks:
                ActivityNavigator.start(activity, SzTypeActivity.class, new String[]{"DOCUMENT_TYPE"}, new Object[]{BillType.ZC.name()}, false);
                break;
        }
    }

    /**
     * Both loading callbacks are empty, so presenter progress is never shown on this screen.
     */
    @Override
    public void hideLoading() { }

    @Override
    public void showLoading() { }

    @Override
    public void showToastMessage(final String msg) {
        // Forwards to the host activity's showToastMessage2, so the message is displayed by the
        // activity rather than by this fragment.
        activity.showToastMessage2(msg);
    }
}
