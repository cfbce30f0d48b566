/*
 * Contract for handlers: resolve a Uri to a Route, read a named parameter, install interceptors.
 */
package com.c.c.a.router;

import android.net.Uri;

import com.c.c.a.RouteInterceptor;
import com.c.c.a.route.Route;

public interface RouteHandler {
    Route resolve(Uri uri);

    String getParameter(Uri uri, String name);
    
    void install(RouteInterceptor[] interceptors);
}
