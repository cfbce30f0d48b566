/*
 * Robolectric tests of the focus frame, in which a FocusLinearLayout root carries a
 * FocusMoveDelegate.FocusCallback. Each test builds focusable items under the root, shows them in
 * the activity, and moves focus with requestFocus or a D-pad key. It then checks what reached the
 * callback or which view holds focus. reports keeps every onFocusBackground call in order, so
 * tests read its last entry. The grid tests also check that a HorizontalGridView tracks its
 * selection and that a relayout keeps the focused item's scale, with or without a callback.
 */
package com.dalsaria.palaemon.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.view.FocusLinearLayout;
import com.dalsaria.palaemon.view.HorizontalGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class FocusMoveDelegateTest {
    /**
     * A single shared instance, so assertSame can tell that the item's own background reached the
     * callback; its constructor arguments are never checked.
     */
    private static final FocusBackground BACKGROUND = new FocusBackground(FocusMode.Shape.four, 0, 0, 0, 0, 0, 0, 0, 0);

    private Activity activity;
    private FocusLinearLayout root;
    /** Each onFocusBackground call: previous view, new view, background, rect. */
    private final List<Object[]> reports = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FocusLinearLayout(activity);
        // As SeriesListFocusHelper and the activities join them: the callback goes on the root.
        root.setOnGlobalFocusChangedListner(new FocusMoveDelegate.FocusCallback() {
            @Override
            public void onFocusRect(View focusedView, Rect rect) {
            }

            @Override
            public void onFocusBackground(View previousFocusView, View curFocusView, FocusBackground focusBackground, Rect rect) {
                // The rect is copied, so a later change to the passed object cannot alter an entry
                // already recorded.
                reports.add(new Object[]{previousFocusView, curFocusView, focusBackground, new Rect(rect)});
            }

            @Override
            public void onGetFocusedViewPoint(View view) {
            }
        });
    }

    private FocusLinearLayout item() {
        FocusLinearLayout item = new FocusLinearLayout(activity);
        item.setFocusable(true);
        // Every item gets the same BACKGROUND, which lets the reported background be checked by
        // identity.
        item.setOnFocusBgRes(BACKGROUND);
        return item;
    }

    private void show() {
        // Gives the root a fixed 1000 x 500 size, and idling the main looper runs the queued
        // layout so views have sizes and window positions before focus moves.
        activity.setContentView(root, new ViewGroup.LayoutParams(1000, 500));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Rect windowRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Built in window coordinates so it can be compared directly with the rect the callback
        // received.
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    @Test
    public void focusMoveReachesCallbackWithNewViewAndItsRect() {
        FocusLinearLayout first = item();
        FocusLinearLayout second = item();
        root.addView(first, new LinearLayout.LayoutParams(200, 100));
        root.addView(second, new LinearLayout.LayoutParams(300, 120));
        show();

        first.requestFocus();
        // Exactly two reports are expected, and the second names first as the previous view.
        second.requestFocus();

        assertEquals(2, reports.size());
        Object[] last = reports.get(1);
        assertSame(first, last[0]);
        assertSame(second, last[1]);
        assertSame(BACKGROUND, last[2]);
        // The reported rect matches second's own 300 x 120 box in the window, not first's.
        assertEquals(windowRect(second), last[3]);
    }

    @Test
    public void dpadOnFocusLayoutGoesToItsTargetIdBeforeItsTargetView() {
        FocusLinearLayout item = item();
        View targetView = item();
        View targetById = item();
        // Only targetById needs an id, because targetView is linked by reference.
        targetById.setId(View.generateViewId());
        root.addView(item, new LinearLayout.LayoutParams(100, 100));
        root.addView(targetView, new LinearLayout.LayoutParams(100, 100));
        root.addView(targetById, new LinearLayout.LayoutParams(100, 100));
        show();
        item.setFocusDownView(targetView);
        item.requestFocus();

        // With only a target view set, D-pad down moves focus there, and true means the key was
        // consumed.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(targetView.isFocused());

        item.requestFocus();
        // Both targets are now set, and focus must land on the id target, so the id takes
        // precedence over the view.
        item.setFocusDownId(targetById.getId());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(targetById.isFocused());
    }

    /**
     * Shows a horizontal grid of eight 200 x 100 items from item, focuses the first and moves right
     * to the second.
     */
    private HorizontalGridView showGridAndMoveRight(Supplier<View> item) {
        HorizontalGridView grid = new HorizontalGridView(activity);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = item.get();
                // Eight 200 px items in a 1000 px grid span 1600 px, so positions 0 and 1 are both
                // laid out and findable.
                view.setLayoutParams(new RecyclerView.LayoutParams(200, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 8;
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(1000, 100));
        show();
        // findViewByPosition works here only because show() has already laid the grid out.
        grid.getLayoutManager().findViewByPosition(0).requestFocus();

        // The key sets the direction the delegate adjusts the frame for; the move follows it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Requests position 1 directly, so the outcome holds whether or not the key already moved
        // focus there.
        grid.getLayoutManager().findViewByPosition(1).requestFocus();
        return grid;
    }

    @Test
    public void moveInHorizontalGridSelectsTheItemAndReportsIt() {
        HorizontalGridView grid = showGridAndMoveRight(this::item);
        View next = grid.getLayoutManager().findViewByPosition(1);

        // The grid follows the focused child as its selected position.
        assertEquals(1, grid.getSelectedPosition());
        Object[] last = reports.get(reports.size() - 1);
        assertSame(next, last[1]);
        // The reported rect is the 200 px width of the newly focused item.
        assertEquals(200, ((Rect) last[3]).width());
    }

    @Test
    public void gridLayoutRefreshKeepsTheFocusedItemEnlargedAndRunsWithNoCallback() {
        HorizontalGridView grid = showGridAndMoveRight(() -> {
            // Overrides the ratio to 1.1 so the focused item's scale shows whether enlargement was
            // applied; these items get no focus background.
            FocusLinearLayout item = new FocusLinearLayout(activity) {
                @Override
                public float getOnFocusRatio() {
                    return 1.1f;
                }
            };
            item.setFocusable(true);
            return item;
        });
        View next = grid.getLayoutManager().findViewByPosition(1);

        // The grid's next layout replays the focus for the same view.
        grid.requestLayout();
        // Runs a second of queued main-thread work, so the relayout and anything it posts finish
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A scale of 1.1 after relayout means the replayed focus kept the enlargement.
        assertEquals(1.1f, next.getScaleX(), 0.001f);

        // With the listener cleared, the second relayout must still run without error and keep the
        // scale at 1.1.
        root.setOnGlobalFocusChangedListner(null);
        grid.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1.1f, next.getScaleX(), 0.001f);
    }
}
