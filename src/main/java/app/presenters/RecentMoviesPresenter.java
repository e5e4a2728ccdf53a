/*
 * Binds recent-movie items to cards showing a banner image, with the shimmer placeholder while it
 * loads, and a two-line caption.
 */
package app.presenters;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.calvirel.tv.R;
import com.calvirel.tv.models.RecentMovies;

import card.RecentMovieCard;

public final class RecentMoviesPresenter extends Presenter {

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(new RecentMovieCard(viewGroup.getContext()));
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
        RecentMovies movie = (RecentMovies) obj;
        RecentMovieCard recentMovieCard = (RecentMovieCard) viewHolder.view;

        Glide.with(recentMovieCard.getContext()).load(movie.getBannerImage()).placeholder(R.drawable.shimmer_item_flim).into(recentMovieCard.image);

        // Title and episode are joined with a newline, so "Show" and "Episode 3" appear each on
        // its own line.
        recentMovieCard.title.setText(movie.getTitle()+ "\n" + movie.getEpisode());
    }
    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
