/*
 * Builds a TV browse screen whose headers and rows are filled partly from local preferences and
 * partly from network responses. onActivityCreated looks up banner, user and marquee views in the
 * hosting activity's layout and creates one item adapter per row. It then calls loadRows, which
 * adds ListRows to rowsAdapter and queues requests whose callback objects receive those item
 * adapters. The stored user code picks the layout: "0" gives only the home and highlight rows, and
 * any other code gives the full set. In the full set, the recent and favourite rows are added only
 * when their stored lists are non-empty. rowsAdapter is never cleared, so each further loadRows
 * call appends another full set of rows.
 */
package com.calvirel.tv.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.media.n_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;

import app.fragments.ItemClickListener;
import app.fragments.ItemSelectListener;
import app.fragments.PosterPresenterSelector;

import app.ui.CallbackListener;
import app.ui.CategoryCallback;
import app.ui.ChannelListener;

import com.android.volley.toolbox.JsonObjectRequest;

import com.calvirel.tv.R;
import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.models.HeaderItemModel;
import com.calvirel.tv.models.MyHeaderImageList;
import com.calvirel.tv.models.MyHeaderList;
import com.calvirel.tv.models.RecentMovies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import loaders.ContentLoader;

import app.cache.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import app.presenters.AdPresenter;
import app.presenters.CategoryPresenter;
import app.presenters.ChannelPresenter;
import app.presenters.FootballPresenter;
import app.presenters.HighlightPresenter;
import app.presenters.MovieCardPresenter;
import app.presenters.MovieImagePresenter;
import app.presenters.RecentMoviesPresenter;
import app.presenters.TitlePresenter;

/**
 * Leanback browse fragment whose public adapters and views are reached by the click and select
 * listeners, which are handed this fragment.
 */
public class MainFragment extends BrowseSupportFragment {
    /**
     * Outer adapter with one ListRow per header, given to setAdapter at the end of loadRows and
     * also stored in the static n_2.c.
     */
    public ArrayObjectAdapter rowsAdapter;

    /**
     * Item adapters for the rows, each built with its own presenter in onActivityCreated; they
     * stay null until then, so loadRows must not run earlier.
     */
    public ArrayObjectAdapter homeAdapter;
    public ArrayObjectAdapter liveFootballAdapter;
    public ArrayObjectAdapter favouriteAdapter;
    public ArrayObjectAdapter recentAdapter;
    public ArrayObjectAdapter moviesAdapter;
    public ArrayObjectAdapter seriesAdapter;
    public ArrayObjectAdapter movieCategoryAdapter;

    public ArrayObjectAdapter channelAdapter;

    public ArrayObjectAdapter sportAdapter;
    /**
     * Not the same as moviesAdapter: this one is filled through loadChannels("Movie", ...) and
     * drawn by ChannelPresenter, while moviesAdapter gets loadMovies("Movies", ...).
     */
    public ArrayObjectAdapter movieAdapter;
    public ArrayObjectAdapter kidAdapter;
    public ArrayObjectAdapter myanmarAdapter;
    public ArrayObjectAdapter reloadAdapter;

    /**
     * Used in both branches of loadRows, so with homeAdapter it is one of only two content
     * adapters that always gets a row.
     */
    public ArrayObjectAdapter highlightAdapter;

    /**
     * Shown and dismissed in loadRows, and also handed to CategoryCallback and movieLoader.a, so
     * other objects can reach it after loadRows returns.
     */
    public ProgressDialog progressDialog;

    // Banner View
    public ImageView bannerImage;
    /**
     * These views belong to the hosting activity's layout, not this fragment's view, which is why
     * they are looked up through getActivity().findViewById.
     */
    public TextView titleView, subtitleView, descriptionView, userNameView, userIdView, marqueeTextView;

    // Movie Loader
    public final n_2 movieLoader = new n_2();

    /**
     * Runs after the activity exists, which the view lookups need, and keeps this order: thread
     * policy, permission request, dialog, views, adapters, listeners, then loadRows, which depends
     * on every adapter and on progressDialog being non-null.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Permit all operations on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // The policy applies to the whole current (main) thread, not only to work started by this
        // fragment.
        StrictMode.setThreadPolicy(policy);

        // Request storage permission
        checkStoragePermission();

        // Create a new ProgressDialog
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading data...");
        // Not cancelable, so the user cannot dismiss it with Back while it is showing.
        progressDialog.setCancelable(false);

        // Init Banner View
        bannerImage = getActivity().findViewById(R.id.bannerImage);
        titleView = getActivity().findViewById(R.id.title);
        subtitleView = getActivity().findViewById(R.id.subtitle);
        descriptionView = getActivity().findViewById(R.id.description);

        // Init user data
        userNameView = getActivity().findViewById(R.id.userName);
        userIdView = getActivity().findViewById(R.id.userId);

        // Init Marquee ADS
        SharePreferenceData sharePreferenceData = new SharePreferenceData(getActivity());
        String marqueeText = sharePreferenceData.getAdText();
        marqueeTextView = getActivity().findViewById(R.id.marqueeText);
        // Selecting the TextView is what lets its marquee ellipsize start scrolling.
        marqueeTextView.setSelected(true);
        marqueeTextView.setText(marqueeText);
        // An empty ad text hides the bar with GONE, so it also gives up its layout space.
        if (marqueeText.equals("")) {
            marqueeTextView.setVisibility(View.GONE);
        }

        setHeadersState(BrowseSupportFragment.HEADERS_ENABLED);
        setBrandColor(android.R.color.transparent);
        // Headers are drawn by a custom selector, so each header is a HeaderItemModel carrying an
        // id, a title and an image.
        setHeaderPresenterSelector(new PosterPresenterSelector());

        // Home Row
        homeAdapter = new ArrayObjectAdapter(new AdPresenter());

        // Football Row
        liveFootballAdapter = new ArrayObjectAdapter(new FootballPresenter());

        // Highlight Row
        highlightAdapter = new ArrayObjectAdapter(new HighlightPresenter());

        // Movie Category Row
        movieCategoryAdapter = new ArrayObjectAdapter(new TitlePresenter());

        // Favourite Row
        favouriteAdapter = new ArrayObjectAdapter(new MovieCardPresenter());

        // Recent Movies Row
        recentAdapter = new ArrayObjectAdapter(new RecentMoviesPresenter());

        // Movies Row
        moviesAdapter = new ArrayObjectAdapter(new MovieImagePresenter());

        // Series Row
        seriesAdapter = new ArrayObjectAdapter(new MovieImagePresenter());

        // Channel Category Row
        channelAdapter = new ArrayObjectAdapter(new CategoryPresenter());

        // Sport Row
        sportAdapter = new ArrayObjectAdapter(new ChannelPresenter());

        // Movie Row
        movieAdapter = new ArrayObjectAdapter(new ChannelPresenter());

        // Kid Row
        kidAdapter = new ArrayObjectAdapter(new ChannelPresenter());

        // Myanmar Row
        myanmarAdapter = new ArrayObjectAdapter(new ChannelPresenter());

        // Reload Row
        reloadAdapter = new ArrayObjectAdapter(new TitlePresenter());

        // Each ListRow added to this adapter is drawn with the presenter of its own item adapter,
        // which is why every row adapter above has its own presenter.
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

        setOnItemViewClickedListener(new ItemClickListener(this));
        setOnItemViewSelectedListener(new ItemSelectListener(this));
        // With this enabled, Back from the rows area returns focus to the headers list.
        setHeadersTransitionOnBackEnabled(true);

        // Load Rows
        loadRows(getActivity());
    }

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is already granted; otherwise it requests that
     * permission with code 1000, matched in onRequestPermissionsResult, and returns false. The
     * list holds at most one entry, so the isEmpty test is the same as the granted test.
     */
    public final boolean checkStoragePermission() {
        int coarsePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionNeed = new ArrayList<>();
        if (coarsePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionNeed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionNeed.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionNeed.toArray(new String[listPermissionNeed.size()]), 1000);
            return false;
        }
        return true;
    }

    /**
     * Builds every row synchronously, then queues the network loads. The item adapters are already
     * inside ListRows, so anything the callbacks later add to them shows up in place without a new
     * setAdapter.
     */
    public final void loadRows(FragmentActivity activity) {
        progressDialog.show();

        // Set User Name and ID
        movieLoader.c(getActivity(), userNameView, userIdView);

        String userCode = new SharePreferenceData(activity).getUserCode();
        // Example: a stored code of "0" gives 2 rows. Any other code with three recent movies and
        // no favourites gives 13 rows: 4 fixed, 1 recent, then 8 more from id 4 to 11. The
        // requests below are still queued in both branches, but only rows that were added here can
        // show their adapter.
        if (userCode.equals("0")) {

            // Home Row
            HeaderItemModel homeHeader = new HeaderItemModel(0, MyHeaderList.HEADER_CATEGORY[0], MyHeaderImageList.HEADER_IMAGE_CATEGORY[0]);
            rowsAdapter.add(new ListRow(homeHeader, homeAdapter));

            // Highlight Row
            HeaderItemModel highlightHeader = new HeaderItemModel(1, MyHeaderList.HEADER_CATEGORY[2], MyHeaderImageList.HEADER_IMAGE_CATEGORY[2]);
            // In this branch the highlight row takes header id 1.
            rowsAdapter.add(new ListRow(highlightHeader, highlightAdapter));

        } else {
            // Home Row
            HeaderItemModel homeHeader = new HeaderItemModel(0, MyHeaderList.HEADER_CATEGORY[0], MyHeaderImageList.HEADER_IMAGE_CATEGORY[0]);
            rowsAdapter.add(new ListRow(homeHeader, homeAdapter));

            // Football
            HeaderItemModel footballHeader = new HeaderItemModel(1, MyHeaderList.HEADER_CATEGORY[1], MyHeaderImageList.HEADER_IMAGE_CATEGORY[1]);
            rowsAdapter.add(new ListRow(footballHeader, liveFootballAdapter));

            // Highlight Row
            HeaderItemModel highlightHeader = new HeaderItemModel(2, MyHeaderList.HEADER_CATEGORY[2], MyHeaderImageList.HEADER_IMAGE_CATEGORY[2]);
            rowsAdapter.add(new ListRow(highlightHeader, highlightAdapter));

            // Movie Category Row
            HeaderItemModel movieCategoryHeader = new HeaderItemModel(3, MyHeaderList.HEADER_CATEGORY[3], MyHeaderImageList.HEADER_IMAGE_CATEGORY[3]);
            rowsAdapter.add(new ListRow(movieCategoryHeader, movieCategoryAdapter));

            // Recent Movies Row
            recentAdapter.clear();
            SharePreferenceData sharePreferenceData = new SharePreferenceData(getActivity());
            ArrayList<RecentMovies> recentMoviesArrayList = new ArrayList<>();
            // A null from preferences leaves the empty list in place, and the size check below
            // then skips the row entirely.
            if (sharePreferenceData.getRecentMoviesData() != null) {
                recentMoviesArrayList = sharePreferenceData.getRecentMoviesData();
            }
            if (recentMoviesArrayList.size() > 0) {
                // Reversed so the last stored entry is shown first: a stored list [A, B, C]
                // appears as C, B, A.
                Collections.reverse(recentMoviesArrayList);
                for (int i = 0; i < recentMoviesArrayList.size(); i++) {
                    String id = recentMoviesArrayList.get(i).getId();
                    String title = recentMoviesArrayList.get(i).getTitle();
                    String bannerImage = recentMoviesArrayList.get(i).getBannerImage();
                    String episode = recentMoviesArrayList.get(i).getEpisode();
                    String link = recentMoviesArrayList.get(i).getLink();
                    String referer = recentMoviesArrayList.get(i).getRefer();
                    String origin = recentMoviesArrayList.get(i).getOrigin();
                    String userAgent = recentMoviesArrayList.get(i).getUserAgent();
                    long position = recentMoviesArrayList.get(i).getPosition();
                    // A new RecentMovies is built from all nine fields of the stored one,
                    // including the long playback position, instead of adding the stored object
                    // itself.
                    RecentMovies recentMovies = new RecentMovies(id, title, bannerImage, episode, link, referer, origin, userAgent, position);
                    recentAdapter.add(recentMovies);
                }
                // Ids 13 and 12 are outside the 0 to 11 range used with the header arrays; their
                // titles and icons are given directly instead of being looked up.
                HeaderItemModel recentMoviesHeader = new HeaderItemModel(13, "Recent Movies", R.drawable.baseline_replay_circle_filled_24);
                rowsAdapter.add(new ListRow(recentMoviesHeader, recentAdapter));
                rowsAdapter.isImmediateNotifySupported();
            }

            // Favourite Row
            favouriteAdapter.clear();
            SharePreferenceData sharePreferenceData2 = new SharePreferenceData(getActivity());
            List<String> favourite_category_list = new ArrayList<>();
            if (sharePreferenceData2.getDocumentIds() != null) {
                favourite_category_list = sharePreferenceData2.getDocumentIds();
            }
            if (favourite_category_list.size() > 0) {
                // The row is added right after this call, whether or not any items have arrived
                // yet; movieLoader.a gets the stored ids, the adapter, the activity and the
                // dialog.
                movieLoader.a(favouriteAdapter, favourite_category_list, getActivity(), progressDialog);
                HeaderItemModel favouriteHeader = new HeaderItemModel(12, "Favourite Movies", R.drawable.baseline_favorite_white_24);
                rowsAdapter.add(new ListRow(favouriteHeader, favouriteAdapter));
            }

            // Movie Row
            HeaderItemModel movieHeader = new HeaderItemModel(4, MyHeaderList.HEADER_CATEGORY[4], MyHeaderImageList.HEADER_IMAGE_CATEGORY[4]);
            rowsAdapter.add(new ListRow(movieHeader, moviesAdapter));

            // Series Row
            HeaderItemModel seriesHeader = new HeaderItemModel(5, MyHeaderList.HEADER_CATEGORY[5], MyHeaderImageList.HEADER_IMAGE_CATEGORY[5]);
            rowsAdapter.add(new ListRow(seriesHeader, seriesAdapter));

            // Channel Category Row
            HeaderItemModel channelCategoryHeader = new HeaderItemModel(6, MyHeaderList.HEADER_CATEGORY[6], MyHeaderImageList.HEADER_IMAGE_CATEGORY[6]);
            rowsAdapter.add(new ListRow(channelCategoryHeader, channelAdapter));

            // Sport Row
            HeaderItemModel sportHeader = new HeaderItemModel(7, MyHeaderList.HEADER_CATEGORY[7], MyHeaderImageList.HEADER_IMAGE_CATEGORY[7]);
            rowsAdapter.add(new ListRow(sportHeader, sportAdapter));

            // Movie Row
            HeaderItemModel channelMoviesHeader = new HeaderItemModel(8, MyHeaderList.HEADER_CATEGORY[8], MyHeaderImageList.HEADER_IMAGE_CATEGORY[8]);
            rowsAdapter.add(new ListRow(channelMoviesHeader, movieAdapter));

            // Kid Row
            HeaderItemModel kidHeader = new HeaderItemModel(9, MyHeaderList.HEADER_CATEGORY[9], MyHeaderImageList.HEADER_IMAGE_CATEGORY[9]);
            rowsAdapter.add(new ListRow(kidHeader, kidAdapter));

            // Myanmar Row
            HeaderItemModel myanmarChannelHeader = new HeaderItemModel(10, MyHeaderList.HEADER_CATEGORY[10], MyHeaderImageList.HEADER_IMAGE_CATEGORY[10]);
            rowsAdapter.add(new ListRow(myanmarChannelHeader, myanmarAdapter));

            // Reload Row
            HeaderItemModel reloadMoviesHeader = new HeaderItemModel(11, MyHeaderList.HEADER_CATEGORY[11], MyHeaderImageList.HEADER_IMAGE_CATEGORY[11]);
            rowsAdapter.add(new ListRow(reloadMoviesHeader, reloadAdapter));
        }

        // Dismissed as soon as the rows are built, before any request is queued; the same dialog
        // is shown again before each loadMovies call below.
        progressDialog.dismiss();
        // Static assignment, so a later loadRows call, or another instance of this fragment,
        // overwrites it.
        n_2.c = rowsAdapter;

        // Movie Apis Load
        // The number passed with each callback selects which response it handles
        FragmentActivity context = getActivity();
        // One ApiClient serves every load here: its requestQueue takes the raw JSON requests, and
        // loadMovies and loadChannels take the category loads.
        ApiClient apiClient = new ApiClient(context);
        movieLoader.b = apiClient;

        // Advertising
        ContentLoader adCallback = new ContentLoader(movieLoader, homeAdapter, this);
        JSONObject adBody = new JSONObject();
        try {
            adBody.put("check", "advertising");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With a non-null body, Volley sends this JsonObjectRequest as a POST. The first
        // CallbackListener is the success listener and the second the error listener, both
        // wrapping the same callback object.
        apiClient.requestQueue.add(new JsonObjectRequest("https://api.tvstream.example/api/advertise", adBody,
                new CallbackListener(adCallback, 15), new CallbackListener(adCallback, 16)));

        // Live Football
        ChannelListener footballCallback = new ChannelListener(movieLoader, liveFootballAdapter, context, 5);
        JSONObject footballBody = new JSONObject();
        try {
            footballBody.put("check", "liveFootball");
            // Unlike the ad request, this one is queued inside the try, so it would be skipped if
            // building the body threw, whereas the ad request would still be sent.
            apiClient.requestQueue.add(new JsonObjectRequest("https://api.tvstream.example/api/tvstream/getLiveFootball/json", footballBody,
                    new CallbackListener(footballCallback, 17), new CallbackListener(footballCallback, 18)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Highlights
        ChannelListener highlightCallback = new ChannelListener(movieLoader, highlightAdapter, context, 6);
        JSONObject highlightBody = new JSONObject();
        try {
            highlightBody.put("check", "highlight");
            apiClient.requestQueue.add(new JsonObjectRequest("https://api.tvstream.example/api/tvstream/getHighlights/json", highlightBody,
                    new CallbackListener(highlightCallback, 19), new CallbackListener(highlightCallback, 20)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Movie Categories
        ChannelListener movieChannelListener = new ChannelListener(movieLoader, movieCategoryAdapter, context, 7);
        JSONObject movieCategoryBody = new JSONObject();
        try {
            movieCategoryBody.put("documentId", "movie_catagory_doc");
            apiClient.requestQueue.add(new JsonObjectRequest("https://api.tvstream.example/api/tvstream/getMovieCategories/json", movieCategoryBody,
                    new CallbackListener(movieChannelListener, 21), new CallbackListener(movieChannelListener, 0)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Movies and Series
        progressDialog.show();
        // Both calls ask for 20 with a null third argument, each with its own CategoryCallback
        // holding the dialog; calling show on a dialog that is already showing does not open a
        // second one.
        apiClient.loadMovies("Movies", 20, null, new CategoryCallback(movieLoader, moviesAdapter, progressDialog, context, 1));
        progressDialog.show();
        apiClient.loadMovies("Series", 20, null, new CategoryCallback(movieLoader, seriesAdapter, progressDialog, context, 2));

        // Channel Categories
        ChannelListener channelCallback = new ChannelListener(movieLoader, channelAdapter, context, 0);
        JSONObject channelBody = new JSONObject();
        try {
            channelBody.put("documentId", "channel_catagory");
            apiClient.requestQueue.add(new JsonObjectRequest("https://api.tvstream.example/api/tvstream/getChannelCategories/json", channelBody,
                    new CallbackListener(channelCallback, 7), new CallbackListener(channelCallback, 8)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Channels
        apiClient.loadChannels("Sport", 20, null, new ChannelListener(movieLoader, sportAdapter, context, 1));
        apiClient.loadChannels("Movie", 20, null, new ChannelListener(movieLoader, movieAdapter, context, 2));
        apiClient.loadChannels("Kid", 20, null, new ChannelListener(movieLoader, kidAdapter, context, 3));
        apiClient.loadChannels("Myanmar", 20, null, new ChannelListener(movieLoader, myanmarAdapter, context, 4));

        // Added on every call and never cleared, so a second loadRows leaves two "Reload" items;
        // in the "0" branch this adapter has no row.
        reloadAdapter.add("Reload");
        // Set last, so the browse fragment receives all synchronously built rows at once.
        setAdapter(rowsAdapter);
    }

    /**
     * Handles only request code 1000, the one checkStoragePermission uses, and ignores any other
     * code.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                // An empty grantResults means the request was interrupted, so it is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Please Click Again Download Button!", Toast.LENGTH_SHORT).show();
                } else {
                    // A denial requests the permission again and shows a toast, so the user is
                    // asked until they grant it or the system stops showing the prompt.
                    checkStoragePermission();
                    Toast.makeText(getActivity(), "You need to allow this permission!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
