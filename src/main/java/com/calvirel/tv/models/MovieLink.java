/*
 * Holds one playable movie or episode link: the link itself, an episode string, the refer, origin
 * and user-agent strings for the request, and an ad image and ad link. It mirrors LiveLink, with
 * episode in place of quality. It implements Parcelable so instances can cross Android component
 * boundaries: writeToParcel flattens the seven strings and the Parcel constructor restores them in
 * the same sequence.
 */
package com.calvirel.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MovieLink implements Parcelable {
    /**
     * Parcelable needs this public static CREATOR field to rebuild MovieLink objects; it is a
     * LinkCreator built with the argument 12.
     */
    @Keep
    public static final Parcelable.Creator<MovieLink> CREATOR = new LinkCreator(12);
    String adimage;
    String adlink;
    String episode;
    String link;
    String origin;
    String refer;
    String user_agent;
    /**
     * The read order (link, episode, refer, origin, user_agent, adimage, adlink) must match
     * writeToParcel one for one. Episode occupies the second slot, where LiveLink keeps quality.
     */
    @Keep
    public MovieLink(Parcel in) {
        this.link = in.readString();
        this.episode = in.readString();
        this.refer = in.readString();
        this.origin = in.readString();
        this.user_agent = in.readString();
        this.adimage = in.readString();
        this.adlink = in.readString();
    }
    @Keep
    public MovieLink(String link, String episode, String refer, String origin, String user_agent, String adimage, String adlink) {
        this.link = link;
        this.episode = episode;
        this.refer = refer;
        this.origin = origin;
        this.user_agent = user_agent;
        this.adimage = adimage;
        this.adlink = adlink;
    }

    @Keep
    public MovieLink() {
    }
    /**
     * Returns 0 since none of the seven string fields is a file descriptor.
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
    public String getEpisode() {
        return this.episode;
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
    public void setEpisode(String episode) {
        this.episode = episode;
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
    public void setRefer(String refer) {
        this.refer = refer;
    }
    @Keep
    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
    /**
     * This write order is the layout the Parcel constructor expects. Adding a field means
     * appending it at the same position on both sides.
     */
    @Override
    @Keep
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
        dest.writeString(this.episode);
        dest.writeString(this.refer);
        dest.writeString(this.origin);
        dest.writeString(this.user_agent);
        dest.writeString(this.adimage);
        dest.writeString(this.adlink);
    }
}
