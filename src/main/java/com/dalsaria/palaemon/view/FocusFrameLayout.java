/*
 * A FrameLayout that can hold focus on itself instead of its children, and that passes direction
 * keys to a FocusMoveDelegate. With block mode on, the layout takes focus as a whole. It releases
 * focus to its descendants when asked for focus, and blocks them again once a child is focused.
 * focusSearch unblocks the found target's ancestors so focus can move into another blocked
 * container. Directional targets, focus background and ratio are kept in a FocusManager, and the
 * setters and getters forward to it. Both helpers are built in every constructor before attributes
 * are read, because initAttributes uses the manager.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalsaria.palaemon.R;
import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.focus.FocusManager;
import com.dalsaria.palaemon.focus.FocusMoveDelegate;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.interfaces.Focusable;
import com.dalsaria.ui.widget.BaseFrameLayout;

public class FocusFrameLayout extends BaseFrameLayout implements Focusable {

    /**
     * Stores the directional focus targets, focus background and ratio; it must exist before
     * loadAttributes is called in initAttributes.
     */
    FocusManager focusManager;
    private FocusMoveDelegate scaleManager;
    /**
     * When true, the layout itself is focusable and keeps focus from its descendants until a
     * requestFocus call releases it.
     */
    private boolean blockFocus = false;

    /**
     * Built from code with no attribute set, so block mode stays off and the manager loads
     * nothing.
     */
    public FocusFrameLayout(Context context) {
        super(context);
        initHelpers();
    }

    public FocusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers();
        initAttributes(context, attrs);
    }

    public FocusFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelpers();
        initAttributes(context, attrs);
    }

    /**
     * Must run before initAttributes, which calls setBlockFocus and focusManager.loadAttributes.
     */
    private void initHelpers() {
        focusManager = new FocusManager(this);
        scaleManager = new FocusMoveDelegate(this);
    }

    /**
     * Reads pal_focus_block, defaulting to the current flag (false after construction), and
     * applies it through setBlockFocus. The TypedArray is recycled in finally even if reading
     * throws. The manager then parses its own attributes from the same set.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray baseAttrs = context.obtainStyledAttributes(attrs, R.styleable.PalaemonView);
        try {
            boolean blockFocus = baseAttrs.getBoolean(R.styleable.PalaemonView_pal_focus_block, this.blockFocus);
            setBlockFocus(blockFocus);
        } finally {
            baseAttrs.recycle();
        }
        focusManager.loadAttributes(context, attrs);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Records the key's direction before dispatch, so the delegate has it before any focus
        // move this key causes.
        scaleManager.setDirectionFromKey(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Lets descendants take part in the search. It then walks from the found view up its
        // parent chain, switching any FOCUS_BLOCK_DESCENDANTS group to FOCUS_AFTER_DESCENDANTS, so
        // a target inside another blocked container can accept focus. The walk ends at the first
        // parent that is not a View.
        if (blockFocus) {
            this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            View result = super.focusSearch(focused, direction);
            View nextFocus = result;
            ViewParent parent;
            // 解除目标及其祖先上的 FOCUS_BLOCK_DESCENDANTS
            while (nextFocus != null) {
                if (nextFocus instanceof ViewGroup) {
                    if (((ViewGroup) nextFocus).getDescendantFocusability() == FOCUS_BLOCK_DESCENDANTS) {
                        ((ViewGroup) nextFocus).setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
                    }
                }

                parent = nextFocus.getParent();
                if (parent != null && parent instanceof View) {
                    nextFocus = (View) parent;
                } else
                    break;
            }

            // Returns the view found before the walk, or null if the search found nothing.
            return result;
        } else {
            return super.focusSearch(focused, direction);
        }
    }

    @Override
    public FocusBackground getOnFocusBgRes() {
        return focusManager.getOnFocusBgRes();
    }

    @Override
    public float getOnFocusRatio() {
        return focusManager.getOnFocusRatio();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending delegate refresh work once the layout leaves the window.
        if (scaleManager != null) {
            scaleManager.cancelRefresh();
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // Once a child holds focus, descendants are blocked again so the next focus entry lands on
        // the layout itself.
        if (blockFocus) {
            this.setFocusable(true);
            this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }

    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Clears the layout's own focusability and lets descendants go first, so
        // super.requestFocus passes focus down to a child instead of keeping it here.
        if (blockFocus) {
            this.setFocusable(false);
            this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * Turning block mode on makes the layout focusable and blocks descendants at once; turning it
     * off changes only the flag and leaves focusability as it was.
     */
    public void setBlockFocus(boolean blockFocus) {
        this.blockFocus = blockFocus;
        if (this.blockFocus) {
            this.setFocusable(true);
            this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    /**
     * 使能焦点贴图的使能状态
     */
    public void setDrawFocusedBgDisable(boolean disable) {
        // Forwards to setFocusOffsetDisabled, and does nothing while the delegate is null.
        if (scaleManager != null) {
            scaleManager.setFocusOffsetDisabled(disable);
        }
    }

    /**
     * These setters pass directional targets, by id or by view, to the FocusManager.
     */
    public void setFocusDownId(int id) {
        focusManager.setDownFocusId(id);
    }

    public void setFocusDownView(View view) {
        focusManager.setDownFocusView(view);
    }

    public void setFocusLeftId(int id) {
        focusManager.setLeftFocusId(id);
    }

    public void setFocusLeftView(View view) {
        focusManager.setLeftFocusView(view);
    }

    public void setFocusRightId(int id) {
        focusManager.setRightFocusId(id);
    }

    public void setFocusRightView(View view) {
        focusManager.setRightFocusView(view);
    }

    public void setFocusUpId(int id) {
        focusManager.setUpFocusId(id);
    }

    public void setFocusUpView(View view) {
        focusManager.setUpFocusView(view);
    }

    public void setOnFocusBgRes(FocusBackground res) {
        focusManager.setFocusBgRes(res);
    }

    public void setOnFocusRatio(float ratio) {
        focusManager.setFocusRatio(ratio);
    }

    /**
     * The scale listener and the global focus callback are held by the FocusMoveDelegate, while
     * the focus-change listener below goes to the FocusManager.
     */
    public void setOnFocusedViewScaleListener(FocusMoveDelegate.FocusScaleListener l) {
        scaleManager.setScaleListener(l);
    }

    /**
     * 设置焦点被获得和焦点被失去的观察者
     */
    public void setOnGlobalFocusChangedListner(FocusMoveDelegate.FocusCallback l) {
        scaleManager.setFocusCallback(l);
    }

    public void setOnPalaemonFocusListener(FocusChangeListener mPalaemonFocusListener) {
        focusManager.setFocusChangeListener(mPalaemonFocusListener);
    }

    /**
     * 使能焦点背景贴图的使能状态
     */
    public void setScaleBgDisable(boolean disable) {
        // Forwards to setScaleDisabled, and is skipped while the delegate is null.
        if (scaleManager != null) {
            scaleManager.setScaleDisabled(disable);
        }
    }
}
