/*
 * Fills highlight cards from highlight items: the title is split into home and away names, date,
 * score and league are copied as text, and the two team logos load through Glide or are cleared.
 * Every field is written on each bind, so a recycled card shows nothing from the item it held
 * before.
 */
package app.presenters;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.calvirel.tv.models.Hilight;

import card.HighlightCard;

public final class HighlightPresenter extends Presenter {

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(new HighlightCard(viewGroup.getContext()));
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
        Hilight highlight = (Hilight) obj;
        HighlightCard highlightCard = (HighlightCard) viewHolder.view;

        // Same split as for football: the first matching case of "vs" wins and the spaces around
        // it stay; with no separator the whole title is the home title.
        if (highlight.getTitle().contains("VS")) {
            highlightCard.homeTitle.setText(highlight.getTitle().split("VS")[0]);
            highlightCard.awayTitle.setText(highlight.getTitle().split("VS")[1]);
        }else if (highlight.getTitle().contains("Vs")) {
            highlightCard.homeTitle.setText(highlight.getTitle().split("Vs")[0]);
            highlightCard.awayTitle.setText(highlight.getTitle().split("Vs")[1]);
        }else if (highlight.getTitle().contains("vs")) {
            highlightCard.homeTitle.setText(highlight.getTitle().split("vs")[0]);
            highlightCard.awayTitle.setText(highlight.getTitle().split("vs")[1]);
        } else {
            highlightCard.homeTitle.setText(highlight.getTitle());
            highlightCard.awayTitle.setText("");
        }

        highlightCard.date.setText(highlight.getTime());
        // The score reads go1, a spaced dash, then go2, so 2 and 1 give "2 - 1"; the values are
        // concatenated with no other formatting.
        highlightCard.goal.setText(highlight.getGo1() + " - " + highlight.getGo2());
        highlightCard.league.setText(highlight.getLeague());

        String imageUrl = highlight.getImg();
        // Only strings starting with "http" are loaded; otherwise the logo is cleared. A null url
        // throws.
        if (!imageUrl.isEmpty() && imageUrl.startsWith("http")) {
            Glide.with(highlightCard.getContext()).load(imageUrl).into(highlightCard.homeLogo);
        } else {
            // Clearing cancels any load still running for this view and empties it, so a url that
            // fails the check never leaves the previous item's logo visible.
            Glide.with(highlightCard.getContext()).clear(highlightCard.homeLogo);
        }

        // The away logo follows the same rule as the home logo.
        imageUrl = highlight.getImg1();
        if (!imageUrl.isEmpty() && imageUrl.startsWith("http")) {
            Glide.with(highlightCard.getContext()).load(imageUrl).into(highlightCard.awayLogo);
        } else {
            Glide.with(highlightCard.getContext()).clear(highlightCard.awayLogo);
        }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}
