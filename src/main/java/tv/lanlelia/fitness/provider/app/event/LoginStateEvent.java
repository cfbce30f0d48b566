/*
 * Wraps one User in a final field, so subscribers learn the new sign-in state through getUser.
 */
package tv.lanlelia.fitness.provider.app.event;

import tv.lanlelia.fitness.provider.dal.db.model.User;

/**
 * Posted when a user signs in (the scanned user) or out (User.USER_NOT_LOGIN).
 */
public class LoginStateEvent {

    private final User user;

    public LoginStateEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
