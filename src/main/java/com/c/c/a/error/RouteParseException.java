/*
 * Unchecked RouteException subtype that adds nothing beyond the message constructor.
 */
package com.c.c.a.error;

public class RouteParseException extends RouteException {
    public RouteParseException(String message) {
        super(message);
    }
}
