/*
 * Picks a preferred server room and then a preferred address for each HTTP address config in that
 * room, and routes socket address configs first when enabled. routeNetworkAddressSpeed resets the
 * per-round flags, starts a timeout thread that forces the finish broadcast after the configured
 * speed time, and starts a worker thread that builds the room and main-site maps and then
 * speed-tests, reuses or randomly picks a room. Once a room is set, onChoicePriorityRoomFinish
 * seeds a random address per config and broadcasts, and startHttpAddrSpeed tests each config. Each
 * config that completes decrements mAddressBeanCount through onSpeedFinish, which sends the finish
 * broadcast once per round. The flags, maps and counter are shared by the two threads and by the
 * speed-result listener callbacks.
 */
package com.android.jalvirex.framework.speed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.config.HttpAddressBean;
import com.android.jalvirex.framework.config.parse.SocketAddressParser;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.RandomUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网络地址路由器
 * <p>此类主要提供Http与Socket网络地址的测速选择功能. 单例模式</p>
 *
 */
public class NetworkAddrRouter {

    /**
     * Config bean whose room list, room mode, speed time and speed URL drive routing; this class
     * writes the chosen priority room and each config's priority value back into it.
     */
    private HttpAddressBean mHttpAddressBean;

    private NetworkAddrRouter() {
        // The bean is fetched once, on the first call to getInstance, so every routing round works
        // on that same object.
        mHttpAddressBean = mHttpAddressBean = ConfigManager.getInstance().getHttpAddressBean();

    }

    /**
     * 网络地址路由器的实例
     */
    private static final class Holder {
        /**
         * Holder is only loaded on the first getInstance call, and JVM class initialisation runs
         * this constructor exactly once.
         */
        private static final NetworkAddrRouter sInstance = new NetworkAddrRouter();
    }

    /**
     * 获取地址路由器的实例
     */
    public static synchronized NetworkAddrRouter getInstance() {
        return Holder.sInstance;
    }

    /** ----------------------------------------- 网络地址路由 ------------------------------------- */

    /**
     * 根据配置的地址，路由选择最优地址
     */
    public void routeNetworkAddressSpeed() {

        // Reset at the start of each round; a true value left over from the previous round would
        // suppress both finish broadcasts in this one.
        speedFinishFlag = false;
        // 机房测速的状态在每轮路由开始时重置
        isFirstSuccess = true;
        // Cleared so that onAllFinish in this round is not skipped because the previous round's
        // room tests all failed.
        isAllFailed = false;
        // 地址路由超时的时间值
        final int speedTime = mHttpAddressBean.getSpeedTime();
        // 地址路由超时的线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // speedTime is the timeout in milliseconds. An interrupt is swallowed and
                    // simply ends the wait early.
                    Thread.sleep(speedTime);
                } catch (Exception e) {
                }
                // Sends the finish broadcast if the counter has not already done so, which bounds
                // how long receivers wait when some address tests never report back.
                onSpeedForceFinish();
            }
        }).start();

        new Thread() {

            @Override
            public void run() {
                // Socket routing is started before any HTTP data is prepared, so it runs ahead of
                // the room selection below.
                super.run();
                // 在线程中先对socket体系的地址进行路由
                String supportSocketEnable = ConfigManager.getInstance().getSystemConfigValue("supportSocketEnable", "true");
                // Only the exact string "true" enables socket routing; the default applies when
                // the key is absent.
                if ("true".equals(supportSocketEnable)) {
                    engineSocketPrioritySpeed();
                }
                // 初始化Http路由的相关数据
                boolean needRouteFlag = initHttpRouteData();


                // 当有多个主站点时，对机房进行测速选择
                if (needRouteFlag) {
                    // Reached only when more than one legal room has a resolvable main site; the
                    // room is chosen later by mRoomRouteListener.
                    Log.d("新版地址测速，开始对可用的机房进行测速，以选出最优机房");
                    // 开始进行最优机房测出

                    routeRoomByMainSite(mMainSiteList, mRoomRouteListener);
                } else if(mMainSiteList.size() == 1) {
                    //当前配置只有一个主站点
                    mHttpAddressBean.setPriorityRoom(mMainSiteRoomMap.get(mMainSiteList.get(0)));
                    // Addresses are seeded and the room broadcast is sent before speed testing, so
                    // receivers have a usable address while testing refines it.
                    onChoicePriorityRoomFinish();
                    startHttpAddrSpeed();
                } else {

                    // No room has a usable main site. With no rooms at all, no room is chosen and
                    // only the timeout thread ends the round.
                    if (mHttpAddressBean.getRoomList() != null && mHttpAddressBean.getRoomList().size() > 0) {

                        // Falls back to a random room, preferring rooms marked usable.
                        Log.w("新版地址测速，没有配置具有主应用的可用机房数据！");
                        randomChoiceRoom();
                    }else
                        Log.w("新版地址测速，没有配置机房数据！");

                }
            }

        }.start();

    }

    /** --------------------------------------- 机房测速准备 --------------------------------------------- */

    private String mRoomMode;
    // 主站点地址值与所在机房的Map
    private HashMap<String, HttpAddressBean.Room> mMainSiteValueOfRoomMap;

    // 配置了主站点地址的机房列表，用于测速失败时选取其他机房
    private ArrayList<HttpAddressBean.Room> mMainSiteValueOfRoomMapTemp;
    // 主站点地址列表
    private ArrayList<AddressConfigBean> mMainSiteList;
    // 主站点与机房信息的Map
    private HashMap<AddressConfigBean, HttpAddressBean.Room> mMainSiteRoomMap;
    // 所有机房列表
    private ArrayList<HttpAddressBean.Room> mAllRooms;
    // 测速前，配置中可用的机房列表
    private ArrayList<HttpAddressBean.Room> mUsableRoomsBeforeRoute;
    // 上次缓存的最优机房
    private HttpAddressBean.Room mCachePriorityRoom;

    /**
     * 初始化Http路由相关的数据。
     * <p>
     * 返回是否需要对机房进行测速选择
     * </p>
     */
    private boolean initHttpRouteData() {
        // Rebuilds all per-round collections, fills them from the room list, and returns true only
        // when at least two legal rooms have a main site.
        boolean needRouteFlag = false;

        // Compared with "1" in mRoomRouteListener, which decides whether the first successful
        // address picks the room.
        mRoomMode = mHttpAddressBean.getRoomMode();

        // Fresh collections each round keep earlier results out of this round's lookups.
        mMainSiteValueOfRoomMap = new HashMap<>();

        mMainSiteValueOfRoomMapTemp = new ArrayList<>();

        mMainSiteList = new ArrayList<>();

        mMainSiteRoomMap = new HashMap<>();

        mAllRooms = new ArrayList<>();

        mUsableRoomsBeforeRoute = new ArrayList<>();

        // 步骤1. 从地址配置中获取所有机房信息
        mAllRooms = mHttpAddressBean.getRoomList();

        // A null or empty room list leaves all collections empty and returns false.
        if (mAllRooms != null && mAllRooms.size() > 0) {
            // 步骤2. 从机房中，解析出主站点信息
            for (HttpAddressBean.Room room : mAllRooms) {
                // 过滤出合理的机房信息
                if (checkRoomLegal(room) == false) {
                    // 此机房不需要做后续测试
                    continue;
                }
                // 找出机房中配置的主站点信息
                AddressConfigBean mainSite = findMainSiteFromRoom(room);
                // A legal room whose main-site name matches no server entry adds no main site, but
                // can still count as usable below.
                if (mainSite != null) {
                    // 将主站信息添加到列表中
                    mMainSiteList.add(mainSite);
                    // 主站信息添加到Map中
                    mMainSiteRoomMap.put(mainSite, room);
                    // 从主站点信息中，取出域名信息和IP信息
                    putAddressValueAndRoomToMap(mainSite.getDomainList(), room);
                    // A value listed in two rooms maps to the room processed last, because
                    // HashMap.put replaces the earlier entry.
                    putAddressValueAndRoomToMap(mainSite.getIpList(), room);
                }

                // 将可用的机房添加到列表中
                if (room.getState() == 1) {
                    // State 1 marks a usable room. This snapshot is taken before testing, since
                    // mRoomRouteListener changes the states of these same room objects.
                    mUsableRoomsBeforeRoute.add(room);
                }

            }
            // 取出上次缓存的优选机房信息
            String cachePriorityRoomName = HttpRouteCacheManager.getInstance().getCachePriorityRoom();
            // The name was cached by the first success in room mode "1". This is null when the
            // name is empty or no longer in the room list.
            mCachePriorityRoom = findRoomByName(cachePriorityRoomName);

            // Debug-only log of every room name. For example, rooms A and B are joined as "A、B".
            if (Log.isDebug) {
                StringBuilder stringBuilderEnableRoom = new StringBuilder();
                for (HttpAddressBean.Room cacheEnableRoom : mAllRooms) {
                    stringBuilderEnableRoom.append(cacheEnableRoom.getName()).append("、");
                }
                // Removes the trailing separator; the guard keeps an empty builder from failing.
                if (stringBuilderEnableRoom.length() > 0)
                    stringBuilderEnableRoom.deleteCharAt(stringBuilderEnableRoom.length() - 1);

                Log.d("新版地址测速，测速前的机房数据：" + stringBuilderEnableRoom.toString());
                Log.d("新版地址测速，上次缓存的优先机房：" + cachePriorityRoomName);
            }

            // 判断主站列表是否需要进行测速机房选择
            if (mMainSiteList.size() > 1) {
                // 有多个主站点信息，需要对机房进行选择
                needRouteFlag = true;
            }

        }
        // For example, three rooms of which two have main sites returns true; one main site
        // returns false, and the worker thread then uses that room directly.
        return needRouteFlag;
    }

    /**
     * 随机选取一个机房，并启动地址测速逻辑
     */
    private void randomChoiceRoom() {

        // Three-level fallback: rooms currently marked usable, then rooms usable before testing,
        // then any room. Every caller reaches this only after a non-empty room list was found.
        ArrayList<HttpAddressBean.Room> enableRooms = new ArrayList<>();
        for (HttpAddressBean.Room room : mAllRooms) {
            if (room.getState() == 1) {
                enableRooms.add(room);
            }
        }

        if (enableRooms.size() > 0) {

            // For example, if testing left only room B at state 1, enableRooms is [B] and B is
            // chosen.
            int index = RandomUtil.getRandom(enableRooms.size());
            mHttpAddressBean.setPriorityRoom(enableRooms.get(index));
            Log.d("新版地址测速，从可用机房中，随机选取了一个机房：" + mHttpAddressBean.getPriorityRoom().getName());
        } else if (mUsableRoomsBeforeRoute != null && mUsableRoomsBeforeRoute.size() > 0) {
            // Taken when testing set every room to state 0; the pre-test snapshot still holds the
            // states from the configuration.
            int index = RandomUtil.getRandom(mUsableRoomsBeforeRoute.size());
            mHttpAddressBean.setPriorityRoom(mUsableRoomsBeforeRoute.get(index));
            Log.d("新版地址测速，从测速前配置的可用机房中，随机选取了一个机房：" + mHttpAddressBean.getPriorityRoom().getName());
        } else {
            // Last resort when no room was ever marked usable.
            int index = RandomUtil.getRandom(mAllRooms.size());
            mHttpAddressBean.setPriorityRoom(mAllRooms.get(index));
            Log.d("新版地址测速，从所有机房中，随机选取了一个机房：" + mHttpAddressBean.getPriorityRoom().getName());
        }

        // As on the worker-thread path, seed and broadcast before the speed tests start.
        onChoicePriorityRoomFinish();
        startHttpAddrSpeed();
    }

    /**
     * 将地址value与机房信息放入到Map中，方便根据测速地址找出所对应的机房信息
     *
     * @param addrList
     * @param room
     */
    private void putAddressValueAndRoomToMap(ArrayList<String> addrList, HttpAddressBean.Room room) {

        // Null or empty lists add nothing. Otherwise every value maps to the room, and the room is
        // added to the fallback list once per non-empty list.
        if (addrList != null && addrList.size() > 0) {
            for (String value : addrList) {
                mMainSiteValueOfRoomMap.put(value, room);
            }
            // A main site with both domains and IPs therefore adds its room twice, which doubles
            // its weight in onFailed's random pick; each removal there drops only one copy.
            mMainSiteValueOfRoomMapTemp.add(room);
        }
    }

    /**
     * 对所有主站点的域名与IP地址进行测速，以选出机房
     */
    private void routeRoomByMainSite(ArrayList<AddressConfigBean> mainSiteList, IOnHttpSpeedResultListener listener) {
        // All domains, then all IPs, of every main site are flattened into one list. For example,
        // room A (d1, i1) and room B (d2) give [d1, i1, d2].
        ArrayList<String> addressValueList = new ArrayList<>();
        for (AddressConfigBean mainSite : mainSiteList) {
            addressValueList.addAll(mainSite.getDomainList());
            addressValueList.addAll(mainSite.getIpList());
        }

        // Every callback receives one of these values, which the listener maps back to its room
        // through mMainSiteValueOfRoomMap.
        HttpSpeedRouter httpSpeedRouter = new HttpSpeedRouter(true);
        httpSpeedRouter.setSpeedPath(mHttpAddressBean.getSpeedUrl());
        httpSpeedRouter.speedMultiAddress(listener, addressValueList);
    }

    /**
     * 根据机房名称找出机房，找不到时返回null
     */
    private HttpAddressBean.Room findRoomByName(String name) {
        // Empty or null names return null without searching.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        ArrayList<HttpAddressBean.Room> rooms = mHttpAddressBean.getRoomList();
        if (rooms != null && rooms.size() > 0) {
            for (HttpAddressBean.Room room : rooms) {
                // The first room with an equal name wins.
                if (name.equals(room.getName())) {
                    return room;
                }
            }
        }
        return null;
    }

    /**
     * 判断机房是否配置了主站点名称及地址列表
     */
    private boolean checkRoomLegal(HttpAddressBean.Room room) {
        // Requires a non-empty main-site name and a non-empty server list; a null room is not
        // legal. findMainSiteFromRoom depends on both checks.
        boolean legal = false;
        if (room != null) {
            String mainSiteName = room.getMainSite();
            if (!TextUtils.isEmpty(mainSiteName) && room.getServerList() != null && room.getServerList().size() > 0) {
                legal = true;
            }
        }
        return legal;
    }

    /**
     * 从机房的地址列表中找出主站点，若主站点引用了其他地址配置，返回被引用的配置
     */
    private AddressConfigBean findMainSiteFromRoom(HttpAddressBean.Room room) {
        // Only the first server entry whose name equals the room's main-site name is used; other
        // entries are ignored.
        for (AddressConfigBean addressConfigBean : room.getServerList()) {
            if (!room.getMainSite().equals(addressConfigBean.getName())) {
                continue;
            }
            // If that entry refers to another config in this room, the referenced config is
            // returned, so its addresses are tested instead.
            AddressConfigBean refBean = ConfigManager.getInstance().getHttpRefAddressConfigBean(room.getName(), addressConfigBean.getRef());
            if (refBean != null) {
                return refBean;
            }
            return addressConfigBean;
        }
        // No entry has the main-site name.
        return null;
    }

    // @formatter:off
    /** --------------------------------------- 机房测速主逻辑 --------------------------------------------- */
    // @formatter:on

    // 是否表示第一次成功
    private boolean isFirstSuccess = true;
    // 是否表示全失败
    private boolean isAllFailed = false;

    /**
     * 机房测速监听器，根据主站点地址的测速结果，选出最优机房
     */
    private IOnHttpSpeedResultListener mRoomRouteListener = new IOnHttpSpeedResultListener() {

        // In mode "1" the first success picks the room, caches its name, broadcasts and starts
        // address testing. In other modes a success only marks its room usable, and onAllFinish
        // picks among usable rooms.
        @Override
        public void onSuccess(String successValue) {
            // 找出成功地址所在的机房

            HttpAddressBean.Room successRoom = mMainSiteValueOfRoomMap.get(successValue);

            // 是否是第一次成功
            if (isFirstSuccess && "1".equals(mRoomMode)) {
                // successValue must be one of the values passed to routeRoomByMainSite; otherwise
                // successRoom is null.
                Log.d("新版地址测速，Http机房选择首次成功，地址：" + successValue + "，选择的优先机房：" + successRoom.getName());

                // Cleared before the room is applied, so later successes only mark their rooms
                // usable.
                isFirstSuccess = false;
                // 将优先机房名称缓存到本地
                HttpRouteCacheManager.getInstance().putCachePriorityRoom(successRoom.getName());

                // Set before broadcasting, so onChoicePriorityRoomFinish and startHttpAddrSpeed
                // read this room.
                mHttpAddressBean.setPriorityRoom(successRoom);// 选择优先机房
                // 广播机房选择结束
                onChoicePriorityRoomFinish();
                // 获取优先机房的内部地址，并进行最优地址测试
                startHttpAddrSpeed();
            }
            // Runs for every success in every mode and feeds the usable-room filter in
            // randomChoiceRoom.
            successRoom.setState(1);

            Log.d("新版地址测速，记录可用Http机房，地址：" + successValue + "，机房名称：" + successRoom.getName());

        }

        @Override
        public void onFailed(String value) {
            // Marks the failed room unusable and switches the priority room to a random remaining
            // main-site room, or keeps the failed room when none remain. Addresses are reseeded
            // without a broadcast.
            String curHttpMainSite = value;
            HttpAddressBean.Room room = mMainSiteValueOfRoomMap.get(curHttpMainSite);
            // This does not check isFirstSuccess, so it also changes the priority room after a
            // first success has chosen one.
            room.setState(0);// 设置此机房不可用
            Log.d("新版地址测速，记录不可用Http机房，地址：" + value + "，机房名称：" + room.getName());

            // For example, [A, A, B] with B failing becomes [A, A], so A is picked.
            mMainSiteValueOfRoomMapTemp.remove(room);
            if (mMainSiteValueOfRoomMapTemp.size() > 0) {
                int n = RandomUtil.getRandom(mMainSiteValueOfRoomMapTemp.size());
                mHttpAddressBean.setPriorityRoom(mMainSiteValueOfRoomMapTemp.get(n));
            } else
                mHttpAddressBean.setPriorityRoom(room);// 如果都不通了，就只能选此机房了

            initHttpAddress();
        }

        @Override
        public void onAllFailed() {
            Log.d("新版地址测速，Http机房选择测速全部失败！");
            // Set so that onAllFinish does not make a second room choice.
            isAllFailed = true;
            // Prefers the room cached from an earlier round; otherwise randomChoiceRoom falls
            // through to the pre-test snapshot or to any room.
            if(mCachePriorityRoom != null) {
                // 上次缓存的确有优先机房，随后选择优先机房
                mHttpAddressBean.setPriorityRoom(mCachePriorityRoom);
                Log.d("新版地址测速，选取了上次缓存的机房：" + mCachePriorityRoom.getName());

                // Same seed-broadcast-test order as a normal room choice.
                onChoicePriorityRoomFinish();
                startHttpAddrSpeed();
            } else {
                // 上次没有缓存信息，随机选取一个机房
                randomChoiceRoom();
            }
        }

        /**
         * 所有机房测速完毕的回调
         */
        @Override
        public void onAllFinish() {
            // After all failures, onAllFailed has already chosen a room.
            if(isAllFailed)
                return;
            // In mode "1" the first success has already chosen the room. Other modes choose now
            // among the rooms marked by the callbacks.
            if(!"1".equals(mRoomMode))
                randomChoiceRoom();
        }
    };

    /** ---------------------------------------- 地址解析结束 -------------------------------------------- */

    // @formatter:off
     /*--------------------------------------- 提供完成全部地址的测试结束的对外接口------------------------------------- */
    // @formatter:on

    // 地址测速全部结束的广播
    public static final String ACTION_NETWORK_ADDR_SPEED_FINISH = "action_network_addr_speed_finish";
    // 优选机房选择结束广播
    public static final String ACTION_NETWORK_PRIORITY_ROOM_CREATE_FINISH = "action_network_priority_room_route_finish";

    // 尚未完成测速的地址配置计数
    private int mAddressBeanCount = 0;

    /**
     * Guards the finish broadcast so it is sent at most once per round, whether by onSpeedFinish
     * or by the timeout thread.
     */
    private boolean speedFinishFlag = false;

    /**
     * 地址全部路由结束的回调方法
     */
    private void onSpeedFinish() {
        // Called once for each config that completes.
        this.mAddressBeanCount--;

        // For example, with three configs, one referencing another (3 to 2), one not routed (2 to
        // 1) and one whose test succeeds (1 to 0), the broadcast is sent on the last call. The <=
        // 0 test also covers counts pushed below zero.
        if (this.mAddressBeanCount <= 0 && speedFinishFlag == false) {

            // Sent through LocalBroadcastManager, so only receivers in this app process get it.
            Intent intent = new Intent(NetworkAddrRouter.ACTION_NETWORK_ADDR_SPEED_FINISH);
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(JalvirexInitializer.getInstance().getContext());
            // 发送本地广播
            lbm.sendBroadcast(intent);
            speedFinishFlag = true;
        }

        // Logged on every call, including after the broadcast has been sent.
        Log.d("新版地址测速，一个地址测速结束，还有" + this.mAddressBeanCount + "个地址没结束。");
    }

    /**
     * 超时强制 地址全部路由结束的回调方法
     */
    private void onSpeedForceFinish() {
        // Ignores the counter; whichever path runs first sends the broadcast and sets the flag.
        if (speedFinishFlag == false) {

            Intent intent = new Intent(NetworkAddrRouter.ACTION_NETWORK_ADDR_SPEED_FINISH);
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(JalvirexInitializer.getInstance().getContext());
            // 发送本地广播
            lbm.sendBroadcast(intent);
            // Later onSpeedFinish calls still decrement the counter but send nothing more.
            speedFinishFlag = true;
        }
        // Reports how many configs were still pending at the timeout.
        Log.d("新版地址测速，一个地址测速结束，还有" + this.mAddressBeanCount + "个地址没结束。");
    }

    /**
     * 开始对地址配置进行路由，其中包括域名地址与IP地址
     */
    private void startHttpAddrSpeed() {
        // 获取已选优先机房内部的所有网络地址
        HttpAddressBean.Room priorityRoom = this.mHttpAddressBean.getPriorityRoom();
        // All callers set a priority room before calling this.
        ArrayList<AddressConfigBean> priorityAddrBeanList = priorityRoom.getServerList();

        // 开始对网络地址配置进行地址测速
        if (priorityAddrBeanList != null && priorityAddrBeanList.size() > 0) {
            // Set before the loop because the direct picks inside the loop call onSpeedFinish
            // synchronously, and the counter must already hold the total.
            mAddressBeanCount = priorityAddrBeanList.size();
            for (AddressConfigBean addressConfigBean : priorityAddrBeanList) {
                // 判断此地址配置是否引用了其他地址配置
                AddressConfigBean mainSiteConfigBean = ConfigManager.getInstance().getHttpRefAddressConfigBean(priorityRoom.getName(), addressConfigBean.getRef());

                // Configs that refer to another config are not tested and only reduce the count.
                if (mainSiteConfigBean != null) {
                    // 引用了其他地址配置，此配置不需要进行测试
                    mAddressBeanCount--;

                    // Continues the loop without calling onSpeedFinish, so no broadcast check
                    // happens here.
                    continue;
                }
                // 判断此地址，是否需要进行route
                if (addressConfigBean.isRoute() == false) {
                    // 不需要进行地址route，直接在他的地址列表中随机选择一个地址即可。
                    randomChoiceAddress(addressConfigBean);

                    // 一个地址处理成功，后递减计数
                    onSpeedFinish();

                    // Reports the address that randomChoiceAddress chose.
                    Log.d("新版地址测速，地址[" + addressConfigBean.getName() + "]未配置需要选择地址，随机选取地址：" + addressConfigBean.getPriorityValue());

                    continue;
                }

                // 判断此地址，是否已经被地址测速过
                if (addressConfigBean.getIsSpeeded().get() == true) {
                    // 已经被选中地址，不需要再进行测速选择优先地址了。
                    mAddressBeanCount--;
                    // isSpeeded is set only by OnHttpAddressSpeedListener.onSuccess, and this
                    // class never sets it back, so a config keeps an address chosen in an earlier
                    // round.
                    Log.d("新版地址测速，地址[" + addressConfigBean.getName() + "]已经选取过地址，不需要再选取地址，当前地址为：" + addressConfigBean.getPriorityValue());
                    continue;
                }

                // 开始测试此域名
                speedDomainAddress(addressConfigBean);
            }
        }
    }

    /**
     * 在地址列表中，随机选取一个地址配置到addressConfigBean中
     *
     * @param addressConfigBean 返回更改过优先地址值的对象实例
     */
    private void randomChoiceAddress(AddressConfigBean addressConfigBean) {

        // Domains take precedence over IPs. With both lists empty the priority value is left
        // unchanged.
        ArrayList<String> domainList = addressConfigBean.getDomainList();
        ArrayList<String> ipList = addressConfigBean.getIpList();

        if (domainList.size() > 0) {
            int n = RandomUtil.getRandom(domainList.size());
            addressConfigBean.setPriorityValue(domainList.get(n));// 设置优先地址
        } else if (ipList.size() > 0) {
            int n = RandomUtil.getRandom(ipList.size());
            addressConfigBean.setPriorityValue(ipList.get(n));// 设置优先地址
        }
    }

    /**
     * 域名地址测速之前，检测下此域名是否可以直接选择地址，不需通过地址测速选取优先地址
     *
     * @param addressConfigBean 需要检测的对象实例
     * @return 返回 是否需要进行域名地址测速
     */
    private boolean checkBeforeDomainSpeed(AddressConfigBean addressConfigBean) {
        // Returns false when the config was handled without a domain test. One domain and no IPs
        // selects that domain directly; no domains hands the config to IP testing.
        boolean needSpeedFlag = true;
        ArrayList<String> domainList = addressConfigBean.getDomainList();

        if (domainList != null && domainList.size() > 0) {
            if (domainList.size() == 1) {
                ArrayList<String> ipList = addressConfigBean.getIpList();
                if (ipList == null || ipList.size() == 0) {
                    // 已经有且仅有一个domain地址，又没有IP地址
                    addressConfigBean.setPriorityValue(domainList.get(0));
                    // 此地址已经处理好了，后触发计数完成
                    onSpeedFinish();

                    // For example, domains [d] with no IPs selects d and counts the config as
                    // finished.
                    Log.d("新版地址测速，地址[" + addressConfigBean.getName() + "]选择成功，只配了一个domain地址，选择的是：" + addressConfigBean.getPriorityValue());

                    needSpeedFlag = false;

                }

            }

        } else {
            // 直接对此地址的IP地址进行地址测速
            speedIPAddress(addressConfigBean, false);
            // speedIPAddress now owns this config's result.
            needSpeedFlag = false;// 因为没有了domain地址，所以不需要测速
        }

        return needSpeedFlag;

    }

    /**
     * 开始对域名地址进行路由测速
     *
     * @param addressConfigBean
     */
    private void speedDomainAddress(AddressConfigBean addressConfigBean) {

        // 步骤1.判断对测速的相关条件，是否可以直接选择地址
        boolean isRoute = checkBeforeDomainSpeed(addressConfigBean);
        // The config was already handled in checkBeforeDomainSpeed.
        if (isRoute == false) {

            return;
        }

        ArrayList<String> domainList = addressConfigBean.getDomainList();

        // This listener falls back to IP testing when every domain fails, instead of finishing the
        // config.
        IOnHttpSpeedResultListener onSpeedListener = new OnHttpDomainAddressSpeedListener(addressConfigBean);

        HttpSpeedRouter httpSpeedRouter = new HttpSpeedRouter(false);
        httpSpeedRouter.setSpeedPath(mHttpAddressBean.getSpeedUrl());
        // A single domain is still tested here when the config also has IPs, so the IPs remain a
        // fallback.
        httpSpeedRouter.speedMultiAddress(onSpeedListener, domainList);
    }

    /**
     * 对IP地址进行路由测速
     *
     * @param addressConfigBean
     * @param domainAllFailed   是否由domain地址全部测速失败后转为IP地址测速
     */
    private void speedIPAddress(AddressConfigBean addressConfigBean, boolean domainAllFailed) {

        // Several IPs are speed-tested, one IP is taken directly, and no IPs after a domain
        // failure falls back to a random domain.
        ArrayList<String> ipList = addressConfigBean.getIpList();

        if (ipList != null && ipList.size() > 1) {
            IOnHttpSpeedResultListener onSpeedListener = new OnHttpAddressSpeedListener(addressConfigBean);

            HttpSpeedRouter httpSpeedRouter = new HttpSpeedRouter(false);
            httpSpeedRouter.setSpeedPath(mHttpAddressBean.getSpeedUrl());
            httpSpeedRouter.speedMultiAddress(onSpeedListener, ipList);
        } else if (ipList != null && ipList.size() == 1) {
            // For example, domains [d1, d2] both failed and IPs [i1] gives i1 without a test.
            addressConfigBean.setPriorityValue(ipList.get(0));
            // 此地址已经处理好了，后触发计数完成
            onSpeedFinish();

            Log.d("新版地址测速，地址[" + addressConfigBean.getName() + "]选择成功，选择了唯一IP地址，domain测速是否失败：" + domainAllFailed + "，选择的地址是：" + addressConfigBean.getPriorityValue());
        }

        // This can only pick from the domains, because the IP list is empty here.
        if (domainAllFailed && (ipList == null || ipList.size() == 0)) {
            // 全部失败，并且没有IP地址，就从domain地址随机选取。
            onSpeedFinish();
            randomChoiceAddress(addressConfigBean);

            Log.d("新版地址测速，地址[" + addressConfigBean.getName() + "]选择全部失败，随机选择了：" + addressConfigBean.getPriorityValue());
        }
    }

    /**
     * 地址测试监听器
     */
    private class OnHttpAddressSpeedListener implements IOnHttpSpeedResultListener {

        /**
         * The config whose priority value this listener sets.
         */
        AddressConfigBean mAddressConfigBean;
        /**
         * Copies of the config's lists, so onFailed can remove candidates without changing the
         * config itself.
         */
        ArrayList<String> ipListTemp = new ArrayList<>();
        ArrayList<String> domainListTemp = new ArrayList<>();

        private OnHttpAddressSpeedListener(AddressConfigBean addressConfigBean) {
            this.mAddressConfigBean = addressConfigBean;
            this.ipListTemp.clear();
            this.domainListTemp.clear();
            if (this.mAddressConfigBean != null && this.mAddressConfigBean.getIpList() != null) {

                this.ipListTemp.addAll(this.mAddressConfigBean.getIpList());
            }
            if (this.mAddressConfigBean != null && this.mAddressConfigBean.getDomainList() != null) {
                this.domainListTemp.addAll(this.mAddressConfigBean.getDomainList());
            }
        }

        @Override
        public synchronized void onSuccess(String successValue) {// 以首个测速成功的地址作为优先地址
            // The first success wins. isSpeeded lives on the config, so later successes, including
            // those from the IP test started after a domain failure, are only logged.
            if (this.mAddressConfigBean.getIsSpeeded().get() == false) {
                this.mAddressConfigBean.setPriorityValue(successValue);
                // Marked after the value is set; startHttpAddrSpeed reads this flag to skip the
                // config in later rounds.
                this.mAddressConfigBean.getIsSpeeded().getAndSet(true);
                // 一个地址路由成功
                onSpeedFinish();
                Log.d("新版地址测速，地址[" + this.mAddressConfigBean.getName() + "]选择成功，选择的是：" + this.mAddressConfigBean.getPriorityValue());
            } else {
                Log.d("新版地址测速，地址[" + this.mAddressConfigBean.getName() + "]选择成功，选择的是：" + this.mAddressConfigBean.getPriorityValue() + "，但之前已经有过成功地址了。");
            }

        }

        @Override
        public void onFailed(String failValue) {
            // Moves the priority value away from a failed address to a random remaining candidate,
            // or keeps the failed value when none remain.
            if (domainListTemp != null && domainListTemp.size() > 0) {

                // When the config has domains, this branch runs even if failValue is an IP. Then
                // remove finds nothing and a random domain is set.
                domainListTemp.remove(failValue);
                if (domainListTemp.size() > 0) {
                    int n = RandomUtil.getRandom(domainListTemp.size());
                    mAddressConfigBean.setPriorityValue(domainListTemp.get(n));// 调整优先地址
                } else
                    mAddressConfigBean.setPriorityValue(failValue);
            } else {
                if (ipListTemp != null && ipListTemp.size() > 0) {

                    // Used only for configs without domains, where failures are IPs.
                    ipListTemp.remove(failValue);
                    if (ipListTemp.size() > 0) {
                        int n = RandomUtil.getRandom(ipListTemp.size());
                        mAddressConfigBean.setPriorityValue(ipListTemp.get(n));// 调整优先地址
                    } else
                        mAddressConfigBean.setPriorityValue(failValue);
                }
            }

        }

        /**
         * 全部失败
         */
        @Override
        public void onAllFailed() {
            // The count drops before the random pick, and randomChoiceAddress prefers domains.
            onSpeedFinish();
            randomChoiceAddress(mAddressConfigBean);

            Log.d("新版地址测速，地址[" + this.mAddressConfigBean.getName() + "]选择全部失败，随机选择了：" + this.mAddressConfigBean.getPriorityValue());
        }

        /**
         * Completion is counted only through onSuccess and onAllFailed.
         */
        @Override
        public void onAllFinish() {

        }
    }

    /**
     * 地址测试监听器。<p>
     * 域名地址全部测速失败后，对IP地址再进行测试
     */
    private class OnHttpDomainAddressSpeedListener extends OnHttpAddressSpeedListener {

        private OnHttpDomainAddressSpeedListener(AddressConfigBean addressConfigBean) {
            super(addressConfigBean);
        }

        @Override
        public void onAllFailed() {
            // Replaces finishing with IP testing; speedIPAddress then finishes the config itself
            // or starts a new listener.
            speedIPAddress(mAddressConfigBean, true);
        }
    }

    // @formatter:off
    /**------------------------  优选机房选择结束 广播 -------------------------------*/
    // @formatter:on

    /**
     * 优先机房选择结束后，初始化地址并发送广播
     */
    private void onChoicePriorityRoomFinish() {
        // 对地址进行初始化一次
        initHttpAddress();
        // initHttpAddress runs first, so receivers of this broadcast find a priority value on each
        // config.
        Log.d("新版地址测速，广播通知机房选择流程完成。");

        // Sent on every room choice, whether from a speed test, the cache or a random pick.
        Intent intent = new Intent(NetworkAddrRouter.ACTION_NETWORK_PRIORITY_ROOM_CREATE_FINISH);
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(JalvirexInitializer.getInstance().getContext());
        // 发送本地广播
        lbm.sendBroadcast(intent);

    }

    /**
     * 对优先机房中未引用其他配置的Http地址配置，随机设置一个优先地址
     */
    private void initHttpAddress() {
        // 获取已选优先机房内部的所有网络地址
        HttpAddressBean.Room priorityRoom = this.mHttpAddressBean.getPriorityRoom();
        // Without a priority room nothing is seeded.
        if (priorityRoom != null) {
            for (AddressConfigBean addressConfigBean : priorityRoom.getServerList()) {
                // 判断此地址配置是否引用了其他地址配置
                AddressConfigBean mainSiteConfigBean = ConfigManager.getInstance().getHttpRefAddressConfigBean(priorityRoom.getName(), addressConfigBean.getRef());

                // Referencing configs keep their own value; they are not seeded here.
                if (mainSiteConfigBean != null) {
                    // 引用了其他地址配置，不需要设置
                    continue;
                }

                ArrayList<String> domainList = addressConfigBean.getDomainList();
                ArrayList<String> ipList = addressConfigBean.getIpList();

                // Same domain-first random pick as randomChoiceAddress. It does not touch
                // mAddressBeanCount or isSpeeded, so later test results overwrite these values.
                if (domainList.size() > 0) {
                    int n = RandomUtil.getRandom(domainList.size());
                    addressConfigBean.setPriorityValue(domainList.get(n));// 调整优先地址
                } else {
                    if (ipList.size() > 0) {
                        int n = RandomUtil.getRandom(ipList.size());
                        addressConfigBean.setPriorityValue(ipList.get(n));// 调整优先地址
                    }
                }

            }
        }

    }

    /** --------------------------------------- Socket体系的地址测速 --------------------------------------------- */

    /**
     * Socket体系地址测速
     */
    private void engineSocketPrioritySpeed() {
        // 获取全部Socket地址配置
        ArrayList<AddressConfigBean> socketAddrBeanList = ConfigManager.getInstance().getSocketAddressBean().getServerList();
        // Nothing is routed when no socket configs are listed.
        if (socketAddrBeanList == null || socketAddrBeanList.size() == 0) {
            return;
        }

        for (AddressConfigBean socketAddrBean : socketAddrBeanList) {
            // 过滤掉空配置及被引用的服务
            if (socketAddrBean == null || SocketAddressParser.refServiceNameList.contains(socketAddrBean.getName())) {
                continue;
            }

            // Configs without a value or a router cannot be routed and are skipped.
            if (socketAddrBean.getValue() == null || socketAddrBean.getRouter() == null) {
                continue;
            }

            // 开始对此地址配置进行路由以选出最优地址
            socketAddrBean.getRouter().route(socketAddrBean, null);
        }
    }


}
