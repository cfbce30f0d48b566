/*
 * Loads the user's training data from TrainingApi and pushes it to the training screen in two
 * steps. The plan goes first, on the main thread. The series list follows once every entry has
 * been wrapped off the main thread. A progress indicator is shown before the request and dismissed
 * when the stream ends, and failures appear as a toast. The subscription is registered with
 * BasePresenter through add.
 */
package tv.lanlelia.fitness.ui.training;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.provider.dal.net.http.entity.MyTraining;
import tv.lanlelia.fitness.provider.logic.repository.api.TrainingApi;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.ResultObserver;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;
import tv.lanlelia.fitness.ui.training.item.PlanItem;
import tv.lanlelia.fitness.ui.training.item.SeriesItem;
import tv.lanlelia.fitness.util.AppResources;

public class TrainingPresenter extends BasePresenter implements TrainingContract.Presenter {
    /**
     * TrainingPresenter_MembersInjector sets this only after the constructor returns, so it is
     * still null inside the constructor.
     */
    TrainingApi repository;

    /**
     * Held weakly so the presenter does not keep the screen alive. Each callback dereferences it
     * again at call time.
     */
    private WeakReference<TrainingContract.View> viewRef;

    TrainingPresenter(FeedbackView view) {
        // The injected FeedbackView must also be a TrainingContract.View. Otherwise construction
        // fails with ClassCastException.
        viewRef = new WeakReference<>((TrainingContract.View) view);
    }

    /**
     * 获取我的训练数据并显示
     */
    public void loadTraining() {
        viewRef.get().showProgress(AppResources.getString(R.string.loading));
        // The plan is shown on the main thread before the list work moves to the work thread.
        // There the series list is flattened, each entry is wrapped in a SeriesItem, and the
        // results are gathered back into one list. An empty series list still yields one empty
        // list, and the result returns to the main thread for showSeries.
        repository.getMyTraining()
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(myTraining -> viewRef.get().showPlan(new PlanItem(myTraining.getPlan())))
                .observeOn(RxSchedulers.workThread())
                .map(MyTraining::getSeriesList)
                .flatMap(Observable::fromIterable)
                .map(SeriesItem::new)
                .toList()
                .observeOn(RxSchedulers.mainThread())
                .compose(RxSchedulers.onTerminate(() -> viewRef.get().dismissProgress()))
                .subscribe(new ResultObserver<List<SeriesItem>>() {
                    public void onSeriesLoaded(List<SeriesItem> list) {
                        viewRef.get().showSeries(list);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // ResultObserver's own failure handling runs first, and then the error
                        // message is shown to the user.
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Hands the subscription to BasePresenter through add.
                        TrainingPresenter.this.add(disposable);
                    }

                    @Override
                    public void onResult(List<SeriesItem> list) {
                        onSeriesLoaded(list);
                    }
                });
    }
}
