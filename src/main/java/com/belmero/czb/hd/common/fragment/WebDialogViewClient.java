/*
 * Shows WebDialogFragment's progress bar when a page starts loading and hides it when loading
 * finishes, so the bar WebDialogChromeClient fills is visible only during a load.
 */
package com.belmero.czb.hd.common.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebDialogViewClient extends WebViewClient {
  final WebDialogFragment fragment;

  WebDialogViewClient(WebDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    fragment.binding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    fragment.binding.progressBar.setVisibility(View.VISIBLE);
  }
}
