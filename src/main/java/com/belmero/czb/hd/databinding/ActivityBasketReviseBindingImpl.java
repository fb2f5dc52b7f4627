/*
 * Binds one screen layout. A static table maps view ids and one included layout to slots in a
 * 19-entry array, mapBindings fills that array from the inflated tree, and the private constructor
 * casts each slot into the parent's fields. The layout has no variables, so the binding work here
 * is keeping the included header binding in step. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to it. The dirty flags are only read or written inside
 * synchronized(this).
 */
package com.belmero.czb.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belmero.czb.hd.R;

/**
 * Binds activity_basket_revise.xml: the root takes slot 0, the included layouts the next slots and the views found by id the rest.
 */
public class ActivityBasketReviseBindingImpl extends ActivityBasketReviseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 19 slots are: the root in 0, the included header in 6, and the views with ids in 1–5 and
    // 7–18.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The header is included directly under the root (slot 0), and its binding goes into slot 6,
    // which the constructor casts to ItemBasketHeaderBinding.
    sIncludes.setIncludes(0,
        new String[] {"item_basket_header"},
        new int[] {6},
        new int[] {R.layout.item_basket_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.subtitle_text, 2);
    sViewsWithIds.put(R.id.top_container, 3);
    sViewsWithIds.put(R.id.count_text, 4);
    sViewsWithIds.put(R.id.empty_text, 5);
    sViewsWithIds.put(R.id.logo_image, 7);
    sViewsWithIds.put(R.id.search_input, 8);
    sViewsWithIds.put(R.id.rv_sale_data, 9);
    sViewsWithIds.put(R.id.bottom_bar, 10);
    sViewsWithIds.put(R.id.total_price_text, 11);
    sViewsWithIds.put(R.id.submit_container, 12);
    sViewsWithIds.put(R.id.submit_label, 13);
    sViewsWithIds.put(R.id.footer_container, 14);
    sViewsWithIds.put(R.id.footer_label, 15);
    sViewsWithIds.put(R.id.footer_value, 16);
    sViewsWithIds.put(R.id.remark_label, 17);
    sViewsWithIds.put(R.id.remark_value, 18);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityBasketReviseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree and puts each listed view, and the included binding,
    // into its slot number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityBasketReviseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, and that single observed field is the header binding. The
    // casts follow the slot numbers, so renumbering the id table means renumbering these casts
    // too.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.belmero.czb.hd.databinding.ItemBasketHeaderBinding) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.belmero.czb.hd.core.ui.CustomHintTextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout's marker tag on the root is cleared before setRootTag records this binding on the
    // root.
    this.mboundView0.setTag(null);
    // Registers the header as a child binding, so its changes reach onFieldChange as local field
    // 0.
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 asks for a full pass, and 0x1 is added when the header reports a change. Both together
      // give 0x3 until executeBindings clears them.
      mDirtyFlags = 0x2L;
    }
    // The header is invalidated as well, so a single rebind refreshes both bindings.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts even when this binding's own flags are clear.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Returning true accepts any variable id without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field i is the i-th included binding; field id 0 is the catch-all change.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            // executeBindings does not branch on this bit. It only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the header runs, so a change that arrives during its pass
      // marks this binding dirty again instead of being lost.
      mDirtyFlags = 0;
    }
    // Running the header's pending bindings is the only binding work this layout has.
    executeBindingsOn(headerBinding);
  }
}
