/*
 * Loads order-size capital-flow data for one stock and hands it to a level fragment. The
 * fragment's market and code drive the request for the add-value summary, which is turned into
 * four in/out rows (flag 0), passed on as the raw model (flag 1), and followed by refreshComplete.
 * The chart series (flag 2) comes through loadChartData, which first needs a QuoteItem looked up
 * once and then cached. mRetailBean holds the chart points received so far, so later calls fetch
 * only the new points and append them. While resumed, the presenter is registered with the refresh
 * helper, whose ticks call loadData again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.view.View;

import com.drateto.core.AddValueModel;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.ChartSubResponse;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.SzyRequestUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.TimeShareGameBean;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;

import java.util.ArrayList;

public class TimeSharingGamePresenter implements StockTimeSharingFragmentTaskContract.LevelPresenter
		, RxRefreshMangerHelper.RxRefreshCall {

	/**
	 * View this presenter feeds; all results go back through its setLoadData and refreshComplete.
	 */
	private StockTimeSharingFragmentTaskContract.LevelFragment mGameFragment;
	/**
	 * Chart series gathered so far; its date count is the start index of the next chart request,
	 * and null means nothing is loaded yet.
	 */
	private LargeRetailBean mRetailBean;
	/**
	 * Quote looked up by market and code on the first load; loadChartData reads it, so it must be
	 * set before any chart request.
	 */
	private QuoteItem quoteItem;

	public TimeSharingGamePresenter(StockTimeSharingFragmentTaskContract.LevelFragment gameFragment) {
		mGameFragment = gameFragment;
		// Binds the fragment to this presenter at construction, so the fragment does not create
		// its own.
		mGameFragment.setPresenter(this);
	}

	@Override
	public void registerListener(int flag, View view) {

	}

	@Override
	public void loadData() {
		if (mGameFragment != null) {
			SzyRequestUtil.getInstance().requestAddValueRequest(mGameFragment.getStockMarket().toLowerCase(),
                    mGameFragment.getStockCode(), new ICallBack() {
                @Override
                public void successCallBack(Object obj) {
                    AddValueModel addValueModel = (AddValueModel) obj;
                    mGameFragment.setLoadData(0, makeTimeShareGameBeanList(addValueModel));
                    mGameFragment.setLoadData(1, addValueModel);
                    mGameFragment.refreshComplete();
                }

                @Override
                public void failCallBack(String errorCode, String errorInfo) {

                }
            });

			// The quote lookup runs only once; after that the cached item lets the chart be
			// requested at once.
			if (quoteItem == null) {
				SzyRequestUtil.getInstance().getStockSubType(mGameFragment.getStockMarket().toLowerCase(), mGameFragment.getStockCode(), new ICallBack() {
					@Override
					public void successCallBack(Object obj) {
						if (obj != null) {
							QuoteResponse item = (QuoteResponse) obj;
							// An empty or null result leaves quoteItem null, so the chart is not
							// requested and the lookup is tried again on the next loadData.
							if (item.quoteItems != null && item.quoteItems.size() != 0) {
								quoteItem = item.quoteItems.get(0);
								loadChartData();
							}
						}
					}

					@Override
					public void failCallBack(String errorCode, String errorInfo) {

					}
				});
			} else {
				loadChartData();
			}
		}
	}

	/**
	 * Asks for one-day chart points starting after those already held, then merges them into
	 * mRetailBean. For example, with 120 dates held the request starts at "120", and a reply of 3
	 * rows with begin 120 grows each flow array from 120 to 123 entries.
	 */
	private void loadChartData() {
		String startIndex = "0";
		if (mRetailBean != null) {
			// The start index is the number of dates already held, so only points past them are
			// requested.
			startIndex = "" + mRetailBean.getDates().size();
		}
		SzyRequestUtil.getInstance().requestAddValueChartRequest(quoteItem, "ChartTypeOneDay", startIndex, "-1", new ICallBack() {
			@Override
			public void successCallBack(Object obj) {
				ChartSubResponse chartSubResponse = (ChartSubResponse) obj;
				String[][] line = chartSubResponse.line;
				if (line != null && line.length != 0) {
					int resultStart = chartSubResponse.begin;
					//如果获取的begin不为0，而mRetailBean为空，说明没有请求到0的数据，自动重新请求
					if (resultStart != 0 && mRetailBean == null) {
						// mRetailBean is still null here, so the repeated call asks again from
						// index "0".
						loadChartData();
					} else {
						//如果开始位置为0，则是所有数据，新建一个对象
						if (resultStart == 0) {
							// A reply starting at 0 holds the whole series, so a fresh bean
							// replaces any earlier one and the dates are not counted twice.
							mRetailBean = new LargeRetailBean();
						}
						// Only the first character of the status is parsed, and an empty status
						// counts as 0; values 2 and 3 set the suspension flag.
						int firsState = NumberUtils.parseInt(VerifyUtils.isEmptyStr(quoteItem.status) ? "0" : quoteItem.status.substring(0, 1));
						mRetailBean.setSuspension(firsState == 2 || firsState == 3);
						mRetailBean.setType(NumberUtils.parseInt(mGameFragment.getStockType()));

						// Each row is read as time followed by four flow values, in the order very
						// big, big, middle and small.
						float[] veryBigFlows = new float[line.length], bigFlows = new float[line.length], middleFlows = new float[line.length], smallFlows = new float[line.length];
						//先取出来数据，封装到对应的float数组中，显示在界面
						for (int i = 0; i < line.length; i++) {
							String[] onePoint = line[i];
							String time = onePoint[0];
							mRetailBean.getDates().add(time);
							String veryBigIn = onePoint[1];
							veryBigFlows[i] = NumberUtils.parseFloat(veryBigIn);
							String bigIn = onePoint[2];
							bigFlows[i] = NumberUtils.parseFloat(bigIn);
							String middleIn = onePoint[3];
							middleFlows[i] = NumberUtils.parseFloat(middleIn);
							String smallIn = onePoint[4];
							smallFlows[i] = NumberUtils.parseFloat(smallIn);
						}
						if (resultStart == 0) {
							mRetailBean.setVeryBigFlows(veryBigFlows);
							mRetailBean.setBigFlows(bigFlows);
							mRetailBean.setMiddleFlows(middleFlows);
							mRetailBean.setSmallFlows(smallFlows);
						} else {
							// For an appending reply, each of the four arrays is rebuilt as the
							// old values followed by the new ones, in the same order as the dates
							// added above.
							float[] tempArray = new float[mRetailBean.getVeryBigFlows().length + veryBigFlows.length];
							System.arraycopy(mRetailBean.getVeryBigFlows(), 0, tempArray, 0, mRetailBean.getVeryBigFlows().length);
							System.arraycopy(veryBigFlows, 0, tempArray, mRetailBean.getVeryBigFlows().length, veryBigFlows.length);
							mRetailBean.setVeryBigFlows(tempArray);

							tempArray = new float[mRetailBean.getBigFlows().length + bigFlows.length];
							System.arraycopy(mRetailBean.getBigFlows(), 0, tempArray, 0, mRetailBean.getBigFlows().length);
							System.arraycopy(bigFlows, 0, tempArray, mRetailBean.getBigFlows().length, bigFlows.length);
							mRetailBean.setBigFlows(tempArray);

							tempArray = new float[mRetailBean.getMiddleFlows().length + middleFlows.length];
							System.arraycopy(mRetailBean.getMiddleFlows(), 0, tempArray, 0, mRetailBean.getMiddleFlows().length);
							System.arraycopy(middleFlows, 0, tempArray, mRetailBean.getMiddleFlows().length, middleFlows.length);
							mRetailBean.setMiddleFlows(tempArray);

							tempArray = new float[mRetailBean.getSmallFlows().length + smallFlows.length];
							System.arraycopy(mRetailBean.getSmallFlows(), 0, tempArray, 0, mRetailBean.getSmallFlows().length);
							System.arraycopy(smallFlows, 0, tempArray, mRetailBean.getSmallFlows().length, smallFlows.length);
							mRetailBean.setSmallFlows(tempArray);
						}
						// Flag 2 delivers the whole merged series each time, not just the new
						// points.
						mGameFragment.setLoadData(2, mRetailBean);
					}
				}
			}

			@Override
			public void failCallBack(String errorCode, String errorInfo) {

			}
		});
	}

	/**
	 * 计算左侧坐标和底部坐标的内容
	 */
	@Override
	public final void calacTimeChartCoordinatesValues(LargeRetailBean largeRetailBean, float maxPrice, float minPrice) {
		//先清除掉所有的数据
		largeRetailBean.getLeftScale().clear();
		// Clearing all three lists first lets the method be called again on the same bean without
		// repeating labels.
		largeRetailBean.getRightScale().clear();
		largeRetailBean.getBottomScale().clear();
		//4分中值单位坐标轴，一共5个坐标
		int latitudeNum = 5, longitudeNum = 5;
		//取最大值与最小值绝对值中较大的一个
		float maxDifference = Math.abs(maxPrice), minDifference = Math.abs(minPrice), lastDifference = maxDifference > minDifference ? maxDifference : minDifference;
		// With both extremes at zero the scale would collapse to one value, so a small fixed
		// spread is used.
		if (lastDifference == 0) {
			lastDifference = 0.0006f;
		}
		float[] leftScaleFloat = new float[latitudeNum];
		for (int i = latitudeNum - 1; i >= 0; i--) {
			// Gives five ticks spaced evenly from +d to -d, highest first. For example, with d = 2
			// the array is [2, 1, 0, -1, -2].
			float leftScale = 2 * lastDifference / 4 * i - lastDifference;
			leftScaleFloat[leftScaleFloat.length - 1 - i] = leftScale;
			largeRetailBean.getLeftScale().add(NumberUtils.formatToChinese(String.valueOf(leftScale), 2, StockTypeUtils.type2int(mGameFragment.getStockType()), true));
		}
		boolean isHG = StockTypeUtils.isHG(mGameFragment.getStockType());
		// Only ticks 0, 2 and 4 get a session time label; ticks 1 and 3 stay empty strings, so the
		// list still has five entries.
		for (int i = 0; i < longitudeNum; i++) {
			String bottomScale = "";
			if (isHG) {
				if (i == 0) {
					bottomScale = "9:30";
				} else if (i == 2) {
					bottomScale = "11:30/13:00";
				} else if (i == 4) {
					bottomScale = "15:30";
				}
			} else {
				if (i == 0) {
					bottomScale = "9:30";
				} else if (i == 2) {
					bottomScale = "12:00/13:00";
				} else if (i == 4) {
					bottomScale = "15:00";
				}
			}
			largeRetailBean.getBottomScale().add(bottomScale);
		}
		// The Y range is widened to the outermost ticks whenever they lie beyond the given max or
		// min, so every labelled tick lies inside the drawn range.
		if (leftScaleFloat[0] > maxPrice) {
			largeRetailBean.setYMaxPrice(leftScaleFloat[0]);
		} else {
			largeRetailBean.setYMaxPrice(maxPrice);
		}
		if (leftScaleFloat[leftScaleFloat.length - 1] < minPrice) {
			largeRetailBean.setYMinPrice(leftScaleFloat[leftScaleFloat.length - 1]);
		} else {
			largeRetailBean.setYMinPrice(minPrice);
		}
	}

	@Override
	public void onResume() {
		// Refresh ticks reach this presenter only between onResume and onPause or release.
		RxRefreshMangerHelper.getInstance().register(this);
	}

	@Override
	public void onPause() {
		RxRefreshMangerHelper.getInstance().unRegister(this);
	}

	@Override
	public void release() {
		RxRefreshMangerHelper.getInstance().unRegister(this);
	}

	/**
	 * 封装TimeShareGameBean列表给界面显示
	 */
	@Override
	public ArrayList<TimeShareGameBean> makeTimeShareGameBeanList(AddValueModel addValueModel) {
		// Builds four rows in a fixed order (ultra large, large, medium, small), each holding buy
		// amount, sell amount and net inflow from the model.
		ArrayList<TimeShareGameBean> timeShareGameBeans = new ArrayList<>();
		TimeShareGameBean ultraLargeBean = new TimeShareGameBean();
		ultraLargeBean.setNameType("超大单");
		ultraLargeBean.setInFlow(addValueModel.getUltraLargeBuyAmount());
		ultraLargeBean.setOutFlow(addValueModel.getUltraLargeSellAmount());
		ultraLargeBean.setNetInFlow(addValueModel.getUltraLargeNetInflow());
		timeShareGameBeans.add(ultraLargeBean);

		TimeShareGameBean largeBean = new TimeShareGameBean();
		largeBean.setNameType("大单");
		largeBean.setInFlow(addValueModel.getLargeBuyAmount());
		largeBean.setOutFlow(addValueModel.getLargeSellAmount());
		largeBean.setNetInFlow(addValueModel.getLargeNetInflow());
		timeShareGameBeans.add(largeBean);

		TimeShareGameBean mediumBean = new TimeShareGameBean();
		mediumBean.setNameType("中单");
		mediumBean.setInFlow(addValueModel.getMediumBuyAmount());
		mediumBean.setOutFlow(addValueModel.getMediumSellAmount());
		mediumBean.setNetInFlow(addValueModel.getMediumNetInflow());
		timeShareGameBeans.add(mediumBean);

		TimeShareGameBean smallBean = new TimeShareGameBean();
		smallBean.setNameType("小单");
		smallBean.setInFlow(addValueModel.getSmallBuyAmount());
		smallBean.setOutFlow(addValueModel.getSmallSellAmount());
		smallBean.setNetInFlow(addValueModel.getSmallNetInflow());
		timeShareGameBeans.add(smallBean);
		return timeShareGameBeans;
	}

	@Override
	public void refreshable(long refreshTime, long timeNow) {
		// The tick's own times are ignored; the current clock is checked by the date helper with
		// "AB", and data reloads only when it reports a refresh time.
		if (DateUtils.isRefreshTime(System.currentTimeMillis(), "AB", false)) {
			loadData();
		}
	}
}
