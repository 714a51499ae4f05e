/*
 * Turns one CharData into the label text a chart draws for it.
 */
package com.dorrivex.mgccar.widget.chart;

public interface ChartLableFormat {
    String formatLable(CharData data);
}
