/*
 * Binds the sell-to-repay presenter and view to the generic query contract, with the view listing
 * ZhengQuanChiCangBean holding rows.
 */
package com.jalvirex.android.trade_credit.module.order.voucher;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

/**
 * <p>
 * 卖券还款的Contract
 * </p>
 *
 */

public interface VoucherContract{

    interface IPresenter extends TradeQueryContract.IPresenter<IView> {
    }

    interface IView extends TradeQueryContract.IView<ZhengQuanChiCangBean, IPresenter> {
    }

}
