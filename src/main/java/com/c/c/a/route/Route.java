/*
 * Holds one routing result: the target class, a parameter-name-to-class map, and the handler that
 * produced it.
 */
package com.c.c.a.route;

import com.c.c.a.router.RouteHandler;

import java.util.HashMap;

public class Route {
    private Class targetClass;
    private HashMap<String, Class> params;

    /**
     * Null until AbstractRouteHandler.resolve stamps the matching handler here; the constructor
     * never sets it.
     */
    private RouteHandler handler;

    public Route(Class targetClass, HashMap<String, Class> params) {
        this.targetClass = targetClass;
        this.params = params;
    }

    public RouteHandler getHandler() {
        return this.handler;
    }

    public void setHandler(RouteHandler handler) {
        this.handler = handler;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public HashMap<String, Class> getParams() {
        return params;
    }
}
