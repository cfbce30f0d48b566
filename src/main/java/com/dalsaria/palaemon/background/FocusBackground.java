/*
 * A value object describing one focus frame. Its fields are public, final and unscaled. The paint
 * view scales the paddings with ScreenAdapter and pushes the frame image out by them, and enabled
 * chooses between an animated or instant move.
 */
package com.dalsaria.palaemon.background;

import com.dalsaria.palaemon.focus.FocusMode;

/**
 * The focus frame a view asks for: the image (a drawable or colour resource), how it is cut, its
 * corner radius and size, and how far it reaches past the view on each side. Sizes are in design
 * pixels.
 */
public class FocusBackground {
    public final FocusMode.Shape shape;
    public final int resId;
    public final int radius;
    public final int width;
    public final int height;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    /**
     * This starts true and is the only field that changes after construction.
     */
    private boolean enabled = true;

    public FocusBackground(FocusMode.Shape shape, int resId, int radius, int width, int height,
                           int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.shape = shape;
        this.resId = resId;
        this.radius = radius;
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    /**
     * While false, the frame is placed at once instead of animated (FocusMoveDelegate turns it off
     * while it re-reports a rect after a grid change).
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
