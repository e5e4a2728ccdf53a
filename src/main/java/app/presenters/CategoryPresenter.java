/*
 * Shows category tiles: each card displays the category's name over one of seven background
 * drawables, picked at random on every bind, so the colour is not tied to the category.
 */
package app.presenters;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.calvirel.tv.R;
import com.calvirel.tv.models.Catagory;

import java.util.Random;

import card.CategoryCard;

public final class CategoryPresenter extends Presenter {
    /**
     * Candidate backgrounds; the bind step indexes this with a random value from 0 to length-1, so
     * entries can be added or removed with no other change.
     */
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
        Catagory catagory = (Catagory) obj;
        categoryCard.setTitle(catagory.getName());
        Random random = new Random();
        // With seven entries nextInt yields 0 to 6; binding the same item again can give a
        // different colour.
        int randomNumber = random.nextInt(backgrounds.length);
        categoryCard.getImage().setImageResource(backgrounds[randomNumber]);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
