// Small working replacement of the JDK's old sun.misc.BASE64Encoder, handed on to java.util.Base64.
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {
    /** 每 76 个字符换一行（\n） */
    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data);
    }
}
