package com.belmero.czb.hd.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTinter {

  /**
   * Tint drawable to given color
   *
   * @param drawable the drawable to tint
   * @param color    the color just like the parameter of method {@link android.widget.TextView#setTextColor(int)}
   * @return the tinted drawable
   */
  public static Drawable tintDrawable(@NonNull Drawable drawable, int color) {
    Drawable wrapped = mutableCopy(drawable);
    DrawableCompat.setTint(wrapped, color);
    return wrapped;
  }

  /**
   * Copies via the constant state so shared instances keep their tint. Without a constant state,
   * the caller's own drawable is wrapped, mutated and tinted.
   */
  @NonNull
  private static Drawable mutableCopy(@NonNull Drawable drawable) {
    final Drawable.ConstantState state = drawable.getConstantState();
    Drawable result = state != null ? state.newDrawable() : drawable;
    result = DrawableCompat.wrap(result);
    result = result.mutate();
    return result;
  }
}
