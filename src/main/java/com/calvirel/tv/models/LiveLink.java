/*
 * Holds one playable stream: its link, a quality label, the refer, origin and user-agent strings
 * that go with it, and an ad image and ad link. It implements Parcelable so it can be passed
 * between Android components. writeToParcel flattens the seven strings, and the Parcel constructor
 * reads them back in the same order. Plain getters and setters cover every field, and the
 * no-argument constructor leaves them all null.
 */
package com.calvirel.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class LiveLink implements Parcelable {
    /**
     * Parcelable requires a public static field named exactly CREATOR, which unmarshalling uses to
     * produce LiveLink objects; here it is a LinkCreator built with the argument 11.
     */
    @Keep
    public static final Parcelable.Creator<LiveLink> CREATOR = new LinkCreator(11);
    String adimage;
    String adlink;
    String link;
    String origin;
    String quality;
    String refer;
    String user_agent;
    /**
     * Reads link, quality, refer, origin, user_agent, adimage and adlink in exactly the order
     * writeToParcel writes them. Reordering either side without the other shifts each value into
     * the wrong field.
     */
    @Keep
    public LiveLink(Parcel in) {
        this.link = in.readString();
        this.quality = in.readString();
        this.refer = in.readString();
        this.origin = in.readString();
        this.user_agent = in.readString();
        this.adimage = in.readString();
        this.adlink = in.readString();
    }
    @Keep
    public LiveLink(String link, String quality, String refer, String origin, String user_agent, String adimage, String adlink) {
        this.link = link;
        this.quality = quality;
        this.refer = refer;
        this.origin = origin;
        this.user_agent = user_agent;
        this.adimage = adimage;
        this.adlink = adlink;
    }

    @Keep
    public LiveLink() {
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    @Keep
    public int describeContents() {
        return 0;
    }
    @Keep
    public String getAdimage() {
        return this.adimage;
    }
    @Keep
    public String getAdlink() {
        return this.adlink;
    }
    @Keep
    public String getLink() {
        return this.link;
    }
    @Keep
    public String getOrigin() {
        return this.origin;
    }
    @Keep
    public String getQuality() {
        return this.quality;
    }
    @Keep
    public String getRefer() {
        return this.refer;
    }
    @Keep
    public String getUser_agent() {
        return this.user_agent;
    }

    @Keep
    public void setAdimage(String adimage) {
        this.adimage = adimage;
    }
    @Keep
    public void setAdlink(String adlink) {
        this.adlink = adlink;
    }
    @Keep
    public void setLink(String link) {
        this.link = link;
    }
    @Keep
    public void setOrigin(String origin) {
        this.origin = origin;
    }
    @Keep
    public void setQuality(String quality) {
        this.quality = quality;
    }
    @Keep
    public void setRefer(String refer) {
        this.refer = refer;
    }
    @Keep
    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
    /**
     * The order of these writes is the layout the Parcel constructor expects. A null field is
     * written as null and read back as null.
     */
    @Override
    @Keep
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
        dest.writeString(this.quality);
        dest.writeString(this.refer);
        dest.writeString(this.origin);
        dest.writeString(this.user_agent);
        dest.writeString(this.adimage);
        dest.writeString(this.adlink);
    }
}
