/*
 * Adapts DatabaseModule.provideUserDao to the Dagger Factory interface, producing a fresh UserDao
 * on every get since nothing caches the result.
 */
package tv.lanlelia.fitness.provider.di.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserDao;

public final class UserDaoFactory implements Factory<UserDao> {
    private final DatabaseModule module;

    public UserDaoFactory(DatabaseModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<UserDao> create(DatabaseModule module) {
        return new UserDaoFactory(module);
    }

    @Override
    public UserDao get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideUserDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
