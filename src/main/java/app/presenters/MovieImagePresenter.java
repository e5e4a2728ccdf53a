/*
 * Binds movie items to movie cards the same way as the favourite-card presenter, but ordinary
 * posters are loaded with extra Glide options for scaling and caching.
 */
package app.presenters;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvirel.tv.R;
import com.calvirel.tv.models.Movie;

import card.MovieCard;

public final class MovieImagePresenter extends Presenter {
    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(new MovieCard(viewGroup.getContext()));
    }
    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
        Movie movie = (Movie) obj;
        MovieCard mainViewCardView = (MovieCard) viewHolder.view;

        mainViewCardView.setCatagory(movie.getTitle());

        // Exact title "Seemore" with a null url marks the show-more tile, which only differs in
        // its placeholder.
        if (movie.getTitle().equals("Seemore")&&movie.getUrl()==null) {
            Glide.with(mainViewCardView.getContext())
                    .load(movie.getImage())
                    .placeholder(R.drawable.showmore)
                    .into(mainViewCardView.getImage());
        }else {

            // encodeQuality(50) sets the compression quality, on a 0 to 100 scale, for cached
            // transformed bitmaps; fitCenter scales the poster to fit inside the view keeping its
            // aspect ratio; ALL keeps both source and transformed images on disk.
            Glide.with(mainViewCardView.getContext())
                    .load(movie.getImage())
                    .encodeQuality(50)
                    .fitCenter()
                    .placeholder(R.drawable.shimmer_item_flim)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mainViewCardView.getImage());
        }

    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
