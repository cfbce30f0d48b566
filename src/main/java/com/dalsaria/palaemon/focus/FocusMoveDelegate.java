/*
 * Tracks focus moves inside a view tree and reports, through FocusCallback and FocusScaleListener,
 * where a focus frame should be drawn and how large the focused item is. The constructor registers
 * the delegate as a global focus listener on the root, and each qualifying focus change runs
 * applyFocus. applyFocus animates the scale, measures the view's window rect, shifts it inside the
 * nearest grid via adjustFocusRect toward where centring or edge alignment places the item, scales
 * it and hands it to the callback. D-pad key events must reach setDirectionFromKey before focus
 * moves, since the grid axis used depends on that direction. Grid change notifications post a
 * refresh that replays applyFocus on the current view, and scroll-idle listeners report the
 * re-measured rect once a grid stops.
 */
package com.dalsaria.palaemon.focus;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.listener.FocusAnimator;
import com.dalsaria.palaemon.listener.PositionListener;
import com.dalsaria.palaemon.interfaces.FocusableView;
import com.dalsaria.palaemon.view.HorizontalGridView;
import com.dalsaria.palaemon.view.VerticalGridView;
import com.dalsaria.palaemon.leanback.BaseGridView;
import com.dalsaria.palaemon.leanback.GridContainer;
import com.dalsaria.palaemon.leanback.GridLayoutManager;
import com.dalsaria.palaemon.leanback.RowGridContainer;

import java.lang.ref.WeakReference;

public class FocusMoveDelegate implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Receives grid change notifications and removes any pending refreshTask before posting it
     * again, so repeated changes before the task runs lead to a single refresh.
     */
    private final BaseGridView.BaseGridViewListener gridListener;
    /**
     * 通过 keyEvent 判断焦点移动方向
     */
    private int direction;

    /**
     * 上一次对焦时的焦点移动方向
     */
    private int lastDirection;

    /**
     * 为 true 时不做缩放，也不回调 {@link FocusScaleListener#onScale}
     */
    private boolean scaleDisabled;

    /**
     * 辅助计算缩放后边框大小的工具类
     */
    private FocusRectHelper rectScaler;

    /**
     * 存放焦点边框，会随着焦点变化改变
     */
    private Rect focusRect;

    /**
     * 当前对焦的 View，会随焦点变化而变化
     */
    private View focusedView;

    /**
     * 上一次对焦的 View，会随焦点变化而变化
     */
    private View previousFocusView;
    /**
     * Optional; while null, applyFocus still animates but makes no onScale call.
     */
    private FocusScaleListener scaleListener;
    /**
     * 为 true 时不计算焦点区域，也不回调 {@link FocusCallback}
     */
    private boolean focusOffsetDisabled;
    /**
     * Also gates onGlobalFocusChanged: while it is null every global focus change is ignored, so
     * it must be set before focus moves are to be tracked.
     */
    private FocusCallback focusCallback;
    /**
     * Held weakly so the delegate does not keep the root alive; posting and cancelling are skipped
     * once the root has been collected.
     */
    private WeakReference<ViewGroup> rootRef;
    /**
     * One shared instance, so removeCallbacks in gridListener and cancelRefresh can drop exactly
     * the post made earlier.
     */
    private Runnable refreshTask;

    /**
     * 是否已为焦点所在的 {@link BaseGridView} 设置监听
     */
    private boolean gridListenersAttached;

    /**
     * The global focus listener is added only when the root returns a non-null ViewTreeObserver;
     * otherwise focus is tracked only through refreshes and grid listeners.
     */
    public FocusMoveDelegate(ViewGroup root) {
        this.rootRef = new WeakReference<>(root);
        this.focusRect = new Rect();
        this.rectScaler = new FocusRectHelper();
        // PendingFocusTask keeps the delegate weakly, so a post still queued on the root does not
        // keep this object reachable.
        this.refreshTask = new PendingFocusTask(this);

        // When a grid's scroll comes to rest, the focused view's current rect is reported;
        // applyFocusFromGrid acts only if the last key was up or down.
        this.verticalIdleListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        recyclerView instanceof BaseGridView) {
                    applyFocusFromGrid((BaseGridView) recyclerView, false);
                }
            }
        };
        // Counterpart for left/right moves; it can also be put on a settling VerticalGridView, see
        // applyFocus.
        this.horizontalIdleListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (recyclerView instanceof BaseGridView)) {
                    applyFocusFromGrid((BaseGridView) recyclerView, true);
                }
            }
        };
        this.positionListener = new PositionListener() {
            @Override
            public void onPositionChanged(BaseGridView gridView, int lastPosition, int position) {
            }
        };
        this.gridListener = new BaseGridView.BaseGridViewListener() {
            @Override
            public void onGridChanged(RecyclerView gridView) {
                final ViewGroup viewGroup = rootRef.get();
                if (viewGroup != null) {
                    viewGroup.removeCallbacks(refreshTask);
                    viewGroup.post(refreshTask);
                }
            }
        };

        final ViewTreeObserver obs = root.getViewTreeObserver();
        if (obs != null) {
            obs.addOnGlobalFocusChangeListener(this);
        }
    }

    /**
     * 为焦点View管理的GridView添加监听器
     *
     * @param view 当前焦点View
     */
    private void attachGridListeners(View view) {
        // The flag is only ever set to true, so this path wires gridListener into the grids around
        // the first focused view only; applyFocus also wires it into each grid it adjusts against.
        if (!gridListenersAttached) {
            BaseGridView[] baseGridViews = findNearestGrids(view);
            if (baseGridViews[0] != null) {
                baseGridViews[0].setOnBaseGridViewListener(gridListener);
            }
            if (baseGridViews[1] != null) {
                baseGridViews[1].setOnBaseGridViewListener(gridListener);
            }

            gridListenersAttached = true;
        }
    }

    /**
     * 调整焦点位置
     *
     * @param view              焦点View
     * @param previousFocusView 上一个焦点View
     * @param baseGridView      焦点View所在的父布局
     * @param unusedRect        未使用
     * @param viewRect          焦点位置，会在此基础上调整
     * @param moveDirection     焦点移动方向
     */
    private void adjustFocusRect(View view, View previousFocusView, final BaseGridView baseGridView, final Rect unusedRect, Rect viewRect, int moveDirection) {
        // The caller passes the focused view's window rect as viewRect and a fresh empty
        // Rect as unusedRect. viewRect is moved in place. An empty grid leaves it untouched.
        if (baseGridView.getChildCount() <= 0) {
            return;
        }

        // Casts without a check, so every grid reaching here must use GridLayoutManager.
        final GridLayoutManager layoutManager = (GridLayoutManager) baseGridView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int itemCount = baseGridView.getAdapter().getItemCount();
        int selected = baseGridView.getSelectedPosition();
        final View lastChild = baseGridView.getChildAt(baseGridView.getChildCount() - 1);
        final View firstChild = baseGridView.getChildAt(0);

        // Horizontal grids move only the x coordinate; any other grid takes the vertical branch,
        // whose cast requires a VerticalGridView.
        if (baseGridView instanceof HorizontalGridView) {
            int margin = 0;
            //有焦点没有越界死钩之前的位置
            if (firstChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstChild.getLayoutParams();
                margin = params.leftMargin;
            }
            int padding = baseGridView.getPaddingLeft();
            // leftGap is how far the first child sits right of where it would rest flush with
            // padding, margin and left space; positive means free space before the first item,
            // negative means it is scrolled past the start. Example: left 60, margin 10, padding
            // 20, left space 0 gives 30.
            int leftGap = firstChild.getLeft() - margin - padding - ((HorizontalGridView) baseGridView).getLeftSpace();
            // Shifts the centred slot when the focus sits off-centre inside a wider item of the
            // row.
            int focusOffset = getGridOffset(view, true);

            //有焦点后的位置
            int[] location = new int[2];
            baseGridView.getLocationInWindow(location);

            // This is the window x the view would have if centred in the grid. Example: grid at
            // x=100, width 1000, view width 200, offset 0 gives centreOffset=400 and left=500.
            int centreOffset = (int) (focusOffset + ((baseGridView.getWidth() - view.getWidth()) / 2F + 0.5F));
            int left = location[0] + centreOffset;
            //向左死钩
            if (moveDirection == View.FOCUS_LEFT && firstVisible == 0 && Math.abs(leftGap) > 0) {
                if (viewRect.left <= left) {
                    if (leftGap > 0) {
                        viewRect.offset(-leftGap, 0);
                    } else {
                        viewRect.offset(Math.min(Math.abs(leftGap), Math.abs(left - viewRect.left)), 0);
                    }
                }
            } else {
                //有焦点没有越界死钩之前的尾部位置
                margin = 0;
                if (lastChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lastChild.getLayoutParams();
                    margin = params.rightMargin;
                }
                // rightOverflow is how far the last child's right edge, plus margin, right padding
                // and right space, extends past the grid width. Example: right 1050, padding 20,
                // margin 10, width 1000, right space 0 gives 80, so more content lies to the
                // right.
                final int rightOverflow = lastChild.getRight() + baseGridView.getPaddingRight() + margin - baseGridView.getWidth() + ((HorizontalGridView) baseGridView).getRightSpace();
                boolean atEnd = false;
                // Either the last item being on screen or the selection reaching it counts as the
                // end.
                if (lastVisible == itemCount - 1 || selected == itemCount - 1) {
                    atEnd = true;
                }

                // At the end of the data with overflow left, the rect shifts back by the overflow,
                // capped at the distance to the centred slot.
                if (moveDirection == View.FOCUS_RIGHT && atEnd && rightOverflow > 0) {
                    if (viewRect.left >= left) {
                        viewRect.offset(-Math.min(Math.abs(rightOverflow), Math.abs(left - viewRect.left)), 0);
                    }
                } else if ((!atEnd || rightOverflow > 0) || moveDirection != View.FOCUS_RIGHT) {
                    boolean recentre = false;
                    //向右或向左越界
                    if ((firstVisible > 0 && moveDirection == View.FOCUS_LEFT && viewRect.left < left) || (lastVisible < itemCount - 1 && moveDirection == View.FOCUS_RIGHT && viewRect.left > left)) {
                        recentre = true;
                    } else if (firstVisible == 0 && leftGap < 0) {
                        recentre = true;
                    } else if (lastVisible == itemCount - 1 && rightOverflow > 0 && moveDirection == View.FOCUS_RIGHT) {
                        recentre = true;
                    } else if (baseGridView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING && moveDirection == View.FOCUS_RIGHT && rightOverflow > 0) {
                        recentre = true;
                    } else if (baseGridView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING && moveDirection == View.FOCUS_LEFT && leftGap < 0) {
                        recentre = true;
                    }

                    if (recentre) {
                        Log.d("PalaemonFocusMoveDelega", "middle");
                        viewRect.left = left;
                        viewRect.right = viewRect.left + view.getWidth();
                    }
                }
            }
        } else {
            int margin = 0;
            if (firstChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstChild.getLayoutParams();
                margin = params.topMargin;
            }
            // Same measure as leftGap on the y axis, with top margin, top padding and top space;
            // the cast requires a VerticalGridView.
            int topGap = firstChild.getTop() - margin - baseGridView.getPaddingTop() - ((VerticalGridView) baseGridView).getTopSpace();
            int focusOffset = getGridOffset(view, false);
            int[] location = new int[2];
            baseGridView.getLocationInWindow(location);
            int height = baseGridView.getHeight();
            // Centred slot on the y axis. Example: grid height 800 at y=50, view height 200,
            // offset 0 gives centreOffset=300 and top=350.
            int centreOffset = (int) (focusOffset + (height - view.getHeight()) / 2F + 0.5F);
            int top = location[1] + centreOffset;
            // Taking the smaller of firstVisible and the selected position lets the top-edge branch
            // fire as soon as the selection reaches 0.
            if (moveDirection == View.FOCUS_UP) {
                firstVisible = Math.min(firstVisible, selected);
            }
            //向上死钩
            if (moveDirection == View.FOCUS_UP && firstVisible == 0 && Math.abs(topGap) > 0) {
                // Besides the case where the rect is at or above the slot, a rect below it is also
                // moved while free space remains above the first item, so it lands where the
                // top-aligned item settles.
                if (viewRect.top <= top || (viewRect.top > top && topGap >= 0)) {
                    if (topGap > 0) {
                        viewRect.offset(0, -topGap);
                    } else {
                        viewRect.offset(0, Math.min(Math.abs(topGap), Math.abs(top - viewRect.top)));
                    }
                }
            } else {
                //有焦点没有越界死钩之前的尾部位置
                int bottomOverflow = 0;
                if (lastChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lastChild.getLayoutParams();
                    bottomOverflow = params.bottomMargin;
                }
                // The variable first holds the last child's bottom margin and now becomes the
                // overflow. Example: bottom 820, padding 10, margin 10, height 800, bottom space 0
                // gives 40.
                bottomOverflow = lastChild.getBottom() + baseGridView.getPaddingBottom() + bottomOverflow - height + ((VerticalGridView) baseGridView).getBottomSpace();
                boolean atEnd = false;
                if (lastVisible == itemCount - 1 || selected == itemCount - 1) {
                    atEnd = true;
                }
                Log.d("PalaemonFocusMoveDelega", "position:" + baseGridView.getSelectedPosition() + "lastVisibleIndex:" + lastVisible + "rightOffset:" + bottomOverflow + "getBottom:" + lastChild.getBottom() + "height:" + lastChild.getHeight());
                // This mirrors the horizontal right-edge case on the y axis.
                if (moveDirection == View.FOCUS_DOWN && atEnd && Math.abs(bottomOverflow) > 0) {
                    if (viewRect.top >= top) {
                        if (bottomOverflow < 0) {
                        } else {
                            viewRect.offset(0, -Math.min(Math.abs(bottomOverflow), Math.abs(top - viewRect.top)));
                        }
                    }
                } else if ((!atEnd || bottomOverflow > 0) || moveDirection != View.FOCUS_DOWN) {
                    boolean recentre = false;
                    // Same snapping conditions as the horizontal branch, applied to the top edge.
                    if ((firstVisible > 0 && moveDirection == View.FOCUS_UP && viewRect.top < top) || (lastVisible < itemCount - 1 && moveDirection == View.FOCUS_DOWN && viewRect.top > top)) {
                        recentre = true;
                    } else if (firstVisible == 0 && topGap < 0) {
                        recentre = true;
                    } else if (lastVisible == itemCount - 1 && bottomOverflow > 0 && moveDirection == View.FOCUS_DOWN) {
                        recentre = true;
                    } else if (baseGridView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING && moveDirection == View.FOCUS_DOWN && bottomOverflow > 0) {
                        recentre = true;
                    } else if (baseGridView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING && moveDirection == View.FOCUS_UP && topGap < 0) {
                        recentre = true;
                    }

                    if (recentre) {
                        viewRect.top = top;
                        viewRect.bottom = viewRect.top + view.getHeight();
                    }
                }
            }
        }
    }

    /**
     * 对焦
     *
     * @param newFocus      目标焦点
     * @param isGlobalFocus 是否由全局焦点变化触发
     */
    private void applyFocus(View newFocus, boolean isGlobalFocus) {
        // Stored first, so refreshFocus and applyFocusFromGrid see this view even when the method
        // returns early for a zero-height rect.
        this.focusedView = newFocus;
        attachGridListeners(newFocus);

        // newFocus must implement FocusableView; onGlobalFocusChanged checks this, and
        // refreshFocus only replays a view stored here.
        final FocusBackground focusBackground = ((FocusableView) newFocus).getOnFocusBgRes();
        float focusRatio = 1f;

        if (!scaleDisabled) {
            focusRatio = ((FocusableView) newFocus).getOnFocusRatio();
            // The new focus grows from 1 to its ratio. The previous one, unless a refresh replays
            // the same view, shrinks back to 1 below, and listeners are told a 200 duration.
            FocusAnimator.animateScale(newFocus, 1f, focusRatio);

            if (scaleListener != null) {
                scaleListener.onScale(newFocus, focusRatio, 200);
            }

            if (previousFocusView instanceof FocusableView && previousFocusView != newFocus) {
                FocusAnimator.animateScale(previousFocusView,
                        ((FocusableView) previousFocusView).getOnFocusRatio(), 1f);
            }
        }

        if (!focusOffsetDisabled) {
            // Window coordinates of the unscaled view, measured before any grid adjustment.
            final Rect rect = rectScaler.getViewRect(newFocus);
            //焦点View高度为0时只回调焦点View
            if (rect.top == rect.bottom) {
                if (focusCallback != null) {
                    focusCallback.onGetFocusedViewPoint(newFocus);
                }
                // It is still the view the next focus change shrinks back.
                previousFocusView = newFocus;
                return;
            }

            Rect unusedRect = new Rect();
            // direction comes from the last D-pad key; 0 or any other value skips grid adjustment,
            // and the rect is reported as measured, then scaled.
            switch (direction) {
                case View.FOCUS_LEFT:
                case View.FOCUS_RIGHT:
                    final BaseGridView[] grids = findNearestGrids(newFocus);
                    BaseGridView horizontalGrid = null;
                    int gridDirection = direction;
                    // When an enclosing vertical grid is still settling from an earlier up/down
                    // move, the rect is adjusted against that grid with lastDirection, so it
                    // follows the motion still in progress rather than the new left/right key.
                    if (grids[0] instanceof VerticalGridView && grids[0].getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        horizontalGrid = grids[0];
                        gridDirection = lastDirection;
                    } else if (grids[1] instanceof VerticalGridView && grids[1].getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        horizontalGrid = grids[1];
                        gridDirection = lastDirection;
                    } else if (grids[0] instanceof HorizontalGridView) {
                        horizontalGrid = grids[0];
                        ((GridLayoutManager) horizontalGrid.getLayoutManager()).setPositionListener(positionListener);
                    }

                    if (horizontalGrid != null) {
                        horizontalGrid.setOnScrollListener(horizontalIdleListener);
                        horizontalGrid.setOnBaseGridViewListener(gridListener);
                        adjustFocusRect(newFocus, previousFocusView, horizontalGrid, unusedRect, rect, gridDirection);
                    }
                    break;
                case View.FOCUS_UP:
                case View.FOCUS_DOWN:
                    // Up/down moves use the nearest VerticalGridView ancestor; with none, the rect
                    // is not adjusted.
                    final View[] gridAncestors = findGridAncestors(true, newFocus);
                    if (gridAncestors[0] != null) {
                        BaseGridView verticalGrid = (BaseGridView) gridAncestors[0];
                        ((GridLayoutManager) verticalGrid.getLayoutManager()).setPositionListener(positionListener);
                        verticalGrid.setOnScrollListener(verticalIdleListener);
                        verticalGrid.setOnBaseGridViewListener(gridListener);
                        adjustFocusRect(newFocus, previousFocusView, verticalGrid, unusedRect, rect, direction);
                    }
                    break;
            }

            // Scaling comes after the adjustment, growing the rect about its centre to the size
            // the view animates to.
            if (focusRatio != 1f && rectScaler != null) {
                rectScaler.scaleRect(rect, focusRatio);
            }

            // focusRect keeps the last reported rect's values after rect itself goes to the
            // callback.
            focusRect.set(rect);

            if (focusBackground != null) {
                // The prior state is restored after the callback, so a refresh's temporary
                // disabling does not stick to the background.
                boolean wasEnabled = focusBackground.isEnabled();

                if (!isGlobalFocus) {
                    //非全局焦点变化时，回调期间临时关闭该状态
                    focusBackground.setEnabled(false);
                }
                if (focusCallback != null) {
                    // previousFocusView is still the old focus here; it is updated only after the
                    // callback.
                    focusCallback.onFocusBackground(previousFocusView, newFocus, focusBackground, rect);
                }
                if (!isGlobalFocus) {
                    focusBackground.setEnabled(wasEnabled);
                }
            } else if (focusCallback != null) {
                focusCallback.onFocusBackground(previousFocusView, newFocus, null, rect);
            }
        }

        // Updated only when the method runs to its end; lastDirection is what a later left/right
        // move uses while a vertical grid still settles.
        previousFocusView = newFocus;
        lastDirection = direction;
    }

    /**
     * 在grid的listener里面，回调对焦
     * - grid 滚动停止后回调焦点区域
     * @param baseGridView 当前grid
     * @param horizontal   是否为水平方向
     */
    private void applyFocusFromGrid(final BaseGridView baseGridView, boolean horizontal) {
        // Reports only when the stopped grid's axis matches the last key direction; a vertical
        // grid stopping after a left/right key reports nothing. The rect is measured again from
        // the view's current position rather than taken from focusRect, and gets no grid
        // adjustment because the scroll has ended.
        if (focusedView != null && focusCallback != null && baseGridView != null) {
            boolean directionMatches = false;

            if (horizontal) {
                directionMatches = (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT);
            } else {
                directionMatches = (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN);
            }

            if (directionMatches && focusedView instanceof FocusableView) {
                Rect rect = rectScaler.getViewRect(focusedView);

                if (rectScaler != null && !scaleDisabled) {
                    rectScaler.scaleRect(rect, ((FocusableView) focusedView).getOnFocusRatio());
                }
                focusCallback.onFocusRect(focusedView, rect);
            }
        }
    }

    /**
     * 查找View最近的 {@link VerticalGridView} 或 {@link HorizontalGridView}
     *
     * @param vertical 为 true 时查找 {@link VerticalGridView}，否则查找 {@link HorizontalGridView}
     * @param view     需要查找的View
     * @return views[0] 表示最近符合条件的 {@link VerticalGridView} 或者 {@link HorizontalGridView}
     * views[1] 表示找到 {@link VerticalGridView} 或者 {@link HorizontalGridView} 时，上一个的parent
     */
    private View[] findGridAncestors(boolean vertical, View view) {
        // The walk also stops at the first parent that is not a View, leaving views[0] null; the
        // casts require the VerticalGridView to be a GridContainer and the HorizontalGridView a
        // RowGridContainer.
        View[] views = new View[2];
        if (view != null) {
            ViewParent parent = view.getParent();
            views[1] = view;
            if (vertical) {
                while (parent != null) {
                    if (parent instanceof VerticalGridView) {
                        views[0] = (GridContainer) parent;
                        break;
                    } else if (parent instanceof View) {
                        views[1] = (View) parent;
                    } else {
                        break;
                    }
                    parent = parent.getParent();
                }
            } else {
                while (parent != null) {
                    if (parent instanceof HorizontalGridView) {
                        views[0] = (RowGridContainer) parent;
                        break;
                    } else if (parent instanceof View) {
                        views[1] = (View) parent;
                    } else {
                        break;
                    }
                    parent = parent.getParent();
                }
            }
        }
        return views;
    }

    /**
     * Returns how far the focus's centre sits from the centre of its outermost ancestor below the
     * grid container. Example: ancestor width 400, focus width 200 at left 150 in it: centred=100,
     * result 50.
     */
    private int getGridOffset(View focus, boolean horizontal) {
        // Requires such a container above the focus: without one the walk reaches a null parent
        // and throws. The ancestor kept is the last View met before the container.
        Rect offset = new Rect();
        ViewParent parent = focus.getParent();
        View ancestor = focus;

        if (horizontal) {
            while (!(parent instanceof RowGridContainer)) {
                if (parent instanceof View) {
                    ancestor = (View) parent;
                }
                parent = parent.getParent();
            }
        } else {
            while (!(parent instanceof GridContainer)) {
                if (parent instanceof View) {
                    ancestor = (View) parent;
                }
                parent = parent.getParent();
            }
        }

        final int allOffset;
        if (ancestor != focus) {
            ((ViewGroup) ancestor).offsetDescendantRectToMyCoords(focus, offset);
            if (horizontal) {
                int centred = (int) ((ancestor.getWidth() - focus.getWidth()) / 2F + 0.5F);
                allOffset = offset.left - centred;
            } else {
                int centred = (int) ((ancestor.getHeight() - focus.getHeight()) / 2F + 0.5F);
                allOffset = offset.top - centred;
            }
        } else {
            // When the focus is a direct child of the container, it is the item itself and has no
            // offset.
            allOffset = 0;
        }
        return allOffset;
    }

    /**
     * Replays with isGlobalFocus false, so a FocusBackground is disabled during the callback.
     * Because previousFocusView already equals focusedView, no shrink animation runs and the
     * callback gets the same view as previous and current.
     */
    private void refreshFocus() {
        if (focusedView != null) {
            applyFocus(focusedView, false);
        }
    }

    /**
     * 查找View最近的两个 {@link BaseGridView}
     *
     * @param view 需要查找的View
     * @return 第一个为最近的 {@link BaseGridView}，第二个为其外层的 {@link BaseGridView}
     */
    private BaseGridView[] findNearestGrids(View view) {
        // Parents that are not grids are passed over; both entries stay null when no grid encloses
        // the view, and the walk ends at the second grid found.
        BaseGridView[] baseGridViews = new BaseGridView[2];
        if (view != null) {
            ViewParent parent = view.getParent();
            while (parent != null) {
                if (parent instanceof BaseGridView) {
                    if (baseGridViews[0] == null) {
                        baseGridViews[0] = (BaseGridView) parent;
                    } else if (baseGridViews[1] == null) {
                        baseGridViews[1] = (BaseGridView) parent;
                        break;
                    } else {
                        break;
                    }
                }
                parent = parent.getParent();
            }
        }
        return baseGridViews;
    }

    /**
     * 取消刷新焦点的任务
     */
    public void cancelRefresh() {
        // Only drops a queued refresh; listeners already set on grids stay in place and can post
        // again.
        final ViewGroup viewGroup = rootRef.get();
        if (viewGroup != null) {
            viewGroup.removeCallbacks(refreshTask);
        }
    }

    public void setDirectionFromKey(KeyEvent event) {

        // Only key-down updates the direction, so it still holds when focus moves later in the
        // same key press; any non-D-pad key sets 0, which skips grid adjustment.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    this.direction = View.FOCUS_UP;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    this.direction = View.FOCUS_DOWN;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    this.direction = View.FOCUS_LEFT;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    this.direction = View.FOCUS_RIGHT;
                    break;
                default:
                    this.direction = 0;
                    break;
            }
        }
    }

    public void setScaleListener(FocusScaleListener listener) {
        this.scaleListener = listener;
    }

    public void setFocusCallback(FocusCallback callback) {
        this.focusCallback = callback;
    }

    public void setFocusOffsetDisabled(boolean disabled) {
        this.focusOffsetDisabled = disabled;
    }

    public void setScaleDisabled(boolean disabled) {
        this.scaleDisabled = disabled;
    }

    /**
     * {@link ViewTreeObserver.OnGlobalFocusChangeListener} 初始化的时候进行绑定
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // RecyclerViews are skipped even when they implement FocusableView, and focus returning to
        // the view already recorded as previous is ignored.
        if (focusCallback != null && (newFocus instanceof FocusableView) && !(newFocus instanceof RecyclerView)) {
            //过滤重复获取焦点View
            if (newFocus == previousFocusView) {
                return;
            }
            applyFocus(newFocus, true);
        }
    }

    /**
     * All rects passed are in window coordinates and already scaled by the view's focus ratio
     * unless scaling is disabled.
     */
    public interface FocusCallback {
        /**
         * grid 滚动停止后，返回焦点View的区域
         */
        void onFocusRect(View focusedView, Rect rect);

        /**
         * 返回焦点View以及当前背景
         * @param previousFocusView 上一个焦点View，为空表示无上一个焦点
         * @param curFocusView      当前焦点View
         * @param focusBackground   当前绘制背景
         * @param rect              当前焦点View绘制区域
         */
        void onFocusBackground(View previousFocusView, View curFocusView,
                               FocusBackground focusBackground, Rect rect);

        /**
         * 焦点View的区域高度为0时回调
         */
        void onGetFocusedViewPoint(View view);
    }

    public interface FocusScaleListener {
        /**
         * 禁用缩放时，不会回调该方法
         * @param focusedView 当前焦点View
         */
        void onScale(View focusedView, float ratio, int dur);
    }

    private final RecyclerView.OnScrollListener verticalIdleListener;

    private final RecyclerView.OnScrollListener horizontalIdleListener;

    private final PositionListener positionListener;

    /**
     * Static and holding the delegate weakly, so a task still queued on the root does nothing once
     * the delegate has been collected.
     */
    private static class PendingFocusTask implements Runnable {
        private WeakReference<FocusMoveDelegate> delegateRef;

        PendingFocusTask(FocusMoveDelegate delegate) {
            this.delegateRef = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            FocusMoveDelegate delegate = delegateRef.get();
            if (delegate != null) {
                delegate.refreshFocus();
            }
        }
    }
}
