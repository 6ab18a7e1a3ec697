/*
 * Drives the after-hours fixed-price order screen. It polls the position list on a timer and
 * pushes results to the view, builds the stock linkage query from what the view holds, and submits
 * orders, turning the reply into an EntrustResult. A single Disposable, mSubscribe, owns the
 * polling: query restarts it, hangupPosition stops it, returnRefreshPosition restarts it only when
 * it is stopped and the view is attached, and each tick stops it once the view has gone. setIsBuy
 * should be called before the confirm title or aps type is read, since both follow isBuy.
 */
package com.jalvirex.android.trade_science_creation.module.after;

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
import org.json.JSONObject;

public class AfterNormalEntrustPresenter extends TBPresenter<AfterNormalEntrustContract.IView>
        implements AfterNormalEntrustContract.IPresenter, ITradeEntrustPresenter {

    /**
     * Chooses between the buy and sell variants of the title and aps type. It is false until
     * setIsBuy is called.
     */
    private boolean isBuy;
    /**
     * Handle of the current polling timer, or null before the first query. It is shared by query,
     * hangupPosition, returnRefreshPosition and the timer's own tick.
     */
    private Disposable mSubscribe;
    @Override
    public void query() {
        // The old timer is disposed first so repeated calls do not leave two pollers running.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }

        // The initial delay is 0, so the first position query goes out at once and then repeats at
        // the configured interval in seconds. With an interval of 5, queries go out at 0, 5, 10
        // seconds and so on.
        mSubscribe = Flowable.interval(0, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval(), TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (isViewAttached()) {
                            // Each tick sends an asynchronous query. The callbacks check the view
                            // again because it may detach before the reply arrives.
                            QueryRepository.getInstance().queryPositionList("", new TKValueCallback<List<PositionBean>>() {
                                @Override
                                public void onSuccess(List<PositionBean> dataList) {
                                    if (isViewAttached()) {
                                        getView().onGetDataList(dataList);
                                    }
                                }

                                @Override
                                public void onError(Throwable error) {
                                    if (isViewAttached()) {
                                        getView().setQueryError(error.getMessage());
                                    }
                                }
                            });
                        } else {
                            // Once the view is detached, the tick disposes its own timer, so
                            // polling stops without a call to hangupPosition.
                            if (mSubscribe != null) {
                                mSubscribe.dispose();
                            }
                        }
                    }
                }).subscribe();
    }

    @Override
    public Flowable<JSONArray> queryLinkage(String exchangeType, String entrustBs, String stockAccount,
                                            String entrustPrice, String chaIsKCB) {
        // The price typed in the view takes priority. The entrustPrice argument is only a
        // fallback, and an empty string is sent when both are empty.
        String entrust_price = getView().getEntrustPrice();
        if(TextUtils.isEmpty(entrust_price)) {
            if(TextUtils.isEmpty(entrustPrice)) {
                entrust_price = "";
            } else {
                entrust_price = entrustPrice;
            }
        }
        String stock_account = getView().getStockAccountFromPosition();
        if(TextUtils.isEmpty(stock_account)) {
            stock_account = "";
        }
        return QueryRepository.getInstance().queryStockLinkage(getView().getStockCode(),
                entrustBs, entrust_price, exchangeType, chaIsKCB, stock_account);
    }

    @Override
    public int getStockCodeMaxLength() {
        // Stock codes on this screen are limited to six characters.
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
        String titleString = isBuy ? "盘后固定价格买入确认" : "盘后固定价格卖出确认";
        return titleString;
    }

    @Override
    public int getApsType() {
        // Buy maps to 0 and sell maps to 1.
        return isBuy ? 0 : 1;
    }

    @Override
    public String getEntrustType() {
        //A股盘后固定价格
        return "0";
    }

    @Override
    public Flowable<EntrustResult> entrustOrder(HashMap<String, String> entrustParam) {
        // The reply is parsed for the first element's entrust_no under results. For
        // {"results":[{"entrust_no":"1024"}]} the message becomes "1024". If parsing fails or
        // results is missing or empty, the raw reply string becomes the message.
        return OrderRepository.getInstance().submitAfterEntrust(entrustParam)
                .map(new Function<String, EntrustResult>() {
                    @Override
                    public EntrustResult apply(String response) throws Exception {
                        String batch_no = response;
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String results = jsonObject.optString("results");
                                if (!TextUtils.isEmpty(results)) {
                                    JSONArray result = new JSONArray(results);
                                    if (result.length() > 0) {
                                        batch_no = result.getJSONObject(0).optString("entrust_no");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        EntrustResult entrustResult = new EntrustResult();
                        entrustResult.setMessage(batch_no);
                        entrustResult.setEntrustType("after");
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
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
    }

    @Override
    public synchronized void returnRefreshPosition() {
        if ((mSubscribe != null && !mSubscribe.isDisposed()) || !isViewAttached()) {
            return;
        }
        query();
    }

    @Override
    public void refreshPositionByIcon() {
        // A one-off query outside the timer, with the same attached-view checks as a tick. It
        // leaves the polling schedule unchanged.
        QueryRepository.getInstance().queryPositionList("", new TKValueCallback<List<PositionBean>>() {
            @Override
            public void onSuccess(List<PositionBean> dataList) {
                if (isViewAttached()) {
                    getView().onGetDataList(dataList);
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
