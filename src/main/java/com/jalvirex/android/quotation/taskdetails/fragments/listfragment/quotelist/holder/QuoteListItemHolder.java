/*
 * Holds the views of one quote row: a flag image, name and code texts, and two value texts, looked
 * up in the constructor. The row layout is passed to the base class as the clickable area. Callers
 * fill the row through setters that each return the holder, so calls chain, for example
 * setName(n).setCode(c).setValue1(v). Each value column takes its own text, colour and text style,
 * and the name, code and flag views are also exposed through getters for changes the setters don't
 * cover.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * Module :        行情列表
 * Summary :         列表 item 数据
 */

public class QuoteListItemHolder extends BaseQuoteListHolder {

    private ImageView flagImg; //标示图
    private TkAutoTextView nameTv; //名称
    private TkAutoTextView codeTv; //代码
    private TextView tag1Tv; //标签 1
    private TextView tag2Tv; //标签 2
    private TextView tag3Tv; //标签 3
    private TextView tag4Tv; //标签 4
    /**
     * First value column; value2Tv is the second, and each has its own text, colour and style
     * setters.
     */
    private TkAutoTextView value1Tv;
    private TkAutoTextView value2Tv;

    public QuoteListItemHolder(@NonNull View itemView) {
        super(itemView, itemView.findViewById(R.id.module_three_col_1_item_ll));
        flagImg = itemView.findViewById(R.id.module_three_col_1_item_col_img);
        nameTv = itemView.findViewById(R.id.module_three_col_1_item_col1_1);
        codeTv = itemView.findViewById(R.id.module_three_col_1_item_col1_2);
        value1Tv = itemView.findViewById(R.id.module_three_col_1_item_col2);
        value2Tv = itemView.findViewById(R.id.module_three_col_1_item_col3);
    }

    /**
     * Two overloads: one takes a drawable resource id, the other a Drawable, which may be null.
     */
    public QuoteListItemHolder setFlagIcon(@DrawableRes int imageResID) {
        flagImg.setImageResource(imageResID);
        return this;
    }

    public QuoteListItemHolder setFlagIcon(@Nullable Drawable drawable) {
        flagImg.setImageDrawable(drawable);
        return this;
    }

    /**
     * Hiding uses GONE, so the flag gives up its space and the name and code shift into it.
     */
    public QuoteListItemHolder setFlagIconVisible(boolean isVisible) {
        flagImg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public QuoteListItemHolder setName(String name) {
        nameTv.setText(name);
        return this;
    }

    public QuoteListItemHolder setCode(String code) {
        codeTv.setText(code);
        return this;
    }

    /**
     * Getters return the live views, so changes made through them last until the holder is
     * rebound.
     */
    public TkAutoTextView getCodeTv() {
        return codeTv;
    }

    public TkAutoTextView getNameTv() {
        return nameTv;
    }

    public QuoteListItemHolder setValue1(String vaule1) {
        value1Tv.setText(vaule1);
        return this;
    }

    public QuoteListItemHolder setValue1Color(int color) {
        value1Tv.setTextColor(color);
        return this;
    }

    /**
     * The style int goes to TkAutoTextView.setTextStyle rather than to a standard TextView
     * typeface call.
     */
    public QuoteListItemHolder setValue1TvTypeface(int style) {
        value1Tv.setTextStyle(style);
        return this;
    }

    public QuoteListItemHolder setValue2(String value2) {
        value2Tv.setText(value2);
        return this;
    }

    public QuoteListItemHolder setValue2Color(int color) {
        value2Tv.setTextColor(color);
        return this;
    }

    public QuoteListItemHolder setValue2TvTypeface(int style) {
        value2Tv.setTextStyle(style);
        return this;
    }

    @Deprecated
    public QuoteListItemHolder setTag1(String tag1) {
        tag1Tv.setText(tag1);
        return this;
    }

    @Deprecated
    public QuoteListItemHolder setTag2(String tag2) {
        tag2Tv.setText(tag2);
        return this;
    }

    @Deprecated
    public QuoteListItemHolder setTag3(String tag3) {
        tag3Tv.setText(tag3);
        return this;
    }

    @Deprecated
    public QuoteListItemHolder setTag4(String tag4) {
        tag4Tv.setText(tag4);
        return this;
    }

    public ImageView getFlagImg() {
        return flagImg;
    }
}
