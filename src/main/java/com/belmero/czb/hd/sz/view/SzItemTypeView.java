/*
 * Contract for a UI that shows one SzDocument and a list of SzType entries.
 */
package com.belmero.czb.hd.sz.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.sz.bean.SzType;

import java.util.List;

public interface SzItemTypeView extends UiCallback {

    void showItem(SzDocument item);

    void showTypes(List<SzType> types);
}
