/*
 * Builds the basket-type info binding by locating seven views by id in an eight-slot array and
 * passing them, cast, to the base class; it then schedules one binding pass. With no variables,
 * observers or includes, executeBindings only clears the dirty flags. After that first pass,
 * hasPendingBindings stays false until invalidateAll is called again.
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
 * Binds dialog_basket_type_info.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogBasketTypeInfoBindingImpl extends DialogBasketTypeInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so mapBindings receives null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.code_edit, 1);
    sViewsWithIds.put(R.id.btn_delete_type, 2);
    sViewsWithIds.put(R.id.enable_switch, 3);
    sViewsWithIds.put(R.id.model_edit, 4);
    // Slot 5 becomes nameEdit even though its id is text_changed.
    sViewsWithIds.put(R.id.text_changed, 5);
    sViewsWithIds.put(R.id.pinyin_text, 6);
    sViewsWithIds.put(R.id.title_text, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set at construction; 0x1 is the only bit invalidateAll ever sets.
   */
  private long mDirtyFlags = -1L;

  public DialogBasketTypeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogBasketTypeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, which is why onFieldChange returns false for every
    // input.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it; setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
