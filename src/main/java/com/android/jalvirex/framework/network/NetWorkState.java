package com.android.jalvirex.framework.network;

/**
 * 网络状态，声明顺序即序号：0无网络，1 2G，2 3G，3 4G，4 WIFI
 */
public enum NetWorkState {
    NET_WORK_NO, NET_WORK_2G, NET_WORK_3G, NET_WORK_4G, NET_WORK_WIFI, NET_WORK_UNKNOWN
}
