package com.belmero.czb.hd.setting.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Connects the checkboxes and rows in SettingPrintFragment's layout to their listeners. Each view
 * is kept so that unbind() can detach it later.
 */
public class SettingPrintFragment_ViewBinding implements Unbinder {
  private SettingPrintFragment target;

  private View viewPrintFirst;

  private View viewPrintSecond;

  private View viewPrintThird;

  private View viewPrintFourth;

  private View viewPrintFifth;

  private View viewPrintSixth;

  private View viewPrintSeventh;

  private View viewPrintEighth;

  private View viewPrintNinth;

  private View viewPrintTenth;

  private View viewPrintEleventh;

  private View viewPrintTwelfth;

  private View viewPrintThirteenth;

  private View viewPrintFourteenth;

  private View viewPrintSixteenth;

  private View viewPrintFifteenth;

  private View viewPrintSeventeenth;

  private View viewPrintEighteenth;

  private View viewPrintNineteenth;

  private View viewPrintTwentieth;

  private View viewPrintA1;

  private View viewPrintA4;

  private View viewPrintA2;

  private View viewPrintA3;

  @UiThread
  public SettingPrintFragment_ViewBinding(final SettingPrintFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout, and the
    // string argument appears in that message. The cast on the next line throws ClassCastException
    // unless the view is a CompoundButton.
    view = Utils.findRequiredView(source, R.id.centerCheckBox2, "method 'onCheckedChanged'");
    // Each listener class is named after the checkbox it is set on. Each pairing is fixed
    // line by line here, so move a view together with its listener.
    viewPrintFirst = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCenterCheckBox2CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox11, "method 'onCheckedChanged'");
    viewPrintSecond = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox11CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox2, "method 'onCheckedChanged'");
    viewPrintThird = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox2CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox16, "method 'onCheckedChanged'");
    viewPrintFourth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox16CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox4, "method 'onCheckedChanged'");
    viewPrintFifth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox4CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox15, "method 'onCheckedChanged'");
    viewPrintSixth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox15CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox5, "method 'onCheckedChanged'");
    viewPrintSeventh = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox5CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox12, "method 'onCheckedChanged'");
    viewPrintEighth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox12CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox7, "method 'onCheckedChanged'");
    viewPrintNinth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox7CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox6, "method 'onCheckedChanged'");
    viewPrintTenth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox6CheckedChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox13, "method 'onCheckedChanged'");
    viewPrintEleventh = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox13CheckedChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox14, "method 'onCheckedChanged'");
    viewPrintTwelfth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox14CheckedChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox17, "method 'onCheckedChanged'");
    viewPrintThirteenth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox17CheckedChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox1, "method 'onCheckedChanged'");
    viewPrintFourteenth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox1CheckedListener(this, target));
    // The views are bound in the order of the fragment's @OnCheckedChanged and @OnClick id lists.
    // Only the id-to-field-to-listener pairing matters, so keep the steps matched.
    view = Utils.findRequiredView(source, R.id.checkBox18, "method 'onCheckedChanged'");
    viewPrintSixteenth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox18CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox8, "method 'onCheckedChanged'");
    viewPrintFifteenth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox8CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox9, "method 'onCheckedChanged'");
    viewPrintSeventeenth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox9CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox10, "method 'onCheckedChanged'");
    viewPrintEighteenth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox10CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox3, "method 'onCheckedChanged'");
    viewPrintNineteenth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox3CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBox19, "method 'onCheckedChanged'");
    viewPrintTwentieth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new PrintCheckBox19CheckedListener(this, target));
    // The four text rows get plain click listeners instead of checked-change ones.
    view = Utils.findRequiredView(source, R.id.textView2, "method 'onViewClicked'");
    viewPrintA1 = view;
    view.setOnClickListener(new PrintTextView2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textView1, "method 'onViewClicked'");
    viewPrintA4 = view;
    view.setOnClickListener(new PrintTextView1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textView3, "method 'onViewClicked'");
    viewPrintA2 = view;
    view.setOnClickListener(new PrintTextView3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.textView4, "method 'onViewClicked'");
    viewPrintA3 = view;
    view.setOnClickListener(new PrintTextView4ClickListener(this, target));
  }

  /**
   * Detaches every listener and drops every reference, so the views stop holding the fragment
   * through listeners that were given target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call fail here, instead of hitting views that are
    // already null with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) viewPrintFirst).setOnCheckedChangeListener(null);
    // The listener is removed before the field is nulled. Once the field is null, the view can no
    // longer be reached, and it would keep a listener that still references target.
    viewPrintFirst = null;
    ((CompoundButton) viewPrintSecond).setOnCheckedChangeListener(null);
    viewPrintSecond = null;
    ((CompoundButton) viewPrintThird).setOnCheckedChangeListener(null);
    viewPrintThird = null;
    ((CompoundButton) viewPrintFourth).setOnCheckedChangeListener(null);
    viewPrintFourth = null;
    ((CompoundButton) viewPrintFifth).setOnCheckedChangeListener(null);
    viewPrintFifth = null;
    ((CompoundButton) viewPrintSixth).setOnCheckedChangeListener(null);
    viewPrintSixth = null;
    ((CompoundButton) viewPrintSeventh).setOnCheckedChangeListener(null);
    viewPrintSeventh = null;
    ((CompoundButton) viewPrintEighth).setOnCheckedChangeListener(null);
    viewPrintEighth = null;
    ((CompoundButton) viewPrintNinth).setOnCheckedChangeListener(null);
    viewPrintNinth = null;
    ((CompoundButton) viewPrintTenth).setOnCheckedChangeListener(null);
    viewPrintTenth = null;
    ((CompoundButton) viewPrintEleventh).setOnCheckedChangeListener(null);
    viewPrintEleventh = null;
    ((CompoundButton) viewPrintTwelfth).setOnCheckedChangeListener(null);
    viewPrintTwelfth = null;
    ((CompoundButton) viewPrintThirteenth).setOnCheckedChangeListener(null);
    viewPrintThirteenth = null;
    ((CompoundButton) viewPrintFourteenth).setOnCheckedChangeListener(null);
    viewPrintFourteenth = null;
    ((CompoundButton) viewPrintSixteenth).setOnCheckedChangeListener(null);
    viewPrintSixteenth = null;
    ((CompoundButton) viewPrintFifteenth).setOnCheckedChangeListener(null);
    viewPrintFifteenth = null;
    ((CompoundButton) viewPrintSeventeenth).setOnCheckedChangeListener(null);
    viewPrintSeventeenth = null;
    ((CompoundButton) viewPrintEighteenth).setOnCheckedChangeListener(null);
    viewPrintEighteenth = null;
    ((CompoundButton) viewPrintNineteenth).setOnCheckedChangeListener(null);
    viewPrintNineteenth = null;
    ((CompoundButton) viewPrintTwentieth).setOnCheckedChangeListener(null);
    viewPrintTwentieth = null;
    // These rows were bound with setOnClickListener, so they are cleared the same way and need no
    // CompoundButton cast.
    viewPrintA1.setOnClickListener(null);
    viewPrintA1 = null;
    viewPrintA4.setOnClickListener(null);
    viewPrintA4 = null;
    viewPrintA2.setOnClickListener(null);
    viewPrintA2 = null;
    viewPrintA3.setOnClickListener(null);
    viewPrintA3 = null;
  }
}
