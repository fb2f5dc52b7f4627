/*
 * Exposes the views of activity_sale_overview.xml as final fields. It also holds the binding of an
 * included loading-or-error layout, rather than that layout's view. A subclass supplies them to
 * the protected constructor, which stores each once.
 */
package com.belmero.czb.hd.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of activity_sale_overview.xml that the code reads.
 */
public abstract class ActivitySaleOverviewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutLoadingOrErrorBinding layoutLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final WebView webView;

  protected ActivitySaleOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadingOrErrorBinding layoutLoading,
      ProgressBar progressBar,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvBegin,
      TextView tvEnd,
      TextView tvType,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBegin = tvBegin;
    this.tvEnd = tvEnd;
    this.tvType = tvType;
    this.webView = webView;
  }
}
