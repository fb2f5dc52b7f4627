/*
 * Exposes the one view the city dialog's code reads, the city RecyclerView, which the subclass
 * constructor assigns once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_car_number_city.xml that the code reads.
 */
public abstract class DialogCarNumberCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cityList;

  /**
   * The Impl passes 0 local fields, since this layout observes nothing.
   */
  protected DialogCarNumberCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cityList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityList = cityList;
  }
}
