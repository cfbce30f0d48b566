/*
 * Each constant carries a path fragment that begins with a slash, relative to the root its caller
 * chooses.
 */
package tv.lanlelia.fitness.provider.dal.cache;

/**
 * The app's directories, each a path below its root (a user's cache, or the storage root for
 * ROOT and APP_APK).
 */
public enum CacheDir {
    ROOT("/lanlelia"),
    APP_APK("/apk"),
    APP_CACHE_DOWNLOAD_OLD("/cache"),
    APP_CACHE_DOWNLOAD("/download"),
    /**
     * Nested below /download, as is APP_CACHE_DOWNLOAD_VIDEO, so both sit inside
     * APP_CACHE_DOWNLOAD's directory.
     */
    APP_CACHE_DOWNLOAD_PLAN("/download/plan"),
    APP_CACHE_DOWNLOAD_VIDEO("/download/video");

    public final String path;

    CacheDir(String path) {
        this.path = path;
    }
}
