/*
 * Declares a second view and presenter pair for the credit position screen on top of
 * TradeQueryContract. The view is typed to ZhengQuanChiCangBean rows and adds a toast and an asset
 * callback; the presenter adds nothing of its own.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.ZiCangFuZhaiBean;

/**
 * 信用交易持仓合同类
 */
public interface CreditPositionContract {

    /**
     * 信用交易持仓 View
     */
    public interface IView extends TradeQueryContract.IView<ZhengQuanChiCangBean,IPresenter> {

        void showToast(String msg);

        void onGetAssets(ZiCangFuZhaiBean bean);
    }

    /**
     * 持仓 P
     */
    public interface IPresenter extends TradeQueryContract.IPresenter<IView> {

    }
}
