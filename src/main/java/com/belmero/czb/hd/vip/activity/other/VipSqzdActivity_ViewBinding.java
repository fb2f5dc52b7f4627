package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

/**
 * Connects the five buttons to onViewClicked. Each view is kept in a field so unbind can detach
 * its listener.
 */
public class VipSqzdActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
   private VipSqzdActivity target;

   private View view2131297448;
   private View view2131297356;
   private View view2131297140;
   private View view2131297282;
   private View view2131297294;

   @UiThread
   public VipSqzdActivity_ViewBinding(VipSqzdActivity target, View source) {
      super(target, source);

      this.target = target;

      View view;
      // Throws if the layout lacks this id.
      view = Utils.findRequiredView(source, R.id.tb_reset, "method 'onViewClicked'");
      view2131297448 = view;
      // The debouncing listener filters repeated taps before onViewClicked's own fast-click check
      // runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });

      view = Utils.findRequiredView(source, R.id.settle, "method 'onViewClicked'");
      view2131297356 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });

      view = Utils.findRequiredView(source, R.id.print, "method 'onViewClicked'");
      view2131297140 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });

      view = Utils.findRequiredView(source, R.id.select_all, "method 'onViewClicked'");
      view2131297282 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });

      view = Utils.findRequiredView(source, R.id.export, "method 'onViewClicked'");
      view2131297294 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @Override
   public void unbind() {
      // A second unbind is refused.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Cleared first, so a repeated unbind call is detected.
      target = null;

      view2131297448.setOnClickListener(null);
      view2131297448 = null;

      view2131297356.setOnClickListener(null);
      view2131297356 = null;

      view2131297140.setOnClickListener(null);
      view2131297140 = null;

      view2131297282.setOnClickListener(null);
      view2131297282 = null;

      view2131297294.setOnClickListener(null);
      view2131297294 = null;

      // The parent's views are released after this class's own.
      super.unbind();
   }
}
