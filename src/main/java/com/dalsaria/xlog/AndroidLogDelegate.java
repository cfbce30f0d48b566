/*
 * Forwards each XLog call to android.util.Log at the matching level; XLog.setDelegate falls back
 * to this class when given null.
 */
package com.dalsaria.xlog;

import android.util.Log;

/**
 * <p>
 * 基于android.util.Log的日志输出委托
 */

public class AndroidLogDelegate implements XLogDelegate {

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable error) {
        // Passes the throwable so Log appends its stack trace.
        Log.e(tag, message, error);
    }

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
