/*
 * Five callbacks around handling a RouterRequest: shouldRetry returns a boolean, and the start,
 * error, success and finish hooks return nothing.
 */
package com.c.c.a.listener;

import com.c.c.a.RouterRequest;

public interface RouteListener {
       void onStart(RouterRequest request);

       void onError(RouterRequest request, Throwable error);

       boolean shouldRetry(RouterRequest request);

       void onSuccess(RouterRequest request);

       void onFinish(RouterRequest request);
   }
