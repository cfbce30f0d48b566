/*
 * A vertical BaseGridView whose span count is the number of columns.
 */
package com.dalsaria.palaemon.leanback;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical grid: items fill rows of numColumns and scroll up and down.
 */
public class GridContainer extends BaseGridView {

    public GridContainer(Context context, AttributeSet attrs) {
        super(context, attrs, 0, VERTICAL);
    }

    /**
     * The cast holds because BaseGridView installs this package's GridLayoutManager. Replacing the
     * layout manager would make this call throw ClassCastException.
     */
    public void setNumColumns(int numColumns) {
        ((GridLayoutManager) getLayoutManager()).setSpanCount(numColumns);
    }
}
