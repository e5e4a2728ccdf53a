/*
 * Robolectric tests for the Home screen built by StartAppTest.startHome(). They drive Home's own
 * click and select listeners with items taken from its row adapters. They check the screen each
 * item starts, or the alert or toast shown instead, along with the banner texts. They also check
 * the rebuilt rows after a reload and the reduced layout for user code "0".
 */
package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnItemViewClickedListener;

import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.fragment.MainFragment;
import com.calvirel.tv.models.Advertising;
import com.calvirel.tv.models.RecentMovies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Clicks item through Home's own listener and returns the screen it starts, if any. */
    private static Intent click(MainFragment home, Object item) {
        OnItemViewClickedListener listener = home.getOnItemViewClickedListener();
        listener.onItemClicked(null, item, null, null);
        // Null when the click started nothing, which the tests use to detect an alert, a toast or
        // a counted tap.
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Short class names are relative to the app package, hence the leading dot in expected
        // values such as ".WebPlayer".
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void eachItemKindOpensItsScreen() throws Exception {
        MainFragment home = StartAppTest.startHome();
        Intent live = click(home, home.liveFootballAdapter.get(0));
        assertEquals(".LiveDialogListActivity", target(live));
        // The live item's two links travel in the urlList extra.
        assertEquals(2, live.getParcelableArrayListExtra("urlList").size());
        // The second football item is not live, so it starts nothing and only shows an alert.
        assertEquals(null, click(home, home.liveFootballAdapter.get(1)));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Football stream is not live now"));
        Intent highlight = click(home, home.highlightAdapter.get(0));
        // Highlights put the score in the time extra as "2  -  1", with two spaces on each side.
        assertEquals("2  -  1", highlight.getStringExtra("time"));
        assertEquals("[Highlight]", highlight.getStringArrayListExtra("catagory").toString());
        Intent movie = click(home, home.moviesAdapter.get(0));
        assertEquals(".MovieDialogListActivity", target(movie));
        assertEquals("Ocean Voyage", movie.getStringExtra("title"));
        // The last item of a movie or channel row is the see-more entry, which opens the full grid
        // for that row's category.
        Intent seeMoreMovies = click(home, home.moviesAdapter.get(home.moviesAdapter.size() - 1));
        assertEquals(".MovieGridActivity", target(seeMoreMovies));
        assertEquals("Movies", seeMoreMovies.getStringExtra("catagory"));
        assertEquals(".LiveDialogListActivity", target(click(home, home.sportAdapter.get(0))));
        Intent seeMoreChannels = click(home, home.myanmarAdapter.get(home.myanmarAdapter.size() - 1));
        assertEquals(".ChannelGridActivity", target(seeMoreChannels));
        assertEquals("Myanmar", seeMoreChannels.getStringExtra("catagory"));
        assertEquals(".ChannelGridActivity", target(click(home, home.channelAdapter.get(0))));
        // Channel category index 4 and movie category index 3 are the 18+ entries, and they go to
        // their password gates.
        assertEquals(".Prevent18ChannelActivity", target(click(home, home.channelAdapter.get(4))));
        assertEquals(".MovieGridActivity", target(click(home, home.movieCategoryAdapter.get(0))));
        assertEquals(".Prevent18Activity", target(click(home, home.movieCategoryAdapter.get(3))));
        // The advert at index 0 opens its link by ACTION_VIEW, while the one at index 2 is a web
        // page and goes to WebPlayer.
        assertEquals(Intent.ACTION_VIEW, click(home, home.homeAdapter.get(0)).getAction());
        Intent page = click(home, home.homeAdapter.get(2));
        assertEquals(".WebPlayer", target(page));
        assertEquals("https://api.tvstream.example/media/page.html", page.getStringExtra("vid"));
    }

    @Test
    public void aStoreAdvertThatNoAppOpensFallsBackToTheAdvertisedAppsStorePage() throws Exception {
        MainFragment home = StartAppTest.startHome();
        // Makes Robolectric throw ActivityNotFoundException for intents that no registered
        // activity resolves, so the fallback paths actually run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.game"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.Details";
        // Only the market intent for com.example.game resolves to an app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        Intent opened = click(home, new Advertising("", "https://play.google.com/store/apps/details?id=com.example.game"));
        assertEquals(market.getData(), opened.getData());
        // com.example.other resolves nowhere, so nothing starts and a toast is left.
        assertEquals(null, click(home, new Advertising("", "https://play.google.com/store/apps/details?id=com.example.other")));
        assertEquals("No app can open this link!", TestServer.latestToast());
    }

    @Test
    public void fiveQuickTapsOnTheHiddenAdvertOpenTheLogin() throws Exception {
        MainFragment home = StartAppTest.startHome();
        Object hidden = home.homeAdapter.get(1);
        // Four taps start nothing; the fifth opens the login and finishes Home's activity.
        for (int i = 0; i < 4; i++) {
            assertEquals(null, click(home, hidden));
        }
        assertEquals(".AuthenticationActivity", target(click(home, hidden)));
        assertTrue(home.getActivity().isFinishing());
    }

    @Test
    public void selectingAnItemShowsItInTheBanner() throws Exception {
        MainFragment home = StartAppTest.startHome();
        home.getOnItemViewSelectedListener().onItemSelected(null, home.liveFootballAdapter.get(0), null, null);
        assertEquals("Lion FC VS Tiger FC", home.titleView.getText().toString());
        assertEquals("20:00", home.subtitleView.getText().toString());
        assertEquals("Premier League", home.descriptionView.getText().toString());
        // The same three banner views serve every item kind. For a movie, the subtitle is its
        // category list printed as "[Movies, Drama]".
        home.getOnItemViewSelectedListener().onItemSelected(null, home.moviesAdapter.get(1), null, null);
        assertEquals("Movie 02", home.titleView.getText().toString());
        assertEquals("[Movies, Drama]", home.subtitleView.getText().toString());
        assertEquals("The story of movie 02.", home.descriptionView.getText().toString());
        assertEquals("Welcome to TV Stream", home.marqueeTextView.getText().toString());
    }

    @Test
    public void reloadRebuildsTheRowsAndRecentMoviesPlayOnlyWhenPaid() throws Exception {
        MainFragment home = StartAppTest.startHome();
        SharePreferenceData preferences = new SharePreferenceData(home.getActivity());
        RecentMovies recent = new RecentMovies("m02", "Movie 02", "", "", PlayerTest.VIDEO, "", "", "", 400000);
        java.util.ArrayList<RecentMovies> list = new java.util.ArrayList<>();
        list.add(recent);
        // The recent list is stored before the reload, so the rebuilt rows include it.
        preferences.setRecentMoviesData(list);
        // The reload item starts no screen, so the test then polls until the rows are filled
        // again.
        assertEquals(null, click(home, home.reloadAdapter.get(0)));
        TestServer.waitUntil(() -> home.moviesAdapter.size() > 0 && home.sportAdapter.size() > 0 && home.userIdView.getText().length() > 0);
        // A full reload gives 13 rows, with the recent-movies row fifth, at index 4.
        assertEquals(13, home.rowsAdapter.size());
        ListRow recentRow = (ListRow) home.rowsAdapter.get(4);
        assertEquals("Recent Movies", recentRow.getHeaderItem().getName());
        Object movie = ((ArrayObjectAdapter) recentRow.getAdapter()).get(0);
        assertEquals(null, click(home, movie));
        // Without a paid plan, a recent movie raises the upgrade alert.
        assertEquals("Please Upgrade Premium User!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Matching device ids plus plan "true" let the movie play.
        preferences.setDeviceId(preferences.getLocalDeviceId());
        preferences.setPlan("true");
        Intent play = click(home, movie);
        assertEquals(".MoviePlaybackActivity", target(play));
        // Playback resumes from the position saved in RecentMovies, 400000.
        assertEquals(400000, play.getLongExtra("position", 0));
    }

    @Test
    public void userCodeZeroGetsOnlyHomeAndHighlights() throws Exception {
        TestServer.start();
        TestServer.setDeviceId("device-1");
        new SharePreferenceData(RuntimeEnvironment.getApplication()).setUserCode("0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // User code "0" builds only two rows, the second being football highlights, and leaves the
        // user id line empty.
        assertEquals(2, home.rowsAdapter.size());
        assertEquals("Football Highlights", ((ListRow) home.rowsAdapter.get(1)).getHeaderItem().getName());
        TestServer.waitUntil(() -> home.highlightAdapter.size() > 0 && home.homeAdapter.size() > 0);
        assertEquals("", home.userIdView.getText().toString());
    }
}
