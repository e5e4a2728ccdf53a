/*
 * Robolectric tests for the screens that list a title's or channel's links as guided-step actions
 * and open a play dialog for each link. Each test builds the screen from an Intent carrying the
 * extras it reads, and sets the stored plan and device ids through SharePreferenceData. It then
 * clicks an action through the current GuidedStepSupportFragment and checks the dialog, the alert
 * or the next started activity. The download and playback tests start TestServer first and poll
 * with waitUntil.
 */
package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedAction;

import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.models.LiveLink;
import com.calvirel.tv.models.MovieLink;
import com.calvirel.tv.player.PlaybackFragment;
import com.google.android.exoplayer2.Player;

import app.fragments.MovieDetailFragment;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The guided-step screens that list a title's links behind the premium check. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Base for every media URL here. Links built from it are absolute, while a bare file name is
     * expected to be completed from the stored movie base.
     */
    static final String MEDIA = "https://api.tvstream.example/media/";

    /**
     * Reads and writes the same preferences the screens use, so values set here are seen by the
     * activity under test.
     */
    private final SharePreferenceData preferences = new SharePreferenceData(RuntimeEnvironment.getApplication());

    /**
     * Both device ids get the same value, which is why the notice message below ends with "Code -
     * device-1". The plan string picks the premium branch.
     */
    private void plan(String plan) {
        preferences.setLocalDeviceId("device-1");
        preferences.setDeviceId("device-1");
        preferences.setPlan(plan);
    }

    private static GuidedStepSupportFragment step(FragmentActivity activity) {
        return GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(activity.getSupportFragmentManager());
    }

    private static FragmentActivity movieDetail() {
        ArrayList<MovieLink> links = new ArrayList<>();
        links.add(new MovieLink(MEDIA + "sample.mp4", "Play", "", "", "", "", ""));
        // This link has no title, so the screen is expected to name it by position: index 1 shows
        // as "Link 2".
        links.add(new MovieLink("sample.mp4", "", "", "", "", "", ""));
        links.add(new MovieLink(MEDIA + "page.html", "Trailer", "", "", "", "", ""));
        ArrayList<String> categories = new ArrayList<>();
        categories.add("Movies");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDialogListActivity.class)
                .putExtra("id", "m01").putExtra("title", "Ocean Voyage").putExtra("bannerImage", MEDIA + "banner.png")
                .putExtra("headerImage", MEDIA + "poster.png").putExtra("desc", "At sea.")
                .putStringArrayListExtra("catagory", categories).putParcelableArrayListExtra("urlList", links);
        // setup() takes the activity through create, start and resume, so its guided step is in
        // place before the test reads it.
        return Robolectric.buildActivity(MovieDialogListActivity.class, intent).setup().get();
    }

    /** Clicks the link, and returns the play dialog it opens. */
    private static Dialog clickLink(FragmentActivity activity, int index) {
        GuidedStepSupportFragment step = step(activity);
        step.onGuidedActionClicked(step.getActions().get(index));
        // Returns the latest dialog of any kind, so when the click raises an alert instead,
        // callers read it through ShadowAlertDialog.
        return ShadowDialog.getLatestDialog();
    }

    private static Intent press(FragmentActivity activity, Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // Null when the button started nothing, because Robolectric records started intents
        // instead of launching them.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void movieDetailListsItsLinksAndTogglesTheFavourite() {
        FragmentActivity activity = movieDetail();
        GuidedStepSupportFragment step = step(activity);
        assertEquals("Play", step.getActions().get(0).getTitle().toString());
        assertEquals("Link 2", step.getActions().get(1).getTitle().toString());
        TextView favourite = activity.findViewById(R.id.favourite);
        favourite.performClick();
        // One click adds the title id and a second removes it, so the favourite acts as a toggle
        // over the stored id list.
        assertEquals("[m01]", preferences.getDocumentIds().toString());
        favourite.performClick();
        assertEquals("[]", preferences.getDocumentIds().toString());
    }

    @Test
    public void premiumGateHasFourBranches() {
        FragmentActivity activity = movieDetail();
        // With no plan set, the alert shows the no-premium text followed by a device code line.
        clickLink(activity, 0);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith(activity.getString(R.string.no_premium_alert) + "\n\nCode - "));
        // Plan "false" switches to the expired-premium text.
        plan("false");
        clickLink(activity, 0);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith(activity.getString(R.string.exp_premium_alert)));
        // Plan "notic" shows the stored message with the device code, and its OK button leads on
        // to the play dialog.
        plan("notic");
        preferences.setMessage("Renew soon");
        clickLink(activity, 0);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Renew soon\n\nCode - device-1", shadowOf(notice).getMessage().toString());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, so the play dialog exists before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bplay) != null);
        // Plan "true" skips every alert and opens the play dialog directly, with download offered.
        plan("true");
        Dialog play = clickLink(activity, 0);
        assertTrue(play.isShowing());
        assertEquals(View.VISIBLE, play.findViewById(R.id.bdownload).getVisibility());
    }

    @Test
    public void playOpensThePlayerForStreamsAndTheWebPlayerForPages() {
        plan("true");
        // Stored base for relative links: the bare "sample.mp4" of link index 1 reaches the player
        // as MEDIA + "sample.mp4".
        preferences.setMovie(MEDIA);
        FragmentActivity activity = movieDetail();
        Intent movie = press(activity, clickLink(activity, 1), R.id.bplay);
        assertEquals(MoviePlaybackActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(MEDIA + "sample.mp4", movie.getStringExtra("vid"));
        assertEquals("m01", movie.getStringExtra("id"));
        // An .html link hides download and plays in WebPlayer instead of the stream player.
        Dialog page = clickLink(activity, 2);
        assertEquals(View.GONE, page.findViewById(R.id.bdownload).getVisibility());
        assertEquals(WebPlayer.class.getName(), press(activity, page, R.id.bplay).getComponent().getClassName());
    }

    @Test
    public void downloadFetchesTheFileWithProgress() throws Exception {
        TestServer.start();
        plan("true");
        FragmentActivity activity = movieDetail();
        MovieDetailFragment detail = (MovieDetailFragment) step(activity);
        clickLink(activity, 0).findViewById(R.id.bdownload).performClick();
        // The expected save path is Downloads/TvBox/<title>_<link title>_TvBox.mp4, which here
        // gives "Ocean Voyage_Play_TvBox.mp4".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TvBox/Ocean Voyage_Play_TvBox.mp4");
        // Polls until the completion toast appears, since the download does not finish within the
        // click.
        TestServer.waitUntil(() -> "Download Complete!".equals(TestServer.latestToast()));
        // When the download is done, the progress dialog is closed but keeps its last value, 100.
        assertFalse(detail.progressDialog.isShowing());
        assertEquals(100, detail.progressDialog.getProgress());
        // The size must match the served sample, found in the media folder beside the stub.data
        // file, which shows the whole file was written.
        assertEquals(new File(new File(System.getProperty("stub.data")).getParentFile(), "media/sample.mp4").length(), file.length());
        // A second download of the same link finds the saved file.
        clickLink(activity, 0).findViewById(R.id.bdownload).performClick();
        assertEquals(activity.getString(R.string.downloaded), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void stepScreensSurviveBeingRecreated() {
        // Each screen is rebuilt from another activity's intent and then recreated; a guided step
        // must still be current afterwards.
        assertTrue(step(Robolectric.buildActivity(MovieDialogListActivity.class, movieDetail().getIntent()).setup().recreate().get()) != null);
        assertTrue(step(Robolectric.buildActivity(LiveDialogListActivity.class, liveLinks("Sport").getIntent()).setup().recreate().get()) != null);
        assertTrue(step(Robolectric.buildActivity(DialogListActivity.class, linkList().getIntent()).setup().recreate().get()) != null);
    }

    /**
     * Live screens read the title, homelogo, catagory and urlList extras, and the category decides
     * whether the premium check applies.
     */
    private static FragmentActivity liveLinks(String category) {
        ArrayList<LiveLink> links = new ArrayList<>();
        links.add(new LiveLink(MEDIA + "sample.mp4", "HD", "", "", "", "", ""));
        links.add(new LiveLink(MEDIA + "page.html", "", "", "", "", "", ""));
        ArrayList<String> categories = new ArrayList<>();
        categories.add(category);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDialogListActivity.class)
                .putExtra("title", "MRTV").putExtra("homelogo", MEDIA + "channel.png")
                .putStringArrayListExtra("catagory", categories).putParcelableArrayListExtra("urlList", links);
        return Robolectric.buildActivity(LiveDialogListActivity.class, intent).setup().get();
    }

    @Test
    public void liveLinksAreFreeForMyanmarAndHighlightsOnly() {
        // No plan is set in this test, so Myanmar and Highlight links playing while Sport gets the
        // upgrade alert shows which categories are free.
        FragmentActivity myanmar = liveLinks("Myanmar");
        assertEquals("Link 2", step(myanmar).getActions().get(1).getTitle().toString());
        Intent live = press(myanmar, clickLink(myanmar, 0), R.id.bplay);
        // Live streams go to PlaybackActivity with the channel title, not to
        // MoviePlaybackActivity.
        assertEquals(PlaybackActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("MRTV", live.getStringExtra("title"));
        assertEquals(WebPlayer.class.getName(), press(myanmar, clickLink(myanmar, 1), R.id.bplay).getComponent().getClassName());
        assertTrue(clickLink(liveLinks("Highlight"), 0).findViewById(R.id.bplay) != null);
        FragmentActivity sport = liveLinks("Sport");
        clickLink(sport, 0);
        assertEquals("Please Upgrade Premium User!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /**
     * Links and episode names are passed as two string lists, and the action title comes from
     * episodes.
     */
    private static FragmentActivity linkList() {
        ArrayList<String> links = new ArrayList<>();
        links.add(MEDIA + "sample.mp4");
        ArrayList<String> episodes = new ArrayList<>();
        episodes.add("Episode 1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogListActivity.class).putExtra("title", "Series 1")
                .putStringArrayListExtra("links", links).putStringArrayListExtra("episodes", episodes);
        return Robolectric.buildActivity(DialogListActivity.class, intent).setup().get();
    }

    @Test
    public void linkListScreenPlaysItsLinks() throws Exception {
        TestServer.start();
        plan("true");
        FragmentActivity activity = linkList();
        assertEquals("Episode 1", step(activity).getActions().get(0).getTitle().toString());
        // A link already saved is not downloaded again.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CalviRel/Series 1_Episode 1_CalviRel.mp4");
        saved.getParentFile().mkdirs();
        saved.createNewFile();
        clickLink(activity, 0).findViewById(R.id.bdownload).performClick();
        assertEquals(activity.getString(R.string.downloaded), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Intent play = press(activity, clickLink(activity, 0), R.id.bplay);
        assertEquals(PlaybackActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(MEDIA + "sample.mp4", play.getStringExtra("vid"));
        // Builds the player from the very intent that the play button produced, then waits for
        // ExoPlayer to reach STATE_READY, showing that the URL can be streamed.
        PlaybackActivity player = Robolectric.buildActivity(PlaybackActivity.class, play).setup().get();
        PlaybackFragment fragment = (PlaybackFragment) player.getSupportFragmentManager().findFragmentByTag(player.getString(R.string.playback_tag));
        TestServer.waitUntil(() -> fragment.player.getPlaybackState() == Player.STATE_READY);
    }
}
