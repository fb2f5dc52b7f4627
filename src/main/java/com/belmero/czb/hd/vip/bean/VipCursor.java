/*
 * Writes Vip objects into the ObjectBox store, turning each non-null property into a numbered slot
 * of a native collect call. The static property ids come once from VipEntityInfo, put pushes the
 * fields in six calls on the same cursor handle, and only the last call carries the row key and
 * returns the key the store used. A property whose value is null gets id 0 in its slot, so that
 * slot carries no value. Factory lets the store build a VipCursor for a given transaction.
 */
package com.belmero.czb.hd.vip.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * 客户表
 *
 */
public final class VipCursor extends Cursor<Vip> {

    /**
     * getId delegates to this getter from VipEntityInfo rather than reading the entity itself.
     */
    private final static VipEntityInfo.VipIdGetter idGetter = VipEntityInfo.__ID_GETTER;

    /**
     * Property ids are looked up once per class load from VipEntityInfo; each put passes one of
     * these, or 0 to skip the slot.
     */
    private final static int idPropertyId = VipEntityInfo.id.id;
    private final static int pxPropertyId = VipEntityInfo.px.id;
    private final static int vipCodePropertyId = VipEntityInfo.vipCode.id;
    private final static int vipNamePropertyId = VipEntityInfo.vipName.id;
    private final static int pinYinPropertyId = VipEntityInfo.pinYin.id;
    private final static int mobilePhonePropertyId = VipEntityInfo.mobilePhone.id;
    private final static int tagPropertyId = VipEntityInfo.tag.id;
    private final static int wechatPropertyId = VipEntityInfo.wechat.id;
    private final static int qqPropertyId = VipEntityInfo.qq.id;
    private final static int addressPropertyId = VipEntityInfo.address.id;
    private final static int emailPropertyId = VipEntityInfo.email.id;
    private final static int telephonePropertyId = VipEntityInfo.telephone.id;
    private final static int allowCreditPropertyId = VipEntityInfo.allowCredit.id;
    private final static int maxCreditPropertyId = VipEntityInfo.maxCredit.id;
    private final static int accountBalancePropertyId = VipEntityInfo.accountBalance.id;
    private final static int backMoneyPropertyId = VipEntityInfo.backMoney.id;
    private final static int descriptionPropertyId = VipEntityInfo.description.id;
    private final static int firstCreditTimePropertyId = VipEntityInfo.firstCreditTime.id;
    private final static int lastBoughtTimePropertyId = VipEntityInfo.lastBoughtTime.id;
    private final static int lastBalanceClearTimePropertyId = VipEntityInfo.lastBalanceClearTime.id;
    private final static int lastBalanceTimePropertyId = VipEntityInfo.lastBalanceTime.id;
    private final static int lastOptTimePropertyId = VipEntityInfo.lastOptTime.id;
    private final static int lastYkTimePropertyId = VipEntityInfo.lastYkTime.id;
    private final static int lastTkTimePropertyId = VipEntityInfo.lastTkTime.id;
    private final static int enableFlagPropertyId = VipEntityInfo.enableFlag.id;


    public VipCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VipEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Vip entity) {
        return idGetter.getId(entity);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final long put(Vip entity) {
        String id = entity.getId();
        // Each value is paired with its property id, or with 0 when the value is null, so the
        // store leaves that property unset; with vipName null, __id3 is 0 and its slot is skipped.
        int __id = id != null ? idPropertyId : 0;
        String vipCode = entity.getVipCode();
        int __id2 = vipCode != null ? vipCodePropertyId : 0;
        String vipName = entity.getVipName();
        int __id3 = vipName != null ? vipNamePropertyId : 0;
        String pinYin = entity.getPinYin();
        int __id4 = pinYin != null ? pinYinPropertyId : 0;

        // The first call passes flag 1 and key 0; the last passes flag 2 with the real key, and
        // the calls in between pass 0 for both.
        collect400000(this.cursor, 0, 1, __id, id, __id2, vipCode, __id3, vipName, __id4, pinYin);

        String mobilePhone = entity.getMobilePhone();
        int __id5 = mobilePhone != null ? mobilePhonePropertyId : 0;
        String tag = entity.getTag();
        int __id6 = tag != null ? tagPropertyId : 0;
        String wechat = entity.getWechat();
        int __id7 = wechat != null ? wechatPropertyId : 0;
        String qq = entity.getQq();
        int __id8 = qq != null ? qqPropertyId : 0;

        collect400000(this.cursor, 0, 0, __id5, mobilePhone, __id6, tag, __id7, wechat, __id8, qq);

        String address = entity.getAddress();
        int __id9 = address != null ? addressPropertyId : 0;
        String email = entity.getEmail();
        int __id10 = email != null ? emailPropertyId : 0;
        String telephone = entity.getTelephone();
        int __id11 = telephone != null ? telephonePropertyId : 0;
        String description = entity.getDescription();
        int __id12 = description != null ? descriptionPropertyId : 0;

        collect400000(this.cursor, 0, 0, __id9, address, __id10, email, __id11, telephone, __id12, description);

        Date firstCreditTime = entity.getFirstCreditTime();
        int __id13 = firstCreditTime != null ? firstCreditTimePropertyId : 0;
        Date lastBoughtTime = entity.getLastBoughtTime();
        int __id14 = lastBoughtTime != null ? lastBoughtTimePropertyId : 0;
        Date lastBalanceClearTime = entity.getLastBalanceClearTime();
        int __id15 = lastBalanceClearTime != null ? lastBalanceClearTimePropertyId : 0;
        Integer px = entity.getPx();
        int __id16 = px != null ? pxPropertyId : 0;

        // Boolean slots take 1 or 0; the && in the call below tests the id first so a null Boolean
        // is never unboxed, which would throw NullPointerException, and px is guarded the same
        // way.
        Boolean allowCredit = entity.getAllowCredit();
        int __id17 = allowCredit != null ? allowCreditPropertyId : 0;
        Boolean enableFlag = entity.getEnableFlag();
        int __id18 = enableFlag != null ? enableFlagPropertyId : 0;
        Double maxCredit = entity.getMaxCredit();
        int __id19 = maxCredit != null ? maxCreditPropertyId : 0;

        // The string and byte-array slots are passed empty; dates go into the three long slots as
        // milliseconds from getTime(), px and the two booleans into the int slots, the unused
        // float slot gets 0, and maxCredit fills the double slot.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id13, __id13 != 0 ? firstCreditTime.getTime() : 0,
                __id14, __id14 != 0 ? lastBoughtTime.getTime() : 0,
                __id15, __id15 != 0 ? lastBalanceClearTime.getTime() : 0,
                __id16, __id16 != 0 ? px : 0,
                __id17, __id17 != 0 && allowCredit ? 1 : 0,
                __id18, __id18 != 0 && enableFlag ? 1 : 0,
                0, 0,
                __id19, __id19 != 0 ? maxCredit : 0);

        Date lastBalanceTime = entity.getLastBalanceTime();
        int __id20 = lastBalanceTime != null ? lastBalanceTimePropertyId : 0;
        Date lastOptTime = entity.getLastOptTime();
        int __id21 = lastOptTime != null ? lastOptTimePropertyId : 0;
        Date lastYkTime = entity.getLastYkTime();
        int __id22 = lastYkTime != null ? lastYkTimePropertyId : 0;
        // Read through getAccountBalance, which routes a null field through NullableValues with
        // default 0.0 before the id check.
        Double accountBalance = entity.getAccountBalance();
        int __id23 = accountBalance != null ? accountBalancePropertyId : 0;

        // Second value batch: three more dates as longs, int and float slots unused,
        // accountBalance in the double slot.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id20, __id20 != 0 ? lastBalanceTime.getTime() : 0,
                __id21, __id21 != 0 ? lastOptTime.getTime() : 0,
                __id22, __id22 != 0 ? lastYkTime.getTime() : 0,
                0, 0, 0, 0, 0, 0,
                0, 0,
                __id23, __id23 != 0 ? accountBalance : 0);

        Date lastTkTime = entity.getLastTkTime();
        int __id24 = lastTkTime != null ? lastTkTimePropertyId : 0;
        Double backMoney = entity.getBackMoney();
        int __id25 = backMoney != null ? backMoneyPropertyId : 0;

        // Final call with flag 2: the current innerId goes in as the key, where 0 asks the store
        // for a new key, and the return value is the key actually used.
        long __insertedId = collect313311(this.cursor, entity.getInnerId(), 2, 0, null, 0, null, 0, null, 0, null,
                __id24, __id24 != 0 ? lastTkTime.getTime() : 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                __id25, __id25 != 0 ? backMoney : 0);

        // Writing the key back means a later put of the same object updates that row instead of
        // adding another.
        entity.setInnerId(__insertedId);
        return __insertedId;
    }

    /**
     * Given to ObjectBox so it can open a VipCursor for each transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<Vip> {
        @Override
        public Cursor<Vip> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new VipCursor(tx, cursorHandle, boxStore);
        }
    }
}
