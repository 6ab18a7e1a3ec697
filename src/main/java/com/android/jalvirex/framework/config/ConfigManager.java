/*
 * Loads the app's XML configuration and answers lookups against it. A singleton holds one parser
 * per configuration area: system settings, HTTP and socket addresses, quote function tables for
 * several market types, web view filters, network tips and catalogs. It forwards each query to the
 * matching parser. The first call to parseConfigFile builds the parsers, applies a downloaded
 * server address update if its digest checks out, then parses each file in a fixed order. Quote
 * lookups are routed by SocketType to fixed parsers, by QuotationPacketType to parsers registered
 * per XML path, or by socket url name through maps filled by initUrlConfigFile.
 * setSocketPriorityValue switches a socket's chosen address, persists it, follows a ref server by
 * matching index and moves connections off the old address.
 */
package com.android.jalvirex.framework.config;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.config.PluginConfigBean;
import com.android.thinkive.framework.config.parse.BaseQuotationXmlParser;
import com.android.thinkive.framework.config.parse.CatalogXmlParser;
import com.android.thinkive.framework.config.parse.ConfigurationXmlParser;
import com.android.thinkive.framework.config.parse.FuturesConfigXmlParser;
import com.android.jalvirex.framework.config.parse.HkConfigXmlParser;
import com.android.jalvirex.framework.config.parse.HttpAddressParser;
import com.android.jalvirex.framework.config.parse.IndexConfigXmlParser;
import com.android.jalvirex.framework.config.parse.NetWorkTipsXmlParser;
import com.android.jalvirex.framework.config.parse.QuoteConfigXmlParser;
import com.android.jalvirex.framework.config.parse.ServerAddressUpdateParser;
import com.android.jalvirex.framework.config.parse.SocketAddressParser;
import com.android.jalvirex.framework.config.parse.UniversalQuoteConfigXmlParser;
import com.android.jalvirex.framework.config.parse.WebViewFilterConfigParser;
import com.android.jalvirex.framework.network.OnSetPriorityCallback;
import com.android.jalvirex.framework.network.socket.QuotationPacketType;
import com.android.jalvirex.framework.network.socket.SocketService;
import com.android.thinkive.framework.network.socket.SocketType;
import com.android.jalvirex.framework.speed.LoadPattern;
import com.android.jalvirex.framework.speed.SpeedHelper;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.Constant;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.FileUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManager {

    /**
     * Volatile so that the double-checked read in getInstance never sees a partly constructed
     * instance from another thread.
     */
    private volatile static ConfigManager sInstance;

    /**
     * Set to true before parsing starts, so if parsing throws, later calls to parseConfigFile do
     * not retry.
     */
    private boolean hasConfigFileParsed = false;
    private NetWorkTipsXmlParser mNetWorkTipsXmlParser;
    private ConfigurationXmlParser mConfigXmlParser;
    private FuturesConfigXmlParser mFuturesXmlParser;
    private HkConfigXmlParser mHkXmlParser;
    private QuoteConfigXmlParser mQuoteXmlParser;
    private HttpAddressParser mHttpAddressParser;
    private SocketAddressParser mSocketAddressParser;
    private IndexConfigXmlParser mIndexAddressParser;
    private WebViewFilterConfigParser mWebViewFilterConfigParser;
    private CatalogXmlParser mCatalogXmlParser;
    /**
     * Stays null unless addressUpdateParser found a downloaded server.xml whose digest matched. It
     * is handed to the socket address parser only when socket support is enabled.
     */
    private ServerAddressUpdateParser serverAddressUpdateParser;
    /**
     * xml路径 & 解析器集合map
     */
    private HashMap<String, BaseQuotationXmlParser> extQuotationParseMap = new HashMap<String, BaseQuotationXmlParser>();
    /**
     * socket标签name & socket标签config值
     */
    private HashMap<String, String> extUrlName2ConfigXmlMap = new HashMap<String, String>();
    /**
     * 功能值 & 解析器集合
     */
    private HashMap<String, BaseQuotationXmlParser> configXml2ParseMap = new HashMap<String, BaseQuotationXmlParser>();


    /**
     * Double-checked locking: the unsynchronized null check keeps the common path lock-free, and
     * the second check inside the lock stops two threads from each creating an instance.
     */
    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 带Context参数的旧版获取实例方法，Context未被使用
     */
    @Deprecated
    public synchronized static ConfigManager getInstance(Context context) {
        // Shares the same singleton field as getInstance(), but locks on the class for the whole
        // call instead of checking first.
        if (sInstance == null) {
            sInstance = new ConfigManager();
        }
        return sInstance;
    }


    private ConfigManager() {

    }

    /**
     * socket url name & ref
     */
    private ConcurrentHashMap<String, String> socketUrlName2RefMap = new ConcurrentHashMap<String, String>();

    /**
     * 存储socket的url name与ref的对应关系
     */
    public void putUrlName2RefMap(String urlName, String ref) {
        // An empty ref is ignored, so getRefFromUrlName keeps falling back to the url name itself.
        // The map is a ConcurrentHashMap, so a null urlName with a non-empty ref throws.
        if (!TextUtils.isEmpty(ref)) {
            socketUrlName2RefMap.put(urlName, ref);
        }
    }

    /**
     * 通过url name获取对应的ref值，找不到时返回url name
     */
    public String getRefFromUrlName(String urlName) {
        // Falls back to the input. For example, "hq" with no stored ref returns "hq", and an empty
        // or null name is returned unchanged without touching the map.
        String ref = urlName;
        if (!TextUtils.isEmpty(urlName)) {
            String value = socketUrlName2RefMap.get(urlName);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return ref;
    }

    /**
     * socket url name & socketType
     */
    private ConcurrentHashMap<String, String> socketUrlName2SocketTypeMap = new ConcurrentHashMap<String, String>();

    /**
     * 存储socket url name与socketType的对应关系
     */
    public void putUrlName2SocketTypeMap(String urlName, String socketType) {
        if (!TextUtils.isEmpty(socketType)) {
            socketUrlName2SocketTypeMap.put(urlName, socketType);
        }
    }

    /**
     * 通过url name获取对应的socketType值
     *
     * @return String 找不到socketType的情况下,返回传入的默认值
     */
    public String getSocketTypeFromUrlName(String urlName, String defValue) {
        // No empty check comes before the get, so a null urlName throws here because
        // ConcurrentHashMap rejects null keys. An unknown or empty-mapped name yields defValue.
        String socketType = socketUrlName2SocketTypeMap.get(urlName);
        // 如果map中未找到,则返回默认值
        if (TextUtils.isEmpty(socketType)) {
            socketType = defValue;
        }
        return socketType;
    }



    /**
     * 添加其他功能汇的解析类
     * 
     */
    @Deprecated
    public void addQuotationXmlParser(QuotationPacketType type, Context mContext) {
        // The XML path is both the file to parse and the key. An empty path or one already
        // registered is rejected with a warning, so each path is parsed at most once.
        String xmlPath = type.getXmlPath();
        if (TextUtils.isEmpty(xmlPath)) {
            Log.w("addParse fail xmlPath is empty!!!");
            return;
        }
        if (extQuotationParseMap.containsKey(xmlPath)) {
            Log.w("addParse fail xmlPath has add!!!");
            return;
        }

        BaseQuotationXmlParser baseParse = null;
        // Each of the four handled packet types picks its own parser class. All of them are then
        // parsed from the same type-supplied path.
        switch (type) {
            case A_Quotation:
                baseParse = new QuoteConfigXmlParser(mContext);
                break;
            case HK_Quotation:
                baseParse = new HkConfigXmlParser(mContext);
                break;
            case Futures_Quotation:
                baseParse = new FuturesConfigXmlParser(mContext);
                break;
            case Index_Quotation:
                baseParse = new IndexConfigXmlParser(mContext);
                break;
        }
        baseParse.parseXml(xmlPath);

        // Registered under the path so the QuotationPacketType overloads of the lookups below can
        // find it through getQuotationXmlParser.
        extQuotationParseMap.put(xmlPath, baseParse);
    }

    /**
     * Returns null for a path never registered by addQuotationXmlParser.
     */
    public BaseQuotationXmlParser getQuotationXmlParser(String xmlPath) {

        return extQuotationParseMap.get(xmlPath);
    }

    /**
     * Builds fresh parser instances from the given context. serverAddressUpdateParser is not
     * created here; addressUpdateParser creates it only on a digest match.
     */
    private void initXmlParseClass(Context context) {
        mNetWorkTipsXmlParser = new NetWorkTipsXmlParser(context);
        mConfigXmlParser = new ConfigurationXmlParser(context);
        mFuturesXmlParser = new FuturesConfigXmlParser(context);
        mHkXmlParser = new HkConfigXmlParser(context);
        mQuoteXmlParser = new QuoteConfigXmlParser(context);
        mHttpAddressParser = new HttpAddressParser(context);
        mSocketAddressParser = new SocketAddressParser(context);
        mIndexAddressParser = new IndexConfigXmlParser(context);
        mWebViewFilterConfigParser = new WebViewFilterConfigParser(context);
        mCatalogXmlParser = new CatalogXmlParser(context);
    }

    /**
     * Order matters. The address update runs first so its parser exists before the socket address
     * parser receives it. The configuration XML is parsed before supportSocketEnable is read,
     * because getSystemConfigValue reads from that parser.
     */
    private void parseXmlFile() {

        addressUpdateParser();

        mConfigXmlParser.parseXml("");
        mHttpAddressParser.parseXml(null);

        // 未配置supportSocketEnable时默认为true，解析socket地址
        String supportSocketEnable = getInstance().getSystemConfigValue("supportSocketEnable", "true");
        if ("true".equals(supportSocketEnable)) {
            mSocketAddressParser.setServerAddressUpdateParser(serverAddressUpdateParser);
            mSocketAddressParser.parseXml(null);
        }

        // Each market parser is given its own fixed name to parse; the SocketType lookups below
        // rely on these four parsers.
        mFuturesXmlParser.parseXml("futuresfunction");
        mHkXmlParser.parseXml("hkquotefunction");
        mQuoteXmlParser.parseXml("quotefunction");
        mIndexAddressParser.parseXml("indexfunction");
         mWebViewFilterConfigParser.parseXml(null);
        mNetWorkTipsXmlParser.parseXml(null);
        mCatalogXmlParser.parseXml(null);
    }

    /**
     * Not synchronized. The flag alone stops repeat parsing on later calls from the same thread.
     */
    public void parseConfigFile(Context context) {
        if (!hasConfigFileParsed) {
            hasConfigFileParsed = true;
            initXmlParseClass(context);
            parseXmlFile();
        }
    }

    /**
     * Parses each distinct funcConfig once and shares that parser across url names. For example,
     * urls "A" and "B" both given "x.xml" share one parser. If "A" is later given "y.xml", y.xml
     * is parsed, but "A" keeps pointing at "x.xml" because the first mapping wins. An empty
     * funcConfig does nothing.
     */
    public void initUrlConfigFile(Context context, String urlName, String funcConfig) {
        if (!TextUtils.isEmpty(funcConfig)) {
            if (!configXml2ParseMap.containsKey(funcConfig)) {
                BaseQuotationXmlParser baseParse = new UniversalQuoteConfigXmlParser(context);
                baseParse.parseXml(funcConfig);
                configXml2ParseMap.put(funcConfig, baseParse);
            }
            if (!extUrlName2ConfigXmlMap.containsKey(urlName)) {
                extUrlName2ConfigXmlMap.put(urlName, funcConfig);
            }
        }
    }

    /**
     * Applies the same parse-once, first-mapping-wins rule to every socket address bean that has a
     * function config. Beans without one are skipped, and a null server list does nothing.
     */
    private void initUrlConfigFile(Context context) {
        // 解析所有socket地址配置的功能配置文件
        ArrayList<AddressConfigBean> serverList = mSocketAddressParser.getAddressConfig();
        if (serverList != null) {
            String xmlPath;
            BaseQuotationXmlParser baseParse;
            for (AddressConfigBean bean : serverList) {
                xmlPath = bean.getFunctionConfig();
                if (!TextUtils.isEmpty(xmlPath)) {
                    if (!configXml2ParseMap.containsKey(xmlPath)) {
                        baseParse = new UniversalQuoteConfigXmlParser(context);
                        baseParse.parseXml(xmlPath);
                        configXml2ParseMap.put(xmlPath, baseParse);
                    }
                    if (!extUrlName2ConfigXmlMap.containsKey(bean.getName())) {
                        extUrlName2ConfigXmlMap.put(bean.getName(), xmlPath);
                    }
                }
            }
        }
    }



    /**
     * Looks for a downloaded server.zip under the app files directory and extracts it there. It
     * then accepts the extracted server.xml only if its digest equals the one in server.xml.MD5.
     * Any exception is printed and swallowed, leaving serverAddressUpdateParser as it was.
     */
    private void addressUpdateParser() {
        try {
            String filesSaveDir = JalvirexInitializer.getInstance().getContext().getFilesDir().getPath();
            String zipFileSavePath = filesSaveDir + File.separator + "download" + File.separator + "server.zip";
            String serverFilePath = filesSaveDir + File.separator + "server.xml";
            String serverMD5FilePath = filesSaveDir + File.separator + "server.xml.MD5";

            // The zip is not deleted afterwards, so every first-time parse re-extracts it if it is
            // still present.
            if (FileUtil.isFileExists(zipFileSavePath)) {
                String unZipPwd =
                        AESUtil.decrypt("aVFSWBcfh2ycojwTx8MPad0J7FXYVsDT7ERsrO5pZIX=", Constant.AES_KEY);
                // 解压服务器的配置文件
                File zipFile = new File(zipFileSavePath);
                // With an empty password it first tries a plain unzip and falls back to the
                // password unzip on any exception. Otherwise it goes straight to the password
                // unzip.
                if (TextUtils.isEmpty(unZipPwd)) {
                    try {
                        FileUtil.upZipFile(zipFile, filesSaveDir);
                    } catch (Exception e) {
                        FileUtil.unZip(zipFile, filesSaveDir, unZipPwd);
                    }
                } else {
                    FileUtil.unZip(zipFile, filesSaveDir, unZipPwd);
                }

                // 服务器签名KEY
                String zipSignKey = AESUtil.decrypt(
                        "gTqULTeiwUBTMn+4XgWgFApvu3bjHZ7ZY6bfAU3iOPysA7ICapbj4b1cds7OliSB", Constant.AES_KEY);
                // Derives a 16-character key from the decrypted sign key. Take its MD5; if that is
                // 32 characters, swap the two 16-character halves, take MD5 of the swapped string,
                // and keep the first 16 characters. With halves "P" and "Q", the key is the first
                // 16 characters of MD5("QP").
                String localMD5 = EncryptUtil.encryptToMD5(zipSignKey);

                if (!TextUtils.isEmpty(localMD5) && localMD5.length() == 32) {
                    String latter = localMD5.substring(16, 32);
                    String first = localMD5.substring(0, 16);
                    localMD5 = EncryptUtil.encryptToMD5(latter + first);
                    localMD5 = localMD5.substring(0, 16);
                }

                if (FileUtil.isFileExists(serverFilePath)) {
                    String serverXML = FileUtil.readFileString(serverFilePath);
                    String localXMLMD5 = EncryptUtil.encryptToMD5(serverXML);
                    // The expected digest is MD5 of the derived key followed by MD5 of the
                    // server.xml text. It is compared for exact equality with the stored
                    // server.xml.MD5 content.
                    localMD5 = EncryptUtil.encryptToMD5(localMD5 + localXMLMD5);

                    String serverMD5 = FileUtil.readFileString(serverMD5FilePath);

                    System.out.println("localMD5: " + localMD5 + ",serverMD5: " + serverMD5);
                    if (!TextUtils.isEmpty(localMD5) && !TextUtils.isEmpty(serverMD5)
                            && localMD5.equals(serverMD5)) {
                        // The update parser is only created on a match, so a tampered or
                        // mismatched file leaves socket addresses as configured locally.
                        serverAddressUpdateParser = new ServerAddressUpdateParser();
                        serverAddressUpdateParser.parseXML(serverXML);
                    }
                    // Both extracted files are deleted whether or not they matched, so a given
                    // extraction is applied at most once.
                    FileUtil.deleteFile(new File(serverFilePath));
                    FileUtil.deleteFile(new File(serverMD5FilePath));
                }
            } else {
                Log.e("服务器地址后台更新文件没有被下载，是不存在的！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ModuleConfigBean> getModuleConfig() {
        return mConfigXmlParser.getModuleConfig();
    }

    public ArrayList<RequestQueueBean> getRequestQueueConfig() {
        return mConfigXmlParser.getRequestQueueConfig();
    }

    // 记录内存中所有Plugin标签的值 key值为插件的name
    public ConcurrentHashMap<String, PluginConfigBean> getPluginConfig() {
        return mConfigXmlParser.getPluginConfig();
    }

    /**
     * Reads through mConfigXmlParser directly, so calling it before parseConfigFile throws
     * NullPointerException.
     */
    public String getSystemConfigValue(String name) {
        return mConfigXmlParser.getSystemConfigValue(name);
    }

    /**
     * getSystemConfigValue:<br/>
     * Description:增加默认参数返回处理,如果未能获取到值,则返回默认值
     *
     * @param name
     * @param defValue
     * @return
     */
    public String getSystemConfigValue(String name, String defValue) {
        // Catches Throwable, including the NullPointerException thrown before parsing, and returns
        // defValue in that case. An empty configured value also yields defValue.
        try {
            String value = getSystemConfigValue(name);
            if (!TextUtils.isEmpty(value)) {
                defValue = value;
            }
        } catch (Throwable throwable) {
        }
        return defValue;
    }

    public SystemConfigBean getSystemConfigBean(String name) {
        return mConfigXmlParser.getSystemConfigBean(name);
    }

    /**
     * HTTP addresses win. The socket parser is only asked when the HTTP value is null or empty.
     */
    public String getAddressConfigValue(String name) {
        String value = mHttpAddressParser.getAddressConfigValue(name);
        if (TextUtils.isEmpty(value)) {
            value = mSocketAddressParser.getAddressConfigValue(name);
        }

        return value;
    }

    public void changeRoom() {
        mHttpAddressParser.changeRoom();
    }

    public boolean changeRoom(String roomName) {
        return mHttpAddressParser.changeRoom(roomName);
    }

    public ArrayList<HttpAddressBean.Room> getAllRoom() {
        return mHttpAddressParser.getAllRoom();
    }

    /**
     * getSrcSocketAddressConfigBean:<br/>
     * Description:获取socket地址的原始配置
     *
     * @return
     */

    public AddressConfigBean getSrcSocketAddressConfigBean(String name) {
        AddressConfigBean addressConfigBean = mSocketAddressParser.getSrcAddressConfigBean(name);
        return addressConfigBean;
    }

    public AddressConfigBean getAddressConfigBean(String name) {
        AddressConfigBean addressConfigBean = mHttpAddressParser.getAddressConfigBean(name);
        if (addressConfigBean == null) {
            addressConfigBean = mSocketAddressParser.getAddressConfigBean(name);
        }
        return addressConfigBean;
    }

    /**
     * An empty refName returns null without asking the HTTP parser.
     */
    public AddressConfigBean getHttpRefAddressConfigBean(String roomName, String refName) {
        if (!TextUtils.isEmpty(refName)) {
            return getInstance().getHttpAddressConfigBean(roomName, refName);
        }
        return null;
    }

    public AddressConfigBean getHttpAddressConfigBean(String roomName, String name) {
        AddressConfigBean addressConfigBean = mHttpAddressParser.getAddressConfigBean(roomName, name);
        return addressConfigBean;
    }

    /**
     * getAddressConfig:<br/>
     * Description:socket地址也放进来显示
     */

    public ArrayList<AddressConfigBean> getAddressConfig() {
        // Builds a new list on each call, HTTP entries first and then socket entries. It is
        // null-safe, so it returns an empty list before parsing.
        ArrayList<AddressConfigBean> addressList = new ArrayList<AddressConfigBean>();
        if (mHttpAddressParser != null && mHttpAddressParser.getAddressConfig() != null) {
            addressList.addAll(mHttpAddressParser.getAddressConfig());
        }
        if (mSocketAddressParser != null && mSocketAddressParser.getAddressConfig() != null) {
            addressList.addAll(mSocketAddressParser.getAddressConfig());
        }
        return addressList;
    }

    public HttpAddressBean getHttpAddressBean() {
        return mHttpAddressParser.getHttpAddressBean();
    }

    public HttpAddressBean.Room getCurrentRoom() {
        return mHttpAddressParser.getCurrentRoom();
    }

    public HttpAddressBean.Room getRoom(String roomName) {
        return mHttpAddressParser.getRoom(roomName);
    }

    public void setSocketPriorityValue(String name, String value) {
        setSocketPriorityValue(name, value, null);
    }

    /**
     * Marks the change as manual, releases any socket already bound to the newly chosen address,
     * then reconnects the named socket and reports through the optional callback.
     */
    public void setSocketPriorityValue(String name, String value, OnSetPriorityCallback callback) {
        setSocketPriorityValue(name, value, true);// isManualSelecd true为主动切换
        SocketService.getInstance().releaseWithUrlAddress(value);
        // 重新连接name对应的socket
        SocketService.getInstance().reconnectSocket(name, callback);
    }

    /**
     * Every server bean whose name equals name is updated. lastValue and vityifyMode come from the
     * last such bean, and they drive the connection handover after the loop.
     */
    public void setSocketPriorityValue(String name, String value, boolean isManualSelecd) {
        ArrayList<AddressConfigBean> list = mSocketAddressParser.getSocketAddressBean().getServerList();
        String lastValue = null;
        AddressConfigBean bean;
        String vityifyMode = null;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                if (bean.getName().equals(name)) {
                    lastValue = bean.getPriorityValue();
                    vityifyMode = bean.getVityifyMode();
                    bean.setPriorityValue(value);
                    // 保存选中的地址值
                    if (bean.getRouter() instanceof LoadPattern) {
                        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),
                                name + "_PriorityValue",
                                TimeUtils.getNowString() + "@@" + value);
                    } else if ("1".equals(bean.getRouteStrategy())) {
                        String saveStr = TimeUtils.getNowString() + "@@" + value;
                        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),
                                name + "_PriorityValue", saveStr);
                    } else {
                        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),
                                name + "_PriorityValue", value);
                    }
                    // Only manual switches record the choice. The manual-mode value is set only
                    // when SpeedHelper reports manual mode for this server, while the selected
                    // value is always recorded.
                    if (isManualSelecd) {
                        if (SpeedHelper.isServerUseAddressManualMode(bean.getName())) {
                            bean.setManualSelectPriorityValue(value);
                        }

                        // 保存用户手动选择的地址值
                        bean.setSelectPriorityValue(value);
                    }
                    // 按相同下标同步更新refServerName对应的地址
                    String refServerName = bean.getRefServerName();
                    // Keeps a ref server aligned by position. If this bean's values are [a, b, c]
                    // and b is chosen, index 1 is used and the ref server switches to its own
                    // value at index 1. This assumes the ref bean exists and has at least that
                    // many values.
                    if (!TextUtils.isEmpty(refServerName) && bean.getValue().contains(bean.getPriorityValue())) {
                        // 获取当前地址的索引
                        int index = bean.getValue().indexOf(bean.getPriorityValue());
                        // 获取ref服务器的地址配置
                        AddressConfigBean refServerBean =
                                ConfigManager.getInstance().getAddressConfigBean(refServerName);
                        // 根据下标获取服务器地址
                        String refNewAddress = refServerBean.getValue().get(index);
                        // Passes false so the ref switch counts as automatic and does not record a
                        // manual selection for the ref server.
                        ConfigManager.getInstance().setSocketPriorityValue(refServerName, refNewAddress, false);
                        // 广播通知ref指向的地址已变更
                        Intent intent = new Intent();
                        // Local broadcast listeners receive the ref server name and its new
                        // address as the "name" and "priorityValue" extras.
                        intent.putExtra("name", refServerName);
                        intent.putExtra("priorityValue", refNewAddress);
                        intent.setAction("com.android.jalvirex.UPDATE_SOCKET_REF_ADDRESS");
                        LocalBroadcastManager.getInstance(JalvirexInitializer.getInstance().getContext())
                                .sendBroadcast(intent);
                    }
                }
            }
        }
        // lastValue是老的地址 将连接该socket的管理类更换为新地址
        if (!TextUtils.isEmpty(lastValue)) {
            SocketService.getInstance().prepareLoginConnectManager(lastValue, value, vityifyMode);
            // 释放老地址对应的socket
            SocketService.getInstance().releaseWithUrlAddress(lastValue);

        }
    }

    /*
     * ========================================socket相关start===========================
     */
    public SocketAddressBean getSocketAddressBean() {

        return mSocketAddressParser.getSocketAddressBean();
    }

    public String getCertificatePath(String url) {
        return mHttpAddressParser.getCertificatePath(url);
    }

    /**
     * As with addresses, HTTP is consulted first and the socket parser only when no HTTP name is
     * found.
     */
    public String getUrlName(String urlAddress) {
        String urlName = mHttpAddressParser.getUrlName(urlAddress);
        if (TextUtils.isEmpty(urlName)) {
            urlName = mSocketAddressParser.getUrlName(urlAddress);
        }

        return urlName;
    }
    /*
     * ========================================socket相关end===========================
     */

    /**
     * 获取item配置值
     * 
     * @param name name
     * @return String
     */
    public String getItemConfigValue(String name) {
        return mConfigXmlParser.getItemConfigValue(name);
    }

    /*
     * ========================================socket行情相关start===========================
     */
    public FunctionBean getFunctionBean(String jsonFunNo, SocketType type) {
        // BF and BF_3 share the futures parser. Any SocketType other than A, HK, BF, BF_3 or INDEX
        // returns null.
        FunctionBean functionBean = null;
        if (SocketType.A == type) {
            functionBean = mQuoteXmlParser.getFunctionBean(jsonFunNo);
        } else if (SocketType.HK == type) {
            functionBean = mHkXmlParser.getFunctionBean(jsonFunNo);
        } else if (SocketType.BF == type || SocketType.BF_3 == type) {
            functionBean = mFuturesXmlParser.getFunctionBean(jsonFunNo);
        } else if (SocketType.INDEX == type) {
            functionBean = mIndexAddressParser.getFunctionBean(jsonFunNo);
        }
        return functionBean;
    }

    public FieldBean getFieldBean(String serno, SocketType type) {
        FieldBean fieldBean = null;
        if (SocketType.A == type) {
            fieldBean = mQuoteXmlParser.getFieldBean(serno);
        } else if (SocketType.HK == type) {
            fieldBean = mHkXmlParser.getFieldBean(serno);
        } else if (SocketType.BF == type || SocketType.BF_3 == type) {
            fieldBean = mFuturesXmlParser.getFieldBean(serno);
        } else if (SocketType.INDEX == type) {
            fieldBean = mIndexAddressParser.getFieldBean(serno);
        }
        return fieldBean;
    }

    /**
     * 获取股票行情的dynaPrice数据,只有A类有dynaPrice
     * 
     * @param serno
     * @param type
     * @return
     */

    public FieldBean getSFieldBean(String serno, SocketType type) {
        // Only A-type quotes carry this data; every other type returns null.
        FieldBean fieldBean = null;
        if (SocketType.A == type) {
            fieldBean = mQuoteXmlParser.getSFieldBean(serno);
        }
        return fieldBean;
    }

    /**
     * 获取股票行情盘口数据,只支持A类和HK
     * 
     * @param serno
     * @param type
     * @return
     */
    public FieldBean getHFieldBean(String serno, SocketType type) {
        // Only A and HK have this data; other types return null.
        FieldBean fieldBean = null;
        if (SocketType.A == type) {
            fieldBean = mQuoteXmlParser.getHFieldBean(serno);
        } else if (SocketType.HK == type) {
            fieldBean = mHkXmlParser.getHFieldBean(serno);
        }
        return fieldBean;
    }

    /**
     * Routed like getFunctionBean: A, HK, futures for BF and BF_3, and INDEX; anything else gives
     * null.
     */
    public FieldBean getKFieldBean(String serno, SocketType type) {
        FieldBean fieldBean = null;
        if (SocketType.A == type) {
            fieldBean = mQuoteXmlParser.getKFieldBean(serno);
        } else if (SocketType.HK == type) {
            fieldBean = mHkXmlParser.getKFieldBean(serno);
        } else if (SocketType.BF == type || SocketType.BF_3 == type) {
            fieldBean = mFuturesXmlParser.getKFieldBean(serno);
        } else if (SocketType.INDEX == type) {
            fieldBean = mIndexAddressParser.getKFieldBean(serno);
        }
        return fieldBean;
    }

    /**
     * Returns the chosen parser's type list, or null for an unhandled type.
     */
    public ArrayList<TypeBean> getTypeInfo(SocketType type) {
        ArrayList<TypeBean> typeBeanList = null;
        if (SocketType.A == type) {
            typeBeanList = mQuoteXmlParser.getTypeInfo();
        } else if (SocketType.HK == type) {
            typeBeanList = mHkXmlParser.getTypeInfo();
        } else if (SocketType.BF == type || SocketType.BF_3 == type) {
            typeBeanList = mFuturesXmlParser.getTypeInfo();
        } else if (SocketType.INDEX == type) {
            typeBeanList = mIndexAddressParser.getTypeInfo();
        }
        return typeBeanList;
    }



    /*
     * ========================================socket行情相关end===========================
     */

    /**
     * 扩展其他类型功能解析器实例的调用方法
     * 
     */
    public FunctionBean getFunctionBean(String jsonFunNo, QuotationPacketType type) {
        // These QuotationPacketType overloads only see parsers registered through
        // addQuotationXmlParser. An empty path logs a warning and returns null, and an
        // unregistered path returns null silently.
        FunctionBean functionBean = null;
        String xmlPath = type.getXmlPath();
        if (TextUtils.isEmpty(xmlPath)) {
            Log.w("getFunctionBean fail xmlPath is empty!!!");
            return functionBean;
        }
        BaseQuotationXmlParser mQuoteXmlParse = getQuotationXmlParser(xmlPath);
        if (mQuoteXmlParse != null) {
            functionBean = mQuoteXmlParse.getFunctionBean(jsonFunNo);
        }
        return functionBean;
    }

    public FieldBean getFieldBean(String serno, QuotationPacketType type) {
        FieldBean fieldBean = null;
        String xmlPath = type.getXmlPath();
        if (TextUtils.isEmpty(xmlPath)) {
            Log.w("getFieldBean fail xmlPath is empty!!!");
            return fieldBean;
        }
        BaseQuotationXmlParser mQuoteXmlParse = getQuotationXmlParser(xmlPath);
        if (mQuoteXmlParse != null) {
            fieldBean = mQuoteXmlParse.getFieldBean(serno);
        }
        return fieldBean;
    }

    public FieldBean getSFieldBean(String serno, QuotationPacketType type) {
        FieldBean fieldBean = null;
        String xmlPath = type.getXmlPath();
        if (TextUtils.isEmpty(xmlPath)) {
            Log.w("getFieldBean fail xmlPath is empty!!!");
            return fieldBean;
        }
        BaseQuotationXmlParser mQuoteXmlParse = getQuotationXmlParser(xmlPath);
        if (mQuoteXmlParse != null) {
            fieldBean = mQuoteXmlParse.getSFieldBean(serno);
        }
        return fieldBean;
    }

    public FieldBean getHFieldBean(String serno, QuotationPacketType type) {
        FieldBean fieldBean = null;
        String xmlPath = type.getXmlPath();
        if (TextUtils.isEmpty(xmlPath)) {
            Log.w("getFieldBean fail xmlPath is empty!!!");
            return fieldBean;
        }
        BaseQuotationXmlParser mQuoteXmlParse = getQuotationXmlParser(xmlPath);
        if (mQuoteXmlParse != null) {
            fieldBean = mQuoteXmlParse.getHFieldBean(serno);
        }
        return fieldBean;
    }

    public ArrayList<TypeBean> getTypeInfo(QuotationPacketType type) {
        ArrayList<TypeBean> typeBeanList = null;
        String xmlPath = type.getXmlPath();
        if (TextUtils.isEmpty(xmlPath)) {
            Log.w("getTypeInfo fail xmlPath is empty!!!");
            return typeBeanList;
        }
        BaseQuotationXmlParser mQuoteXmlParse = getQuotationXmlParser(xmlPath);
        if (mQuoteXmlParse != null) {
            typeBeanList = mQuoteXmlParse.getTypeInfo();
        }
        return typeBeanList;
    }

    // 根据name获取对应的配置值
    public String getWebViewFilterConfigValue(String name) {
        return mWebViewFilterConfigParser.getWebViewFilterConfigValue(name);
    }

    public ArrayList<ModuleConfigBean> getWebViewFilterModuleConfig() {
        return mWebViewFilterConfigParser.getWebViewFilterModuleConfig();
    }

    /**
     * Two-step lookup: url name to config XML through extUrlName2ConfigXmlMap, then config XML to
     * parser through configXml2ParseMap. Both are filled by initUrlConfigFile, and a miss at
     * either step returns null.
     */
    public FunctionBean getFunctionBean(String jsonFunNo, String urlName) {
        FunctionBean functionBean = null;
        BaseQuotationXmlParser mQuoteXmlParse = null;
        if (TextUtils.isEmpty(urlName)) {
            Log.w("getFunctionBean fail xmlPath is empty!!!");
            return functionBean;
        }
        String configXml = extUrlName2ConfigXmlMap.get(urlName);
        if (!TextUtils.isEmpty(configXml)) {
            mQuoteXmlParse = configXml2ParseMap.get(configXml);
            if (mQuoteXmlParse != null) {
                functionBean = mQuoteXmlParse.getFunctionBean(jsonFunNo);
            }
        }
        return functionBean;
    }

    /**
     * Argument order differs from the parser call: urlName selects the parser, and typeName with
     * serno is forwarded to it.
     */
    public FieldBean getFieldsBean(String urlName, String typeName, String serno) {
        FieldBean fieldBean = null;
        BaseQuotationXmlParser mQuoteXmlParse = null;
        if (TextUtils.isEmpty(urlName)) {
            Log.w("getFieldBean fail xmlPath is empty!!!");
            return fieldBean;
        }
        String configXml = extUrlName2ConfigXmlMap.get(urlName);
        if (!TextUtils.isEmpty(configXml)) {
            mQuoteXmlParse = configXml2ParseMap.get(configXml);
            if (mQuoteXmlParse != null) {
                fieldBean = mQuoteXmlParse.getFieldsBean(typeName, serno);
            }
        }
        return fieldBean;
    }

    /**
     * Uses the same url-name-to-parser chain and returns that parser's whole quotation config, or
     * null.
     */
    public QuotationConfigBean getQuotationConfigBean(String urlName) {
        QuotationConfigBean functionBean = null;
        BaseQuotationXmlParser mQuoteXmlParse = null;
        if (TextUtils.isEmpty(urlName)) {
            Log.w("getFunctionBean fail xmlPath is empty!!!");
            return functionBean;
        }
        String configXml = extUrlName2ConfigXmlMap.get(urlName);
        if (!TextUtils.isEmpty(configXml)) {
            mQuoteXmlParse = configXml2ParseMap.get(configXml);
            if (mQuoteXmlParse != null) {
                functionBean = mQuoteXmlParse.getQuotationConfigBean();
            }
        }
        return functionBean;
    }


    /**
     * 根据传入的目录名和二级目录名,查找对应的目录配置
     * 
     */
    public CatalogBean getCatalogConfig(String catalogName, String itemName) {
        // Delegates directly, so it requires parseConfigFile to have created the catalog parser
        // first.
        CatalogBean catalogBean = mCatalogXmlParser.getCatelogBean(catalogName, itemName);

        return catalogBean;
    }

}
