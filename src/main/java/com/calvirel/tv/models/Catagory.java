/*
 * A category model that holds only its display name.
 */
package com.calvirel.tv.models;

public class Catagory {
    public String name;

    public Catagory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
