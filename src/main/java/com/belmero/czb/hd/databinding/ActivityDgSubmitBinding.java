/*
 * Declares the typed view fields of a submit screen, which ActivityDgSubmitBindingImpl fills from
 * its mapped bindings array; the constructor passes the observed-field count to ViewDataBinding
 * and then stores each view in its field in parameter order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.DrawableCenterCheckBox;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of the layout that the code reads: one field a view.
 */
public abstract class ActivityDgSubmitBinding extends ViewDataBinding {
  /**
   * Declared as DrawableCenterCheckBox, and the Impl casts slots 1 to 5 to this type, so the
   * layout must use it for these ids or construction throws ClassCastException.
   */
  @NonNull
  public final DrawableCenterCheckBox checkBox1;

  @NonNull
  public final DrawableCenterCheckBox checkBox2;

  @NonNull
  public final DrawableCenterCheckBox checkBox3;

  @NonNull
  public final DrawableCenterCheckBox checkBox4;

  @NonNull
  public final DrawableCenterCheckBox checkBox5;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final android.view.View contentLayout4;

  @NonNull
  public final android.widget.EditText inputField1;

  @NonNull
  public final android.widget.EditText inputField2;

  @NonNull
  public final android.widget.EditText inputField3;

  /**
   * Filled from the view with id keyboard_view, slot 10 in the Impl's table.
   */
  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final android.widget.TextView labelView1;

  @NonNull
  public final android.widget.TextView labelView2;

  @NonNull
  public final android.widget.TextView labelView3;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView valueView1;

  /**
   * Also a plain View, unlike the TextView fields around it.
   */
  @NonNull
  public final android.view.View valueView2;

  @NonNull
  public final android.widget.TextView valueView3;

  @NonNull
  public final android.widget.TextView valueView5;

  @NonNull
  public final android.widget.TextView valueView6;

  @NonNull
  public final android.widget.TextView valueView8;

  /**
   * The parameter order is the contract with ActivityDgSubmitBindingImpl, which passes bindings[1]
   * to bindings[20] in exactly this order; inserting or moving a parameter shifts every later view
   * into the wrong field. All fields are final, so they are set once here and never change.
   */
  protected ActivityDgSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableCenterCheckBox checkBox1,
      DrawableCenterCheckBox checkBox2,
      DrawableCenterCheckBox checkBox3,
      DrawableCenterCheckBox checkBox4,
      DrawableCenterCheckBox checkBox5,
      android.view.View contentLayout4,
      android.widget.EditText inputField1,
      android.widget.EditText inputField2,
      android.widget.EditText inputField3,
      MyKeyBoardView keyboardView,
      android.widget.TextView labelView1,
      android.widget.TextView labelView2,
      android.widget.TextView labelView3,
      android.widget.TextView subtitleView,
      android.widget.TextView valueView1,
      android.view.View valueView2,
      android.widget.TextView valueView3,
      android.widget.TextView valueView5,
      android.widget.TextView valueView6,
      android.widget.TextView valueView8) {
    // _localFieldCount is the number of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.contentLayout4 = contentLayout4;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.keyboardView = keyboardView;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.subtitleView = subtitleView;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.valueView3 = valueView3;
    this.valueView5 = valueView5;
    this.valueView6 = valueView6;
    this.valueView8 = valueView8;
  }
}
