// Small working replacement of the old WeChat SDK (com.tencent.mm.sdk), handed on to the served
// com.tencent.mm.opensdk.
package com.tencent.mm.sdk.modelbase;

/** 微信发来的请求 */
public class BaseReq {
    private final int mType;

    public BaseReq(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
