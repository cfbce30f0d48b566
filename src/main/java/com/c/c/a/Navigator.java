/*
 * Routes a URI string to an activity. `with` starts a RouterRequest carrying the context, and
 * `navigate` parses the request's URI, asks each handler from RouteRegistry in order to resolve
 * it, and for the first match builds an Intent to the route's target class. The route's declared
 * parameters are read from the URI through the route's handler and typed by `putExtra`.
 */
package com.c.c.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.c.c.a.route.Route;
import com.c.c.a.router.RouteHandler;
import com.mirezo.routing.core.RouteRegistry;

import java.util.Map;

/**
 * Opens the activity that a registered route names for an mss:// URI.
 */
public final class Navigator {

    /**
     * The request only carries the context set here; its URI and the call to navigate come from
     * the RouterRequest itself.
     */
    public static RouterRequest with(Context context) {
        RouterRequest request = new RouterRequest();
        request.setContext(context);
        return request;
    }

    /**
     * Asks the registered handlers in order; the first route found starts its activity, each query
     * value the route declares put as an extra of the declared type. Starts nothing and returns
     * false when no handler knows the URI.
     */
    static boolean navigate(RouterRequest request) {
        Uri uri = Uri.parse(request.getUriStr());
        // Handlers are tried in registry order, so an earlier handler wins when two resolve the
        // same URI.
        for (RouteHandler handler : RouteRegistry.getHandlers()) {
            Route route = handler.resolve(uri);
            if (route != null) {
                Context context = request.getContext();
                Intent intent = new Intent(context, route.getTargetClass());
                if (route.getParams() != null) {
                    for (Map.Entry<String, Class> param : route.getParams().entrySet()) {
                        String value = route.getHandler().getParameter(uri, param.getKey());
                        // A declared parameter missing from the URI adds no extra, so the activity
                        // sees its default.
                        if (value != null) {
                            putExtra(intent, param.getKey(), param.getValue(), value);
                        }
                    }
                }
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * For example, a value of "42" declared as Long becomes the long extra 42L. A non-numeric
     * value makes parseLong or parseInt throw NumberFormatException before startActivity runs. Any
     * other declared type is passed as a String.
     */
    private static void putExtra(Intent intent, String name, Class type, String value) {
        if (type == long.class || type == Long.class) {
            intent.putExtra(name, Long.parseLong(value));
        } else if (type == int.class || type == Integer.class) {
            intent.putExtra(name, Integer.parseInt(value));
        } else {
            intent.putExtra(name, value);
        }
    }
}
