/*
 * Connects SzTypeActivity's add and confirm buttons to their click handlers and disconnects them
 * again. The constructor finds each required view, keeps it and gives it its own listener, though
 * both listeners end in the same onViewClicked, which switches on the view id. unbind may run only
 * once: it clears the target, removes both listeners, drops the views and then lets the parent
 * binding release its own.
 */
package com.belmero.czb.hd.sz.activity.info;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class SzTypeActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  private SzTypeActivity target;

  private View addButtonView;

  private View confirmButtonView;

  @UiThread
  public SzTypeActivity_ViewBinding(final SzTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onViewClicked'");
    addButtonView = view;
    view.setOnClickListener(new SzTypeAddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new SzTypeEnableClickListener(this, target));
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    super.unbind();
  }
}
