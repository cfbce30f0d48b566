/*
 * Declares one inject overload for each of twelve target types: eleven activities and
 * PaymentDialog. Java picks the overload by the argument's static type, so a reference typed as a
 * supertype matches none of them and will not compile until it is cast.
 */
package tv.lanlelia.fitness.di.activity;

import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.ui.plan.detail.PlanDetailActivity;
import tv.lanlelia.fitness.ui.plan.list.PlanListActivity;
import tv.lanlelia.fitness.ui.plan.schedule.PlanScheduleActivity;
import tv.lanlelia.fitness.ui.plan.video.PlanVideoActivity;
import tv.lanlelia.fitness.ui.series.detail.SeriesDetailActivity;
import tv.lanlelia.fitness.ui.series.list.SeriesListActivity;
import tv.lanlelia.fitness.ui.series.video.SeriesVideoActivity;
import tv.lanlelia.fitness.ui.splash.SplashActivity;
import tv.lanlelia.fitness.ui.training.MyTrainingActivity;
import tv.lanlelia.fitness.ui.user.UserActivity;
import tv.lanlelia.fitness.ui.user.payment.PaymentDialog;

public interface ActivityInjector {

    void inject(PlanListActivity activity);

    void inject(MyTrainingActivity activity);

    void inject(PlanScheduleActivity activity);

    void inject(SplashActivity activity);

    void inject(UserActivity activity);

    /**
     * The only overload whose target is a dialog rather than an activity.
     */
    void inject(PaymentDialog dialog);

    void inject(MainActivity activity);

    void inject(PlanDetailActivity activity);

    void inject(SeriesVideoActivity activity);

    void inject(PlanVideoActivity activity);

    void inject(SeriesListActivity activity);

    void inject(SeriesDetailActivity activity);

}
