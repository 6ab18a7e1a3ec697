/*
 * Presenter that sends position, asset and cost-price requests to the repository singletons and
 * passes the results to the attached view. Each call is asynchronous through a TKValueCallback,
 * and every callback first checks isViewAttached so a detached view is never touched. A successful
 * cost-price change shows a confirmation dialog and then asks the view to reload. Errors go to the
 * view as a message, except for the asset query, which shows a toast.
 */
package com.jalvirex.android.trade_science_creation.module.position;

import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_science_creation.data.source.OrderRepository;
import com.jalvirex.android.trade_science_creation.data.source.QueryRepository;

import java.util.HashMap;
import java.util.List;

public class PositionPresenter extends TBPresenter<PositionConstract.IView> implements PositionConstract.IPresenter {

	@Override
	public void queryPositionList(String type) {

		// The type string is passed through unchanged; the list or error message goes back to the
		// view.
		QueryRepository.getInstance().queryPositionList(type, new TKValueCallback<List<PositionBean>>() {
			@Override
			public void onSuccess(List<PositionBean> data) {
				if(isViewAttached()) {
					getView().onGetPositionList(data);
				}
			}

			@Override
			public void onError(Throwable e) {
				if(isViewAttached()) {
					getView().onPositionError(e.getMessage());
				}
			}
		});

	}

	@Override
	public void queryAssetsInfo(String moneyType) {

		// The two fixed string arguments are passed as given to the repository.
		QueryRepository.getInstance().queryKCAssetsInfo(moneyType,"0","1",new TKValueCallback<List<AssetsInfoBean>>() {
			@Override
			public void onSuccess(List<AssetsInfoBean> data) {
				if(isViewAttached()) {
					getView().setAssetsInfo(data);
				}
			}

			@Override
			public void onError(Throwable e) {
				if(isViewAttached()) {
					// The error toast uses the initializer's context instead of going through the
					// view, though it still only shows while a view is attached.
					Toast.makeText(JalvirexInitializer.getInstance().getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	@Override
	public void costPrice(PositionBean bean, String price) {
		// Sends only the stock code and the new cost price; costNewPrice below also sends the
		// exchange type and stock account.
		HashMap<String,String> map = new HashMap<>();
		map.put("stock_code",bean.getStock_code());
		map.put("cost_price",price);
		OrderRepository.getInstance().submitPrice(map, new TKValueCallback<List<EntrustResultBean>>() {
			@Override
			public void onSuccess(List<EntrustResultBean> data) {
				if(isViewAttached()) {
					getView().showInfoDialog("修改成功");
					// The reload comes after the dialog so the list shows the updated cost price.
					getView().onRefreshData();
				}
			}

			@Override
			public void onError(Throwable e) {
				if(isViewAttached()) {
					getView().showInfoDialog(e.getMessage());
				}
			}
		});
	}

	@Override
	public void costNewPrice(PositionBean bean, String price) {
		HashMap<String,String> map = new HashMap<>();
		map.put("stock_code",bean.getStock_code());
		map.put("cost_price",price);
		// Extra fields that submitNewPrice receives and submitPrice does not.
		map.put("exchange_type",bean.getExchange_type());
		map.put("stock_account",bean.getStock_account());

		OrderRepository.getInstance().submitNewPrice(map, new TKValueCallback<List<EntrustResultBean>>() {
			@Override
			public void onSuccess(List<EntrustResultBean> data) {
				if(isViewAttached()) {
					getView().showInfoDialog("修改成功");
					getView().onRefreshData();
				}
			}

			@Override
			public void onError(Throwable e) {
				if(isViewAttached()) {
					// A failed change shows the raw error message and does not ask the view to
					// reload.
					getView().showInfoDialog(e.getMessage());
				}
			}
		});
	}
}
