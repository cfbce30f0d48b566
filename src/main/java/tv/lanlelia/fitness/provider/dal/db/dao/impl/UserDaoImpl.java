package tv.lanlelia.fitness.provider.dal.db.dao.impl;

import tv.lanlelia.fitness.provider.dal.db.dao.DaoImpl;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserDao;
import tv.lanlelia.fitness.provider.dal.db.model.User;

public class UserDaoImpl extends DaoImpl<User> implements UserDao {


    public UserDaoImpl() {
        super(User.class);
    }

    @Override
    public User findByUserId(Long userId) {
        // Limited to one row matching the user_id column.
        return b().a(com.c.b.c.e.a.d_2.a("user_id", userId)).a(1).c();
    }

    @Override
    public void updateUser(User user) {
        // Only the listed columns are written; any User field not named here keeps its stored
        // value, so new columns must be added to this chain.
        c().a("name", user.getName())
                .a("avatar", user.getAvatar())
                .a("type", user.getType())
                .a("tutorNo", user.getTutorNo())
                .a("expired", user.getExpired())
                .a("training_days", user.getTrainingDays())
                .a("training_count", user.getTrainingCount())
                .a("calories", user.getCalories())
                .a(com.c.b.c.e.a.d_2.a("user_id", user.getUserId()))
                .c();
    }
}
