/*
 * Reacts to focus moving across channels in the category grid. It shows the channel name, stores
 * the channel image in the fragment's searchQuery and restarts a 300 ms timer that runs
 * DelayedPostTask. When focus nears the end of the list, it asks the fragment for the next page.
 */
package app.fragments;

import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.calvirel.tv.models.Channel;

import java.util.Timer;

    public final class ChannelSelectListener implements OnItemViewSelectedListener {
        public final CategoryGridFragment fragment;

        public ChannelSelectListener(CategoryGridFragment categoryGridFragment) {
            this.fragment = categoryGridFragment;
        }

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof Channel) {
                fragment.itemTitleView.setText("Title : "+((Channel) item).getName());

                fragment.searchQuery = ((Channel) item).getImage();
                // Cancelling the previous Timer before creating a new one means that, during quick
                // moves through the grid, only the channel that stays selected for 300 ms gets its
                // task run.
                if (fragment.timer != null) {
                    fragment.timer.cancel();
                }
                fragment.timer = new Timer();
                fragment.timer.schedule(new DelayedPostTask(fragment),300);
                int newPositon = fragment.adapter.indexOf(item);

                // Paging starts within the last eight items: with 40 items, positions 32 to 39
                // call loadMovies(false). With fewer than eight items every position qualifies. No
                // call is made while loading is true.
                if (!fragment.loading && fragment.adapter.size() > 0 && newPositon >= fragment.adapter.size() - 8) {
                    fragment.loadMovies(false);
                }
            }
        }
    }
