/*
 * Plain holder for the echo reply; the timestamp and each status stay unparsed text.
 */
package com.drateto.core;

/**
 * echo 服务应答：服务器时间与沪、深、港交易所状态
 */
public class Echo {
    public String timestamp;
    public String sh;
    public String sz;
    public String hk;
}
