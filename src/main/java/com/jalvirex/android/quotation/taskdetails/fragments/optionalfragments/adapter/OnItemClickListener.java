package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;


public interface OnItemClickListener {
}
