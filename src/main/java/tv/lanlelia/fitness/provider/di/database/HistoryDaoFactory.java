/*
 * Adapts DatabaseModule.providePlanInfoDao to the Dagger Factory interface for code that asks for
 * a PlanInfoDao.
 */
package tv.lanlelia.fitness.provider.di.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.dal.db.dao.api.PlanInfoDao;

/**
 * Supplies PlanInfoDao through providePlanInfoDao without scoping, so each get produces a new DAO.
 */
public final class HistoryDaoFactory implements Factory<PlanInfoDao> {
    private final DatabaseModule module;

    public HistoryDaoFactory(DatabaseModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PlanInfoDao> create(DatabaseModule module) {
        return new HistoryDaoFactory(module);
    }

    @Override
    public PlanInfoDao get() {
        // A null from the module makes checkNotNull throw NullPointerException with this message,
        // so a caller never receives null.
        return Preconditions.checkNotNull(module.providePlanInfoDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
