/*
 * Binds the five buttons of VipZdlsActivity. The constructor first runs the base list binding,
 * then looks up each required view, keeps a reference to it and attaches a listener built from
 * this binding and the target. unbind undoes this in the same order before calling the base
 * unbind.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipZdlsActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private VipZdlsActivity target;

  private View viewDayQuery;

  private View viewExport;

  private View viewStat;

  private View viewPrint;

  private View viewShls;

  @UiThread
  public VipZdlsActivity_ViewBinding(VipZdlsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.btn_day_query, "method 'onViewClicked'");
    viewDayQuery = view;
    view.setOnClickListener(new DayQueryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_export, "method 'onViewClicked'");
    viewExport = view;
    view.setOnClickListener(new ExportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_stat, "method 'onViewClicked'");
    viewStat = view;
    view.setOnClickListener(new StatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_date, "method 'onViewClicked'");
    // viewPrint holds the btn_date view.
    viewPrint = view;
    view.setOnClickListener(new DateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_shls, "method 'onViewClicked'");
    viewShls = view;
    view.setOnClickListener(new ShlsClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws; target is cleared first so that any later call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // into the released target.
    viewDayQuery.setOnClickListener(null);
    viewDayQuery = null;
    viewExport.setOnClickListener(null);
    viewExport = null;
    viewStat.setOnClickListener(null);
    viewStat = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewShls.setOnClickListener(null);
    viewShls = null;

    // Runs last so the base list bindings are released after this class's own.
    super.unbind();
  }
}
