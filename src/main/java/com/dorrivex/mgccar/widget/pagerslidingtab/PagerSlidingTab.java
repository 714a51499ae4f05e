/*
 * A horizontally scrolling tab strip bound to a ViewPager. setPagerTitlesList builds one TextView
 * per title with its icon above, and setViewPager registers this view as a page listener. The page
 * callbacks keep two positions. selected comes from onPageSelected and sets the text and indicator
 * colours. scrollPosition and scrollOffset come from onPageScrolled and set where the indicator is
 * drawn and how far the strip scrolls. onMeasure sizes every tab to the width divided by
 * viewTable, and onDraw paints dividers and the bottom indicator over the tabs.
 */
package com.dorrivex.mgccar.widget.pagerslidingtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager 联动的标签栏：每屏 viewTable 个标签（图标 + 标题），底部指示条，标签间分隔线；
 * isRandColor 为 true 时选中标签和指示条使用各自标题的颜色
 */
public class PagerSlidingTab extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECT_COLOR = 0xFF4A90E2;
    /**
     * The only child of the scroll view; its children are the tab TextViews, in title order.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private List<PagerSlidingTitle> titles = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * The number of tabs visible at once. setViewTable keeps it at least 1, so the division in
     * onMeasure cannot divide by zero.
     */
    private int viewTable = 4;
    private int dividerColor = 0x1A000000;
    private boolean isRandColor;
    /**
     * selected and scrollPosition can differ while a swipe is in progress.
     */
    private int selected, scrollPosition;
    private float scrollOffset;

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        // Stretches the container to the full width when the tabs are narrower than the view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Starts both positions from the pager's current page, so the first draw matches it.
        selected = scrollPosition = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Replaces all tabs. The list is kept by reference, and colorOf later reads tab colours from
     * it.
     */
    public void setPagerTitlesList(List<PagerSlidingTitle> titles) {
        this.titles = titles;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setText(titles.get(i).getTabTitle());
            // An icon id of 0 places no drawable above the text.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, titles.get(i).getTabIcon(), 0, 0);
            tab.setCompoundDrawablePadding((int) (4 * dp));
            final int position = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) viewPager.setCurrentItem(position);
            });
            // The real width is set in onMeasure; 0 is only the initial value.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    public void setViewTable(int viewTable) {
        this.viewTable = Math.max(1, viewTable);
        requestLayout();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setIsRandColor(boolean isRandColor) {
        this.isRandColor = isRandColor;
        updateTabStyles();
    }

    private int colorOf(int position) {
        // When isRandColor is off, or the position is past the title list, SELECT_COLOR is used.
        return isRandColor && position < titles.size() ? titles.get(position).getTabColor() : SELECT_COLOR;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? colorOf(i) : TEXT_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 1080px with viewTable 4 gives 270px tabs. With more tabs than that, the
        // container grows wider than the view and scrolls.
        int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / viewTable;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).getLayoutParams().width = tabWidth;
        }
        // The widths are set before super measures the container, so they take effect in this same
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Skips drawing until tabs exist and the scroll position names one of them.
        if (count == 0 || scrollPosition >= count) return;
        int height = getHeight();
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            float x = tabsContainer.getChildAt(i).getRight();
            // Draws a 1dp divider at each tab's right edge except the last, inset 12dp at top and
            // bottom.
            canvas.drawRect(x, 12 * dp, x + dp, height - 12 * dp, paint);
        }
        View tab = tabsContainer.getChildAt(scrollPosition);
        float left = tab.getLeft(), right = tab.getRight();
        if (scrollOffset > 0 && scrollPosition < count - 1) {
            View next = tabsContainer.getChildAt(scrollPosition + 1);
            // While swiping, the indicator moves linearly toward the next tab. With tabs at 0 to
            // 270 and 270 to 540px, an offset of 0.5 puts it at 135 to 405.
            left += scrollOffset * (next.getLeft() - left);
            right += scrollOffset * (next.getRight() - right);
        }
        // The indicator covers the middle half of the tab and is 2dp high. A 270px tab gets a
        // 135px bar.
        float inset = (right - left) / 4;
        // The colour follows selected rather than the scroll position, so it changes only once a
        // page is chosen.
        paint.setColor(colorOf(selected));
        canvas.drawRect(left + inset, height - 2 * dp, right - inset, height, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        // getChildAt gives null when no tab exists at that position, for example before the titles
        // are set.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab, shifted by the swipe offset, in the view. HorizontalScrollView
            // clamps the result, so tabs near the edges stop at the ends.
            scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
