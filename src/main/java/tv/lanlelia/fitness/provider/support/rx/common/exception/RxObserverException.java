/*
 * Copies the code and message, so getCode works unchanged, and chains the ApiException as its
 * cause, whose own cause may be the original error.
 */
package tv.lanlelia.fitness.provider.support.rx.common.exception;

/**
 * The error RxObserver hands to onFailed.
 */
public class RxObserverException extends ApiException {

    public RxObserverException(ApiException cause) {
        super(cause.getCode(), cause.getMessage());
        initCause(cause);
    }
}
