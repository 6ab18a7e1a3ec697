/*
 * Declares both sides of a stock-details screen contract. FragmentView exposes the shown stock's
 * identity, prices and flags, and shows or hides trade popups; FragmentAction covers lifecycle
 * hooks, requests, the bottom index strip and the optional check. Both extend IPushDataCallBack,
 * so each side can be handed pushed data. Only signatures are given here, and no call order is
 * fixed by the contract itself.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments;

import android.app.Activity;
import android.view.View;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.framework.support.mvp.TkMvpBaseView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public interface StockDetailsFragmentTaskContract {
    /**
     * One object fills both the MVP base view role and the push callback role.
     */
    interface FragmentView extends TkMvpBaseView,IPushDataCallBack {
        String getStockCode();
        String getStockMarket();
        int getTarNumber();
        String getStockType();
        Boolean isHaveAddOptional();
        void changeOptionalState(boolean stockOptional);
        Activity getFragmentActivity();
        void setFragmentActivity(Activity context);
        String getStockName();
        String getSzyStockMarket();
        String getChaVentureFlag();
        String getCybFlag();
        String getKcbFlag();
        String getSubType();
        /**
         * Each show method takes a View argument and has a matching hide method, in three
         * families: normal, Rong and Third.
         */
        void showNormalSell(View v);
        void showNormalBuy(View v);
        void showMoreOperate(View v);
        void hideNormalBuy();
        void hideNormalSell();
        /**
         * Prices come back as Strings, so any caller that computes with them must parse them and
         * handle text that is empty or not numeric.
         */
        String getNowPrice();
        String getBuy();
        String getSell();
        String getLimitUp();
        String getLimtDown();
        /**
         * Get and set pair for the scroll state, which onScrollChanged reports on.
         */
        int getScrollState();
        void setScrollState(int mScrollState);
        String getTradeStatus();
        int getMarginTradMarkType();
        void changeBuyToSmt();
        void changeSmtToBuy();
        String getTag0Str();
        String getTag1Str();
        String getTag2Str();
        String getTag3Str();
        void onScrollChanged(boolean isByMove);
        void initBottomMenu(boolean isNormalTrade, boolean isRsOrdfo);
        void hideMoreOperate();
        void refresh(boolean push);
        void moveNextFlipper(StockFieldBean fieldBean);
        void showSharePop();
        void showRongSell(View v);
        void showRongBuy(View v);
        void hideRongSell();
        void hideRongBuy();
        void showThirdSell(View v);
        void showThirdBuy(View v);
        void hideThirdBuy();
        void hideThirdSell();
        void setNormalTrade(boolean isNormalTrade);
        boolean isNormalTrade();
        void pushIndexQuotes(String code, JSONObject quote);
        void showIndexChart(View v);
        void hideIndexChartPop();
        void showTipIndexDialog();
        /**
         * Quote data arrives two ways: push passes a quote item with buy and sell quantity lists,
         * and pushHttp passes a whole QuoteResponse.
         */
        void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> buyQuantityItems, ArrayList<OrderQuantityItem> sellQuantityItems);
        void pushHttp(QuoteResponse respones);
        /**
         * Success and error callbacks for a time request; only the success path carries a field
         * bean.
         */
        void showGetTimeSuccess(BaseFieldBean fieldBean);
        void showGetTimeError();
    }

    interface FragmentAction extends IPushDataCallBack {
        /**
         * onRelease, onPause, onResume and onDestroy are separate entry points, so an
         * implementation decides which of them frees resources.
         */
        void initOther();
        void onRelease();
        void onPause();
        void onResume();
        boolean isNeedIndexScroll();
        boolean isNeedBottomIndexView();
        /**
         * A LinkedHashMap keeps insertion order, so the bottom index entries come back, keyed by
         * String, in the order they were put in.
         */
        LinkedHashMap<String, StockFieldBean> getIndexBottomData();
        void startFlipper();
        void stopFlipper();
        /**
         * The result is a boxed Boolean, so a caller that unboxes it must allow for null if an
         * implementation returns one.
         */
        Boolean isAddedOptional(String code, String market,String datastr);
        void sendDetailSubRequest();
        /**
         * These setters store the selected index's code, market and previous close; code and
         * market can be read back through the getters below, but the close price has no getter in
         * this contract.
         */
        void setIndexStockCode(String tarIndexCode);
        void setIndexStockMarket(String tarIndexMarket);
        void setIndexStockYestClose(double lastClosePrice);
        void sendBottomIndexRequest();
        String getIndexStockCode();
        String getIndexStockMarket();
        void resetBottomIndexSelect();
        void onDestroy();
    }
}
