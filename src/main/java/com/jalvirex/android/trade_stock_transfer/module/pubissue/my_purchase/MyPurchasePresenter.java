/*
 * Loads the user's purchase records from the shared stock-transfer query repository and passes the
 * list, or the error text on failure, to the attached view.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.my_purchase;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.List;

public class MyPurchasePresenter extends TBPresenter<MyPurchaseContract.IView> implements MyPurchaseContract.IPresenter {
	@Override
	public void query() {
		// Each call starts a new subscription that is not stored here, so overlapping calls can
		// each deliver a result.
		STQueryRepository.getInstance().queryMyPurchase().subscribe(new TradeBaseDisposableSubscriber<List<InquiryBean>>() {
			@Override
			public void onFailed(NetResultErrorException e) {
				// The view may detach while the request is running, so the error is dropped unless
				// the view is still attached.
				if (isViewAttached()){
					getView().setError(e.getError_info());
				}
			}

			@Override
			public void onNext(List<InquiryBean> inquiryBeen) {
				// The same check applies to results: a list that arrives after detachView is
				// discarded.
				if (isViewAttached()) {
					getView().onGetList(inquiryBeen);
				}
			}
		});
	}
}
