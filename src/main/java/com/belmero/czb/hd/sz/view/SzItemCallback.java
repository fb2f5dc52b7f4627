/*
 * Callbacks a UI receives after a SzDocument has been added or updated.
 */
package com.belmero.czb.hd.sz.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sz.bean.SzDocument;

public interface SzItemCallback extends UiCallback {

    void onItemAdded(SzDocument item);

    void onItemUpdated(SzDocument item);
}
