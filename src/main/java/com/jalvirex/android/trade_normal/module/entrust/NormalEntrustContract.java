/*
 * Contract for a normal entrust screen that lists PositionBean holdings through the shared
 * TradeQueryContract query view and presenter. It adds form access, focus and keyboard control on
 * the view side, and position refresh and buy/sell mode on the presenter side.
 */
package com.jalvirex.android.trade_normal.module.entrust;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

/**
 * 普通委托
 *
 */
public interface NormalEntrustContract {

    interface IView extends TradeQueryContract.IView<PositionBean,IPresenter> {
        String getStockCode();

        String getEntrustPrice();

        void requestFocusAmount();


        void closeKeyboard();

        void closePicker();
    }


    /**
     * setIsBuy tells the presenter which side the screen trades. The three refresh and hangup
     * calls give it distinct entry points for reloading or pausing the position list.
     */
    interface IPresenter extends TradeQueryContract.IPresenter<IView> {

        void refreshPositionByIcon();

        void returnRefreshPosition();

        void hangupPosition();

        void setIsBuy(boolean isBuy);
    }
}
