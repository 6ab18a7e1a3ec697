/*
 * Loads dynamic server-site information and rewrites the app's HTTP and socket address
 * configuration from it. getDynamicSiteInfo is the entry point: it drops a cached site response
 * saved under an older app version, starts a socket-site download when enabled, applies any
 * response cached by an earlier run through initData, and then requests a fresh response that is
 * only stored for the next run. Applying a response runs parseContent, then replaceSite (which
 * hands each site to replaceHttpAddress or replaceSocketAddress), then buildPriorityRoom, editing
 * the address beans obtained from ConfigManager.
 */
package com.android.thinkive.framework.site;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.HttpAddressBean;
import com.android.jalvirex.framework.config.SocketAddressBean;
import com.android.thinkive.framework.download.DownloadItemBean;
import com.android.thinkive.framework.download.DownloadListener;
import com.android.thinkive.framework.download.DownloadManager;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.thinkive.framework.network.http.HttpRequestBean;
import com.android.thinkive.framework.network.http.RequestMethod;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.thinkive.framework.network.socket.SocketType;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.RandomUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton whose fields are filled by getDynamicSiteInfo, so every private method
 * assumes that call has already set the context, preferences and address beans.
 */
public class GenericDynamicSiteHelper {

    private Context mContext;

    /**
     * Preference key for the raw JSON text of the last non-empty site response, written in
     * onResponse and read in initData.
     */
    private static final String DYNAMIC_SITE_INFO = "dynamic_site_info";
    /**
     * Preference key for the app versionCode current when the cached response was saved; a smaller
     * stored value makes getDynamicSiteInfo discard the cache.
     */
    private static final String DYNAMIC_SITE_INFO_VERSION = "dynamic_site_info_version";
    /**
     * versionCode of the installed package, read again on each getDynamicSiteInfo call and saved
     * next to each new response.
     */
    private int currentNativeVersionCode;
    /**
     * URL prefixes; getUpdateRequestBeanByConfig picks the request type by which one the
     * configured update URL starts with.
     */
    private static final String UPDATE_URL_PRE_HTTP = "http://";
    private static final String UPDATE_URL_PRE_HTTPS = "https://";
    private static final String UPDATE_URL_PRE_SOCKET = "socket://";
    private static final String UPDATE_URL_PRE_SEVER = "server://";

    /**
     * The "update_site" preferences, opened in getDynamicSiteInfo; initData and the response
     * callback both depend on it being set first.
     */
    private SharedPreferences mSp;

    /**
     * Parsed form of the cached response, replaced by each parseContent call and read by
     * replaceSite.
     */
    private GenericSiteBean mSiteBean;

    /**
     * Address configurations fetched from ConfigManager; the replace methods call setters on these
     * objects and on the rooms and server beans reached through ConfigManager.
     */
    private HttpAddressBean mHttpAddressBean;
    private SocketAddressBean mSocketAddressBean;

    /**
     * volatile so the double-checked locking in getInstance cannot hand out a reference before the
     * constructor has finished.
     */
    private volatile static GenericDynamicSiteHelper sInstance;

    private GenericDynamicSiteHelper() {
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each creating one.
     */
    public static GenericDynamicSiteHelper getInstance() {
        if (sInstance == null) {
            synchronized (GenericDynamicSiteHelper.class) {
                if (sInstance == null) {
                    sInstance = new GenericDynamicSiteHelper();
                }
            }
        }
        return sInstance;
    }

    public void getDynamicSiteInfo() {
        mContext = JalvirexInitializer.getInstance().getContext();
        currentNativeVersionCode = AppUtil.getPackageInfo(mContext).versionCode;
        mSp = mContext.getSharedPreferences("update_site", Context.MODE_PRIVATE);
        // Defaults to -1 when nothing is stored, below any non-negative versionCode, so a first
        // run also clears the key. Example: cache saved at 120, app now 121, 120 < 121 so the
        // cache is removed; saved at 121, now 121, it is kept.
        int spVersionCode = mSp.getInt(DYNAMIC_SITE_INFO_VERSION, -1);
        if (spVersionCode < currentNativeVersionCode) {
            mSp.edit().remove(DYNAMIC_SITE_INFO).apply();
        }
        mHttpAddressBean = ConfigManager.getInstance().getHttpAddressBean();
        mSocketAddressBean = ConfigManager.getInstance().getSocketAddressBean();
        // Socket sites are downloaded only when the system value is exactly "true" (the default)
        // and a socket address configuration exists.
        String supportSocketEnable = ConfigManager.getInstance().getSystemConfigValue("supportSocketEnable", "true");
        if ("true".equals(supportSocketEnable) && mSocketAddressBean != null) {
            //更新替换socket服务器地址时，先判断一下是否设置了socket动态站点的url
            String updateUrl = mSocketAddressBean.getUpdateUrl();
            if (!TextUtils.isEmpty(updateUrl)) {
                downLoadServerSiteZip(updateUrl);
            } else {
                Log.w("更新替换Socket服务器地址, 没有配置Socket动态站点地址！！！");
            }
        }
        // Applies the response cached by an earlier run before the new request is sent; the fresh
        // response below is only persisted, so server-side changes take effect on the next
        // getDynamicSiteInfo call.
        initData();
        if (mHttpAddressBean != null) {
            RequestBean requestBean = getUpdateRequestBeanByConfig();
            if (requestBean != null) {
                // No request is made without an HTTP address configuration, or when
                // getUpdateRequestBeanByConfig returns null for an empty or unrecognized update
                // URL.
                NetWorkService.getInstance().request(requestBean, new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (jsonObject != null && !TextUtils.isEmpty(jsonObject.toString())) {
                            Log.w("http funcNo 1108007 response content = " + jsonObject.toString());
                            // The JSON and the current versionCode are saved together, so the
                            // cache survives restarts until the next app upgrade clears it.
                            mSp.edit().putString(DYNAMIC_SITE_INFO, jsonObject.toString()).apply();
                            mSp.edit().putInt(DYNAMIC_SITE_INFO_VERSION, currentNativeVersionCode).apply();
                        } else {
                            Log.w("http 1108007 request response content = null!");
                        }
                    }

                    // Failures are ignored, leaving any previously cached response in place.
                    @Override
                    public void onErrorResponse(Exception e) {
                    }
                });
            }
        }
    }

    /**
     * Does nothing when no response is cached. Only JSONException is caught here; a
     * NumberFormatException from a non-numeric room_state in replaceHttpAddress passes through.
     */
    private void initData() {
        String siteInfo = mSp.getString(DYNAMIC_SITE_INFO, "");
        Log.d(getClass().getSimpleName() + " : initData() siteInfo : " + siteInfo);
        if (!TextUtils.isEmpty(siteInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(siteInfo);
                parseContent(jsonObject);
                // Order matters: replaceSite reads the mSiteBean that parseContent just built, and
                // buildPriorityRoom picks from the room list as replaceSite leaves it.
                replaceSite();
                buildPriorityRoom();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the response fields into a new GenericSiteBean; optString yields an empty string for
     * missing keys, so absent fields become "" rather than null, which the replace methods test
     * with TextUtils.isEmpty.
     */
    private void parseContent(JSONObject jsonObject) {
        if(jsonObject != null && !TextUtils.isEmpty(jsonObject.toString())){
            mSiteBean = new GenericSiteBean();
            String error_no = jsonObject.optString("error_no");
            mSiteBean.setError_no(error_no);
            String error_info = jsonObject.optString("error_info");
            mSiteBean.setError_info(error_info);
            // Results are read only when a dsName array is present; without it the new mSiteBean
            // gets no results set.
            JSONArray dsName = jsonObject.optJSONArray("dsName");
            if (dsName != null) {
                ArrayList<String> dsNameList = new ArrayList<>();
                for (int i = 0; i < dsName.length(); i++) {
                    dsNameList.add(dsName.optString(i));
                }
                mSiteBean.setDsName(dsNameList);
                // Each results entry becomes one DynamicSite, with the JSON keys mapped one to one
                // onto its setters.
                JSONArray resultsArray = jsonObject.optJSONArray("results");
                if(resultsArray != null){
                    ArrayList<GenericSiteBean.DynamicSite> siteList = new ArrayList<>();
                    for(int i=0;i<resultsArray.length();i++){
                        JSONObject siteObject = resultsArray.optJSONObject(i);
                        GenericSiteBean.DynamicSite site = new GenericSiteBean.DynamicSite();
                        site.setDescription(siteObject.optString("description"));
                        site.setProtocol(siteObject.optString("protocol"));
                        site.setRoomState(siteObject.optString("room_state"));
                        site.setRoomDescription(siteObject.optString("room_description"));
                        site.setServerRoom(siteObject.optString("server_room"));
                        site.setServerName(siteObject.optString("server_name"));
                        site.setServerDomain(siteObject.optString("server_domain"));
                        site.setServerIp(siteObject.optString("server_ip"));
                        site.setMainSite(siteObject.optString("main_site"));
                        siteList.add(site);
                    }
                    mSiteBean.setResults(siteList);
                }
            }
        } else {
            Log.d("1108007 request response content = null!");
        }
    }

    /**
     * Routes sites by protocol, rebuilds the HTTP room list and, when socket sites produced
     * entries, installs the new socket server list. An absent or empty results list leaves both
     * configurations untouched.
     */
    private void replaceSite() {
        ArrayList<GenericSiteBean.DynamicSite> siteList = mSiteBean.getResults();
        if (siteList != null && siteList.size() != 0) {
            HashMap<String, HttpAddressBean.Room> roomMap = new HashMap<>();
            ArrayList<AddressConfigBean> socketServerList = new ArrayList<>();
            for (GenericSiteBean.DynamicSite site : siteList) {
                // Protocol is compared case-insensitively; any value other than HTTP or HTTPS,
                // including an empty one, is handled as a socket site, and is skipped when there
                // is no socket configuration.
                if (site.getProtocol().equalsIgnoreCase("HTTP") || site.getProtocol().equalsIgnoreCase("HTTPS")) {
                    replaceHttpAddress(site, roomMap);
                } else {
                    if (mSocketAddressBean != null) {
                        replaceSocketAddress(site, socketServerList);
                    }
                }
            }
            // Rooms created for names ConfigManager did not know come first, in HashMap iteration
            // order, followed by every room ConfigManager already returns, which carry the edits
            // made above.
            ArrayList<HttpAddressBean.Room> roomList = new ArrayList<>();
            for (String roomName : roomMap.keySet()) {
                HttpAddressBean.Room room = roomMap.get(roomName);
                roomList.add(room);
            }
            //构建房间列表时, 避免覆盖原始房间
            roomList.addAll(ConfigManager.getInstance().getAllRoom());
            Log.w("update room list size = " + roomList.size());
            mHttpAddressBean.setRoomList(roomList);
            // An empty socketServerList leaves the configured socket servers as they were.
            if (mSocketAddressBean != null && socketServerList.size() > 0) {
                mSocketAddressBean.setServerList(socketServerList);
            }
        }
    }

    /**
     * Merges one HTTP site into the configuration. A room ConfigManager knows is edited in place;
     * an unknown room is created once per server_room name in roomMap, and later sites with the
     * same name add servers to it.
     */
    private void replaceHttpAddress(GenericSiteBean.DynamicSite site, HashMap<String, HttpAddressBean.Room> roomMap) {
        HttpAddressBean.Room localRoom = ConfigManager.getInstance().getRoom(site.getServerRoom());
        if (localRoom != null) {
            if (!TextUtils.isEmpty(site.getMainSite())) {
                localRoom.setMainSite(site.getMainSite());
            }
            if (!TextUtils.isEmpty(site.getRoomState())) {
                // room_state must parse as a decimal integer, otherwise Integer.parseInt throws.
                localRoom.setState(Integer.parseInt(site.getRoomState()));
            }
            if (!TextUtils.isEmpty(site.getRoomDescription())) {
                localRoom.setDescription(site.getRoomDescription());
            }
            // Known server: each non-empty site field overwrites the local value, and empty site
            // fields keep what is configured.
            AddressConfigBean localAddressConfigBean = ConfigManager.getInstance().getHttpAddressConfigBean(site.getServerRoom(), site.getServerName());
            if (localAddressConfigBean != null) {
                if (!TextUtils.isEmpty(site.getServerDomain())) {
                    localAddressConfigBean.setDomainList(FormatUtil.getAddressList(site.getServerDomain()));
                }
                if (!TextUtils.isEmpty(site.getServerIp())) {
                    localAddressConfigBean.setIpList(FormatUtil.getAddressList(site.getServerIp()));
                }
                // The address list is rebuilt as domains followed by IPs; for example domains [d1,
                // d2] and IPs [i1] give [d1, d2, i1]. An empty result keeps the old value list,
                // and no priority address is drawn in this branch.
                ArrayList<String> value = new ArrayList<>();
                if (localAddressConfigBean.getDomainList() != null) {
                    value.addAll(localAddressConfigBean.getDomainList());
                }
                if (localAddressConfigBean.getIpList() != null) {
                    value.addAll(localAddressConfigBean.getIpList());
                }
                if (value.size() > 0) {
                    localAddressConfigBean.setValue(value);
                }
                if (!TextUtils.isEmpty(site.getDescription())) {
                    localAddressConfigBean.setDescription(site.getDescription());
                }
                if (!TextUtils.isEmpty(mHttpAddressBean.getSpeedUrl())) {
                    localAddressConfigBean.setSpeedPath(mHttpAddressBean.getSpeedUrl());
                }
            } else {
                // Server name not configured in this room: a new bean built only from the site is
                // appended to the room's server list.
                AddressConfigBean addressConfigBean = new AddressConfigBean();
                addressConfigBean.setName(site.getServerName());
                addressConfigBean.setDomainList(FormatUtil.getAddressList(site.getServerDomain()));
                addressConfigBean.setIpList(FormatUtil.getAddressList(site.getServerIp()));
                ArrayList<String> value = new ArrayList<>();
                value.addAll(addressConfigBean.getDomainList());
                value.addAll(addressConfigBean.getIpList());
                addressConfigBean.setValue(value);
                addressConfigBean.setDescription(site.getDescription());
                addressConfigBean.setSpeedPath(mHttpAddressBean.getSpeedUrl());
                // A priority address is drawn only when there is at least one address, since
                // setPrioritySite indexes into the value list.
                if (value.size() > 0) {
                    setPrioritySite(addressConfigBean);
                }
                localRoom.getServerList().add(addressConfigBean);
            }
        } else {
            // Room unknown to ConfigManager: reuse or create it in roomMap so several sites
            // sharing one server_room end up in one room.
            String roomName = site.getServerRoom();
            HttpAddressBean.Room room = roomMap.get(roomName);
            if (room == null) {
                room = new HttpAddressBean.Room();
                room.setName(roomName);
                room.setMainSite(site.getMainSite());
                // An empty room_state gives the new room state 1.
                String roomState = site.getRoomState();
                if(!TextUtils.isEmpty(roomState)){
                    room.setState(Integer.parseInt(roomState));
                }else{
                    room.setState(1);
                }
                room.setDescription(site.getRoomDescription());
                room.setServerList(new ArrayList<>());
                roomMap.put(roomName, room);
            }

            // Method, route flag, retry count and certificate path are copied from a configured
            // server found by name alone; the addresses always come from the site. No priority
            // address is drawn for servers in new rooms.
            AddressConfigBean localAddressConfigBean = ConfigManager.getInstance().getAddressConfigBean(site.getServerName());
            AddressConfigBean addressConfigBean = new AddressConfigBean();
            addressConfigBean.setName(site.getServerName());
            if (localAddressConfigBean != null) {
                addressConfigBean.setMethod(localAddressConfigBean.getMethod());
                addressConfigBean.setRoute(localAddressConfigBean.isRoute());
                addressConfigBean.setRetry(localAddressConfigBean.getRetry());
                addressConfigBean.setCertificatePath(localAddressConfigBean.getCertificatePath());
            }
            addressConfigBean.setDomainList(FormatUtil.getAddressList(site.getServerDomain()));
            addressConfigBean.setIpList(FormatUtil.getAddressList(site.getServerIp()));
            ArrayList<String> value = new ArrayList<>();
            value.addAll(addressConfigBean.getDomainList());
            value.addAll(addressConfigBean.getIpList());
            addressConfigBean.setValue(value);
            addressConfigBean.setDescription(site.getDescription());
            addressConfigBean.setSpeedPath(mHttpAddressBean.getSpeedUrl());
            room.getServerList().add(addressConfigBean);
        }
    }

    /**
     * Merges one socket site into socketServerList, which replaceSite installs as the new socket
     * server list.
     */
    private void replaceSocketAddress(GenericSiteBean.DynamicSite site, ArrayList<AddressConfigBean> socketServerList) {
        AddressConfigBean localAddressConfigBean = ConfigManager.getInstance().getSrcSocketAddressConfigBean(site.getServerName());
        if (localAddressConfigBean != null) {
            boolean isHas = false;
            // A configured server is added at most once per name; when several sites share a
            // server_name only the first is applied and later ones are skipped.
            for (AddressConfigBean configBean : socketServerList) {
                String hasUrlName = configBean.getName();
                if (hasUrlName.equals(localAddressConfigBean.getName())) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                if (!TextUtils.isEmpty(site.getServerDomain())) {
                    localAddressConfigBean.setDomainList(FormatUtil.getAddressList(site.getServerDomain()));
                }
                if (!TextUtils.isEmpty(site.getServerIp())) {
                    localAddressConfigBean.setIpList(FormatUtil.getAddressList(site.getServerIp()));
                }
                ArrayList<String> value = new ArrayList<>();
                if (localAddressConfigBean.getDomainList() != null) {
                    value.addAll(localAddressConfigBean.getDomainList());
                }
                if (localAddressConfigBean.getIpList() != null) {
                    value.addAll(localAddressConfigBean.getIpList());
                }
                if (value.size() > 0) {
                    localAddressConfigBean.setValue(value);
                }
                if (!TextUtils.isEmpty(site.getDescription())) {
                    localAddressConfigBean.setDescription(site.getDescription());
                }
                if (!TextUtils.isEmpty(mSocketAddressBean.getSpeedUrl())) {
                    localAddressConfigBean.setSpeedPath(mSocketAddressBean.getSpeedUrl());
                }
                // The configured server gets a fresh priority address drawn from its current value
                // list before it is added.
                setPrioritySite(localAddressConfigBean);
                socketServerList.add(localAddressConfigBean);
            }
        } else {
            // Socket server not configured locally: built only from the site and added, with a
            // priority address when it has any address.
            AddressConfigBean addressConfigBean = new AddressConfigBean();
            addressConfigBean.setName(site.getServerName());
            addressConfigBean.setDomainList(FormatUtil.getAddressList(site.getServerDomain()));
            addressConfigBean.setIpList(FormatUtil.getAddressList(site.getServerIp()));
            ArrayList<String> value = new ArrayList<>();
            value.addAll(addressConfigBean.getDomainList());
            value.addAll(addressConfigBean.getIpList());
            addressConfigBean.setValue(value);
            addressConfigBean.setDescription(site.getDescription());
            addressConfigBean.setSpeedPath(mSocketAddressBean.getSpeedUrl());
            if (value.size() > 0) {
                setPrioritySite(addressConfigBean);
            }
            socketServerList.add(addressConfigBean);
        }
    }

    /**
     * Picks the priority room at random from the HTTP room list, or sets null when the list is
     * empty.
     */
    private void buildPriorityRoom() {
        ArrayList<HttpAddressBean.Room> roomList = mHttpAddressBean.getRoomList();
        HttpAddressBean.Room priorityRoom = null;
        if (roomList.size() > 0) {
            int randomIndex = RandomUtil.getRandom(roomList.size());
            priorityRoom = roomList.get(randomIndex);
        }
        mHttpAddressBean.setPriorityRoom(priorityRoom);
    }

    /**
     * Stores one entry of the value list, chosen by RandomUtil.getRandom with the list size as
     * bound, as the preferred address; it expects a non-empty list, as the new-server branches
     * check before calling.
     */
    private void setPrioritySite(AddressConfigBean addressConfigBean) {
        int randomIndex = RandomUtil.getRandom(addressConfigBean.getValue().size());
        addressConfigBean.setPriorityValue(addressConfigBean.getValue().get(randomIndex));
    }

    /**
     * Builds the request for the site response from the HTTP configuration's updateUrl; returns
     * null, after logging, when the URL is empty or starts with none of the four known prefixes.
     */
    private RequestBean getUpdateRequestBeanByConfig() {
        RequestBean requestBean = null;
        String updateUrl = mHttpAddressBean.getUpdateUrl();
        if (TextUtils.isEmpty(updateUrl)) {
            Log.w("没有配置动态站点地址！！！");
        } else {
            // Defaults; any key also present in the URL's query overrides these, since the query
            // pairs are put afterwards.
            HashMap<String,String> param = new HashMap<>();
            param.put("funcNo", "1108007");
            param.put("channel", "1");
            param.put("soft_no", mContext.getPackageName());
            // When the URL already names soft_no, the package-name default is dropped so only the
            // URL's value is sent. The appended "&" also becomes part of the address the http
            // branch sends; split drops the trailing empty token, so parsing is unaffected.
            if (updateUrl.contains("soft_no=")){
                param.remove("soft_no");
                updateUrl = updateUrl + "&";
            }
            String[] paramParts = updateUrl.substring(updateUrl.indexOf('?') + 1).split("&");
            for (String paramPart : paramParts) {
                if(!TextUtils.isEmpty(paramPart) && paramPart.contains("=")){
                    String[] keyValues = paramPart.split("=");
                    // Only simple key=value parts are used: "k=" splits into one element and
                    // "k=a=b" into three, so both are ignored.
                    if(keyValues.length == 2){
                        param.put(keyValues[0],keyValues[1]);
                    }
                }
            }
            // Full http or https URLs are sent as a GET to that exact address, query string
            // included, with no retries.
            if(updateUrl.startsWith(UPDATE_URL_PRE_HTTP) || updateUrl.startsWith(UPDATE_URL_PRE_HTTPS)){
                requestBean = new HttpRequestBean();
                HttpRequestBean httpAddressBean = (HttpRequestBean) requestBean;
                httpAddressBean.setRequestMethod(RequestMethod.GET);
                httpAddressBean.setProtocolType(ProtocolType.HTTP);
                httpAddressBean.setUrlAddress(updateUrl);
                httpAddressBean.setReTryCount(0);
            } else if(updateUrl.startsWith(UPDATE_URL_PRE_SOCKET)){
                String urlName;
                if (updateUrl.contains("?")) {
                    urlName = updateUrl.substring(UPDATE_URL_PRE_SOCKET.length(), updateUrl.indexOf('?'));
                } else {
                    urlName = updateUrl.substring(UPDATE_URL_PRE_SOCKET.length());
                }
                requestBean = new SocketRequestBean();
                SocketRequestBean socketRequestBean = (SocketRequestBean) requestBean;
                socketRequestBean.setProtocolType(ProtocolType.SOCKET);
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("companyId", mHttpAddressBean.getUpdateCompanyId());
                headerMap.put("systemId", mHttpAddressBean.getUpdateSystemId());
                socketRequestBean.setHeader(headerMap);
                socketRequestBean.setUrlName(urlName);
                socketRequestBean.setSocketType(SocketType.TK_SOCKET);
            } else if(updateUrl.startsWith(UPDATE_URL_PRE_SEVER)){
                String urlName;
                if (updateUrl.contains("?")) {
                    urlName = updateUrl.substring(UPDATE_URL_PRE_SEVER.length(), updateUrl.indexOf('?'));
                } else {
                    urlName = updateUrl.substring(UPDATE_URL_PRE_SEVER.length());
                }
                requestBean = new HttpRequestBean();
                HttpRequestBean httpAddressBean = (HttpRequestBean) requestBean;
                httpAddressBean.setRequestMethod(RequestMethod.GET);
                httpAddressBean.setProtocolType(ProtocolType.HTTP);
                httpAddressBean.setUrlName(urlName);
                httpAddressBean.setReTryCount(0);
            } else {
                Log.e("http地址配置文件中，rooms标签的updateUrl属性配置错误！");
                return null;
            }
            // The merged parameters are attached whichever request type was built.
            requestBean.setParam(param);
        }
        return requestBean;
    }


    /**
     * Downloads the socket site file from updateUrl into a "download" folder under the app's files
     * directory.
     */
    private void downLoadServerSiteZip(final String updateUrl) {
        String filesSaveDir = JalvirexInitializer.getInstance().getContext().getFilesDir().getPath();
        String saveDir = filesSaveDir + File.separator + "download";
        String isDownLoadSerSiteIgnoreSsl = ConfigManager.getInstance().
                getSystemConfigValue("isDownLoadSerSiteIgnoreSsl", "false");
        // Sets SSL ignoring on the shared DownloadManager from the "isDownLoadSerSiteIgnoreSsl"
        // system value; only the exact string "true" enables it.
        DownloadManager.getInstance().setIgnoreSsl("true".equals(isDownLoadSerSiteIgnoreSsl));
        // Each callback only logs its event; nothing in this class reads the downloaded file or
        // changes the socket configuration from it.
        DownloadManager.getInstance().startDownloadTask(updateUrl, saveDir, new DownloadListener() {
            @Override
            public void onDownloadStarted(DownloadItemBean itemBean) {
                Log.e("onDownloadStarted");
            }

            @Override
            public void onProgressUpdate(DownloadItemBean itemBean) {
                Log.e("onProgressUpdate");
            }

            @Override
            public void onDownloadFailed(DownloadItemBean itemBean, String errorMessage) {
                Log.e("onDownloadFailed");
            }

            @Override
            public void onDownloadPaused(DownloadItemBean itemBean) {
                Log.e("onDownloadPaused");
            }

            @Override
            public void onDownloadResumed(DownloadItemBean itemBean) {
                Log.e("onDownloadResumed");
            }

            @Override
            public void onDownloadCanceled(DownloadItemBean itemBean) {
                Log.e("onDownloadCanceled");
            }

            @Override
            public void onDownLoadFinished(DownloadItemBean itemBean) {
                Log.e("onDownLoadFinished");
            }
        });
    }


}
