/*
 * Builds the guidance panel of LinkStepFragment from a custom layout and, while doing so, creates
 * the fragment's progress dialog. onCreateView fills the text and images from the fragment's
 * public fields and falls back to a bundled image when no banner source is set. The dialog's
 * single button dismisses it through DetailDownloadListener.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.GuidanceStylist;

import com.bumptech.glide.Glide;
import com.calvirel.tv.R;

public final class DetailGuidanceStylist extends GuidanceStylist {
    public final LinkStepFragment fragment;

    public DetailGuidanceStylist(LinkStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int onProvideLayoutId() {
        return R.layout.layout_custom_guidance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, GuidanceStylist.Guidance guidance) {
        // The fragment's progressDialog stays null until this runs, so any code that shows it must
        // run after the guidance view exists.
        this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity());
        this.fragment.progressDialog.setMessage("Downloading....");
        this.fragment.progressDialog.setIndeterminate(true);
        this.fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.fragment.progressDialog.setButton("Download in Background", new DetailDownloadListener(this));
        this.fragment.progressDialog.setCancelable(false);
        View view = super.onCreateView(inflater, container, guidance);
        TextView txtTitle = (TextView) view.findViewById(R.id.title);
        TextView txtSubtitle = (TextView) view.findViewById(R.id.subtitle);
        TextView txtDescription = (TextView) view.findViewById(R.id.description);
        ImageView imgBanner = (ImageView) view.findViewById(R.id.bannerImage);
        ImageView imgheader = (ImageView) view.findViewById(R.id.headerImage);
        txtTitle.setText(this.fragment.title);
        // Values are taken from the fragment's fields as they are named: subtitle from awayLogo,
        // description from bannerImage, banner image from homeLogo and header image from time.
        txtSubtitle.setText(this.fragment.awayLogo);
        txtDescription.setText(this.fragment.bannerImage);
        if (this.fragment.homeLogo == null) {
            imgBanner.setImageResource(R.drawable.football);
        } else {
            Glide.with(this.fragment.getActivity()).load(this.fragment.homeLogo).into(imgBanner);
        }
        // With no time value, the header ImageView keeps whatever the layout gives it.
        if (this.fragment.time != null) {
            Glide.with(this.fragment.getActivity()).load(this.fragment.time).into(imgheader);
        }
        return view;
    }
}
