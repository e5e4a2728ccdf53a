/*
 * Describes one football match entry: a title, two image strings, a time string, a live string, a
 * league name and the LiveLink streams for the match. The fields are public and also have getters
 * and setters, so callers can set them either way.
 */
package com.calvirel.tv.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Football1 {
    public String title;
    public String img;
    public String img1;
    public String time;
    public String id;
    public String live;
    public String league;
    public List<LiveLink> url;

    /**
     * The parameter order (id, title, img, img1, time, url, live, league) differs from the field
     * order, so positional callers must follow this list rather than the declarations.
     */
    @Keep
    public Football1(String id, String title, String img, String img1, String time, List<LiveLink> url, String live, String league) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.img1 = img1;
        this.time = time;
        this.url = url;
        this.live = live;
        this.league = league;
    }

    /**
     * Leaves every field null until it is set through the setters or the public fields.
     */
    @Keep
    public Football1() {
    }
    @Keep
    public String getId() {
        return id;
    }
    @Keep
    public String getImg() {
        return img;
    }
    @Keep
    public String getImg1() {
        return img1;
    }

    @Keep
    public String getLeague() {
        return league;
    }

    @Keep
    public String getLive() {
        return live;
    }
    @Keep
    public String getTime() {
        return time;
    }
    @Keep
    public String getTitle() {
        return title;
    }
    @Keep
    public List<LiveLink> getUrl() {
        return url;
    }

    @Keep
    public void setId(String id) {
        this.id = id;
    }
    @Keep
    public void setImg(String img) {
        this.img = img;
    }
    @Keep
    public void setImg1(String img1) {
        this.img1 = img1;
    }
    @Keep
    public void setLeague(String league) {
        this.league = league;
    }
    @Keep
    public void setLive(String live) {
        this.live = live;
    }
    @Keep
    public void setTime(String time) {
        this.time = time;
    }
    @Keep
    public void setTitle(String title) {
        this.title = title;
    }
    @Keep
    public void setUrl(List<LiveLink> url) {
        this.url = url;
    }
}
