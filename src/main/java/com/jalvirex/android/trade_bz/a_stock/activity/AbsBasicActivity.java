/*
 * Gives trading pages a base activity whose setup hooks (findViews, initViews, initData,
 * setListeners) are empty, so a subclass overrides only the steps it needs. It also answers the
 * module interface with handlers that do nothing.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleMessage;

/**
 * 交易页面的基类：子类按需覆盖 findViews/initData/initViews/setListeners；
 * 当前页面是它的子类时，请求发现未登录会请sso弹出登录（见 BaseNormalRequest）
 */
public class AbsBasicActivity extends TKFragmentActivity implements IModule {

    @Override
    protected void findViews() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        // Returns null for every app message; a subclass that must reply to messages overrides
        // this.
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
    }
}
