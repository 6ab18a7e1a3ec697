package com.jalvirex.android.quotation.utils.modules.adapter;


public class GridList1Adapter {
}
