/*
 * Copies the WebView's load progress, which WebChromeClient reports from 0 to 100, onto
 * WebDialogFragment's progress bar, whose visibility WebDialogViewClient controls.
 */
package com.belmero.czb.hd.common.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebDialogChromeClient extends WebChromeClient {
  final WebDialogFragment fragment;

  WebDialogChromeClient(WebDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    fragment.binding.progressBar.setProgress(newProgress);
  }
}
