/*
 * Reads and updates users keyed by the user_id column. updateUser writes a fixed set of profile
 * fields onto the row with the given user id.
 */
package tv.lanlelia.fitness.provider.dal.db.dao.impl;

import com.c.b.query.Condition;

import tv.lanlelia.fitness.provider.dal.db.dao.DaoImpl;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserDao;
import tv.lanlelia.fitness.provider.dal.db.model.User;

public class UserDaoImpl extends DaoImpl<User> implements UserDao {


    public UserDaoImpl() {
        super(User.class);
    }

    @Override
    public User findByUserId(Long userId) {
        // Uses the same single-row lookup pattern as the download DAO, filtered on user_id.
        return query().where(Condition.eq("user_id", userId)).limit(1).first();
    }

    @Override
    public void updateUser(User user) {
        // Only these eight columns are set; user_id and every other column keep their stored
        // values.
        update().set("name", user.getName())
                .set("avatar", user.getAvatar())
                .set("type", user.getType())
                .set("tutorNo", user.getTutorNo())
                .set("expired", user.getExpired())
                .set("training_days", user.getTrainingDays())
                .set("training_count", user.getTrainingCount())
                .set("calories", user.getCalories())
                .where(Condition.eq("user_id", user.getUserId()))
                .execute();
    }
}
