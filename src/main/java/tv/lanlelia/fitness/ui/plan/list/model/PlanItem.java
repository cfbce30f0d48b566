package tv.lanlelia.fitness.ui.plan.list.model;

import tv.lanlelia.fitness.provider.support.vm.BaseItem;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Plan;

/**
 * Wraps a Plan so PlanListAdapter can choose its view holder.
 */
public class PlanItem extends BaseItem<Plan> {
    public PlanItem(Plan data) {
        super(data);
    }

    @Override
    public int getItemViewType() {
        // matched by PlanListAdapter when creating the view holder
        return 664;
    }
}
