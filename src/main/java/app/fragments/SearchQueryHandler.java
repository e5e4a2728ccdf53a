/*
 * Search bar listener for MovieListFragment. Clearing the query restores the list: the Favourite
 * category reloads the saved document ids, and any other category restarts paging from the first
 * page. Submitting a query posts a JSON body holding the title through the fragment's Volley
 * request queue. The fragment's loading flag guards the submit.
 */
package app.fragments;

import androidx.leanback.widget.SearchBar;

import app.cache.ApiClient;
import app.ui.CallbackListener;

import com.android.volley.toolbox.JsonObjectRequest;

import com.calvirel.tv.data.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchQueryHandler implements SearchBar.SearchBarListener {

    public final MovieListFragment fragment;

    public SearchQueryHandler(MovieListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSearchQueryChange(String query) {
        // Only an emptied query acts here; typing other text does nothing until it is submitted.
        if (query.equals("")) {
            if (fragment.category.equals("Favourite")) {
                // Favourites are not paged, so hasMoreMovies is switched off before the saved list
                // is shown.
                fragment.hasMoreMovies = false;
                SharePreferenceData preferenceData = new SharePreferenceData(fragment.getActivity());
                List<String> documentIds = preferenceData.getDocumentIds();
                // With no saved list, or an empty one, the adapter is left as it was.
                if (documentIds == null) {
                    new ArrayList();
                } else if (documentIds.size() > 0) {
                    fragment.adapter.clear();
                    android.support.v4.media.n_2 favouritesLoader = new android.support.v4.media.n_2();
                    fragment.progressDialog.setMessage("Loading Favourite Movies Data...");
                    favouritesLoader
                            .a(fragment.adapter,
                                    documentIds,
                                    fragment.getActivity(),
                                    fragment.progressDialog
                            );
                    fragment.adapter.isImmediateNotifySupported();
                }

            } else {
                fragment.hasMoreMovies = true;
                fragment.adapter.clear();
                fragment.loadMovies(true);
            }
        }
    }

    @Override
    public void onSearchQuerySubmit(String query) {
        // While loading is true, a submit is ignored, so a second search cannot start before the
        // flag is reset.
        if (!fragment.loading) {
            fragment.progressDialog.setMessage("Searching Movies....");
            fragment.progressDialog.show();
            fragment.loading = true;
            ApiClient movieApi = fragment.movieApi;
            ApiClient callback = new ApiClient(this, 12);
            JSONObject body = new JSONObject();
            try {
                body.put("title", query);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With a non-null JSONObject body, Volley's JsonObjectRequest sends a POST; the first
            // CallbackListener is the response listener and the second the error listener.
            JsonObjectRequest request = new JsonObjectRequest("https://api.tvbox.example/api/tvbox/getMoviesWithTitle/json", body,
                    new CallbackListener(callback, 3), new CallbackListener(callback, 4));
            movieApi.requestQueue.add(request);
        }
    }

    @Override
    public void onKeyboardDismiss(String query) {

    }
}
