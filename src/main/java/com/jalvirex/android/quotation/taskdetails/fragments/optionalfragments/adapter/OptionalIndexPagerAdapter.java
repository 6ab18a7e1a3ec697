package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;


public class OptionalIndexPagerAdapter {
}
