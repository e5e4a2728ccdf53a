/*
 * Builds the guidance panel of the user-code login step from a custom layout, then fills in its
 * hint text and guide picture from stored preferences. The base class inflates the layout id
 * returned by onProvideLayoutId inside onCreateView, and only after that are the preference-driven
 * views set.
 */
package com.calvirel.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.GuidanceStylist;

import com.calvirel.tv.data.SharePreferenceData;

public final class LoginGuidanceStylist extends GuidanceStylist {
    /**
     * Used to reach the hosting activity when the view is created, so the fragment must be
     * attached to an activity by then.
     */
    public final AuthenticationActivity.UserCodeFragment fragment;

    public LoginGuidanceStylist(AuthenticationActivity.UserCodeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, GuidanceStylist.Guidance guidance) {
        View v = super.onCreateView(inflater, container, guidance);
        TextView hint = (TextView) v.findViewById(R.id.hint);
        ImageView description = (ImageView) v.findViewById(R.id.description);
        SharePreferenceData preferenceData = new SharePreferenceData(this.fragment.getActivity());
        // An English-image flag of exactly "true" clears the hint and shows the English guide
        // picture. Any other value shows the stored login hint with the default guide picture.
        if (preferenceData.getEngImage().equals("true")) {
            hint.setText("");
            description.setImageResource(R.drawable.login_guide_eng);
        } else {
            hint.setText(preferenceData.getLoginHint());
            description.setImageResource(R.drawable.login_guide);
        }
        return v;
    }

    @Override
    public final int onProvideLayoutId() {
        return R.layout.custom_login_guidance;
    }
}
