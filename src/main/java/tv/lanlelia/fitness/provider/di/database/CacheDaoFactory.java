/*
 * Adapts DatabaseModule.provideUserPreferenceDao to the Dagger Factory interface for code that
 * asks for a UserPreferenceDao.
 */
package tv.lanlelia.fitness.provider.di.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserPreferenceDao;

/**
 * Supplies UserPreferenceDao through provideUserPreferenceDao without scoping, so each get
 * produces a new DAO.
 */
public final class CacheDaoFactory implements Factory<UserPreferenceDao> {
    private final DatabaseModule module;

    public CacheDaoFactory(DatabaseModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<UserPreferenceDao> create(DatabaseModule module) {
        return new CacheDaoFactory(module);
    }

    @Override
    public UserPreferenceDao get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so get never hands out null.
        return Preconditions.checkNotNull(module.provideUserPreferenceDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
