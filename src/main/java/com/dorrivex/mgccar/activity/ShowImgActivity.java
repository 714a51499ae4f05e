/*
 * Shows a list of image addresses as a swipeable full-screen gallery. The list comes from the
 * "data" string-list extra, and the starting index comes from the int extra "posotion". Each page
 * is a zoomable image view loaded by Glide. The toolbar title tracks the current page as
 * "current/total".
 */
package com.dorrivex.mgccar.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.util.ZoomImageView;

import java.util.ArrayList;

/**
 * 大图浏览
 */
public class ShowImgActivity extends BaseCompatActivity {

    @BindView(R.id.viewPager)
    ViewPager mRecyclerView;

    /**
     * Image addresses from the launching intent. When this is null or empty the activity finishes
     * before any adapter is set.
     */
    private ArrayList<String> dataList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_show_img;
    }

    @Override
    protected void initData() {
        super.initData();
        dataList = getIntent().getStringArrayListExtra("data");
        if (dataList == null || dataList.isEmpty()) {
            finish();
            return;
        }
        // Sets the title for the starting page up front. For example, "posotion" 2 with five
        // images gives "3/5".
        setToolbar((getIntent().getIntExtra("posotion", 0) + 1) + "/" + dataList.size());
        mRecyclerView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough to match a view to its page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are created on demand and removed in destroyItem. Only the pages the pager
                // keeps around exist at once.
                ZoomImageView imageView = new ZoomImageView(ShowImgActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(ShowImgActivity.this).load(dataList.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The listener is added before setCurrentItem, so jumping to a non-zero start page also
        // refreshes the title through onPageSelected.
        mRecyclerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so one is added to show a count from 1.
                setToolbar((position + 1) + "/" + dataList.size());
            }
        });
        mRecyclerView.setCurrentItem(getIntent().getIntExtra("posotion", 0));
    }
}
