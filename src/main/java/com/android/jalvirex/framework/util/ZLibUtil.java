/*
 * Compresses byte arrays with a zlib Deflater and inflates them back; each call creates and ends
 * its own Deflater or Inflater.
 */
package com.android.jalvirex.framework.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib 压缩与解压
 */
public class ZLibUtil {

    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            // Drains compressed output in 4 KB chunks until the deflater reports that all input,
            // closed off by finish(), has been written.
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    /** 解压失败时返回原数据 */
    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // Zero bytes while more input or a preset dictionary is needed means the stream
                // cannot progress, so the loop stops and returns what was inflated so far.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            // Input that is not valid zlib data is returned unchanged.
            return data;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
