/*
 * Wraps the Main object of a response body in data; getMain hands it back as set, or null if never
 * set.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;

public class MainResponse extends BaseHttpResponse {

    private Main data;

    public Main getMain() {
        return data;
    }
}
