/*
 * Reads the global Wi-Fi switch as raw text from the system settings, through the context's
 * ContentResolver, and leaves the comparison to the caller.
 */
package tv.lanlelia.fitness.provider.util;

import android.content.Context;
import android.provider.Settings;

public final class SettingsUtils {

    private SettingsUtils() {
    }

    /**
     * The system's Wi-Fi switch: "1" on, "0" off (null if unknown). With Wi-Fi off there is no
     * wlan0 to read, so the MAC address is asked of the WifiManager.
     */
    public static String readWifiOn(Context context) {
        // Settings.Global.getString returns null when no value is stored, so compare against the
        // literal first.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.WIFI_ON);
    }
}
