/*
 * Callback carrying a grid view with its previous and new positions.
 */
package com.dalsaria.palaemon.listener;

import com.dalsaria.palaemon.leanback.BaseGridView;

public interface PositionListener {
    void onPositionChanged(BaseGridView gridView, int lastPosition, int position);
}
