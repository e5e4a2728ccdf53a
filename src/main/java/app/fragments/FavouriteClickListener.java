/*
 * Toggles the detail fragment's documentId in the saved favourites list on each click and changes
 * the TextView's left icon to match: red after adding, white after removing.
 */
package app.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.calvirel.tv.R;
import com.calvirel.tv.data.SharePreferenceData;

import java.util.List;

public final class FavouriteClickListener implements View.OnClickListener {
    public final TextView favouriteView;
    public final SharePreferenceData preferences;
    public final MovieGuidanceStylist stylist;

    public FavouriteClickListener(MovieGuidanceStylist stylist, SharePreferenceData sharePreferenceData, TextView textView) {
        this.stylist = stylist;
        this.preferences = sharePreferenceData;
        this.favouriteView = textView;
    }

    @Override
    public void onClick(View v) {
        // The list is read fresh from preferences on every click, so the toggle follows the stored
        // state rather than the icon.
        List<String> data = this.preferences.getDocumentIds();
        // A null list counts as "not saved", so the first favourite goes through addDocumentId.
        if (data == null || !data.contains(this.stylist.fragment.documentId)) {
            if (data != null) {
                data.contains(this.stylist.fragment.documentId);
            }
            this.preferences.addDocumentId(this.stylist.fragment.documentId);
            this.favouriteView.setCompoundDrawablesWithIntrinsicBounds(this.stylist.fragment.getActivity().getResources().getDrawable(R.drawable.baseline_favorite_red_24), (Drawable) null, (Drawable) null, (Drawable) null);
            return;
        }
        this.preferences.removeDocumentId(this.stylist.fragment.documentId);
        this.favouriteView.setCompoundDrawablesWithIntrinsicBounds(this.stylist.fragment.getActivity().getResources().getDrawable(R.drawable.baseline_favorite_white_24), (Drawable) null, (Drawable) null, (Drawable) null);
    }
}
