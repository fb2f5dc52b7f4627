/*
 * Binds VipTjActivity's three date and year buttons: each is looked up by id and given its own
 * debouncing listener that calls onViewClicked, and unbind removes those listeners and references
 * before the base class releases its own.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipTjActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {

  private VipTjActivity target27;

  private View startDateButton2;
  private View endDateButton2;
  private View yearButton;

  @UiThread
  public VipTjActivity_ViewBinding(VipTjActivity target27, View source) {
    super(target27, source);

    this.target27 = target27;

    // findRequiredView throws if the layout lacks the id; the text names the method for that error
    // message.
    startDateButton2 = Utils.findRequiredView(source, R.id.startDate, "method 'onViewClicked'");
    startDateButton2.setOnClickListener(new VipTjStartDateClickListener(this, target27));
    endDateButton2 = Utils.findRequiredView(source, R.id.endDate, "method 'onViewClicked'");
    endDateButton2.setOnClickListener(new VipTjEndDateClickListener(this, target27));
    yearButton = Utils.findRequiredView(source, R.id.yearButton, "method 'onViewClicked'");
    yearButton.setOnClickListener(new VipTjYearButtonClickListener(this, target27));
  }

  @Override
  public void unbind() {
    // A second unbind finds target27 null and throws, so unbind may run once per binding.
    if (target27 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target27 = null;

    startDateButton2.setOnClickListener(null);
    startDateButton2 = null;
    endDateButton2.setOnClickListener(null);
    endDateButton2 = null;
    yearButton.setOnClickListener(null);
    yearButton = null;

    super.unbind();
  }
}
