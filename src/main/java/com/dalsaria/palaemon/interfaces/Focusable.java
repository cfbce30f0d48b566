/*
 * Adds no members to FocusableView; the focus container layouts here implement it.
 */
package com.dalsaria.palaemon.interfaces;

public interface Focusable extends FocusableView {
}
