/*
 * A GridLayoutManager that records the adapter position of each child that requests focus. It
 * starts at NO_POSITION (-1) and tells an optional listener when the value changes. BaseGridView
 * reads the recorded value as its selected position.
 */
package com.dalsaria.palaemon.leanback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsaria.palaemon.listener.PositionListener;

/**
 * Grid layout of a BaseGridView (one span per row or column) that keeps the selected position: the
 * adapter position of the item that took focus last.
 */
public class GridLayoutManager extends android.support.v7.widget.GridLayoutManager {
    private final BaseGridView gridView;
    private int selection = RecyclerView.NO_POSITION;
    private PositionListener positionListener;

    public GridLayoutManager(BaseGridView gridView, int orientation) {
        // One span, in the given orientation, not reversed; the grids change the span count later.
        super(gridView.getContext(), 1, orientation, false);
        this.gridView = gridView;
    }

    public int getSelection() {
        return selection;
    }

    /**
     * The listener hears of each change of the selected position.
     */
    public void setSelection(int position) {
        int lastPosition = selection;
        selection = position;
        // For example, focus moving from item 3 to 7 calls onPositionChanged(grid, 3, 7), while
        // focusing item 7 again reports nothing. An explicit call with the current value is silent
        // too.
        if (positionListener != null && lastPosition != position) {
            positionListener.onPositionChanged(gridView, lastPosition, position);
        }
    }

    public void setPositionListener(PositionListener listener) {
        this.positionListener = listener;
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        // The position is recorded before the superclass handles the focus request, so the
        // listener sees the new selection first.
        setSelection(getPosition(child));
        return super.onRequestChildFocus(parent, state, child, focused);
    }
}
