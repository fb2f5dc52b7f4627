/*
 * Wires the tie_coupon field of VipPaySummaryActivity to its handlers: focus changes go to
 * onEtFocusChanged, and each finished text edit goes to onSearchEtTextChanged. The constructor
 * adds both listeners after the base class has bound its own views. unbind removes the listeners
 * and then lets the base class clean up.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipPaySummaryActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private VipPaySummaryActivity target;

  private View tieCouponView;

  /**
   * Kept so that unbind can remove exactly this watcher instance from the field.
   */
  private TextWatcher tieCouponTextWatcher;

  @UiThread
  public VipPaySummaryActivity_ViewBinding(VipPaySummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout has no tie_coupon view; the message names the
    // handlers that need it.
    view = Utils.findRequiredView(source, R.id.tie_coupon, "method 'onEtFocusChanged' and method 'onSearchEtTextChanged'");
    tieCouponView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEtFocusChanged(hasFocus);
      }
    });
    tieCouponTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onSearchEtTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(tieCouponTextWatcher);
  }

  @Override
  public void unbind() {
    // A second call throws, because target is already null after the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    tieCouponView.setOnFocusChangeListener(null);
    ((TextView) tieCouponView).removeTextChangedListener(tieCouponTextWatcher);
    tieCouponTextWatcher = null;
    tieCouponView = null;

    super.unbind();
  }
}
