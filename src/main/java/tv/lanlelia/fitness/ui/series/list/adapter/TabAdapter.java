/*
 * Supplies TabHolder rows, one per CategoryItem, and holds the single tab listener that each
 * holder reports to on click and on focus gain. The listener is optional, and holders check it for
 * null before calling it.
 */
package tv.lanlelia.fitness.ui.series.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.c.delegate.DelegateAdapterBase;
import com.c.delegate.DelegateViewHolder;

import tv.lanlelia.fitness.ui.series.list.viewholder.TabHolder;
import tv.lanlelia.fitness.ui.series.list.vm.CategoryItem;

public class TabAdapter extends DelegateAdapterBase {

    private OnTabClickListener listener;

    public interface OnTabClickListener {
        /**
         * position is the adapter position of the tab, so it can be passed to getItem.
         */
        void onItemClick(View view, int position);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    private List<CategoryItem> items = new ArrayList<>();

    public void setItems(List<CategoryItem> items) {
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
            // 2 matches CategoryItem.getItemType; any other type gets a null holder.
            case 2:
                holder = new TabHolder(this, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    public OnTabClickListener getListener() {
        return listener;
    }

    @Override
    public int getContentViewType(int position) {
        // Each CategoryItem reports type 2, so all rows take the TabHolder branch of onCreateItem.
        return items.get(position).getItemType();
    }

    public CategoryItem getItem(int position) {
        return items.get(position);
    }
}
