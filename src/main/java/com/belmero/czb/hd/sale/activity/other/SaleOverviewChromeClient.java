/*
 * Mirrors WebView load progress into the activity's progress bar, while SaleOverviewWebViewClient
 * shows and hides that same bar.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SaleOverviewChromeClient extends WebChromeClient {
  final SaleOverviewActivity activity;

  SaleOverviewChromeClient(SaleOverviewActivity activity){
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // WebChromeClient reports progress from 0 to 100.
    activity.binding.progressBar.setProgress(newProgress);
  }
}
