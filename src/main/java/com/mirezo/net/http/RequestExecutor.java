/*
 * Turns a Request into an RxJava Observable that makes one blocking OkHttp call on each
 * subscription and emits the parsed body. send derives a client carrying the request's timeouts
 * from the shared one, builds the OkHttp request with toOkHttpRequest, rejects non-2xx responses
 * and parses the JSON with the Gson that the request resolves. Each retry subscribes again, so
 * every retry is a complete new call.
 */
package com.mirezo.net.http;

import android.util.Log;

import com.mirezo.net.http.gson.GsonProvider;
import com.mirezo.net.http.model.request.Request;
import com.mirezo.net.http.model.request.RequestBuilder;
import com.mirezo.net.http.util.NetworkErrors;
import com.mirezo.net.setup.NetworkConfig;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RequestExecutor {

  private static final String tag = RequestExecutor.class.getSimpleName();

  /**
   * Sends the request on the subscribing thread each time it is subscribed and parses the body
   * into clazz. A status outside 2xx is an IOException; network errors are retried up to the
   * request's retry count. A call cut short by its own disposal reports to no one.
   */
  public <T> Observable<T> execute(final Request request, final Class<T> clazz) {
    return Observable.create((ObservableEmitter<T> emitter) -> {
      try {
        // Any exception thrown while sending or parsing, not only IOException, reaches the catch
        // below and becomes an error signal.
        emitter.onNext(send(request, clazz));
        emitter.onComplete();
      } catch (Exception e) {
        emitter.tryOnError(e);
      }
    }).retry(request.getRetryCount(), NetworkErrors::isNetworkError);
  }

  private static <T> T send(Request request, Class<T> clazz) throws IOException {
    if (NetworkConfig.getInstance().isDebug()) {
      Log.d(tag, request.toString());
    }
    // newBuilder keeps the shared client's interceptors and connection pool. callTimeout bounds
    // the whole call and readTimeout each read, both taking the request's timeout in seconds.
    OkHttpClient client = HttpClientProvider.getClient().newBuilder()
        .callTimeout(request.getTimeout(), TimeUnit.SECONDS)
        .readTimeout(request.getTimeout(), TimeUnit.SECONDS)
        .build();
    // try-with-resources closes the response, and with it the connection, on the error path as
    // well.
    try (Response response = client.newCall(toOkHttpRequest(request)).execute()) {
      if (!response.isSuccessful()) {
        throw new IOException("HTTP " + response.code() + " from " + request.getUrl());
      }
      // charStream decodes the body with the charset from its Content-Type, or UTF-8 when none is
      // given.
      return request.resolveGson(GsonProvider.getGson()).fromJson(response.body().charStream(), clazz);
    }
  }

  /**
   * "Get" puts the parameters in the query string, "Post" sends them as a form body.
   */
  private static okhttp3.Request toOkHttpRequest(Request request) {
    RequestBuilder builder = RequestBuilder.create();
    // A null parameter map is treated as no parameters.
    Map<String, String> parameters = request.getParameters() != null ? request.getParameters() : Collections.emptyMap();
    // The method must equal "Post" exactly. Any other value, including "POST" or null, takes the
    // query-string path.
    if ("Post".equals(request.getMethod())) {
      FormBody.Builder form = new FormBody.Builder();
      for (Map.Entry<String, String> parameter : parameters.entrySet()) {
        form.add(parameter.getKey(), parameter.getValue());
      }
      builder.url(request.getUrl()).post(form.build());
    } else {
      // HttpUrl.get throws IllegalArgumentException for a malformed URL, and execute turns that
      // into an error signal. Added parameters go after any query the URL already has.
      HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
      for (Map.Entry<String, String> parameter : parameters.entrySet()) {
        url.addQueryParameter(parameter.getKey(), parameter.getValue());
      }
      builder.url(url.build());
    }
    if (request.getHeaders() != null) {
      for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
        // header() replaces an earlier value with the same name, so each name is sent once.
        builder.header(header.getKey(), header.getValue());
      }
    }
    return builder.build();
  }

}
