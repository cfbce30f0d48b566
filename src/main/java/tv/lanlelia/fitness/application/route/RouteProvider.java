/*
 * Supplies the router with two route handlers and with RouteTable as its only interceptor.
 * MeiApplication registers it with RouteRegistry during startup.
 */
package tv.lanlelia.fitness.application.route;

import com.c.c.a.RouteInterceptor;
import com.c.c.a.a.RouteModule;
import com.c.c.a.router.RegexRouteHandler;
import com.c.c.a.router.RouteHandler;
import com.c.c.a.router.SchemeRouteHandler;

public class RouteProvider implements RouteModule {

    @Override
    public RouteHandler[] getModuleHandlers() {
        return new RouteHandler[] { new SchemeRouteHandler(), new RegexRouteHandler() };
    }

    @Override
    public RouteInterceptor[] getModuleProcessors() {
        return new RouteInterceptor[] {  new RouteTable() };
    }
}
