/*
 * Collects the network type, the operator name and codes, and the device's IPv4 addresses for an
 * analytics record. Each update call sets every field again: it reads the active connection from
 * ConnectivityManager, the operator from TelephonyManager, and then walks the network interfaces
 * to sort the addresses by interface name. Failures fall back to "" or "none" instead of throwing.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.modle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.common.utils.DLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import static com.my.cooking.chef.kitchen.craze.fever.data.modle.ApkInfo.str;

/**
 * Network and operator fields of an analytics record; every field is "" when unknown.
 */
public class SIMNetInfo {
    public String net_type = "", operator = "", pcode = "", mcode = "", cell_ip = "", dev_ip = "", wifi_ip = "";
    private final Context context;

    public SIMNetInfo(Context context) {
        this.context = context;
        update();
    }

    public void update() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // With no active or connected network the value is "none"; a connected Wi-Fi network gives
        // "wifi", a mobile one "mobile", and any other type "other".
        net_type = info == null || !info.isConnected() ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service, or a null operator string, leaves the codes as "", so pcode
        // and mcode below are also "".
        String codes = tm == null ? "" : str(tm.getNetworkOperator());
        operator = tm == null ? "" : str(tm.getNetworkOperatorName());
        // The operator string is the 3-digit country code followed by the network code.
        pcode = codes.length() >= 3 ? codes.substring(0, 3) : "";
        // For a code string such as "12345", pcode is "123" and mcode is "45"; a string of exactly
        // three digits leaves mcode as "".
        mcode = codes.length() > 3 ? codes.substring(3) : "";
        // The addresses are cleared first, so an address from an earlier update does not remain
        // once its interface has gone.
        cell_ip = dev_ip = wifi_ip = "";
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    // Only non-loopback IPv4 addresses are kept; IPv6 addresses are skipped.
                    if (a.isLoopbackAddress() || !(a instanceof Inet4Address))
                        continue;
                    String ip = a.getHostAddress(), name = ni.getName();
                    // dev_ip takes the first address found in interface order, whatever kind of
                    // interface it is on.
                    if (dev_ip.isEmpty())
                        dev_ip = ip;
                    // A later match overwrites an earlier one, so if there are several, the last
                    // address on a wlan interface wins; rmnet and ccmni interfaces count as
                    // cellular.
                    if (name.startsWith("wlan"))
                        wifi_ip = ip;
                    else if (name.startsWith("rmnet") || name.startsWith("ccmni"))
                        cell_ip = ip;
                }
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }
}
