/*
 * Returns a random UUID as 32 hexadecimal characters with the hyphens removed.
 */
package com.jalvirex.push.util;

import java.util.UUID;

/**
 * 生成消息编号
 */
public class GenerateUtils {

    public static String getUniqueId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
