/*
 * Builds the main screen binding by finding its views in an inflated tree through a fixed
 * id-to-slot table, then passes them to the parent's fields. The layout binds no variables, so the
 * dirty flag is only set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, each under the object's lock. No view is changed when bindings run.
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmero.czb.hd.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot of the array that mapBindings fills; slot 0 has no entry here and is
    // read below as rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_layout, 1);
    sViewsWithIds.put(R.id.avatar_image, 2);
    sViewsWithIds.put(R.id.status_bar_view, 3);
    sViewsWithIds.put(R.id.rv_sale_data, 4);
    sViewsWithIds.put(R.id.name_text, 5);
    sViewsWithIds.put(R.id.container, 6);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is one more than the highest slot, 6, so every index cast below exists in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.belmero.czb.hd.core.ui.RoundImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // The root layout's tag is cleared once mapping is done, and setRootTag then stores this
    // binding on root so it can be looked up from the view.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, once every field is assigned, so the first rebind it requests sees
    // a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
