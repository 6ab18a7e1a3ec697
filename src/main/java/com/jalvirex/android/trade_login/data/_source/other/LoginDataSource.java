/*
 * Declares the password change contract, which reports its result through the TKCallback it is
 * given rather than through a return value.
 */
package com.jalvirex.android.trade_login.data._source.other;

import com.jalvirex.android.trade_base.interfaces.TKCallback;

public interface LoginDataSource {
    //修改密码
    public void changePassword(String password_type, String password_old, String password_new, TKCallback tkCallback);


}
