package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

/**
 * Binds the export button's clicks, through a listener that drops rapid repeats, to
 * VipHistoryDocActivity.onViewClicked. unbind clears the listener and the references and may be
 * called only once.
 */
public class VipHistoryDocActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private VipHistoryDocActivity target;

  private View exportButtonView;

  @UiThread
  public VipHistoryDocActivity_ViewBinding(VipHistoryDocActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The export button must exist in the layout; findRequiredView fails otherwise.
    view = Utils.findRequiredView(source, R.id.exportButton, "method 'onViewClicked'");
    exportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    exportButtonView.setOnClickListener(null);
    exportButtonView = null;

    super.unbind();
  }
}
