/*
 * A horizontal BaseGridView whose span count is the number of rows. An item decoration puts the
 * spacing to the left of every item outside the first column, and setting the spacing refreshes
 * the offsets.
 */
package com.dalsaria.palaemon.leanback;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal grid: items fill columns of numRows and scroll left and right, with an optional gap
 * between columns.
 */
public class RowGridContainer extends BaseGridView {
    /**
     * The spacing is in pixels and starts at 0, so there is no gap until setHorizontalSpacing
     * runs.
     */
    private int horizontalSpacing;

    public RowGridContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowGridContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, HORIZONTAL);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // Every column but the first starts the gap away from the one before it.
                if (parent.getChildAdapterPosition(view) >= ((GridLayoutManager) getLayoutManager()).getSpanCount()) {
                    // Columns fill in order, so positions 0 to spanCount-1 are the first column.
                    // For example, with 2 rows and spacing 20, positions 0 and 1 get no offset and
                    // position 2 onward get left = 20. This counting assumes every item takes one
                    // span.
                    outRect.left = horizontalSpacing;
                }
            }
        });
    }

    /**
     * Reads the grid's XML attributes; subclasses that have any read them here.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public void setNumRows(int numRows) {
        ((GridLayoutManager) getLayoutManager()).setSpanCount(numRows);
    }

    /**
     * Sets the gap between columns, in pixels.
     */
    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        // Invalidating makes the decoration recompute offsets, so the new gap is used on the next
        // layout.
        invalidateItemDecorations();
    }
}
