/*
 * Describes one football highlight entry: a title, two images, a time, a league, the strings go1
 * and go2, a type string and its LiveLink streams. Every field except url is private and reached
 * through getters and setters.
 */
package com.calvirel.tv.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Hilight {
    private String go1;
    private String go2;
    private String id;
    private String img;
    private String img1;
    private String league;
    private String time;
    private String title;
    /**
     * This is the only field the constructor does not take, so it stays null unless setType is
     * called.
     */
    private String type;

    /**
     * Unlike the other fields this one is public, so it can be read or replaced directly as well
     * as through getUrl and setUrl.
     */
    public List<LiveLink> url;
    /**
     * Arguments arrive as id, title, img, img1, time, url, go1, go2, league, which differs from
     * the field order.
     */
    @Keep
    public Hilight(String id, String title, String img, String img1, String time, List<LiveLink> url, String go1, String go2, String league) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.img1 = img1;
        this.time = time;
        this.url = url;
        this.go1 = go1;
        this.go2 = go2;
        this.league = league;
    }

    @Keep
    public Hilight() {
    }
    @Keep
    public String getGo1() {
        return go1;
    }
    @Keep
    public String getGo2() {
        return go2;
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
    public String getTime() {
        return time;
    }
    @Keep
    public String getTitle() {
        return title;
    }
    @Keep
    public String getType() {
        return type;
    }
    @Keep
    public List<LiveLink> getUrl() {
        return url;
    }

    @Keep
    public void setGo1(String go1) {
        this.go1 = go1;
    }
    @Keep
    public void setGo2(String go2) {
        this.go2 = go2;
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
    public void setTime(String time) {
        this.time = time;
    }
    @Keep
    public void setTitle(String title) {
        this.title = title;
    }
    @Keep
    public void setType(String type) {
        this.type = type;
    }
    @Keep
    public void setUrl(List<LiveLink> url) {
        this.url = url;
    }
}
