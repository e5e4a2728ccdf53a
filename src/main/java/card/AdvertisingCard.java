/*
 * Builds a clickable, focusable Leanback card with a transparent background and hands out the
 * single ImageView from its inflated layout.
 */
package card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.leanback.widget.BaseCardView;

import com.calvirel.tv.R;

public final class AdvertisingCard extends BaseCardView {

    public ImageView image;

    public AdvertisingCard(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(Color.TRANSPARENT);
        // Inflating with this card as root must come before the lookup below, which would
        // otherwise find nothing.
        LayoutInflater.from(getContext()).inflate(R.layout.item_layout_advertising, this);

        image = findViewById(R.id.advertising);

    }

    public ImageView getImage() {
        return image;
    }

}
