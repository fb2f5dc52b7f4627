/*
 * Holds one lazily built ObjectBox store for the app. getBoxStore builds it on first use from the
 * app context. close releases it, so the next getBoxStore builds a fresh one.
 */
package com.belmero.czb.hd.cache2;

import android.content.Context;

import com.belmero.czb.hd.EntityModel;
import com.belmero.czb.hd.core.application.App;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.android.AndroidObjectBrowser;

public class ObjectBoxManager {
  private static BoxStore boxStore;

  public static BoxStore getBoxStore() {
    init(App.getInstance());
    return boxStore;
  }

  /**
   * Synchronized together with the null check, so concurrent first calls build only one store and
   * start its object browser once.
   */
  public static synchronized void init(Context context) {
    if (boxStore == null) {
      BoxStoreBuilder builder = EntityModel.createStore();
      builder.name("lcyg-db");
      builder.androidContext(context);
      boxStore = builder.build();
      new AndroidObjectBrowser(boxStore).start(context);
    }
  }

  public static synchronized void close() {
    if (boxStore != null) {
      boxStore.close();
      boxStore = null;
    }
  }
}
