/*
 * Runs the app end to end as a launch does. SplashScreen starts from the launcher intent, and
 * MainActivity is then built from the intent the splash started. startHome waits until every row
 * adapter of Home and its user id label are filled from the server, and it is public static so
 * that other tests can reuse it. The launch test prints each row's header and item titles, with
 * title picking a readable field for each model type. It then checks the row count, the first
 * header and two of the shown strings.
 */
package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;

import com.calvirel.tv.fragment.MainFragment;
import com.calvirel.tv.models.Advertising;
import com.calvirel.tv.models.Catagory;
import com.calvirel.tv.models.Channel;
import com.calvirel.tv.models.Football1;
import com.calvirel.tv.models.Hilight;
import com.calvirel.tv.models.Movie;
import com.calvirel.tv.models.RecentMovies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as a user starts it: the launcher's SplashScreen, on to Home. Run alone, it is the
 * README's start command and prints what Home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /** Launches the app and returns Home's fragment once every row has loaded. */
    public static MainFragment startHome() throws Exception {
        TestServer.start();
        TestServer.setDeviceId("device-1");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calvirel.tv");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // A one-element array lets the lambda keep the intent it sees, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        TestServer.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // Robolectric records the intent the splash started but does not launch it, so Home is
        // built from the captured intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        // Waits for each adapter and for the user id label, since all of them must be non-empty
        // before Home is returned.
        TestServer.waitUntil(() -> home.homeAdapter.size() > 0 && home.liveFootballAdapter.size() > 0 && home.highlightAdapter.size() > 0
                && home.movieCategoryAdapter.size() > 0 && home.moviesAdapter.size() > 0 && home.seriesAdapter.size() > 0
                && home.channelAdapter.size() > 0 && home.sportAdapter.size() > 0 && home.myanmarAdapter.size() > 0
                && home.userIdView.getText().length() > 0);
        return home;
    }

    @Test
    public void launcherReachesHomeWithEveryRow() throws Exception {
        MainFragment home = startHome();
        StringBuilder shown = new StringBuilder("Home\n");
        for (int i = 0; i < home.rowsAdapter.size(); i++) {
            ListRow row = (ListRow) home.rowsAdapter.get(i);
            shown.append("== ").append(row.getHeaderItem().getName()).append(":");
            ArrayObjectAdapter items = (ArrayObjectAdapter) row.getAdapter();
            for (int j = 0; j < items.size(); j++) {
                shown.append(j == 0 ? " " : " | ").append(title(items.get(j)));
            }
            shown.append('\n');
        }
        shown.append(home.userNameView.getText()).append(" / ").append(home.userIdView.getText()).append('\n');
        System.out.println(shown);
        // The guard makes an empty rows adapter fail on the header comparison instead of throwing
        // on get(0).
        assertEquals("Home", home.rowsAdapter.size() > 0 ? ((ListRow) home.rowsAdapter.get(0)).getHeaderItem().getName() : "");
        // Home shows twelve rows once loading is done.
        assertEquals(12, home.rowsAdapter.size());
        assertTrue(shown.toString().contains("Device Id - device-1"));
        assertTrue(shown.toString().contains("Lion FC VS Tiger FC"));
    }

    /**
     * Returns the first matching type's field: an advert's link, a title, or a name; any other
     * object falls back to String.valueOf.
     */
    private static String title(Object item) {
        if (item instanceof Advertising) {
            return "advert " + ((Advertising) item).getLink();
        } else if (item instanceof Football1) {
            return ((Football1) item).getTitle();
        } else if (item instanceof Hilight) {
            return ((Hilight) item).getTitle();
        } else if (item instanceof Movie) {
            return ((Movie) item).getTitle();
        } else if (item instanceof RecentMovies) {
            return ((RecentMovies) item).getTitle();
        } else if (item instanceof Channel) {
            return ((Channel) item).getName();
        } else if (item instanceof Catagory) {
            return ((Catagory) item).getName();
        }
        return String.valueOf(item);
    }
}
