/*
 * Turns a JSON list from the server into Advertising items in a Leanback adapter, replacing
 * whatever it held, and reports parse failures through the fragment's activity.
 */
package loaders;

import android.support.v4.media.n_2;

import androidx.leanback.widget.ArrayObjectAdapter;

import app.ui.ResponseCallback;

import com.calvirel.tv.fragment.MainFragment;
import com.calvirel.tv.models.Advertising;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the Home row with the server's adverts; each item's data holds an image and a link.
 */
public final class ContentLoader implements ResponseCallback {
    public final n_2 loader;
    public final ArrayObjectAdapter adapter;
    public final MainFragment fragment;

    public ContentLoader(n_2 loader, ArrayObjectAdapter adapter, MainFragment fragment) {
        this.loader = loader;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onListLoaded(JSONArray array) {
        try {
            // Because the adapter is cleared first, a parse failure partway keeps only the items
            // read before it. For example, if the second element lacks "data", one item is kept
            // and then onError runs.
            adapter.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.getJSONObject(i).getJSONObject("data");
                adapter.add(new Advertising(data.getString("image"), data.getString("link")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e.toString());
        }
    }

    @Override
    public final void onError(String message) {
        // The message argument is not used; the same fixed text goes to n_2.g with the fragment's
        // activity.
        n_2.g(fragment.getActivity(), "Fail to load Advertising.Check Internet Connection or Need VPN. Please Reload!");
    }
}
