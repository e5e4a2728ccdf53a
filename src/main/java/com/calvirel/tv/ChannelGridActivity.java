/*
 * Inflates the channel grid layout and, on first creation only, places a CategoryGridFragment into
 * the vertical_grid_fragment container.
 */
package com.calvirel.tv;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.SearchBar;

import app.fragments.CategoryGridFragment;

public class ChannelGridActivity extends FragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_grid);

        SearchBar simpleSearchView = (SearchBar) findViewById(R.id.simpleSearchView);
        TextView loadMore = (TextView) findViewById(R.id.loadmore);
        TextView title = (TextView) findViewById(R.id.title);
        // The replace runs only on a fresh start, so after recreation the fragment that the
        // fragment manager restored stays in place instead of being swapped for a new one.
        if (savedInstanceState == null) {
            CategoryGridFragment fragment = new CategoryGridFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.vertical_grid_fragment, fragment);
            ft.commit();
        }
    }
}
