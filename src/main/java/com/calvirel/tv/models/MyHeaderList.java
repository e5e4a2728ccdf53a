/*
 * Holds twelve header labels, index 0 Home through index 11 Reload, parallel to
 * MyHeaderImageList.HEADER_IMAGE_CATEGORY. Keep both arrays the same length and order.
 */
package com.calvirel.tv.models;

import androidx.annotation.Keep;

@Keep
public class MyHeaderList {
    @Keep
    public static final String[] HEADER_CATEGORY = {"Home", "Football Lives", "Football Highlights", "Movie Gener", "Movies", "Series", "Channels Catagory", "Sport TV Channels", "Movies TV Channels", "Kids TV Channels", "MM TV Channels", "Reload"};
}
