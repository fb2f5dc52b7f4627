/*
 * Exposes seven views of a bound layout as final fields: two date text views, a search EditText
 * and the four text views l, m, n and o. A subclass constructor sets each of them once, after
 * ViewDataBinding receives the component, root and observed-field count.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_main_dg_doc.xml that the code reads.
 */
public abstract class FragmentMainDgDocBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseEndDate;

  @NonNull
  public final TextView baseStartDate;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  /**
   * Argument order must match the bindings[1] to bindings[7] order in the Impl's super call.
   */
  protected FragmentMainDgDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseEndDate,
      TextView baseStartDate,
      EditText search,
      TextView l,
      TextView m,
      TextView n,
      TextView o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseEndDate = baseEndDate;
    this.baseStartDate = baseStartDate;
    this.search = search;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
  }
}
