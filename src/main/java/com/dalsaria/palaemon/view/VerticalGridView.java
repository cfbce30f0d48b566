/*
 * A vertical grid with top and bottom edge spacing, directional focus redirects and an optional
 * block mode. In dispatchKeyEventPreIme it drops left and right while a scroll settles, and lets
 * the FocusManager claim any direction key. Only after that does it swallow up and down when the
 * target row's item is not laid out. Gaps are scaled with ScreenAdapter.scaleHeight and applied
 * through one item decoration that reads numColumns live. In block mode, requestChildFocus records
 * the focused child as the selection, so a later requestFocus returns focus to it.
 */
package com.dalsaria.palaemon.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.focus.FocusManager;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.interfaces.GridFocusable;
import com.dalsaria.palaemon.leanback.GridContainer;
import com.dalsaria.palaemon.leanback.GridLayoutManager;
import com.dalsaria.palaemon.screen.ScreenAdapter;

public class VerticalGridView extends GridContainer implements GridFocusable {
    /**
     * Scaled top and bottom gaps, plus a copy of the column count, which is the position step
     * between rows.
     */
    private int topSpace, bottomSpace, numColumns = 1;
    /**
     * Held only by setOnKeyInterval and getOnKeyInterval here.
     */
    private long keyInterval;
    private FocusManager focusHelper;
    /**
     * False by default; neither constructor reads attributes, so only setBlockFocus turns it on.
     */
    private boolean blockFocus;
    private RecyclerView.ItemDecoration spaceItemDecoration;

    /**
     * Neither constructor calls initAttributes, so no XML attribute sets block mode or gaps.
     */
    public VerticalGridView(Context context) {
        super(context, null);
        initFocusHelper();

    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusHelper();
    }

    private void initFocusHelper() {
        focusHelper = new FocusManager(this);
    }

    /**
     * Removes the old decoration first, so gaps from earlier setter calls are not applied twice.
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
                if (adapter == null) return;
                // First-row items get the top gap, and the else branch gives last-row items the
                // bottom gap. For example, with 7 items and 3 columns, (7 - 1) / 3 * 3 = 6, so
                // only position 6 gets the bottom gap.
                if (position < numColumns) {
                    outRect.top = topSpace;
                } else if (position >= (adapter.getItemCount() - 1) / numColumns * numColumns) {
                    outRect.bottom = bottomSpace;
                }
            }
        };
        addItemDecoration(spaceItemDecoration);
    }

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

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Consumes left and right, press and release, while the list is still settling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) && getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            return true;
        }

        RecyclerView.Adapter adapter = getAdapter();
        // With no adapter there is no item count, so the event goes straight to default dispatch.
        if (adapter == null) {
            return super.dispatchKeyEventPreIme(event);
        }
        // Redirects come before the target check here, so a direction the FocusManager handles is
        // consumed even if the neighbouring row is not laid out.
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
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (redirectFocusLeft()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (redirectFocusRight()) {
                        return true;
                    }
                    break;
            }
        }
        // 目标位置的子View不存在时，拦截按键
        int itemCount = adapter.getItemCount();
        int currentPosition = getSelectedPosition();
        // Down checks the item numColumns positions ahead, and the press is consumed if that item
        // has no laid-out view. The check is skipped when the last item is selected, so that press
        // falls through to default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                && currentPosition != itemCount - 1) {
            View targetView = getLayoutManager().findViewByPosition(currentPosition + numColumns);
            if (targetView == null) {
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
                && currentPosition != 0) {
            int upPosition = currentPosition - numColumns;
            // Clamps to position 0. Selected 1 with 3 columns gives 1 - 3 = -2, so position 0 is
            // checked.
            upPosition = upPosition < 0? 0 : upPosition;
            View targetView = getLayoutManager().findViewByPosition(upPosition);
            if (targetView == null) {
                return true;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Allows descendants, searches, then climbs from the found view through its ancestors,
        // switching blocked groups to FOCUS_AFTER_DESCENDANTS. The returned view comes from a
        // fresh search made after that climb.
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
                } else
                    break;
            }
        }

        return super.focusSearch(focused, direction);
    }

    public int getBottomSpace() {
        return bottomSpace;
    }

    public int getNumColumns() {
        return numColumns;
    }

    /**
     * Reports no focus background and a ratio of 1, regardless of the setters below.
     */
    @Override
    public FocusBackground getOnFocusBgRes() {
        return null;
    }

    @Override
    public float getOnFocusRatio() {
        return 1;
    }

    public long getOnKeyInterval() {
        return this.keyInterval;
    }

    public int getTopSpace() {
        return topSpace;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);

        // Stores the focused child's position as the GridLayoutManager selection before
        // re-blocking, so requestFocus can return focus to that same child.
        if (blockFocus) {
            int position = getLayoutManager().getPosition(child);
            ((GridLayoutManager) getLayoutManager()).setSelection(position);
            this.setFocusable(true);
            this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }

    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Unblocks, then focuses the selected item's view directly and returns true when that view
        // is laid out. With no selection or no view, it uses the default request.
        if (blockFocus) {
            this.setFocusable(false);
            this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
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

    public void setBlockFocus(boolean blockFocus) {
        this.blockFocus = blockFocus;
        if (this.blockFocus) {
            this.setFocusable(true);
            this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    /**
     * Scales the value with ScreenAdapter.scaleHeight, then rebuilds the decoration.
     */
    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = ScreenAdapter.scaleHeight(bottomSpace);
        updateSpaceDecoration();
    }

    public void setOnFocusBgRes(FocusBackground res) {
    }

    public void setOnFocusRatio(float ratio) {

    }

    public void setOnPalaemonFocusListener(FocusChangeListener mPalaemonFocusListener) {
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


    /**
     * Keeps a copy of the column count for the gap and key-target arithmetic.
     */
    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        this.numColumns = numColumns;
    }


    /**
     * Stores the interval without calling the superclass method.
     */
    @Override
    public void setOnKeyInterval(long interval) {
        this.keyInterval = interval;
    }

    public void setTopSpace(int topSpace) {
        this.topSpace = ScreenAdapter.scaleHeight(topSpace);
        updateSpaceDecoration();
    }
}
