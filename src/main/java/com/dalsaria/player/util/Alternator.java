/*
 * Holds two values; take returns the first and moves the second into its place, so repeated takes
 * keep returning the second.
 */
package com.dalsaria.player.util;

public class Alternator<T> {
    private T first;
    private T second;

    public Alternator(T first, T second) {
        this.first = first;
        this.second = second;
    }

    public T take() {
        T res = first;
        first = second;
        return res;
    }

    public void setFirst(T first) {
        this.first = first;
    }
}
