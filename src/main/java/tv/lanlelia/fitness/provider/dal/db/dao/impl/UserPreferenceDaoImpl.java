/*
 * Binds the user preference DAO to the UserPreference model class and adds no queries beyond the
 * base ones.
 */
package tv.lanlelia.fitness.provider.dal.db.dao.impl;

import tv.lanlelia.fitness.provider.dal.db.dao.DaoImpl;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserPreferenceDao;
import tv.lanlelia.fitness.provider.dal.db.model.UserPreference;

public class UserPreferenceDaoImpl extends DaoImpl<UserPreference> implements UserPreferenceDao {

    public UserPreferenceDaoImpl() {
        super(UserPreference.class);
    }
}
