/*
 * Adds nothing to DisposablePresenter; MainPresenter and other presenters extend it to get
 * subscription tracking.
 */
package tv.lanlelia.fitness.ui.base.presenter;

public class BasePresenter extends DisposablePresenter {

}
