/*
 * Returns System.currentTimeMillis, so its value follows the device clock, including any change
 * the user makes to it.
 */
package tv.lanlelia.fitness.provider.util;

/**
 * The clock for dates and membership expiry, in epoch ms. No server time reaches the app, so
 * it reads the device clock.
 */
public final class ServerTime {

    private ServerTime() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
