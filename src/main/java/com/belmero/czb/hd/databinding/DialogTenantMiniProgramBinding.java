/*
 * Base type with no view fields; the subclass passes its local field count, 0, straight to the
 * data-binding base class.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_tenant_mini_program.xml that the code reads.
 */
public abstract class DialogTenantMiniProgramBinding extends ViewDataBinding {
  protected DialogTenantMiniProgramBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
