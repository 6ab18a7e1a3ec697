/*
 * Ties the buy-coupons view and presenter to the generic trade query contract, with the view
 * showing lists of HeYueXinXiBean records.
 */
package com.jalvirex.android.trade_credit.module.order.buycoupons;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

/**
 * 契约类
 */
public interface BuyCouponsContract {


    interface IView extends TradeQueryContract.IView<HeYueXinXiBean,IPresenter>{}


    interface IPresenter extends TradeQueryContract.IPresenter<IView>{}

}
