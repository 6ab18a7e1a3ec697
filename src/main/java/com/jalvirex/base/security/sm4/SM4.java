/*
 * Keys an SM4_Context, then encrypts or decrypts a whole buffer block by block in ECB mode, with
 * each 16-byte block processed on its own. The setkey methods copy the key and set the mode.
 * sm4_crypt_ecb reads the context, pads before encrypting or unpads after decrypting when
 * isPadding is set, and builds a fresh engine on each call.
 */
package com.jalvirex.base.security.sm4;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.params.KeyParameter;

import java.util.Arrays;

/**
 * SM4 分组密码（GB/T 32907）的 ECB 模式，分组运算交给 BouncyCastle 的 SM4Engine。
 */
public class SM4 {

    private static final int BLOCK = 16;

    public void sm4_setkey_enc(SM4_Context ctx, byte[] key) {
        setKey(ctx, key, 1);
    }

    public void sm4_setkey_dec(SM4_Context ctx, byte[] key) {
        setKey(ctx, key, 0);
    }

    private static void setKey(SM4_Context ctx, byte[] key, int mode) {
        if (key == null || key.length != BLOCK) {
            throw new IllegalArgumentException("SM4 key must be 16 bytes");
        }
        // Cloned so that later changes to the caller's array do not alter the context.
        ctx.key = key.clone();
        ctx.mode = mode;
    }

    /**
     * ECB 加密或解密 input 中从 offset 开始的数据。
     */
    public byte[] sm4_crypt_ecb(SM4_Context ctx, byte[] input, int offset) {
        if (input == null) {
            throw new IllegalArgumentException("input is null");
        }
        boolean encrypt = ctx.mode == 1;
        byte[] data = Arrays.copyOfRange(input, offset, input.length);
        if (encrypt && ctx.isPadding) {
            // pad is 1-16, never 0. 20 bytes get 12 bytes of 0x0C, and 32 bytes get a whole extra
            // block of 0x10.
            int pad = BLOCK - data.length % BLOCK;
            data = Arrays.copyOf(data, data.length + pad);
            Arrays.fill(data, data.length - pad, data.length, (byte) pad);
        }
        // Decryption input, and encryption input without padding, must already be whole blocks.
        if (data.length % BLOCK != 0) {
            throw new IllegalArgumentException("SM4 data length must be a multiple of 16");
        }
        SM4Engine engine = new SM4Engine();
        engine.init(encrypt, new KeyParameter(ctx.key));
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i += BLOCK) {
            engine.processBlock(data, i, out, i);
        }
        if (!encrypt && ctx.isPadding && out.length > 0) {
            int pad = out[out.length - 1] & 0xFF;
            if (pad < 1 || pad > BLOCK) {
                throw new IllegalArgumentException("bad SM4 padding");
            }
            out = Arrays.copyOf(out, out.length - pad);
        }
        return out;
    }
}
