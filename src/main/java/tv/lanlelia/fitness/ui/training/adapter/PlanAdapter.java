/*
 * Supplies the plan rows as one delegate of a DelegateAdapter. It reports how many plan items it
 * holds and each item's view type, and it creates a PlanViewHolder for the plan view type. That
 * holder reads items back by their local position through getItems or getPlanItem.
 */
package tv.lanlelia.fitness.ui.training.adapter;

import android.view.ViewGroup;

import com.c.delegate.DelegateAdapterBase;
import com.c.delegate.DelegateViewHolder;

import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.ui.training.item.PlanItem;
import tv.lanlelia.fitness.ui.training.viewholder.PlanViewHolder;

public class PlanAdapter extends DelegateAdapterBase {

    /**
     * Starts empty so the count works before setItems is called. setItems keeps the given list
     * itself, so that list must not be null, and later changes to it show up here.
     */
    private List<PlanItem> items = new ArrayList<>();

    public void setItems(List<PlanItem> items) {
        this.items = items;
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public DelegateViewHolder onCreateItem(ViewGroup viewGroup, int viewType) {
        DelegateViewHolder delegateViewHolder = null;
        // Any view type other than the one below leaves the result null.
        switch (viewType) {
            // 训练计划条目的视图类型
            case 587:
                delegateViewHolder = new PlanViewHolder(this, viewGroup);
                break;
        }
        return delegateViewHolder;
    }

    public List<PlanItem> getItems() {
        return items;
    }

    @Override
    public int getContentViewType(int position) {
        // The position is local to this delegate, starting at 0 for the first plan item.
        return items.get(position).getViewType();
    }

    public PlanItem getPlanItem(int position) {
        return items.get(position);
    }
}
