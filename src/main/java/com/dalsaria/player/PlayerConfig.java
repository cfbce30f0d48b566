/*
 * Holds one shared set of player settings behind a lazily created singleton. Setters store values
 * as given and getters return them with no checks. Only enabled and softwareDecoding have both a
 * setter and a getter, so those two flags are the only values a caller can change and another part
 * of the code can read back.
 */
package com.dalsaria.player;

/**
 * Process-wide player settings. The app sets them once at start; the video view reads the engine
 * choice from them, and the wrappers read the loop count and frame drop when they build a player.
 */
public class PlayerConfig {
    private int timeout;
    /**
     * False by default, so a process that never calls setEnabled(true) always gets the system
     * MediaPlayer.
     */
    private boolean enabled;
    private boolean softwareDecoding;
    private int[] bounds;
    /**
     * Stays at its default of 0, which getLoopCount returns.
     */
    private int loopCount;
    private Integer frameDrop;

    /**
     * Private, so getInstance() is the only way to reach the settings.
     */
    private PlayerConfig() {
    }

    /**
     * The JVM initializes InstanceHolder, and so builds the instance, on the first getInstance()
     * call. Class initialization runs that creation once, even when several threads call
     * getInstance() at the same time.
     */
    private static class InstanceHolder {
        private static PlayerConfig INSTANCE = new PlayerConfig();
    }

    public static PlayerConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Stored as given; no engine reads it.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Turns on the extended engines (ExoPlayer, or ijkplayer on a flagged device). While off, the
     * system MediaPlayer plays.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Marks a device whose platform decoders are not to be trusted: with the extended engines on,
     * it plays through ijkplayer's software decoder instead of ExoPlayer.
     */
    public void setSoftwareDecoding(boolean softwareDecoding) {
        this.softwareDecoding = softwareDecoding;
    }

    public boolean isSoftwareDecoding() {
        return softwareDecoding;
    }

    /**
     * Stored as given; no engine reads them.
     */
    public void setBounds(int first, int second, int third, int fourth) {
        // Builds a new array on each call, holding the four values in argument order.
        this.bounds = new int[]{first, second, third, fourth};
    }

    /**
     * 0 or 1 plays once; a larger count loops. Nothing sets it, so media plays once.
     */
    public int getLoopCount() {
        return loopCount;
    }

    /**
     * ijkplayer's frame drop, or null to leave its default. Nothing sets it.
     */
    public Integer getFrameDrop() {
        return frameDrop;
    }
}
