/*
 * Names the kinds of socket connection that can be opened.
 */
package com.android.thinkive.framework.network.socket;

/**
 * socket连接类型
 */
public enum SocketType {
    A, A_2, HK, HK_2, BF, BF_2, BF_3, INDEX, INFO, TRADE, C_ORDER, T_TRADE, TK_SOCKET
}
