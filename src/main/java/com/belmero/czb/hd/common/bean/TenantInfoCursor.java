/*
 * Writes TenantInfo entities into an ObjectBox store. put walks the entity's fields in a fixed
 * order and sends the twenty string columns four at a time through five collect400000 calls. It
 * finishes with one collect313311 call carrying openId, description, the two dates, wmLinkCode and
 * the innerId, then stores the assigned id back in innerId. The static column ids are read once
 * from TenantInfoEntityInfo, while getId and the nested factory serve the store's own calls.
 */
package com.belmero.czb.hd.common.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class TenantInfoCursor extends Cursor<TenantInfo> {
    /**
     * Column ids are resolved once when the class loads, and put uses one in place of 0 only for a
     * non-null field.
     */
    private static final TenantInfoEntityInfo.InnerIdGetter idGetter = TenantInfoEntityInfo.__ID_GETTER;
    private static final int tenantIdColumn = TenantInfoEntityInfo.tenantId.id;
    private static final int usernameColumn = TenantInfoEntityInfo.username.id;
    private static final int mobilePhoneColumn = TenantInfoEntityInfo.mobilePhone.id;
    private static final int tenantNameColumn = TenantInfoEntityInfo.tenantName.id;
    private static final int telPhoneColumn = TenantInfoEntityInfo.telPhone.id;
    private static final int qqColumn = TenantInfoEntityInfo.qq.id;
    private static final int emailColumn = TenantInfoEntityInfo.email.id;
    private static final int firstAddressColumn = TenantInfoEntityInfo.firstAddress.id;
    private static final int secondAddressColumn = TenantInfoEntityInfo.secondAddress.id;
    private static final int thirdAddressColumn = TenantInfoEntityInfo.thirdAddress.id;
    private static final int fourthAddressColumn = TenantInfoEntityInfo.fourthAddress.id;
    private static final int addressColumn = TenantInfoEntityInfo.address.id;
    private static final int passwordColumn = TenantInfoEntityInfo.password.id;
    private static final int personalAlipayCodeLinkUrlColumn = TenantInfoEntityInfo.personalAlipayCodeLinkUrl.id;
    private static final int personalWechatCodeLinkUrlColumn = TenantInfoEntityInfo.personalWechatCodeLinkUrl.id;
    private static final int personalYlkCodeLinkUrlColumn = TenantInfoEntityInfo.personalYlkCodeLinkUrl.id;
    private static final int avatarLinkUrlColumn = TenantInfoEntityInfo.avatarLinkUrl.id;
    private static final int industryColumn = TenantInfoEntityInfo.industry.id;
    private static final int industryNameColumn = TenantInfoEntityInfo.industryName.id;
    private static final int wxacodeUrlColumn = TenantInfoEntityInfo.wxacodeUrl.id;
    private static final int openIdColumn = TenantInfoEntityInfo.openId.id;
    private static final int descriptionColumn = TenantInfoEntityInfo.description.id;
    private static final int wmLinkCodeColumn = TenantInfoEntityInfo.wmLinkCode.id;
    private static final int createdTimeColumn = TenantInfoEntityInfo.createdTime.id;
    private static final int expireDateColumn = TenantInfoEntityInfo.expireDate.id;

    /**
     * Binds the cursor to its transaction, native handle and store using TenantInfo's entity info.
     */
    public TenantInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TenantInfoEntityInfo.__INSTANCE, boxStore);
    }

    /**
     * Reads innerId through the entity info's id getter.
     */
    @Override
    public final long getId(TenantInfo entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(TenantInfo entity) {
        String tenantId = entity.getTenantId();
        // Every field follows one rule: a null value is paired with column id 0 rather than its
        // own id, so nothing is written for it.
        int __id = tenantId != null ? tenantIdColumn : 0;
        String username = entity.getUsername();
        int __id2 = username != null ? usernameColumn : 0;
        String mobilePhone = entity.getMobilePhone();
        int __id3 = mobilePhone != null ? mobilePhoneColumn : 0;
        String tenantName = entity.getTenantName();
        // This first batch passes flag 1, each middle batch passes 0, and the closing
        // collect313311 call passes 2. The batches pass 0 as the id where the closing call passes
        // innerId, and only that closing call returns the assigned id, so every batch runs before
        // it.
        collect400000(this.cursor, 0, 1, __id, tenantId, __id2, username, __id3, mobilePhone, tenantName != null ? tenantNameColumn : 0, tenantName);
        String telPhone = entity.getTelPhone();
        // The __id locals are reused for each batch once their values have been handed to the
        // previous call.
        __id = telPhone != null ? telPhoneColumn : 0;
        String qq = entity.getQq();
        __id2 = qq != null ? qqColumn : 0;
        String email = entity.getEmail();
        __id3 = email != null ? emailColumn : 0;
        String firstAddress = entity.getFirstAddress();
        collect400000(this.cursor, 0, 0, __id, telPhone, __id2, qq, __id3, email, firstAddress != null ? firstAddressColumn : 0, firstAddress);
        String secondAddress = entity.getSecondAddress();
        __id = secondAddress != null ? secondAddressColumn : 0;
        String thirdAddress = entity.getThirdAddress();
        __id2 = thirdAddress != null ? thirdAddressColumn : 0;
        String fourthAddress = entity.getFourthAddress();
        __id3 = fourthAddress != null ? fourthAddressColumn : 0;
        String address = entity.getAddress();
        collect400000(this.cursor, 0, 0, __id, secondAddress, __id2, thirdAddress, __id3, fourthAddress, address != null ? addressColumn : 0, address);
        String password = entity.getPassword();
        __id = password != null ? passwordColumn : 0;
        String personalAlipayCodeLinkUrl = entity.getPersonalAlipayCodeLinkUrl();
        __id2 = personalAlipayCodeLinkUrl != null ? personalAlipayCodeLinkUrlColumn : 0;
        String personalWechatCodeLinkUrl = entity.getPersonalWechatCodeLinkUrl();
        __id3 = personalWechatCodeLinkUrl != null ? personalWechatCodeLinkUrlColumn : 0;
        String personalYlkCodeLinkUrl = entity.getPersonalYlkCodeLinkUrl();
        collect400000(this.cursor, 0, 0, __id, password, __id2, personalAlipayCodeLinkUrl, __id3, personalWechatCodeLinkUrl, personalYlkCodeLinkUrl != null ? personalYlkCodeLinkUrlColumn : 0, personalYlkCodeLinkUrl);
        String avatarLinkUrl = entity.getAvatarLinkUrl();
        __id = avatarLinkUrl != null ? avatarLinkUrlColumn : 0;
        String industry = entity.getIndustry();
        __id2 = industry != null ? industryColumn : 0;
        String industryName = entity.getIndustryName();
        __id3 = industryName != null ? industryNameColumn : 0;
        String wxacodeUrl = entity.getWxacodeUrl();
        collect400000(this.cursor, 0, 0, __id, avatarLinkUrl, __id2, industry, __id3, industryName, wxacodeUrl != null ? wxacodeUrlColumn : 0, wxacodeUrl);
        String openId = entity.getOpenId();
        __id = openId != null ? openIdColumn : 0;
        String description = entity.getDescription();
        __id2 = description != null ? descriptionColumn : 0;
        Date createdTime = entity.getCreatedTime();
        __id3 = createdTime != null ? createdTimeColumn : 0;
        Date expireDate = entity.getExpireDate();
        // The dates and wmLinkCode get their own id locals because they go into the numeric slots
        // of the final call.
        int __id4 = expireDate != null ? expireDateColumn : 0;
        Integer wmLinkCode = entity.getWmLinkCode();
        int __id5 = wmLinkCode != null ? wmLinkCodeColumn : 0;
        // Example: with only tenantName and expireDate set, the first batch passes
        // tenantNameColumn and the name in its fourth slot, with zeros and nulls elsewhere, and
        // the middle batches pass only zeros and nulls. This call then passes expireDateColumn
        // with expireDate.getTime() in milliseconds and 0 for every other column, and the returned
        // id replaces innerId.
        long __assignedId = collect313311(this.cursor, entity.getInnerId(), 2, __id, openId, __id2, description, 0, null, 0, null,
                __id3, __id3 != 0 ? createdTime.getTime() : 0, __id4, __id4 != 0 ? expireDate.getTime() : 0,
                __id5, __id5 != 0 ? wmLinkCode.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Written back so a later put of the same instance updates this record instead of adding
        // another.
        entity.setInnerId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds a TenantInfoCursor for the transaction and native cursor handle the store supplies.
     */
    static final class TenantInfoCursorFactory implements io.objectbox.internal.CursorFactory<TenantInfo> {
        @Override
        public Cursor<TenantInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TenantInfoCursor(tx, cursor, boxStore);
        }
    }
}
