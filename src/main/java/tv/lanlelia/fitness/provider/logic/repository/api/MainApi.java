package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;

/**
 * Both calls take no arguments and return Observable streams.
 */
public interface MainApi {

    Observable<Main> getMain();

    Observable<AppUpdate> getAppUpdate();

}
