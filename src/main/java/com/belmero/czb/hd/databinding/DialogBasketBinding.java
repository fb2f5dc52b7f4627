/*
 * Holds typed references to fifteen views of the dialog_basket layout: text views, check boxes,
 * edit texts, one LinearLayout and one plain View. The subclass passes them all in one constructor
 * call, in slot order, and the fields stay fixed for the binding's lifetime.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_basket.xml that the code reads.
 */
public abstract class DialogBasketBinding extends ViewDataBinding {
  @NonNull
  public final TextView basketMoneyTextView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final CheckBox discountCheckBox;

  @NonNull
  public final CheckBox freightCheckBox;

  @NonNull
  public final EditText k;

  @NonNull
  public final EditText l;

  @NonNull
  public final CheckBox packageCheckBox;

  @NonNull
  public final EditText priceEditText;

  @NonNull
  public final CheckBox printCheckBox;

  @NonNull
  public final EditText quantityEditText;

  /**
   * Declared as a LinearLayout, so child views can be added to it or removed from it directly.
   */
  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final CheckBox taxCheckBox;

  /**
   * Declared only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final CheckBox urgentCheckBox;

  /**
   * Parameters come in alphabetical field order, matching slots 1 to 15 in the subclass.
   * Reordering either side would hand a view to the wrong field or fail its cast.
   */
  protected DialogBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basketMoneyTextView,
      TextView countTextView,
      CheckBox discountCheckBox,
      CheckBox freightCheckBox,
      EditText k,
      EditText l,
      CheckBox packageCheckBox,
      EditText priceEditText,
      CheckBox printCheckBox,
      EditText quantityEditText,
      LinearLayout summaryContainer,
      CheckBox taxCheckBox,
      View titleView,
      TextView totalTextView,
      CheckBox urgentCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketMoneyTextView = basketMoneyTextView;
    this.countTextView = countTextView;
    this.discountCheckBox = discountCheckBox;
    this.freightCheckBox = freightCheckBox;
    this.k = k;
    this.l = l;
    this.packageCheckBox = packageCheckBox;
    this.priceEditText = priceEditText;
    this.printCheckBox = printCheckBox;
    this.quantityEditText = quantityEditText;
    this.summaryContainer = summaryContainer;
    this.taxCheckBox = taxCheckBox;
    this.titleView = titleView;
    this.totalTextView = totalTextView;
    this.urgentCheckBox = urgentCheckBox;
  }
}
