/*
 * Callback handed a RouterRequest and returning nothing to the caller.
 */
package com.c.c.a.listener;

import com.c.c.a.RouterRequest;

public interface RouteDispatcher {
    void onDispatch(RouterRequest request);
}
