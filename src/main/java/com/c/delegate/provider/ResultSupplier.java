/*
 * Zero-argument factory; DelegateAdapter uses it for its fallback holder.
 */
package com.c.delegate.provider;

public interface ResultSupplier<Result> {
    Result get();
}
