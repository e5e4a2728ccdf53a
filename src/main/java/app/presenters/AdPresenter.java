/*
 * Renders advertising items in a Leanback row: each item gets a new advertising card, and binding
 * loads the item's image into that card through Glide, which fetches it asynchronously.
 */
package app.presenters;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.calvirel.tv.models.Advertising;

import card.AdvertisingCard;

public final class AdPresenter extends Presenter {

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(new AdvertisingCard(viewGroup.getContext()));
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
        // Both casts assume the row holds only advertising items and cards made by this presenter;
        // any other item type throws ClassCastException.
        Advertising advertising = (Advertising) obj;
        AdvertisingCard advertisingCard = (AdvertisingCard) viewHolder.view;

        Glide.with(advertisingCard.getContext())
                .load(advertising.getImage())
                .into(advertisingCard.image);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
