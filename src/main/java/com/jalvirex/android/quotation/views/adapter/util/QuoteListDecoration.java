package com.jalvirex.android.quotation.views.adapter.util;

import android.support.v7.widget.RecyclerView;


public class QuoteListDecoration extends RecyclerView.ItemDecoration {
}
