package com.calvirel.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator shared by the link models: kind 11 makes LiveLink, kind 12 MovieLink.
 */
public final class LinkCreator implements Parcelable.Creator {
    public final int kind;

    public LinkCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any kind other than 11 makes MovieLink, so kind must match the parcel's type.
        return kind == 11 ? new LiveLink(parcel) : new MovieLink(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // Must make the same element type as createFromParcel.
        return kind == 11 ? new LiveLink[size] : new MovieLink[size];
    }
}
