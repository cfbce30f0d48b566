/*
 * A narrower observer than ApiObserver. Items go to onSuccess, errors are wrapped twice, first by
 * ApiException.from and then in RxObserverException, and completion does nothing.
 */
package tv.lanlelia.fitness.provider.support.rx.common;

import com.dalsaria.xlog.XLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.provider.support.rx.common.exception.RxObserverException;

/**
 * Observer with success/failure hooks: each item goes to onSuccess, an error to onFailed.
 */
public class RxObserver<T> implements Observer<T> {

    private static final String TAG = RxObserver.class.getSimpleName();

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribed(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The wrapper keeps the ApiException's code and message, so onFailed sees -1 for any
        // failure that was not already an ApiException.
        onFailed(new RxObserverException(ApiException.from(e)));
    }

    @Override
    public void onComplete() {
    }

    public void onSubscribed(Disposable d) {
    }

    public void onSuccess(T t) {
    }

    public void onFailed(RxObserverException e) {
        // The default only logs; an override that does not call super drops the log line.
        XLog.error(TAG, e);
    }
}
