/*
 * Flattens a movie's id, title and banner image together with one MovieLink's episode, link,
 * refer, origin and user-agent strings (but not its ad fields) into one record, plus a long
 * position. Unlike the other model classes it carries no @Keep marks, so code shrinking may rename
 * or drop its members. Both constructors and every setter only assign fields.
 */
package com.calvirel.tv.models;

public class RecentMovies {

    String bannerImage;
    String episode;
    String id;
    String link;
    String origin;
    String refer;
    String title;
    /**
     * The field is capitalised, unlike the parameter name userAgent, so the constructor and
     * setUserAgent assign it without needing this.
     */
    String UserAgent;
    long position;


    /**
     * Argument order is id, title, bannerImage, episode, link, refer, origin, userAgent, position.
     * Eight strings in a row can be shuffled without any compile error.
     */
    public RecentMovies(String id, String title, String bannerImage, String episode, String link, String refer, String origin, String userAgent, long position) {
        this.id = id;
        this.title = title;
        this.bannerImage = bannerImage;
        this.episode = episode;
        this.link = link;
        this.refer = refer;
        this.origin = origin;
        UserAgent = userAgent;
        this.position = position;
    }

    public RecentMovies() {
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getEpisode() {
        return episode;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getOrigin() {
        return origin;
    }

    public long getPosition() {
        return position;
    }

    public String getRefer() {
        return refer;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAgent(String userAgent) {
        UserAgent = userAgent;
    }
}
