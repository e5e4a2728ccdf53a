/*
 * Handles clicks in the category grid. A clicked Channel either gets an alert saying it has no
 * play link, or LiveDialogListActivity is started with the channel's id, name, image, categories
 * and URL list in the extras. Items of any other type are ignored.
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

import com.calvirel.tv.LiveDialogListActivity;
import com.calvirel.tv.models.Channel;

import java.util.ArrayList;

    public final class ChannelClickListener implements OnItemViewClickedListener {
        public final CategoryGridFragment fragment;

        public ChannelClickListener(CategoryGridFragment categoryGridFragment) {
            this.fragment = categoryGridFragment;
        }

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            //Channel item Click event
            if (item instanceof Channel) {

                Channel channel = (Channel) item;
                    // A null list and an empty list both count as having no link. The null test
                    // comes first so size() is never called on null.
                    if (channel.getUrl() == null || channel.getUrl().size() == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                        alertDialog.setMessage("This Channel have not play link!!");
                        alertDialog.create().show();
                    } else {
                        Intent intent = new Intent(fragment.getActivity(), LiveDialogListActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("id", channel.getId());
                        bundle.putString("title", channel.getName());
                        bundle.putString("homelogo", channel.getImage());
                        // Both casts need the getters to return ArrayList instances at runtime;
                        // any other List type throws ClassCastException here.
                        bundle.putStringArrayList("catagory", (ArrayList<String>) channel.getCatagory());
                        bundle.putParcelableArrayList("urlList", (ArrayList<? extends Parcelable>) channel.getUrl());
                        intent.putExtras(bundle);

                        // The activity is started through the fragment's host activity, so the
                        // fragment must still be attached when the click arrives.
                        fragment.getActivity().startActivity(intent);
                }
            }

        }

    }
