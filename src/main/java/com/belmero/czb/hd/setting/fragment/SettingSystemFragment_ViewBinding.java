package com.belmero.czb.hd.setting.fragment;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires sixteen views of the fragment's layout to its click handlers and detaches them again in
 * unbind.
 */
public class SettingSystemFragment_ViewBinding implements Unbinder {
  private SettingSystemFragment target;

  /**
   * Each view is kept only so unbind can clear its listener; all sixteen are set in the
   * constructor and nulled in unbind.
   */
  private View viewOne;

  private View viewTwo;

  private View viewThree;

  private View viewFour;

  private View viewFive;

  private View viewSix;

  private View viewSeven;

  private View viewEight;

  private View viewNine;

  private View viewTen;

  private View viewEleven;

  private View viewTwelve;

  private View viewThirteen;

  private View viewFourteen;

  private View viewFifteen;

  private View viewSixteen;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is absent from source, and the
   * description string names the handler in that error.
   */
  @UiThread
  public SettingSystemFragment_ViewBinding(SettingSystemFragment target, View source) {
    this.target = target;

    View view;
    // Only this first view calls onViewClick; the other fifteen all call onViewClicked.
    view = Utils.findRequiredView(source, R.id.fl_base_settings, "method 'onViewClick'");
    viewOne = view;
    // Debounced: after one click, further clicks on any debounced view are ignored until a posted
    // re-enable runs, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    // These views share one handler, so the fragment must tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.tv_send_msg_after_sale_switch, "method 'onViewClicked'");
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg_after_js_switch, "method 'onViewClicked'");
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_negative_inventory_switch, "method 'onViewClicked'");
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_free_price, "method 'onViewClicked'");
    viewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_hyzc, "method 'onViewClicked'");
    viewSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_web_login_switch, "method 'onViewClicked'");
    viewSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mlfs, "method 'onViewClicked'");
    viewEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_enable_switch, "method 'onViewClicked'");
    viewNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative_prompt_switch, "method 'onViewClicked'");
    viewTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_unpack, "method 'onViewClicked'");
    viewEleven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_basket, "method 'onViewClicked'");
    viewTwelve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_peel, "method 'onViewClicked'");
    viewThirteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_extra, "method 'onViewClicked'");
    viewFourteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_ph, "method 'onViewClicked'");
    viewFifteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_dg, "method 'onViewClicked'");
    viewSixteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling unbind twice throws IllegalStateException, because target is cleared first and checked
   * on entry. Subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the views from keeping the fragment reachable after unbind; a
    // view added in the constructor needs a matching pair here.
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;
    viewSix.setOnClickListener(null);
    viewSix = null;
    viewSeven.setOnClickListener(null);
    viewSeven = null;
    viewEight.setOnClickListener(null);
    viewEight = null;
    viewNine.setOnClickListener(null);
    viewNine = null;
    viewTen.setOnClickListener(null);
    viewTen = null;
    viewEleven.setOnClickListener(null);
    viewEleven = null;
    viewTwelve.setOnClickListener(null);
    viewTwelve = null;
    viewThirteen.setOnClickListener(null);
    viewThirteen = null;
    viewFourteen.setOnClickListener(null);
    viewFourteen = null;
    viewFifteen.setOnClickListener(null);
    viewFifteen = null;
    viewSixteen.setOnClickListener(null);
    viewSixteen = null;
  }
}
