/*
 * Turns the JSON array from a list request into Movie entries in a Leanback ArrayObjectAdapter, or
 * reports a failure, with the wording and any trailing entry picked by kind. onListLoaded walks
 * each item, reads its id and nested data object, collects the category strings and the link
 * objects as MovieLink values, and adds one Movie per item. onError and any exception while
 * parsing both end with a kind-specific failure text passed, with the activity, to n_2.g. Every
 * path in both methods dismisses the progress dialog, so it closes whether the load succeeds or
 * fails.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.media.n_2;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;

import com.calvirel.tv.models.Movie;
import com.calvirel.tv.models.MovieLink;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the target adapter, dialog and activity for one request; all fields are final and set once
 * in the constructor.
 */
public final class CategoryCallback implements ResponseCallback {
    // 0: favourite movies, 1: movies, anything else: series
    public final int kind;
    public final n_2 owner;
    public final ArrayObjectAdapter adapter;
    public final ProgressDialog dialog;
    public final Activity activity;

    /**
     * Stores each argument unchanged; the fragment activity is kept as a plain Activity, the only
     * form the failure paths pass on.
     */
    public CategoryCallback(n_2 owner, ArrayObjectAdapter arrayObjectAdapter, ProgressDialog progressDialog, FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adapter = arrayObjectAdapter;
        this.dialog = progressDialog;
        this.activity = fragmentActivity;
    }

    /**
     * Called when the request itself fails; closes the dialog first, then passes the text matching
     * kind, so a kind of 2 or any value other than 0 and 1 reports series.
     */
    @Override
    public final void onError(String message) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                dialog.dismiss();
                n_2.g(activity, "Fail to load Favourite Movies.Check Internet Connection or Need VPN. Please Reload!");
                return;
            case 1:
                dialog.dismiss();
                n_2.g(activity, "Fail to load Movies.Check Internet Connection or Need VPN. Please Reload!");
                return;
            default:
                dialog.dismiss();
                n_2.g(activity, "Fail to load Series.Check Internet Connection or Need VPN. Please Reload!");
                return;
        }
    }

    /**
     * Parses items into Movie objects and appends them to the adapter in array order; an empty
     * array adds no items, so kind 0 leaves the adapter unchanged while kind 1 and the others add
     * only the closing Seemore entry.
     */
    @Override
    public final void onListLoaded(JSONArray items) {
        int kind = this.kind;
        ArrayObjectAdapter arrayObjectAdapter = this.adapter;
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                // Any exception in this block, such as a JSONException for a missing key or wrong
                // type, jumps to the catch below; movies added before the failing item stay in the
                // adapter, so a failure on the third item leaves the first two in place.
                try {
                    int i = 0;
                    while (i < items.length()) {
                        JSONObject item = items.getJSONObject(i);
                        String id = item.getString("id");
                        JSONObject data = item.getJSONObject("data");
                        String title = data.getString("title");
                        String bannerImage = data.getString("bannerImage");
                        String image = data.getString("image");
                        String desc = data.getString("desc");
                        // The category list is read from the key catagory, spelled exactly so; its
                        // values are copied into a new list for each item.
                        JSONArray categoryArray = data.getJSONArray("catagory");
                        ArrayList<String> categories = new ArrayList<>();
                        for (int j = 0; j < categoryArray.length(); j++) {
                            categories.add(categoryArray.getString(j));
                        }
                        JSONArray urlArray = data.getJSONArray("url");
                        ArrayList<MovieLink> links = new ArrayList<>();
                        for (int j = 0; j < urlArray.length(); j++) {
                            JSONObject link = urlArray.getJSONObject(j);
                            // Each url entry must carry all seven keys, passed in the order link,
                            // episode, refer, origin, user_agent, adimage, adlink; one missing key
                            // aborts the rest of the load.
                            links.add(new MovieLink(link.getString("link"), link.getString("episode"), link.getString("refer"), link.getString("origin"), link.getString("user_agent"), link.getString("adimage"), link.getString("adlink")));
                        }
                        arrayObjectAdapter.add(new Movie(id, title, bannerImage, image, desc, categories, links));
                        i++;
                    }
                    n_2.c.isImmediateNotifySupported();
                    // Dismissal comes after every movie is added, so the dialog stays up for the
                    // whole parse.
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    n_2.g(activity, "Fail to load Favourite Movies.Check Internet Connection or Need VPN. Please Reload!");
                    return;
                }
            case 1:
                try {
                    int i = 0;
                    while (i < items.length()) {
                        JSONObject item = items.getJSONObject(i);
                        String id = item.getString("id");
                        JSONObject data = item.getJSONObject("data");
                        String title = data.getString("title");
                        String bannerImage = data.getString("bannerImage");
                        String image = data.getString("image");
                        String desc = data.getString("desc");
                        JSONArray categoryArray = data.getJSONArray("catagory");
                        ArrayList<String> categories = new ArrayList<>();
                        for (int j = 0; j < categoryArray.length(); j++) {
                            categories.add(categoryArray.getString(j));
                        }
                        JSONArray urlArray = data.getJSONArray("url");
                        ArrayList<MovieLink> links = new ArrayList<>();
                        for (int j = 0; j < urlArray.length(); j++) {
                            JSONObject link = urlArray.getJSONObject(j);
                            links.add(new MovieLink(link.getString("link"), link.getString("episode"), link.getString("refer"), link.getString("origin"), link.getString("user_agent"), link.getString("adimage"), link.getString("adlink")));
                        }
                        arrayObjectAdapter.add(new Movie(id, title, bannerImage, image, desc, categories, links));
                        i++;
                    }
                    // Appends a final entry with id Movies and title Seemore, empty strings and
                    // null category and link lists after the real movies, so anything reading
                    // Movie lists from this adapter meets nulls for that entry.
                    arrayObjectAdapter.add(new Movie("Movies", "Seemore", "", "", "", null, null));
                    n_2.c.isImmediateNotifySupported();
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Here the message is passed before the dialog is dismissed, the reverse order
                    // of the other two catch blocks.
                    n_2.g(activity, "Fail to load Movies.Check Internet Connection or Need VPN. Please Reload!");
                    dialog.dismiss();
                    return;
                }
            // Any kind other than 0 or 1 parses the same fields and ends with a Series Seemore
            // entry.
            default:
                try {
                    int i = 0;
                    while (i < items.length()) {
                        JSONObject item = items.getJSONObject(i);
                        String id = item.getString("id");
                        JSONObject data = item.getJSONObject("data");
                        String title = data.getString("title");
                        String bannerImage = data.getString("bannerImage");
                        String image = data.getString("image");
                        String desc = data.getString("desc");
                        JSONArray categoryArray = data.getJSONArray("catagory");
                        ArrayList<String> categories = new ArrayList<>();
                        for (int j = 0; j < categoryArray.length(); j++) {
                            categories.add(categoryArray.getString(j));
                        }
                        JSONArray urlArray = data.getJSONArray("url");
                        ArrayList<MovieLink> links = new ArrayList<>();
                        for (int j = 0; j < urlArray.length(); j++) {
                            JSONObject link = urlArray.getJSONObject(j);
                            links.add(new MovieLink(link.getString("link"), link.getString("episode"), link.getString("refer"), link.getString("origin"), link.getString("user_agent"), link.getString("adimage"), link.getString("adlink")));
                        }
                        arrayObjectAdapter.add(new Movie(id, title, bannerImage, image, desc, categories, links));
                        i++;
                    }
                    arrayObjectAdapter.add(new Movie("Series", "Seemore", "", "", "", null, null));
                    n_2.c.isImmediateNotifySupported();
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    n_2.g(activity, "Fail to load Series.Check Internet Connection or Need VPN. Please Reload!");
                    return;
                }
        }
    }
}
