package localserver.net;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Reading and writing the little-endian wire of the client's packets (its ByteUtil). */
public final class Wire {

    public static final Charset GBK = Charset.forName("GBK");

    private Wire() {
    }

    public static byte[] read(InputStream in, int length) throws IOException {
        if (length < 0 || length > 64 * 1024 * 1024) {
            throw new IOException("bad length " + length);
        }
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return bytes;
    }

    public static int readInt(InputStream in) throws IOException {
        return le(read(in, 4)).getInt();
    }

    public static ByteBuffer le(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static ByteBuffer allocate(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** "TH" + int type + int length + body: the control packets (session key, auth, speed, push) */
    public static byte[] control(int type, byte[] body) {
        ByteBuffer buffer = allocate(10 + body.length);
        buffer.put((byte) 'T').put((byte) 'H').putInt(type).putInt(body.length).put(body);
        return buffer.array();
    }

    /** "TH" + int type + int origLen + int length + body: the certificate and random-number packets of TK */
    public static byte[] control12(int type, int origLen, byte[] body) {
        ByteBuffer buffer = allocate(14 + body.length);
        buffer.put((byte) 'T').put((byte) 'H').putInt(type).putInt(origLen).putInt(body.length).put(body);
        return buffer.array();
    }

    public static byte[] intBytes(int value) {
        return allocate(4).putInt(value).array();
    }

    /** text in fixed-width bytes, NUL-padded or cut */
    public static byte[] fixed(String text, int length, Charset charset) {
        byte[] out = new byte[length];
        if (text != null) {
            byte[] bytes = text.getBytes(charset);
            System.arraycopy(bytes, 0, out, 0, Math.min(length, bytes.length));
        }
        return out;
    }

    /** the text of fixed-width bytes, without its NUL padding and blanks */
    public static String text(byte[] bytes, Charset charset) {
        return new String(bytes, charset).trim();
    }

    public static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5Hex(String text) {
        return md5Hex(text.getBytes(Charset.forName("UTF-8")));
    }
}
