package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.8's TransferListener. The stand-in player lets MediaPlayer load the
 * media, so no transfer is reported.
 */
public interface TransferListener {
}
