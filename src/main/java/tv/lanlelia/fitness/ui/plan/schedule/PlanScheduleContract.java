/*
 * Declares the schedule presenter and the view callbacks it drives; PlanSchedulePresenter calls
 * setTitle, showPlanDates and showDayPlans in that order for each loaded schedule.
 */
package tv.lanlelia.fitness.ui.plan.schedule;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;
import tv.lanlelia.fitness.ui.plan.schedule.item.PlanScheduleCourseItem;

public interface PlanScheduleContract {

    interface Presenter extends SharedReleasable {

    }

    interface View extends FeedbackView {

        void showPlanDates(Long startTime, Long endTime);

        void showDayPlans(List<PlanSchedule.DayPlan> dayPlans);

        /**
         * Receives one day's courses, already wrapped as PlanScheduleCourseItem.
         */
        void showCourses(List<PlanScheduleCourseItem> courses);

        void setTitle(String title);
    }
}
