/*
 * Output back end for XLog, with one method per level; error comes with or without a throwable.
 */
package com.dalsaria.xlog;

public interface XLogDelegate {

    void info(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    void debug(String tag, String message);

    void error(String tag, String message);
}
