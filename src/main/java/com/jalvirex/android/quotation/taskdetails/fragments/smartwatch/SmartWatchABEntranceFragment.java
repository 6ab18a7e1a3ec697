/*
 * Shows one stock's name, code, latest price and change ratio, and hands taps on the buy and sell
 * condition rows to a presenter. Arguments from newInstance are captured in setArguments, and
 * initObject copies them into the presenter. setListeners and initData use mPresenter without a
 * null check, so they rely on initObject having run first. The presenter reports quotes back
 * through showQuotationData. A "w014" widget message carrying a type-1 search event for another
 * stock replaces the stored identity, pushes it to the presenter and fetches again, while resume
 * and pause are forwarded to the presenter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.event.SmartWatchSearchEvent;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.widgetmsg.WidgetMessage;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * Acts as the view of the entrance contract, while the presenter owns the click handling and the
 * data loading.
 */
public class SmartWatchABEntranceFragment extends BaseTkHqFragment implements BackPressInterface, SmartWatchABEntranceTaskContract.EntranceView<SmartWatchABEntranceTaskContract.EntrancePresenter> {

	private TextView mChangeStockTv;
	private TextView mStockNameTv;
	private TextView mStockCodeTv;
	private TextView mStockNowPriceTv;
	private TextView mStockNowRatioTv;

	private View mBuyPriceLl;
	private View mBuyRatioLl;
	private View mBuyReboundLl;
	private View mBuyBuyPriceOneLl;
	private View mBuySellPriceOneLl;

	private View mSellPriceLl;
	private View mSellRatioLl;
	private View mSellStopLossLl;
	private View mSellFallBackLl;
	private View mSellBuyPriceOneLl;
	private View mSellSellPriceOneLl;

	/**
	 * Current stock identity, replaced together in onSearchEvent. mStockType is the text form sent
	 * to the presenter, and mStockTypeInt is the numeric form used to format prices.
	 */
	private String mStockName;
	private String mStockCode;
	private String mStockMarket;
	private String mStockType;
	private int mStockTypeInt;

	private SmartWatchABEntranceTaskContract.EntrancePresenter mPresenter;

	/**
	 * Every value is stored as a String, so setArguments takes its String branch for the type.
	 */
	public static SmartWatchABEntranceFragment newInstance(String stockName, String stockCode, String stockMarket,
														   String stockType) {
		Bundle bundle = new Bundle();
		bundle.putString("stockName", stockName);
		bundle.putString("stockCode", stockCode);
		bundle.putString("stockMarket", stockMarket);
		bundle.putString("stockType", stockType);
		SmartWatchABEntranceFragment fragment = new SmartWatchABEntranceFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setArguments(@Nullable Bundle args) {
		super.setArguments(args);
		if (args != null) {
			mStockName = args.getString("stockName");
			mStockCode = args.getString("stockCode");
			mStockMarket = args.getString("stockMarket");
			Object object = args.get("stockType");
			if (object instanceof String) {
				mStockType = (String) object;
				mStockTypeInt = StockTypeUtils.type2int(mStockType);
			} else if (object instanceof Integer) {
				mStockType = object + "";
				mStockTypeInt = (int) object;
			}
		}
	}

	@Override
	public int obtainLayoutId() {
		return R.layout.fragment_hq_smartwatch_ab_entrance_layout;
	}

	@Override
	public void initObject() {
		// Only the first call builds and seeds the presenter. Later changes of stock reach it
		// through onSearchEvent instead.
		if (mPresenter == null) {
			mPresenter = new SmartWatchABEntrancePresenter(this);
			mPresenter.setStockType(mStockType);
			mPresenter.setStockCode(mStockCode);
			mPresenter.setStockMarket(mStockMarket);
			mPresenter.setStockName(mStockName);
		}
	}

	@Override
	protected void findViews() {
		mChangeStockTv = (TextView) this.findViewById(R.id.fg_hq_smartWatch_entrance_stockChange_tv);
		mStockNameTv = (TextView) this.findViewById(R.id.fg_hq_smartWatch_entrance_stockName_tv);
		mStockCodeTv = (TextView) this.findViewById(R.id.fg_hq_smartWatch_entrance_stockCode_tv);
		mStockNowPriceTv = (TextView) this.findViewById(R.id.fg_hq_smartWatch_entrance_stockPriceValue_tv);
		mStockNowRatioTv = (TextView) this.findViewById(R.id.fg_hq_smartWatch_entrance_stockRatioValue_tv);
		mBuyPriceLl = this.findViewById(R.id.fg_hq_smartWatch_ab_buy_price_ll);
		mBuyRatioLl = this.findViewById(R.id.fg_hq_smartWatch_ab_buy_ratio_ll);
		mBuyReboundLl = this.findViewById(R.id.fg_hq_smartWatch_ab_buy_rebound_ll);
		mBuyBuyPriceOneLl = this.findViewById(R.id.fg_hq_smartWatch_ab_buy_buyPriceOne_ll);
		mBuySellPriceOneLl = this.findViewById(R.id.fg_hq_smartWatch_ab_buy_sellPriceOne_ll);
		mSellPriceLl = this.findViewById(R.id.fg_hq_smartWatch_ab_sell_price_ll);
		mSellRatioLl = this.findViewById(R.id.fg_hq_smartWatch_ab_sell_ratio_ll);
		mSellStopLossLl = this.findViewById(R.id.fg_hq_smartWatch_ab_sell_StopLoss_ll);
		mSellFallBackLl = this.findViewById(R.id.fg_hq_smartWatch_ab_sell_FallBack_ll);
		mSellBuyPriceOneLl = this.findViewById(R.id.fg_hq_smartWatch_ab_sell_buyPriceOne_ll);
		mSellSellPriceOneLl = this.findViewById(R.id.fg_hq_smartWatch_ab_sell_sellPriceOne_ll);
	}

	@Override
	protected void setListeners() {
		// 1: click listener
		mPresenter.registerListener(1, mChangeStockTv);
		mPresenter.registerListener(1, mStockNameTv);
		mPresenter.registerListener(1, mBuyPriceLl);
		mPresenter.registerListener(1, mBuyRatioLl);
		mPresenter.registerListener(1, mBuyReboundLl);
		mPresenter.registerListener(1, mBuyBuyPriceOneLl);
		mPresenter.registerListener(1, mBuySellPriceOneLl);
		mPresenter.registerListener(1, mSellPriceLl);
		mPresenter.registerListener(1, mSellRatioLl);
		mPresenter.registerListener(1, mSellStopLossLl);
		mPresenter.registerListener(1, mSellFallBackLl);
		mPresenter.registerListener(1, mSellBuyPriceOneLl);
		mPresenter.registerListener(1, mSellSellPriceOneLl);
		// The right-hand title button is only set when the host is OthersListShowInfoActivity. Any
		// other host gets no button.
		if (getContext() instanceof OthersListShowInfoActivity) {
			OthersListShowInfoActivity activity = (OthersListShowInfoActivity) getContext();
			activity.setRightButtonClick("我的盯盘", v -> {
				// The list opens only when the user is logged in and has a non-empty login phone.
				// Otherwise the login flow starts with null arguments.
				if (TransactionJumpHelper.getInstance().getExternalCall().getLoginState()
						&& !VerifyUtils.isEmptyStr(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())) {
					// Reopens the same activity class, which is told by class name through
					// "fragmentPath" to host SmartWatchMyselfFragment, with a title and no
					// refresh.
					Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
					intent.putExtra("isShowTitle", true);
					intent.putExtra("isNeedRefresh", false);
					intent.putExtra("title", "我的盯盘");
					intent.putExtra("fragmentPath", SmartWatchMyselfFragment.class.getName());
					intent.putExtra("actionBarTightTitle", "");
					getContext().startActivity(intent);
				} else {
					TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(null, null);
				}
			});
		}
	}

	@Override
	protected void initData() {
		mPresenter.getStockData();
	}

	@Override
	protected void initViews() {
		// Shows the passed-in name and code before any quote arrives. The name may stay empty
		// until showQuotationData supplies one.
		mStockNameTv.setText(mStockName);
		mStockCodeTv.setText(mStockCode);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void showQuotationData(String stockName, double nowPrice, double nowRatio, double oldPrice) {
		// The name from the quote is used only when none was passed in or set by a search.
		if (VerifyUtils.isEmptyStr(mStockName)) {
			mStockName = stockName;
			mStockNameTv.setText(mStockName);
		}
		mStockNowPriceTv.setText(NumberUtils.format(nowPrice, mStockTypeInt));
		// nowRatio is a fraction, so it is scaled to percent; for example, 0.0123 becomes 1.23 and
		// is shown with a leading "+" in the up colour. The price text takes the same colour as
		// the ratio.
		double ratio = nowRatio * 100;
		if (ratio > 0) {
			mStockNowRatioTv.setText("+" + NumberUtils.format(ratio, 2, true) + "%");
			mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
			mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceUpColor));
		} else if (ratio == 0) {
			mStockNowRatioTv.setText(NumberUtils.format(ratio, 2, true) + "%");
			mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
			mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceNorColor));
		} else {
			mStockNowRatioTv.setText(NumberUtils.format(ratio, 2, true) + "%");
			mStockNowRatioTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
			mStockNowPriceTv.setTextColor(Color.parseColor(QuotationConfigUtils.sPriceDownColor));
		}
	}

	@Override
	public void onWidgetMsgHandler(final WidgetMessage widgetMessage) {
		super.onWidgetMsgHandler(widgetMessage);
		switch (widgetMessage.getMsgNo()) {
			case "w014":
				Object object = widgetMessage.getObject();
				if (object != null && object instanceof SmartWatchSearchEvent) {
					final SmartWatchSearchEvent event = (SmartWatchSearchEvent) object;
					onSearchEvent(event);
				}
				break;
			default:
				break;
		}
	}

	private void onSearchEvent(final SmartWatchSearchEvent event) {
		// Only type-1 search events change the stock. Other types are ignored.
		if (event.getType() == 1) {
			BasicStockBean stockDataBean = event.getStockBean();
			if (stockDataBean != null) {
				// Expects mStockMarket and mStockCode to be non-null. Picking the stock already
				// shown does nothing and triggers no refetch.
				if (!mStockMarket.equals(stockDataBean.getMarket())
						|| !mStockCode.equals(stockDataBean.getCode())) {
					mStockName = stockDataBean.getName();
					mStockCode = stockDataBean.getCode();
					mStockMarket = stockDataBean.getMarket();
					// The bean's type is turned into text and then mapped through StockTypeUtils,
					// the same path as a String argument.
					mStockType = stockDataBean.getType() + "";
					mStockTypeInt = StockTypeUtils.type2int(mStockType);
					// The presenter has to hold the new identity before getStockData, or the fetch
					// would load the old stock.
					mPresenter.setStockType(mStockType);
					mPresenter.setStockCode(mStockCode);
					mPresenter.setStockMarket(mStockMarket);
					mPresenter.setStockName(mStockName);
					mStockNameTv.setText(mStockName);
					mStockCodeTv.setText(mStockCode);
					mPresenter.getStockData();
				}
			}
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void fragmentOnResume() {
		super.fragmentOnResume();
		// The null check covers resume or pause callbacks that arrive before initObject has
		// created the presenter.
		if (mPresenter != null) {
			mPresenter.onResume();
		}
	}

	@Override
	public void fragmentOnPause() {
		if (mPresenter != null) {
			// Pausing the fragment maps to the presenter's onStop, which pairs with onResume
			// above.
			mPresenter.onStop();
		}
	}

	@Override
	public SmartWatchABEntranceTaskContract.EntrancePresenter getPresenter() {
		return null;
	}

	@Override
	public void setPresenter(SmartWatchABEntranceTaskContract.EntrancePresenter presenter) {

	}

	@Override
	public boolean onBackPressed(Activity activity) {
		return true;
	}
}
