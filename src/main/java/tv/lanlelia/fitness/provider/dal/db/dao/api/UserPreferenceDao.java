/*
 * Declares the user preference DAO, adding nothing to the base contract.
 */
package tv.lanlelia.fitness.provider.dal.db.dao.api;

import tv.lanlelia.fitness.provider.dal.db.dao.Dao;
import tv.lanlelia.fitness.provider.dal.db.model.UserPreference;

public interface UserPreferenceDao extends Dao<UserPreference> {


}
