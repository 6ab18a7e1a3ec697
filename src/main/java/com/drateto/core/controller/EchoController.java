/*
 * Decides whether a stored token can be reused and, if it cannot, sends an echo request to every
 * echo server at once. Results go to RegisterRequest listeners through EventBus2 as message type
 * 4: the first success is reported once, and a failure is reported once the failures have been
 * counted down. The instance fields responded and counter are shared by all callbacks of one run,
 * and every result reorders or prunes the "echo" server list, which is also copied to the "auth"
 * key.
 */
package com.drateto.core.controller;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.MarketInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.HttpMessage;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.Network;
import com.drateto.core.request.EchoRequest;
import com.drateto.core.request.RegisterRequest;
import com.drateto.core.response.EchoResponse;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.Response;
import com.drateto.core.serverip.ServerIpProxy;
import com.drateto.core.util.CounterUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EchoController {
    /**
     * Set by the first successful echo callback so later successes post nothing; nothing in this
     * class resets it.
     */
    private boolean responded = false;
    /**
     * Created lazily on the first failure with the number of servers tried, and cleared after the
     * failure message is posted.
     */
    CounterUtil counter;

    /**
     * Removes currentIp from the echo list and, on success, appends it again at the end: with
     * [a,b,c], success for b gives [a,c,b] and failure for b gives [a,c]. Synchronized because
     * callbacks of parallel requests read, modify and write the same list.
     */
    private synchronized void updateEchoServers(String currentIp, boolean isSuccess) {
        String[] values = Network.getInstance().server.get("echo");
        // A missing entry is treated as an empty list.
        if (values == null)
            values = new String[0];

        // Arrays.asList is fixed-size, so it is copied into an ArrayList before remove and add.
        List<String> ipList = new ArrayList(Arrays.asList(values));
        // Only the first occurrence is removed.
        ipList.remove(currentIp);
        if (isSuccess)
            ipList.add(ipList.size(), currentIp);

        String[] ips = new String[ipList.size()];
        ipList.toArray(ips);

        // The same array is stored under both keys.
        Network.getInstance().server.put("echo", ips);
        Network.getInstance().server.put("auth", ips);
    }

    /**
     * Treats the token as expired when token or time is missing, when the time is outside the
     * validity window, or when market info cannot be restored; in each expired case the token
     * status is stored as true. Any exception also counts as expired.
     */
    public static boolean isTokenExpired() {
        try {
            String token = XmlModel.getInstance().getToken();
            String tokenTime = XmlModel.getInstance().getTokenTime();
            if (TextUtils.isEmpty(tokenTime) || TextUtils.isEmpty(token)) {
                XmlModel.getInstance().putTokenStatus(true);
                return true;
            }

            // The current time is formatted and parsed back so both dates have second precision in
            // the same zone and format as the stored token time.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HHmmss");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String formatCurretnTime = format.format(new Date());
            Date currentdate = format.parse(formatCurretnTime); //当前时间
            Date tokendate = format.parse(tokenTime); //token时间
            //时间差 毫秒数 计算过程需要把过程数都设为long型 否则为int型，影响结果！！！
            long diff = currentdate.getTime() - tokendate.getTime();

            //token超过16小时视为过期
            boolean isExpired = true;
            // The difference is split into whole days and remaining hours, so 16h59m gives days 0
            // and hours 16 (valid) while 17h gives hours 17 (expired); a token time in the future
            // gives a negative difference and counts as valid.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            if (days <= 0 && hours <= 16) {
                //token未过期
                isExpired = false;
            }

            //本地化market info是否过期
            if (TextUtils.isEmpty(MarketInfo.getSource())) {
                // Only when no market info is loaded in memory: it is restored from the stored
                // string, and a missing string or a failing init makes the token expired.
                String marketInfo = XmlModel.getInstance().getMarketInfo();
                if (isExpired || TextUtils.isEmpty(marketInfo)) {
                    isExpired = true;
                } else {
                    try {
                        MarketInfo.init(marketInfo);
                        isExpired = false;
                    } catch (Exception e) {
                        L.printStackTrace(e);
                        isExpired = true;
                    }
                }
            }


            // Only an expired result is written; a valid token leaves the stored status untouched.
            if (isExpired) {
                XmlModel.getInstance().putTokenStatus(true);
            }

            return isExpired;
        } catch (Exception e) {
            // For example, a stored time that does not match the format makes parse throw and
            // lands here.
            XmlModel.getInstance().putTokenStatus(true);
            return true;
        }
    }

    /**
     * Dev builds always run the echo round; otherwise a valid token is reused together with the
     * stored server ip data.
     */
    public void startEchoAuth() {
        try {
            Boolean isExpired = AppInfo.isDevVerison ? true : isTokenExpired();
            if (isExpired) {
                EchoRequest echoRequest = new EchoRequest();
                // Works on a copy, since callbacks replace the stored list while requests are
                // still being sent; a missing list throws here and is reported by the catch block.
                String[] ips = Network.getInstance().server.get("echo").clone();
                // An empty list is reported through the catch block as an echo error.
                if (ips.length == 0)
                    throw new IllegalStateException("echo server list is empty");
                // Captured for the anonymous callback, where it sizes the failure counter and
                // appears in the failure message.
                final int ipCount = ips.length;
                for (int i = 0; i < ips.length; i++) {
                    // One callback instance per server, all sharing responded and counter.
                    echoRequest.send(ips[i], new IResponseInfoCallback() {

                        @Override
                        public void callback(Response response) {
                            onEchoSuccess((EchoResponse) response);
                        }

                        @Override
                        public void exception(ErrorInfo errorInfo) {
                            L.i("EchoController", "exception= " + errorInfo);
                            // The query carried by the error is used as the failing ip to drop
                            // from the list.
                            updateEchoServers(errorInfo.getQuery(), false);
                            if (!responded) {
                                // Double-checked creation under the class lock so concurrent first
                                // failures share one counter.
                                if (counter == null) {
                                    synchronized (EchoController.class) {
                                        if (counter == null)
                                            counter = new CounterUtil(ipCount);
                                    }
                                }
                                // Posts a single failure only when the counter reports finished,
                                // with the server count prefixed to the message, then drops the
                                // counter.
                                if (counter.isDecrementFinished()) {
                                    HttpMessage message = new HttpMessage(4, false);
                                    // setMessage returns the ErrorInfo itself, so the call can be
                                    // used as the message data.
                                    message.data = errorInfo.setMessage("Echo认证失败（" + ipCount + "）：" + errorInfo.getMessage());
                                    EventBus2.getInstance().postEvent(message, RegisterRequest.class);
                                    counter = null;
                                }
                            }
                        }

                        private void onEchoSuccess(EchoResponse response) {
                            updateEchoServers(response.ip, true);
                            // Checked again inside the lock so two near-simultaneous successes
                            // post only one message.
                            if (!responded) {
                                synchronized (RegisterRequest.class) {
                                    if (!responded) {
                                        responded = true;
                                        notifyAuthSuccess(response);
                                    }
                                }
                            }
                        }

                        private void notifyAuthSuccess(EchoResponse response) {
                            String timestamp = response.info.timestamp;
                            // The success message carries the server timestamp from the echo
                            // response.
                            HttpMessage message = new HttpMessage(4, true, timestamp);
                            EventBus2.getInstance().postEvent(message, RegisterRequest.class);
                        }
                    });
                }
            } else {
                // Token still valid: load it into AppInfo and pass the stored server ip data to
                // ServerIpProxy without contacting echo servers.
                AppInfo.token = XmlModel.getInstance().getToken();
                String ips = XmlModel.getInstance().getAllServerIp();
                ServerIpProxy.getInstance().handleServerIp(ips);
            }

        } catch (Exception e) {
            L.printStackTrace(e);
            ErrorInfo errorInfo = new ErrorInfo();
            HttpMessage message = null;
            // Error code 99, tagged with market "auth" and the current echo server ip.
            errorInfo.setErr_code(99).setMessage("Echo认证异常").setMarket("auth").setIp(Network.getInstance().getServerIP("echo"));
            message = new HttpMessage(4, false);
            message.data = errorInfo;
            EventBus2.getInstance().postEvent(message, RegisterRequest.class);
            counter = null;
        }


    }

}
