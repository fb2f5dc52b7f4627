/*
 * Describes the stored TenantInfo entity to ObjectBox. Each persisted field gets a Property built
 * with its position and property id, and the static block gathers them, in position order, into
 * the array returned by getAllProperties. The getters hand ObjectBox these shared constants: the
 * cursor factory, the names, the entity id and an id getter that reads innerId. The instance,
 * property fields and array are all static and built once, when the class loads.
 */
package com.belmero.czb.hd.common.bean;

import java.util.Date;

public final class TenantInfoEntityInfo implements io.objectbox.EntityInfo<TenantInfo> {
    /**
     * Assigned in the static block below rather than inline, so that it is filled only after every
     * property field above has been initialised.
     */
    public static final io.objectbox.Property<TenantInfo>[] __ALL_PROPERTIES;
    public static final String __DB_NAME = "TenantInfo";
    public static final Class<TenantInfo> __ENTITY_CLASS = TenantInfo.class;
    /**
     * getEntityId returns the literal 3 rather than reading this field, so changing the id means
     * changing both places.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "TenantInfo";
    public static final io.objectbox.Property<TenantInfo> __ID_PROPERTY;
    /**
     * Static initialisers run top to bottom, so this instance exists before the property fields
     * below pass it to their constructors; moving it below them would hand them null.
     */
    public static final TenantInfoEntityInfo __INSTANCE = new TenantInfoEntityInfo();
    static final InnerIdGetter __ID_GETTER = new InnerIdGetter();
    public static final io.objectbox.internal.CursorFactory<TenantInfo> __CURSOR_FACTORY = new TenantInfoCursor.TenantInfoCursorFactory();
    /**
     * The second argument is the property's position in __ALL_PROPERTIES and the third its
     * property id, one higher for every field here (innerId 0 and 1, expireDate 25 and 26). The
     * true flag marks innerId as the id property.
     */
    public static final io.objectbox.Property<TenantInfo> innerId = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.TYPE, "innerId", true, "innerId");
    public static final io.objectbox.Property<TenantInfo> tenantId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "tenantId");
    public static final io.objectbox.Property<TenantInfo> username = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "username");
    public static final io.objectbox.Property<TenantInfo> mobilePhone = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "mobilePhone");
    public static final io.objectbox.Property<TenantInfo> tenantName = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "tenantName");
    public static final io.objectbox.Property<TenantInfo> telPhone = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "telPhone");
    public static final io.objectbox.Property<TenantInfo> qq = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "qq");
    public static final io.objectbox.Property<TenantInfo> email = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "email");
    public static final io.objectbox.Property<TenantInfo> firstAddress = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "firstAddress");
    public static final io.objectbox.Property<TenantInfo> secondAddress = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "secondAddress");
    public static final io.objectbox.Property<TenantInfo> thirdAddress = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "thirdAddress");
    public static final io.objectbox.Property<TenantInfo> fourthAddress = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "fourthAddress");
    public static final io.objectbox.Property<TenantInfo> address = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "address");
    public static final io.objectbox.Property<TenantInfo> password = new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "password");
    public static final io.objectbox.Property<TenantInfo> personalAlipayCodeLinkUrl = new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "personalAlipayCodeLinkUrl");
    public static final io.objectbox.Property<TenantInfo> personalWechatCodeLinkUrl = new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "personalWechatCodeLinkUrl");
    public static final io.objectbox.Property<TenantInfo> personalYlkCodeLinkUrl = new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, "personalYlkCodeLinkUrl");
    public static final io.objectbox.Property<TenantInfo> avatarLinkUrl = new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "avatarLinkUrl");
    public static final io.objectbox.Property<TenantInfo> industry = new io.objectbox.Property<>(__INSTANCE, 18, 19, String.class, "industry");
    public static final io.objectbox.Property<TenantInfo> industryName = new io.objectbox.Property<>(__INSTANCE, 19, 20, String.class, "industryName");
    public static final io.objectbox.Property<TenantInfo> wxacodeUrl = new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, "wxacodeUrl");
    public static final io.objectbox.Property<TenantInfo> openId = new io.objectbox.Property<>(__INSTANCE, 21, 22, String.class, "openId");
    public static final io.objectbox.Property<TenantInfo> description = new io.objectbox.Property<>(__INSTANCE, 22, 23, String.class, "description");
    /**
     * The only boxed integer field, so unlike the primitive long of innerId it can be null.
     */
    public static final io.objectbox.Property<TenantInfo> wmLinkCode = new io.objectbox.Property<>(__INSTANCE, 23, 24, Integer.class, "wmLinkCode");
    public static final io.objectbox.Property<TenantInfo> createdTime = new io.objectbox.Property<>(__INSTANCE, 24, 25, Date.class, "createdTime");
    public static final io.objectbox.Property<TenantInfo> expireDate = new io.objectbox.Property<>(__INSTANCE, 25, 26, Date.class, "expireDate");

    @Override
    public io.objectbox.Property<TenantInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    static {
        // The block follows the field declarations, so every property referenced here is already
        // set.
        io.objectbox.Property<TenantInfo> idProperty = innerId;
        // The 26 entries follow the positions 0 to 25 given in each Property constructor, so an
        // entity's properties can be found by position; a new field must be added here in the same
        // order.
        __ALL_PROPERTIES = new io.objectbox.Property[]{idProperty, tenantId, username, mobilePhone, tenantName, telPhone, qq, email, firstAddress, secondAddress, thirdAddress, fourthAddress, address, password, personalAlipayCodeLinkUrl, personalWechatCodeLinkUrl, personalYlkCodeLinkUrl, avatarLinkUrl, industry, industryName, wxacodeUrl, openId, description, wmLinkCode, createdTime, expireDate};
        // The id property is the same object as innerId, not a copy.
        __ID_PROPERTY = idProperty;
    }

    @Override
    public io.objectbox.internal.CursorFactory<TenantInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.Property<TenantInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Returns the same literal as __DB_NAME and __ENTITY_NAME rather than reading either
        // field.
        return "TenantInfo";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public String getEntityName() {
        return "TenantInfo";
    }

    @Override
    public Class<TenantInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.IdGetter<TenantInfo> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Gives ObjectBox the entity's id by calling getInnerId, so it matches the innerId property
     * marked as the id above.
     */
    static final class InnerIdGetter implements io.objectbox.internal.IdGetter<TenantInfo> {
        InnerIdGetter() {
        }

        @Override
        public long getId(TenantInfo tenantInfo) {
            return tenantInfo.getInnerId();
        }
    }
}
