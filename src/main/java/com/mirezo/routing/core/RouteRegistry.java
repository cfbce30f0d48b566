/*
 * Gathers the handlers of route modules into one static list. Each module's processors are
 * installed into every one of its handlers before that handler is listed.
 */
package com.mirezo.routing.core;

import com.c.c.a.RouteInterceptor;
import com.c.c.a.a.RouteModule;
import com.c.c.a.router.RouteHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the route handlers of every registered module; Navigator asks them in registration order.
 */
public final class RouteRegistry {

  /**
   * Copy-on-write, so a reader iterating the list sees a fixed snapshot even while register is
   * adding to it.
   */
  private static final List<RouteHandler> handlers = new CopyOnWriteArrayList<>();

  /**
   * Fills each of the module's handlers from the module's processors. The handlers are asked for
   * once, since a module may build new ones on every call.
   */
  public static void register(RouteModule module) {
    RouteInterceptor[] processors = module.getModuleProcessors();
    for (RouteHandler handler : module.getModuleHandlers()) {
      // Install runs before the add, so a handler appears in the list only after install has
      // returned. All handlers of one module receive the same processors array.
      handler.install(processors);
      handlers.add(handler);
    }
  }

  public static List<RouteHandler> getHandlers() {
    return handlers;
  }

}
