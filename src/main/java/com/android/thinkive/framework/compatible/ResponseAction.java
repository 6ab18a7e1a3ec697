/*
 * A MessageCallBack that splits one int result code into four typed handlers. Passed to
 * MessageAction.transferAction, the handlers run on the main thread.
 */
package com.android.thinkive.framework.compatible;

import android.content.Context;
import android.os.Bundle;

/**
 * 请求结果的主线程回调，按 what 分发：1 成功，2 网络错误，3 服务器错误，其他为内部错误
 */
public abstract class ResponseAction implements CallBack.MessageCallBack {

    public static final int RESULT_OK = 1;
    public static final int RESULT_NET_ERROR = 2;
    public static final int RESULT_SERVER_ERROR = 3;

    @Override
    public void handler(Context context, int what, Bundle bundle) {
        // Only the three constants have their own branch, so a what of 0, 4 or -1 lands in default
        // and calls onInternalError.
        switch (what) {
            case RESULT_OK:
                onOK(context, bundle);
                break;
            case RESULT_NET_ERROR:
                onNetError(context, bundle);
                break;
            case RESULT_SERVER_ERROR:
                onServerError(context, bundle);
                break;
            default:
                onInternalError(context, bundle);
                break;
        }
    }

    protected abstract void onOK(Context context, Bundle bundle);

    protected abstract void onNetError(Context context, Bundle bundle);

    protected abstract void onServerError(Context context, Bundle bundle);

    protected abstract void onInternalError(Context context, Bundle bundle);
}
