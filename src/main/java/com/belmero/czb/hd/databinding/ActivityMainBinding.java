/*
 * Holds the six views of the main screen layout that other code reads. Each is a public final
 * field that is set once in the constructor, from views a subclass has already looked up and
 * passed in.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.core.ui.RoundImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored unchanged
   * in the field at the same position, so a subclass must pass the views in exactly this order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, View statusBarView, ConstraintLayout mainLayout,
      RecyclerView listRecycler, RoundImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.statusBarView = statusBarView;
    this.mainLayout = mainLayout;
    this.listRecycler = listRecycler;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
