package com.calvirel.tv.models;

/**
 * An advert of the Home row: its picture and where a click goes ("click" is the hidden login
 * trigger, a store or web link otherwise).
 */
public class Advertising {
    public String image;
    public String link;

    /**
     * The fields are public and not final, so the getters do not guard them.
     */
    public Advertising(String image, String link) {
        this.image = image;
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
