/*
 * A callback for D-pad key-downs on a focus container, run before focus moves.
 */
package com.dalsaria.palaemon.interfaces;

import android.view.KeyEvent;
import android.view.View;

/**
 * Told of a D-pad key-down on a focus container before FocusManager moves focus; the return value
 * is ignored.
 */
public interface FocusKeyListener {
    boolean onKey(View v, int keyCode, KeyEvent event);
}
