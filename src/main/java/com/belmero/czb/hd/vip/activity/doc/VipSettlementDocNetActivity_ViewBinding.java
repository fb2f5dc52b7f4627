/*
 * Connects the views of VipSettlementDocNetActivity to its handlers. The search button, the
 * employee picker and the document-type picker each get a DebouncingOnClickListener that calls
 * onViewClicked, which tells them apart by view id. The tie_coupon field forwards focus changes to
 * onEtFocusChanged and finished edits to onSearchEtTextChanged. unbind detaches every listener and
 * drops the view references before the base class unbinds.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class VipSettlementDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
  private VipSettlementDocNetActivity target;

  /**
   * These references are kept only so that unbind can clear the listeners set in the constructor.
   */
  private View searchView;

  private View iEmptView;

  private View gDocTypeView;

  private View tieCouponView;

  private TextWatcher tieCouponTextWatcher;

  @UiThread
  public VipSettlementDocNetActivity_ViewBinding(VipSettlementDocNetActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before onViewClicked is
    // reached, and onViewClicked then applies FastClickAspect as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_empt, "method 'onViewClicked'");
    iEmptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.g_docType, "method 'onViewClicked'");
    gDocTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field must exist in the layout; the failure message names both handlers that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.tie_coupon, "method 'onEtFocusChanged' and method 'onSearchEtTextChanged'");
    tieCouponView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEtFocusChanged(hasFocus);
      }
    });
    tieCouponTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onSearchEtTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(tieCouponTextWatcher);
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    searchView.setOnClickListener(null);
    searchView = null;
    iEmptView.setOnClickListener(null);
    iEmptView = null;
    gDocTypeView.setOnClickListener(null);
    gDocTypeView = null;
    // The watcher is removed using the same instance that the constructor added, which is why it
    // was kept in a field.
    tieCouponView.setOnFocusChangeListener(null);
    ((TextView) tieCouponView).removeTextChangedListener(tieCouponTextWatcher);
    tieCouponTextWatcher = null;
    tieCouponView = null;

    super.unbind();
  }
}
