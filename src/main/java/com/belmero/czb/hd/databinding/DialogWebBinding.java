/*
 * Exposes the progress bar and web view of dialog_web.xml as final fields. The protected
 * constructor sets them once, from views its subclass casts out of slots 1 and 2.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_web.xml that the code reads.
 */
public abstract class DialogWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Parameter order must match the subclass, which passes the ProgressBar first and the WebView
   * second.
   */
  protected DialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
