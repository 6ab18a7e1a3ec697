// Small working replacement of the old WeChat SDK (com.tencent.mm.sdk), handed on to the served
// com.tencent.mm.opensdk.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    /**
     * 由 open SDK 解析微信的回调。支付结果不经本旧接口转交：支付只走 open SDK 自己的回调，
     * 旧接口从不报告支付成功。
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        final com.tencent.mm.opensdk.openapi.IWXAPI api =
                com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId);
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, final IWXAPIEventHandler handler) {
                return api.handleIntent(intent, new com.tencent.mm.opensdk.openapi.IWXAPIEventHandler() {
                    @Override
                    public void onReq(com.tencent.mm.opensdk.modelbase.BaseReq r) {
                        BaseReq req = new BaseReq(r.getType());
                        handler.onReq(req);
                    }

                    @Override
                    public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp r) {
                        if (r.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                            return;
                        }
                        // The handler gets a plain BaseResp with only type and errCode, while the
                        // WeChat SDK passes its response subclasses with errStr, transaction and
                        // openId too.
                        BaseResp resp = new BaseResp(r.getType());
                        resp.errCode = r.errCode;
                        handler.onResp(resp);
                    }
                });
            }
        };
    }
}
