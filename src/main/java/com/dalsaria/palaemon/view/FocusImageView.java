/*
 * An ImageView that reports its focus changes to an optional palaemon listener. It hands the
 * FocusBackground given to it to whoever asks for the frame, and it keeps scale 1 when focused.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.interfaces.Focusable;

/**
 * ImageView that FocusMoveDelegate frames when it takes focus, and that tells a palaemon focus
 * listener of its focus changes (beside any OnFocusChangeListener).
 */
public class FocusImageView extends ImageView implements Focusable {
    /**
     * The frame is null until setOnFocusBgRes runs.
     */
    private FocusBackground focusBgRes;
    private FocusChangeListener focusChangeListener;

    public FocusImageView(Context context) {
        super(context);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
    public boolean takeFocus() {
        // requestFocus returns false for a view that is not focusable, so focusable is set first.
        // The result is whether focus was taken.
        setFocusable(true);
        return requestFocus();
    }
}
