/*
 * Connects the category grid's search bar to channel loading. Clearing the query reloads the full
 * list. Submitting a query, if no load is running, shows a progress dialog, marks the fragment as
 * loading and sends the title as JSON to the channel search endpoint through the fragment's Volley
 * request queue. The response and error go to a new ApiClient through two CallbackListener
 * instances.
 */
package app.fragments;

import androidx.leanback.widget.SearchBar;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.ApiClient;
import app.ui.CallbackListener;

import com.android.volley.toolbox.JsonObjectRequest;

        public final class SearchListener implements SearchBar.SearchBarListener {
            public final CategoryGridFragment categoryGridFragment;

            public SearchListener(CategoryGridFragment categoryGridFragment) {
                this.categoryGridFragment = categoryGridFragment;
            }

            @Override
            public void onSearchQueryChange(String s) {
                // Only a fully cleared query resets the grid. hasMore goes back to true and the
                // adapter is emptied before loadMovies(true) refills it.
                if (s.equals("")) {
                    categoryGridFragment.hasMore = true;
                    categoryGridFragment.adapter.clear();
                    categoryGridFragment.loadMovies(true);
                }
            }

            @Override
            public void onSearchQuerySubmit(String s) {
                // Submits are ignored while loading is true. This method sets the flag itself, so
                // another submit does nothing until other code clears it.
                if (!categoryGridFragment.loading) {
                    categoryGridFragment.progressDialog.setMessage("Searching Channels....");
                    categoryGridFragment.progressDialog.show();
                    categoryGridFragment.loading = true;
                    ApiClient apiClient = categoryGridFragment.movieRepository;
                    ApiClient searchCallback = new ApiClient(this, 10);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("title", s);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With a non-null JSON body, Volley sends this request as a POST whose body is
                    // an object with the query under title.
                    JsonObjectRequest request = new JsonObjectRequest("https://api.tvstream.example/api/tvstream/getChannelsWithTitle/json", object,
                            new CallbackListener(searchCallback, 12), new CallbackListener(searchCallback, 13));
                    apiClient.requestQueue.add(request);
                }
            }

            @Override
            public void onKeyboardDismiss(String s) {
            }
        }
