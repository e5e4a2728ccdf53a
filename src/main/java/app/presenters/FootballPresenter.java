/*
 * Fills football match cards from match items: league and time go straight onto the card, the
 * title is split into home and away team names, the live flag picks between a live badge and the
 * versus mark, and two logos load through Glide. Items of any other type are logged under
 * "BindError" and leave the card as it was.
 */
package app.presenters;

import android.util.Log;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.calvirel.tv.models.Football1;

import card.FootballCard;

public final class FootballPresenter extends Presenter {

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(new FootballCard(viewGroup.getContext()));
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
        if (obj instanceof Football1) {
            Football1 football1 = (Football1) obj;
            FootballCard footballCard = (FootballCard) viewHolder.view;

            footballCard.set_league(football1.league);
            footballCard.set_date(football1.time);

            // Separators are tried in order "VS", "Vs", "vs"; "A VS B" gives "A " and " B" with
            // the spaces kept. If none is found the whole title is the home team, and a title
            // ending in the separator throws on [1].
            if (football1.title.contains("VS")) {
                footballCard.set_homeTeam(football1.title.split("VS")[0]);
                footballCard.set_awayTeam(football1.title.split("VS")[1]);
            } else if (football1.title.contains("Vs")) {
                footballCard.set_homeTeam(football1.title.split("Vs")[0]);
                footballCard.set_awayTeam(football1.title.split("Vs")[1]);
            } else if (football1.title.contains("vs")) {
                footballCard.set_homeTeam(football1.title.split("vs")[0]);
                footballCard.set_awayTeam(football1.title.split("vs")[1]);
            } else {
                footballCard.set_homeTeam(football1.title);
                footballCard.set_awayTeam("");
            }

            // Only the exact string "0" means not live: it hides the badge and shows the versus
            // mark, while any other value, such as "1", does the reverse. Both views are set on
            // every bind because a recycled card keeps its last state.
            if (football1.live.equals("0")) {
                footballCard.get_live().setVisibility(android.view.View.GONE);
                footballCard.get_cardVs().setVisibility(android.view.View.VISIBLE);
            } else {
                footballCard.get_live().setVisibility(android.view.View.VISIBLE);
                footballCard.get_cardVs().setVisibility(android.view.View.GONE);
            }

            // img is the home logo and img1 the away logo, in the same order as the title split.
            Glide.with(footballCard.getContext()).load(football1.getImg()).into(footballCard.homeLogo);
            Glide.with(footballCard.getContext()).load(football1.getImg1()).into(footballCard.awayLogo);
        } else {
            Log.e("BindError", "Item is not an instance of Football1");
        }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}
