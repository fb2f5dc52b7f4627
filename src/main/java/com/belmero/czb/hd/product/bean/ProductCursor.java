/*
 * Writes Product entities into an ObjectBox store through a native cursor handle. put first stores
 * any pending ProductPackage or ProductType target of the two ToOne relations through a relation
 * cursor. It then streams the entity's properties in a chain of collect calls that build one
 * record: the first call is flagged 1 and the middle ones 0. Only the last call, flagged 2,
 * carries the entity's innerId and writes the record. The id it returns is copied into innerId,
 * and the entity is given the store for its relations; ProductCursorFactory creates one such
 * cursor per transaction and native handle.
 */
package com.belmero.czb.hd.product.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ProductCursor extends Cursor<Product> {

    /**
     * Supplies getId; the id logic lives in ProductEntityInfo, not in this cursor.
     */
    private static final ProductEntityInfo.ProductIdGetter idGetter = ProductEntityInfo.__ID_GETTER;

    /**
     * Property ids taken once from ProductEntityInfo when the class loads. put sends one of them
     * with each value it writes and sends 0 in its place when the value is null, which leaves that
     * property unwritten for the record.
     */
    private static final int idIndex = ProductEntityInfo.id.id;
    private static final int productCodeIndex = ProductEntityInfo.productCode.id;
    private static final int productNameIndex = ProductEntityInfo.productName.id;
    private static final int productTypeIdIndex = ProductEntityInfo.productTypeId.id;
    private static final int productPackageIdIndex = ProductEntityInfo.productPackageId.id;
    private static final int pinYinIndex = ProductEntityInfo.pinYin.id;
    private static final int produceAddressIndex = ProductEntityInfo.produceAddress.id;
    private static final int firstAddressIndex = ProductEntityInfo.firstAddress.id;
    private static final int secondAddressIndex = ProductEntityInfo.secondAddress.id;
    private static final int productModelIndex = ProductEntityInfo.productModel.id;
    private static final int shelfLifeIndex = ProductEntityInfo.shelfLife.id;
    private static final int packageWeightIndex = ProductEntityInfo.packageWeight.id;
    private static final int packagePriceIndex = ProductEntityInfo.packagePrice.id;
    private static final int weightPriceIndex = ProductEntityInfo.weightPrice.id;
    private static final int saleModeIndex = ProductEntityInfo.saleMode.id;
    private static final int maxInventoryCountIndex = ProductEntityInfo.maxInventoryCount.id;
    private static final int minInventoryCountIndex = ProductEntityInfo.minInventoryCount.id;
    private static final int imageUrlIndex = ProductEntityInfo.imageUrl.id;
    private static final int supplyModeIndex = ProductEntityInfo.supplyMode.id;
    private static final int enableUnpackIndex = ProductEntityInfo.enableUnpack.id;
    private static final int unpackModeIndex = ProductEntityInfo.unpackMode.id;
    private static final int unpackSpecIndex = ProductEntityInfo.unpackSpec.id;
    private static final int unpackInventoryIndex = ProductEntityInfo.unpackInventory.id;
    private static final int didUnpackIndex = ProductEntityInfo.didUnpack.id;
    private static final int customUnpackPriceIndex = ProductEntityInfo.customUnpackPrice.id;
    private static final int enableBasketIndex = ProductEntityInfo.enableBasket.id;
    private static final int enableSupplyBasketIndex = ProductEntityInfo.enableSupplyBasket.id;
    private static final int unitBasketPriceIndex = ProductEntityInfo.unitBasketPrice.id;
    private static final int unitSupplyBasketPriceIndex = ProductEntityInfo.unitSupplyBasketPrice.id;
    private static final int basketCountIndex = ProductEntityInfo.basketCount.id;
    private static final int basketTypeIdIndex = ProductEntityInfo.basketTypeId.id;
    private static final int supplyBasketTypeIdIndex = ProductEntityInfo.supplyBasketTypeId.id;
    private static final int enablePeelIndex = ProductEntityInfo.enablePeel.id;
    private static final int unitPeelWeightIndex = ProductEntityInfo.unitPeelWeight.id;
    private static final int peelCountIndex = ProductEntityInfo.peelCount.id;
    private static final int enablePeel2Index = ProductEntityInfo.enablePeel2.id;
    private static final int peelWeight2Index = ProductEntityInfo.peelWeight2.id;
    private static final int enableExtraIndex = ProductEntityInfo.enableExtra.id;
    private static final int extraPriceIndex = ProductEntityInfo.extraPrice.id;
    private static final int extraCountIndex = ProductEntityInfo.extraCount.id;
    private static final int multiFlagIndex = ProductEntityInfo.multiFlag.id;
    private static final int enableFlagIndex = ProductEntityInfo.enableFlag.id;
    private static final int pxIndex = ProductEntityInfo.px.id;
    private static final int costPriceIndex = ProductEntityInfo.costPrice.id;
    private static final int inventoryCountIndex = ProductEntityInfo.inventoryCount.id;
    private static final int inventoryWeightIndex = ProductEntityInfo.inventoryWeight.id;
    private static final int lastSupplyPriceIndex = ProductEntityInfo.lastSupplyPrice.id;
    private static final int remainCostIndex = ProductEntityInfo.remainCost.id;
    private static final int isDataCompleteIndex = ProductEntityInfo.isDataComplete.id;
    /**
     * Ids of the two ToOne relation properties. Unlike the others they are always passed, each
     * paired with its relation's target id.
     */
    private static final int productPackageToOneIdIndex = ProductEntityInfo.productPackageToOneId.id;
    private static final int productTypeToOneIdIndex = ProductEntityInfo.productTypeToOneId.id;

    /**
     * Binds the base cursor to the transaction, the native handle and the store, with
     * ProductEntityInfo describing the entity's properties.
     */
    public ProductCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Product entity) {
        return idGetter.getId(entity);
    }

    /**
     * Returns the store id of the written record, which is also copied into the entity's innerId.
     * The order of its steps matters: relation targets first, then the property calls, then the
     * completing call.
     */
    @Override
    public final long put(Product entity) {
        // A target that still needs storing is put before the Product itself, so that the
        // getTargetId() read in the mixed collect call below returns the id the target was just
        // given.
        ToOne<ProductPackage> productPackageToOne = entity.productPackageToOne;
        if (productPackageToOne != null && productPackageToOne.internalRequiresPutTarget()) {
            // The relation cursor is closed in finally, so it is released even if storing the
            // target throws.
            Cursor<ProductPackage> targetCursor = getRelationTargetCursor(ProductPackage.class);
            try {
                productPackageToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same step for the ProductType relation; each target is checked on its own, so one may be
        // stored while the other needs nothing.
        ToOne<ProductType> productTypeToOne = entity.productTypeToOne;
        if (productTypeToOne != null && productTypeToOne.internalRequiresPutTarget()) {
            Cursor<ProductType> targetCursor = getRelationTargetCursor(ProductType.class);
            try {
                productTypeToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Each property is read once and paired with its id, or with 0 when null. The local index
        // variables shadow the static fields of the same name, which is why the statics are
        // reached as ProductCursor.idIndex and so on.
        String id = entity.getId();
        int idIndex = id != null ? ProductCursor.idIndex : 0;
        String productCode = entity.getProductCode();
        int productCodeIndex = productCode != null ? ProductCursor.productCodeIndex : 0;
        String productName = entity.getProductName();
        int productNameIndex = productName != null ? ProductCursor.productNameIndex : 0;
        String productTypeId = entity.getProductTypeId();
        int productTypeIdIndex = productTypeId != null ? ProductCursor.productTypeIdIndex : 0;
        // First call of the chain: flag 1 starts the record, and key 0 is passed because the key
        // is only taken from the completing call. It carries four string slots; a Product whose
        // productCode is null sends 0 and null for that slot, so the property is skipped.
        collect400000(cursor, 0, 1,
                idIndex, id, productCodeIndex, productCode, productNameIndex, productName, productTypeIdIndex,
                productTypeId);
        String productPackageId = entity.getProductPackageId();
        int productPackageIdIndex = productPackageId != null ? ProductCursor.productPackageIdIndex : 0;
        String pinYin = entity.getPinYin();
        int pinYinIndex = pinYin != null ? ProductCursor.pinYinIndex : 0;
        String produceAddress = entity.getProduceAddress();
        int produceAddressIndex = produceAddress != null ? ProductCursor.produceAddressIndex : 0;
        String firstAddress = entity.getFirstAddress();
        int firstAddressIndex = firstAddress != null ? ProductCursor.firstAddressIndex : 0;
        // Middle calls pass key 0 and flag 0; they add slots to the record the first call started
        // and write nothing on their own.
        collect400000(cursor, 0, 0,
                productPackageIdIndex, productPackageId, pinYinIndex, pinYin, produceAddressIndex,
                produceAddress, firstAddressIndex, firstAddress);
        String secondAddress = entity.getSecondAddress();
        int secondAddressIndex = secondAddress != null ? ProductCursor.secondAddressIndex : 0;
        String productModel = entity.getProductModel();
        int productModelIndex = productModel != null ? ProductCursor.productModelIndex : 0;
        String shelfLife = entity.getShelfLife();
        int shelfLifeIndex = shelfLife != null ? ProductCursor.shelfLifeIndex : 0;
        String imageUrl = entity.getImageUrl();
        int imageUrlIndex = imageUrl != null ? ProductCursor.imageUrlIndex : 0;
        // Last call limited to strings; the two basket type ids go in the mixed call below, whose
        // third string slot and byte-array slot are sent as 0 and null.
        collect400000(cursor, 0, 0,
                secondAddressIndex, secondAddress, productModelIndex, productModel, shelfLifeIndex,
                shelfLife, imageUrlIndex, imageUrl);
        String basketTypeId = entity.getBasketTypeId();
        int basketTypeIdIndex = basketTypeId != null ? ProductCursor.basketTypeIdIndex : 0;
        String supplyBasketTypeId = entity.getSupplyBasketTypeId();
        int supplyBasketTypeIdIndex = supplyBasketTypeId != null ? ProductCursor.supplyBasketTypeIdIndex : 0;

        // Boxed values are unboxed only when their index is nonzero. With saleMode 2 and
        // maxInventoryCount null, the call receives saleModeIndex and 2, then 0 and 0 for the
        // maximum, and no null is ever unboxed.
        Integer saleMode = entity.getSaleMode();
        int saleIndex = saleMode != null ? ProductCursor.saleModeIndex : 0;
        Integer maxCount = entity.getMaxInventoryCount();
        int maxCountIndex = maxCount != null ? ProductCursor.maxInventoryCountIndex : 0;
        Integer minCount = entity.getMinInventoryCount();
        int minCountIndex = minCount != null ? ProductCursor.minInventoryCountIndex : 0;
        Integer st = entity.getSupplyMode();
        int stIndex = st != null ? ProductCursor.supplyModeIndex : 0;
        Double dpw = entity.getPackageWeight();
        int weightPackageIndex = dpw != null ? ProductCursor.packageWeightIndex : 0;
        // After the strings come three long slots holding the productPackage and productType
        // target ids and saleMode, three int slots holding maxInventoryCount, minInventoryCount
        // and supplyMode, an unused float slot and one double slot for packageWeight.
        collect313311(cursor, 0, 0,
                basketTypeIdIndex, basketTypeId, supplyBasketTypeIdIndex, supplyBasketTypeId, 0, null, 0, null,
                productPackageToOneIdIndex, entity.productPackageToOne.getTargetId(), productTypeToOneIdIndex,
                entity.productTypeToOne.getTargetId(), saleIndex, saleIndex != 0 ? saleMode.intValue() : 0,
                maxCountIndex, maxCountIndex != 0 ? maxCount.intValue() : 0, minCountIndex,
                minCountIndex != 0 ? minCount.intValue() : 0, stIndex, stIndex != 0 ? st.intValue() : 0, 0, 0,
                weightPackageIndex, weightPackageIndex != 0 ? dpw : 0);

        // The next five calls each carry two long slots, three float slots sent as zeros and three
        // double slots: int and boolean properties go in the long slots, Double properties in the
        // double slots.
        Integer unpackModeValue = entity.getUnpackMode();
        int unpackModeIndex = unpackModeValue != null ? ProductCursor.unpackModeIndex : 0;
        Integer pxValue = entity.getPx();
        int pxIndex = pxValue != null ? ProductCursor.pxIndex : 0;
        Double packagePrice = entity.getPackagePrice();
        int packagePriceIndex = packagePrice != null ? ProductCursor.packagePriceIndex : 0;
        Double weightPrice = entity.getWeightPrice();
        int weightPriceIndex = weightPrice != null ? ProductCursor.weightPriceIndex : 0;
        Double unpackSpec = entity.getUnpackSpec();
        int unpackSpecIndex = unpackSpec != null ? ProductCursor.unpackSpecIndex : 0;
        // unpackMode and px fill the long slots; packagePrice, weightPrice and unpackSpec fill the
        // double slots.
        collect002033(cursor, 0, 0,
                unpackModeIndex, unpackModeIndex != 0 ? unpackModeValue.intValue() : 0, pxIndex,
                pxIndex != 0 ? pxValue.intValue() : 0, 0, 0, 0, 0, 0, 0, packagePriceIndex,
                packagePriceIndex != 0 ? packagePrice : 0, weightPriceIndex, weightPriceIndex != 0 ? weightPrice : 0,
                unpackSpecIndex, unpackSpecIndex != 0 ? unpackSpec : 0);

        // Booleans are stored as 1 or 0. The && tests the index before unboxing, so a null Boolean
        // sends index 0 and value 0 and stays unwritten, while TRUE sends its index and 1 and
        // FALSE its index and 0.
        Boolean enableUnpackValue = entity.getEnableUnpack();
        int enableUnpackIndex = enableUnpackValue != null ? ProductCursor.enableUnpackIndex : 0;
        Boolean didUnpackValue = entity.getDidUnpack();
        int didUnpackIndex = didUnpackValue != null ? ProductCursor.didUnpackIndex : 0;
        Double unpackInventory = entity.getUnpackInventory();
        int unpackInventoryIndex = unpackInventory != null ? ProductCursor.unpackInventoryIndex : 0;
        Double customUnpackPrice = entity.getCustomUnpackPrice();
        int customUnpackPriceIndex = customUnpackPrice != null ? ProductCursor.customUnpackPriceIndex : 0;
        Double unitBasketPrice = entity.getUnitBasketPrice();
        int unitBasketPriceIndex = unitBasketPrice != null ? ProductCursor.unitBasketPriceIndex : 0;
        collect002033(cursor, 0, 0,
                enableUnpackIndex, enableUnpackIndex != 0 && enableUnpackValue ? 1 : 0, didUnpackIndex,
                didUnpackIndex != 0 && didUnpackValue ? 1 : 0, 0, 0, 0, 0, 0, 0, unpackInventoryIndex,
                unpackInventoryIndex != 0 ? unpackInventory : 0, customUnpackPriceIndex,
                customUnpackPriceIndex != 0 ? customUnpackPrice : 0, unitBasketPriceIndex,
                unitBasketPriceIndex != 0 ? unitBasketPrice : 0);

        // Same layout for the two basket flags; unitPeelWeight takes the third double slot here,
        // apart from the other peel values in the next call.
        Boolean enableBasketValue = entity.getEnableBasket();
        int enableBasketIndex = enableBasketValue != null ? ProductCursor.enableBasketIndex : 0;
        Boolean enableSupplyBasketValue = entity.getEnableSupplyBasket();
        int enableSupplyBasketIndex = enableSupplyBasketValue != null ? ProductCursor.enableSupplyBasketIndex : 0;
        Double unitSupplyBasketPrice = entity.getUnitSupplyBasketPrice();
        int unitSupplyBasketPriceIndex = unitSupplyBasketPrice != null ? ProductCursor.unitSupplyBasketPriceIndex : 0;
        Double basketCount = entity.getBasketCount();
        int basketCountIndex = basketCount != null ? ProductCursor.basketCountIndex : 0;
        Double peelWeight1 = entity.getUnitPeelWeight();
        int peelWeight1Index = peelWeight1 != null ? ProductCursor.unitPeelWeightIndex : 0;
        collect002033(cursor, 0, 0,
                enableBasketIndex, enableBasketIndex != 0 && enableBasketValue ? 1 : 0, enableSupplyBasketIndex,
                enableSupplyBasketIndex != 0 && enableSupplyBasketValue ? 1 : 0, 0, 0, 0, 0, 0, 0,
                unitSupplyBasketPriceIndex, unitSupplyBasketPriceIndex != 0 ? unitSupplyBasketPrice : 0, basketCountIndex,
                basketCountIndex != 0 ? basketCount : 0, peelWeight1Index, peelWeight1Index != 0 ? peelWeight1 : 0);

        // enablePeel2Index_ carries a trailing underscore because enablePeel2Index is already the
        // name of the static field it reads.
        Boolean enablePeel = entity.getEnablePeel();
        int enablePeelIndex = enablePeel != null ? ProductCursor.enablePeelIndex : 0;
        Boolean enablePeel2 = entity.getEnablePeel2();
        int enablePeel2Index_ = enablePeel2 != null ? ProductCursor.enablePeel2Index : 0;
        Double peelCount = entity.getPeelCount();
        int peelCountIndex = peelCount != null ? ProductCursor.peelCountIndex : 0;
        Double peelWeight2 = entity.getPeelWeight2();
        int peelWeight2Index = peelWeight2 != null ? ProductCursor.peelWeight2Index : 0;
        Double extraPrice = entity.getExtraPrice();
        int extraPriceIndex = extraPrice != null ? ProductCursor.extraPriceIndex : 0;
        collect002033(cursor, 0, 0,
                enablePeelIndex, enablePeelIndex != 0 && enablePeel ? 1 : 0, enablePeel2Index_,
                enablePeel2Index_ != 0 && enablePeel2 ? 1 : 0, 0, 0, 0, 0, 0, 0, peelCountIndex,
                peelCountIndex != 0 ? peelCount : 0, peelWeight2Index, peelWeight2Index != 0 ? peelWeight2 : 0,
                extraPriceIndex, extraPriceIndex != 0 ? extraPrice : 0);

        // enableExtra and multiFlag fill the long slots; extraCount, costPrice and inventoryCount
        // fill the double slots.
        Boolean enableExtra = entity.getEnableExtra();
        int enableExtraIndex = enableExtra != null ? ProductCursor.enableExtraIndex : 0;
        Boolean multiFlag = entity.getMultiFlag();
        int multiFlagIndex = multiFlag != null ? ProductCursor.multiFlagIndex : 0;
        Double extraCount = entity.getExtraCount();
        int extraCountIndex = extraCount != null ? ProductCursor.extraCountIndex : 0;
        Double costPrice = entity.getCostPrice();
        int costPriceIndex = costPrice != null ? ProductCursor.costPriceIndex : 0;
        Double inventoryCount = entity.getInventoryCount();
        int inventoryCountIndex = inventoryCount != null ? ProductCursor.inventoryCountIndex : 0;
        collect002033(cursor, 0, 0,
                enableExtraIndex, enableExtraIndex != 0 && enableExtra ? 1 : 0, multiFlagIndex,
                multiFlagIndex != 0 && multiFlag ? 1 : 0, 0, 0, 0, 0, 0, 0, extraCountIndex,
                extraCountIndex != 0 ? extraCount : 0, costPriceIndex, costPriceIndex != 0 ? costPrice : 0,
                inventoryCountIndex, inventoryCountIndex != 0 ? inventoryCount : 0);

        // The remaining values are gathered for the completing call.
        Boolean enableFlag = entity.getEnableFlag();
        int enableFlagIndex = enableFlag != null ? ProductCursor.enableFlagIndex : 0;
        Double inventoryWeight = entity.getInventoryWeight();
        int inventoryWeightIndex = inventoryWeight != null ? ProductCursor.inventoryWeightIndex : 0;
        Double lastSupplyPrice = entity.getLastSupplyPrice();
        int lastSupplyPriceIndex = lastSupplyPrice != null ? ProductCursor.lastSupplyPriceIndex : 0;
        Double remainCost = entity.getRemainCost();
        int remainCostIndex = remainCost != null ? ProductCursor.remainCostIndex : 0;
        // Completing call: flag 2 writes the collected record under the entity's innerId and
        // returns its id. An innerId of 0 has ObjectBox assign a new id, while a nonzero one
        // writes the record with that id. isDataComplete is sent with its index unconditionally,
        // so it is written as 1 or 0 on every put.
        long __innerId = collect002033(cursor, entity.getInnerId(), 2,
                enableFlagIndex, enableFlagIndex != 0 && enableFlag ? 1 : 0, isDataCompleteIndex,
                entity.isDataComplete() ? 1 : 0,0, 0, 0, 0, 0, 0,
                inventoryWeightIndex, inventoryWeightIndex != 0 ? inventoryWeight : 0,
                lastSupplyPriceIndex, lastSupplyPriceIndex != 0 ? lastSupplyPrice : 0,
                remainCostIndex, remainCostIndex != 0 ? remainCost : 0);
        // Storing the id back means a later put of the same object updates this record instead of
        // adding a new one.
        entity.setInnerId(__innerId);
        // Gives the entity the store so the relation fields on it can load their targets after the
        // put.
        setBoxStore(entity);
        return __innerId;
    }

    /**
     * Copies the cursor's boxStoreForEntities into the entity's __boxStore field, the field
     * ObjectBox relation objects on the entity use to reach the store.
     */
    private void setBoxStore(Product entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates a ProductCursor for a transaction and native cursor handle whenever ObjectBox needs
     * a cursor for Product.
     */
    static final class ProductCursorFactory implements CursorFactory<Product> {
        @Override
        public Cursor<Product> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductCursor(tx, cursor, boxStore);
        }
    }

}
