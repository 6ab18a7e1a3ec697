/*
 * Replays the guide images in a pager opened from settings. initViews finds the pager and the
 * indicator. initData builds an adapter over the image array shared with GuideActivity's fragment
 * and then attaches the indicator to the pager. Tapping the last image closes the activity.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.ui.GuideActivity;
import com.jalvirex.investdtzq.widget.CircleIndicator;

/**
 * 设置中的欢迎页面：再看一遍引导页，点最后一页返回设置
 */
public class SettingWelcomeActivity extends BasesActivity {

    private ViewPager mViewPager;
    private CircleIndicator mIndicator;

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_setting_welcome;
    }

    @Override
    protected void initViews() {
        mViewPager = getViewById(R.id.vp_setting_welcome);
        mIndicator = getViewById(R.id.indicator);
    }

    @Override
    protected void initData() {
        // The array is read directly, so the page count follows its length, and an empty array
        // gives no pages.
        final int[] images = GuideActivity.GuideFragment.images;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page is a fresh ImageView, and destroyItem removes it, so views are not
                // reused between visits.
                ImageView imageView = new ImageView(SettingWelcomeActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(images[position]);
                // Only the final page gets a click listener; with 4 images, position 3 finishes
                // the activity.
                if (position == images.length - 1) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    protected void setListeners() {
    }
}
