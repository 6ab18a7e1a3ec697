package com.jalvirex.android.trade_login.data.source.business;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;

import io.reactivex.Flowable;

/**
 * 账户管理相关业务接口
 */
public interface AccountSource {
    /**
     * 修改密码
     *
     * @param operatorType 密码类型
     * @param oldPwd 原密码
     * @param newPwd 新密码
     */
    Flowable<BaseJsonbean> changePassword(String operatorType, String oldPwd, String newPwd);

}
