/*
 * Error handler for onErrorResumeNext. It logs the failure and replaces it with an error
 * Observable carrying the ApiException built by ApiExceptionFactory, so downstream onError always
 * sees an ApiException.
 */
package com.belmero.czb.hd.network;

public class HttpResultFunction<T> implements io.reactivex.functions.Function<Throwable, io.reactivex.Observable<T>> {
  @Override
  public io.reactivex.Observable<T> apply(Throwable throwable) {
    com.orhanobut.logger.Logger.e(throwable, "HttpResultFunction");
    return io.reactivex.Observable.error(ApiExceptionFactory.toApiException(throwable));
  }
}
