/*
 * Base observer for the Response streams from ApiClient. It reports the subscription to an
 * optional BaseActivity and records the server time from each body. It sends transport failures to
 * onApiError, code "1" bodies to onBizSuccess, and other codes to onBizError. Without an activity,
 * every activity call is skipped.
 */
package com.belmero.czb.hd.network;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.SyncScheduler;
import com.belmero.czb.hd.util.ToastUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.ErrorCode;

import retrofit2.Response;

public abstract class HttpObserver implements io.reactivex.Observer<Response<ApiResponse>> {
  private BaseActivity activity;

  private Disposable disposable;

  protected abstract void onBizError(ApiResponse result);

  protected abstract void onBizSuccess(ApiResponse result);

  public HttpObserver() {}

  public HttpObserver(BaseActivity activity) {
    this.activity = activity;
  }

  protected abstract void onRequestStart(Disposable disposable);

  protected abstract void onApiError(ApiException apiException);

  @Override
  public void onComplete() {
    if (this.activity != null)
      this.activity.addSubscription(this.disposable);

  }

  @Override
  public void onError(Throwable throwable) {
    // Failures other than ApiException are wrapped with code 1000; errors from the ApiClient
    // helpers already arrive as ApiException.
    if (this.activity != null)
      this.activity.addSubscription(this.disposable);

    if (throwable instanceof ApiException) {
      onApiError((ApiException) throwable);
      return;
    }
    onApiError(new ApiException(throwable, 1000));
  }

  @Override
  public void onNext(Response<ApiResponse> response) {
    if (this.activity != null)
      this.activity.addSubscription(this.disposable);

    // Any status other than exactly 200, including other 2xx codes, goes to onApiError carrying
    // the status.
    if (response.code() != 200) {
      onApiError(new ApiException(response.code(), "网络异常"));
      return;
    }
    ApiResponse result = response.body();
    // A 200 with no body calls neither onBizSuccess nor onBizError.
    if (result != null) {
      SpUtils.put("sysTime", result.getSysTime());
      try {
        if ("1".equals(result.getCode())) {
          onBizSuccess(result);
        } else {
          // A code that ErrorCode does not know gives null and goes straight to onBizError.
          ErrorCode errorCode = ErrorCode.of(result.getCode());
          if (errorCode != null) {
            // these errors mean local data is out of date, so a sync is started
            switch (errorCode) {
              case SYNC_OUT_ERROR:
              case VIP_SALE_SZ_EXCEED_MAX_ERROR:
                SyncScheduler.start();
                break;
              default:
                break;
            }
          }
          onBizError(result);
        }
      } catch (Throwable throwable) {
        com.orhanobut.logger.Logger.e(throwable, "HttpRxObserver");
        ToastUtils.showCentered("数据异常");
        if (this.activity != null)
          this.activity.dismissLoading();
      }
      // Runs after the try block, so it still happens when a hook threw.
      if (!TextUtils.isEmpty(SpUtils.getString("handoverStartTime")))
        SpUtils.put("handoverEndTime", result.getSysTime());
    }
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    // Stored first because onNext, onError and onComplete later pass it to the activity.
    this.disposable = disposable;
    if (this.activity != null)
      this.activity.onRequestStart(disposable);
    onRequestStart(disposable);
  }
}
