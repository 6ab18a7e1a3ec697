/*
 * Reads an Android XML resource describing socket servers into one SocketAddressBean holding an
 * AddressConfigBean per server, then overwrites server addresses and descriptions with site lists
 * held by an optional ServerAddressUpdateParser. The resource name comes from the system config
 * key "socket-address-xml", or "socket_address" when that key is empty. The update parser must be
 * set before parseXml for refServer and replaceSite to do anything. The lookup methods then scan
 * the parsed server list by name, either directly or through the ref name registered in
 * ConfigManager.
 */
package com.android.jalvirex.framework.config.parse;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.SocketAddressBean;
import com.android.jalvirex.framework.site.ServerAddressBean;
import com.android.jalvirex.framework.site.ServerSiteBean;
import com.android.jalvirex.framework.speed.IRoute;
import com.android.jalvirex.framework.speed.RouteStrategyFactory;
import com.android.jalvirex.framework.speed.SpeedHelper;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.RandomUtil;
import com.android.jalvirex.framework.util.ResourceUtil;
import com.android.jalvirex.framework.util.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SocketAddressParser implements IParse {

	private Context mContext;
	/**
	 * Created once in the constructor and reused, so each parseXml call overwrites its header
	 * fields and server list in place.
	 */
	private SocketAddressBean mSocketAddressBean;
	private ServerAddressUpdateParser serverAddressUpdateParser;
	/**
	 * Static, so it is shared by all instances. It collects each distinct refServer attribute
	 * value, including null once when a server has no such attribute.
	 */
	public static List<String> refServiceNameList = new ArrayList<String>();

	public SocketAddressParser(Context context) {
		this.mContext = context;
		mSocketAddressBean = new SocketAddressBean();
	}

	/**
	 * Must be called before parseXml. Otherwise refServer registers nothing and replaceSite leaves
	 * the addresses from the XML unchanged.
	 */
	public void setServerAddressUpdateParser(ServerAddressUpdateParser serverAddressUpdateParser) {
		this.serverAddressUpdateParser = serverAddressUpdateParser;
	}
	
	@Override
	public void parseXml(String configFilePath) {
		// Declared outside the loop so the END_TAG branch can add the bean built at the matching
		// START_TAG. Ref servers set it to null so they are never added.
		AddressConfigBean addressConfigBean = null;
		String socketAddressXml = ConfigManager.getInstance().getSystemConfigValue(
				"socket-address-xml");
		if(TextUtils.isEmpty(socketAddressXml)){
			socketAddressXml = "socket_address";
		}
		// 获取资源id
		int configFileId = ResourceUtil.getResourceID(mContext, "xml", socketAddressXml);
		// A missing resource returns early without clearing refServiceNameList or touching
		// mSocketAddressBean.
		if(configFileId <= 0){
			Log.d("can't find socket_address.xml file in xml dir!!!,return");
			return;
		}
		// Cleared before parsing so names from an earlier parse do not linger.
		refServiceNameList.clear();
		XmlPullParser xmlResourceParser = mContext.getResources()
				.getXml(configFileId);
		try {
			int events = xmlResourceParser.getEventType();
			// Created only when <servers> opens. A <server> outside <servers> is still configured
			// through ConfigManager but is never added, because list stays null.
			ArrayList<AddressConfigBean> list = null;
			while (events != XmlPullParser.END_DOCUMENT) {
				switch (events) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					String tagName = xmlResourceParser.getName();
					if (tagName.equals("servers")) {
						list = new ArrayList<AddressConfigBean>();
						String updateUrlName = xmlResourceParser
								.getAttributeValue(null, "updateUrlName");
						mSocketAddressBean.setUpdateUrlName(updateUrlName);
						String updateUrl = xmlResourceParser.getAttributeValue(
								null, "updateUrl");
						mSocketAddressBean.setUpdateUrl(updateUrl);
						String speedUrl = xmlResourceParser.getAttributeValue(
								null, "speedUrl");
						mSocketAddressBean.setSpeedUrl(speedUrl);
						String description = xmlResourceParser
								.getAttributeValue(null, "description");
						mSocketAddressBean.setDescription(description);

						String tempTime = xmlResourceParser
								.getAttributeValue(null,
										"speedTime");
						// Integer.parseInt throws on both a null (missing) and a non-numeric
						// attribute, so either case falls back to 1000.
						try {
							int time = Integer.parseInt(tempTime);
							mSocketAddressBean.setSpeedTime(time);
						} catch (Exception e) {
							mSocketAddressBean.setSpeedTime(1000);
						}
					} else if (tagName.equals("server")) {
						String name = xmlResourceParser.getAttributeValue(null,
								"name");

						String refUrlName = xmlResourceParser
								.getAttributeValue(null, "ref");
						String funcConfig = xmlResourceParser
								.getAttributeValue(null, "functionConfig");
						String socketType = xmlResourceParser
								.getAttributeValue(null, "socketType");
						// A server with ref only records its name-to-ref and socket-type mappings
						// in ConfigManager. It gets no bean of its own and resolves through
						// getAddressConfigBean.
						if (!TextUtils.isEmpty(refUrlName)) {
							addressConfigBean = null;
							ConfigManager.getInstance().putUrlName2RefMap(name,
									refUrlName);
							ConfigManager.getInstance().putUrlName2SocketTypeMap(
                                    name, socketType);
						} else {
							addressConfigBean = new AddressConfigBean();
							addressConfigBean.setName(name);
							String route = xmlResourceParser.getAttributeValue(
									null, "route");
							// Boolean.parseBoolean is true only for "true" in any case, so a
							// missing attribute means true, while a value such as "yes" means
							// false.
							if (TextUtils.isEmpty(route)) {
								route = "true";
							}
							addressConfigBean.setRoute(Boolean
									.parseBoolean(route));
							String description = xmlResourceParser
									.getAttributeValue(null, "description");
							addressConfigBean.setDescription(description);

							String lbMode = xmlResourceParser
									.getAttributeValue(null, "lbMode");
							addressConfigBean.setLbMode(lbMode);
							String lmDesc = xmlResourceParser
									.getAttributeValue(null, "lbModeDescription");
							addressConfigBean.setLbModeDescription(lmDesc);

							String vityifyMode = xmlResourceParser
									.getAttributeValue(null, "vityifyMode");
							addressConfigBean.setVityifyMode(vityifyMode);
							String vDesc = xmlResourceParser
									.getAttributeValue(null, "vModeDescription");
							addressConfigBean.setVityifyModeDescription(vDesc);

							String routeStrategy = xmlResourceParser
									.getAttributeValue(null, "routeStrategy");
							addressConfigBean.setRouteStrategy(routeStrategy);
							IRoute router = RouteStrategyFactory
									.createRouteStrategy(routeStrategy);
							addressConfigBean.setRouter(router);

							String clientCerPath = xmlResourceParser
									.getAttributeValue(null, "clientCerPath");
							addressConfigBean.setClientCerPath(clientCerPath);

							String serverCerPath = xmlResourceParser
									.getAttributeValue(null, "serverCerPath");
							addressConfigBean.setServerCerPath(serverCerPath);
							String rsaPrivatePath = xmlResourceParser
									.getAttributeValue(null, "rsaPrivatePath");
							addressConfigBean.setRsaPrivatePath(rsaPrivatePath);

							String timeoutStr = xmlResourceParser
									.getAttributeValue(null, "timeout");
							// A missing or bad value keeps the bean's current timeout. The finally
							// block then raises anything below 3000 to 10000, so "2000" becomes
							// 10000 while "5000" stays 5000.
							try {
								int timeOut = Integer.parseInt(timeoutStr);
								addressConfigBean.setTimeout(timeOut);
							} catch (Exception e) {

							} finally {
								if (addressConfigBean.getTimeout() < 3000) {
									addressConfigBean.setTimeout(10000);
								}
							}

							// Defaults to 5000 when the attribute is absent or not a number.
							int heatTime = 5000;
							String heatTimeStr = xmlResourceParser
									.getAttributeValue(null, "heartTime");
							if (!TextUtils.isEmpty(heatTimeStr)) {
								try {
									heatTime = Integer.parseInt(heatTimeStr);
								} catch (Exception e) {

								}
							}
							addressConfigBean.setHeartTime(heatTime);

							// -1 is kept when the attribute is absent or not a number.
							int saveCacheTime = -1;
							String tempSaveCacheTime = xmlResourceParser
									.getAttributeValue(null, "saveCacheTime");
							if (!TextUtils.isEmpty(tempSaveCacheTime)) {
								try {
									saveCacheTime = Integer
											.parseInt(tempSaveCacheTime);
								} catch (Exception e) {

								}
							}
							addressConfigBean.setSaveCacheTime(saveCacheTime);

							String domain = xmlResourceParser
									.getAttributeValue(null, "domain");
							ArrayList<String> domainList = FormatUtil
									.getAddressList(domain);
							addressConfigBean.setDomainList(domainList);

							String value = xmlResourceParser
									.getAttributeValue(null, "value");
							ArrayList<String> addressList = FormatUtil
									.getAddressList(value);
							addressConfigBean.setValue(addressList);

							// Only addresses whose formatUrlToNoStationSelectFlag result is not
							// "0" are candidates for the random priority pick below. All addresses
							// still stay in value.
							ArrayList<String> packAddressList = new ArrayList<String>();
							for (int i = 0; i < addressList.size(); i++) {
								String itemAddress = addressList.get(i);
								String str = FormatUtil
										.formatUrlToNoStationSelectFlag(itemAddress);
								if (!"0".equals(str)) {
									packAddressList.add(itemAddress);
								}
							}

							// 手动选择模式下，如果手动指定的优先地址仍有效，就优先选择手动指定的那个地址
							if (SpeedHelper
									.isServerUseAddressManualMode(addressConfigBean
											.getName())
									&& !addressConfigBean
											.isManualSelectPriorityValueOver()) {
								String manualSelectAddress = addressConfigBean
										.getManualSelectPriorityValue();
								// An empty manual address leaves the priority untouched, so the
								// random pick below can still fill it.
								if (!TextUtils.isEmpty(manualSelectAddress)) {
									addressConfigBean
											.setPriorityValue(manualSelectAddress);
									addressConfigBean
											.setSelectPriorityValue(manualSelectAddress);
								}
							}

							// 随机获取一个优先地址
							if (TextUtils.isEmpty(addressConfigBean
									.getPriorityValue())) {
								// When no candidate remains, the priority value stays empty.
								if (packAddressList.size() > 0) {
									int index = RandomUtil.getRandom(packAddressList
											.size());
									addressConfigBean
											.setPriorityValue(packAddressList
													.get(index));
								} else if (packAddressList.size() == 1) {
									addressConfigBean
											.setPriorityValue(packAddressList
													.get(0));
								}
							}

							String refServerName = xmlResourceParser
									.getAttributeValue(null, "refServer");
							addressConfigBean.setRefServerName(refServerName);
							// Keeps the static list free of duplicate names across servers.
							if (!refServiceNameList.contains(refServerName)) {
								refServiceNameList.add(refServerName);
							}
							// Runs after setRefServerName so the ref name is read from the bean.
							// It needs serverAddressUpdateParser to be set already.
							refServer(addressConfigBean.getName(),
									addressConfigBean.getRefServerName());

							addressConfigBean.setSocketType(socketType);
							addressConfigBean
									.setSpeedPath(mSocketAddressBean
											.getSpeedUrl());

							// Each parse starts the server with an empty valid-address list.
							ArrayList<String> validList = new ArrayList<String>();
							addressConfigBean.setValidValue(validList);

							addressConfigBean.setFunctionConfig(funcConfig);
						}
						// Called for plain servers and ref servers alike, with the raw
						// functionConfig attribute.
						ConfigManager.getInstance().initUrlConfigFile(mContext,
								name, funcConfig);
					}
					break;

				case XmlPullParser.END_TAG:
					String tname = xmlResourceParser.getName();
					// On </server>, the bean built at the matching start tag is added. On
					// </servers>, the list reference itself is stored, so the bean's server list
					// is whatever list collected the servers.
					if (tname.equals("server")) {
						if (list != null && addressConfigBean != null) {
							list.add(addressConfigBean);
						}
					} else if (tname.equals("servers")) {
						// 保存服务器列表
						mSocketAddressBean.setServerList(list);
					}

					break;

				default:
					break;
				}
				// Advances to the next event. The loop ends at END_DOCUMENT.
				events = xmlResourceParser.next();
			}
			// 用更新包中获取到的地址替换原有配置中的地址
			replaceSite();
		} catch (XmlPullParserException e) {
			// On a parse or read error, the stack trace is printed and replaceSite is skipped.
			// Whatever was parsed before the error stays in mSocketAddressBean.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Takes the update data found under name and, when it exists and refUrlName is non-empty,
	 * registers a copy under refUrlName. The copy is flagged as a ref server and holds a shallow
	 * clone of the site list. That flag makes replaceSite use push ports whenever this bean is
	 * returned for a server.
	 */
	private void refServer(String name, String refUrlName) {
		if (serverAddressUpdateParser != null) {
			ServerAddressBean serverAddressBean = serverAddressUpdateParser
					.getServerAddressUpdateBean(name);
			if (serverAddressBean != null && !TextUtils.isEmpty(refUrlName)) {
				ServerAddressBean ref = new ServerAddressBean();
				ref.setRefServerType(true);
				ref.setServerId(refUrlName);
				ref.setDescription(serverAddressBean.getDescription());
				ref.setServerSiteBeans((ArrayList<ServerSiteBean>) serverAddressBean.getServerSiteBeans().clone());
				serverAddressUpdateParser.putRefServer(refUrlName, ref);
			}

		}
	}

	/**
	 * 服务器返回的新的地址的替换原有配置文件中的域名，从而可以连接新地址
	 */
	private void replaceSite() {
		// Does nothing without an update parser or a parsed list. Servers with no update data keep
		// the addresses from the XML.
		if (serverAddressUpdateParser != null) {
			ArrayList<AddressConfigBean> list = mSocketAddressBean
					.getServerList();
			if (list != null) {
				for (AddressConfigBean addressConfigBean : list) {
					if (addressConfigBean.getName() == null) {
						continue;
					}
					ServerAddressBean serverAddressBean = serverAddressUpdateParser
							.getServerAddressUpdateBean(addressConfigBean
									.getName());

					StringBuilder sb_Description = null;
					if (serverAddressBean != null) {
						sb_Description = new StringBuilder();
						StringBuilder sb = new StringBuilder();

						ArrayList<ServerSiteBean> serverSiteBeans = serverAddressBean
								.getServerSiteBeans();

						// 引用服务（推送服务）使用推送端口
						boolean isRefServerType = serverAddressBean
								.isRefServerType();
						boolean isDiskPriorityValueExists = false;
						// 遍历serverSiteBeans将站点描述与地址端口拼接起来赋值给AddressConfigBean的value和description
						for (int i = 0; i < serverSiteBeans.size(); i++) {
							ServerSiteBean serverSiteBean = serverSiteBeans
									.get(i);
							// 本地保存的优选站点是否仍在更新后的站点中，不在则以第一个站点为默认站点
							String diskPriorityValue = addressConfigBean.getDiskPriorityValue();
							if (!TextUtils.isEmpty(diskPriorityValue)
									&& diskPriorityValue
											.contains(serverSiteBean.getIp())) {
								isDiskPriorityValueExists = true;
							}

							// description赋值
							if (i < serverSiteBeans.size() - 1) {
								sb_Description.append(serverSiteBean.getName())
										.append("|");
							} else {
								sb_Description.append(serverSiteBean.getName());
							}
							sb.append(serverSiteBean.getIp()).append(":");
							if(isRefServerType){
								sb.append(serverSiteBean.getPushPort());
							}else{
								sb.append(serverSiteBean.getPort());
							}
							if (!TextUtils.isEmpty(serverSiteBean.getCompanyId())) {
								sb.append(":").append(serverSiteBean.getCompanyId());
							}
							

							// 最后一个元素后面不需要再拼接|号
							if (i < serverSiteBeans.size() - 1) {
								sb.append("|");
							}
						}
						String value = sb.toString();
						ArrayList<String> addressList = FormatUtil
								.getAddressList(value);
						addressConfigBean.setValue(addressList);// 赋值value

						addressConfigBean.setDescription(sb_Description
								.toString());// 赋值description

						// When the saved priority site is not among the new sites, the first new
						// address becomes the priority and is persisted under
						// "<name>_PriorityValue". Otherwise the current priority is left as is.
						if (!isDiskPriorityValueExists && addressList != null && addressList.size() > 0) {
							addressConfigBean.setPriorityValue(addressList.get(0)); //赋值默认站点
							// 保存该服务器地址的优选站点
							PreferencesUtil.putString(
									JalvirexInitializer.getInstance().getContext(),
									addressConfigBean.getName() + "_PriorityValue",
									addressConfigBean.getPriorityValue());
						}

					}

				}
				Logger.d("更新替换Socket服务器地址：", list);
			}
		}
	}

	/**
	 * Matches the server name exactly, without ref resolution. It returns the first match in file
	 * order, or null when nothing is parsed or no name matches.
	 */
	public AddressConfigBean getSrcAddressConfigBean(String urlName) {
		AddressConfigBean addressConfigBean = null;
		if (mSocketAddressBean == null
				|| mSocketAddressBean.getServerList() == null) {
			return addressConfigBean;
		}
		Iterator<AddressConfigBean> iterator = mSocketAddressBean
				.getServerList().iterator();
		while (iterator.hasNext()) {
			AddressConfigBean bean = iterator.next();
			if (bean.getName().equals(urlName)) {
				addressConfigBean = bean;
				break;
			}
		}
		return addressConfigBean;
	}

	/**
	 * Returns "" when nothing is parsed or no name matches. Otherwise it returns the first match's
	 * priority value, which itself may be empty.
	 */
	public String getSrcAddressConfigValue(String urlName) {
		String url = "";
		if (mSocketAddressBean == null
				|| mSocketAddressBean.getServerList() == null) {
			return url;
		}
		Iterator<AddressConfigBean> iterator = mSocketAddressBean
				.getServerList().iterator();
		while (iterator.hasNext()) {
			AddressConfigBean bean = iterator.next();
			if (bean.getName().equals(urlName)) {
				url = bean.getPriorityValue();
				break;
			}
		}
		return url;
	}

	/**
	 * 根据配置文件中配置的 urlName<ref="xxx">获取指向的AddressConfigBean，这样可以实现多个配置属性对应一个配置值的功能
	 * 
	 * @param urlName
	 * @return AddressConfigBean
	 */
	public AddressConfigBean getAddressConfigBean(String urlName) {
		AddressConfigBean addressConfigBean = null;
		// The name is first mapped through ConfigManager's ref table, so the lookup compares bean
		// names against the ref, not against urlName itself.
		String refName = ConfigManager.getInstance().getRefFromUrlName(urlName);
		if (mSocketAddressBean == null
				|| mSocketAddressBean.getServerList() == null) {
			return addressConfigBean;
		}
		Iterator<AddressConfigBean> iterator = mSocketAddressBean
				.getServerList().iterator();
		while (iterator.hasNext()) {
			AddressConfigBean bean = iterator.next();
			if (bean.getName().equals(refName)) {
				addressConfigBean = bean;
				break;
			}
		}
		return addressConfigBean;
	}

	public String getAddressConfigValue(String urlName) {
		String url = "";
		// Same ref resolution as getAddressConfigBean, but it returns the priority value, or ""
		// when nothing matches.
		String refName = ConfigManager.getInstance().getRefFromUrlName(urlName);
		if (mSocketAddressBean == null
				|| mSocketAddressBean.getServerList() == null) {
			return url;
		}
		Iterator<AddressConfigBean> iterator = mSocketAddressBean
				.getServerList().iterator();
		while (iterator.hasNext()) {
			AddressConfigBean bean = iterator.next();
			if (bean.getName().equals(refName)) {
				url = bean.getPriorityValue();
				break;
			}
		}
		return url;
	}

	public String getUpdateUrl() {
		if (mSocketAddressBean != null) {
			// This is the raw updateUrl attribute of <servers>, so it is null when that attribute
			// was absent.
			return mSocketAddressBean.getUpdateUrl();
		}
		return "";
	}

	/**
	 * 根据url地址获取该地址的urlName
	 * 
	 * @param address
	 * @return 优先地址包含该地址的urlName，找不到时为null
	 */
	public String getUrlName(String address) {
		String urlName = null;
		if (mSocketAddressBean == null
				|| mSocketAddressBean.getServerList() == null) {
			return urlName;
		}
		Iterator<AddressConfigBean> iterator = mSocketAddressBean
				.getServerList().iterator();
		while (iterator.hasNext()) {
			AddressConfigBean bean = iterator.next();
			// Substring match against each priority value. The first server in file order whose
			// priority contains address wins.
			if (bean.getPriorityValue().contains(address)) {
				urlName = bean.getName();
				break;
			}
		}
		return urlName;
	}

	/**
	 * Does nothing, so the parsed state and the static name list persist.
	 */
	@Override
	public void release() {

	}

	public ArrayList<AddressConfigBean> getAddressConfig() {
		// Returns the live list, which is null before a successful parse or when the XML has no
		// <servers> element.
		return mSocketAddressBean.getServerList();
	}

	public SocketAddressBean getSocketAddressBean() {
		return mSocketAddressBean;
	}
}
