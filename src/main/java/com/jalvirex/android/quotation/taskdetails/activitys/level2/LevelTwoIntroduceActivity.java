/*
 * Shows a static Level-2 introduction image with a back button that finishes the screen. onCreate
 * runs findViews first, so mBackIV and mContentIv exist before initViews loads the picture and
 * setListeners attaches the back click. The image depends on the stored skin name: the black
 * drawable when it equals "night", the white one otherwise.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.level2;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

/**
 * @des: Level-2图形介绍活动。
 */
public class LevelTwoIntroduceActivity extends BaseQuotationActivity {
    private ImageView mBackIV = null;
    private ImageView mContentIv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_two_introduce_layout);
        findViews();
        initObject();
        initData();
        initViews();
        setListeners();
    }

    private void initObject() {

    }

    @Override
    protected void findViews() {
        mBackIV = (ImageView) findViewById(R.id.activity_level_two_introduce_title_back);
        mContentIv = (ImageView) findViewById(R.id.activity_level_two_introduce_iv);
    }

    @Override
    protected void setListeners() {
        // Back only finishes this screen; no result is returned to the caller.
        mBackIV.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        //夜间模式为黑色的 日间模式我替换一张白色的
        String skinKayName = SkinPreferencesUtils.getSkinKayName(this);
        // Because equals is called on the literal, a null or unknown skin name selects the white
        // image rather than throwing.
        Glide.with(this).load("night".equals(skinKayName) ? R.drawable.hq_level2_intro_black : R.drawable.hq_level2_intro_white).dontAnimate().crossFade().into(mContentIv);
    }
}
