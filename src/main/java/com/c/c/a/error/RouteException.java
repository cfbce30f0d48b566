/*
 * Unchecked base exception for routing errors, holding only a message.
 */
package com.c.c.a.error;

public class RouteException extends RuntimeException {
    public RouteException(String message) {
        super(message);
    }
}
