/*
 * Describes the kinds of data that can be synchronised. Each kind holds a simple name that
 * identifies it, and optionally a full class name, an ObjectBox Property and a BusEvent. There are
 * three constructor shapes. Entity-backed kinds use all four values, VIP_SZ_TYPE has names only,
 * and the count-style kinds have a name and an event only. getEnumBySimpleName turns a received
 * simple name back into its kind. Callers reading the getters must expect null for the fields a
 * given constructor does not set.
 */
package com.belmero.czb.hd.enums;

import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.bean.BasketTypeInfo;
import com.belmero.czb.hd.common.bean.TenantConfig;
import com.belmero.czb.hd.common.bean.TenantConfigEntityInfo;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.bean.TenantInfoEntityInfo;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dg.bean.DgEntityInfo;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.bean.EmployeeEntityInfo;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderInfo;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductEntityInfo;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.product.bean.ProductPackageEntityInfo;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.bean.ProductTypeEntityInfo;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supplier.bean.SupplierInfo;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sz.bean.SzTypeInfo;
import com.belmero.czb.hd.sz.bean.VipSzType;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.bean.VipEntityInfo;

import io.objectbox.Property;

/**
 * The simple names of all constants are different, so a lookup by simple name never matches two
 * kinds; a new constant whose simple name repeats an existing one would be hidden behind the
 * earlier one.
 */
public enum SyncType {
    /**
     * For entity kinds the simple name comes from getSimpleName, so PRODUCT's name is "Product"
     * and renaming the entity class changes what lookups must pass.
     */
    PRODUCT(Product.class.getSimpleName(), Product.class.getName(), ProductEntityInfo.id, BusEvent.EVENT_SYNC_PRODUCT),
    PRODUCT_PACKAGE(ProductPackage.class.getSimpleName(), ProductPackage.class.getName(), ProductPackageEntityInfo.id, BusEvent.EVENT_SYNC_PRODUCT_PACKAGE),
    PRODUCT_TYPE(ProductType.class.getSimpleName(), ProductType.class.getName(), ProductTypeEntityInfo.id, BusEvent.EVENT_SYNC_PRODUCT_TYPE),
    VIP(Vip.class.getSimpleName(), Vip.class.getName(), VipEntityInfo.id, BusEvent.EVENT_SYNC_VIP),
    SUPPLIER(Supplier.class.getSimpleName(), Supplier.class.getName(), SupplierInfo.id, BusEvent.EVENT_SYNC_SUPPLIER),
    EMPLOYEE(Employee.class.getSimpleName(), Employee.class.getName(), EmployeeEntityInfo.id, BusEvent.EVENT_SYNC_EMPLOYEE),
    DG(Dg.class.getSimpleName(), Dg.class.getName(), DgEntityInfo.id, BusEvent.EVENT_SYNC_DG),
    SZ_TYPE(SzType.class.getSimpleName(), SzType.class.getName(), SzTypeInfo.id, BusEvent.EVENT_SYNC_SZ_TYPE),
    BASKET_TYPE(BasketType.class.getSimpleName(), BasketType.class.getName(), BasketTypeInfo.id, BusEvent.EVENT_SYNC_BASKET_TYPE),
    /**
     * Uses the two-string constructor, so getProperty and getEventCode return null for this kind.
     */
    VIP_SZ_TYPE(VipSzType.class.getSimpleName(), VipSzType.class.getName()),
    /**
     * Unlike most entity kinds, which use an id property, TENANT_CONFIG uses key and TENANT_INFO
     * uses tenantId.
     */
    TENANT_CONFIG(TenantConfig.class.getSimpleName(), TenantConfig.class.getName(), TenantConfigEntityInfo.key, BusEvent.EVENT_SYNC_TENANT_CONFIG),
    TENANT_INFO(TenantInfo.class.getSimpleName(), TenantInfo.class.getName(), TenantInfoEntityInfo.tenantId, BusEvent.EVENT_SYNC_TENANT_INFO),
    NOTICE_ORDER(NoticeOrder.class.getSimpleName(), NoticeOrder.class.getName(), NoticeOrderInfo.id, BusEvent.EVENT_SYNC_NOTICE_ORDER),

    /**
     * These kinds have no entity class: getClassName and getProperty return null for them, and
     * only the literal name and event are set.
     */
    PH("Ph", BusEvent.EVENT_SYNC_PH),
    GD_COUNT("GdCount", BusEvent.EVENT_SYNC_GD_COUNT),
    DG_COUNT("DgCount", BusEvent.EVENT_SYNC_DG_COUNT),
    PH_KD_COUNT("PhKdCount", BusEvent.EVENT_SYNC_PH_KD_COUNT),
    ;

    private String classSimpleName;

    private BusEvent eventCode;

    private String className;

    /**
     * The ObjectBox property of the entity class: id for most kinds, key or tenantId for the two
     * tenant kinds, and null where no entity is involved.
     */
    private Property property;

    SyncType(String classSimpleName, String className, Property property, BusEvent eventCode) {
        this.classSimpleName = classSimpleName;
        this.className = className;
        this.property = property;
        this.eventCode = eventCode;
    }

    /**
     * Scans values() in declaration order, comparing each stored simple name with the argument.
     * For example, "GdCount" returns GD_COUNT and "Product" returns PRODUCT. The stored name is
     * the receiver of equals, so a null argument simply matches nothing.
     */
    public static SyncType getEnumBySimpleName(String simpleName) {
        for (SyncType type : SyncType.values()) {
            if (type.classSimpleName.equals(simpleName)) {
                return type;
            }
        }

        // Reached for a name no constant holds, or for null; callers must check for this null
        // result.
        return null;
    }

    public String getClassName() {
        return className;
    }

    public String getClassSimpleName() {
        return classSimpleName;
    }

    public BusEvent getEventCode() {
        return eventCode;
    }

    public Property getProperty() {
        return property;
    }

    /**
     * Used by the count-style kinds and PH; it leaves className and property null.
     */
    SyncType(String classSimpleName, BusEvent eventCode) {
        this.classSimpleName = classSimpleName;
        this.eventCode = eventCode;
    }

    /**
     * Used only by VIP_SZ_TYPE; it leaves property and eventCode null.
     */
    SyncType(String classSimpleName, String className) {
        this.classSimpleName = classSimpleName;
        this.className = className;
    }
}
