/*
 * Holds the state of one routing request (a context, an intent, a URI string, listener callbacks
 * and a list of handler classes) and passes itself to Navigator to carry out the navigation. The
 * intent and URI setters return the request, so calls can be chained. navigate needs setContext to
 * have been called first, or it throws RouteMatchException.
 */
package com.c.c.a;

import android.content.Context;
import android.content.Intent;

import com.c.c.a.error.RouteMatchException;
import com.c.c.a.listener.RouteAcceptor;
import com.c.c.a.listener.RouteDispatcher;
import com.c.c.a.listener.RouteFilter;
import com.c.c.a.listener.RouteMarker;
import com.c.c.a.listener.RouteTag;
import com.c.c.a.router.RouteHandler;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 *  路由请求体
 */

public class RouterRequest {
    /**
     * Held weakly, so the request does not keep the context alive; getContext returns null after
     * the context has been collected or if it was never set.
     */
    private WeakReference<Context> contextRef;
    private Intent intent;
    private String uriStr;

    private RouteTag error;
    private RouteFilter targetNotFound;
    private RouteAcceptor goBefore;
    private RouteDispatcher goAround;
    private RouteMarker goAfter;
    /**
     * Holds handler classes, not instances.
     */
    private List<Class<? extends RouteHandler>> interceptors;

    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    public RouterRequest setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public RouterRequest setUriStr(String uriStr) {
        this.uriStr = uriStr;
        return this;
    }

    public void setContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public Intent getIntent() {
        return intent;
    }

    public String getUriStr() {
        return uriStr;
    }

    public RouteFilter getTargetNotFound() {
        return targetNotFound;
    }

    public RouteAcceptor getGoBefore() {
        return goBefore;
    }

    public RouteDispatcher getGoAround() {
        return goAround;
    }

    public List<Class<? extends RouteHandler>> getInterceptors() {
        return interceptors;
    }

    /**
     * The check only tests that setContext was called; a context that has since been collected
     * still passes, and Navigator then sees a null from getContext.
     */
    public boolean navigate() {
        if (this.contextRef == null) {
            throw new RouteMatchException("Context can not be null!");
        }
        return Navigator.navigate(this);
    }

    @Override
    public String toString() {
        return "RouterStuff{" +
                "contextRef=" + contextRef +
                ", intent=" + intent +
                ", uriStr='" + uriStr + '\'' +
                ", error=" + error +
                ", targetNotFound=" + targetNotFound +
                ", goBefore=" + goBefore +
                ", goAround=" + goAround +
                ", goAfter=" + goAfter +
                '}';
    }

}
