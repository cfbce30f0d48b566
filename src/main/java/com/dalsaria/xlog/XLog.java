/*
 * Static logging front end that forwards to one shared XLogDelegate. setDelegate must be called
 * before any log call, or checkInitialized throws. info and debug are skipped while logging is
 * disabled, but error calls are never skipped by the flag.
 */
package com.dalsaria.xlog;

/**
 * <p>
 * 日志工具,使用前需调用XLog.setDelegate设置日志输出委托
 */


public class XLog {

    private static boolean initialized = false;
    private static boolean enabled = true;
    private static XLogDelegate delegate;

    static void checkInitialized() {
        if (!initialized) {
            throw new RuntimeException("XLog is not initialized yet!");
        }
        if (delegate == null) {
            throw new RuntimeException("XLog logDelegate is null!");
        }
    }

    /**
     * A null delegate is replaced by AndroidLogDelegate, so this call always leaves XLog usable.
     */
    public static void setDelegate(XLogDelegate logDelegate) {
        if (logDelegate == null) {
            logDelegate = new AndroidLogDelegate();
        }
        delegate = logDelegate;
        initialized = true;
    }

    public static void info(String tag, String message) {
        if (enabled) {
            checkInitialized();
            delegate.info(tag, message);
        }
    }

    /**
     * Not gated by the enabled flag, so errors are still checked and logged after
     * setEnabled(false).
     */
    public static void error(String tag, String message, Throwable throwable) {
        checkInitialized();
        delegate.error(tag, message, throwable);
    }

    public static void error(String tag, Throwable throwable) {
        error(tag, "", throwable);
    }

    /**
     * Only affects info and debug.
     */
    public static void setEnabled(boolean enabled) {
        XLog.enabled = enabled;
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            checkInitialized();
            delegate.debug(tag, message);
        }
    }

    public static void error(String tag, String message) {
        checkInitialized();
        delegate.error(tag, message);
    }


}
