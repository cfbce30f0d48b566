package tv.lanlelia.fitness.application.route;

import android.net.Uri;

public class SchemeUtils {

    /**
     * The match ignores case, so "MSS" matches too. A URI with no scheme gives false.
     */
    public static boolean isMssScheme(Uri uri) {
        return "mss".equalsIgnoreCase(uri.getScheme());
    }
}
