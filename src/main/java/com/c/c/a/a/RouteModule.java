package com.c.c.a.a;

import com.c.c.a.RouteInterceptor;
import com.c.c.a.router.RouteHandler;

/**
 *  COMPONENT NEED DEFINE INTERCEPTORS FOR ITSELF
 */
public interface RouteModule {

    /**
     * 给指定模块定义RouteHandler处理逻辑
     */
    RouteHandler[] getModuleHandlers();

    /**
     * Define route, modify UriRule on the fly or before Navigator.Navigate.
     */
    RouteInterceptor[] getModuleProcessors();


}
