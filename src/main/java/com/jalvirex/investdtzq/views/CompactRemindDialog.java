/*
 * Shows a list of credit reminder entries in a dialog and offers two bulk actions over the whole
 * list. The constructor inflates the layout, finds the views, wires the listeners, binds the list
 * to a RecyclerView adapter and sizes the window to three quarters of the screen width. The
 * renew-all action passes every entry's compact id to ContractExtensionActivity. The repay-all
 * action sums every entry's total debit into one formatted string for RCashReturnActivity. A tap
 * on any of the three wired texts dismisses the dialog, and the checkbox stores its state per fund
 * account in preferences.
 */
package com.jalvirex.investdtzq.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_bz.a_rr.activity.RCashReturnActivity;
import com.jalvirex.android.trade_bz.a_stock.bean.CreditRemindBean;
import com.jalvirex.android.trade_bz.utils.PreferencesUtils;
import com.jalvirex.android.trade_credit.module.order.contractextension.ContractExtensionActivity;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.CompactRemindAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompactRemindDialog extends Dialog implements View.OnClickListener{

	private Context mContext;

	private TextView mTvCompactAll;
	private TextView mTvCashAll;
	private TextView mTvCancel;

	/**
	 * Kept by reference as passed in; the adapter gets the same list, and both bulk actions read
	 * it at click time.
	 */
	private List<CreditRemindBean> mDataList;
	private CompactRemindAdapter mAdapter;
	private RecyclerView mRecyclerView;
	private CheckBox mCheckBox;

	public CompactRemindDialog(@NonNull Context context, List<CreditRemindBean> dataList) {
		this(context, R.style.trade_dialog, dataList);
	}

	public CompactRemindDialog(@NonNull Context context, int themeResId, List<CreditRemindBean> dataList) {
		super(context, themeResId);
		mContext = context;
		mDataList = dataList;
		// Runs inside the constructor, so the views exist before show; within init, findViews must
		// come first because the later steps dereference the fields it sets.
		init();
	}

	private void init() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.compact_remind_dialog, null);
		setContentView(view);
		findViews(view);
		setClickListeners();
		initView();

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高度
		// Only the width is changed, and the height keeps the theme's value; for example, a 1080
		// px wide screen gives an 810 px wide dialog.
		lp.width = (int) (d.widthPixels * 0.75); // 宽度设置为屏幕的0.75
		dialogWindow.setAttributes(lp);
	}

	private void findViews(View view) {
		mTvCompactAll = (TextView) view.findViewById(R.id.tv_compact_all);
		mTvCashAll = (TextView) view.findViewById(R.id.tv_cash_all);
		mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_id_view);
		mCheckBox = (CheckBox) view.findViewById(R.id.cb_remind);
	}

	private void setClickListeners() {
		mTvCompactAll.setOnClickListener(this);
		mTvCashAll.setOnClickListener(this);
		mTvCancel.setOnClickListener(this);
	}

	private void initView() {
		mAdapter = new CompactRemindAdapter(mContext, mDataList);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerView.setAdapter(mAdapter);

		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// The key is the "fund_account" value of account info "B" followed by "_remind",
				// so each account keeps its own flag; it is written on every toggle.
				String RemindKey = TradeLogin.getTradeLoginAction().getAccountInfo("B").optString("fund_account")+ "_remind";
				PreferencesUtils.putBoolean(mContext,RemindKey,isChecked);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_compact_all:     // 全部续约
				// Ids are collected in list order; an empty list still starts the activity, with
				// an empty array.
				ArrayList<String> list = new ArrayList<>();
				for (CreditRemindBean bean : mDataList) {
					list.add(bean.getCompact_id());
				}
				Bundle compact_bundle = new Bundle();
				compact_bundle.putStringArrayList("contract_extension_data_list", list);
				TradeTool.startActivity(compact_bundle, ContractExtensionActivity.class);
				break;

			case R.id.tv_cash_all:        // 全部还款
				// Each total debit must parse as a double, or the loop throws before the activity
				// starts and before dismiss; for example, "100.5" and "20.25" sum to 120.75 before
				// formatting.
				double totalCash = 0;
				for (CreditRemindBean bean : mDataList) {
					totalCash += Double.parseDouble(bean.getTotal_debit());
				}
				Bundle cash_bundle = new Bundle();
				cash_bundle.putString("cash_return_key", DataFormatUtil.formatDouble3(totalCash));
				TradeTool.startActivity(cash_bundle, RCashReturnActivity.class);
				break;
		}
		// Reached on every click, including cancel, which matches no case and so only closes the
		// dialog.
		dismiss();
	}
}
