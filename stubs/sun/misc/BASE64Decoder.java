// Small working replacement of the JDK's old sun.misc.BASE64Decoder, handed on to java.util.Base64.
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    /** 忽略换行等非 Base64 字符 */
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
