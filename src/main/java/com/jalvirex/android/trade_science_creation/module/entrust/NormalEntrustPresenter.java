/*
 * Presenter for the ordinary buy/sell entrust screen. query keeps one RxJava interval alive that
 * reloads the position list and pushes it to the view. hangupPosition pauses it,
 * returnRefreshPosition restarts it only when it is stopped, and refreshPositionByIcon fetches
 * once without touching the timer. The remaining methods supply fixed order parameters, build the
 * linkage query from view inputs and wrap the order response. The side of the order follows the
 * isBuy flag.
 */
package com.jalvirex.android.trade_science_creation.module.entrust;

import android.text.TextUtils;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_science_creation.data.source.OrderRepository;
import com.jalvirex.android.trade_science_creation.data.source.QueryRepository;
import com.jalvirex.android.trade_science_creation.module.EntrustResult;
import com.jalvirex.android.trade_science_creation.module.ITradeEntrustPresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class NormalEntrustPresenter extends TBPresenter<NormalEntrustContract.IView> implements NormalEntrustContract.IPresenter, ITradeEntrustPresenter {

	/**
	 * The single polling subscription. Once disposed it stays non-null, and returnRefreshPosition
	 * checks isDisposed to decide on a restart.
	 */
	private Disposable mSubscribe;
	/**
	 * Defaults to false, so until setIsBuy(true) is called, the title and aps type take the sell
	 * values.
	 */
	private boolean isBuy;

	@Override
	public void query() {
		// Disposing any previous timer first keeps exactly one polling loop, even when query is
		// called repeatedly.
		if (mSubscribe != null) {
			mSubscribe.dispose();
		}
		// interval(0, n, SECONDS) emits immediately and then every n seconds, where n comes from
		// the trade config. Each tick either issues a position query or stops the loop.
		mSubscribe = Flowable.interval(0, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval(), TimeUnit.SECONDS)
				.doOnNext(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Exception {
						// The timer stops itself once the view detaches, so polling does not
						// continue after the screen is gone.
						if (!isViewAttached()) {
							if (mSubscribe != null) {
								mSubscribe.dispose();
							}
						} else {
							QueryRepository.getInstance().queryPositionList("", new TKValueCallback<List<PositionBean>>() {
								@Override
								public void onSuccess(List<PositionBean> data) {
									// A response can arrive after detachment, so attachment is
									// checked again before touching the view.
									if (isViewAttached()) {
										getView().onGetDataList(data);
									}
								}

								@Override
								public void onError(Throwable error) {
									if (isViewAttached()) {
										getView().setQueryError(error.getMessage());
									}
								}
							});
						}
					}
				})
				.subscribe();
	}

	@Override
	public Flowable<JSONArray> queryLinkage(String exchangeType, String entrustBs, String stockAccount, String entrustPrice, String chaIsKCB) {
		// 必须传入 委托价格
		String price = getView().getEntrustPrice();
		// The view's price wins, and the argument is used only as a fallback. For example, an
		// empty view price with entrustPrice "10.5" sends "10.5", and with both empty it sends "".
		if (TextUtils.isEmpty(price)) {
			if (!TextUtils.isEmpty(entrustPrice)) {
				price = entrustPrice;
			} else {
				price = "";
			}
		}
		// 从持仓中必须获取证券帐号
		String stock_account = getView().getStockAccountFromPosition();
		if (TextUtils.isEmpty(stock_account)) {
			stock_account = "";
		}
		// Argument order differs from this method's parameters: code, side, price, exchange type,
		// KCB flag, then account.
		return QueryRepository.getInstance().queryStockLinkage(getView().getStockCode(), entrustBs, price, exchangeType, chaIsKCB, stock_account);
	}

	@Override
	public int getStockCodeMaxLength() {
		return 6;
	}

	@Override
	public boolean isBuy() {
		return isBuy;
	}

	@Override
	public void afterStockLinkage() {
		getView().closeKeyboard();
		getView().closePicker();
	}

	@Override
	public String getAccountType() {
		return "A";
	}

	@Override
	public String getConfirmTitle() {
		return isBuy ? "买入确认" : "卖出确认";
	}

	@Override
	public int getApsType() {
		return isBuy ? 0 : 1;
	}

	@Override
	public String getEntrustType() {
		return "0";
	}

	@Override
	public Flowable<EntrustResult> entrustOrder(HashMap<String, String> entrustParam) {
		// The raw response string becomes the result's message unparsed; errors pass through the
		// Flowable unchanged.
		return OrderRepository.getInstance().submitEntrust(entrustParam)
				.map(new Function<String, EntrustResult>() {
					@Override
					public EntrustResult apply(String s) throws Exception {
						EntrustResult entrustResult = new EntrustResult();
						entrustResult.setMessage(s);
						return entrustResult;
					}
				});
	}

	@Override
	public void queryPosition() {
		query();
	}

	@Override
	public void setIsBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}

	@Override
	public void hangupPosition() {
		// The subscription is disposed but not nulled, so returnRefreshPosition can tell that
		// polling is paused.
		if (mSubscribe != null) {
			mSubscribe.dispose();
		}
	}

	@Override
	public synchronized void returnRefreshPosition() {
		// Synchronized, together with the dispose check, so that repeated return events start
		// polling only when no live timer exists and a view is present.
		if ((mSubscribe == null || mSubscribe.isDisposed()) && isViewAttached()) {
			query();
		}
	}

	@Override
	public void refreshPositionByIcon() {
		// A single fetch with the same callbacks as a polling tick; the running timer is left as
		// is.
		QueryRepository.getInstance().queryPositionList("", new TKValueCallback<List<PositionBean>>() {
			@Override
			public void onSuccess(List<PositionBean> data) {
				if (isViewAttached()) {
					getView().onGetDataList(data);
				}
			}

			@Override
			public void onError(Throwable error) {
				if (isViewAttached()) {
					getView().setQueryError(error.getMessage());
				}
			}
		});
	}
}
