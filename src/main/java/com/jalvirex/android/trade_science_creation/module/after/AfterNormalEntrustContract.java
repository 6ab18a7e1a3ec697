/*
 * An MVP contract for a position list page built on TradeQueryContract with PositionBean rows. The
 * view adds getters for price, code and the position's stock account, plus picker, keyboard and
 * focus controls. The presenter adds position refresh calls and a buy or sell flag.
 */
package com.jalvirex.android.trade_science_creation.module.after;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

public interface AfterNormalEntrustContract {

    interface IView extends TradeQueryContract.IView<PositionBean, IPresenter> {

        String getEntrustPrice();

        String getStockCode();

        void closePicker();

        void closeKeyboard();
        void requestFocusAmount();

        String getStockAccountFromPosition();

    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {

        //刷新持仓
        void hangupPosition();
        //根据图标刷新持仓
        void refreshPositionByIcon();
        /**
         * Sets the buy or sell side as a plain boolean.
         */
        void setIsBuy(boolean isBuy);
        void returnRefreshPosition();

    }
}
