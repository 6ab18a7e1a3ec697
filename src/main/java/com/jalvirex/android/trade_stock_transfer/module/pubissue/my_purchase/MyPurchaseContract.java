/*
 * Defines the two sides of the purchase list screen. The presenter's query starts a load, and the
 * view gets back either the list through onGetList or an error text through setError.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.my_purchase;

import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface MyPurchaseContract {
	interface IView extends IBaseView<IPresenter>{
		void onGetList(List<InquiryBean> beanList);

		void setError(String errorInfo);
	}

	interface IPresenter extends IBasePresenter<IView>{
		void query();
	}
}
