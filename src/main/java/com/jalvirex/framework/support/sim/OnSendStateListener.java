package com.jalvirex.framework.support.sim;

/**
 * 短信发送状态回调。
 */
public interface OnSendStateListener {

    /** 发送成功 */
    void onSucceed();

    /** 发送失败 */
    void onFailed();

    /** 发送结束（成功或失败之后） */
    void onComplete();

    /** 尚未获得发送短信权限，即将申请 */
    void onNorPermiss();
}
