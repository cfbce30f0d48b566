/*
 * FocusImageView and FocusTextView call this after the view's own focus handling, passing the new
 * state.
 */
package com.dalsaria.palaemon.interfaces;

import android.view.View;

/**
 * Told when a palaemon view gains or loses focus.
 */
public interface FocusChangeListener {
    void onFocusChange(View v, boolean hasFocus);
}
