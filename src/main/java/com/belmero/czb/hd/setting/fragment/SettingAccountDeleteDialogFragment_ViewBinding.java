/*
 * Wires the four clickable views of the deletion dialog, found by ID in the inflated source, to
 * listeners that forward taps to the fragment. It keeps each view so that unbind can later detach
 * the listeners and release both the views and the fragment.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingAccountDeleteDialogFragment_ViewBinding implements Unbinder {
   private SettingAccountDeleteDialogFragment target;

   private View closeButtonView;

   private View confirmButtonView;

   private View exitButtonView;

   private View thirdTextView;

   @UiThread
   public SettingAccountDeleteDialogFragment_ViewBinding(SettingAccountDeleteDialogFragment target, View source) {
      this.target = target;

      View view;
      // findRequiredView throws when the ID is missing from source, and the string names this
      // binding in that error.
      view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
      closeButtonView = view;
      // Each listener gets the fragment, so taps end up in its onViewClicked and pass through the
      // fast-click check there.
      view.setOnClickListener(new AccountDeleteCloseButtonClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
      confirmButtonView = view;
      view.setOnClickListener(new AccountDeleteConfirmButtonClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.exit_button, "method 'onViewClicked'");
      exitButtonView = view;
      view.setOnClickListener(new AccountDeleteExitButtonClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.third_text_view, "method 'onViewClicked'");
      thirdTextView = view;
      view.setOnClickListener(new AccountDeleteThirdTextViewClickListener(this, target));
   }

   @Override
   @CallSuper
   public void unbind() {
      // A second unbind throws, because the first call sets target to null before anything else.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      target = null;

      // Listeners are removed before the references are dropped, so the views no longer lead back
      // to the fragment.
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
      confirmButtonView.setOnClickListener(null);
      confirmButtonView = null;
      exitButtonView.setOnClickListener(null);
      exitButtonView = null;
      thirdTextView.setOnClickListener(null);
      thirdTextView = null;
   }
}
