/*
 * Gives a SeekBar design-pixel sizing. The gon attributes are read in the constructors that
 * receive an AttributeSet, and every later layout params object is rewritten with the scaled
 * values.
 */
package com.dalsaria.screen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dalsaria.screen.helper.GonSizeHelper;

/**
 * SeekBar sized in design pixels by GonSizeHelper (gon_* attributes).
 */
public class ScaledSeekBar extends SeekBar {
    /**
     * Built by the field initializer right after super(...) returns, so it is ready for
     * loadAttributes.
     */
    private final GonSizeHelper gonHelper = new GonSizeHelper(this);

    /**
     * Reads no attributes, so setLayoutParams leaves the params as they are.
     */
    public ScaledSeekBar(Context context) {
        super(context);
    }

    public ScaledSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonHelper.loadAttributes(context, attrs);
    }

    public ScaledSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gonHelper.loadAttributes(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Scales the params first, so super stores screen pixels. The object passed in is the one
        // changed.
        gonHelper.applyTo(params);
        super.setLayoutParams(params);
    }
}
