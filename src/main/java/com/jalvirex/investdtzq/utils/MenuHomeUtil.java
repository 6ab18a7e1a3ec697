/*
 * Routes taps on home-screen menu items and mall cards to their destinations, and keeps the cached
 * menu list up to date. onClickMallItem turns a card into a MenuBean with a composed URL and
 * passes it to onClickMenuItem. onClickMenuItem first tries a module-message JSON in
 * jump_param_value. Otherwise it dispatches on is_open and jump_type to jumpByNative (keywords in
 * jump_url), jumpByH5 (a JSON object in jump_url) or an outer web view. changeMenuToSave merges a
 * supplied menu list into the "menu" file cache by id.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.trade_bz.add.AcctType;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.android.trade_bz.utils.MutualHqUtils;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.investdtzq.beans.HomeHostFollowBean;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.push.PushRequestUtils;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.jalvirex.investdtzq.ui.activitys.CollectActivity;
import com.jalvirex.investdtzq.ui.activitys.InfoActivity;
import com.jalvirex.investdtzq.ui.activitys.CustomMenuActivity;
import com.jalvirex.investdtzq.ui.activitys.SoundActivity;
import com.jalvirex.investdtzq.ui.activitys.YxbInfoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MenuHomeUtil {

	/**
	 * Key for reading and writing the menu list in the file cache; both the read and the save in
	 * changeSaveMenuList use it, so they address the same stored list.
	 */
	private static final String MENU_CACHE_KEY = "menu";

	/**
	 * 对于选中的和不在选中里面的进行相减操作
	 *
	 * @param context
	 * @param currentLists
	 * @param thread       boolean
	 */
	public static void changeMenuToSave(Context context, List<MenuBean> currentLists, boolean thread) {
		// The flag is passed inverted: thread true gives isCustom false, which puts the supplied
		// items ahead of the remaining cached ones; false puts them after.
		if (thread) {
			changeSaveMenuList(context, currentLists, false);
		} else {
			changeSaveMenuList(context, currentLists, true);
		}
	}

	/**
	 * Drops every cached bean whose id matches any supplied id (case-insensitively), then saves
	 * the two lists joined. Example: cache [A,B,C], current [B,D] gives cache [A,C], then
	 * [A,C,B,D] when isCustom is true or [B,D,A,C] when false. Supplied beans replace cached beans
	 * with the same id, but duplicates inside currentLists are kept.
	 */
	private static void changeSaveMenuList(Context context,
										   List<MenuBean> currentLists, boolean isCustom) {
		List<MenuBean> cacheMenuLists = FileCacheToSdcardUtil.getList(context, MENU_CACHE_KEY, MenuBean.class);
		List<MenuBean> newMenuLists = new ArrayList<MenuBean>();
		List<MenuBean> cacheRemoveLists = new ArrayList<MenuBean>();

		// A cached bean that matches several current beans is added to cacheRemoveLists more than
		// once; removeAll still removes it.
		for (MenuBean cacheBean : cacheMenuLists) {
			for (MenuBean currentBean : currentLists) {
				if (cacheBean.getId().equalsIgnoreCase(currentBean.getId())) {
					cacheRemoveLists.add(cacheBean);
				}
			}
		}
		cacheMenuLists.removeAll(cacheRemoveLists);

		if (isCustom) {
			newMenuLists.addAll(cacheMenuLists);
			newMenuLists.addAll(currentLists);
		} else {
			newMenuLists.addAll(currentLists);
			newMenuLists.addAll(cacheMenuLists);
		}

		FileCacheToSdcardUtil.saveList(context, newMenuLists, MENU_CACHE_KEY);
	}

	/**
	 * 点击首页商城的跳转效果
	 *
	 * @param activity
	 * @param homeHostFollowBean
	 */
	public static void onClickMallItem(MainActivity activity, HomeHostFollowBean homeHostFollowBean) {
		// The card is wrapped as an open, non-shared MenuBean so it can go through the same
		// dispatch as menu items; its jump_type later picks the handler.
		MenuBean menuBean = new MenuBean();
		menuBean.setJump_type(homeHostFollowBean.getJump_type());
		menuBean.setJump_url(homeHostFollowBean.getJump_url());
		menuBean.setIs_open("1");
		menuBean.setIsShare("0");
		menuBean.setImage_name(homeHostFollowBean.getTitle());

		String url = "";
		String mallH5Url = SplitUrlUtil.formatUrlToIp(AppUrlUtils.getMallH5Url());

		//添加商城的跳转
		if ("1".equals(homeHostFollowBean.getJump_mode())) {
			url = url + mallH5Url + "/android/m/mall/index.html?_ijt=1pctnchu5slpokkjj2i0cectlv#"
					+ "!/activity/newindex.html?middle_page_uri="
					+ SplitUrlUtil.formatUrlToIp(AppUrlUtils.getFeedbackUploadUrl())
					+ homeHostFollowBean.getMiddle_page_uri()
					+ "&text_description=" + homeHostFollowBean.getText_description()
					+ "&pdtId=" + homeHostFollowBean.getProduct_id()
					+ "&pdtType=" + homeHostFollowBean.getProduct_type();
		} else if ("2".equals(homeHostFollowBean.getJump_mode())) {
			url = mallH5Url + "/android/m/mall/index.html?_ijt=1pctnchu5slpokkjj2i0cectlv#!/mall/fundDetail.html?pdtId=" + homeHostFollowBean.getProduct_id() + "&subType=0&isFromApp=activity";
		} else {
			url = url + homeHostFollowBean.getDetails_page_url();
		}

		// Nothing happens when the resulting URL is empty, for example an unrecognised mode with
		// an empty details page URL.
		if (!TextUtils.isEmpty(url)) {
			menuBean.setJump_url(url);
			onClickMenuItem(activity, menuBean);
		}
	}

	/**
	 * Does nothing for a null bean.
	 */
	public static void onClickMenuItem(MainActivity activity, MenuBean menuBean) {
		//点击菜单跳转
		if (menuBean != null) {
			// When jump_param_value holds JSON, it becomes a ModuleMessage sent from "home" to
			// targetModule, and the method returns without checking is_open. Any exception here,
			// such as invalid JSON or a missing "param" object making param.toString() throw, is
			// printed and control falls through to the jump_type dispatch.
			String jsonJump = menuBean.getJump_param_value();
			if (!TextUtils.isEmpty(jsonJump)) {
				try {
					JSONObject data = new JSONObject(jsonJump);
					String  targetModule = data.optString("targetModule");
					String  msgNo = data.optString("msgNo");
					JSONObject param = data.optJSONObject("param");
					// optInt yields 0 when "action" is absent.
					int action = data.optInt("action");

					ModuleMessage message = new ModuleMessage();
					message.setMsgNo(msgNo);
					message.setToModule(targetModule);
					message.setFromModule("home");
					message.setParam(param.toString());
					message.setAction(action);
					ModuleManager.getInstance().sendModuleMessage(message);
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			// Only is_open "1" navigates; any other value shows a "not open yet" toast. jump_type
			// "0" means a native keyword, "1" means JSON in jump_url, and "2" and "3" both open an
			// outer web view, "3" with the extra false argument. Any other jump_type does nothing.
			if ("1".equals(menuBean.getIs_open())) {
				if ("0".equalsIgnoreCase(menuBean.getJump_type())) {
					jumpByNative(activity, menuBean);
				} else if ("1".equals(menuBean.getJump_type())) {
					jumpByH5(activity, menuBean);
				} else if ("2".equals(menuBean.getJump_type())) {
					WebOpenUtil.openOutWeb(activity, menuBean);
				} else if ("3".equals(menuBean.getJump_type())) {
					WebOpenUtil.openOutWeb(activity, menuBean, false);
				}
			} else {
				Toast.makeText(activity, "暂时未开放", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * jump_url must hold a JSON object; a parse failure or any other exception is printed and no
	 * navigation happens.
	 */
	private static void jumpByH5(MainActivity activity, MenuBean menuBean) {
		try {
			JSONObject jsonObject = new JSONObject(menuBean.getJump_url());
			//区分跳转类型
			String toPage = jsonObject.optString("toPage");
			// A non-empty toPage wins. With show_page the home page is switched to that page;
			// without it, navigation goes by toPage alone.
			if (!TextUtils.isEmpty(toPage)) {
				String show_page = jsonObject.optString("show_page");
				if (!TextUtils.isEmpty(show_page))//底次首页参数跳转
					JumpToMallUtil.toHomeByShowPage(activity, toPage, show_page);
				else
					JumpToMallUtil.toByToPage(activity, toPage);
			} else {//toPage为空
				// Without toPage, targetModule "mall" with a non-empty param takes precedence over
				// the product fields. Param is a JSON string that is turned into a map through
				// Gson and copied into a fresh JSONObject for the mall.
				String type = jsonObject.optString("product_sub_type");
				String productId = jsonObject.optString("pdtId");
				String finan_belongs = jsonObject.optString("finan_belongs");
				String targetModule = jsonObject.optString("targetModule");
				String param = jsonObject.optString("param");
				if ("mall".equals(targetModule)) {
					if (!TextUtils.isEmpty(param)) {
						JSONObject object = new JSONObject();
						Map<String, String> jsonToMap = GsonParsingUtils.getJsonToMap(param);
						Iterator<Map.Entry<String,String>> iterator = jsonToMap.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry<String, String> next = iterator.next();
							try {
								object.put(next.getKey(), next.getValue());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						JumpToMallUtil.toMallByJson(activity, object);
					}
				} else if (!TextUtils.isEmpty(productId)) {
					if ("0".equals(type)) {//0为基金
						JumpToMallUtil.toFund(activity, productId);
					} else if ("1".equals(type)) {//1为一事一议
						if (!TextUtils.isEmpty(finan_belongs)) {
							JumpToMallUtil.toMatters(activity, finan_belongs, productId);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("Duplicates")
	private static void jumpByNative(MainActivity activity, MenuBean menuBean) {
		if (!TextUtils.isEmpty(menuBean.getJump_url())) {
			if ("open".equalsIgnoreCase(menuBean.getJump_url())) {
				SDKutil.startOpen(activity);
			} else if ("pocketBusinessHall".equals(menuBean.getJump_url())) {
				SDKutil.startBusinessHall(activity);
			} else if ("money".equals(menuBean.getJump_url())) {//我的理财
				// "money" and "mineSubscribed" both send the mall a JSON of the form
				// {"params":{"toPage":...}} naming the target page.
				JSONObject jsonObject = new JSONObject();
				JSONObject params = new JSONObject();
				try {
					params.putOpt("toPage", "userCenter/index");
					jsonObject.putOpt("params", params);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				JumpToMallUtil.toMallByJson(activity, jsonObject);
			} else if ("mineMessage".equals(menuBean.getJump_url())) {
				PushRequestUtils.openMessage(activity);
			} else if ("custom".equals(menuBean.getJump_url())) { //首页自定义菜单
				activity.startActivity(new Intent(activity, CustomMenuActivity.class));
			} else if ("optional".equals(menuBean.getJump_url())) { //行情自选
				// Asks the "hqDispatcher" module, through message "204" with action 1, to show
				// selectIndex 0.
				ModuleMessage moduleMessage = new ModuleMessage();
				JSONObject object = new JSONObject();
				try {
					object.put("selectIndex", 0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				moduleMessage.setAction(1);
				moduleMessage.setParam(object.toString());
				moduleMessage.setFromModule("home");
				moduleMessage.setToModule("hqDispatcher");
				moduleMessage.setMsgNo("204");
				ModuleManager.getInstance().sendModuleMessage(moduleMessage);
			} else if ("credit".equals(menuBean.getJump_url())) {
				// "credit" first switches the main pager to index 2 without animation, then opens
				// the credit account page. The other trade entries call the trade fragment without
				// switching pages.
				activity.getViewPager().setCurrentItem(2, false);
				activity.getmTradeFragment().onClickPage(AcctType.CREDIT, null);
			} else if ("trade_gz".equalsIgnoreCase(menuBean.getJump_url())) {
				activity.getmTradeFragment().onClickPage(AcctType.COMMON, ToPageType.GZ_REVERSE);
			} else if ("newCalendar".equals(menuBean.getJump_url())) {
				MutualHqUtils.getInstance().startNewStockPage(JalvirexInitializer.getInstance().getCurActivity());
			} else if ("sound".equals(menuBean.getJump_url())) {
				activity.startActivity(new Intent(activity, SoundActivity.class));
			} else if ("transfer".equals(menuBean.getJump_url())) {
				activity.getmTradeFragment().onClickPage(AcctType.COMMON, ToPageType.TRANSFER);
			} else if ("accountChart".equals(menuBean.getJump_url())) {
				activity.getmTradeFragment().onClickPage(AcctType.COMMON, ToPageType.BREAK_VEN_ANALYSIS);
			} else if ("newStock".equals(menuBean.getJump_url())) {//新股
				activity.getmTradeFragment().onClickPage(AcctType.COMMON, ToPageType.NEW_STOCK_BUY);
			} else if ("info".equals(menuBean.getJump_url())) {//资讯
				activity.startActivity(new Intent(activity, InfoActivity.class));
			} else if ("collect".equals(menuBean.getJump_url())) {
				// Collections need an active SSO session; otherwise phone login starts, tagged
				// "mineCollect".
				if (SsoLoginUtils.getActiveState()) {
					activity.startActivity(new Intent(activity, CollectActivity.class));
				} else {
					SsoLoginUtils.startLoginSso(SsoAcctType.PHONE, "mineCollect");
				}
			} else if ("statementAccount".equalsIgnoreCase(menuBean.getJump_url())) {//对账单
				activity.getmTradeFragment().onClickPage(AcctType.COMMON, ToPageType.STATEMENT_ACCOUNT);
			} else if ("myHoldStock".equalsIgnoreCase(menuBean.getJump_url())) {//我的持仓
				activity.getmTradeFragment().onClickPage(AcctType.COMMON, ToPageType.MY_HOLD);
			} else if (
					"mineSubscribed".equalsIgnoreCase(menuBean.getJump_url())) {//我订阅过的(资讯)
				JSONObject jsonObject = new JSONObject();
				JSONObject params = new JSONObject();
				try {
					params.putOpt("toPage", "info/subscribed");
					jsonObject.putOpt("params", params);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				JumpToMallUtil.toMallByJson(activity, jsonObject);
			} else if ("stockTransfer".equalsIgnoreCase(menuBean.getJump_url())) {//新三板转让
				activity.getmTradeFragment().onClickPage(AcctType.COMMON, ToPageType.NEW_THIRD_BOARD);
			} else if (menuBean.getJump_url().startsWith("yxb")) {
				String[] strings = menuBean.getJump_url().split("\\|");
				if (strings.length >= 2 && !TextUtils.isEmpty(strings[1])) {
					Intent intent = new Intent(activity, YxbInfoActivity.class);
					intent.putExtra("url", strings[1]);
					activity.startActivity(intent);
				}
			} else if ("tkopen".equalsIgnoreCase(menuBean.getJump_url())) {
				// When TKLogin reports no login for the arguments "2" and "C", phone SSO login
				// starts, tagged "menu_jump_open", instead of the account-opening flow.
				if (!TKLogin.getInstance().isLogin("2", "C")) {
					SsoLoginUtils.startLoginSso(SsoAcctType.PHONE, "menu_jump_open");
				} else {
					CommonUtils.jumpOpen();
				}
			} else if ("tkywbl".equals(menuBean.getJump_url())) {
				TKOpenPluginManager.start(JalvirexInitializer.getInstance().getCurActivity(), AppUrlUtils.getYWBLUrl(), null);
			} else {
				// Fallback for any other value: it is parsed as JSON. Only an object with
				// targetModule "mall" and a non-empty param leads anywhere. Plain words parse as
				// strings, not objects, so they are ignored, like other modules.
				String jumpUrl = menuBean.getJump_url();
				if (!TextUtils.isEmpty(jumpUrl)) {
					try {
						Object object = new JSONTokener(jumpUrl).nextValue();
						if (object instanceof JSONObject) {
							String targetModule = ((JSONObject) object).optString("targetModule");
							String param = ((JSONObject) object).optString("param");
							if ("mall".equals(targetModule)) {
								if (!TextUtils.isEmpty(param)) {
									JSONObject jsonObject = new JSONObject();
									Map<String, String> jsonToMap = GsonParsingUtils.getJsonToMap(param);
									Iterator<Map.Entry<String, String>> iterator = jsonToMap.entrySet().iterator();
									while (iterator.hasNext()) {
										Map.Entry<String, String> next = iterator.next();
										try {
											jsonObject.put(next.getKey(), next.getValue());
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
									JumpToMallUtil.toMallByJson(activity, jsonObject);
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		}
	}
}
