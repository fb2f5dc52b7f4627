/*
 * Wires the five clickable views of InventoryCheckActivity to its onViewClicked method through
 * Butter Knife, keeping a reference to each view. The constructor binds them and unbind detaches
 * all listeners; unbind may run only once per binding.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class InventoryCheckActivity_ViewBinding implements Unbinder {

  private InventoryCheckActivity target;

  private View backView;

  private View clearView;

  private View submitView;

  private View clearTextView;

  private View searchIconView;

  @UiThread
  public InventoryCheckActivity_ViewBinding(final InventoryCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source view; the string names the
    // bound method for that error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_text, "method 'onViewClicked'");
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon, "method 'onViewClicked'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed and view references dropped, so the views no longer hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
