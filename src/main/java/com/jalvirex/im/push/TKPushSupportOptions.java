/*
 * Holds the push SDK's settings for notifications, message paging, credentials, service URLs and
 * connection options. They can be set through setters or loaded in one go by createByConfigFile.
 * Loading first decides which XML resource to read: it parses the system-config section of the
 * configuration resource, prefers a file name found inside the resource named by env-xml, then the
 * push-support-config-xml entry, and finally the default name. It then reads each key under
 * supportOptionItems of that resource and builds the connection options last. Fields keep their
 * declared defaults until loading or a setter replaces them.
 */
package com.jalvirex.im.push;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.text.TextUtils;

import com.jalvirex.im.push.code.data.NetworkRequestEngine;
import com.jalvirex.im.push.code.utils.LogUtils;
import com.jalvirex.push.TKConnectionOptions;
import com.jalvirex.push.util.ValueConfigParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class TKPushSupportOptions {
	/**
	 * configuration.xml中配置推送配置文件名的key
	 */
	public static final String PUSH_SUPPORT_CONFIG_XML = "push-support-config-xml";
	/**
	 * 默认的推送配置文件。在解析configuration.xml获取不到PUSH_SUPPORT_CONFIG_XML配置的文件名时，使用此xml文件去解析。
	 */
	public static final String DEFAULT_CONFIG_FILE_NAME = "tk_pushsupport_options";
	/**
	 * 推送配置项的父标签。
	 */
	public static final String CONFIG_PARENT_TAG = "supportOptionItems";
	/**
	 * 获取appKey的key。
	 */
	public static final String CONFIG_APPKEY = "APP_KEY";
	/**
	 * 获取appSecret的key。
	 */
	public static final String CONFIG_APPSECRET = "APP_SECRET";
	/**
	 * 获取deviceType的key
	 */
	private static final String CONFIG_DEVICE_TYPE = "DEVICE_TYPE";

	/**
	 * 配置是否自动订阅topic的key。
	 */
	public static final String AUTO_SUBSCRIBE_TOPICS = "AUTO_SUBSCRIBE_TOPICS";

	/**
	 * 配置是否开启声音
	 */
	private static final String NOTICED_BY_SOUND = "NOTICED_BY_SOUND";

	/**
	 * 配置是否开启震动
	 */
	private static final String NOTICED_BY_VIBRATE = "NOTICED_BY_VIBRATE";
	/**
	 * 配置是否开启声音和震动
	 */
	private static final String NOTICED_BY_SOUND_AND_VIBRATE = "NOTICED_BY_SOUND_AND_VIBRATE";
	/**
	 * 配置通知铃声的URI
	 */
	private static final String NOTIFICATION_RING_URI = "NOTIFICATION_RING_URI";

	/**
	 * 是否在后台显示通知
	 */
	private static final String NOTIFICATION_IN_BACKGROUND = "NOTIFICATION_IN_BACKGROUND";
	
	/**
	 * 是否开关消息通知
	 */
	private static final String NOTIFICATION_ENABLE = "NOTIFICATION_ENABLE";

	/**
	 * 设置分页消息数量
	 */
	public static final String MESSAGE_PAGE_SIZE = "MESSAGE_PAGE_SIZE";

	/**
	 * 默认的分页消息数量
	 */
	private static final int DEFAULT_MESSAGE_PAGE_SIZE = 15;

	/**
	 * Log tag for the errors and warnings written while locating and parsing configuration.
	 */
	private static final String TAG = "TKPushSupportOptions";
	/**
	 * 推送消息业务服务Url
	 */
	private static final String BUS_SERVICE_URL = "BUS_SERVICE_URL";
	/**
	 * 文件服务Url
	 */
	private static final String FILE_SERVICE_URL = "FILE_SERVICE_URL";

	/**
	 * Key of the integer request type; loading passes 0 as its fallback.
	 */
	private static final String BUS_SERVICE_REQUEST_TYPE = "BUS_SERVICE_REQUEST_TYPE";
	/**
	 * Resource name and section tag parsed first, to learn which push configuration file to read.
	 */
	public static final String TK_CONFIG_FILE_NAME = "configuration";
	public static final String TK_CONFIG_SYSTEM_TAG = "system-config";
	/**
	 * These defaults apply to an instance made with the plain constructor; createByConfigFile
	 * passes the same values as fallbacks for the boolean and page-size keys, so a missing key
	 * gives the same result either way.
	 */
	private boolean noticedBySound = true;
	private boolean noticedByVibrate = true;
	private boolean noticedBySoundAndVibrate = true;
	private String ringUri = null;
	private boolean notificationEnable = true;
	private boolean showNotificationInBackground = true;
	private int messagePageSize = DEFAULT_MESSAGE_PAGE_SIZE;
	private boolean autoSubscribeTopics = true;

	

	public boolean getNoticedBySound() {
		return noticedBySound;
	}

	/**
	 * Gives null when no ring URI is stored; otherwise parses the stored text again on each call.
	 */
	public Uri getNotifyRingUri() {
		return ringUri != null ? Uri.parse(ringUri) : null;
	}

	public boolean getNotificationEnable() {
		return notificationEnable;
	}

	public boolean getNotifyBySoundAndVibrate() {
		return noticedBySoundAndVibrate;
	}

	public boolean getNoticedByVibrate() {
		return noticedByVibrate;
	}
	public boolean isShowNotificationInBackground() {
		return showNotificationInBackground;
	}
	/**
	 * Assigned by createByConfigFile only after all other values are read; client id reads and
	 * writes go through this object.
	 */
	private TKConnectionOptions connectionOptions;
	public TKConnectionOptions getConnectionOptions() {
		return connectionOptions;
	}

	public void setConnectionOptions(TKConnectionOptions connectionOptions) {
		this.connectionOptions = connectionOptions;
	}

	private String appKey;
	private String appSecret;
	private String deviceType;

	private String busServiceUrl;
	private String fileServiceUrl;
	private int busServiceRequestType;
	/**
	 * Not read from configuration; it is set only through setCustomRequestEngine.
	 */
	private NetworkRequestEngine customRequestEngine;


	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Delegates to the connection options and gives null when none are attached.
	 */
	public String getClientId() {
		return connectionOptions!=null? connectionOptions.getClientId():null;
	}

	/**
	 * Does nothing until connection options exist, so call it after createByConfigFile or
	 * setConnectionOptions.
	 */
	public void setClientId(String clientId) {
		if(connectionOptions!=null){
			connectionOptions.setClientId(clientId);
		}
	}

	/**
	 * Reads the same field as getNoticedBySound, so the two getters always agree.
	 */
	public boolean isNoticedBySound() {
		return noticedBySound;
	}

	public void setNoticedBySound(boolean noticedBySound) {
		this.noticedBySound = noticedBySound;
	}

	public boolean isNoticedByVibrate() {
		return noticedByVibrate;
	}

	public void setNoticedByVibrate(boolean noticedByVibrate) {
		this.noticedByVibrate = noticedByVibrate;
	}

	public boolean isNoticedBySoundAndVibrate() {
		return noticedBySoundAndVibrate;
	}

	public void setNoticedBySoundAndVibrate(boolean noticedBySoundAndVibrate) {
		this.noticedBySoundAndVibrate = noticedBySoundAndVibrate;
	}

	public String getRingUri() {
		return ringUri;
	}

	public void setRingUri(String ringUri) {
		this.ringUri = ringUri;
	}

	public boolean isNotificationEnable() {
		return notificationEnable;
	}

	public void setNotificationEnable(boolean notificationEnable) {
		this.notificationEnable = notificationEnable;
	}

	public void setShowNotificationInBackground(boolean showNotificationInBackground) {
		this.showNotificationInBackground = showNotificationInBackground;
	}

	public void setMessagePageSize(int messagePageSize) {
		this.messagePageSize = messagePageSize;
	}

	public boolean isAutoSubscribeTopics() {
		return autoSubscribeTopics;
	}

	public void setAutoSubscribeTopics(boolean autoSubscribeTopics) {
		this.autoSubscribeTopics = autoSubscribeTopics;
	}

	/**
	 * Any exception from parsing or reading values is logged and rethrown as a RuntimeException.
	 * Its message names the resolved file and appends the cause's message, so callers never
	 * receive partly filled options.
	 */
	public static TKPushSupportOptions createByConfigFile(Context context) {
		TKPushSupportOptions options = new TKPushSupportOptions();
		// Declared outside the try so the error message can name the file; it stays null in that
		// message if resolution itself throws.
		String pushConfigFile = null;
		try {
			// 通过configuration.xml获取推送配置文件
			pushConfigFile = getPushConfigFile(context);
			ValueConfigParser valueParser = new ValueConfigParser(context);
			// Parses the entries under supportOptionItems of the resolved resource; every lookup
			// below depends on this parse.
			valueParser.parseValueConfig(pushConfigFile,
					CONFIG_PARENT_TAG);

			options.appKey = valueParser.getConfigValue(CONFIG_APPKEY);
			options.appSecret = valueParser.getConfigValue(CONFIG_APPSECRET);
			options.deviceType = valueParser.getConfigValue(CONFIG_DEVICE_TYPE);

			options.notificationEnable = valueParser.getBooleanConfigValue(
					NOTIFICATION_ENABLE, true);
			options.showNotificationInBackground = valueParser
					.getBooleanConfigValue(NOTIFICATION_IN_BACKGROUND, true);
			options.noticedBySound = valueParser.getBooleanConfigValue(
					NOTICED_BY_SOUND, true);
			options.noticedByVibrate = valueParser.getBooleanConfigValue(
					NOTICED_BY_VIBRATE, true);
			options.noticedBySoundAndVibrate = valueParser
					.getBooleanConfigValue(NOTICED_BY_SOUND_AND_VIBRATE, true);

			options.ringUri = valueParser.getConfigValue(NOTIFICATION_RING_URI);

			// Falls back to 15 when the key is absent.
			options.messagePageSize = valueParser.getIntConfigValue(
					MESSAGE_PAGE_SIZE, DEFAULT_MESSAGE_PAGE_SIZE);

			options.autoSubscribeTopics = valueParser.getBooleanConfigValue(
					AUTO_SUBSCRIBE_TOPICS, true);
			options.busServiceUrl = valueParser.getConfigValue(BUS_SERVICE_URL);
			options.busServiceRequestType = valueParser.getIntConfigValue(BUS_SERVICE_REQUEST_TYPE, 0);
			options.fileServiceUrl = valueParser
					.getConfigValue(FILE_SERVICE_URL);

			// Built last, from its own configuration; a failure here still discards every value
			// read above.
			options.connectionOptions = TKConnectionOptions.createByConfigFile(context);
			return options;
		} catch (Exception e) {
			String errorInfo =  "解析认证信息配置出错! 请检查res/xml/"+ pushConfigFile + "配置文件是否真确配置";
			LogUtils.e(TAG,errorInfo);
			throw new RuntimeException(errorInfo+"\n"+e.getMessage());
		}
	}

	/**
	 * Order of sources: a name found inside the env-xml resource, then push-support-config-xml in
	 * the system-config section, then the default name. Only a failure to parse the configuration
	 * resource itself returns the default at once.
	 */
	private static String getPushConfigFile(Context context) {
		ValueConfigParser valueParser = new ValueConfigParser(context);
		try {
			// 通过configuration.xml获取推送配置文件
			valueParser.parseValueConfig(TK_CONFIG_FILE_NAME,
					TK_CONFIG_SYSTEM_TAG);
		} catch (Exception e) {
			String errorInfo = "解析configuration.xml配置文件错误，无法获取推送配置文件! "
					+ "Push SDK将使用默认配置文件>>" + DEFAULT_CONFIG_FILE_NAME + ".xml";
			LogUtils.e(TAG, errorInfo);
			return DEFAULT_CONFIG_FILE_NAME;
		}
		String pushConfigFile = null;
		// An empty or absent env-xml skips the environment lookup entirely.
		String envXml = valueParser.getConfigValue("env-xml");
		if (!TextUtils.isEmpty(envXml)) {
			try {
				// Errors here, including a missing resource, are only logged as warnings, so
				// resolution goes on to the next source.
				pushConfigFile = getConfigFileNameFromEnv(context, envXml);
			} catch (Exception e) {
				LogUtils.w(e);
			}
		}
		// An empty name from the env file counts as no name and falls through to the system-config
		// entry.
		if (TextUtils.isEmpty(pushConfigFile)) {
			pushConfigFile = valueParser.getConfigValue(PUSH_SUPPORT_CONFIG_XML,
					DEFAULT_CONFIG_FILE_NAME);
		}
		return pushConfigFile;
	}

	// 在env配置文件的item节点中查找推送配置文件名
	private static String getConfigFileNameFromEnv(Context context, String envXml)
			throws IOException, XmlPullParserException {
		String pushConfigFile = null;
		// getXml throws Resources.NotFoundException when the name resolves to no resource id; the
		// caller catches it.
		XmlResourceParser parser = getXmlParser(context, envXml);
		int event = 0;
		// Scans parser events until END_DOCUMENT and returns the value attribute of the first item
		// whose name attribute is push-support-config-xml. For example, an item with that name and
		// value my_push yields my_push.
		while (true) {
			event = parser.next();
			if (event == XmlResourceParser.START_TAG) {
				String tag = parser.getName();
				if ("item".equals(tag)) {
					String attributeName = parser.getAttributeValue(null, "name");
					// An item without a name attribute makes this comparison throw, and the caller
					// logs that before falling back.
					if (attributeName.equals(PUSH_SUPPORT_CONFIG_XML)) {
						return parser.getAttributeValue(null, "value");
					}
				}
			}
			if (event == XmlResourceParser.END_DOCUMENT) {
				break;
			}
		}
		if(parser!=null){
			parser.close();
		}
		// Null here means no matching item was found, so the caller falls back.
		return pushConfigFile;
	}

	private static XmlResourceParser getXmlParser(Context context,
                                                  String fileName) {
		Resources res = context.getResources();
		String packName = context.getPackageName();
		// getIdentifier returns 0 when the app package has no xml resource with this name.
		int configId = res.getIdentifier(fileName, "xml", packName);
		return context.getResources().getXml(configId);
	}

	public int getMessagePageSize() {
		return messagePageSize;
	}

	/**
	 * 获取业务服务服务端URL
	 */
	public String getBusServiceUrl() {
		return busServiceUrl;
	}

	/**
	 * 设置文件服务端URL
	 */
	public void setFileServiceUrl(String fileServiceUrl) {
		this.fileServiceUrl = fileServiceUrl;
	}

	/**
	 * 设置业务服务服务端URL
	 */
	public void setBusServiceUrl(String busServiceUrl) {
		this.busServiceUrl = busServiceUrl;
	}

	/**
	 * 获取文件服务端URL
	 */
	public String getFileServiceUrl() {
		return fileServiceUrl;
	}

	/**
	 * Appends the upload path to the stored file service URL; a stored value of X yields
	 * X/UploadFile?.
	 */
	public String getUploadFileServiceUrl() {
		return fileServiceUrl + "/UploadFile?";
	}

	public int getBusServiceRequestType() {
		return busServiceRequestType;
	}

	public void setBusServiceRequestType(int busServiceRequestType) {
		this.busServiceRequestType = busServiceRequestType;
	}

	public NetworkRequestEngine getCustomRequestEngine() {
		return customRequestEngine;
	}

	public void setCustomRequestEngine(NetworkRequestEngine customRequestEngine) {
		this.customRequestEngine = customRequestEngine;
	}
}
