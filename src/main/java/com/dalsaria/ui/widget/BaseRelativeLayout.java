/*
 * Gives a RelativeLayout design-pixel sizing. The gon attributes are loaded in the attribute
 * constructors, and each layout params object handed to it is rewritten with the scaled values
 * first.
 */
package com.dalsaria.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalsaria.screen.helper.GonSizeHelper;

/**
 * RelativeLayout sized in design pixels by GonSizeHelper (gon_* attributes).
 */
public class BaseRelativeLayout extends RelativeLayout {
    /**
     * The field initializer runs after super(...), so the helper is ready for loadAttributes.
     */
    private final GonSizeHelper gonHelper = new GonSizeHelper(this);

    /**
     * No attributes are read here, so layout params are left untouched.
     */
    public BaseRelativeLayout(Context context) {
        super(context);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonHelper.loadAttributes(context, attrs);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gonHelper.loadAttributes(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Scales before super stores the params. The object the caller passed is modified.
        gonHelper.applyTo(params);
        super.setLayoutParams(params);
    }
}
