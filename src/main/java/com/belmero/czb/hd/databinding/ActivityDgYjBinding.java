/*
 * Holds the six TextViews of activity_dg_yj.xml that screen code reads, as public final fields.
 * The constructor sets each once from views a subclass finds in the inflated tree.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_dg_yj.xml that the code reads.
 */
public abstract class ActivityDgYjBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dgNameText;

  @NonNull
  public final TextView performanceText;

  @NonNull
  public final TextView pieceCountText;

  @NonNull
  public final TextView recordCountText;

  @NonNull
  public final TextView weightText;

  /**
   * Parameters follow alphabetical field order, from amountText to weightText. All six share one
   * type, so a caller that swaps two still compiles but shows data in the wrong view.
   */
  protected ActivityDgYjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText,
      TextView dgNameText,
      TextView performanceText,
      TextView pieceCountText,
      TextView recordCountText,
      TextView weightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.dgNameText = dgNameText;
    this.performanceText = performanceText;
    this.pieceCountText = pieceCountText;
    this.recordCountText = recordCountText;
    this.weightText = weightText;
  }
}
