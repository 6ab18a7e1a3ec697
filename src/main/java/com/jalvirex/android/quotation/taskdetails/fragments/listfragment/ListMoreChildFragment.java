package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;


public class ListMoreChildFragment {
}
