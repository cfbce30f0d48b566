/*
 * Keeps one lazily built OkHttpClient for the whole process. Making getClient synchronized stops
 * two threads from each building a client. Interceptors added to NetworkConfig after the first
 * call never reach the client.
 */
package com.mirezo.net.http;

import com.mirezo.net.setup.NetworkConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientProvider {

  /**
   * Null until the first getClient call, and only written inside that synchronized method.
   */
  private static OkHttpClient client;

  /**
   * Built on first use with the interceptors NetworkConfig holds by then, and shared after that.
   */
  public static synchronized OkHttpClient getClient() {
    if (client == null) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      for (Interceptor interceptor : NetworkConfig.getInstance().getInterceptors()) {
        builder.addInterceptor(interceptor);
      }
      client = builder.build();
    }
    return client;
  }

}
