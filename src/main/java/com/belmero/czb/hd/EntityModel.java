/*
 * Describes the stored schema for an ObjectBox store and hands it to a store builder. buildModel
 * runs one define method per entity on a single ModelBuilder. Each method sets the entity's number
 * and long pair, then declares every property with its own pair, a type code, optional flags and
 * an optional indexId pair, and turns any link to another entity into a property that names the
 * target. The model uses three number series: entity numbers, property numbers inside each entity,
 * and one indexId series shared by all entities. The last-id calls in buildModel, and the
 * lastPropertyId call in each define method, repeat the top pair of their series. createStore
 * turns the serialised model into a BoxStoreBuilder and registers one generated EntityInfo
 * instance for each of the nineteen entities defined.
 */
package com.belmero.czb.hd;

import com.belmero.czb.hd.basket.bean.BasketTypeDbInfo;
import com.belmero.czb.hd.basket.bean.BasketTypeInfo;
import com.belmero.czb.hd.common.bean.SystemParamEntityInfo;
import com.belmero.czb.hd.common.bean.TenantConfigEntityInfo;
import com.belmero.czb.hd.common.bean.TenantInfoEntityInfo;
import com.belmero.czb.hd.dg.bean.DgEntityInfo;
import com.belmero.czb.hd.employee.bean.EmployeeEntityInfo;
import com.belmero.czb.hd.order.bean.NoticeOrderDetailEntityInfo;
import com.belmero.czb.hd.order.bean.NoticeOrderInfo;
import com.belmero.czb.hd.product.bean.ProductEntityInfo;
import com.belmero.czb.hd.product.bean.ProductPackageEntityInfo;
import com.belmero.czb.hd.product.bean.ProductTypeEntityInfo;
import com.belmero.czb.hd.sale.bean.SalePutDetailEntityInfo;
import com.belmero.czb.hd.sale.bean.SalePutInfo;
import com.belmero.czb.hd.shift.bean.ShiftInfo;
import com.belmero.czb.hd.supplier.bean.SupplierInfo;
import com.belmero.czb.hd.sz.bean.SzTypeInfo;
import com.belmero.czb.hd.sz.bean.VipSzTypeInfo;
import com.belmero.czb.hd.vip.bean.VipEntityInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

// Builds the ObjectBox model and store builder for all persisted entities.
public class EntityModel {

    /**
     * Calls buildModel on every invocation, so each builder gets a freshly serialised model, then
     * attaches one generated EntityInfo per entity through its __INSTANCE field. The result is
     * still a BoxStoreBuilder and not an open store, so a caller can apply further settings before
     * building. The nineteen registrations follow the same order as the nineteen define calls in
     * buildModel. Adding an entity therefore touches three places: a new define method, its call
     * in buildModel and a registration line here.
     */
    public static BoxStoreBuilder createStore() {
        BoxStoreBuilder store = new BoxStoreBuilder(buildModel());
        store.entity(BasketTypeInfo.__INSTANCE);
        store.entity(BasketTypeDbInfo.__INSTANCE);
        store.entity(SystemParamEntityInfo.__INSTANCE);
        store.entity(TenantConfigEntityInfo.__INSTANCE);
        store.entity(TenantInfoEntityInfo.__INSTANCE);
        store.entity(DgEntityInfo.__INSTANCE);
        store.entity(EmployeeEntityInfo.__INSTANCE);
        store.entity(NoticeOrderInfo.__INSTANCE);
        store.entity(NoticeOrderDetailEntityInfo.__INSTANCE);
        store.entity(ProductEntityInfo.__INSTANCE);
        store.entity(ProductPackageEntityInfo.__INSTANCE);
        store.entity(ProductTypeEntityInfo.__INSTANCE);
        store.entity(SalePutInfo.__INSTANCE);
        store.entity(SalePutDetailEntityInfo.__INSTANCE);
        store.entity(ShiftInfo.__INSTANCE);
        store.entity(SupplierInfo.__INSTANCE);
        store.entity(SzTypeInfo.__INSTANCE);
        store.entity(VipSzTypeInfo.__INSTANCE);
        store.entity(VipEntityInfo.__INSTANCE);
        return store;
    }

    /**
     * Produces the byte array that createStore passes to BoxStoreBuilder. The three last-id calls
     * come first. The define methods then each open and close one entity on the same builder, and
     * build runs once at the end. An entity that is registered in createStore but whose define
     * call is dropped from this list would not appear in the returned bytes.
     */
    private static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair given to lastEntityId repeats BasketTypeDb's entity pair: 19, the highest entity number.
        // The pair given to lastIndexId repeats the indexId pair of BasketTypeDb's id property: 42, the highest
        // number in the model-wide series that property indexId calls draw from. Entity numbers run 1 to
        // 19 and property indexId numbers run 1 to 42, each used once with no gaps. Following that
        // pattern, a new entity would take 20 and a new indexId pair would take 43, and these two calls
        // would then have to repeat the new pairs.
        modelBuilder.lastEntityId(19, 7796466140952429435L);
        modelBuilder.lastIndexId(42, 2376519753562416343L);
        // Takes a zero pair because no entity here declares a standalone relation. Each link
        // between entities is instead a property created with the four-argument property call,
        // which names a target entity and a link name, as vipToOneId does in NoticeOrder. Those
        // link properties take their pairs from the property and indexId series, not from this
        // one.
        modelBuilder.lastRelationId(0, 0L);

        // The define calls do not run in entity-number order. BasketType (17) and BasketTypeDb
        // (19) come first, Dg (18) sits between TenantInfo (3) and Employee (4), and VipSzType
        // (16) precedes Vip (15). Each entity still takes the number that its own entity.id call
        // sets, whatever position its define call has here.
        defineBasketType(modelBuilder);
        defineBasketTypeDb(modelBuilder);
        defineSystemParam(modelBuilder);
        defineTenantConfig(modelBuilder);
        defineTenantInfo(modelBuilder);
        defineDg(modelBuilder);
        defineEmployee(modelBuilder);
        defineNoticeOrder(modelBuilder);
        defineNoticeOrderDetail(modelBuilder);
        defineProduct(modelBuilder);
        defineProductPackage(modelBuilder);
        defineProductType(modelBuilder);
        defineSalePut(modelBuilder);
        defineSalePutDetail(modelBuilder);
        defineShift(modelBuilder);
        defineSupplier(modelBuilder);
        defineSzType(modelBuilder);
        defineVipSzType(modelBuilder);
        defineVip(modelBuilder);

        // Runs only after all nineteen define methods have closed their entities with entityDone.
        // It turns the builder's contents into the array that createStore wraps in a
        // BoxStoreBuilder.
        return modelBuilder.build();
    }

    /**
     * Defines Dg as entity 18. entity.lastPropertyId repeats the pair of totalDgTimes (16), the highest
     * property number here. By the same pattern, a new property would take 17 and this call would
     * repeat its pair.
     */
    private static void defineDg(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Dg");
        entity.id(18, 6482069628612311773L);
        entity.lastPropertyId(16, 2672256150678112144L);
        // Every entity in this model passes 1 to entity.flags, right after its id and
        // lastPropertyId calls. A new define method would follow the same three opening calls
        // before declaring any property.
        entity.flags(1);
        // Each entity's first property is a type-6 field numbered 1 and flagged 1, or 129 in
        // Shift. In most entities it is called innerId. SystemParam, TenantConfig, SalePut and
        // SalePutDetail call it id. The string id declared next here is a different property with
        // its own number.
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 3518512254460874292L);
        innerIdProperty.flags(1);
        // The 40 passed to indexId below belongs to the model-wide series of indexId numbers, not to this
        // entity's property numbers. enableFlag takes 41 from the same series.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 4249652091111168495L);
        // The string id takes 2080 here, as it does in Employee, Product, ProductPackage,
        // ProductType, Shift, Supplier, SzType, Vip, BasketType and BasketTypeDb. NoticeOrder and
        // NoticeOrderDetail give their string id 2048 instead.
        idProperty.flags(2080);
        idProperty.indexId(40, 7623190531058896613L);
        // Properties of type 9 or type 10 that carry no indexId pair get only an id call and no
        // flags call, as dgCode and the four strings after it do. Across the model this holds for
        // every such property, so a new plain string would need only its name, type and pair.
        ModelBuilder.PropertyBuilder dgCodeProperty = entity.property("dgCode", 9);
        dgCodeProperty.id(3, 5047656881916236258L);
        ModelBuilder.PropertyBuilder dgNameProperty = entity.property("dgName", 9);
        dgNameProperty.id(4, 5268754719251204975L);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.id(5, 882458140302926865L);
        ModelBuilder.PropertyBuilder permissionProperty = entity.property("permission", 9);
        permissionProperty.id(6, 1358277969597204229L);
        ModelBuilder.PropertyBuilder pinyinProperty = entity.property("pinyin", 9);
        pinyinProperty.id(7, 259777350299790941L);
        // enableFlag is a type-1 property given 10 and an indexId pair. Dg, Employee, Product,
        // Supplier, SzType, Vip and BasketType each declare an enableFlag this way, with index
        // numbers 41, 7, 19, 31, 33, 35 and 39 respectively.
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.id(8, 3406573775890572311L);
        enableFlagProperty.flags(10);
        enableFlagProperty.indexId(41, 4900914395931629508L);
        // Properties of types 1, 5 and 8 without an index get flags 2 in Dg and in most other
        // entities, as dgType and the price fields below show. SalePut and SalePutDetail give the
        // same types 4 instead, and so does Product's isDataComplete.
        ModelBuilder.PropertyBuilder dgTypeProperty = entity.property("dgType", 5);
        dgTypeProperty.id(9, 625504913860568974L);
        dgTypeProperty.flags(2);
        ModelBuilder.PropertyBuilder packagePriceProperty = entity.property("packagePrice", 8);
        packagePriceProperty.id(10, 563103309705227975L);
        packagePriceProperty.flags(2);
        ModelBuilder.PropertyBuilder weightPriceProperty = entity.property("weightPrice", 8);
        weightPriceProperty.id(11, 7527289447249197466L);
        weightPriceProperty.flags(2);
        ModelBuilder.PropertyBuilder moneyRatioProperty = entity.property("moneyRatio", 8);
        moneyRatioProperty.id(12, 6978807778879200186L);
        moneyRatioProperty.flags(2);
        // createdTime and lastDgTime are type 10 with no flags call, matching every other type-10
        // property in the model.
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.id(13, 2721579146795742885L);
        ModelBuilder.PropertyBuilder lastDgTimeProperty = entity.property("lastDgTime", 10);
        lastDgTimeProperty.id(14, 3353158280976371392L);
        ModelBuilder.PropertyBuilder totalDgMoneyProperty = entity.property("totalDgMoney", 8);
        totalDgMoneyProperty.id(15, 2017743405934960918L);
        totalDgMoneyProperty.flags(2);
        ModelBuilder.PropertyBuilder totalDgTimesProperty = entity.property("totalDgTimes", 5);
        totalDgTimesProperty.id(16, 2672256150678112144L);
        totalDgTimesProperty.flags(2);
        // Closes Dg. Every define method ends with entityDone, so no entity is left open when
        // control returns to buildModel and the next define method calls modelBuilder.entity.
        entity.entityDone();
    }

    /**
     * Defines Employee as entity 4. entity.lastPropertyId repeats the pair of enableFlag (8), the highest
     * property number here.
     */
    private static void defineEmployee(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Employee");
        // Entity 4. SalePut's employeeToOneId link names this entity by the string "Employee", so
        // that string and the name passed to modelBuilder.entity above stay equal.
        entity.id(4, 2368771591073026420L);
        entity.lastPropertyId(8, 1192723928622026317L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 7765770018707915837L);
        innerIdProperty.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 5216638957967428183L);
        // The string id takes indexId 6 and enableFlag takes 7, continuing the shared series
        // directly after TenantInfo's 3 to 5. Employee's numbers run 1 to 8 in declaration order
        // with no gaps.
        idProperty.flags(2080);
        idProperty.indexId(6, 4010222343287551470L);
        ModelBuilder.PropertyBuilder employeeCodeProperty = entity.property("employeeCode", 9);
        employeeCodeProperty.id(3, 5683214252245585316L);
        ModelBuilder.PropertyBuilder employeeNameProperty = entity.property("employeeName", 9);
        employeeNameProperty.id(4, 5016080128481035261L);
        ModelBuilder.PropertyBuilder passwordProperty = entity.property("password", 9);
        passwordProperty.id(5, 5207433413312164877L);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.id(6, 999581030879832049L);
        ModelBuilder.PropertyBuilder permissionProperty = entity.property("permission", 9);
        permissionProperty.id(7, 107021453125433214L);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.id(8, 1192723928622026317L);
        enableFlagProperty.flags(10);
        enableFlagProperty.indexId(7, 1040900392131597609L);
        entity.entityDone();
    }

    /**
     * Defines NoticeOrder as entity 5. Property numbers skip 6. entity.lastPropertyId repeats the pair of
     * vipToOneId (13), the highest number here.
     */
    private static void defineNoticeOrder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("NoticeOrder");
        // Entity 5. NoticeOrderDetail's link property targets it by the name "NoticeOrder".
        entity.id(5, 3804267611876270997L);
        entity.lastPropertyId(13, 6922944138374477336L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 2056057233533824145L);
        innerIdProperty.flags(1);
        // id, vipId, orderCode, state and the relation each take a indexId pair (8 to 12). In this
        // model, properties given a indexId pair are the ones given 2048, 2080, 10 or 1548; keep the two
        // calls together when copying a property.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 8451873897074377882L);
        // The string id gets 2048 here rather than the 2080 that Dg, Employee and Product give
        // their id. vipId and orderCode get the same 2048, each with its own indexId pair.
        idProperty.flags(2048);
        idProperty.indexId(8, 1423740664211374812L);
        ModelBuilder.PropertyBuilder vipIdProperty = entity.property("vipId", 9);
        vipIdProperty.id(3, 4807613797704083748L);
        vipIdProperty.flags(2048);
        vipIdProperty.indexId(9, 1519792527671516967L);
        ModelBuilder.PropertyBuilder orderCodeProperty = entity.property("orderCode", 9);
        orderCodeProperty.id(4, 3336528867080890554L);
        orderCodeProperty.flags(2048);
        orderCodeProperty.indexId(10, 2267142031552676564L);
        // state is type 5 but gets 10, the value the enableFlag properties use, together with
        // indexId 11. It is the only type-5 property in the model given an index.
        ModelBuilder.PropertyBuilder stateProperty = entity.property("state", 5);
        stateProperty.id(5, 3122044352874796354L);
        stateProperty.flags(10);
        stateProperty.indexId(11, 128075443383288025L);
        // By the lastPropertyId pattern, a new property in NoticeOrder would take 14, not the
        // unassigned 6 that device skips over.
        ModelBuilder.PropertyBuilder deviceProperty = entity.property("device", 9);
        deviceProperty.id(7, 2504182139561696779L);
        ModelBuilder.PropertyBuilder nickNameProperty = entity.property("nickName", 9);
        nickNameProperty.id(8, 5991922089032417854L);
        ModelBuilder.PropertyBuilder aliasNameProperty = entity.property("aliasName", 9);
        aliasNameProperty.id(9, 3719258236867695969L);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.id(10, 6470362922148655146L);
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.id(11, 285487062626425789L);
        ModelBuilder.PropertyBuilder addressProperty = entity.property("address", 9);
        addressProperty.id(12, 5157156227896527468L);
        // The four-argument call makes vipToOneId a link to the entity named "Vip", under the link
        // name vipToOne, with type code 11. In this model type 11 appears only on such link
        // properties, and every one of them gets 1548 and an indexId pair. vipId (3) stays a
        // separate indexed string alongside the link.
        ModelBuilder.PropertyBuilder vipToOneIdProperty = entity.property("vipToOneId", "Vip", "vipToOne", 11);
        vipToOneIdProperty.id(13, 6922944138374477336L);
        vipToOneIdProperty.flags(1548);
        vipToOneIdProperty.indexId(12, 2445819192343157694L);
        entity.entityDone();
    }

    /**
     * Defines NoticeOrderDetail as entity 6. Numbers are not declared in order: productCount (14)
     * comes sixth and the relation (10) before productCode (15). No property uses 6 or 13.
     * entity.lastPropertyId repeats productCode's pair because 15 is the highest number.
     */
    private static void defineNoticeOrderDetail(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("NoticeOrderDetail");
        // Entity 6. orderId and productId are plain indexed strings. The only link property is
        // noticeOrderToOneId to NoticeOrder, so no type-11 property here points at Product.
        entity.id(6, 7764853478363741416L);
        entity.lastPropertyId(15, 3902567184420936551L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 2216613621718180594L);
        innerIdProperty.flags(1);
        // id, orderId and productId take indexId 13 to 15 and the link takes 16, continuing from
        // NoticeOrder's 8 to 12. Product's id then picks up the series at 17.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 1425120598982981743L);
        idProperty.flags(2048);
        idProperty.indexId(13, 4731988408860049036L);
        ModelBuilder.PropertyBuilder orderIdProperty = entity.property("orderId", 9);
        orderIdProperty.id(3, 8435157872666427386L);
        orderIdProperty.flags(2048);
        orderIdProperty.indexId(14, 4441256913050529664L);
        ModelBuilder.PropertyBuilder productIdProperty = entity.property("productId", 9);
        productIdProperty.id(4, 5954815157444532040L);
        productIdProperty.flags(2048);
        productIdProperty.indexId(15, 614676629705515838L);
        // px is type 5 with 2. ProductType, Product, Supplier, Vip and BasketType declare a px
        // property with the same type and flags.
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.id(5, 3768038478261615348L);
        pxProperty.flags(2);
        // productCount is declared sixth but holds 14. Each property's number comes from its id
        // call, not from where it is declared. The numbers used here are 1 to 5, 7 to 12, 14 and
        // 15, each once.
        ModelBuilder.PropertyBuilder productCountProperty = entity.property("productCount", 8);
        productCountProperty.id(14, 7911528489928749847L);
        productCountProperty.flags(2);
        ModelBuilder.PropertyBuilder productWeightProperty = entity.property("productWeight", 8);
        productWeightProperty.id(11, 7808717417047875942L);
        productWeightProperty.flags(2);
        ModelBuilder.PropertyBuilder productPriceProperty = entity.property("productPrice", 8);
        productPriceProperty.id(7, 3178734358448203550L);
        productPriceProperty.flags(2);
        ModelBuilder.PropertyBuilder productMoneyProperty = entity.property("productMoney", 8);
        productMoneyProperty.id(12, 441008697912043040L);
        productMoneyProperty.flags(2);
        ModelBuilder.PropertyBuilder productNameProperty = entity.property("productName", 9);
        productNameProperty.id(8, 7362368850591296153L);
        // productSaleMode is type 5 with 2, the same type and flags as Product's saleMode.
        ModelBuilder.PropertyBuilder productSaleModeProperty = entity.property("productSaleMode", 5);
        productSaleModeProperty.id(9, 720192234811336172L);
        productSaleModeProperty.flags(2);
        ModelBuilder.PropertyBuilder productCodeProperty = entity.property("productCode", 9);
        productCodeProperty.id(15, 3902567184420936551L);
        // The link to NoticeOrder holds property number 10 although it is declared after
        // productCode (15). Its indexId 16 is the last index number NoticeOrderDetail takes.
        ModelBuilder.PropertyBuilder noticeOrderToOneIdProperty = entity.property("noticeOrderToOneId", "NoticeOrder", "noticeOrderToOne", 11);
        noticeOrderToOneIdProperty.id(10, 2818280685798901943L);
        noticeOrderToOneIdProperty.flags(1548);
        noticeOrderToOneIdProperty.indexId(16, 7029449981973194031L);
        entity.entityDone();
    }

    /**
     * Defines Product as entity 7. Property numbers reach 61 with gaps (15, 41, 52 and 54 to 59
     * are unused). entity.lastPropertyId repeats the pair of supplyBasketTypeId (61), the highest. A new
     * property would take 62 by the same pattern.
     */
    private static void defineProduct(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Product");
        // Entity 7. SalePutDetail's productToOneId link targets it by the name "Product".
        // Product's own two links, declared at the end, point at ProductPackage and ProductType.
        entity.id(7, 8726142569296790618L);
        entity.lastPropertyId(61, 7394500169061268516L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 1200769313859779847L);
        innerIdProperty.flags(1);
        // id, productCode, enableFlag and the two relations take indexId numbers 17 to 21 from the
        // model-wide series.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 2287198838457288077L);
        idProperty.flags(2080);
        idProperty.indexId(17, 6220301718210871962L);
        ModelBuilder.PropertyBuilder productCodeProperty = entity.property("productCode", 9);
        productCodeProperty.id(3, 8363253510418055563L);
        productCodeProperty.flags(2048);
        productCodeProperty.indexId(18, 1723288513635640001L);
        ModelBuilder.PropertyBuilder productNameProperty = entity.property("productName", 9);
        productNameProperty.id(4, 4226480060580997111L);
        // productTypeId and productPackageId are plain strings with no flags or index. The links
        // to those same two entities are the separate properties productTypeToOneId and
        // productPackageToOneId.
        ModelBuilder.PropertyBuilder productTypeIdProperty = entity.property("productTypeId", 9);
        productTypeIdProperty.id(5, 1649201078014209892L);
        ModelBuilder.PropertyBuilder productPackageIdProperty = entity.property("productPackageId", 9);
        productPackageIdProperty.id(6, 6947468026150441217L);
        ModelBuilder.PropertyBuilder pinYinProperty = entity.property("pinYin", 9);
        pinYinProperty.id(7, 5606124169649325454L);
        ModelBuilder.PropertyBuilder produceAddressProperty = entity.property("produceAddress", 9);
        produceAddressProperty.id(8, 3392533426693843839L);
        ModelBuilder.PropertyBuilder firstAddressProperty = entity.property("firstAddress", 9);
        firstAddressProperty.id(9, 5370142845175125888L);
        ModelBuilder.PropertyBuilder secondAddressProperty = entity.property("secondAddress", 9);
        secondAddressProperty.id(10, 5851458940788111176L);
        // productModel holds 14 and shelfLife 16, with no property on 15. packageWeight (46) is
        // then declared before packagePrice (11). From here on, declaration order in Product does
        // not follow the numbers.
        ModelBuilder.PropertyBuilder productModelProperty = entity.property("productModel", 9);
        productModelProperty.id(14, 5445184018592717571L);
        ModelBuilder.PropertyBuilder shelfLifeProperty = entity.property("shelfLife", 9);
        shelfLifeProperty.id(16, 5718655925159280697L);
        ModelBuilder.PropertyBuilder packageWeightProperty = entity.property("packageWeight", 8);
        packageWeightProperty.id(46, 1824738360354871495L);
        packageWeightProperty.flags(2);
        ModelBuilder.PropertyBuilder packagePriceProperty = entity.property("packagePrice", 8);
        packagePriceProperty.id(11, 1191935486626275473L);
        packagePriceProperty.flags(2);
        ModelBuilder.PropertyBuilder weightPriceProperty = entity.property("weightPrice", 8);
        weightPriceProperty.id(12, 8932409291954048836L);
        weightPriceProperty.flags(2);
        // saleMode, the two inventory limits and supplyMode are type 5 with 2. The prices,
        // weights, counts and specs around them are type 8 with 2.
        ModelBuilder.PropertyBuilder saleModeProperty = entity.property("saleMode", 5);
        saleModeProperty.id(13, 6017608423921091145L);
        saleModeProperty.flags(2);
        ModelBuilder.PropertyBuilder maxInventoryCountProperty = entity.property("maxInventoryCount", 5);
        maxInventoryCountProperty.id(17, 5225450153863379922L);
        maxInventoryCountProperty.flags(2);
        ModelBuilder.PropertyBuilder minInventoryCountProperty = entity.property("minInventoryCount", 5);
        minInventoryCountProperty.id(18, 5901002742103995805L);
        minInventoryCountProperty.flags(2);
        ModelBuilder.PropertyBuilder imageUrlProperty = entity.property("imageUrl", 9);
        imageUrlProperty.id(19, 3020826877248471068L);
        ModelBuilder.PropertyBuilder supplyModeProperty = entity.property("supplyMode", 5);
        supplyModeProperty.id(20, 8470187827786357332L);
        supplyModeProperty.flags(2);
        // The unpack group holds 30 to 34 in declaration order. customUnpackPrice is declared with
        // the group but numbered 45.
        ModelBuilder.PropertyBuilder enableUnpackProperty = entity.property("enableUnpack", 1);
        enableUnpackProperty.id(30, 8095830176001116252L);
        enableUnpackProperty.flags(2);
        ModelBuilder.PropertyBuilder unpackModeProperty = entity.property("unpackMode", 5);
        unpackModeProperty.id(31, 7981099918094669806L);
        unpackModeProperty.flags(2);
        ModelBuilder.PropertyBuilder unpackSpecProperty = entity.property("unpackSpec", 8);
        unpackSpecProperty.id(32, 2873157424736659754L);
        unpackSpecProperty.flags(2);
        ModelBuilder.PropertyBuilder unpackInventoryProperty = entity.property("unpackInventory", 8);
        unpackInventoryProperty.id(33, 5813596321646541036L);
        unpackInventoryProperty.flags(2);
        ModelBuilder.PropertyBuilder didUnpackProperty = entity.property("didUnpack", 1);
        didUnpackProperty.id(34, 5788410591668203893L);
        didUnpackProperty.flags(2);
        ModelBuilder.PropertyBuilder customUnpackPriceProperty = entity.property("customUnpackPrice", 8);
        customUnpackPriceProperty.id(45, 614754507301432089L);
        customUnpackPriceProperty.flags(2);
        // The basket fields mix numbers: enableBasket 35, unitBasketPrice 36, basketCount 37 and
        // basketTypeId 51. The supply-basket counterparts enableSupplyBasket,
        // unitSupplyBasketPrice and supplyBasketTypeId take 53, 60 and 61 and are declared beside
        // them.
        ModelBuilder.PropertyBuilder enableBasketProperty = entity.property("enableBasket", 1);
        enableBasketProperty.id(35, 3833493021611176966L);
        enableBasketProperty.flags(2);
        ModelBuilder.PropertyBuilder enableSupplyBasketProperty = entity.property("enableSupplyBasket", 1);
        enableSupplyBasketProperty.id(53, 6696021300296048310L);
        enableSupplyBasketProperty.flags(2);
        ModelBuilder.PropertyBuilder unitBasketPriceProperty = entity.property("unitBasketPrice", 8);
        unitBasketPriceProperty.id(36, 8558362261119158196L);
        unitBasketPriceProperty.flags(2);
        ModelBuilder.PropertyBuilder unitSupplyBasketPriceProperty = entity.property("unitSupplyBasketPrice", 8);
        unitSupplyBasketPriceProperty.id(60, 5478056242797187235L);
        unitSupplyBasketPriceProperty.flags(2);
        ModelBuilder.PropertyBuilder basketCountProperty = entity.property("basketCount", 8);
        basketCountProperty.id(37, 9100611592611662924L);
        basketCountProperty.flags(2);
        // basketTypeId and supplyBasketTypeId are plain strings with no index. No link property in
        // the model ties them to BasketType or BasketTypeDb.
        ModelBuilder.PropertyBuilder basketTypeIdProperty = entity.property("basketTypeId", 9);
        basketTypeIdProperty.id(51, 6215220670362215008L);
        // supplyBasketTypeId carries 61, the highest property number in Product, which is why
        // entity.lastPropertyId above repeats this pair.
        ModelBuilder.PropertyBuilder supplyBasketTypeIdProperty = entity.property("supplyBasketTypeId", 9);
        supplyBasketTypeIdProperty.id(61, 7394500169061268516L);
        // enablePeel 38, unitPeelWeight 40 and peelCount 39 are declared out of number order. The
        // second peel pair takes 48 for enablePeel2 and 47 for peelWeight2.
        ModelBuilder.PropertyBuilder enablePeelProperty = entity.property("enablePeel", 1);
        enablePeelProperty.id(38, 3185858159225412962L);
        enablePeelProperty.flags(2);
        ModelBuilder.PropertyBuilder unitPeelWeightProperty = entity.property("unitPeelWeight", 8);
        unitPeelWeightProperty.id(40, 8397307886111287993L);
        unitPeelWeightProperty.flags(2);
        ModelBuilder.PropertyBuilder peelCountProperty = entity.property("peelCount", 8);
        peelCountProperty.id(39, 910194283014325624L);
        peelCountProperty.flags(2);
        ModelBuilder.PropertyBuilder enablePeel2Property = entity.property("enablePeel2", 1);
        enablePeel2Property.id(48, 3721778804614940254L);
        enablePeel2Property.flags(2);
        ModelBuilder.PropertyBuilder peelWeight2Property = entity.property("peelWeight2", 8);
        peelWeight2Property.id(47, 5342548321719322863L);
        peelWeight2Property.flags(2);
        // The extra group takes 42 to 44 in declaration order. multiFlag, declared after it, holds
        // 50.
        ModelBuilder.PropertyBuilder enableExtraProperty = entity.property("enableExtra", 1);
        enableExtraProperty.id(42, 1305357033335030356L);
        enableExtraProperty.flags(2);
        ModelBuilder.PropertyBuilder extraPriceProperty = entity.property("extraPrice", 8);
        extraPriceProperty.id(43, 6340499207434520961L);
        extraPriceProperty.flags(2);
        ModelBuilder.PropertyBuilder extraCountProperty = entity.property("extraCount", 8);
        extraCountProperty.id(44, 3726925108403888894L);
        extraCountProperty.flags(2);
        ModelBuilder.PropertyBuilder multiFlagProperty = entity.property("multiFlag", 1);
        multiFlagProperty.id(50, 1942722496174450294L);
        multiFlagProperty.flags(2);
        // enableFlag holds property number 21 and index number 19. The two 21s in Product, this
        // property number and the second link's index number, belong to different series and carry
        // different long values.
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.id(21, 77792930275819263L);
        enableFlagProperty.flags(10);
        enableFlagProperty.indexId(19, 4669734581628942895L);
        // px through remainCost take 22 to 27 in declaration order, each type 5 or 8 with 2.
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.id(22, 3892756213122869292L);
        pxProperty.flags(2);
        ModelBuilder.PropertyBuilder costPriceProperty = entity.property("costPrice", 8);
        costPriceProperty.id(23, 434865698648429179L);
        costPriceProperty.flags(2);
        ModelBuilder.PropertyBuilder inventoryCountProperty = entity.property("inventoryCount", 8);
        inventoryCountProperty.id(24, 1986879628442185148L);
        inventoryCountProperty.flags(2);
        ModelBuilder.PropertyBuilder inventoryWeightProperty = entity.property("inventoryWeight", 8);
        inventoryWeightProperty.id(25, 4872078673904212529L);
        inventoryWeightProperty.flags(2);
        ModelBuilder.PropertyBuilder lastSupplyPriceProperty = entity.property("lastSupplyPrice", 8);
        lastSupplyPriceProperty.id(26, 932772028066490850L);
        lastSupplyPriceProperty.flags(2);
        ModelBuilder.PropertyBuilder remainCostProperty = entity.property("remainCost", 8);
        remainCostProperty.id(27, 1542996328681608132L);
        remainCostProperty.flags(2);
        // isDataComplete is type 1 like Product's other flags but gets 4 instead of 2. It is the
        // only Product property given 4.
        ModelBuilder.PropertyBuilder isDataCompleteProperty = entity.property("isDataComplete", 1);
        isDataCompleteProperty.id(49, 2149782883619181137L);
        isDataCompleteProperty.flags(4);
        // The two links hold 28 and 29, between remainCost (27) and the unpack group (30). Their
        // target strings "ProductPackage" and "ProductType" match the names used in
        // defineProductPackage and defineProductType.
        ModelBuilder.PropertyBuilder productPackageToOneIdProperty = entity.property("productPackageToOneId", "ProductPackage", "productPackageToOne", 11);
        productPackageToOneIdProperty.id(28, 7214309325813453347L);
        productPackageToOneIdProperty.flags(1548);
        productPackageToOneIdProperty.indexId(20, 2195844984593137128L);
        ModelBuilder.PropertyBuilder productTypeToOneIdProperty = entity.property("productTypeToOneId", "ProductType", "productTypeToOne", 11);
        productTypeToOneIdProperty.id(29, 8457182909365338664L);
        productTypeToOneIdProperty.flags(1548);
        productTypeToOneIdProperty.indexId(21, 4039457827145190422L);
        entity.entityDone();
    }

    /**
     * Defines ProductPackage as entity 8. entity.lastPropertyId repeats the pair of productPackageName (3), the
     * highest property number.
     */
    private static void defineProductPackage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ProductPackage");
        // Entity 8, the target of Product's productPackageToOneId link. It holds only the type-6
        // innerId, the indexed string id and one name string, numbered 1 to 3.
        entity.id(8, 5592421564850658766L);
        entity.lastPropertyId(3, 9202173524150888569L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 5552496577701006159L);
        innerIdProperty.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 7657550341606576257L);
        idProperty.flags(2080);
        // indexId 22 is the first number after Product's 17 to 21 in the shared series.
        idProperty.indexId(22, 6216389288701799599L);
        ModelBuilder.PropertyBuilder productPackageNameProperty = entity.property("productPackageName", 9);
        productPackageNameProperty.id(3, 9202173524150888569L);
        entity.entityDone();
    }

    /**
     * Defines ProductType as entity 9. entity.lastPropertyId repeats the pair of enableProductCount (6), the
     * highest property number.
     */
    private static void defineProductType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ProductType");
        // Entity 9, the target of Product's productTypeToOneId link. Its numbers run 1 to 6 in
        // declaration order.
        entity.id(9, 1252050543934353207L);
        entity.lastPropertyId(6, 2396696775726813147L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 26359407511184135L);
        innerIdProperty.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 5730515246227167313L);
        idProperty.flags(2080);
        // indexId 23 follows ProductPackage's 22. The three type-5 properties after
        // productTypeName carry flags 2 and no index.
        idProperty.indexId(23, 7146190400191629280L);
        ModelBuilder.PropertyBuilder productTypeNameProperty = entity.property("productTypeName", 9);
        productTypeNameProperty.id(3, 2286835556000984200L);
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.id(4, 2027036316395668282L);
        pxProperty.flags(2);
        // productCount here is type 5, whereas NoticeOrderDetail's productCount is type 8.
        ModelBuilder.PropertyBuilder productCountProperty = entity.property("productCount", 5);
        productCountProperty.id(5, 8874535162959697873L);
        productCountProperty.flags(2);
        ModelBuilder.PropertyBuilder enableProductCountProperty = entity.property("enableProductCount", 5);
        enableProductCountProperty.id(6, 2396696775726813147L);
        enableProductCountProperty.flags(2);
        entity.entityDone();
    }

    /**
     * Defines SalePut as entity 10. Its first property is named id, with the same type and
     * single-argument value as the innerId of other entities, and it has no string id. salePutCode
     * carries the indexId pair instead. entity.lastPropertyId repeats the pair of extraTotalMoney (24).
     */
    private static void defineSalePut(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SalePut");
        // Entity 10, the target of SalePutDetail's salePutToOneId link. Its property numbers cover
        // 1 to 5, 7 to 20 and 22 to 24, with none on 6 or 21. By the lastPropertyId pattern a new
        // property would take 25.
        entity.id(10, 2286777280069299970L);
        entity.lastPropertyId(24, 7840066247829888508L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 6);
        idProperty.id(1, 9188388427343005229L);
        idProperty.flags(1);
        // The 24 in salePutCode's indexId call comes from the model-wide series. It is a different
        // number from property 24 (extraTotalMoney) and from the 24 in entity.lastPropertyId, and the long
        // values differ.
        ModelBuilder.PropertyBuilder salePutCodeProperty = entity.property("salePutCode", 9);
        salePutCodeProperty.id(2, 1643805076061853827L);
        salePutCodeProperty.flags(2048);
        salePutCodeProperty.indexId(24, 471107709853142619L);
        // Each numeric total in SalePut is type 8 and gets 4, not the 2 that most other entities
        // give numeric properties.
        ModelBuilder.PropertyBuilder totalPriceProperty = entity.property("totalPrice", 8);
        totalPriceProperty.id(3, 7439828765971525378L);
        totalPriceProperty.flags(4);
        ModelBuilder.PropertyBuilder totalWeightProperty = entity.property("totalWeight", 8);
        totalWeightProperty.id(4, 6042001536316863812L);
        totalWeightProperty.flags(4);
        ModelBuilder.PropertyBuilder totalCountProperty = entity.property("totalCount", 8);
        totalCountProperty.id(5, 437971761443481464L);
        totalCountProperty.flags(4);
        // The unpack, peel, basket and extra totals, 15 to 24, are declared straight after the
        // three base totals. They come ahead of description (7) and of the properties up to the
        // links (14).
        ModelBuilder.PropertyBuilder unpackTotalCountProperty = entity.property("unpackTotalCount", 8);
        unpackTotalCountProperty.id(15, 673135538506058907L);
        unpackTotalCountProperty.flags(4);
        ModelBuilder.PropertyBuilder unpackTotalWeightProperty = entity.property("unpackTotalWeight", 8);
        unpackTotalWeightProperty.id(16, 6497397903140998403L);
        unpackTotalWeightProperty.flags(4);
        ModelBuilder.PropertyBuilder unpackTotalMoneyProperty = entity.property("unpackTotalMoney", 8);
        unpackTotalMoneyProperty.id(17, 1067821214127397132L);
        unpackTotalMoneyProperty.flags(4);
        ModelBuilder.PropertyBuilder peelTotalCountProperty = entity.property("peelTotalCount", 8);
        peelTotalCountProperty.id(18, 8609871855325081953L);
        peelTotalCountProperty.flags(4);
        ModelBuilder.PropertyBuilder peelTotalWeightProperty = entity.property("peelTotalWeight", 8);
        peelTotalWeightProperty.id(19, 5931489112483278725L);
        peelTotalWeightProperty.flags(4);
        // basketTotalCount (20) is followed directly by basketTotalMoney (22); no SalePut property
        // holds 21.
        ModelBuilder.PropertyBuilder basketTotalCountProperty = entity.property("basketTotalCount", 8);
        basketTotalCountProperty.id(20, 9071133274718274373L);
        basketTotalCountProperty.flags(4);
        ModelBuilder.PropertyBuilder basketTotalMoneyProperty = entity.property("basketTotalMoney", 8);
        basketTotalMoneyProperty.id(22, 4510430850572115208L);
        basketTotalMoneyProperty.flags(4);
        ModelBuilder.PropertyBuilder extraTotalCountProperty = entity.property("extraTotalCount", 8);
        extraTotalCountProperty.id(23, 8732362151308798785L);
        extraTotalCountProperty.flags(4);
        ModelBuilder.PropertyBuilder extraTotalMoneyProperty = entity.property("extraTotalMoney", 8);
        extraTotalMoneyProperty.id(24, 7840066247829888508L);
        extraTotalMoneyProperty.flags(4);
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.id(7, 1935063847670744099L);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.id(8, 2282028207564067078L);
        ModelBuilder.PropertyBuilder vipNameProperty = entity.property("vipName", 9);
        vipNameProperty.id(9, 5793186396482291941L);
        ModelBuilder.PropertyBuilder employeeNameProperty = entity.property("employeeName", 9);
        employeeNameProperty.id(10, 4102997700364996543L);
        // vipId and employeeId here are plain strings with no flags or index. NoticeOrder's vipId,
        // by contrast, gets 2048 and an indexId pair.
        ModelBuilder.PropertyBuilder vipIdProperty = entity.property("vipId", 9);
        vipIdProperty.id(11, 8558725850107312607L);
        ModelBuilder.PropertyBuilder employeeIdProperty = entity.property("employeeId", 9);
        employeeIdProperty.id(12, 7358131208031402260L);
        // Relations to Vip and Employee, taking indexId numbers 25 and 26. vipId (11) and employeeId
        // (12) are separate string properties.
        ModelBuilder.PropertyBuilder vipToOneIdProperty = entity.property("vipToOneId", "Vip", "vipToOne", 11);
        vipToOneIdProperty.id(13, 5580798708204693997L);
        vipToOneIdProperty.flags(1548);
        vipToOneIdProperty.indexId(25, 304126338570686376L);
        ModelBuilder.PropertyBuilder employeeToOneIdProperty = entity.property("employeeToOneId", "Employee", "employeeToOne", 11);
        employeeToOneIdProperty.id(14, 7314036707500123033L);
        employeeToOneIdProperty.flags(1548);
        employeeToOneIdProperty.indexId(26, 4513248495852335494L);
        entity.entityDone();
    }

    /**
     * Defines SalePutDetail as entity 11. It also names its first property id, with no string id.
     * Number 8 is unused. The relations hold 13 and 14 but are declared last, after 15 to 29.
     * entity.lastPropertyId repeats the pair of extraMoney (29), the highest.
     */
    private static void defineSalePutDetail(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SalePutDetail");
        // Entity 11. Like SalePut, every type-1, type-5 and type-8 property here gets 4. productId
        // (2) is a plain unindexed string.
        entity.id(11, 3950952641188565870L);
        entity.lastPropertyId(29, 2234857900120174845L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 6);
        idProperty.id(1, 176222951807584206L);
        idProperty.flags(1);
        ModelBuilder.PropertyBuilder productIdProperty = entity.property("productId", 9);
        productIdProperty.id(2, 7450159537373451154L);
        // The four temp values take 3 to 6 and salePrice takes 7. saleMode then continues at 9, so
        // salePrice and saleMode are adjacent in declaration but not in number.
        ModelBuilder.PropertyBuilder tempSalePriceProperty = entity.property("tempSalePrice", 8);
        tempSalePriceProperty.id(3, 7567024726332187448L);
        tempSalePriceProperty.flags(4);
        ModelBuilder.PropertyBuilder tempSaleCountProperty = entity.property("tempSaleCount", 8);
        tempSaleCountProperty.id(4, 4004944221980159670L);
        tempSaleCountProperty.flags(4);
        ModelBuilder.PropertyBuilder tempSaleWeightProperty = entity.property("tempSaleWeight", 8);
        tempSaleWeightProperty.id(5, 3613255707959977767L);
        tempSaleWeightProperty.flags(4);
        ModelBuilder.PropertyBuilder tempTotalPriceProperty = entity.property("tempTotalPrice", 8);
        tempTotalPriceProperty.id(6, 5581609441785368923L);
        tempTotalPriceProperty.flags(4);
        ModelBuilder.PropertyBuilder salePriceProperty = entity.property("salePrice", 8);
        salePriceProperty.id(7, 3266355281487932556L);
        salePriceProperty.flags(4);
        ModelBuilder.PropertyBuilder saleModeProperty = entity.property("saleMode", 5);
        saleModeProperty.id(9, 6135228049664678584L);
        saleModeProperty.flags(4);
        ModelBuilder.PropertyBuilder supplyModeProperty = entity.property("supplyMode", 5);
        supplyModeProperty.id(10, 5322556343699356363L);
        supplyModeProperty.flags(4);
        ModelBuilder.PropertyBuilder imageUrlProperty = entity.property("imageUrl", 9);
        imageUrlProperty.id(11, 1031349124279506683L);
        ModelBuilder.PropertyBuilder productNameProperty = entity.property("productName", 9);
        productNameProperty.id(12, 7483825982025682651L);
        // tempUnpackCount starts the run 15 to 29, which is declared in number order through the
        // unpack, basket, peel and extra values.
        ModelBuilder.PropertyBuilder tempUnpackCountProperty = entity.property("tempUnpackCount", 8);
        tempUnpackCountProperty.id(15, 5700845091680858664L);
        tempUnpackCountProperty.flags(4);
        ModelBuilder.PropertyBuilder unpackModeProperty = entity.property("unpackMode", 5);
        unpackModeProperty.id(16, 1062356923689056979L);
        unpackModeProperty.flags(4);
        ModelBuilder.PropertyBuilder isUnpackSaleProperty = entity.property("isUnpackSale", 1);
        isUnpackSaleProperty.id(17, 8049279831276183404L);
        isUnpackSaleProperty.flags(4);
        // basketFlag (18), peelFlag (22) and extraFlag (26) are type 1, each declared at the head
        // of its group of type-8 values.
        ModelBuilder.PropertyBuilder basketFlagProperty = entity.property("basketFlag", 1);
        basketFlagProperty.id(18, 5355833965551302170L);
        basketFlagProperty.flags(4);
        ModelBuilder.PropertyBuilder basketCountProperty = entity.property("basketCount", 8);
        basketCountProperty.id(19, 8587927984791261426L);
        basketCountProperty.flags(4);
        ModelBuilder.PropertyBuilder unitBasketPriceProperty = entity.property("unitBasketPrice", 8);
        unitBasketPriceProperty.id(20, 3903196362138899396L);
        unitBasketPriceProperty.flags(4);
        ModelBuilder.PropertyBuilder basketMoneyProperty = entity.property("basketMoney", 8);
        basketMoneyProperty.id(21, 4134217161103646937L);
        basketMoneyProperty.flags(4);
        ModelBuilder.PropertyBuilder peelFlagProperty = entity.property("peelFlag", 1);
        peelFlagProperty.id(22, 6378705639679695426L);
        peelFlagProperty.flags(4);
        ModelBuilder.PropertyBuilder peelCountProperty = entity.property("peelCount", 8);
        peelCountProperty.id(23, 4347621905943736058L);
        peelCountProperty.flags(4);
        ModelBuilder.PropertyBuilder unitPeelWeightProperty = entity.property("unitPeelWeight", 8);
        unitPeelWeightProperty.id(24, 3765279644138682609L);
        unitPeelWeightProperty.flags(4);
        ModelBuilder.PropertyBuilder peelWeightProperty = entity.property("peelWeight", 8);
        peelWeightProperty.id(25, 4376373069816621658L);
        peelWeightProperty.flags(4);
        ModelBuilder.PropertyBuilder extraFlagProperty = entity.property("extraFlag", 1);
        extraFlagProperty.id(26, 5860343321392465572L);
        extraFlagProperty.flags(4);
        ModelBuilder.PropertyBuilder extraCountProperty = entity.property("extraCount", 8);
        extraCountProperty.id(27, 7849605330113786603L);
        extraCountProperty.flags(4);
        ModelBuilder.PropertyBuilder extraPriceProperty = entity.property("extraPrice", 8);
        extraPriceProperty.id(28, 4035566523101358099L);
        extraPriceProperty.flags(4);
        ModelBuilder.PropertyBuilder extraMoneyProperty = entity.property("extraMoney", 8);
        extraMoneyProperty.id(29, 2234857900120174845L);
        extraMoneyProperty.flags(4);
        // Relations to SalePut and Product, taking indexId numbers 27 and 28. productId (2) is a
        // separate string property.
        ModelBuilder.PropertyBuilder salePutToOneIdProperty = entity.property("salePutToOneId", "SalePut", "salePutToOne", 11);
        salePutToOneIdProperty.id(13, 5713689635629441358L);
        salePutToOneIdProperty.flags(1548);
        salePutToOneIdProperty.indexId(27, 4679954278265425452L);
        // The target string "Product" matches the name in defineProduct, as "SalePut" above
        // matches defineSalePut. The two links take the index numbers that follow VipSzType-free
        // ground, 27 and 28, right after SalePut's 25 and 26.
        ModelBuilder.PropertyBuilder productToOneIdProperty = entity.property("productToOneId", "Product", "productToOne", 11);
        productToOneIdProperty.id(14, 7612779710701129181L);
        productToOneIdProperty.flags(1548);
        productToOneIdProperty.indexId(28, 7960584589411790790L);
        entity.entityDone();
    }

    /**
     * Defines Shift as entity 12. entity.lastPropertyId repeats the pair of createdUser (5), the highest
     * property number.
     */
    private static void defineShift(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Shift");
        // Entity 12, with five properties numbered 1 to 5 in declaration order. It has no link
        // properties: createdUser is a plain string, not a link to Employee.
        entity.id(12, 1208017292819094812L);
        entity.lastPropertyId(5, 8168071433687226258L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 1549592905956740001L);
        // innerId gets 129 here, rather than the 1 that every other entity's first property gets.
        innerIdProperty.flags(129);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 6834379614359367836L);
        idProperty.flags(2080);
        // indexId 29 follows SalePutDetail's 27 and 28 in the shared series.
        idProperty.indexId(29, 9048493286867363401L);
        // onDutyTime and offDutyTime are type 10 with no flags, like every other time property in
        // the model.
        ModelBuilder.PropertyBuilder onDutyTimeProperty = entity.property("onDutyTime", 10);
        onDutyTimeProperty.id(3, 1598949536400416024L);
        ModelBuilder.PropertyBuilder offDutyTimeProperty = entity.property("offDutyTime", 10);
        offDutyTimeProperty.id(4, 3731114424155793896L);
        ModelBuilder.PropertyBuilder createdUserProperty = entity.property("createdUser", 9);
        createdUserProperty.id(5, 8168071433687226258L);
        entity.entityDone();
    }

    /**
     * Defines Supplier as entity 13. entity.lastPropertyId repeats the pair of lastTkTime (22), the highest
     * property number. id and enableFlag take indexId numbers 30 and 31.
     */
    private static void defineSupplier(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Supplier");
        // Entity 13. Its numbers run 1 to 22 in declaration order with no gaps, so a new property
        // would take 23.
        entity.id(13, 4258960997330811797L);
        entity.lastPropertyId(22, 4600681353689261170L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 7001526522557208506L);
        innerIdProperty.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 9016461533552697366L);
        idProperty.flags(2080);
        idProperty.indexId(30, 8354972710434505946L);
        ModelBuilder.PropertyBuilder supplierCodeProperty = entity.property("supplierCode", 9);
        supplierCodeProperty.id(3, 3378217334458433218L);
        ModelBuilder.PropertyBuilder supplierNameProperty = entity.property("supplierName", 9);
        supplierNameProperty.id(4, 7317207679716937112L);
        ModelBuilder.PropertyBuilder pinYinProperty = entity.property("pinYin", 9);
        pinYinProperty.id(5, 4374641901987899661L);
        // accountBalance and rebate are type 8 with 2. The contact fields from mobilePhone to
        // description are plain strings.
        ModelBuilder.PropertyBuilder accountBalanceProperty = entity.property("accountBalance", 8);
        accountBalanceProperty.id(6, 5921067462758091094L);
        accountBalanceProperty.flags(2);
        ModelBuilder.PropertyBuilder rebateProperty = entity.property("rebate", 8);
        rebateProperty.id(7, 4133320329904553597L);
        rebateProperty.flags(2);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.id(8, 3631397242491650928L);
        ModelBuilder.PropertyBuilder tagProperty = entity.property("tag", 9);
        tagProperty.id(9, 2696496283642853139L);
        ModelBuilder.PropertyBuilder wechatProperty = entity.property("wechat", 9);
        wechatProperty.id(10, 8627683582581479088L);
        ModelBuilder.PropertyBuilder qqProperty = entity.property("qq", 9);
        qqProperty.id(11, 5915738577633152292L);
        ModelBuilder.PropertyBuilder addressProperty = entity.property("address", 9);
        addressProperty.id(12, 8879384672264049900L);
        ModelBuilder.PropertyBuilder emailProperty = entity.property("email", 9);
        emailProperty.id(13, 2582982993559730808L);
        ModelBuilder.PropertyBuilder telephoneProperty = entity.property("telephone", 9);
        telephoneProperty.id(14, 3546719567020781704L);
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.id(15, 7216939633405152892L);
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.id(16, 3519517427446918174L);
        pxProperty.flags(2);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.id(17, 5551697857428893120L);
        enableFlagProperty.flags(10);
        enableFlagProperty.indexId(31, 4244646944651118666L);
        // The five last-time properties are type 10 and hold 18 to 22. Vip declares
        // lastBalanceClearTime, lastOptTime, lastYkTime and lastTkTime too, but under the numbers
        // 20, 22, 25 and 26.
        ModelBuilder.PropertyBuilder lastSuppliedTimeProperty = entity.property("lastSuppliedTime", 10);
        lastSuppliedTimeProperty.id(18, 1881485338365280123L);
        ModelBuilder.PropertyBuilder lastBalanceClearTimeProperty = entity.property("lastBalanceClearTime", 10);
        lastBalanceClearTimeProperty.id(19, 9193690711621488352L);
        ModelBuilder.PropertyBuilder lastOptTimeProperty = entity.property("lastOptTime", 10);
        lastOptTimeProperty.id(20, 8197440997115923183L);
        ModelBuilder.PropertyBuilder lastYkTimeProperty = entity.property("lastYkTime", 10);
        lastYkTimeProperty.id(21, 7901859631927095166L);
        ModelBuilder.PropertyBuilder lastTkTimeProperty = entity.property("lastTkTime", 10);
        lastTkTimeProperty.id(22, 4600681353689261170L);
        entity.entityDone();
    }

    /**
     * Defines SystemParam as entity 1. The first property is id and the lookup field is key, which
     * carries indexId number 1. entity.lastPropertyId repeats the pair of value (3).
     */
    private static void defineSystemParam(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SystemParam");
        // Entity 1. SystemParam and TenantConfig hold entity numbers 1 and 2, and their key
        // properties hold indexId 1 and 2, so both the entity series and the shared index series
        // start in these two entities.
        entity.id(1, 3334208895147611540L);
        entity.lastPropertyId(3, 5190500357841788629L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 6);
        idProperty.id(1, 8285418088945030026L);
        idProperty.flags(1);
        ModelBuilder.PropertyBuilder keyProperty = entity.property("key", 9);
        keyProperty.id(2, 946393127423041864L);
        // key gets 2048 here, while TenantConfig's key, otherwise declared the same way, gets
        // 2080. Both carry an indexId pair.
        keyProperty.flags(2048);
        keyProperty.indexId(1, 7852740805169953490L);
        ModelBuilder.PropertyBuilder valueProperty = entity.property("value", 9);
        // value is a plain string. With the three properties numbered 1 to 3, a new one would take
        // 4.
        valueProperty.id(3, 5190500357841788629L);
        entity.entityDone();
    }

    /**
     * Defines SzType as entity 14. Numbers are declared out of order: defaultFlag (9) and
     * defaultMoney (10) come before createdTime (7) and createdTimestamp (8). entity.lastPropertyId repeats
     * defaultMoney's pair because 10 is the highest.
     */
    private static void defineSzType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SzType");
        // Entity 14, the target of VipSzType's szTypeToOneId link by the name "SzType".
        entity.id(14, 385583476206951057L);
        entity.lastPropertyId(10, 4246326833460565481L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 8837575863820203890L);
        innerIdProperty.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 3494880497279516355L);
        idProperty.flags(2080);
        // indexId 32, and enableFlag's 33, follow Supplier's 30 and 31.
        idProperty.indexId(32, 7997631383957481807L);
        ModelBuilder.PropertyBuilder szTypeCodeProperty = entity.property("szTypeCode", 9);
        szTypeCodeProperty.id(3, 5620750404585437958L);
        ModelBuilder.PropertyBuilder szTypeNameProperty = entity.property("szTypeName", 9);
        szTypeNameProperty.id(4, 3097928022865643060L);
        ModelBuilder.PropertyBuilder documentTypeProperty = entity.property("documentType", 9);
        documentTypeProperty.id(5, 1574988680473771559L);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.id(6, 2207208713043088297L);
        enableFlagProperty.flags(10);
        enableFlagProperty.indexId(33, 2584749390011479523L);
        ModelBuilder.PropertyBuilder defaultFlagProperty = entity.property("defaultFlag", 1);
        defaultFlagProperty.id(9, 5950542430445622159L);
        defaultFlagProperty.flags(2);
        ModelBuilder.PropertyBuilder defaultMoneyProperty = entity.property("defaultMoney", 8);
        defaultMoneyProperty.id(10, 4246326833460565481L);
        defaultMoneyProperty.flags(2);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.id(7, 5849675450643969234L);
        // createdTimestamp is the only type-6 property in the model not numbered 1. It gets 2,
        // where each first property gets 1, or 129 in Shift.
        ModelBuilder.PropertyBuilder createdTimestampProperty = entity.property("createdTimestamp", 6);
        createdTimestampProperty.id(8, 2865891492203784759L);
        createdTimestampProperty.flags(2);
        entity.entityDone();
    }

    /**
     * Defines TenantConfig as entity 2, with the same shape as SystemParam but with val in place
     * of value. entity.lastPropertyId repeats the pair of val (3). key carries indexId number 2.
     */
    private static void defineTenantConfig(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("TenantConfig");
        entity.id(2, 4857277941735810764L);
        entity.lastPropertyId(3, 3827450870439563979L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 6);
        idProperty.id(1, 4548951072337502209L);
        idProperty.flags(1);
        ModelBuilder.PropertyBuilder keyProperty = entity.property("key", 9);
        keyProperty.id(2, 6139066097607930045L);
        keyProperty.flags(2080);
        keyProperty.indexId(2, 1131910809698884734L);
        ModelBuilder.PropertyBuilder valProperty = entity.property("val", 9);
        valProperty.id(3, 3827450870439563979L);
        entity.entityDone();
    }

    /**
     * Defines TenantInfo as entity 3. entity.lastPropertyId repeats the pair of expireDate (26), the highest
     * property number. tenantId, username and mobilePhone take indexId numbers 3 to 5.
     */
    private static void defineTenantInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("TenantInfo");
        // Entity 3. Its second property is tenantId rather than id, given 2080 like the string ids
        // elsewhere, while username and mobilePhone get 2048.
        entity.id(3, 3129965877886524525L);
        entity.lastPropertyId(26, 1283361313741445913L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 491556530943959296L);
        innerIdProperty.flags(1);
        ModelBuilder.PropertyBuilder tenantIdProperty = entity.property("tenantId", 9);
        tenantIdProperty.id(2, 7696754217129227140L);
        tenantIdProperty.flags(2080);
        tenantIdProperty.indexId(3, 322766999570769909L);
        ModelBuilder.PropertyBuilder usernameProperty = entity.property("username", 9);
        usernameProperty.id(3, 3701330110261798293L);
        usernameProperty.flags(2048);
        usernameProperty.indexId(4, 6032213296432138806L);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.id(4, 5365309388899172295L);
        mobilePhoneProperty.flags(2048);
        mobilePhoneProperty.indexId(5, 8872866403905472909L);
        // From tenantName (5) to expireDate (26) each property is declared in number order with no
        // gaps.
        ModelBuilder.PropertyBuilder tenantNameProperty = entity.property("tenantName", 9);
        tenantNameProperty.id(5, 724956025670861282L);
        ModelBuilder.PropertyBuilder telPhoneProperty = entity.property("telPhone", 9);
        telPhoneProperty.id(6, 1645218806261642362L);
        ModelBuilder.PropertyBuilder qqProperty = entity.property("qq", 9);
        qqProperty.id(7, 6733853470932648648L);
        ModelBuilder.PropertyBuilder emailProperty = entity.property("email", 9);
        emailProperty.id(8, 3101803252833225933L);
        ModelBuilder.PropertyBuilder firstAddressProperty = entity.property("firstAddress", 9);
        firstAddressProperty.id(9, 2406479817895307621L);
        ModelBuilder.PropertyBuilder secondAddressProperty = entity.property("secondAddress", 9);
        secondAddressProperty.id(10, 2272802303751982669L);
        ModelBuilder.PropertyBuilder thirdAddressProperty = entity.property("thirdAddress", 9);
        thirdAddressProperty.id(11, 8064589942877217868L);
        ModelBuilder.PropertyBuilder fourthAddressProperty = entity.property("fourthAddress", 9);
        fourthAddressProperty.id(12, 722403253082110453L);
        ModelBuilder.PropertyBuilder addressProperty = entity.property("address", 9);
        addressProperty.id(13, 5414585115386428526L);
        ModelBuilder.PropertyBuilder passwordProperty = entity.property("password", 9);
        passwordProperty.id(14, 5517471522706787790L);
        ModelBuilder.PropertyBuilder personalAlipayCodeLinkUrlProperty = entity.property("personalAlipayCodeLinkUrl", 9);
        personalAlipayCodeLinkUrlProperty.id(15, 8923867887367999360L);
        ModelBuilder.PropertyBuilder personalWechatCodeLinkUrlProperty = entity.property("personalWechatCodeLinkUrl", 9);
        personalWechatCodeLinkUrlProperty.id(16, 8532546860929970876L);
        ModelBuilder.PropertyBuilder personalYlkCodeLinkUrlProperty = entity.property("personalYlkCodeLinkUrl", 9);
        personalYlkCodeLinkUrlProperty.id(17, 7716667569832697318L);
        ModelBuilder.PropertyBuilder avatarLinkUrlProperty = entity.property("avatarLinkUrl", 9);
        avatarLinkUrlProperty.id(18, 6726291538690425735L);
        ModelBuilder.PropertyBuilder industryProperty = entity.property("industry", 9);
        industryProperty.id(19, 7919140392999817279L);
        ModelBuilder.PropertyBuilder industryNameProperty = entity.property("industryName", 9);
        industryNameProperty.id(20, 2556068433142795463L);
        ModelBuilder.PropertyBuilder wxacodeUrlProperty = entity.property("wxacodeUrl", 9);
        wxacodeUrlProperty.id(21, 2708326410008137511L);
        ModelBuilder.PropertyBuilder openIdProperty = entity.property("openId", 9);
        openIdProperty.id(22, 6809499304780006462L);
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.id(23, 5400966468860225069L);
        // wmLinkCode is the only type-5 property in TenantInfo and the only one after mobilePhone
        // that has a flags call.
        ModelBuilder.PropertyBuilder wmLinkCodeProperty = entity.property("wmLinkCode", 5);
        wmLinkCodeProperty.id(24, 1691272183134738257L);
        wmLinkCodeProperty.flags(2);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.id(25, 5181180882184979010L);
        ModelBuilder.PropertyBuilder expireDateProperty = entity.property("expireDate", 10);
        expireDateProperty.id(26, 1283361313741445913L);
        entity.entityDone();
    }

    /**
     * Defines Vip as entity 15. backMoney (23), lastBalanceTime (24) and lastYkTime (25) are
     * declared among lower numbers. entity.lastPropertyId repeats the pair of lastTkTime (26), the highest.
     * NoticeOrder and SalePut refer to this entity by the name "Vip".
     */
    private static void defineVip(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Vip");
        entity.id(15, 2488500452754761011L);
        entity.lastPropertyId(26, 6291738899562288976L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 1591515427242261119L);
        innerIdProperty.flags(1);
        // id and enableFlag take indexId numbers 34 and 35 from the model-wide series.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 8861195803063902999L);
        idProperty.flags(2080);
        idProperty.indexId(34, 7592615974052749895L);
        // px sits at 3, directly after id, whereas Supplier places its px at 16.
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.id(3, 7252141944547230237L);
        pxProperty.flags(2);
        // vipCode through telephone take 4 to 13 as plain strings, declared in number order.
        ModelBuilder.PropertyBuilder vipCodeProperty = entity.property("vipCode", 9);
        vipCodeProperty.id(4, 8960384280360507002L);
        ModelBuilder.PropertyBuilder vipNameProperty = entity.property("vipName", 9);
        vipNameProperty.id(5, 7636322080320861663L);
        ModelBuilder.PropertyBuilder pinYinProperty = entity.property("pinYin", 9);
        pinYinProperty.id(6, 7065948926832014846L);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.id(7, 6667070236071803363L);
        ModelBuilder.PropertyBuilder tagProperty = entity.property("tag", 9);
        tagProperty.id(8, 1553033969568155150L);
        ModelBuilder.PropertyBuilder wechatProperty = entity.property("wechat", 9);
        wechatProperty.id(9, 4568340028086997188L);
        ModelBuilder.PropertyBuilder qqProperty = entity.property("qq", 9);
        qqProperty.id(10, 2855576927880946441L);
        ModelBuilder.PropertyBuilder addressProperty = entity.property("address", 9);
        addressProperty.id(11, 2465455734846767396L);
        ModelBuilder.PropertyBuilder emailProperty = entity.property("email", 9);
        emailProperty.id(12, 2661593452520471380L);
        ModelBuilder.PropertyBuilder telephoneProperty = entity.property("telephone", 9);
        telephoneProperty.id(13, 3034184937398363177L);
        // allowCredit is type 1 with 2. maxCredit, accountBalance and backMoney are type 8 with 2,
        // and backMoney holds 23 although it is declared after accountBalance (16).
        ModelBuilder.PropertyBuilder allowCreditProperty = entity.property("allowCredit", 1);
        allowCreditProperty.id(14, 7417342603273505809L);
        allowCreditProperty.flags(2);
        ModelBuilder.PropertyBuilder maxCreditProperty = entity.property("maxCredit", 8);
        maxCreditProperty.id(15, 4359044014443220092L);
        maxCreditProperty.flags(2);
        ModelBuilder.PropertyBuilder accountBalanceProperty = entity.property("accountBalance", 8);
        accountBalanceProperty.id(16, 1218960382530422321L);
        accountBalanceProperty.flags(2);
        ModelBuilder.PropertyBuilder backMoneyProperty = entity.property("backMoney", 8);
        backMoneyProperty.id(23, 9149494259169014090L);
        backMoneyProperty.flags(2);
        // description resumes at 17 after backMoney. The time properties then take 18, 19, 20, 24,
        // 22, 25 and 26, and enableFlag (21) is declared last.
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.id(17, 7901475309378809225L);
        ModelBuilder.PropertyBuilder firstCreditTimeProperty = entity.property("firstCreditTime", 10);
        firstCreditTimeProperty.id(18, 5573313331829645015L);
        ModelBuilder.PropertyBuilder lastBoughtTimeProperty = entity.property("lastBoughtTime", 10);
        lastBoughtTimeProperty.id(19, 3632761491792772645L);
        ModelBuilder.PropertyBuilder lastBalanceClearTimeProperty = entity.property("lastBalanceClearTime", 10);
        lastBalanceClearTimeProperty.id(20, 5899276044724026344L);
        ModelBuilder.PropertyBuilder lastBalanceTimeProperty = entity.property("lastBalanceTime", 10);
        lastBalanceTimeProperty.id(24, 4267581992045966846L);
        ModelBuilder.PropertyBuilder lastOptTimeProperty = entity.property("lastOptTime", 10);
        lastOptTimeProperty.id(22, 5625741728564255924L);
        ModelBuilder.PropertyBuilder lastYkTimeProperty = entity.property("lastYkTime", 10);
        lastYkTimeProperty.id(25, 8163303357673346358L);
        ModelBuilder.PropertyBuilder lastTkTimeProperty = entity.property("lastTkTime", 10);
        lastTkTimeProperty.id(26, 6291738899562288976L);
        // enableFlag holds property number 21 and index number 35. Its pair differs from the
        // lastPropertyId pair because 21 is not the highest number in Vip.
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.id(21, 5826162370069460484L);
        enableFlagProperty.flags(10);
        enableFlagProperty.indexId(35, 4477892644319289752L);
        entity.entityDone();
    }

    /**
     * Defines VipSzType as entity 16. entity.lastPropertyId repeats the pair of the relation szTypeToOneId (4),
     * the highest property number.
     */
    private static void defineVipSzType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("VipSzType");
        // Entity 16. It has no property named id: its second property, szTypeId, gets the 2080
        // that other entities give their string id.
        entity.id(16, 7004413831745432544L);
        entity.lastPropertyId(4, 378153358081848231L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 3298493969950507792L);
        innerIdProperty.flags(1);
        ModelBuilder.PropertyBuilder szTypeIdProperty = entity.property("szTypeId", 9);
        szTypeIdProperty.id(2, 300443697573763008L);
        szTypeIdProperty.flags(2080);
        szTypeIdProperty.indexId(36, 3047320795731082436L);
        // szMoney is type 8 with 2, and it is the only property here without an index.
        ModelBuilder.PropertyBuilder szMoneyProperty = entity.property("szMoney", 8);
        szMoneyProperty.id(3, 1760580233672637386L);
        szMoneyProperty.flags(2);
        // Relation to SzType; the target string must equal the name in defineSzType. szTypeId (2)
        // is a separate string property and carries indexId number 36; the relation carries 37.
        ModelBuilder.PropertyBuilder szTypeToOneIdProperty = entity.property("szTypeToOneId", "SzType", "szTypeToOne", 11);
        szTypeToOneIdProperty.id(4, 378153358081848231L);
        szTypeToOneIdProperty.flags(1548);
        szTypeToOneIdProperty.indexId(37, 412586268187448776L);
        entity.entityDone();
    }

    /**
     * Defines BasketType as entity 17. id and enableFlag take indexId numbers 38 and 39 from the
     * model-wide series.
     */
    private static void defineBasketType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("BasketType");
        // Entity 17, and the first define call in buildModel. Its properties are declared in
        // number order from 1 to 9. No link property anywhere in the model targets this entity.
        entity.id(17, 1400451306201128246L);
        entity.lastPropertyId(10, 1198751692755922488L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 6020179095216894684L);
        innerIdProperty.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 2301077628810220122L);
        idProperty.flags(2080);
        idProperty.indexId(38, 6105114286134630717L);
        ModelBuilder.PropertyBuilder basketTypeNameProperty = entity.property("basketTypeName", 9);
        basketTypeNameProperty.id(3, 5214425470154519554L);
        ModelBuilder.PropertyBuilder basketTypeCodeProperty = entity.property("basketTypeCode", 9);
        basketTypeCodeProperty.id(4, 5814092975753964841L);
        ModelBuilder.PropertyBuilder pinyinProperty = entity.property("pinyin", 9);
        pinyinProperty.id(5, 8519222040554877647L);
        ModelBuilder.PropertyBuilder basketTypeModelProperty = entity.property("basketTypeModel", 9);
        basketTypeModelProperty.id(6, 927620178666203136L);
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.id(7, 2336920867284619381L);
        pxProperty.flags(2);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.id(8, 8617250827415022702L);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.id(9, 6520148133252150335L);
        enableFlagProperty.flags(10);
        enableFlagProperty.indexId(39, 3139737407591396825L);
        entity.entityDone();
    }

    /**
     * Defines BasketTypeDb as entity 19. It declares three properties, numbered 1, 2 and 7: the
     * type-6 innerId, the indexed string id and basketUnitPrice, a type-8 value with 2. No link
     * property in the model connects it to BasketType or to any other entity.
     */
    private static void defineBasketTypeDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("BasketTypeDb");
        entity.id(19, 7796466140952429435L);
        entity.lastPropertyId(7, 4193078599242390166L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.id(1, 7191934205667780022L);
        innerIdProperty.flags(1);
        // This id carries indexId number 42, the top of the model-wide series, and buildModel's
        // modelBuilder.b call repeats this pair. A new indexId pair anywhere in the model would take 43
        // and move that call.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.id(2, 7172542667612643219L);
        idProperty.flags(2080);
        idProperty.indexId(42, 2376519753562416343L);
        // Property numbers jump from 2 to 7. basketUnitPrice's pair is the one entity.lastPropertyId repeats.
        ModelBuilder.PropertyBuilder basketUnitPriceProperty = entity.property("basketUnitPrice", 8);
        basketUnitPriceProperty.id(7, 4193078599242390166L);
        basketUnitPriceProperty.flags(2);
        entity.entityDone();
    }
}
