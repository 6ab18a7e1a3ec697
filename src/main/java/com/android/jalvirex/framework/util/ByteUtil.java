package com.android.jalvirex.framework.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 基本类型与字节数组互转，按小端字节序（与 socket 报文一致）
 */
public class ByteUtil {

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static ByteBuffer wrap(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static byte[] shortToBytes(short value) {
        return buffer(2).putShort(value).array();
    }

    public static byte[] intToBytes(int value) {
        return buffer(4).putInt(value).array();
    }

    public static byte[] longToBytes(long value) {
        return buffer(8).putLong(value).array();
    }

    public static byte[] floatToBytes(float value) {
        return buffer(4).putFloat(value).array();
    }

    public static byte[] doubleToBytes(double value) {
        return buffer(8).putDouble(value).array();
    }

    public static short bytesToShort(byte[] bytes) {
        return wrap(bytes).getShort();
    }

    public static int bytesToInt(byte[] bytes) {
        return wrap(bytes).getInt();
    }
}
