/*
 * A route module that contributes nothing to RouteRegistry.
 */
package tv.lanlelia.fitness.application.route;

import com.c.c.a.RouteInterceptor;
import com.c.c.a.a.RouteModule;
import com.c.c.a.router.RouteHandler;

/**
 * The app's routes beyond RouteTable. Every mss:// link the app opens (main, train, plan.detail,
 * plan.video, plan.schedule, my.training, course, series.detail, series.video, user) is matched by
 * scheme and host in RouteTable, so this module adds no handler and no route.
 */
public class RouteConfig implements RouteModule {

    @Override
    public RouteHandler[] getModuleHandlers() {
        // A fresh empty array on each call, so RouteRegistry.register loops over nothing for this
        // module.
        return new RouteHandler[0];
    }

    @Override
    public RouteInterceptor[] getModuleProcessors() {
        // Empty; with no handlers, it is handed to no one.
        return new RouteInterceptor[0];
    }
}
