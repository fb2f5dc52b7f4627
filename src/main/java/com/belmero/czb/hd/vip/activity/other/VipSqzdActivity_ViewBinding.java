/*
 * Connects the five footer and toolbar buttons to the activity's onViewClicked through debouncing
 * click listeners, keeping each view so unbind can detach it.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipSqzdActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
   /**
    * Cleared by unbind. A second unbind sees null and throws.
    */
   private VipSqzdActivity target;

   private View resetView;
   private View settleView;
   private View printView;
   private View selectAllView;
   private View exportView;

   @UiThread
   public VipSqzdActivity_ViewBinding(VipSqzdActivity target, View source) {
      super(target, source);

      this.target = target;

      View view;
      // Each required view is looked up by id. Its description names the handler, so a missing
      // view reports which handler needed it.
      view = Utils.findRequiredView(source, R.id.tb_reset, "method 'onViewClicked'");
      resetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });

      view = Utils.findRequiredView(source, R.id.settle, "method 'onViewClicked'");
      settleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });

      view = Utils.findRequiredView(source, R.id.print, "method 'onViewClicked'");
      printView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });

      view = Utils.findRequiredView(source, R.id.select_all, "method 'onViewClicked'");
      selectAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });

      view = Utils.findRequiredView(source, R.id.export, "method 'onViewClicked'");
      exportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @Override
   public void unbind() {
      // Clears the target first, so calling unbind again throws at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target = null;

      // Listeners are removed before the references are dropped, so a later tap cannot reach a
      // finished activity.
      resetView.setOnClickListener(null);
      resetView = null;

      settleView.setOnClickListener(null);
      settleView = null;

      printView.setOnClickListener(null);
      printView = null;

      selectAllView.setOnClickListener(null);
      selectAllView = null;

      exportView.setOnClickListener(null);
      exportView = null;

      // The superclass unbind runs last, after this class's own views are detached.
      super.unbind();
   }
}
