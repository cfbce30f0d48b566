package com.dalsaria.lifecycle.binding;

import com.dalsaria.lifecycle.Releasable;

/**
 * <p>
 * 共享界面
 *
 */

public interface SharedReleasable extends Releasable {
}
