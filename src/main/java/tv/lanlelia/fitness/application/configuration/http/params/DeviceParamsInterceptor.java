/*
 * Rewrites each outgoing URL so it carries four values read from DeviceInfo, then sends the
 * rewritten request on down the chain.
 */
package tv.lanlelia.fitness.application.configuration.http.params;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;
import tv.lanlelia.fitness.provider.device.DeviceInfo;

/**
 * Adds the device's parameters to every request: the app's version code and name, the OS version
 * and the device token.
 */
public class DeviceParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        DeviceInfo device = DeviceInfo.getInstance();
        // setQueryParameter replaces any value already under that name. A versionCode already in
        // the URL is therefore overwritten, not sent twice.
        HttpUrl url = chain.request().url().newBuilder()
                .setQueryParameter("versionCode", String.valueOf(device.getAppVersionCode()))
                .setQueryParameter("versionName", device.getAppVersionName())
                .setQueryParameter("osVersion", device.getOsVersion())
                .setQueryParameter("deviceToken", device.getDeviceToken())
                .build();
        // Rebuilds from the original request, which keeps its method, headers and body; only the
        // URL changes.
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
