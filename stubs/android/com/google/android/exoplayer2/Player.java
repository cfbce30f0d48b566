package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.8's Player interface: the playback states and the listener types that
 * ExoPlayerWrapper uses. Written from its callers; SimpleExoPlayer does the work.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /**
     * Declares only two callbacks; ExoPlayer's EventListener also has others, such as timeline and
     * loading changes.
     */
    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);
    }

    /**
     * An EventListener that ignores every event; subclasses override the ones they need.
     */
    abstract class DefaultEventListener implements EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }
    }
}
