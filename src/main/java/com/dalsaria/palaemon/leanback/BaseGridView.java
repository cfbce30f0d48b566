/*
 * A RecyclerView base for vertical and horizontal grids. Its constructor installs the package's
 * GridLayoutManager in the given orientation, selection reads come from that manager, and each
 * layout pass notifies one listener. Subclasses in this package fix the orientation and set the
 * span count.
 */
package com.dalsaria.palaemon.leanback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView base of the palaemon grids: it lays out with a GridLayoutManager in one
 * orientation, follows the focused item as its selected position and tells a listener when its
 * layout changes.
 */
public class BaseGridView extends RecyclerView {

    /**
     * Told after each layout of the grid, which follows a change of its data or size.
     */
    public interface BaseGridViewListener {
        void onGridChanged(RecyclerView gridView);
    }

    private final GridLayoutManager layoutManager;
    private BaseGridViewListener gridListener;

    /**
     * The constructor is package-private, so only grids in this package choose the orientation.
     * The manager starts with one span.
     */
    BaseGridView(Context context, AttributeSet attrs, int defStyle, int orientation) {
        super(context, attrs, defStyle);
        layoutManager = new GridLayoutManager(this, orientation);
        setLayoutManager(layoutManager);
    }

    /**
     * The adapter position of the item that last took focus, or -1 before any did.
     */
    public int getSelectedPosition() {
        return layoutManager.getSelection();
    }

    public void setOnBaseGridViewListener(BaseGridViewListener listener) {
        this.gridListener = listener;
    }

    /**
     * Sets the least time between two handled key repeats; the base grid handles every key.
     */
    public void setOnKeyInterval(long interval) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (gridListener != null) {
            gridListener.onGridChanged(this);
        }
    }
}
