/*
 * Speed-tests an address group and switches station, choosing how by the group's route strategy
 * and load-balancing mode. route wraps the caller's listener in one that passes results to the
 * caller first. That wrapper then either only logs them, when the speed options ask for speed
 * only, or calls stationSwitchStart; either way it ends with stationSwitchEnd. Route strategy "1"
 * takes a futures path, which retests a saved priority address on its own and falls back to a full
 * test if that address is unreachable or was saved before today's time cutoff. Any other strategy
 * goes straight to a full test.
 */
package com.android.thinkive.framework.speed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.config.AddressConfigBean;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.android.jalvirex.framework.speed.BaseRouter;
import com.android.jalvirex.framework.speed.SocketSpeedThread;
import com.android.jalvirex.framework.speed.SpeedResponseListener;

/**
 * "0":"随机轮询模式"
 * "1":"顺序轮询缺省实为最优智能模式"
 * "2":"主备模式"
 * "3":"最优智能模式"
 * "-1":"不进行测速的模式"
 */
public class StandardPattern extends BaseRouter {
    @Override
    public void route(@NonNull final AddressConfigBean addressConfigBean,
                      final SpeedResponseListener externalListener) {
        // A null config is only logged; stationSwitchEnd is still called with it so the switch is
        // closed off even though no speed test runs.
        if(addressConfigBean == null){
            Log.w("go to route but addressConfigBean is null !!! may be something wrong !!!");
            stationSwitchEnd(addressConfigBean);
            return;
        }
        // The base route runs with no listener, so the external listener is reached only through
        // the wrapping listener built below.
        super.route(addressConfigBean,null);
        SpeedResponseListener speedResultListener = new SpeedResponseListener() {
            @Override
            public void onResponseSpeedTime (List<SocketSpeedThread.SocketSpeedResponse> responses) {
                //先把测速结果回调给外部监听
                if(externalListener != null){
                    externalListener.onResponseSpeedTime(responses);
                }
                // A copy of the results, filled only in debug builds; outside debug it stays
                // empty, and outputLog prints nothing then anyway.
                List<SocketSpeedThread.SocketSpeedResponse> responsesTemp = new ArrayList<>();
                if(Log.isDebug){
                    responsesTemp.addAll(responses);
                }
                // In speed-only mode the results are reported and logged but stationSwitchStart is
                // never called, so the current station stays in use.
                if(mSpeedOptions.isOnlySpeed) {
                    Log.d("Socket测速:URL_NAME:" + addressConfigBean.getName() + ",外部测速，仅是显示，不会真正的站点切换！！");
                    outputLog(addressConfigBean,mSpeedOptions.isOnlySpeed,mSpeedOptions.isAutoRoute,responsesTemp);
                    //站点切换结束
                    stationSwitchEnd(addressConfigBean);
                }else {
                    //根据测速结果切换站点
                    stationSwitchStart(addressConfigBean, responses);
                    // Logging comes after stationSwitchStart, so the priority value, time and
                    // level that outputLog reads from the config are the ones left after the
                    // switch.
                    outputLog(addressConfigBean,mSpeedOptions.isOnlySpeed,mSpeedOptions.isAutoRoute,responsesTemp);
                    //站点切换结束
                    stationSwitchEnd(addressConfigBean);
                }
            }
        };
        //如果是期货负载模式，则特殊处理
        String routeStrategy = addressConfigBean.getRouteStrategy();
        // The isExternalSpeed flag passed on is simply whether the caller supplied a listener.
        if ("1".equals(routeStrategy)) {
            stationSpeedStartForQH(addressConfigBean,externalListener != null,speedResultListener);
        }else {
            stationSpeedStart(addressConfigBean,externalListener != null,speedResultListener);
        }

    }

    /**
     * 期货负载模式，如果不开启启动全部测速，
     * 则有选择测优先级的网关，如果是通的，则继续，如果是不通的，进行全部测速。
     */
    private void stationSpeedStartForQH(final AddressConfigBean addressConfigBean,boolean isExternalSpeed,final SpeedResponseListener speedResultListener){
        //未指定负载模式或为最优智能模式时，改用模式 "4"
        if(TextUtils.isEmpty(addressConfigBean.getLbMode()) || "3".equals(addressConfigBean.getLbMode())){
            // This changes the config itself, so later routes see "4"; for example "3" becomes
            // "4", and outputLog then labels it with the default smart-mode text plus the futures
            // suffix.
            addressConfigBean.setLbMode("4");
        }
        // A test requested from outside always tests every address and never uses the saved
        // priority address.
        if(isExternalSpeed){
            stationSpeedStart(addressConfigBean,isExternalSpeed,speedResultListener);
            return;
        }
        //期货策略模式开始时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINA);
        String nowTimeStr =  TimeUtils.getNowString(simpleDateFormat);
        // The cutoff is today's date at 00:00:00 with an offset of 20 and a unit of 60*60*1000 ms,
        // which is one hour.
        final Date borderlineDate = TimeUtils.getDate(nowTimeStr + " 00:00:00", 20L,60 * 60 * 1000);
        Date nowDate = TimeUtils.getNowDate();
        // With no saved time flag, saveDate is null and the staleness check below is skipped, so
        // any saved priority value is kept.
        Date saveDate = TextUtils.isEmpty(timeFlagValue) ? null : TimeUtils.string2Date(timeFlagValue);
        // Only after the cutoff has passed can a priority value go stale. With a 20:00 cutoff, a
        // value saved at 15:00 is cleared at 21:00, but one saved at 20:30 is kept.
        if (saveDate != null && nowDate.getTime() > borderlineDate.getTime()) {
            Log.d("2-负载模式-Socket测速:nowDate:true");
            // 如果上次优先通道保存时间小于当前开始时间则是不正确的
            if (saveDate.getTime() < borderlineDate.getTime()) {
                Log.w("达到了时间阈值，需要重新测速选择网关 !!!");
                Log.d("Socket测速:URL_NAME:" + addressConfigBean.getName() + ",达到了时间阈值,重新全部测速！");
                priorityValue = null;
            }else{
                Log.w("未达到了时间阈值，不需要重新测速选择网关 !!!");
            }
            Log.w(String.format("nowDate = %s borderlineDate = %s  saveDate = %s priorityValue = %s",
                    nowDate.toString(),borderlineDate.toString(),saveDate.toString(),priorityValue));
        }
        //没有保存优先级策略地址正常的站点，进行常规的全部测速
        if(TextUtils.isEmpty(priorityValue)){
            // With no usable priority address, every address is tested, exactly as in the standard
            // path.
            stationSpeedStart(addressConfigBean,false,speedResultListener);
        }else{
            //只测试优先站点是否可以连接上
            SocketSpeedThread sst = new SocketSpeedThread(priorityValue,new SocketSpeedThread.SocketSpeedListener() {
                @Override
                public void onSocketSpeedResponse(@NonNull SocketSpeedThread.SocketSpeedResponse speedResponse) {
                    // A spentMillis of exactly 10000 is taken as unreachable. Any other value
                    // counts as connected, and that single result goes to the same wrapper
                    // listener, which then switches as usual.
                    if(speedResponse.spentMillis != 10000){
                        Log.d("Socket测速:URL_NAME:" + addressConfigBean.getName() + ",期货负载测速模式，之前站点是通的则只需要测速当前一个站点！");
                        List<SocketSpeedThread.SocketSpeedResponse> responses = new ArrayList<>();
                        responses.add(speedResponse);
                        speedResultListener.onResponseSpeedTime(responses);
                    }else {
                        Log.w("priorityValue is enabled doSpeed()");
                        Log.d("Socket测速:URL_NAME:" + addressConfigBean.getName() + ",因之前站点测速不通，所以重新全部测速！");
                        // If the priority address fails, every address is tested, so the wrapper
                        // listener still receives a result list.
                        stationSpeedStart(addressConfigBean,false,speedResultListener);
                    }
                }
            });
            // The thread gets the mode as it stands after the "4" rewrite above.
            sst.setLbMode(addressConfigBean.getLbMode());
            // The test either runs on the shared thread pool or gets a thread of its own. Either
            // way it is asynchronous, and the wrapper listener is called later from that thread.
            if(isSpeedThreadPoolMode){
                ThreadManager.getInstance().submit(sst);
            }else {
                sst.start();
            }
        }
    }

    /**
     * Builds one debug line: urlName, mode label, the two flags, the config's priority value, time
     * and level, and the result list's toString.
     */
    private void outputLog(AddressConfigBean addressConfigBean,boolean isOnlySpeed,boolean isAutoReConnectSpeed,final List<SocketSpeedThread.SocketSpeedResponse> responses){
        if (addressConfigBean != null && Log.isDebug) {
            //打印：urlName='',lbMode='',isOnlySpeed='',isAutoReConnectSpeed='',priorityValue='',prioritySpentMillis='',priorityLevel='',speedResult=[...]
            String lbMode = addressConfigBean.getLbMode();
            if ("-1".equals(lbMode)) {
                lbMode = lbMode + "-不进行测速的模式";
            } else if ("0".equals(lbMode)) {
                lbMode = lbMode + "-随机轮询模式";
            } else if ("2".equals(lbMode)) {
                lbMode = lbMode + "-主备模式";
            } else if ("1".equals(lbMode)) {
                lbMode = lbMode + "-顺序轮询缺省实为最优智能模式";
            } else {
                lbMode = lbMode + "-最优智能模式";
            }
            String routeStrategy = addressConfigBean.getRouteStrategy();
            // The futures suffix depends only on the route strategy, not on the mode.
            if ("1".equals(routeStrategy)) {
                lbMode = lbMode + "（期货负载测速）";
            }
            StringBuilder sb = new StringBuilder();
            String urlNameText = "urlName='" + addressConfigBean.getName() + "',";
            String lbModeText = "lbMode='" + lbMode + "',";
            String onlySpeedText = "isOnlySpeed='" + isOnlySpeed + "',";
            String autoReConnectText = "isAutoReConnectSpeed='" + isAutoReConnectSpeed + "',";
            String priorityValueText = "priorityValue='" + addressConfigBean.getPriorityValue() + "',";
            String prioritySpentText = "prioritySpentMillis='" + addressConfigBean.getPrioritySpentMillis() + "',";
            String priorityLevelText = "priorityLevel='" + addressConfigBean.getPriorityLevel() + "',";
            String speedResultText = "speedResult=" + responses;
            sb.append(urlNameText).append(lbModeText).append(onlySpeedText)
                    .append(autoReConnectText).append(priorityValueText).append(prioritySpentText)
                    .append(priorityLevelText).append(speedResultText);
            Log.d("Socket测速结果:" + sb.toString());
        }
    }
}
