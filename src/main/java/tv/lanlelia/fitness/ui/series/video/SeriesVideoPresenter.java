/*
 * Reports a series as watched through PlanVideoApi, running the call on the schedulers supplied by
 * RxSchedulers. A failure is shown as a toast on the view with the error's message, and success
 * does nothing. Each subscription is handed to BasePresenter through add. The repository field is
 * set after construction by SeriesVideoPresenterMembersInjector, so reportProgress must only be
 * called after injection.
 */
package tv.lanlelia.fitness.ui.series.video;

import io.reactivex.disposables.Disposable;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.lang.ref.WeakReference;

import tv.lanlelia.fitness.provider.logic.repository.api.PlanVideoApi;
import tv.lanlelia.fitness.provider.support.rx.common.RxObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.RxObserverException;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;

public class SeriesVideoPresenter extends BasePresenter implements SeriesVideoContract.Presenter {

    /**
     * Package-private so the members injector can assign it, and null between construction and
     * injection.
     */
    PlanVideoApi repository;

    private WeakReference<SeriesVideoContract.View> viewRef;

    /**
     * The view must be a SeriesVideoContract.View, otherwise the cast throws. Holding it weakly
     * keeps the presenter from holding the activity in memory.
     */
    SeriesVideoPresenter(FeedbackView view) {
        viewRef = new WeakReference<>((SeriesVideoContract.View) view);
    }

    public void reportProgress(long seriesId) {
        // The first argument is passed as the literal 0 and the series id as given.
        repository.markVideoWatched(0, seriesId).compose(RxSchedulers.applySchedulers()).subscribe(new RxObserver<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(RxObserverException e) {
                // The base failure handling runs before the message is shown.
                super.onFailed(e);
                viewRef.get().showToast(e.getMessage());
            }

            @Override
            public void onSubscribed(Disposable d) {
                // Registers the subscription with the presenter through BasePresenter.add.
                SeriesVideoPresenter.this.add(d);
            }

        });
    }

}
