/*
 * Wraps one PlanVideo.Action as a menu item; the adapter reads the action back through getModel.
 */
package tv.lanlelia.fitness.ui.plan.video.vm;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;
import tv.lanlelia.fitness.provider.support.vm.BaseItem;

/**
 * 训练课程播放菜单
 */
public class PlanVideoMenuItem extends BaseItem<PlanVideo.Action> {

    public PlanVideoMenuItem(PlanVideo.Action data) {
        super(data);
    }
}
