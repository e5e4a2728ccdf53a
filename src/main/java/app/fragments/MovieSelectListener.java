/*
 * Reacts to selection in a MovieListFragment grid. It shows the selected movie's title and stores
 * its banner image, then restarts a 300 ms timer that runs DelayedPostTask. When the selection is
 * within the last 8 items it asks for the next page.
 */
package app.fragments;

import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.calvirel.tv.models.Movie;

import java.util.Timer;

public final class MovieSelectListener implements OnItemViewSelectedListener {

    public final MovieListFragment fragment;

    public MovieSelectListener(MovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

        if (item instanceof Movie) {
            fragment.itemTitleView.setText("Title : " + ((Movie) item).getTitle());
            fragment.bannerImage = ((Movie) item).getBannerImage();
            // Cancelling the previous timer keeps a quick move across several items from running
            // the task for each one.
            if (fragment.bannerTimer != null) {
                fragment.bannerTimer.cancel();

            }
            fragment.bannerTimer = new Timer();
            fragment.bannerTimer.schedule(new DelayedPostTask(fragment), 300);
            /**loadmore if end**/
            int i = fragment.adapter.indexOf(item);
            // With 40 items loaded, selecting index 32 or higher (40 - 8) calls loadMovies(false),
            // which keeps pageToken and fetches the following page.
            if (!fragment.loading && fragment.adapter.size() > 0 && i >= fragment.adapter.size() - 8) {
                fragment.loadMovies(false);
            }
            /**loadmore if end**/
        }
    }
}
