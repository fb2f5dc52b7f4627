/*
 * Exposes the document type, summary and time text views of the activity_vip_history_debt_doc_net
 * layout as typed fields. ActivityVipHistoryDebtDocNetBindingImpl finds them by id and passes them
 * to the protected constructor, which stores each in a final field.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_history_debt_doc_net.xml that the code reads.
 */
public abstract class ActivityVipHistoryDebtDocNetBinding extends ViewDataBinding {
  @NonNull
  public final TextView docTypeView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView timeView;

  protected ActivityVipHistoryDebtDocNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView docTypeView,
      TextView summaryView,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docTypeView = docTypeView;
    this.summaryView = summaryView;
    this.timeView = timeView;
  }
}
