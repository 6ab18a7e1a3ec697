/*
 * Fetches the DangRiChengJiao list through a new QueryRepository on each query() call. It forwards
 * either the list or the server's error text to the TradeQueryContract view.
 */
package com.jalvirex.android.trade_credit.module.query.dangrichengjiao;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.DangRiChengJiaoBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

public class DangRiChengJiaoPresenter extends TBPresenter<TradeQueryContract.IView>
		implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {
	@Override
	public void query() {
		QueryRepository repository = new QueryRepository();
		repository.queryDangRiChengJiao().subscribe(new TradeBaseDisposableSubscriber<List<DangRiChengJiaoBean>>() {
			@Override
			public void onFailed(NetResultErrorException exception) {
				// Both callbacks check isViewAttached because the response may arrive after the
				// view has detached; in that case the result or error is dropped.
				if (isViewAttached()) {
					getView().setQueryError(exception.getError_info());
				}
			}

			@Override
			public void onNext(List<DangRiChengJiaoBean> value) {
				if (isViewAttached()) {
					getView().onGetDataList(value);
				}
			}
		});
	}
}
