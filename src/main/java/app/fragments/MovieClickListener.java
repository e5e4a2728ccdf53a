/*
 * Handles clicks on items in a MovieListFragment grid. Only Movie items react. A movie with no
 * play links gets an alert, and any other movie opens MovieDialogListActivity with its fields
 * packed into a Bundle under fixed keys.
 */
package app.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.calvirel.tv.MovieDialogListActivity;
import com.calvirel.tv.models.Movie;

import java.util.ArrayList;

public final class MovieClickListener implements OnItemViewClickedListener {

    public final MovieListFragment fragment;

    public MovieClickListener(MovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                              RowPresenter.ViewHolder rowViewHolder, Row row) {
        if (item instanceof Movie) {
            Movie movie = (Movie) item;
            // A null link list and an empty one are both treated as having no play link.
            if (movie.getUrl() == null || movie.getUrl().size() == 0) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                alertDialog.setMessage("This Movie have not play link!!");
                alertDialog.create().show();
            } else {
                Intent movieIntent = new Intent(fragment.getActivity(), MovieDialogListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", movie.getId());
                bundle.putString("title", movie.getTitle());
                bundle.putString("bannerImage", movie.getBannerImage());
                bundle.putString("headerImage", movie.getImage());
                bundle.putString("desc", movie.getDesc());
                // These casts assume getCatagory and getUrl return ArrayList instances; any other
                // List type throws ClassCastException here.
                bundle.putStringArrayList("catagory", (ArrayList<String>) movie.getCatagory());
                // The url entries must be Parcelable for the Bundle to carry them to the next
                // activity.
                bundle.putParcelableArrayList("urlList", (ArrayList<? extends Parcelable>) movie.getUrl());
                //you can set values for your next activity using bundle.
                movieIntent.putExtras(bundle);
                fragment.getActivity().startActivity(movieIntent);
            }
        }
    }
}
