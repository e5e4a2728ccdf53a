/*
 * Holds twelve drawable ids that line up by index with the twelve labels in
 * MyHeaderList.HEADER_CATEGORY, for example index 11, the refresh icon, pairs with Reload. Any
 * entry added or moved here must be mirrored there.
 */
package com.calvirel.tv.models;

import androidx.annotation.Keep;

import com.calvirel.tv.R;

@Keep
public class MyHeaderImageList {
    @Keep
    public static final int[] HEADER_IMAGE_CATEGORY = {R.drawable.baseline_home_24, R.drawable.baseline_sports_soccer_24, R.drawable.baseline_sports_soccer_24, R.drawable.baseline_grid_view_24, R.drawable.ic_movie, R.drawable.ic_series, R.drawable.baseline_grid_view_24, R.drawable.ic_tv, R.drawable.ic_tv, R.drawable.ic_tv, R.drawable.ic_tv, R.drawable.baseline_refresh_24};
}
