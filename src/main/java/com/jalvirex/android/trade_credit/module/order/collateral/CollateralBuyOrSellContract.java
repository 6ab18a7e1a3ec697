/*
 * Binds the collateral buy/sell holdings view to its presenter by narrowing the generic trade
 * query contract to ZhengQuanChiCangBean rows.
 */
package com.jalvirex.android.trade_credit.module.order.collateral;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

/**
 * 担保品买入或卖出分组查询协议接口
 */
public interface CollateralBuyOrSellContract {

    interface IView extends TradeQueryContract.IView<ZhengQuanChiCangBean, IPresenter> {

    }

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {
    }
}
