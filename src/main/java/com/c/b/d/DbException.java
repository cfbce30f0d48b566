/*
 * Checked exception for database errors, with or without a detail message.
 */
package com.c.b.d;

public class DbException extends Exception {

    public DbException() {
        super();
    }

    public DbException(String detailMessage) {
        super(detailMessage);
    }

}
