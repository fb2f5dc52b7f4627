// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not served by any registry): an item that names its row type.
package com.chad.library.adapter.base.entity;

/** An item of a {@code BaseMultiItemQuickAdapter}: its type picks the row layout. */
public interface MultiItemEntity {

    int getItemType();
}
