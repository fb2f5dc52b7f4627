/*
 * Forwards a debounced click on MoreFragment's scm item to MoreFragment.onViewClicked, passing the
 * view so the fragment can tell which item fired.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreFragmentItemScmClickListener extends DebouncingOnClickListener {
  final MoreFragment_ViewBinding binding;
  final MoreFragment fragment;
  MoreFragmentItemScmClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment){
  this.binding = binding;
  this.fragment = fragment;
  }
  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
