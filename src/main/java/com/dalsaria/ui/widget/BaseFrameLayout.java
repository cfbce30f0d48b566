/*
 * Gives a FrameLayout design-pixel sizing. The gon attributes are loaded in the attribute
 * constructors, and the stored values are scaled into every layout params object this layout
 * receives before it keeps them.
 */
package com.dalsaria.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsaria.screen.helper.GonSizeHelper;

/**
 * FrameLayout sized in design pixels by GonSizeHelper (gon_* attributes).
 */
public class BaseFrameLayout extends FrameLayout {
    /**
     * Exists by the time loadAttributes runs, because field initializers follow the super(...)
     * call.
     */
    private final GonSizeHelper gonHelper = new GonSizeHelper(this);

    /**
     * No attributes are read here, so layout params pass through unchanged.
     */
    public BaseFrameLayout(Context context) {
        super(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonHelper.loadAttributes(context, attrs);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gonHelper.loadAttributes(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Runs before super so the stored params carry the scaled sizes. The caller's params
        // object is changed in place.
        gonHelper.applyTo(params);
        super.setLayoutParams(params);
    }
}
