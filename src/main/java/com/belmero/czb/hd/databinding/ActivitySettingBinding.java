/*
 * Holds the settings screen's recycler view, filled once from slot 1 of the subclass's mapped
 * array.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_setting.xml that the code reads.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  /**
   * Takes the single recycler view that the subclass casts from slot 1.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }
}
