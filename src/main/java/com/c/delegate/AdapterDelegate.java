/*
 * One section of a DelegateAdapter: reports its item count and view types, creates and binds
 * holders, and maps its local positions to content positions.
 */
package com.c.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface AdapterDelegate<VH extends RecyclerView.ViewHolder> {
    int getItemCount();

    int getItemViewType(PositionInfo position);

    void bindViewHolder(VH holder, PositionInfo info);

    void setParent(DelegateAdapter parent);

    boolean supportsViewType(int viewType);

    VH createViewHolder(ViewGroup parent, int viewType);

    int toContentPosition(int position);
}
