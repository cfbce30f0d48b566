/*
 * Subclasses take a string-keyed map of routes and return a map, through separate before and after
 * hooks.
 */
package com.c.c.a;

import com.c.c.a.route.Route;

import java.util.HashMap;

/**
 * 路由处理器
 */

public abstract class RouteInterceptor {



    public abstract HashMap<String, Route> processBefore(HashMap<String, Route> ruleMap);

    public abstract HashMap<String, Route> processAfter(HashMap<String, Route> ruleMap);
}
