/*
 * Table from BusEvent ordinals to case numbers 1 to 8 for a switch over BusEvent, filled once when
 * the class is first loaded.
 */
package com.belmero.czb.hd.sale.activity.in;

import com.belmero.czb.hd.enums.BusEvent;

// Maps enum ordinals to switch case indices.
class EventTypeSwitchMap {

    /**
     * Sized to BusEvent.values().length so any ordinal is a valid index; constants not assigned
     * below keep 0, which matches no case and falls to the default branch.
     */
    static final int[] $SwitchMap$com$lcyg$czb$hd$base$constant$EventType = new int[BusEvent.values().length];

    static {
        // Each entry sits in its own try so that a constant missing at run time, raising
        // NoSuchFieldError, skips only its own slot. Example: the slot at EVENT_SYNC_VIP's ordinal
        // gets 3.
        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$EventType[BusEvent.EVENT_SYNC_PRODUCT_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$EventType[BusEvent.EVENT_SYNC_PRODUCT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$EventType[BusEvent.EVENT_SYNC_VIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$EventType[BusEvent.EVENT_HANDLE_PRODUCT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$EventType[BusEvent.EVENT_VIP_ADD_OR_EDIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$EventType[BusEvent.EVENT_SYNC_TENANT_CONFIG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$EventType[BusEvent.EVENT_PRODUCT_CLEAR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$lcyg$czb$hd$base$constant$EventType[BusEvent.EVENT_CHANGE_INSERT_DATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
