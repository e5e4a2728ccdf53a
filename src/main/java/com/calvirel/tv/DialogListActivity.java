/*
 * Reads a title, images, a category, a description and two string lists from the launching intent.
 * It hands them all to a LinkStepFragment, which it adds as the root guided step over a
 * fixed-color window background.
 */
package com.calvirel.tv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import app.fragments.LinkStepFragment;

import java.util.ArrayList;

public class DialogListActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.parseColor("#21272A")));
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // launched with a bundle, and any absent string key reaches the fragment as null.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String bannerImage = bundle.getString("bannerImage");
        String catagory = bundle.getString("catagory");
        String headerImage = bundle.getString("headerImage");
        String desc = bundle.getString("desc");
        ArrayList<String> links = bundle.getStringArrayList("links");
        ArrayList<String> episodes = bundle.getStringArrayList("episodes");
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new LinkStepFragment(title, bannerImage, catagory, headerImage, desc, links, episodes), android.R.id.content);
        }
    }
}
