/*
 * Reads an id, a title, images, a description, a category list and a parcelable URL list from the
 * launching intent. It passes them to a MovieDetailFragment, added as the root guided step over a
 * fixed-color background.
 */
package com.calvirel.tv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import app.fragments.MovieDetailFragment;

import java.util.ArrayList;

public class MovieDialogListActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.parseColor("#21272A")));
        // No defaults are applied here, so absent keys reach MovieDetailFragment as null, and a
        // launch without extras fails at the first getString.
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        String title = bundle.getString("title");
        String bannerImage = bundle.getString("bannerImage");
        String headerImage = bundle.getString("headerImage");
        String desc = bundle.getString("desc");
        ArrayList<String> catagory = bundle.getStringArrayList("catagory");
        ArrayList urls = bundle.getParcelableArrayList("urlList");
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new MovieDetailFragment(id, title, bannerImage, headerImage, desc, catagory, urls), android.R.id.content);
        }
    }
}
