package com.android.jalvirex.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 数据转换工具
 */
public class ConvertUtils {

    /** 读完输入流并按给定编码转为字符串，失败时返回 null */
    public static String inputStream2String(InputStream is, String charsetName) {
        if (is == null) {
            return null;
        }
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return new String(os.toByteArray(), charsetName);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                is.close();
            } catch (Exception ignored) {
            }
        }
    }
}
