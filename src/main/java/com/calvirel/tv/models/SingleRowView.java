/*
 * Pairs a name string with a Drawable object itself, where the other models hold image strings or
 * resource ids. There is no no-argument constructor, so both values are supplied when it is
 * created.
 */
package com.calvirel.tv.models;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class SingleRowView {

    String name;
    Drawable image;
@Keep
    public SingleRowView(String name, Drawable image) {
        this.name = name;
        this.image = image;
    }
@Keep
    public Drawable getImage() {
        return image;
    }
@Keep
    public String getName() {
        return name;
    }
@Keep
    public void setImage(Drawable image) {
        this.image = image;
    }
@Keep
    public void setName(String name) {
        this.name = name;
    }
}
