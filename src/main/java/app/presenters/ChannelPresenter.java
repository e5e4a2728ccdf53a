/*
 * Binds channel items to channel cards: the name becomes the card title and the logo loads with
 * Glide, with a dedicated placeholder for the entry named exactly "Seemore".
 */
package app.presenters;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.calvirel.tv.R;
import com.calvirel.tv.models.Channel;

import card.TvChannelCard;

public final class ChannelPresenter extends Presenter {

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(new TvChannelCard(viewGroup.getContext()));
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
        Channel channel = (Channel) obj;
        TvChannelCard tvChannelCard = (TvChannelCard) viewHolder.view;
        tvChannelCard.title.setText(channel.getName());
         // The match is exact and case-sensitive, so "seemore" or "See more" take the plain
         // branch; the name must be non-null for both setText and equals.
         if (channel.getName().equals("Seemore")) {
            Glide.with(tvChannelCard.getContext())
                    .load(channel.getImage())
                    .placeholder(R.drawable.seemore_channel)
                    .into(tvChannelCard.getImage());
        }else{
             // Without a placeholder the image view stays empty while the logo loads.
             Glide.with(tvChannelCard.getContext())
                     .load(channel.getImage())
                     .into(tvChannelCard.image);
         }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
