/*
 * Binds a header row with up to five radio-button filters in one RadioGroup; the title layout is
 * passed to the base class as the click area. Callers set each button's label. Buttons two, three
 * and five are hidden when given an empty label, while buttons one and four always take the text
 * given. The group and each button are exposed for reading and changing checked state, and
 * setOnClickListener attaches one listener to all five buttons.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * Module :        行情列表
 * Summary :       可筛选的栏目 Headerview
 */
public class QuoteListRGHeadHolder extends BaseQuoteListHolder {

    private RadioGroup radioGroup;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private RadioButton radioButton3;
    private RadioButton radioButton4;
    private RadioButton radioButton5;

    public QuoteListRGHeadHolder(@NonNull View itemView) {
        super(itemView, itemView.findViewById(R.id.module_expand_list_title_layout));
        radioGroup = itemView.findViewById(R.id.tk_hq_quoteList_rg_head_rg);
        radioButton1 = itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt1);
        radioButton2 = itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt2);
        radioButton3 = itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt3);
        radioButton4 = itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt4);
        radioButton5 = itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt5);
    }

    /**
     * 显示头部栏目
     */
    public void showHead() {
        // Toggles the whole itemView, unlike the collapsible header, which toggles an inner root.
        itemView.setVisibility(View.VISIBLE);
    }

    public void hideHead() {
        itemView.setVisibility(View.GONE);
    }

    public QuoteListRGHeadHolder setRb1TextValue(String value) {
        radioButton1.setText(value);
        return this;
    }

    public QuoteListRGHeadHolder setRb2TextValue(String value) {
        // An empty label, as judged by VerifyUtils.isEmptyStr, hides the button with GONE. A later
        // non-empty label sets the text but does not make the button visible again.
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton2.setText(value);
        } else {
            radioButton2.setVisibility(View.GONE);
        }
        return this;
    }

    public QuoteListRGHeadHolder setRb3TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton3.setText(value);
        } else {
            radioButton3.setVisibility(View.GONE);
        }
        return this;
    }

    public QuoteListRGHeadHolder setRb4TextValue(String value) {
        radioButton4.setText(value);
        return this;
    }

    public QuoteListRGHeadHolder setRb5TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton5.setText(value);
        } else {
            radioButton5.setVisibility(View.GONE);
        }
        return this;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public RadioButton getRadioButton1() {
        return radioButton1;
    }

    public RadioButton getRadioButton2() {
        return radioButton2;
    }

    public RadioButton getRadioButton3() {
        return radioButton3;
    }

    public RadioButton getRadioButton4() {
        return radioButton4;
    }

    public RadioButton getRadioButton5() {
        return radioButton5;
    }

    /**
     * The listener goes on each button, not the group, so it fires on every tap, even on an
     * already-checked button; checked-change events would need a listener on getRadioGroup.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        radioButton1.setOnClickListener(onClickListener);
        radioButton2.setOnClickListener(onClickListener);
        radioButton3.setOnClickListener(onClickListener);
        radioButton4.setOnClickListener(onClickListener);
        radioButton5.setOnClickListener(onClickListener);
    }
}
