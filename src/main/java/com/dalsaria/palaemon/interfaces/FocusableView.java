/*
 * Supplies the frame a focused view asks for and its focused scale; a ratio of 1 leaves it
 * unscaled.
 */
package com.dalsaria.palaemon.interfaces;

import com.dalsaria.palaemon.background.FocusBackground;

/**
 * A view that FocusMoveDelegate reports: it supplies the focus background and the scale it takes
 * when focused.
 */
public interface FocusableView {
    FocusBackground getOnFocusBgRes();

    float getOnFocusRatio();
}
