/*
 * Runs stock-code fuzzy searches through TradeQuotationHelper and shows the results in a
 * ListPopupWindow under an anchor view. Only the latest search is tracked: each execQuery disposes
 * the previous subscriber before it subscribes a new one. The result list and the item click
 * listener are kept in fields, so they can be set before the popup exists and are handed to it
 * when showPopwindow first creates it.
 */
package com.jalvirex.android.trade_base.tool.fuzzyquery;

import android.text.TextUtils;
import android.view.View;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.view.ListPopupWindow;
import com.jalvirex.android.trade_normal.module.entrust.FuzzyQueryAdapter;
import com.jalvirex.android.trade_quotation.TradeQuotationHelper;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票代码模糊查询：向行情查询（沪深 A 股，不含沪港通深港通）并管理结果下拉框。
 * 下拉框在第一次显示时按锚点控件的 Context 创建。
 */
public class StockFuzzyQueryManager {

    /**
     * One helper is reused for every query this manager makes.
     */
    private final TradeQuotationHelper mQuotationHelper = new TradeQuotationHelper();
    /**
     * Stays null until the first showPopwindow, which creates it with that anchor's Context.
     */
    private ListPopupWindow<StockFuzzyBean> mPopupWindow;
    /**
     * Kept so that a listener set before the popup exists is attached when the popup is created.
     */
    private ListPopupWindow.OnItemClickListener<StockFuzzyBean> mItemClickListener;
    /**
     * Latest results; setDataList swaps null for an empty list, so this is never null.
     */
    private List<StockFuzzyBean> mDataList = new ArrayList<>();
    /**
     * Subscriber of the current search, kept so that the next execQuery can dispose it.
     */
    private TradeBaseDisposableSubscriber<List<StockFuzzyBean>> mSubscriber;

    /**
     * 查询并直接处理结果：有结果时在 anchor 下显示下拉框，无结果或出错时收起
     */
    public void execQuery(CharSequence searchKey, final View anchor) {
        // An empty market string makes the query cover all markets.
        execQuery(searchKey, anchor, "", new FuzzyQueryCallback() {
            @Override
            public void onSuccess(String key, List<StockFuzzyBean> dataList) {
                // An empty result hides the popup rather than showing an empty list.
                if (dataList != null && dataList.size() > 0) {
                    setDataList(dataList);
                    showPopwindow(anchor);
                } else {
                    dismissPopwindow();
                }
            }

            @Override
            public void onError(String errorNo, Throwable e) {
                dismissPopwindow();
            }
        });
    }

    /**
     * 查询后交给 callback 处理。新的查询会取消上一个未完成的查询。
     *
     * @param market 市场，如 SH、SZ，为空时查全部市场
     */
    public void execQuery(CharSequence searchKey, View anchor, String market, final FuzzyQueryCallback callback) {
        // Dispose before mSubscriber is replaced; after reassignment the old subscriber could no
        // longer be reached to cancel it.
        cancel();
        // A null key is searched as "", and the same key is passed back to onSuccess so callers
        // can match results to the text they sent.
        final String key = searchKey == null ? "" : searchKey.toString();
        mSubscriber = new TradeBaseDisposableSubscriber<List<StockFuzzyBean>>() {
            @Override
            public void onNext(List<StockFuzzyBean> dataList) {
                if (callback != null) {
                    callback.onSuccess(key, dataList == null ? new ArrayList<StockFuzzyBean>() : dataList);
                }
            }

            @Override
            public void onFailed(NetResultErrorException e) {
                if (callback != null) {
                    // The numeric error number is passed on as a string.
                    callback.onError(String.valueOf(e.getError_no()), e);
                }
            }
        };
        // A null or empty market is normalised to "" before it reaches the helper.
        mQuotationHelper.queryHqStockFuzzy(key, TradeQuotationHelper.STOCK_FUZZY_TYPE_NORMAL,
                TextUtils.isEmpty(market) ? "" : market)
                .subscribe(mSubscriber);
    }

    private void cancel() {
        // Does nothing when no search has started yet or the last subscriber is already disposed.
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            mSubscriber.dispose();
        }
    }

    public void setDataList(List<StockFuzzyBean> dataList) {
        mDataList = dataList == null ? new ArrayList<StockFuzzyBean>() : dataList;
        if (mPopupWindow != null) {
            mPopupWindow.setDataList(mDataList);
        }
    }

    public void showPopwindow(View anchor) {
        if (mPopupWindow == null) {
            // The popup and its adapter are bound to the first anchor's Context; later calls with
            // other anchors reuse this popup.
            mPopupWindow = new ListPopupWindow<>(anchor.getContext(), new FuzzyQueryAdapter(anchor.getContext()));
            mPopupWindow.setOnItemClickListener(mItemClickListener);
        }
        // Data is pushed on every show, so a popup created just now gets results that were set
        // earlier.
        mPopupWindow.setDataList(mDataList);
        mPopupWindow.showPopwindow(anchor);
    }

    public void dismissPopwindow() {
        // Does nothing when the popup was never created or is already hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setOnItemClickListener(ListPopupWindow.OnItemClickListener<StockFuzzyBean> listener) {
        // Stored even when no popup exists yet; showPopwindow attaches it when it creates the
        // popup.
        mItemClickListener = listener;
        if (mPopupWindow != null) {
            mPopupWindow.setOnItemClickListener(listener);
        }
    }

    /**
     * 模糊查询结果回调，searchKey 为发起查询时的关键字
     */
    public interface FuzzyQueryCallback {

        void onSuccess(String searchKey, List<StockFuzzyBean> dataList);

        void onError(String errorNo, Throwable e);
    }
}
