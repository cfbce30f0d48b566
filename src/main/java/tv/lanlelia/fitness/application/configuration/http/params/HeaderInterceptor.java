/*
 * Reads the token from MeiApplication on every request, so a change of user takes effect on the
 * next request.
 */
package tv.lanlelia.fitness.application.configuration.http.params;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import tv.lanlelia.fitness.application.MeiApplication;

/**
 * Adds the signed-in user's token as header "token", by which the server knows the user. A guest
 * has no token and sends none.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = MeiApplication.instance.getToken2();
        // TextUtils.isEmpty treats null and the empty string alike, so neither one adds a header.
        if (!TextUtils.isEmpty(token)) {
            // header replaces any token header the request already has instead of adding a second
            // one.
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
