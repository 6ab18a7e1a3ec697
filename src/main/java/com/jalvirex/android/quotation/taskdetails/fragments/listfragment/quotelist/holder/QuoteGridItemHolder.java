/*
 * Holder for a grid row with four text cells. Each setter changes one cell's text or color and
 * returns the holder so calls can be chained. The module_grid_list_2_item_lin2 container is the
 * row's click target.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.view.View;

import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

public class QuoteGridItemHolder extends BaseQuoteListHolder {
    private TkAutoTextView col1;
    private TkAutoTextView col2;
    /**
     * Named col3_1 and col3_2 but bound to the col4_1 and col4_2 view ids in the constructor, so
     * the col3 setters change those views.
     */
    private TkAutoTextView col3_1;
    private TkAutoTextView col3_2;

    public QuoteGridItemHolder(View view) {
        super(view, view.findViewById(R.id.module_grid_list_2_item_lin2));
        col1 = view.findViewById(R.id.module_grid_list_2_item_col1);
        col2 = view.findViewById(R.id.module_grid_list_2_item_col2);
        col3_1 = view.findViewById(R.id.module_grid_list_2_item_col4_1);
        col3_2 = view.findViewById(R.id.module_grid_list_2_item_col4_2);
    }

    /**
     * Each setter passes its value straight to the TextView without a check. If the layout lacks
     * that cell's id, the first call for the cell throws a NullPointerException.
     */
    public QuoteGridItemHolder setCol1(String col1Value) {
        col1.setText(col1Value);
        return this;
    }

    public QuoteGridItemHolder setCol1Color(int color) {
        col1.setTextColor(color);
        return this;
    }

    public QuoteGridItemHolder setCol2(String col2Value) {
        col2.setText(col2Value);
        return this;
    }

    public QuoteGridItemHolder setCol2Color(int color) {
        col2.setTextColor(color);
        return this;
    }

    public QuoteGridItemHolder setCol3_1(String col3_1Vaule) {
        col3_1.setText(col3_1Vaule);
        return this;
    }

    public QuoteGridItemHolder setCol3_1Color(int color) {
        col3_1.setTextColor(color);
        return this;
    }

    public QuoteGridItemHolder setCol3_2(String col3_2Vaule) {
        col3_2.setText(col3_2Vaule);
        return this;
    }

    public QuoteGridItemHolder setCol3_2Color(int color) {
        col3_2.setTextColor(color);
        return this;
    }

}
