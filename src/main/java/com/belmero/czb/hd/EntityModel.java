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
     * Registers one EntityInfo instance per entity defined in buildModel. The two lists match one
     * for one, so a new entity needs both a define method and an entity call here. The builder is
     * returned unbuilt. Each call builds the model bytes again from a new ModelBuilder.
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
     * Builds the model bytes for every persisted entity. Each entity and property carries its own
     * number and long value, given explicitly rather than taken from call order.
     */
    private static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair given to a repeats BasketTypeDb's entity pair: 19, the highest entity number.
        // The pair given to b repeats the b pair of BasketTypeDb's id property: 42, the highest
        // number in the model-wide series that property b calls draw from. Entity numbers run 1 to
        // 19 and property b numbers run 1 to 42, each used once with no gaps. Following that
        // pattern, a new entity would take 20 and a new b pair would take 43, and these two calls
        // would then have to repeat the new pairs.
        modelBuilder.a(19, 7796466140952429435L);
        modelBuilder.b(42, 2376519753562416343L);
        modelBuilder.c(0, 0L);

        // The call order does not follow the entity numbers: BasketType (17) goes first and
        // SystemParam (1) third. Relation targets are named by string, and NoticeOrder and SalePut
        // name Vip, which is defined last.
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

        // These bytes are what createStore hands to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /**
     * Defines Dg as entity 18. entity.b repeats the pair of totalDgTimes (16), the highest
     * property number here. By the same pattern, a new property would take 17 and this call would
     * repeat its pair.
     */
    private static void defineDg(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Dg");
        entity.a(18, 6482069628612311773L);
        entity.b(16, 2672256150678112144L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 3518512254460874292L);
        innerIdProperty.a(1);
        // The 40 passed to b below belongs to the model-wide series of b numbers, not to this
        // entity's property numbers. enableFlag takes 41 from the same series.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 4249652091111168495L);
        idProperty.a(2080);
        idProperty.b(40, 7623190531058896613L);
        ModelBuilder.PropertyBuilder dgCodeProperty = entity.property("dgCode", 9);
        dgCodeProperty.a(3, 5047656881916236258L);
        ModelBuilder.PropertyBuilder dgNameProperty = entity.property("dgName", 9);
        dgNameProperty.a(4, 5268754719251204975L);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.a(5, 882458140302926865L);
        ModelBuilder.PropertyBuilder permissionProperty = entity.property("permission", 9);
        permissionProperty.a(6, 1358277969597204229L);
        ModelBuilder.PropertyBuilder pinyinProperty = entity.property("pinyin", 9);
        pinyinProperty.a(7, 259777350299790941L);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.a(8, 3406573775890572311L);
        enableFlagProperty.a(10);
        enableFlagProperty.b(41, 4900914395931629508L);
        ModelBuilder.PropertyBuilder dgTypeProperty = entity.property("dgType", 5);
        dgTypeProperty.a(9, 625504913860568974L);
        dgTypeProperty.a(2);
        ModelBuilder.PropertyBuilder packagePriceProperty = entity.property("packagePrice", 8);
        packagePriceProperty.a(10, 563103309705227975L);
        packagePriceProperty.a(2);
        ModelBuilder.PropertyBuilder weightPriceProperty = entity.property("weightPrice", 8);
        weightPriceProperty.a(11, 7527289447249197466L);
        weightPriceProperty.a(2);
        ModelBuilder.PropertyBuilder moneyRatioProperty = entity.property("moneyRatio", 8);
        moneyRatioProperty.a(12, 6978807778879200186L);
        moneyRatioProperty.a(2);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.a(13, 2721579146795742885L);
        ModelBuilder.PropertyBuilder lastDgTimeProperty = entity.property("lastDgTime", 10);
        lastDgTimeProperty.a(14, 3353158280976371392L);
        ModelBuilder.PropertyBuilder totalDgMoneyProperty = entity.property("totalDgMoney", 8);
        totalDgMoneyProperty.a(15, 2017743405934960918L);
        totalDgMoneyProperty.a(2);
        ModelBuilder.PropertyBuilder totalDgTimesProperty = entity.property("totalDgTimes", 5);
        totalDgTimesProperty.a(16, 2672256150678112144L);
        totalDgTimesProperty.a(2);
        // Each define method closes its entity this way before returning, so buildModel can open
        // the next one.
        entity.entityDone();
    }

    /**
     * Defines Employee as entity 4. entity.b repeats the pair of enableFlag (8), the highest
     * property number here.
     */
    private static void defineEmployee(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Employee");
        entity.a(4, 2368771591073026420L);
        entity.b(8, 1192723928622026317L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 7765770018707915837L);
        innerIdProperty.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 5216638957967428183L);
        idProperty.a(2080);
        idProperty.b(6, 4010222343287551470L);
        ModelBuilder.PropertyBuilder employeeCodeProperty = entity.property("employeeCode", 9);
        employeeCodeProperty.a(3, 5683214252245585316L);
        ModelBuilder.PropertyBuilder employeeNameProperty = entity.property("employeeName", 9);
        employeeNameProperty.a(4, 5016080128481035261L);
        ModelBuilder.PropertyBuilder passwordProperty = entity.property("password", 9);
        passwordProperty.a(5, 5207433413312164877L);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.a(6, 999581030879832049L);
        ModelBuilder.PropertyBuilder permissionProperty = entity.property("permission", 9);
        permissionProperty.a(7, 107021453125433214L);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.a(8, 1192723928622026317L);
        enableFlagProperty.a(10);
        enableFlagProperty.b(7, 1040900392131597609L);
        entity.entityDone();
    }

    /**
     * Defines NoticeOrder as entity 5. Property numbers skip 6. entity.b repeats the pair of
     * vipToOneId (13), the highest number here.
     */
    private static void defineNoticeOrder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("NoticeOrder");
        entity.a(5, 3804267611876270997L);
        entity.b(13, 6922944138374477336L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 2056057233533824145L);
        innerIdProperty.a(1);
        // id, vipId, orderCode, state and the relation each take a b pair (8 to 12). In this
        // model, properties given a b pair are the ones given 2048, 2080, 10 or 1548; keep the two
        // calls together when copying a property.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 8451873897074377882L);
        idProperty.a(2048);
        idProperty.b(8, 1423740664211374812L);
        ModelBuilder.PropertyBuilder vipIdProperty = entity.property("vipId", 9);
        vipIdProperty.a(3, 4807613797704083748L);
        vipIdProperty.a(2048);
        vipIdProperty.b(9, 1519792527671516967L);
        ModelBuilder.PropertyBuilder orderCodeProperty = entity.property("orderCode", 9);
        orderCodeProperty.a(4, 3336528867080890554L);
        orderCodeProperty.a(2048);
        orderCodeProperty.b(10, 2267142031552676564L);
        ModelBuilder.PropertyBuilder stateProperty = entity.property("state", 5);
        stateProperty.a(5, 3122044352874796354L);
        stateProperty.a(10);
        stateProperty.b(11, 128075443383288025L);
        ModelBuilder.PropertyBuilder deviceProperty = entity.property("device", 9);
        deviceProperty.a(7, 2504182139561696779L);
        ModelBuilder.PropertyBuilder nickNameProperty = entity.property("nickName", 9);
        nickNameProperty.a(8, 5991922089032417854L);
        ModelBuilder.PropertyBuilder aliasNameProperty = entity.property("aliasName", 9);
        aliasNameProperty.a(9, 3719258236867695969L);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.a(10, 6470362922148655146L);
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.a(11, 285487062626425789L);
        ModelBuilder.PropertyBuilder addressProperty = entity.property("address", 9);
        addressProperty.a(12, 5157156227896527468L);
        // Relation to Vip under the name vipToOne. "Vip" must equal the name passed to
        // modelBuilder.entity in defineVip. The entity also has a separate vipId string property
        // (3).
        ModelBuilder.PropertyBuilder vipToOneIdProperty = entity.property("vipToOneId", "Vip", "vipToOne", 11);
        vipToOneIdProperty.a(13, 6922944138374477336L);
        vipToOneIdProperty.a(1548);
        vipToOneIdProperty.b(12, 2445819192343157694L);
        entity.entityDone();
    }

    /**
     * Defines NoticeOrderDetail as entity 6. Numbers are not declared in order: productCount (14)
     * comes sixth and the relation (10) last. No property uses 6 or 13. entity.b repeats
     * productCount's pair because 14 is the highest number.
     */
    private static void defineNoticeOrderDetail(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("NoticeOrderDetail");
        entity.a(6, 7764853478363741416L);
        entity.b(14, 7911528489928749847L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 2216613621718180594L);
        innerIdProperty.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 1425120598982981743L);
        idProperty.a(2048);
        idProperty.b(13, 4731988408860049036L);
        ModelBuilder.PropertyBuilder orderIdProperty = entity.property("orderId", 9);
        orderIdProperty.a(3, 8435157872666427386L);
        orderIdProperty.a(2048);
        orderIdProperty.b(14, 4441256913050529664L);
        ModelBuilder.PropertyBuilder productIdProperty = entity.property("productId", 9);
        productIdProperty.a(4, 5954815157444532040L);
        productIdProperty.a(2048);
        productIdProperty.b(15, 614676629705515838L);
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.a(5, 3768038478261615348L);
        pxProperty.a(2);
        ModelBuilder.PropertyBuilder productCountProperty = entity.property("productCount", 8);
        productCountProperty.a(14, 7911528489928749847L);
        productCountProperty.a(2);
        ModelBuilder.PropertyBuilder productWeightProperty = entity.property("productWeight", 8);
        productWeightProperty.a(11, 7808717417047875942L);
        productWeightProperty.a(2);
        ModelBuilder.PropertyBuilder productPriceProperty = entity.property("productPrice", 8);
        productPriceProperty.a(7, 3178734358448203550L);
        productPriceProperty.a(2);
        ModelBuilder.PropertyBuilder productMoneyProperty = entity.property("productMoney", 8);
        productMoneyProperty.a(12, 441008697912043040L);
        productMoneyProperty.a(2);
        ModelBuilder.PropertyBuilder productNameProperty = entity.property("productName", 9);
        productNameProperty.a(8, 7362368850591296153L);
        ModelBuilder.PropertyBuilder productSaleModeProperty = entity.property("productSaleMode", 5);
        productSaleModeProperty.a(9, 720192234811336172L);
        productSaleModeProperty.a(2);
        // Relation to NoticeOrder; the target string must equal the name in defineNoticeOrder.
        // orderId (3) is a separate string property alongside it.
        ModelBuilder.PropertyBuilder noticeOrderToOneIdProperty = entity.property("noticeOrderToOneId", "NoticeOrder", "noticeOrderToOne", 11);
        noticeOrderToOneIdProperty.a(10, 2818280685798901943L);
        noticeOrderToOneIdProperty.a(1548);
        noticeOrderToOneIdProperty.b(16, 7029449981973194031L);
        entity.entityDone();
    }

    /**
     * Defines Product as entity 7. Property numbers reach 61 with gaps (15, 41, 52 and 54 to 59
     * are unused). entity.b repeats the pair of supplyBasketTypeId (61), the highest. A new
     * property would take 62 by the same pattern.
     */
    private static void defineProduct(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Product");
        entity.a(7, 8726142569296790618L);
        entity.b(61, 7394500169061268516L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 1200769313859779847L);
        innerIdProperty.a(1);
        // id, productCode, enableFlag and the two relations take b numbers 17 to 21 from the
        // model-wide series.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 2287198838457288077L);
        idProperty.a(2080);
        idProperty.b(17, 6220301718210871962L);
        ModelBuilder.PropertyBuilder productCodeProperty = entity.property("productCode", 9);
        productCodeProperty.a(3, 8363253510418055563L);
        productCodeProperty.a(2048);
        productCodeProperty.b(18, 1723288513635640001L);
        ModelBuilder.PropertyBuilder productNameProperty = entity.property("productName", 9);
        productNameProperty.a(4, 4226480060580997111L);
        ModelBuilder.PropertyBuilder productTypeIdProperty = entity.property("productTypeId", 9);
        productTypeIdProperty.a(5, 1649201078014209892L);
        ModelBuilder.PropertyBuilder productPackageIdProperty = entity.property("productPackageId", 9);
        productPackageIdProperty.a(6, 6947468026150441217L);
        ModelBuilder.PropertyBuilder pinYinProperty = entity.property("pinYin", 9);
        pinYinProperty.a(7, 5606124169649325454L);
        ModelBuilder.PropertyBuilder produceAddressProperty = entity.property("produceAddress", 9);
        produceAddressProperty.a(8, 3392533426693843839L);
        ModelBuilder.PropertyBuilder firstAddressProperty = entity.property("firstAddress", 9);
        firstAddressProperty.a(9, 5370142845175125888L);
        ModelBuilder.PropertyBuilder secondAddressProperty = entity.property("secondAddress", 9);
        secondAddressProperty.a(10, 5851458940788111176L);
        ModelBuilder.PropertyBuilder productModelProperty = entity.property("productModel", 9);
        productModelProperty.a(14, 5445184018592717571L);
        ModelBuilder.PropertyBuilder shelfLifeProperty = entity.property("shelfLife", 9);
        shelfLifeProperty.a(16, 5718655925159280697L);
        // Position in this method does not follow the number: packageWeight is 46 but sits between
        // 16 and 11. The number, not the position, is what identifies the property.
        ModelBuilder.PropertyBuilder packageWeightProperty = entity.property("packageWeight", 8);
        packageWeightProperty.a(46, 1824738360354871495L);
        packageWeightProperty.a(2);
        ModelBuilder.PropertyBuilder packagePriceProperty = entity.property("packagePrice", 8);
        packagePriceProperty.a(11, 1191935486626275473L);
        packagePriceProperty.a(2);
        ModelBuilder.PropertyBuilder weightPriceProperty = entity.property("weightPrice", 8);
        weightPriceProperty.a(12, 8932409291954048836L);
        weightPriceProperty.a(2);
        ModelBuilder.PropertyBuilder saleModeProperty = entity.property("saleMode", 5);
        saleModeProperty.a(13, 6017608423921091145L);
        saleModeProperty.a(2);
        ModelBuilder.PropertyBuilder maxInventoryCountProperty = entity.property("maxInventoryCount", 5);
        maxInventoryCountProperty.a(17, 5225450153863379922L);
        maxInventoryCountProperty.a(2);
        ModelBuilder.PropertyBuilder minInventoryCountProperty = entity.property("minInventoryCount", 5);
        minInventoryCountProperty.a(18, 5901002742103995805L);
        minInventoryCountProperty.a(2);
        ModelBuilder.PropertyBuilder imageUrlProperty = entity.property("imageUrl", 9);
        imageUrlProperty.a(19, 3020826877248471068L);
        ModelBuilder.PropertyBuilder supplyModeProperty = entity.property("supplyMode", 5);
        supplyModeProperty.a(20, 8470187827786357332L);
        supplyModeProperty.a(2);
        ModelBuilder.PropertyBuilder enableUnpackProperty = entity.property("enableUnpack", 1);
        enableUnpackProperty.a(30, 8095830176001116252L);
        enableUnpackProperty.a(2);
        ModelBuilder.PropertyBuilder unpackModeProperty = entity.property("unpackMode", 5);
        unpackModeProperty.a(31, 7981099918094669806L);
        unpackModeProperty.a(2);
        ModelBuilder.PropertyBuilder unpackSpecProperty = entity.property("unpackSpec", 8);
        unpackSpecProperty.a(32, 2873157424736659754L);
        unpackSpecProperty.a(2);
        ModelBuilder.PropertyBuilder unpackInventoryProperty = entity.property("unpackInventory", 8);
        unpackInventoryProperty.a(33, 5813596321646541036L);
        unpackInventoryProperty.a(2);
        ModelBuilder.PropertyBuilder didUnpackProperty = entity.property("didUnpack", 1);
        didUnpackProperty.a(34, 5788410591668203893L);
        didUnpackProperty.a(2);
        ModelBuilder.PropertyBuilder customUnpackPriceProperty = entity.property("customUnpackPrice", 8);
        customUnpackPriceProperty.a(45, 614754507301432089L);
        customUnpackPriceProperty.a(2);
        ModelBuilder.PropertyBuilder enableBasketProperty = entity.property("enableBasket", 1);
        enableBasketProperty.a(35, 3833493021611176966L);
        enableBasketProperty.a(2);
        ModelBuilder.PropertyBuilder enableSupplyBasketProperty = entity.property("enableSupplyBasket", 1);
        enableSupplyBasketProperty.a(53, 6696021300296048310L);
        enableSupplyBasketProperty.a(2);
        ModelBuilder.PropertyBuilder unitBasketPriceProperty = entity.property("unitBasketPrice", 8);
        unitBasketPriceProperty.a(36, 8558362261119158196L);
        unitBasketPriceProperty.a(2);
        ModelBuilder.PropertyBuilder unitSupplyBasketPriceProperty = entity.property("unitSupplyBasketPrice", 8);
        unitSupplyBasketPriceProperty.a(60, 5478056242797187235L);
        unitSupplyBasketPriceProperty.a(2);
        ModelBuilder.PropertyBuilder basketCountProperty = entity.property("basketCount", 8);
        basketCountProperty.a(37, 9100611592611662924L);
        basketCountProperty.a(2);
        ModelBuilder.PropertyBuilder basketTypeIdProperty = entity.property("basketTypeId", 9);
        basketTypeIdProperty.a(51, 6215220670362215008L);
        // supplyBasketTypeId carries 61, the highest property number in Product, which is why
        // entity.b above repeats this pair.
        ModelBuilder.PropertyBuilder supplyBasketTypeIdProperty = entity.property("supplyBasketTypeId", 9);
        supplyBasketTypeIdProperty.a(61, 7394500169061268516L);
        ModelBuilder.PropertyBuilder enablePeelProperty = entity.property("enablePeel", 1);
        enablePeelProperty.a(38, 3185858159225412962L);
        enablePeelProperty.a(2);
        ModelBuilder.PropertyBuilder unitPeelWeightProperty = entity.property("unitPeelWeight", 8);
        unitPeelWeightProperty.a(40, 8397307886111287993L);
        unitPeelWeightProperty.a(2);
        ModelBuilder.PropertyBuilder peelCountProperty = entity.property("peelCount", 8);
        peelCountProperty.a(39, 910194283014325624L);
        peelCountProperty.a(2);
        ModelBuilder.PropertyBuilder enablePeel2Property = entity.property("enablePeel2", 1);
        enablePeel2Property.a(48, 3721778804614940254L);
        enablePeel2Property.a(2);
        ModelBuilder.PropertyBuilder peelWeight2Property = entity.property("peelWeight2", 8);
        peelWeight2Property.a(47, 5342548321719322863L);
        peelWeight2Property.a(2);
        ModelBuilder.PropertyBuilder enableExtraProperty = entity.property("enableExtra", 1);
        enableExtraProperty.a(42, 1305357033335030356L);
        enableExtraProperty.a(2);
        ModelBuilder.PropertyBuilder extraPriceProperty = entity.property("extraPrice", 8);
        extraPriceProperty.a(43, 6340499207434520961L);
        extraPriceProperty.a(2);
        ModelBuilder.PropertyBuilder extraCountProperty = entity.property("extraCount", 8);
        extraCountProperty.a(44, 3726925108403888894L);
        extraCountProperty.a(2);
        ModelBuilder.PropertyBuilder multiFlagProperty = entity.property("multiFlag", 1);
        multiFlagProperty.a(50, 1942722496174450294L);
        multiFlagProperty.a(2);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.a(21, 77792930275819263L);
        enableFlagProperty.a(10);
        enableFlagProperty.b(19, 4669734581628942895L);
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.a(22, 3892756213122869292L);
        pxProperty.a(2);
        ModelBuilder.PropertyBuilder costPriceProperty = entity.property("costPrice", 8);
        costPriceProperty.a(23, 434865698648429179L);
        costPriceProperty.a(2);
        ModelBuilder.PropertyBuilder inventoryCountProperty = entity.property("inventoryCount", 8);
        inventoryCountProperty.a(24, 1986879628442185148L);
        inventoryCountProperty.a(2);
        ModelBuilder.PropertyBuilder inventoryWeightProperty = entity.property("inventoryWeight", 8);
        inventoryWeightProperty.a(25, 4872078673904212529L);
        inventoryWeightProperty.a(2);
        ModelBuilder.PropertyBuilder lastSupplyPriceProperty = entity.property("lastSupplyPrice", 8);
        lastSupplyPriceProperty.a(26, 932772028066490850L);
        lastSupplyPriceProperty.a(2);
        ModelBuilder.PropertyBuilder remainCostProperty = entity.property("remainCost", 8);
        remainCostProperty.a(27, 1542996328681608132L);
        remainCostProperty.a(2);
        ModelBuilder.PropertyBuilder isDataCompleteProperty = entity.property("isDataComplete", 1);
        isDataCompleteProperty.a(49, 2149782883619181137L);
        isDataCompleteProperty.a(4);
        // Relations to ProductPackage and ProductType. Both targets are named by string and are
        // defined after Product in buildModel. The string properties productPackageId (6) and
        // productTypeId (5) sit beside them.
        ModelBuilder.PropertyBuilder productPackageToOneIdProperty = entity.property("productPackageToOneId", "ProductPackage", "productPackageToOne", 11);
        productPackageToOneIdProperty.a(28, 7214309325813453347L);
        productPackageToOneIdProperty.a(1548);
        productPackageToOneIdProperty.b(20, 2195844984593137128L);
        ModelBuilder.PropertyBuilder productTypeToOneIdProperty = entity.property("productTypeToOneId", "ProductType", "productTypeToOne", 11);
        productTypeToOneIdProperty.a(29, 8457182909365338664L);
        productTypeToOneIdProperty.a(1548);
        productTypeToOneIdProperty.b(21, 4039457827145190422L);
        entity.entityDone();
    }

    /**
     * Defines ProductPackage as entity 8. entity.b repeats the pair of productPackageName (3), the
     * highest property number.
     */
    private static void defineProductPackage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ProductPackage");
        entity.a(8, 5592421564850658766L);
        entity.b(3, 9202173524150888569L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 5552496577701006159L);
        innerIdProperty.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 7657550341606576257L);
        idProperty.a(2080);
        idProperty.b(22, 6216389288701799599L);
        ModelBuilder.PropertyBuilder productPackageNameProperty = entity.property("productPackageName", 9);
        productPackageNameProperty.a(3, 9202173524150888569L);
        entity.entityDone();
    }

    /**
     * Defines ProductType as entity 9. entity.b repeats the pair of enableProductCount (6), the
     * highest property number.
     */
    private static void defineProductType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ProductType");
        entity.a(9, 1252050543934353207L);
        entity.b(6, 2396696775726813147L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 26359407511184135L);
        innerIdProperty.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 5730515246227167313L);
        idProperty.a(2080);
        idProperty.b(23, 7146190400191629280L);
        ModelBuilder.PropertyBuilder productTypeNameProperty = entity.property("productTypeName", 9);
        productTypeNameProperty.a(3, 2286835556000984200L);
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.a(4, 2027036316395668282L);
        pxProperty.a(2);
        ModelBuilder.PropertyBuilder productCountProperty = entity.property("productCount", 5);
        productCountProperty.a(5, 8874535162959697873L);
        productCountProperty.a(2);
        ModelBuilder.PropertyBuilder enableProductCountProperty = entity.property("enableProductCount", 5);
        enableProductCountProperty.a(6, 2396696775726813147L);
        enableProductCountProperty.a(2);
        entity.entityDone();
    }

    /**
     * Defines SalePut as entity 10. Its first property is named id, with the same type and
     * single-argument value as the innerId of other entities, and it has no string id. salePutCode
     * carries the b pair instead. entity.b repeats the pair of extraTotalMoney (24).
     */
    private static void defineSalePut(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SalePut");
        entity.a(10, 2286777280069299970L);
        entity.b(24, 7840066247829888508L);
        entity.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 6);
        idProperty.a(1, 9188388427343005229L);
        idProperty.a(1);
        // The 24 in salePutCode's b call comes from the model-wide series. It is a different
        // number from property 24 (extraTotalMoney) and from the 24 in entity.b, and the long
        // values differ.
        ModelBuilder.PropertyBuilder salePutCodeProperty = entity.property("salePutCode", 9);
        salePutCodeProperty.a(2, 1643805076061853827L);
        salePutCodeProperty.a(2048);
        salePutCodeProperty.b(24, 471107709853142619L);
        ModelBuilder.PropertyBuilder totalPriceProperty = entity.property("totalPrice", 8);
        totalPriceProperty.a(3, 7439828765971525378L);
        totalPriceProperty.a(4);
        ModelBuilder.PropertyBuilder totalWeightProperty = entity.property("totalWeight", 8);
        totalWeightProperty.a(4, 6042001536316863812L);
        totalWeightProperty.a(4);
        ModelBuilder.PropertyBuilder totalCountProperty = entity.property("totalCount", 8);
        totalCountProperty.a(5, 437971761443481464L);
        totalCountProperty.a(4);
        // Numbers 15 to 24 are declared before 7 to 14. Number 6 and number 21 are unused.
        ModelBuilder.PropertyBuilder unpackTotalCountProperty = entity.property("unpackTotalCount", 8);
        unpackTotalCountProperty.a(15, 673135538506058907L);
        unpackTotalCountProperty.a(4);
        ModelBuilder.PropertyBuilder unpackTotalWeightProperty = entity.property("unpackTotalWeight", 8);
        unpackTotalWeightProperty.a(16, 6497397903140998403L);
        unpackTotalWeightProperty.a(4);
        ModelBuilder.PropertyBuilder unpackTotalMoneyProperty = entity.property("unpackTotalMoney", 8);
        unpackTotalMoneyProperty.a(17, 1067821214127397132L);
        unpackTotalMoneyProperty.a(4);
        ModelBuilder.PropertyBuilder peelTotalCountProperty = entity.property("peelTotalCount", 8);
        peelTotalCountProperty.a(18, 8609871855325081953L);
        peelTotalCountProperty.a(4);
        ModelBuilder.PropertyBuilder peelTotalWeightProperty = entity.property("peelTotalWeight", 8);
        peelTotalWeightProperty.a(19, 5931489112483278725L);
        peelTotalWeightProperty.a(4);
        ModelBuilder.PropertyBuilder basketTotalCountProperty = entity.property("basketTotalCount", 8);
        basketTotalCountProperty.a(20, 9071133274718274373L);
        basketTotalCountProperty.a(4);
        ModelBuilder.PropertyBuilder basketTotalMoneyProperty = entity.property("basketTotalMoney", 8);
        basketTotalMoneyProperty.a(22, 4510430850572115208L);
        basketTotalMoneyProperty.a(4);
        ModelBuilder.PropertyBuilder extraTotalCountProperty = entity.property("extraTotalCount", 8);
        extraTotalCountProperty.a(23, 8732362151308798785L);
        extraTotalCountProperty.a(4);
        ModelBuilder.PropertyBuilder extraTotalMoneyProperty = entity.property("extraTotalMoney", 8);
        extraTotalMoneyProperty.a(24, 7840066247829888508L);
        extraTotalMoneyProperty.a(4);
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.a(7, 1935063847670744099L);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.a(8, 2282028207564067078L);
        ModelBuilder.PropertyBuilder vipNameProperty = entity.property("vipName", 9);
        vipNameProperty.a(9, 5793186396482291941L);
        ModelBuilder.PropertyBuilder employeeNameProperty = entity.property("employeeName", 9);
        employeeNameProperty.a(10, 4102997700364996543L);
        ModelBuilder.PropertyBuilder vipIdProperty = entity.property("vipId", 9);
        vipIdProperty.a(11, 8558725850107312607L);
        ModelBuilder.PropertyBuilder employeeIdProperty = entity.property("employeeId", 9);
        employeeIdProperty.a(12, 7358131208031402260L);
        // Relations to Vip and Employee, taking b numbers 25 and 26. vipId (11) and employeeId
        // (12) are separate string properties.
        ModelBuilder.PropertyBuilder vipToOneIdProperty = entity.property("vipToOneId", "Vip", "vipToOne", 11);
        vipToOneIdProperty.a(13, 5580798708204693997L);
        vipToOneIdProperty.a(1548);
        vipToOneIdProperty.b(25, 304126338570686376L);
        ModelBuilder.PropertyBuilder employeeToOneIdProperty = entity.property("employeeToOneId", "Employee", "employeeToOne", 11);
        employeeToOneIdProperty.a(14, 7314036707500123033L);
        employeeToOneIdProperty.a(1548);
        employeeToOneIdProperty.b(26, 4513248495852335494L);
        entity.entityDone();
    }

    /**
     * Defines SalePutDetail as entity 11. It also names its first property id, with no string id.
     * Number 8 is unused. The relations hold 13 and 14 but are declared last, after 15 to 29.
     * entity.b repeats the pair of extraMoney (29), the highest.
     */
    private static void defineSalePutDetail(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SalePutDetail");
        entity.a(11, 3950952641188565870L);
        entity.b(29, 2234857900120174845L);
        entity.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 6);
        idProperty.a(1, 176222951807584206L);
        idProperty.a(1);
        ModelBuilder.PropertyBuilder productIdProperty = entity.property("productId", 9);
        productIdProperty.a(2, 7450159537373451154L);
        ModelBuilder.PropertyBuilder tempSalePriceProperty = entity.property("tempSalePrice", 8);
        tempSalePriceProperty.a(3, 7567024726332187448L);
        tempSalePriceProperty.a(4);
        ModelBuilder.PropertyBuilder tempSaleCountProperty = entity.property("tempSaleCount", 8);
        tempSaleCountProperty.a(4, 4004944221980159670L);
        tempSaleCountProperty.a(4);
        ModelBuilder.PropertyBuilder tempSaleWeightProperty = entity.property("tempSaleWeight", 8);
        tempSaleWeightProperty.a(5, 3613255707959977767L);
        tempSaleWeightProperty.a(4);
        ModelBuilder.PropertyBuilder tempTotalPriceProperty = entity.property("tempTotalPrice", 8);
        tempTotalPriceProperty.a(6, 5581609441785368923L);
        tempTotalPriceProperty.a(4);
        ModelBuilder.PropertyBuilder salePriceProperty = entity.property("salePrice", 8);
        salePriceProperty.a(7, 3266355281487932556L);
        salePriceProperty.a(4);
        ModelBuilder.PropertyBuilder saleModeProperty = entity.property("saleMode", 5);
        saleModeProperty.a(9, 6135228049664678584L);
        saleModeProperty.a(4);
        ModelBuilder.PropertyBuilder supplyModeProperty = entity.property("supplyMode", 5);
        supplyModeProperty.a(10, 5322556343699356363L);
        supplyModeProperty.a(4);
        ModelBuilder.PropertyBuilder imageUrlProperty = entity.property("imageUrl", 9);
        imageUrlProperty.a(11, 1031349124279506683L);
        ModelBuilder.PropertyBuilder productNameProperty = entity.property("productName", 9);
        productNameProperty.a(12, 7483825982025682651L);
        ModelBuilder.PropertyBuilder tempUnpackCountProperty = entity.property("tempUnpackCount", 8);
        tempUnpackCountProperty.a(15, 5700845091680858664L);
        tempUnpackCountProperty.a(4);
        ModelBuilder.PropertyBuilder unpackModeProperty = entity.property("unpackMode", 5);
        unpackModeProperty.a(16, 1062356923689056979L);
        unpackModeProperty.a(4);
        ModelBuilder.PropertyBuilder isUnpackSaleProperty = entity.property("isUnpackSale", 1);
        isUnpackSaleProperty.a(17, 8049279831276183404L);
        isUnpackSaleProperty.a(4);
        ModelBuilder.PropertyBuilder basketFlagProperty = entity.property("basketFlag", 1);
        basketFlagProperty.a(18, 5355833965551302170L);
        basketFlagProperty.a(4);
        ModelBuilder.PropertyBuilder basketCountProperty = entity.property("basketCount", 8);
        basketCountProperty.a(19, 8587927984791261426L);
        basketCountProperty.a(4);
        ModelBuilder.PropertyBuilder unitBasketPriceProperty = entity.property("unitBasketPrice", 8);
        unitBasketPriceProperty.a(20, 3903196362138899396L);
        unitBasketPriceProperty.a(4);
        ModelBuilder.PropertyBuilder basketMoneyProperty = entity.property("basketMoney", 8);
        basketMoneyProperty.a(21, 4134217161103646937L);
        basketMoneyProperty.a(4);
        ModelBuilder.PropertyBuilder peelFlagProperty = entity.property("peelFlag", 1);
        peelFlagProperty.a(22, 6378705639679695426L);
        peelFlagProperty.a(4);
        ModelBuilder.PropertyBuilder peelCountProperty = entity.property("peelCount", 8);
        peelCountProperty.a(23, 4347621905943736058L);
        peelCountProperty.a(4);
        ModelBuilder.PropertyBuilder unitPeelWeightProperty = entity.property("unitPeelWeight", 8);
        unitPeelWeightProperty.a(24, 3765279644138682609L);
        unitPeelWeightProperty.a(4);
        ModelBuilder.PropertyBuilder peelWeightProperty = entity.property("peelWeight", 8);
        peelWeightProperty.a(25, 4376373069816621658L);
        peelWeightProperty.a(4);
        ModelBuilder.PropertyBuilder extraFlagProperty = entity.property("extraFlag", 1);
        extraFlagProperty.a(26, 5860343321392465572L);
        extraFlagProperty.a(4);
        ModelBuilder.PropertyBuilder extraCountProperty = entity.property("extraCount", 8);
        extraCountProperty.a(27, 7849605330113786603L);
        extraCountProperty.a(4);
        ModelBuilder.PropertyBuilder extraPriceProperty = entity.property("extraPrice", 8);
        extraPriceProperty.a(28, 4035566523101358099L);
        extraPriceProperty.a(4);
        ModelBuilder.PropertyBuilder extraMoneyProperty = entity.property("extraMoney", 8);
        extraMoneyProperty.a(29, 2234857900120174845L);
        extraMoneyProperty.a(4);
        // Relations to SalePut and Product, taking b numbers 27 and 28. productId (2) is a
        // separate string property.
        ModelBuilder.PropertyBuilder salePutToOneIdProperty = entity.property("salePutToOneId", "SalePut", "salePutToOne", 11);
        salePutToOneIdProperty.a(13, 5713689635629441358L);
        salePutToOneIdProperty.a(1548);
        salePutToOneIdProperty.b(27, 4679954278265425452L);
        ModelBuilder.PropertyBuilder productToOneIdProperty = entity.property("productToOneId", "Product", "productToOne", 11);
        productToOneIdProperty.a(14, 7612779710701129181L);
        productToOneIdProperty.a(1548);
        productToOneIdProperty.b(28, 7960584589411790790L);
        entity.entityDone();
    }

    /**
     * Defines Shift as entity 12. entity.b repeats the pair of createdUser (5), the highest
     * property number.
     */
    private static void defineShift(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Shift");
        entity.a(12, 1208017292819094812L);
        entity.b(5, 8168071433687226258L);
        entity.a(1);
        // This innerId takes 129 where every other entity's innerId takes 1. Copying this method
        // as a template carries that value along.
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 1549592905956740001L);
        innerIdProperty.a(129);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 6834379614359367836L);
        idProperty.a(2080);
        idProperty.b(29, 9048493286867363401L);
        ModelBuilder.PropertyBuilder onDutyTimeProperty = entity.property("onDutyTime", 10);
        onDutyTimeProperty.a(3, 1598949536400416024L);
        ModelBuilder.PropertyBuilder offDutyTimeProperty = entity.property("offDutyTime", 10);
        offDutyTimeProperty.a(4, 3731114424155793896L);
        ModelBuilder.PropertyBuilder createdUserProperty = entity.property("createdUser", 9);
        createdUserProperty.a(5, 8168071433687226258L);
        entity.entityDone();
    }

    /**
     * Defines Supplier as entity 13. entity.b repeats the pair of lastTkTime (22), the highest
     * property number. id and enableFlag take b numbers 30 and 31.
     */
    private static void defineSupplier(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Supplier");
        entity.a(13, 4258960997330811797L);
        entity.b(22, 4600681353689261170L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 7001526522557208506L);
        innerIdProperty.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 9016461533552697366L);
        idProperty.a(2080);
        idProperty.b(30, 8354972710434505946L);
        ModelBuilder.PropertyBuilder supplierCodeProperty = entity.property("supplierCode", 9);
        supplierCodeProperty.a(3, 3378217334458433218L);
        ModelBuilder.PropertyBuilder supplierNameProperty = entity.property("supplierName", 9);
        supplierNameProperty.a(4, 7317207679716937112L);
        ModelBuilder.PropertyBuilder pinYinProperty = entity.property("pinYin", 9);
        pinYinProperty.a(5, 4374641901987899661L);
        ModelBuilder.PropertyBuilder accountBalanceProperty = entity.property("accountBalance", 8);
        accountBalanceProperty.a(6, 5921067462758091094L);
        accountBalanceProperty.a(2);
        ModelBuilder.PropertyBuilder rebateProperty = entity.property("rebate", 8);
        rebateProperty.a(7, 4133320329904553597L);
        rebateProperty.a(2);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.a(8, 3631397242491650928L);
        ModelBuilder.PropertyBuilder tagProperty = entity.property("tag", 9);
        tagProperty.a(9, 2696496283642853139L);
        ModelBuilder.PropertyBuilder wechatProperty = entity.property("wechat", 9);
        wechatProperty.a(10, 8627683582581479088L);
        ModelBuilder.PropertyBuilder qqProperty = entity.property("qq", 9);
        qqProperty.a(11, 5915738577633152292L);
        ModelBuilder.PropertyBuilder addressProperty = entity.property("address", 9);
        addressProperty.a(12, 8879384672264049900L);
        ModelBuilder.PropertyBuilder emailProperty = entity.property("email", 9);
        emailProperty.a(13, 2582982993559730808L);
        ModelBuilder.PropertyBuilder telephoneProperty = entity.property("telephone", 9);
        telephoneProperty.a(14, 3546719567020781704L);
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.a(15, 7216939633405152892L);
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.a(16, 3519517427446918174L);
        pxProperty.a(2);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.a(17, 5551697857428893120L);
        enableFlagProperty.a(10);
        enableFlagProperty.b(31, 4244646944651118666L);
        ModelBuilder.PropertyBuilder lastSuppliedTimeProperty = entity.property("lastSuppliedTime", 10);
        lastSuppliedTimeProperty.a(18, 1881485338365280123L);
        ModelBuilder.PropertyBuilder lastBalanceClearTimeProperty = entity.property("lastBalanceClearTime", 10);
        lastBalanceClearTimeProperty.a(19, 9193690711621488352L);
        ModelBuilder.PropertyBuilder lastOptTimeProperty = entity.property("lastOptTime", 10);
        lastOptTimeProperty.a(20, 8197440997115923183L);
        ModelBuilder.PropertyBuilder lastYkTimeProperty = entity.property("lastYkTime", 10);
        lastYkTimeProperty.a(21, 7901859631927095166L);
        ModelBuilder.PropertyBuilder lastTkTimeProperty = entity.property("lastTkTime", 10);
        lastTkTimeProperty.a(22, 4600681353689261170L);
        entity.entityDone();
    }

    /**
     * Defines SystemParam as entity 1. The first property is id and the lookup field is key, which
     * carries b number 1. entity.b repeats the pair of value (3).
     */
    private static void defineSystemParam(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SystemParam");
        entity.a(1, 3334208895147611540L);
        entity.b(3, 5190500357841788629L);
        entity.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 6);
        idProperty.a(1, 8285418088945030026L);
        idProperty.a(1);
        // key takes 2048 here, while TenantConfig's key takes 2080.
        ModelBuilder.PropertyBuilder keyProperty = entity.property("key", 9);
        keyProperty.a(2, 946393127423041864L);
        keyProperty.a(2048);
        keyProperty.b(1, 7852740805169953490L);
        ModelBuilder.PropertyBuilder valueProperty = entity.property("value", 9);
        valueProperty.a(3, 5190500357841788629L);
        entity.entityDone();
    }

    /**
     * Defines SzType as entity 14. Numbers are declared out of order: defaultFlag (9) and
     * defaultMoney (10) come before createdTime (7) and createdTimestamp (8). entity.b repeats
     * defaultMoney's pair because 10 is the highest.
     */
    private static void defineSzType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SzType");
        entity.a(14, 385583476206951057L);
        entity.b(10, 4246326833460565481L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 8837575863820203890L);
        innerIdProperty.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 3494880497279516355L);
        idProperty.a(2080);
        idProperty.b(32, 7997631383957481807L);
        ModelBuilder.PropertyBuilder szTypeCodeProperty = entity.property("szTypeCode", 9);
        szTypeCodeProperty.a(3, 5620750404585437958L);
        ModelBuilder.PropertyBuilder szTypeNameProperty = entity.property("szTypeName", 9);
        szTypeNameProperty.a(4, 3097928022865643060L);
        ModelBuilder.PropertyBuilder documentTypeProperty = entity.property("documentType", 9);
        documentTypeProperty.a(5, 1574988680473771559L);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.a(6, 2207208713043088297L);
        enableFlagProperty.a(10);
        enableFlagProperty.b(33, 2584749390011479523L);
        ModelBuilder.PropertyBuilder defaultFlagProperty = entity.property("defaultFlag", 1);
        defaultFlagProperty.a(9, 5950542430445622159L);
        defaultFlagProperty.a(2);
        ModelBuilder.PropertyBuilder defaultMoneyProperty = entity.property("defaultMoney", 8);
        defaultMoneyProperty.a(10, 4246326833460565481L);
        defaultMoneyProperty.a(2);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.a(7, 5849675450643969234L);
        ModelBuilder.PropertyBuilder createdTimestampProperty = entity.property("createdTimestamp", 6);
        createdTimestampProperty.a(8, 2865891492203784759L);
        createdTimestampProperty.a(2);
        entity.entityDone();
    }

    /**
     * Defines TenantConfig as entity 2, with the same shape as SystemParam but with val in place
     * of value. entity.b repeats the pair of val (3). key carries b number 2.
     */
    private static void defineTenantConfig(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("TenantConfig");
        entity.a(2, 4857277941735810764L);
        entity.b(3, 3827450870439563979L);
        entity.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 6);
        idProperty.a(1, 4548951072337502209L);
        idProperty.a(1);
        ModelBuilder.PropertyBuilder keyProperty = entity.property("key", 9);
        keyProperty.a(2, 6139066097607930045L);
        keyProperty.a(2080);
        keyProperty.b(2, 1131910809698884734L);
        ModelBuilder.PropertyBuilder valProperty = entity.property("val", 9);
        valProperty.a(3, 3827450870439563979L);
        entity.entityDone();
    }

    /**
     * Defines TenantInfo as entity 3. entity.b repeats the pair of expireDate (26), the highest
     * property number. tenantId, username and mobilePhone take b numbers 3 to 5.
     */
    private static void defineTenantInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("TenantInfo");
        entity.a(3, 3129965877886524525L);
        entity.b(26, 1283361313741445913L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 491556530943959296L);
        innerIdProperty.a(1);
        // tenantId takes 2080, while username and mobilePhone take 2048.
        ModelBuilder.PropertyBuilder tenantIdProperty = entity.property("tenantId", 9);
        tenantIdProperty.a(2, 7696754217129227140L);
        tenantIdProperty.a(2080);
        tenantIdProperty.b(3, 322766999570769909L);
        ModelBuilder.PropertyBuilder usernameProperty = entity.property("username", 9);
        usernameProperty.a(3, 3701330110261798293L);
        usernameProperty.a(2048);
        usernameProperty.b(4, 6032213296432138806L);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.a(4, 5365309388899172295L);
        mobilePhoneProperty.a(2048);
        mobilePhoneProperty.b(5, 8872866403905472909L);
        ModelBuilder.PropertyBuilder tenantNameProperty = entity.property("tenantName", 9);
        tenantNameProperty.a(5, 724956025670861282L);
        ModelBuilder.PropertyBuilder telPhoneProperty = entity.property("telPhone", 9);
        telPhoneProperty.a(6, 1645218806261642362L);
        ModelBuilder.PropertyBuilder qqProperty = entity.property("qq", 9);
        qqProperty.a(7, 6733853470932648648L);
        ModelBuilder.PropertyBuilder emailProperty = entity.property("email", 9);
        emailProperty.a(8, 3101803252833225933L);
        ModelBuilder.PropertyBuilder firstAddressProperty = entity.property("firstAddress", 9);
        firstAddressProperty.a(9, 2406479817895307621L);
        ModelBuilder.PropertyBuilder secondAddressProperty = entity.property("secondAddress", 9);
        secondAddressProperty.a(10, 2272802303751982669L);
        ModelBuilder.PropertyBuilder thirdAddressProperty = entity.property("thirdAddress", 9);
        thirdAddressProperty.a(11, 8064589942877217868L);
        ModelBuilder.PropertyBuilder fourthAddressProperty = entity.property("fourthAddress", 9);
        fourthAddressProperty.a(12, 722403253082110453L);
        ModelBuilder.PropertyBuilder addressProperty = entity.property("address", 9);
        addressProperty.a(13, 5414585115386428526L);
        ModelBuilder.PropertyBuilder passwordProperty = entity.property("password", 9);
        passwordProperty.a(14, 5517471522706787790L);
        ModelBuilder.PropertyBuilder personalAlipayCodeLinkUrlProperty = entity.property("personalAlipayCodeLinkUrl", 9);
        personalAlipayCodeLinkUrlProperty.a(15, 8923867887367999360L);
        ModelBuilder.PropertyBuilder personalWechatCodeLinkUrlProperty = entity.property("personalWechatCodeLinkUrl", 9);
        personalWechatCodeLinkUrlProperty.a(16, 8532546860929970876L);
        ModelBuilder.PropertyBuilder personalYlkCodeLinkUrlProperty = entity.property("personalYlkCodeLinkUrl", 9);
        personalYlkCodeLinkUrlProperty.a(17, 7716667569832697318L);
        ModelBuilder.PropertyBuilder avatarLinkUrlProperty = entity.property("avatarLinkUrl", 9);
        avatarLinkUrlProperty.a(18, 6726291538690425735L);
        ModelBuilder.PropertyBuilder industryProperty = entity.property("industry", 9);
        industryProperty.a(19, 7919140392999817279L);
        ModelBuilder.PropertyBuilder industryNameProperty = entity.property("industryName", 9);
        industryNameProperty.a(20, 2556068433142795463L);
        ModelBuilder.PropertyBuilder wxacodeUrlProperty = entity.property("wxacodeUrl", 9);
        wxacodeUrlProperty.a(21, 2708326410008137511L);
        ModelBuilder.PropertyBuilder openIdProperty = entity.property("openId", 9);
        openIdProperty.a(22, 6809499304780006462L);
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.a(23, 5400966468860225069L);
        ModelBuilder.PropertyBuilder wmLinkCodeProperty = entity.property("wmLinkCode", 5);
        wmLinkCodeProperty.a(24, 1691272183134738257L);
        wmLinkCodeProperty.a(2);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.a(25, 5181180882184979010L);
        ModelBuilder.PropertyBuilder expireDateProperty = entity.property("expireDate", 10);
        expireDateProperty.a(26, 1283361313741445913L);
        entity.entityDone();
    }

    /**
     * Defines Vip as entity 15. backMoney (23), lastBalanceTime (24) and lastYkTime (25) are
     * declared among lower numbers. entity.b repeats the pair of lastTkTime (26), the highest.
     * NoticeOrder and SalePut refer to this entity by the name "Vip".
     */
    private static void defineVip(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Vip");
        entity.a(15, 2488500452754761011L);
        entity.b(26, 6291738899562288976L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 1591515427242261119L);
        innerIdProperty.a(1);
        // id and enableFlag take b numbers 34 and 35 from the model-wide series.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 8861195803063902999L);
        idProperty.a(2080);
        idProperty.b(34, 7592615974052749895L);
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.a(3, 7252141944547230237L);
        pxProperty.a(2);
        ModelBuilder.PropertyBuilder vipCodeProperty = entity.property("vipCode", 9);
        vipCodeProperty.a(4, 8960384280360507002L);
        ModelBuilder.PropertyBuilder vipNameProperty = entity.property("vipName", 9);
        vipNameProperty.a(5, 7636322080320861663L);
        ModelBuilder.PropertyBuilder pinYinProperty = entity.property("pinYin", 9);
        pinYinProperty.a(6, 7065948926832014846L);
        ModelBuilder.PropertyBuilder mobilePhoneProperty = entity.property("mobilePhone", 9);
        mobilePhoneProperty.a(7, 6667070236071803363L);
        ModelBuilder.PropertyBuilder tagProperty = entity.property("tag", 9);
        tagProperty.a(8, 1553033969568155150L);
        ModelBuilder.PropertyBuilder wechatProperty = entity.property("wechat", 9);
        wechatProperty.a(9, 4568340028086997188L);
        ModelBuilder.PropertyBuilder qqProperty = entity.property("qq", 9);
        qqProperty.a(10, 2855576927880946441L);
        ModelBuilder.PropertyBuilder addressProperty = entity.property("address", 9);
        addressProperty.a(11, 2465455734846767396L);
        ModelBuilder.PropertyBuilder emailProperty = entity.property("email", 9);
        emailProperty.a(12, 2661593452520471380L);
        ModelBuilder.PropertyBuilder telephoneProperty = entity.property("telephone", 9);
        telephoneProperty.a(13, 3034184937398363177L);
        ModelBuilder.PropertyBuilder allowCreditProperty = entity.property("allowCredit", 1);
        allowCreditProperty.a(14, 7417342603273505809L);
        allowCreditProperty.a(2);
        ModelBuilder.PropertyBuilder maxCreditProperty = entity.property("maxCredit", 8);
        maxCreditProperty.a(15, 4359044014443220092L);
        maxCreditProperty.a(2);
        ModelBuilder.PropertyBuilder accountBalanceProperty = entity.property("accountBalance", 8);
        accountBalanceProperty.a(16, 1218960382530422321L);
        accountBalanceProperty.a(2);
        ModelBuilder.PropertyBuilder backMoneyProperty = entity.property("backMoney", 8);
        backMoneyProperty.a(23, 9149494259169014090L);
        backMoneyProperty.a(2);
        ModelBuilder.PropertyBuilder descriptionProperty = entity.property("description", 9);
        descriptionProperty.a(17, 7901475309378809225L);
        ModelBuilder.PropertyBuilder firstCreditTimeProperty = entity.property("firstCreditTime", 10);
        firstCreditTimeProperty.a(18, 5573313331829645015L);
        ModelBuilder.PropertyBuilder lastBoughtTimeProperty = entity.property("lastBoughtTime", 10);
        lastBoughtTimeProperty.a(19, 3632761491792772645L);
        ModelBuilder.PropertyBuilder lastBalanceClearTimeProperty = entity.property("lastBalanceClearTime", 10);
        lastBalanceClearTimeProperty.a(20, 5899276044724026344L);
        ModelBuilder.PropertyBuilder lastBalanceTimeProperty = entity.property("lastBalanceTime", 10);
        lastBalanceTimeProperty.a(24, 4267581992045966846L);
        ModelBuilder.PropertyBuilder lastOptTimeProperty = entity.property("lastOptTime", 10);
        lastOptTimeProperty.a(22, 5625741728564255924L);
        ModelBuilder.PropertyBuilder lastYkTimeProperty = entity.property("lastYkTime", 10);
        lastYkTimeProperty.a(25, 8163303357673346358L);
        ModelBuilder.PropertyBuilder lastTkTimeProperty = entity.property("lastTkTime", 10);
        lastTkTimeProperty.a(26, 6291738899562288976L);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.a(21, 5826162370069460484L);
        enableFlagProperty.a(10);
        enableFlagProperty.b(35, 4477892644319289752L);
        entity.entityDone();
    }

    /**
     * Defines VipSzType as entity 16. entity.b repeats the pair of the relation szTypeToOneId (4),
     * the highest property number.
     */
    private static void defineVipSzType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("VipSzType");
        entity.a(16, 7004413831745432544L);
        entity.b(4, 378153358081848231L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 3298493969950507792L);
        innerIdProperty.a(1);
        ModelBuilder.PropertyBuilder szTypeIdProperty = entity.property("szTypeId", 9);
        szTypeIdProperty.a(2, 300443697573763008L);
        szTypeIdProperty.a(2080);
        szTypeIdProperty.b(36, 3047320795731082436L);
        ModelBuilder.PropertyBuilder szMoneyProperty = entity.property("szMoney", 8);
        szMoneyProperty.a(3, 1760580233672637386L);
        szMoneyProperty.a(2);
        // Relation to SzType; the target string must equal the name in defineSzType. szTypeId (2)
        // is a separate string property and carries b number 36; the relation carries 37.
        ModelBuilder.PropertyBuilder szTypeToOneIdProperty = entity.property("szTypeToOneId", "SzType", "szTypeToOne", 11);
        szTypeToOneIdProperty.a(4, 378153358081848231L);
        szTypeToOneIdProperty.a(1548);
        szTypeToOneIdProperty.b(37, 412586268187448776L);
        entity.entityDone();
    }

    /**
     * Defines BasketType as entity 17. id and enableFlag take b numbers 38 and 39 from the
     * model-wide series.
     */
    private static void defineBasketType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("BasketType");
        entity.a(17, 1400451306201128246L);
        entity.b(10, 1198751692755922488L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 6020179095216894684L);
        innerIdProperty.a(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 2301077628810220122L);
        idProperty.a(2080);
        idProperty.b(38, 6105114286134630717L);
        ModelBuilder.PropertyBuilder basketTypeNameProperty = entity.property("basketTypeName", 9);
        basketTypeNameProperty.a(3, 5214425470154519554L);
        ModelBuilder.PropertyBuilder basketTypeCodeProperty = entity.property("basketTypeCode", 9);
        basketTypeCodeProperty.a(4, 5814092975753964841L);
        ModelBuilder.PropertyBuilder pinyinProperty = entity.property("pinyin", 9);
        pinyinProperty.a(5, 8519222040554877647L);
        ModelBuilder.PropertyBuilder basketTypeModelProperty = entity.property("basketTypeModel", 9);
        basketTypeModelProperty.a(6, 927620178666203136L);
        ModelBuilder.PropertyBuilder pxProperty = entity.property("px", 5);
        pxProperty.a(7, 2336920867284619381L);
        pxProperty.a(2);
        ModelBuilder.PropertyBuilder createdTimeProperty = entity.property("createdTime", 10);
        createdTimeProperty.a(8, 8617250827415022702L);
        ModelBuilder.PropertyBuilder enableFlagProperty = entity.property("enableFlag", 1);
        enableFlagProperty.a(9, 6520148133252150335L);
        enableFlagProperty.a(10);
        enableFlagProperty.b(39, 3139737407591396825L);
        entity.entityDone();
    }

    /**
     * Defines BasketTypeDb as entity 19, the highest entity number. buildModel's modelBuilder.a
     * call repeats this entity pair, so changing the number or long here means changing it there
     * too.
     */
    private static void defineBasketTypeDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("BasketTypeDb");
        entity.a(19, 7796466140952429435L);
        entity.b(7, 4193078599242390166L);
        entity.a(1);
        ModelBuilder.PropertyBuilder innerIdProperty = entity.property("innerId", 6);
        innerIdProperty.a(1, 7191934205667780022L);
        innerIdProperty.a(1);
        // This id carries b number 42, the top of the model-wide series, and buildModel's
        // modelBuilder.b call repeats this pair. A new b pair anywhere in the model would take 43
        // and move that call.
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", 9);
        idProperty.a(2, 7172542667612643219L);
        idProperty.a(2080);
        idProperty.b(42, 2376519753562416343L);
        // Property numbers jump from 2 to 7. basketUnitPrice's pair is the one entity.b repeats.
        ModelBuilder.PropertyBuilder basketUnitPriceProperty = entity.property("basketUnitPrice", 8);
        basketUnitPriceProperty.a(7, 4193078599242390166L);
        basketUnitPriceProperty.a(2);
        entity.entityDone();
    }
}
