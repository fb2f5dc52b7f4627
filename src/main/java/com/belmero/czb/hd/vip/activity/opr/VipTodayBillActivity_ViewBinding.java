package com.belmero.czb.hd.vip.activity.opr;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

/**
 * Adds the reload, all-bill and search bindings on top of those from
 * SimpleListDataBaseActivity_ViewBinding.
 */
public class VipTodayBillActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
  private VipTodayBillActivity target;

  private View view2131297448;

  private View view2131296394;

  private View view2131297442;

  private TextWatcher view2131297442TextWatcher;

  @UiThread
  public VipTodayBillActivity_ViewBinding(VipTodayBillActivity target, View source) {
    // Base bindings are made first, before this screen's own views are looked up.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reload_btn, "method 'onViewClicked'");
    view2131297448 = view;
    view.setOnClickListener(new VipTodayBillReloadBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.all_bill_btn, "method 'onViewClicked'");
    view2131296394 = view;
    view.setOnClickListener(new VipTodayBillAllBillBtnClickListener(this, target));
    // The search field gets both a focus listener and a text watcher, and unbind removes both.
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onEtFocusChanged' and method 'onSearchEtTextChanged'");
    view2131297442 = view;
    view.setOnFocusChangeListener(new VipTodayBillSearchFocusListener(this, target));
    view2131297442TextWatcher = new VipTodayBillSearchTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(view2131297442TextWatcher);
  }

  @Override
  public void unbind() {
    VipTodayBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297442.setOnFocusChangeListener(null);
    ((TextView) view2131297442).removeTextChangedListener(view2131297442TextWatcher);
    view2131297442TextWatcher = null;
    view2131297442 = null;

    // The base bindings are released last, after this class has cleared its own views.
    super.unbind();
  }
}
