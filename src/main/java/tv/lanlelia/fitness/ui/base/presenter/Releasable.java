/*
 * Marker type that adds nothing to SharedReleasable; DisposablePresenter implements it so a view
 * can release it.
 */
package tv.lanlelia.fitness.ui.base.presenter;

import com.dalsaria.lifecycle.binding.SharedReleasable;

public interface Releasable extends SharedReleasable {

}
