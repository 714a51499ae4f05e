/*
 * Holds one tab's title, the colour used when per-tab colour is on, and a drawable resource shown
 * above the title, with 0 meaning no icon.
 */
package com.dorrivex.mgccar.widget.pagerslidingtab;

public class PagerSlidingTitle {

    private String tabTitle;
    private int tabColor;
    private int tabIcon;

    public PagerSlidingTitle(String tabTitle, int tabColor, int tabIcon) {
        this.tabTitle = tabTitle;
        this.tabColor = tabColor;
        this.tabIcon = tabIcon;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public int getTabColor() {
        return tabColor;
    }

    public int getTabIcon() {
        return tabIcon;
    }
}
