package com.dalsaria.lifecycle;

/**
 * <p>
 * 可释放的界面
 *
 */

public interface Releasable {
    /**
     * 释放界面
     */
    void release();
}
