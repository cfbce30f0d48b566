/*
 * Base holder for delegate lists: bindInfo, callable only within this package, stores the
 * PositionInfo and then calls the subclass's onBind, so getInfo returns the latest info during and
 * after binding and null before the first bind.
 */
package com.c.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder基类
 */
public abstract class DelegateViewHolder extends RecyclerView.ViewHolder {
    private PositionInfo info;

    public DelegateViewHolder(View itemView) {
        super(itemView);
    }

    final void bindInfo(DelegateViewHolder holder, PositionInfo info) {
        this.info = info;
        onBind(holder, info);
    }

    public abstract void onBind(DelegateViewHolder holder, PositionInfo info);

    public PositionInfo getInfo() {
        return info;
    }
}
