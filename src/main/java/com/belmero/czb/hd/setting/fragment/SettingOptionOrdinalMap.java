/*
 * Fills, once when the class loads, a table from each listed PermissionKey's ordinal to a fixed
 * case number from 1 to 15, which switch statements over setting options read.
 */
package com.belmero.czb.hd.setting.fragment;

import com.belmero.czb.hd.enums.PermissionKey;

/**
 * Maps each PermissionKey (setting option) to a fixed case number through its ordinal, so switches on it stay
 * correct if the enum's constants are reordered.
 */
class SettingOptionOrdinalMap {

  // Case index for each setting option, indexed by the option's ordinal
  static final int[] SETTING_OPTION_CASES = new int[PermissionKey.values().length];

  static {
    // Each assignment has its own catch, so a constant that is missing from the enum at runtime
    // throws NoSuchFieldError and skips only its own entry.
    try {
      // The array has one slot per enum constant, so every ordinal is in range; any slot left
      // unassigned holds the int default 0, which matches none of the cases 1 to 15.
      SETTING_OPTION_CASES[PermissionKey.SEND_MSG_AFTER_SALE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.SEND_MSG_AFTER_JS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_NEGATIVE_INVENTORY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.NEGATIVE_PROMPT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_FREE_PRICE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_UNPACK.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_HYZC.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_WEB_LOGIN.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_BASKET.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_PEEL.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_EXTRA.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_PH.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ALLOW_DG.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      SETTING_OPTION_CASES[PermissionKey.ML_TYPE.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      // A constant added to PermissionKey without its own block here maps to 0 and lands in a
      // switch's default branch.
      SETTING_OPTION_CASES[PermissionKey.EXTRA_NAME.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
  }

}
