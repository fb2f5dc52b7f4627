package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires the four click targets to onViewClicked and keeps them so unbind can detach the listeners.
 */
public class SettingAccountDeleteDialogFragment_ViewBinding implements Unbinder {
   private SettingAccountDeleteDialogFragment target;

   private View view2131296517;

   private View view2131296519;

   private View view2131296462;

   private View view2131297356;

   @UiThread
   public SettingAccountDeleteDialogFragment_ViewBinding(SettingAccountDeleteDialogFragment target, View source) {
      this.target = target;

      View view;
      // findRequiredView throws if the layout lacks the id, so all four views must exist in the
      // layout.
      view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
      view2131296517 = view;
      view.setOnClickListener(new AccountDeleteCloseButtonClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
      view2131296519 = view;
      view.setOnClickListener(new AccountDeleteConfirmButtonClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.exit_button, "method 'onViewClicked'");
      view2131296462 = view;
      view.setOnClickListener(new AccountDeleteExitButtonClickListener(this, target));
      view = Utils.findRequiredView(source, R.id.third_text_view, "method 'onViewClicked'");
      view2131297356 = view;
      view.setOnClickListener(new AccountDeleteThirdTextViewClickListener(this, target));
   }

   @Override
   @CallSuper
   public void unbind() {
      // A second unbind fails. target is cleared before the listeners so the fragment is no longer
      // referenced.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      target = null;

      view2131296517.setOnClickListener(null);
      view2131296517 = null;
      view2131296519.setOnClickListener(null);
      view2131296519 = null;
      view2131296462.setOnClickListener(null);
      view2131296462 = null;
      view2131297356.setOnClickListener(null);
      view2131297356 = null;
   }
}
