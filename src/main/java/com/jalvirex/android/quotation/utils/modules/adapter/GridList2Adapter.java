package com.jalvirex.android.quotation.utils.modules.adapter;


public class GridList2Adapter {
}
