/*
 * Shows a titled page whose body is a WebView that loads a URL passed in the launching Intent.
 * onCreate sets the status bar color and layout, then binds the views, reads the "title" and
 * "webUrl" extras, and only then pushes them into the views. For that reason findViews and
 * initObject must run before initViews. The back image closes the screen.
 */
package com.jalvirex.android.quotation.utils.bangsun.introduce;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 股票介绍详情界面
 * *  只需要跳转到当前界面,传入标题和web链接即可
 */

public class BsIntroduceActivity extends BaseQuotationActivity {

    private TextView mTitle = null;//当前界面标题
    private ImageView mBackIV = null;
    private String mTitleString = "";//标题
    private String mWebUrl = "";//链接
    private WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColor(this, R.color.tk_hq_theme_color);
        setContentView(R.layout.activity_bs_introduce);
        findViews();
        // Reads the extras before initViews uses them; the empty initData in between does nothing.
        initObject();
        initData();
        initViews();
        setListeners();
    }

    private void initObject() {
        Intent intent = getIntent();
        if (null != intent) {
            // When an extra is absent, getStringExtra returns null in place of the "" default, so
            // initViews must tolerate null values.
            mTitleString = intent.getStringExtra("title");
            mWebUrl = intent.getStringExtra("webUrl");
        }
    }

    @Override
    protected void findViews() {
        mBackIV = (ImageView) findViewById(R.id.activity_bs_introduce_back_iv);
        mTitle = (TextView) findViewById(R.id.activity_bs_introduce_title_tv);
        mWebview = (WebView) findViewById(R.id.activity_bs_introduce_wv);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // With a null or empty title the text from the layout is left as it is.
        if (!TextUtils.isEmpty(mTitleString)) {
            mTitle.setText(mTitleString);
        }
        if (null != mWebview) {
            mWebview.loadUrl(mWebUrl);
        }
    }

    @Override
    protected void setListeners() {
        // The back arrow only finishes this activity; the WebView history is not walked back.
        mBackIV.setOnClickListener(v -> finish());

    }

    @Override
    protected int initStatusBarColor() {
        return R.color.tk_hq_theme_color;
    }

    @Override
    protected boolean enableStatusBarColor() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
