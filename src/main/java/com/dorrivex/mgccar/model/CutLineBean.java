/*
 * Pairs an int color with a title; both are set once in the constructor and exposed only through
 * getters.
 */
package com.dorrivex.mgccar.model;

public class CutLineBean {

    private int color;
    private String title;

    public CutLineBean(int color, String title) {
        this.color = color;
        this.title = title;
    }

    public int getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }
}
