/*
 * A TextView that takes its sizes in design pixels. GonSizeHelper reads size attributes and
 * adjusts layout params and margins, while ScreenScaler scales the text size and the compound
 * drawables' bounds and padding. It also reports focus changes to an optional palaemon listener
 * and hands out its FocusBackground for the frame, with scale 1 when focused.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.interfaces.Focusable;
import com.dalsaria.screen.ScreenScaler;
import com.dalsaria.screen.helper.GonSizeHelper;

/**
 * TextView sized in design pixels (GonSizeHelper, text size and compound drawables scaled by
 * ScreenScaler) that FocusMoveDelegate frames when it takes focus, and that tells a palaemon focus
 * listener of its focus changes (beside any OnFocusChangeListener).
 */
public class FocusTextView extends TextView implements Focusable {
    /**
     * This is created as a field initializer, after TextView's constructor returns, so it exists
     * before the constructor bodies call loadAttributes.
     */
    private final GonSizeHelper gonHelper = new GonSizeHelper(this);
    private FocusBackground focusBgRes;
    private FocusChangeListener focusChangeListener;

    public FocusTextView(Context context) {
        // With no attribute set there is nothing to load, so the helper keeps whatever state it
        // starts with.
        super(context);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gonHelper.loadAttributes(context, attrs);
    }

    public FocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gonHelper.loadAttributes(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The helper sees and may adjust the params before super stores them, so any layout params
        // set later pass through it too.
        gonHelper.applyTo(params);
        super.setLayoutParams(params);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The listener runs after super, so the view's own focus state has already changed. It is
        // called for both gaining and losing focus.
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(this, gainFocus);
        }
    }

    @Override
    public FocusBackground getOnFocusBgRes() {
        return focusBgRes;
    }

    @Override
    public float getOnFocusRatio() {
        // A ratio of 1 means this view is not scaled when focused.
        return 1f;
    }

    public void setOnFocusBgRes(FocusBackground res) {
        this.focusBgRes = res;
    }

    public void setOnPalaemonFocusListener(FocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    /**
     * Makes the view focusable, then focuses it.
     */
    public boolean requestViewFocus() {
        // requestFocus returns false for a view that is not focusable, so focusable is set first.
        // The result is whether focus was taken.
        setFocusable(true);
        return requestFocus();
    }

    public void setGonTextSize(int size) {
        // size is in design pixels, and ScreenScaler converts it before it is applied to this
        // view.
        ScreenScaler.getInstance().setScaledTextSize(this, size);
    }

    public void setGonMarginLeft(int size) {
        gonHelper.setMarginLeft(size);
    }

    public void setGonMarginTop(int size) {
        gonHelper.setMarginTop(size);
    }

    /**
     * Shows the drawable below the text (an underline), width x height design pixels, padding away.
     */
    public void setDrawable(Drawable drawable, int padding, int width, int height) {
        // Index 3 is the bottom slot of getCompoundDrawables.
        setSideDrawable(3, drawable, padding, width, height);
    }

    public void setDrawableLeft(Drawable drawable, int padding, int width, int height) {
        setSideDrawable(0, drawable, padding, width, height);
    }

    public void setDrawableRight(Drawable drawable, int padding, int width, int height) {
        setSideDrawable(2, drawable, padding, width, height);
    }

    /**
     * Side is the index in getCompoundDrawables (left, top, right, bottom); the other sides stay.
     */
    private void setSideDrawable(int side, Drawable drawable, int padding, int width, int height) {
        ScreenScaler scaler = ScreenScaler.getInstance();
        // setCompoundDrawables uses each drawable's existing bounds, so the bounds must be set
        // first. For example, width 30 and height 30 give bounds 0, 0, scaleWidth(30),
        // scaleHeight(30).
        drawable.setBounds(0, 0, scaler.scaleWidth(width), scaler.scaleHeight(height));
        Drawable[] drawables = getCompoundDrawables();
        // Replacing only one slot of the current array keeps the drawables already on the other
        // sides.
        drawables[side] = drawable;
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        // The compound padding is one value shared by all sides, so each call overwrites the gap
        // of earlier ones. The bottom side scales it as a height, and the left and right sides
        // scale it as a width.
        setCompoundDrawablePadding(side == 3 ? scaler.scaleHeight(padding) : scaler.scaleWidth(padding));
    }
}
