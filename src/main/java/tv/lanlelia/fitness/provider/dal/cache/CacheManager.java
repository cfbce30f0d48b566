package tv.lanlelia.fitness.provider.dal.cache;

import java.io.File;

/**
 * A user's directories.
 */
public interface CacheManager {

    /**
     * The directory, made if missing.
     */
    File getDir(CacheDir dir);
}
