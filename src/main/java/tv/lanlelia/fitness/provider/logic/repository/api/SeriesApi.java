package tv.lanlelia.fitness.provider.logic.repository.api;

import b.a.g_2;

import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;

public interface SeriesApi {

    /**
     * Both calls identify the series by the same long seriesId.
     */
    g_2<SeriesDetail> getSeriesDetail(long seriesId);

    g_2<Void> collectSeries(long seriesId);

}
