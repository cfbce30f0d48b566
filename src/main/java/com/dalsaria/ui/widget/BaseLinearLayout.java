/*
 * Gives a LinearLayout design-pixel sizing. The gon attributes are loaded in the attribute
 * constructors and scaled into each layout params object it receives. Two setters change the left
 * and top margins at runtime.
 */
package com.dalsaria.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsaria.screen.helper.GonSizeHelper;

/**
 * LinearLayout sized in design pixels by GonSizeHelper (gon_* attributes and setters).
 */
public class BaseLinearLayout extends LinearLayout {
    /**
     * Initialized after super(...) returns and before the loadAttributes calls.
     */
    private final GonSizeHelper gonHelper = new GonSizeHelper(this);

    /**
     * Loads no attributes, so only the margin setters below can size this view.
     */
    public BaseLinearLayout(Context context) {
        super(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonHelper.loadAttributes(context, attrs);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gonHelper.loadAttributes(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Applies the gon values to the given object before super keeps it.
        gonHelper.applyTo(params);
        super.setLayoutParams(params);
    }

    /**
     * Applies at once, with a layout request, when params are already set. Otherwise it applies on
     * the next setLayoutParams.
     */
    public void setGonMarginLeft(int size) {
        gonHelper.setMarginLeft(size);
    }

    /**
     * Same timing as setGonMarginLeft, for the top side.
     */
    public void setGonMarginTop(int size) {
        gonHelper.setMarginTop(size);
    }
}
