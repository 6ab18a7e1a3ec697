/*
 * Runs the trade login screen in one of two modes picked by the "loginType" extra: "0" for normal
 * and "1" for credit. initData reads the launching intent and builds the controller and service,
 * so it must run before setListeners, which registers views against mController. Public onClick
 * methods are the entry points for clicks; onLoginStart, onLoginFailed and onLoginSuccess update
 * the screen around a login request. The remembered account persists in preferences under
 * "userAccount" or "userCreditAccount", where the string "1" means "not remembered". The login-way
 * selector slides a panel by the measured menu height to open and close the menu.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.TradeLoginActivity;
import com.jalvirex.android.trade_bz.a_stock.bll.TradeLoginServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.controll.TradeLoginViewController;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.receivers.TradeBaseBroadcastReceiver;
import com.jalvirex.android.trade_bz.utils.PreferencesUtils;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.investdtzq.push.view.ToggleView;

/**
 * 登录Activity中的Fragment布局
 * 
 */
public class TradeLoginFragment extends AbsBaseFragment
{
	private TextView mTvSelectLoginWay;
	private EditText mInputAccountEdt;
	private EditText mInputPasswordEdt;
	private EditText mInputVerifyCodeEdt;
	private ToggleView mTogRememberAccount;
	private ImageView mShowVerifyCodeIv;
	private Button mLoginBtn;
	private ProgressBar mLoadVerifyImagePb;
	private LinearLayout mLlSelectLoginWayMenu;
	private LinearLayout mLlSlideView2;
	private LinearLayout mWholeLogin;
	private TextView mTvFundAccountLogin;
	private TextView mTvClientLogin;
	private TextView mTvHuALogin;
	private TextView mTvShenALogin;

	/**
	 * Cast from getActivity() in initData; the title, intent extras and finish() all go through
	 * it.
	 */
	private TradeLoginActivity mActivity;

	private TradeLoginViewController mController;
	private TradeLoginServiceImpl mService;
	
	/**
	 * Login-way code read back through getInputType: "0" fund account, "1" or "10" client, "3" and
	 * "2" for the two shareholder options; null when loginType is neither "0" nor "1".
	 */
	private String mInputType;//登录方式
	private String mLoginType;//是普通登录还是两融登录
	/**
	 * Starts at -2 but is always overwritten in initData; the value -1 makes onLoginSuccess also
	 * return mJsonDataFromHq.
	 */
	public int mClickIdBeforeLogin = -2;
	public String mJsonDataFromHq = "";
	/**
	 * Natural height of the login-way menu, measured once in initViews and used as the slide
	 * distance both ways.
	 */
	private int mTranslateHeight;
	private final int SELECT_LOGIN_WAY_ANIMATION_DURATION = 500;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Inflated with no parent, so the layout's root layout params are not applied against the
		// container.
		View view = inflater.inflate(R.layout.fragment_login, null);
		initData();
		findViews(view);
		setListeners();
		initViews();
		return view;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Each mode reads its own preference key; a stored "1" unchecks the remember toggle and
		// focuses the account field, any other non-empty value is filled in with focus on the
		// password, and a missing or empty value leaves the toggle checked with focus on the
		// account.
		if(mLoginType.equals("0")){  //普通登录
			String account = PreferencesUtils.getString(mActivity, "userAccount");
			if(!TextUtils.isEmpty(account)){
				if(account.equals("1")){
					mTogRememberAccount.setChecked(false);
					TradeUtils.showKeyBoard(mActivity, mInputAccountEdt, true);
				}else{
					mTogRememberAccount.setChecked(true);
					mInputAccountEdt.setText(account);
					TradeUtils.showKeyBoard(mActivity, mInputPasswordEdt, false);
				}
			}else{
				mTogRememberAccount.setChecked(true);
				TradeUtils.showKeyBoard(mActivity, mInputAccountEdt, true);
			}
		}else if(mLoginType.equals("1")){//两融登录
			String account = PreferencesUtils.getString(mActivity, "userCreditAccount");
			if(!TextUtils.isEmpty(account)){
				if(account.equals("1")){
					mTogRememberAccount.setChecked(false);
					TradeUtils.showKeyBoard(mActivity, mInputAccountEdt, true);
				}else{
					mTogRememberAccount.setChecked(true);
					mInputAccountEdt.setText(account);
					TradeUtils.showKeyBoard(mActivity, mInputPasswordEdt, false);
				}
			}else{
				mTogRememberAccount.setChecked(true);
				TradeUtils.showKeyBoard(mActivity, mInputAccountEdt, true);
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		TradeUtils.hideSystemKeyBoard(mActivity);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//记录用户输入的账号
		if(mLoginType.equals("0")){
			if(PreferencesUtils.getBoolean(mActivity,"isSaveAccount")){
				PreferencesUtils.putString(mActivity, "userAccount",getLoginAccount());
			}else{
				PreferencesUtils.putString(mActivity, "userAccount","1");
			}
		}else if(mLoginType.equals("1")){
			if(PreferencesUtils.getBoolean(mActivity,"isSaveCreditAccount")){
				PreferencesUtils.putString(mActivity, "userCreditAccount",getLoginAccount());
			}else{
				PreferencesUtils.putString(mActivity, "userCreditAccount","1");
			}
		}
		TradeUtils.hideSystemKeyBoard(mActivity);
	}
	
	@Override
	protected void findViews(View view)
	{
		mTvSelectLoginWay = (TextView)view.findViewById(R.id.tv_selectedLoginWay);
		mInputAccountEdt = (EditText)view.findViewById(R.id.edt_input_account);
		mInputPasswordEdt = (EditText)view.findViewById(R.id.edt_input_password);
		mInputVerifyCodeEdt = (EditText)view.findViewById(R.id.edt_input_security_code);
		mTogRememberAccount = (ToggleView)view.findViewById(R.id.tog_remember_account);
		mShowVerifyCodeIv = (ImageView)view.findViewById(R.id.iv_show_security_code);
		mLoginBtn = (Button)view.findViewById(R.id.btn_login);
		mLoadVerifyImagePb = (ProgressBar)view.findViewById(R.id.pb_loadImage);
		mLlSelectLoginWayMenu = (LinearLayout)view.findViewById(R.id.ll_select_login_way_menu);
		mLlSlideView2 = (LinearLayout)view.findViewById(R.id.ll_slideView2);
		mWholeLogin = (LinearLayout)view.findViewById(R.id.ll_whole_login_fragment);
		mTvFundAccountLogin = (TextView)view.findViewById(R.id.tv_login_way_fund_account);
		mTvClientLogin = (TextView)view.findViewById(R.id.tv_login_way_client);
		mTvHuALogin = (TextView)view.findViewById(R.id.tv_login_way_huA_share_holder);
		mTvShenALogin = (TextView)view.findViewById(R.id.tv_login_way_shenA_share_holder);
	}
	
	@Override
	protected void setListeners()
	{
		// The remember toggle is registered with a different code from the other views; all of
		// them share mController.
		registerListener(7974913, mLoginBtn, mController);
		registerListener(7974913, mShowVerifyCodeIv, mController);
		registerListener(7974914, mTogRememberAccount, mController);
		registerListener(7974913, mTvSelectLoginWay, mController);
		registerListener(7974913, mWholeLogin, mController);
		registerListener(7974913, mTvFundAccountLogin, mController);
		registerListener(7974913, mTvClientLogin, mController);
		registerListener(7974913, mTvHuALogin, mController);
		registerListener(7974913, mTvShenALogin, mController);
	}
	
	@Override
	protected void initData()
	{
		mActivity = (TradeLoginActivity)getActivity();
		Intent intent = mActivity.getIntent();
		Bundle bundle = intent.getExtras();
		// getInt yields 0 when the key is absent, which matches neither -1 nor the initial -2.
		mClickIdBeforeLogin = bundle.getInt("clickIdBeforeLogin");
		mJsonDataFromHq = bundle.getString("jsonDataFormHq");
		mLoginType = bundle.getString("loginType", "0");
		// A missing login type reads as "0". "0" and "1" both start on input type "0", matching the
		// fund-account text set in initViews. Any other value leaves mInputType null.
		if(mLoginType != null && !mLoginType.equals("0")){
			if(mLoginType.equals("1")) {
				mInputType = "0";
			}
		}else{
			mInputType = "0";
		}
		mController = new TradeLoginViewController(mActivity, mLoginType);
		mService = new TradeLoginServiceImpl(this);
	}
	
	@Override
	protected void initViews()
	{
		//进入登录界面，获取验证码图片
		mService.requestVerifyImage(mShowVerifyCodeIv.getWidth(), mShowVerifyCodeIv.getHeight());
		mTvSelectLoginWay.setText(R.string.login_way_fund_account);
        if(mLoginType.equals("0")){
        	mActivity.setTitleText(R.string.login_title_normal);
        	String storedAccount = PreferencesUtils.getString(getActivity(), "userAccount", "");
        	// The "1" marker is never shown as an account; credit mode fills its field only in
        	// onResume.
        	if(!"1".equals(storedAccount)){
        		mInputAccountEdt.setText(storedAccount);
        	}
        }else if(mLoginType.equals("1")){
        	mActivity.setTitleText(R.string.login_title_credit);
        	// Credit mode offers only fund-account and client login, matching the two branches
        	// handled in onClickLoginWayMenu.
        	mTvHuALogin.setVisibility(View.GONE);
        	mTvShenALogin.setVisibility(View.GONE);
        }
        // UNSPECIFIED specs measure the menu at its full content height even while it is hidden.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLlSelectLoginWayMenu.measure(w, h);
        mTranslateHeight = mLlSelectLoginWayMenu.getMeasuredHeight();
        TradeTools.initKeyBoard(mActivity, mInputPasswordEdt, (short) 5, (short) 1);
        setTheme();
	}
	
	@Override
	public void onStop(){
		super.onStop();
	}
	
	@Override
	protected void setTheme()
	{

	}
	
	public void setLoginAccountHintText(String hintText){
		mInputAccountEdt.setHint(getString(R.string.login_input) + hintText);
	}
	
	public void setVerifyCodeImage(Bitmap bitmap){
		if(bitmap != null)
			mShowVerifyCodeIv.setImageBitmap(bitmap);
	}
	
	public void setProgressVisibility(int visibility){
		int verifyImageVisibility;
		// The progress bar and the verify image are never shown together: VISIBLE for the bar
		// gives GONE for the image, while GONE or INVISIBLE gives VISIBLE.
		if(visibility == View.GONE || visibility == View.INVISIBLE)
			verifyImageVisibility = View.VISIBLE;
		else
			verifyImageVisibility = View.GONE;
		mLoadVerifyImagePb.setVisibility(visibility);//设置progressbar
		mShowVerifyCodeIv.setVisibility(verifyImageVisibility);//设置verifyImage与progressbar同步更新
	}
	
	public void onClickLogin(){
		// Inputs are trimmed, so whitespace-only entries count as empty.
		String account = getLoginAccount();
		String pwd = getLoginPassword();
		String securityCode = getSecurityCode();
		// Checks run in order account, password, code; only the first empty field gets a toast and
		// is cleared and focused, and no request is sent.
		if(TextUtils.isEmpty(account)){
			ToastUtils.toast(mActivity, getString(R.string.login_account_hint));
			resetAccountEdt();
		}else if(TextUtils.isEmpty(pwd)){
			ToastUtils.toast(mActivity, getString(R.string.login_password_hint));
			resetPwdEdt();
		}else if(TextUtils.isEmpty(securityCode)){
			ToastUtils.toast(mActivity, getString(R.string.login_verify_code_hint));
			resetVerifyEdt();
		}else{
			// No values are passed; the service was built with this fragment in initData.
			mService.requestLogin();
		}
	}
	
	public void onClickShowVerifyCode(){
		//重新请求验证码（点击验证码时发生）
		mService.requestVerifyImage(mShowVerifyCodeIv.getWidth(), mShowVerifyCodeIv.getHeight());
	}
	
	public void onClickSelectLoginWay(){
		// Slides the panel below the selector down by the menu height over 500 ms and switches the
		// selector to its open style.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, mTranslateHeight);
		translateAnimation.setDuration(SELECT_LOGIN_WAY_ANIMATION_DURATION);
		setLoginWayTextViewStyle(true);
		mLlSlideView2.startAnimation(translateAnimation);
		// The listener is attached right after startAnimation; the animation runs on a later
		// frame, so onAnimationEnd still fires.
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mLlSelectLoginWayMenu.setVisibility(View.VISIBLE);
				// Disabling the selector stops a second open while the menu is shown;
				// clearAnimation drops the translated position as the menu becomes visible.
				mTvSelectLoginWay.setEnabled(false);
				mLlSlideView2.clearAnimation();
			}
		});
	}
	
	public void onClickSomePlaceExpectLoginWayText(){
		// Acts only while the menu is showing, so clicks elsewhere with the menu closed do
		// nothing.
		if(mLlSelectLoginWayMenu.getVisibility() != View.GONE){
			TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mTranslateHeight);
			translateAnimation.setDuration(SELECT_LOGIN_WAY_ANIMATION_DURATION);
			setLoginWayTextViewStyle(false);
			mLlSlideView2.startAnimation(translateAnimation);
			translateAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// INVISIBLE hides the menu but keeps its space during the upward slide; GONE
					// at the end releases that space and re-enables the selector.
					mLlSelectLoginWayMenu.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mLlSelectLoginWayMenu.setVisibility(View.GONE);
					mTvSelectLoginWay.setEnabled(true);
					mLlSlideView2.clearAnimation();
				}
			});
		}
	}
	
	public void onClickLoginWayMenu(int clickViewId){//选择登录方式
		// Maps the clicked menu item to an input type and label; ids not listed for the current
		// mode leave both unchanged. For example, the client item gives "1" in normal mode but
		// "10" in credit mode. The menu itself is not closed here.
		if(mLoginType.equals("0")){
			//普通登录
			if(clickViewId == R.id.tv_login_way_fund_account){
				mInputType = "0";
				mTvSelectLoginWay.setText(R.string.login_way_fund_account);
			}else if(clickViewId == R.id.tv_login_way_client){
				mInputType = "1";
				mTvSelectLoginWay.setText(R.string.login_way_client);
			}else if(clickViewId == R.id.tv_login_way_huA_share_holder){
				mInputType = "3";
				mTvSelectLoginWay.setText(R.string.login_way_huA_share_holder);
			}else if(clickViewId == R.id.tv_login_way_shenA_share_holder){
				mInputType = "2";
				mTvSelectLoginWay.setText(R.string.login_way_shenA_share_holder);
			}
		}else if(mLoginType.equals("1")){
			//两融登录
			if(clickViewId == R.id.tv_login_way_fund_account){
				mInputType = "0";
				mTvSelectLoginWay.setText(R.string.login_way_fund_account);
			}else if(clickViewId == R.id.tv_login_way_client){
				mInputType = "10";
				mTvSelectLoginWay.setText(R.string.login_way_client);
			}
		}
	}
	
	/**
	 * 选择登录方式文本框被点击后，改变文本框的样式
	 * boolean 动画是否开启
	 */
	private void setLoginWayTextViewStyle(boolean slideViewIsOpen){
		Drawable drawable;
		if(slideViewIsOpen){
			mTvSelectLoginWay.setBackgroundResource(R.drawable.shape_login_use2);
			mTvSelectLoginWay.setTextColor(getResources().getColor(R.color.white));
			drawable = this.getResources().getDrawable(
					R.drawable.arrows_down_white);
		}else{
			mTvSelectLoginWay.setBackgroundResource(R.drawable.shi_white_corner_gray);
			mTvSelectLoginWay.setTextColor(getResources().getColor(R.color.black));
			drawable = this.getResources().getDrawable(
					R.drawable.arrows_down_red);
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first or the arrow may not appear.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		mTvSelectLoginWay.setCompoundDrawables(null, null, drawable, null);
	}
	
	public void onLoginStart(){
		// Disabled while a request is pending; only onLoginFailed re-enables it.
		mLoginBtn.setEnabled(false);
	}
	
	public void onLoginFailed() {
		mLoginBtn.setEnabled(true);
		// The verify-code field is cleared after each failed attempt.
		mInputVerifyCodeEdt.setText("");
	}

	public void onLoginSuccess() {
		Intent intent = new Intent();
		intent.putExtra("click_view_id", mClickIdBeforeLogin);
		// 由行情页面进入登录时，把行情传来的数据一并带回
		if(mClickIdBeforeLogin == -1){
			intent.putExtra("json_from_hq", mJsonDataFromHq);
		}
		// Broadcasts the original click id on "action_start_activity" before closing the login
		// activity.
		TradeBaseBroadcastReceiver.sendBroadcast(mActivity, intent, "action_start_activity");
		mActivity.finish();
	}
	
	/**
	 * 获取用户输入的账户
	 */
	public String getLoginAccount(){
		return mInputAccountEdt.getText().toString().trim();
	}
	
	/**
	 * 获取用户输入的登录密码
	 */
	public String getLoginPassword(){
		return mInputPasswordEdt.getText().toString().trim();
	}
	
	/**
	 * 重置密码输入框
	 */
	public void resetPwdEdt(){
		mInputPasswordEdt.setText("");
		// The password field passes false to showKeyBoard where the account and code fields pass
		// true, matching onResume's call for the password field.
		TradeUtils.showKeyBoard(mActivity, mInputPasswordEdt, false);
	}
	
	/**
	 * 重置账户输入框
	 */
	public void resetAccountEdt(){
		mInputAccountEdt.setText("");
		TradeUtils.showKeyBoard(mActivity, mInputAccountEdt, true);
	}
	
	/**
	 * 重置验证码输入框
	 */
	public void resetVerifyEdt(){
		mInputVerifyCodeEdt.setText("");
		TradeUtils.showKeyBoard(mActivity, mInputVerifyCodeEdt, true);
	}
	
	/**
	 * 获取用户输入的验证码
	 */
	public String getSecurityCode(){
		return mInputVerifyCodeEdt.getText().toString().trim();
	}
	
	public String getInputType(){
		// May be null when loginType is neither "0" nor "1", since initData then sets no input
		// type.
		return mInputType;
	}
	
	public String getLoginType(){
		return mLoginType;
	}
	
	public ImageView getShowVerifyCodeIv(){
		return mShowVerifyCodeIv;
	}
	
}
