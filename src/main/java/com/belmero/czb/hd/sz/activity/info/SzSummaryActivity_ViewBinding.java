/*
 * Connects SzSummaryActivity's month layout to its click handler and disconnects it again. The
 * constructor looks up the required view, keeps it and installs SzSummaryActivityClickListener on
 * it. unbind may run only once: it clears the target, removes that listener and then lets the
 * parent binding release its own views.
 */
package com.belmero.czb.hd.sz.activity.info;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SzSummaryActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private SzSummaryActivity target;

  private View monthLayoutView;

  @UiThread
  public SzSummaryActivity_ViewBinding(SzSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_sz_summary_month_layout, "method 'onViewClicked'");
    monthLayoutView = view;
    view.setOnClickListener(new SzSummaryActivityClickListener(this, target));
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    monthLayoutView.setOnClickListener(null);
    monthLayoutView = null;

    super.unbind();
  }
}
