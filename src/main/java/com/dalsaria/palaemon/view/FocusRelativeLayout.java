/*
 * A RelativeLayout that feeds direction keys to a FocusMoveDelegate and exposes the delegate's
 * scale, focus-callback and disable switches. It has no block mode and no FocusManager.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.dalsaria.palaemon.focus.FocusMoveDelegate;
import com.dalsaria.ui.widget.BaseRelativeLayout;

public class FocusRelativeLayout extends BaseRelativeLayout {

    /**
     * Created in every constructor, so it is non-null for the key and listener methods.
     */
    private FocusMoveDelegate focusHelper;

    public FocusRelativeLayout(Context context) {
        super(context);
        initHelper();
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    private void initHelper() {
        focusHelper = new FocusMoveDelegate(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Records the direction before dispatch, so the delegate has it ahead of any resulting
        // focus move.
        focusHelper.setDirectionFromKey(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending delegate refresh work once the layout leaves the window.
        if (focusHelper != null) {
            focusHelper.cancelRefresh();
        }
    }

    /**
     * 使能焦点贴图的使能状态
     */
    public void setDrawFocusedBgDisable(boolean disable) {
        // Does nothing if the delegate is null.
        if (focusHelper != null) {
            focusHelper.setFocusOffsetDisabled(disable);
        }
    }

    public void setOnFocusedViewScaleListener(FocusMoveDelegate.FocusScaleListener l) {
        focusHelper.setScaleListener(l);
    }

    /**
     * 设置焦点被获得和焦点被失去的观察者
     */
    public void setOnGlobalFocusChangedListner(FocusMoveDelegate.FocusCallback l) {
        focusHelper.setFocusCallback(l);
    }

    /**
     * 使能焦点背景贴图的使能状态
     */
    public void setScaleBgDisable(boolean disable) {
        if (focusHelper != null) {
            focusHelper.setScaleDisabled(disable);
        }
    }
}
