/*
 * Carries a database User model in data; getUser returns it directly, so it may be null.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.db.model.User;

public class UserResponse extends BaseHttpResponse {

    private User data;

    public User getUser() {
        return data;
    }
}
