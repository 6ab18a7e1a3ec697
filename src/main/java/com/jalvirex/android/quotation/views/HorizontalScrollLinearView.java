/*
 * A LinearLayout that builds one TextView per ItemViewBean when reInitView is called, taking text,
 * size, compound drawables, background color, text size, gravity, padding and minimum width from
 * each bean. The bean list is set or read through its accessors and takes effect only on the next
 * reInitView, and the views built there are kept in textViewArrayList for callers to reach.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

public class HorizontalScrollLinearView extends LinearLayout {

    /**
     * Held by reference: setItemViewBeans stores the caller's list, so later changes to it are
     * seen by the next reInitView.
     */
    private ArrayList<ObservableHorizontalScrollView.ItemViewBean> itemViewBeans = new ArrayList<>();
    private ArrayList<TextView> textViewArrayList = new ArrayList<>();
    private Context context;

    public HorizontalScrollLinearView(Context context)
    {
        this(context, null);
    }

    public HorizontalScrollLinearView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public HorizontalScrollLinearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Rebuilds all children from itemViewBeans. textViewArrayList is cleared and refilled here, so
     * it only holds the views currently shown.
     */
    public void reInitView(){
        removeAllViews();
        textViewArrayList.clear();
        TextView textView;
        for (ObservableHorizontalScrollView.ItemViewBean itemViewBean:itemViewBeans){
            textView = new TextView(context);
            // Empty or null text is skipped, leaving the new TextView without text.
            if(!TextUtils.isEmpty(itemViewBean.getText()))
            {
                textView.setText(itemViewBean.getText());
            }
            // Bean width and height go through ScreenUtils.dp2px and are truncated to int for the
            // layout params.
            textView.setLayoutParams(new LayoutParams((int) ScreenUtils.dp2px(context,itemViewBean.getWidth()), (int) ScreenUtils.dp2px(context,itemViewBean.getHeight())));
            // setCompoundDrawables draws each drawable at the bounds it already carries and does
            // not set them itself.
            textView.setCompoundDrawables(itemViewBean.getLeftDrawable(),null,itemViewBean.getRightDrawable(),null);
            // A background value of 0 means none; otherwise it is resolved as a color resource
            // through the skin resources at build time, so the view keeps that color until
            // reInitView runs again.
            if(itemViewBean.getBackgroundColor() != 0){
                textView.setBackgroundColor(SkinCompatResources.getInstance().getColor(itemViewBean.getBackgroundColor()));
            }
            // The one-argument setTextSize takes the size in scaled sp units.
            textView.setTextSize(itemViewBean.getTextSize());
            textView.setGravity(itemViewBean.getGravity());
            addView(textView);
            textView.setPadding(itemViewBean.getPaddingLeft(),itemViewBean.getPaddingTop(),itemViewBean.getPaddingRight(),itemViewBean.getPaddingBottom());
            textView.setMinWidth(itemViewBean.getMinWidth());
            textViewArrayList.add(textView);
        }
    }

    public ArrayList<TextView> getTextViewArrayList() {
        return textViewArrayList;
    }

    /**
     * Replacing this list does not change the displayed children; reInitView clears and refills
     * whichever list is set at that time.
     */
    public void setTextViewArrayList(ArrayList<TextView> textViewArrayList) {
        this.textViewArrayList = textViewArrayList;
    }

    public ArrayList<ObservableHorizontalScrollView.ItemViewBean> getItemViewBeans() {
        return itemViewBeans;
    }

    public void setItemViewBeans(ArrayList<ObservableHorizontalScrollView.ItemViewBean> itemViewBeans) {
        this.itemViewBeans = itemViewBeans;
    }
}
