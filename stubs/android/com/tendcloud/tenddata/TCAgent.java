package com.tendcloud.tenddata;

import android.content.Context;

/**
 * Stand-in for TalkingData's analytics SDK entry point (an outside analytics service): the members
 * the app calls at start, doing nothing.
 */
public final class TCAgent {
    public static boolean LOG_ON;

    private TCAgent() {
    }

    public static void init(Context context, String appId, String channelId) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }
}
