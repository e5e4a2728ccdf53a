/*
 * Updates the MainFragment's title, subtitle, description and banner image when focus lands on a
 * row item, with one block per item type. The text always comes from the item. The banner comes
 * from the ad image URL in preferences when that value is non-empty, and otherwise from the item's
 * own image or a bundled drawable. Items of other types leave the views unchanged.
 */
package app.fragments;

import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.bumptech.glide.Glide;
import com.calvirel.tv.R;
import com.calvirel.tv.data.SharePreferenceData;
import com.calvirel.tv.fragment.MainFragment;
import com.calvirel.tv.models.Catagory;
import com.calvirel.tv.models.Channel;
import com.calvirel.tv.models.Football1;
import com.calvirel.tv.models.Hilight;
import com.calvirel.tv.models.Movie;
import com.calvirel.tv.models.RecentMovies;

    public final class ItemSelectListener implements OnItemViewSelectedListener {
        public final MainFragment fragment;
        /**
         * Created once in the constructor with the activity the fragment has at that moment. Every
         * selection reads the ad image through this one instance.
         */
        public final SharePreferenceData preferences;

        public ItemSelectListener(MainFragment mainFragment) {
            this.fragment = mainFragment;

            this.preferences = new SharePreferenceData(fragment.getActivity());
        }

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            //Football adapter background setitem selected
            if (item instanceof Football1) {
                fragment.titleView.setText(((Football1) item).getTitle());

                fragment.subtitleView.setText(((Football1) item).getTime());

                fragment.descriptionView.setText(((Football1) item).getLeague());

                // An empty ad image setting means no override, so football items show the bundled
                // football drawable. A non-empty value is loaded by Glide with the black50 color
                // shown until it arrives.
                if(this.preferences.getAdImageMain().equals("")) {
                    fragment.bannerImage.setImageResource(R.drawable.football);
                }else {
                    Glide.with(fragment.getActivity()).load(this.preferences.getAdImageMain()).placeholder(R.color.black50).into(fragment.bannerImage);
                }
            }
            //end football adapter select item

            //HighLights adapter select item
            if (item instanceof Hilight) {
                fragment.titleView.setText(((Hilight) item).getTitle());

                // Example: go1 "2" and go2 "1" give the subtitle "2 - 1".
                fragment.subtitleView.setText(((Hilight) item).getGo1()+" - "+((Hilight) item).getGo2());

                fragment.descriptionView.setText(((Hilight) item).getLeague());

                if(this.preferences.getAdImageMain().equals("")) {
                        fragment.bannerImage.setImageResource(R.drawable.football);
                    } else {
                    Glide.with(fragment.getActivity()).load(this.preferences.getAdImageMain()).placeholder(R.color.black50).into(fragment.bannerImage);
                    }
            }
            //end Highlights adapter select item

            //Movies select item
            if (item instanceof Movie) {
                // Movies without a category list are skipped entirely, so the views keep showing
                // the previously focused item.
                if (((Movie) item).getCatagory() != null) {
                    fragment.titleView.setText(((Movie) item).getTitle());
                    // The subtitle is the list's toString() output, for example [Action, Drama]
                    // for a standard two-entry Java list.
                    fragment.subtitleView.setText(((Movie) item).getCatagory().toString());
                    fragment.descriptionView.setText(((Movie) item).getDesc());
                    if(this.preferences.getAdImageMain().equals("")) {
                        Glide.with(fragment.getActivity()).load(((Movie) item).getBannerImage()).placeholder(R.color.black50).into(fragment.bannerImage);
                    }else{
                        Glide.with(fragment.getActivity()).load(this.preferences.getAdImageMain()).placeholder(R.color.black50).into(fragment.bannerImage);
                    }
                }
            }

            //Recently Movies select item
            if (item instanceof RecentMovies) {
                fragment.titleView.setText(((RecentMovies) item).getTitle());

                fragment.subtitleView.setText(((RecentMovies) item).getEpisode());

                fragment.descriptionView.setText("");
                // There is no else branch here. When an ad image is set, the banner keeps whatever
                // image the previous item left in it.
                if(this.preferences.getAdImageMain().equals("")) {
                    Glide.with(fragment.getActivity()).load(((RecentMovies) item).getBannerImage()).placeholder(R.color.black50).into(fragment.bannerImage);
                }
            }

            //Channel select item
            if (item instanceof Channel) {
                fragment.titleView.setText(((Channel) item).getName());

                fragment.subtitleView.setText("");

                fragment.descriptionView.setText("");
                // Channels fall back to their own image rather than a bundled drawable.
                if(this.preferences.getAdImageMain().equals("")) {
                    Glide.with(fragment.getActivity()).load(((Channel) item).getImage()).placeholder(R.color.black50).into(fragment.bannerImage);
                }else{
                    Glide.with(fragment.getActivity()).load(this.preferences.getAdImageMain()).placeholder(R.color.black50).into(fragment.bannerImage);
                }
            }
            //end Channel Item select

            //Catagory Item select
            if (item instanceof Catagory) {
                fragment.titleView.setText(((Catagory) item).getName());

                fragment.subtitleView.setText("");

                fragment.descriptionView.setText("");

                // Categories and plain text fall back to the bundled catagory drawable.
                if(this.preferences.getAdImageMain().equals("")) {
                    fragment.bannerImage.setImageResource(R.drawable.catagory);
                }else{
                    Glide.with(fragment.getActivity()).load(this.preferences.getAdImageMain()).placeholder(R.color.black50).into(fragment.bannerImage);
                }
            }



            //Text item select
            if (item instanceof String) {
                fragment.titleView.setText(((String) item));

                fragment.subtitleView.setText("");

                fragment.descriptionView.setText("");

                if(this.preferences.getAdImageMain().equals("")) {
                    fragment.bannerImage.setImageResource(R.drawable.catagory);
                }else{
                    Glide.with(fragment.getActivity()).load(this.preferences.getAdImageMain()).placeholder(R.color.black50).into(fragment.bannerImage);
                }
            }
        }
    }
