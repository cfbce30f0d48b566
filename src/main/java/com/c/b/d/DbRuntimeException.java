/*
 * Unchecked database exception that carries a detail message or wraps another throwable as its
 * cause.
 */
package com.c.b.d;

public class DbRuntimeException extends RuntimeException {

    public DbRuntimeException() {
        super();
    }

    public DbRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public DbRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
