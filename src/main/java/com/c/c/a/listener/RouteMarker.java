/*
 * Declares no members, so implementing it adds only a type.
 */
package com.c.c.a.listener;

public interface RouteMarker {
}
