/*
 * Single-method callback answering yes or no for a RouterRequest.
 */
package com.c.c.a.listener;

import com.c.c.a.RouterRequest;

public interface RouteAcceptor {
    boolean accepts(RouterRequest request);
}
