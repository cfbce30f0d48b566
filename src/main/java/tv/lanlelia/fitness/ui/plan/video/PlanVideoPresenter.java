/*
 * Loads the actions of a plan video and records a video as watched, reporting back to a view held
 * through a WeakReference. loadPlanVideos and saveProgress each start one request on the
 * PlanVideoApi that PlanVideoMembersInjector puts into service, so injection must happen before
 * either is called. Each subscription is handed to the presenter's add, and a failed request in
 * either method ends as a toast with the exception message.
 */
package tv.lanlelia.fitness.ui.plan.video;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanVideoApi;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.ResultObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;
import tv.lanlelia.fitness.ui.plan.video.vm.PlanVideoMenuItem;

public class PlanVideoPresenter extends BasePresenter
    implements PlanVideoView.PlanVideoViewCallback {

  @Inject
  PlanVideoApi service;

  private WeakReference<PlanVideoView.PlanVideoPresenterView> view;

  /**
   * The FeedbackView must also implement PlanVideoView.PlanVideoPresenterView, or the cast throws
   * a ClassCastException here.
   */
  PlanVideoPresenter(FeedbackView feedbackView) {
    view = new WeakReference<>((PlanVideoView.PlanVideoPresenterView) feedbackView);
  }

  @Override public void loadPlanVideos(long videoId) {
    // The course name and id are shown on the main thread as soon as the video arrives. The
    // actions are then turned into menu items on the work thread, and toList collects them only
    // after the source completes, so showActions gets one list: three actions give a list of three
    // items.
    service.getPlanVideo(videoId)
        .observeOn(RxSchedulers.mainThread())
        .doOnNext(planVideo -> {
          view.get().showCourse(planVideo.getCourseName(), planVideo.getCourseId());
        })
        .observeOn(RxSchedulers.workThread())
        .map(PlanVideo::getActionList)
        .flatMap(Observable::fromIterable)
        .map(PlanVideoMenuItem::new)
        .toList()
        .observeOn(RxSchedulers.mainThread())
        .subscribe(new ResultObserver<List<PlanVideoMenuItem>>() {
          @Override public void onNextCompat(List<PlanVideoMenuItem> planVideoMenuItems) {
            view.get().showActions(planVideoMenuItems);
          }

          @Override public void onErrorCompat(ApiException e) {
            super.onErrorCompat(e);
            view.get().showToast(e.getMessage());
          }

          @Override public void onSubscribeCompat(Disposable d) {
            PlanVideoPresenter.this.add(d);
          }
        });
  }

  @Override public void saveProgress(long videoId) {
    service.markVideoWatched(1, videoId)
        .observeOn(RxSchedulers.mainThread())
        .subscribe(new ApiObserver<Void>(){
          @Override public void onNextCompat(Void aVoid) { }

          @Override public void onErrorCompat(ApiException e) {
            super.onErrorCompat(e);
            view.get().showToast(e.getMessage());
          }

          @Override public void onSubscribeCompat(Disposable d) {
            PlanVideoPresenter.this.add(d);
          }
        });
  }
}
