/*
 * Takes over D-pad focus movement for a given ViewGroup. A key listener on the root intercepts
 * left, right, up and down presses, tells an optional FocusKeyListener, then moves focus to a
 * configured target. Each direction's target is an id looked up in the whole Activity window
 * through its decor view, with a directly set View as the fallback. Targets and the focus ratio
 * can come from setters or from XML attributes via loadAttributes, and the ratio and background
 * are read back through the Focusable getters.
 */
package com.dalsaria.palaemon.focus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.palaemon.R;
import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.interfaces.Focusable;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.interfaces.FocusKeyListener;

/**
 * 超级焦点控制
 * 可以设置周围焦点寻找规则
 * 可以设置焦点放大比例
 * <p>
 */
public class FocusManager implements Focusable {

    /**
     * Set once by the constructor, which uses it immediately, so it must be non-null.
     */
    private ViewGroup rootView;//当前实际生效View
    private int leftFocusId = View.NO_ID;//左侧获得焦点Id,此焦点ID只能在同一个Activity有效,如果存在又有效的id,那么将直接使用
    private int upFocusId = View.NO_ID;//上侧获得焦点Id,此焦点ID只能在同一个Activity有效,如果存在又有效的id,那么将直接使用
    private int rightFocusId = View.NO_ID;//右侧获得焦点Id,此焦点ID只能在同一个Activity有效,如果存在又有效的id,那么将直接使用
    private int downFocusId = View.NO_ID;//下侧获得焦点Id,此焦点ID只能在同一个Activity有效,如果存在又有效的id,那么将直接使用
    /**
     * Decor view of the host Activity window; stays null when the root's context chain holds no
     * Activity, which disables every id target.
     */
    private View activityDecorView, leftFocusView, upFocusView, rightFocusView, downFocusView;
    /**
     * Reported through getOnFocusRatio; defaults to 1 and may be overridden by XML attributes.
     */
    private float focusRatio = 1f;
    private FocusBackground focusBgRes;
    private FocusChangeListener focusChangeListener;
    private FocusKeyListener keyListener;

    public FocusManager(ViewGroup view) {
        this.rootView = view;
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so each press moves focus once and the matching key-up
                // falls through to the default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (keyListener != null) {
                                // The listener is only notified; its return value is ignored and
                                // the focus move below still happens.
                                keyListener.onKey(v, KeyEvent.KEYCODE_DPAD_LEFT, event);
                            }
                            // Returning true consumes the press so Android's own focus search does
                            // not run; false lets it proceed when no target is configured.
                            return focusLeft();
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (keyListener != null) {
                                keyListener.onKey(v, KeyEvent.KEYCODE_DPAD_RIGHT, event);
                            }
                            return focusRight();
                        case KeyEvent.KEYCODE_DPAD_UP:
                            if (keyListener != null) {
                                keyListener.onKey(v, KeyEvent.KEYCODE_DPAD_UP, event);
                            }
                            return focusUp();

                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            if (keyListener != null) {
                                keyListener.onKey(v, KeyEvent.KEYCODE_DPAD_DOWN, event);
                            }
                            return focusDown();


                    }
                }
                // Other keys and other actions are not consumed.
                return false;
            }
        });
        rootView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });

        // The instanceof test below acts as a null check, since findActivity returns null when no
        // Activity is found.
        Activity activity = findActivity(rootView);//查找所在Activity,用于按id查找目标焦点View
        if (activity instanceof Activity) {
            activityDecorView = activity.getWindow().getDecorView();
        }
    }

    /**
     * 查找view所依附的activity
     *
     * @param view 目标View
     * @return 找到的Activity,找不到时返回null
     */
    private Activity findActivity(View view) {

        Context context = view.getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity appears; a
        // base context that is not a wrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setFocusRatio(float focusRatio) {

        this.focusRatio = focusRatio;
    }

    public void setLeftFocusId(int leftFocusId) {
        if (rootView != null) {
            this.leftFocusId = leftFocusId;
        }
    }


    public void loadAttributes(Context context, AttributeSet attrs) {
        // Each attribute defaults to the current value, so attributes absent from the XML keep
        // whatever was set before.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PalaemonView);
        try {
            leftFocusId = a.getResourceId(R.styleable.PalaemonView_pal_focus_left_id, leftFocusId);
            rightFocusId = a.getResourceId(R.styleable.PalaemonView_pal_focus_right_id, rightFocusId);
            upFocusId = a.getResourceId(R.styleable.PalaemonView_pal_focus_up_id, upFocusId);
            downFocusId = a.getResourceId(R.styleable.PalaemonView_pal_focus_down_id, downFocusId);
            focusRatio = a.getFloat(R.styleable.PalaemonView_pal_focus_ratio, focusRatio);
            // Read after pal_focus_ratio, so when both are present this one wins.
            focusRatio = a.getFloat(R.styleable.PalaemonView_pal_focus_dimen_ratio, focusRatio);
        } finally {
            // The TypedArray must be recycled even if a read throws.
            a.recycle();
        }
    }


    public void setLeftFocusView(View leftFocusView) {
        if (rootView != null) {
            this.leftFocusView = leftFocusView;
        }
    }

    public void setFocusBgRes(FocusBackground focusBgRes) {
        this.focusBgRes = focusBgRes;
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {

        this.focusChangeListener = focusChangeListener;
    }

    public void setKeyListener(FocusKeyListener keyListener) {

        this.keyListener = keyListener;
    }

    public boolean focusLeft() {
        boolean result = false;
        // An id target takes priority over a View target. The id is looked up across the whole
        // window, so it can point to a view outside rootView.
        if (rootView != null && activityDecorView != null && leftFocusId != View.NO_ID && activityDecorView.findViewById(leftFocusId) != null) {
            View foundView = activityDecorView.findViewById(leftFocusId);
            // Forced focusable first, otherwise requestFocus would not move focus to a view that
            // is not focusable.
            foundView.setFocusable(true);
            foundView.requestFocus(View.FOCUS_LEFT);
            result = true;
        } else if (rootView != null && leftFocusView != null) {
            leftFocusView.setFocusable(true);
            leftFocusView.requestFocus(View.FOCUS_LEFT);
            result = true;
        }

        // True when a target received the request, even if requestFocus itself declined; false
        // when nothing is configured.
        return result;
    }

    public void setRightFocusId(int rightFocusId) {
        if (rootView != null) {
            this.rightFocusId = rightFocusId;
        }
    }

    public void setRightFocusView(View rightFocusView) {
        if (rootView != null) {
            this.rightFocusView = rightFocusView;
        }
    }




    /**
     * Same rules as focusLeft: a window-wide id first, then the stored View, with FOCUS_UP as the
     * direction hint.
     */
    public boolean focusUp() {
        boolean result = false;
        if (rootView != null && activityDecorView != null && upFocusId != View.NO_ID && activityDecorView.findViewById(upFocusId) != null) {
            View foundView = activityDecorView.findViewById(upFocusId);
            foundView.setFocusable(true);
            foundView.requestFocus(View.FOCUS_UP);
            result = true;
        } else if (rootView != null && upFocusView != null) {
            upFocusView.setFocusable(true);
            upFocusView.requestFocus(View.FOCUS_UP);
            result = true;
        }

        return result;
    }

    public void setUpFocusId(int upFocusId) {
        if (rootView != null) {
            this.upFocusId = upFocusId;
        }
    }

    public void setUpFocusView(View upFocusView) {
        if (rootView != null) {
            this.upFocusView = upFocusView;
        }
    }


    /**
     * Mirrors focusLeft for the right direction, passing FOCUS_RIGHT as the hint.
     */
    public boolean focusRight() {
        boolean result = false;
        if (rootView != null && activityDecorView != null && rightFocusId != View.NO_ID && activityDecorView.findViewById(rightFocusId) != null) {
            View foundView = activityDecorView.findViewById(rightFocusId);
            foundView.setFocusable(true);
            foundView.requestFocus(View.FOCUS_RIGHT);
            result = true;
        } else if (rootView != null && rightFocusView != null) {
            rightFocusView.setFocusable(true);
            rightFocusView.requestFocus(View.FOCUS_RIGHT);
            result = true;
        }

        return result;
    }

    public void setDownFocusId(int downFocusId) {
        if (rootView != null) {
            this.downFocusId = downFocusId;
        }
    }

    public void setDownFocusView(View downFocusView) {
        if (rootView != null) {
            this.downFocusView = downFocusView;
        }
    }

    /**
     * Mirrors focusLeft for the downward direction: id first, then the stored View.
     */
    public boolean focusDown() {
        boolean result = false;
        if (rootView != null && activityDecorView != null && downFocusId != View.NO_ID && activityDecorView.findViewById(downFocusId) != null) {
            View foundView = activityDecorView.findViewById(downFocusId);
            foundView.setFocusable(true);
            foundView.requestFocus(View.FOCUS_DOWN);
            result = true;
        } else if (rootView != null && downFocusView != null) {
            downFocusView.setFocusable(true);
            downFocusView.requestFocus(View.FOCUS_DOWN);
            result = true;
        }

        return result;
    }

    @Override
    public FocusBackground getOnFocusBgRes() {
        // Null until setFocusBgRes is called.
        return focusBgRes;
    }

    @Override
    public float getOnFocusRatio() {
        return focusRatio;
    }
}
