/*
 * Exposes thirteen views of activity_tenant_profit_sale_detail as public final fields: twelve
 * TextViews and one RecyclerView. Each is assigned once in the protected constructor and never
 * replaced.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_tenant_profit_sale_detail.xml that the code reads.
 */
public abstract class ActivityTenantProfitSaleDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView header1Text;

  @NonNull
  public final TextView header2Text;

  @NonNull
  public final TextView header3Text;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView profitText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startDateText;

  /**
   * Parameters are listed alphabetically by field name and stored unchanged. A subclass must pass
   * the RecyclerView as the twelfth view and startDateText last, so any change to this list must
   * be matched in the subclass's casts.
   */
  protected ActivityTenantProfitSaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView costText,
      TextView countText,
      TextView endDateText,
      TextView extraText,
      TextView header1Text,
      TextView header2Text,
      TextView header3Text,
      TextView incomeText,
      TextView modeText,
      TextView nameText,
      TextView profitText,
      RecyclerView recyclerView,
      TextView startDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costText = costText;
    this.countText = countText;
    this.endDateText = endDateText;
    this.extraText = extraText;
    this.header1Text = header1Text;
    this.header2Text = header2Text;
    this.header3Text = header3Text;
    this.incomeText = incomeText;
    this.modeText = modeText;
    this.nameText = nameText;
    this.profitText = profitText;
    this.recyclerView = recyclerView;
    this.startDateText = startDateText;
  }
}
