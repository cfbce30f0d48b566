package tv.lanlelia.fitness.provider.logic.repository.api;

import b.a.g_2;

import tv.lanlelia.fitness.provider.series.SeriesData;

public interface SeriesCategoryApi {

    /**
     * The implementation sends categoryId as the "categoryId" request value.
     */
    g_2<SeriesData> getSeriesCategories(long categoryId);

}
