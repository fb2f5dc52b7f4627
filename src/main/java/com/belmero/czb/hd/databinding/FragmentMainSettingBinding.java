/*
 * Exposes one RecyclerView of a bound layout as a final field, which a subclass constructor sets
 * once after ViewDataBinding takes the component, root and observed-field count.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_main_setting.xml that the code reads.
 */
public abstract class FragmentMainSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMainSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
