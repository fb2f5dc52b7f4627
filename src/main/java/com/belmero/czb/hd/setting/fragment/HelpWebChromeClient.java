/*
 * Copies the WebView's load progress, a value from 0 to 100, into the help fragment's progress bar
 * on every progress callback.
 */
package com.belmero.czb.hd.setting.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belmero.czb.hd.databinding.FragmentSettingHelpBinding;

class HelpWebChromeClient extends WebChromeClient {

    final SettingHelpFragment fragment;

    HelpWebChromeClient(SettingHelpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The cast assumes fragment.binding holds a FragmentSettingHelpBinding; HelpWebViewClient
        // shows and hides this same bar.
        super.onProgressChanged(view, newProgress);
        ((FragmentSettingHelpBinding) fragment.binding).progressBar.setProgress(newProgress);
    }
}
