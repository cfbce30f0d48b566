/*
 * A process-wide singleton that puts itself in front of whatever default uncaught-exception
 * handler is set when install runs, logging each crash before passing it on.
 */
package tv.lanlelia.fitness.util;

import android.util.Log;

/**
 * Logs every uncaught exception of the process, then hands it to the handler that was there
 * before (the system's, or an analytics SDK's). Installed in every process.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = CrashHandler.class.getSimpleName();

    /**
     * Created eagerly, so every install call acts on the same instance and the same saved previous
     * handler.
     */
    private static final CrashHandler instance = new CrashHandler();

    private Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void install() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Guards against a repeat install, because if this handler were saved as previous,
        // uncaughtException would call itself without end.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "uncaught exception in thread " + thread.getName(), throwable);
        // When install found no earlier handler, previous stays null and the crash is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
