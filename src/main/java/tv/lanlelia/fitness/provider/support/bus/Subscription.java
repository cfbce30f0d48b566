/*
 * Carries events of one type from EventBus to RxJava observers. The bus calls publish and close,
 * which are package-private, and screens attach through observe, usually with a Subscriber.
 */
package tv.lanlelia.fitness.provider.support.bus;

import com.dalsaria.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * One registration on the EventBus: the stream of the events of its class, which ends when it
 * is unregistered.
 */
public class Subscription<T> {

    private static final String TAG = Subscription.class.getSimpleName();

    /**
     * Serialized, so onNext calls from several posting threads reach observers one at a time; a
     * PublishSubject delivers only events posted after an observer subscribes.
     */
    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public Observable<T> observe() {
        return subject;
    }

    @SuppressWarnings("unchecked")
    void publish(Object event) {
        // The cast is unchecked; it holds because the bus publishes here only events whose class
        // name matches the class given to register.
        subject.onNext((T) event);
    }

    void close() {
        // Once completed, the subject ignores any later publish.
        subject.onComplete();
    }

    /**
     * Receives each event in onEvent.
     */
    public abstract class Subscriber<E> implements Observer<E> {

        /**
         * Subscriber is an inner class, so it is created from a Subscription instance; this hook
         * drops the Disposable, so the observer cannot dispose itself from here.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(E event) {
            onEvent(event);
        }

        @Override
        public void onError(Throwable e) {
            XLog.error(TAG, e);
        }

        @Override
        public void onComplete() {
        }

        public abstract void onEvent(E event);
    }
}
