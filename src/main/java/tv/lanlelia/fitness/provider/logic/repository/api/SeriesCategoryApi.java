/*
 * Contract for fetching the series data of one category by long id; SeriesCategoryApiImpl
 * implements it.
 */
package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

import tv.lanlelia.fitness.provider.series.SeriesData;

public interface SeriesCategoryApi {

    Observable<SeriesData> getSeriesCategories(long categoryId);

}
