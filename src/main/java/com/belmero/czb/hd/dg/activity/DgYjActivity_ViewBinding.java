/*
 * Wires a tap on dgNameText to the activity's no-argument onViewClicked through DgYjClickListener,
 * on top of the bindings set up by the list base class. unbind undoes this and then hands off to
 * the base class.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class DgYjActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private DgYjActivity target;

  private View onViewClickedView;

  @UiThread
  public DgYjActivity_ViewBinding(DgYjActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails with an exception naming onViewClicked when the layout lacks
    // dgNameText.
    View onViewClickedView_ = Utils.findRequiredView(source, R.id.dgNameText, "method 'onViewClicked'");
    onViewClickedView = onViewClickedView_;
    onViewClickedView_.setOnClickListener(new DgYjClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second call to unbind throws, because target is already null after the first.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The listener is detached before the view reference is dropped, so the view no longer points
    // back to the activity; the base class cleanup runs last.
    this.onViewClickedView.setOnClickListener(null);
    this.onViewClickedView = null;

    super.unbind();
  }
}
