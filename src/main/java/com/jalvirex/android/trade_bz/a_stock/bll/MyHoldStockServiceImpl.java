/*
 * Loads the user's stock holdings and the financing product list, and submits a cost-price change,
 * passing each result to the MyHoldStockFragment given at construction. Each method builds a
 * parameter map and wraps it in a request with an IRequestAction callback. On success, the
 * callback reads a result list from the Bundle under a key named after the request class. On
 * failure, it toasts the Bundle's "error_info" string. A successful cost-price change calls
 * requestMyHoldStock again, so the fragment receives a fresh holdings list.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.FinancingProductBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.MyHoldStockFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301503;
import com.jalvirex.android.trade_bz.request.Request301564;
import com.jalvirex.android.trade_bz.request.Request301565;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyHoldStockServiceImpl extends BasicServiceImpl {

	/**
	 * Target of every success callback in this class; it is set only in the constructor, and the
	 * callbacks dereference it, so it must not be null.
	 */
	private MyHoldStockFragment mHoldeStockFragment = null;

	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}

	public MyHoldStockServiceImpl(MyHoldStockFragment fragment) {
		super();
		mHoldeStockFragment = fragment;
	}

	/**
	 * 请求持仓查询协议(list)
	 */
	public void requestMyHoldStock() {
		// The holdings query sends no parameters, so the map stays empty.
		HashMap<String, String> map = new HashMap<String, String>();
		Request301503 request = new Request301503(map, new IRequestAction() {
			@Override
			public void onSuccess(Context context, Bundle bundle) {
				ArrayList<MyStoreStockBean> dataList = bundle.getParcelableArrayList("Request301503_result");

				// Four numeric fields of each bean are rewritten in place through
				// TradeUtils.formatDouble3, so the fragment only ever sees the formatted values.
				for (MyStoreStockBean bean : dataList) {
					bean.setMarket_value(TradeUtils.formatDouble3(bean.getMarket_value()));
					bean.setCost_price(TradeUtils.formatDouble3(bean.getCost_price()));
					bean.setLast_price(TradeUtils.formatDouble3(bean.getLast_price()));
					bean.setFloat_yk(TradeUtils.formatDouble3(bean.getFloat_yk()));
				}
				mHoldeStockFragment.getStoreData(dataList);
			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				// Failures are shown only as a toast; the fragment is not told, so it keeps
				// whatever list it had.
				ToastUtils.toast(context, bundle.getString("error_info"));
			}
		});
		request.request();
	}

	/**
	 * 请求融资期限
	 */
	public void requestFinancingProduct() {
		HashMap<String, String> map = new HashMap<String, String>();
		Request301564 request = new Request301564(map, new IRequestAction() {
			@Override
			public void onSuccess(Context context, Bundle bundle) {
				ArrayList<FinancingProductBean> dataList = bundle.getParcelableArrayList("Request301564_result");
				mHoldeStockFragment.getProductData(dataList);

			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				ToastUtils.toast(context, bundle.getString("error_info"));
			}
		});
		request.request();
	}

	/**
	 * 请求修改成本价
	 */
	public void costPrice(String stockCode, String price) {
		HashMap<String, String> map = new HashMap<String, String>();
		// stockCode and price are sent exactly as given, with no checks here.
		map.put("stock_code", stockCode);
		map.put("cost_price", price);
		Request301565 request = new Request301565(map, new IRequestAction() {
			@Override
			public void onSuccess(Context context, Bundle bundle) {
				// Reloads the holdings so the fragment picks up the changed cost price; the
				// success toast is shown after that reload call is issued.
				requestMyHoldStock();

				ToastUtils.toast(context, "成本价修改成功");
			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				ToastUtils.toast(context, bundle.getString("error_info"));
			}
		});
		request.request();
	}

}
