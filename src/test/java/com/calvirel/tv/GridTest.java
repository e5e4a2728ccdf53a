/*
 * Robolectric tests for the paged movie and channel grids, run against TestServer. Each test opens
 * a grid activity with a catagory extra and takes its fragment from R.id.vertical_grid_fragment.
 * It waits on the fragment's loading flag, then checks the adapter size, the paging state, search
 * results and titles.
 */
package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import app.fragments.CategoryGridFragment;
import app.fragments.ChannelSelectListener;
import app.fragments.MovieListFragment;
import app.fragments.SearchListener;
import app.fragments.SearchQueryHandler;

import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.models.Channel;
import com.calvirel.tv.models.Movie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The movie and channel grids: pages of 40, search by title, favourites. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {

    /**
     * Every grid loads over the network as soon as it opens, so the server is started before each
     * test.
     */
    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    private static FragmentActivity open(Class<? extends FragmentActivity> screen, String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("catagory", category);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static MovieListFragment movies(String category) {
        return (MovieListFragment) open(MovieGridActivity.class, category).getSupportFragmentManager().findFragmentById(R.id.vertical_grid_fragment);
    }

    @Test
    public void movieGridPagesAndSearches() throws Exception {
        MovieListFragment grid = movies("Movies");
        // Loading is asynchronous, so waiting for the flag to drop avoids reading the adapter
        // mid-load.
        TestServer.waitUntil(() -> !grid.loading);
        assertEquals(40, grid.adapter.size());
        // The next page token is the id of the last item loaded, "m40" after 40 items.
        assertEquals("m40", grid.pageToken);
        grid.loadMovies(false);
        TestServer.waitUntil(() -> !grid.loading);
        // The second page adds the last 5 of 45 movies, so 40 + 5 = 45, and marks the end of
        // paging.
        assertEquals(45, grid.adapter.size());
        assertFalse(grid.hasMoreMovies);
        grid.loadMovies(false);
        // With no more pages, the request is refused at once with a toast, so no wait is needed.
        assertEquals("No more movies!", TestServer.latestToast());
        // Search ignores case, so "OCEAN" finds "Ocean Voyage".
        new SearchQueryHandler(grid).onSearchQuerySubmit("OCEAN");
        TestServer.waitUntil(() -> !grid.loading);
        assertEquals(1, grid.adapter.size());
        assertEquals("Ocean Voyage", ((Movie) grid.adapter.get(0)).getTitle());
        // Clearing the query reloads the first page and re-enables paging.
        new SearchQueryHandler(grid).onSearchQueryChange("");
        TestServer.waitUntil(() -> !grid.loading);
        assertEquals(40, grid.adapter.size());
        assertTrue(grid.hasMoreMovies);
    }

    @Test
    public void favouritesGridLoadsTheStoredIds() throws Exception {
        SharePreferenceData preferences = new SharePreferenceData(RuntimeEnvironment.getApplication());
        preferences.addDocumentId("m03");
        preferences.addDocumentId("s2");
        MovieListFragment grid = movies("Favourite");
        // The Favourite category loads exactly the two stored ids rather than a page, with m03
        // first, and turns paging off.
        TestServer.waitUntil(() -> grid.adapter.size() == 2);
        assertEquals("Movie 03", ((Movie) grid.adapter.get(0)).getTitle());
        assertFalse(grid.hasMoreMovies);
    }

    @Test
    public void channelGridPagesAndSearches() throws Exception {
        CategoryGridFragment grid = (CategoryGridFragment) open(ChannelGridActivity.class, "Sport").getSupportFragmentManager().findFragmentById(R.id.vertical_grid_fragment);
        TestServer.waitUntil(() -> !grid.loading);
        assertEquals(40, grid.adapter.size());
        assertEquals("Category : Sport", grid.titleView.getText().toString());
        Drawable before = grid.backgroundManager.getDrawable();
        // Selecting the last loaded item, index 39 of 40, both updates the item title and fetches
        // the next page.
        new ChannelSelectListener(grid).onItemSelected(null, grid.adapter.get(39), null, null);
        TestServer.waitUntil(() -> !grid.loading);
        assertEquals("Title : Sport 40", grid.itemTitleView.getText().toString());
        // After the selection delay the channel's image becomes the background.
        TestServer.waitUntil(() -> grid.backgroundManager.getDrawable() != before && grid.backgroundManager.getDrawable() instanceof BitmapDrawable);
        // The Sport category has 42 channels, so the second page adds 2 and ends paging.
        assertEquals(42, grid.adapter.size());
        assertFalse(grid.hasMore);
        // Channel search also ignores case: "cinema" matches two names.
        new SearchListener(grid).onSearchQuerySubmit("cinema");
        TestServer.waitUntil(() -> !grid.loading);
        assertEquals(2, grid.adapter.size());
        assertEquals("Cinema Two", ((Channel) grid.adapter.get(1)).getName());
    }
}
