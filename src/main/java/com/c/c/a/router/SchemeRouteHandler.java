package com.c.c.a.router;

import android.net.Uri;

import com.c.c.a.RouteInterceptor;
import com.c.c.a.route.Route;

import java.util.HashMap;

public class SchemeRouteHandler extends AbstractRouteHandler {

    private HashMap<String, Route> routes;

    public SchemeRouteHandler() {

    }

    @Override
    public String getParameter(Uri uri, String name) {
        return uri.getQueryParameter(name);
    }

    @Override
    public void install(RouteInterceptor[] interceptors) {
        HashMap<String, Route> map = new HashMap<>();

        for (RouteInterceptor interceptor : interceptors) {
            // Filled through processBefore, where the regex handler uses processAfter.
            interceptor.processBefore(map);
        }

        routes = map;
    }

    @Override
    protected Route match(Uri uri) {
        return routes == null ? null : routes.get(uri.getScheme() + "://" + uri.getHost());
    }
}
