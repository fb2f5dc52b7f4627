package com.belmero.czb.hd.common.bean;

/**
 * An object found in a list, with its position there.
 */
public class IndexedItem<T> {
    private final int index;
    private final T obj;

    public IndexedItem(int index, T obj) {
        this.index = index;
        this.obj = obj;
    }

    public int getIndex() {
        return index;
    }

    public T getObj() {
        return obj;
    }
}
