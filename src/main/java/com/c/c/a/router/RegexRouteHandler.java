/*
 * Route handler whose table keys are regular expressions tested against the whole URI string.
 * install builds a fresh map, lets each interceptor fill it through processAfter in array order,
 * then publishes it; before install, match finds nothing.
 */
package com.c.c.a.router;

import android.net.Uri;

import com.c.c.a.RouteInterceptor;
import com.c.c.a.route.Route;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines a router will process your configured routes
 * <p/>
 */
public class RegexRouteHandler extends AbstractRouteHandler {

    private HashMap<String, Route> routes;

    public RegexRouteHandler() {

    }

    @Override
    public String getParameter(Uri uri, String name) {
        return uri.getQueryParameter(name);
    }

    @Override
    public void install(RouteInterceptor[] interceptors) {
        HashMap<String, Route> map = new HashMap<>();

        for (RouteInterceptor interceptor : interceptors) {
            interceptor.processAfter(map);
        }

        routes = map;
    }

    @Override
    protected Route match(Uri uri) {
        if (routes != null) {
            // Entries are tried in HashMap order, so when several patterns match one URI, the one
            // returned is not fixed by insertion order.
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                // String.matches needs the pattern to cover the entire string, and each call
                // compiles the pattern again.
                if (uri.toString().matches(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
