/*
 * Shows an account's asset breakdown as a pie chart plus a table of amount, holding profit/loss
 * and yield for six asset kinds and their total. onCreateView wires the views and creates the
 * controller, adapter and ACNormalAssetsServiceImpl. It then asks the service for assets and draws
 * a zero-filled chart until data arrives. A bean passed to onGetAssetsPLData refreshes both chart
 * and table and ends the pull-to-refresh spinner. A pull-down goes through
 * AccountChartAssetsController back to onPullDownRefresh, which repeats the request.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshScrollView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.adapter.AccountChartAssetsAdapter;
import com.jalvirex.android.trade_bz.a_ac.bll.ACNormalAssetsServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalAssetsBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.Chart.PieChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：资产
 */

public class AccountChartAssetsFragment extends AbsBaseFragment {

	/**
	 * Saved in onAttach and used in initData to build the adapter, so initData must run after
	 * attach.
	 */
	private Activity mActivity;

	/**
	 * Created in initData with this fragment, and asked for assets both on first display and on
	 * every pull-down.
	 */
	private ACNormalAssetsServiceImpl mService;
	private AccountChartAssetsController mAccountChartAssetsController;
	private AccountChartAssetsAdapter mAdapter;

	private PullToRefreshScrollView mRefreshAssets;
	private ScrollView mScrollView;
	/**
	 * Inflated separately in onCreateView and placed inside the ScrollView in findViews, so the
	 * chart and every TextView are looked up in this view rather than in the root layout.
	 */
	private View mScrollChild;
	private PieChartView mPieChart;
	private TextView mTvAssetsTotal;
	private TextView mTvHoldPlTotal;
	private TextView mTvYieldTotal;
	private TextView mTvAssetsSecurity;
	private TextView mTvHoldPlSecurity;
	private TextView mTvYieldSecurity;
	private TextView mTvAssetsFinancial;
	private TextView mTvHoldPlFinancial;
	private TextView mTvYieldFinancial;
	private TextView mTvAssetsManage;
	private TextView mTvHoldPlManage;
	private TextView mTvYieldManage;
	private TextView mTvAssetsIncome;
	private TextView mTvHoldPlIncome;
	private TextView mTvYieldIncome;
	private TextView mTvAssetsOutFund;
	private TextView mTvHoldPlOutFund;
	private TextView mTvYieldOutFund;
	private TextView mTvAssetsEnable;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout_* attributes are not resolved against
		// the container.
		View view = inflater.inflate(R.layout.fragment_account_chart_assets, null);
		mScrollChild = inflater.inflate(R.layout.fragment_account_chart_assets_child, null);

		// Order matters: findViews needs mScrollChild already inflated, initViews uses the service
		// made in initData, and setListeners registers the controller also made in initData.
		findViews(view);
		initData();
		initViews();
		setListeners();
		return view;
	}

	@Override
	protected void findViews(View view) {
		mRefreshAssets = ((PullToRefreshScrollView) view.findViewById(R.id.prs_assets));
		mScrollView = mRefreshAssets.getRefreshableView();
		// A ScrollView accepts only one direct child, so this add must happen once per created
		// view or it throws IllegalStateException.
		mScrollView.addView(mScrollChild);

		mPieChart = ((PieChartView) mScrollChild.findViewById(R.id.pie_chart_hold));

		mTvAssetsTotal = ((TextView) mScrollChild.findViewById(R.id.tv_assets_total));
		mTvHoldPlTotal = ((TextView) mScrollChild.findViewById(R.id.tv_hole_pl_total));
		mTvYieldTotal = ((TextView) mScrollChild.findViewById(R.id.tv_yield_total));

		mTvAssetsSecurity = ((TextView) mScrollChild.findViewById(R.id.tv_assets_security));
		mTvHoldPlSecurity = ((TextView) mScrollChild.findViewById(R.id.tv_hole_pl_security));
		mTvYieldSecurity = ((TextView) mScrollChild.findViewById(R.id.tv_yield_security));

		mTvAssetsFinancial = ((TextView) mScrollChild.findViewById(R.id.tv_assets_financial));
		mTvHoldPlFinancial = ((TextView) mScrollChild.findViewById(R.id.tv_hole_pl_financial));
		mTvYieldFinancial = ((TextView) mScrollChild.findViewById(R.id.tv_yield_financial));

		mTvAssetsManage = ((TextView) mScrollChild.findViewById(R.id.tv_assets_manage));
		mTvHoldPlManage = ((TextView) mScrollChild.findViewById(R.id.tv_hole_pl_manage));
		mTvYieldManage = ((TextView) mScrollChild.findViewById(R.id.tv_yield_manage));

		mTvAssetsIncome = ((TextView) mScrollChild.findViewById(R.id.tv_assets_income));
		mTvHoldPlIncome = ((TextView) mScrollChild.findViewById(R.id.tv_hole_pl_income));
		mTvYieldIncome = ((TextView) mScrollChild.findViewById(R.id.tv_yield_income));

		mTvAssetsOutFund = ((TextView) mScrollChild.findViewById(R.id.tv_assets_out_fund));
		mTvHoldPlOutFund = ((TextView) mScrollChild.findViewById(R.id.tv_hole_pl_out_fund));
		mTvYieldOutFund = ((TextView) mScrollChild.findViewById(R.id.tv_yield_out_fund));

		mTvAssetsEnable = ((TextView) mScrollChild.findViewById(R.id.tv_assets_enable));
	}

	@Override
	protected void setListeners() {
		// Id 1 is the id that AccountChartAssetsController.register matches to install its
		// pull-down listener.
		registerListener(1, mRefreshAssets, mAccountChartAssetsController);
	}

	@Override
	protected void initData() {
		mAccountChartAssetsController = new AccountChartAssetsController(this);
		mAdapter = new AccountChartAssetsAdapter(mActivity);
		mService = new ACNormalAssetsServiceImpl(this);
	}

	@Override
	protected void initViews() {
		// Starts the first load, then draws the chart from a new bean so it appears before data
		// arrives; bean fields that are null or empty are drawn as 0.00.
		mService.requestAssets();
		refreshPieChartView(new NormalAssetsBean());

		// Only pull-down refresh is offered; pull-up loading is switched off.
		mRefreshAssets.setPullLoadEnabled(false);
	}

	/**
	 * Builds six slices in fixed order, each with its own color: available funds, securities, bank
	 * wealth products, asset-management products, income certificates and off-exchange funds. A
	 * null or empty amount becomes 0.00, and a non-numeric one makes Float.parseFloat throw
	 * NumberFormatException.
	 */
	private void refreshPieChartView(NormalAssetsBean bean) {
		List<PieChartView.PieItemBean> pieItems = new ArrayList<PieChartView.PieItemBean>();
		pieItems.add(new PieChartView.PieItemBean("可用资金",
				Float.parseFloat(TextUtils.isEmpty(bean.getEnable_balance()) ? "0.00"
						: bean.getEnable_balance()), Color.parseColor("#fce700")));
		pieItems.add(new PieChartView.PieItemBean("证券", Float.parseFloat(
				TextUtils.isEmpty(bean.getStock_money()) ? "0.00" : bean.getStock_money()),
				Color.parseColor("#ff5632")));
		pieItems.add(new PieChartView.PieItemBean("银行理财", Float.parseFloat(
				TextUtils.isEmpty(bean.getBank_money()) ? "0.00" : bean.getBank_money()),
				Color.parseColor("#109aee")));
		pieItems.add(new PieChartView.PieItemBean("资管产品", Float.parseFloat(
				TextUtils.isEmpty(bean.getSecurity_money()) ? "0.00" : bean.getSecurity_money()),
				Color.parseColor("#21abcb")));
		pieItems.add(new PieChartView.PieItemBean("收益凭证", Float.parseFloat(
				TextUtils.isEmpty(bean.getOtc_money()) ? "0.00" : bean.getOtc_money()),
				Color.parseColor("#fe8910")));
		pieItems.add(new PieChartView.PieItemBean("场外基金",
				Float.parseFloat(TextUtils.isEmpty(bean.getFund_money()) ? "0.00" : bean.getFund_money()),
				Color.parseColor("#f06ec1")));
		mPieChart.setPieItems(pieItems);
		mPieChart.AnimalXY(1400, 1400);
	}

	@Override
	protected void setTheme() {

	}

	/**
	 * isAdded keeps views from being touched after the fragment has left its activity. A null bean
	 * leaves the shown values as they are but still ends the refresh spinner.
	 */
	public void onGetAssetsPLData(NormalAssetsBean bean) {
		if (isAdded()) {
			if (bean != null) {
				refreshPieChartView(bean);
				setDataForList(bean);
			}
			refreshComplete();
		}
	}

	/**
	 * Ends both the pull-down and the pull-up state, whichever was active, and stamps the label
	 * with the current time in the pattern HH:mm:ss.
	 */
	public void refreshComplete() {
		mRefreshAssets.onPullDownRefreshComplete();
		mRefreshAssets.onPullUpRefreshComplete();
		mRefreshAssets.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
	}

	/**
	 * Fills each row with amount, holding profit/loss and yield. Amounts are strings, either
	 * parsed by Double.valueOf or passed straight to formatDouble2. Yields are numbers scaled by
	 * 100 with a % appended, so a yield of 0.0523 becomes 5.23 before formatting. The total amount
	 * and total profit/loss go through Double.valueOf, so a null value there throws
	 * NullPointerException and an empty or non-numeric one throws NumberFormatException.
	 */
	private void setDataForList(NormalAssetsBean bean) {
		// 总资产
		mTvAssetsTotal.setText(TradeUtils.formatDouble2(Double.valueOf(bean.getTotal_money())));
		// 总持仓盈亏
		mTvHoldPlTotal.setText(TradeUtils.formatDouble2(Double.valueOf(bean.getTotal_balance())));
		// 总收益率
		mTvYieldTotal.setText(String.format("%s%%",
				TradeUtils.formatDouble2(Double.valueOf(bean.getYield_total() * 100))));

		// 文本颜色
		setTextColor(mTvAssetsTotal, bean.getTotal_money());
		setTextColor(mTvHoldPlTotal, bean.getTotal_balance());
		setTextColor(mTvYieldTotal, bean.getYield_total());

		// 证券
		mTvAssetsSecurity.setText(TradeUtils.formatDouble2(bean.getStock_money()));
		mTvHoldPlSecurity.setText(TradeUtils.formatDouble2(bean.getStock_income_balance()));
		mTvYieldSecurity.setText(String.format("%s%%",
				TradeUtils.formatDouble2(Double.valueOf(bean.getYield_stock() * 100))));

		// 文本颜色
		setTextColor(mTvAssetsSecurity, bean.getStock_money());
		setTextColor(mTvHoldPlSecurity, bean.getStock_income_balance());
		setTextColor(mTvYieldSecurity, bean.getYield_stock());

		// 银行理财
		mTvAssetsFinancial.setText(TradeUtils.formatDouble2(bean.getBank_money()));
		mTvHoldPlFinancial.setText(TradeUtils.formatDouble2(bean.getBank_income_balance()));
		mTvYieldFinancial.setText(String.format("%s%%",
				TradeUtils.formatDouble2(Double.valueOf(bean.getYield_bank() * 100))));

		// 文本颜色
		setTextColor(mTvAssetsFinancial, bean.getBank_money());
		setTextColor(mTvHoldPlFinancial, bean.getBank_income_balance());
		setTextColor(mTvYieldFinancial, bean.getYield_bank());

		// 资管产品
		mTvAssetsManage.setText(TradeUtils.formatDouble2(bean.getSecurity_money()));
		mTvHoldPlManage.setText(TradeUtils.formatDouble2(bean.getSecurity_income_balance()));
		mTvYieldManage.setText(String.format("%s%%",
				TradeUtils.formatDouble2(Double.valueOf(bean.getYield_security() * 100))));

		// 文本颜色
		setTextColor(mTvAssetsManage, bean.getSecurity_money());
		setTextColor(mTvHoldPlManage, bean.getSecurity_income_balance());
		setTextColor(mTvYieldManage, bean.getYield_security());

		// 收益凭证
		mTvAssetsIncome.setText(TradeUtils.formatDouble2(bean.getOtc_money()));
		mTvHoldPlIncome.setText(TradeUtils.formatDouble2(bean.getOtc_income_balance()));
		mTvYieldIncome.setText(String.format("%s%%",
				TradeUtils.formatDouble2(Double.valueOf(bean.getYield_otc() * 100))));

		// 文本颜色
		setTextColor(mTvAssetsIncome, bean.getOtc_money());
		setTextColor(mTvHoldPlIncome, bean.getOtc_income_balance());
		setTextColor(mTvYieldIncome, bean.getYield_otc());

		// 场外基金
		mTvAssetsOutFund.setText(TradeUtils.formatDouble2(bean.getFund_money()));
		mTvHoldPlOutFund.setText(TradeUtils.formatDouble2(bean.getFund_income_balance()));
		mTvYieldOutFund.setText(String.format("%s%%",
				TradeUtils.formatDouble2(Double.valueOf(bean.getYield_fund() * 100))));

		// 文本颜色
		setTextColor(mTvAssetsOutFund, bean.getFund_money());
		setTextColor(mTvHoldPlOutFund, bean.getFund_income_balance());
		setTextColor(mTvYieldOutFund, bean.getYield_fund());

		// 可用资金
		mTvAssetsEnable.setText(TradeUtils.formatDouble2(bean.getEnable_balance()));

		// 文本颜色
		setTextColor(mTvAssetsEnable, bean.getEnable_balance());
	}

	/**
	 * A null or empty amount keeps the view's current color. Otherwise the string is parsed and
	 * colored by sign, so a non-numeric string throws NumberFormatException.
	 */
	private void setTextColor(TextView tv, String money) {
		if (!TextUtils.isEmpty(money)) {
			setTextColor(tv, Double.parseDouble(money));
		}
	}

	private void setTextColor(TextView tv, double money) {
		// Positive values are red and negative values green; zero sets no color, so the view keeps
		// whatever color it already had.
		if (money > 0) {
			// 红色
			tv.setTextColor(Color.parseColor("#ff5555"));
		} else if (money < 0) {
			// 绿色
			tv.setTextColor(Color.parseColor("#23a924"));
		}
	}

	private float autoMatchTextSize(String text) {
		float size = 13f;
		int strLength = text.length();
		if (strLength == 6) {
			size = 12f;
		} else if (strLength == 7) {
			size = 11f;
		} else if (strLength == 8) {
			size = 10f;
		} else if (strLength == 9) {
			size = 9f;
		} else if (strLength == 10) {
			size = 8f;
		} else if (strLength > 10) {
			size = 7f;
		}
		return size;
	}

	/**
	 * Called by AccountChartAssetsController on pull-down and repeats the initial request; the
	 * spinner keeps running until refreshComplete is called.
	 */
	public void onPullDownRefresh() {
		mService.requestAssets();
	}

}
