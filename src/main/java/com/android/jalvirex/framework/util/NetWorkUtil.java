/*
 * Reports the device's connectivity, cellular generation and SIM carrier through Android system
 * services. It also measures round-trip time to servers by running the shell ping command and
 * parsing its summary line. The methods are static and share no state besides the ping command
 * prefix. getNetWorkStatusTypeText builds on getNetWorkStatus, pingAddressList calls pingAddress
 * once per address in order, and getInetAddress strips a URL down to its host with formatMain
 * before resolving it. Failures mostly turn into fallback results such as an UNKNOWN state, the
 * "10000" ping value or the input string itself.
 */
package com.android.jalvirex.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.NetWorkAgent;
import com.android.jalvirex.framework.network.NetWorkState;
import com.jalvirex.framework.support.util.TKNetWorkUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Network state helpers
 */


public class NetWorkUtil extends TKNetWorkUtil {
    /**
     * Asks ping for a single echo (-c 1) with an overall deadline of 2 seconds (-w 2), which
     * bounds how long an unreachable host keeps pingAddress waiting; the host is appended after a
     * further space, which exec's whitespace tokenizing ignores.
     */
    private static final String PING_COMMAND = "ping -c 1 -w 2 ";

    public static boolean isNetworkConnected(Context context) {
        // A null context yields false without touching any service, and so does having no active
        // network. Only availability is checked, not whether the link is actually connected.
        if (context != null) {
            ConnectivityManager connectivity =

                    (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static NetWorkState getNetWorkStatus(Context context) {
        // Stays NET_WORK_UNKNOWN when there is no active network (ni is null, so neither branch
        // runs) or when anything throws, including on a null context.
        NetWorkState stateCode = NetWorkState.NET_WORK_UNKNOWN;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && !ni.isConnectedOrConnecting()) {
                stateCode = NetWorkState.NET_WORK_NO;
            } else if (ni != null && ni.isConnectedOrConnecting()) {
                // Only wifi and mobile are classified; any other transport type falls to UNKNOWN.
                switch (ni.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        stateCode = NetWorkState.NET_WORK_WIFI;
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        // The radio subtype decides the generation: the five older cellular
                        // technologies map to 2G, the EVDO, HSPA, UMTS and eHRPD family to 3G, LTE
                        // to 4G, and any other subtype to UNKNOWN.
                        switch (ni.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_1xRTT:// 2G 联通1x
                            case TelephonyManager.NETWORK_TYPE_CDMA:// 2G 电信cdma
                            case TelephonyManager.NETWORK_TYPE_EDGE:// 2G 移动edge
                            case TelephonyManager.NETWORK_TYPE_GPRS:// 2G 移动gprs
                            case TelephonyManager.NETWORK_TYPE_IDEN:// 2G
                                stateCode = NetWorkState.NET_WORK_2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA: // 3G 移动hspa
                                stateCode = NetWorkState.NET_WORK_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                                stateCode = NetWorkState.NET_WORK_4G;
                                break;
                            default:
                                stateCode = NetWorkState.NET_WORK_UNKNOWN;
                                break;
                        }
                        break;
                    default:
                        stateCode = NetWorkState.NET_WORK_UNKNOWN;
                        break;
                }
            }
        } catch (Throwable e) {
            // any failure leaves the state as it was determined so far
        }
        return stateCode;
    }

    /**
     * Returns a text for the current network state:
     * 0: no network, 1: 2G, 2: 3G, 3: 4G, 4: wifi, unknown: 9
     * @param context
     * @return
     */
    public static String getNetWorkStatusTypeText(Context context) {
        String netwirktype = "";
        NetWorkState netWorkStatus = getNetWorkStatus(context);
        // Maps the state to a number through its enum ordinal, so the labels below depend on the
        // declaration order of NetWorkState, while UNKNOWN is forced to 9 whatever its ordinal is.
        // A value outside 0 to 4 and 9 leaves the empty string.
        int value = netWorkStatus == NetWorkState.NET_WORK_UNKNOWN ? 9 : netWorkStatus.ordinal();
        if (0 == value) { // no network
            netwirktype = "断网";
        } else if (1 == value) { // 2G net
            netwirktype = "2G";
        } else if (2 == value) { // 3G net
            netwirktype = "3G";
        } else if (3 == value) {// 4G net
            netwirktype = "4G";
        } else if (4 == value) {// Wifi
            netwirktype = "WIFI";
        } else if (9 == value) {
            netwirktype = "未定义";
        }
        return netwirktype;
    }


    public static NetWorkAgent getNetWorkAgent(Context context) {
        NetWorkAgent netWorkAgent = NetWorkAgent.UN_KNOW;

        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String tOperatorName = telManager.getSimOperatorName();
        int tSimState = telManager.getSimState();
        String operator = telManager.getSimOperator();
        // SIM states at or below SIM_STATE_ABSENT (the unknown and absent states) mean no usable
        // SIM, so the carrier stays UN_KNOW without looking at the name or code.
        if (tSimState <= TelephonyManager.SIM_STATE_ABSENT) {
            netWorkAgent = NetWorkAgent.UN_KNOW;
        } else {
            // The SIM's display name is tried first, in its native form or as an all-upper or
            // all-lower abbreviation; mixed-case variants do not match.
            if ("中国移动".equals(tOperatorName)
                    || "CMCC".equals(tOperatorName)
                    || "cmcc"
                    .equals(tOperatorName)) {
                netWorkAgent = NetWorkAgent.CHINA_MOBILE;
            } else if ("中国联通".equals(tOperatorName)
                    || "CUCC".equals(tOperatorName)
                    || "cucc"
                    .equals(tOperatorName)) {
                netWorkAgent = NetWorkAgent.CHINA_UNICOM;
            } else if ("中国电信".equals(tOperatorName)
                    || "CTCC".equals(tOperatorName)
                    || "ctcc"
                    .equals(tOperatorName)) {
                netWorkAgent = NetWorkAgent.CHINA_TELECOM;
            } else {
                // Falls back to the numeric operator code when the name matches nothing; a null
                // code or one not in these lists leaves UN_KNOW. For example, a name of "XYZ" with
                // code "46001" gives CHINA_UNICOM.
                if (operator != null) {
                    if (operator.equals("46000") || operator.equals("46002")
                            || operator.equals("46007") || operator.equals("46008")) {
                        // 中国移动
                        netWorkAgent = NetWorkAgent.CHINA_MOBILE;
                    } else if (operator.equals("46001") || operator.equals("46006")
                            || operator.equals("46009")) {
                        // 中国联通
                        netWorkAgent = NetWorkAgent.CHINA_UNICOM;
                    } else if (operator.equals("46003") || operator.equals("46005")
                            || operator.equals("46011")) {
                        // 中国电信
                        netWorkAgent = NetWorkAgent.CHINA_TELECOM;
                    } else if (operator.equals("46020")) {
                        // 中国铁通
                        netWorkAgent = NetWorkAgent.CHINA_RAILCOM;
                    }
                }
            }
        }
        return netWorkAgent;
    }

    public static List<String> pingAddressList(ArrayList<String> serverAddrList) {
        // Null or empty input returns null rather than an empty list. Results line up index by
        // index with the input addresses, and an exception stops the loop, returning the results
        // gathered so far.
        ArrayList<String> resultList = null;
        if (serverAddrList != null && serverAddrList.size() >= 1) {
            resultList = new ArrayList<String>();
            try {
                for (int i = 0; i < serverAddrList.size(); i++) {
                    resultList.add(pingAddress(serverAddrList.get(i)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultList;
    }

    /**
     * ping某个服务IP，返回avg值
     */

    public static String pingAddress(String serverAddr) {
        // Kept as the result when no "rtt" summary line is seen, for example when the host does
        // not answer or the command fails with an IOException.
        String averageTime = "10000";//如果返回10000说明ping不通该服务
        try {
            String s = FormatUtil.formatUrlToHost(serverAddr);
            Log.d("start ping serverAddr  = " + s);
            // Runs ping as a separate process and reads its standard output line by line until it
            // ends; error output is not read.
            Process p = Runtime.getRuntime().exec(PING_COMMAND + " " + s);
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            String line = "";
            while ((line = in.readLine()) != null) {
                Log.d("ping response  = " + line);
                if (line.startsWith("rtt")) {
                    //rtt返回格式  rtt min/avg/max/mdev = 56.778/57.495/58.213/0.717 ms
                    String[] temp = line.substring(4, line.length()-3).split(" = ");
                    if (temp != null && temp.length > 0) {
                        String[] keys = temp[0].split("/");
                        String[] values = temp[1].split("/");
                        // Names and values are matched by position, so "avg" at index 1 picks
                        // "57.495"; empty names are skipped.
                        for (int i = 0; i < keys.length; i++) {
                            if (keys[i] == null || TextUtils.isEmpty(keys[i])) {
                                continue;
                            }
                            if ("avg".equals(keys[i])) {
                                averageTime = values[i];
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return averageTime;
    }

    /**
     * Extracts the host part of a url, without scheme, port and path
     * @param url
     * @return
     */

    private static String formatMain(String url) {
        String result = "";
        String[] temp1 = url.split("/");
        if (temp1.length > 2) {
            String domian_url = temp1[2];
            if (!TextUtils.isEmpty(domian_url)) {
                String[] strings = domian_url.split(":");
                if (strings.length > 0) {
                    result = strings[0];
                } else {
                    result = url;
                }
            } else {
                result = url;
            }
        } else {
            // With fewer than three pieces the text before the first colon is taken, so
            // "host.com:8080" and "host.com:8080/a" both give "host.com"; a string that splits
            // into no pieces, such as ":", is returned unchanged.
            String[] strings = url.split(":");
            if (strings.length > 0) {
                result = strings[0];
            } else {
                result = url;
            }
        }
        return result;
    }

    /**
     * Get the IP Address
     * @param hostUrl
     * @return
     */

    public static String getInetAddress(String hostUrl) {
        String IPAddress = "";
        try {
            // Resolution through InetAddress.getByName may query DNS and block. On
            // UnknownHostException the untouched input, not the stripped host, is returned.
            String url = formatMain(hostUrl);
            InetAddress returnStr = InetAddress.getByName(url);
            IPAddress = returnStr.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            IPAddress = hostUrl;
        }
        return IPAddress;
    }


}
