package com.jalvirex.android.quotation.views.adapter.util;

import android.support.v7.widget.RecyclerView;


public class QuotePinnedHeadDecoration extends RecyclerView.ItemDecoration {
}
