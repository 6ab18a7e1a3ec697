/*
 * Pairs the ETF subscription view and presenter: the view asks for the link lookup, balance and
 * order submit, and the presenter answers through setLinkResult, setCanUseMoney and orderSuccess,
 * or the base view's toast on failure.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.hu_subscribe;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.base.IBasePresenter;
import com.jalvirex.android.trade_bz.base.IBaseView;

import java.util.List;

public interface IETFHuSubscribeContract {

	interface IPresenter extends IBasePresenter<IETFHuSubscribeContract.IView> {
		void queryLink(String stockCode);
		void submitOrder(String entrust_batch_no,
						 String stock_code,
						 String entrust_amount,
						 String stock_account,
						 String exchange_type,
						 String entrust_price);
		void queryCanUseMoney();
	}

	interface IView extends IBaseView<IETFHuSubscribeContract.IPresenter> {
		void setLinkResult(List<ETFLinkBean> list);
		void orderSuccess(String info);
		void setCanUseMoney(String money);
	}

}
