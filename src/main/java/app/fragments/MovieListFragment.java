/*
 * A Leanback vertical grid that lists the movies of one category, read from the launching intent.
 * onCreate sets up the API client, the black background and an eight-column grid. onViewCreated
 * builds the adapter and the click, selection and search listeners, then fills the grid either
 * from favourite ids in shared preferences or by paging through the API. The loading, pageToken
 * and hasMoreMovies fields hold the paging state; loadMovies uses it, and MovieSelectListener
 * drives it as the selection nears the end.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridPresenter;

import app.cache.ApiClient;
import app.presenters.MovieImagePresenter;

import com.calvirel.tv.R;
import com.calvirel.tv.data.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MovieListFragment extends VerticalGridSupportFragment {
    public final Handler handler = new Handler();
    public String category;
    public DisplayMetrics metrics;
    public Drawable background;
    public BackgroundManager backgroundManager;
    public TextView titleView, itemTitleView;
    public ArrayObjectAdapter adapter;
    public ApiClient movieApi;
    public String bannerImage;
    public Timer bannerTimer;
    public ProgressDialog progressDialog;
    /**
     * Set true when a page request starts; loadMovies and MovieSelectListener both check it to
     * avoid starting a second request.
     */
    public boolean loading = false;
    /**
     * Cursor for the next page; loadMovies sets it to null for a fresh load so the API starts from
     * the beginning.
     */
    public String pageToken;
    /**
     * Cleared for the Favourite category, where all saved ids are loaded at once and paging does
     * not apply.
     */
    public boolean hasMoreMovies = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras with a "catagory" string; getExtras() returns null without
        // extras and this line throws, and a null category would fail the equals check in
        // onViewCreated.
        category = getActivity().getIntent().getExtras().getString("catagory");
        movieApi = new ApiClient(getActivity());
        backgroundManager = BackgroundManager.getInstance(getActivity());
        backgroundManager.attach(getActivity().getWindow());
        // A colour resource loaded as a drawable gives a plain black background.
        background = ContextCompat.getDrawable(getActivity(), R.color.black);
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        VerticalGridPresenter verticalGridPresenter = new VerticalGridPresenter();
        // Eight columns match MovieSelectListener's look-ahead of 8 items, so the next page is
        // requested when a card in the last full row is selected.
        verticalGridPresenter.setNumberOfColumns(8); // To change number of columns
        setGridPresenter(verticalGridPresenter);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog cannot be cancelled by the user, so it stays up until code dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        // These views are looked up in the activity layout rather than the fragment's view, so the
        // hosting activity must provide them.
        titleView = getActivity().findViewById(R.id.title);
        itemTitleView = getActivity().findViewById(R.id.itemtitle);

        titleView.setText("Category : " + category);

        MovieImagePresenter cardPresenter = new MovieImagePresenter();
        adapter = new ArrayObjectAdapter(cardPresenter);
        setAdapter(adapter);

        setOnItemViewClickedListener(new MovieClickListener(this));
        setOnItemViewSelectedListener(new MovieSelectListener(this));
        TextView loader = getActivity().findViewById(R.id.loadmore);
        loader.setVisibility(View.INVISIBLE);

        // Favourite loads every saved id in one go, so hasMoreMovies is cleared and later
        // loadMovies calls only show the no-more toast.
        if (category.equals("Favourite")) {
            hasMoreMovies = false;
            SharePreferenceData data = new SharePreferenceData(getActivity());
            List<String> list = data.getDocumentIds();
            List<String> movieList;
            // A null id list becomes an empty list so the size check below cannot hit null.
            if (list == null) {
                movieList = new ArrayList<>();
            } else {
                movieList = list;
            }
            // With no saved ids nothing is loaded and the grid stays empty.
            if (movieList.size() > 0) {
                android.support.v4.media.n_2 fetch = new android.support.v4.media.n_2();
                progressDialog.setMessage("Loading " + "Favourite" + " Movies Data...");
                fetch.a(adapter, movieList, getActivity(), progressDialog);
                adapter.isImmediateNotifySupported();
            }
        } else {
            // Passing true resets pageToken, so the first page is requested.
            loadMovies(true);
        }
        // The search bar is also found in the activity layout, and its listener gets this
        // fragment.
        SearchBar searchBar = getActivity().findViewById(R.id.simpleSearchView);
        SearchQueryHandler searchQueryHandler = new SearchQueryHandler(this);
        searchBar.setSearchBarListener(searchQueryHandler);
    }

    public final void loadMovies(boolean bool) {
        // The toast shows on every call after the last page, for example each time the selection
        // comes back to the final row.
        if (!hasMoreMovies) {
            showToast(getActivity(), "No more movies!");
        }
        // Both checks guard the request: it is skipped while one is in flight or when no pages
        // remain.
        if (!loading && hasMoreMovies) {
            loading = true;
            progressDialog.setMessage("Loading " + category + " Movies Data...");
            progressDialog.show();
            if (bool) {
                pageToken = null;
            }
            // Paging continues from pageToken, which keeps the value from the last page unless a
            // fresh load reset it above.
            movieApi.fetchMovies(category, 40, pageToken, new ApiClient(this, 13));
        }
    }

    public final void showToast(FragmentActivity activity, String message) {
        // Builds a toast from the custom toast_layout, putting the message in its tvMessage view.
        Toast toast = new Toast(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.toast_layout, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
