/*
 * Holds one chart item: its value and colour, both fixed at construction, plus an optional percent
 * share, a top label and a bottom label. Percent defaults to 0 and both labels to null, and the
 * charts treat those as unset.
 */
package com.dorrivex.mgccar.widget.chart;

public class CharData {

    private float data;
    private int color;
    private float percent;
    private String labe;
    private String bottomLable;

    public CharData(float data, int color) {
        this.data = data;
        this.color = color;
    }

    public float getData() {
        return data;
    }

    public int getColor() {
        return color;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getLabe() {
        return labe;
    }

    public void setLabe(String labe) {
        this.labe = labe;
    }

    public String getBottomLable() {
        return bottomLable;
    }

    public void setBottomLable(String bottomLable) {
        this.bottomLable = bottomLable;
    }
}
