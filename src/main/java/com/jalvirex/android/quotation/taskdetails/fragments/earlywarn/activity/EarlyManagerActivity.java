/*
 * Lists the current user's early-warning entries, lets the user select some or all of them, and
 * routes back, list, select-all and delete events to EarlyWarnManagerActivityController. onCreate
 * runs findViews, initData, initObj, initViews and setListeners in that order, and each step uses
 * what the earlier ones set: the list view, the user id, then the service, controller and adapter.
 * loadData asks EarlyWarnServiceImpl for every warning for the user id. It fills earlyWarnBeanses
 * and passes it to EarlyManagerAdapter, and a status text shows loading, empty or failed states.
 * The adapter reports select-all changes back through isCheckAll, and the controller can call
 * reFreshUi after entries are removed.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.bean.parameter.EarlyWarnParam;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.adapter.EarlyManagerAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBeans;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.controller.EarlyWarnManagerActivityController;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.impl.EarlyWarnServiceImpl;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

/**
 * 预警管理
 *
 */

public class EarlyManagerActivity extends BaseQuotationActivity implements EarlyManagerAdapter.EarlyManagerAdapterCheckCallBack {
	private static final String TAG = "EarlyManagerActivity";
	private ImageView mBack;
	private LinearLayout mTitileLL;
	private RelativeLayout mTitlerLL;
	private ListView mListView;
	private View mLine;

	private EarlyManagerAdapter mEarlyManagerAdapter;
	private EarlyWarnServiceImpl earlyWarnService;
	private EarlyWarnManagerActivityController controller;
	private LinearLayout mCheckAll;
	private LinearLayout mDelAll;
	/**
	 * Activity-owned result list; each loadData call clears it and then refills it from the
	 * service callback.
	 */
	private ArrayList<EarlyWarnBeans> earlyWarnBeanses = new ArrayList<>();
	private String mUserId;
	private TextView mTextChangingTx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_earlymanager_layout);
		findViews();
		initData();
		initObj();
		initViews();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void loadData() {

		// The loading text is shown before the guard, and the guard replaces it with the no-data
		// text when loading cannot start.
		setChangeingTx(getResources().getString(R.string.tk_hq_loading_data),View.VISIBLE);
		if (earlyWarnService == null || TextUtils.isEmpty(mUserId) ) {
			setChangeingTx(getResources().getString(R.string.tk_hq_loading_no_data),View.VISIBLE);
			return;
		}
		earlyWarnBeanses.clear();
		// Reuses the parameter object already on the service if there is one, so only the user id
		// is overwritten, and creates a new one otherwise.
		EarlyWarnParam earlyWarnParam = (EarlyWarnParam) earlyWarnService.getDetailParam();
		if (earlyWarnParam == null) {
			earlyWarnParam = new EarlyWarnParam();
		}
		earlyWarnParam.setUserID(mUserId);
		earlyWarnService.setDetailParam(earlyWarnParam);

		earlyWarnService.queryAllWarn(new ICallBack() {
			@Override
			public void successCallBack(Object obj) {
				// If the service returns null, nothing in this branch runs and the loading text
				// stays visible.
				if (obj != null) {
					setChangeingTx(getResources().getString(R.string.tk_hq_loading_data), View.GONE);
					ArrayList<EarlyWarnBeans> beanses = (ArrayList<EarlyWarnBeans>) obj;
					earlyWarnBeanses.addAll(beanses);
					if (earlyWarnBeanses.size() > 0) {
						// initObj already creates the adapter, so this branch only runs if
						// setEarlyManagerAdapter set it to null.
						if (mEarlyManagerAdapter == null) {
							mEarlyManagerAdapter = new EarlyManagerAdapter(EarlyManagerActivity.this);
							mEarlyManagerAdapter.setEarlyManagerAdapterCheckCallBack(EarlyManagerActivity.this);
							mListView.setAdapter(mEarlyManagerAdapter);
						}
						mEarlyManagerAdapter.setNewData(earlyWarnBeanses);
						mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
					}else {
						setChangeingTx(getResources().getString(R.string.tk_hq_loading_no_data),View.VISIBLE);
					}
				}
			}

			@Override
			public void failCallBack(String errorCode, String errorInfo) {
				setChangeingTx(getResources().getString(R.string.tk_hq_loading_no_data), View.VISIBLE);
			}
		});
	}

	/**
	 * 设置显示的东西 显示的内容 是否显示
	 *
	 * @param string
	 * @param visible
	 */
	private void setChangeingTx(String string, int visible) {
		// The null check covers calls made before findViews has found the status view.
		if (mTextChangingTx != null) {
			mTextChangingTx.setVisibility(visible);
			mTextChangingTx.setText(string);
		}
	}

	private void initObj() {
		// The service, controller and adapter are created after findViews because the adapter is
		// attached to mListView right away.
		earlyWarnService = new EarlyWarnServiceImpl(this);
		controller = new EarlyWarnManagerActivityController(this);
		mEarlyManagerAdapter = new EarlyManagerAdapter(this);
		mEarlyManagerAdapter.setEarlyManagerAdapterCheckCallBack(this);
		mListView.setAdapter(mEarlyManagerAdapter);
	}

	@Override
	protected void findViews() {
		mTitlerLL = (RelativeLayout) findViewById(R.id.activity_earlymanager_layout_rl);
		mTitileLL = (LinearLayout) findViewById(R.id.activity_earlymanager_layout_ll);
		mListView = (ListView) findViewById(R.id.activity_earlymanager_layout_list);
		mLine = findViewById(R.id.activity_earlymanager_layout_line);
		mBack = (ImageView) findViewById(R.id.activity_earlymanager_layout_rl_back);
		mCheckAll = (LinearLayout) findViewById(R.id.activity_earlymanager_layout_checkall);
		mDelAll = (LinearLayout) findViewById(R.id.activity_earlymanager_layout_del);
		mTextChangingTx = (TextView) findViewById(R.id.activity_earlymanager_layout_changing);
		mListView.setDivider(new ColorDrawable(SkinCompatResources.getInstance().getColor(R.color.tk_hq_divide_line)));
		mListView.setDividerHeight((int) ScreenUtil.dpToPx(this, 0.5f));
	}

	@Override
	protected void setListeners() {
		// The back, select-all and delete views share one listener code and the list uses another,
		// and the controller handles all four.
		registerListener(7974913, mBack, controller);
		registerListener(7974916, mListView, controller);
		registerListener(7974913, mCheckAll, controller);//点击 全选
		registerListener(7974913, mDelAll, controller);//点击删除
	}

	@Override
	protected void initData() {
		// The user id is read once here, and loadData and initViews use this cached value.
		mUserId = TransactionJumpHelper.getInstance().getExternalCall().getPushSUID();
	}

	@Override
	protected void initViews() {
		// With no user id, no query runs and the status text keeps its layout state.
		if (!TextUtils.isEmpty(mUserId)) {
			loadData();
		}
	}

	public EarlyManagerAdapter getEarlyManagerAdapter() {
		return mEarlyManagerAdapter;
	}

	public void setEarlyManagerAdapter(EarlyManagerAdapter mEarlyManagerAdapter) {
		this.mEarlyManagerAdapter = mEarlyManagerAdapter;
	}

	public EarlyWarnServiceImpl getEarlyWarnService() {
		return earlyWarnService;
	}

	public void setEarlyWarnService(EarlyWarnServiceImpl earlyWarnService) {
		this.earlyWarnService = earlyWarnService;
	}

	public LinearLayout getCheckAll() {
		return mCheckAll;
	}

	public void setCheckAll(LinearLayout mCheckAll) {
		this.mCheckAll = mCheckAll;
	}

	public LinearLayout getDelAll() {
		return mDelAll;
	}

	public void setDelAll(LinearLayout mDelAll) {
		this.mDelAll = mDelAll;
	}

	/**
	 * Reads the id from the helper again on each call instead of returning the cached mUserId.
	 */
	public String getUserId_2() {
		return TransactionJumpHelper.getInstance().getExternalCall().getPushSUID();
	}

	@Override
	public void isCheckAll(boolean isCheckAll) {
		if (controller != null) {
			controller.setCheckALL(isCheckAll);
		}
		if (isCheckAll) {
			mCheckAll.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_edit_selected_all_bg));
		} else {
			mCheckAll.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_edit_select_all_bg));
		}
	}

	/**
	 * ui显示为没有提醒时调用此方法
	 */
	public void reFreshUi() {
		// Only switches to the no-data text when the adapter's list is empty; otherwise the
		// current status text is left as it is.
		if (mEarlyManagerAdapter != null && mEarlyManagerAdapter.getEarlyWarnBeanses().size() == 0) {
			setChangeingTx(getResources().getString(R.string.tk_hq_loading_no_data), View.VISIBLE);
		}
	}
}
