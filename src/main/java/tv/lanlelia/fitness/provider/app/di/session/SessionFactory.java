/*
 * Wraps SessionModule.provideSession as a Factory of CacheManager. get calls the module each time
 * and rejects a null result with NullPointerException. provideSession is package-private, so this
 * factory has to stay in the same package.
 */
package tv.lanlelia.fitness.provider.app.di.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.dal.cache.CacheManager;

public final class SessionFactory implements Factory {
    private final SessionModule module;

    public SessionFactory(SessionModule module) {
        assert module != null;

        this.module = module;
    }

    public static Factory<CacheManager> create(SessionModule module) {
        return new SessionFactory(module);
    }

    @Override
    public Object get() {
        return this.getSession();
    }

    public CacheManager getSession() {
        return Preconditions.checkNotNull(this.module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
