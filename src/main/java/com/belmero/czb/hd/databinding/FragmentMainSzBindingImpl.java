/*
 * Builds the sz layout's binding from an inflated root LinearLayout. mapBindings fills a
 * thirteen-slot array, with the root in slot 0 and the views listed by id in slots 1 to 12. The
 * private constructor casts them and passes them to the base class, whose parameter order here
 * matches slot order. The root is then tagged with this binding, and invalidateAll marks a rebind
 * pending. executeBindings later clears that flag, since the layout has no variables to apply.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

/**
 * Binds fragment_main_sz.xml: the root takes slot 0, the views found by id the rest.
 */
public class FragmentMainSzBindingImpl extends FragmentMainSzBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sz_write_note_button, 1);
    sViewsWithIds.put(R.id.insert_state_check_box, 2);
    // The constructor casts slot 3 to MyKeyBoardView, so the view with this id must be that class
    // or a subclass, or construction fails with a ClassCastException.
    sViewsWithIds.put(R.id.keyboard_view, 3);
    sViewsWithIds.put(R.id.et_amount, 4);
    sViewsWithIds.put(R.id.current_sz_type_name_btn, 5);
    sViewsWithIds.put(R.id.sz_pay_group, 6);
    sViewsWithIds.put(R.id.sz_doc_net_button, 7);
    sViewsWithIds.put(R.id.amount_label, 8);
    sViewsWithIds.put(R.id.type_name_label, 9);
    sViewsWithIds.put(R.id.tab_sz_income_btn, 10);
    sViewsWithIds.put(R.id.sz_choose_date_button, 11);
    sViewsWithIds.put(R.id.tab_sz_pay_btn, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starting at -1 sets every bit, so the binding reads as pending before invalidateAll narrows
   * the flag to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentMainSzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root slot plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentMainSzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (com.belmero.czb.hd.core.ui.MyKeyBoardView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RadioGroup) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs last, so the first rebind is requested only after all fields and the root tag are
    // in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
