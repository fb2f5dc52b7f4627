package com.belmero.czb.hd.network;

import e.C;
import e.J;
import e.N;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class HeaderInterceptor implements C {
  private Map<String, String> headers;

  /**
   * headers may be null; the ApiClient factories without headers pass null.
   */
  public HeaderInterceptor(Map<String, String> headers) {
    this.headers = headers;
  }

  @Override
  public N a(C.a_2 chain) throws IOException {
    J.a_2 builder = chain.e().f();
    Map<String, String> map = this.headers;
    // With null or empty headers the request is passed on unchanged.
    if (map != null && map.size() > 0) {
      Iterator<String> iterator = this.headers.keySet().iterator();
      while (iterator.hasNext()) {
        String name = iterator.next();
        builder.a(name, this.headers.get(name));
      }
      builder.a();
    }
    return chain.a(builder.a());
  }
}
