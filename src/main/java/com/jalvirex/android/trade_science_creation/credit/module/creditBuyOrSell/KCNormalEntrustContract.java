/*
 * Declares the view and presenter contract for a normal-entrust screen whose query list holds
 * ZhengQuanChiCangBean rows, built on TradeQueryContract's generic view and presenter. The view
 * supplies the entered stock code and price and controls focus, picker and keyboard; the presenter
 * adds position hooks and a buy flag.
 */
package com.jalvirex.android.trade_science_creation.credit.module.creditBuyOrSell;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

public interface KCNormalEntrustContract {
    interface IView extends TradeQueryContract.IView<ZhengQuanChiCangBean, KCNormalEntrustContract.IPresenter>{
        String getStockCode();

        String getEntrustPrice();

        void requestFocusAmount();

        void closePicker();

        void closeKeyboard();
    }

    interface IPresenter extends TradeQueryContract.IPresenter<KCNormalEntrustContract.IView>{
        void returnRefreshPosition();

        void hangupPosition();

        void setIsBuy(boolean isBuy);

        void refreshPositionByIcon();
    }
}
