/*
 * Measures connection speed to the addresses in an AddressConfigBean, ranks them by the bean's
 * lbMode, and saves the winning address to preferences for the next connection. route loads the
 * previously saved choice. stationSpeedStart either reports fixed results or launches
 * SocketSpeedThread probes over domains, then falls back to ipStationSpeed over raw addresses.
 * Each probe's listener collects results and, once all have arrived, keeps an unsorted copy in
 * cacheResponses, sorts the list and hands it to the SpeedResponseListener. stationSwitchStart
 * then stores the best entry, syncs linked backup or primary servers and broadcasts the new
 * address. The stationReallocate methods re-rank cacheResponses without probing again, so they
 * need an earlier completed run.
 */
package com.android.jalvirex.framework.speed;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.FormatUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.RandomUtil;
import com.android.jalvirex.framework.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Probe listeners and the public methods share the mutable fields below (cacheResponses,
 * speedCount, stationSpeedEndFlag) without any locking beyond each listener's own synchronized
 * callback.
 */
public class BaseRouter implements IRoute {

    /**
     * Suffix added to the address name to form the preferences key that holds the remaining valid
     * addresses. stationSwitchStart writes it, and route only reads it for logging.
     */
    static final String VALID_KEY = "_ValidValues";
    public static final String PRIORITY_KEY = "_PriorityValue"; //站点缓存key
    protected String priorityValue;
    /**
     * Set only when the stored priority value contains "@@"; otherwise it keeps whatever an
     * earlier read left in it.
     */
    protected String timeFlagValue;
    /**
     * Replaced by addOptions and cleared by stationSwitchEnd.
     */
    protected SpeedOptions mSpeedOptions = new SpeedOptions();
    /**
     * Unsorted shallow copy of the last complete result set, in arrival or config order. Because
     * the copy is shallow, priority changes made by the reallocate methods alter the same response
     * objects that earlier listeners received.
     */
    ArrayList<SocketSpeedThread.SocketSpeedResponse> cacheResponses = new ArrayList<>();
    /**
     * Set false when a probing run starts and true again only in stationSwitchEnd, which
     * checkException also calls on bad input.
     */
    protected boolean stationSpeedEndFlag = true;
    /**
     * True only when the system config value "isSpeedThreadPoolMode" is exactly the string "true".
     * Any other value, including a missing one (default "false"), starts each probe on its own
     * thread.
     */
    protected boolean isSpeedThreadPoolMode = false;
    /**
     * Counts callbacks in sequential mode across probe threads, and is reset to zero once a full
     * set has been reported.
     */
    private int speedCount = 0;

    public BaseRouter() {
        String speedThreadPoolMode = ConfigManager.getInstance().getSystemConfigValue("isSpeedThreadPoolMode", "false");
        isSpeedThreadPoolMode = "true".equals(speedThreadPoolMode);
    }

    @Override
    public BaseRouter addOptions(@NonNull SpeedOptions options) {
        // Replaces the options outright rather than merging them, and returns this so calls can be
        // chained.
        mSpeedOptions = options;
        return this;
    }

    @Override
    public void route(AddressConfigBean addressConfigBean, SpeedResponseListener listener) {
        priorityValue = getDiskPriorityValue(addressConfigBean.getName());
        String lastValidValues = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + VALID_KEY);
        com.android.jalvirex.framework.util.Log.w(getClass().getSimpleName() + " " + addressConfigBean.getName() + " get " + PRIORITY_KEY + ": " + priorityValue);
        com.android.jalvirex.framework.util.Log.w(getClass().getSimpleName() + " " + addressConfigBean.getName() + " get " + VALID_KEY + ": " + lastValidValues);
        if (!TextUtils.isEmpty(priorityValue)) {
            addressConfigBean.setPriorityValue(priorityValue);
        }
    }

    private String getDiskPriorityValue(String urlName) {
        String priorityValue = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), urlName + PRIORITY_KEY);
        if (!TextUtils.isEmpty(priorityValue) && priorityValue.contains("@@")) {
            String[] array = priorityValue.split("@@");
            timeFlagValue = array[0];
            priorityValue = array[1];
        }
        return priorityValue;
    }

    /**
     * Returns true, meaning the caller must stop, when the bean is null or has no addresses. In
     * that case it also ends the run through stationSwitchEnd, so stationSpeedEndFlag is true
     * again and the options are cleared.
     */
    private boolean checkException(AddressConfigBean addressConfigBean) {
        boolean isInvalid = true;
        if (addressConfigBean == null) {
            com.android.jalvirex.framework.util.Log.w("addressConfigBean == null !!!");
            stationSwitchEnd(addressConfigBean);
        } else {
            ArrayList<String> urlValues = addressConfigBean.getValue();
            if (urlValues == null || urlValues.size() <= 0) {
                com.android.jalvirex.framework.util.Log.w("urlValues is empty !!!");
                stationSwitchEnd(addressConfigBean);
            } else {
                isInvalid = false;
            }
        }
        return isInvalid;
    }

    /**
     * 信息同步，对现有站点重排序
     *
     * @param addressConfigBean
     * @param listener
     */
    public void stationReallocateWithAllAvailable(AddressConfigBean addressConfigBean, SpeedResponseListener listener) {
        // Needs both a usable bean and a non-empty cacheResponses from an earlier completed run;
        // otherwise it returns silently without calling the listener.
        if (checkException(addressConfigBean)) return;
        if (cacheResponses == null || cacheResponses.size() <= 0) return;
        // With one cached entry there is nothing to rank, so it is forced to 100 ms and priority
        // 0. The listener receives cacheResponses itself rather than a copy.
        if (cacheResponses.size() == 1) {
            SocketSpeedThread.SocketSpeedResponse speedResponse = cacheResponses.get(0);
            speedResponse.spentMillis = 100;
            speedResponse.priority = 0;
            if (listener != null)
                listener.onResponseSpeedTime(cacheResponses);
        } else {
            // getLbMode must not return null, because a switch on a null String throws
            // NullPointerException.
            String lbMode = addressConfigBean.getLbMode();
            switch (lbMode) {
                //随机
                case "0":
                    // Random mode: the entry chosen by the i-th value of the index list gets
                    // priority i. Entries already marked 10000 as failed keep that mark, so they
                    // still sort last.
                    ArrayList<Integer> randomIndexList = RandomUtil.getRandomWithoutRepe(0, cacheResponses.size());
                    for (int i = 0; i < randomIndexList.size(); i++) {
                        SocketSpeedThread.SocketSpeedResponse enableResponse = cacheResponses.get(randomIndexList.get(i));
                        if (enableResponse.priority != 10000L)
                            enableResponse.priority = i;
                    }
                    break;
                //顺序
                case "2":
                    // Sequential mode: priority becomes the entry's position in cacheResponses.
                    // For example, three healthy entries get 0, 1 and 2, while a failed one keeps
                    // 10000.
                    for (int i = 0; i < cacheResponses.size(); i++) {
                        SocketSpeedThread.SocketSpeedResponse speedResponse = cacheResponses.get(i);
                        if (speedResponse.priority != 10000L)
                            speedResponse.priority = i;
                    }
                    break;
                case "1":
                case "3":
                case "4":
                // Other modes keep the priorities from the original probe run.
                default:
                    break;
            }

            //拷贝一份已经测速好的站点
            ArrayList<SocketSpeedThread.SocketSpeedResponse> sortResponses = (ArrayList<SocketSpeedThread.SocketSpeedResponse>) cacheResponses.clone();

            Collections.sort(sortResponses, new Comparator<SocketSpeedThread.SocketSpeedResponse>() {
                @Override
                public int compare(SocketSpeedThread.SocketSpeedResponse t0, SocketSpeedThread.SocketSpeedResponse t1) {
                    // Sorts by ascending priority. Priorities stay within 0..10001 here, so the
                    // long difference fits in an int: 2 against 10000 gives -9998, which puts the
                    // healthy entry first.
                    return (int) (t0.priority - t1.priority);
                }
            });

            if (listener != null)
                listener.onResponseSpeedTime(sortResponses);
        }
    }

    /**
     * Same flow as stationReallocateWithAllAvailable, except that the bean's current priority
     * address is pushed behind every other healthy entry. This is used to move traffic away from
     * the address now in use.
     */
    public void stationReallocateWithSpareAvailable(AddressConfigBean addressConfigBean, SpeedResponseListener listener) {
        if (checkException(addressConfigBean)) return;
        if (cacheResponses == null || cacheResponses.size() <= 0) return;
        if (cacheResponses.size() == 1) {
            SocketSpeedThread.SocketSpeedResponse speedResponse = cacheResponses.get(0);
            speedResponse.spentMillis = 100;
            speedResponse.priority = 0;
            if (listener != null)
                listener.onResponseSpeedTime(cacheResponses);
        } else {
            // Compared with each entry's urlAddress through equals called on the entry's address,
            // so every cached urlAddress must be non-null.
            String priorityAddress = addressConfigBean.getPriorityValue();
            String lbMode = addressConfigBean.getLbMode();
            switch (lbMode) {
                //随机
                case "0":
                    ArrayList<Integer> randomIndexList = RandomUtil.getRandomWithoutRepe(0, cacheResponses.size());
                    for (int i = 0; i < randomIndexList.size(); i++) {
                        SocketSpeedThread.SocketSpeedResponse enableResponse = cacheResponses.get(randomIndexList.get(i));
                        // Example with three entries where the current address is drawn at i=0: it
                        // gets priority 3, the others get 1 and 2. The current address therefore
                        // sorts after them but still ahead of failed entries at 10000.
                        if (enableResponse.priority != 10000L) {
                            if (!enableResponse.urlAddress.equals(priorityAddress))
                                enableResponse.priority = i;
                            else//如果等于 置于末尾
                                enableResponse.priority = randomIndexList.size();
                        }
                    }
                    break;
                //顺序
                case "2":
                    for (int i = 0; i < cacheResponses.size(); i++) {
                        SocketSpeedThread.SocketSpeedResponse speedResponse = cacheResponses.get(i);
                        if (speedResponse.priority != 10000L) {
                            if (!speedResponse.urlAddress.equals(priorityAddress))
                                speedResponse.priority = i;
                            else//如果等于 置于末尾
                                speedResponse.priority = cacheResponses.size();
                        }
                    }
                    break;
                case "1":
                case "3":
                // Mode "4" also lands in this branch and keeps its existing priorities, just like
                // modes "1" and "3".
                default:
                    break;
            }

            //拷贝一份已经测速好的站点
            ArrayList<SocketSpeedThread.SocketSpeedResponse> sortResponses = (ArrayList<SocketSpeedThread.SocketSpeedResponse>) cacheResponses.clone();

            Collections.sort(sortResponses, new Comparator<SocketSpeedThread.SocketSpeedResponse>() {
                @Override
                public int compare(SocketSpeedThread.SocketSpeedResponse t0, SocketSpeedThread.SocketSpeedResponse t1) {
                    return (int) (t0.priority - t1.priority);
                }
            });

            if (listener != null)
                listener.onResponseSpeedTime(sortResponses);
        }
    }

    /**
     * Entry point for a probing run. isExternalSpeed skips domain probing and goes straight to
     * address probing with real socket tests, even when there is only one address.
     */
    protected void stationSpeedStart(AddressConfigBean addressConfigBean, boolean isExternalSpeed, SpeedResponseListener listener) {
        String lbMode = addressConfigBean.getLbMode();

        // Mode "-1" probes nothing. Every address is reported in config order with 100 ms and
        // priority 0. It neither changes stationSpeedEndFlag nor runs checkException, and a null
        // address list means the listener is never called.
        if ("-1".equals(lbMode)) {
            ArrayList<SocketSpeedThread.SocketSpeedResponse> responses = new ArrayList<>();
            ArrayList<String> urlAddresss = addressConfigBean.getValue();
            if (urlAddresss != null) {
                for (int i = 0; i < urlAddresss.size(); i++) {
                    SocketSpeedThread.SocketSpeedResponse speedResponse = new SocketSpeedThread.SocketSpeedResponse();
                    speedResponse.urlAddress = urlAddresss.get(i);
                    speedResponse.spentMillis = 100;
                    speedResponse.priority = 0;
                    responses.add(speedResponse);
                }
                if (listener != null) {
                    listener.onResponseSpeedTime(responses);
                }
            }
            return;
        }

        // Cleared before the validity check, so a failed check immediately sets it back to true
        // through stationSwitchEnd.
        stationSpeedEndFlag = false;

        if (checkException(addressConfigBean)) return;

        if (isExternalSpeed) {
            ipStationSpeed(addressConfigBean, true, listener);
        } else {
            ArrayList<String> domainList = addressConfigBean.getDomainList();
            if (domainList != null && domainList.size() > 0) {
                // With one domain and at least one IP, the domain is probed first. If it fails
                // (10000 or 9999, the values this class treats as failed probes), or the server
                // has chosen a value, probing falls back to the IP addresses.
                if (domainList.size() == 1) {
                    ArrayList<String> ipList = addressConfigBean.getValue();
                    if (ipList != null && ipList.size() != 0) {
                        final ArrayList<SocketSpeedThread.SocketSpeedResponse> responses = new ArrayList<>();
                        SocketSpeedThread.SocketSpeedListener socketSpeedListener = new SocketSpeedThread.SocketSpeedListener() {
                            @Override
                            public synchronized void onSocketSpeedResponse(@NonNull SocketSpeedThread.SocketSpeedResponse speedResponse) {
                                responses.add(speedResponse);
                                if (speedResponse.spentMillis == 10000L || speedResponse.spentMillis == 9999L || addressConfigBean.isHasSelectPriorityValue()) {
                                    //走站点测速
                                    ipStationSpeed(addressConfigBean, isExternalSpeed, listener);
                                } else {
                                    //有一个域名测速成功，直接使用该域名访问
                                    if (listener != null) {
                                        listener.onResponseSpeedTime(responses);
                                    }
                                }
                            }
                        };

                        for (String urlAddress : domainList) {
                            SocketSpeedThread sst = new SocketSpeedThread(urlAddress, socketSpeedListener);
                            sst.setLbMode(addressConfigBean.getLbMode());
                            if (isSpeedThreadPoolMode) {
                                ThreadManager.getInstance().submit(sst);
                            } else {
                                sst.start();
                            }
                        }
                    } else {
                        //一个域名但是域名里面没有IP
                        addressConfigBean.setPriorityValue(domainList.get(0));//直接用第一个
                    }
                } else {
                    //多域名测速
                    final ArrayList<SocketSpeedThread.SocketSpeedResponse> responses = new ArrayList<>();
                    SocketSpeedThread.SocketSpeedListener socketSpeedListener = new SocketSpeedThread.SocketSpeedListener() {
                        @Override
                        public synchronized void onSocketSpeedResponse(@NonNull SocketSpeedThread.SocketSpeedResponse speedResponse) {
                            responses.add(speedResponse);
                            if (responses.size() >= domainList.size()) {
                                if (listener != null) {
                                    // cacheResponses and the decision below are updated only when
                                    // a listener exists. With a null listener the collected
                                    // results are dropped.
                                    cacheResponses = (ArrayList<SocketSpeedThread.SocketSpeedResponse>) responses.clone();
                                    Collections.sort(responses, new Comparator<SocketSpeedThread.SocketSpeedResponse>() {
                                        @Override
                                        public int compare(SocketSpeedThread.SocketSpeedResponse t0, SocketSpeedThread.SocketSpeedResponse t1) {
                                            //先按照时间排序
                                            int value = (int) (t0.spentMillis - t1.spentMillis);
                                            // Entries joined to station selection always come
                                            // first, whatever their timing. Example: a joined
                                            // entry at 300 ms against an unjoined one at 50 ms
                                            // returns -1, so the slower joined entry wins. When
                                            // both flags match, the order is by spentMillis.
                                            if (t0.isJoinStationSelect && !t1.isJoinStationSelect) {
                                                value = -1;
                                            } else if (!t0.isJoinStationSelect && t1.isJoinStationSelect) {
                                                value = 1;
                                            }
                                            return value;
                                        }
                                    });

                                    // Only the best domain is checked. If even it failed, or the
                                    // server has chosen a value, the raw addresses are probed
                                    // instead of using the domain result.
                                    if (responses.get(0).spentMillis == 10000L || responses.get(0).spentMillis == 9999L || addressConfigBean.isHasSelectPriorityValue()) {
                                        ipStationSpeed(addressConfigBean, isExternalSpeed, listener);
                                    } else {
                                        listener.onResponseSpeedTime(responses);
                                    }
                                }
                            }
                        }
                    };

                    // Starts one probe per domain, either through the shared ThreadManager
                    // instance or as a separate thread, depending on the configured mode.
                    for (String urlAddress : domainList) {
                        SocketSpeedThread sst = new SocketSpeedThread(urlAddress, socketSpeedListener);
                        sst.setLbMode(addressConfigBean.getLbMode());
                        if (isSpeedThreadPoolMode) {
                            ThreadManager.getInstance().submit(sst);
                        } else {
                            sst.start();
                        }
                    }
                }
            } else {
                //走旧测速，需要判断域名存在情况
                ipStationSpeed(addressConfigBean, isExternalSpeed, listener);
            }
        }
    }

    /**
     * IP直接socket连接测速
     *
     * @param addressConfigBean
     * @param isExternalSpeed
     * @param listener
     */
    private void ipStationSpeed(AddressConfigBean addressConfigBean, boolean isExternalSpeed, SpeedResponseListener listener) {
        // In pool mode each call builds its own ThreadManager, constructed with 5, and shuts it
        // down once every probe has been submitted.
        ThreadManager threadManager = null;
        if (isSpeedThreadPoolMode) {
            threadManager = new ThreadManager(5);
        }
        final ArrayList<SocketSpeedThread.SocketSpeedResponse> responses = new ArrayList<>();
        final ArrayList<String> urlValues = addressConfigBean.getValue();
        ArrayList<String> urlAddresss = addressConfigBean.getValue();

        // Relies on a non-null value list. stationSpeedStart guarantees this through
        // checkException before any path reaches here.
        if (urlAddresss.size() == 1) {
            //如果就一个站点
            if (isExternalSpeed) {
                SocketSpeedThread.SocketSpeedListener socketSpeedListener = new SocketSpeedThread.SocketSpeedListener() {
                    @Override
                    public synchronized void onSocketSpeedResponse(@NonNull SocketSpeedThread.SocketSpeedResponse speedResponse) {
                        responses.add(speedResponse);
                        cacheResponses = (ArrayList<SocketSpeedThread.SocketSpeedResponse>) responses.clone();
                        if (listener != null) {
                            listener.onResponseSpeedTime(responses);
                        }
                    }
                };
                SocketSpeedThread sst = new SocketSpeedThread(urlAddresss.get(0), socketSpeedListener);
                sst.setLbMode(addressConfigBean.getLbMode());
                if (isSpeedThreadPoolMode && threadManager != null) {
                    threadManager.submit(sst);
                    // This branch returns before the shutdown at the end of the method, so it
                    // shuts the pool down itself.
                    threadManager.shutdown();
                } else {
                    sst.start();
                }
            } else {
                SocketSpeedThread.SocketSpeedResponse speedResponse = new SocketSpeedThread.SocketSpeedResponse();
                speedResponse.urlAddress = urlAddresss.get(0);
                speedResponse.spentMillis = 100;
                responses.add(speedResponse);
                if (listener != null) {
                    // As in the other paths, cacheResponses is refreshed only when a listener is
                    // present.
                    cacheResponses = (ArrayList<SocketSpeedThread.SocketSpeedResponse>) responses.clone();
                    listener.onResponseSpeedTime(responses);
                }
            }
            return;
        } else {
            String lbMode = addressConfigBean.getLbMode();
            switch (lbMode) {
                //随机
                case "0":

                    // Random mode. Each callback marks unjoined entries 10001 and failed ones
                    // 10000. When the last response arrives, the healthy entries get random
                    // positions, so they sort ahead of both markers.
                    SocketSpeedThread.SocketSpeedListener socketSpeedListener1 = new SocketSpeedThread.SocketSpeedListener() {
                        @Override
                        public synchronized void onSocketSpeedResponse(@NonNull SocketSpeedThread.SocketSpeedResponse speedResponse) {
                            if (!speedResponse.isJoinStationSelect) {//未选择接入
                                speedResponse.priority = 10001L;
                            } else if (speedResponse.spentMillis == 10000L || speedResponse.spentMillis == 9999L) {
                                //测速失败了，给个最低优先级
                                speedResponse.priority = 10000L;
                            }
                            responses.add(speedResponse);
                            if (responses.size() >= urlValues.size()) {
                                if (listener != null) {
                                    // Example with three responses where one failed: the failed
                                    // entry keeps 10000 while the other two take the index-list
                                    // positions they are drawn at (out of 0..2). After the
                                    // ascending sort, those two lead in random order.
                                    ArrayList<Integer> randomIndexList = RandomUtil.getRandomWithoutRepe(0, responses.size());
                                    for (int i = 0; i < randomIndexList.size(); i++) {
                                        SocketSpeedThread.SocketSpeedResponse enableResponse = responses.get(randomIndexList.get(i));
                                        if (enableResponse.priority != 10000L && enableResponse.priority != 10001L)//排除已经标记为异常或未接入的站点
                                            enableResponse.priority = i;
                                    }

                                    cacheResponses = (ArrayList<SocketSpeedThread.SocketSpeedResponse>) responses.clone();
                                    Collections.sort(responses, new Comparator<SocketSpeedThread.SocketSpeedResponse>() {
                                        @Override
                                        public int compare(SocketSpeedThread.SocketSpeedResponse t0, SocketSpeedThread.SocketSpeedResponse t1) {
                                            return (int) (t0.priority - t1.priority);
                                        }
                                    });
                                    listener.onResponseSpeedTime(responses);
                                }
                            }
                        }
                    };
                    for (String urlAddress : urlValues) {
                        SocketSpeedThread sst = new SocketSpeedThread(urlAddress, socketSpeedListener1);
                        sst.setLbMode(addressConfigBean.getLbMode());
                        if (isSpeedThreadPoolMode && threadManager != null) {
                            threadManager.submit(sst);
                        } else {
                            sst.start();
                        }
                    }
                    break;
                //顺序
                case "2":
                    // Sequential mode builds one response per address in config order, with
                    // priority equal to its index. Each probe thread is given its own pre-built
                    // response object.
                    for (int i = 0; i < urlValues.size(); i++) {
                        SocketSpeedThread.SocketSpeedResponse speedResponse = new SocketSpeedThread.SocketSpeedResponse();
                        speedResponse.urlAddress = urlValues.get(i);
                        speedResponse.priority = i;

                        responses.add(speedResponse);
                    }
                    //顺序 传入response 保证顺序
                    SocketSpeedThread.SocketSpeedListener socketSpeedListener2 = new SocketSpeedThread.SocketSpeedListener() {
                        @Override
                        public synchronized void onSocketSpeedResponse(@NonNull SocketSpeedThread.SocketSpeedResponse speedResponse) {
                            // Rebuilds the config-ordered entries if the list is empty. The final
                            // ranking below reads this list, not the callback argument.
                            if (responses.size() == 0 && urlValues != null) {
                                for (int i = 0; i < urlValues.size(); i++) {
                                    SocketSpeedThread.SocketSpeedResponse speedResponse1 = new SocketSpeedThread.SocketSpeedResponse();
                                    speedResponse1.urlAddress = urlValues.get(i);
                                    speedResponse1.priority = i;

                                    responses.add(speedResponse1);
                                }
                            }

                            // Completion is counted here rather than by list size, because the
                            // list is already full before any probe answers. Example: with three
                            // addresses, the third callback triggers the report.
                            speedCount++;

                            // The markers are set on the object passed to the callback. Only the
                            // pre-built entries are ranked, so a marker counts only when that
                            // object is one of them.
                            if (!speedResponse.isJoinStationSelect) {//未选择接入
                                speedResponse.priority = 10001L;
                            } else if (speedResponse.spentMillis == 10000L || speedResponse.spentMillis == 9999L) {
                                //测速失败了，给个最低优先级
                                speedResponse.priority = 10000L;
                            }

                            if (responses.size() > 0 && speedCount >= responses.size()) {//测完所有域名
                                if (listener != null) {
                                    // If every entry is marked failed or unjoined, the first
                                    // address in config order is given priority 0 so it still
                                    // sorts first. Example: three entries at 10000 leave the first
                                    // at 0 and the other two behind it.
                                    boolean hasHeightPriority = false;
                                    for (SocketSpeedThread.SocketSpeedResponse respons : responses) {
                                        if (respons.priority != 10000L && respons.priority != 10001L) {//排除已经标记为异常或未接入的站点
                                            hasHeightPriority = true;
                                        }
                                    }
                                    if (!hasHeightPriority) {
                                        responses.get(0).priority = 0;//说明所有地址都获取失败了,取顺序中第一个作为最优
                                    }

                                    cacheResponses = (ArrayList<SocketSpeedThread.SocketSpeedResponse>) responses.clone();
                                    Collections.sort(responses, new Comparator<SocketSpeedThread.SocketSpeedResponse>() {
                                        @Override
                                        public int compare(SocketSpeedThread.SocketSpeedResponse t0, SocketSpeedThread.SocketSpeedResponse t1) {
                                            return (int) (t0.priority - t1.priority);
                                        }
                                    });

                                    // Reset before notifying the listener so that a later
                                    // sequential run counts from zero again.
                                    speedCount = 0;
                                    listener.onResponseSpeedTime(responses);
                                }
                            }
                        }
                    };
                    for (SocketSpeedThread.SocketSpeedResponse response : responses) {
                        SocketSpeedThread sst = new SocketSpeedThread(response.urlAddress, response, socketSpeedListener2);
                        sst.setLbMode(addressConfigBean.getLbMode());
                        if (isSpeedThreadPoolMode && threadManager != null) {
                            threadManager.submit(sst);
                        } else {
                            sst.start();
                        }
                    }
                    break;
                case "1":
                case "3":
                case "4":
                default:
                    // Modes "1", "3", "4" and any unknown mode rank by measured time, with joined
                    // entries first. Priorities are left as the probes set them.
                    SocketSpeedThread.SocketSpeedListener socketSpeedListener = new SocketSpeedThread.SocketSpeedListener() {
                        @Override
                        public synchronized void onSocketSpeedResponse(@NonNull SocketSpeedThread.SocketSpeedResponse speedResponse) {
                            responses.add(speedResponse);
                            if (responses.size() >= urlValues.size()) {
                                if (listener != null) {
                                    cacheResponses = (ArrayList<SocketSpeedThread.SocketSpeedResponse>) responses.clone();
                                    Collections.sort(responses, new Comparator<SocketSpeedThread.SocketSpeedResponse>() {
                                        @Override
                                        public int compare(SocketSpeedThread.SocketSpeedResponse t0, SocketSpeedThread.SocketSpeedResponse t1) {
                                            int value = (int) (t0.spentMillis - t1.spentMillis);
                                            if (t0.isJoinStationSelect && !t1.isJoinStationSelect) {
                                                value = -1;
                                            } else if (!t0.isJoinStationSelect && t1.isJoinStationSelect) {
                                                value = 1;
                                            }
                                            return value;
                                        }
                                    });
                                    listener.onResponseSpeedTime(responses);
                                }
                            }
                        }
                    };
                    for (String urlAddress : urlValues) {
                        SocketSpeedThread sst = new SocketSpeedThread(urlAddress, socketSpeedListener);
                        sst.setLbMode(addressConfigBean.getLbMode());
                        if (isSpeedThreadPoolMode && threadManager != null) {
                            threadManager.submit(sst);
                        } else {
                            sst.start();
                        }
                    }
                    break;
            }
        }
        // Shuts down the per-call pool once every probe in the multi-address paths has been
        // submitted.
        if (threadManager != null) {
            threadManager.shutdown();
        }
    }

    /**
     * Consumes a ranked list and modifies it: the first entry is removed as the best, and the
     * non-route branch appends it again at the end. An empty or null list skips the selection and
     * still runs the server sync and broadcast below, using the bean's existing priority value.
     */
    public void stationSwitchStart(@NonNull AddressConfigBean addressConfigBean, List<SocketSpeedThread.SocketSpeedResponse> responses) {
        boolean isServerUseAddress = false;

        if (responses != null && responses.size() > 0) {

            //默认使用所有站点中最好的站点作为缓存站点
            SocketSpeedThread.SocketSpeedResponse priorityResponse = responses.remove(0);//缓存取用最优的

            // The remaining entries, minus the best, are turned into a string by FormatUtil and
            // saved under the name plus VALID_KEY. route later reads this key.
            String lastValidValues = FormatUtil.getSpeedValidAddressAndRemoveInvalid(responses);//缓存存入剩余的有效站点
            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + VALID_KEY, lastValidValues);
            String routeStrategy = addressConfigBean.getRouteStrategy();
            //优先使用服务端插屏中要求选定的站点测速结果
            if (addressConfigBean.isHasSelectPriorityValue()) {
                String selectPriorityValue = addressConfigBean.getSelectPriorityValue();
                if (!TextUtils.isEmpty(selectPriorityValue)) {
                    // The loop runs one step past the shortened list so the removed best entry is
                    // also checked. Example: with three results, indexes 0 and 1 read the
                    // remaining list and index 2 reads the best.
                    for (int i = 0; i < responses.size() + 1; i++) {
                        SocketSpeedThread.SocketSpeedResponse respons;
                        if (i == responses.size()) {
                            respons = priorityResponse;
                        } else {
                            respons = responses.get(i);//移除后 长度为n-1
                        }

                        if (selectPriorityValue.equals(respons.urlAddress)) {

                            // A failed probe of the chosen address leaves isServerUseAddress
                            // false, so the lbMode rules below still pick an address. The loop
                            // stops at the first match either way.
                            if (respons.spentMillis == 10000L || respons.spentMillis == 9999L) {
                                //测速失败了，走真正的测速逻辑（）
                            } else {
                                isServerUseAddress = true;
                                // The timestamp prefix and "@@" form the layout that
                                // getDiskPriorityValue splits when the address is read back.
                                if ("1".equals(routeStrategy)) {//带上切换时间保存
                                    String saveStr = TimeUtils.getNowString() + "@@" + respons.urlAddress;
                                    PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + PRIORITY_KEY, saveStr);
                                } else {
                                    PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + PRIORITY_KEY, respons.urlAddress);
                                }
                                //优先缓存服务端插屏中要求选定的站点测速结果
                                addressConfigBean.setPriorityValue(respons.urlAddress);

                                addressConfigBean.setPrioritySpentMillis(respons.spentMillis);
                                addressConfigBean.setPriorityLevel(respons.priority);
                            }
                            break;
                        }
                    }
                }
            }

            if (!isServerUseAddress) {
                String lbMode = addressConfigBean.getLbMode();
                switch (lbMode) {
                    case "1":
                    case "3":
                    case "4":
                        // With routing on, the fastest entry is saved. With routing off, the best
                        // entry is put back and any one of all the entries is picked at random, so
                        // load spreads regardless of speed.
                        if (addressConfigBean.isRoute()) {
                            if ("1".equals(routeStrategy)) {//带上切换时间保存
                                String saveStr = TimeUtils.getNowString() + "@@" + priorityResponse.urlAddress;
                                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + PRIORITY_KEY, saveStr);
                            } else {
                                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + PRIORITY_KEY, priorityResponse.urlAddress);
                            }
                            addressConfigBean.setPriorityValue(priorityResponse.urlAddress);

                            addressConfigBean.setPrioritySpentMillis(priorityResponse.spentMillis);
                            addressConfigBean.setPriorityLevel(priorityResponse.priority);
                        } else {
                            responses.add(priorityResponse);
                            //随机获取一个缓存 ，下次socket选取这个地址进行连接
                            int selectPos = RandomUtil.getRandom(responses.size());
                            addressConfigBean.setPriorityValue(responses.get(selectPos).urlAddress);
                            addressConfigBean.setPrioritySpentMillis(responses.get(selectPos).spentMillis);
                            addressConfigBean.setPriorityLevel(responses.get(selectPos).priority);
                            if ("1".equals(routeStrategy)) {//带上切换时间保存
                                String saveStr = TimeUtils.getNowString() + "@@" + addressConfigBean.getPriorityValue();
                                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + PRIORITY_KEY, saveStr);
                            } else {
                                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + PRIORITY_KEY, addressConfigBean.getPriorityValue());

                            }
                        }
                        break;
                    // In these modes the list is already ordered by the priorities assigned in
                    // ipStationSpeed, so its first entry is saved.
                    case "0":
                    case "2":
                        if ("1".equals(routeStrategy)) {//带上切换时间保存
                            String saveStr = TimeUtils.getNowString() + "@@" + priorityResponse.urlAddress;
                            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + PRIORITY_KEY, saveStr);
                        } else {
                            PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + PRIORITY_KEY, priorityResponse.urlAddress);
                        }
                        addressConfigBean.setPriorityValue(priorityResponse.urlAddress);

                        addressConfigBean.setPrioritySpentMillis(priorityResponse.spentMillis);
                        addressConfigBean.setPriorityLevel(priorityResponse.priority);
                        break;
                    // Mode "-1" always stores the bare address without a timestamp, whatever the
                    // routeStrategy.
                    case "-1":
                        PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), addressConfigBean.getName() + PRIORITY_KEY, priorityResponse.urlAddress);
                        addressConfigBean.setPriorityValue(priorityResponse.urlAddress);

                        addressConfigBean.setPrioritySpentMillis(priorityResponse.spentMillis);
                        addressConfigBean.setPriorityLevel(priorityResponse.priority);
                        break;
                    // Unknown modes persist nothing and leave the bean's priority value as it was.
                    default:
                        break;
                }
            }
        }

        // A bean with a reference name is a backup server. Its chosen address is mapped by
        // position to the server it references. Example: choosing index 1 of the backup list sets
        // index 1 of the referenced server's list.
        String refServerName = addressConfigBean.getRefServerName();
        if (!TextUtils.isEmpty(refServerName)) {
            //是备用服务，需要替换原服务
            //这个priorityValue 是从服务
            if (addressConfigBean.getValue() != null && addressConfigBean.getValue().contains(addressConfigBean.getPriorityValue())) {
                int index = addressConfigBean.getValue().indexOf(addressConfigBean.getPriorityValue());
                AddressConfigBean refServerBean = ConfigManager.getInstance().getAddressConfigBean(refServerName);

                // The position is used only when the referenced server exists and has that many
                // addresses. The referenced server then gets its own broadcast.
                if (refServerBean != null && refServerBean.getValue() != null && index < refServerBean.getValue().size()) {
                    String refNewAddress = refServerBean.getValue().get(index);
                    ConfigManager.getInstance().setSocketPriorityValue(refServerName, refNewAddress, false);

                    Intent intent = new Intent();
                    intent.putExtra("name", refServerName);
                    intent.putExtra("priorityValue", refNewAddress);
                    intent.setAction("com.android.jalvirex.UPDATE_SOCKET_REF_ADDRESS");
                    LocalBroadcastManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendBroadcast(intent);
                }
            }
        } else {
            // A bean without a reference name is treated as a primary. Every server whose
            // reference name equals this bean's name gets the address at the same position as this
            // bean's chosen address.
            ArrayList<AddressConfigBean> list = ConfigManager.getInstance().getSocketAddressBean().getServerList();

            if (list != null) {
                for (AddressConfigBean bean : list) {
                    if (addressConfigBean.getName() != null && addressConfigBean.getName().equals(bean.getRefServerName())
                            && addressConfigBean.getValue() != null && addressConfigBean.getValue().contains(addressConfigBean.getPriorityValue())) {
                        //需要替换备用服务为本服务
                        //这个priorityValue 是备用服务地址（本次切换成功的第一优先值）
                        int index = addressConfigBean.getValue().indexOf(addressConfigBean.getPriorityValue());
                        AddressConfigBean normalAddressBean = ConfigManager.getInstance().getAddressConfigBean(bean.getName());
                        if (index < normalAddressBean.getValue().size()) {
                            String normalNewAddress = normalAddressBean.getValue().get(index);
                            ConfigManager.getInstance().setSocketPriorityValue(bean.getName(), normalNewAddress, false);
                        }
                    }
                }
            }
        }

        // Sent on every call, even when no new address was chosen, and carries the bean's current
        // priority value, which may be null.
        Intent intent = new Intent();
        intent.putExtra("name", addressConfigBean.getName());
        intent.putExtra("priorityValue", addressConfigBean.getPriorityValue());
        intent.setAction("com.android.jalvirex.UPDATE_SOCKET_REF_ADDRESS");
        LocalBroadcastManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendBroadcast(intent);

        com.android.jalvirex.framework.util.Log.d("Socket测速:URL_NAME:" + addressConfigBean.getName() + "," + "站点切换了（下次建立连接时生效）！最优站点：" + addressConfigBean.getPriorityValue());
    }

    /**
     * Marks the run finished and clears the options. checkException calls it with a possibly null
     * bean, so the bean must not be used here.
     */
    public void stationSwitchEnd(AddressConfigBean addressConfigBean) {
        stationSpeedEndFlag = true;
        if (mSpeedOptions != null) {
            mSpeedOptions.clear();
        }
    }
}
