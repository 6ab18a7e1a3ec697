/*
 * Callback pair through which a request reports its outcome; each method receives the application
 * context and a result Bundle.
 */
package com.jalvirex.android.trade_bz.interfaces;

import android.content.Context;
import android.os.Bundle;

/**
 * 交易请求的结果回调：BaseRequest.transferAction 以 11 回调 onSuccess，其余回调 onFailed（错误信息在 "error_info"）
 */
public interface IRequestAction {

    void onSuccess(Context context, Bundle bundle);

    void onFailed(Context context, Bundle bundle);
}
