/*
 * Reads an InputStream fully into memory in 100-byte chunks and returns its bytes as one Base64
 * string; NO_WRAP leaves out line breaks. The stream is closed in the finally block, including
 * after a read error.
 */
package com.jalvirex.fxc.open.base.tools;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64相关
 *
 */
public class Base64Utils {
    /**
     * 将InputStream输入流转化成Base64String字符串*
     */
    public static String getBase64FromInputStream(InputStream ins) {
        byte[] data = null;
        try {
            ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
            byte[] buff = new byte[100]; // buff用于存放循环读取的临时数据
            int rc = 0;
            // read returns -1 at the end of the stream, which ends the loop. Each write copies
            // only the rc bytes actually read.
            while ((rc = ins.read(buff, 0, 100)) > 0) {
                swapStream.write(buff, 0, rc);
            }
            data = swapStream.toByteArray(); // data为转换之后的结果
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
