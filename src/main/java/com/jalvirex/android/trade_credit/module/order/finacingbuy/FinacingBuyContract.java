/*
 * Ties the margin-buy presenter and view to the generic query contract, with the view receiving
 * ZhengQuanChiCangBean lists; neither interface adds methods of its own.
 */
package com.jalvirex.android.trade_credit.module.order.finacingbuy;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

/**
 * 融资买入 契约类
 */
public interface FinacingBuyContract {

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {

    }

    interface IView extends TradeQueryContract.IView<ZhengQuanChiCangBean, IPresenter> {

    }


}
