/*
 * Wraps the inflated dg select dialog. The list, search field and title are located by id into a
 * four-slot array and passed, cast, to the base class, and then one binding pass is scheduled. The
 * layout has no variables, observers or includes, so each pass just resets the dirty flags.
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
 * Binds dialog_dg_select.xml: the root takes slot 0, the views found by id the rest.
 */
public class DialogDgSelectBindingImpl extends DialogDgSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes in this layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list is found through id base_recycler_view and takes slot 1.
    sViewsWithIds.put(R.id.base_recycler_view, 1);
    sViewsWithIds.put(R.id.search_edit, 2);
    sViewsWithIds.put(R.id.title_text, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set until invalidateAll assigns 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogDgSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogDgSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields; onFieldChange therefore has nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is used; it means a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True only from invalidateAll until the next executeBindings.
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
    // No observed fields, so every change report returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all the pass does.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
