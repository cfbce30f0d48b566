/*
 * Fills the presenter field of a MyTrainingActivity from a Provider of TrainingPresenter. The
 * activity needs this before it calls attachTo.
 */
package tv.lanlelia.fitness.ui.training;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyTrainingActivityMembersInjector implements MembersInjector<MyTrainingActivity> {
    private final Provider<TrainingPresenter> presenterProvider;

    public MyTrainingActivityMembersInjector(Provider<TrainingPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyTrainingActivity> create(Provider<TrainingPresenter> presenterProvider) {
        return new MyTrainingActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyTrainingActivity instance) {
        // A null target fails fast. Otherwise each call asks the provider for a presenter, so the
        // provider decides whether that presenter is shared or new.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
