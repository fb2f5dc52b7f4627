/*
 * Wraps a Retrofit ApiService in per-verb helpers that return Observables of raw Retrofit
 * responses. Each factory builds its own OkHttp client with the given timeout and optional extra
 * headers. Every helper adds the same two steps: onErrorResumeNext turns any failure into an
 * ApiException through HttpResultFunction, and applySchedulers runs the call on the io scheduler
 * and delivers results on the main thread. Form-style helpers first turn parallel key and value
 * arrays into a map with buildParamMap, then serialize that map into a JSON body.
 */
package com.belmero.czb.hd.network;

import android.text.TextUtils;

import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.api.ApiService;
import com.belmero.czb.hd.core.base.ApiResponse;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiClient {
  private ApiService apiService;

  /**
   * The timeout is in seconds and applies equally to connect, write and read. headers may be null,
   * in which case HeaderInterceptor adds nothing.
   */
  private ApiClient(long timeout, Map<String, String> headers) {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
      com.orhanobut.logger.Logger.d("okHttp:" + message);
    });

    logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    clientBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
    clientBuilder.writeTimeout(timeout, TimeUnit.SECONDS);
    clientBuilder.readTimeout(timeout, TimeUnit.SECONDS);
    // Application interceptors run in the order they are added, so the logging interceptor sees
    // the request after the header interceptor has added its headers.
    clientBuilder.addInterceptor(new RequestInterceptor());
    clientBuilder.addInterceptor(new HeaderInterceptor(headers));
    clientBuilder.addInterceptor(new LoggingInterceptor());
    OkHttpClient g = clientBuilder.build();
    retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
    retrofitBuilder.client(g);
    retrofitBuilder.baseUrl("https://backend.example/api/");
    // Jackson converts response bodies, and the RxJava2 adapter lets ApiService methods return
    // Observables.
    retrofitBuilder.addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create());
    retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
    this.apiService = retrofitBuilder.build().create(ApiService.class);
  }

  public static RequestBody createFilePart(File file) {
    okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
    builder.setType(okhttp3.MultipartBody.FORM);
    builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    return builder.build();
  }

  /**
   * Default client: 10 second timeouts and no extra headers.
   */
  public static ApiClient createDefault() {
    return new ApiClient(10L, null);
  }

  public static ApiClient createWithHeaders(Map<String, String> headers) {
    return new ApiClient(10L, headers);
  }

  public static ApiClient createWithTimeout(long timeout) {
    return new ApiClient(timeout, null);
  }

  /**
   * Wraps a raw JSON string as a UTF-8 application/json body; the string is sent as given.
   */
  public static RequestBody jsonBody(String json) {
    return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
  }

  public io.reactivex.Observable<Response<ApiResponse>> delete(String url) {
    // Because the service returns Response objects, Retrofit passes HTTP error statuses through as
    // responses. Only transport and conversion failures reach HttpResultFunction.
    return this.apiService.executeDelete(url)
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> deleteForm(String url, String[] keys, String[] values) {
    // buildParamMap runs here, at call time, so its RuntimeExceptions go straight to the caller
    // and never reach onErrorResumeNext.
    return this.apiService.executeDelete(url, jsonBody(JsonUtils.toJson(buildParamMap(keys, values))))
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> deleteJson(String url, String json) {
    return this.apiService.executeDelete(url, jsonBody(json))
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> deletePath(String url, String path) {
    // Appends path as one more segment: url "order" with path "42" becomes "order/42".
    return this.apiService.executeDelete(url + "/" + path)
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> get(String url) {
    return this.apiService.executeGet(url).onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> getPath(String url, String path) {
    return this.apiService.executeGet(url + "/" + path).onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> getWithParams(String url, String[] keys, String[] values) {
    // Builds the same map as the form helpers, but passes it to executeGet as a map instead of a
    // JSON body.
    return this.apiService.executeGet(url, buildParamMap(keys, values))
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> patch(String url) {
    return this.apiService.executePatch(url).onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> patchForm(String url, String[] keys, String[] values) {
    return this.apiService.executePatch(url, jsonBody(JsonUtils.toJson(buildParamMap(keys, values))))
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> patchJson(String url, String json) {
    return this.apiService.executePatch(url, jsonBody(json))
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> post(String url) {
    return this.apiService.executePost(url).onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> postForm(String url, String[] keys, String[] values) {
    return this.apiService.executePost(url, jsonBody(JsonUtils.toJson(buildParamMap(keys, values))))
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> postJson(String url, String json) {
    return this.apiService.executePost(url, jsonBody(json))
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  public io.reactivex.Observable<Response<ApiResponse>> putJson(String url, String json) {
    return this.apiService.executePut(url, jsonBody(json))
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }

  /**
   * Both arrays must be non-null, non-empty and of equal length, or a RuntimeException is thrown.
   * Pairs whose value is null or empty are dropped, and a repeated key keeps its last value. For
   * example, keys a, b, a with values 1, empty, 3 give {a=3}.
   */
  private Map<String, Object> buildParamMap(String[] keys, String[] values) {
    if (keys != null && keys.length != 0) {
      if (values != null && values.length != 0) {
        if (keys.length == values.length) {
          HashMap<String, Object> hashMap = new HashMap<>();
          for (int i = 0, j = keys.length; i < j; i++) {
            if (values[i] != null && !TextUtils.isEmpty(values[i]))
              hashMap.put(keys[i], values[i]);
          }
          return hashMap;
        }
        throw new RuntimeException("requestKey length not equal requestValue length!");
      }
      throw new RuntimeException("requestValue array is null or requestValue length is zero!");
    }
    throw new RuntimeException("requestKey array is null or requestKey length is zero!");
  }

  /**
   * Takes a ready-made body, such as one from createFilePart, and sends it through
   * executeUpLoadFile.
   */
  public io.reactivex.Observable<Response<ApiResponse>> uploadFile(String url, RequestBody body) {
    return this.apiService.executeUpLoadFile(url, body)
            .onErrorResumeNext(new HttpResultFunction()).compose(RxSchedulers.applySchedulers());
  }
}
