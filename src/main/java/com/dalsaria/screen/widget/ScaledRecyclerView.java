/*
 * Gives a RecyclerView design-pixel sizing. The gon attributes are loaded in the attribute
 * constructors, and the scaled values are written into each layout params object it is given. Its
 * one setter changes the top margin at runtime.
 */
package com.dalsaria.screen.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dalsaria.screen.helper.GonSizeHelper;

/**
 * RecyclerView sized in design pixels by GonSizeHelper (gon_* attributes and setters).
 */
public class ScaledRecyclerView extends RecyclerView {
    /**
     * Created once super(...) has returned, which is before the loadAttributes calls below.
     */
    private final GonSizeHelper gonHelper = new GonSizeHelper(this);

    /**
     * This constructor reads no attributes, so only setGonMarginTop can give this view a gon size.
     */
    public ScaledRecyclerView(Context context) {
        super(context);
    }

    public ScaledRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonHelper.loadAttributes(context, attrs);
    }

    public ScaledRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gonHelper.loadAttributes(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Scales the params before super stores them. The caller's object is changed too.
        gonHelper.applyTo(params);
        super.setLayoutParams(params);
    }

    /**
     * Applies at once, with a layout request, when the view already has params. Otherwise the
     * value waits for the next setLayoutParams.
     */
    public void setGonMarginTop(int size) {
        gonHelper.setMarginTop(size);
    }
}
