/*
 * Draws a horizontally scrolling strip of icon-and-title items for a ViewPager and highlights the
 * item for the current page. initTitleAndIcons must run first. It sizes the items from the screen
 * width, inflates one item per adapter page into an internal LinearLayout, and stores the pager
 * and icon arrays. onPageScrolled then moves the highlight by swapping icons and text colours
 * between the old and new position, which is tracked in lastposition. Taps are reported by index
 * to an OnItemClickListener, and separate methods recolour the background and titles for day or
 * night skins.
 */
package com.jalvirex.investdtzq.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.investdtzq.R;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class IndicatorScrollView extends HorizontalScrollView {
    /**
     * The most items that share one screen width. With more pages, each item keeps a fifth of the
     * screen and the rest are reached by scrolling.
     */
    private static final int SCREEN_COUNT = 5;

    private Context mContext;
    private LinearLayout mLayout;
    private int mChildCount;
    private int mChildWidth;
    private int mScreenWitdh;
    private int mChildHeight;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnClickListener;
    private ViewPager mViewpager;
    private int[] normalIds;
    private int[] selectedIds;
    /**
     * Index of the highlighted item. Because it starts at 0, the first page is highlighted when
     * the items are built.
     */
    private int lastposition = 0;
    private int textColorSelected = R.color.primary_text_color;
    private int textColorNormal = R.color.tab_night_color;
    private int textColorNight = R.color.secondary_text_color;
    List<TextView> textViewList = new ArrayList<TextView>();


    public void setTabBackgroundColor(final boolean isNight, String skinName) {
        String tempSkinName = skinName;
        // An empty or null skinName falls back to the skin name saved in preferences.
        if (TextUtils.isEmpty(skinName)) {
            tempSkinName = SkinPreferencesUtils.getSkinKayName(mContext);
        }

        if (mLayout != null) {
            // Day mode always uses the normal background. Night mode darkens it only when the skin
            // is named night, so other skins keep the day colour.
            if (!isNight) {
                mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_tab_background_color));
            } else {
                if ("night".equals(tempSkinName)){
                    mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_tab_background_color_night));
                }else {
                    mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_tab_background_color));
                }
            }
        }
    }

    private void setTabColor(boolean isNight) {
        final boolean isNightItems = isNight;
        // Runs one millisecond later on the shared framework handler and reads the pager's current
        // item at that moment, not at call time. The current title gets the primary colour and the
        // others get the night or day secondary colour.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable(){
            @Override
            public void run() {
                int currentPosition = mViewpager.getCurrentItem();
                for (int i = 0;i<textViewList.size();i++){
                    TextView objItem = textViewList.get(i);
                    if (isNightItems){
                        if (currentPosition == i)
                            objItem.setTextColor(mContext.getResources().getColor(R.color.primary_text_color));
                        else
                            objItem.setTextColor(mContext.getResources().getColor(R.color.tab_night_color));
                    }else {
                        if (currentPosition == i)
                            objItem.setTextColor(mContext.getResources().getColor(R.color.primary_text_color));
                        else
                            objItem.setTextColor(mContext.getResources().getColor(R.color.secondary_text_color));
                    }
                }
            }
        },1);
    }

    public IndicatorScrollView(Context context) {
        this(context, null);
    }

    public IndicatorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayout = new LinearLayout(mContext);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mScreenWitdh = outMetrics.widthPixels;
    }

    /**
     * Set the indicator titles and icons.
     *
     * @param viewPager   The viewPager need to Indicate.
     * @param resids      The ids of string in strings.xml to create indicator titles.
     * @param normalIds   The  ids of images of indicator icons in normal mode.
     * @param pressedIds  The ids of images of indicator icons in selected mode.
     */
    public void initTitleAndIcons(ViewPager viewPager, final int[] resids,
                                  int[] normalIds, int[] pressedIds){

        PagerAdapter adapter = viewPager.getAdapter();
        if(adapter == null){
            Log.e("adapter is null!!");
            return;
        }

        // Rejects an empty adapter and any page count larger than the titles or either icon array,
        // because each page index below reads all three arrays.
        if (adapter.getCount() == 0 || adapter.getCount()>resids.length
                ||adapter.getCount() > normalIds.length||adapter.getCount()>pressedIds.length){
            Log.e("resids error !!");
            return;
        }

        mChildCount = adapter.getCount();
        // Example: on a 1080-pixel screen, 3 pages get 360 pixels each, while 8 pages get 1080/5 =
        // 216 each. Integer division drops any remainder.
        mChildWidth = (mChildCount <= SCREEN_COUNT) ? mScreenWitdh/mChildCount
                : (mScreenWitdh/SCREEN_COUNT);
        mViewpager = viewPager;
        this.normalIds = normalIds;
        this.selectedIds = pressedIds;

        textViewList.clear();
        for (int i = 0;i<mChildCount;i++) {
            // Copied to a final local so that each click listener reports its own page index.
            final int index = i;
            View view = mInflater.inflate(R.layout.indicator_scroll_item,null);
            ImageView image = (ImageView) view.findViewById(R.id.item_image);
            TextView text = (TextView) view.findViewById(R.id.item_text);
            text.setText(resids[i]);
            textViewList.add(text);
            // The item at lastposition gets the selected icon and colour; the others get the
            // normal ones.
            image.setBackgroundResource(lastposition!=i?normalIds[i]:pressedIds[i]);
            text.setTextColor(mContext.getResources().getColor(lastposition!=i?textColorNormal:textColorSelected));
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(mChildWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutParams.gravity = Gravity.CENTER;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) mOnClickListener.onClick(index);
                }
            });
            mLayout.addView(view, mLayoutParams);
        }
        // The filled layout becomes the scroll view's single child.
        addView(mLayout);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }

    public void onPageScrolled(int position){
        // Ignored until initTitleAndIcons has built the items, since the layout is empty and the
        // icon arrays are null before then.
        if(mChildCount>0){
            setItemsChange(position);
        }

    }

    /**
     * Does nothing when the position is already highlighted. Otherwise it restores the normal icon
     * and colour on the old item, then applies the selected ones to the new item. realPosition
     * must be a valid item index, because it indexes both the layout children and the icon arrays.
     */
    private void setItemsChange(int realPosition) {
        if (lastposition != realPosition) {
            View view = mLayout.getChildAt(lastposition);
            ImageView image = (ImageView) view.findViewById(R.id.item_image);
            TextView text = (TextView) view.findViewById(R.id.item_text);
            image.setBackgroundResource(normalIds[lastposition]);
            text.setTextColor(mContext.getResources().getColor(textColorNormal));

            lastposition = realPosition;
            view = mLayout.getChildAt(lastposition);
            image = (ImageView) view.findViewById(R.id.item_image);
            text = (TextView) view.findViewById(R.id.item_text);
            text.setTextColor(mContext.getResources().getColor(textColorSelected));
            image.setBackgroundResource(selectedIds[lastposition]);
        }
    }
}
