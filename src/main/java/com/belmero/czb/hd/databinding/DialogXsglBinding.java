/*
 * Exposes seventeen views of dialog_xsgl.xml as final fields: sixteen TextViews and one
 * SwipeRefreshLayout. The subclass casts each from its slot and passes them to the protected
 * constructor. The constructor stores each one once, so the references stay fixed for the
 * binding's life.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of dialog_xsgl.xml that the code reads.
 */
public abstract class DialogXsglBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  /**
   * The one non-TextView field; slot 16 must hold a SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout q;

  @NonNull
  public final TextView s;

  /**
   * Parameters run a to o, then q, then s, matching slots 1 to 17 in the subclass. Inserting or
   * reordering one shifts every later view into the wrong field.
   */
  protected DialogXsglBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      TextView b,
      TextView c,
      TextView d,
      TextView e,
      TextView f,
      TextView g,
      TextView h,
      TextView i,
      TextView j,
      TextView k,
      TextView l,
      TextView m,
      TextView n,
      TextView o,
      SwipeRefreshLayout q,
      TextView s) {
    // The base class is initialised before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.q = q;
    this.s = s;
  }
}
