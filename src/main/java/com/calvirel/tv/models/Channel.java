/*
 * Holds one TV channel record: an id, a display name, an image string, a list of category strings
 * and a list of LiveLink stream entries. Each field is package-private with a getter and setter.
 * The @Keep marks stop code shrinking from removing or renaming the class and its members.
 */
package com.calvirel.tv.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Channel {

    String name;
    String image;
    String id;
    List<String> catagory;

    List<LiveLink> url;
    @Keep
    public Channel(String id, String name, String image, List<String> catagory, List<LiveLink> url) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.catagory = catagory;
        this.url = url;
    }
    @Keep
    public Channel() {
    }
    @Keep
    public List<String> getCatagory() {
        return catagory;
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
    public String getName() {
        return name;
    }
    @Keep
    public List<LiveLink> getUrl() {
        return url;
    }

    @Keep
    public void setCatagory(List<String> catagory) {
        this.catagory = catagory;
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
    public void setName(String name) {
        this.name = name;
    }
    @Keep
    public void setUrl(List<LiveLink> url) {
        this.url = url;
    }
}
