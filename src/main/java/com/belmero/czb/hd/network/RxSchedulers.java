package com.belmero.czb.hd.network;

import c.a.a.b.b_2;

public class RxSchedulers {
  /**
   * Applies the same scheduler setup to every request made through ApiClient.
   */
  public static <T> c.a.l<T, T> applySchedulers() {
    return upstream -> {
      c.a.j<T> observable = upstream.b(c.a.g.b_2.a());
      observable = observable.c(c.a.g.b_2.a());
      observable = observable.a(b_2.a());

      return observable;
    };


  }
}
