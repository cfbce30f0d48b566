/*
 * Carries a SeriesDetail in data; getSeriesDetail returns it directly, null if data was not set.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;

public class SeriesDetailResponse extends BaseHttpResponse {

    private SeriesDetail data;

    public SeriesDetail getSeriesDetail() {
        return data;
    }
}
