/*
 * Transformer that runs subscription and disposal on the io scheduler and delivers every event on
 * the Android main thread, so observers may touch the UI.
 */
package com.belmero.czb.hd.network;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxSchedulers {
  public static <T> io.reactivex.ObservableTransformer<T, T> applySchedulers() {
    return upstream -> {
      io.reactivex.Observable<T> observable = upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io());
      observable = observable.unsubscribeOn(io.reactivex.schedulers.Schedulers.io());
      observable = observable.observeOn(AndroidSchedulers.mainThread());

      return observable;
    };


  }
}
