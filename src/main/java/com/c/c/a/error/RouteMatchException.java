/*
 * Unchecked RouteException subtype that adds nothing beyond the message constructor.
 */
package com.c.c.a.error;

public class RouteMatchException extends RouteException {
    public RouteMatchException(String message) {
        super(message);
    }
}
