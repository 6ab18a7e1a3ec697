/*
 * Holder for the quote list's empty-state row, clickable through its empty root. setEmptyTipValue
 * shows a message, or does nothing if the layout has no tip TextView.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.tk_hq_quotation.R;

public class QuoteEmptyHolder extends BaseQuoteListHolder{

    private TextView emptyTipTv;

    public QuoteEmptyHolder(View view) {
        super(view,view.findViewById(R.id.tk_hq_quote_list_empty_root));
        emptyTipTv = view.findViewById(R.id.tk_hq_quote_list_empty_tv);
    }

    public void setEmptyTipValue(String tipValue) {
        if (emptyTipTv != null) {
            emptyTipTv.setText(tipValue);
        }
    }
}
