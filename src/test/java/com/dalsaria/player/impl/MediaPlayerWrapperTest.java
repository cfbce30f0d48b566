/*
 * Drives MediaPlayerWrapper against Robolectric's ShadowMediaPlayer. The registered MediaInfo
 * gives a 3000 ms duration and a 200 ms preparation delay, and the test advances the main looper
 * to step through preparation and playback.
 */
package com.dalsaria.player.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerWrapperTest {
    private static final String URL = "http://video.example/course.mp4";

    @Test
    public void reportsPreparedThenPlaysToCompletion() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL),
                new ShadowMediaPlayer.MediaInfo(3000, 200));
        List<String> events = new ArrayList<>();
        MediaPlayerWrapper player = new MediaPlayerWrapper();
        player.setPreparedListener(mp -> events.add("prepared"));
        player.setCompletionListener(mp -> events.add("completed"));

        player.setDataSource(URL);
        player.prepareAsync();
        // prepareAsync returns before preparation ends, so no listener has fired yet.
        assertTrue(events.isEmpty());

        // 200 ms of looper time reaches the preparation delay, so only the prepared event has
        // fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList("prepared"), events);
        // Playback starts by itself once prepared.
        assertTrue(player.isPlaying());

        // Another 3000 ms covers the whole duration, so completion fires after prepared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Arrays.asList("prepared", "completed"), events);
        assertEquals(3000, player.getDuration());
    }
}
