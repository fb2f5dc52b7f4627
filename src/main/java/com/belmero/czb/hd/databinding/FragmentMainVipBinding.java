/*
 * Holds the vip layout's views that callers use, plus headerBinding, the binding of the included
 * header layout. Callers reach the header's views through headerBinding, not as direct fields.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_main_vip.xml that the code reads.
 */
public abstract class FragmentMainVipBinding extends ViewDataBinding {
  @NonNull
  public final EditText clearEditText;

  /**
   * This is a nested binding rather than a view. Its views and pending state belong to it, and the
   * subclass forwards invalidation, execution and the lifecycle owner to it.
   */
  @NonNull
  public final ItemVipHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  protected FragmentMainVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText clearEditText,
      ItemVipHeaderBinding headerBinding,
      RecyclerView recyclerView,
      TextView secondTextView,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearEditText = clearEditText;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
