/*
 * Lets the user pick an online duration of 15, 30 or 60 minutes and stores the choice under
 * ONLINE_DURATION_KEY. initData reads the stored value into the radio buttons, and onDestroy
 * writes the checked button back. A change is therefore saved only when the screen is destroyed,
 * not on each tap.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;

/**
 * 设置在线时长
 *
 */
public class SettingOnlineDurationActivity extends BasesActivity implements View.OnClickListener {

	private ImageView mIvBack;

	private RadioGroup mRadioGroup;

	private RadioButton mRb15Min;

	private RadioButton mRb30Min;

	private RadioButton mRb60Min;

	@Override
	protected int setContentViewLayoutRes() {
		return R.layout.activity_setting_online_duration;
	}

	@Override
	protected void initViews() {
		mIvBack = getViewById(R.id.back);
		TextView title = (TextView) getViewById(R.id.title);
		title.setText("在线时长设置");

		mRadioGroup = (RadioGroup) getViewById(R.id.rg_online_duration);
		mRb15Min = (RadioButton) getViewById(R.id.rb_15min);
		mRb30Min = (RadioButton) getViewById(R.id.rb_30min);
		mRb60Min = (RadioButton) getViewById(R.id.rb_60min);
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
	 * 根据配置文件设置界面
	 */
	private void setViewsByPreference() {
		// An empty or unrecognised value falls through to 60 minutes, which also covers a first
		// visit.
		String onlineMin = PreferencesUtil.getString(this, "ONLINE_DURATION_KEY", "");
		if("ONLINE_15MIN".equals(onlineMin)) {
			mRb15Min.setChecked(true);
		} else if("ONLINE_30MIN".equals(onlineMin)) {
			mRb30Min.setChecked(true);
		} else if("ONLINE_60MIN".equals(onlineMin)) {
			mRb60Min.setChecked(true);
		}else {
			mRb60Min.setChecked(true);
		}

	}

	/**
	 * 根据控件样式设置配置文件
	 */
	private void setSharePreferenceByViews() {
		// If no button is checked, 60 minutes is stored, so the key always ends up holding one of
		// the three values.
		if(mRb15Min.isChecked()) {
			PreferencesUtil.putString(this, "ONLINE_DURATION_KEY", "ONLINE_15MIN");
		}else if(mRb30Min.isChecked()) {
			PreferencesUtil.putString(this, "ONLINE_DURATION_KEY", "ONLINE_30MIN");
		}else if(mRb60Min.isChecked()) {
			PreferencesUtil.putString(this, "ONLINE_DURATION_KEY", "ONLINE_60MIN");
		}else {
			PreferencesUtil.putString(this, "ONLINE_DURATION_KEY", "ONLINE_60MIN");
		}
	}

	@Override
	protected void onDestroy() {
		// Runs on every destroy, including leaving through the back arrow, whose click calls
		// onBackPressed.
		setSharePreferenceByViews();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		onBackPressed();
	}
}
