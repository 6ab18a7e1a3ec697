package localserver.net;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.ByteArrayOutputStream;
import java.security.Provider;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Packet bodies by msgType, as the client's RequestPacket writes them and ResponsePacketHandler reads them:
 * 0 plain, 1 AES, 2 zlib, 3 AES then zlib, 4 zlib then AES, 5 SM4, 6 SM4 then zlib, 7 zlib then SM4 (ECB with
 * PKCS#7 padding; the client decrypts replies without padding and trims, so the pad bytes fall away).
 */
public final class Bodies {

    private static final Provider BC = new BouncyCastleProvider();

    private Bodies() {
    }

    /** the body of msgType made from plain bytes */
    public static byte[] encode(int msgType, byte[] plain, String key) throws Exception {
        switch (msgType) {
            case 1: return cipher("AES", Cipher.ENCRYPT_MODE, key, plain);
            case 2: return zip(plain);
            case 3: return zip(cipher("AES", Cipher.ENCRYPT_MODE, key, plain));
            case 4: return cipher("AES", Cipher.ENCRYPT_MODE, key, zip(plain));
            case 5: return cipher("SM4", Cipher.ENCRYPT_MODE, key, plain);
            case 6: return zip(cipher("SM4", Cipher.ENCRYPT_MODE, key, plain));
            case 7: return cipher("SM4", Cipher.ENCRYPT_MODE, key, zip(plain));
            default: return plain;
        }
    }

    /** the plain bytes of a body of msgType */
    public static byte[] decode(int msgType, byte[] body, String key) throws Exception {
        switch (msgType) {
            case 1: return cipher("AES", Cipher.DECRYPT_MODE, key, body);
            case 2: return unzip(body);
            case 3: return cipher("AES", Cipher.DECRYPT_MODE, key, unzip(body));
            case 4: return unzip(cipher("AES", Cipher.DECRYPT_MODE, key, body));
            case 5: return cipher("SM4", Cipher.DECRYPT_MODE, key, body);
            case 6: return cipher("SM4", Cipher.DECRYPT_MODE, key, unzip(body));
            case 7: return unzip(cipher("SM4", Cipher.DECRYPT_MODE, key, body));
            default: return body;
        }
    }

    /** ECB with PKCS#7 padding; the key is the text's bytes (a 16- or 32-char session key) */
    public static byte[] cipher(String algorithm, int mode, String key, byte[] data) throws Exception {
        if (key == null) {
            throw new IllegalStateException("no session key for an encrypted body");
        }
        Cipher cipher = "SM4".equals(algorithm) ? Cipher.getInstance("SM4/ECB/PKCS7Padding", BC)
                : Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes("ISO-8859-1"), algorithm));
        return cipher.doFinal(data);
    }

    public static byte[] zip(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    public static byte[] unzip(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!inflater.finished()) {
            int count = inflater.inflate(buffer);
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buffer, 0, count);
        }
        inflater.end();
        return out.toByteArray();
    }
}
