// Small working replacement of the old WeChat SDK (com.tencent.mm.sdk), handed on to the served
// com.tencent.mm.opensdk.
package com.tencent.mm.sdk.modelbase;

/** 微信返回的结果；errCode 为 0 表示成功 */
public class BaseResp {
    private final int mType;
    public int errCode;

    public BaseResp(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
