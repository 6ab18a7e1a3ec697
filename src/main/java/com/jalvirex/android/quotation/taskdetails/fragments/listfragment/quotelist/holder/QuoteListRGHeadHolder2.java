/*
 * View holder for a list header row that binds a title strip, a third subtitle text, two radio
 * groups and ten radio buttons. The constructor looks up every view once from itemView and passes
 * the title layout to the base holder. The set methods each return this, so a binder can chain
 * them in any order on each bind. The getters and setOnClickListener hand the same view instances
 * to the caller, which handles selection and checked state.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 横向RadioButton Holder，包含10个Button
 */

public class QuoteListRGHeadHolder2 extends BaseQuoteListHolder {


    /**
     * Both groups are exposed through getters so callers can drive checked state; this class
     * itself never reads or changes which button is checked.
     */
    private RadioGroup radioGroup,radioGroup2;

    /**
     * Buttons are held as separate fields rather than in an array, so each new button needs its
     * own field, lookup, setter, getter and listener line.
     */
    private RadioButton radioButton1,radioButton2,radioButton3,radioButton4,radioButton5,radioButton6,radioButton7,radioButton8,radioButton9,radioButton10;

    private TextView groupTitle, mSubText3;
    private View groupTitleRl;

    public QuoteListRGHeadHolder2(View itemView) {
        // The view found by module_expand_list_title_layout is handed to BaseQuoteListHolder
        // before any field lookup. The lookups below assume the item layout contains every id; a
        // missing id leaves its field null, and the first setter or listener call on that field
        // then fails.
        super(itemView, itemView.findViewById(R.id.module_expand_list_title_layout));
        radioGroup = (RadioGroup) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_rg);
        radioGroup2 = (RadioGroup) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_rg2);
        radioButton1 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt1);
        radioButton2 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt2);
        radioButton3 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt3);
        radioButton4 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt4);
        radioButton5 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt5);
        radioButton6 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt6);
        radioButton7 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt7);
        radioButton8 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt8);
        radioButton9 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt9);
        radioButton10 = (RadioButton) itemView.findViewById(R.id.tk_hq_quoteList_rg_head_bt10);
        mSubText3 = (TextView) itemView.findViewById(R.id.module_expand_list_title_text_3);
        groupTitleRl = itemView.findViewById(R.id.module_expand_group_rl);
        groupTitle = (TextView) itemView.findViewById(R.id.module_expand_list_title_title);
    }

    /**
     * 设置榜单名字
     */
    public QuoteListRGHeadHolder2 setGroupTitle(String value) {
        // A non-empty title, as VerifyUtils.isEmptyStr judges it, shows the whole title row. An
        // empty or absent title hides groupTitleRl and clears the text, so a recycled holder does
        // not keep the title from an earlier bind.
        if (!VerifyUtils.isEmptyStr(value)) {
            groupTitle.setText(value);
            groupTitleRl.setVisibility(View.VISIBLE);
        } else {
            groupTitleRl.setVisibility(View.GONE);
            groupTitle.setText("");
        }
        return this;
    }



    /**设置第一列Title
     */
    public QuoteListRGHeadHolder2 setRb1TextValue(String value) {
        // Non-empty text sets the label. An empty value hides the button with GONE, so the
        // remaining buttons close the gap. Visibility is only ever set to GONE here and never back
        // to VISIBLE, so a button hidden on one bind stays hidden on a later bind unless other
        // code restores it.
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton1.setText(value);
        } else {
            radioButton1.setVisibility(View.GONE);
        }
        return this;
    }

    /**设置第二列Title
     */
    public QuoteListRGHeadHolder2 setRb2TextValue(String value) {
        // Setters two through ten repeat the rule of setRb1TextValue, each for its own button. For
        // example, passing empty strings to setRb9TextValue and setRb10TextValue leaves eight
        // visible buttons.
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton2.setText(value);
        } else {
            radioButton2.setVisibility(View.GONE);
        }
        return this;
    }
    /**设置第三列Title
     */
    public QuoteListRGHeadHolder2 setRb3TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton3.setText(value);
        } else {
            radioButton3.setVisibility(View.GONE);
        }
        return this;
    }

    /**设置第四列Title
     */
    public QuoteListRGHeadHolder2 setRb4TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton4.setText(value);
        } else {
            radioButton4.setVisibility(View.GONE);
        }
        return this;
    }

    /**设置第五列Title
     */
    public QuoteListRGHeadHolder2 setRb5TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton5.setText(value);
        } else {
            radioButton5.setVisibility(View.GONE);
        }
        return this;
    }

    /**设置第六列Title
     */
    public QuoteListRGHeadHolder2 setRb6TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton6.setText(value);
        } else {
            radioButton6.setVisibility(View.GONE);
        }
        return this;
    }
    /**设置第七列Title
     */
    public QuoteListRGHeadHolder2 setRb7TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton7.setText(value);
        } else {
            radioButton7.setVisibility(View.GONE);
        }
        return this;
    }
    /**设置第八列Title
     */
    public QuoteListRGHeadHolder2 setRb8TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton8.setText(value);
        } else {
            radioButton8.setVisibility(View.GONE);
        }
        return this;
    }
    /**设置第九列Title
     */
    public QuoteListRGHeadHolder2 setRb9TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton9.setText(value);
        } else {
            radioButton9.setVisibility(View.GONE);
        }
        return this;
    }
    /**设置第十列Title
     */
    public QuoteListRGHeadHolder2 setRb10TextValue(String value) {
        if (!VerifyUtils.isEmptyStr(value)) {
            radioButton10.setText(value);
        } else {
            radioButton10.setVisibility(View.GONE);
        }
        return this;
    }

    /**设置第三列数据内容
     */
    public QuoteListRGHeadHolder2 setText3(String value) {
        // Unlike the title and button setters, an empty value changes nothing here, so text from
        // an earlier bind stays on screen; nothing in this method hides mSubText3.
        if (!VerifyUtils.isEmptyStr(value)) {
            mSubText3.setText(value);
        }
        return this;
    }

    /**
     * Getters return the live views held by this holder, so changes the caller makes show on
     * screen directly.
     */
    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public RadioGroup getRadioGroup2() {
        return radioGroup2;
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

    public RadioButton getRadioButton6() {
        return radioButton6;
    }

    public RadioButton getRadioButton7() {
        return radioButton7;
    }

    public RadioButton getRadioButton8() {
        return radioButton8;
    }

    public RadioButton getRadioButton9() {
        return radioButton9;
    }

    public RadioButton getRadioButton10() {
        return radioButton10;
    }


    /**
     * 设置RadioButton 点击事件
     * @param onClickListener 点击监听
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // One listener is shared by all ten buttons, so it must tell them apart through the
        // clicked View, for example by comparing it with getRadioButton1() or by its id. Passing
        // null clears the listener on every button. Buttons hidden with GONE keep the listener but
        // cannot be tapped.
        radioButton1.setOnClickListener(onClickListener);
        radioButton2.setOnClickListener(onClickListener);
        radioButton3.setOnClickListener(onClickListener);
        radioButton4.setOnClickListener(onClickListener);
        radioButton5.setOnClickListener(onClickListener);
        radioButton6.setOnClickListener(onClickListener);
        radioButton7.setOnClickListener(onClickListener);
        radioButton8.setOnClickListener(onClickListener);
        radioButton9.setOnClickListener(onClickListener);
        radioButton10.setOnClickListener(onClickListener);
    }


}
