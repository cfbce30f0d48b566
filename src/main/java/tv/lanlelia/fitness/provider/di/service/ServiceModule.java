/*
 * Creates a new CurrentUserCache on each call, with no sharing or caching here.
 */
package tv.lanlelia.fitness.provider.di.service;

import tv.lanlelia.fitness.provider.logic.repository.user.CurrentUserCache;

public class ServiceModule {
    public CurrentUserCache provideCurrentUserCache() {
        return new CurrentUserCache();
    }
}
