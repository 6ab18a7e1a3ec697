package com.jalvirex.android.quotation.views.adapter.manager;

import android.support.v7.widget.LinearLayoutManager;


public class WrapHeightLinerLayoutManager extends LinearLayoutManager {
}
