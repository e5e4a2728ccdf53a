package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvirel.tv.models.LiveLink;
import com.calvirel.tv.models.MovieLink;

/**
 * Parcelable creator shared by the link models: kind 11 makes LiveLink, kind 12 MovieLink.
 */
public final class m_2 implements Parcelable.Creator {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return kind == 11 ? new LiveLink(parcel) : new MovieLink(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 11 ? new LiveLink[size] : new MovieLink[size];
    }
}
