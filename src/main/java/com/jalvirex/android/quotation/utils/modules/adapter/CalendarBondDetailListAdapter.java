package com.jalvirex.android.quotation.utils.modules.adapter;


public class CalendarBondDetailListAdapter {
}
