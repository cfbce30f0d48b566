/*
 * RecyclerView adapter that joins an optional header view, an ordered list of AdapterDelegate
 * sections and an optional footer view into one list. getPositionInfo turns a global position into
 * the owning delegate's index plus its local and content positions, and view type, holder creation
 * and binding are each routed through it to that delegate. The header and footer use the fixed
 * view types 30339 and 30340; a type for which no delegate yields a holder falls back to the empty
 * supplier or a blank View.
 */
package com.c.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.c.delegate.provider.ResultSupplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter {

    /**
     * Only whether each view is non-null matters: it adds one slot at the top or bottom.
     */
    private View headerView;
    private View footerView;

    private RecyclerView recyclerView;

    /**
     * List order is section order on screen; setDelegates replaces the whole list.
     */
    protected List<AdapterDelegate<DelegateViewHolder>> delegates = new ArrayList<>();
    /**
     * When null, createEmptyHolder wraps a bare View instead.
     */
    private ResultSupplier<DelegateViewHolder> emptyProvider;

    private int countView(View itemView) {
        return itemView == null ? 0 : 1;
    }

    /**
     * Reached only when no delegate produced a holder for the requested type.
     */
    private DelegateViewHolder createEmptyHolder(ViewGroup parent) {
        if (emptyProvider == null) {
            return ViewHolders.wrap(new View(parent.getContext()));
        }
        return emptyProvider.get();
    }

    @Override
    public final int getItemCount() {
        // Example: a header, no footer and delegates of 3 and 2 items give 1 + 0 + 5 = 6.
        int count = countView(headerView) + countView(footerView);
        if (delegates != null) {
            for (AdapterDelegate<DelegateViewHolder> delegate : delegates) {
                count += delegate.getItemCount();
            }
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // Header and footer are checked first, so those slots never reach a delegate's
        // getItemViewType.
        if (isHeaderPosition(position)) {
            return 30339;
        }
        if (isFooterPosition(position)) {
            return 30340;
        }

        PositionInfo info = getPositionInfo(position);
        if (info != null && info.getDelegateIndex() >= 0) {
            return delegates.get(info.getDelegateIndex()).getItemViewType(info);
        }
        // Only reached when delegates is null, because getPositionInfo otherwise gives every
        // position either a delegate or the -1 index; the result is RecyclerView.Adapter's default
        // type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, whose result is always a
        // DelegateViewHolder, so this cast holds.
        DelegateViewHolder viewHolder = (DelegateViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Header, footer and out-of-range positions are left unbound: only a non-negative delegate
     * index leads to a delegate's bindViewHolder.
     */
    public final void bindViewHolder(DelegateViewHolder holder, int position) {
        PositionInfo info = getPositionInfo(position);
        if (info == null) {
            return;
        }
        int idx = info.getDelegateIndex();
        if (idx >= 0) {
            delegates.get(idx).bindViewHolder(holder, info);
        }
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array, so later add or remove on
     * delegates throws; each delegate gets this adapter as parent so it can call back, e.g.
     * refresh. No change notification is sent here.
     */
    @SafeVarargs
    public final void setDelegates(AdapterDelegate<DelegateViewHolder>... delegates) {
        this.delegates = Arrays.asList(delegates);
        for (AdapterDelegate<DelegateViewHolder> delegate : this.delegates) {
            delegate.setParent(this);
        }
    }

    public final DelegateViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        DelegateViewHolder holder = null;

        switch (viewType) {
            case 30339:
                holder = ViewHolders.wrap(headerView);
                break;

            case 30340:
                holder = ViewHolders.wrap(footerView);
                break;

            default:
                if (delegates != null) {
                    // Delegates are asked in list order and the first non-null holder wins; since
                    // DelegateAdapterBase.supportsViewType answers true for every type, only a
                    // null from such a delegate, for instance after a logged creation error,
                    // passes the type on.
                    for (AdapterDelegate<DelegateViewHolder> delegate : delegates) {
                        if(delegate.supportsViewType(viewType)) {
                            holder = delegate.createViewHolder(parent, viewType);
                            if(holder != null) {
                                return holder;
                            }
                        }
                    }
                }

                if (holder == null) {
                    holder = createEmptyHolder(parent);
                }
        }

        return holder;
    }

    /**
     * With at most one header, count - 1 is 0, so this is true for position 0 or any negative
     * position when a header exists.
     */
    public boolean isHeaderPosition(int position) {
        int count = countView(headerView);
        return count != 0 && (position <= --count);
    }

    public boolean isFooterPosition(int position) {
        int count = countView(footerView);
        // Example: 6 items with a footer gives true from position 5 upward.
        return count != 0 && (position >= getItemCount() - count);
    }

    public final AdapterDelegate<DelegateViewHolder> getDelegate(int position) {
        PositionInfo info = getPositionInfo(position);
        // Null for header, footer and out-of-range positions, which carry a -1 delegate index.
        return info != null && info.getDelegateIndex() >= 0 ? delegates.get(info.getDelegateIndex()) : null;
    }

    /**
     * Walks the delegates with a running count that starts after the header slot until it passes
     * position. Example: a header and delegates of 3 and 2 items, position 5: count goes 1, 4, 6;
     * 6 > 5 picks delegate 1, local index 2 - (6 - 5) = 1, and position 4 with the header removed.
     * The result carries the delegate index, the global position, the header-removed position, the
     * local index and the delegate's content position.
     */
    public final PositionInfo getPositionInfo(int position) {
        if (delegates != null) {
            int count = countView(headerView);
            if (position < count) {
                return new PositionInfo(-1, position, -1, -1, -1);
            }
            int l = delegates.size();
            for (int i = 0; i < l; i++) {
                AdapterDelegate<DelegateViewHolder> delegate = delegates.get(i);
                int len = delegate.getItemCount();
                count += len;
                if (count > position) {
                    int relativePosition = len - (count - position);
                    return new PositionInfo(i, position, toDelegatePosition(position), relativePosition, delegate.toContentPosition(relativePosition));
                }
            }

            // Once the loop finishes, position is at or past the footer slot, so this check always
            // holds; null comes only from a null delegates list.
            if (position > getItemCount() - 1 - countView(footerView)) {
                return new PositionInfo(-1, position, -1, -1, -1);
            }
        }
        return null;
    }

    /**
     * Example: with a header, global position 5 becomes 4.
     */
    public final int toDelegatePosition(int position) {
        return position - countView(headerView);
    }
}
