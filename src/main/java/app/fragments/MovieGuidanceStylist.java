/*
 * Builds the guidance panel for MovieDetailFragment from a custom layout. onCreateView first
 * creates the fragment's download progress dialog. It then fills the title, subtitles, description
 * and images from the fragment, and sets the favourite icon from the saved document id list. The
 * same SharePreferenceData instance is passed to FavouriteClickListener, which toggles the id and
 * the icon on later clicks.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.GuidanceStylist;

import com.bumptech.glide.Glide;
import com.calvirel.tv.R;
import com.calvirel.tv.data.SharePreferenceData;

import java.util.List;

public final class MovieGuidanceStylist extends GuidanceStylist {
    public final MovieDetailFragment fragment;

    public MovieGuidanceStylist(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int onProvideLayoutId() {
        return R.layout.layout_custom_guidance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, GuidanceStylist.Guidance guidance) {
        // The fragment's progressDialog exists only after this runs; its single button dismisses
        // it through BackgroundDownloadListener.
        this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity());
        this.fragment.progressDialog.setMessage("Downloading....");
        this.fragment.progressDialog.setIndeterminate(true);
        this.fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.fragment.progressDialog.setButton("Download in Background", new BackgroundDownloadListener(this));
        this.fragment.progressDialog.setCancelable(false);
        SharePreferenceData data = new SharePreferenceData(this.fragment.getActivity());
        List<String> mylist = data.getDocumentIds();
        View view = super.onCreateView(inflater, container, guidance);
        TextView txtTitle = (TextView) view.findViewById(R.id.title);
        TextView txtSubtitle = (TextView) view.findViewById(R.id.subtitle);
        TextView txtFav = (TextView) view.findViewById(R.id.favourite);
        TextView txtDescription = (TextView) view.findViewById(R.id.description);
        ImageView imgBanner = (ImageView) view.findViewById(R.id.bannerImage);
        ImageView imgheader = (ImageView) view.findViewById(R.id.headerImage);
        txtTitle.setText(this.fragment.title);
        // The subtitles list is shown through its own toString, so an ArrayList of "en" and "fr"
        // appears as "[en, fr]" and an empty one as "[]".
        txtSubtitle.setText(this.fragment.subtitles.toString());
        txtDescription.setText(this.fragment.description);
        // With no banner URL a bundled image is shown; with no header URL the header ImageView is
        // left as the layout sets it.
        if (this.fragment.bannerUrl == null) {
            imgBanner.setImageResource(R.drawable.football);
        } else {
            Glide.with(this.fragment.getActivity()).load(this.fragment.bannerUrl).into(imgBanner);
        }
        if (this.fragment.headerUrl != null) {
            Glide.with(this.fragment.getActivity()).load(this.fragment.headerUrl).into(imgheader);
        }
        // A null list means nothing is saved yet, so the white icon is used, the same as when the
        // id is absent.
        if (mylist == null || !mylist.contains(this.fragment.documentId)) {
            txtFav.setCompoundDrawablesWithIntrinsicBounds(this.fragment.getActivity().getResources().getDrawable(R.drawable.baseline_favorite_white_24), (Drawable) null, (Drawable) null, (Drawable) null);
        } else {
            txtFav.setCompoundDrawablesWithIntrinsicBounds(this.fragment.getActivity().getResources().getDrawable(R.drawable.baseline_favorite_red_24), (Drawable) null, (Drawable) null, (Drawable) null);
        }
        txtFav.setOnClickListener(new FavouriteClickListener(this, data, txtFav));
        return view;
    }
}
