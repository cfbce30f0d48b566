/*
 * Supplies the series cards as one delegate of a DelegateAdapter. It counts its items, reports
 * each item's view type and creates a SeriesViewHolder for the series view type. The holders read
 * their item back by local position.
 */
package tv.lanlelia.fitness.ui.training.adapter;

import android.view.ViewGroup;

import com.c.delegate.DelegateAdapterBase;
import com.c.delegate.DelegateViewHolder;

import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.ui.training.item.SeriesItem;
import tv.lanlelia.fitness.ui.training.viewholder.SeriesViewHolder;

public class SeriesAdapter extends DelegateAdapterBase {
    /**
     * Starts empty so getContentCount works before setItems. setItems stores the caller's list
     * reference, so a null list would make the count throw.
     */
    private List<SeriesItem> items = new ArrayList<>();

    public void setItems(List<SeriesItem> items) {
        this.items = items;
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public DelegateViewHolder onCreateItem(ViewGroup parent, int viewType) {
        DelegateViewHolder viewHolder = null;
        // A view type that does not match the case below returns null.
        switch (viewType) {
            // 系列课程条目的视图类型
            case 33:
                viewHolder = new SeriesViewHolder(this, parent);
                break;
        }
        return viewHolder;
    }

    public List<SeriesItem> getItems() {
        return items;
    }

    @Override
    public int getContentViewType(int position) {
        // The position counts from 0 within this delegate, not within the joined adapter.
        return items.get(position).getViewType();
    }

    public SeriesItem getSeriesItem(int position) {
        return items.get(position);
    }
}
