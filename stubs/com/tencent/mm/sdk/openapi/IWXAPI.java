// Small working replacement of the old WeChat SDK (com.tencent.mm.sdk), handed on to the served
// com.tencent.mm.opensdk.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    /** 解析微信回调的 Intent，交给 handler；不是微信的回调时返回 false */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
