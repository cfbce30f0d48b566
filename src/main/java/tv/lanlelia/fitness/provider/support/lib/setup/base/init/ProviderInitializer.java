/*
 * Calls DatabaseManager.getInstance() once and discards the result, so its only effect is whatever
 * obtaining that instance does; the private constructor keeps the class static-only.
 */
package tv.lanlelia.fitness.provider.support.lib.setup.base.init;

import tv.lanlelia.fitness.provider.dal.db.helper.DatabaseManager;

/**
 * Sets up the provider's libraries once at start, before the first user's database is opened:
 * the ORM runtime learns the app's table mappings.
 */
public final class ProviderInitializer {

    private ProviderInitializer() {
    }

    public static void init() {
        DatabaseManager.getInstance();
    }
}
