/*
 * Builds a LiveStepFragment from intent extras and adds it as the root guided step on a
 * fixed-color background. Before handing the values over, it replaces missing time, league, away
 * logo and category values with empty defaults.
 */
package com.calvirel.tv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import app.fragments.LiveStepFragment;

import java.util.ArrayList;

public class LiveDialogListActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.parseColor("#21272A")));
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        String title = bundle.getString("title");
        String time = bundle.getString("time");
        // The null-to-empty defaults cover only time, league, awaylogo and catagory, so title and
        // homelogo can still reach the fragment as null.
        time = (time == null) ? "" : time;
        String league = bundle.getString("league");
        league = (league == null) ? "" : league;
        String homelogo = bundle.getString("homelogo");
        String awaylogo = bundle.getString("awaylogo");
        awaylogo = (awaylogo == null) ? "" : awaylogo;
        ArrayList<String> catagory = bundle.getStringArrayList("catagory");
        catagory = (catagory == null) ? new ArrayList<String>() : catagory;
        // urlList is read as a raw parcelable list, so its element type is not checked here, and
        // it is null when the key is absent.
        ArrayList urls = bundle.getParcelableArrayList("urlList");
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, new LiveStepFragment(title, homelogo, awaylogo, time, league, catagory, urls), android.R.id.content);
        }
    }
}
