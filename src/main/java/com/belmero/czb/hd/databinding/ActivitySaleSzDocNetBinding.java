/*
 * Holds final, non-null references to the sale document screen's views: three text views, a
 * recycler view for the rows and an edit text for searching. The subclass fills them once from its
 * mapped slots, so callers use these fields instead of findViewById.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_sale_sz_doc_net.xml that the code reads.
 */
public abstract class ActivitySaleSzDocNetBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView employeeTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  /**
   * The parameters follow the subclass's slot order 1 to 5, so the types must stay in step with
   * the casts made there.
   */
  protected ActivitySaleSzDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTv,
      TextView employeeTv,
      TextView moneyTv,
      RecyclerView recyclerView,
      EditText searchEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.employeeTv = employeeTv;
    this.moneyTv = moneyTv;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
  }
}
