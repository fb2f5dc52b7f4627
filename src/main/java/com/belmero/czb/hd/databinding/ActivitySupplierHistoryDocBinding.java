/*
 * Exposes the two text views of the supplier history document layout as final fields; the
 * implementation subclass finds them in the inflated tree and hands them to the constructor, which
 * only stores them.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_supplier_history_doc.xml that the code reads.
 */
public abstract class ActivitySupplierHistoryDocBinding extends ViewDataBinding {
  @NonNull
  public final TextView docTypeTv;

  @NonNull
  public final TextView summaryTv;

  protected ActivitySupplierHistoryDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView docTypeTv,
      TextView summaryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docTypeTv = docTypeTv;
    this.summaryTv = summaryTv;
  }
}
