/*
 * Shows one category's channels in an eight-column leanback grid and pages them in from ApiClient.
 * onCreate reads the category extra and sets up the API client, the window background and the
 * display metrics. onViewCreated builds the progress dialog, title, adapter and search and item
 * listeners, then starts the first load. loadMovies is the one entry point for fetching: the
 * loading and hasMore flags gate it, so one request runs at a time and none is sent once paging
 * has ended.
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
import app.presenters.ChannelPresenter;

import com.calvirel.tv.R;

import java.util.Timer;

public class CategoryGridFragment extends VerticalGridSupportFragment {
    public ArrayObjectAdapter adapter;
    public String category;
    public BackgroundManager backgroundManager;
    public Drawable backgroundDrawable;
    public DisplayMetrics displayMetrics;
    public TextView itemTitleView;
    public TextView titleView;
    public ProgressDialog progressDialog;
    public ApiClient movieRepository;
    /**
     * Paging token passed to fetchChannels; null asks for the first page, and loadMovies(true)
     * resets it to null.
     */
    public String cursor;
    public Timer timer;
    public String searchQuery;
    /**
     * Set true when a fetch starts and never cleared in this class; while it is true, loadMovies
     * sends nothing.
     */
    public boolean loading = false;
    /**
     * Created at construction, so it posts to the looper of the thread that built the fragment;
     * DelayedPostTask uses it to leave its Timer thread.
     */
    public final Handler handler = new Handler();
    public boolean hasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key is spelled "catagory"; a sender using another spelling gets null here, and
        // the title then reads "Category : null".
        this.category = getActivity().getIntent().getExtras().getString("catagory");
        this.movieRepository = new ApiClient(getActivity());
        this.backgroundManager = BackgroundManager.getInstance(getActivity());
        this.backgroundManager.attach(getActivity().getWindow());
        this.backgroundDrawable = ContextCompat.getDrawable(getActivity(), R.color.black);
        this.displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter();
        gridPresenter.setNumberOfColumns(8);
        setGridPresenter(gridPresenter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setCancelable(false);
        this.titleView = (TextView) getActivity().findViewById(R.id.title);
        this.itemTitleView = (TextView) getActivity().findViewById(R.id.itemtitle);
        this.titleView.setText("Category : " + this.category);
        ((TextView) getActivity().findViewById(R.id.loadmore)).setVisibility(View.GONE);
        loadMovies(true);
        ((SearchBar) getActivity().findViewById(R.id.simpleSearchView)).setSearchBarListener(new SearchListener(this));

        getActivity();
        ChannelPresenter cardPresenter = new ChannelPresenter();
        this.adapter = new ArrayObjectAdapter(cardPresenter);
        setAdapter(this.adapter);
        setOnItemViewClickedListener(new ChannelClickListener(this));
        setOnItemViewSelectedListener(new ChannelSelectListener(this));
    }

    public final void showToast(FragmentActivity activity, String message) {
        Toast toast = new Toast(activity);
        View toastView = LayoutInflater.from(activity).inflate(R.layout.toast_layout, null);
        ((TextView) toastView.findViewById(R.id.tvMessage)).setText(message);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public final void loadMovies(boolean refresh) {
        // Once paging has ended the toast still shows, and the next check then skips the request,
        // so a call after the last page only informs the user.
        if (!this.hasMore) {
            showToast(getActivity(), "No more Channel!");
        }
        if (!this.loading && this.hasMore) {
            this.loading = true;
            this.progressDialog.setMessage("Loading " + this.category + " Channel Data...");
            this.progressDialog.show();
            // A refresh drops the cursor so the server starts again from the first page; a plain
            // call continues from the stored cursor.
            if (refresh) {
                this.cursor = null;
            }
            // Asks for up to 40 channels of this category from the cursor position, passing an
            // ApiClient built with this fragment as the callback.
            this.movieRepository.fetchChannels(this.category, 40, this.cursor, new ApiClient(this, 11));
        }
    }
}
