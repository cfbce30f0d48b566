/*
 * Keeps one shared instance holding OkHttp interceptors in the order of the add calls, plus a
 * debug flag that callers set and read.
 */
package com.mirezo.net.setup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Process-wide network set-up: the interceptors that every request and response passes, in the
 * order added, and the debug switch that logs each request sent.
 */
public final class NetworkConfig {

  private static final NetworkConfig instance = new NetworkConfig();

  private final List<Interceptor> interceptors = new ArrayList<>();

  private boolean debug;

  public static NetworkConfig getInstance() {
    return instance;
  }

  /**
   * Returns this so calls can chain: getInstance().add(a).add(b) puts a before b. Nothing stops
   * the same interceptor being added twice.
   */
  public NetworkConfig add(Interceptor interceptor) {
    interceptors.add(interceptor);
    return this;
  }

  /**
   * Returns the live list, not a copy, so interceptors added later show up in it.
   */
  public List<Interceptor> getInterceptors() {
    return interceptors;
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public boolean isDebug() {
    return debug;
  }

}
