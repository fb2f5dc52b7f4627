/*
 * Makes the help fragment's progress bar visible when a page starts loading and sets it to GONE
 * when loading finishes, while HelpWebChromeClient fills in the bar's value.
 */
package com.belmero.czb.hd.setting.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belmero.czb.hd.databinding.FragmentSettingHelpBinding;

class HelpWebViewClient extends WebViewClient {

    final SettingHelpFragment fragment;

    HelpWebViewClient(SettingHelpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // GONE rather than INVISIBLE also frees the bar's layout space once the page is done.
        super.onPageFinished(view, url);
        ((FragmentSettingHelpBinding) fragment.binding).progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Runs for each new page load, so a bar hidden after an earlier page reappears here.
        super.onPageStarted(view, url, favicon);
        ((FragmentSettingHelpBinding) fragment.binding).progressBar.setVisibility(View.VISIBLE);
    }
}
