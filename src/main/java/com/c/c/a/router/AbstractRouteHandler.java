/*
 * Template for route handlers: resolve calls the subclass's match and, on a hit, records this
 * handler on the returned Route before returning it, while a miss returns null untouched; install
 * defaults to doing nothing.
 */
package com.c.c.a.router;

import android.net.Uri;

import com.c.c.a.RouteInterceptor;
import com.c.c.a.route.Route;

public abstract class AbstractRouteHandler implements RouteHandler {
    @Override
    public final Route resolve(Uri uri) {
        Route route = match(uri);
        if (route != null) {
            route.setHandler(this);
        }
        return route;
    }

    protected abstract Route match(Uri uri);

    @Override
    public void install(RouteInterceptor[] interceptors) {
    }
}
