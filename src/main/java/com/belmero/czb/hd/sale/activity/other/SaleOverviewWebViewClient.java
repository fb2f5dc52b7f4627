/*
 * Shows the activity's progress bar when a page starts loading and hides it when loading finishes,
 * bracketing the progress updates from SaleOverviewChromeClient.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SaleOverviewWebViewClient extends WebViewClient{
  final SaleOverviewActivity activity;

  SaleOverviewWebViewClient(SaleOverviewActivity activity){
    this.activity = activity;
  }


  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
    activity.binding.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    activity.binding.progressBar.setVisibility(View.VISIBLE);
  }
}
