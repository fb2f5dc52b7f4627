/*
 * Returns a device identifier that stays fixed once stored. It uses the stored value if there is
 * one, else the hardware address of eth1 or wlan0, else a random UUID, and whatever is chosen is
 * written back to the "lcyg_device_config" preferences.
 */
package com.belmero.czb.hd.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belmero.czb.hd.core.application.App;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.UUID;

public class DeviceIdUtils {

    private static SharedPreferences prefs;

    @SuppressLint("HardwareIds")
    public static String getUniqueId() {

        String uniqueId = getPrefs().getString("uniqueId", "");

        // The MAC lookup runs only when nothing is stored, so a later change of interface or
        // address does not alter an id already saved.
        if (TextUtils.isEmpty(uniqueId)) uniqueId = getMacAddress();

        if (TextUtils.isEmpty(uniqueId)) uniqueId = randomId();

        getPrefs().edit().putString("uniqueId", uniqueId).apply();

        return uniqueId;
    }

    private static String getMacAddress() {

        String macAddress = "";
        StringBuilder buf = new StringBuilder();
        NetworkInterface networkInterface;

        try {
            networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) networkInterface = NetworkInterface.getByName("wlan0");
            if (networkInterface == null) return "";

            byte[] addr = networkInterface.getHardwareAddress();
            if (addr == null) return "";
            // Each byte becomes two uppercase hex digits plus a colon, so six bytes give
            // "AA:BB:CC:DD:EE:FF:" before the trailing colon is removed below.
            for (byte b : addr) buf.append(String.format("%02X:", b));
            // Guards the empty-array case, which leaves "" so getUniqueId falls back to randomId.
            if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);

            macAddress = buf.toString();

        } catch (SocketException e) {
        }

        return macAddress;
    }

    private static SharedPreferences getPrefs() {
        if (prefs == null)
            prefs = App.getInstance()
                    .getSharedPreferences("lcyg_device_config",
                                            Context.MODE_MULTI_PROCESS);

        return prefs;
    }

    private static String randomId() {
        // UUID text with its hyphens removed, 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
