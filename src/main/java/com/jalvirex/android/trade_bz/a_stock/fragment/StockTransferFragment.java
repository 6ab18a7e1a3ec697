/*
 * Web fragment that loads the page at the static NET_URL once its view is created. It also
 * registers itself with the module manager under the name "stockTransfer". Its message callbacks
 * do nothing, and onMessageReceive returns null.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IWebModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;

public class StockTransferFragment extends BaseWebFragment implements IWebModule {
    /**
     * Read in onViewCreated, so it has to be assigned before this fragment's view is created.
     */
    public static String NET_URL;
    private final String MODULE_NAME = "stockTransfer";

    public StockTransferFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate under the same name that returnWebViewName reports.
        ModuleManager.getInstance().registerModule(this, MODULE_NAME);

    }


    @Override
    public String returnWebViewName() {
        return MODULE_NAME;
    }

    @Override
    public void sendMessageByWebModule(AppMessage appMessage) {
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadUrl(NET_URL);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
