/*
 * A horizontal grid that adds edge spacing, directional focus redirects and an optional block
 * mode. Key presses go through dispatchKeyEventPreIme. It drops up and down while a scroll
 * settles, and swallows left and right when the neighbouring column's item is not laid out or not
 * visible. It then lets the FocusManager claim the move before normal dispatch. Left and right
 * gaps come from attributes or setters, are scaled by ScreenAdapter, and are applied through a
 * single item decoration that reads numRows at layout time. Block mode restores focus straight to
 * the selected item.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalsaria.palaemon.R;
import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.focus.FocusManager;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.interfaces.GridFocusable;
import com.dalsaria.palaemon.leanback.RowGridContainer;
import com.dalsaria.palaemon.screen.ScreenAdapter;

public class HorizontalGridView extends RowGridContainer implements GridFocusable {

    /**
     * Only its directional targets are used here; this view reports its own fixed background and
     * ratio.
     */
    private FocusManager focusHelper;
    private boolean blockFocus = false;
    /**
     * Scaled pixel gaps before the first column and after the last; 0 means no gap.
     */
    private int leftSpace;
    private int rightSpace;
    /**
     * A copy of the value given to setNumRows. The decoration and key checks use it as the
     * position step between neighbouring columns.
     */
    private int numRows = 1;
    /**
     * The installed spacing decoration, kept so it can be removed before a replacement is added.
     */
    private RecyclerView.ItemDecoration spaceItemDecoration;

    public HorizontalGridView(Context context) {
        super(context, null);
        initFocusHelper();
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusHelper();
        initAttributes(context, attrs);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFocusHelper();
        initAttributes(context, attrs);
    }

    private void initFocusHelper() {
        focusHelper = new FocusManager(this);
    }

    /**
     * Swaps in a fresh decoration so gaps never stack from repeated setter calls. The anonymous
     * decoration reads leftSpace, rightSpace and numRows when offsets are computed, so it uses
     * their values at that time.
     */
    private void updateSpaceDecoration() {
        if (spaceItemDecoration != null) {
            removeItemDecoration(spaceItemDecoration);
        }
        spaceItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                // Without an adapter there is no item count to place the last column, so no
                // offsets are set.
                if (adapter == null) return;
                // Positions below numRows form the first column and get the left space; those in
                // the last column, which may be the first too, get the right space.
                if (position < numRows) {
                    outRect.left = leftSpace;
                }
                // Start index of the last column. With 10 items and 3 rows, (10 - 1) / 3 * 3 = 9,
                // so only position 9 gets the right gap. With 9 items the start is 6, covering
                // positions 6 to 8.
                if (position >= (adapter.getItemCount() - 1) / numRows * numRows) {
                    outRect.right = rightSpace;
                }
            }
        };
        addItemDecoration(spaceItemDecoration);
    }

    /**
     * Each redirect returns the FocusManager's result, and true makes dispatchKeyEventPreIme
     * consume the key.
     */
    public boolean redirectFocusLeft() {
        return focusHelper.focusLeft();
    }

    public boolean redirectFocusUp() {
        return focusHelper.focusUp();
    }

    public boolean redirectFocusRight() {
        return focusHelper.focusRight();
    }

    public boolean redirectFocusDown() {
        return focusHelper.focusDown();
    }

    /**
     * Reads block mode and the two gaps from both styleables, recycling both arrays in finally.
     * The gaps are read as plain ints and scaled only when either is non-zero, and only then is a
     * decoration installed, so a grid with no gaps gets none.
     */
    @Override
    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray baseAttrs = context.obtainStyledAttributes(attrs, R.styleable.PalaemonView);
        TypedArray gridAttrs = context.obtainStyledAttributes(attrs, R.styleable.BaseGridView);
        try {
            boolean blockFocus = baseAttrs.getBoolean(R.styleable.PalaemonView_pal_focus_block, this.blockFocus);
            leftSpace = gridAttrs.getInt(R.styleable.BaseGridView_pal_space_left, 0);
            rightSpace = gridAttrs.getInt(R.styleable.BaseGridView_pal_space_right, 0);
            setBlockFocus(blockFocus);
        } finally {
            baseAttrs.recycle();
            gridAttrs.recycle();
        }

        if (leftSpace != 0 || rightSpace != 0) {
            leftSpace = ScreenAdapter.scaleUniform(leftSpace);
            rightSpace = ScreenAdapter.scaleUniform(rightSpace);
            updateSpaceDecoration();
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Consumes up and down, on both press and release, while the list is still settling after
        // a scroll.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) && getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            return true;
        }

        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            // 目标位置的子View不存在或不可见时，拦截按键
            int itemCount = adapter.getItemCount();
            int currentPosition = getSelectedPosition();
            // Moving right checks the item one column ahead, numRows positions on; for example,
            // selected 4 with 2 rows checks position 6. If that item has no laid-out view or is
            // not VISIBLE, the press is consumed and focus stays put. The check is skipped when
            // the last item is selected.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                    && currentPosition != itemCount - 1) {
                View targetView = getLayoutManager().findViewByPosition(currentPosition + numRows);
                if (targetView == null || targetView.getVisibility() != View.VISIBLE) {
                    return true;
                }
            } else if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                    && currentPosition != 0) {
                // Left checks the item numRows positions back, with the same rule; it is skipped
                // at position 0.
                View targetView = getLayoutManager().findViewByPosition(currentPosition - numRows);
                if (targetView == null || targetView.getVisibility() != View.VISIBLE) {
                    return true;
                }
            }
        }

        // Only presses are redirected. If the FocusManager handles the direction the key stops
        // here; otherwise default dispatch runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (redirectFocusUp()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (redirectFocusDown()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (redirectFocusRight()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (redirectFocusLeft()) {
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // In block mode it unblocks descendants, then clears FOCUS_BLOCK_DESCENDANTS on the found
        // view and each ancestor. The view returned comes from the second super.focusSearch call
        // below, which runs with those groups unblocked.
        if (blockFocus) {
            this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            View nextFocus = super.focusSearch(focused, direction);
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
                } else {
                    break;
                }
            }
        }

        return super.focusSearch(focused, direction);
    }

    public int getLeftSpace() {
        return leftSpace;
    }

    public int getNumRows() {
        return numRows;
    }

    /**
     * Reports no focus background and a ratio of 1, whatever the setters below receive.
     */
    @Override
    public FocusBackground getOnFocusBgRes() {
        return null;
    }

    @Override
    public float getOnFocusRatio() {
        return 1;
    }

    public int getRightSpace() {
        return rightSpace;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);

        // Re-blocks descendants after a child takes focus, so focus coming back lands on the grid
        // first.
        if (blockFocus) {
            this.setFocusable(true);
            this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }

    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Releases block mode, then gives focus straight to the selected item's view when it is
        // laid out, ignoring direction and rect. With no selection (-1) or no view, it falls back
        // to the default request.
        if (blockFocus) {
            this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            this.setFocusable(false);
            if (-1 != getSelectedPosition()) {
                View view = getLayoutManager().findViewByPosition(getSelectedPosition());
                if (view != null) {
                    view.requestFocus();
                    return true;
                }
            }
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * Turning it on makes the grid focusable with descendants blocked; turning it off changes only
     * the flag.
     */
    public void setBlockFocus(boolean blockFocus) {
        this.blockFocus = blockFocus;
        if (this.blockFocus) {
            this.setFocusable(true);
            this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    public void setOnFocusBgRes(FocusBackground res) {
    }

    public void setOnFocusRatio(float ratio) {
    }

    public void setFocusDownId(int id) {
        focusHelper.setDownFocusId(id);
    }

    public void setFocusDownView(View view) {
        focusHelper.setDownFocusView(view);
    }

    public void setFocusLeftId(int id) {
        focusHelper.setLeftFocusId(id);
    }

    public void setFocusLeftView(View view) {
        focusHelper.setLeftFocusView(view);
    }

    public void setFocusRightId(int id) {
        focusHelper.setRightFocusId(id);
    }

    public void setFocusRightView(View view) {
        focusHelper.setRightFocusView(view);
    }

    public void setFocusUpId(int id) {
        focusHelper.setUpFocusId(id);
    }

    public void setFocusUpView(View view) {
        focusHelper.setUpFocusView(view);
    }

    @Deprecated
    public void setOnPalaemonFocusListener(FocusChangeListener mPalaemonFocusListener) {

    }

    /**
     * The value is scaled with ScreenAdapter.scaleUniform before use, and the decoration is
     * rebuilt even when the value is 0.
     */
    public void setLeftSpace(int leftSpace) {
        this.leftSpace = ScreenAdapter.scaleUniform(leftSpace);
        updateSpaceDecoration();

    }

    /**
     * Passes the count to the grid and keeps a copy for the spacing and key-target arithmetic.
     */
    @Override
    public void setNumRows(int numRows) {
        super.setNumRows(numRows);
        this.numRows = numRows;
    }

    public void setRightSpace(int rightSpace) {
        this.rightSpace = ScreenAdapter.scaleUniform(rightSpace);
        updateSpaceDecoration();
    }
}
