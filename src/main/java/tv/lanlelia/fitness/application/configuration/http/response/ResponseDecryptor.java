/*
 * Passes the request on and returns the response as received; nothing in the body is changed.
 */
package tv.lanlelia.fitness.application.configuration.http.response;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Decrypts response bodies. The server sends plain JSON, so the body passes through as it came.
 */
public class ResponseDecryptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
