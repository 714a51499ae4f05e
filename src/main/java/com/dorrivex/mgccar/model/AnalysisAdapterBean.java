/*
 * Holds three display strings for one row: a left label, a center value and a right value.
 */
package com.dorrivex.mgccar.model;

public class AnalysisAdapterBean {

    private String lfetLable;
    private String centerValue;
    private String rightValue;

    /**
     * The constructor takes the right value before the center value, so callers must pass them in
     * that order.
     */
    public AnalysisAdapterBean(String lfetLable, String rightValue, String centerValue) {
        this.lfetLable = lfetLable;
        this.centerValue = centerValue;
        this.rightValue = rightValue;
    }

    public String getLfetLable() {
        return lfetLable;
    }

    public String getCenterValue() {
        return centerValue;
    }

    public String getRightValue() {
        return rightValue;
    }
}
