/*
 * Binds the operation log layout. One view, the record count, is found by id and passed to the
 * parent, while the outer and body layouts are found without ids and stay private. No variables
 * are bound, so the dirty flag is a single bit that invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears under the object's lock.
 */
package com.belmero.czb.hd.databinding;

import com.belmero.czb.hd.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOprLogBindingImpl extends ActivityOprLogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 and 1 (rootLayout and bodyLayout) are found without ids; the record count fills
    // slot 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_left_view, 13);
  }

  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final LinearLayout bodyLayout;

  private long dirtyFlags = -1L;
  public ActivityOprLogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: the count must exceed the highest index read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityOprLogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        );
    // The layouts in slots 0 and 1 have their tags cleared once they are mapped, and setRootTag
    // then records this binding on the root view.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bodyLayout = (android.widget.LinearLayout) bindings[1];
    this.bodyLayout.setTag(null);
    setRootTag(root);
    // invalidateAll comes last, so the first rebind is requested only after every field has been
    // assigned.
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

  /**
   * The dirty bits are copied and zeroed inside one synchronized block, so an invalidateAll that
   * runs afterwards still leaves its bit set; nothing is bound once the bits are cleared.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
