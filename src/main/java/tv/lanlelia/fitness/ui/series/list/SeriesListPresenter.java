/*
 * Loads a course's series categories and turns them into tab items for a SeriesListContract.View.
 * loadSeries shows a progress message, fetches from the repository, and passes the banner to the
 * view on the main thread. On a background thread it then turns each category into a CategoryItem,
 * splitting its series into rectangle and square items. The collected list returns to the view on
 * the main thread, the progress is dismissed when the stream ends, and the subscription is handed
 * to add from BasePresenter.
 */
package tv.lanlelia.fitness.ui.series.list;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesCategoryApi;
import tv.lanlelia.fitness.provider.series.SeriesData;
import tv.lanlelia.fitness.provider.support.rx.common.ResultObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesCategory;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;
import tv.lanlelia.fitness.ui.series.list.vm.CategoryItem;
import tv.lanlelia.fitness.ui.series.list.vm.RectangleSeriesItem;
import tv.lanlelia.fitness.ui.series.list.vm.SquareSeriesItem;
import tv.lanlelia.fitness.util.AppResources;

public class SeriesListPresenter extends BasePresenter implements SeriesListContract.Presenter {

  SeriesCategoryApi repository;

  /**
   * Held weakly so the presenter does not keep the view alive; each use calls get() again.
   */
  private WeakReference<SeriesListContract.View> viewRef;

  SeriesListPresenter(FeedbackView view) {
    // The cast means the given FeedbackView must implement SeriesListContract.View, or
    // construction throws ClassCastException.
    this.viewRef = new WeakReference<>((SeriesListContract.View) view);
  }

  public void loadSeries(long courseId) {

    viewRef.get().showProgress(AppResources.getString(R.string.loading));

    repository.getSeriesCategories(courseId)
        .observeOn(RxSchedulers.mainThread())
        .doOnNext(seriesData -> {
          viewRef.get().showBanner(seriesData.getBanner());
        })
        .observeOn(RxSchedulers.backgroundThread())
        .map(SeriesData::getCategories)
        .flatMap(Observable::fromIterable)
        .map(CategoryItem::new)
        .map(item -> {
          List<SquareSeriesItem> squareSeriesItems = new ArrayList<>();
          List<RectangleSeriesItem> rectangleSeriesItems = new ArrayList<>();
          List<SeriesCategory.Series> seriesList = item.getModel().getSeriesList();
          if (seriesList != null) {
            for (int i = 0; i < seriesList.size(); i++) {
              SeriesCategory.Series series = seriesList.get(i);
              // Example: a category with series A, B and C gets one rectangle item for A and
              // square items for B and C. A null list gives two empty lists.
              if (i == 0) {
                rectangleSeriesItems.add(new RectangleSeriesItem(series));
              } else {
                squareSeriesItems.add(new SquareSeriesItem(series));
              }
            }
          }
          item.setSquareSeries(squareSeriesItems);
          item.setRectangleSeries(rectangleSeriesItems);
          return item;
        })
        .toList()
        .observeOn(RxSchedulers.mainThread())
        .compose(RxSchedulers.onTerminate(() -> viewRef.get().dismissProgress()))
        .subscribe(new ResultObserver<List<CategoryItem>>() {
          @Override
          public void onResult(List<CategoryItem> result) {
            viewRef.get().showCategories(result);
          }

          @Override
          public void onApiError(ApiException exception) {
            super.onApiError(exception);
            viewRef.get().showToast(exception.getMessage());
          }

          @Override
          public void onSubscribed(Disposable disposable) {
            SeriesListPresenter.this.add(disposable);
          }
        });
  }

}
