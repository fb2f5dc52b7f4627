/*
 * Wires MoreFragment's menu rows and back button to click listeners and undoes that wiring in
 * unbind. The constructor looks up each view by id in the source view and stores it in its own
 * field. It then attaches a listener built from this binding and the fragment. unbind clears the
 * fragment reference, detaches every listener and nulls every field. Binding must come before
 * unbind, and unbind works only once: a second call finds target null and throws.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the marker that the
   * bindings were already cleared.
   */
  private MoreFragment target;

  /**
   * Each view field keeps the view found in the constructor so unbind can detach its listener
   * without looking the id up again.
   */
  private View viewItemVip;

  private View viewItemProduct;

  private View viewItemPurchase;

  private View viewItemStaff;

  private View viewItemGoal;

  private View viewItemCredit;

  private View viewItemSale;

  private View viewItemSaleth;

  private View viewItemSalethth;

  private View viewItemSwh;

  private View viewItemPrintSwitch;

  private View viewItemSwhth;

  private View viewItemSwhdb;

  private View viewItemSwhk;

  private View viewItemSwhks;

  private View viewItemCheck;

  private View viewItemScm;

  private View viewItemScmVc;

  private View viewItemOrder;

  private View viewItemOrderGc;

  private View viewItemOrderJh;

  private View viewItemCard;

  private View viewItemPrice;

  private View viewItemPriceMt;

  private View viewItemPriceMs;

  private View viewItemPriceMtRm;

  private View viewItemPriceBarMod;

  private View viewItemPriceBarMo;

  private View viewItemPriceAtM;

  private View viewItemCheckb;

  private View viewItemCaptain;

  private View viewItemCaptainSale;

  private View viewItemTableSale;

  private View viewItemTableCheck;

  private View viewItemTableManage;

  private View viewItemPriceBack;

  private View viewItemOrderReturnGoods;

  private View viewItemOrderReturnPut;

  private View viewItemProduceShow;

  private View viewItemPriceDtl;

  private View viewItemCheckPage;

  /**
   * The back button is bound like the menu rows and is released last in unbind.
   */
  private View viewBack;

  /**
   * Must run on the UI thread, since it sets listeners on views. Any id absent from source stops
   * binding at that lookup, and the views after it get no listener.
   */
  @UiThread

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {

    // Set before any lookup, so the fragment reference is in place even while the rows are still
    // being bound.
    this.target = target;
    // One local is reused for every lookup; the per-view fields below are what keep each result.
    View view;
    // Utils.findRequiredView throws if source has no view with this id, and it uses the
    // description string in its error message, so a layout missing any of these ids fails here
    // rather than later on click.
    view = Utils.findRequiredView(source, R.id.item_vip, "method 'onViewClicked'");

    // The view is stored before its listener is set, and unbind later relies on every such field
    // being non-null.
    viewItemVip = view;

    // The vip row's listener forwards to target.onViewClicked, so the fragment decides what to do
    // from the clicked view's id.
    view.setOnClickListener(new MoreFragmentItemVipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_product, "method 'onViewClicked'");

    viewItemProduct = view;

    // Each listener receives this binding and the target fragment; the product row gets its own
    // listener class.
    view.setOnClickListener(new MoreFragmentItemProductClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_purchase, "method 'onViewClicked'");

    viewItemPurchase = view;

    // Several rows share the MoreClickListener class, but each call creates a separate instance
    // bound to the same binding and fragment.
    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_staff, "method 'onViewClicked'");

    viewItemStaff = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_goal, "method 'onViewClicked'");

    viewItemGoal = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_credit, "method 'onViewClicked'");

    viewItemCredit = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_sale, "method 'onViewClicked'");

    viewItemSale = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_saleth, "method 'onViewClicked'");

    viewItemSaleth = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_salethth, "method 'onViewClicked'");

    viewItemSalethth = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_swh, "method 'onViewClicked'");

    viewItemSwh = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_printSwitch, "method 'onViewClicked'");

    viewItemPrintSwitch = view;

    // From the print switch row on, the swh-family rows and the check row each get a listener
    // class of their own rather than the shared one.
    view.setOnClickListener(new MoreViewItemPrintSwitchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_swhth, "method 'onViewClicked'");

    viewItemSwhth = view;

    view.setOnClickListener(new MoreViewItemSwhthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_swhdb, "method 'onViewClicked'");

    viewItemSwhdb = view;

    view.setOnClickListener(new MoreViewItemSwhdbClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_swhk, "method 'onViewClicked'");

    viewItemSwhk = view;

    view.setOnClickListener(new MoreViewItemSwhkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_swhks, "method 'onViewClicked'");

    viewItemSwhks = view;

    view.setOnClickListener(new MoreViewItemSwhksClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_check, "method 'onViewClicked'");

    viewItemCheck = view;

    view.setOnClickListener(new MoreViewItemCheckClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_scm, "method 'onViewClicked'");

    viewItemScm = view;

    // The scm, scmVc and order rows use listeners that all call target.onViewClicked, so that
    // method must branch on the view id to tell them apart.
    view.setOnClickListener(new MoreFragmentItemScmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_scmVc, "method 'onViewClicked'");

    viewItemScmVc = view;

    view.setOnClickListener(new MoreFragmentItemScmVcClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_order, "method 'onViewClicked'");

    viewItemOrder = view;

    view.setOnClickListener(new MoreFragmentItemOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_orderGc, "method 'onViewClicked'");

    viewItemOrderGc = view;

    // The orderGc, orderJh, card and price-family rows each get a dedicated listener class, built
    // with the same two arguments.
    view.setOnClickListener(new MoreFragmentItemOrderGcClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_orderJh, "method 'onViewClicked'");

    viewItemOrderJh = view;

    view.setOnClickListener(new MoreFragmentItemOrderJhClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_card, "method 'onViewClicked'");

    viewItemCard = view;

    view.setOnClickListener(new MoreFragmentItemCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_price, "method 'onViewClicked'");

    viewItemPrice = view;

    view.setOnClickListener(new MoreFragmentItemPriceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_priceMt, "method 'onViewClicked'");

    viewItemPriceMt = view;

    view.setOnClickListener(new MoreFragmentItemPriceMtClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_priceMs, "method 'onViewClicked'");

    viewItemPriceMs = view;

    view.setOnClickListener(new MoreFragmentItemPriceMsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_priceMtRm, "method 'onViewClicked'");

    viewItemPriceMtRm = view;

    view.setOnClickListener(new MoreFragmentItemPriceMtRmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_priceBarMod, "method 'onViewClicked'");

    viewItemPriceBarMod = view;

    view.setOnClickListener(new MoreFragmentItemPriceBarModClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_priceBarMo, "method 'onViewClicked'");

    viewItemPriceBarMo = view;

    view.setOnClickListener(new MoreFragmentItemPriceBarMoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_priceAtM, "method 'onViewClicked'");

    viewItemPriceAtM = view;

    view.setOnClickListener(new MoreFragmentItemPriceAtMClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_checkb, "method 'onViewClicked'");

    viewItemCheckb = view;

    // From checkb onward the rows go back to separate MoreClickListener instances.
    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_captain, "method 'onViewClicked'");

    viewItemCaptain = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_captainSale, "method 'onViewClicked'");

    viewItemCaptainSale = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_tableSale, "method 'onViewClicked'");

    viewItemTableSale = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_tableCheck, "method 'onViewClicked'");

    viewItemTableCheck = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_tableManage, "method 'onViewClicked'");

    viewItemTableManage = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_priceBack, "method 'onViewClicked'");

    viewItemPriceBack = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_orderReturnGoods, "method 'onViewClicked'");

    viewItemOrderReturnGoods = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_orderReturnPut, "method 'onViewClicked'");

    viewItemOrderReturnPut = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_produceShow, "method 'onViewClicked'");

    viewItemProduceShow = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_priceDtl, "method 'onViewClicked'");

    viewItemPriceDtl = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_checkPage, "method 'onViewClicked'");

    viewItemCheckPage = view;

    view.setOnClickListener(new MoreClickListener(this, target));
    // The back button is looked up last and uses the same lookup and description as the rows.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");

    viewBack = view;

    view.setOnClickListener(new MoreClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {

    // Guards against a second unbind: after the first call target is null, so calling again throws
    // instead of hitting the nulled view fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding no longer refers to the fragment even while the views are
    // being released.
    this.target = null;

    // Removing the listener breaks the link from the view to a listener holding this binding and
    // the fragment; the field is then nulled.
    viewItemVip.setOnClickListener(null);
    this.viewItemVip = null;

    viewItemProduct.setOnClickListener(null);
    this.viewItemProduct = null;

    viewItemPurchase.setOnClickListener(null);
    this.viewItemPurchase = null;

    viewItemStaff.setOnClickListener(null);
    this.viewItemStaff = null;

    viewItemGoal.setOnClickListener(null);
    this.viewItemGoal = null;

    viewItemCredit.setOnClickListener(null);
    this.viewItemCredit = null;

    viewItemSale.setOnClickListener(null);
    this.viewItemSale = null;

    viewItemSaleth.setOnClickListener(null);
    this.viewItemSaleth = null;

    viewItemSalethth.setOnClickListener(null);
    this.viewItemSalethth = null;

    viewItemSwh.setOnClickListener(null);
    this.viewItemSwh = null;

    viewItemPrintSwitch.setOnClickListener(null);
    this.viewItemPrintSwitch = null;

    viewItemSwhth.setOnClickListener(null);
    this.viewItemSwhth = null;

    viewItemSwhdb.setOnClickListener(null);
    this.viewItemSwhdb = null;

    viewItemSwhk.setOnClickListener(null);
    this.viewItemSwhk = null;

    viewItemSwhks.setOnClickListener(null);
    this.viewItemSwhks = null;

    viewItemCheck.setOnClickListener(null);
    this.viewItemCheck = null;

    // The scm, scmVc and order views lose the listeners that forwarded to target.onViewClicked, so
    // later taps on them do nothing.
    viewItemScm.setOnClickListener(null);
    this.viewItemScm = null;

    viewItemScmVc.setOnClickListener(null);
    this.viewItemScmVc = null;

    viewItemOrder.setOnClickListener(null);
    this.viewItemOrder = null;

    viewItemOrderGc.setOnClickListener(null);
    this.viewItemOrderGc = null;

    viewItemOrderJh.setOnClickListener(null);
    this.viewItemOrderJh = null;

    viewItemCard.setOnClickListener(null);
    this.viewItemCard = null;

    viewItemPrice.setOnClickListener(null);
    this.viewItemPrice = null;

    viewItemPriceMt.setOnClickListener(null);
    this.viewItemPriceMt = null;

    viewItemPriceMs.setOnClickListener(null);
    this.viewItemPriceMs = null;

    viewItemPriceMtRm.setOnClickListener(null);
    this.viewItemPriceMtRm = null;

    viewItemPriceBarMod.setOnClickListener(null);
    this.viewItemPriceBarMod = null;

    viewItemPriceBarMo.setOnClickListener(null);
    this.viewItemPriceBarMo = null;

    viewItemPriceAtM.setOnClickListener(null);
    this.viewItemPriceAtM = null;

    viewItemCheckb.setOnClickListener(null);
    this.viewItemCheckb = null;

    viewItemCaptain.setOnClickListener(null);
    this.viewItemCaptain = null;

    viewItemCaptainSale.setOnClickListener(null);
    this.viewItemCaptainSale = null;

    viewItemTableSale.setOnClickListener(null);
    this.viewItemTableSale = null;

    viewItemTableCheck.setOnClickListener(null);
    this.viewItemTableCheck = null;

    viewItemTableManage.setOnClickListener(null);
    this.viewItemTableManage = null;

    viewItemPriceBack.setOnClickListener(null);
    this.viewItemPriceBack = null;

    viewItemOrderReturnGoods.setOnClickListener(null);
    this.viewItemOrderReturnGoods = null;

    viewItemOrderReturnPut.setOnClickListener(null);
    this.viewItemOrderReturnPut = null;

    viewItemProduceShow.setOnClickListener(null);
    this.viewItemProduceShow = null;

    viewItemPriceDtl.setOnClickListener(null);
    this.viewItemPriceDtl = null;

    viewItemCheckPage.setOnClickListener(null);
    this.viewItemCheckPage = null;

    // The back button is released last, after all menu rows, matching the order in which it was
    // bound.
    viewBack.setOnClickListener(null);
    this.viewBack = null;
  }
}
