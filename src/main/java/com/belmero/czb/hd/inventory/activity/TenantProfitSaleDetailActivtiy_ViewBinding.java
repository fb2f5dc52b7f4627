package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class TenantProfitSaleDetailActivtiy_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private TenantProfitSaleDetailActivtiy target;

  private View view2131296426;

  private View view2131297444;

  private View view2131297432;

  private View view2131297431;

  private View view2131297556;

  @UiThread
  public TenantProfitSaleDetailActivtiy_ViewBinding(final TenantProfitSaleDetailActivtiy target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
    view2131296426 = view;
    // ButterKnife's debouncing listener is a separate guard that runs before FastClickAspect sees
    // the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_month_text, "method 'onViewClicked'");
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_input_date_start, "method 'onViewClicked'");
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_input_date_end, "method 'onViewClicked'");
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_toggle_text, "method 'onViewClicked'");
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws. target is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed and its field nulled so the views stop referencing the activity.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;

    // The base class bindings are released last.
    super.unbind();
  }
}
