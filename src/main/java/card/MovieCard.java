/*
 * Builds a clickable, focusable Leanback movie card with a transparent background from the movie
 * layout and keeps its image and title views. Callers fill the image through the getter and the
 * title through the caption setter.
 */
package card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.calvirel.tv.R;

public final class MovieCard extends BaseCardView {


    public ImageView image;
    public TextView title;

    public MovieCard(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater.from(getContext()).inflate(R.layout.item_layout_movies, this);

        image = findViewById(R.id.ivItemImage);
        title = findViewById(R.id.title);

    }


    /** Get MainImageView, the ImageView used for the main card image */
    public ImageView getImage() {
        return image;
    }

    /** Get MainTextView, the TextView used for the main card text. */
    public TextView getCatagory() {
        return title;
    }

    /**
     * Skips the update when the layout had no view with the title id, which leaves the field null.
     */
    public void setCatagory(CharSequence title) {
        if (this.title == null) {
            return;
        }
        this.title.setText(title);
    }

}
