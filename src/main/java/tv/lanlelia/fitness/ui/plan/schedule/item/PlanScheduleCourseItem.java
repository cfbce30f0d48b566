/*
 * Wraps one PlanSchedule.PlanScheduleCourse for the schedule list, with the fixed view type 310
 * that PlanScheduleAdapter switches on.
 */
package tv.lanlelia.fitness.ui.plan.schedule.item;

import tv.lanlelia.fitness.provider.support.vm.BaseItem;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;

public class PlanScheduleCourseItem extends BaseItem<PlanSchedule.PlanScheduleCourse> {

    public static final int ITEM_TYPE = 310;

    public PlanScheduleCourseItem(PlanSchedule.PlanScheduleCourse data) {
        super(data);
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
