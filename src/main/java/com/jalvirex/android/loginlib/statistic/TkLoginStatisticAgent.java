package com.jalvirex.android.loginlib.statistic;

import android.support.annotation.NonNull;

import java.util.HashMap;

/**
 * The host app implements this, and the library reports page visits and events through it via
 * TkLoginStatisticManager.
 */
public interface TkLoginStatisticAgent {
    /**
     * 提供宿主页面埋点 visitPage 方法 。此方法 对应事件 1
     *
     * @param objectId
     */
    void visitPage(String objectId);

    void visitPageFinish();

    /**
     * 提供宿主页面埋点 onEvent 方法。对应事件2、3、4、5
     *
     * @param object_id    eg: TkLoginStatisticEvent.O_LOGIN_1003()
     * @param eventType    eg:TkLoginStatisticEvent.EVETYPE_2
     * @param action_id    eg:TkLoginStatisticEvent.A_LOGIN_103()、TkLoginStatisticEvent.A_LOGIN_106()、TkLoginStatisticEvent.A_LOGIN_104()
     * @param action_attrs eg:可使用工具类  TKLoginStatisticParams 填充数据。TKLoginStatisticParams.addAttrs_103 方法
     */
    void onEvent(String object_id, String eventType, String action_id, HashMap<String, String> action_attrs);

    /**
     * The annotations require all three arguments to be non-null.
     */
    void changeUserType( @NonNull String customerCode, @NonNull String identityKey, @NonNull String nickName);
}
