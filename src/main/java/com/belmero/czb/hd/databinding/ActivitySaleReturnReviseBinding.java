package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belmero.czb.hd.core.ui.ClearTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_sale_return_revise.xml, in the order ActivitySaleReturnReviseBindingImpl passes them.
 */
public abstract class ActivitySaleReturnReviseBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnReviseSaleReturnSubmit;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final ImageView ivVipClear;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView j;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final RecyclerView l;

  @NonNull
  public final FloatingActionButton m;

  @NonNull
  public final ClearTextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final RecyclerView q;

  @NonNull
  public final View emptyText;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout topBar;

  protected ActivitySaleReturnReviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtn,
      LinearLayout bottomLayout,
      Button btnReviseSaleReturnSubmit,
      ImageView d,
      TextView e,
      ImageView ivVipIcon,
      ImageView ivVipState,
      ImageView ivVipClear,
      View lineView,
      TextView j,
      RecyclerView k,
      RecyclerView l,
      FloatingActionButton m,
      ClearTextView n,
      TextView o,
      ConstraintLayout clCustomer,
      RecyclerView q,
      View emptyText,
      TextView s,
      TextView countText,
      RelativeLayout u,
      TextView v,
      TextView w,
      LinearLayout bottomBar,
      LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btnReviseSaleReturnSubmit = btnReviseSaleReturnSubmit;
    this.d = d;
    this.e = e;
    this.ivVipIcon = ivVipIcon;
    this.ivVipState = ivVipState;
    this.ivVipClear = ivVipClear;
    this.lineView = lineView;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.clCustomer = clCustomer;
    this.q = q;
    this.emptyText = emptyText;
    this.s = s;
    this.countText = countText;
    this.u = u;
    this.v = v;
    this.w = w;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
  }
}
