/*
 * Serves the series detail screen through a view held by a WeakReference. loadDetail shows a
 * progress message, fetches the series, hands the detail to the view and then the course items,
 * and dismisses the progress at the end. addToPlan collects the series only for a logged-in user,
 * and loadUser passes the current user on. The three services come from injection, so they must be
 * set before any of these methods runs.
 */
package tv.lanlelia.fitness.ui.series.detail;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.util.AppResources;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;
import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesApi;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.ResultObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;
import tv.lanlelia.fitness.ui.series.detail.vm.SeriesDetailItem;

/**
 * Loads the user, the series detail and its courses for the detail screen. Every subscription is
 * registered through add.
 */
public class SeriesDetailPresenter extends BasePresenter
    implements SeriesDetailContract.Presenter {

  @Inject UserApi userService;

  /**
   * Read only for the stored user id, in addToPlan.
   */
  @Inject PrefsStore userSource;

  @Inject SeriesApi service;

  private WeakReference<SeriesDetailContract.View> view;

  /**
   * The argument must implement SeriesDetailContract.View, or the cast throws at construction.
   */
  SeriesDetailPresenter(FeedbackView feedbackView) {
    view = new WeakReference<>((SeriesDetailContract.View) feedbackView);
  }

  public void loadDetail(long seriesId) {
    // The progress is shown before the request starts and is dismissed in the doFinally step
    // further down.
    view.get().showProgress(AppResources.getString(R.string.loading));
    service.getSeriesDetail(seriesId)
        .observeOn(RxSchedulers.mainThread())
        .doOnNext(seriesDetail -> {
          // showDetail runs on the main thread for each emitted detail, before the courses are
          // built from it.
          view.get().showDetail(seriesDetail);
        })
        .observeOn(RxSchedulers.workThread())
        .flatMap(seriesDetail -> {
          return Observable.fromIterable(seriesDetail.getSeriesVideoList());
        })
        .map(SeriesDetailItem::new)
        .toList()
        .observeOn(RxSchedulers.mainThread())
        .compose(RxSchedulers.doFinally(() -> view.get().dismissProgress()))
        .subscribe(new ResultObserver<List<SeriesDetailItem>>() {
          @Override public void onNextCompat(List<SeriesDetailItem> seriesDetailItems) {
            view.get().showCourses(seriesDetailItems);
          }

          @Override
          public void onErrorCompat(ApiException e) {
            super.onErrorCompat(e);
            view.get().showToast(e.getMessage());
          }

          @Override public void onSubscribeCompat(Disposable d) {
            SeriesDetailPresenter.this.add(d);
          }
        });
  }

  public void addToPlan(long seriesId) {
    // The comparison uses CodeUtils.isEqual; a user whose stored id equals USER_NOT_LOGIN_USER_ID
    // gets no request and no toast.
    if (!CodeUtils.isEqual(userSource.getUserId(), User.USER_NOT_LOGIN_USER_ID)) {
      service.collectSeries(seriesId)
          .observeOn(RxSchedulers.mainThread())
          .subscribe(new ApiObserver<Void>() {
            @Override public void onNextCompat(Void aVoid) {
              // Success shows a fixed toast message.
              view.get().showToast("\u5df2\u6dfb\u52a0\u5230\u6211\u7684\u8bad\u7ec3\u8ba1\u5212!");
            }

            // Shows the error message only; unlike the other observers in this class, it does not
            // call super.onErrorCompat first.
            @Override
            public void onErrorCompat(ApiException e) {
              view.get().showToast(e.getMessage());
            }

            @Override public void onSubscribeCompat(Disposable d) {
              SeriesDetailPresenter.this.add(d);
            }
          });
    }
  }

  public void loadUser() {
    userService.getCurrentUser()
        .observeOn(RxSchedulers.mainThread())
        .subscribe(new ApiObserver<User>() {
          @Override
          public void onErrorCompat(ApiException e) {
            super.onErrorCompat(e);
            view.get().showToast(e.getMessage());
          }

          @Override public void onNextCompat(User user) {
            // showUser gets each user the service emits, on the main thread.
            view.get().showUser(user);
          }

          @Override public void onSubscribeCompat(Disposable d) {
            SeriesDetailPresenter.this.add(d);
          }
        });
  }
}
