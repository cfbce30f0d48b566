/*
 * Maps each DAO interface to its implementation class; the four factories in this package wrap one
 * method each, so changing an implementation here changes what that factory returns.
 */
package tv.lanlelia.fitness.provider.di.database;

import tv.lanlelia.fitness.provider.dal.db.dao.api.DownloadEntryDao;
import tv.lanlelia.fitness.provider.dal.db.dao.api.PlanInfoDao;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserDao;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserPreferenceDao;
import tv.lanlelia.fitness.provider.dal.db.dao.impl.DownloadEntryDaoImpl;
import tv.lanlelia.fitness.provider.dal.db.dao.impl.PlanInfoDaoImpl;
import tv.lanlelia.fitness.provider.dal.db.dao.impl.UserDaoImpl;
import tv.lanlelia.fitness.provider.dal.db.dao.impl.UserPreferenceDaoImpl;

/**
 * Each method builds a new DAO per call, with no sharing between callers.
 */
public class DatabaseModule {
    /**
     * The methods keep no state, so any DatabaseModule instance yields equivalent DAOs.
     */
    public UserDao provideUserDao() {
        return new UserDaoImpl();
    }

    public UserPreferenceDao provideUserPreferenceDao() {
        return new UserPreferenceDaoImpl();
    }

    public DownloadEntryDao provideDownloadEntryDao() {
        return new DownloadEntryDaoImpl();
    }

    public PlanInfoDao providePlanInfoDao() {
        return new PlanInfoDaoImpl();
    }
}
