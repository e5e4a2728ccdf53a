package com.calvirel.tv.models;

import androidx.leanback.widget.HeaderItem;

/**
 * A Home row header with the icon shown beside its title.
 */
public class HeaderItemModel extends HeaderItem {
    public final int iconRes;

    /**
     * iconRes is a drawable resource id, which PosterPresenter passes to setImageResource.
     */
    public HeaderItemModel(int id, String title, int iconRes) {
        super(id, title);
        this.iconRes = iconRes;
    }
}
