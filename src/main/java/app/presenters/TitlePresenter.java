/*
 * Shows plain string items as category-style cards: the string becomes the card title over one of
 * seven backgrounds chosen at random on each bind.
 */
package app.presenters;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.calvirel.tv.R;

import java.util.Random;

import card.CategoryCard;

public final class TitlePresenter extends Presenter {
    public final int[] backgrounds = {
            R.drawable.gener_bg1,
            R.drawable.gener_bg2,
            R.drawable.gener_bg3,
            R.drawable.gener_bg4,
            R.drawable.gener_bg5,
            R.drawable.gener_bg6,
            R.drawable.gener_bg7
    };


    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(new CategoryCard(viewGroup.getContext()));
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object obj) {
        CategoryCard categoryCard = (CategoryCard) viewHolder.view;
        // Items must be Strings; anything else throws ClassCastException.
        String title = (String) obj;
        categoryCard.setTitle(title);
        Random random = new Random();
        // A fresh Random per bind draws 0 to 6, so the background does not follow the title and
        // may change when the card is rebound.
        int randomNumber = random.nextInt(backgrounds.length);
        categoryCard.getImage().setImageResource(backgrounds[randomNumber]);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
