/*
 * Adds scale mode, audio session, track count and selection, stream source and buffer clearing to
 * the Player contract.
 */
package com.dalsaria.player.api;

import com.dalsaria.player.model.StreamSource;

public interface ExtendedPlayer extends Player {
    void setScaleMode(int scaleMode);
    int getAudioSessionId();
    int getTrackCount();
    boolean selectTrack(int trackIndex);
    void setStreamSource(StreamSource streamSource);
    void clearBuffer();
}
