/*
 * Lets the request through first, then peeks at the response body. If an HTTP 2xx body is a JSON
 * object with code 401, it posts a return to the main screen. The response is handed back either
 * way.
 */
package tv.lanlelia.fitness.application.configuration.http.response;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import tv.lanlelia.fitness.application.MeiApplication;

/**
 * Watches for the server's "not signed in" answer (an envelope with code 401): the app then
 * returns to the home screen as the guest. The response itself goes on unchanged.
 */
public class LoginRequiredHandler implements Interceptor {

    private static final int CODE_LOGIN_REQUIRED = 401;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // peekBody reads up to 64 KiB without consuming the body, so the caller can still read all
        // of it. A longer body is cut at that limit and fails to parse, which gives code 0.
        if (response.isSuccessful() && codeOf(response.peekBody(64 * 1024).string()) == CODE_LOGIN_REQUIRED) {
            MeiApplication app = MeiApplication.instance;
            // intercept can run off the main thread, so the switch is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> app.returnToMain(app));
        }
        return response;
    }

    /**
     * A parse error, a non-numeric code, a non-object body or a missing code all yield 0, and 0
     * never matches 401.
     */
    private static int codeOf(String body) {
        try {
            JsonElement json = new JsonParser().parse(body);
            if (json.isJsonObject() && json.getAsJsonObject().has("code")) {
                return json.getAsJsonObject().get("code").getAsInt();
            }
        } catch (RuntimeException e) {
            // not an envelope
        }
        return 0;
    }
}
