/*
 * Fetches the splash cover URL through SplashApi on the schedulers from RxSchedulers, passes it to
 * the view's showCover, and shows a failure as a toast with the error message. The view is held
 * weakly. Subscriptions are handed to BasePresenter through add. The repository field is set after
 * construction by SplashPresenterMembersInjector, so loadCover must wait until injection.
 */
package tv.lanlelia.fitness.ui.splash;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import tv.lanlelia.fitness.provider.logic.repository.api.SplashApi;
import tv.lanlelia.fitness.provider.support.rx.common.RxObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.RxObserverException;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {

    /**
     * Package-private so the members injector can assign it, and null until then.
     */
    SplashApi repository;

    private WeakReference<SplashContract.View> viewRef;

    /**
     * The view must be a SplashContract.View, otherwise the cast throws. Holding it weakly keeps the presenter
     * from holding the activity in memory.
     */
    SplashPresenter(FeedbackView view) {
        viewRef = new WeakReference<>((SplashContract.View) view);
    }

    public void loadCover() {
        repository.getSplashImage().compose(RxSchedulers.applySchedulers()).subscribe(new RxObserver<String>() {
            @Override
            public void onSuccess(String cover) {
                // The string is passed on unchanged, and Glide's error drawable covers a URL that
                // fails to load.
                viewRef.get().showCover(cover);
            }

            @Override
            public void onFailed(RxObserverException e) {
                super.onFailed(e);
                // The base failure handling runs first, then the error's message is shown.
                viewRef.get().showToast(e.getMessage());
            }

            @Override
            public void onSubscribed(Disposable d) {
                SplashPresenter.this.add(d);
            }

        });
    }
}
