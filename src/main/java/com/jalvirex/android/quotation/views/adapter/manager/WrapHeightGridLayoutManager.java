package com.jalvirex.android.quotation.views.adapter.manager;

import android.support.v7.widget.GridLayoutManager;


public class WrapHeightGridLayoutManager extends GridLayoutManager {
}
