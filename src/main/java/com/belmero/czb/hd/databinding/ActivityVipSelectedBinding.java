/*
 * Holds non-null, typed references to four views of the selected layout: two TextViews, a
 * RecyclerView and an EditText. The subclass constructor sets them once, and they stay final.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_vip_selected.xml that the code reads.
 */
public abstract class ActivityVipSelectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final EditText searchInput;

  /**
   * Parameters follow slot order 1 to 4. The two TextView arguments must stay in step with the
   * subclass casts, because a swap between them would still compile.
   */
  protected ActivityVipSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText,
      TextView emptyText,
      RecyclerView recyclerList,
      EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.emptyText = emptyText;
    this.recyclerList = recyclerList;
    this.searchInput = searchInput;
  }
}
