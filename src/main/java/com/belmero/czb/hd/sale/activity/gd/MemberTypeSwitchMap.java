package com.belmero.czb.hd.sale.activity.gd;

import com.belmero.czb.hd.enums.RoundType;

// Maps enum ordinals to switch case indices.
class MemberTypeSwitchMap {

    /**
     * Indexed by RoundType ordinal. Constants not listed stay 0, so a switch on this table falls
     * to its default for them.
     */
    static final int[] $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType = new int[RoundType.values().length];

    static {
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[RoundType.MF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[RoundType.MJF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[RoundType.MYJF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[RoundType.BML.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$ChargeType[RoundType.CUSTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
