/*
 * Wires the print settings layout to its fragment: the constructor looks up twenty checkable views
 * and four text views by id, keeps each in its own field and attaches a separate listener object,
 * built from this binding and the fragment, to each one. unbind walks the same fields, detaching
 * every listener and dropping every reference, so these fields are the only state the two methods
 * share. The constructor must run first, and unbind may run at most once.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingPrintFragment_ViewBinding implements Unbinder {
  /**
   * The fragment the listeners are built for; unbind sets it to null and treats an already-null
   * value as a second unbind.
   */
  private SettingPrintFragment target;

  /**
   * Views are stored as plain View even for checkboxes, so each checkbox use needs a cast to
   * CompoundButton, both in the constructor and in unbind.
   */
  private View centerCheckBox2;

  /**
   * No method in this class reads these fields except unbind, so they are kept only so the
   * listeners can be found and cleared again.
   */
  private View checkBox11;

  private View checkBox2;

  private View checkBox16;

  private View checkBox4;

  private View checkBox15;

  private View checkBox5;

  private View checkBox12;

  private View checkBox7;

  private View checkBox6;

  private View checkBox13;

  private View checkBox14;

  private View checkBox17;

  private View checkBox1;

  private View checkBox18;

  private View checkBox8;

  private View checkBox9;

  private View checkBox10;

  private View checkBox3;

  private View checkBox19;

  /**
   * The four text view fields likewise exist only so unbind can clear their click listeners.
   */
  private View textView2;

  private View textView1;

  private View textView3;

  private View textView4;

  /**
   * Must run on the main thread; source is the view tree searched for every id. A missing id makes
   * findRequiredView throw, with the quoted method text naming the handler that needed the view,
   * so binding fails as a whole instead of leaving a field null.
   */
  @UiThread
  public SettingPrintFragment_ViewBinding(final SettingPrintFragment target, View source) {
    this.target = target;

    View view;
    // If the layout puts a non-checkable view under this id, the cast below throws
    // ClassCastException at bind time; the same holds for every checkbox bound after it.
    view = Utils.findRequiredView(source, R.id.centerCheckBox2, "method 'onCheckedChanged'");
    // Each listener class is named after the checkbox it is set on. Each pairing is fixed
    // line by line here, so move a view together with its listener.
    centerCheckBox2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCenterCheckBox2CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox11, "method 'onCheckedChanged'");
    checkBox11 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox11CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox2, "method 'onCheckedChanged'");
    checkBox2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox2CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox16, "method 'onCheckedChanged'");
    checkBox16 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox16CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox4, "method 'onCheckedChanged'");
    checkBox4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox4CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox15, "method 'onCheckedChanged'");
    checkBox15 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox15CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox5, "method 'onCheckedChanged'");
    checkBox5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox5CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox12, "method 'onCheckedChanged'");
    checkBox12 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox12CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox7, "method 'onCheckedChanged'");
    checkBox7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox7CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox6, "method 'onCheckedChanged'");
    checkBox6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox6CheckedChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox13, "method 'onCheckedChanged'");
    checkBox13 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox13CheckedChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox14, "method 'onCheckedChanged'");
    checkBox14 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox14CheckedChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox17, "method 'onCheckedChanged'");
    checkBox17 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox17CheckedChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox1, "method 'onCheckedChanged'");
    // Each field is assigned before its listener is set, so even if a later lookup throws, the
    // views bound so far are already recorded in their fields.
    checkBox1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox1CheckedListener(this, target));
    // The views are bound in the order of the fragment's @OnCheckedChanged and @OnClick id lists.
    // Only the id-to-field-to-listener pairing matters, so keep the steps matched.
    view = Utils.findRequiredView(source, R.id.checkBox18, "method 'onCheckedChanged'");
    checkBox18 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox18CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox8, "method 'onCheckedChanged'");
    checkBox8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox8CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox9, "method 'onCheckedChanged'");
    checkBox9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox9CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox10, "method 'onCheckedChanged'");
    checkBox10 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox10CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox3, "method 'onCheckedChanged'");
    checkBox3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox3CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox19, "method 'onCheckedChanged'");
    checkBox19 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox19CheckedListener(this, target));
    // The four text rows get plain click listeners instead of checked-change ones.
    view = Utils.findRequiredView(source, R.id.textView2, "method 'onViewClicked'");
    textView2 = view;
    view.setOnClickListener(new PrintTextView2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textView1, "method 'onViewClicked'");
    textView1 = view;
    view.setOnClickListener(new PrintTextView1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textView3, "method 'onViewClicked'");
    textView3 = view;
    view.setOnClickListener(new PrintTextView3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textView4, "method 'onViewClicked'");
    textView4 = view;
    view.setOnClickListener(new PrintTextView4ClickListener(this, target));
  }

  /**
   * A second call throws because target is already null; target is cleared first, so that check
   * still holds even if a later line in this method throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) centerCheckBox2).setOnCheckedChangeListener(null);
    centerCheckBox2 = null;
    ((CompoundButton) checkBox11).setOnCheckedChangeListener(null);
    checkBox11 = null;
    ((CompoundButton) checkBox2).setOnCheckedChangeListener(null);
    checkBox2 = null;
    ((CompoundButton) checkBox16).setOnCheckedChangeListener(null);
    checkBox16 = null;
    ((CompoundButton) checkBox4).setOnCheckedChangeListener(null);
    checkBox4 = null;
    ((CompoundButton) checkBox15).setOnCheckedChangeListener(null);
    checkBox15 = null;
    ((CompoundButton) checkBox5).setOnCheckedChangeListener(null);
    checkBox5 = null;
    ((CompoundButton) checkBox12).setOnCheckedChangeListener(null);
    checkBox12 = null;
    ((CompoundButton) checkBox7).setOnCheckedChangeListener(null);
    checkBox7 = null;
    ((CompoundButton) checkBox6).setOnCheckedChangeListener(null);
    checkBox6 = null;
    ((CompoundButton) checkBox13).setOnCheckedChangeListener(null);
    checkBox13 = null;
    ((CompoundButton) checkBox14).setOnCheckedChangeListener(null);
    checkBox14 = null;
    ((CompoundButton) checkBox17).setOnCheckedChangeListener(null);
    checkBox17 = null;
    ((CompoundButton) checkBox1).setOnCheckedChangeListener(null);
    checkBox1 = null;
    ((CompoundButton) checkBox18).setOnCheckedChangeListener(null);
    checkBox18 = null;
    ((CompoundButton) checkBox8).setOnCheckedChangeListener(null);
    checkBox8 = null;
    ((CompoundButton) checkBox9).setOnCheckedChangeListener(null);
    checkBox9 = null;
    ((CompoundButton) checkBox10).setOnCheckedChangeListener(null);
    checkBox10 = null;
    ((CompoundButton) checkBox3).setOnCheckedChangeListener(null);
    checkBox3 = null;
    ((CompoundButton) checkBox19).setOnCheckedChangeListener(null);
    checkBox19 = null;
    // These were bound with click listeners, so they are cleared with setOnClickListener and need
    // no cast.
    textView2.setOnClickListener(null);
    textView2 = null;
    textView1.setOnClickListener(null);
    textView1 = null;
    textView3.setOnClickListener(null);
    textView3 = null;
    textView4.setOnClickListener(null);
    textView4 = null;
  }
}
