/*
 * Describes one movie or series entry: an id, a title, a banner image and a second image string, a
 * description, category strings and a list of MovieLink entries, each with its own episode string.
 * Every field is package-private and exposed through @Keep getters and setters. The lists are
 * stored as given, without copying.
 */
package com.calvirel.tv.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Movie {

    String bannerImage;
    String image;
    String title;
    String id;
    String desc;
    List<String> catagory;
    List<MovieLink> url;

    /**
     * Arguments go id, title, bannerImage, image, desc, catagory, url. The two image strings sit
     * next to each other, so swapping them compiles silently and stores each in the other's field.
     */
    @Keep
    public Movie(String id, String title, String bannerImage, String image, String desc, List<String> catagory, List<MovieLink> url) {
        this.id = id;
        this.title = title;
        this.bannerImage = bannerImage;
        this.image = image;
        this.desc = desc;
        this.catagory = catagory;
        this.url = url;
    }
    @Keep
    public Movie() {
    }
    @Keep
    public String getBannerImage() {
        return bannerImage;
    }
    @Keep
    public List<String> getCatagory() {
        return catagory;
    }
    @Keep
    public String getDesc() {
        return desc;
    }
    @Keep
    public String getId() {
        return id;
    }
    @Keep
    public String getImage() {
        return image;
    }
    @Keep
    public String getTitle() {
        return title;
    }
    @Keep
    public List<MovieLink> getUrl() {
        return url;
    }

    @Keep
    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }
    @Keep
    public void setCatagory(List<String> catagory) {
        this.catagory = catagory;
    }
    @Keep
    public void setDesc(String desc) {
        this.desc = desc;
    }
    @Keep
    public void setId(String id) {
        this.id = id;
    }
    @Keep
    public void setImage(String image) {
        this.image = image;
    }
    @Keep
    public void setTitle(String title) {
        this.title = title;
    }
    @Keep
    public void setUrl(List<MovieLink> url) {
        this.url = url;
    }
}
