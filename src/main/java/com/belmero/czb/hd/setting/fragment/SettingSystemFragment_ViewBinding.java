package com.belmero.czb.hd.setting.fragment;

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
    view = Utils.findRequiredView(source, 2131296733, "method 'onViewClick'");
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
    view = Utils.findRequiredView(source, 2131297290, "method 'onViewClicked'");
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297291, "method 'onViewClicked'");
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296401, "method 'onViewClicked'");
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296400, "method 'onViewClicked'");
    viewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296406, "method 'onViewClicked'");
    viewSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297600, "method 'onViewClicked'");
    viewSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296963, "method 'onViewClicked'");
    viewEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297598, "method 'onViewClicked'");
    viewNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297028, "method 'onViewClicked'");
    viewTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296407, "method 'onViewClicked'");
    viewEleven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296397, "method 'onViewClicked'");
    viewTwelve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296402, "method 'onViewClicked'");
    viewThirteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296399, "method 'onViewClicked'");
    viewFourteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296403, "method 'onViewClicked'");
    viewFifteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296398, "method 'onViewClicked'");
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
