package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.core.ui.CustomHintTextView;

/**
 * Views of activity_supply_return.xml, in the order ActivitySupplyReturnBindingImpl passes them.
 */
public abstract class ActivitySupplyReturnBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView btnReviseSaleReturnSubmit;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CheckBox e;

  @NonNull
  public final ImageView recentSupplierBtn;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final TextView j;

  @NonNull
  public final CustomHintTextView k;

  @NonNull
  public final TextView supplyDocBtn;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final LinearLayout btnInsertDate;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final CustomHintEditText v;

  @NonNull
  public final CustomHintEditText w;

  @NonNull
  public final TextView btnSelectCount;

  @NonNull
  public final TextView searchBtn;

  protected ActivitySupplyReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      RelativeLayout bottomLayout,
      TextView btnReviseSaleReturnSubmit,
      View dividerView,
      CheckBox e,
      ImageView recentSupplierBtn,
      ImageView btnFinish,
      RecyclerView h,
      LinearLayout i,
      TextView j,
      CustomHintTextView k,
      TextView supplyDocBtn,
      RelativeLayout filterLayout,
      LinearLayout btnInsertDate,
      TextView o,
      TextView countText,
      RelativeLayout footerContainer,
      TextView r,
      TextView s,
      TextView t,
      TextView u,
      CustomHintEditText v,
      CustomHintEditText w,
      TextView btnSelectCount,
      TextView searchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btnReviseSaleReturnSubmit = btnReviseSaleReturnSubmit;
    this.dividerView = dividerView;
    this.e = e;
    this.recentSupplierBtn = recentSupplierBtn;
    this.btnFinish = btnFinish;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.supplyDocBtn = supplyDocBtn;
    this.filterLayout = filterLayout;
    this.btnInsertDate = btnInsertDate;
    this.o = o;
    this.countText = countText;
    this.footerContainer = footerContainer;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.btnSelectCount = btnSelectCount;
    this.searchBtn = searchBtn;
  }
}
