/*
 * Gathers the request's query and form parameters into one sorted text and hashes it. The hash is
 * set as the sign query parameter before the request is passed on. Parameters that interceptors
 * later in the chain add are not covered by the sign.
 */
package tv.lanlelia.fitness.application.configuration.http.params;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import tv.lanlelia.fitness.provider.dal.digest.DigestUtils;

/**
 * Signs each request: "sign" is the md5 of its query and form parameters, sorted by name and
 * joined as name=value&amp;...
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // The TreeMap keeps names sorted, which fixes the join order. A form field with the same
        // name as a query parameter overwrites it.
        TreeMap<String, String> parameters = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            // An existing sign is left out, so an old signature never feeds into the new one.
            if (!"sign".equals(name)) {
                // queryParameter returns the first decoded value, so a name repeated in the query
                // counts only once.
                parameters.put(name, url.queryParameter(name));
            }
        }
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) {
                parameters.put(form.name(i), form.value(i));
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            // Example: query b=2 and a=1 join as a=1&b=2, and that text is what gets hashed.
            text.append(parameter.getKey()).append('=').append(parameter.getValue());
        }
        // setQueryParameter replaces an earlier sign rather than adding a second one.
        HttpUrl signed = url.newBuilder().setQueryParameter("sign", DigestUtils.md5(text.toString())).build();
        return chain.proceed(request.newBuilder().url(signed).build());
    }
}
