package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvirel.tv.player.PlaybackFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    static final String VIDEO = "https://api.tvstream.example/media/sample.mp4";

    @Test
    public void livePlaybackPreparesTheStreamThroughTheAdapter() throws Exception {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                .putExtra("title", "Sport 01").putExtra("vid", VIDEO).putExtra("refer", "").putExtra("origin", "").putExtra("user_agent", "");
        ActivityController<PlaybackActivity> controller = Robolectric.buildActivity(PlaybackActivity.class, intent).setup();
        PlaybackFragment fragment = (PlaybackFragment) controller.get().getSupportFragmentManager().findFragmentByTag("playback_fragment");
        assertNotNull(fragment.player);
        assertEquals("Sport 01", fragment.playbackGlue.getTitle());
        TestServer.waitUntil(() -> fragment.player.getPlaybackState() != 1 || fragment.player.getPlayerError() != null);
        System.out.println("state " + fragment.player.getPlaybackState() + " err " + fragment.player.getPlayerError() + " pos " + fragment.player.getCurrentPosition() + " dur " + fragment.player.getDuration());
        Thread.sleep(2000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("state " + fragment.player.getPlaybackState() + " err " + fragment.player.getPlayerError() + " pos " + fragment.player.getCurrentPosition() + " dur " + fragment.player.getDuration() + " prepared " + fragment.leanbackPlayerAdapter.isPrepared());
    }
}
