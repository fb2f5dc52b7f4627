/*
 * Holds final, non-null references to the six row text views of the tenant settings screen. Fields
 * and constructor parameters are in alphabetical order (fifth, first, fourth, second, sixth,
 * third), not row order. The subclass fills them from slots in that same order.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_setting_tenant_manager.xml that the code reads.
 */
public abstract class ActivitySettingTenantManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView fifthRowText;

  @NonNull
  public final TextView firstRowText;

  @NonNull
  public final TextView fourthRowText;

  @NonNull
  public final TextView secondRowText;

  @NonNull
  public final TextView sixthRowText;

  @NonNull
  public final TextView thirdRowText;

  /**
   * Slot 1 goes to fifthRowText and slot 2 to firstRowText, and so on in this alphabetical order,
   * so a mismatch here would put text in the wrong row.
   */
  protected ActivitySettingTenantManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fifthRowText,
      TextView firstRowText,
      TextView fourthRowText,
      TextView secondRowText,
      TextView sixthRowText,
      TextView thirdRowText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthRowText = fifthRowText;
    this.firstRowText = firstRowText;
    this.fourthRowText = fourthRowText;
    this.secondRowText = secondRowText;
    this.sixthRowText = sixthRowText;
    this.thirdRowText = thirdRowText;
  }
}
