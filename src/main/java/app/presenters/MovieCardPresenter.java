/*
 * Binds movie items to favourite-style movie cards: the movie title goes into the card's label
 * through setCatagory and the poster loads through Glide, with a special placeholder for the
 * "Seemore" entry.
 */
package app.presenters;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.calvirel.tv.R;
import com.calvirel.tv.models.Movie;

import card.FavoriteMovieCard;

public final class MovieCardPresenter extends Presenter {

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(new FavoriteMovieCard(viewGroup.getContext()));
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
        Movie movie = (Movie) obj;
        FavoriteMovieCard favoriteMovieCard = (FavoriteMovieCard) viewHolder.view;

        favoriteMovieCard.setCatagory(movie.getTitle());

        // The "Seemore" tile is recognised by exact title plus a null url, so a real movie that
        // happens to be titled "Seemore" still gets the normal shimmer placeholder.
        if (movie.getTitle().equals("Seemore")&&movie.getUrl()==null) {
            Glide.with(favoriteMovieCard.getContext())
                    .load(movie.getImage())
                    .placeholder(R.drawable.showmore)
                    .into(favoriteMovieCard.getImage());
        }else {
            // The shimmer drawable shows while the poster loads.
            Glide.with(favoriteMovieCard.getContext())
                    .load(movie.getImage())
                    .placeholder(R.drawable.shimmer_item_flim)
                    .into(favoriteMovieCard.getImage());

        }

    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
