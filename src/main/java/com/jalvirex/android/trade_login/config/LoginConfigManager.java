/*
 * Reads the app's res/xml/trade_configuration resource with a pull parser. It builds one
 * TradeCommonConfigBean for each item element nested inside an account-module-list element and
 * keeps them in a singleton list. Callers run parseXml first and then read the list through
 * getAccountTypeList, which is empty until parsing has run. A missing resource, a parser or IO
 * error, or an empty result is reported as ParseTradeConfigException. Mismatched inputType lists
 * are reported as a plain RuntimeException.
 */
package com.jalvirex.android.trade_login.config;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.jalvirex.android.trade_base.exceptions.ParseTradeConfigException;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LoginConfigManager {

	private static final String CONFIG_TAG_ACCOUNT_TYPE_LIST = "account-module-list";
	private static final String CONFIG_TAG_KEY_CLASS = "class";
	private static final String TRADE_CONFIG_FILE_NAME = "trade_configuration";

	/**
	 * Created empty in the constructor, so it is never null. parseXml only appends to it and never
	 * clears it, so a second call adds every item again.
	 */
	private ArrayList<TradeCommonConfigBean> mAccountTypeList;

	private LoginConfigManager() {
		mAccountTypeList = new ArrayList<>();
	}

	public static LoginConfigManager getInstance() {
		return Holder.sInstance;
	}

	/**
	 * 解析交易配置文件
	 */
	public void parseXml() {
		Context context = JalvirexInitializer.getInstance().getContext();
		// A resource id that is not positive is treated as a missing file, and the else branch
		// throws.
		int configFileResId = ResourceUtil.getResourceID(context, "xml", TRADE_CONFIG_FILE_NAME);

		if (configFileResId > 0) {
			XmlResourceParser xmlParser = context.getResources().getXml(configFileResId);

			try {
				int eventType = xmlParser.getEventType();
				// An empty group tag means the parser is outside any account-module-list, and item
				// elements found there are ignored.
				String currentGroupTag = "";
				String curTag;
				TradeCommonConfigBean tradeCommonConfigBean;
				// Here this always points at mAccountTypeList, because the single group tag
				// reassigns it to that same list.
				ArrayList<TradeCommonConfigBean> curAddList = mAccountTypeList;
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
						case XmlPullParser.START_TAG:
							curTag = xmlParser.getName();

							if (CONFIG_TAG_ACCOUNT_TYPE_LIST.equals(curTag)) {
								currentGroupTag = CONFIG_TAG_ACCOUNT_TYPE_LIST;
								curAddList = mAccountTypeList;
								break;
							}

							// An item counts only while a group is open. For example, an item
							// placed before the account-module-list start tag is skipped.
							if ("item".equals(curTag) && !TextUtils.isEmpty(currentGroupTag)) {

								tradeCommonConfigBean = new TradeCommonConfigBean();

								tradeCommonConfigBean.setName(getXmlAttributeValue(xmlParser, currentGroupTag, "name"));
								tradeCommonConfigBean.setValue(getXmlAttributeValue(xmlParser, currentGroupTag, "value"));
								tradeCommonConfigBean
										.setDescription(getXmlAttributeValue(xmlParser, currentGroupTag, "description"));
								tradeCommonConfigBean.setClassFullName(getXmlAttributeValue(xmlParser, currentGroupTag,
										CONFIG_TAG_KEY_CLASS));
								String inputTypesStr = getXmlAttributeValue(xmlParser, currentGroupTag, "inputType");
								String inputTypeDesStr = getXmlAttributeValue(xmlParser, currentGroupTag, "inputTypeDes");
								// For example, inputType "1|2" with inputTypeDes "A|B" gives two
								// InputTypeBeans, (1, A) and (2, B). If either attribute is
								// missing or empty, setInputTypes is not called at all.
								if (!TextUtils.isEmpty(inputTypesStr) && !TextUtils.isEmpty(inputTypeDesStr)) {
									// split takes a regex, so the pipe must be escaped. Trailing
									// empty pieces are dropped, so "1|2|" yields two parts.
									String[] inputType = inputTypesStr.split("\\|");
									String[] inputTypeDes = inputTypeDesStr.split("\\|");
									// This unchecked exception is not among those caught below, so
									// it leaves parseXml as is, without being wrapped in
									// ParseTradeConfigException.
									if (inputType.length != inputTypeDes.length) {
										throw new RuntimeException("inputType,inputTypeDes长度不一致");
									}
									ArrayList<InputTypeBean> list = new ArrayList<>();
									int inputTypeLength = inputType.length;
									for (int i = 0; i < inputTypeLength; i++) {
										String type = inputType[i];
										InputTypeBean inputTypeBean = new InputTypeBean();
										inputTypeBean.setInputType(type);
										inputTypeBean.setInputTypeDes(inputTypeDes[i]);
										list.add(inputTypeBean);
									}
									tradeCommonConfigBean.setInputTypes(list);
								}
								curAddList.add(tradeCommonConfigBean);
							}

							break;
						case XmlPullParser.END_TAG:
							curTag = xmlParser.getName();

							// Closing the group clears the tag, so item elements after it are no
							// longer collected.
							if (CONFIG_TAG_ACCOUNT_TYPE_LIST.equals(curTag)) {
								currentGroupTag = "";
							}

							break;
						default:
					}

					// Advancing sits after the switch so that it also runs when a case exits early
					// through break. Without it the loop would never end.
					eventType = xmlParser.next();
				}
			} catch (XmlPullParserException | IOException e) {
				e.printStackTrace();
				// Checked parser and IO errors are rethrown wrapped in ParseTradeConfigException.
				throw new ParseTradeConfigException(e);
			}

			// The list is never null, so it is the size check that fires when the file has no item
			// under account-module-list.
			if (getAccountTypeList() == null || getAccountTypeList().size() == 0) {
				throw new ParseTradeConfigException(
						"无法解析得到大业务模块列表，请检查\"trade_configuration.xml\"文件中的\"account-module-list\"标签下是否配置了大业务模块信息");
			}
		} else {
			throw new ParseTradeConfigException(
					"交易配置文件\"res/xml/" + TRADE_CONFIG_FILE_NAME + ".xml\"找不到！");
		}
	}

	/**
	 * 以字符串的形式获取一个属性的值,此处并不需要前缀
	 */
	private String getXmlAttributeValue(XmlResourceParser xmlParser, String groupTag, String key) {

		// The null namespace looks the attribute up by its bare name, and the call gives null when
		// the attribute is absent. The groupTag argument is not used.
		String value = xmlParser.getAttributeValue(null, key);

		return value;
	}

	/**
	 * 获取解析到的大业务模块列表
	 */
	public ArrayList<TradeCommonConfigBean> getAccountTypeList() {
		return mAccountTypeList;
	}

	/**
	 * The instance is created when getInstance first touches Holder, and class initialization
	 * makes that happen once.
	 */
	private static final class Holder {
		private static final LoginConfigManager sInstance = new LoginConfigManager();
	}

}
