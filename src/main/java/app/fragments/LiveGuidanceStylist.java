/*
 * Header for LiveStepFragment's guided step: inflates the custom live layout and fills its title,
 * time, league and three images from the fragment's public fields, loading remote images with
 * Glide.
 */
package app.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.GuidanceStylist;

import com.bumptech.glide.Glide;
import com.calvirel.tv.R;

public final class LiveGuidanceStylist extends GuidanceStylist {
    public final LiveStepFragment fragment;

    public LiveGuidanceStylist(LiveStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Guidance guidance) {
        // super inflates the layout named by onProvideLayoutId, so each view looked up below must
        // exist in that layout.
        View view = super.onCreateView(layoutInflater, viewGroup, guidance);
        TextView textView = (TextView) view.findViewById(R.id.title);
        TextView textView2 = (TextView) view.findViewById(R.id.time);
        TextView textView3 = (TextView) view.findViewById(R.id.league);
        ImageView imageView = (ImageView) view.findViewById(R.id.homeLogo);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.awayLogo);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.bannerImage);
        textView.setText(this.fragment.title);
        String time = fragment.time;
        // An empty time shows the titles list's string form instead, for example "[Highlight]".
        textView2.setText(time.equals("") ? fragment.titles.toString() : time);
        textView3.setText(fragment.league);
        // LiveStepFragment always sets bannerImage to "", which fails the length test, so the
        // local football drawable is shown.
        if (fragment.bannerImage.length() >= 5 && fragment.bannerImage != null) {
            Glide.with(fragment.getActivity()).load(fragment.bannerImage).into(imageView3);
        } else {
            imageView3.setImageResource(R.drawable.football);
        }
        // An empty homeLogo is not null, so it is still handed to Glide.
        if (fragment.homeLogo != null) {
            Glide.with(fragment.getActivity()).load(fragment.homeLogo).into(imageView);
        }
        String awayLogo = fragment.awayLogo;
        // The away logo needs more than three characters, so empty or very short values leave that
        // view unset.
        if (awayLogo != null && awayLogo.length() > 3) {
            Glide.with(fragment.getActivity()).load(fragment.awayLogo).into(imageView2);
        }
        return view;
    }

    @Override
    public int onProvideLayoutId() {
        return R.layout.live_layout_custom_guidance;
    }
}
