/*
 * Fetches one quote, turns its ten-level buy and sell price and volume lists into ten row beans,
 * and hands them to the fragment along with the largest single volume and the previous close. Data
 * arrives three ways: a pull-down refresh, a timed refresh callback while the presenter is
 * registered (from onResume until onPause or release), and pushed quote items. Totals and averages
 * are kept in fields and overwritten on each analysis.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.view.View;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.SzyRequestUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean.TenStallsBean;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 十档
 */
public class TenStallsListPresenter implements StockTenShellsFragmentTaskContract.LevelPresenter,
        PullToRefreshBase.OnRefreshListener,
        NetworkManager.IPush,
        RxRefreshMangerHelper.RxRefreshCall {

    /**
     * The view this presenter feeds; the constructor calls setPresenter on it, so each holds a
     * reference to the other.
     */
    private StockTenShellsFragmentTaskContract.LevelFragment levelFragment;

    /**
     * These hold values from the last analysed quote. They stay zero until the first analysis and
     * are read through the getters below.
     */
    private double mTotleBuyNum;
    private double mTotleSellNum;

    private double mAvgSellPrice;
    private double mAvgBuyPrice;


    public TenStallsListPresenter(StockTenShellsFragmentTaskContract.LevelFragment levelFragment) {
        this.levelFragment = levelFragment;
        this.levelFragment.setPresenter(this);
    }


    @Override
    public void registerListener(int viewId, View targetView) {
        // Only view id 8 is handled; its target view must be a PullToRefreshBase or the cast
        // throws ClassCastException.
        switch (viewId) {
            case 8:
                ((PullToRefreshBase) targetView).setOnRefreshListener(this);
                break;

            default:
                break;
        }
    }


    @Override
    public void loadData() {
        // Every outcome (null response, empty or null first item, failure) ends in refreshComplete
        // so the pull indicator stops. Only a non-null first QuoteItem is analysed.
        if (levelFragment != null) {
            SzyRequestUtil.getInstance().requestTenQuoteDetail(levelFragment.getStockMarket().toLowerCase(), levelFragment.getStockCode(),
                    new ICallBack() {
                        @Override
                        public void successCallBack(Object res) {
                            if (res == null) {
                                levelFragment.refreshComplete();
                            } else {
                                QuoteResponse quoteResponse = (QuoteResponse) res;
                                ArrayList<QuoteItem> quoteItems = quoteResponse.quoteItems;
                                if (quoteItems == null || quoteItems.size() == 0 || quoteItems.get(0) == null) {
                                    levelFragment.refreshComplete();
                                } else {
                                    analysisTenStallsData(quoteItems.get(0));
                                    levelFragment.refreshComplete();
                                }
                            }
                        }

                        @Override
                        public void failCallBack(String errorNo, String errorInfo) {
                            levelFragment.refreshComplete();
                        }
                    });
        }
    }

    @Override
    public void analysisTenStallsData(QuoteItem quoteItem) {
        ArrayList<String> allBuyPrices = quoteItem.buyPrices;
        ArrayList<String> allBuyDetail = quoteItem.buyVolumes;
        ArrayList<String> allSellPrices =quoteItem.sellPrices;
        ArrayList<String> allSellDetail = quoteItem.sellVolumes;

        // Collections.reverse works in place, so the QuoteItem's own buy lists are reordered. Both
        // lists are reversed only when both are non-null, so a lone price list keeps its order.
        if (allBuyPrices != null && allBuyDetail != null) {
            Collections.reverse(allBuyPrices);
            Collections.reverse(allBuyDetail);
        }

        ArrayList<TenStallsBean> mDataList = new ArrayList<>();
        // 取出委买中最大的买量
        String maxBuyDetail = null;
        if (allBuyDetail != null && allBuyDetail.size() > 0) {
            // The comparator takes the ceiling of the parsed difference, e.g. "300" vs "120.5"
            // gives ceil(179.5)=180, so "300" ranks higher.
            maxBuyDetail = Collections.max(allBuyDetail, (o1, o2) -> (int) Math.ceil(NumberUtils.parseDouble(o1) - NumberUtils.parseDouble(o2)));
        }else{
            maxBuyDetail = "--";
        }
        // 取出委卖中最大的卖量
        String maxSellDetail = null;
        if (allSellDetail != null && allSellDetail.size() > 0) {
            maxSellDetail = Collections.max(allSellDetail, (o1, o2) -> (int) Math.ceil(NumberUtils.parseDouble(o1) - NumberUtils.parseDouble(o2)));
        }else{
            maxSellDetail = "--";
        }
        // 昨日收盘价
        String yesterdayClose = quoteItem.preClosePrice;

        // 买入总量
        mTotleBuyNum = NumberUtils.parseDouble(quoteItem.sumBuy);
        // 卖出总量
        mTotleSellNum = NumberUtils.parseDouble(quoteItem.sumSell);

        // 平均买价
        mAvgBuyPrice = NumberUtils.parseDouble(quoteItem.averageBuy);

        // 平均卖价
        mAvgSellPrice = NumberUtils.parseDouble(quoteItem.averageSell);

        // Always builds exactly ten rows numbered 1 to 10, pairing sell index i with buy index i.
        // A missing price sets both price and volume to -1. A present price with a missing volume
        // leaves the volume unset.
        for (int index = 0; index < 10; index++) {

            TenStallsBean tenStallsBean = new TenStallsBean();
            tenStallsBean.setPosition(index + 1);

            if (allSellPrices != null && allSellPrices.size() > index) {
                tenStallsBean.setSellPrice(formatPrice(allSellPrices.get(index)));
                if (allSellDetail != null && allSellDetail.size() > index) {
                    tenStallsBean.setSellVolume(formatPrice(allSellDetail.get(index)));
                }
            } else {
                tenStallsBean.setSellPrice(-1);
                tenStallsBean.setSellVolume(-1);
            }

            if (allBuyPrices != null && allBuyPrices.size() > index) {
                tenStallsBean.setBuyPrice(formatPrice(allBuyPrices.get(index)));
                if (allBuyDetail != null && allBuyDetail.size() > index) {
                    tenStallsBean.setBuyVolume(formatPrice(allBuyDetail.get(index)));
                }
            } else {
                tenStallsBean.setBuyPrice(-1);
                tenStallsBean.setBuyVolume(-1);
            }

            mDataList.add(tenStallsBean);
        }

        // dataType 0 carries the rows, the larger of the two maximum volume strings (compared
        // numerically), and the previous close string.
        levelFragment.setLoadData(0, mDataList, NumberUtils.parseDouble(maxBuyDetail) > NumberUtils.parseDouble(maxSellDetail) ? maxBuyDetail : maxSellDetail, yesterdayClose);
    }

    /**
     * The dash-style placeholders map to -1, the same sentinel used for missing rows; other values
     * are parsed as floats. This is applied to volumes as well as prices.
     */
    private float formatPrice(String value) {
        if ("一".equals(value) || "--".equals(value) || "-".equals(value))
            return -1f;
        else
            return NumberUtils.parseFloat(value);
    }

    @Override
    public void onResume() {
        // Registers for timed refresh only while visible; onPause and release both unregister.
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

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down reloads the quote; a pull-up does nothing.
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    public double getTotleBuyNum() {
        return mTotleBuyNum;
    }

    public double getTotleSellNum() {
        return mTotleSellNum;
    }

    public double getAvgBuyPrice() {
        return mAvgBuyPrice;
    }

    public double getAvgSellPrice() {
        return mAvgSellPrice;
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> arrayList, ArrayList<OrderQuantityItem> arrayList1) {
        // A null item is ignored. Synchronizing on this makes concurrent pushes analyse one at a
        // time, since they share the total and average fields.
        if(quoteItem != null){
            synchronized (this){
                analysisTenStallsData(quoteItem);
            }
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {

    }

    @Override
    public void refreshable(long mills, long mills1) {
        // Reloads only when DateUtils.isRefreshTime accepts the current time for "AB"; both mills
        // arguments are ignored.
        if (DateUtils.isRefreshTime(System.currentTimeMillis(), "AB", false))
            loadData();
    }

}
