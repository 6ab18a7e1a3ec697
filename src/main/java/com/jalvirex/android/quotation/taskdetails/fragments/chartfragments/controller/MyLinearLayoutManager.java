package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller;

import android.support.v7.widget.LinearLayoutManager;


public class MyLinearLayoutManager extends LinearLayoutManager {
}
