package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

/**
 * Stand-in for ijkplayer 0.8's IjkMediaPlayer, with the members IjkPlayerWrapper calls. It loads
 * no native library and decodes nothing: android.media.MediaPlayer plays the source, and its
 * prepared, completion, error and info events reach the listeners as this player's. Of the player
 * options it keeps "mediacodec-avc" (the decoder getVideoDecoder reports) and "loop" (a count
 * above 1 loops without end, MediaPlayer having no count).
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private String dataSource;
    private boolean mediaCodec;

    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(mp -> listener.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(mp -> listener.onCompletion(this));
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mediaPlayer.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mediaPlayer.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
    }

    public void setOption(int category, String name, long value) {
        // Format, codec and other categories are dropped, where ijkplayer passes them on to
        // FFmpeg.
        if (category != OPT_CATEGORY_PLAYER) {
            return;
        }
        if ("mediacodec-avc".equals(name)) {
            mediaCodec = value != 0;
        } else if ("loop".equals(name)) {
            // A loop value of 0 turns looping off here, whereas ijkplayer, like ffplay, loops
            // forever on 0.
            mediaPlayer.setLooping(value > 1);
        }
    }

    /**
     * 2 (MediaCodec) when "mediacodec-avc" is on, else 1 (avcodec).
     */
    public int getVideoDecoder() {
        return mediaCodec ? 2 : 1;
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
        mediaPlayer.setDataSource(path);
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void reset() {
        dataSource = null;
        mediaPlayer.reset();
    }

    public void release() {
        mediaPlayer.release();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    public void seekTo(long msec) {
        // Narrowed to int for MediaPlayer; ijkplayer passes the long to its native seek.
        mediaPlayer.seekTo((int) msec);
    }

    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer.getDuration();
    }
}
