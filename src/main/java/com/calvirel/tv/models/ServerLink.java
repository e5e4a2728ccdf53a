/*
 * Pairs a display name with a link string. Unlike most models here it has no no-argument
 * constructor, so both values must be given when it is created.
 */
package com.calvirel.tv.models;

import androidx.annotation.Keep;

@Keep
public class ServerLink {


    String name;
    String link;
    @Keep
    public ServerLink(String name, String link) {
        this.name = name;
        this.link = link;
    }
@Keep
    public String getLink() {
        return link;
    }
@Keep
    public String getName() {
        return name;
    }
    @Keep
    public void setLink(String link) {
        this.link = link;
    }
    @Keep
    public void setName(String name) {
        this.name = name;
    }
}
