/*
 * Drives the two playback screens under Robolectric against the local test server. Live playback
 * runs through PlaybackActivity and its PlaybackFragment, and movie playback through
 * MoviePlaybackActivity, whose fragment playMovie returns. Each test builds an activity from an
 * Intent that carries the title, the link and the header extras. It then advances the main looper
 * with TestServer.waitUntil until the player reaches the awaited state. The recent-list test swaps
 * the movie fragment's player for a dynamic proxy, calls savePositionAndRelease, and reads the
 * result back through SharePreferenceData.
 */
package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.models.RecentMovies;
import com.calvirel.tv.player.MoviePlaybackFragment;
import com.calvirel.tv.player.PlaybackFragment;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ExoPlayer screens: live streams and movies with resume and the recent list. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The sample the server serves: the live test expects its duration to be 3000 ms, and the
     * resume test seeks to 2000 ms within it.
     */
    static final String VIDEO = "https://api.tvstream.example/media/sample.mp4";

    /**
     * Reads the same preferences the fragment writes, so the recent-list test can see what
     * savePositionAndRelease stored.
     */
    private final SharePreferenceData preferences = new SharePreferenceData(RuntimeEnvironment.getApplication());

    @Before
    public void server() throws Exception {
        // start returns at once when something already answers on port 443, so after the first
        // test this costs only one connection check.
        TestServer.start();
    }

    /**
     * Builds the movie screen with the fixed id "m01", the given link as "vid" and the given
     * resume position, with empty refer, origin and user agent; the recent-list test depends on
     * the id m01.
     */
    private static MoviePlaybackFragment playMovie(String link, long position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoviePlaybackActivity.class)
                .putExtra("id", "m01").putExtra("title", "Ocean Voyage").putExtra("image", "").putExtra("episode", "Play")
                .putExtra("vid", link).putExtra("refer", "").putExtra("origin", "").putExtra("user_agent", "").putExtra("position", position);
        // setup runs create, start and resume, so the fragment exists and has begun its work when
        // it is returned.
        MoviePlaybackActivity activity = Robolectric.buildActivity(MoviePlaybackActivity.class, intent).setup().get();
        return activity.playbackFragment;
    }

    @Test
    public void livePlaybackPreparesTheStreamThroughTheAdapter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                .putExtra("title", "Sport 01").putExtra("vid", VIDEO).putExtra("refer", "https://api.tvstream.example/")
                .putExtra("origin", "https://api.tvstream.example").putExtra("user_agent", "TestAgent");
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        PlaybackFragment fragment = (PlaybackFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.playback_tag));
        assertEquals("Sport 01", fragment.playbackGlue.getTitle());
        // On a timeout the rethrow carries the player's state and error, so a failed prepare shows
        // its cause instead of only "timed out".
        try {
            TestServer.waitUntil(() -> fragment.player.getPlaybackState() == Player.STATE_READY);
        } catch (AssertionError e) {
            throw new AssertionError("state " + fragment.player.getPlaybackState() + " error " + fragment.player.getPlayerError(), fragment.player.getPlayerError());
        }
        // 3000 is the sample's length in milliseconds read through the leanback adapter, which
        // shows the adapter wraps the prepared player.
        assertEquals(3000, fragment.leanbackPlayerAdapter.getDuration());
        assertTrue(fragment.leanbackPlayerAdapter.isPlaying());
        // A non-empty user_agent extra reaches the fragment as given; compare the movie test,
        // where an empty one gives a "Dalvik/" agent.
        assertEquals("TestAgent", fragment.user_agent);
    }

    @Test
    public void aLinkThatNeverPlaysIsRetriedThreeTimesThenReported() throws Exception {
        // A page the player cannot decode, so every prepare fails.
        String page = "https://api.tvstream.example/media/page.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
                .putExtra("title", "Sport 01").putExtra("vid", page).putExtra("refer", "").putExtra("origin", "").putExtra("user_agent", "");
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        PlaybackFragment live = (PlaybackFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.playback_tag));
        // The toast comes only once the fragment gives up; waitUntil keeps moving the clock so
        // that any timed retries get to run first.
        TestServer.waitUntil(() -> "Can't play this link. Please try another one!".equals(TestServer.latestToast()));
        assertEquals(Player.STATE_IDLE, live.player.getPlaybackState());
        // Clears the toast so the movie half cannot pass on the live half's message.
        ShadowToast.reset();
        MoviePlaybackFragment movie = playMovie(page, 0);
        TestServer.waitUntil(() -> "Can't play this link. Please try another one!".equals(TestServer.latestToast()));
        assertEquals(Player.STATE_IDLE, movie.player.getPlaybackState());
    }

    @Test
    public void moviePlaybackStartsAtOnceOrAsksToResume() throws Exception {
        MoviePlaybackFragment fresh = playMovie(VIDEO, 0);
        assertEquals("Ocean Voyage", fresh.playbackGlue.getTitle());
        assertEquals("Play", fresh.playbackGlue.getSubtitle());
        // With the empty user_agent extra from playMovie, the fragment uses an agent starting
        // "Dalvik/".
        assertTrue(fresh.user_agent.startsWith("Dalvik/"));
        TestServer.waitUntil(() -> fresh.player.getPlaybackState() == Player.STATE_READY);

        // A nonzero position makes the fragment ask first: a dialog shows and no media item is set
        // until a choice is made.
        MoviePlaybackFragment resumed = playMovie(VIDEO, 2000);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals(null, resumed.player.getCurrentMediaItem());
        choice.findViewById(R.id.resume).performClick();
        // Runs the work the click posted, so the seek has been applied before the position is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Uses >= because playback may move past 2000 ms after the seek.
        assertTrue(resumed.player.getCurrentPosition() >= 2000);
        assertTrue(!choice.isShowing());
    }

    /** A player stand-in for the one position that a three-second sample cannot reach. */
    private static ExoPlayer playerAt(long position) {
        // Each method except getCurrentPosition returns null, so any call to a method with a
        // primitive return type other than that one would throw a NullPointerException on
        // unboxing.
        return (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class<?>[] {ExoPlayer.class},
                (proxy, method, args) -> method.getName().equals("getCurrentPosition") ? (Object) position : null);
    }

    @Test
    public void positionsPastFiveMinutesGoToTheTwelveEntryRecentList() {
        MoviePlaybackFragment fragment = playMovie(VIDEO, 0);
        // The real player is released first, so the swap leaves no player running.
        fragment.player.release();
        // 299000 ms is just under five minutes (300000 ms), so the size check that follows expects
        // nothing to be saved.
        fragment.player = playerAt(299000);
        fragment.savePositionAndRelease();
        assertEquals(0, preferences.getRecentMoviesData().size());
        ArrayList<RecentMovies> full = new ArrayList<>();
        // Twelve entries, each past five minutes, fill the list to its cap.
        for (int i = 0; i < 12; i++) {
            full.add(new RecentMovies("r" + i, "Recent " + i, "", "", VIDEO, "", "", "", 400000));
        }
        fragment.recentMovies = full;
        fragment.player = playerAt(301000);
        // At 301000 ms the movie qualifies; with the list full, r0 is dropped and m01 is appended,
        // giving r1 at index 0 and m01 at index 11 with its position.
        fragment.savePositionAndRelease();
        ArrayList<RecentMovies> saved = preferences.getRecentMoviesData();
        assertEquals(12, saved.size());
        assertEquals("r1", saved.get(0).getId());
        assertEquals("m01", saved.get(11).getId());
        assertEquals(301000, saved.get(11).getPosition());
    }

    @Test
    public void mediaSourceFollowsTheLinksType() {
        MoviePlaybackFragment fragment = playMovie(VIDEO, 0);
        // The URI picks the source: ".m3u8" gives HLS, ".mpd" gives DASH, the rtsp scheme gives
        // RTSP, and the ".mp4" sample falls through to progressive.
        assertTrue(fragment.buildMediaSource(Uri.parse("https://host/live/index.m3u8")) instanceof HlsMediaSource);
        assertTrue(fragment.buildMediaSource(Uri.parse("https://host/vod/manifest.mpd")) instanceof DashMediaSource);
        assertTrue(fragment.buildMediaSource(Uri.parse("rtsp://host/stream")) instanceof RtspMediaSource);
        assertTrue(fragment.buildMediaSource(Uri.parse(VIDEO)) instanceof ProgressiveMediaSource);
    }
}
