/*
 * Maps Android layout resource ids and view tags to data-binding objects for 244 layouts. A static
 * table turns each R.layout id into a local number from 1 to 244. getDataBinder looks up that
 * number and requires the view to carry a tag. It then splits the numbers into five blocks with (n
 * - 1) / 50 and hands off to one of five switch methods, which check the exact tag text and build
 * the matching binding. getLayoutId goes the other way, from a tag string to its R.layout id, and
 * convertBrIdToString reads a one-entry table; all tables are filled once in static initializers
 * and only read afterwards.
 */
package com.belmero.czb.hd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.databinding.ActivityAdminLoginBindingImpl;
import com.belmero.czb.hd.databinding.ActivityBasketBindingImpl;
import com.belmero.czb.hd.databinding.ActivityBasketDocBindingImpl;
import com.belmero.czb.hd.databinding.ActivityBasketItemDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivityBasketReviseBindingImpl;
import com.belmero.czb.hd.databinding.ActivityBasketSummaryBindingImpl;
import com.belmero.czb.hd.databinding.ActivityBasketTypeBindingImpl;
import com.belmero.czb.hd.databinding.ActivityCompletePasswordBindingImpl;
import com.belmero.czb.hd.databinding.ActivityDgReturnSubmitBindingImpl;
import com.belmero.czb.hd.databinding.ActivityDgSubmitBindingImpl;
import com.belmero.czb.hd.databinding.ActivityDgTcSettingBindingImpl;
import com.belmero.czb.hd.databinding.ActivityDgWechatBindingImpl;
import com.belmero.czb.hd.databinding.ActivityDgYjBindingImpl;
import com.belmero.czb.hd.databinding.ActivityEmployeeBindingImpl;
import com.belmero.czb.hd.databinding.ActivityEmployeeLoginBindingImpl;
import com.belmero.czb.hd.databinding.ActivityEmployeeShiftBindingImpl;
import com.belmero.czb.hd.databinding.ActivityEmployeeWechatBindingImpl;
import com.belmero.czb.hd.databinding.ActivityForgetPwdBindingImpl;
import com.belmero.czb.hd.databinding.ActivityGuideBindingImpl;
import com.belmero.czb.hd.databinding.ActivityInventoryBindingImpl;
import com.belmero.czb.hd.databinding.ActivityInventoryCheckBindingImpl;
import com.belmero.czb.hd.databinding.ActivityInventoryDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivityInventoryDocNetDetailBindingImpl;
import com.belmero.czb.hd.databinding.ActivityMainBindingImpl;
import com.belmero.czb.hd.databinding.ActivityNotificationBindingImpl;
import com.belmero.czb.hd.databinding.ActivityOprLogBindingImpl;
import com.belmero.czb.hd.databinding.ActivityOrderWechatBindingImpl;
import com.belmero.czb.hd.databinding.ActivityProductBindingImpl;
import com.belmero.czb.hd.databinding.ActivityProductDragBindingImpl;
import com.belmero.czb.hd.databinding.ActivityProductTypeBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleAgainBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleBdBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleDayOptBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleDiscountBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleDocBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleDocDetailBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleGdDetailBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleGdDocBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleGdReviseBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleOverviewBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySalePhBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySalePhDocBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySalePhDocDetailBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySalePhKdDetailBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySalePhKdReviseBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySalePhMxBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySalePhReviseBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleReturnBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleReturnReviseBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleReturnSubmitBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleReviseBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleSubmitBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleSummaryBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleSummaryProductBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySaleSzDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySettingAccountManagerBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySettingBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySettingTenantManagerBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierDragBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierDzBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierHistoryDocBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierRechargeBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierSelectedBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierSettlementBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierSettlementDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierShlsBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplierSqzdBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplyBasketBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplyDocDetailBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplyDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplyProductDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplyReturnBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplyReviseBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplySubmitBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplySummaryBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySupplySummaryProductBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySzDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySzSummaryBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySzTypeBindingImpl;
import com.belmero.czb.hd.databinding.ActivitySzTypeDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivityTenantProfitBindingImpl;
import com.belmero.czb.hd.databinding.ActivityTenantProfitSaleDetailBindingImpl;
import com.belmero.czb.hd.databinding.ActivityTenantProfitSupplyDetailBindingImpl;
import com.belmero.czb.hd.databinding.ActivityTransferBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipAllBillBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipAllBillSqzdBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipBillBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipBillDetailBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipDragBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipDzBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipHistoryDebtDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipHistoryDocBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipPaySummaryBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipRechargeBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipSelectedBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipSettlementBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipSettlementDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipSettlementSaleDocNetBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipShlsBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipSqzdBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipSzTypeBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipTjBindingImpl;
import com.belmero.czb.hd.databinding.ActivityVipZdlsBindingImpl;
import com.belmero.czb.hd.databinding.DialogBasketBindingImpl;
import com.belmero.czb.hd.databinding.DialogBasketDocDetailBindingImpl;
import com.belmero.czb.hd.databinding.DialogBasketDocReviseBindingImpl;
import com.belmero.czb.hd.databinding.DialogBasketReturnBindingImpl;
import com.belmero.czb.hd.databinding.DialogBasketSupplierSelectBindingImpl;
import com.belmero.czb.hd.databinding.DialogBasketTypeInfoBindingImpl;
import com.belmero.czb.hd.databinding.DialogBasketTypeSelectBindingImpl;
import com.belmero.czb.hd.databinding.DialogBasketVipSelectBindingImpl;
import com.belmero.czb.hd.databinding.DialogCarNumberCityBindingImpl;
import com.belmero.czb.hd.databinding.DialogChangeEmployeeBindingImpl;
import com.belmero.czb.hd.databinding.DialogDgInfoBindingImpl;
import com.belmero.czb.hd.databinding.DialogDgSelectBindingImpl;
import com.belmero.czb.hd.databinding.DialogDgTcSettingBindingImpl;
import com.belmero.czb.hd.databinding.DialogDiscountBindingImpl;
import com.belmero.czb.hd.databinding.DialogEmployeeInfoBindingImpl;
import com.belmero.czb.hd.databinding.DialogEmployeeMiniProgramBindingImpl;
import com.belmero.czb.hd.databinding.DialogEmployeePermissionBindingImpl;
import com.belmero.czb.hd.databinding.DialogEraseBindingImpl;
import com.belmero.czb.hd.databinding.DialogInventoryCheckBindingImpl;
import com.belmero.czb.hd.databinding.DialogItemOrderFooterBindingImpl;
import com.belmero.czb.hd.databinding.DialogLastUseBindingImpl;
import com.belmero.czb.hd.databinding.DialogOrderDgSelectedBindingImpl;
import com.belmero.czb.hd.databinding.DialogOrderMiniProgramBindingImpl;
import com.belmero.czb.hd.databinding.DialogOrderMiniProgramSimpleBindingImpl;
import com.belmero.czb.hd.databinding.DialogOrderPendingBindingImpl;
import com.belmero.czb.hd.databinding.DialogOrderVipSelectedBindingImpl;
import com.belmero.czb.hd.databinding.DialogPrintVerPreviewBindingImpl;
import com.belmero.czb.hd.databinding.DialogProductInfoAdvBindingImpl;
import com.belmero.czb.hd.databinding.DialogProductInfoBindingImpl;
import com.belmero.czb.hd.databinding.DialogProductPackageBindingImpl;
import com.belmero.czb.hd.databinding.DialogProductTypeSelectedBindingImpl;
import com.belmero.czb.hd.databinding.DialogRefundBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleBackProductConfirmBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleBasketSelectedBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleGdBindingImpl;
import com.belmero.czb.hd.databinding.DialogSalePhBindingImpl;
import com.belmero.czb.hd.databinding.DialogSalePhKdProductConfirmBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleProductBasketBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleProductConfirmBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleProductExtraBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleProductPeel2BindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleProductPeelBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleProductPriceBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleProductSplitConfirmBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleSzBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleSzReviseBindingImpl;
import com.belmero.czb.hd.databinding.DialogSaleSzSelectedBindingImpl;
import com.belmero.czb.hd.databinding.DialogSettingAccountFreeBindingBindingImpl;
import com.belmero.czb.hd.databinding.DialogSettingAccountFreeBindingImpl;
import com.belmero.czb.hd.databinding.DialogSettingAccountXsInfoBindingImpl;
import com.belmero.czb.hd.databinding.DialogSettingChangeAccountBindingImpl;
import com.belmero.czb.hd.databinding.DialogSettingChangeAccountPasswordLoginBindingImpl;
import com.belmero.czb.hd.databinding.DialogSettingChangeAccountPhoneLoginBindingImpl;
import com.belmero.czb.hd.databinding.DialogSettingPrintDevicesBindingImpl;
import com.belmero.czb.hd.databinding.DialogSettingShowQrCodeBindingImpl;
import com.belmero.czb.hd.databinding.DialogSettlementDocNetDetailBindingImpl;
import com.belmero.czb.hd.databinding.DialogSupplierInfoBindingImpl;
import com.belmero.czb.hd.databinding.DialogSupplierMoreOprBindingImpl;
import com.belmero.czb.hd.databinding.DialogSupplyProductBindingImpl;
import com.belmero.czb.hd.databinding.DialogSupplyReturnBasketBindingImpl;
import com.belmero.czb.hd.databinding.DialogSzDocNetDetailBindingImpl;
import com.belmero.czb.hd.databinding.DialogSzTypeInfoBindingImpl;
import com.belmero.czb.hd.databinding.DialogSzTypeSelectBindingImpl;
import com.belmero.czb.hd.databinding.DialogTenantMiniProgramBindingImpl;
import com.belmero.czb.hd.databinding.DialogTransferInfoBindingImpl;
import com.belmero.czb.hd.databinding.DialogTransferSelectBindingImpl;
import com.belmero.czb.hd.databinding.DialogUserAgreementBindingImpl;
import com.belmero.czb.hd.databinding.DialogVipCkzdSettlementDocBindingImpl;
import com.belmero.czb.hd.databinding.DialogVipHistoryDebtBindingImpl;
import com.belmero.czb.hd.databinding.DialogVipHistoryDebtDocNetDetailBindingImpl;
import com.belmero.czb.hd.databinding.DialogVipInfoBindingImpl;
import com.belmero.czb.hd.databinding.DialogVipMoreOprBindingImpl;
import com.belmero.czb.hd.databinding.DialogVipOprBindingImpl;
import com.belmero.czb.hd.databinding.DialogVipSelectSettlementBindingImpl;
import com.belmero.czb.hd.databinding.DialogWebBindingImpl;
import com.belmero.czb.hd.databinding.DialogXsglBindingImpl;
import com.belmero.czb.hd.databinding.FragmentLoginAdminPasswordBindingImpl;
import com.belmero.czb.hd.databinding.FragmentLoginAdminPhoneBindingImpl;
import com.belmero.czb.hd.databinding.FragmentLoginEmployeeBindingImpl;
import com.belmero.czb.hd.databinding.FragmentLoginEmployeeQrBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainDgDocBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainMenuBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainOrderBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainProductBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainSaleBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainSaleDocBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainSalePhBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainSettingBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainSupplyBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainSzBindingImpl;
import com.belmero.czb.hd.databinding.FragmentMainVipBindingImpl;
import com.belmero.czb.hd.databinding.FragmentOrderDetailBindingImpl;
import com.belmero.czb.hd.databinding.FragmentSettingAboutUsBindingImpl;
import com.belmero.czb.hd.databinding.FragmentSettingAccountBindingImpl;
import com.belmero.czb.hd.databinding.FragmentSettingAccountDeleteBindingImpl;
import com.belmero.czb.hd.databinding.FragmentSettingChangeEmailBindingImpl;
import com.belmero.czb.hd.databinding.FragmentSettingChangePhoneBindingImpl;
import com.belmero.czb.hd.databinding.FragmentSettingChangePwdBindingImpl;
import com.belmero.czb.hd.databinding.FragmentSettingHelpBindingImpl;
import com.belmero.czb.hd.databinding.FragmentSettingPrintBindingImpl;
import com.belmero.czb.hd.databinding.FragmentSettingSystemBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketDocDetailFooterBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketDocDetailHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketDocHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketDocReviseHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketSummaryHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketSupplierSelectHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketTypeHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketTypeSelectHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemBasketVipSelectHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemDgWechatHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemEmployeeWechatHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemPrintPreviewFooterBindingImpl;
import com.belmero.czb.hd.databinding.ItemPrintPreviewHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemProductInfoHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSaleReviseHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSaleSzHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSaleSzReviseBindingImpl;
import com.belmero.czb.hd.databinding.ItemSettlementDocNetHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSupplierDzHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSupplierHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSupplierShlsBindingImpl;
import com.belmero.czb.hd.databinding.ItemSupplierShlsHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSupplyProductHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSzDocHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSzTypeHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemSzTypeSelectHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemVipAllBillSqzdHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemVipHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemVipInfoHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemVipPaySummaryHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemVipSettlementDocNetDialogHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemVipShlsBindingImpl;
import com.belmero.czb.hd.databinding.ItemVipShlsHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemVipSqzdHeaderBindingImpl;
import com.belmero.czb.hd.databinding.ItemVipTjHeaderBindingImpl;
import com.belmero.czb.hd.databinding.LayoutLoadingOrErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every field is a static table, so all instances behave alike and share
 * one lookup. Lookups work only while three things agree: the local-number constants, the
 * R.layout-to-number table, and the tag strings in each case and in InnerLayoutIdLookup. Adding a
 * layout means four edits: a new constant, a put in each table, and a case in the switch method
 * whose block of fifty holds the new number. Missing any one of them makes the binding come back
 * null or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not one of these layouts". If this constant were 0,
   * activity_admin_login could not be told apart from an unknown layout, and its binding would
   * never be built.
   */
  private static final int LAYOUT_ACTIVITYADMINLOGIN = 1;

  /**
   * The numbers rise by exactly one per constant, with no gaps or repeats, up to 244. The
   * dispatcher relies on that. LAYOUT_ACTIVITYBASKET is 2, and integer division gives (2 - 1) / 50
   * = 0, so its case must live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYBASKET = 2;

  private static final int LAYOUT_ACTIVITYBASKETDOC = 3;

  private static final int LAYOUT_ACTIVITYBASKETITEMDOCNET = 4;

  private static final int LAYOUT_ACTIVITYBASKETREVISE = 5;

  private static final int LAYOUT_ACTIVITYBASKETSUMMARY = 6;

  private static final int LAYOUT_ACTIVITYBASKETTYPE = 7;

  private static final int LAYOUT_ACTIVITYCOMPLETEPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYDGRETURNSUBMIT = 9;

  private static final int LAYOUT_ACTIVITYDGSUBMIT = 10;

  private static final int LAYOUT_ACTIVITYDGTCSETTING = 11;

  private static final int LAYOUT_ACTIVITYDGWECHAT = 12;

  private static final int LAYOUT_ACTIVITYDGYJ = 13;

  private static final int LAYOUT_ACTIVITYEMPLOYEE = 14;

  private static final int LAYOUT_ACTIVITYEMPLOYEELOGIN = 15;

  private static final int LAYOUT_ACTIVITYEMPLOYEESHIFT = 16;

  private static final int LAYOUT_ACTIVITYEMPLOYEEWECHAT = 17;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 18;

  private static final int LAYOUT_ACTIVITYGUIDE = 19;

  private static final int LAYOUT_ACTIVITYINVENTORY = 20;

  private static final int LAYOUT_ACTIVITYINVENTORYCHECK = 21;

  private static final int LAYOUT_ACTIVITYINVENTORYDOCNET = 22;

  private static final int LAYOUT_ACTIVITYINVENTORYDOCNETDETAIL = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 25;

  private static final int LAYOUT_ACTIVITYOPRLOG = 26;

  private static final int LAYOUT_ACTIVITYORDERWECHAT = 27;

  private static final int LAYOUT_ACTIVITYPRODUCT = 28;

  private static final int LAYOUT_ACTIVITYPRODUCTDRAG = 29;

  private static final int LAYOUT_ACTIVITYPRODUCTTYPE = 30;

  private static final int LAYOUT_ACTIVITYSALEAGAIN = 31;

  private static final int LAYOUT_ACTIVITYSALEBD = 32;

  private static final int LAYOUT_ACTIVITYSALEDAYOPT = 33;

  private static final int LAYOUT_ACTIVITYSALEDISCOUNT = 34;

  private static final int LAYOUT_ACTIVITYSALEDOC = 35;

  private static final int LAYOUT_ACTIVITYSALEDOCDETAIL = 36;

  private static final int LAYOUT_ACTIVITYSALEGDDETAIL = 37;

  private static final int LAYOUT_ACTIVITYSALEGDDOC = 38;

  private static final int LAYOUT_ACTIVITYSALEGDREVISE = 39;

  private static final int LAYOUT_ACTIVITYSALEOVERVIEW = 40;

  private static final int LAYOUT_ACTIVITYSALEPH = 41;

  private static final int LAYOUT_ACTIVITYSALEPHDOC = 42;

  private static final int LAYOUT_ACTIVITYSALEPHDOCDETAIL = 43;

  private static final int LAYOUT_ACTIVITYSALEPHKDDETAIL = 44;

  private static final int LAYOUT_ACTIVITYSALEPHKDREVISE = 45;

  private static final int LAYOUT_ACTIVITYSALEPHMX = 46;

  private static final int LAYOUT_ACTIVITYSALEPHREVISE = 47;

  private static final int LAYOUT_ACTIVITYSALERETURN = 48;

  private static final int LAYOUT_ACTIVITYSALERETURNREVISE = 49;

  /**
   * This is the last number of the first block, since (50 - 1) / 50 = 0 with integer division. If
   * it were changed to 51 without moving its case, getDataBinder would route it to
   * internalGetViewDataBinding1, which has no case for it. That method's default would then return
   * null, and no binding would be made.
   */
  private static final int LAYOUT_ACTIVITYSALERETURNSUBMIT = 50;

  /**
   * This is the first number of the second block, since (51 - 1) / 50 = 1. That is why the case
   * for activity_sale_revise opens internalGetViewDataBinding1 rather than closing
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYSALEREVISE = 51;

  private static final int LAYOUT_ACTIVITYSALESUBMIT = 52;

  private static final int LAYOUT_ACTIVITYSALESUMMARY = 53;

  private static final int LAYOUT_ACTIVITYSALESUMMARYPRODUCT = 54;

  private static final int LAYOUT_ACTIVITYSALESZDOCNET = 55;

  private static final int LAYOUT_ACTIVITYSETTING = 56;

  private static final int LAYOUT_ACTIVITYSETTINGACCOUNTMANAGER = 57;

  private static final int LAYOUT_ACTIVITYSETTINGTENANTMANAGER = 58;

  private static final int LAYOUT_ACTIVITYSUPPLIER = 59;

  private static final int LAYOUT_ACTIVITYSUPPLIERDRAG = 60;

  private static final int LAYOUT_ACTIVITYSUPPLIERDZ = 61;

  private static final int LAYOUT_ACTIVITYSUPPLIERHISTORYDOC = 62;

  private static final int LAYOUT_ACTIVITYSUPPLIERRECHARGE = 63;

  private static final int LAYOUT_ACTIVITYSUPPLIERSELECTED = 64;

  private static final int LAYOUT_ACTIVITYSUPPLIERSETTLEMENT = 65;

  private static final int LAYOUT_ACTIVITYSUPPLIERSETTLEMENTDOCNET = 66;

  private static final int LAYOUT_ACTIVITYSUPPLIERSHLS = 67;

  private static final int LAYOUT_ACTIVITYSUPPLIERSQZD = 68;

  private static final int LAYOUT_ACTIVITYSUPPLYBASKET = 69;

  private static final int LAYOUT_ACTIVITYSUPPLYDOCDETAIL = 70;

  private static final int LAYOUT_ACTIVITYSUPPLYDOCNET = 71;

  private static final int LAYOUT_ACTIVITYSUPPLYPRODUCTDOCNET = 72;

  private static final int LAYOUT_ACTIVITYSUPPLYRETURN = 73;

  private static final int LAYOUT_ACTIVITYSUPPLYREVISE = 74;

  private static final int LAYOUT_ACTIVITYSUPPLYSUBMIT = 75;

  private static final int LAYOUT_ACTIVITYSUPPLYSUMMARY = 76;

  private static final int LAYOUT_ACTIVITYSUPPLYSUMMARYPRODUCT = 77;

  private static final int LAYOUT_ACTIVITYSZDOCNET = 78;

  private static final int LAYOUT_ACTIVITYSZSUMMARY = 79;

  private static final int LAYOUT_ACTIVITYSZTYPE = 80;

  private static final int LAYOUT_ACTIVITYSZTYPEDOCNET = 81;

  private static final int LAYOUT_ACTIVITYTENANTPROFIT = 82;

  private static final int LAYOUT_ACTIVITYTENANTPROFITSALEDETAIL = 83;

  private static final int LAYOUT_ACTIVITYTENANTPROFITSUPPLYDETAIL = 84;

  private static final int LAYOUT_ACTIVITYTRANSFER = 85;

  private static final int LAYOUT_ACTIVITYVIP = 86;

  private static final int LAYOUT_ACTIVITYVIPALLBILL = 87;

  private static final int LAYOUT_ACTIVITYVIPALLBILLSQZD = 88;

  private static final int LAYOUT_ACTIVITYVIPBILL = 89;

  private static final int LAYOUT_ACTIVITYVIPBILLDETAIL = 90;

  private static final int LAYOUT_ACTIVITYVIPDRAG = 91;

  private static final int LAYOUT_ACTIVITYVIPDZ = 92;

  private static final int LAYOUT_ACTIVITYVIPHISTORYDEBTDOCNET = 93;

  private static final int LAYOUT_ACTIVITYVIPHISTORYDOC = 94;

  private static final int LAYOUT_ACTIVITYVIPPAYSUMMARY = 95;

  private static final int LAYOUT_ACTIVITYVIPRECHARGE = 96;

  private static final int LAYOUT_ACTIVITYVIPSELECTED = 97;

  private static final int LAYOUT_ACTIVITYVIPSETTLEMENT = 98;

  private static final int LAYOUT_ACTIVITYVIPSETTLEMENTDOCNET = 99;

  /**
   * This is the highest number in the second block, since (100 - 1) / 50 = 1 with the remainder
   * dropped. Its case is therefore the final one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYVIPSETTLEMENTSALEDOCNET = 100;

  /**
   * This number starts the third block, since (101 - 1) / 50 = 2. Each block spans fifty
   * consecutive numbers whatever the layout kind: block 2 runs from 101 to 150 and mixes activity
   * and dialog layouts.
   */
  private static final int LAYOUT_ACTIVITYVIPSHLS = 101;

  private static final int LAYOUT_ACTIVITYVIPSQZD = 102;

  private static final int LAYOUT_ACTIVITYVIPSZTYPE = 103;

  private static final int LAYOUT_ACTIVITYVIPTJ = 104;

  private static final int LAYOUT_ACTIVITYVIPZDLS = 105;

  /**
   * This is the first dialog layout. It still belongs to block 2, because (106 - 1) / 50 = 2 after
   * integer division. The blocks follow the numbers, not the layout prefixes, so dialog cases are
   * spread over internalGetViewDataBinding2 and internalGetViewDataBinding3.
   */
  private static final int LAYOUT_DIALOGBASKET = 106;

  private static final int LAYOUT_DIALOGBASKETDOCDETAIL = 107;

  private static final int LAYOUT_DIALOGBASKETDOCREVISE = 108;

  private static final int LAYOUT_DIALOGBASKETRETURN = 109;

  private static final int LAYOUT_DIALOGBASKETSUPPLIERSELECT = 110;

  private static final int LAYOUT_DIALOGBASKETTYPEINFO = 111;

  private static final int LAYOUT_DIALOGBASKETTYPESELECT = 112;

  private static final int LAYOUT_DIALOGBASKETVIPSELECT = 113;

  private static final int LAYOUT_DIALOGCARNUMBERCITY = 114;

  private static final int LAYOUT_DIALOGCHANGEEMPLOYEE = 115;

  private static final int LAYOUT_DIALOGDGINFO = 116;

  private static final int LAYOUT_DIALOGDGSELECT = 117;

  private static final int LAYOUT_DIALOGDGTCSETTING = 118;

  private static final int LAYOUT_DIALOGDISCOUNT = 119;

  private static final int LAYOUT_DIALOGEMPLOYEEINFO = 120;

  private static final int LAYOUT_DIALOGEMPLOYEEMINIPROGRAM = 121;

  private static final int LAYOUT_DIALOGEMPLOYEEPERMISSION = 122;

  private static final int LAYOUT_DIALOGERASE = 123;

  private static final int LAYOUT_DIALOGINVENTORYCHECK = 124;

  private static final int LAYOUT_DIALOGITEMORDERFOOTER = 125;

  private static final int LAYOUT_DIALOGLASTUSE = 126;

  private static final int LAYOUT_DIALOGORDERDGSELECTED = 127;

  private static final int LAYOUT_DIALOGORDERMINIPROGRAM = 128;

  private static final int LAYOUT_DIALOGORDERMINIPROGRAMSIMPLE = 129;

  private static final int LAYOUT_DIALOGORDERPENDING = 130;

  private static final int LAYOUT_DIALOGORDERVIPSELECTED = 131;

  private static final int LAYOUT_DIALOGPRINTVERPREVIEW = 132;

  /**
   * Numbers 133 and 134 are separate layouts whose tags share the prefix
   * "layout/dialog_product_info". The cases compare whole strings, so a view tagged
   * "layout/dialog_product_info_adv_0" matches only number 134, never 133.
   */
  private static final int LAYOUT_DIALOGPRODUCTINFO = 133;

  private static final int LAYOUT_DIALOGPRODUCTINFOADV = 134;

  private static final int LAYOUT_DIALOGPRODUCTPACKAGE = 135;

  private static final int LAYOUT_DIALOGPRODUCTTYPESELECTED = 136;

  private static final int LAYOUT_DIALOGREFUND = 137;

  private static final int LAYOUT_DIALOGSALEBACKPRODUCTCONFIRM = 138;

  private static final int LAYOUT_DIALOGSALEBASKETSELECTED = 139;

  private static final int LAYOUT_DIALOGSALEGD = 140;

  private static final int LAYOUT_DIALOGSALEPH = 141;

  private static final int LAYOUT_DIALOGSALEPHKDPRODUCTCONFIRM = 142;

  private static final int LAYOUT_DIALOGSALEPRODUCTBASKET = 143;

  private static final int LAYOUT_DIALOGSALEPRODUCTCONFIRM = 144;

  private static final int LAYOUT_DIALOGSALEPRODUCTEXTRA = 145;

  /**
   * Numbers 146 and 147 belong to dialog_sale_product_peel and dialog_sale_product_peel2, whose
   * tags differ by one character. Each needs its own constant, its own put and its own case. Both
   * fall in block 2, since (146 - 1) / 50 and (147 - 1) / 50 both equal 2.
   */
  private static final int LAYOUT_DIALOGSALEPRODUCTPEEL = 146;

  private static final int LAYOUT_DIALOGSALEPRODUCTPEEL2 = 147;

  private static final int LAYOUT_DIALOGSALEPRODUCTPRICE = 148;

  private static final int LAYOUT_DIALOGSALEPRODUCTSPLITCONFIRM = 149;

  /**
   * This is the last number of block 2, since (150 - 1) / 50 = 2. Its case is the final one in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGSALESZ = 150;

  /**
   * This number opens block 3, since (151 - 1) / 50 = 3. The neighbouring sale_sz layouts at 150
   * and 151 therefore land in different switch methods.
   */
  private static final int LAYOUT_DIALOGSALESZREVISE = 151;

  private static final int LAYOUT_DIALOGSALESZSELECTED = 152;

  /**
   * The constant is followed by LAYOUT_DIALOGSETTINGACCOUNTFREEBINDING at 154, a different layout
   * whose name ends in "binding". Its class is DialogSettingAccountFreeBindingBindingImpl,
   * following the pattern used throughout: the layout name in camel case, then BindingImpl.
   */
  private static final int LAYOUT_DIALOGSETTINGACCOUNTFREE = 153;

  /**
   * Number 154 must stay distinct from 153. The two tags "layout/dialog_setting_account_free_0"
   * and "layout/dialog_setting_account_free_binding_0" only partly overlap, and the equals checks
   * treat them as unrelated.
   */
  private static final int LAYOUT_DIALOGSETTINGACCOUNTFREEBINDING = 154;

  private static final int LAYOUT_DIALOGSETTINGACCOUNTXSINFO = 155;

  private static final int LAYOUT_DIALOGSETTINGCHANGEACCOUNT = 156;

  private static final int LAYOUT_DIALOGSETTINGCHANGEACCOUNTPASSWORDLOGIN = 157;

  private static final int LAYOUT_DIALOGSETTINGCHANGEACCOUNTPHONELOGIN = 158;

  private static final int LAYOUT_DIALOGSETTINGPRINTDEVICES = 159;

  private static final int LAYOUT_DIALOGSETTINGSHOWQRCODE = 160;

  private static final int LAYOUT_DIALOGSETTLEMENTDOCNETDETAIL = 161;

  private static final int LAYOUT_DIALOGSUPPLIERINFO = 162;

  private static final int LAYOUT_DIALOGSUPPLIERMOREOPR = 163;

  private static final int LAYOUT_DIALOGSUPPLYPRODUCT = 164;

  private static final int LAYOUT_DIALOGSUPPLYRETURNBASKET = 165;

  private static final int LAYOUT_DIALOGSZDOCNETDETAIL = 166;

  private static final int LAYOUT_DIALOGSZTYPEINFO = 167;

  private static final int LAYOUT_DIALOGSZTYPESELECT = 168;

  private static final int LAYOUT_DIALOGTENANTMINIPROGRAM = 169;

  private static final int LAYOUT_DIALOGTRANSFERINFO = 170;

  private static final int LAYOUT_DIALOGTRANSFERSELECT = 171;

  private static final int LAYOUT_DIALOGUSERAGREEMENT = 172;

  private static final int LAYOUT_DIALOGVIPCKZDSETTLEMENTDOC = 173;

  private static final int LAYOUT_DIALOGVIPHISTORYDEBT = 174;

  private static final int LAYOUT_DIALOGVIPHISTORYDEBTDOCNETDETAIL = 175;

  private static final int LAYOUT_DIALOGVIPINFO = 176;

  private static final int LAYOUT_DIALOGVIPMOREOPR = 177;

  private static final int LAYOUT_DIALOGVIPOPR = 178;

  private static final int LAYOUT_DIALOGVIPSELECTSETTLEMENT = 179;

  private static final int LAYOUT_DIALOGWEB = 180;

  private static final int LAYOUT_DIALOGXSGL = 181;

  /**
   * This is the first fragment layout, in block 3, since (182 - 1) / 50 = 3. The fragment numbers
   * run from 182 to 206 and cross the block edge at 200/201. So fragment cases appear in both
   * internalGetViewDataBinding3 and internalGetViewDataBinding4.
   */
  private static final int LAYOUT_FRAGMENTLOGINADMINPASSWORD = 182;

  private static final int LAYOUT_FRAGMENTLOGINADMINPHONE = 183;

  private static final int LAYOUT_FRAGMENTLOGINEMPLOYEE = 184;

  private static final int LAYOUT_FRAGMENTLOGINEMPLOYEEQR = 185;

  private static final int LAYOUT_FRAGMENTMAINDGDOC = 186;

  private static final int LAYOUT_FRAGMENTMAINMENU = 187;

  private static final int LAYOUT_FRAGMENTMAINORDER = 188;

  private static final int LAYOUT_FRAGMENTMAINPRODUCT = 189;

  private static final int LAYOUT_FRAGMENTMAINSALE = 190;

  private static final int LAYOUT_FRAGMENTMAINSALEDOC = 191;

  private static final int LAYOUT_FRAGMENTMAINSALEPH = 192;

  private static final int LAYOUT_FRAGMENTMAINSETTING = 193;

  private static final int LAYOUT_FRAGMENTMAINSUPPLY = 194;

  private static final int LAYOUT_FRAGMENTMAINSZ = 195;

  private static final int LAYOUT_FRAGMENTMAINVIP = 196;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 197;

  private static final int LAYOUT_FRAGMENTSETTINGABOUTUS = 198;

  private static final int LAYOUT_FRAGMENTSETTINGACCOUNT = 199;

  /**
   * This is the last number of block 3, since (200 - 1) / 50 = 3. The
   * fragment_setting_account_delete case therefore ends internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTSETTINGACCOUNTDELETE = 200;

  /**
   * This number opens block 4, since (201 - 1) / 50 = 4. It is the lowest number handled by
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_FRAGMENTSETTINGCHANGEEMAIL = 201;

  private static final int LAYOUT_FRAGMENTSETTINGCHANGEPHONE = 202;

  private static final int LAYOUT_FRAGMENTSETTINGCHANGEPWD = 203;

  private static final int LAYOUT_FRAGMENTSETTINGHELP = 204;

  private static final int LAYOUT_FRAGMENTSETTINGPRINT = 205;

  private static final int LAYOUT_FRAGMENTSETTINGSYSTEM = 206;

  /**
   * The first item layout is numbered 207, and (207 - 1) / 50 = 4, so all item layouts are handled
   * by internalGetViewDataBinding4. The whole range 207 to 244 stays inside block 4.
   */
  private static final int LAYOUT_ITEMBASKET = 207;

  private static final int LAYOUT_ITEMBASKETDOCDETAILFOOTER = 208;

  private static final int LAYOUT_ITEMBASKETDOCDETAILHEADER = 209;

  private static final int LAYOUT_ITEMBASKETDOCHEADER = 210;

  private static final int LAYOUT_ITEMBASKETDOCREVISEHEADER = 211;

  private static final int LAYOUT_ITEMBASKETHEADER = 212;

  private static final int LAYOUT_ITEMBASKETSUMMARYHEADER = 213;

  private static final int LAYOUT_ITEMBASKETSUPPLIERSELECTHEADER = 214;

  private static final int LAYOUT_ITEMBASKETTYPEHEADER = 215;

  private static final int LAYOUT_ITEMBASKETTYPESELECTHEADER = 216;

  private static final int LAYOUT_ITEMBASKETVIPSELECTHEADER = 217;

  private static final int LAYOUT_ITEMDGWECHATHEADER = 218;

  private static final int LAYOUT_ITEMEMPLOYEEWECHATHEADER = 219;

  private static final int LAYOUT_ITEMPRINTPREVIEWFOOTER = 220;

  private static final int LAYOUT_ITEMPRINTPREVIEWHEADER = 221;

  private static final int LAYOUT_ITEMPRODUCTINFOHEADER = 222;

  private static final int LAYOUT_ITEMSALEREVISEHEADER = 223;

  private static final int LAYOUT_ITEMSALESZHEADER = 224;

  private static final int LAYOUT_ITEMSALESZREVISE = 225;

  private static final int LAYOUT_ITEMSETTLEMENTDOCNETHEADER = 226;

  private static final int LAYOUT_ITEMSUPPLIERDZHEADER = 227;

  private static final int LAYOUT_ITEMSUPPLIERHEADER = 228;

  private static final int LAYOUT_ITEMSUPPLIERSHLS = 229;

  private static final int LAYOUT_ITEMSUPPLIERSHLSHEADER = 230;

  private static final int LAYOUT_ITEMSUPPLYPRODUCTHEADER = 231;

  private static final int LAYOUT_ITEMSZDOCHEADER = 232;

  private static final int LAYOUT_ITEMSZTYPEHEADER = 233;

  private static final int LAYOUT_ITEMSZTYPESELECTHEADER = 234;

  private static final int LAYOUT_ITEMVIPALLBILLSQZDHEADER = 235;

  private static final int LAYOUT_ITEMVIPHEADER = 236;

  private static final int LAYOUT_ITEMVIPINFOHEADER = 237;

  private static final int LAYOUT_ITEMVIPPAYSUMMARYHEADER = 238;

  private static final int LAYOUT_ITEMVIPSETTLEMENTDOCNETDIALOGHEADER = 239;

  private static final int LAYOUT_ITEMVIPSHLS = 240;

  private static final int LAYOUT_ITEMVIPSHLSHEADER = 241;

  private static final int LAYOUT_ITEMVIPSQZDHEADER = 242;

  private static final int LAYOUT_ITEMVIPTJHEADER = 243;

  /**
   * This is the highest local number; (244 - 1) / 50 = 4, so it is the last case of block 4. Block
   * 4 holds only 44 numbers (201 to 244), so six more layouts (245 to 250) would still fit. A
   * 251st would give (251 - 1) / 50 = 5, which needs a sixth method and a case 5 in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTLOADINGORERROR = 244;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 244 equals the number of puts below, so the backing arrays need not grow while the static
   * block runs. SparseIntArray keeps its keys sorted and searches them by binary search, so a
   * lookup takes about eight comparisons, since log2(244) is about 8. Putting the same key twice
   * would overwrite the earlier value and leave one layout unmapped.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(244);

  static {
    // The static block runs once, when the class is initialized, before any method can read the
    // table. Java's class-initialization rules make every thread that later calls getDataBinder
    // see all 244 entries. Each put pairs a resource id with the constant of the same name;
    // pairing one with the wrong constant would build the wrong binding class or throw on a valid
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_login, LAYOUT_ACTIVITYADMINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket, LAYOUT_ACTIVITYBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket_doc, LAYOUT_ACTIVITYBASKETDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket_item_doc_net, LAYOUT_ACTIVITYBASKETITEMDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket_revise, LAYOUT_ACTIVITYBASKETREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket_summary, LAYOUT_ACTIVITYBASKETSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket_type, LAYOUT_ACTIVITYBASKETTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_password, LAYOUT_ACTIVITYCOMPLETEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dg_return_submit, LAYOUT_ACTIVITYDGRETURNSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dg_submit, LAYOUT_ACTIVITYDGSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dg_tc_setting, LAYOUT_ACTIVITYDGTCSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dg_wechat, LAYOUT_ACTIVITYDGWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dg_yj, LAYOUT_ACTIVITYDGYJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee, LAYOUT_ACTIVITYEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee_login, LAYOUT_ACTIVITYEMPLOYEELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee_shift, LAYOUT_ACTIVITYEMPLOYEESHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee_wechat, LAYOUT_ACTIVITYEMPLOYEEWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory, LAYOUT_ACTIVITYINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_check, LAYOUT_ACTIVITYINVENTORYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_doc_net, LAYOUT_ACTIVITYINVENTORYDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_doc_net_detail, LAYOUT_ACTIVITYINVENTORYDOCNETDETAIL);
    // getDataBinder needs this entry to resolve R.layout.activity_main to 24, and (24 - 1) / 50 =
    // 0 sends the call to internalGetViewDataBinding0. Without the entry, a lookup for
    // activity_main returns 0 and getDataBinder returns null instead of an
    // ActivityMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opr_log, LAYOUT_ACTIVITYOPRLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_wechat, LAYOUT_ACTIVITYORDERWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_drag, LAYOUT_ACTIVITYPRODUCTDRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_type, LAYOUT_ACTIVITYPRODUCTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_again, LAYOUT_ACTIVITYSALEAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_bd, LAYOUT_ACTIVITYSALEBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_day_opt, LAYOUT_ACTIVITYSALEDAYOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_discount, LAYOUT_ACTIVITYSALEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_doc, LAYOUT_ACTIVITYSALEDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_doc_detail, LAYOUT_ACTIVITYSALEDOCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_gd_detail, LAYOUT_ACTIVITYSALEGDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_gd_doc, LAYOUT_ACTIVITYSALEGDDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_gd_revise, LAYOUT_ACTIVITYSALEGDREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_overview, LAYOUT_ACTIVITYSALEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_ph, LAYOUT_ACTIVITYSALEPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_ph_doc, LAYOUT_ACTIVITYSALEPHDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_ph_doc_detail, LAYOUT_ACTIVITYSALEPHDOCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_ph_kd_detail, LAYOUT_ACTIVITYSALEPHKDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_ph_kd_revise, LAYOUT_ACTIVITYSALEPHKDREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_ph_mx, LAYOUT_ACTIVITYSALEPHMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_ph_revise, LAYOUT_ACTIVITYSALEPHREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_return, LAYOUT_ACTIVITYSALERETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_return_revise, LAYOUT_ACTIVITYSALERETURNREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_return_submit, LAYOUT_ACTIVITYSALERETURNSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_revise, LAYOUT_ACTIVITYSALEREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_submit, LAYOUT_ACTIVITYSALESUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_summary, LAYOUT_ACTIVITYSALESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_summary_product, LAYOUT_ACTIVITYSALESUMMARYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_sz_doc_net, LAYOUT_ACTIVITYSALESZDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_account_manager, LAYOUT_ACTIVITYSETTINGACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_tenant_manager, LAYOUT_ACTIVITYSETTINGTENANTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier, LAYOUT_ACTIVITYSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_drag, LAYOUT_ACTIVITYSUPPLIERDRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_dz, LAYOUT_ACTIVITYSUPPLIERDZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_history_doc, LAYOUT_ACTIVITYSUPPLIERHISTORYDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_recharge, LAYOUT_ACTIVITYSUPPLIERRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_selected, LAYOUT_ACTIVITYSUPPLIERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_settlement, LAYOUT_ACTIVITYSUPPLIERSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_settlement_doc_net, LAYOUT_ACTIVITYSUPPLIERSETTLEMENTDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_shls, LAYOUT_ACTIVITYSUPPLIERSHLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_sqzd, LAYOUT_ACTIVITYSUPPLIERSQZD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_basket, LAYOUT_ACTIVITYSUPPLYBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_doc_detail, LAYOUT_ACTIVITYSUPPLYDOCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_doc_net, LAYOUT_ACTIVITYSUPPLYDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_product_doc_net, LAYOUT_ACTIVITYSUPPLYPRODUCTDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_return, LAYOUT_ACTIVITYSUPPLYRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_revise, LAYOUT_ACTIVITYSUPPLYREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_submit, LAYOUT_ACTIVITYSUPPLYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_summary, LAYOUT_ACTIVITYSUPPLYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_summary_product, LAYOUT_ACTIVITYSUPPLYSUMMARYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sz_doc_net, LAYOUT_ACTIVITYSZDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sz_summary, LAYOUT_ACTIVITYSZSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sz_type, LAYOUT_ACTIVITYSZTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sz_type_doc_net, LAYOUT_ACTIVITYSZTYPEDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tenant_profit, LAYOUT_ACTIVITYTENANTPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tenant_profit_sale_detail, LAYOUT_ACTIVITYTENANTPROFITSALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tenant_profit_supply_detail, LAYOUT_ACTIVITYTENANTPROFITSUPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_all_bill, LAYOUT_ACTIVITYVIPALLBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_all_bill_sqzd, LAYOUT_ACTIVITYVIPALLBILLSQZD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_bill, LAYOUT_ACTIVITYVIPBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_bill_detail, LAYOUT_ACTIVITYVIPBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_drag, LAYOUT_ACTIVITYVIPDRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_dz, LAYOUT_ACTIVITYVIPDZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_history_debt_doc_net, LAYOUT_ACTIVITYVIPHISTORYDEBTDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_history_doc, LAYOUT_ACTIVITYVIPHISTORYDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_pay_summary, LAYOUT_ACTIVITYVIPPAYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_recharge, LAYOUT_ACTIVITYVIPRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_selected, LAYOUT_ACTIVITYVIPSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_settlement, LAYOUT_ACTIVITYVIPSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_settlement_doc_net, LAYOUT_ACTIVITYVIPSETTLEMENTDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_settlement_sale_doc_net, LAYOUT_ACTIVITYVIPSETTLEMENTSALEDOCNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_shls, LAYOUT_ACTIVITYVIPSHLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_sqzd, LAYOUT_ACTIVITYVIPSQZD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_sz_type, LAYOUT_ACTIVITYVIPSZTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_tj, LAYOUT_ACTIVITYVIPTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_zdls, LAYOUT_ACTIVITYVIPZDLS);
    // The dialog entries begin here, but the table has no notion of groups; the order of puts only
    // matters for which key wins if two are equal. Lookup speed does not depend on insertion
    // order, since SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket, LAYOUT_DIALOGBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_doc_detail, LAYOUT_DIALOGBASKETDOCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_doc_revise, LAYOUT_DIALOGBASKETDOCREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_return, LAYOUT_DIALOGBASKETRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_supplier_select, LAYOUT_DIALOGBASKETSUPPLIERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_type_info, LAYOUT_DIALOGBASKETTYPEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_type_select, LAYOUT_DIALOGBASKETTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_vip_select, LAYOUT_DIALOGBASKETVIPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_number_city, LAYOUT_DIALOGCARNUMBERCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_employee, LAYOUT_DIALOGCHANGEEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dg_info, LAYOUT_DIALOGDGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dg_select, LAYOUT_DIALOGDGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dg_tc_setting, LAYOUT_DIALOGDGTCSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discount, LAYOUT_DIALOGDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_employee_info, LAYOUT_DIALOGEMPLOYEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_employee_mini_program, LAYOUT_DIALOGEMPLOYEEMINIPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_employee_permission, LAYOUT_DIALOGEMPLOYEEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_erase, LAYOUT_DIALOGERASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inventory_check, LAYOUT_DIALOGINVENTORYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_order_footer, LAYOUT_DIALOGITEMORDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_last_use, LAYOUT_DIALOGLASTUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_dg_selected, LAYOUT_DIALOGORDERDGSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_mini_program, LAYOUT_DIALOGORDERMINIPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_mini_program_simple, LAYOUT_DIALOGORDERMINIPROGRAMSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_pending, LAYOUT_DIALOGORDERPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_vip_selected, LAYOUT_DIALOGORDERVIPSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_print_ver_preview, LAYOUT_DIALOGPRINTVERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_info, LAYOUT_DIALOGPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_info_adv, LAYOUT_DIALOGPRODUCTINFOADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_package, LAYOUT_DIALOGPRODUCTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_type_selected, LAYOUT_DIALOGPRODUCTTYPESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund, LAYOUT_DIALOGREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_back_product_confirm, LAYOUT_DIALOGSALEBACKPRODUCTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_basket_selected, LAYOUT_DIALOGSALEBASKETSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_gd, LAYOUT_DIALOGSALEGD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_ph, LAYOUT_DIALOGSALEPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_ph_kd_product_confirm, LAYOUT_DIALOGSALEPHKDPRODUCTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_product_basket, LAYOUT_DIALOGSALEPRODUCTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_product_confirm, LAYOUT_DIALOGSALEPRODUCTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_product_extra, LAYOUT_DIALOGSALEPRODUCTEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_product_peel, LAYOUT_DIALOGSALEPRODUCTPEEL);
    // This key and the one above are different resource ids, so both entries survive. Their
    // values, 147 and 146, must match the constants used in the two separate cases of
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_product_peel2, LAYOUT_DIALOGSALEPRODUCTPEEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_product_price, LAYOUT_DIALOGSALEPRODUCTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_product_split_confirm, LAYOUT_DIALOGSALEPRODUCTSPLITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_sz, LAYOUT_DIALOGSALESZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_sz_revise, LAYOUT_DIALOGSALESZREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_sz_selected, LAYOUT_DIALOGSALESZSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_account_free, LAYOUT_DIALOGSETTINGACCOUNTFREE);
    // This maps the "free_binding" layout to 154 while the line above maps the "free" layout to
    // 153. Swapping the two values would send each view to the other layout's case, and the tag
    // check there would throw an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_account_free_binding, LAYOUT_DIALOGSETTINGACCOUNTFREEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_account_xs_info, LAYOUT_DIALOGSETTINGACCOUNTXSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_change_account, LAYOUT_DIALOGSETTINGCHANGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_change_account_password_login, LAYOUT_DIALOGSETTINGCHANGEACCOUNTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_change_account_phone_login, LAYOUT_DIALOGSETTINGCHANGEACCOUNTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_print_devices, LAYOUT_DIALOGSETTINGPRINTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_show_qr_code, LAYOUT_DIALOGSETTINGSHOWQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_settlement_doc_net_detail, LAYOUT_DIALOGSETTLEMENTDOCNETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_supplier_info, LAYOUT_DIALOGSUPPLIERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_supplier_more_opr, LAYOUT_DIALOGSUPPLIERMOREOPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_supply_product, LAYOUT_DIALOGSUPPLYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_supply_return_basket, LAYOUT_DIALOGSUPPLYRETURNBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sz_doc_net_detail, LAYOUT_DIALOGSZDOCNETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sz_type_info, LAYOUT_DIALOGSZTYPEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sz_type_select, LAYOUT_DIALOGSZTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tenant_mini_program, LAYOUT_DIALOGTENANTMINIPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_info, LAYOUT_DIALOGTRANSFERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_select, LAYOUT_DIALOGTRANSFERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_agreement, LAYOUT_DIALOGUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_ckzd_settlement_doc, LAYOUT_DIALOGVIPCKZDSETTLEMENTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_history_debt, LAYOUT_DIALOGVIPHISTORYDEBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_history_debt_doc_net_detail, LAYOUT_DIALOGVIPHISTORYDEBTDOCNETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_info, LAYOUT_DIALOGVIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_more_opr, LAYOUT_DIALOGVIPMOREOPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_opr, LAYOUT_DIALOGVIPOPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_select_settlement, LAYOUT_DIALOGVIPSELECTSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web, LAYOUT_DIALOGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_xsgl, LAYOUT_DIALOGXSGL);
    // The fragment entries begin here with value 182. Like every other value in this table, it is
    // at least 1, so the > 0 test in getDataBinder accepts it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_admin_password, LAYOUT_FRAGMENTLOGINADMINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_admin_phone, LAYOUT_FRAGMENTLOGINADMINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_employee, LAYOUT_FRAGMENTLOGINEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_employee_qr, LAYOUT_FRAGMENTLOGINEMPLOYEEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_dg_doc, LAYOUT_FRAGMENTMAINDGDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_order, LAYOUT_FRAGMENTMAINORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_product, LAYOUT_FRAGMENTMAINPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_sale, LAYOUT_FRAGMENTMAINSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_sale_doc, LAYOUT_FRAGMENTMAINSALEDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_sale_ph, LAYOUT_FRAGMENTMAINSALEPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_setting, LAYOUT_FRAGMENTMAINSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_supply, LAYOUT_FRAGMENTMAINSUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_sz, LAYOUT_FRAGMENTMAINSZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_vip, LAYOUT_FRAGMENTMAINVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_about_us, LAYOUT_FRAGMENTSETTINGABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_account, LAYOUT_FRAGMENTSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_account_delete, LAYOUT_FRAGMENTSETTINGACCOUNTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_change_email, LAYOUT_FRAGMENTSETTINGCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_change_phone, LAYOUT_FRAGMENTSETTINGCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_change_pwd, LAYOUT_FRAGMENTSETTINGCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_help, LAYOUT_FRAGMENTSETTINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_print, LAYOUT_FRAGMENTSETTINGPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_system, LAYOUT_FRAGMENTSETTINGSYSTEM);
    // The item entries start at 207. Every value from here to the end of the block falls in 201 to
    // 250 and so dispatches to internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket, LAYOUT_ITEMBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_doc_detail_footer, LAYOUT_ITEMBASKETDOCDETAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_doc_detail_header, LAYOUT_ITEMBASKETDOCDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_doc_header, LAYOUT_ITEMBASKETDOCHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_doc_revise_header, LAYOUT_ITEMBASKETDOCREVISEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_header, LAYOUT_ITEMBASKETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_summary_header, LAYOUT_ITEMBASKETSUMMARYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_supplier_select_header, LAYOUT_ITEMBASKETSUPPLIERSELECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_type_header, LAYOUT_ITEMBASKETTYPEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_type_select_header, LAYOUT_ITEMBASKETTYPESELECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_vip_select_header, LAYOUT_ITEMBASKETVIPSELECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dg_wechat_header, LAYOUT_ITEMDGWECHATHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_wechat_header, LAYOUT_ITEMEMPLOYEEWECHATHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_preview_footer, LAYOUT_ITEMPRINTPREVIEWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_preview_header, LAYOUT_ITEMPRINTPREVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_info_header, LAYOUT_ITEMPRODUCTINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_revise_header, LAYOUT_ITEMSALEREVISEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_sz_header, LAYOUT_ITEMSALESZHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sale_sz_revise, LAYOUT_ITEMSALESZREVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settlement_doc_net_header, LAYOUT_ITEMSETTLEMENTDOCNETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplier_dz_header, LAYOUT_ITEMSUPPLIERDZHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplier_header, LAYOUT_ITEMSUPPLIERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplier_shls, LAYOUT_ITEMSUPPLIERSHLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supplier_shls_header, LAYOUT_ITEMSUPPLIERSHLSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supply_product_header, LAYOUT_ITEMSUPPLYPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sz_doc_header, LAYOUT_ITEMSZDOCHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sz_type_header, LAYOUT_ITEMSZTYPEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sz_type_select_header, LAYOUT_ITEMSZTYPESELECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_all_bill_sqzd_header, LAYOUT_ITEMVIPALLBILLSQZDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_header, LAYOUT_ITEMVIPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_info_header, LAYOUT_ITEMVIPINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pay_summary_header, LAYOUT_ITEMVIPPAYSUMMARYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_settlement_doc_net_dialog_header, LAYOUT_ITEMVIPSETTLEMENTDOCNETDIALOGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_shls, LAYOUT_ITEMVIPSHLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_shls_header, LAYOUT_ITEMVIPSHLSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_sqzd_header, LAYOUT_ITEMVIPSQZDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_tj_header, LAYOUT_ITEMVIPTJHEADER);
    // This is the 244th and last put, matching the table's initial capacity. Its value, 244, is
    // the largest local number, so no lookup in this table can yield a value that getDataBinder's
    // switch does not cover.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_or_error, LAYOUT_LAYOUTLOADINGORERROR);
  }

  /**
   * Handles local numbers 1 to 50, the first block. Each case checks the tag against one exact
   * string, then either builds the matching binding from component and view or throws. A new
   * binding object is made on every call; nothing is cached here. The caller has already rejected
   * a null tag.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the private static final int constants, which Java accepts as
    // compile-time constants. Because they are named, renumbering a constant moves its case with
    // it, but the case may then belong in a different block method.
    switch(internalId) {
      // Each case is wrapped in braces and ends in either return or throw, so no case can fall
      // through into the next one.
      case  LAYOUT_ACTIVITYADMINLOGIN: {
        // The string literal is the receiver, so the check never dereferences tag. Since
        // String.equals returns false for any argument that is not a String, a tag such as an
        // Integer or a StringBuilder holding the same characters fails and leads to the throw
        // below.
        if ("layout/activity_admin_login_0".equals(tag)) {
          // This is reached only when the tag text matches exactly. The component and view are
          // forwarded unchanged to the binding's constructor, and the new object is returned at
          // once.
          return new ActivityAdminLoginBindingImpl(component, view);
        }
        // The message joins the layout name with the tag's text through string concatenation,
        // which uses the tag's toString. For example, a view tagged "layout/activity_basket_0"
        // passed with activity_admin_login's id ends here with "...Received:
        // layout/activity_basket_0".
        throw new IllegalArgumentException("The tag for activity_admin_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASKET: {
        // The comparison is an exact match, not a prefix test. "layout/activity_basket_doc_0"
        // starts with "layout/activity_basket" but does not equal "layout/activity_basket_0", so a
        // view with that tag fails here and has to be bound with activity_basket_doc's layout id.
        if ("layout/activity_basket_0".equals(tag)) {
          return new ActivityBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASKETDOC: {
        // The converse of the case above also holds: a view tagged "layout/activity_basket_0"
        // fails this check, even though this layout's name contains the text activity_basket.
        if ("layout/activity_basket_doc_0".equals(tag)) {
          return new ActivityBasketDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basket_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASKETITEMDOCNET: {
        // The comparison is case-sensitive and ignores nothing, so a tag such as
        // "Layout/activity_basket_item_doc_net_0", or one with a trailing space, does not match
        // and throws.
        if ("layout/activity_basket_item_doc_net_0".equals(tag)) {
          return new ActivityBasketItemDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basket_item_doc_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASKETREVISE: {
        if ("layout/activity_basket_revise_0".equals(tag)) {
          return new ActivityBasketReviseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basket_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASKETSUMMARY: {
        if ("layout/activity_basket_summary_0".equals(tag)) {
          return new ActivityBasketSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basket_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASKETTYPE: {
        if ("layout/activity_basket_type_0".equals(tag)) {
          return new ActivityBasketTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basket_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEPASSWORD: {
        // The "_0" ending is part of the compared text. A tag that ends in "_1" instead, with the
        // rest identical, is rejected by this equals call like any other mismatch.
        if ("layout/activity_complete_password_0".equals(tag)) {
          return new ActivityCompletePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDGRETURNSUBMIT: {
        if ("layout/activity_dg_return_submit_0".equals(tag)) {
          return new ActivityDgReturnSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dg_return_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDGSUBMIT: {
        if ("layout/activity_dg_submit_0".equals(tag)) {
          return new ActivityDgSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dg_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDGTCSETTING: {
        if ("layout/activity_dg_tc_setting_0".equals(tag)) {
          return new ActivityDgTcSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dg_tc_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDGWECHAT: {
        if ("layout/activity_dg_wechat_0".equals(tag)) {
          return new ActivityDgWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dg_wechat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDGYJ: {
        if ("layout/activity_dg_yj_0".equals(tag)) {
          return new ActivityDgYjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dg_yj is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPLOYEE: {
        if ("layout/activity_employee_0".equals(tag)) {
          return new ActivityEmployeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPLOYEELOGIN: {
        // activity_employee (14) and activity_employee_login (15) have neighbouring numbers and
        // share a tag prefix. Each view is accepted only by the case whose full string its tag
        // equals.
        if ("layout/activity_employee_login_0".equals(tag)) {
          return new ActivityEmployeeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_employee_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPLOYEESHIFT: {
        if ("layout/activity_employee_shift_0".equals(tag)) {
          return new ActivityEmployeeShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_employee_shift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPLOYEEWECHAT: {
        if ("layout/activity_employee_wechat_0".equals(tag)) {
          return new ActivityEmployeeWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_employee_wechat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORY: {
        if ("layout/activity_inventory_0".equals(tag)) {
          return new ActivityInventoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYCHECK: {
        if ("layout/activity_inventory_check_0".equals(tag)) {
          return new ActivityInventoryCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYDOCNET: {
        if ("layout/activity_inventory_doc_net_0".equals(tag)) {
          return new ActivityInventoryDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_doc_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYDOCNETDETAIL: {
        if ("layout/activity_inventory_doc_net_detail_0".equals(tag)) {
          return new ActivityInventoryDocNetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_doc_net_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        // A round trip works end to end: getLayoutId("layout/activity_main_0") returns
        // R.layout.activity_main, and the main table maps that id to 24. Passing that id to
        // getDataBinder with a view carrying the same tag reaches this check and succeeds.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        // Dispatch example: number 25 gives (25 - 1) / 50 = 0, so getDataBinder calls
        // internalGetViewDataBinding0 and the switch selects this case directly.
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPRLOG: {
        if ("layout/activity_opr_log_0".equals(tag)) {
          return new ActivityOprLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_opr_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERWECHAT: {
        if ("layout/activity_order_wechat_0".equals(tag)) {
          return new ActivityOrderWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_wechat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCT: {
        if ("layout/activity_product_0".equals(tag)) {
          return new ActivityProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDRAG: {
        // The product, product_drag and product_type layouts are numbered 28 to 30. They differ
        // only after "activity_product", so each tag has to be checked in full, as this equals
        // call does.
        if ("layout/activity_product_drag_0".equals(tag)) {
          return new ActivityProductDragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_drag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTTYPE: {
        if ("layout/activity_product_type_0".equals(tag)) {
          return new ActivityProductTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEAGAIN: {
        if ("layout/activity_sale_again_0".equals(tag)) {
          return new ActivitySaleAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_again is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEBD: {
        if ("layout/activity_sale_bd_0".equals(tag)) {
          return new ActivitySaleBdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_bd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEDAYOPT: {
        if ("layout/activity_sale_day_opt_0".equals(tag)) {
          return new ActivitySaleDayOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_day_opt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEDISCOUNT: {
        if ("layout/activity_sale_discount_0".equals(tag)) {
          return new ActivitySaleDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEDOC: {
        // activity_sale_doc (35) and activity_sale_doc_detail (36) are separate layouts. A view
        // from the detail layout that is passed with this layout's id throws here rather than
        // being bound as the wrong class.
        if ("layout/activity_sale_doc_0".equals(tag)) {
          return new ActivitySaleDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEDOCDETAIL: {
        // Whether the view has child views is not checked here; only its tag decides between
        // building ActivitySaleDocDetailBindingImpl and throwing.
        if ("layout/activity_sale_doc_detail_0".equals(tag)) {
          return new ActivitySaleDocDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_doc_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEGDDETAIL: {
        if ("layout/activity_sale_gd_detail_0".equals(tag)) {
          return new ActivitySaleGdDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_gd_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEGDDOC: {
        if ("layout/activity_sale_gd_doc_0".equals(tag)) {
          return new ActivitySaleGdDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_gd_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEGDREVISE: {
        if ("layout/activity_sale_gd_revise_0".equals(tag)) {
          return new ActivitySaleGdReviseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_gd_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEOVERVIEW: {
        if ("layout/activity_sale_overview_0".equals(tag)) {
          return new ActivitySaleOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEPH: {
        if ("layout/activity_sale_ph_0".equals(tag)) {
          return new ActivitySalePhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_ph is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEPHDOC: {
        // Numbers 41 to 47 all start with "layout/activity_sale_ph". Seven neighbouring cases in
        // this block rely on the full-string equals to keep them apart.
        if ("layout/activity_sale_ph_doc_0".equals(tag)) {
          return new ActivitySalePhDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_ph_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEPHDOCDETAIL: {
        // The tag of the layout one number lower, "layout/activity_sale_ph_doc_0", is a shorter
        // form of this string and would fail this check. The reverse is also true.
        if ("layout/activity_sale_ph_doc_detail_0".equals(tag)) {
          return new ActivitySalePhDocDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_ph_doc_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEPHKDDETAIL: {
        if ("layout/activity_sale_ph_kd_detail_0".equals(tag)) {
          return new ActivitySalePhKdDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_ph_kd_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEPHKDREVISE: {
        if ("layout/activity_sale_ph_kd_revise_0".equals(tag)) {
          return new ActivitySalePhKdReviseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_ph_kd_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEPHMX: {
        // Number 46 dispatches to block 0, since (46 - 1) / 50 = 0. Its constructor runs only
        // after the tag comparison succeeds, so a mismatched tag never creates a partial binding
        // object here.
        if ("layout/activity_sale_ph_mx_0".equals(tag)) {
          return new ActivitySalePhMxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_ph_mx is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALEPHREVISE: {
        if ("layout/activity_sale_ph_revise_0".equals(tag)) {
          return new ActivitySalePhReviseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_ph_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALERETURN: {
        // Numbers 48 to 50 form the sale_return family at the end of block 0. Any new layout that
        // sorts before them and is given a number of 50 or less would need its case added to this
        // method.
        if ("layout/activity_sale_return_0".equals(tag)) {
          return new ActivitySaleReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_return is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALERETURNREVISE: {
        if ("layout/activity_sale_return_revise_0".equals(tag)) {
          return new ActivitySaleReturnReviseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_return_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALERETURNSUBMIT: {
        // This is the highest case in block 0. After its check passes, the method returns at once,
        // and no further case is looked at.
        if ("layout/activity_sale_return_submit_0".equals(tag)) {
          return new ActivitySaleReturnSubmitBindingImpl(component, view);
        }
        // This is the last throw in this method. Every message ends with the received tag's text,
        // so a log shows both the expected layout and the tag actually found.
        throw new IllegalArgumentException("The tag for activity_sale_return_submit is invalid. Received: " + tag);
      }
      // Through getDataBinder, only numbers 1 to 50 reach this method, and each of them has a case
      // above. This default is therefore reached only for a number outside 1 to 50 passed in
      // directly, and it returns null without inspecting the tag.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles local numbers 51 to 100, the second block. It follows the same pattern as
   * internalGetViewDataBinding0: one exact tag check per case, with a new binding or an
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case label here lies in 51 to 100. getDataBinder sends a number here only when (n - 1)
    // / 50 equals 1, so cases outside that range would never be reached through it.
    switch(internalId) {
      // Dispatch example: number 51 gives (51 - 1) / 50 = 1, which selects this method. The switch
      // then lands on this first case.
      case  LAYOUT_ACTIVITYSALEREVISE: {
        // This case rejects tags for activity_sale_return_revise (49). That layout's tag differs
        // from "layout/activity_sale_revise_0" only by the word "return", and the two layouts sit
        // in different methods.
        if ("layout/activity_sale_revise_0".equals(tag)) {
          return new ActivitySaleReviseBindingImpl(component, view);
        }
        // Thrown as an IllegalArgumentException, so callers can tell a wrong tag apart from the
        // plain RuntimeException getDataBinder raises for a missing tag.
        throw new IllegalArgumentException("The tag for activity_sale_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESUBMIT: {
        if ("layout/activity_sale_submit_0".equals(tag)) {
          return new ActivitySaleSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESUMMARY: {
        if ("layout/activity_sale_summary_0".equals(tag)) {
          return new ActivitySaleSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESUMMARYPRODUCT: {
        if ("layout/activity_sale_summary_product_0".equals(tag)) {
          return new ActivitySaleSummaryProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_summary_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESZDOCNET: {
        // For number 55, (55 - 1) / 50 = 1, so it is checked here. The tag text must match in
        // full, including the "_net" part.
        if ("layout/activity_sale_sz_doc_net_0".equals(tag)) {
          return new ActivitySaleSzDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_sz_doc_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGACCOUNTMANAGER: {
        // activity_setting (56), activity_setting_account_manager (57) and
        // activity_setting_tenant_manager (58) share a prefix. Only the exact string for number 57
        // passes this check.
        if ("layout/activity_setting_account_manager_0".equals(tag)) {
          return new ActivitySettingAccountManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_account_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGTENANTMANAGER: {
        if ("layout/activity_setting_tenant_manager_0".equals(tag)) {
          return new ActivitySettingTenantManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_tenant_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIER: {
        if ("layout/activity_supplier_0".equals(tag)) {
          return new ActivitySupplierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERDRAG: {
        if ("layout/activity_supplier_drag_0".equals(tag)) {
          return new ActivitySupplierDragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_drag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERDZ: {
        // Number 61 lies in block 1, since (61 - 1) / 50 = 1. A view with any other tag, including
        // one from another supplier layout, is rejected by this comparison.
        if ("layout/activity_supplier_dz_0".equals(tag)) {
          return new ActivitySupplierDzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_dz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERHISTORYDOC: {
        if ("layout/activity_supplier_history_doc_0".equals(tag)) {
          return new ActivitySupplierHistoryDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_history_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERRECHARGE: {
        if ("layout/activity_supplier_recharge_0".equals(tag)) {
          return new ActivitySupplierRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERSELECTED: {
        if ("layout/activity_supplier_selected_0".equals(tag)) {
          return new ActivitySupplierSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERSETTLEMENT: {
        if ("layout/activity_supplier_settlement_0".equals(tag)) {
          return new ActivitySupplierSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERSETTLEMENTDOCNET: {
        // The settlement layout (65) and the settlement_doc_net layout (66) have tags where one
        // extends the other. This check accepts only the longer one.
        if ("layout/activity_supplier_settlement_doc_net_0".equals(tag)) {
          return new ActivitySupplierSettlementDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_settlement_doc_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERSHLS: {
        if ("layout/activity_supplier_shls_0".equals(tag)) {
          return new ActivitySupplierShlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_shls is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERSQZD: {
        if ("layout/activity_supplier_sqzd_0".equals(tag)) {
          return new ActivitySupplierSqzdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_sqzd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLYBASKET: {
        if ("layout/activity_supply_basket_0".equals(tag)) {
          return new ActivitySupplyBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLYDOCDETAIL: {
        if ("layout/activity_supply_doc_detail_0".equals(tag)) {
          return new ActivitySupplyDocDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_doc_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLYDOCNET: {
        // Numbers 70 to 72 have tags that end in "doc_detail_0", "doc_net_0" and
        // "product_doc_net_0". Each case compares the whole string, so no tag can pass more than
        // one of them.
        if ("layout/activity_supply_doc_net_0".equals(tag)) {
          return new ActivitySupplyDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_doc_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLYPRODUCTDOCNET: {
        // The constructor receives the same view object whose tag was checked. Nothing is copied
        // or inflated in this method.
        if ("layout/activity_supply_product_doc_net_0".equals(tag)) {
          return new ActivitySupplyProductDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_product_doc_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLYRETURN: {
        if ("layout/activity_supply_return_0".equals(tag)) {
          return new ActivitySupplyReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_return is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLYREVISE: {
        if ("layout/activity_supply_revise_0".equals(tag)) {
          return new ActivitySupplyReviseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLYSUBMIT: {
        if ("layout/activity_supply_submit_0".equals(tag)) {
          return new ActivitySupplySubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLYSUMMARY: {
        // activity_supply_summary (76) is checked here, and activity_supply_summary_product (77)
        // has the next case. A view from either layout is bound only when the id passed in names
        // that same layout.
        if ("layout/activity_supply_summary_0".equals(tag)) {
          return new ActivitySupplySummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLYSUMMARYPRODUCT: {
        // Number 77 dispatches to block 1, since (77 - 1) / 50 = 1. If the constant were
        // renumbered past 100, this case would have to move to internalGetViewDataBinding2.
        if ("layout/activity_supply_summary_product_0".equals(tag)) {
          return new ActivitySupplySummaryProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_summary_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSZDOCNET: {
        if ("layout/activity_sz_doc_net_0".equals(tag)) {
          return new ActivitySzDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sz_doc_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSZSUMMARY: {
        if ("layout/activity_sz_summary_0".equals(tag)) {
          return new ActivitySzSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sz_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSZTYPE: {
        if ("layout/activity_sz_type_0".equals(tag)) {
          return new ActivitySzTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sz_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSZTYPEDOCNET: {
        if ("layout/activity_sz_type_doc_net_0".equals(tag)) {
          return new ActivitySzTypeDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sz_type_doc_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTENANTPROFIT: {
        if ("layout/activity_tenant_profit_0".equals(tag)) {
          return new ActivityTenantProfitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tenant_profit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTENANTPROFITSALEDETAIL: {
        if ("layout/activity_tenant_profit_sale_detail_0".equals(tag)) {
          return new ActivityTenantProfitSaleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tenant_profit_sale_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTENANTPROFITSUPPLYDETAIL: {
        if ("layout/activity_tenant_profit_supply_detail_0".equals(tag)) {
          return new ActivityTenantProfitSupplyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tenant_profit_supply_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFER: {
        if ("layout/activity_transfer_0".equals(tag)) {
          return new ActivityTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPALLBILL: {
        // activity_vip_all_bill (87) and activity_vip_all_bill_sqzd (88) share most of their tag.
        // Matching here requires the shorter string exactly.
        if ("layout/activity_vip_all_bill_0".equals(tag)) {
          return new ActivityVipAllBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_all_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPALLBILLSQZD: {
        // The longer tag in that pair matches only here. A view carrying it that is passed with
        // number 87's layout id throws in the case above instead.
        if ("layout/activity_vip_all_bill_sqzd_0".equals(tag)) {
          return new ActivityVipAllBillSqzdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_all_bill_sqzd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPBILL: {
        if ("layout/activity_vip_bill_0".equals(tag)) {
          return new ActivityVipBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPBILLDETAIL: {
        if ("layout/activity_vip_bill_detail_0".equals(tag)) {
          return new ActivityVipBillDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_bill_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPDRAG: {
        if ("layout/activity_vip_drag_0".equals(tag)) {
          return new ActivityVipDragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_drag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPDZ: {
        if ("layout/activity_vip_dz_0".equals(tag)) {
          return new ActivityVipDzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_dz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPHISTORYDEBTDOCNET: {
        // Number 93 lies in block 1, since (93 - 1) / 50 = 1. Its tag is among the longest in this
        // block, and every character of it is compared.
        if ("layout/activity_vip_history_debt_doc_net_0".equals(tag)) {
          return new ActivityVipHistoryDebtDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_history_debt_doc_net is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPHISTORYDOC: {
        if ("layout/activity_vip_history_doc_0".equals(tag)) {
          return new ActivityVipHistoryDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_history_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPPAYSUMMARY: {
        if ("layout/activity_vip_pay_summary_0".equals(tag)) {
          return new ActivityVipPaySummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_pay_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPRECHARGE: {
        if ("layout/activity_vip_recharge_0".equals(tag)) {
          return new ActivityVipRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPSELECTED: {
        if ("layout/activity_vip_selected_0".equals(tag)) {
          return new ActivityVipSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPSETTLEMENT: {
        if ("layout/activity_vip_settlement_0".equals(tag)) {
          return new ActivityVipSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPSETTLEMENTDOCNET: {
        // Number 99 is checked here, and its neighbour at 100 has a tag that adds "sale_" before
        // "doc_net". The full-string match keeps the two apart.
        if ("layout/activity_vip_settlement_doc_net_0".equals(tag)) {
          return new ActivityVipSettlementDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_settlement_doc_net is invalid. Received: " + tag);
      }
      // This is the last case of block 1, and its number 100 gives (100 - 1) / 50 = 1. Number 101
      // moves to the next method.
      case  LAYOUT_ACTIVITYVIPSETTLEMENTSALEDOCNET: {
        // Once the tag matches, the binding is returned immediately. No shared field is changed
        // along the way, so calls on different threads do not interfere through this method.
        if ("layout/activity_vip_settlement_sale_doc_net_0".equals(tag)) {
          return new ActivityVipSettlementSaleDocNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_settlement_sale_doc_net is invalid. Received: " + tag);
      }
      // Only numbers 51 to 100 arrive here through getDataBinder, and each has a case. This
      // default returns null only when a number from another block is passed in directly.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles local numbers 101 to 150, the third block. It spans the last few activity layouts (101
   * to 105) and dialog layouts 106 to 150, with the same check-then-build pattern.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Dispatch example: number 101 gives (101 - 1) / 50 = 2, so this is the first case reached
      // in block 2.
      case  LAYOUT_ACTIVITYVIPSHLS: {
        // The method does no null check on tag; a null tag never gets this far, because
        // getDataBinder throws first, and the literal-first equals would not dereference it
        // anyway.
        if ("layout/activity_vip_shls_0".equals(tag)) {
          return new ActivityVipShlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_shls is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPSQZD: {
        if ("layout/activity_vip_sqzd_0".equals(tag)) {
          return new ActivityVipSqzdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_sqzd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPSZTYPE: {
        if ("layout/activity_vip_sz_type_0".equals(tag)) {
          return new ActivityVipSzTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_sz_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPTJ: {
        if ("layout/activity_vip_tj_0".equals(tag)) {
          return new ActivityVipTjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_tj is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPZDLS: {
        if ("layout/activity_vip_zdls_0".equals(tag)) {
          return new ActivityVipZdlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_zdls is invalid. Received: " + tag);
      }
      // This is the first dialog case. Its number 106 still belongs to block 2, because the blocks
      // follow the numbers and not the layout prefixes.
      case  LAYOUT_DIALOGBASKET: {
        // A view whose tag is "layout/dialog_basket_doc_detail_0" fails here. It matches only the
        // dialog_basket_doc_detail case, which has its own number, 107.
        if ("layout/dialog_basket_0".equals(tag)) {
          return new DialogBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASKETDOCDETAIL: {
        if ("layout/dialog_basket_doc_detail_0".equals(tag)) {
          return new DialogBasketDocDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basket_doc_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASKETDOCREVISE: {
        if ("layout/dialog_basket_doc_revise_0".equals(tag)) {
          return new DialogBasketDocReviseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basket_doc_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASKETRETURN: {
        if ("layout/dialog_basket_return_0".equals(tag)) {
          return new DialogBasketReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basket_return is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASKETSUPPLIERSELECT: {
        if ("layout/dialog_basket_supplier_select_0".equals(tag)) {
          return new DialogBasketSupplierSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basket_supplier_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASKETTYPEINFO: {
        if ("layout/dialog_basket_type_info_0".equals(tag)) {
          return new DialogBasketTypeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basket_type_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASKETTYPESELECT: {
        if ("layout/dialog_basket_type_select_0".equals(tag)) {
          return new DialogBasketTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basket_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASKETVIPSELECT: {
        if ("layout/dialog_basket_vip_select_0".equals(tag)) {
          return new DialogBasketVipSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_basket_vip_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARNUMBERCITY: {
        if ("layout/dialog_car_number_city_0".equals(tag)) {
          return new DialogCarNumberCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_car_number_city is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEEMPLOYEE: {
        if ("layout/dialog_change_employee_0".equals(tag)) {
          return new DialogChangeEmployeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDGINFO: {
        if ("layout/dialog_dg_info_0".equals(tag)) {
          return new DialogDgInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dg_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDGSELECT: {
        if ("layout/dialog_dg_select_0".equals(tag)) {
          return new DialogDgSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dg_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDGTCSETTING: {
        if ("layout/dialog_dg_tc_setting_0".equals(tag)) {
          return new DialogDgTcSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dg_tc_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCOUNT: {
        if ("layout/dialog_discount_0".equals(tag)) {
          return new DialogDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMPLOYEEINFO: {
        if ("layout/dialog_employee_info_0".equals(tag)) {
          return new DialogEmployeeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_employee_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMPLOYEEMINIPROGRAM: {
        // Number 121 gives (121 - 1) / 50 = 2 in integer division, so its case belongs in this
        // method. The tag must match this exact string.
        if ("layout/dialog_employee_mini_program_0".equals(tag)) {
          return new DialogEmployeeMiniProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_employee_mini_program is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMPLOYEEPERMISSION: {
        if ("layout/dialog_employee_permission_0".equals(tag)) {
          return new DialogEmployeePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_employee_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERASE: {
        if ("layout/dialog_erase_0".equals(tag)) {
          return new DialogEraseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_erase is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVENTORYCHECK: {
        if ("layout/dialog_inventory_check_0".equals(tag)) {
          return new DialogInventoryCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inventory_check is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMORDERFOOTER: {
        if ("layout/dialog_item_order_footer_0".equals(tag)) {
          return new DialogItemOrderFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_order_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLASTUSE: {
        if ("layout/dialog_last_use_0".equals(tag)) {
          return new DialogLastUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_last_use is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERDGSELECTED: {
        if ("layout/dialog_order_dg_selected_0".equals(tag)) {
          return new DialogOrderDgSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_dg_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERMINIPROGRAM: {
        // dialog_order_mini_program (128) and dialog_order_mini_program_simple (129) overlap in
        // name. This case accepts only the tag without "_simple".
        if ("layout/dialog_order_mini_program_0".equals(tag)) {
          return new DialogOrderMiniProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_mini_program is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERMINIPROGRAMSIMPLE: {
        // The "_simple" tag passes only here. A view carrying it that is passed with number 128's
        // id throws in the case above instead.
        if ("layout/dialog_order_mini_program_simple_0".equals(tag)) {
          return new DialogOrderMiniProgramSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_mini_program_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERPENDING: {
        if ("layout/dialog_order_pending_0".equals(tag)) {
          return new DialogOrderPendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_pending is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERVIPSELECTED: {
        if ("layout/dialog_order_vip_selected_0".equals(tag)) {
          return new DialogOrderVipSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_vip_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRINTVERPREVIEW: {
        if ("layout/dialog_print_ver_preview_0".equals(tag)) {
          return new DialogPrintVerPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_ver_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTINFO: {
        // dialog_product_info (133) is checked here and dialog_product_info_adv (134) in the next
        // case. The two are matched independently, with no fallback from one to the other.
        if ("layout/dialog_product_info_0".equals(tag)) {
          return new DialogProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTINFOADV: {
        // If this check fails, the exception names dialog_product_info_adv, so a log points at the
        // layout id that was passed in, not at the layout the view came from.
        if ("layout/dialog_product_info_adv_0".equals(tag)) {
          return new DialogProductInfoAdvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_info_adv is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTPACKAGE: {
        if ("layout/dialog_product_package_0".equals(tag)) {
          return new DialogProductPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_package is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRODUCTTYPESELECTED: {
        if ("layout/dialog_product_type_selected_0".equals(tag)) {
          return new DialogProductTypeSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_product_type_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREFUND: {
        if ("layout/dialog_refund_0".equals(tag)) {
          return new DialogRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEBACKPRODUCTCONFIRM: {
        if ("layout/dialog_sale_back_product_confirm_0".equals(tag)) {
          return new DialogSaleBackProductConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_back_product_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEBASKETSELECTED: {
        if ("layout/dialog_sale_basket_selected_0".equals(tag)) {
          return new DialogSaleBasketSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_basket_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEGD: {
        if ("layout/dialog_sale_gd_0".equals(tag)) {
          return new DialogSaleGdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_gd is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEPH: {
        if ("layout/dialog_sale_ph_0".equals(tag)) {
          return new DialogSalePhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_ph is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEPHKDPRODUCTCONFIRM: {
        if ("layout/dialog_sale_ph_kd_product_confirm_0".equals(tag)) {
          return new DialogSalePhKdProductConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_ph_kd_product_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEPRODUCTBASKET: {
        if ("layout/dialog_sale_product_basket_0".equals(tag)) {
          return new DialogSaleProductBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_product_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEPRODUCTCONFIRM: {
        if ("layout/dialog_sale_product_confirm_0".equals(tag)) {
          return new DialogSaleProductConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_product_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEPRODUCTEXTRA: {
        if ("layout/dialog_sale_product_extra_0".equals(tag)) {
          return new DialogSaleProductExtraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_product_extra is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEPRODUCTPEEL: {
        // This accepts only "layout/dialog_sale_product_peel_0". The tag of the next layout, which
        // adds a "2", is a different string and fails here.
        if ("layout/dialog_sale_product_peel_0".equals(tag)) {
          return new DialogSaleProductPeelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_product_peel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEPRODUCTPEEL2: {
        // Number 147 gives (147 - 1) / 50 = 2. Its class name, DialogSaleProductPeel2BindingImpl,
        // carries the digit from the layout name.
        if ("layout/dialog_sale_product_peel2_0".equals(tag)) {
          return new DialogSaleProductPeel2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_product_peel2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEPRODUCTPRICE: {
        if ("layout/dialog_sale_product_price_0".equals(tag)) {
          return new DialogSaleProductPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_product_price is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALEPRODUCTSPLITCONFIRM: {
        if ("layout/dialog_sale_product_split_confirm_0".equals(tag)) {
          return new DialogSaleProductSplitConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_product_split_confirm is invalid. Received: " + tag);
      }
      // This is the last case of block 2, numbered 150. dialog_sale_sz_revise and
      // dialog_sale_sz_selected, numbered 151 and 152, are checked in internalGetViewDataBinding3.
      case  LAYOUT_DIALOGSALESZ: {
        if ("layout/dialog_sale_sz_0".equals(tag)) {
          return new DialogSaleSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_sz is invalid. Received: " + tag);
      }
      // Only numbers 101 to 150 are routed here by getDataBinder, and each has a case. This
      // default returns null only for a number from another block passed in directly.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles local numbers 151 to 200, the fourth block. It covers the remaining dialogs (151 to
   * 181) and the first fragments (182 to 200), with the same exact-tag check before each
   * constructor.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Dispatch example: number 151 gives (151 - 1) / 50 = 3, which selects this method. Changing
      // the divisor of 50 in getDataBinder would break this grouping unless every case moved to
      // match.
      case  LAYOUT_DIALOGSALESZREVISE: {
        // This check accepts only the revise layout's tag. The dialog_sale_sz tag, for number 150,
        // fails here and is in any case handled in another method.
        if ("layout/dialog_sale_sz_revise_0".equals(tag)) {
          return new DialogSaleSzReviseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_sz_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALESZSELECTED: {
        if ("layout/dialog_sale_sz_selected_0".equals(tag)) {
          return new DialogSaleSzSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_sz_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGACCOUNTFREE: {
        // This case and the next one are for two layouts whose tags share
        // "layout/dialog_setting_account_free". The "_binding_0" ending decides which case accepts
        // a view.
        if ("layout/dialog_setting_account_free_0".equals(tag)) {
          return new DialogSettingAccountFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_account_free is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGACCOUNTFREEBINDING: {
        // Only the tag that ends in "free_binding_0" passes here. The plain "free_0" tag, when
        // checked against number 154, goes to the throw.
        if ("layout/dialog_setting_account_free_binding_0".equals(tag)) {
          // The class name repeats "Binding" because the layout name ends in binding, and the
          // constructor follows the same pattern as every other case.
          return new DialogSettingAccountFreeBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_account_free_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGACCOUNTXSINFO: {
        if ("layout/dialog_setting_account_xs_info_0".equals(tag)) {
          return new DialogSettingAccountXsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_account_xs_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGCHANGEACCOUNT: {
        if ("layout/dialog_setting_change_account_0".equals(tag)) {
          return new DialogSettingChangeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_change_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGCHANGEACCOUNTPASSWORDLOGIN: {
        if ("layout/dialog_setting_change_account_password_login_0".equals(tag)) {
          return new DialogSettingChangeAccountPasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_change_account_password_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGCHANGEACCOUNTPHONELOGIN: {
        if ("layout/dialog_setting_change_account_phone_login_0".equals(tag)) {
          return new DialogSettingChangeAccountPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_change_account_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGPRINTDEVICES: {
        if ("layout/dialog_setting_print_devices_0".equals(tag)) {
          return new DialogSettingPrintDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_print_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGSHOWQRCODE: {
        if ("layout/dialog_setting_show_qr_code_0".equals(tag)) {
          return new DialogSettingShowQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_show_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTLEMENTDOCNETDETAIL: {
        if ("layout/dialog_settlement_doc_net_detail_0".equals(tag)) {
          return new DialogSettlementDocNetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settlement_doc_net_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUPPLIERINFO: {
        if ("layout/dialog_supplier_info_0".equals(tag)) {
          return new DialogSupplierInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_supplier_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUPPLIERMOREOPR: {
        if ("layout/dialog_supplier_more_opr_0".equals(tag)) {
          return new DialogSupplierMoreOprBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_supplier_more_opr is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUPPLYPRODUCT: {
        if ("layout/dialog_supply_product_0".equals(tag)) {
          return new DialogSupplyProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_supply_product is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUPPLYRETURNBASKET: {
        if ("layout/dialog_supply_return_basket_0".equals(tag)) {
          return new DialogSupplyReturnBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_supply_return_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSZDOCNETDETAIL: {
        if ("layout/dialog_sz_doc_net_detail_0".equals(tag)) {
          return new DialogSzDocNetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sz_doc_net_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSZTYPEINFO: {
        if ("layout/dialog_sz_type_info_0".equals(tag)) {
          return new DialogSzTypeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sz_type_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSZTYPESELECT: {
        if ("layout/dialog_sz_type_select_0".equals(tag)) {
          return new DialogSzTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sz_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTENANTMINIPROGRAM: {
        // Number 169 gives (169 - 1) / 50 = 3. Its tag is compared in full, like every other case,
        // and a mismatch throws with the received text.
        if ("layout/dialog_tenant_mini_program_0".equals(tag)) {
          return new DialogTenantMiniProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tenant_mini_program is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSFERINFO: {
        if ("layout/dialog_transfer_info_0".equals(tag)) {
          return new DialogTransferInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSFERSELECT: {
        if ("layout/dialog_transfer_select_0".equals(tag)) {
          return new DialogTransferSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERAGREEMENT: {
        if ("layout/dialog_user_agreement_0".equals(tag)) {
          return new DialogUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPCKZDSETTLEMENTDOC: {
        if ("layout/dialog_vip_ckzd_settlement_doc_0".equals(tag)) {
          return new DialogVipCkzdSettlementDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_ckzd_settlement_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPHISTORYDEBT: {
        if ("layout/dialog_vip_history_debt_0".equals(tag)) {
          return new DialogVipHistoryDebtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_history_debt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPHISTORYDEBTDOCNETDETAIL: {
        if ("layout/dialog_vip_history_debt_doc_net_detail_0".equals(tag)) {
          return new DialogVipHistoryDebtDocNetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_history_debt_doc_net_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPINFO: {
        if ("layout/dialog_vip_info_0".equals(tag)) {
          return new DialogVipInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPMOREOPR: {
        if ("layout/dialog_vip_more_opr_0".equals(tag)) {
          return new DialogVipMoreOprBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_more_opr is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPOPR: {
        if ("layout/dialog_vip_opr_0".equals(tag)) {
          return new DialogVipOprBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_opr is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPSELECTSETTLEMENT: {
        if ("layout/dialog_vip_select_settlement_0".equals(tag)) {
          return new DialogVipSelectSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_select_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEB: {
        if ("layout/dialog_web_0".equals(tag)) {
          return new DialogWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
      }
      // This is the last dialog case, numbered 181. The next case starts the fragment layouts in
      // the same method, without any break in numbering.
      case  LAYOUT_DIALOGXSGL: {
        if ("layout/dialog_xsgl_0".equals(tag)) {
          return new DialogXsglBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_xsgl is invalid. Received: " + tag);
      }
      // This is the first fragment case. Its number 182 is still in block 3, since (182 - 1) / 50
      // = 3, so fragments begin in this method and continue into internalGetViewDataBinding4.
      case  LAYOUT_FRAGMENTLOGINADMINPASSWORD: {
        if ("layout/fragment_login_admin_password_0".equals(tag)) {
          return new FragmentLoginAdminPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_admin_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINADMINPHONE: {
        if ("layout/fragment_login_admin_phone_0".equals(tag)) {
          return new FragmentLoginAdminPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_admin_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINEMPLOYEE: {
        if ("layout/fragment_login_employee_0".equals(tag)) {
          return new FragmentLoginEmployeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINEMPLOYEEQR: {
        if ("layout/fragment_login_employee_qr_0".equals(tag)) {
          return new FragmentLoginEmployeeQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_employee_qr is invalid. Received: " + tag);
      }
      // Number 186 gives (186 - 1) / 50 = 3. The tag must name fragment_main_dg_doc exactly; the
      // other fragment_main tags are all different strings.
      case  LAYOUT_FRAGMENTMAINDGDOC: {
        if ("layout/fragment_main_dg_doc_0".equals(tag)) {
          return new FragmentMainDgDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_dg_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMENU: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new FragmentMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINORDER: {
        if ("layout/fragment_main_order_0".equals(tag)) {
          return new FragmentMainOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINPRODUCT: {
        if ("layout/fragment_main_product_0".equals(tag)) {
          return new FragmentMainProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSALE: {
        if ("layout/fragment_main_sale_0".equals(tag)) {
          return new FragmentMainSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSALEDOC: {
        if ("layout/fragment_main_sale_doc_0".equals(tag)) {
          return new FragmentMainSaleDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_sale_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSALEPH: {
        if ("layout/fragment_main_sale_ph_0".equals(tag)) {
          return new FragmentMainSalePhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_sale_ph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSETTING: {
        if ("layout/fragment_main_setting_0".equals(tag)) {
          return new FragmentMainSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSUPPLY: {
        if ("layout/fragment_main_supply_0".equals(tag)) {
          return new FragmentMainSupplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_supply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSZ: {
        if ("layout/fragment_main_sz_0".equals(tag)) {
          return new FragmentMainSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_sz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINVIP: {
        if ("layout/fragment_main_vip_0".equals(tag)) {
          return new FragmentMainVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGABOUTUS: {
        if ("layout/fragment_setting_about_us_0".equals(tag)) {
          return new FragmentSettingAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGACCOUNT: {
        if ("layout/fragment_setting_account_0".equals(tag)) {
          return new FragmentSettingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_account is invalid. Received: " + tag);
      }
      // This is the last case of block 3, numbered 200. fragment_setting_change_email, numbered
      // 201, moves to internalGetViewDataBinding4 even though it shares the fragment_setting
      // prefix.
      case  LAYOUT_FRAGMENTSETTINGACCOUNTDELETE: {
        if ("layout/fragment_setting_account_delete_0".equals(tag)) {
          return new FragmentSettingAccountDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_account_delete is invalid. Received: " + tag);
      }
      // Only numbers 151 to 200 come here through getDataBinder, and each has a case. This default
      // returns null only for a number from another block passed in directly.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles local numbers 201 to 244, the fifth and last block, which holds 44 cases. Unlike the
   * other block methods, its switch has no default. A number with no case leaves the switch and
   * reaches the return null after it, so the result is the same.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Dispatch example: number 201 gives (201 - 1) / 50 = 4, so getDataBinder sends it here and
      // this case is the first to match.
      case  LAYOUT_FRAGMENTSETTINGCHANGEEMAIL: {
        if ("layout/fragment_setting_change_email_0".equals(tag)) {
          return new FragmentSettingChangeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGCHANGEPHONE: {
        if ("layout/fragment_setting_change_phone_0".equals(tag)) {
          return new FragmentSettingChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGCHANGEPWD: {
        if ("layout/fragment_setting_change_pwd_0".equals(tag)) {
          return new FragmentSettingChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGHELP: {
        if ("layout/fragment_setting_help_0".equals(tag)) {
          return new FragmentSettingHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGPRINT: {
        if ("layout/fragment_setting_print_0".equals(tag)) {
          return new FragmentSettingPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_print is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSYSTEM: {
        if ("layout/fragment_setting_system_0".equals(tag)) {
          return new FragmentSettingSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_system is invalid. Received: " + tag);
      }
      // This is the first item case, numbered 207. Its tag is "layout/item_basket_0". The many
      // other item_basket tags all add text after "basket" and so fail this check.
      case  LAYOUT_ITEMBASKET: {
        if ("layout/item_basket_0".equals(tag)) {
          return new ItemBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETDOCDETAILFOOTER: {
        // This case checks the footer of the basket doc detail (208), and the next case checks its
        // header (209). The two tags differ only in their last word, and the full comparison
        // separates them.
        if ("layout/item_basket_doc_detail_footer_0".equals(tag)) {
          return new ItemBasketDocDetailFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_doc_detail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETDOCDETAILHEADER: {
        if ("layout/item_basket_doc_detail_header_0".equals(tag)) {
          return new ItemBasketDocDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_doc_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETDOCHEADER: {
        if ("layout/item_basket_doc_header_0".equals(tag)) {
          return new ItemBasketDocHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_doc_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETDOCREVISEHEADER: {
        if ("layout/item_basket_doc_revise_header_0".equals(tag)) {
          return new ItemBasketDocReviseHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_doc_revise_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETHEADER: {
        if ("layout/item_basket_header_0".equals(tag)) {
          return new ItemBasketHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETSUMMARYHEADER: {
        if ("layout/item_basket_summary_header_0".equals(tag)) {
          return new ItemBasketSummaryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_summary_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETSUPPLIERSELECTHEADER: {
        if ("layout/item_basket_supplier_select_header_0".equals(tag)) {
          return new ItemBasketSupplierSelectHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_supplier_select_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETTYPEHEADER: {
        if ("layout/item_basket_type_header_0".equals(tag)) {
          return new ItemBasketTypeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_type_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETTYPESELECTHEADER: {
        if ("layout/item_basket_type_select_header_0".equals(tag)) {
          return new ItemBasketTypeSelectHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_type_select_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETVIPSELECTHEADER: {
        if ("layout/item_basket_vip_select_header_0".equals(tag)) {
          return new ItemBasketVipSelectHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_vip_select_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDGWECHATHEADER: {
        if ("layout/item_dg_wechat_header_0".equals(tag)) {
          return new ItemDgWechatHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dg_wechat_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEEWECHATHEADER: {
        if ("layout/item_employee_wechat_header_0".equals(tag)) {
          return new ItemEmployeeWechatHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_wechat_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINTPREVIEWFOOTER: {
        if ("layout/item_print_preview_footer_0".equals(tag)) {
          return new ItemPrintPreviewFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_print_preview_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINTPREVIEWHEADER: {
        if ("layout/item_print_preview_header_0".equals(tag)) {
          return new ItemPrintPreviewHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_print_preview_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTINFOHEADER: {
        if ("layout/item_product_info_header_0".equals(tag)) {
          return new ItemProductInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_info_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALEREVISEHEADER: {
        if ("layout/item_sale_revise_header_0".equals(tag)) {
          return new ItemSaleReviseHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_revise_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALESZHEADER: {
        if ("layout/item_sale_sz_header_0".equals(tag)) {
          return new ItemSaleSzHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_sz_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALESZREVISE: {
        if ("layout/item_sale_sz_revise_0".equals(tag)) {
          return new ItemSaleSzReviseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_sz_revise is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTLEMENTDOCNETHEADER: {
        if ("layout/item_settlement_doc_net_header_0".equals(tag)) {
          return new ItemSettlementDocNetHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settlement_doc_net_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERDZHEADER: {
        if ("layout/item_supplier_dz_header_0".equals(tag)) {
          return new ItemSupplierDzHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_dz_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERHEADER: {
        if ("layout/item_supplier_header_0".equals(tag)) {
          return new ItemSupplierHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERSHLS: {
        // item_supplier_shls (229) and item_supplier_shls_header (230) are separate layouts. This
        // case accepts only the tag without "_header".
        if ("layout/item_supplier_shls_0".equals(tag)) {
          return new ItemSupplierShlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_shls is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERSHLSHEADER: {
        // A view tagged "layout/item_supplier_shls_0" throws here, because the extra "_header" is
        // missing. It is bound only through number 229.
        if ("layout/item_supplier_shls_header_0".equals(tag)) {
          return new ItemSupplierShlsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_shls_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLYPRODUCTHEADER: {
        if ("layout/item_supply_product_header_0".equals(tag)) {
          return new ItemSupplyProductHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supply_product_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSZDOCHEADER: {
        if ("layout/item_sz_doc_header_0".equals(tag)) {
          return new ItemSzDocHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sz_doc_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSZTYPEHEADER: {
        if ("layout/item_sz_type_header_0".equals(tag)) {
          return new ItemSzTypeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sz_type_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSZTYPESELECTHEADER: {
        if ("layout/item_sz_type_select_header_0".equals(tag)) {
          return new ItemSzTypeSelectHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sz_type_select_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPALLBILLSQZDHEADER: {
        if ("layout/item_vip_all_bill_sqzd_header_0".equals(tag)) {
          return new ItemVipAllBillSqzdHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_all_bill_sqzd_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPHEADER: {
        if ("layout/item_vip_header_0".equals(tag)) {
          return new ItemVipHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPINFOHEADER: {
        if ("layout/item_vip_info_header_0".equals(tag)) {
          return new ItemVipInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_info_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPPAYSUMMARYHEADER: {
        if ("layout/item_vip_pay_summary_header_0".equals(tag)) {
          return new ItemVipPaySummaryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_pay_summary_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPSETTLEMENTDOCNETDIALOGHEADER: {
        // Number 239 gives (239 - 1) / 50 = 4, so it belongs in block 4. Its tag is the longest in
        // this method and still has to match in full.
        if ("layout/item_vip_settlement_doc_net_dialog_header_0".equals(tag)) {
          return new ItemVipSettlementDocNetDialogHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_settlement_doc_net_dialog_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPSHLS: {
        if ("layout/item_vip_shls_0".equals(tag)) {
          return new ItemVipShlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_shls is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPSHLSHEADER: {
        if ("layout/item_vip_shls_header_0".equals(tag)) {
          return new ItemVipShlsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_shls_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPSQZDHEADER: {
        if ("layout/item_vip_sqzd_header_0".equals(tag)) {
          return new ItemVipSqzdHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_sqzd_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPTJHEADER: {
        if ("layout/item_vip_tj_header_0".equals(tag)) {
          return new ItemVipTjHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_tj_header is invalid. Received: " + tag);
      }
      // This is the case for the highest number, 244. Because (244 - 1) / 50 = 4, no higher block
      // is needed for the current layouts.
      case  LAYOUT_LAYOUTLOADINGORERROR: {
        // This is the last tag check in the mapper. Like every other case, it accepts only the
        // exact string that InnerLayoutIdLookup stores for R.layout.layout_loading_or_error.
        if ("layout/layout_loading_or_error_0".equals(tag)) {
          return new LayoutLoadingOrErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_or_error is invalid. Received: " + tag);
      }
    }
    // This is reached when internalId matches none of the cases above, since this switch has no
    // default. Through getDataBinder that cannot happen, because every number from 201 to 244 has
    // a case.
    return null;
  }

  /**
   * This is the single-view entry point. It turns a resource id into a local number, requires a
   * tag on the view, and delegates to the block method for that number. It returns null when the
   * layout is not one of the 244 held in the table, and throws when the tag is missing or names
   * another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, such as a layout from another
    // module or 0 itself. Every stored value is between 1 and 244, so a result of 0 can only mean
    // "unknown".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every known layout gives a value of at least 1. When the layout is unknown, the method skips
    // the block below and never touches view, so even a null view gets a null result rather than
    // an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once into a local variable and passed down. The same object is then
      // compared in the case and, on a mismatch, shown in the exception message.
      final Object tag = view.getTag();
      // For a known layout, view must not be null, because getTag is called on it just above. The
      // null test here covers only the tag.
      if(tag == null) {
        // This RuntimeException comes before dispatch, so a view with no tag never reaches the
        // case bodies. That is why no case message ever reads "Received: null".
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers 1–50, 51–100, 101–150, 151–200 and 201–244 into 0, 1,
      // 2, 3 and 4. For example, 183 gives 182 / 50 = 3, so the call goes to
      // internalGetViewDataBinding3, whose case for LAYOUT_FRAGMENTLOGINADMINPHONE then checks the
      // tag.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Block 0 gets numbers 1 to 50. The result is returned directly, so an exception from a
          // failed tag check passes straight out of this method.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 gets numbers 51 to 100. For instance, 75 gives 74 / 50 = 1 and is handled
          // here.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 gets numbers 101 to 150. For instance, 140 gives 139 / 50 = 2 and is handled
          // here.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3 gets numbers 151 to 200. For instance, 200 gives 199 / 50 = 3, so it still
          // lands here and not in block 4.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4 gets numbers 201 to 244. The switch on the block index has no default, so an
          // index of 5 or more would fall through to the return null below.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for any layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP. A null result tells
    // the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * This multi-view overload accepts an array of views but produces a binding for none of this
   * mapper's layouts. It only checks the input and then returns null in every case that does not
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so an empty array paired with a
    // known layout id does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same "greater than 0 means known" test as the single-view method. For an
    // unknown id, the views are not examined at all.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first view's tag is checked, so views[0] must not be null for a known layout.
      // Views after the first are never read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null whether or not the layout is known. Only a first view without a tag, for
    // a known layout, leads to an exception instead.
    return null;
  }

  /**
   * Converts a tag string such as "layout/activity_main_0" back to its R.layout id. It returns 0
   * when the tag is null or unknown; 0 is never a valid resource id, so callers can test for it.
   */
  @Override
  public int getLayoutId(String tag) {
    // This returns before InnerLayoutIdLookup is touched. A null tag therefore neither throws nor
    // triggers the building of that class's 244-entry map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a string with no entry, such as "layout/activity_main_1". The
    // map is filled the first time this line runs, through the nested class's static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag cannot cause a
    // NullPointerException. For a known tag, the stored R.layout id is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric id to its name through InnerBrLookup. Only id 0 has an entry, so
   * convertBrIdToString(0) returns "_all" and any other id, such as 1, returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. The first call also initializes
    // InnerBrLookup, which fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as found, so callers get null, not an empty string, for an unmapped
    // id.
    return tmpVal;
  }

  /**
   * Lists the other mappers that belong alongside this one. The list here has exactly one entry,
   * and a new list with a new mapper instance is made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This adds the mapper of the AndroidX data binding base adapters library, so that code
    // gathering mappers through this method also reaches that library's mapper. A new instance is
    // made on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is mutable, and each call returns a new one, so a caller that changes it does not
    // affect later results.
    return result;
  }

  /**
   * Nested holder for the id-to-name table. Java initializes a nested class only when it is first
   * used, so this table is filled on the first convertBrIdToString call, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 leaves room beyond the single entry put below. Lookups go through
     * SparseArray's binary search on the int key.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // This is the only entry: key 0 with the name "_all". Any id other than 0 has no name in
      // this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested holder for the tag-to-layout map. It is initialized on the first getLayoutId call with
   * a non-null tag, so mappers that never take that path never build the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are R.layout ids. There are 244 entries, one for
     * each case in the five block methods, and the initial capacity matches that count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(244);

    static {
      // Each key here is the same literal that the matching case compares against. So a tag that
      // getLayoutId resolves will also pass the equals check when the returned id goes to
      // getDataBinder with the same view.
      sKeys.put("layout/activity_admin_login_0", R.layout.activity_admin_login);
      sKeys.put("layout/activity_basket_0", R.layout.activity_basket);
      sKeys.put("layout/activity_basket_doc_0", R.layout.activity_basket_doc);
      sKeys.put("layout/activity_basket_item_doc_net_0", R.layout.activity_basket_item_doc_net);
      sKeys.put("layout/activity_basket_revise_0", R.layout.activity_basket_revise);
      sKeys.put("layout/activity_basket_summary_0", R.layout.activity_basket_summary);
      sKeys.put("layout/activity_basket_type_0", R.layout.activity_basket_type);
      sKeys.put("layout/activity_complete_password_0", R.layout.activity_complete_password);
      sKeys.put("layout/activity_dg_return_submit_0", R.layout.activity_dg_return_submit);
      sKeys.put("layout/activity_dg_submit_0", R.layout.activity_dg_submit);
      sKeys.put("layout/activity_dg_tc_setting_0", R.layout.activity_dg_tc_setting);
      sKeys.put("layout/activity_dg_wechat_0", R.layout.activity_dg_wechat);
      sKeys.put("layout/activity_dg_yj_0", R.layout.activity_dg_yj);
      sKeys.put("layout/activity_employee_0", R.layout.activity_employee);
      sKeys.put("layout/activity_employee_login_0", R.layout.activity_employee_login);
      sKeys.put("layout/activity_employee_shift_0", R.layout.activity_employee_shift);
      sKeys.put("layout/activity_employee_wechat_0", R.layout.activity_employee_wechat);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_inventory_0", R.layout.activity_inventory);
      sKeys.put("layout/activity_inventory_check_0", R.layout.activity_inventory_check);
      sKeys.put("layout/activity_inventory_doc_net_0", R.layout.activity_inventory_doc_net);
      sKeys.put("layout/activity_inventory_doc_net_detail_0", R.layout.activity_inventory_doc_net_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_opr_log_0", R.layout.activity_opr_log);
      sKeys.put("layout/activity_order_wechat_0", R.layout.activity_order_wechat);
      sKeys.put("layout/activity_product_0", R.layout.activity_product);
      sKeys.put("layout/activity_product_drag_0", R.layout.activity_product_drag);
      sKeys.put("layout/activity_product_type_0", R.layout.activity_product_type);
      sKeys.put("layout/activity_sale_again_0", R.layout.activity_sale_again);
      sKeys.put("layout/activity_sale_bd_0", R.layout.activity_sale_bd);
      sKeys.put("layout/activity_sale_day_opt_0", R.layout.activity_sale_day_opt);
      sKeys.put("layout/activity_sale_discount_0", R.layout.activity_sale_discount);
      sKeys.put("layout/activity_sale_doc_0", R.layout.activity_sale_doc);
      sKeys.put("layout/activity_sale_doc_detail_0", R.layout.activity_sale_doc_detail);
      sKeys.put("layout/activity_sale_gd_detail_0", R.layout.activity_sale_gd_detail);
      sKeys.put("layout/activity_sale_gd_doc_0", R.layout.activity_sale_gd_doc);
      sKeys.put("layout/activity_sale_gd_revise_0", R.layout.activity_sale_gd_revise);
      sKeys.put("layout/activity_sale_overview_0", R.layout.activity_sale_overview);
      sKeys.put("layout/activity_sale_ph_0", R.layout.activity_sale_ph);
      sKeys.put("layout/activity_sale_ph_doc_0", R.layout.activity_sale_ph_doc);
      sKeys.put("layout/activity_sale_ph_doc_detail_0", R.layout.activity_sale_ph_doc_detail);
      sKeys.put("layout/activity_sale_ph_kd_detail_0", R.layout.activity_sale_ph_kd_detail);
      sKeys.put("layout/activity_sale_ph_kd_revise_0", R.layout.activity_sale_ph_kd_revise);
      sKeys.put("layout/activity_sale_ph_mx_0", R.layout.activity_sale_ph_mx);
      sKeys.put("layout/activity_sale_ph_revise_0", R.layout.activity_sale_ph_revise);
      sKeys.put("layout/activity_sale_return_0", R.layout.activity_sale_return);
      sKeys.put("layout/activity_sale_return_revise_0", R.layout.activity_sale_return_revise);
      sKeys.put("layout/activity_sale_return_submit_0", R.layout.activity_sale_return_submit);
      sKeys.put("layout/activity_sale_revise_0", R.layout.activity_sale_revise);
      sKeys.put("layout/activity_sale_submit_0", R.layout.activity_sale_submit);
      sKeys.put("layout/activity_sale_summary_0", R.layout.activity_sale_summary);
      sKeys.put("layout/activity_sale_summary_product_0", R.layout.activity_sale_summary_product);
      sKeys.put("layout/activity_sale_sz_doc_net_0", R.layout.activity_sale_sz_doc_net);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setting_account_manager_0", R.layout.activity_setting_account_manager);
      sKeys.put("layout/activity_setting_tenant_manager_0", R.layout.activity_setting_tenant_manager);
      sKeys.put("layout/activity_supplier_0", R.layout.activity_supplier);
      sKeys.put("layout/activity_supplier_drag_0", R.layout.activity_supplier_drag);
      sKeys.put("layout/activity_supplier_dz_0", R.layout.activity_supplier_dz);
      sKeys.put("layout/activity_supplier_history_doc_0", R.layout.activity_supplier_history_doc);
      sKeys.put("layout/activity_supplier_recharge_0", R.layout.activity_supplier_recharge);
      sKeys.put("layout/activity_supplier_selected_0", R.layout.activity_supplier_selected);
      sKeys.put("layout/activity_supplier_settlement_0", R.layout.activity_supplier_settlement);
      sKeys.put("layout/activity_supplier_settlement_doc_net_0", R.layout.activity_supplier_settlement_doc_net);
      sKeys.put("layout/activity_supplier_shls_0", R.layout.activity_supplier_shls);
      sKeys.put("layout/activity_supplier_sqzd_0", R.layout.activity_supplier_sqzd);
      sKeys.put("layout/activity_supply_basket_0", R.layout.activity_supply_basket);
      sKeys.put("layout/activity_supply_doc_detail_0", R.layout.activity_supply_doc_detail);
      sKeys.put("layout/activity_supply_doc_net_0", R.layout.activity_supply_doc_net);
      sKeys.put("layout/activity_supply_product_doc_net_0", R.layout.activity_supply_product_doc_net);
      sKeys.put("layout/activity_supply_return_0", R.layout.activity_supply_return);
      sKeys.put("layout/activity_supply_revise_0", R.layout.activity_supply_revise);
      sKeys.put("layout/activity_supply_submit_0", R.layout.activity_supply_submit);
      sKeys.put("layout/activity_supply_summary_0", R.layout.activity_supply_summary);
      sKeys.put("layout/activity_supply_summary_product_0", R.layout.activity_supply_summary_product);
      sKeys.put("layout/activity_sz_doc_net_0", R.layout.activity_sz_doc_net);
      sKeys.put("layout/activity_sz_summary_0", R.layout.activity_sz_summary);
      sKeys.put("layout/activity_sz_type_0", R.layout.activity_sz_type);
      sKeys.put("layout/activity_sz_type_doc_net_0", R.layout.activity_sz_type_doc_net);
      sKeys.put("layout/activity_tenant_profit_0", R.layout.activity_tenant_profit);
      sKeys.put("layout/activity_tenant_profit_sale_detail_0", R.layout.activity_tenant_profit_sale_detail);
      sKeys.put("layout/activity_tenant_profit_supply_detail_0", R.layout.activity_tenant_profit_supply_detail);
      sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_vip_all_bill_0", R.layout.activity_vip_all_bill);
      sKeys.put("layout/activity_vip_all_bill_sqzd_0", R.layout.activity_vip_all_bill_sqzd);
      sKeys.put("layout/activity_vip_bill_0", R.layout.activity_vip_bill);
      sKeys.put("layout/activity_vip_bill_detail_0", R.layout.activity_vip_bill_detail);
      sKeys.put("layout/activity_vip_drag_0", R.layout.activity_vip_drag);
      sKeys.put("layout/activity_vip_dz_0", R.layout.activity_vip_dz);
      sKeys.put("layout/activity_vip_history_debt_doc_net_0", R.layout.activity_vip_history_debt_doc_net);
      sKeys.put("layout/activity_vip_history_doc_0", R.layout.activity_vip_history_doc);
      sKeys.put("layout/activity_vip_pay_summary_0", R.layout.activity_vip_pay_summary);
      sKeys.put("layout/activity_vip_recharge_0", R.layout.activity_vip_recharge);
      sKeys.put("layout/activity_vip_selected_0", R.layout.activity_vip_selected);
      sKeys.put("layout/activity_vip_settlement_0", R.layout.activity_vip_settlement);
      sKeys.put("layout/activity_vip_settlement_doc_net_0", R.layout.activity_vip_settlement_doc_net);
      sKeys.put("layout/activity_vip_settlement_sale_doc_net_0", R.layout.activity_vip_settlement_sale_doc_net);
      sKeys.put("layout/activity_vip_shls_0", R.layout.activity_vip_shls);
      sKeys.put("layout/activity_vip_sqzd_0", R.layout.activity_vip_sqzd);
      sKeys.put("layout/activity_vip_sz_type_0", R.layout.activity_vip_sz_type);
      sKeys.put("layout/activity_vip_tj_0", R.layout.activity_vip_tj);
      sKeys.put("layout/activity_vip_zdls_0", R.layout.activity_vip_zdls);
      sKeys.put("layout/dialog_basket_0", R.layout.dialog_basket);
      sKeys.put("layout/dialog_basket_doc_detail_0", R.layout.dialog_basket_doc_detail);
      sKeys.put("layout/dialog_basket_doc_revise_0", R.layout.dialog_basket_doc_revise);
      sKeys.put("layout/dialog_basket_return_0", R.layout.dialog_basket_return);
      sKeys.put("layout/dialog_basket_supplier_select_0", R.layout.dialog_basket_supplier_select);
      sKeys.put("layout/dialog_basket_type_info_0", R.layout.dialog_basket_type_info);
      sKeys.put("layout/dialog_basket_type_select_0", R.layout.dialog_basket_type_select);
      sKeys.put("layout/dialog_basket_vip_select_0", R.layout.dialog_basket_vip_select);
      sKeys.put("layout/dialog_car_number_city_0", R.layout.dialog_car_number_city);
      sKeys.put("layout/dialog_change_employee_0", R.layout.dialog_change_employee);
      sKeys.put("layout/dialog_dg_info_0", R.layout.dialog_dg_info);
      sKeys.put("layout/dialog_dg_select_0", R.layout.dialog_dg_select);
      sKeys.put("layout/dialog_dg_tc_setting_0", R.layout.dialog_dg_tc_setting);
      sKeys.put("layout/dialog_discount_0", R.layout.dialog_discount);
      sKeys.put("layout/dialog_employee_info_0", R.layout.dialog_employee_info);
      sKeys.put("layout/dialog_employee_mini_program_0", R.layout.dialog_employee_mini_program);
      sKeys.put("layout/dialog_employee_permission_0", R.layout.dialog_employee_permission);
      sKeys.put("layout/dialog_erase_0", R.layout.dialog_erase);
      sKeys.put("layout/dialog_inventory_check_0", R.layout.dialog_inventory_check);
      sKeys.put("layout/dialog_item_order_footer_0", R.layout.dialog_item_order_footer);
      sKeys.put("layout/dialog_last_use_0", R.layout.dialog_last_use);
      sKeys.put("layout/dialog_order_dg_selected_0", R.layout.dialog_order_dg_selected);
      sKeys.put("layout/dialog_order_mini_program_0", R.layout.dialog_order_mini_program);
      sKeys.put("layout/dialog_order_mini_program_simple_0", R.layout.dialog_order_mini_program_simple);
      sKeys.put("layout/dialog_order_pending_0", R.layout.dialog_order_pending);
      sKeys.put("layout/dialog_order_vip_selected_0", R.layout.dialog_order_vip_selected);
      sKeys.put("layout/dialog_print_ver_preview_0", R.layout.dialog_print_ver_preview);
      sKeys.put("layout/dialog_product_info_0", R.layout.dialog_product_info);
      sKeys.put("layout/dialog_product_info_adv_0", R.layout.dialog_product_info_adv);
      sKeys.put("layout/dialog_product_package_0", R.layout.dialog_product_package);
      sKeys.put("layout/dialog_product_type_selected_0", R.layout.dialog_product_type_selected);
      sKeys.put("layout/dialog_refund_0", R.layout.dialog_refund);
      sKeys.put("layout/dialog_sale_back_product_confirm_0", R.layout.dialog_sale_back_product_confirm);
      sKeys.put("layout/dialog_sale_basket_selected_0", R.layout.dialog_sale_basket_selected);
      sKeys.put("layout/dialog_sale_gd_0", R.layout.dialog_sale_gd);
      sKeys.put("layout/dialog_sale_ph_0", R.layout.dialog_sale_ph);
      sKeys.put("layout/dialog_sale_ph_kd_product_confirm_0", R.layout.dialog_sale_ph_kd_product_confirm);
      sKeys.put("layout/dialog_sale_product_basket_0", R.layout.dialog_sale_product_basket);
      sKeys.put("layout/dialog_sale_product_confirm_0", R.layout.dialog_sale_product_confirm);
      sKeys.put("layout/dialog_sale_product_extra_0", R.layout.dialog_sale_product_extra);
      sKeys.put("layout/dialog_sale_product_peel_0", R.layout.dialog_sale_product_peel);
      // This key differs from the one above it by a single "2". Both map to distinct R.layout ids,
      // so getLayoutId tells the two peel layouts apart exactly as the switch cases do.
      sKeys.put("layout/dialog_sale_product_peel2_0", R.layout.dialog_sale_product_peel2);
      sKeys.put("layout/dialog_sale_product_price_0", R.layout.dialog_sale_product_price);
      sKeys.put("layout/dialog_sale_product_split_confirm_0", R.layout.dialog_sale_product_split_confirm);
      sKeys.put("layout/dialog_sale_sz_0", R.layout.dialog_sale_sz);
      sKeys.put("layout/dialog_sale_sz_revise_0", R.layout.dialog_sale_sz_revise);
      sKeys.put("layout/dialog_sale_sz_selected_0", R.layout.dialog_sale_sz_selected);
      sKeys.put("layout/dialog_setting_account_free_0", R.layout.dialog_setting_account_free);
      // The key ends in "free_binding_0" and maps to the layout whose binding class is
      // DialogSettingAccountFreeBindingBindingImpl. The key above it, ending in "free_0", maps to
      // a different layout.
      sKeys.put("layout/dialog_setting_account_free_binding_0", R.layout.dialog_setting_account_free_binding);
      sKeys.put("layout/dialog_setting_account_xs_info_0", R.layout.dialog_setting_account_xs_info);
      sKeys.put("layout/dialog_setting_change_account_0", R.layout.dialog_setting_change_account);
      sKeys.put("layout/dialog_setting_change_account_password_login_0", R.layout.dialog_setting_change_account_password_login);
      sKeys.put("layout/dialog_setting_change_account_phone_login_0", R.layout.dialog_setting_change_account_phone_login);
      sKeys.put("layout/dialog_setting_print_devices_0", R.layout.dialog_setting_print_devices);
      sKeys.put("layout/dialog_setting_show_qr_code_0", R.layout.dialog_setting_show_qr_code);
      sKeys.put("layout/dialog_settlement_doc_net_detail_0", R.layout.dialog_settlement_doc_net_detail);
      sKeys.put("layout/dialog_supplier_info_0", R.layout.dialog_supplier_info);
      sKeys.put("layout/dialog_supplier_more_opr_0", R.layout.dialog_supplier_more_opr);
      sKeys.put("layout/dialog_supply_product_0", R.layout.dialog_supply_product);
      sKeys.put("layout/dialog_supply_return_basket_0", R.layout.dialog_supply_return_basket);
      sKeys.put("layout/dialog_sz_doc_net_detail_0", R.layout.dialog_sz_doc_net_detail);
      sKeys.put("layout/dialog_sz_type_info_0", R.layout.dialog_sz_type_info);
      sKeys.put("layout/dialog_sz_type_select_0", R.layout.dialog_sz_type_select);
      sKeys.put("layout/dialog_tenant_mini_program_0", R.layout.dialog_tenant_mini_program);
      sKeys.put("layout/dialog_transfer_info_0", R.layout.dialog_transfer_info);
      sKeys.put("layout/dialog_transfer_select_0", R.layout.dialog_transfer_select);
      sKeys.put("layout/dialog_user_agreement_0", R.layout.dialog_user_agreement);
      sKeys.put("layout/dialog_vip_ckzd_settlement_doc_0", R.layout.dialog_vip_ckzd_settlement_doc);
      sKeys.put("layout/dialog_vip_history_debt_0", R.layout.dialog_vip_history_debt);
      sKeys.put("layout/dialog_vip_history_debt_doc_net_detail_0", R.layout.dialog_vip_history_debt_doc_net_detail);
      sKeys.put("layout/dialog_vip_info_0", R.layout.dialog_vip_info);
      sKeys.put("layout/dialog_vip_more_opr_0", R.layout.dialog_vip_more_opr);
      sKeys.put("layout/dialog_vip_opr_0", R.layout.dialog_vip_opr);
      sKeys.put("layout/dialog_vip_select_settlement_0", R.layout.dialog_vip_select_settlement);
      sKeys.put("layout/dialog_web_0", R.layout.dialog_web);
      sKeys.put("layout/dialog_xsgl_0", R.layout.dialog_xsgl);
      sKeys.put("layout/fragment_login_admin_password_0", R.layout.fragment_login_admin_password);
      sKeys.put("layout/fragment_login_admin_phone_0", R.layout.fragment_login_admin_phone);
      sKeys.put("layout/fragment_login_employee_0", R.layout.fragment_login_employee);
      sKeys.put("layout/fragment_login_employee_qr_0", R.layout.fragment_login_employee_qr);
      sKeys.put("layout/fragment_main_dg_doc_0", R.layout.fragment_main_dg_doc);
      sKeys.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_main_order_0", R.layout.fragment_main_order);
      sKeys.put("layout/fragment_main_product_0", R.layout.fragment_main_product);
      sKeys.put("layout/fragment_main_sale_0", R.layout.fragment_main_sale);
      sKeys.put("layout/fragment_main_sale_doc_0", R.layout.fragment_main_sale_doc);
      sKeys.put("layout/fragment_main_sale_ph_0", R.layout.fragment_main_sale_ph);
      sKeys.put("layout/fragment_main_setting_0", R.layout.fragment_main_setting);
      sKeys.put("layout/fragment_main_supply_0", R.layout.fragment_main_supply);
      sKeys.put("layout/fragment_main_sz_0", R.layout.fragment_main_sz);
      sKeys.put("layout/fragment_main_vip_0", R.layout.fragment_main_vip);
      sKeys.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_setting_about_us_0", R.layout.fragment_setting_about_us);
      sKeys.put("layout/fragment_setting_account_0", R.layout.fragment_setting_account);
      sKeys.put("layout/fragment_setting_account_delete_0", R.layout.fragment_setting_account_delete);
      sKeys.put("layout/fragment_setting_change_email_0", R.layout.fragment_setting_change_email);
      sKeys.put("layout/fragment_setting_change_phone_0", R.layout.fragment_setting_change_phone);
      sKeys.put("layout/fragment_setting_change_pwd_0", R.layout.fragment_setting_change_pwd);
      sKeys.put("layout/fragment_setting_help_0", R.layout.fragment_setting_help);
      sKeys.put("layout/fragment_setting_print_0", R.layout.fragment_setting_print);
      sKeys.put("layout/fragment_setting_system_0", R.layout.fragment_setting_system);
      sKeys.put("layout/item_basket_0", R.layout.item_basket);
      sKeys.put("layout/item_basket_doc_detail_footer_0", R.layout.item_basket_doc_detail_footer);
      sKeys.put("layout/item_basket_doc_detail_header_0", R.layout.item_basket_doc_detail_header);
      sKeys.put("layout/item_basket_doc_header_0", R.layout.item_basket_doc_header);
      sKeys.put("layout/item_basket_doc_revise_header_0", R.layout.item_basket_doc_revise_header);
      sKeys.put("layout/item_basket_header_0", R.layout.item_basket_header);
      sKeys.put("layout/item_basket_summary_header_0", R.layout.item_basket_summary_header);
      sKeys.put("layout/item_basket_supplier_select_header_0", R.layout.item_basket_supplier_select_header);
      sKeys.put("layout/item_basket_type_header_0", R.layout.item_basket_type_header);
      sKeys.put("layout/item_basket_type_select_header_0", R.layout.item_basket_type_select_header);
      sKeys.put("layout/item_basket_vip_select_header_0", R.layout.item_basket_vip_select_header);
      sKeys.put("layout/item_dg_wechat_header_0", R.layout.item_dg_wechat_header);
      sKeys.put("layout/item_employee_wechat_header_0", R.layout.item_employee_wechat_header);
      sKeys.put("layout/item_print_preview_footer_0", R.layout.item_print_preview_footer);
      sKeys.put("layout/item_print_preview_header_0", R.layout.item_print_preview_header);
      sKeys.put("layout/item_product_info_header_0", R.layout.item_product_info_header);
      sKeys.put("layout/item_sale_revise_header_0", R.layout.item_sale_revise_header);
      sKeys.put("layout/item_sale_sz_header_0", R.layout.item_sale_sz_header);
      sKeys.put("layout/item_sale_sz_revise_0", R.layout.item_sale_sz_revise);
      sKeys.put("layout/item_settlement_doc_net_header_0", R.layout.item_settlement_doc_net_header);
      sKeys.put("layout/item_supplier_dz_header_0", R.layout.item_supplier_dz_header);
      sKeys.put("layout/item_supplier_header_0", R.layout.item_supplier_header);
      sKeys.put("layout/item_supplier_shls_0", R.layout.item_supplier_shls);
      sKeys.put("layout/item_supplier_shls_header_0", R.layout.item_supplier_shls_header);
      sKeys.put("layout/item_supply_product_header_0", R.layout.item_supply_product_header);
      sKeys.put("layout/item_sz_doc_header_0", R.layout.item_sz_doc_header);
      sKeys.put("layout/item_sz_type_header_0", R.layout.item_sz_type_header);
      sKeys.put("layout/item_sz_type_select_header_0", R.layout.item_sz_type_select_header);
      sKeys.put("layout/item_vip_all_bill_sqzd_header_0", R.layout.item_vip_all_bill_sqzd_header);
      sKeys.put("layout/item_vip_header_0", R.layout.item_vip_header);
      sKeys.put("layout/item_vip_info_header_0", R.layout.item_vip_info_header);
      sKeys.put("layout/item_vip_pay_summary_header_0", R.layout.item_vip_pay_summary_header);
      sKeys.put("layout/item_vip_settlement_doc_net_dialog_header_0", R.layout.item_vip_settlement_doc_net_dialog_header);
      sKeys.put("layout/item_vip_shls_0", R.layout.item_vip_shls);
      sKeys.put("layout/item_vip_shls_header_0", R.layout.item_vip_shls_header);
      sKeys.put("layout/item_vip_sqzd_header_0", R.layout.item_vip_sqzd_header);
      sKeys.put("layout/item_vip_tj_header_0", R.layout.item_vip_tj_header);
      // This is the 244th and last entry, matching the map's initial capacity and the highest
      // local number. A HashMap put with a key already present would replace its value, so every
      // tag string here has to be unique.
      sKeys.put("layout/layout_loading_or_error_0", R.layout.layout_loading_or_error);
    }
  }
}
