/*
 * Connects the info and back buttons of BasketTypeActivity to its onViewClicked through two
 * debouncing listeners and removes both in unbind before the base class releases its own views.
 * unbind may run only once.
 */
package com.belmero.czb.hd.basket.activity.info;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class BasketTypeActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  private BasketTypeActivity target;

  private View infoButtonView;

  private View backButtonView;

  @UiThread
  public BasketTypeActivity_ViewBinding(BasketTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the layout lacks infoButton; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.infoButton, "method 'onViewClicked'");
    infoButtonView = view;
    view.setOnClickListener(new BasketTypeInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonView = view;
    // back_button gets its own listener class, but both end in the same onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new BasketTypeFilterClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a repeat call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared before the references are dropped so neither button keeps the activity
    // reachable.
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    super.unbind();
  }
}
