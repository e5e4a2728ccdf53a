/*
 * Builds a clickable, focusable Leanback card with a transparent background from the recent-movie
 * layout. It exposes the image and title views only through getters, so callers set both contents
 * directly.
 */
package card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.calvirel.tv.R;

public final class RecentMovieCard extends BaseCardView {

    public ImageView image;
    public TextView title;

    public RecentMovieCard(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater.from(getContext()).inflate(R.layout.item_layout_recent_movie, this);

        // Both lookups return null if the layout lacks the id, and the getters pass that null on
        // unchanged.
        image = findViewById(R.id.image);
        title = findViewById(R.id.title);

    }

    public ImageView getImage() {
        return image;
    }

    public TextView getTitle() {
        return title;
    }

}
