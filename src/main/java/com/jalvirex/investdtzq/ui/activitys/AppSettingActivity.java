/*
 * Lets the user pick which page the app opens on, stored as a code under "KEY_APP_SETTING" through
 * StorageManager's encrypted disk storage. initData checks the radio button that matches the
 * stored code. onDestroy saves the checked button's code before calling super.onDestroy, so the
 * choice is kept however the screen is left. The back icon only calls onBackPressed.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;

public class AppSettingActivity extends BasesActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private RadioButton mRbHome;
    private RadioButton mRbHq;
    private RadioButton mRbTrade;
    private RadioButton mRbMall;
    private RadioButton mRbMin;

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_appsetting;
    }

    @Override
    protected void initViews() {
        mIvBack = (ImageView) getViewById(R.id.back);
        TextView mTiltTv = (TextView) getViewById(R.id.title);
        mTiltTv.setText("默认主页设置");
        mRbHome = (RadioButton) getViewById(R.id.rb_home);
        mRbHq = (RadioButton) getViewById(R.id.rb_hq);
        mRbTrade = (RadioButton) getViewById(R.id.rb_trade);
        mRbMall = (RadioButton) getViewById(R.id.rb_mall);
        mRbMin = (RadioButton) getViewById(R.id.rb_min);

    }

    @Override
    protected void initData() {
        setViewsByPreference();
    }

    @Override
    protected void setListeners() {
        mIvBack.setOnClickListener(this);
    }

    /**
     * Codes "1" to "4" select hq, trade, mall and min; any other value, including a missing one,
     * selects home.
     */
    private void setViewsByPreference() {
        String settingIndex = StorageManager.getInstance().getDiskEncryData("KEY_APP_SETTING");
        if ("1".equals(settingIndex)) {
            mRbHq.setChecked(true);
        } else if ("2".equals(settingIndex)) {
            mRbTrade.setChecked(true);
        } else if ("3".equals(settingIndex)) {
            mRbMall.setChecked(true);
        } else if ("4".equals(settingIndex)) {
            mRbMin.setChecked(true);
        } else {
            mRbHome.setChecked(true);
        }
    }

    /**
     * Writes the code of the first checked button in the order home, hq, trade, mall, min. For
     * example, trade checked saves "2", which setViewsByPreference maps back to mRbTrade next
     * time. If no button is checked, nothing is written and the previous value stays.
     */
    private void setSharePreferenceByViews() {
        if (mRbHome.isChecked()) {
            StorageManager.getInstance().encrySaveToDisk("KEY_APP_SETTING", "0");
        } else if (mRbHq.isChecked()) {
            StorageManager.getInstance().encrySaveToDisk("KEY_APP_SETTING", "1");
        } else if (mRbTrade.isChecked()) {
            StorageManager.getInstance().encrySaveToDisk("KEY_APP_SETTING", "2");
        } else if (mRbMall.isChecked()) {
            StorageManager.getInstance().encrySaveToDisk("KEY_APP_SETTING", "3");
        } else if (mRbMin.isChecked()) {
            StorageManager.getInstance().encrySaveToDisk("KEY_APP_SETTING", "4");
        }
    }

    @Override
    protected void onDestroy() {
        // Saving comes before super.onDestroy so that the radio states are read while the activity
        // is still intact.
        setSharePreferenceByViews();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
