/*
 * Adapts DatabaseModule.provideDownloadEntryDao to the Dagger Factory interface for code that asks
 * for a DownloadEntryDao.
 */
package tv.lanlelia.fitness.provider.di.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.dal.db.dao.api.DownloadEntryDao;

/**
 * Supplies DownloadEntryDao through provideDownloadEntryDao without scoping, so each get produces
 * a new DAO.
 */
public final class SeriesDaoFactory implements Factory<DownloadEntryDao> {
    private final DatabaseModule module;

    public SeriesDaoFactory(DatabaseModule module) {
        // The assert fires only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
    }

    public static Factory<DownloadEntryDao> create(DatabaseModule module) {
        return new SeriesDaoFactory(module);
    }

    @Override
    public DownloadEntryDao get() {
        return Preconditions.checkNotNull(module.provideDownloadEntryDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
