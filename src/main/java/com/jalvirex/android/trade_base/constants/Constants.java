/*
 * String keys for a protocol type and for HTTP and socket URL entries, shared as constants.
 */
package com.jalvirex.android.trade_base.constants;

public class Constants {

    public static final String PROTOCOL_TYPE = "protocol_type";

    public static final String HTTP_URL_NAME = "http_url_name";
    public static final String SOCKET_URL_NAME = "socket_url_name";
}
