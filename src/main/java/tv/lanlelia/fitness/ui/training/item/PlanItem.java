/*
 * Wraps a Plan as a list item that reports the fixed view type 587, and getPlan returns the
 * wrapped data from the base item.
 */
package tv.lanlelia.fitness.ui.training.item;

import tv.lanlelia.fitness.provider.support.vm.BaseItem;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Plan;

public class PlanItem extends BaseItem<Plan> {

    public PlanItem(Plan plan) {
        super(plan);
    }

    @Override
    public int getViewType() {
        return 587;
    }

    public Plan getPlan() {
        return getData();
    }
}
