package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of fragment_main_sz.xml that the code reads.
 */
public abstract class FragmentMainSzBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final CheckBox b;

  @NonNull
  public final MyKeyBoardView d;

  @NonNull
  public final EditText f;

  @NonNull
  public final TextView i;

  @NonNull
  public final RadioGroup k;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  protected FragmentMainSzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      CheckBox b,
      MyKeyBoardView d,
      EditText f,
      TextView i,
      RadioGroup k,
      TextView p,
      TextView q,
      TextView r,
      TextView s,
      TextView t,
      TextView u) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.d = d;
    this.f = f;
    this.i = i;
    this.k = k;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
  }
}
