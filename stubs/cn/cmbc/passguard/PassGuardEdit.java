// Small working replacement of the PassGuard secure password field (cn.cmbc.passguard): an EditText that
// filters and limits what is typed and hands out the password RSA-encrypted and hashed.
package cn.cmbc.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

@SuppressWarnings("AppCompatCustomView")
public class PassGuardEdit extends EditText {
    private static final String TAG = "PassGuardEdit";

    private boolean mEncrypt = true;
    private boolean mButtonPress;
    private int mMaxLength = Integer.MAX_VALUE;
    private String mPublicKey;
    private String mCipherKey;
    private String mInputRegex;
    private String mMatchRegex;
    private boolean mNumberPad;

    public PassGuardEdit(Context context) {
        super(context);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEncrypt(boolean encrypt) {
        mEncrypt = encrypt;
    }

    /** 按键按下时的样式（系统键盘自带，只记下设置） */
    public void setButtonPress(boolean buttonPress) {
        mButtonPress = buttonPress;
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
    }

    /** 公钥：十六进制的 DER 编码 RSAPublicKey（SEQUENCE { modulus, publicExponent }） */
    public void setPublicKey(String publicKey) {
        mPublicKey = publicKey;
    }

    /** 参与哈希的密钥 */
    public void setCipherKey(String cipherKey) {
        mCipherKey = cipherKey;
    }

    /** 每个输入字符须符合的正则 */
    public void setInputRegex(String regex) {
        mInputRegex = regex;
    }

    /** 整个密码须符合的正则（只记下设置） */
    public void setMatchRegex(String regex) {
        mMatchRegex = regex;
    }

    public void useNumberPad(boolean numberPad) {
        mNumberPad = numberPad;
    }

    /** 应用之前的设置：长度、逐字过滤、键盘类型，隐藏明文 */
    public void initPassGuardKeyBoard() {
        final Pattern input = mInputRegex == null ? null : Pattern.compile(mInputRegex);
        InputFilter charFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (input == null) {
                    return null;
                }
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    String c = String.valueOf(source.charAt(i));
                    if (input.matcher(c).matches()) {
                        kept.append(c);
                    }
                }
                return kept.length() == end - start ? null : kept;
            }
        };
        setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(mMaxLength)});
        setInputType(mNumberPad ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /** 密文：用公钥 RSA 加密（PKCS#1 填充）后的十六进制；未开启加密时为明文；出错时为空串 */
    public String getOutput1() {
        String plain = getText().toString();
        if (!mEncrypt) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(mPublicKey));
            return toHex(cipher.doFinal(plain.getBytes("UTF-8")));
        } catch (Exception e) {
            Log.e(TAG, "encrypt", e);
            return "";
        }
    }

    /** 密码哈希：SHA-256(密钥 + 密码) 的十六进制 */
    public String getOutput2() {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            String key = mCipherKey == null ? "" : mCipherKey;
            return toHex(digest.digest((key + getText().toString()).getBytes("UTF-8")));
        } catch (Exception e) {
            Log.e(TAG, "hash", e);
            return "";
        }
    }

    private static PublicKey parsePublicKey(String hex) throws Exception {
        byte[] der = new BigInteger("10" + hex, 16).toByteArray();
        // 去掉为保住前导零而加的 0x10
        byte[] data = new byte[der.length - 1];
        System.arraycopy(der, 1, data, 0, data.length);
        int[] pos = {0};
        readHeader(data, pos, 0x30);
        BigInteger modulus = new BigInteger(readInteger(data, pos));
        BigInteger exponent = new BigInteger(readInteger(data, pos));
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
    }

    private static byte[] readInteger(byte[] data, int[] pos) {
        int length = readHeader(data, pos, 0x02);
        byte[] value = new byte[length];
        System.arraycopy(data, pos[0], value, 0, length);
        pos[0] += length;
        return value;
    }

    /** 读 DER 的标签和长度，返回内容长度 */
    private static int readHeader(byte[] data, int[] pos, int tag) {
        if ((data[pos[0]++] & 0xff) != tag) {
            throw new IllegalArgumentException("unexpected DER tag");
        }
        int length = data[pos[0]++] & 0xff;
        if (length > 0x80) {
            int bytes = length - 0x80;
            length = 0;
            for (int i = 0; i < bytes; i++) {
                length = (length << 8) | (data[pos[0]++] & 0xff);
            }
        }
        return length;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
