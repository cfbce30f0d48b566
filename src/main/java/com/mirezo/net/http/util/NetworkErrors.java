/*
 * Classifies a throwable as a network failure by testing only its own type, not its cause.
 */
package com.mirezo.net.http.util;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public final class NetworkErrors {

  public static boolean isNetworkError(Throwable t) {
    // SocketTimeoutException does not extend SocketException, so it needs its own check; null
    // yields false.
    return t instanceof UnknownHostException
        || t instanceof TimeoutException
        || t instanceof SocketException
        || t instanceof SocketTimeoutException;
  }

}
