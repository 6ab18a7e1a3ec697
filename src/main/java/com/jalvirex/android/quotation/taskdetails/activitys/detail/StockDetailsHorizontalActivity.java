/*
 * Shows one stock's chart full screen in landscape, with no title bar or status bar. onCreate sets
 * up the window, then runs findViews, initObject, initViews, initData and setListeners in that
 * order. The stock's type, market, code and name come from the launching intent's extras and are
 * packed into a ListCacheBean. That bean is handed to a DetailHorizontalLineFragment, which is
 * given a presenter and added to the container. The screen closes when the screen turns off, when
 * back is pressed or when the cancel image is tapped.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.ListCacheBean;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.DetailHorizontalLineFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.DetailHorizontalLinePresenter;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;

public class StockDetailsHorizontalActivity extends BaseQuotationActivity {

	/**
	 * The same action string as Intent.ACTION_SCREEN_OFF; incoming broadcasts are compared with it
	 * before the activity finishes.
	 */
	private static final String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

	private LinearLayout mTitle;
	private ImageView mCancelView = null;
	private ImageView mKDrawView = null;
	private TkAutoTextView mNameView = null;
	private TextView mMarketCodeView = null;
	private TextView mNowView = null;
	private TextView mUpamountView = null;
	private TextView mUppercentView = null;
	private TkAutoTextView mMaxheightView = null;
	private TkAutoTextView mMaxlowView = null;
	private TkAutoTextView mOpenView = null;
	private TkAutoTextView mYesterdayView = null;
	private TkAutoTextView mTurnoverView = null;
	private TkAutoTextView mVolumeView = null;

	private DetailHorizontalLineFragment fragment;
	private boolean isNeedCustomLineButton = false;
	private Bundle mBundle = null;

	/**
	 * Registered in initObject and unregistered in onDestroy, so it is live for the whole life of
	 * the activity; any other action it receives is ignored.
	 */
	private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (SCREEN_OFF.equals(intent.getAction())) {
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is added, so it comes before
		// setContentView; calling it later makes Android throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_quntation_detial_horizontal_wrap);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏
		// The order matters: initViews reads mKDrawView from findViews and isNeedCustomLineButton
		// from initObject, and initFragments reads mBundle, which initObject sets.
		findViews();
		initObject();
		initViews();
		initData();
		setListeners();
	}

	@Override
	protected void findViews() {
		mTitle = findViewById(R.id.quntation_detial_horizontal_title);
		mNameView = findViewById(R.id.quntation_detial_horizontal_stock_name);
		mMarketCodeView = findViewById(R.id.quntation_detial_horizontal_stock_code_market);
		mNowView = findViewById(R.id.quntation_detial_horizontal_now);
		mUpamountView = findViewById(R.id.quntation_detial_horizontal_upamount);
		mUppercentView = findViewById(R.id.quntation_detial_horizontal_uppercent);
		mMaxheightView = findViewById(R.id.quntation_detial_horizontal_maxheight);
		mMaxlowView = findViewById(R.id.quntation_detial_horizontal_maxlow);
		mOpenView = findViewById(R.id.quntation_detial_horizontal_open);
		mYesterdayView = findViewById(R.id.quntation_detial_horizontal_yesterday);
		mTurnoverView = findViewById(R.id.quntation_detial_horizontal_turnover);
		mVolumeView = findViewById(R.id.quntation_detial_horizontal_volume);
		mCancelView = findViewById(R.id.quntation_detial_horizontal_cancel);
		mKDrawView = findViewById(R.id.quntation_detial_horizontal_draw);
	}

	private void initObject() {
		mBundle = getIntent().getExtras();
		// Only a value equal to "true" in any letter case turns the flag on; any other value, or
		// null, leaves it false because the call is made on the literal.
		isNeedCustomLineButton = "true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("NEED_HOR_K_CUSTOM_LINE"));

		IntentFilter mScreenFilter = new IntentFilter();
		mScreenFilter.addAction(SCREEN_OFF);
		// Paired with the unregisterReceiver call in onDestroy; without that call the receiver
		// would stay registered after the activity is gone.
		registerReceiver(mScreenReceiver, mScreenFilter);
	}

	@Override
	protected void setListeners() {
		// Each button is wired only if the layout contains it, so a layout without these ids still
		// opens without failing here.
		if (mCancelView != null) {
			mCancelView.setOnClickListener(v -> finish());
		}
		if (mKDrawView != null) {
			mKDrawView.setOnClickListener(v -> {
			});
		}
	}

	@Override
	protected void initViews() {
		// Unlike setListeners, this dereferences mKDrawView with no null check, so the layout must
		// provide the draw image.
		mKDrawView.setVisibility(isNeedCustomLineButton ? View.VISIBLE : View.GONE);
		initFragments();
	}

	private void initFragments() {
		ListCacheBean listCacheBean = new ListCacheBean();
		// mBundle is null when the intent carries no extras, so this screen must be started with
		// them; a missing "stockType" reads as 0 and missing strings read as null.
		listCacheBean.setType(mBundle.getInt("stockType"));
		listCacheBean.setMarket(mBundle.getString("stockMarket"));
		listCacheBean.setCode(mBundle.getString("stockCode"));
		listCacheBean.setName(mBundle.getString("stockName"));
		fragment = DetailHorizontalLineFragment.newInstance(listCacheBean, 0);


		// The presenter is built around the fragment and is not stored by the activity.
		new DetailHorizontalLinePresenter(fragment);

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		// A freshly created fragment is never already added, so the add always runs here; commit
		// is still called even if nothing was queued.
		if (!fragment.isAdded()) {

			ft.add(R.id.quntation_detial_horizontal_fragment_container, fragment, fragment.getName());
		}
		ft.commit();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void initData() {
	}

	@Override
	protected int initStatusBarColor() {
		return Color.WHITE;
	}

	@Override
	protected boolean enableStatusBarColor() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters after the base class has torn down, matching the register call in
		// initObject.
		unregisterReceiver(mScreenReceiver);
	}

	@Override
	public void onBackPressed() {
		// Finishes straight away rather than running the default back handling.
		finish();
	}
}
