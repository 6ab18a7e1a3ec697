/*
 * Holds one shared parsed participant table in a volatile static field, so a thread reading
 * getInstance sees the latest assignment. setInstance assigns whatever the parser returns without
 * a check, while cacheParticipants skips a null response and keeps the previous table.
 */
package com.drateto.core;

import com.drateto.core.parser.HkParticipantParser;
import com.drateto.core.response.HKParticipantResponse;

/**
 * 港股经纪席位表，注册后由 AuthenticationSuccess 载入；尚未载入时 getInstance 为 null，
 * 这时 BrokerInfoParser 用 setInstance 从已保存的数据建表。
 */
public class HkParticipantCache {
    private static volatile HKParticipantResponse instance;

    public static HKParticipantResponse getInstance() {
        return instance;
    }

    public static void setInstance(String data) {
        instance = HkParticipantParser.parseHkParticipants(data);
    }

    public static void cacheParticipants(HKParticipantResponse response) {
        if (response != null) {
            instance = response;
        }
    }
}
