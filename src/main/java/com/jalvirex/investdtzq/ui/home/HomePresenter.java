/*
 * Drives the home screen by showing cached menu and hot-follow data at once, then requesting fresh
 * data, merging it into those caches and pushing it to the view. Menu data flows from the file
 * cache through compareList, which merges in the server list and keeps each local is_default flag,
 * then saveList, then splitLists, which keeps is_default "1" entries and moves the "custom" entry
 * last, and finally setMenuLists. Hot-follow JSON goes from HomeRepository into CacheUtils and
 * updataHotFollowData. Network callbacks touch the view only while isViewAttached() is true.
 */
package com.jalvirex.investdtzq.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.StorageManager;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.beans.HomeHostFollowBean;
import com.jalvirex.investdtzq.beans.MallActivityBean;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.requests.zhyw.Request1108005;
import com.jalvirex.investdtzq.ui.dialog.MallActivityDialog;
import com.jalvirex.investdtzq.utils.CacheUtils;
import com.jalvirex.investdtzq.utils.CommonUtils;
import com.jalvirex.investdtzq.utils.FileCacheToSdcardUtil;
import com.jalvirex.investdtzq.utils.GsonParsingUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter<IHomeContract.IView> implements IHomeContract.IPresenter {
	/**
	 * Key under which FileCacheToSdcardUtil keeps the merged menu list; both menu methods read it,
	 * and it is rewritten after each non-empty menu response.
	 */
	private final String MENU_CACHE_KEY = "menu";
	/**
	 * Cache key holding the raw hot-follow response as text; a null response is stored as an empty
	 * string.
	 */
	private final String HOME_CHAHCE_FOLLOW = "home_chahce_follow";

	@Override
	public void reloadListsFromLocal() {
		List<MenuBean> lists = FileCacheToSdcardUtil.getList(JalvirexInitializer.getInstance().getContext(), MENU_CACHE_KEY, MenuBean.class);
		// Passes true as the view's second argument, whereas requestMenuLists passes false on both
		// its cached and its network path.
		getView().setMenuLists(splitLists(lists), true);
	}

	@Override
	public void requestMallActivity(final Fragment activity, final String mobilePhone) {
		HomeRepository.getInstance().requestMallActivity(mobilePhone, new TKRequest.RequestCallback<ArrayList<MallActivityBean>>() {
			@Override
			public void onSuccess(Context context, ArrayList<MallActivityBean> mallActivityBeans) {
				// An empty result or a detached fragment shows no dialog and also skips the
				// per-day flag written below.
				if (mallActivityBeans != null && mallActivityBeans.size() > 0 && activity != null && activity.isAdded()) {
					FragmentManager fragmentManager = activity.getFragmentManager();
					if (fragmentManager != null) {
						/** 商城提示信息使用后存入缓存，保存当前用户手机号和当前日期，防止频繁弹窗 */
						StorageManager.getInstance().encrySaveToDisk(mobilePhone + CommonUtils.getCurrentDate(System.currentTimeMillis()), "1");
						MallActivityDialog dialog = new MallActivityDialog();
						Bundle bundle = new Bundle();
						bundle.putParcelableArrayList("mallActivityData", mallActivityBeans);
						dialog.setArguments(bundle);
						dialog.show(fragmentManager, "requestMallActivity");
					}
				}
			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
			}
		});
	}

	/**
	 * @param lists
	 * @description 根据MenuBean里面的IsDefault属性来切割菜单，如果IsDefault是1则为首页显示的菜单
	 */
	private List<MenuBean> splitLists(List<MenuBean> lists) {
		// Keeps entries whose is_default is exactly "1", in their original order; any other value,
		// null included, drops the entry.
		List<MenuBean> showLists = new ArrayList<>();
		for (MenuBean bean : lists) {
			if ("1".equals(bean.getIs_default())) {
				showLists.add(bean);
			}
		}
		//最后一个选项的跳转url是custom，是用来判断点击跳转更多功能页面
		MenuBean customBean = new MenuBean();
		// If several shown entries have jump_url "custom", the last one wins; with none,
		// customBean stays a fresh MenuBean.
		for (MenuBean bean : showLists) {
			if ("custom".equals(bean.getJump_url())) {
				customBean = bean;
			}
		}
		// Removing and re-adding moves the custom entry to the end, e.g. [A, custom, B] becomes
		// [A, B, custom].
		if (showLists.contains(customBean)) {
			showLists.remove(customBean);
			showLists.add(customBean);
		}
		return showLists;
	}

	/**
	 * @param localList menu list 缓存列表
	 * @param netList   menu list 后台返回的列表
	 * @description 对比本地和后台返回的菜单列表，获得最新的菜单列表
	 */
	private void compareList(List<MenuBean> localList, List<MenuBean> netList) {
		//刷新缓存
		for (MenuBean menuBean : netList) {
			// Each server entry replaces every local entry with the same id but takes on that
			// local entry's is_default, so the home-screen choice survives a refresh; ids not
			// found locally are appended with the server's own is_default.
			boolean unFindLocalBean = true;
			for (int j = 0; j < localList.size(); j++) {
				MenuBean localBean = localList.get(j);
				if (menuBean.getId().equals(localBean.getId())) {
					unFindLocalBean = false;
					menuBean.setIs_default(localBean.getIs_default());
					localBean = menuBean;
					localList.set(j, localBean);
				}
			}
			if (unFindLocalBean) {
				localList.add(menuBean);
			}
		}
		//删除本地缓存列表中后台没有的项
		for (int i = 0; i < localList.size(); i++) {
			// Second pass drops local entries whose id the server no longer returns, so only ids
			// the server still sends remain.
			boolean unFindNetBean = true;
			MenuBean localBean = localList.get(i);
			for (MenuBean menuBean : netList) {
				if (menuBean.getId().equals(localBean.getId())) {
					unFindNetBean = false;
				}
			}
			if (unFindNetBean) {
				localList.remove(localBean);
				// Steps the index back because the next element has shifted into slot i; without
				// this it would be skipped.
				i--;
			}
		}
	}

	/**
	 * @description 请求菜单（首页等）
	 */
	@Override
	public void requestMenuLists(boolean isCache) {
		// With isCache the cached menu is shown before the request goes out; the request runs
		// either way.
		if (isCache) {
			List<MenuBean> lists = FileCacheToSdcardUtil.getList(JalvirexInitializer.getInstance().getContext(), MENU_CACHE_KEY, MenuBean.class);
			getView().setMenuLists(splitLists(lists), false);
		}
		Request1108005 request1108005 = new Request1108005(new RequestCallBack<List<MenuBean>>() {
			@Override
			public void onSuccess(List<MenuBean> menuBeans) {
				// The response may arrive after the view detaches, so all view calls wait on this
				// check; onRequestAfter runs even for an empty result.
				if (isViewAttached()) {
					getView().onRequestAfter();
					if (menuBeans != null && menuBeans.size() > 0) {
						// The cache is read here because the earlier read happens only when
						// isCache is true; compareList edits this list in place, and the edited
						// list is what gets saved and shown.
						List<MenuBean> lists = FileCacheToSdcardUtil.getList(JalvirexInitializer.getInstance().getContext(), MENU_CACHE_KEY, MenuBean.class);
						compareList(lists, menuBeans);
						FileCacheToSdcardUtil.saveList(JalvirexInitializer.getInstance().getContext(), lists, MENU_CACHE_KEY);
						getView().setMenuLists(splitLists(lists), false);
					}
				}
			}

			@Override
			public void onError(String msg) {
				if (isViewAttached()) {
					getView().onRequestAfter();
				}
			}
		});
		request1108005.request();
	}

	@Override
	public void requestHotFollow(boolean isCache) {
		if (isCache) {
			// Cached JSON that fails to parse is logged and skipped; the network request still
			// runs.
			String cacheData = CacheUtils.getCache(JalvirexInitializer.getInstance().getContext(), HOME_CHAHCE_FOLLOW);
			if (!TextUtils.isEmpty(cacheData)) {
				try {
					JSONObject jsonObject = new JSONObject(cacheData);
					updataHotFollowData(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}

		HomeRepository.getInstance().requestHotFollow(new TKRequest.RequestCallback<JSONObject>() {
			@Override
			public void onSuccess(Context context, JSONObject jsonObject) {
				// The cache is written before the attach check, so a response arriving after the
				// view detached still refreshes the cache for the next cached display.
				CacheUtils.setCache(context, HOME_CHAHCE_FOLLOW, jsonObject != null ? jsonObject.toString() : "");
				if (isViewAttached()) {
					getView().onRequestAfter();
					updataHotFollowData(jsonObject);
				}
			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				if (isViewAttached()) {
					getView().onRequestAfter();
				}
			}
		});
	}

	private void updataHotFollowData(JSONObject jsonObject) {
		// These four names match the group_no list HomeRepository sends, joined there by
		// semicolons.
		String key0 = "t_g";
		String key1 = "t_j";
		String key2 = "g_z";
		String key3 = "lczq";
		if (jsonObject != null) {
			JSONArray results = jsonObject.optJSONArray("results");
			// Only the first element of results is read; a missing or empty results array leaves
			// the view untouched.
			if (results != null && results.length() > 0) {
				try {
					List<HomeHostFollowBean> followBeans = new ArrayList<>();
					JSONObject jo = (JSONObject) results.get(0);
					List<HomeHostFollowBean> t_gBeans = GsonParsingUtils.getGsonToList(jo.optString(key0), HomeHostFollowBean[].class);
					// From each of t_g, t_j and g_z only the first bean is kept, so followBeans
					// holds zero to three beans in that order.
					if (t_gBeans != null && t_gBeans.size() > 0) {
						followBeans.add(t_gBeans.get(0));
					}
					List<HomeHostFollowBean> t_jBeans = GsonParsingUtils.getGsonToList(jo.optString(key1), HomeHostFollowBean[].class);
					if (t_jBeans != null && t_jBeans.size() > 0) {
						followBeans.add(t_jBeans.get(0));
					}
					List<HomeHostFollowBean> g_zBeans = GsonParsingUtils.getGsonToList(jo.optString(key2), HomeHostFollowBean[].class);
					if (g_zBeans != null && g_zBeans.size() > 0) {
						followBeans.add(g_zBeans.get(0));
					}
					// The lczq group is passed whole to the banner setter, with no emptiness
					// check.
					List<HomeHostFollowBean> lczqBeans = GsonParsingUtils.getGsonToList(jo.optString(key3), HomeHostFollowBean[].class);
					getView().setHotFollow(followBeans);
					getView().setBannerLists(lczqBeans);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
