/*
 * Routes clicks on the main screen's rows by item type: ads, football matches, highlights, movies,
 * recently watched movies, channels, categories and plain text tiles. Each type has its own
 * instanceof block. Most blocks either start an activity with the item's data in a Bundle or show
 * an AlertDialog when nothing can be played. Recently watched movies are also gated by device ids
 * and a plan stored in SharePreferenceData. A Reload text tile clears and rebuilds every row
 * adapter of the MainFragment.
 */
package app.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.calvirel.tv.AuthenticationActivity;
import com.calvirel.tv.ChannelGridActivity;
import com.calvirel.tv.LiveDialogListActivity;
import com.calvirel.tv.MovieDialogListActivity;
import com.calvirel.tv.MovieGridActivity;
import com.calvirel.tv.MoviePlaybackActivity;
import com.calvirel.tv.Prevent18Activity;
import com.calvirel.tv.Prevent18ChannelActivity;
import com.calvirel.tv.R;
import com.calvirel.tv.WebPlayer;
import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.fragment.MainFragment;
import com.calvirel.tv.models.Advertising;
import com.calvirel.tv.models.Catagory;
import com.calvirel.tv.models.Channel;
import com.calvirel.tv.models.Football1;
import com.calvirel.tv.models.Hilight;
import com.calvirel.tv.models.Movie;
import com.calvirel.tv.models.RecentMovies;

import java.util.ArrayList;

    public final class ItemClickListener implements OnItemViewClickedListener {
        public final MainFragment fragment;

        /**
         * Number of consecutive quick clicks on an ad whose link is click; reset to 0 once it
         * reaches five.
         */
        public int clickCount;
        /**
         * Time in milliseconds of the last such click; 0 until the first one.
         */
        public long lastClickTime;

        public ItemClickListener(MainFragment mainFragment) {

            this.fragment = mainFragment;

            this.clickCount = 0;

            this.lastClickTime = 0;
        }

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {


            // Ads are handled by link. The exact value click counts toward a five-click sequence,
            // Play Store links open externally, and other links starting with http open in
            // WebPlayer. Any other link does nothing. getLink() must not be null.
            if (item instanceof Advertising) {
                Advertising select = (Advertising) item;
                if (select.getLink().equals("click")) {
                    long clickTime = System.currentTimeMillis();
                    // Clicks less than 1000 ms apart continue the streak, and a longer gap
                    // restarts it at 1. Example: five clicks 400 ms apart give counts 1, 2, 3, 4,
                    // 5. Because lastClickTime starts at 0, the very first click always gets count
                    // 1.
                    if(clickTime - lastClickTime < 1000){
                        clickCount++;
                    }else{
                        clickCount = 1;
                    }
                    lastClickTime = clickTime;

                    // Reaching five resets the counter, opens AuthenticationActivity and finishes
                    // the current activity, so pressing back does not return to it.
                    if(clickCount == 5){
                        clickCount = 0;

                        Intent intent = new Intent(fragment.getActivity(), AuthenticationActivity.class);
                        fragment.startActivity(intent);
                        fragment.getActivity().finish();
                    }
                } else if (select.getLink().contains("https://play.google.com")) {
                    // The id query parameter of the link is read up front and used only if the
                    // link itself cannot be opened.
                    String packageName = Uri.parse(select.getLink()).getQueryParameter("id");
                    try {
                        fragment.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(select.getLink())));
                    } catch (ActivityNotFoundException activityNotFound) {
                        // No app can open the link; open the advertised app's store page instead
                        try {
                            // Fallback: the market scheme asks an installed store app for the
                            // package's page. If nothing handles that either, a toast is shown
                            // instead of letting the exception escape.
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException storeNotFound) {
                            Toast.makeText(fragment.getActivity(), "No app can open this link!", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (select.getLink().startsWith("http")) {
                    Intent intent = new Intent(fragment.getActivity(), WebPlayer.class);
                    Bundle bundle = new Bundle();

                    // WebPlayer gets an empty title and the ad link as its vid extra.
                    bundle.putString("title", "");

                    bundle.putString("vid", select.getLink());

                    intent.putExtras(bundle);

                    fragment.getActivity().startActivity(intent);
                }
            }


            if (item instanceof Football1) {
                Football1 football = (Football1) item;
                // Any live value other than "1" shows the not-live dialog, for example "0", "2" or
                // an empty string. live must not be null, since equals is called on it.
                if (football.live.equals("0") || !football.live.equals("1")) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                    // The message joins the match title, time and a fixed notice text; the OK
                    // button only dismisses the dialog.
                    alertDialog.setMessage(football.getTitle()+"\n"+football.getTime()+"\n\n" +
                            "( \u1015\u103d\u1032\u1001\u103b\u102d\u1014\u103a\u1019\u1005\u1010\u1004\u103a\u101e\u1031\u1038\u1015\u102b\u104b \u1015\u103d\u1032\u1001\u103b\u102d\u1014\u103a\u101b\u1031\u102c\u1000\u103a\u101c\u103b\u103e\u1004\u103a Live \u1005\u102c\u1010\u1019\u103a\u1038\u101c\u1031\u1038\u1015\u103c\u1015\u1031\u1038\u1014\u1031\u1019\u100a\u103a\u1016\u103c\u1005\u103a\u1015\u103c\u102e\u1038 quality \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1000\u103c\u100a\u1037\u103a\u101b\u103e\u102f\u1037\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b reload \u1000\u102d\u102f\u1014\u103e\u102d\u1015\u103a\u1000\u102c live \u1015\u1031\u102b\u103a\u1019\u1015\u1031\u102b\u103a\u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1005\u1005\u103a\u1006\u1031\u1038\u1015\u102b\u104b  \n" +
                            "\n Football stream is not live now.Please Reload! " +
                            ")").setPositiveButton("OK", new DialogDismissListener());
                    alertDialog.create().show();
                } else if (football.live.equals("1")) {
                    // A live match opens LiveDialogListActivity with its title, time, league, both
                    // logos and the stream list.
                    Intent intent = new Intent(fragment.getActivity(), LiveDialogListActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("title", football.title);
                    bundle.putString("time", football.time);
                    bundle.putString("league", football.getLeague());
                    bundle.putString("homelogo", football.getImg());
                    bundle.putString("awaylogo", football.getImg1());
                    // getUrl() must return an ArrayList at runtime for this cast to succeed.
                    bundle.putParcelableArrayList("urlList", (ArrayList<? extends Parcelable>) football.getUrl());
                    intent.putExtras(bundle);

                    fragment.getActivity().startActivity(intent);
                }
            }

            //Highlight click event

            if (item instanceof Hilight) {
                Hilight football = (Hilight) item;
                // getUrl() is called directly, so a highlight must come with a non-null list; an
                // empty list shows the no-link alert instead.
                if (football.getUrl().size() > 0) {
                    // A fixed one-entry list, [Highlight], is sent under the catagory key.
                    ArrayList<String> categorys = new ArrayList<>();
                    categorys.add("Highlight");
                    Intent intent = new Intent(fragment.getActivity(), LiveDialogListActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("title", football.getTitle());
                    // Example: go1 "2" and go2 "1" give the time extra "2  -  1", with two spaces
                    // on each side of the dash.
                    bundle.putString("time", football.getGo1()+"  -  "+ football.getGo2());
                    bundle.putString("league", football.getLeague());
                    bundle.putString("homelogo", football.getImg());
                    bundle.putString("awaylogo", football.getImg1());
                    bundle.putStringArrayList("catagory", categorys);
                    bundle.putParcelableArrayList("urlList", (ArrayList<? extends Parcelable>) football.getUrl());
                    intent.putExtras(bundle);

                    fragment.getActivity().startActivity(intent);
                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                    alertDialog.setMessage("This Hilight have no link. Please Try Again!");
                    alertDialog.create().show();
                }
            }

            //Videos item click event
            if (item instanceof Movie) {
                Movie movie = (Movie) item;
                // A Seemore title together with a null URL list marks a see-more tile, and its id
                // is passed as the category to MovieGridActivity. A Seemore movie that does have a
                // URL list falls through to the normal playback path.
                if (movie.getTitle().equals("Seemore") && movie.getUrl() == null) {
                    Intent intent = new Intent(fragment.getActivity(), MovieGridActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("catagory", movie.getId());
                    intent.putExtras(bundle);

                    fragment.getActivity().startActivity(intent);
                } else {
                    // Null and empty URL lists both count as unplayable; the null test comes first
                    // so size() is never called on null.
                    if(movie.getUrl() == null || movie.getUrl().size() == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                        alertDialog.setMessage("This Movie have not play link!!");
                        alertDialog.create().show();
                    }else{
                        Intent intent = new Intent(fragment.getActivity(), MovieDialogListActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("id", movie.getId());
                        bundle.putString("title", movie.getTitle());
                        bundle.putString("bannerImage", movie.getBannerImage());
                        bundle.putString("headerImage", movie.getImage());
                        bundle.putString("desc", movie.getDesc());
                        // getCatagory() and getUrl() must return ArrayList instances at runtime
                        // for these casts.
                        bundle.putStringArrayList("catagory", (ArrayList<String>) movie.getCatagory());
                        bundle.putParcelableArrayList("urlList", (ArrayList<? extends Parcelable>) movie.getUrl());
                        intent.putExtras(bundle);

                        fragment.getActivity().startActivity(intent);
                    }
                }
            }
            //end videos



            if (item instanceof RecentMovies) {
                RecentMovies movie = (RecentMovies) item;
                // Access depends on the local device id matching the stored device id, and on the
                // stored plan. true plays the movie, false shows the exp_premium_alert text, notic
                // shows the stored message with a Play button, and every other case shows the
                // no_premium_alert text. id must not be null because equals is called on it.
                SharePreferenceData sharePreferenceData = new SharePreferenceData(fragment.getActivity());
                String id = sharePreferenceData.getLocalDeviceId();
                String deviceid = sharePreferenceData.getDeviceId();
                String plan = sharePreferenceData.getPlan();
                if (id.equals(deviceid) && plan.equals("true")) {
                    // Playback receives the link with its refer, origin and user agent values, the
                    // episode and the saved position as a long.
                    Intent intent = new Intent(fragment.getActivity(), MoviePlaybackActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("id", movie.getId());
                    bundle.putString("title", movie.getTitle());
                    bundle.putString("image", movie.getBannerImage());
                    bundle.putString("episode", movie.getEpisode());
                    bundle.putString("vid", movie.getLink());
                    bundle.putString("refer", movie.getRefer());
                    bundle.putString("origin", movie.getOrigin());
                    bundle.putString("user_agent", movie.getUserAgent());
                    bundle.putLong("position", movie.getPosition());

                    intent.putExtras(bundle);

                    fragment.getActivity().startActivity(intent);
                } else if(id.equals(deviceid) && plan.equals("false")){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                    // The dialogs in this block are not cancelable, so they close only through
                    // their button.
                    alertDialog.setCancelable(false);
                    alertDialog.setTitle("Please Upgrade Premium User!");
                    // Every dialog in this block appends the local device id after a Code label.
                    alertDialog.setMessage(fragment.getString(R.string.exp_premium_alert)+"\n\nCode - "+sharePreferenceData.getLocalDeviceId());
                    alertDialog.setIcon(R.drawable.logo_white);
                    alertDialog.setPositiveButton("Ok", new DialogDismissOkListener());
                    alertDialog.create().show();
                } else if(id.equals(deviceid) && plan.equals("notic")){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                    alertDialog.setCancelable(false);
                    alertDialog.setTitle("Please Upgrade Premium User!");
                    alertDialog.setMessage(sharePreferenceData.getMessage()+"\n\nCode - "+sharePreferenceData.getLocalDeviceId());
                    alertDialog.setIcon(R.drawable.logo_white);
                    // Here the positive button plays the movie through MoviePlayClickListener,
                    // which receives this listener and the movie.
                    alertDialog.setPositiveButton("Play", new MoviePlayClickListener(this, movie));
                    alertDialog.create().show();
                }else{
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                    alertDialog.setCancelable(false);
                    alertDialog.setTitle("Please Upgrade Premium User!");
                    alertDialog.setMessage(fragment.getString(R.string.no_premium_alert)+"\n\nCode - "+sharePreferenceData.getLocalDeviceId());
                    alertDialog.setIcon(R.drawable.logo_white);
                    alertDialog.setPositiveButton("Ok", new DismissDialogListener());
                    alertDialog.create().show();
                }
            }

            //Channel item Click event
            if (item instanceof Channel) {

                Channel channel = (Channel) item;
                // A Seemore name with a null URL list is a see-more tile, and its id is passed as
                // the category to ChannelGridActivity. Other channels follow the same no-link
                // check as the category grid's click listener.
                if (channel.getName().equals("Seemore") && channel.getUrl() == null) {
                    Intent intent = new Intent(fragment.getActivity(), ChannelGridActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("catagory", channel.getId());
                    intent.putExtras(bundle);

                    fragment.getActivity().startActivity(intent);
                } else {
                    // The null test comes first so size() is never called on null.
                    if(channel.getUrl() == null || channel.getUrl().size() == 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                        alertDialog.setMessage("This Channel have not play link!!");
                        alertDialog.create().show();
                    }else{
                        Intent intent = new Intent(fragment.getActivity(), LiveDialogListActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("id", channel.getId());
                        bundle.putString("title", channel.getName());
                        bundle.putString("homelogo", channel.getImage());
                        bundle.putStringArrayList("catagory", (ArrayList<String>) channel.getCatagory());
                        bundle.putParcelableArrayList("urlList", (ArrayList<? extends Parcelable>) channel.getUrl());
                        intent.putExtras(bundle);

                        fragment.getActivity().startActivity(intent);
                    }
                }
            }

            //Category item click event
            if (item instanceof Catagory) {
                Catagory catagory = (Catagory) item;
                // Category names containing 18+ go to Prevent18ChannelActivity instead of the
                // channel grid. Both activities receive the name under the catagory key.
                if (catagory.getName().contains("18+")) {
                    Intent intent = new Intent(fragment.getActivity(), Prevent18ChannelActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("catagory", catagory.getName());
                    intent.putExtras(bundle);

                    fragment.getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), ChannelGridActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("catagory", catagory.getName());
                    intent.putExtras(bundle);

                    fragment.getActivity().startActivity(intent);
                }
            }

            if (item instanceof String) {
                String catagory = (String) item;
                // Text containing Reload rebuilds the screen. This test comes first, so such text
                // reloads even if it also contains 18+.
                if(catagory.contains("Reload")) {
                    Toast.makeText(fragment.getActivity(), "Reloading", Toast.LENGTH_LONG).show();
                    // Every content adapter and then rowsAdapter are emptied before loadRows runs,
                    // so the rows it loads do not sit alongside the old items.
                    fragment.homeAdapter.clear();
                    fragment.liveFootballAdapter.clear();
                    fragment.moviesAdapter.clear();
                    fragment.seriesAdapter.clear();
                    fragment.recentAdapter.clear();
                    fragment.favouriteAdapter.clear();
                    fragment.movieCategoryAdapter.clear();
                    fragment.highlightAdapter.clear();
                    fragment.channelAdapter.clear();
                    fragment.sportAdapter.clear();
                    fragment.movieAdapter.clear();
                    fragment.kidAdapter.clear();
                    fragment.myanmarAdapter.clear();
                    fragment.reloadAdapter.clear();
                    fragment.rowsAdapter.clear();
                    fragment.loadRows(fragment.getActivity());
                }else{
                    // Any other text is sent as a movie category: names containing 18+ go to
                    // Prevent18Activity, the rest to MovieGridActivity.
                    if (catagory.contains("18+")) {
                        Intent intent = new Intent(fragment.getActivity(), Prevent18Activity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("catagory", catagory);
                        intent.putExtras(bundle);

                        fragment.getActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent(fragment.getActivity(), MovieGridActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("catagory", catagory);
                        intent.putExtras(bundle);

                        fragment.getActivity().startActivity(intent);
                    }
                }
            }


        }
    }
