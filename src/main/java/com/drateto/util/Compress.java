/*
 * Inflates push payloads, choosing gzip or zlib from the first two bytes and reading the whole
 * stream into memory.
 */
package com.drateto.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * 推送数据的解压：gzip(以 1f 8b 开头)或 zlib。
 */
public class Compress {

    /**
     * 返回解压后的字节；输入为 null 或无法解压时返回 null。
     */
    public static byte[] getDecompressByByteArray(byte[] data) {
        if (data == null) {
            return null;
        }
        InputStream in = null;
        try {
            ByteArrayInputStream source = new ByteArrayInputStream(data);
            // The gzip check needs two bytes, so anything else, even a single byte, goes to the
            // zlib reader.
            if (data.length > 1 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b) {
                in = new GZIPInputStream(source);
            } else {
                in = new InflaterInputStream(source);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            // Reads 1 KB at a time until end of stream; the output buffer grows as needed.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            // Closing the decompressor also closes the byte source. A close error is dropped
            // because the result is already decided.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
