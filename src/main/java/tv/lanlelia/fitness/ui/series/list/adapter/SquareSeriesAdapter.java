/*
 * Supplies SquareSeriesHolder rows from a list of SquareSeriesItem. The base class asks for the
 * count, the type per position and a holder per type, and holders read their series back through
 * getItem or getItems.
 */
package tv.lanlelia.fitness.ui.series.list.adapter;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.c.delegate.DelegateAdapterBase;
import com.c.delegate.DelegateViewHolder;

import tv.lanlelia.fitness.ui.series.list.viewholder.SquareSeriesHolder;
import tv.lanlelia.fitness.ui.series.list.vm.SquareSeriesItem;

public class SquareSeriesAdapter extends DelegateAdapterBase {

    private List<SquareSeriesItem> items = new ArrayList<>();

    public void setItems(List<SquareSeriesItem> items) {
        // Keeps the caller's list itself, so later edits to that list change what the count and
        // position lookups see; the list must not be null.
        this.items = items;
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public DelegateViewHolder onCreateItem(ViewGroup parent, int viewType) {
        DelegateViewHolder holder = null;
        switch (viewType) {
            // 530 matches SquareSeriesItem.getItemType; any other type gets a null holder.
            case 530:
                holder = new SquareSeriesHolder(this, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    public List<SquareSeriesItem> getItems() {
        return items;
    }

    @Override
    public int getContentViewType(int position) {
        return items.get(position).getItemType();
    }

    public SquareSeriesItem getItem(int position) {
        return items.get(position);
    }
}
