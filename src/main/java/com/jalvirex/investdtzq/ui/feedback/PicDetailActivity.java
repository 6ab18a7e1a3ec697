/*
 * Shows one image full screen, using a path and a type read from the launching intent's extras. A
 * type of exactly "1" makes Glide load the path string directly; any other type loads it as a
 * local File. The default_error drawable is shown until the image loads, and the back icon closes
 * the screen.
 */
package com.jalvirex.investdtzq.ui.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;

import java.io.File;

public class PicDetailActivity extends BasesActivity implements View.OnClickListener {

    private ImageView ivBack;
    private ImageView image;

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_pic_detail;
    }

    @Override
    protected void initViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        image = (ImageView) findViewById(R.id.image);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras there is no path to show, so the screen closes at once.
        if (extras == null) {
            finish();
            return;
        }
        String path = extras.getString("path");
        String type = extras.getString("type");
        // Only the exact string "1" selects loading from the path string; a null or other type
        // falls to the File branch.
        if ("1".equals(type)) {
            Glide.with(this).load(path).placeholder(R.drawable.default_error).into(image);
        } else {
            Glide.with(this).load(new File(path)).placeholder(R.drawable.default_error).into(image);
        }
    }

    @Override
    protected void setListeners() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back click is honored only when isRightClick accepts the view's id.
        if (ClickCheckUtils.isRightClick(v.getId())) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    }

}
