package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.8's DefaultBandwidthMeter (see TransferListener).
 */
public class DefaultBandwidthMeter implements TransferListener {
}
