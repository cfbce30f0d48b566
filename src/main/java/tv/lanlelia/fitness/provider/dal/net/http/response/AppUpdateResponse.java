package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;

/**
 * An envelope whose data payload is an AppUpdate, returned by getAppUpdate. It stays null unless
 * data is filled.
 */
public class AppUpdateResponse extends BaseHttpResponse {

    private AppUpdate data;

    public AppUpdate getAppUpdate() {
        return data;
    }
}
