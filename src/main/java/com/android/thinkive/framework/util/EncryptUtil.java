package com.android.thinkive.framework.util;

import java.security.MessageDigest;

/**
 * 摘要与认证密码工具
 */
public class EncryptUtil {

    /** 字符串（UTF-8）的 32 位小写 MD5，输入为 null 时返回 null */
    public static String encryptToMD5(String info) {
        if (info == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(info.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 由服务器下发的随机会话 KEY、认证用户名与密码生成认证密码：MD5(用户名 + MD5(密码) + 会话KEY)
     */
    public static String encryptPwd(String sessionKey, String userName, String password) {
        return encryptToMD5(userName + encryptToMD5(password) + sessionKey);
    }
}
