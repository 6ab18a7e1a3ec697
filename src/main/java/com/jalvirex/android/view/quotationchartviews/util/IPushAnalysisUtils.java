/*
 * Turns real-time quote pushes into in-place updates of the quote-field, order-book, trade-detail
 * and intraday-chart beans that an IPushDataCallBack supplies, then asks that callback to redraw.
 * JSON pushes enter through pushQuotationData, which filters them by the current stock and routes
 * them by id to the panKou, detail, time-share or server-time refresh methods; QuoteItem pushes
 * enter through push and pushQuoteItem. Each refresh builds an RxJava chain and stores its
 * subscription in one shared LimitCompositeDisposable, which resetStockInfo, onStop and an over-50
 * size check clear. setDataCallBack must be called first, because most paths read or write beans
 * through the callback. The intraday flags isNeedRefresh and isLastPush and the running turnover
 * are shared state written by iPushAddPoint, push10000 and refreshPoint.
 */
package com.jalvirex.android.view.quotationchartviews.util;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.push.interfaces.IPush;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.TransactionDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.field.FieldTransFormUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理用户推送消息数据
 */

public class IPushAnalysisUtils implements IPush, NetworkManager.IPush {

	private static final String TAG = "IPushAnalysisUtils";

	// 获取明细的5个档口的数据
	private static final int GET_DEAL_FIVE = 0;
	// 获取成交明细分页数据
	private static final int GET_PAGING_DETAILS = 4;
	// 成交明细列表大容量
	public static final int DETAIL_LIST_MOST_SHOW_SIZE = 13;
	/**
	 * Set to true by iPushAddPoint when the pushed minute equals one of a few fixed minute values,
	 * and cleared for any other minute; while true, push10000 returns before refreshing the last
	 * chart point.
	 */
	private boolean isLastPush = false;
	/**
	 * Written together with isLastPush by iPushAddPoint; push10000 takes its addPoint branch only
	 * while this is false, then sets it to true so later calls refresh the last point instead of
	 * appending.
	 */
	private boolean isNeedRefresh = false;
	/**
	 * Volume of the current minute's bar as refreshPoint rebuilds it. iPushAddPoint zeroes it
	 * before calling refreshPoint, so on that path the bar gets only the pushed volume; push10000
	 * calls refreshPoint without zeroing, so there the value keeps adding up across pushes.
	 */
	private float mTempTurnover;

	/**
	 * The market, code and type of the current stock. checkPushDataLegal, push10003 and push10025
	 * match incoming "mStockCode" values against them; resetStockInfo replaces them.
	 */
	private String stockMarket;
	private String stockCode;
	private int stockType;
	/**
	 * When true, push1004 and push10001 insert each new trade row at index 0 instead of appending
	 * it, and push10001 also computes an up/down flag against the row that follows.
	 */
	private boolean isMxReverse = false;

	/**
	 * Supplies the beans that the handlers mutate and receives every UI call. It is null until
	 * setDataCallBack is called, and pushQuotationData drops every push while it is null.
	 */
	private IPushDataCallBack dataCallBack;
	/**
	 * Holds the subscription of every chain started here so that they can all be cleared at once.
	 */
	private LimitCompositeDisposable disposable;
	/**
	 * Cached from stockType. It routes pushes 10004, 10005 and 10008 straight to the panKou view
	 * and stops QuoteItem pushes from rebuilding the order book.
	 */
	private boolean isIndex = false;

	/**
	 * Private, so instances come only from createIPushAnalysisUtils; the index flag is derived
	 * from the stock type at construction.
	 */
	private IPushAnalysisUtils(String stockMarket, String stockCode, int stockType) {
		disposable = new LimitCompositeDisposable();
		this.stockMarket = stockMarket;
		this.stockCode = stockCode;
		this.stockType = stockType;
		isIndex = StockTypeUtils.isIndex(stockType);
	}

	public static IPushAnalysisUtils createIPushAnalysisUtils(String stockMarket, String stockCode, int stockType) {
		return new IPushAnalysisUtils(stockMarket, stockCode, stockType);
	}

	/**
	 * Clears the stored subscriptions before it switches the stock identity and the index flag, so
	 * the container no longer holds chains started for the previous stock.
	 */
	public void resetStockInfo(String stockMarket, String stockCode, int stockType) {
		cleanDisposable();
		this.stockMarket = stockMarket;
		this.stockCode = stockCode;
		this.stockType = stockType;
		isIndex = StockTypeUtils.isIndex(stockType);
	}

	/**
	 * 数据有效性校验
	 *
	 * @return true 为无效数据
	 */
	public boolean checkPushDataLegal(JSONObject jsonObject, String stockMarket, String stockCode, int stockType) {
		// The result starts as true, and true means the push is rejected. An empty market, an
		// empty code or a null JSON object therefore always rejects. Only a matching "mStockCode"
		// flips the result to false, which lets the push through.
		boolean isLegal = true;
		if (!TextUtils.isEmpty(stockMarket) &&
				!TextUtils.isEmpty(stockCode) &&
				!ObjectUtil.isNUll(jsonObject)) {
			// optString returns an empty string for a missing key, and an empty code leaves the
			// push rejected in both branches below.
			String mk = jsonObject.optString("mStockCode");
			// For HK stock types only the leading part of the pushed code is compared. Example:
			// stockCode "12345" and mk "12345AB" give the prefix "12345", which matches, so the
			// push is kept; an mk shorter than the code is rejected.
			if (StockTypeUtils.isHK(stockType)) {
				// 港股推送数据整只股票代码会比传入的code多几位,所以要截取
				if (!TextUtils.isEmpty(mk)) {
					int codeLength = stockCode.length();
					if (mk.length() >= codeLength) {
						String tempCode = mk.substring(0, codeLength);
						if (tempCode.equals(stockCode)) {
							isLegal = false;
						}
					}
				}
			} else {
				if (!TextUtils.isEmpty(mk)) {
					// For the market strings "SK" and "HK", a "0" sits between market and code.
					// Example: market "HK" and code "1234" accept only mk "HK01234".
					if ("SK".equals(stockMarket) || "HK".equals(stockMarket)) {
						if (mk.equals(stockMarket + "0" + stockCode)) {
							isLegal = false;
						}
					} else {
						// Any other market needs an exact concatenation. Example: market "SZ" and
						// code "000002" accept only mk "SZ000002".
						if (mk.equals(stockMarket + stockCode)) {
							isLegal = false;
						}
					}
				}
			}
		}
		return isLegal;
	}

	/**
	 * Synchronized, so pushes handled by one instance run one at a time through trimming,
	 * filtering and routing. Index ids bypass the stock check, and time ids 10010, 10011, 10012,
	 * 10014 and 10015 bypass it as well. Every other id must pass checkPushDataLegal. Ids that no
	 * case lists fall through the final switch and start no chain.
	 */
	@Override
	public synchronized void pushQuotationData(int pushId, @NonNull JSONObject jsonObject) {
		// Once more than 50 subscriptions are stored, all of them are cleared before this push
		// adds new ones. This keeps the container bounded under a steady push stream, but it also
		// clears chains that are still running.
		if (disposable.size() > 50) {
			disposable.clear();
		}
		if (ObjectUtil.isNUll(dataCallBack)) {
			return;
		}
		// 指数行情推送验证校验码:
		if (isIndex) {
			// Only index stocks take this shortcut. For a non-index stock these three ids pass the
			// legality check and then meet no case in the switch below, so they start no chain.
			switch (pushId) {
				case 10004:
				case 10005:
				case 10008:
					refreshSdPanKouView(jsonObject);
					return;
			}
		}
		// 每次校验用户推送数据合法性
		if (10011 != pushId
				&& 10010 != pushId
				&& 10012 != pushId
				&& 10014 != pushId
				&& 10015 != pushId && checkPushDataLegal(jsonObject, stockMarket, stockCode, stockType)) {
			return;
		}
		// The refresh methods dispatch again on the JSON's own "pushType" value, not on this
		// pushId, so a JSON whose pushType differs from the routed id produces no update. Id 10000
		// starts three independent chains, and 10034 starts two.
		switch (pushId) {
			case 1001:
				refreshSdPanKouView(jsonObject);
				break;
			case 1002:
			case 1004:
				refreshSdDetailView(jsonObject);
				break;
			case 1008:
				refreshSdTimeShareView(jsonObject);
				break;
			case 1011:
				push1011(pushId, jsonObject);
				break;
			case 1013:
				push1013(pushId, jsonObject);
				break;
			case 10000:
				refreshSdPanKouView(jsonObject);
				refreshSdDetailView(jsonObject);
				refreshSdTimeShareView(jsonObject);
				break;
			case 10001:
				refreshSdDetailView(jsonObject);
				break;
			case 10003:
				refreshSdTimeShareView(jsonObject);
				break;
			case 10009:
				push10009(pushId, jsonObject);
				break;
			case 50000:
				push50000(pushId, jsonObject);
				break;
			case 50001:
				push50001(pushId, jsonObject);
				break;
			case 50003:
				push50003(pushId, jsonObject);
				break;
			case 10010:
				pushTimeData(pushId, jsonObject);
				break;
			case 10011:
				pushTimeData(pushId, jsonObject);
				break;
			case 10012:
				pushTimeData(pushId, jsonObject);
				break;
			case 10014:
				pushTimeData(pushId, jsonObject);
				break;
			case 10015:
				pushTimeData(pushId, jsonObject);
				break;
			case 10025:
				refreshSdTimeShareView(jsonObject);
				break;
			case 10034:
				refreshSdPanKouView(jsonObject);
				refreshSdDetailView(jsonObject);
				break;
			case 10035:
				refreshSdTimeShareView(jsonObject);
				break;
			case 10037:
				refreshSdTimeShareView(jsonObject);
				break;
		}

	}

	/**
	 * Null-safe, so it can be called whatever state the instance is in; it empties the shared
	 * container.
	 */
	public void cleanDisposable() {
		if (disposable != null) {
			disposable.clear();
		}
	}

	/**
	 * The field update is always attempted, while the order-book rebuild runs only for non-index
	 * stocks.
	 */
	private void pushQuoteItem(QuoteItem quoteItem) {
		pushSzyFieldObserver(quoteItem);
		if (!isIndex) {
			pushSzyFiveObserver(quoteItem);
		}
	}

	private void pushSzyFieldObserver(QuoteItem quoteItem) {

		// Returns unless DataSource reports source type 2, so with any other source a QuoteItem
		// push reaches only the order book.
		if (DataSource.getInstance().getSourceType() != 2) {
			return;
		}
		// No scheduler is set before flatMap, so the conversion into the callback's shared field
		// bean runs on the thread that delivered the push. Only the display step moves to the UI
		// thread.
		disposable.add(Observable.just(quoteItem)
				.flatMap(new Function<QuoteItem, ObservableSource<?>>() {
					@Override
					public ObservableSource<?> apply(QuoteItem quoteItem) throws Exception {
						// With no field bean available, the chain emits nothing and showPanKouData
						// is not called.
						StockFieldBean fieldBean = (StockFieldBean) dataCallBack.getBaseFieldBean();
						if (fieldBean == null) {
							return Observable.empty();
						}
						FieldTransFormUtils.szyTransForm(quoteItem, fieldBean);
						return Observable.just(fieldBean);
					}
				})
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (o instanceof StockFieldBean) {
							StockFieldBean fieldBean = (StockFieldBean) o;
							if (dataCallBack != null) {
								dataCallBack.showPanKouData(fieldBean.getPushType(), fieldBean);
							}
						}
					}
				}));
	}

	/**
	 * 推送五档数据
	 */
	private void pushSzyFiveObserver(QuoteItem quoteItem) {
		// observeOn comes before flatMap here, so parseHandicapData, and with it the mutation of
		// the detail bean and showDetailsData, runs on the UI thread. Level-2 display asks for 10
		// levels per side; otherwise it asks for 5.
		disposable.add(Observable.just(quoteItem)
				.observeOn(SchedulerProvider.getInstance().ui())
				.flatMap(new Function<QuoteItem, ObservableSource<?>>() {
					@Override
					public ObservableSource<?> apply(QuoteItem quoteItem) throws Exception {
						DealDetailsBean dealBean = parseHandicapData(quoteItem, StockTypeUtils.isLevel2Show(stockType) ? 10 : 5);
						if (dealBean == null) {
							return Observable.empty();
						}
						return Observable.just(dealBean);
					}
				})
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						// parseHandicapData has already pushed the bean through showDetailsData,
						// so this step only signals the five-level refresh with the GET_DEAL_FIVE
						// tag.
						if (dataCallBack != null) {
							dataCallBack.updateDetailsUi(GET_DEAL_FIVE);
						}
					}
				}));
	}


	/**
	 * 刷新盘口视图
	 *
	 * @param jsonObject 推送的行情json数据
	 */
	private void refreshSdPanKouView(JSONObject jsonObject) {
		// The field bean is mutated on the computation scheduler and then shown on the UI thread.
		// The handler is picked by the JSON's "pushType", and any pushType not listed emits
		// nothing.
		disposable.add(Observable.just(jsonObject)
				.observeOn(SchedulerProvider.getInstance().computation())
				.flatMap(new Function<JSONObject, ObservableSource<?>>() {
					@Override
					public ObservableSource<?> apply(JSONObject jsonObject) throws Exception {
						int pushId = jsonObject.optInt("pushType");
						StockFieldBean stockFieldBean = null;
						// A callback that exists but has no field bean drops the push. A throwaway
						// bean is created only when the callback itself is null.
						if (dataCallBack != null) {
							stockFieldBean = (StockFieldBean) dataCallBack.getBaseFieldBean();
							if (stockFieldBean == null) {
								return Observable.empty();
							}
						}
						if (stockFieldBean == null) {
							stockFieldBean = new StockFieldBean();
						}
						switch (pushId) {
							case 1001:
								push1001(stockFieldBean, jsonObject);
								break;
							case 10000:
								pushField10000(stockFieldBean, jsonObject);
								break;
							case 10004:
								push10004(stockFieldBean, jsonObject);
								break;
							case 10005:
								push10005(stockFieldBean, jsonObject);
								break;
							case 10008:
								push10008(stockFieldBean, jsonObject);
								break;
							case 10034:
								pushField10034(stockFieldBean, jsonObject);
								break;
							default:
								return Observable.empty();
						}
						// The id is stored on the bean so that the UI consumer can pass it on to
						// showPanKouData. It is set even when the chosen handler returned early
						// without changing any field.
						stockFieldBean.setPushType(pushId);
						return Observable.just(stockFieldBean);
					}
				})
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (o instanceof StockFieldBean) {
							StockFieldBean fieldBean = (StockFieldBean) o;
							if (dataCallBack != null) {
								dataCallBack.showPanKouData(fieldBean.getPushType(), fieldBean);
							}
						}
					}
				}));
	}


	/**
	 * 刷新分时走势视图
	 *
	 * @param jsonObject 推送的行情json数据
	 */
	private void refreshSdTimeShareView(JSONObject jsonObject) {
		// Each time-share handler returns an Observable<Boolean>, and true means the chart bean
		// and the view's coordinates were updated. Handlers that themselves switch threads or
		// return empty simply produce no true value, so the view is not invalidated.
		disposable.add(
				Observable.just(jsonObject)
						.observeOn(SchedulerProvider.getInstance().computation())
						.flatMap(new Function<JSONObject, ObservableSource<?>>() {
							@Override
							public ObservableSource<?> apply(JSONObject jsonObject) throws Exception {
								int pushId = jsonObject.optInt("pushType");
								Observable<Boolean> observable;
								switch (pushId) {
									case 1008:
										observable = push1008(jsonObject);
										break;
									case 10003:
									case 10035:
									case 10037:
										// Ids 10003, 10035 and 10037 share one handler, which
										// covers both the stock's own points and the
										// comparison-index series.
										observable = push10003(jsonObject);
										break;
									case 10025:
										observable = push10025(jsonObject);
										break;
									default:
										observable = Observable.just(false);
										break;
								}
								return observable;
							}
						})
						.observeOn(SchedulerProvider.getInstance().ui())
						.subscribe(new Consumer<Object>() {
							@Override
							public void accept(Object object) throws Exception {
								// Only a true value invalidates the chart, and
								// getPushSimpleChartView is expected to return a view at that
								// point.
								if (object instanceof Boolean) {
									Boolean result = (Boolean) object;
									if (result) {
										if (dataCallBack != null) {
											dataCallBack.getPushSimpleChartView().invalidateAllView();
										}
									}
								}
							}
						})
		);
	}

	/**
	 * 刷新成交明细视图
	 *
	 * @param jsonObject 推送的行情json数据
	 */
	private void refreshSdDetailView(JSONObject jsonObject) {
		// Read from stockType when the chain is built, so a resetStockInfo call made after this
		// point does not change how this push is handled.
		boolean mIsLevel2Show = StockTypeUtils.isLevel2Show(stockType);
		disposable.add(
				Observable.just(jsonObject)
						.observeOn(SchedulerProvider.getInstance().ui())
						.flatMap(new Function<JSONObject, ObservableSource<?>>() {
							@Override
							public ObservableSource<?> apply(JSONObject jsonObject) throws Exception {
								int pushId = jsonObject.optInt("pushType");
								Observable<?> observable;
								switch (pushId) {
									// Id 1002 updates one side of the five-level book in the
									// shared details bean and tags the result GET_DEAL_FIVE.
									case 1002:
										DealDetailsBean dealBean = dataCallBack.getDetailsBean();
										if (ObjectUtil.isNUll(dealBean)) {
											observable = Observable.empty();
											break;
										}
										push1002(dealBean, jsonObject);
										dealBean.setPushType(GET_DEAL_FIVE);
										observable = Observable.just(dealBean);
										break;
									// Ids 1004 and 10001 add a trade row to the paging bean from
									// getDealBean, but only while the callback allows detail
									// pushes.
									case 1004:
										DealDetailsBean dealPageBean = dataCallBack.getDealBean();
										if (ObjectUtil.isNUll(dealPageBean) || !dataCallBack.isAllowPushDetails()) {
											observable = Observable.empty();
											break;
										}
										push1004(dealPageBean, jsonObject);
										dealPageBean.setPushType(GET_PAGING_DETAILS);
										observable = Observable.just(dealPageBean);
										break;
									// Id 10000 rebuilds all ten levels of the book from one JSON,
									// and it is skipped when level-2 data is on display.
									case 10000:
										DealDetailsBean dealDetailsBean = dataCallBack.getDetailsBean();
										if (ObjectUtil.isNUll(dealDetailsBean) || mIsLevel2Show) {
											observable = Observable.empty();
											break;
										}
										push10000Details(dealDetailsBean, jsonObject);
										dealDetailsBean.setPushType(GET_DEAL_FIVE);
										observable = Observable.just(dealDetailsBean);
										break;
									case 10001:
										DealDetailsBean dealPageBean1 = dataCallBack.getDealBean();
										if (ObjectUtil.isNUll(dealPageBean1) || !dataCallBack.isAllowPushDetails()) {
											observable = Observable.empty();
											break;
										}
										push10001(dealPageBean1, jsonObject);
										dealPageBean1.setPushType(GET_PAGING_DETAILS);
										observable = Observable.just(dealPageBean1);

										break;
									// Id 10034 first sets the bean's previous close from the
									// callback, then fills only the best bid and the best ask.
									case 10034:
										DealDetailsBean tempDetailsBean = dataCallBack.getDetailsBean();
										if (ObjectUtil.isNUll(tempDetailsBean) || mIsLevel2Show) {
											observable = Observable.empty();
											break;
										}
										tempDetailsBean.setYesterdayPrice(dataCallBack.getLastPrice());
										tempDetailsBean.setLastClosePrice((float) dataCallBack.getLastPrice());
										push10034Details(tempDetailsBean, jsonObject);
										tempDetailsBean.setPushType(GET_DEAL_FIVE);
										observable = Observable.just(tempDetailsBean);
										break;
									default:
										observable = Observable.empty();
										break;
								}
								return observable;
							}
						})
						.subscribe(new Consumer<Object>() {
							@Override
							public void accept(Object o) throws Exception {
								// Receives the tag set above, GET_DEAL_FIVE (0) or
								// GET_PAGING_DETAILS (4), and forwards it to updateDetailsUi.
								if (o instanceof DealDetailsBean) {
									DealDetailsBean dealDetailsBean = (DealDetailsBean) o;
									if (dataCallBack != null) {
										dataCallBack.updateDetailsUi(dealDetailsBean.getPushType());
									}
								}
							}
						})
		);
	}

	/**
	 * Rebuilds the combined order-book lists of the callback's details bean. Sell entries come
	 * first, read from the padded sell lists backwards; buy entries follow, read forwards from the
	 * reversed and padded buy lists. Every side is padded with "--" up to rangeNumber. Example:
	 * rangeNumber 5 and sell prices ["10.1","10.2"] pad to [10.1,10.2,--,--,--], which are added
	 * as --,--,--,10.2,10.1 before the buy side. It returns null when the callback has no details
	 * bean.
	 */
	public DealDetailsBean parseHandicapData(QuoteItem dataPkg, int rangeNumber) {
		DealDetailsBean dealDetailsBean = dataCallBack.getDetailsBean();
		if (dealDetailsBean == null) {
			return null;
		}
		dealDetailsBean.getDealPriceList().clear();
		dealDetailsBean.getDealAmountList().clear();
		dealDetailsBean.getDealPriceList().clear();
		dealDetailsBean.getDealAmountList().clear();
		ArrayList<String> buyPrices = dataPkg.buyPrices;
		ArrayList<String> buyVols = dataPkg.buyVolumes;
		// The buy lists are copied, and then reversed, only when both are present. Otherwise, like
		// the sell lists below, the padding appends "--" to the QuoteItem's own lists.
		if (null != buyPrices && null != buyVols) {
			buyPrices = new ArrayList<>(dataPkg.buyPrices);
			buyVols = new ArrayList<>(dataPkg.buyVolumes);
			Collections.reverse(buyPrices);
			Collections.reverse(buyVols);
		}
		if (null == buyPrices || buyPrices.size() < rangeNumber) {
			if (null == buyPrices) {
				buyPrices = new ArrayList<>();
			}
			int sub = rangeNumber - buyPrices.size();
			for (int a = 0; a < sub; a++) {
				buyPrices.add("--");
			}
		}
		if (null == buyVols || buyVols.size() < rangeNumber) {
			if (null == buyVols) {
				buyVols = new ArrayList<>();
			}
			int sub = rangeNumber - buyVols.size();
			for (int a = 0; a < sub; a++) {
				buyVols.add("--");
			}
		}

		ArrayList<String> sellPrices = dataPkg.sellPrices;
		ArrayList<String> sellVols = dataPkg.sellVolumes;
		if (null == sellPrices || sellPrices.size() < rangeNumber) {
			if (null == sellPrices) {
				sellPrices = new ArrayList<>();
			}
			int sub = rangeNumber - sellPrices.size();
			for (int a = 0; a < sub; a++) {
				sellPrices.add("--");
			}
		}
		if (null == sellVols || sellVols.size() < rangeNumber) {
			if (null == sellVols) {
				sellVols = new ArrayList<>();
			}
			int sub = rangeNumber - sellVols.size();
			for (int a = 0; a < sub; a++) {
				sellVols.add("--");
			}
		}
		for (int i = sellPrices.size() - 1; i >= 0; i--) {
			dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(sellPrices.get(i)));
			dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(sellVols.get(i)));
		}
		for (int i = 0; i < buyPrices.size(); i++) {
			dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(buyPrices.get(i)));
			dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(buyVols.get(i)));
		}
		// The totals and averages are written only when they parse to a non-zero value, so a zero
		// or missing field keeps the value the bean already held.
		dealDetailsBean.setYesterdayPrice(NumberUtils.parseDouble(dataPkg.preClosePrice));
		float mTotleBuyNum = NumberUtils.parseFloat(dataPkg.sumBuy);
		float mTotleSellNum = NumberUtils.parseFloat(dataPkg.sumSell);
		float mAvgBuyPrice = NumberUtils.parseFloat(dataPkg.averageBuy);
		float mAvgSellPrice = NumberUtils.parseFloat(dataPkg.averageSell);
		if (mTotleBuyNum != 0) {
			dealDetailsBean.setTotalBuyVol(mTotleBuyNum);
		}
		if (mTotleSellNum != 0) {
			dealDetailsBean.setTotalSellVol(mTotleSellNum);
		}
		if (mAvgBuyPrice != 0) {
			dealDetailsBean.setAvgBuyPrice(mAvgBuyPrice);
		}
		if (mAvgSellPrice != 0) {
			dealDetailsBean.setAvgSellPrice(mAvgSellPrice);
		}
		dataCallBack.showDetailsData(GET_DEAL_FIVE, dealDetailsBean);
		return dealDetailsBean;
	}

	@SuppressLint("CheckResult")
	private void push1000(int pushType, @NonNull JSONObject jsonObject) {
	}

	@SuppressLint("CheckResult")
	private void push1001(StockFieldBean stockFieldBean, @NonNull JSONObject jsonObject) {

		// With no positive previous close, or a zero latest price, the bean is left untouched.
		// refreshSdPanKouView still tags it and sends it to the UI.
		double mNowPri = jsonObject.optDouble("nowPrice");//最新
		double lastPri = dataCallBack.getLastPrice();//昨收
		if (lastPri <= 0 || mNowPri == 0) {
			return;
		}
		stockFieldBean.setPrec(lastPri);
		double high = jsonObject.optDouble("highPrice");//最高价
		double low = jsonObject.optDouble("lowPrice");//最低价
		double mVolume = jsonObject.optDouble("volume");//成交量
		double mAmount = jsonObject.optDouble("turnover");//成交额
		double opening = jsonObject.optDouble("openPrice");//开盘
		// Change is absolute, and changePer is a fraction rather than a percentage. Example:
		// previous close 10 and now 10.5 give change 0.5 and changePer 0.05. With high 10.8 and
		// low 9.9, flux is 0.9 / 10 = 0.09.
		double Chamount = mNowPri - lastPri;        // 涨跌额
		double changePer = Chamount / lastPri;      // 涨跌幅

		stockFieldBean.setHighPri((float) high);
		stockFieldBean.setCurPri((float) mNowPri);
		stockFieldBean.setLowPri((float) low);
		stockFieldBean.setVolume((long) mVolume);
		stockFieldBean.setAmount(mAmount);
		stockFieldBean.setOpenPri((float) opening);
		stockFieldBean.setFlux((float) ((high - low) / lastPri));
		stockFieldBean.setChange((float) Chamount);
		stockFieldBean.setChangePer((float) changePer);

		long mInside = jsonObject.optLong("inside");
		long mOutside = jsonObject.optLong("outside");

		stockFieldBean.setInside(mInside);
		stockFieldBean.setOutside(mOutside);

		// The chart's vertical range is replaced by the day's high and low instead of being
		// widened.
		TimeSharingBean timeSharingBean = dataCallBack.getTimeShareBean();
		if (timeSharingBean != null) {
			timeSharingBean.setYMaxPrice((float) high);
			timeSharingBean.setYMinPrice((float) low);
		}
	}

	@SuppressLint("CheckResult")
	private void push1002(@NonNull DealDetailsBean dealDetailsBean, @NonNull JSONObject jsonObject) {
		// On level-2 display the push is dropped without calling showDetailsData.
		boolean mIsLevel2Show = StockTypeUtils.isLevel2Show(stockType);
		if (mIsLevel2Show) {
			return;
		}
		// Side "B" writes bid levels 1 to 5 into indices 5 to 9. Side "A" writes ask levels 5 to 1
		// into indices 0 to 4, so ask 1 at index 4 sits next to bid 1 at index 5. List.set
		// requires both lists to hold at least ten entries already. Any other side changes nothing
		// but still refreshes the display.
		if ("B".equals(jsonObject.optString("orderSide"))) {
			List<Double> finalPrice = dealDetailsBean.getDealPriceList();
			List<Double> finalAmount = dealDetailsBean.getDealAmountList();
			double price1 = jsonObject.optDouble("price1");
			double price2 = jsonObject.optDouble("price2");
			double price3 = jsonObject.optDouble("price3");
			double price4 = jsonObject.optDouble("price4");
			double price5 = jsonObject.optDouble("price5");
			double volume1 = jsonObject.optDouble("volume1");
			double volume2 = jsonObject.optDouble("volume2");
			double volume3 = jsonObject.optDouble("volume3");
			double volume4 = jsonObject.optDouble("volume4");
			double volume5 = jsonObject.optDouble("volume5");
			finalPrice.set(5, price1);
			finalPrice.set(6, price2);
			finalPrice.set(7, price3);
			finalPrice.set(8, price4);
			finalPrice.set(9, price5);
			finalAmount.set(5, volume1);
			finalAmount.set(6, volume2);
			finalAmount.set(7, volume3);
			finalAmount.set(8, volume4);
			finalAmount.set(9, volume5);
		} else if ("A".equals(jsonObject.optString("orderSide"))) {
			List<Double> finalPrice = dealDetailsBean.getDealPriceList();
			List<Double> finalAmount = dealDetailsBean.getDealAmountList();
			double sellprice1 = jsonObject.optDouble("price1");
			double sellprice2 = jsonObject.optDouble("price2");
			double sellprice3 = jsonObject.optDouble("price3");
			double sellprice4 = jsonObject.optDouble("price4");
			double sellprice5 = jsonObject.optDouble("price5");
			double sellvol1 = jsonObject.optDouble("volume1");
			double sellvol2 = jsonObject.optDouble("volume2");
			double sellvol3 = jsonObject.optDouble("volume3");
			double sellvol4 = jsonObject.optDouble("volume4");
			double sellvol5 = jsonObject.optDouble("volume5");
			finalPrice.set(0, sellprice5);
			finalPrice.set(1, sellprice4);
			finalPrice.set(2, sellprice3);
			finalPrice.set(3, sellprice2);
			finalPrice.set(4, sellprice1);
			finalAmount.set(0, sellvol5);
			finalAmount.set(1, sellvol4);
			finalAmount.set(2, sellvol3);
			finalAmount.set(3, sellvol2);
			finalAmount.set(4, sellvol1);
		}
		dataCallBack.showDetailsData(GET_DEAL_FIVE, dealDetailsBean);
	}

	@SuppressLint("CheckResult")
	private void push1004(@NonNull DealDetailsBean dealDetailsBean, @NonNull JSONObject jsonObject) {
		// Builds one trade row from the push. Rows are added without any limit on the list size
		// here.
		int sTime = jsonObject.optInt("sTime");
		double nowPrice = jsonObject.optDouble("nowPrice");
		int sFlag = jsonObject.optInt("sFlag");
		int theDeal = jsonObject.optInt("theDeal");

		if (!isMxReverse) {
			TransactionDetailsBean bean = new TransactionDetailsBean();
			bean.setMinute(sTime);
			bean.setPrice(nowPrice);
			bean.setFlag(sFlag);
			bean.setNum(theDeal);
			dealDetailsBean.getTransactionDetailsBeans().add(bean);
		} else {
			TransactionDetailsBean bean = new TransactionDetailsBean();
			bean.setMinute(sTime);
			bean.setPrice(nowPrice);
			bean.setFlag(sFlag);
			bean.setNum(theDeal);
			dealDetailsBean.getTransactionDetailsBeans().add(0, bean);
		}

		dataCallBack.showDetailsData(GET_PAGING_DETAILS, dealDetailsBean);
	}

	/**
	 * Service type 1 appends or refreshes an intraday point on the chart. Service type 2 posts a
	 * full chart reload to the initializer's handler and returns false, so this chain does not
	 * invalidate the view. Any other type only returns false.
	 */
	private Observable<Boolean> push1008(@NonNull JSONObject jsonObject) {
		if (dataCallBack == null) {
			return Observable.just(false);
		}
		if (dataCallBack.getPushServiceType() == 1) {
			return iPushAddPoint(jsonObject, dataCallBack.getTimeShareBean(), dataCallBack.getPushSimpleChartView());
		}
		if (dataCallBack.getPushServiceType() == 2) {
			JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
				@Override
				public void run() {
					dataCallBack.onChartRefresh();
				}
			});
		}
		return Observable.just(false);
	}

	private void push1011(int pushType, @NonNull JSONObject jsonObject) {
	}

	private void push1013(int pushType, @NonNull JSONObject jsonObject) {
	}

	/**
	 * Follows the same steps as push1001 but with this push's key names, and it also recomputes
	 * turnover rate, market values, price-to-book, the price-earnings variants, price-to-sales and
	 * the order ratio from values already held on the bean.
	 */
	private void pushField10000(StockFieldBean fieldBean, @NonNull JSONObject jsonObject) throws JSONException {

		double mNowPri = jsonObject.optDouble("now");
		double lastPri = dataCallBack.getLastPrice();
		if (lastPri <= 0 || mNowPri == 0) {
			return;
		}
		fieldBean.setPrec(lastPri);
		//最高
		double high = jsonObject.optDouble("high");
		//最低
		double low = jsonObject.optDouble("low");
		//成交量
		double mVolume = jsonObject.optDouble("volume");
		// 涨跌额
		double change = mNowPri - lastPri;
		// The volume ratio is updated only when the push carries "lbprice"; otherwise the bean
		// keeps its earlier value.
		double lbPri = 0.0d;
		//判断量比是否推送了，推送了更新
		if (jsonObject.has("lbprice")) {
			lbPri = jsonObject.optDouble("lbprice");
			fieldBean.setVolRate(lbPri);
		}
		fieldBean.setHighPri((float) high);
		fieldBean.setLowPri((float) low);
		fieldBean.setCurPri((float) mNowPri);
		fieldBean.setVolume((float) mVolume);
		fieldBean.setAmount((float) jsonObject.optDouble("amount"));
		// The first character of "state", or "_" when the key is missing, updates the suspension
		// flag only when the flag is already "1" or "2": "T" sets "1" and "F" sets "2", ignoring
		// case.
		String mTemp = "" + jsonObject.optString("state", "_").charAt(0);
		String isSuspended = fieldBean.getIssuspend();
		if ("1".equals(isSuspended) || "2".equals(isSuspended)) {
			if ("T".equalsIgnoreCase(mTemp)) {
				fieldBean.setIssuspend("1");
			} else if ("F".equalsIgnoreCase(mTemp)) {
				fieldBean.setIssuspend("2");
			}
		}

		double ltag = fieldBean.getLtag();
		// Turnover rate is 100 × volume / ltag, and it is 0 when ltag is 0. Example: volume 5,000
		// and ltag 1,000,000 give 0.5.
		double hsl = ltag == 0 ? 0 : 100 * mVolume / ltag;
		fieldBean.setHsl((float) hsl);
		double zgb = fieldBean.getZgb();
		fieldBean.setZgb(zgb);
		// Index stocks skip both market values. Otherwise marketValue = now × zgb × 10000; for
		// example, now 10 and zgb 2 give 200,000.
		if (!StockTypeUtils.isIndex(stockType)) {
			fieldBean.setLtsz((float) mNowPri * ltag);
			double marketValue = mNowPri * zgb * 10000;
			fieldBean.setMarketValue((float) marketValue);
		}
		// Price-to-book is now / bvps, and it is 0 when bvps is 0. Example: 10 / 5 = 2.
		double mgjz = fieldBean.getBvps();
		if (mgjz != 0) {
			double sjl = (float) mNowPri / mgjz;
			fieldBean.setPb(sjl);
		} else {
			fieldBean.setPb(0);
		}
		fieldBean.setFlux((float) ((high - low) / lastPri));
		fieldBean.setChange((float) change);
		double change_rang = change / lastPri;
		fieldBean.setChangePer((float) change_rang);
		//计算动态市盈率
		double pe;
		// pe = quarter × zgb × now / (netProfit × 1.2), and it is 0 when net profit is 0; the test
		// on the now price does not change the formula. Example: quarter 4, zgb 2, now 10 and net
		// profit 16 give 80 / 19.2 ≈ 4.17.
		double jly = fieldBean.getNetProfit();
		double zbnb = fieldBean.getQuarter();
		if (mNowPri == 0) {
			if (jly == 0) {
				pe = 0;
			} else {
				pe = (zbnb * zgb) * mNowPri / (1.0 * jly * 1.2);
			}
		} else {
			if (jly == 0) {
				pe = 0;
			} else {
				pe = (zbnb * zgb) * mNowPri / (1.0 * jly * 1.2);
			}
		}
		fieldBean.setPe((float) pe);

		// 计算静态市盈率
		if (fieldBean.getLastJlr() != 0) {
			double jtPM = fieldBean.getMarketValue() / fieldBean.getLastJlr();
			fieldBean.setJtPE((float) jtPM);
		}

		// 计算市盈率(TTM)
		if (fieldBean.getJlr4() != 0) {
			double ttmPM = fieldBean.getMarketValue() / fieldBean.getJlr4();
			fieldBean.setTtmPE((float) ttmPM);
		}

		//计算市销率
		if (fieldBean.getMainIncome() != 0) {
			double sxl = fieldBean.getMarketValue() / fieldBean.getMainIncome();
			fieldBean.setSxl((float) sxl);
		}
		//内盘
		double mInside = jsonObject.optDouble("inside");
		//外盘
		double mOutside = jsonObject.optDouble("outside");

		fieldBean.setInside((float) mInside);
		fieldBean.setOutside((float) mOutside);

		//委买委卖只处理沪深、基金和指数（不是港股）
		if (!StockTypeUtils.isHK(fieldBean.getType())) {
			fieldBean.setBuyPri((float) jsonObject.optDouble("buyprice1"));
			fieldBean.setSellPri((float) jsonObject.optDouble("sellprice1"));
		}
		// Missing levels count as 0. Example: bids totalling 300 and asks totalling 100 give wb =
		// 200 / 400 = 0.5 and wc = 200.
		double sumBuyVolume = jsonObject.optDouble("buyvol1", 0) + jsonObject.optDouble("buyvol2", 0)
				+ jsonObject.optDouble("buyvol3", 0) + jsonObject.optDouble("buyvol4", 0) + jsonObject.optDouble("buyvol5", 0);
		double sumSaleVolume = jsonObject.optDouble("sellvol1", 0) + jsonObject.optDouble("sellvol2", 0)
				+ jsonObject.optDouble("sellvol3", 0) + jsonObject.optDouble("sellvol4", 0) + jsonObject.optDouble("sellvol5", 0);
		if (sumBuyVolume + sumSaleVolume == 0) {
			//买卖总量都为0时委比为0
			fieldBean.setWb(0);
		} else {
			fieldBean.setWb((float) ((sumBuyVolume - sumSaleVolume) / (sumBuyVolume + sumSaleVolume)));
		}
		fieldBean.setWc((float) (sumBuyVolume - sumSaleVolume));

		TimeSharingBean timeSharingBean = dataCallBack.getTimeShareBean();

		if (timeSharingBean != null) {
			timeSharingBean.setYMaxPrice((float) high);
			timeSharingBean.setYMinPrice((float) low);
		}

	}

	/**
	 * Updates only the order ratio and order difference, from single bid and ask volumes, together
	 * with the separate volume and amount fields. It has no previous-close guard.
	 */
	private void pushField10034(StockFieldBean fieldBean, @NonNull JSONObject jsonObject) {
		int volume = jsonObject.optInt("tradeVolume");  //成交量
		double totalValueTraded = jsonObject.optDouble("totalValueTraded");
		double sumBuyVolume = jsonObject.optDouble("buyVol", 0);
		double sumSaleVolume = jsonObject.optDouble("sellVol", 0);
		if (sumBuyVolume + sumSaleVolume == 0) {
			//买卖总量都为0时委比为0
			fieldBean.setWb(0);
		} else {
			fieldBean.setWb((float) ((sumBuyVolume - sumSaleVolume) / (sumBuyVolume + sumSaleVolume)));
		}
		fieldBean.setWc((float) (sumBuyVolume - sumSaleVolume));
		fieldBean.setKcbVolume(volume);
		fieldBean.setKcbAmount(totalValueTraded);
	}

	/**
	 * Combines a quote-field update with an intraday chart point. The field chain repeats
	 * pushField10000's arithmetic on the callback's bean, and its empty error handler swallows any
	 * failure. The chart part runs immediately: on the first pass addPoint appends a point, and
	 * later passes refreshPoint overwrites the last point until isLastPush is set.
	 */
	@SuppressLint("CheckResult")
	private void push10000(int pushId, @NonNull JSONObject jsonObject) {
		disposable.add(Observable.just(jsonObject)
				.observeOn(SchedulerProvider.getInstance().computation())
				.flatMap((JSONObject paramJsonObj) -> {
					if (dataCallBack.getLastPrice() == 0 || paramJsonObj.optDouble("now") == 0) {
						return Observable.empty();
					}
					double high = jsonObject.optDouble("high");
					double low = jsonObject.optDouble("low");
					double mVolume = jsonObject.optDouble("volume");
					double mNowPrice = jsonObject.optDouble("now");
					// 涨跌额
					double change = mNowPrice - dataCallBack.getLastPrice();
					StockFieldBean fieldBean = (StockFieldBean) dataCallBack.getBaseFieldBean();
					fieldBean.setHighPri((float) high);
					fieldBean.setLowPri((float) low);
					fieldBean.setCurPri((float) mNowPrice);
					fieldBean.setVolume((float) mVolume);
					fieldBean.setAmount((float) jsonObject.optDouble("amount"));
					String mTemp = "" + jsonObject.optString("state", "_").charAt(0);
					String isSuspended = fieldBean.getIssuspend();
					if ("1".equals(isSuspended) || "2".equals(isSuspended)) {
						if ("T".equalsIgnoreCase(mTemp)) {
							fieldBean.setIssuspend("1");
						} else if ("F".equalsIgnoreCase(mTemp)) {
							fieldBean.setIssuspend("2");
						}
					}
					double ltag = fieldBean.getLtag();
					fieldBean.setLtsz((float) mNowPrice * ltag);
					double hsl = 0;
					if (ltag != 0) {
						hsl = 100 * mVolume / ltag;
					}
					fieldBean.setHsl((float) hsl);
					double zgb = fieldBean.getZgb();
					fieldBean.setZgb(zgb);
					double marketValue = mNowPrice * zgb * 10000;
					fieldBean.setMarketValue((float) marketValue);
					double mgjz = fieldBean.getBvps();
					if (mgjz != 0) {
						double sjl = (float) mNowPrice / mgjz;
						fieldBean.setPb(sjl);
					} else {
						fieldBean.setPb(0);
					}
					fieldBean.setFlux((float) ((high - low) / dataCallBack.getLastPrice()));
					fieldBean.setChange((float) change);
					double change_rang = change / dataCallBack.getLastPrice();
					fieldBean.setChangePer((float) change_rang);
					//计算动态市盈率
					double jly = fieldBean.getNetProfit();
					double zbnb = fieldBean.getQuarter();
					double pe;
					if (mNowPrice == 0) {
						if (jly == 0) {
							pe = 0;
						} else {
							pe = (zbnb * zgb) * mNowPrice / (1.0 * jly * 1.2);
						}
					} else {
						if (jly == 0) {
							pe = 0;
						} else {
							pe = (zbnb * zgb) * mNowPrice / (1.0 * jly * 1.2);
						}
					}
					fieldBean.setPe((float) pe);
					// 计算静态市盈率
					if (fieldBean.getLastJlr() != 0) {
						double jtPM = fieldBean.getMarketValue() / fieldBean.getLastJlr();
						fieldBean.setJtPE((float) jtPM);
					}

					// 计算市盈率(TTM)
					if (fieldBean.getJlr4() != 0) {
						double ttmPM = fieldBean.getMarketValue() / fieldBean.getJlr4();
						fieldBean.setTtmPE((float) ttmPM);
					}

					//计算市销率
					if (fieldBean.getMainIncome() != 0) {
						double sxl = fieldBean.getMarketValue() / fieldBean.getMainIncome();
						fieldBean.setSxl((float) sxl);
					}
					// getDouble throws when "inside" or "outside" is missing or not numeric. The
					// error handler then catches it, leaving the bean partly updated and showing
					// nothing.
					double inside = jsonObject.getDouble("inside");
					double outside = jsonObject.getDouble("outside");

					fieldBean.setInside((float) inside);
					fieldBean.setOutside((float) outside);

					//委买委卖只处理沪深、基金和指数（不是港股）
					if (!StockTypeUtils.isHK(fieldBean.getType())) {
						fieldBean.setBuyPri((float) jsonObject.optDouble("buyprice1"));
						fieldBean.setSellPri((float) jsonObject.optDouble("sellprice1"));
					}
					double sumBuyVolume = jsonObject.optDouble("buyvol1", 0) + jsonObject.optDouble("buyvol2", 0)
							+ jsonObject.optDouble("buyvol3", 0) + jsonObject.optDouble("buyvol4", 0) + jsonObject.optDouble("buyvol5", 0);
					double sumSaleVolume = jsonObject.optDouble("sellvol1", 0) + jsonObject.optDouble("sellvol2", 0)
							+ jsonObject.optDouble("sellvol3", 0) + jsonObject.optDouble("sellvol4", 0) + jsonObject.optDouble("sellvol5", 0);
					if (sumBuyVolume + sumSaleVolume == 0) {
						//买卖总量都为0时委比为0
						fieldBean.setWb(0);
					} else {
						fieldBean.setWb((float) ((sumBuyVolume - sumSaleVolume) / (sumBuyVolume + sumSaleVolume)));
					}
					fieldBean.setWc((float) (sumBuyVolume - sumSaleVolume));
					TimeSharingBean timeSharingBean = dataCallBack.getTimeShareBean();
					if (timeSharingBean != null) {
						timeSharingBean.setYMaxPrice((float) high);
						timeSharingBean.setYMinPrice((float) low);
					}

					return Observable.just(fieldBean);
				})
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(stockHsFieldBean -> {
					dataCallBack.showPanKouData(pushId, stockHsFieldBean);
				}, throwable -> {
				})
		);
		// Runs when push10000 is called, independently of the field chain above, and only for
		// service type 1.
		if (dataCallBack.getPushServiceType() == 1) {
			if (!isNeedRefresh) {
				isNeedRefresh = true;
				// addPoint mutates the time-share bean when it is called, before any scheduler is
				// involved. With incType false, the new date is the last date plus one, or "9:30"
				// when there are no dates. The chain then only recomputes coordinates and
				// invalidates the view.
				disposable.add(addPoint(jsonObject, dataCallBack.getTimeShareBean(), false)
						.observeOn(SchedulerProvider.getInstance().computation())
						.flatMap((Function<TimeSharingBean, Observable<Boolean>>) timeSharingBean -> {
							if (dataCallBack.getPushSimpleChartView() == null) {
								return Observable.just(false);
							}
							dataCallBack.getPushSimpleChartView().setPriceData(timeSharingBean);
							dataCallBack.getPushSimpleChartView().calacCoordinatesValues(timeSharingBean);
							final TimeSharingBean timeSharingBean1 = dataCallBack.getTimeShareBean();
							if (timeSharingBean1 == null) {
								return Observable.just(false);
							}
							KLinesUtils.calculationTimeChartValues(timeSharingBean1, timeSharingBean1.getDrawPointSize() == SimpleChartView.ChartType.PO268_DAY.getPointNum(), stockType,
									0, 5, 5, timeSharingBean1.getYMaxPrice(),
									timeSharingBean1.getYMinPrice(), timeSharingBean1.getYMaxTurnover());
							dataCallBack.getPushSimpleChartView().setCoordinatesValues(timeSharingBean);
							return Observable.just(true);
						})
						.observeOn(SchedulerProvider.getInstance().ui())
						.subscribe(aBoolean -> {
									if (aBoolean) {
										if (dataCallBack != null) {
											dataCallBack.getPushSimpleChartView().invalidateAllView();
										}
									}
								},
								throwable -> {
								}));
			} else {
				// Once a fixed minute has set isLastPush, no more refreshes happen here until
				// iPushAddPoint clears the flag.
				if (isLastPush) {
					return;
				}
				disposable.add(
						refreshPoint(jsonObject, dataCallBack.getTimeShareBean())
								.observeOn(SchedulerProvider.getInstance().computation())
								.flatMap((Function<TimeSharingBean, Observable<Boolean>>) t -> {
									if (dataCallBack.getPushSimpleChartView() == null) {
										return Observable.just(false);
									}
									dataCallBack.getPushSimpleChartView().setPriceData(t);
									dataCallBack.getPushSimpleChartView().calacCoordinatesValues(t);
									KLinesUtils.calculationTimeChartValues(dataCallBack.getTimeShareBean(),
											t.getDrawPointSize() == SimpleChartView.ChartType.PO268_DAY.getPointNum(), stockType,
											0, 5, 5, dataCallBack.getTimeShareBean().getYMaxPrice(),
											dataCallBack.getTimeShareBean().getYMinPrice(), dataCallBack.getTimeShareBean().getYMaxTurnover());
									dataCallBack.getPushSimpleChartView().setCoordinatesValues(t);
									return Observable.just(true);
								})
								.observeOn(SchedulerProvider.getInstance().ui())
								.subscribe(aBoolean -> {
									if (aBoolean) {
										if (dataCallBack != null) {
											dataCallBack.getPushSimpleChartView().invalidateAllView();
										}
									}
								}, throwable -> {
								}));
			}
		}
	}

	/**
	 * Rewrites both ten-entry lists in the order sell 5 to sell 1, then buy 1 to buy 5, with 0 for
	 * any key that is missing. The previous close comes from the callback.
	 */
	private void push10000Details(@NonNull DealDetailsBean dealDetailsBean, @NonNull JSONObject jsonObject) {
		dealDetailsBean.setYesterdayPrice(dataCallBack.getLastPrice());
		dealDetailsBean.setLastClosePrice((float) dataCallBack.getLastPrice());
		List<Double> priceList = dealDetailsBean.getDealPriceList();
		priceList.clear();
		priceList.add(jsonObject.optDouble("sellprice5", 0));
		priceList.add(jsonObject.optDouble("sellprice4", 0));
		priceList.add(jsonObject.optDouble("sellprice3", 0));
		priceList.add(jsonObject.optDouble("sellprice2", 0));
		priceList.add(jsonObject.optDouble("sellprice1", 0));
		priceList.add(jsonObject.optDouble("buyprice1", 0));
		priceList.add(jsonObject.optDouble("buyprice2", 0));
		priceList.add(jsonObject.optDouble("buyprice3", 0));
		priceList.add(jsonObject.optDouble("buyprice4", 0));
		priceList.add(jsonObject.optDouble("buyprice5", 0));
		List<Double> levelList = dealDetailsBean.getDealAmountList();
		levelList.clear();
		levelList.add(jsonObject.optDouble("sellvol5", 0));
		levelList.add(jsonObject.optDouble("sellvol4", 0));
		levelList.add(jsonObject.optDouble("sellvol3", 0));
		levelList.add(jsonObject.optDouble("sellvol2", 0));
		levelList.add(jsonObject.optDouble("sellvol1", 0));
		levelList.add(jsonObject.optDouble("buyvol1", 0));
		levelList.add(jsonObject.optDouble("buyvol2", 0));
		levelList.add(jsonObject.optDouble("buyvol3", 0));
		levelList.add(jsonObject.optDouble("buyvol4", 0));
		levelList.add(jsonObject.optDouble("buyvol5", 0));
		dataCallBack.showDetailsData(GET_DEAL_FIVE, dealDetailsBean);
	}

	/**
	 * Keeps the ten-entry layout, but only index 4 (best ask) and index 5 (best bid) get pushed
	 * values; every other slot is reset to 0.
	 */
	private void push10034Details(@NonNull DealDetailsBean dealDetailsBean, @NonNull JSONObject jsonObject) {
		List<Double> priceList = dealDetailsBean.getDealPriceList();
		priceList.clear();
		priceList.add(0d);
		priceList.add(0d);
		priceList.add(0d);
		priceList.add(0d);
		priceList.add(jsonObject.optDouble("sellPrice", 0));
		priceList.add(jsonObject.optDouble("buyPrice", 0));
		priceList.add(0d);
		priceList.add(0d);
		priceList.add(0d);
		priceList.add(0d);
		List<Double> levelList = dealDetailsBean.getDealAmountList();
		levelList.clear();
		levelList.add(0d);
		levelList.add(0d);
		levelList.add(0d);
		levelList.add(0d);
		levelList.add(jsonObject.optDouble("sellVol", 0));
		levelList.add(jsonObject.optDouble("buyVol", 0));
		levelList.add(0d);
		levelList.add(0d);
		levelList.add(0d);
		levelList.add(0d);
		dataCallBack.showDetailsData(GET_DEAL_FIVE, dealDetailsBean);
	}

	/**
	 * Same row building as push1004 but with this push's key names. Only reverse mode sets the
	 * up/down flag, comparing the new row with the row that is now at index 1: higher gives 0,
	 * lower gives 1 and equal gives -1. Example: new 10.2 against previous 10.1 gives 0.
	 */
	@SuppressLint("CheckResult")
	private void push10001(@NonNull DealDetailsBean dealDetailsBean, @NonNull JSONObject jsonObject) {
		int sTime = jsonObject.optInt("minute");
		double nowPrice = jsonObject.optDouble("now");
		int sFlag = jsonObject.optInt("bsFlag");
		int theDeal = jsonObject.optInt("thedeal");
		if (!isMxReverse) {
			TransactionDetailsBean bean = new TransactionDetailsBean();
			bean.setMinute(sTime);
			bean.setPrice(nowPrice);
			bean.setFlag(sFlag);
			bean.setNum(theDeal);

			dealDetailsBean.getTransactionDetailsBeans().add(bean);
		} else {
			TransactionDetailsBean bean = new TransactionDetailsBean();
			bean.setMinute(sTime);
			bean.setPrice(nowPrice);
			bean.setFlag(sFlag);
			bean.setNum(theDeal);

			dealDetailsBean.getTransactionDetailsBeans().add(0, bean);
			if (dealDetailsBean.getTransactionDetailsBeans().size() >= 2) {
				TransactionDetailsBean preBean = dealDetailsBean.getTransactionDetailsBeans().get(1);
				if (bean.getPrice() > preBean.getPrice()) {
					bean.setUpDownFlag(0);
				} else if (bean.getPrice() < preBean.getPrice()) {
					bean.setUpDownFlag(1);
				} else {
					bean.setUpDownFlag(-1);
				}
			}
		}
		dataCallBack.showDetailsData(GET_PAGING_DETAILS, dealDetailsBean);
	}

	/**
	 * Without a time-share bean, a full chart reload is posted and nothing is emitted. A push for
	 * this stock follows the push1008 logic but also needs a chart view. A push for a comparison
	 * index extends that index's relative series, and false is returned in every such case.
	 */
	private Observable<Boolean> push10003(@NonNull JSONObject jsonObject) {
		final TimeSharingBean fenShiSharingBean = dataCallBack.getTimeShareBean();
		SimpleChartView simpleChartView = dataCallBack.getPushSimpleChartView();
		if (fenShiSharingBean == null) {
			JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
				@Override
				public void run() {
					dataCallBack.onChartRefresh();
				}
			});
			return Observable.empty();
		}
		String pushMarketCode = jsonObject.optString("mStockCode");
		// This match uses plain market+code concatenation, so it differs from checkPushDataLegal
		// for the markets where that method inserts a "0".
		if ((stockMarket + stockCode).equals(pushMarketCode)) {
			if (simpleChartView == null) {
				return Observable.empty();
			}
			if (dataCallBack.getPushServiceType() == 1) {
				return iPushAddPoint(jsonObject, fenShiSharingBean, simpleChartView);
			}
			if (dataCallBack.getPushServiceType() == 2) {
				JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
					@Override
					public void run() {
						dataCallBack.onChartRefresh();
					}
				});
			}
			return Observable.just(false);
		} else {
			// A comparison point is scaled onto this stock's price axis as now / contrastYesPrice
			// × yesterday. Example: contrast close 3000, index now 3030 and stock close 10 give
			// 10.1. A series that is still empty while the stock already has prices is not
			// started.
			int priceSize = fenShiSharingBean.getPrices() == null ? 0 : fenShiSharingBean.getPrices().length;
			double yestPrice = fenShiSharingBean.getYesterday();
			switch (pushMarketCode) {
				case "SH000001" :
					int SHRelativePriceSize = fenShiSharingBean.getSHRelativePrice() == null ? 0 : fenShiSharingBean.getSHRelativePrice().length;
					if (SHRelativePriceSize == 0 && priceSize != 0) {
						return Observable.just(false);
					}
					float c = (float) (jsonObject.optDouble("now") / fenShiSharingBean.getContrast1YesPrice() * yestPrice);
					fenShiSharingBean.setSHRelativePrice(NumberUtils.ArrayIncrease(fenShiSharingBean.getSHRelativePrice(), c));
					break;
				case "SZ399001" :
					int SZRelativePriceSize = fenShiSharingBean.getSZRelativePrice() == null ? 0 : fenShiSharingBean.getSZRelativePrice().length;
					if (SZRelativePriceSize == 0 && priceSize != 0) {
						return Observable.just(false);
					}
					float b = (float) (jsonObject.optDouble("now") / fenShiSharingBean.getContrast2YesPrice() * yestPrice);
					fenShiSharingBean.setSZRelativePrice(NumberUtils.ArrayIncrease(fenShiSharingBean.getSZRelativePrice(), b));
					break;
				case "SZ399006" :
					int CYRelativePriceSize = fenShiSharingBean.getCYRelativePrice() == null ? 0 : fenShiSharingBean.getCYRelativePrice().length;
					if (CYRelativePriceSize == 0 && priceSize != 0) {
						return Observable.just(false);
					}
					float a = (float) (jsonObject.optDouble("now") / fenShiSharingBean.getContrast3YesPrice() * yestPrice);
					fenShiSharingBean.setCYRelativePrice(NumberUtils.ArrayIncrease(fenShiSharingBean.getCYRelativePrice(), a));
					break;
				default:
					break;
			}
		}
		return Observable.just(false);
	}

	private void push10004(StockFieldBean fieldBean, @NonNull JSONObject jsonObject) {
		makeIndexZDP(fieldBean, jsonObject);
	}

	private void push10005(StockFieldBean fieldBean, @NonNull JSONObject jsonObject) {
		makeIndexZDP(fieldBean, jsonObject);
	}

	/**
	 * Picks the up, flat and down count keys by stock code. Codes that no branch lists leave the
	 * bean's counts unchanged.
	 */
	private void makeIndexZDP(StockFieldBean fieldBean, @NonNull JSONObject jsonObject) {
		if ("000001".equals(stockCode) //上证指数
				|| "399001".equals(stockCode)) //深证成指
		{
			//这里在后面处理一些指数特殊数据
			fieldBean.setUpAmount(jsonObject.optInt("upNum"));
			fieldBean.setFlatAmount(jsonObject.optInt("sameNum"));
			fieldBean.setDownAmount(jsonObject.optInt("downNum"));
		} else if ("000002".equals(stockCode) //A股指数
				|| "399107".equals(stockCode)) {
			fieldBean.setUpAmount(jsonObject.optInt("aUpNum"));
			fieldBean.setDownAmount(jsonObject.optInt("aDownNum"));
			fieldBean.setFlatAmount(jsonObject.optInt("aSameNum"));
		} else if ("000003".equals(stockCode)//B股指数
				|| "399108".equals(stockCode)) {
			fieldBean.setUpAmount(jsonObject.optInt("bUpNum"));
			fieldBean.setDownAmount(jsonObject.optInt("bDownNum"));
			fieldBean.setFlatAmount(jsonObject.optInt("bSameNum"));
		} else if ("399006".equals(stockCode)) {
			fieldBean.setUpAmount(jsonObject.optInt("cUpNum"));
			fieldBean.setDownAmount(jsonObject.optInt("cDownNum"));
			fieldBean.setFlatAmount(jsonObject.optInt("cSameNum"));
		}
	}

	/**
	 * Reads all twelve breadth counts, but only the three codes handled below write counts to the
	 * bean.
	 */
	private void push10008(StockFieldBean fieldBean, @NonNull JSONObject jsonObject) {
		//处理秒推指数解析
		int HSIUpNum = jsonObject.optInt("HSIUpNum");
		int HSIDownNum = jsonObject.optInt("HSIDownNum");
		int HSIEqualNum = jsonObject.optInt("HSIEqualNum");
		int GQUpNum = jsonObject.optInt("GQUpNum");
		int GQDownNum = jsonObject.optInt("GQDownNum");
		int GQEqualNum = jsonObject.optInt("GQEqualNum");
		int HCUpNum = jsonObject.optInt("HCUpNum");
		int HCDownNum = jsonObject.optInt("HCDownNum");
		int HCEqualNum = jsonObject.optInt("HCEqualNum");
		int GEMUpNum = jsonObject.optInt("GEMUpNum");
		int GEMDownNum = jsonObject.optInt("GEMDownNum");
		int GEMEqualNum = jsonObject.optInt("GEMEqualNum");
		if ("0000100".equals(stockCode))//恒生指数
		{
			fieldBean.setUpAmount(HSIUpNum);
			fieldBean.setDownAmount(HSIDownNum);
			fieldBean.setFlatAmount(HSIEqualNum);
		} else if ("0001400".equals(stockCode)) //恒生国企
		{
			fieldBean.setUpAmount(GQUpNum);
			fieldBean.setDownAmount(GQDownNum);
			fieldBean.setFlatAmount(GQEqualNum);
		} else if ("0001500".equals(stockCode)) {
			fieldBean.setUpAmount(HCUpNum);
			fieldBean.setDownAmount(HCDownNum);
			fieldBean.setFlatAmount(HCEqualNum);
		} else if ("".equals(stockCode)) {
			//恒生创指

		}
	}

	private void push10009(int pushType, @NonNull JSONObject jsonObject) {
	}

	/**
	 * Runs on the UI thread, reads the time string for the id and passes it to showServiceTime
	 * even when it is empty. Only id 10011 also stamps the field bean's source date, and only with
	 * a non-empty value.
	 */
	private void pushTimeData(int pushId, JSONObject jsonObject) {
		disposable.add(Observable.just(jsonObject)
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						if (dataCallBack != null) {
							String currentTime = "";
							switch (pushId) {
								case 10010:
									currentTime = jsonObject.optString("mSZHQTime");
									break;
								case 10011:
									currentTime = jsonObject.optString("mSHHQTime");
									StockFieldBean fieldBean = (StockFieldBean) dataCallBack.getBaseFieldBean();
									if (fieldBean != null && !TextUtils.isEmpty(currentTime)) {
										fieldBean.setSourceDate(currentTime);
									}
									break;
								case 10012:
									currentTime = jsonObject.optString("mGGTHQTime");
									break;
								case 10014:
									currentTime = jsonObject.optString("mSGTHQTime");
									break;
								case 10015:
									currentTime = jsonObject.optString("HKHQTime");
									break;
							}
							dataCallBack.showServiceTime(pushId, currentTime);
						}
					}
				}));
	}


	@SuppressLint("CheckResult")
	private Observable<Boolean> push10025(@NonNull JSONObject jsonObject) {
		if (dataCallBack == null) {
			return Observable.just(false);
		}
		if (dataCallBack.getPushServiceType() == 1) {
			String pushMarketCode = jsonObject.optString("mStockCode");
			if ((stockMarket + stockCode).equals(pushMarketCode)) {
				SimpleChartView simpleChartView = dataCallBack.getPushSimpleChartView();
				if (simpleChartView == null) {
					return Observable.empty();
				}
				return Observable.just(jsonObject)
						.observeOn(SchedulerProvider.getInstance().computation())
						.flatMap(new Function<JSONObject, ObservableSource<TimeSharingBean>>() {
							@Override
							public ObservableSource<TimeSharingBean> apply(JSONObject jsonObject) throws Exception {
								final TimeSharingBean fenShiSharingBean = dataCallBack.getTimeShareBean();
								if (ObjectUtil.isNUll(fenShiSharingBean)) {
									return Observable.empty();
								}
								int minute = jsonObject.optInt("minute");
								// A pushed flag of 0 becomes -1, and any other value becomes 1.
								int flag = jsonObject.optInt("flag") == 0 ? -1 : 1;
								double lxValue = jsonObject.optDouble("lxvalue");
								double riseTend = jsonObject.optDouble("risetend");
								// The first value starts all three arrays, and a date is added
								// only if the bean has none yet.
								if (fenShiSharingBean.getLxValues() == null) {
									fenShiSharingBean.setLxValues(NumberUtils.ArrayIncrease(fenShiSharingBean.getLxValues(), (float) lxValue));
									fenShiSharingBean.setRiseTend(NumberUtils.ArrayIncrease(fenShiSharingBean.getRiseTend(), (float) riseTend));
									fenShiSharingBean.setFlag(NumberUtils.ArrayIncrease(fenShiSharingBean.getFlag(), flag));
									if (fenShiSharingBean.getDates().size() == 0) {
										fenShiSharingBean.addDate(DateUtils.getTimeByMinute(minute));
									}
								} else {
									// Any gap between the time point of the last price date and
									// the time point DateUtils gives for the lx array's length is
									// filled by repeating the current values. Example: 605 against
									// 602 runs three passes, each appending one entry to every
									// array and one histogram bar.
									String date = fenShiSharingBean.getDates().get(fenShiSharingBean.getDates().size() - 1);
									int priceDataTime = DateUtils.getIntDate(date);
									int lxBeanTime = DateUtils.getTimePointBySize(fenShiSharingBean.getLxValues().length);
									if (priceDataTime - lxBeanTime > 0) {
										for (int a = 0; a < priceDataTime - lxBeanTime; a++) {
											try {
												fenShiSharingBean.setLxValues(NumberUtils.ArrayIncrease(fenShiSharingBean.getLxValues(), (float) lxValue));
												fenShiSharingBean.setRiseTend(NumberUtils.ArrayIncrease(fenShiSharingBean.getRiseTend(), (float) riseTend));
												fenShiSharingBean.setFlag(NumberUtils.ArrayIncrease(fenShiSharingBean.getFlag(), flag));
												fenShiSharingBean.setYMaxPrice(fenShiSharingBean.getYMaxPrice() <= (float) lxValue ? (float) lxValue : fenShiSharingBean.getYMaxPrice());
												fenShiSharingBean.setYMinPrice(fenShiSharingBean.getYMinPrice() >= (float) lxValue ? (float) lxValue : fenShiSharingBean.getYMinPrice());
												fenShiSharingBean.getRise().add(new Histogram.HistogramBean(flag, fenShiSharingBean.getRiseTend()[fenShiSharingBean.getRiseTend().length - 1]));
											} catch (Exception e) {
												e.printStackTrace();
												break;
											}
										}
									}
									lxBeanTime = DateUtils.getTimePointBySize(fenShiSharingBean.getLxValues().length);
									// Let d = lxBeanTime − minute; only d from -2 to 1 is
									// accepted. d = 0 overwrites the last entries, and a negative
									// d appends one entry, even when it is -2. Example: lx at 602
									// with minute 604 appends once. d = 1 changes nothing, and any
									// other value posts a full chart reload.
									if (Math.abs(lxBeanTime - minute) < 3 && lxBeanTime - minute <= 1) {
										if (lxBeanTime == minute) {
											fenShiSharingBean.getLxValues()[fenShiSharingBean.getLxValues().length - 1] = (float) lxValue;
											fenShiSharingBean.getRiseTend()[fenShiSharingBean.getRiseTend().length - 1] = (float) riseTend;
											fenShiSharingBean.getFlag()[fenShiSharingBean.getFlag().length - 1] = flag;
											fenShiSharingBean.setYMaxPrice(fenShiSharingBean.getYMaxPrice() <= (float) lxValue ? (float) lxValue : fenShiSharingBean.getYMaxPrice());
											fenShiSharingBean.setYMinPrice(fenShiSharingBean.getYMinPrice() >= (float) lxValue ? (float) lxValue : fenShiSharingBean.getYMinPrice());
											Histogram.HistogramBean midBean = fenShiSharingBean.getRise().get(fenShiSharingBean.getRise().size() - 1);
											midBean.setIsUp(flag);
											midBean.setTurnover((float) riseTend);
										} else if (lxBeanTime < minute) {
											fenShiSharingBean.setLxValues(NumberUtils.ArrayIncrease(fenShiSharingBean.getLxValues(), (float) lxValue));
											fenShiSharingBean.setRiseTend(NumberUtils.ArrayIncrease(fenShiSharingBean.getRiseTend(), (float) riseTend));
											fenShiSharingBean.setFlag(NumberUtils.ArrayIncrease(fenShiSharingBean.getFlag(), flag));
											fenShiSharingBean.setYMaxPrice(fenShiSharingBean.getYMaxPrice() <= (float) lxValue ? (float) lxValue : fenShiSharingBean.getYMaxPrice());
											fenShiSharingBean.setYMinPrice(fenShiSharingBean.getYMinPrice() >= (float) lxValue ? (float) lxValue : fenShiSharingBean.getYMinPrice());
											fenShiSharingBean.getRise().add(new Histogram.HistogramBean(flag, (float) riseTend));
										}
									} else {
										JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
											@Override
											public void run() {
												dataCallBack.onChartRefresh();
											}
										});
									}
								}
								return Observable.just(fenShiSharingBean);
							}
						})
						.flatMap(new Function<TimeSharingBean, Observable<Boolean>>() {
							@Override
							public Observable<Boolean> apply(TimeSharingBean timeSharingBean) throws Exception {
								if (dataCallBack.getPushSimpleChartView() == null) {
									return Observable.just(false);
								}
								dataCallBack.getPushSimpleChartView().setPriceData(timeSharingBean);
								dataCallBack.getPushSimpleChartView().calacCoordinatesValues(timeSharingBean);
								final TimeSharingBean timeSharingBean1 = dataCallBack.getTimeShareBean();
								if (timeSharingBean1 == null) {
									return Observable.just(false);
								}
								KLinesUtils.calculationTimeChartValues(timeSharingBean1, timeSharingBean1.getDrawPointSize() == SimpleChartView.ChartType.PO268_DAY.getPointNum(), stockType,
										0, 5, 5, timeSharingBean1.getYMaxPrice(),
										timeSharingBean1.getYMinPrice(), timeSharingBean1.getYMaxTurnover());
								dataCallBack.getPushSimpleChartView().setCoordinatesValues(timeSharingBean);
								return Observable.just(true);
							}
						});

			}
		}

		return Observable.just(false);
	}

	private void push50000(int pushId, @NonNull JSONObject jsonObject) {

	}

	private void push50001(int pushId, @NonNull JSONObject jsonObject) {

	}

	private void push50003(int pushId, @NonNull JSONObject jsonObject) {

	}


	/**
	 * 计算加入了最新点的 分时对象数据
	 *
	 * @param pushData   推送的json数据
	 * @param timeSharingBean 原始的分时对象
	 * @return 是否需要刷新分时视图
	 */
	@SuppressLint("CheckResult")
	public Observable<Boolean> iPushAddPoint(JSONObject pushData, @Nullable final TimeSharingBean timeSharingBean,
											 final SimpleChartView simpleChartView) {

		// With no bean there is nothing to extend, so the caller's chain emits nothing and the
		// view is not invalidated.
		if (timeSharingBean == null) {
			return Observable.empty();
		}
		return Observable.just(pushData).observeOn(SchedulerProvider.getInstance().computation())
				.flatMap(new Function<JSONObject, ObservableSource<TimeSharingBean>>() {
					@Override
					public ObservableSource<TimeSharingBean> apply(JSONObject entry) throws Exception {
						int minuteInt = entry.optInt("minute");
						// Both flags are set only for a few fixed minute values, which differ
						// between GGT/HK types and other types; any other minute clears both.
						if (StockTypeUtils.isGGT(stockType) || StockTypeUtils.isHK(stockType)) {
							if (minuteInt == 720 || minuteInt == 960) {
								isNeedRefresh = true;
								isLastPush = true;
							} else {
								isLastPush = false;
								isNeedRefresh = false;
							}
						} else {
							if (minuteInt == 690 || minuteInt == 900 || minuteInt == 930) {
								isNeedRefresh = true;
								isLastPush = true;
							} else {
								isNeedRefresh = false;
								isLastPush = false;
							}
						}
						// Zeroed so that a refreshPoint call made from here gives the bar only
						// this push's "thedeal" volume.
						setTempTurnover(0);
						Observable<TimeSharingBean> returnObservable;

						// An empty series gets its first point. Otherwise the push minute is
						// compared with the last plotted minute. Example with last 600: a push for
						// 601 or 602 appends a point, 600 refreshes the last point, 603 posts a
						// full reload and emits nothing, and 599 is ignored.
						if (timeSharingBean.getDates().size() == 0) {
							returnObservable = addFirstPoint(pushData, timeSharingBean);
						} else {
							// 更新成交量柱状图
							String time = timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1);
							int minuteIntOld = DateUtils.getIntDate(time);
							DateUtils.getTimeByMinute(minuteInt);

							int dif = Math.abs(minuteIntOld - minuteInt);
							if (dif > 2) {
								JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
									@Override
									public void run() {
										dataCallBack.onChartRefresh();
									}
								});
								returnObservable = Observable.empty();
							} else if (minuteIntOld < minuteInt) {
								returnObservable = addPoint(pushData, timeSharingBean, true);
							} else if (minuteIntOld == minuteInt) {
								returnObservable = refreshPoint(pushData, timeSharingBean);
							} else {
								returnObservable = Observable.empty();
							}
						}
						return returnObservable;
					}
				}).flatMap(new Function<TimeSharingBean, Observable<Boolean>>() {
					@Override
					public Observable<Boolean> apply(TimeSharingBean timeSharingBean) throws Exception {
						if (simpleChartView == null) {
							return Observable.just(false);
						}
						simpleChartView.setPriceData(timeSharingBean);
						simpleChartView.calacCoordinatesValues(timeSharingBean);
						// Passes whether the bean's draw-point count equals the PO268_DAY chart
						// type's count, along with the bean's current price and turnover ranges.
						KLinesUtils.calculationTimeChartValues(timeSharingBean,
								timeSharingBean.getDrawPointSize() == SimpleChartView.ChartType.PO268_DAY.getPointNum(), stockType,
								0, 5, 5, timeSharingBean.getYMaxPrice(),
								timeSharingBean.getYMinPrice(), timeSharingBean.getYMaxTurnover());
						simpleChartView.setCoordinatesValues(timeSharingBean);
						return Observable.just(true);
					}
				});


	}

	/**
	 * Starts a series. The bean's yesterday price comes from the callback, the first bar's
	 * direction value is now minus yesterday, and the vertical range collapses to the single now
	 * price.
	 */
	private Observable<TimeSharingBean> addFirstPoint(JSONObject pushData, TimeSharingBean timeSharingBean) {
		if (timeSharingBean == null) {
			return Observable.empty();
		}
		return Observable.just(pushData).observeOn(SchedulerProvider.getInstance().computation())
				.flatMap(new Function<JSONObject, ObservableSource<TimeSharingBean>>() {
					@Override
					public ObservableSource<TimeSharingBean> apply(JSONObject resultEntity) throws Exception {
						timeSharingBean.setYesterday((float) dataCallBack.getLastPrice());
						float nowPrice = (float) resultEntity.optDouble("now");
						Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
						histogramBean.setIsUp(nowPrice - timeSharingBean.getYesterday());
						histogramBean.setTurnover((float) resultEntity.optDouble("thedeal"));
						timeSharingBean.getTurnovers().add(histogramBean);
						timeSharingBean.getDates().add(DateUtils.getTimeByMinute(resultEntity.optInt("minute")));
						timeSharingBean.setPrices(NumberUtils.ArrayIncrease(timeSharingBean.getPrices(), nowPrice));
						timeSharingBean.setAverages(NumberUtils.ArrayIncrease(timeSharingBean.getAverages(),
								(float) resultEntity.optDouble("avgPrice")));
						timeSharingBean.setYMaxPrice(nowPrice);
						timeSharingBean.setYMinPrice(nowPrice);
						return Observable.just(timeSharingBean);
					}
				});
	}

	/**
	 * Appends one point synchronously when called. It adds the price, the amount when present, an
	 * average and a date. A bar is added whose direction value is measured against the previous
	 * price, or against the last close when only one price exists. The vertical range is only
	 * widened. Averages use "avgPrice" when present, then the now price for an empty array, and
	 * otherwise repeat the last average; for example, [10.0, 10.1] gains 10.1.
	 */
	private Observable<TimeSharingBean> addPoint(JSONObject pushData, TimeSharingBean timeSharingBean, boolean incType) {
		Observable<TimeSharingBean> returnObservable;
		if (timeSharingBean == null) {
			returnObservable = Observable.empty();
		} else {
			float nowPrice = (float) pushData.optDouble("now");
			timeSharingBean.setPrices(NumberUtils.ArrayIncrease(timeSharingBean.getPrices(), nowPrice));

			if (pushData.has("amount")) {
				float amount = (float) pushData.optDouble("amount");
				timeSharingBean.setAmount(NumberUtils.ArrayIncrease(timeSharingBean.getAmount(), amount));
			}

			if (pushData.has("avgPrice")) {
				timeSharingBean.setAverages(NumberUtils.ArrayIncrease(timeSharingBean.getAverages(),
						(float) pushData.optDouble("avgPrice")));
			} else if (timeSharingBean.getAverages().length <= 0) {
				timeSharingBean.setAverages(NumberUtils.ArrayIncrease(timeSharingBean.getAverages(), nowPrice));
			} else {
				timeSharingBean.setAverages(
						NumberUtils.ArrayIncrease(timeSharingBean.getAverages(),
								timeSharingBean.getAverages()[timeSharingBean.getAverages().length - 1]));
			}

			if (incType) {
				int lastTime = pushData.optInt("minute");
				String data = DateUtils.getTimeByMinute(lastTime);
				timeSharingBean.addDate(data);
			} else {
				if (timeSharingBean.getDates().size() == 0) {
					timeSharingBean.addDate("9:30");
				} else {
					// The date is one more than the last date's integer value and is converted
					// back with getTimeByMinute.
					int lastTime = DateUtils.getIntDate(timeSharingBean.getDates().get(timeSharingBean.getDates().size() == 0 ? 0 : timeSharingBean.getDates().size() - 1)) + 1;
					String data = DateUtils.getTimeByMinute(lastTime);
					timeSharingBean.addDate(data);
				}
			}

			Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
			histogramBean.setIsUp(nowPrice - (timeSharingBean.getPrices().length > 1
					? timeSharingBean.getPrices()[timeSharingBean.getPrices().length - 2] : timeSharingBean.getLastClosePrice()));
			histogramBean.setTurnover((float) pushData.optDouble("thedeal"));
			timeSharingBean.getTurnovers().add(histogramBean);

			timeSharingBean.setYMaxPrice(timeSharingBean.getYMaxPrice() <= nowPrice ? nowPrice : timeSharingBean.getYMaxPrice());
			timeSharingBean.setYMinPrice(timeSharingBean.getYMinPrice() >= nowPrice ? nowPrice : timeSharingBean.getYMinPrice());

			returnObservable = Observable.just(timeSharingBean);
		}
		return returnObservable;
	}

	/**
	 * Replaces the last point instead of appending one. The last bar is removed and added again
	 * with the accumulated turnover, and its direction value compares now with the old last price
	 * before that price is overwritten. When there are no prices yet, the direction is measured
	 * against the last close and no price is added.
	 */
	private Observable<TimeSharingBean> refreshPoint(JSONObject pushData, TimeSharingBean timeSharingBean) {
		Observable<TimeSharingBean> returnObservable;
		if (timeSharingBean == null) {
			returnObservable = Observable.empty();
		} else {
			if (timeSharingBean.getDates().size() == 0) {
				timeSharingBean.addDate("9:30");
			}
			float nowPrice = (float) pushData.optDouble("now");
			if (timeSharingBean.getTurnovers().size() > 0) {
				timeSharingBean.getTurnovers().remove(timeSharingBean.getTurnovers().size() - 1);
			}
			float mTurnover = (float) pushData.optDouble("thedeal");
			addTempTurnover(mTurnover);

			Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
			if (timeSharingBean.getPrices().length == 0) {
				histogramBean.setIsUp(nowPrice - timeSharingBean.getLastClosePrice());
			} else {
				histogramBean.setIsUp(nowPrice - timeSharingBean.getPrices()[timeSharingBean.getPrices().length - 1]);
				timeSharingBean.getPrices()[timeSharingBean.getPrices().length - 1] = nowPrice;
				if (pushData.has("avgPrice")) {
					timeSharingBean.getAverages()[timeSharingBean.getPrices().length - 1] = (float) (pushData.optDouble("avgPrice"));
				}
			}

			histogramBean.setTurnover(getTempTurnover());
			timeSharingBean.getTurnovers().add(histogramBean);

			DateUtils.getTimeByMinute(pushData.optInt("minute"));

			// When there are no prices, this writes index 0 of the averages, so that array must
			// already hold at least one element.
			if (pushData.has("avgPrice")) {
				timeSharingBean.getAverages()[timeSharingBean.getPrices().length == 0 ? 0 : timeSharingBean.getPrices().length - 1] = (float) (pushData.optDouble("avgPrice"));
			}


			// Overwrites the last amount slot instead of appending. When the array is empty the
			// amount is appended as its first value.
			if (pushData.has("amount")) {
				int i = timeSharingBean.getAmount().length == 0 ? 0 : timeSharingBean.getAmount().length - 1;
				float amount1 = (float) pushData.optDouble("amount");
				if (timeSharingBean.getAmount().length == 0) {
					timeSharingBean.setAmount(NumberUtils.ArrayIncrease(timeSharingBean.getAmount(), amount1));
				} else {
					timeSharingBean.getAmount()[i] = amount1;
				}
			}

			// The range is only widened, so a refreshed price below the earlier maximum never
			// lowers it.
			timeSharingBean.setYMaxPrice(timeSharingBean.getYMaxPrice() <= nowPrice ? nowPrice : timeSharingBean.getYMaxPrice());
			timeSharingBean.setYMinPrice(timeSharingBean.getYMinPrice() >= nowPrice ? nowPrice : timeSharingBean.getYMinPrice());

			returnObservable = Observable.just(timeSharingBean);
		}
		return returnObservable;
	}

	public boolean isLastPush() {
		return isLastPush;
	}

	/**
	 * Lets a caller reset the flag that stops push10000 from refreshing the last chart point.
	 */
	public void setLastPush(boolean lastPush) {
		isLastPush = lastPush;
	}

	public boolean isNeedRefresh() {
		return isNeedRefresh;
	}

	public void setNeedRefresh(boolean needRefresh) {
		isNeedRefresh = needRefresh;
	}

	public float getTempTurnover() {
		return mTempTurnover;
	}

	/**
	 * iPushAddPoint sets this to 0 before each point update.
	 */
	public void setTempTurnover(float mTempTurnover) {
		this.mTempTurnover = mTempTurnover;
	}

	public IPushDataCallBack getDataCallBack() {
		return dataCallBack;
	}

	public void setDataCallBack(IPushDataCallBack dataCallBack) {
		this.dataCallBack = dataCallBack;
	}

	/**
	 * Adds to the running volume that refreshPoint gives the current bar.
	 */
	private void addTempTurnover(float tempTurnover) {
		mTempTurnover = mTempTurnover + tempTurnover;
	}

	/**
	 * Clears the shared subscription container, but pushes that arrive later still start new
	 * chains.
	 */
	public void onStop() {
		cleanDisposable();//清除订阅
	}

	/**
	 * NetworkManager.IPush entry. The order-quantity lists are not read, and a null QuoteItem
	 * starts nothing.
	 */
	@Override
	public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> ordercountbuy, ArrayList<OrderQuantityItem> ordercountsell) {
		if (quoteItem != null) {
			pushQuoteItem(quoteItem);
		}
	}

	@Override
	public void pushHttp(QuoteResponse quoteResponse) {

	}

	//设置成交明细是否倒序插入
	public void setIsMxReverse(boolean isMxReverse) {
		// Read by push1004 and push10001 each time they add a row.
		this.isMxReverse = isMxReverse;
	}
}
