package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

/**
 * Stand-in for the two helpers of ExoPlayer 2.8's Util that ExoPlayerWrapper calls.
 */
public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        // Leaves out the app version and ExoPlayerLib version that ExoPlayer's agent string
        // carries.
        return applicationName + " (Linux; Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * 0 for DASH (.mpd), 1 for SmoothStreaming (.ism), 2 for HLS (.m3u8), 3 for anything else.
     */
    public static int inferContentType(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        if (path.endsWith(".mpd")) {
            return 0;
        } else if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith("/manifest")) {
            return 1;
        } else if (path.endsWith(".m3u8")) {
            return 2;
        }
        return 3;
    }
}
