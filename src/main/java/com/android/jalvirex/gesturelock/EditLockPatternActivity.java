/*
 * Lets the user draw a gesture pattern twice and stores it in private SharedPreferences under a
 * key built from the "account" extra. A first drawing of at least four cells is copied into
 * mChoosePattern and shown on the indicator. A matching second drawing saves its string form,
 * notifies the static CallBack and finishes the activity. A mismatch shows an error, notifies
 * failure and, after 500 ms, clears the view for another try while keeping the first pattern. The
 * reset link drops the first pattern so that the next drawing starts over.
 */
package com.android.jalvirex.gesturelock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.viewlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建手势密码管理对象
 */

public class EditLockPatternActivity extends Activity implements
		LockPatternView.OnPatternListener, View.OnClickListener {

	private static final String TAG = "GestureLock";
	private LockPatternIndicator mLockPatternIndicator;
	private LockPatternView mLockPatternView;
	/**
	 * Equals 4096, the same value as the message sent after a mismatch, although handleMessage
	 * does not read the message's value.
	 */
	private static final int INCONSISTENT = 1 << 12;
	private static final int SET_LOCK_PATTERN_FIRST = 1;
	private static final int SET_LOCK_PATTERN_SUC = 2;
	private static final int SET_LOCK_PATTERN_FAIL = 3;
	/**
	 * Null while no first drawing has been accepted; the next valid drawing then becomes the
	 * pattern to confirm.
	 */
	private List<LockPatternView.Cell> mChoosePattern;
	private SharedPreferences mPref;
	private TextView mTipTv, mResetPwdTv;
	/**
	 * Reassigned from the intent extra in onCreate; if that extra is absent, string concatenation
	 * turns the storage key into "gesture_pwd_null".
	 */
	private String mAccount = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tk_vlb_activity_edit_lock_pattern);

		mAccount = getIntent().getStringExtra("account");
		// Must be read before initView, which uses it to choose the header button.
		position = getIntent().getStringExtra("position");
		initView();
		setListener();

		// Assigned after the listeners are set, but it is read only when a second drawing matches,
		// which happens after onCreate.
		mPref = getSharedPreferences("lock_pattern", MODE_PRIVATE);
	}

	/**
	 * Static, so the caller sets it before starting the activity; it is shared by all instances
	 * and is not cleared here.
	 */
	public static CallBack mCallBack;

	public interface CallBack {

		void setPatternLockSucceed();

		void setPatternLockFailed();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mLockPatternView.clear();
		mLockPatternIndicator.clear();
	}

	private String position;

	private void initView() {
		TextView backTv = (TextView) findViewById(R.id.back);
		TextView nextTv = (TextView) findViewById(R.id.next);
		// "0" shows the back button and "1" shows the next button; any other value or a null value
		// leaves both untouched.
		if (position != null && position.equals("0"))
		{
			backTv.setVisibility(View.VISIBLE);
			backTv.setOnClickListener(this);
		}
		else if (position != null && position.equals("1"))
		{
			nextTv.setVisibility(View.VISIBLE);
			nextTv.setOnClickListener(this);
		}

		mLockPatternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
		mLockPatternIndicator = (LockPatternIndicator) findViewById(R.id.lock_pattern_indicator);
		mTipTv = (TextView) findViewById(R.id.tv_tip);
		mResetPwdTv = (TextView) findViewById(R.id.tv_reset);

		mLockPatternView.setDefaultInnerCircleColor(Color.parseColor("#EEEEEE"));
		mLockPatternView.setDefaultOuterCircleColor(Color.parseColor("#EEEEEE"));
		mLockPatternView.setTouchedInnerCircleColor(Color.parseColor("#1199EE"));
		mLockPatternView.setTouchedOuterCircleColor(Color.parseColor("#1199EE"));
		mLockPatternView.setErrorInnerCircleColor(Color.RED);
		mLockPatternView.setErrorOuterCircleColor(Color.RED);

		String lineStyle = getIntent().getStringExtra("lineStyle");
		// "0" makes the direction arrows transparent; any other value, including a missing extra,
		// draws them in colour.
		if (lineStyle != null && lineStyle.equals("0"))
		{
			mLockPatternView.setMoveAspectArrowColor(Color.TRANSPARENT);
			mLockPatternView.setErrorAspectArrorColor(Color.TRANSPARENT);
		}
		else
		{
			mLockPatternView.setMoveAspectArrowColor(Color.parseColor("#1199EE"));
			mLockPatternView.setErrorAspectArrorColor(Color.RED);
		}

		mLockPatternView.setMovePathLineWidth(4);
		mLockPatternIndicator.setIndicatorHighLightColor(Color.parseColor("#1199EE"));

	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.back)
		{
			onBackPressed();
		}
		else if (v.getId() == R.id.next)
		{
			finish();
		}
	}

	private void setListener() {
		if (mLockPatternView != null) {
			mLockPatternView.setOnPatternListener(this);
		}
		mResetPwdTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restores the first-step prompt, empties the indicator and forgets the first
				// drawing.
				mTipTv.setText(R.string.set_lock_pattern);
				mTipTv.setTextColor(Color.parseColor("#F98F12"));
				mResetPwdTv.setText(R.string.set_gesture_pwd_reason);
				mLockPatternIndicator.clearLockPatternIndicator();
				mLockPatternIndicator.postInvalidate();
				mChoosePattern = null;
			}
		});
	}

	@Override
	public void onPatternStart() {


	}

	@Override
	public void onPatternCleared() {

	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> pattern)
	{
		// Short drawings are rejected without touching mChoosePattern, so during confirmation they
		// count neither as a match nor as a mismatch.
		if (pattern.size() < 4)
		{
			mTipTv.setText(R.string.set_lock_pattern_too_short);
			mTipTv.setTextColor(Color.RED);
			mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
		}
		else
		{
			if (mChoosePattern == null)
			{
                // don't use set(pattern) which assigns by reference
				mChoosePattern = new ArrayList<LockPatternView.Cell>(pattern);
				notifyShedule(SET_LOCK_PATTERN_FIRST);
			}
			else if (mChoosePattern != null && mChoosePattern.equals(pattern))
			{
				notifyShedule(SET_LOCK_PATTERN_SUC);
			}
			else
			{
				notifyShedule(SET_LOCK_PATTERN_FAIL);
			}
		}
	}

	private void notifyShedule(int step) {
		switch (step)
		{
			case SET_LOCK_PATTERN_FIRST :
				mLockPatternView.clearPattern();
				mTipTv.setText(R.string.set_lock_pattern_again);
				mResetPwdTv.setText(R.string.reset_gesture_pwd);
				mResetPwdTv.setClickable(true);
				mLockPatternIndicator.setPatternPwd(LockPatternView.patternToString(mChoosePattern));
				break;
			case SET_LOCK_PATTERN_SUC:
				// Input is disabled so that no further drawing is handled before finish runs.
				mLockPatternView.disableInput();
				showToast(getString(R.string.set_gesture_pwd_suc));
				String gesturePwd = LockPatternView.patternToString(mChoosePattern);
				// Any earlier pattern for this account is removed before the new one is written,
				// and both commits complete synchronously.
				String temp = mPref.getString("gesture_pwd_" + mAccount, "");
				if (temp != null && !temp.equals("")){
					mPref.edit().remove("gesture_pwd_" + mAccount).commit();
				}
				SharedPreferences.Editor editor = mPref.edit();
				editor.putString("gesture_pwd_"+mAccount, gesturePwd);
				editor.commit();
				if(mCallBack != null){
					mCallBack.setPatternLockSucceed();
				}
				finish();
				break;
			case SET_LOCK_PATTERN_FAIL:
				mTipTv.setText(R.string.set_lock_pattern_inconsistent);
				mTipTv.setTextColor(Color.RED);
				Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
				mTipTv.startAnimation(shakeAnimation);
				mLockPatternView.disableInput();
				mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				// The 500 ms delay keeps the error display visible before the handler clears it;
				// mChoosePattern is kept, so the next drawing is compared again.
				mHandler.sendEmptyMessageDelayed(4096, 500);
				if(mCallBack != null){
					mCallBack.setPatternLockFailed();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Created with the no-argument constructor, so it runs on the looper of the thread that builds
	 * the activity; each message it receives clears the pattern and re-enables drawing.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			mLockPatternView.clearPattern();
			mLockPatternView.enableInput();
		}

	};

	private void showToast(String content) {
		Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
	}

}
