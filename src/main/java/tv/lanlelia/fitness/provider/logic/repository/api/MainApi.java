package tv.lanlelia.fitness.provider.logic.repository.api;

import b.a.g_2;

import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;

/**
 * Both calls take no arguments and return g_2 streams.
 */
public interface MainApi {

    g_2<Main> getMain();

    g_2<AppUpdate> getAppUpdate();

}
