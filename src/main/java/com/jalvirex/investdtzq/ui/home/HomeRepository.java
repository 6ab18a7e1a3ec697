/*
 * Builds socket requests for the home screen through TKRequest, each sent to the address named by
 * ZHYW_SOCKET_URL with a funcNo parameter selecting the operation. Each method wraps the caller's
 * callback in one that forwards success and failure and does nothing when the caller passed null.
 * Only the mall-activity request swaps in the application context on success. One shared instance
 * is reached through getInstance().
 */
package com.jalvirex.investdtzq.ui.home;

import android.content.Context;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.trade_bz.utils.RequestNetFactory;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.beans.MallActivityBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @desc 首页
 */
public class HomeRepository {

	/**
	 * Passed to urlName() by all three requests below.
	 */
	public static final String ZHYW_SOCKET_URL = "ZHYW_SOCKET_URL";

	/**
	 * Holder-class idiom: the instance is created on the first getInstance() call, and JVM class
	 * initialization makes that happen once, even across threads.
	 */
	private static class Holder {
		private static final HomeRepository INSTANCE = new HomeRepository();
	}

	public static HomeRepository getInstance() {
		return HomeRepository.Holder.INSTANCE;
	}

	/**
	 * 请求首页的热门关注
	 */
	public void requestHotFollow(TKRequest.RequestCallback<JSONObject> requestCallback) {
		final TKRequest.RequestCallback<JSONObject> callback = requestCallback;
		HashMap<String, String> params = new HashMap<>();
		params.put("funcNo", "902302");
		// Asks for four groups in one call; HomePresenter reads the same four keys back from the
		// first element of results.
		String groupNo = "t_g;t_j;g_z;lczq";
		params.put("group_no", groupNo);
		// Hot-follow uses the ZHYW header, while both mall requests use the MALL header.
		TKRequest.with().protocolType(ProtocolType.SOCKET).
				header(RequestNetFactory.getZHYWHeader()).
				param(params).
				urlName(ZHYW_SOCKET_URL).
				requestCallback(new TKRequest.RequestCallback<JSONObject>() {
					@Override
					public void onSuccess(Context context, JSONObject jsonObject) {
						if (callback != null) {
							callback.onSuccess(context, jsonObject);
						}
					}

					@Override
					public void onFailed(Context context, Bundle bundle) {
						if (callback != null) {
							callback.onFailed(context, bundle);
						}
					}
				}).request();
	}

	/**
	 * 请求商城活动
	 */
	public void requestMallActivity(String mobilePhone, TKRequest.RequestCallback<ArrayList<MallActivityBean>> requestCallback) {
		final TKRequest.RequestCallback<ArrayList<MallActivityBean>> callback = requestCallback;
		HashMap<String, String> params = new HashMap<>();
		params.put("mobile_phone", mobilePhone);
		params.put("funcNo", "731523");
		TKRequest.with().protocolType(ProtocolType.SOCKET)
				.header(RequestNetFactory.getMALLHeader())
				.param(params)
				.dataModel(MallActivityBean.class)
				.urlName(ZHYW_SOCKET_URL)
				.requestCallback(new TKRequest.RequestCallback<ArrayList<MallActivityBean>>() {
					@Override
					public void onSuccess(Context context, ArrayList<MallActivityBean> mallActivityBeans) {
						if (callback != null) {
							// Passes the application context from JalvirexInitializer rather than
							// the context the request reported.
							callback.onSuccess(JalvirexInitializer.getInstance().getContext(), mallActivityBeans);
						}
					}

					@Override
					public void onFailed(Context context, Bundle bundle) {
						if (callback != null) {
							callback.onFailed(context, bundle);
						}
					}
				}).request();
	}

	/**
	 * 领取卡券
	 */
	public void requesReceiveCardTicket(String mobilePhone, String card_type_ids, TKRequest.RequestCallback<JSONObject> requestCallback) {
		// Like the hot-follow request, the result reaches the caller as a raw JSONObject.
		final TKRequest.RequestCallback<JSONObject> callback = requestCallback;
		HashMap<String, String> params = new HashMap<>();
		// channel is fixed at "1"; mobilePhone and card_type_ids are passed through as given.
		params.put("channel", "1");
		params.put("mobile_phone", mobilePhone);
		params.put("card_type_ids", card_type_ids);
		params.put("funcNo", "731524");
		TKRequest.with().protocolType(ProtocolType.SOCKET)
				.header(RequestNetFactory.getMALLHeader())
				.param(params)
				.urlName(ZHYW_SOCKET_URL)
				.requestCallback(new TKRequest.RequestCallback<JSONObject>() {
					@Override
					public void onSuccess(Context context, JSONObject jsonObject) {
						if (callback != null) {
							callback.onSuccess(context, jsonObject);
						}
					}

					@Override
					public void onFailed(Context context, Bundle bundle) {
						if (callback != null) {
							callback.onFailed(context, bundle);
						}
					}
				}).request();
	}
}
