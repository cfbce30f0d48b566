/*
 * Base for one DelegateAdapter section with its own optional header and footer around
 * getContentCount() content items. Subclasses supply the content count and onCreateItem; the view
 * type is the header type, the footer type, or getContentViewType of the content position, which
 * returns 34434 unless overridden. Creation and binding catch any Throwable and log it: a failed
 * create returns null, so DelegateAdapter moves on to the next delegate, and a failed bind is only
 * logged. refresh reaches back through the parent set by setParent.
 */
package com.c.delegate;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public abstract class DelegateAdapterBase implements AdapterDelegate {
    protected DelegateAdapter parentAdapter;

    /**
     * These negative defaults differ from the content type 34434 and from DelegateAdapter's 30339
     * and 30340; they are protected, so subclasses can reassign them.
     */
    protected int headerViewType = -34435;
    private View headerView;

    protected int footerViewType = -34436;
    private View footerView;

    private static final String TAG = DelegateAdapterBase.class.getSimpleName();

    private int countView(View itemView) {
        return itemView == null ? 0 : 1;
    }


    private DelegateViewHolder createHolderByType(ViewGroup parent, int viewType) {
        if(viewType == headerViewType) {
            return ViewHolders.wrap(headerView);
        } else if (viewType == footerViewType) {
            return ViewHolders.wrap(footerView);
        } else {
            return onCreateItem(parent, viewType);
        }
    }

    @Override
    public final int getItemCount() {
        // Example: 4 content items with both a header and a footer give 6.
        return getContentCount() + countView(headerView) + countView(footerView);
    }

    @Override
    public final int getItemViewType(PositionInfo position) {
        int pos = position.getPosition();
        return isHeaderPosition(pos) ? headerViewType : (isFooterPosition(pos) ? footerViewType : getContentViewType(position.getContentPosition()));
    }

    public final DelegateViewHolder createHolder(ViewGroup parent, int viewType) {
        DelegateViewHolder holder;
        // Any Throwable, including Errors, is logged and turned into a null holder, never
        // rethrown.
        try {
            holder = createHolderByType(parent, viewType);
        } catch (Throwable e) {
            Log.e(TAG, "onCreateViewHolder", e);
            holder = null;
        }
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, PositionInfo position) {
        // DelegateAdapter only passes DelegateViewHolder instances here.
        DelegateViewHolder viewHolder = (DelegateViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public void setParent(DelegateAdapter parent) {
        this.parentAdapter = parent;
    }

    public void bindItem(DelegateViewHolder holder, PositionInfo position) {
        try {
            // bindInfo stores the PositionInfo on the holder before calling its onBind.
            holder.bindInfo(holder, position);
        } catch (Throwable e) {
            Log.e(TAG, "onBindViewHolder", e);
        }
    }

    @Override
    public boolean supportsViewType(int viewType) {
        return true;
    }

    public abstract int getContentCount();

    public abstract DelegateViewHolder onCreateItem(ViewGroup parent, int viewType);

    public boolean isHeaderPosition(int position) {
        int count = countView(headerView);
        // True for position 0 or any negative position, and only when a header view exists.
        return count != 0 && position <= --count;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void refresh() {
        // Does nothing until setParent has run; after that it refreshes the whole parent list, not
        // just this section.
        if(parentAdapter != null) {
            parentAdapter.notifyDataSetChanged();
        }
    }

    public boolean isFooterPosition(int position) {
        int count = countView(footerView);
        // Uses this section's own count: 4 content items plus a header and a footer put the footer
        // at 5.
        return count != 0 && (position >= getItemCount() - count);
    }

    @Override
    public int toContentPosition(int position) {
        // Example: with a header, local position 3 becomes content position 2.
        return position - countView(headerView);
    }

    public int getContentViewType(int relativePosition) {
        return 34434;
    }
}
