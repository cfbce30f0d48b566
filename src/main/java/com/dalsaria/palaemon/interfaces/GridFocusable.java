/*
 * Adds no members to Focusable; both grid views here implement it.
 */
package com.dalsaria.palaemon.interfaces;

public interface GridFocusable extends Focusable {
}
