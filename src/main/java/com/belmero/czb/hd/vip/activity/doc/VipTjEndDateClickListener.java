/*
 * Hands each click that gets past the Butter Knife debouncing to VipTjActivity.onViewClicked,
 * which runs its own fast-click check before choosing the picker by view id.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipTjEndDateClickListener extends DebouncingOnClickListener {
  final VipTjActivity_ViewBinding binding;
  final VipTjActivity activity;

  VipTjEndDateClickListener(VipTjActivity_ViewBinding binding, VipTjActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
