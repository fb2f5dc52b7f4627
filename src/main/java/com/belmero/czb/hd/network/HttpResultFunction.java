package com.belmero.czb.hd.network;

public class HttpResultFunction<T> implements c.a.d.e_2<Throwable, c.a.j<T>> {
  @Override
  public c.a.j<T> apply(Throwable throwable) {
    b.e.a.g_2.a(throwable, "HttpResultFunction");
    // Logs the failure, then wraps it via ApiExceptionFactory for the observer.
    return c.a.j.a(ApiExceptionFactory.toApiException(throwable));
  }
}
