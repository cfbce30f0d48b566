/*
 * Holds the PlanItem list behind the plan row. As a DelegateAdapterBase it reports the item count
 * and each position's view type, and it creates the card view holders; PlanItemViewHolder reads
 * items back through getItem.
 */
package tv.lanlelia.fitness.ui.plan.list.adapter;

import android.view.ViewGroup;

import com.c.delegate.DelegateAdapterBase;
import com.c.delegate.DelegateViewHolder;

import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.ui.plan.list.item.PlanItemViewHolder;
import tv.lanlelia.fitness.ui.plan.list.model.PlanItem;

public class PlanListAdapter extends DelegateAdapterBase {

    /**
     * Starts empty, so the count is zero until setItems is called; setItems replaces the reference
     * without copying.
     */
    private List<PlanItem> items = new ArrayList<>();

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public DelegateViewHolder onCreateItem(ViewGroup parent, int viewType) {
        DelegateViewHolder viewHolder = null;
        switch (viewType) {
            // view type reported by PlanItem
            case 664:
                viewHolder = new PlanItemViewHolder(this, parent);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getContentViewType(int position) {
        // PlanItem always reports 664, so every position maps to a PlanItemViewHolder.
        return items.get(position).getItemViewType();
    }

    public PlanItem getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<PlanItem> items) {
        this.items = items;
    }
}
