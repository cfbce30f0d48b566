package com.dalsaria.lifecycle;

/**
 * <p>
 * 暂停继续界面
 *
 */
public interface LifecycleAware extends Releasable {

    /**
     * 继续界面
     */
    void resume();

    /**
     * 暂停界面
     */
    void pause();
}
