/*
 * Maps a failure to an ApiException with a numeric code and a short display message. The first
 * matching type wins, and anything unmatched falls back to 1000.
 */
package com.belmero.czb.hd.network;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class ApiExceptionFactory {
  public static ApiException toApiException(Throwable throwable) {
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;
      // HTTP errors keep the server's status code, so a 404 becomes code 404.
      ApiException apiException = new ApiException(throwable, httpException.code());
      apiException.setMsg("网络错误");
      return apiException;
    }
    // Parse failures from org.json, java.text and Jackson all share code 1001.
    if (throwable instanceof JSONException || throwable instanceof ParseException || throwable instanceof com.fasterxml.jackson.core.JsonParseException) {
      ApiException apiException = new ApiException(throwable, 1001);
      apiException.setMsg("解析错误");
      return apiException;
    }
    if (throwable instanceof ConnectException) {
      ApiException apiException = new ApiException(throwable, 1003);
      apiException.setMsg("连接失败");
      return apiException;
    }
    if (throwable instanceof SocketTimeoutException) {
      ApiException apiException = new ApiException(throwable, 1004);
      apiException.setMsg("网络超时");
      return apiException;
    }
    // Fallback for any other throwable. A null input also lands here, since instanceof is false
    // for null.
    ApiException apiException = new ApiException(throwable, 1000);
    apiException.setMsg("网络异常，请检查网络");
    return apiException;
  }
}
