/*
 * Gives a ProgressBar design-pixel sizing. The constructors that take attributes read the gon
 * values once, and every layout params object the bar later receives is rewritten with the scaled
 * sizes before the framework stores it.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalsaria.screen.helper.GonSizeHelper;

/**
 * ProgressBar sized in design pixels by GonSizeHelper (gon_* attributes).
 */
public class ScaledProgressBar extends ProgressBar {
    /**
     * Field initializers run once super(...) returns, so the helper already exists when the
     * constructors below call loadAttributes.
     */
    private final GonSizeHelper gonHelper = new GonSizeHelper(this);

    /**
     * There is no AttributeSet here, so every gon value stays unset and setLayoutParams passes
     * params through unchanged.
     */
    public ScaledProgressBar(Context context) {
        super(context);
    }

    public ScaledProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonHelper.loadAttributes(context, attrs);
    }

    public ScaledProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gonHelper.loadAttributes(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Runs before super so the stored params already hold screen pixels. The caller's own
        // params object is modified as well.
        gonHelper.applyTo(params);
        super.setLayoutParams(params);
    }
}
