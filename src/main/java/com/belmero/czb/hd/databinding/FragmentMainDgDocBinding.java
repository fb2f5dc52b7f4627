package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_main_dg_doc.xml that the code reads.
 */
public abstract class FragmentMainDgDocBinding extends ViewDataBinding {
  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  protected FragmentMainDgDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView e,
      TextView f,
      TextView i,
      TextView l,
      TextView m,
      TextView n,
      TextView o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.e = e;
    this.f = f;
    this.i = i;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
  }
}
