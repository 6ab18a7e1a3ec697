// Small working replacement of the old WeChat SDK (com.tencent.mm.sdk), handed on to the served
// com.tencent.mm.opensdk.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
