/*
 * Exposes the export button and summary text view of the activity_vip_history_doc layout as typed
 * fields; ActivityVipHistoryDocBindingImpl finds them by id and passes them to the protected
 * constructor, which stores both in final fields.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip_history_doc.xml that the code reads.
 */
public abstract class ActivityVipHistoryDocBinding extends ViewDataBinding {
  @NonNull
  public final TextView exportButton;

  @NonNull
  public final TextView summaryView;

  protected ActivityVipHistoryDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exportButton,
      TextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportButton = exportButton;
    this.summaryView = summaryView;
  }
}
