/*
 * Gives each user a separate set of cache folders. Every requested CacheDir resolves under the
 * application's cache directory, inside a folder named by the key, and is created on first
 * request.
 */
package tv.lanlelia.fitness.provider.dal.session;

import java.io.File;

import tv.lanlelia.fitness.provider.dal.cache.CacheDir;
import tv.lanlelia.fitness.provider.dal.cache.CacheManager;
import tv.lanlelia.fitness.provider.session.AppSession;

/**
 * The directories of one user, below the app's cache in a folder named by the user's key.
 */
public class UserSessionImpl implements CacheManager {

    private final String key;

    public UserSessionImpl(String key) {
        this.key = key;
    }

    @Override
    public File getDir(CacheDir dir) {
        // key and dir.path are joined as plain text with no separator added; AppSession must
        // already hold the application, because its cache directory is read on every call.
        File file = new File(AppSession.getInstance().getApplication().getCacheDir(), key + dir.path);
        // The mkdirs result is ignored, so an existing folder is fine, and a folder that cannot be
        // created comes back as a File that does not exist.
        file.mkdirs();
        return file;
    }
}
