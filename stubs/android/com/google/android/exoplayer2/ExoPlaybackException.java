/*
 * Holds only a message, without ExoPlayer's error type.
 */
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.8's ExoPlaybackException: the error a player reports to its
 * EventListeners.
 */
public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(String message) {
        super(message);
    }
}
