/*
 * Lets the ApiObserver hooks serve a Single; onSuccess goes through onNext, so the result reaches
 * onResult and onNextCompat.
 */
package tv.lanlelia.fitness.provider.support.rx.common;

import io.reactivex.SingleObserver;

/**
 * Observer for a stream collected into one result (a Single), with the same hook families as
 * ApiObserver: the result goes to onResult and onNextCompat.
 */
public class ResultObserver<T> extends ApiObserver<T> implements SingleObserver<T> {

    @Override
    public void onSuccess(T t) {
        // A Single never calls onComplete, so when this is used as a SingleObserver, neither
        // onCompleted nor the empty-stream onNextCompat(null) ever fires.
        onNext(t);
    }
}
