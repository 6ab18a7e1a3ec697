package com.jalvirex.android.trade_bz.others.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeTools {
	
	public interface OnFocusChangeWithKeyboard{
		void onFocusChange(boolean hasFocus);
	}
	
	public interface OnClickWithKeyboard{
		void onClick();
	}
	
	/**
	 * 债券类型标志
	 * @param typeHq 行情证券类型
	 * @return "2"、"1" 或 "0"（非债券）
	 */
	public static String getIsBondHqToTrade(String typeHq){
		// The input must parse as a decimal int. Null or non-numeric text throws
		// NumberFormatException, as in the other Integer.valueOf conversions in this class.
		int a = Integer.valueOf(typeHq);
		String isBond;
		switch (a) {
			case 6:
			case 21:
			case 22:
			case 23:
			case 24:
				isBond = "2";
				break;
			case 14:
			case 25:
			case 26:
			case 27:
			case 30:
				isBond = "1";
				break;
			default:
				isBond = "0";
				break;
		}
		return isBond;
	}
	
	/**
	 * @param activity KeyboardManager的activity参数
	 * @param edit EditText，初始化成KeyboardManager时的edit参数
	 * @param type TkKeyboardView. TYPE_FULL、TYPE_FLOAT、TYPE_STOCK
	 * @return KeyboardManager
	 */
	public static KeyboardManager initKeyBoard(final Activity activity, EditText edit, short type) {
		return TradeTools.initKeyBoard(activity, edit, type, (short) 1);
	}
	
	/**
	 * 增加键盘主题
	 * @param activity KeyboardManager的activity参数
	 * @param edit EditText，初始化成KeyboardManager时的edit参数
	 * @param type TkKeyboardView. TYPE_FULL、TYPE_FLOAT、TYPE_STOCK
	 * @param theme KeyboardManager.THEME_BLACK、KeyboardManager.THEME_WHITE
	 * @return KeyboardManager
	 */
	public static KeyboardManager initKeyBoard(final Activity activity, final EditText edit, short type, short theme) {
		return TradeTools.initKeyBoard(activity, edit, type, theme, null, null);
	}
	
	/**
	 * @param activity KeyboardManager的activity参数
	 * @param edit EditText，初始化成KeyboardManager时的edit参数
	 * @param type TkKeyboardView. TYPE_FULL、TYPE_FLOAT、TYPE_STOCK
	 * @param focusListener 焦点改变监听事件
	 * @param onClick 点击事件
	 * @return KeyboardManager
	 */
	public static KeyboardManager initKeyBoard(final Activity activity, final EditText edit, short type, 
			final OnFocusChangeWithKeyboard focusListener, final OnClickWithKeyboard onClick) {
		return TradeTools.initKeyBoard(activity, edit, type, (short) 1, focusListener, onClick);
	}
	
	/**
	 * 增加键盘主题
	 * @param activity KeyboardManager的activity参数
	 * @param edit EditText，初始化成KeyboardManager时的edit参数
	 * @param type TkKeyboardView. TYPE_FULL、TYPE_FLOAT、TYPE_STOCK
	 * @param theme KeyboardManager.THEME_BLACK、KeyboardManager.THEME_WHITE
	 * @param focusListener 焦点改变监听事件
	 * @param onClick 点击事件
	 * @return KeyboardManager
	 */
	public static KeyboardManager initKeyBoard(final Activity activity, final EditText edit, short type, short theme,
			final OnFocusChangeWithKeyboard focusListener, final OnClickWithKeyboard onClick) {
		final KeyboardManager keyboard;
		// An activity hosted inside a parent builds its keyboard on the parent activity; the
		// activity itself is still used for hiding the system keyboard.
		if (activity.getParent() == null) {
			keyboard = new KeyboardManager(activity, edit, type);
		} else {
			keyboard = new KeyboardManager(activity.getParent(), edit, type);
		}
		
		
		try {
			// 获得焦点时不弹出系统软键盘
			Method setShowSoftInputOnFocus = edit.getClass().getMethod("setShowSoftInputOnFocus",boolean.class);  
			setShowSoftInputOnFocus.setAccessible(true);  
			setShowSoftInputOnFocus.invoke(edit ,false);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		keyboard.setTheme(theme);
		
		if (edit != null) {
			edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (focusListener != null) {
						focusListener.onFocusChange(hasFocus);
					}
					// The caller's focus callback always runs before the keyboard is shown or
					// dismissed. Gaining focus while already showing, or losing focus, goes to the
					// dismiss branch, which is a no-op unless the keyboard is showing.
					if (hasFocus && !keyboard.isShowing()) {
						keyboard.show();
						TradeUtils.hideSystemKeyBoard(activity);
					} else {
						if (keyboard != null && keyboard.isShowing()) {
							keyboard.dismiss();
						}
					}
				}
			});
			edit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onClick != null) {
						onClick.onClick();
					}
					// Clicks on a finishing activity still reach the caller's callback but never
					// show the keyboard.
					if(null != activity && !activity.isFinishing()){
						if (!keyboard.isShowing()) {
							TradeUtils.hideSystemKeyBoard(activity);
							keyboard.show();
						}
					}	
				}
			});
		}
		return keyboard;
	}
	
	/**
	 * 存txt值到报文
	 * @param context
	 * @param txt
	 * @param value
	 * @return
	 */
	public static boolean putDataByMsg(Context context,String txt,String value){
		boolean result = false;
		JSONObject msgObj = new JSONObject();
		try {
			msgObj.put("key", txt);
			msgObj.put("value", value);
			AppMessage message = new AppMessage(50042,msgObj);
			String resultJson = MessageManager.getInstance(context).sendMessage(message);
			JSONObject jsonObj = new JSONObject(resultJson);
			// The result is true only when error_no is exactly "0". A missing error_no or a JSON
			// parse failure leaves it false.
			if (jsonObj.optString("error_no").equals("0")) {
				result = true;
			}else{
				TradeUtils.printTradeLog("e","ActivateFragment.sendMsgToSavePhoneNum方法调用50042功能号出错！错误信息："+jsonObj.toString());
			}
		} catch (JSONException je) {
			je.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 根据标志取报文中对应txt值
	 * @param context
	 * @param txt
	 * @return
	 */
	public static String getDataByMsg(Context context,String txt){
		String result = "";
		JSONObject msgObj = new JSONObject();
		try {
			msgObj.put("key", txt);
			AppMessage message = new AppMessage(50043,msgObj);
			String resultJson = MessageManager.getInstance(context).sendMessage(message);
			JSONObject jsonObj = new JSONObject(resultJson);
			if (jsonObj.optString("error_no").equals("0")) {
				// A missing or empty results array throws JSONException, which is caught, so the
				// caller gets "" rather than an exception.
				result = jsonObj.getJSONArray("results").getJSONObject(0).getString("value");
			}else{
				TradeUtils.printTradeLog("e","ActivateFragment.sendMsgToSavePhoneNum方法调用50043功能号出错！错误信息："+jsonObj.toString());
			}
		} catch (JSONException je) {
			je.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 从Memory里取到对应的value
	 * @param key
	 * @return
	 */
	public static String getDataToMemoryByMsg(String key){
		// A new MemoryStorage is created on every call, with nothing kept in this class.
		MemoryStorage mObj = new MemoryStorage();
		return mObj.loadData(key);
	}
	
	/**
	 * 行情证券类型转换为分类：3、4，其他为2
	 * @param type
	 * @return
	 */
	public static int transferStockType(String type){
		// Codes outside every case keep 2. The case-4 set is exactly the codes getIsBondHqToTrade
		// maps to "1" or "2".
		int result = 2;
		int a = Integer.valueOf(type);
		switch (a) {
			case 3:
			case 4:
				result = 3;
				break;
			case 10:
			case 11:
			case 12:
			case 13:
			case 16:
			case 19:
			case 20:
				result = 3;
				break;
			case 6:
			case 14:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 30:
				result = 4;
				break;
		}
		return result;
	}
	
	/**
	 *  判断是否为可转债
	 * @param type
	 * @return
	 */
	public static boolean isBondHqToTrade(String type){
		// Code 30 is a bond here only by omission: getIsBondHqToTrade maps it to "1" and
		// transferStockType to 4, but this returns false for it. Keep the three sets in step when
		// adding codes.
		int a = Integer.valueOf(type);
		boolean result = false;
		switch (a) {
			//可转债
			case 6:
			case 14:
			case 25:
			case 26:
			case 27:
				//可交换债
			case 21:
			case 22:
			case 23:
			case 24:
				result =  true;
				break;
		}
		return result;
	}
	
	/**
	 * 查询市场对应关系
	 * @param type
	 * @return
	 */
	public static String getExchangeName(String type){
		String exchangeName = "";
		// equalsIgnoreCase means "f1" matches as well as "F1". Null or unknown codes give "".
		if ("0".equalsIgnoreCase(type)) {
			exchangeName = "深A";
		}else if ("1".equalsIgnoreCase(type)) {
			exchangeName = "深B";
		}else if ("2".equalsIgnoreCase(type)) {
			exchangeName = "沪A";
		}else if ("3".equalsIgnoreCase(type)) {
			exchangeName = "沪B";
		}else if ("4".equalsIgnoreCase(type)) {
			exchangeName = "三板";
		}else if ("F1".equalsIgnoreCase(type)) {
			exchangeName = "郑州交易所";
		}else if ("F2".equalsIgnoreCase(type)){
			exchangeName = "大连交易所";
		}
		return exchangeName;
	}
	
	/**
	 * 判断沪市回购
	 * @param type
	 * @return
	 */
	public static boolean isSHBuyBack(String type) {
		boolean isBuyBack = false;
		// Only the exact text "30" counts; null gives false.
		if ("30".equalsIgnoreCase(type)) {
			isBuyBack = true;
		}
		return isBuyBack;
	}
	
	/**
	 * 交易类型转成行情版用的市场
	 * @param type
	 * @return
	 */
	public static String transferMarket(String type){
		String exCodeName = "";
		if (type != null){
			// String switch cases are case-sensitive, so "a" gives "" even though "A" maps to SZ.
			// Null also gives "".
			switch (type) {
			case "0":
			case "1":
			case "4":
			case "7":
			case "A":
			case "5":
			case "9":
				exCodeName = "SZ";
				break;
			case "2":
			case "3":
			case "6":
				exCodeName = "SH";
				break;
			case "G":
				exCodeName = "HK";
				break;
			case "S":
				exCodeName = "SK";
				break;
			default:
				exCodeName = "";
				break;
		}
	}
		return exCodeName;
	}
	
	/**
	 * 行情证券类型转交易市场类型
	 * @param typeHq
	 * @return
	 */
	public static String transferExchangeTypeHqToTrade(String typeHq){
		int a = Integer.valueOf(typeHq);
		// Unlisted codes return "0", the same value as the Shanghai group, so an unknown code
		// cannot be told apart from code 0. For example "2" gives "Z".
		String type = "0";

		switch (a) {
			case 0: //上证A股
			case 3: //上证债券
			case 4: //上证回购
			case 5: //上证LOF基金
			case 6: //上证可转换债券基金
			case 7: //上证B股
			case 8: //上证B股指数
			case 19: //上证分离债
			case 21: //上证交换债-可交换债券
			case 22: //上证补充要素国债
			case 23: //上证补充要素可交债
			case 24: //上证公司债券-交换债券
			case 64: //上证-基金实时指数-信银系列
			type = "0";
			break;
			
			case 9: //深证B股
			case 11: //深证-成份A股-实时指数
			case 12: //深证-成份B股-实时指数
			case 13: //深证LOF基金
			case 14: //深圳可转换债券基金
			case 15: //深证-成份基金-实时指数
			case 16: //深圳公司债券-可转债
			case 20: //深证分离债
			case 25: //深圳公司债券-交换债券
			case 26: //深证补充要素国债
			case 27: //深证补充要素可交债
			case 30: //深证公司债券
			case 65: //深证-基金实时指数-信银系列
			case 66: //深证-深A国债指数-实时指数
			type = "2";
			break;
			
			case 1: //深圳A股
			type = "1";
			break;
			
			case 2: //上海B股
			type = "Z";
			break;

			case 10: //深圳基金
			type = "3";
			break;

			case 17: //上海基金
			type = "4";
			break;
			
			case 18: //上证B股-债券
			type = "C";
			break;
			default:
			break;
			}
		return String.valueOf(type);
	}
	
	/**
	 * 买卖区分代码
	 * @param typeHq
	 * @return
	 */
	public static String transferStockTypeHqToTrade(String typeHq){
		int a = Integer.valueOf(typeHq);
		// Unlisted codes return "0", the same as the Shanghai group.
		int type = 0;
		switch (a) {
			case 0: //上证A股
			case 2: //上证B股
			case 3: //上证债券
			case 4: //上证回购
			case 5: //上证LOF基金
			case 6: //上证可转换债券基金
			case 7: //上证B股
			case 8: //上证B股指数
			case 18: //上证B股-债券
			case 19: //上证分离债
			case 21: //上证交换债-可交换债券
			case 22: //上证补充要素国债
			case 23: //上证补充要素可交债
			case 24: //上证公司债券-交换债券
			case 43: //发行预测-上证市场
			case 45: //配售预测-上证市场
			case 64: //上证-基金实时指数-信银系列
			type = 0;
			break;
			
			case 1: //深圳A股
			type = 1;
			break;
			
			case 9: //深证B股
			case 11: //深证-成份A股-实时指数
			case 12: //深证-成份B股-实时指数
			case 13: //深证LOF基金
			case 14: //深圳可转换债券基金
			case 15: //深证-成份基金-实时指数
			case 16: //深圳公司债券-可转债
			case 20: //深证分离债
			case 25: //深圳公司债券-交换债券
			case 26: //深证补充要素国债
			case 27: //深证补充要素可交债
			case 30: //深证公司债券
			case 44: //发行预测-深圳市场
			case 46: //配售预测-深圳市场
			case 65: //深证-基金实时指数-信银系列
			case 66: //深证-深A国债指数-实时指数
			type = 2;
			break;
			
			case 10: //深圳基金
			type = 3;
			break;

			case 17: //上海基金
			type = 4;
			break;
			
			default:
			break;
			}
		return String.valueOf(type);
	}
	
	/**
	 * 小数点位数判断
	 * @param typeHq
	 * @return
	 */
	public static int transferDecimalDigits(String typeHq){
		int a = Integer.valueOf(typeHq);
		// Unlisted codes and the whole second case group fall through to this 3. For example "1"
		// gives 2, while "10" and "99" both give 3.
		int type = 3;
		
		switch (a) {
			case 0://上证A股
			case 1://深圳A股
			case 2://上海B股
			case 7://上海B股
			case 9://深证B股
			case 14://深圳可转换债券基金
			case 15://深证-成份基金-实时指数
			case 17://上海基金
			case 18://上证B股-债券
			case 25://深圳公司债券-交换债券
			case 26://深证补充要素国债
			case 27://深证补充要素可交债
			case 43://发行预测-上证市场
			case 44://发行预测-深圳市场
			case 45://配售预测-上证市场
			case 46://配售预测-深圳市场
			case 64://上证-基金实时指数-信银系列
			case 65://深证-基金实时指数-信银系列
			case 66://深证-深A国债指数-实时指数
			type = 2;
			break;
			case 3:
			case 4:
			case 5: //上证LOF基金
			case 6:
			case 8: //上证B股指数
			case 10: //深圳基金
			case 11: //深证-成份A股-实时指数
			case 12: //深证-成份B股-实时指数
			case 13: //深证LOF基金
			case 16: //深圳公司债券-可转债
			case 19: //上证分离债
			case 20: //深证分离债
			case 21: //上证交换债-可交换债券
			case 22: //上证补充要素国债
			case 23: //上证补充要素可交债
			case 24: //上证公司债券-交换债券
			case 28:
			case 30: //深证公司债券
			default:
				break;
			}
		return type;
	}

}
