/*
 * A view that draws the focus frame. setFocusBackground picks the image, and the move methods set
 * a target rect in window coordinates. onDraw steps the frame toward the target over a few frames,
 * then converts it into this view's coordinates and widens it by the background's scaled paddings
 * before drawing.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.focus.FocusRectHelper;
import com.dalsaria.palaemon.screen.ScreenAdapter;

/**
 * Draws the focus frame over its parent: the current FocusBackground's image, stretched over the
 * focus rect and the background's paddings, moving to each new rect in a few frames. Rects are in
 * window coordinates, as FocusMoveDelegate reports them.
 */
public class DalsariaPalaemonFocusPaintView extends View {
    /**
     * The number of frames an animated move takes.
     */
    private static final int MOVE_STEPS = 4;
    /**
     * frame is where the frame is drawn now and target is where it is heading, both in window
     * coordinates. The frame starts empty.
     */
    private final Rect frame = new Rect();
    private final Rect target = new Rect();
    private int stepsLeft;
    private FocusBackground background;
    private Drawable image;

    public DalsariaPalaemonFocusPaintView(Context context) {
        this(context, null);
    }

    public DalsariaPalaemonFocusPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the frame image; null draws no frame.
     */
    public void setFocusBackground(FocusBackground background) {
        this.background = background;
        // A resId of 0 means no image, so nothing is drawn. image is non-null only when background
        // is non-null, which onDraw relies on when it reads the paddings.
        image = background == null || background.resId == 0 ? null : ContextCompat.getDrawable(getContext(), background.resId);
        invalidate();
    }

    /**
     * Moves the frame to rect in the given number of frames (0 places it at once). The view the
     * rect belongs to may be null; only the rect is used.
     */
    public void animateFocus(View view, Rect rect, int steps) {
        target.set(rect);
        // While the frame is still empty, such as on the first report, it is placed at once
        // instead of sliding in from an empty rect.
        stepsLeft = frame.isEmpty() ? 0 : steps;
        if (stepsLeft == 0) {
            frame.set(rect);
        }
        invalidate();
    }

    /**
     * Places the frame at from, then moves it to to.
     */
    public void jumpFocus(Rect from, Rect to) {
        // If from is empty, the following move is placed at once, because animateFocus checks
        // frame.isEmpty.
        frame.set(from);
        moveFocus(to);
    }

    /**
     * Moves the frame to rect; while the background is disabled it is placed at once.
     */
    public void moveFocus(Rect rect) {
        // With no background set, the move is animated.
        animateFocus(null, rect, background == null || background.isEnabled() ? MOVE_STEPS : 0);
    }

    /**
     * Moves the frame onto the view's window rect.
     */
    public void moveFocusTo(View view) {
        moveFocus(new FocusRectHelper().getViewRect(view));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepsLeft > 0) {
            // Dividing the remaining distance by the steps left lands exactly on target when
            // stepsLeft reaches 1. For example, left moving from 0 to 10 goes 2, 4, 7, 10 in
            // integer steps.
            frame.left += (target.left - frame.left) / stepsLeft;
            frame.top += (target.top - frame.top) / stepsLeft;
            frame.right += (target.right - frame.right) / stepsLeft;
            frame.bottom += (target.bottom - frame.bottom) / stepsLeft;
            stepsLeft--;
            // This schedules the next frame, so onDraw keeps advancing until stepsLeft reaches 0.
            postInvalidateOnAnimation();
        }
        if (image == null || frame.isEmpty()) {
            return;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        // The frame is in window coordinates, so subtracting this view's window location gives
        // canvas coordinates. Each side is then pushed out by its design-pixel padding, scaled by
        // ScreenAdapter.
        image.setBounds(frame.left - location[0] - ScreenAdapter.scaleWidth(background.paddingLeft),
                frame.top - location[1] - ScreenAdapter.scaleHeight(background.paddingTop),
                frame.right - location[0] + ScreenAdapter.scaleWidth(background.paddingRight),
                frame.bottom - location[1] + ScreenAdapter.scaleHeight(background.paddingBottom));
        image.draw(canvas);
    }
}
