/*
 * Calls the app's callbacks and helpers directly, without a screen, to check the rules they apply.
 * CallbackListener is handed JSON built here, and a Recorder notes which of ResponseCallback's two
 * methods it reached. ChannelListener and CategoryCallback are handed entries they fail to load,
 * and the test expects an empty list and a toast. PremiumAccessCallback is handed an expired plan.
 * SharePreferenceData's favourites cap and FootballPresenter's title split are each checked on
 * their own.
 */
package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.support.v4.media.n_2;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;

import app.presenters.FootballPresenter;
import app.ui.CallbackListener;
import app.ui.CategoryCallback;
import app.ui.ChannelListener;
import app.ui.PremiumAccessCallback;
import app.ui.ResponseCallback;

import card.FootballCard;

import com.android.volley.VolleyError;
import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.models.Football1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the jobs rest on: response keys, parsing failures, list caps, team names. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** Records what a CallbackListener hands on. */
    static final class Recorder implements ResponseCallback {
        /**
         * Holds "list N" with the array's length or "error", and stays null if neither method was
         * called.
         */
        String got;

        @Override
        public void onListLoaded(JSONArray array) {
            got = "list " + array.length();
        }

        @Override
        public void onError(String message) {
            got = "error";
        }
    }

    /**
     * Sends a one-element array under key as a successful response for type, so the result is
     * "list 1" only when that type reads that key.
     */
    private static String deliver(int type, String key) throws Exception {
        Recorder recorder = new Recorder();
        new CallbackListener(recorder, type).onResponse(new JSONObject().put(key, new JSONArray().put(1)));
        return recorder.got;
    }

    @Test
    public void eachResponseTypeReadsItsOwnKey() throws Exception {
        // Pairs of response type and the key it reads: types 1 and 3 share "movies", 9 and 12
        // share "channels", and 7 and 21 share "categories".
        String[][] keys = {{"1", "movies"}, {"3", "movies"}, {"5", "favoriteMovies"}, {"7", "categories"}, {"9", "channels"},
                {"10", "update"}, {"12", "channels"}, {"15", "advertise"}, {"17", "liveFootballData"}, {"19", "highlightData"}, {"21", "categories"}};
        for (String[] key : keys) {
            assertEquals(key[0], "list 1", deliver(Integer.parseInt(key[0]), key[1]));
            // The same type with an unknown key must reach onError, so a missing key never counts
            // as a loaded list.
            assertEquals(key[0], "error", deliver(Integer.parseInt(key[0]), "other"));
        }
        Recorder recorder = new Recorder();
        // A Volley failure goes to onError; type 2 appears in no key pair above.
        new CallbackListener(recorder, 2).onErrorResponse(new VolleyError("down"));
        assertEquals("error", recorder.got);
    }

    @Test
    public void aMissingKeyFailsTheListWithItsMessage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Sets n_2.c before the listeners below are built with an n_2.
        n_2.c = new ArrayObjectAdapter(new ListRowPresenter());
        // One link object serves both entries; the test expects each listener to add nothing and
        // report through a toast.
        JSONObject link = new JSONObject().put("link", "x").put("refer", "").put("origin", "").put("user_agent", "").put("adimage", "").put("adlink", "");
        JSONObject channel = new JSONObject().put("id", "c1").put("data", new JSONObject().put("name", "One").put("image", "")
                .put("catagory", new JSONArray().put("Sport")).put("url", new JSONArray().put(link)));
        ArrayObjectAdapter channels = new ArrayObjectAdapter(new ListRowPresenter());
        new ChannelListener(new n_2(), channels, activity, 1).onListLoaded(new JSONArray().put(channel));
        // A failed load adds no rows at all, and the toast names the list that failed.
        assertEquals(0, channels.size());
        assertEquals("Fail to load Sport Channels.Check Internet Connection or Need VPN. Please Reload!", TestServer.latestToast());

        JSONObject movie = new JSONObject().put("id", "m1").put("data", new JSONObject().put("title", "One").put("bannerImage", "")
                .put("image", "").put("desc", "").put("catagory", new JSONArray()).put("url", new JSONArray().put(link)));
        ArrayObjectAdapter movies = new ArrayObjectAdapter(new ListRowPresenter());
        // The dialog is shown first so the test can check that CategoryCallback dismisses it on
        // failure too.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();
        new CategoryCallback(new n_2(), movies, dialog, activity, 1).onListLoaded(new JSONArray().put(movie));
        assertEquals(0, movies.size());
        assertFalse(dialog.isShowing());
        assertEquals("Fail to load Movies.Check Internet Connection or Need VPN. Please Reload!", TestServer.latestToast());
    }

    @Test
    public void anExpiredPlanIsShownAndOffersAReload() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharePreferenceData preferences = new SharePreferenceData(activity);
        preferences.setUserCode("aaaaa");
        n_2 loader = new n_2();
        // Sets loader.a to the preferences that hold the user code stored just before.
        loader.a = preferences;
        TextView plan = new TextView(activity);
        TextView id = new TextView(activity);
        // The response's deviceId matches the one passed in, and its plan is "false", which the
        // test expects to show as expired.
        new PremiumAccessCallback(loader, activity, plan, id, "device-1").onResponse(new JSONObject().put("deviceId", "device-1")
                .put("userName", "Ann").put("plan", "false").put("message", "Renew").put("remark", "").put("startDate", "2026-01-01").put("endDate", "2026-06-01"));
        // The end date from the response is copied into the plan label, and the id label uses the
        // device id passed to the constructor.
        assertEquals("Premium Expired / Expire Date - 2026-06-01", plan.getText().toString());
        assertEquals("User Id - device-1", id.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(activity.getString(R.string.exp_premium_alert)));
        // The alert's positive button is labelled Reload.
        assertEquals("Reload", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void favouritesKeepTheTwentyNewestIds() {
        SharePreferenceData preferences = new SharePreferenceData(RuntimeEnvironment.getApplication());
        // Adds 21 ids to a list capped at 20, so m1 is dropped and m2 to m21 remain in the order
        // they were added.
        for (int i = 1; i <= 21; i++) {
            preferences.addDocumentId("m" + i);
        }
        ArrayList<String> ids = new ArrayList<>(preferences.getDocumentIds());
        assertEquals(20, ids.size());
        assertEquals("m2", ids.get(0));
        assertEquals("m21", ids.get(19));
    }

    @Test
    public void footballTitlesSplitOnEachSpellingOfVs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FootballPresenter presenter = new FootballPresenter();
        // Each title comes with a live flag: "0" means not live and "1" means live; the three
        // titles cover three case forms of "vs".
        String[][] titles = {{"Lion VS Tiger", "0"}, {"Eagles Vs Hawks", "1"}, {"Reds vs Blues", "1"}};
        for (String[] title : titles) {
            Presenter.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(activity));
            presenter.onBindViewHolder(holder, new Football1("f", title[0], "", "", "20:00", new ArrayList<>(), title[1], "Cup"));
            FootballCard card = (FootballCard) holder.view;
            // The regex matches any case form of "vs" with a space on each side, giving the
            // expected team names.
            String[] teams = title[0].split(" [Vv][Ss] ");
            // The card keeps the space before "vs" on the home team and the space after it on the
            // away team, so "Lion VS Tiger" shows "Lion " and " Tiger".
            assertEquals(teams[0] + " ", card.homeTeam.getText().toString());
            assertEquals(" " + teams[1], card.awayTeam.getText().toString());
            boolean live = title[1].equals("1");
            // A live match shows the live badge and hides "vs"; a match that is not live does the
            // reverse.
            assertEquals(live ? View.VISIBLE : View.GONE, card.live.getVisibility());
            assertEquals(live ? View.GONE : View.VISIBLE, card.vs.getVisibility());
        }
    }
}
