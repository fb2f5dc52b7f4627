/*
 * Binds the user name text view of a ChangeEmployeeSpinnerAdapter row holder from the row view and
 * clears it again on unbind. Unbind may run only once: it drops the target first, so a second call
 * finds none and throws.
 */
package com.belmero.czb.hd.login.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class ChangeEmployeeSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeEmployeeSpinnerAdapter.ViewHolder target;

  @UiThread
  public ChangeEmployeeSpinnerAdapter$ViewHolder_ViewBinding(ChangeEmployeeSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the userName field, if the row has no user_name view or that view is not a
    // TextView.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEmployeeSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the field is what makes a repeated unbind reach the
    // exception above.
    this.target = null;

    target.userName = null;
  }
}
