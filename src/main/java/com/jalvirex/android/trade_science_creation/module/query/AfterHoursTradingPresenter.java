/*
 * Turns each after-hours menu action into navigation. Fixed-price buy and sell open the same
 * close-market activity with a string "index". Withdrawal and the four today and history queries
 * go through TradeTool with an int flag of 0 or 1. The trade-query and explainer actions send
 * module messages to "tradeDispatcher" instead of starting an activity. This class declares no
 * fields.
 */
package com.jalvirex.android.trade_science_creation.module.query;

import android.content.Intent;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_science_creation.module.closemarket.CloseMarketActivity;
import com.jalvirex.android.trade_science_creation.module.query.history.QueryHistoryActivity;
import com.jalvirex.android.trade_science_creation.module.query.today.QueryToDayActivity;
import com.jalvirex.android.trade_science_creation.module.revocation.RevocationActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盘后交易业务逻辑
 */

public class AfterHoursTradingPresenter extends TBPresenter<AfterHoursTradingContract.IView> implements AfterHoursTradingContract.IPresenter {

    @Override
    public void startFixedPriceBuy() {
        // The extra "index" is a String here, unlike the int "index" used for the today queries,
        // so the receiver must read it as a string. Buy passes "0" and startFixedPriceSell passes
        // "1".
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), CloseMarketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("index", "0");
        intent.putExtras(bundle);
        // The context comes from JalvirexInitializer, not from an Activity. Android requires
        // NEW_TASK when starting an activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void startFixedPriceSell() {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), CloseMarketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("index", "1");
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void startWithdrawal() {
        TradeTool.startActivity(RevocationActivity.class);
    }

    @Override
    public void startTodayEntrust() {
        // QueryToDayActivity receives an int "index": 0 from here and 1 from startTodayBusiness.
        Bundle bundle = new Bundle();
        bundle.putInt("index", 0);
        TradeTool.startActivity(bundle, QueryToDayActivity.class);
    }

    @Override
    public void startTodayBusiness() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 1);
        TradeTool.startActivity(bundle, QueryToDayActivity.class);
    }

    @Override
    public void startHistoryEntrust() {
        // The history screen is keyed by "today_trade_type" rather than "index": 0 for entrust
        // here and 1 for business below.
        Bundle bundle = new Bundle();
        bundle.putInt("today_trade_type",0);
        TradeTool.startActivity(bundle, QueryHistoryActivity.class);
    }

    @Override
    public void startHistoryBusiness() {
        Bundle bundle = new Bundle();
        bundle.putInt("today_trade_type", 1);
        TradeTool.startActivity(bundle, QueryHistoryActivity.class);
    }

    @Override
    public void startTradeQuery() {
        // business_type is stored as the string "0" (built as 0+"") rather than as a number. The
        // catch only prints the stack trace, so the message is sent whether or not the put
        // succeeded.
        JSONObject pageJumlData = new JSONObject();
        try {
            pageJumlData.put("business_type",0+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMsg = new ModuleMessage();
        moduleMsg.setFromModule("trade");
        moduleMsg.setMsgNo("124");
        moduleMsg.setToModule("tradeDispatcher");
        moduleMsg.setAction(4);
        moduleMsg.setParam(pageJumlData.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMsg);
    }

    @Override
    public void startAfterTrade() {
        JSONObject pageJumlData = new JSONObject();
        try {
            pageJumlData.put("business_type",0+"");
            pageJumlData.put("event",4+"");
            pageJumlData.put("title","盘后固定价格交易");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same envelope as startTradeQuery, but with message number "123" and a payload that also
        // carries event "4" and a title. Both use action 4 and go from "trade" to
        // "tradeDispatcher".
        ModuleMessage moduleMsg = new ModuleMessage();
        moduleMsg.setFromModule("trade");
        moduleMsg.setMsgNo("123");
        moduleMsg.setToModule("tradeDispatcher");
        moduleMsg.setAction(4);
        moduleMsg.setParam(pageJumlData.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMsg);
    }
}
