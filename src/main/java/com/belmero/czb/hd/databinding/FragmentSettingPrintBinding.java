/*
 * Holds typed references to the print-settings screen's views: twenty-one CheckBox fields, one
 * RadioButton, two RadioGroups, one LinearLayout and two TextViews. A subclass finds each view and
 * passes it to the constructor, which stores it in a final field, so callers read and change view
 * state through these fields rather than by looking up ids.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_setting_print.xml that the code reads.
 */
public abstract class FragmentSettingPrintBinding extends ViewDataBinding {
  /**
   * The two centerCheckBox fields share the CheckBox type with the numbered ones and come first in
   * the constructor's parameter list.
   */
  @NonNull
  public final CheckBox centerCheckBox1;

  @NonNull
  public final CheckBox centerCheckBox2;

  /**
   * Numbered fields run in text order, not numeric order: checkBox1, then checkBox10 to
   * checkBox19, then checkBox2 to checkBox9.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox10;

  @NonNull
  public final CheckBox checkBox11;

  @NonNull
  public final CheckBox checkBox12;

  @NonNull
  public final CheckBox checkBox13;

  @NonNull
  public final CheckBox checkBox14;

  @NonNull
  public final CheckBox checkBox15;

  @NonNull
  public final CheckBox checkBox16;

  @NonNull
  public final CheckBox checkBox17;

  @NonNull
  public final CheckBox checkBox18;

  @NonNull
  public final CheckBox checkBox19;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final CheckBox checkBox7;

  @NonNull
  public final CheckBox checkBox8;

  @NonNull
  public final CheckBox checkBox9;

  /**
   * The RadioButton is held as its own field, apart from both RadioGroup fields.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final LinearLayout sunmiPrintLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The twenty-seven view parameters follow alphabetical name order, the same order as the fields.
   * Twenty-one of them share the CheckBox type, so a misplaced argument compiles and binds a field
   * to the wrong box; the subclass must pass slots in exactly this order, for example checkBox10
   * fourth and checkBox2 fourteenth.
   */
  protected FragmentSettingPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox centerCheckBox1,
      CheckBox centerCheckBox2,
      CheckBox checkBox1,
      CheckBox checkBox10,
      CheckBox checkBox11,
      CheckBox checkBox12,
      CheckBox checkBox13,
      CheckBox checkBox14,
      CheckBox checkBox15,
      CheckBox checkBox16,
      CheckBox checkBox17,
      CheckBox checkBox18,
      CheckBox checkBox19,
      CheckBox checkBox2,
      CheckBox checkBox3,
      CheckBox checkBox4,
      CheckBox checkBox5,
      CheckBox checkBox6,
      CheckBox checkBox7,
      CheckBox checkBox8,
      CheckBox checkBox9,
      RadioButton radioButton1,
      RadioGroup radioGroup1,
      RadioGroup radioGroup2,
      LinearLayout sunmiPrintLayout,
      TextView textView1,
      TextView textView2) {
    // Local field count passes straight to the base class; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerCheckBox1 = centerCheckBox1;
    this.centerCheckBox2 = centerCheckBox2;
    this.checkBox1 = checkBox1;
    this.checkBox10 = checkBox10;
    this.checkBox11 = checkBox11;
    this.checkBox12 = checkBox12;
    this.checkBox13 = checkBox13;
    this.checkBox14 = checkBox14;
    this.checkBox15 = checkBox15;
    this.checkBox16 = checkBox16;
    this.checkBox17 = checkBox17;
    this.checkBox18 = checkBox18;
    this.checkBox19 = checkBox19;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.checkBox8 = checkBox8;
    this.checkBox9 = checkBox9;
    this.radioButton1 = radioButton1;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.sunmiPrintLayout = sunmiPrintLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }
}
