package com.jalvirex.android.quotation.views.adapter.util;

import android.support.v7.widget.RecyclerView;


public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
}
