package com.belmero.czb.hd.sale.activity.gd;

import com.belmero.czb.hd.base.constant.ChargeType;

// Maps enum ordinals to switch case indices.
class MemberTypeSwitchMap {

    /**
     * Indexed by ChargeType ordinal. Constants not listed stay 0, so a switch on this table falls
     * to its default for them.
     */
    static final int[] $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType = new int[ChargeType.values().length];

    static {
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[ChargeType.MF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[ChargeType.MJF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[ChargeType.MYJF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[ChargeType.BML.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[ChargeType.CUSTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
