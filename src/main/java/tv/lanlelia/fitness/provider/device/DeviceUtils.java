/*
 * Reads the app's version name and code through the package manager, the primary CPU ABI, and a
 * MAC address for the device. getMacAddress tries a cached value, then the eth0 interface, then
 * wlan0 or the Wi-Fi manager depending on the Wi-Fi setting and API level, and returns "" when
 * nothing is found. Version lookups use the Application held by AppSession, which must be set
 * first.
 */
package tv.lanlelia.fitness.provider.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Enumeration;

import com.dalsaria.xlog.XLog;
import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.provider.util.SettingsUtils;

/**
 * 获取应用版本、CPU ABI 与设备 MAC 地址的工具
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    private static final String TAG = DeviceUtils.class.getSimpleName();

    private static String cachedMacAddress = null;

    /**
     * get the application version name
     */
    public static String getAppVersionName() {
        // Returned when the package lookup fails, so callers get "0" rather than null.
        String appVersion = "0";
        try {
            Context context = AppSession.getInstance().getApplication();
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            XLog.error(TAG, "getAppVersion", e);
        }
        XLog.debug(TAG, "该应用的版本号: " + appVersion);
        return appVersion;
    }

    /**
     * get the primary CPU ABI
     */
    public static String getAbi() {
        String abi = null;
        // Before Lollipop only CPU_ABI exists; later, SUPPORTED_ABIS is ordered by preference, so
        // index 0 is the primary ABI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            abi = Build.CPU_ABI;
        } else {
            abi = Build.SUPPORTED_ABIS[0];
        }
        return abi;
    }

    /**
     * get application version code
     */
    public static int getAppVersionCode() {
        int appVersionCode = 0;
        try {
            Context context = AppSession.getInstance().getApplication();
            appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            XLog.error(TAG, "getAppVersion", e);
        }
        XLog.debug(TAG, "该应用的版本号: " + appVersionCode);
        return appVersionCode;
    }

    /**
     * get mac address
     */
    @SuppressLint({"NewApi", "HardwareIds"})
    public static String getMacAddress(Context context) {
        if (!TextUtils.isEmpty(cachedMacAddress)) {
            return cachedMacAddress;
        }
        cachedMacAddress = getEthernetMac();
        if (!TextUtils.isEmpty(cachedMacAddress)) {
            return cachedMacAddress;
        }
        try {
            // wlan0 is read only when the Wi-Fi setting is anything but "0" on Marshmallow or
            // later; otherwise the Wi-Fi manager's connection info supplies the address.
            if (!"0".equals(SettingsUtils.readWifiOn(context))  && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final NetworkInterface wlan0 = NetworkInterface.getByName("wlan0");
                if (wlan0 == null) {
                    return "";
                }
                final byte[] mac = wlan0.getHardwareAddress();
                if (mac == null || mac.length <= 0) {
                    return "";
                }
                // Two uppercase hex digits and a colon per byte, then the last colon is dropped,
                // so bytes 0x0A and 0xFF give "0A:FF". This result is not cached.
                final StringBuilder buf = new StringBuilder();
                for (byte aMac : mac)
                    buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0)
                    buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            } else {
                final WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                final WifiInfo wifiInfo = wifiMan.getConnectionInfo();

                if (wifiInfo == null) {
                    return "";
                }
                // Stored even when empty; the check below then returns "", and a later call
                // retries because the cache test skips empty values.
                cachedMacAddress = wifiInfo.getMacAddress();
                if (cachedMacAddress == null || cachedMacAddress.length() <= 0) {
                    return "";
                }
                return cachedMacAddress;
            }
        } catch (Throwable e) {
            // Any exception or error in either branch is logged and "" is returned.
            XLog.error(TAG, e);
        }
        return "";
    }

    /**
     * Lowercase colon-separated hex, with values 0 to 15 padded to two digits and negative bytes
     * shifted by 256, so bytes 10 and -1 give "0a:ff".
     */
    private static String formatMac(byte[] mac) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            int cur = mac[i];
            if (cur >= 0 && cur < 16) {
                sb.append('0').append(Integer.toHexString(cur));
            } else if (cur >= 16) {
                sb.append(Integer.toHexString(cur));
            } else {
                sb.append(Integer.toHexString(cur + 256));
            }
            if (i != mac.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * Returns the formatted address of the interface whose display name is exactly "eth0", or null
     * when none matches.
     */
    private static String getEthernetMac() {
        String eth0Mac = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces != null && networkInterfaces.hasMoreElements()) {
                NetworkInterface nif = networkInterfaces.nextElement();
                String name = nif.getDisplayName();
                if (name != null && "eth0".equals(name)) {
                    byte[] mac = nif.getHardwareAddress();
                    eth0Mac = formatMac(mac);
                    if (eth0Mac.startsWith("0:")) {
                        //矫正，补齐首字节缺失的前导 0
                        eth0Mac = "0" + eth0Mac;
                    }
                    return eth0Mac;
                }
            }
        } catch (Throwable e) {
            // Any failure while listing or formatting, including an eth0 with no hardware address,
            // is logged and leaves the result null.
            XLog.error(TAG, e);
        }
        return eth0Mac;
    }
}
