package card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.calvirel.tv.R;

/**
 * Category card with an image and a title, inflated from its own layout into itself.
 */
public final class CategoryCard extends BaseCardView  {

    public ImageView image;
    public TextView title;

    public CategoryCard(Context context) {
        super(context);

        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater.from(getContext()).inflate(R.layout.item_layout_for_catagory, this);

        // Either view is null if its id is missing from the layout; the setter checks title for
        // that.
        title = findViewById(R.id.gener);
        image = findViewById(R.id.generImage);


    }


    /** Get MainImageView, the ImageView used for the main card image */
    public ImageView getImage() {
        return image;
    }

    /** Get MainTextView, the TextView used for the main card text. */
    public TextView getTitle() {
        return title;
    }


    /** Set the main card text. */
    public void setTitle(CharSequence title) {
        // A null title view makes this a no-op instead of throwing.
        if (this.title == null) {
            return;
        }
        this.title.setText(title);
    }

}
