/*
 * Loads a plan's schedule and one day's courses for PlanScheduleActivity, and records course video
 * downloads. loadSchedule gives the view the title, then the start and end times, then the list of
 * day plans. loadCourses wraps a day's courses as items on RxSchedulers.io() and returns them to
 * the view on the main thread. downloadVideo only saves a download entry; the activity follows its
 * progress through DownloadEvent. The view is held weakly, and each subscription is passed to add
 * from BasePresenter.
 */
package tv.lanlelia.fitness.ui.plan.schedule;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanScheduleApi;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.ResultObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;
import tv.lanlelia.fitness.ui.plan.schedule.item.PlanScheduleCourseItem;

public class PlanSchedulePresenter extends BasePresenter implements PlanScheduleContract.Presenter {

    /**
     * Not set by the constructor; loadSchedule and downloadVideo need it assigned first.
     */
    PlanScheduleApi repository;

    private WeakReference<PlanScheduleContract.View> viewRef;

    PlanSchedulePresenter(FeedbackView view) {
        // The cast throws ClassCastException if the provided FeedbackView is not a
        // PlanScheduleContract.View.
        viewRef = new WeakReference<>((PlanScheduleContract.View) view);
    }

    public void loadSchedule(long planId) {
        viewRef.get().showProgressRes(R.string.loading);
        repository.getPlanSchedule(planId)
                .observeOn(RxSchedulers.mainThread())
                .compose(RxSchedulers.doOnTerminate(() -> viewRef.get().dismissProgress()))
                .doOnNext(schedule -> {
                    // Both doOnNext steps run before map and onNext, so the title and startTime
                    // are in place when showDayPlans derives each day's date from startTime.
                    viewRef.get().setTitle(schedule.getPlanName());
                })
                .doOnNext(schedule -> {
                    viewRef.get().showPlanDates(schedule.getStartTime(), schedule.getEndTime());
                })
                .map(PlanSchedule::getDayPlanList)
                .subscribe(new ApiObserver<List<PlanSchedule.DayPlan>>() {

                    @Override
                    public void onNext(List<PlanSchedule.DayPlan> value) {
                        // Receives the schedule's day plan list as is; the activity labels the
                        // days from it and picks today.
                        viewRef.get().showDayPlans(value);
                    }

                    @Override
                    public void onError(ApiException e) {
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    public void downloadVideo(String title, String courseId, String md5, String url) {
        // The course id goes into the entry's planId field, and PlanScheduleActivity compares
        // download events against that field to find its pending course.
        FitDownloadEntry fitDownloadEntry = new FitDownloadEntry();
        fitDownloadEntry.setPlanId(courseId);
        fitDownloadEntry.setPlanTitle(title);
        fitDownloadEntry.setUrl(url);
        fitDownloadEntry.setMd5(md5);
        repository.saveDownloadEntry(fitDownloadEntry);
    }

    public void loadCourses(List<PlanSchedule.PlanScheduleCourse> courses) {

        viewRef.get().showProgressRes(R.string.loading);

        // One day's courses become one list. For example, three courses give one list of three
        // PlanScheduleCourseItem, and an empty day gives an empty list, which is still passed to
        // showCourses.
        Observable.fromIterable(courses)
                .subscribeOn(RxSchedulers.io())
                .map(PlanScheduleCourseItem::new)
                .toList()
                .observeOn(RxSchedulers.mainThread())
                .compose(RxSchedulers.doOnFinally(() -> viewRef.get().dismissProgress()))
                .subscribe(new ResultObserver<List<PlanScheduleCourseItem>>() {

                    @Override
                    public void onResult(List<PlanScheduleCourseItem> value) {
                        viewRef.get().showCourses(value);
                    }

                    @Override
                    public void onError(ApiException e) {
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                });
    }
}
