/*
 * Parses an HTTP address XML resource into one HttpAddressBean holding rooms, each with a list of
 * server AddressConfigBeans. It then picks a priority room and gives each non-routed server in
 * that room a priority address. The resource name comes from the system config key
 * "http-address-xml" and defaults to "http_address". The lookup methods read the priority room
 * built here. Wherever ConfigManager.getHttpRefAddressConfigBean returns a bean for the room name
 * and a server's ref, they use that bean in place of the parsed one. The changeRoom methods move
 * the priority to another room whose state is 1. All of these read state that parseXml fills, so
 * parseXml has to run first.
 */
package com.android.jalvirex.framework.config.parse;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.HttpAddressBean;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.RandomUtil;
import com.android.jalvirex.framework.util.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpAddressParser implements IParse {
    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * Created once in the constructor. It holds the rooms and the current priority room that every
     * query method reads.
     */
    private HttpAddressBean mHttpAddressBean;

    public HttpAddressParser(Context context) {
        mContext = context;
        mHttpAddressBean = new HttpAddressBean();
    }

    @Override
    public void parseXml(String xmlPath) {
        String systemName = ConfigManager.getInstance().getSystemConfigValue("http-address-xml");
        if (TextUtils.isEmpty(systemName)) {
            systemName = "http_address";
        }
        // A resource id of zero or less counts as not found. parseXml then returns with no rooms
        // set and no priority room chosen.
        int configFileResId = ResourceUtil.getResourceID(mContext, "xml", systemName);
        if (configFileResId <= 0) {
            Log.d("can't find http_address.xml file in xml dir!!!,return");
            return;
        }
        Resources resources = mContext.getResources();
        XmlResourceParser xmlParser = resources.getXml(configFileResId);
        try {
            HttpAddressBean.Room room = null;
            AddressConfigBean addressConfigBean = null;
            ArrayList<HttpAddressBean.Room> roomArrayList = null;
            ArrayList<AddressConfigBean> addressConfigList = null;
            int eventType = xmlParser.getEventType();
            while (eventType != (XmlPullParser.END_DOCUMENT)) {
                switch (eventType) {
                    case (XmlPullParser.START_TAG):
                        String tagName = xmlParser.getName();
                        // Attributes on <rooms> are top-level settings. speedUrl is read here,
                        // before any <server>, because each server copies it below.
                        if (tagName.equals("rooms")) {
                            roomArrayList = new ArrayList<>();
                            String description = xmlParser.getAttributeValue(null, "description");
                            mHttpAddressBean.setDescription(description);

                            String speedUrl = xmlParser.getAttributeValue(null, "speedUrl");
                            mHttpAddressBean.setSpeedUrl(speedUrl);

                            // Integer.parseInt throws on null or non-numeric text, and the catch
                            // turns that into 1000. For example, speedTime="abc" or a missing
                            // attribute both give 1000.
                            String speedTimeStr = xmlParser.getAttributeValue(null, "speedTime");
                            try {
                                int speedTime = Integer.parseInt(speedTimeStr);
                                mHttpAddressBean.setSpeedTime(speedTime);
                            } catch (Exception e) {
                                mHttpAddressBean.setSpeedTime(1000);
                            }
                            String updateUrl = xmlParser.getAttributeValue(null, "updateUrl");
                            mHttpAddressBean.setUpdateUrl(updateUrl);

                            String updateCompanyId = xmlParser.getAttributeValue(null, "updateCompanyId");
                            mHttpAddressBean.setUpdateCompanyId(updateCompanyId);

                            String updateSystemId = xmlParser.getAttributeValue(null, "updateSystemId");
                            mHttpAddressBean.setUpdateSystemId(updateSystemId);

                            String roomModeStr = xmlParser.getAttributeValue(null, "roomMode");
                            mHttpAddressBean.setRoomMode(roomModeStr);
                        } else if (tagName.equals("room")) {
                            // Each room starts a new server list, and <server> end tags append to
                            // it.
                            addressConfigList = new ArrayList<>();
                            room = new HttpAddressBean.Room();

                            String description = xmlParser.getAttributeValue(null, "description");
                            room.setDescription(description);

                            String name = xmlParser.getAttributeValue(null, "name");
                            room.setName(name);

                            // state must be an integer. State 1 marks a room as enabled for
                            // initSetRoomAddress and both changeRoom methods.
                            String stateStr = xmlParser.getAttributeValue(null, "state");
                            int state = Integer.parseInt(stateStr);
                            room.setState(state);

                            String mainSite = xmlParser.getAttributeValue(null, "mainsite");
                            room.setMainSite(mainSite);
                        } else if (tagName.equals("server")) {
                            addressConfigBean = new AddressConfigBean();

                            String ref = xmlParser.getAttributeValue(null, "ref");
                            addressConfigBean.setRef(ref);

                            //服务名
                            String name = xmlParser.getAttributeValue(null, "name");
                            addressConfigBean.setName(name);

                            // route defaults to "true" when absent. Otherwise only "true" in any
                            // letter case gives true.
                            String routeStr = xmlParser.getAttributeValue(null, "route");
                            if (TextUtils.isEmpty(routeStr)) {
                                routeStr = "true";
                            }
                            boolean route = Boolean.parseBoolean(routeStr);
                            addressConfigBean.setRoute(route);

                            String description = xmlParser.getAttributeValue(null, "description");
                            addressConfigBean.setDescription(description);

                            String domain = xmlParser.getAttributeValue(null, "domain");
                            ArrayList<String> domainList = FormatUtil.getAddressList(domain);
                            addressConfigBean.setDomainList(domainList);

                            String ip = xmlParser.getAttributeValue(null, "ip");
                            ArrayList<String> ipList = FormatUtil.getAddressList(ip);
                            addressConfigBean.setIpList(ipList);

                            // A priority value is fixed at parse time only when there is exactly
                            // one candidate, and a single domain wins over a single ip. For
                            // example, one domain and two ips gives the domain, and zero domains
                            // with one ip gives the ip. Two domains sets nothing here; for
                            // non-routed servers in the priority room, randomChoiceAddress fills
                            // it later.
                            if (domainList.size() == 1) {
                                addressConfigBean.setPriorityValue(domainList.get(0));
                            } else if (ipList.size() == 1) {
                                addressConfigBean.setPriorityValue(ipList.get(0));
                            }
                            // The value list puts all domains first, then all ips.
                            ArrayList<String> valueList = new ArrayList<>();
                            valueList.addAll(domainList);
                            valueList.addAll(ipList);
                            addressConfigBean.setValue(valueList);

                            // Defaults when absent: timeout -1, retry 0, method "post".
                            // Non-numeric timeout or retry values throw NumberFormatException,
                            // which is not caught here.
                            String timeOut = xmlParser.getAttributeValue(null, "timeout");
                            if (TextUtils.isEmpty(timeOut)) {
                                addressConfigBean.setTimeout(-1);
                            } else {
                                addressConfigBean.setTimeout(Integer.parseInt(timeOut));
                            }

                            String retry = xmlParser.getAttributeValue(null, "retry");
                            if (TextUtils.isEmpty(retry)) {
                                addressConfigBean.setRetry(0);
                            } else {
                                addressConfigBean.setRetry(Integer.parseInt(retry));
                            }

                            String methodStr = xmlParser.getAttributeValue(null, "method");
                            if (TextUtils.isEmpty(methodStr)) {
                                addressConfigBean.setMethod("post");
                            } else {
                                addressConfigBean.setMethod(methodStr);
                            }

                            String certificatePath = xmlParser.getAttributeValue(null, "certificatePath");
                            addressConfigBean.setCertificatePath(certificatePath);

                            String httpSpeedPath = mHttpAddressBean.getSpeedUrl();
                            addressConfigBean.setSpeedPath(httpSpeedPath);

                            // Every server starts with an empty validValue list of its own.
                            ArrayList<String> validValue = new ArrayList<>();
                            addressConfigBean.setValidValue(validValue);
                        }
                        break;
                    case (XmlPullParser.END_TAG):
                        String tagName1 = xmlParser.getName();
                        if (tagName1.equals("server")) {
                            addressConfigList.add(addressConfigBean);
                        } else if (tagName1.equals("room")) {
                            room.setServerList(addressConfigList);
                            roomArrayList.add(room);
                        } else if (tagName1.equals("rooms")) {
                            // The room list is attached only when </rooms> is reached.
                            mHttpAddressBean.setRoomList(roomArrayList);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 先选定优先机房与不测速服务的地址，地址测速（NetworkAddrRouter）完成后再按结果调整
        if (mHttpAddressBean.getRoomList() != null && !mHttpAddressBean.getRoomList().isEmpty()) {
            initSetRoomAddress();
        }
    }

    /**
     * Splits rooms by state 1 and chooses the priority room at random, first among enabled rooms
     * and otherwise among all the rest. For example, with states 1, 0 and 1, one of the two
     * enabled rooms is picked. The value from RandomUtil.getRandom is used directly as a list
     * index.
     */
    private void initSetRoomAddress() {
        ArrayList<HttpAddressBean.Room> mAllRooms = mHttpAddressBean.getRoomList();
        ArrayList<HttpAddressBean.Room> enableSiteList = new ArrayList<>();
        ArrayList<HttpAddressBean.Room> noEnableList = new ArrayList<>();
        for (HttpAddressBean.Room room : mAllRooms) {
            if (room.getState() == 1) {
                enableSiteList.add(room);
            } else {
                noEnableList.add(room);
            }
        }
        if (enableSiteList.size() > 0) {
            int building = RandomUtil.getRandom(enableSiteList.size());
            mHttpAddressBean.setPriorityRoom(enableSiteList.get(building));
        } else if (noEnableList.size() > 0) {
            int building = RandomUtil.getRandom(noEnableList.size());
            mHttpAddressBean.setPriorityRoom(noEnableList.get(building));
        } else {
            return;
        }
        HttpAddressBean.Room priorityRoom = mHttpAddressBean.getPriorityRoom();
        // Only servers with no ref bean in ConfigManager and with route false get a random address
        // now. Routed servers keep the value set at parse time, if any.
        ArrayList<AddressConfigBean> waitRouteAddrBeanList = priorityRoom.getServerList();
        if (waitRouteAddrBeanList != null && waitRouteAddrBeanList.size() > 0) {
            for (AddressConfigBean addressConfigBean : waitRouteAddrBeanList) {
                AddressConfigBean refAddressConfigBean = ConfigManager.getInstance().getHttpRefAddressConfigBean(priorityRoom.getName(), addressConfigBean.getRef());
                if (refAddressConfigBean == null && !addressConfigBean.isRoute()) {
                    randomChoiceAddress(addressConfigBean);
                }
            }
        }
    }

    /**
     * Domains take precedence: an ip is picked only when the domain list is empty. The random pick
     * replaces any priority value set during parsing.
     */
    private void randomChoiceAddress(AddressConfigBean addressConfigBean) {
        ArrayList<String> domainList = addressConfigBean.getDomainList();
        ArrayList<String> ipList = addressConfigBean.getIpList();
        int building;
        if (domainList.size() > 0) {
            building = RandomUtil.getRandom(domainList.size());
            addressConfigBean.setPriorityValue(domainList.get(building));
        } else {
            building = RandomUtil.getRandom(ipList.size());
            addressConfigBean.setPriorityValue(ipList.get(building));
        }
    }

    @Override
    public void release() {

    }

    /**
     * Finds the first server in the priority room whose name equals url and returns its ref bean
     * if ConfigManager has one. It returns null when there is no priority room or no server with
     * that name.
     */
    public AddressConfigBean getAddressConfigBean(String url) {
        AddressConfigBean addressConfigBean = null;
        HttpAddressBean.Room httpAddressBeanRoom = mHttpAddressBean.getPriorityRoom();
        if (httpAddressBeanRoom != null) {
            ArrayList<AddressConfigBean> httpList = httpAddressBeanRoom.getServerList();
            for (AddressConfigBean addressConfigBean1 : httpList) {
                if (addressConfigBean1.getName().equals(url)) {
                    addressConfigBean = addressConfigBean1;
                    AddressConfigBean refAddressConfigBean = ConfigManager.getInstance().getHttpRefAddressConfigBean(httpAddressBeanRoom.getName(), addressConfigBean1.getRef());
                    if (refAddressConfigBean != null) {
                        addressConfigBean = refAddressConfigBean;
                    }
                    break;
                }
            }
            return addressConfigBean;
        }
        return null;
    }

    /**
     * Same lookup as the single-argument version, but in the room named roomName. It returns null
     * when getRoom finds no such room.
     */
    public AddressConfigBean getAddressConfigBean(String roomName, String url) {
        AddressConfigBean addressConfigBean = null;
        HttpAddressBean.Room room = getRoom(roomName);
        if (room != null) {
            ArrayList<AddressConfigBean> httpList = room.getServerList();
            for (AddressConfigBean addressConfigBean1 : httpList) {
                if (addressConfigBean1.getName().equals(url)) {
                    addressConfigBean = addressConfigBean1;
                    AddressConfigBean refAddressConfigBean = ConfigManager.getInstance().getHttpRefAddressConfigBean(room.getName(), addressConfigBean1.getRef());
                    if (refAddressConfigBean != null) {
                        addressConfigBean = refAddressConfigBean;
                    }
                    break;
                }
            }
            return addressConfigBean;
        }
        return null;
    }

    public String getCertificatePath(String url) {
        String certificatePath = null;
        if (mHttpAddressBean != null && mHttpAddressBean.getPriorityRoom() != null && mHttpAddressBean.getPriorityRoom().getServerList() != null) {
            ArrayList<AddressConfigBean> addressConfigBeans = mHttpAddressBean.getPriorityRoom().getServerList();
            for (AddressConfigBean addressConfigBean : addressConfigBeans) {
                String priorityValue = addressConfigBean.getPriorityValue();
                if (priorityValue != null && priorityValue.contains(url)) {
                    certificatePath = addressConfigBean.getCertificatePath();
                    break;
                }
            }
            return certificatePath;
        }
        return null;
    }

    /**
     * Uses the same substring match as getCertificatePath and returns the server's name, or null
     * when nothing matches. Unlike that method, it reads the priority room without checking it for
     * null.
     */
    public String getUrlName(String url) {
        String name = null;
        ArrayList<AddressConfigBean> addressConfigBeans = mHttpAddressBean.getPriorityRoom().getServerList();
        for (AddressConfigBean addressConfigBean : addressConfigBeans) {
            String priorityValue = addressConfigBean.getPriorityValue();
            if (priorityValue != null && priorityValue.contains(url)) {
                name = addressConfigBean.getName();
                break;
            }
        }
        return name;
    }

    public ArrayList<AddressConfigBean> getAddressConfig() {
        return mHttpAddressBean.getPriorityRoom() != null ? mHttpAddressBean.getPriorityRoom().getServerList() : null;
    }

    /**
     * Returns "" when nothing matches, not null as the other lookups do. A matched server whose
     * priority value was never set yields null.
     */
    public String getAddressConfigValue(String name) {
        String value = "";
        HttpAddressBean.Room httpAddressBeanRoom = mHttpAddressBean.getPriorityRoom();
        if (httpAddressBeanRoom != null && httpAddressBeanRoom.getServerList() != null) {
            ArrayList<AddressConfigBean> addressList = httpAddressBeanRoom.getServerList();
            for (AddressConfigBean addressConfigBean : addressList) {
                if (addressConfigBean.getName().equals(name)) {
                    AddressConfigBean addressConfigBeanRef = ConfigManager.getInstance().getHttpRefAddressConfigBean(httpAddressBeanRoom.getName(), addressConfigBean.getRef());
                    if (addressConfigBeanRef != null) {
                        addressConfigBean = addressConfigBeanRef;
                    }
                    value = addressConfigBean.getPriorityValue();
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Acts only while the current priority room is not enabled. It moves to the first room in list
     * order with a different name and state 1. If there is none, the priority room stays as it is.
     */
    public void changeRoom() {
        if (mHttpAddressBean.getPriorityRoom().getState() != 1) {
            for (HttpAddressBean.Room room1 : mHttpAddressBean.getRoomList()) {
                if (!mHttpAddressBean.getPriorityRoom().getName().equals(room1.getName()) && room1.getState() == 1) {
                    mHttpAddressBean.setPriorityRoom(room1);
                    break;
                }
            }
        }
    }

    /**
     * Switches only to a room with this exact name and state 1. It returns false and leaves the
     * priority room unchanged otherwise.
     */
    public boolean changeRoom(String roomName) {
        boolean isSuccess = false;
        for (HttpAddressBean.Room room : mHttpAddressBean.getRoomList()) {
            if (room.getName().equals(roomName) && room.getState() == 1) {
                mHttpAddressBean.setPriorityRoom(room);
                isSuccess = true;
                break;
            }
        }
        return isSuccess;
    }

    public HttpAddressBean getHttpAddressBean() {
        return mHttpAddressBean;
    }

    public HttpAddressBean.Room getCurrentRoom() {
        return mHttpAddressBean.getPriorityRoom();
    }

    public ArrayList<HttpAddressBean.Room> getAllRoom() {
        return mHttpAddressBean.getRoomList();
    }

    /**
     * Returns the first room whose name equals roomName, or null if none does.
     */
    public HttpAddressBean.Room getRoom(String roomName) {
        HttpAddressBean.Room tempRoom = null;
        for (HttpAddressBean.Room room : mHttpAddressBean.getRoomList()) {
            if (room.getName().equals(roomName)) {
                tempRoom = room;
                break;
            }
        }
        return tempRoom;
    }
}
