package com.jalvirex.android.trade_bz.a_stock.activity;

/**
 * 修改交易密码：即交易登录模块的修改密码页（intent 的 userType 为 "0" 普通、"1" 信用）
 */
public class ChangePasswordActivity extends com.jalvirex.android.trade_login.password.ChangePasswordActivity {
}
