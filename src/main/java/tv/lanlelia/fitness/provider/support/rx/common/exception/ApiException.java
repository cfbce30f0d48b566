/*
 * Carries an int code beside the message, so screens can tell codes set elsewhere apart from the
 * -1 that from assigns; from converts any Throwable, and RxObserverException extends this class.
 */
package tv.lanlelia.fitness.provider.support.rx.common.exception;

import com.mirezo.net.http.util.NetworkErrors;

/**
 * An error as the observers hand it to the screens: the server's code and message, or -1 and a
 * readable message for a failure that never reached the server's answer.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException from(Throwable throwable) {
        // Returned as is, so subclasses such as RxObserverException keep their type and code.
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        // NetworkErrors decides which throwables count as network failures; those get a fixed
        // message, and all others keep their own.
        String message = NetworkErrors.isNetworkError(throwable) ? "网络连接失败，请检查网络" : throwable.getMessage();
        // toString is the fallback when getMessage is null; for example, new IOException() gives
        // "java.io.IOException".
        ApiException exception = new ApiException(-1, message == null ? throwable.toString() : message);
        // super(message) leaves the cause unset, so initCause succeeds here, and the original
        // error stays reachable through getCause.
        exception.initCause(throwable);
        return exception;
    }
}
