/*
 * Only a namespace for the frame's Shape values; the private constructor prevents instances.
 */
package com.dalsaria.palaemon.focus;

/**
 * Focus frame modes.
 */
public final class FocusMode {

    private FocusMode() {
    }

    /**
     * How the frame image is cut: by its four corners or by its corners and edges.
     */
    public enum Shape {
        four, eight
    }
}
