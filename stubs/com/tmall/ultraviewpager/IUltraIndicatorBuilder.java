// Stand-in for UltraViewPager (com.tmall.ultraviewpager): the indicator builder; the page dots are decorative and not drawn.
package com.tmall.ultraviewpager;

public class IUltraIndicatorBuilder {
    public IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation) {
        return this;
    }

    public IUltraIndicatorBuilder setFocusColor(int color) {
        return this;
    }

    public IUltraIndicatorBuilder setNormalColor(int color) {
        return this;
    }

    public IUltraIndicatorBuilder setIndicatorPadding(int padding) {
        return this;
    }

    public IUltraIndicatorBuilder setRadius(int radius) {
        return this;
    }

    public IUltraIndicatorBuilder setGravity(int gravity) {
        return this;
    }

    public void build() {
    }
}
