/*
 * Boolean test on a RouterRequest, shaped like RouteAcceptor but a separate type.
 */
package com.c.c.a.listener;

import com.c.c.a.RouterRequest;

public interface RouteFilter {
    boolean matches(RouterRequest request);
}
