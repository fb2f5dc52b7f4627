/*
 * Writes BasketType entities into the ObjectBox store through native collect calls. For each
 * property, put pairs the value with its property id from BasketTypeInfo, and uses 0 for a null
 * value so that slot is skipped. The eight stored properties are split over two calls: the four
 * strings go in the first. The second call carries the rest plus the entity's innerId, and returns
 * the assigned key, which is written back to the entity.
 */
package com.belmero.czb.hd.basket.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * 容器类型在本地数据库的实现类
 */
public final class BasketTypeCursor extends Cursor<BasketType> {

    private final static BasketTypeInfo.BasketTypeIdGetter idGetter = com.belmero.czb.hd.basket.bean.BasketTypeInfo.__ID_GETTER;
    /**
     * Property ids are resolved once from BasketTypeInfo; for example, idIndex is the id
     * property's id, 2.
     */
    private static final int idIndex = com.belmero.czb.hd.basket.bean.BasketTypeInfo.id.id;
    private static final int nameIndex = com.belmero.czb.hd.basket.bean.BasketTypeInfo.basketTypeName.id;
    private static final int codeIndex = com.belmero.czb.hd.basket.bean.BasketTypeInfo.basketTypeCode.id;
    private static final int pinyinIndex = com.belmero.czb.hd.basket.bean.BasketTypeInfo.pinyin.id;
    private static final int modelIndex = com.belmero.czb.hd.basket.bean.BasketTypeInfo.basketTypeModel.id;
    private static final int pxIndex = com.belmero.czb.hd.basket.bean.BasketTypeInfo.px.id;
    private static final int createdIndex = com.belmero.czb.hd.basket.bean.BasketTypeInfo.createdTime.id;
    private static final int enableIndex = com.belmero.czb.hd.basket.bean.BasketTypeInfo.enableFlag.id;

    public BasketTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, com.belmero.czb.hd.basket.bean.BasketTypeInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BasketType entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(BasketType entity) {
        String id = entity.getId();
        // The locals shadow the static ids, hence this.idIndex to reach the static value; a null
        // value turns the id into 0.
        int idIndex = id != null ? this.idIndex : 0;
        String basketTypeName = entity.getBasketTypeName();
        int nameIndex = basketTypeName != null ? this.nameIndex : 0;
        String basketTypeCode = entity.getBasketTypeCode();
        int codeIndex = basketTypeCode != null ? this.codeIndex : 0;
        String pinyin = entity.getPinyin();
        int pinyinIndex = pinyin != null ? this.pinyinIndex : 0;

        // The first call passes flag 1 and entity id 0, and its result is not used. It must come
        // before the second call, which carries flag 2 and completes the put.
        com.belmero.czb.hd.basket.bean.BasketTypeCursor.collect400000(
            this.cursor, 0, 1, idIndex, id, nameIndex, basketTypeName,
            codeIndex, basketTypeCode, pinyinIndex, pinyin);

        String basketTypeModel = entity.getBasketTypeModel();
        int modelIndex = basketTypeModel != null ? this.modelIndex : 0;
        Date createdTime = entity.getCreatedTime();
        int createdIndex = createdTime != null ? this.createdIndex : 0;
        Integer px = entity.getPx();
        int pxIndex = px != null ? this.pxIndex : 0;
        Boolean enableFlag = entity.getEnableFlag();
        int enableIndex = enableFlag != null ? this.enableIndex : 0;

        // Each conditional checks the index before touching the value, so a null createdTime, px
        // or enableFlag is never dereferenced or unboxed. For example, enableFlag null gives index
        // 0 and value 0, FALSE gives index 9 and 0, and TRUE gives 9 and 1.
        long innerId = com.belmero.czb.hd.basket.bean.BasketTypeCursor.collect313311(
            this.cursor, entity.getInnerId(), 2, modelIndex, basketTypeModel, 0, null, 0, null,
            0, null, createdIndex, createdIndex != 0 ? createdTime.getTime() : 0, pxIndex, pxIndex != 0 ? px:0, enableIndex,
            enableIndex != 0 && enableFlag ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0.0D);
        // Writing the returned key back lets a later put of the same object update it instead of
        // inserting it again.
        entity.setInnerId(innerId);
        return innerId;
    }

    static final class Factory implements CursorFactory<BasketType> {
        @Override
        public Cursor<BasketType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BasketTypeCursor(tx, cursor, boxStore);
        }
    }
}
