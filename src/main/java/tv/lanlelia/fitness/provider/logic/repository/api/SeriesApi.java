/*
 * Contract for loading a series' detail by id and for collecting that series, whose Observable of
 * Void emits no items under RxJava 2.
 */
package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;

public interface SeriesApi {

    Observable<SeriesDetail> getSeriesDetail(long seriesId);

    Observable<Void> collectSeries(long seriesId);

}
