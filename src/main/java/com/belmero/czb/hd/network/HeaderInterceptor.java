/*
 * OkHttp interceptor that adds a fixed set of headers to every request passing through it. A null
 * or empty map forwards the request without adding any headers.
 */
package com.belmero.czb.hd.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class HeaderInterceptor implements Interceptor {
  private Map<String, String> headers;

  public HeaderInterceptor(Map<String, String> headers) {
    this.headers = headers;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    Map<String, String> map = this.headers;
    if (map != null && map.size() > 0) {
      Iterator<String> iterator = this.headers.keySet().iterator();
      while (iterator.hasNext()) {
        String name = iterator.next();
        // addHeader appends rather than replaces, so a name already on the request ends up with
        // both values.
        builder.addHeader(name, this.headers.get(name));
      }
      builder.build();
    }
    return chain.proceed(builder.build());
  }
}
