/*
 * Adds a YxbInfoFragment built from the intent's "url" extra to the fl_yxb_info container and
 * shows the "title" extra in the title bar. The back view finishes the activity.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.view.View;
import android.widget.TextView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.ui.fragments.YxbInfoFragment;

/**
 * 优选宝页面：在 YxbInfoFragment 中打开 extra "url"
 */
public class YxbInfoActivity extends BasesActivity {

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_yxb_info;
    }

    @Override
    protected void initViews() {
        TextView title = getViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));
        // getStringExtra returns null for an absent extra, so a missing url reaches the fragment
        // factory as null and a missing title leaves the text empty.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_yxb_info, YxbInfoFragment.getInstance(getIntent().getStringExtra("url"))).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
        getViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
