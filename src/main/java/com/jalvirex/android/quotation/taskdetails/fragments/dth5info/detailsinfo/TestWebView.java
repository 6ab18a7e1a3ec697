package com.jalvirex.android.quotation.taskdetails.fragments.dth5info.detailsinfo;

import android.webkit.WebView;


public class TestWebView extends WebView {
}
