package com.android.thinkive.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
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
            return toHex(md.digest(info.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    /** 字节数组的 32 位小写 MD5 */
    public static String encryptToMD5(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return null;
        }
    }

    /** 文件内容的 32 位小写 MD5，读取失败返回 null */
    public static String encryptToMD5(File file) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static String toHex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 由服务器下发的随机会话 KEY、认证用户名与密码生成认证密码：MD5(用户名 + MD5(密码) + 会话KEY)
     */
    public static String encryptPwd(String sessionKey, String userName, String password) {
        return encryptToMD5(userName + encryptToMD5(password) + sessionKey);
    }
}
