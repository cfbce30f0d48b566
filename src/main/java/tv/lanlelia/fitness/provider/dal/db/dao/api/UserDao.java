/*
 * Declares user DAO access: a lookup by user id and an in-place update of profile fields.
 */
package tv.lanlelia.fitness.provider.dal.db.dao.api;

import tv.lanlelia.fitness.provider.dal.db.dao.Dao;
import tv.lanlelia.fitness.provider.dal.db.model.User;

public interface UserDao extends Dao<User> {
    User findByUserId(Long userId);

    void updateUser(User user);
}
