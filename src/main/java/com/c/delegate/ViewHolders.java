/*
 * Makes holders whose onBind does nothing, for rows whose view is complete as inflated.
 */
package com.c.delegate;

import android.view.View;

/**
 * Holders for rows that bind nothing: headers, footers and blank fallback rows.
 */
final class ViewHolders {

    static DelegateViewHolder wrap(View view) {
        // A new anonymous holder is made on every call around the given view.
        return new DelegateViewHolder(view) {
            @Override
            public void onBind(DelegateViewHolder holder, PositionInfo info) {
            }
        };
    }
}
