/*
 * Posts paged JSON requests to the stream server through Volley and turns the answers into Channel
 * and Movie models in a Leanback adapter. A screen first builds the context form to own a queue,
 * then calls a load method with a ResponseCallback. The body always carries category, page size
 * and cursor. An instance built from a host and a kind is one such callback. onListLoaded parses
 * the array into the host's adapter and updates its paging fields, while onError clears the same
 * loading state and tells the user. The host's cursor, hasMore and loading flags are the state
 * shared with the grid screens.
 */
package app.cache;

import android.app.AlertDialog;
import android.content.Context;

import androidx.leanback.widget.ArrayObjectAdapter;

import app.fragments.CategoryGridFragment;
import app.fragments.MovieListFragment;
import app.fragments.SearchListener;
import app.fragments.SearchQueryHandler;
import app.ui.CallbackListener;
import app.ui.ResponseCallback;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calvirel.tv.R;
import com.calvirel.tv.SplashScreen;
import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.models.Channel;
import com.calvirel.tv.models.LiveLink;
import com.calvirel.tv.models.Movie;
import com.calvirel.tv.models.MovieLink;

import handlers.ErrorDialogListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two roles, by constructor. With a context it is a screen's client: it holds the request queue
 * and posts the paged movie and channel requests. With a host and a kind it is the callback that
 * hands an answer to that host: 8 the splash screen's settings and update offer, 10 and 12 the
 * channel and movie grids' search results, 11 and 13 a page of those grids.
 */
public final class ApiClient implements ResponseCallback {
    /**
     * Every endpoint path, here and in the favourites and premium look-ups, is appended to this
     * base, so it must end with a slash.
     */
    public static final String BASE_URL = "https://api.tvstream.example/api/tvstream/";
    // A full page; a shorter one is the last.
    public static final int PAGE_SIZE = 40;

    /**
     * Set only by the context constructor. The callback form leaves it null, so the load methods
     * work only on a client instance.
     */
    public final RequestQueue requestQueue;
    /**
     * The object an answer is delivered to. Its runtime type must match kind, as the casts in
     * onListLoaded and onError assume.
     */
    public final Object host;
    /**
     * Selects the branch in onListLoaded and onError. The client constructor leaves it 0.
     */
    public final int kind;

    public ApiClient(Context context) {
        this.requestQueue = Volley.newRequestQueue(context);
        this.host = null;
        this.kind = 0;
    }

    public ApiClient(Object host, int kind) {
        this.requestQueue = null;
        this.host = host;
        this.kind = kind;
    }

    /**
     * Posts {"catagory", "limit", "cursor"}; cursor is the id of the last item already shown, or
     * null for the first page.
     */
    public final void loadMovies(String category, int limit, String cursor, ResponseCallback callback) {
        post("getMovies/json", category, limit, cursor, new CallbackListener(callback, 1), new CallbackListener(callback, 2));
    }

    /**
     * Same request as loadMovies, with the same arguments passed straight through.
     */
    public final void fetchMovies(String category, int limit, String cursor, ResponseCallback callback) {
        loadMovies(category, limit, cursor, callback);
    }

    public final void loadChannels(String category, int limit, String cursor, ResponseCallback callback) {
        post("getChannels/json", category, limit, cursor, new CallbackListener(callback, 9), new CallbackListener(callback, 11));
    }

    /**
     * Same request as loadChannels, with the same arguments passed straight through.
     */
    public final void fetchChannels(String category, int limit, String cursor, ResponseCallback callback) {
        loadChannels(category, limit, cursor, callback);
    }

    private void post(String path, String category, int limit, String cursor, CallbackListener listener, CallbackListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // The key keeps the spelling "catagory", the same one the parsers below read back from
            // each item.
            body.put("catagory", category);
            body.put("limit", limit);
            // A first page sends JSON null rather than leaving the key out. JSONObject.put with a
            // Java null removes the key instead of storing a null.
            body.put("cursor", cursor == null ? JSONObject.NULL : cursor);
        } catch (JSONException e) {
            // On a JSONException the request is still sent, with whatever fields were set before
            // it.
            e.printStackTrace();
        }
        // Queued on this client's own queue. Volley delivers the listener calls on the main
        // thread, which lets the handlers touch dialogs and adapters directly.
        requestQueue.add(new JsonObjectRequest(BASE_URL + path, body, listener, errorListener));
    }

    @Override
    public final void onListLoaded(JSONArray array) {
        try {
            switch (kind) {
                // Kind 8 reads only the first element of the array, the settings object for the
                // splash screen.
                case 8:
                    applySettings((SplashScreen) host, array.getJSONObject(0));
                    break;
                // Search answers (10 and 12) replace the grid's contents and turn paging off,
                // because a search result is not continued by cursor.
                case 10: {
                    CategoryGridFragment grid = ((SearchListener) host).categoryGridFragment;
                    grid.adapter.clear();
                    addChannels(grid.adapter, array);
                    grid.hasMore = false;
                    // Clearing loading lets the grid ask for its next page. The error path clears
                    // it too, so a failed request does not stall paging.
                    grid.loading = false;
                    grid.progressDialog.dismiss();
                    break;
                }
                case 11: {
                    CategoryGridFragment grid = (CategoryGridFragment) host;
                    String last = addChannels(grid.adapter, array);
                    // An empty page returns null and keeps the old cursor. A page ending in id
                    // "x42" sets the cursor to "x42" for the next request.
                    grid.cursor = last != null ? last : grid.cursor;
                    // Only a full page means more may follow: 40 items keep paging on, 39 or 0 end
                    // it. A last page of exactly 40 leads to one more request that comes back
                    // empty.
                    grid.hasMore = array.length() == PAGE_SIZE;
                    grid.loading = false;
                    grid.progressDialog.dismiss();
                    break;
                }
                case 12: {
                    MovieListFragment grid = ((SearchQueryHandler) host).fragment;
                    grid.adapter.clear();
                    addMovies(grid.adapter, array);
                    grid.hasMoreMovies = false;
                    grid.loading = false;
                    grid.progressDialog.dismiss();
                    break;
                }
                // Every kind not listed above, 13 included, is read as a page of movies for a
                // MovieListFragment host.
                default: {
                    MovieListFragment grid = (MovieListFragment) host;
                    String last = addMovies(grid.adapter, array);
                    grid.pageToken = last != null ? last : grid.pageToken;
                    grid.hasMoreMovies = array.length() == PAGE_SIZE;
                    grid.loading = false;
                    grid.progressDialog.dismiss();
                    break;
                }
            }
        } catch (JSONException e) {
            // A malformed item stops the loop partway: items added before it stay in the adapter.
            // onError then runs the same handling as a network failure for this kind.
            e.printStackTrace();
            onError(e.toString());
        }
    }

    @Override
    public final void onError(String message) {
        switch (kind) {
            case 8: {
                SplashScreen screen = (SplashScreen) host;
                AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                builder.setCancelable(false);
                builder.setTitle("Error!");
                builder.setMessage("Fail to connect the server. Check Internet Connection or Need VPN. Please Retry!");
                builder.setIcon(R.drawable.logo);
                // Retry passes action 2 to ErrorDialogListener, whose default branch runs the
                // splash screen's update check again.
                builder.setPositiveButton("Retry", new ErrorDialogListener(screen, 2));
                builder.create().show();
                break;
            }
            case 10:
            case 11: {
                // Search answers reach the grid through the listener's field, and page answers
                // through the host itself.
                CategoryGridFragment grid = kind == 10 ? ((SearchListener) host).categoryGridFragment : (CategoryGridFragment) host;
                grid.loading = false;
                grid.progressDialog.dismiss();
                grid.showToast(grid.getActivity(), "Fail to load Channels.Check Internet Connection or Need VPN. Please Reload!");
                break;
            }
            default: {
                // Kind 12 comes through the search handler's fragment. Any other kind here treats
                // host as the movie grid itself.
                MovieListFragment grid = kind == 12 ? ((SearchQueryHandler) host).fragment : (MovieListFragment) host;
                grid.loading = false;
                grid.progressDialog.dismiss();
                grid.showToast(grid.getActivity(), "Fail to load Movies.Check Internet Connection or Need VPN. Please Reload!");
                break;
            }
        }
    }

    /**
     * Stores the server's settings, then hands the update offer to the splash screen; version is
     * compared there with the app's own, 19.
     */
    private static void applySettings(SplashScreen screen, JSONObject update) throws JSONException {
        // Each key is read with getString or getInt, so a missing key throws before the later
        // settings are stored. Settings stored before that point are kept.
        SharePreferenceData preferences = screen.preferences;
        preferences.setAdText(update.getString("adText"));
        preferences.setAdImage(update.getString("adImage"));
        preferences.setAdImageMain(update.getString("adImageMain"));
        preferences.setPreventPassword(update.getString("preventPassword"));
        preferences.setIptv(update.getString("iptv"));
        preferences.setMovie(update.getString("movie"));
        preferences.setDemo(update.getString("demo"));
        preferences.setEngImage(update.getString("engImage"));
        preferences.setLoginHint(update.getString("hint"));
        // Set before showUpdateDialog runs, so the screen's version field is current when the
        // offer is shown.
        screen.apiLevel = update.getInt("version");
        screen.showUpdateDialog(update.getString("title"), update.getString("message"), update.getString("playstoreLink"),
                update.getString("directLink"), update.getString("loginMode"));
    }

    /**
     * Adds each channel to adapter and returns the last one's id, or null for an empty page.
     */
    private static String addChannels(ArrayObjectAdapter adapter, JSONArray array) throws JSONException {
        String last = null;
        // Each item is an object with an id and a data object. data holds name, image, catagory
        // and a url array of stream links.
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject data = item.getJSONObject("data");
            ArrayList<LiveLink> links = new ArrayList<>();
            JSONArray urls = data.getJSONArray("url");
            for (int j = 0; j < urls.length(); j++) {
                JSONObject link = urls.getJSONObject(j);
                // Every link key is required. One link missing a key aborts the rest of the page
                // through the JSONException.
                links.add(new LiveLink(link.getString("link"), link.getString("quality"), link.getString("refer"),
                        link.getString("origin"), link.getString("user_agent"), link.getString("adimage"), link.getString("adlink")));
            }
            // Overwritten on each pass, so it ends as the final item's id, which becomes the next
            // page's cursor.
            last = item.getString("id");
            adapter.add(new Channel(last, data.getString("name"), data.getString("image"), strings(data.getJSONArray("catagory")), links));
        }
        return last;
    }

    /**
     * Same walk as addChannels, but a movie has title, bannerImage, image and desc, and each link
     * has an episode label where a channel link has a quality.
     */
    private static String addMovies(ArrayObjectAdapter adapter, JSONArray array) throws JSONException {
        String last = null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject data = item.getJSONObject("data");
            ArrayList<MovieLink> links = new ArrayList<>();
            JSONArray urls = data.getJSONArray("url");
            for (int j = 0; j < urls.length(); j++) {
                JSONObject link = urls.getJSONObject(j);
                links.add(new MovieLink(link.getString("link"), link.getString("episode"), link.getString("refer"),
                        link.getString("origin"), link.getString("user_agent"), link.getString("adimage"), link.getString("adlink")));
            }
            last = item.getString("id");
            adapter.add(new Movie(last, data.getString("title"), data.getString("bannerImage"), data.getString("image"),
                    data.getString("desc"), strings(data.getJSONArray("catagory")), links));
        }
        return last;
    }

    /**
     * Copies the category names in order. An empty array gives an empty list.
     */
    private static ArrayList<String> strings(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
