/*
 * Reads the distribution channel from manifest meta-data through AppResources, or null when it is
 * absent.
 */
package tv.lanlelia.fitness.util;

/**
 * The channel the app was distributed through, as the manifest names it.
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static String getChannel() {
        return AppResources.getMetaData("UMENG_CHANNEL");
    }
}
