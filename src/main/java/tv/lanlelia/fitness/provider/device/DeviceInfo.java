/*
 * Keeps the app version name and code and a device token for the whole process, fetching each once
 * through DeviceUtils on first request. The lookups use AppSession's Application, so
 * setApplication must run first.
 */
package tv.lanlelia.fitness.provider.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.provider.dal.digest.DigestUtils;

public class DeviceInfo {

    /**
     * -1 means not yet fetched; a failed lookup yields 0, which is then kept like a real code.
     */
    private int appVersionCode = -1;
    private String appVersionName;
    private String deviceToken;

    @SuppressLint({"NewApi", "HardwareIds"})
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static class DeviceInfoHolder {

        private static DeviceInfo instance = new DeviceInfo();
    }

    public static DeviceInfo getInstance() {
        return DeviceInfoHolder.instance;
    }

    /**
     * 获取app版本号
     */
    public String getAppVersionName() {
        if (appVersionName == null) {
            appVersionName = DeviceUtils.getAppVersionName();
        }
        return appVersionName;
    }

    /**
     * 获取app版本code
     */
    public int getAppVersionCode() {
        if (-1 == appVersionCode) {
            appVersionCode = DeviceUtils.getAppVersionCode();
        }
        return appVersionCode;
    }

    /**
     * 获取Android系统版本号
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * device token: mac、abi 与 android id 拼接后的摘要
     */
    public String getDeviceToken() {
        if (deviceToken == null) {
            // Computed once; when DeviceUtils finds no MAC, its empty result is still part of the
            // input, and the token stays fixed for the process even if a MAC appears later.
            deviceToken = DigestUtils.md5(DeviceUtils.getMacAddress(AppSession.getInstance().getApplication()) + DeviceUtils.getAbi() + getAndroidId(AppSession.getInstance().getApplication()));
        }
        return deviceToken;
    }
}
