/*
 * Hands each click that gets past the Butter Knife debouncing to VipTjActivity.onViewClicked,
 * which runs its own fast-click check before opening the year wheel.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipTjYearButtonClickListener extends DebouncingOnClickListener {
  final VipTjActivity_ViewBinding binding;
  final VipTjActivity activity;

  VipTjYearButtonClickListener(VipTjActivity_ViewBinding binding, VipTjActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
