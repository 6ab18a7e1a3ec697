/*
 * Serves as the settings hub: it binds its rows, hands every row's clicks to a
 * SettingMainController, and offers the actions that controller triggers, such as opening
 * sub-screens, clearing cache, confirming logout and opening site details. initViews finds the
 * views. initData fills the version name and login state and creates the controller, and
 * setListeners registers each row with that controller. The login row reflects LoginUtil's
 * phone-account state and is refreshed when a login screen returns success under request code 10.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.AppUtil;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.controllers.SettingMainController;
import com.jalvirex.investdtzq.requests.uums.AcctType;
import com.jalvirex.investdtzq.requests.uums.LoginUtil;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.AppWorkingActivity;
import com.jalvirex.investdtzq.ui.activitys.setting.RoomSiteInfoActivity;
import com.jalvirex.investdtzq.ui.agreement.AgreementColumnActivity;
import com.jalvirex.investdtzq.utils.DataCleanUtil;
import com.jalvirex.investdtzq.utils.DialogUtil;
import com.jalvirex.investdtzq.views.ChoseDialog;

/**
 * 设置
 */
public class SettingMainActivity extends BasesActivity
{
	private ImageView ivBack;

	private LinearLayout llHqRefresh;// 行情刷新设置

	private LinearLayout llShowSetting;// 切换显示报价分析设置

	private LinearLayout llWDShowSetting;// 切换委单显示样式设置

	private LinearLayout llSelectTheme;// 主题选择

	private LinearLayout llFeedBack;// 反馈意见

	private LinearLayout llClearCache;// 清除缓存

	private LinearLayout llEscapeClause;// 免责条款

	private LinearLayout llLogout;// 安全退出

	private TextView tvVersionName;

	private TextView tvLoginState;

	private LinearLayout llWelcome;

	private TextView tvPhoneNumeber;

	private LinearLayout llVersionName;// 版本升级

	private LinearLayout llLineSettint;// 线路设置

	private LinearLayout llAppInfo;

	private LinearLayout mHqStationLl;// 行情站点

	private LinearLayout mTradeStattionLl;// 交易站点

	private LinearLayout mZhStationLl;// 综合站点

	private LinearLayout mFileStationLl;// 文件站点

	private LinearLayout llAppSetting;

	private LinearLayout llAgreement;

	/**
	 * Built with this activity so the controller can call back into the public methods below.
	 */
	private SettingMainController mController;

	@Override
	protected int setContentViewLayoutRes()
	{
		return R.layout.activity_setting_main;
	}

	@Override
	protected void initViews()
	{
		ivBack = getViewById(R.id.back);
		TextView title = (TextView) getViewById(R.id.title);
		title.setText("系统设置");
		llHqRefresh = (LinearLayout) getViewById(R.id.ll_activity_setting_main_hq_refresh);
		llShowSetting = (LinearLayout) getViewById(R.id.ll_activity_setting_main_show_setting);
		llWDShowSetting = (LinearLayout) getViewById(R.id.ll_activity_setting_wd_show_change_ll);
		llSelectTheme = (LinearLayout) getViewById(R.id.ll_activity_setting_main_select_theme);
		llFeedBack = (LinearLayout) getViewById(R.id.ll_activity_setting_main_feed_back);
		llClearCache = (LinearLayout) getViewById(R.id.ll_activity_setting_main_clear_cache);
		llEscapeClause = (LinearLayout) getViewById(R.id.ll_activity_setting_main_escape_clause);
		llLogout = (LinearLayout) getViewById(R.id.ll_activity_setting_main_logout);
		tvVersionName = (TextView) getViewById(R.id.tv_activity_setting_main_version_name);
		tvLoginState = (TextView) getViewById(R.id.tv_activity_setting_main_login_state);
		llWelcome = getViewById(R.id.ll_activity_setting_main_welcome);
		tvPhoneNumeber = getViewById(R.id.tv_activity_setting_main_phone_numeber);
		llVersionName = getViewById(R.id.ll_activity_setting_main_version_name);
		llLineSettint = getViewById(R.id.ll_line_setting);
		llAppInfo = getViewById(R.id.ll_appInfo);
		mHqStationLl= getViewById(R.id.ll_activity_setting_main_hq_station);
		mTradeStattionLl = getViewById(R.id.ll_activity_setting_main_trade_station);
		mZhStationLl = getViewById(R.id.ll_activity_setting_main_zh_station);
		mFileStationLl = getViewById(R.id.ll_activity_setting_main_file_station);
		llAppSetting = getViewById(R.id.ll_app_setting);
		llAgreement=getViewById(R.id.ll_agreement);
	}

	/**
	 * Every row is registered with the same code and with mController, so the controller decides
	 * what each click means. mController must already be set by initData, otherwise null is passed
	 * for every row.
	 */
	protected void setListeners()
	{
		registerListener( 7974913, ivBack, mController );
		registerListener( 7974913, llAgreement, mController );
		registerListener( 7974913, llHqRefresh, mController );
		registerListener( 7974913, llClearCache, mController );
		registerListener( 7974913, llLogout, mController );
		registerListener( 7974913, llShowSetting, mController );
		registerListener( 7974913, llWDShowSetting, mController );
		registerListener( 7974913, llFeedBack, mController );
		registerListener( 7974913, llEscapeClause, mController );
		registerListener( 7974913, llWelcome, mController );
		registerListener( 7974913, llVersionName, mController );
		registerListener( 7974913, llLineSettint, mController );
		registerListener( 7974913, llAppInfo, mController );
		registerListener( 7974913, llAppSetting, mController );
		registerListener( 7974913, mHqStationLl, mController );
		registerListener( 7974913, mTradeStattionLl, mController );
		registerListener( 7974913, mZhStationLl, mController );
		registerListener( 7974913, mFileStationLl, mController );
	}

	/**
	 * Opens the site detail screen and passes the label and address name as the extras room_title
	 * and url_name.
	 */
	public void onClickIpChoose(String title, String urlAddressName) 
	{
		Intent intent = new Intent(SettingMainActivity.this, RoomSiteInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("room_title", title);
		bundle.putString("url_name", urlAddressName);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void initData()
	{
		tvVersionName.setText(AppUtil.getVersionName(this));
		changeLoginState();
		// Created last in initData; setListeners passes this reference to every row.
		mController = new SettingMainController(this);//引入controller代理类
	}

	/**
	 * When logged in with a phone account, the row shows the logged-in label and a masked number.
	 * Otherwise it shows the login prompt label and an empty number.
	 */
	private void changeLoginState()
	{
		if (LoginUtil.getLoginState(AcctType.PHONE_NUM)) {
			tvLoginState.setText(getResources().getString(R.string.setting_list_item10));
			String phoneNumber=SsoLoginUtils.getActivePhone();
			// A missing number, or one shorter than 11 characters, leaves the number view
			// unchanged.
			if(!TextUtils.isEmpty(phoneNumber)&&phoneNumber.length()>=11){
				// 隐藏手机号中间四位
				String userName=phoneNumber.substring(0,3)+"****"+phoneNumber.substring(7,phoneNumber.length());
				tvPhoneNumeber.setText(userName);
			}
		} else {
			tvLoginState.setText(getResources().getString(R.string.setting_list_login));
			tvPhoneNumeber.setText("");
		}
	}

	/**
	 * 清除缓存
	 */
	public void clearCache()
	{
		// Cleaning and the waiting toast happen only on confirm; cancelling leaves the data
		// untouched.
		DialogUtil.showChoseDialog(this, "确认清除缓存吗？", new ChoseDialog.OnClickListener()
		{

			@Override
			public void ensure()
			{
				DataCleanUtil.cleanApplicationData(SettingMainActivity.this);
				ToastUtils.toast(SettingMainActivity.this, "正在清除缓存，请稍后...");
			}

			@Override
			public void cancel()
			{

			}
		});
	}

	public void logoutDialog()
	{
		// Only the confirm button reaches logout; cancel just closes the dialog.
		DialogUtil.showChoseDialog(this, "确定退出登录？", new ChoseDialog.OnClickListener()
		{
			@Override
			public void ensure()
			{
				logout();
			}

			@Override
			public void cancel()
			{

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 10 with RESULT_OK refreshes the login row; other results and cancelled
		// logins are ignored.
		if (requestCode == 10) {
			if (resultCode == RESULT_OK) {
				// 登陆成功
				changeLoginState();
			}
		}
	}

	protected void logout()
	{
		// Reached from logoutDialog's confirm button; shows the base activity's dialog with an
		// exiting message.
		showDialog("正在退出");
	}

	/**
	 * 点击其它
	 */
	public void onClickAppInfo()
	{
		Intent intent = new Intent(this, AppWorkingActivity.class);
		startActivity(intent);
	}

	public void onClickAppSetting()
	{
		Intent intent = new Intent(this, AppSettingActivity.class);
		startActivity(intent);
	}
	
	public void onClickAgreeent()
	{
		startActivity(new Intent(this, AgreementColumnActivity.class));
	}
	
}
