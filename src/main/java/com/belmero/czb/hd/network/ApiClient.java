package com.belmero.czb.hd.network;

import android.text.TextUtils;

import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.api.ApiService;
import com.belmero.czb.hd.core.base.ApiResponse;

import e.D;
import e.G;
import e.M;
import e.b.a_2;

import h.E;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiClient {
  private ApiService apiService;

  /**
   * timeout is in seconds and used for all three client timeouts.
   */
  private ApiClient(long timeout, Map<String, String> headers) {
    a_2 logging = new a_2(message -> {
      b.e.a.g_2.b("okHttp:" + message);
    });

    logging.a(a_2.a_3.BASIC);
    G.a_2 clientBuilder = new G.a_2();
    clientBuilder.a(timeout, TimeUnit.SECONDS);
    clientBuilder.c(timeout, TimeUnit.SECONDS);
    clientBuilder.b(timeout, TimeUnit.SECONDS);
    clientBuilder.a(new RequestInterceptor());
    clientBuilder.a(new HeaderInterceptor(headers));
    clientBuilder.a(new LoggingInterceptor());
    G g = clientBuilder.a();
    h.G.a_2 retrofitBuilder = new h.G.a_2();
    retrofitBuilder.a(g);
    retrofitBuilder.a("https://backend.example/api/");
    retrofitBuilder.a(h.b.a.a_2.a());
    retrofitBuilder.a(h.a.a.h_2.a());
    this.apiService = retrofitBuilder.a().a(ApiService.class);
  }

  /**
   * Wraps a file as a multipart part named "file" with an image media type, keeping the file's own
   * name.
   */
  public static M createFilePart(File file) {
    e.E.a_2 builder = new e.E.a_2();
    builder.a(e.E.e_3);
    builder.a("file", file.getName(), M.a(D.b("image/*"), file));
    return builder.a();
  }

  /**
   * Default timeout is 10 seconds with no extra headers.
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
   * Every form and JSON body is sent as UTF-8 JSON.
   */
  public static M jsonBody(String json) {
    return M.a(D.b("application/json;charset=UTF-8"), json);
  }

  /**
   * Each request maps errors through HttpResultFunction and applies the shared schedulers.
   */
  public c.a.j<E<ApiResponse>> delete(String url) {
    return this.apiService.executeDelete(url)
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  /**
   * Form variants turn the key/value arrays into a JSON object body; pairs with empty values are
   * dropped.
   */
  public c.a.j<E<ApiResponse>> deleteForm(String url, String[] keys, String[] values) {
    return this.apiService.executeDelete(url, jsonBody(JsonUtils.toJson(buildParamMap(keys, values))))
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> deleteJson(String url, String json) {
    return this.apiService.executeDelete(url, jsonBody(json))
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  /**
   * path is joined with a slash, e.g. url "orders" and path "42" give "orders/42".
   */
  public c.a.j<E<ApiResponse>> deletePath(String url, String path) {
    return this.apiService.executeDelete(url + "/" + path)
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> get(String url) {
    return this.apiService.executeGet(url).a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> getPath(String url, String path) {
    return this.apiService.executeGet(url + "/" + path).a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  /**
   * Parameters go to executeGet as a map, not as a JSON body.
   */
  public c.a.j<E<ApiResponse>> getWithParams(String url, String[] keys, String[] values) {
    return this.apiService.executeGet(url, buildParamMap(keys, values))
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> patch(String url) {
    return this.apiService.executePatch(url).a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> patchForm(String url, String[] keys, String[] values) {
    return this.apiService.executePatch(url, jsonBody(JsonUtils.toJson(buildParamMap(keys, values))))
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> patchJson(String url, String json) {
    return this.apiService.executePatch(url, jsonBody(json))
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> post(String url) {
    return this.apiService.executePost(url).a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> postForm(String url, String[] keys, String[] values) {
    return this.apiService.executePost(url, jsonBody(JsonUtils.toJson(buildParamMap(keys, values))))
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> postJson(String url, String json) {
    return this.apiService.executePost(url, jsonBody(json))
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  public c.a.j<E<ApiResponse>> putJson(String url, String json) {
    return this.apiService.executePut(url, jsonBody(json))
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }

  /**
   * Keys and values must be non-empty arrays of equal length, else this throws. Pairs with a null
   * or empty value are skipped, but empty keys are kept; keys {a, b} with values {"1", ""} give
   * {a=1}.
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

  public c.a.j<E<ApiResponse>> uploadFile(String url, M body) {
    return this.apiService.executeUpLoadFile(url, body)
            .a(new HttpResultFunction()).a(RxSchedulers.applySchedulers());
  }
}
