/*
 * Turns quote-screen requests (buy, sell, cancel, subscribe, log in, sync holdings) into module
 * messages for other app modules. Public methods unpack positional string arrays or parameter
 * lists and map a stock-type or order-type string to a numeric trade-type code. Private helpers
 * then put the fields into a JSONObject and send a ModuleMessage through the ModuleManager
 * singleton. One method instead sends an AppMessage through MessageManager. Nothing is kept
 * between calls: each helper builds and sends its own message and only prints a stack trace if
 * building it fails.
 */
package com.jalvirex.android.quotation.utils.handler;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.ModuleCallback;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.agent.OptionalAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields. Each call builds a fresh message, so calls may arrive in any order and do not
 * affect one another.
 */
public class ExternalInteractionHandler implements ExternalInteraction {


    /**
     * Unlike buyStockEx, the trade-type code comes ready-made from index 6 and is not derived.
     * Indexes 0 to 5 are market, code, name, stock type, KCB flag and trade status. An array
     * shorter than seven throws ArrayIndexOutOfBoundsException before anything is sent.
     */
    @Override
    public void cybAfterBuyStockEx(String... stockInformationData) {
        openBuy(stockInformationData[6], stockInformationData[0], stockInformationData[1], stockInformationData[2],
                stockInformationData[3], stockInformationData[4], stockInformationData[5]);
    }

    /**
     * Sell counterpart of cybAfterBuyStockEx, with the same layout: index 6 is the ready-made
     * trade-type code and indexes 0 to 5 go to openSell in order.
     */
    @Override
    public void cybAfterSellStockEx(String... stockInformationData) {
        openSell(stockInformationData[6], stockInformationData[0], stockInformationData[1], stockInformationData[2],
                stockInformationData[3], stockInformationData[4], stockInformationData[5]);
    }

    /**
     * Indexes 4 and 5 (KCB flag and trade status) are read as well, so seven fields are needed
     * here as in the cyb variants. The trade-type code is derived from the stock type at index 3.
     */
    @Override
    public void buyStockEx(String... stockInformationData) {
        //stockInformationData market,code,name,type
        String finalType = getTradeType(stockInformationData[3]);
        openBuy(finalType, stockInformationData[0], stockInformationData[1], stockInformationData[2],
                stockInformationData[3], stockInformationData[4], stockInformationData[5]);
    }

    /**
     * Same layout as buyStockEx. The stock type at index 3 is used twice: mapped to a trade-type
     * code and passed unchanged as stock_type.
     */
    @Override
    public void sellStockEx(String... stockInformationData) {
        String finalType = getTradeType(stockInformationData[3]);
        openSell(finalType, stockInformationData[0], stockInformationData[1], stockInformationData[2],
                stockInformationData[3], stockInformationData[4], stockInformationData[5]);
    }

    /**
     * Needs only four elements, market, code, name and type, because cancelTrade sends no KCB flag
     * or trade status.
     */
    @Override
    public void cancelStockEx(String... stockInformationData) {
        String finalType = getTradeType(stockInformationData[3]);
        cancelTrade(finalType, stockInformationData[0], stockInformationData[1], stockInformationData[2], stockInformationData[3]);
    }

    /**
     * Skips getTradeType and always sends code "1", whatever the stock type at index 3 says.
     */
    @Override
    public void rongCancelStockEx(String... stockInformationData) {
        cancelTrade("1", stockInformationData[0], stockInformationData[1], stockInformationData[2], stockInformationData[3]);
    }

    /**
     * Index 4 holds a finance order-type key, not a flag. This shifts the KCB flag and trade
     * status to indexes 5 and 6, so seven elements are required. An unknown key maps to "" and is
     * still sent.
     */
    @Override
    public void financingBuyEx(String... stockInformationData) {
//        融资买入
        String finalType = getFinanceTradeType(stockInformationData[4]);
        openBuy(finalType, stockInformationData[0], stockInformationData[1], stockInformationData[2],
                stockInformationData[3], stockInformationData[5], stockInformationData[6]);
    }

    /**
     * Same index layout as financingBuyEx: index 4 is the finance order-type key and indexes 5 and
     * 6 are the KCB flag and trade status.
     */
    @Override
    public void financingSellEx(String... stockInformationData) {
//            融资卖出
        String finalType = getFinanceTradeType(stockInformationData[4]);
        openSell(finalType, stockInformationData[0], stockInformationData[1], stockInformationData[2],
                stockInformationData[3], stockInformationData[5], stockInformationData[6]);
    }

    /**
     * Index 4 is a third-board price-type key. Only indexes 0 to 3 are forwarded, because
     * openThirdBuy sends no KCB or status fields.
     */
    @Override
    public void thirdBoardBuyEx(String... stockInformationData) {
        //                新三板买入
        String finalType = getThirdBoardTradeType(stockInformationData[4]);
        openThirdBuy(finalType, stockInformationData[0], stockInformationData[1], stockInformationData[2],
                stockInformationData[3]);
    }

    /**
     * Mirrors thirdBoardBuyEx but goes to openThirdSell, which sends a different message number.
     */
    @Override
    public void thirdBoardSellEx(String... stockInformationData) {
//                新三板卖出
        String finalType = getThirdBoardTradeType(stockInformationData[4]);
        openThirdSell(finalType, stockInformationData[0], stockInformationData[1], stockInformationData[2],
                stockInformationData[3]);
    }

    /**
     * The checks run in a fixed order and the first match wins. A type that passes both isHK and
     * isThreeBoard therefore yields "2", not "5". A type that passes none of the four checks falls
     * through to "0".
     */
    private String getTradeType(String stockInformationData) {
        String finalType;
        if (StockTypeUtils.isHK(stockInformationData) || StockTypeUtils.isGGT(stockInformationData)) {
            finalType = "2";
        } else if (StockTypeUtils.isThreeBoard(stockInformationData)) {
            finalType = "5";
        } else if (StockTypeUtils.isfound(stockInformationData)) {
            finalType = "6";
        } else if (StockTypeUtils.isHG(stockInformationData)) {
            finalType = "7";
        } else {
            finalType = "0";
        }
        return finalType;
    }

    private String getThirdBoardTradeType(String type) {
        //新三板交易类型
        String newType;
        // Concatenating with "" turns a null argument into the text "null". This keeps the String
        // switch from throwing NullPointerException; null then falls to the default case.
        String tredeType = "" + type;
        switch (tredeType) {
            case "limit_price_type":
                newType = "0";
                break;
            case "confirm_price_type":
                newType = "1";
                break;
            case "deal_confirm_type":
                newType = "2";
                break;
            case "eachother_confirm_type":
                newType = "3";
                break;
            // An unrecognised key gives an empty code rather than an error. The message is still
            // sent with type "".
            default:
                newType = "";
        }
        return newType;
    }

    private String getFinanceTradeType(String type) {
        //融资融券交易类型
        String newType;
        // Same null guard as in getThirdBoardTradeType: null becomes "null" and lands in the
        // default branch.
        String tredeType = "" + type;
        switch (tredeType) {
            case "finance_type":
                newType = "1";
                break;
            case "guarantee_type":
                newType = "3";
                break;
            case "ticket_type":
                newType = "4";
                break;
            // Keys other than the three listed, including null, map to "". Only codes "1", "3" and
            // "4" can come out, so "2" never does.
            default:
                newType = "";
        }
        return newType;
    }

    @Override
    public void toPurchase() {
        openPurchase();
    }

    /**
     * Intentionally empty: calling it sends no message.
     */
    @Override
    public void newStockQuery() {
    }


    /**
     * Also empty, like newStockQuery.
     */
    @Override
    public void newBoundQuery() {
    }

    /**
     * Sends through the MessageManager/AppMessage channel instead of ModuleManager. The inner
     * jsonParam, with its page target, is nested under "params" in the outer object. The target
     * module name goes on the outer object.
     */
    @Override
    public void openSGTPermission() {
        JSONObject jwtParam = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("moduleName", "hqDispatcher");
            jsonParam.put("toPage", "toUrl=ggt/goGgtStock.do");
            jwtParam.put("moduleName", "com.torvora.app.sjkh.wt");
            jwtParam.put("params", jsonParam);
            // The outer JSON object is passed as-is, not as a string, together with the "home"
            // target and a numeric message id.
            AppMessage appMessage = new AppMessage("home", 50101,
                    jwtParam);
            // MessageManager is fetched with the context held by the JalvirexInitializer
            // singleton, so that singleton must be set up before this runs.
            MessageManager.getInstance(JalvirexInitializer.getInstance().
                    getContext()).sendMessage(appMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same message number, target and source as renewFeeLevel2Permission and
     * level2OrderQuery. Only the "tourl" path differs among the three.
     */
    @Override
    public void openLevel2Permission() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tourl", "index/goLevel2Buy.htm?name_code=HSLV2&serv_prod_no=10000");
            jsonObject.put("module", "level2");
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(3);
            moduleMessage.setMsgNo("080");
            moduleMessage.setToModule("home");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renewFeeLevel2Permission() {
        try {
            JSONObject jsonObject = new JSONObject();
            // This path has no "index" prefix, unlike openLevel2Permission; that is the only field
            // that differs between the two.
            jsonObject.put("tourl", "/goLevel2Buy.htm?name_code=HSLV2&serv_prod_no=10000");
            jsonObject.put("module", "level2");
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(3);
            moduleMessage.setMsgNo("080");
            moduleMessage.setToModule("home");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same envelope as the two Level-2 methods above, but with a path to the order page and no
     * product parameters.
     */
    @Override
    public void level2OrderQuery() {
//        level2订单查询
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tourl", "/goLevel2Order.htm");
            jsonObject.put("module", "level2");
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(3);
            moduleMessage.setMsgNo("080");
            moduleMessage.setToModule("home");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to login, which pairs content keys with value entries.
     */
    @Override
    public void toLogin(String[] content, String[] value) {
        //登录流程
        login(content, value);
    }

    /**
     * The int is stored as a JSON number, not a string. Only JSONException is caught here, and in
     * that case the message is never sent.
     */
    @Override
    public void changeBottomNavigationColor(int changeType) {
        //主Activity的底部Fragement颜色设置
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setAction(0);
        moduleMessage.setMsgNo("B01");
        moduleMessage.setFromModule("hqDispatcher");
        moduleMessage.setToModule("home");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", changeType);
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stock type is both mapped to a trade-type code and forwarded raw, so the trade module
     * gets both. All price and quantity values stay strings and are not parsed.
     */
    @Override
    public void shanBuy(String name, String code, String market, String stockType, String
            nowPrice, String price, String limitUp, String limitDown, String
                                buyPrice1, String sellPrice1, String num, String kcbFlag, String tradeStatus,
                        String
                                chaVentureFlag) {
        //闪电买入
        String finalType = getTradeType(stockType);
        openShanBuy(finalType, name, code, market, stockType, nowPrice, price, limitUp, limitDown, buyPrice1, sellPrice1,
                num, kcbFlag, tradeStatus, chaVentureFlag);
    }

    /**
     * Same as shanBuy but without the venture flag; openShanSell sends message "112".
     */
    @Override
    public void shanSell(String name, String code, String market, String stockType, String
            nowPrice, String price, String limitUp, String limitDown, String
                                 buyPrice1, String sellPrice1, String num, String kcbFlag, String tradeStatus) {
        //闪电卖出
        String finalType = getTradeType(stockType);
        openShanSell(finalType, name, code, market, stockType, nowPrice, price, limitUp, limitDown, buyPrice1, sellPrice1,
                num, kcbFlag, tradeStatus);
    }


    /**
     * Unlike shanBuy, type is forwarded untouched rather than mapped through getTradeType. The
     * callback lets the trade module send data back.
     */
    @Override
    public void shanFresh(String name, String code, String market, String stockType, String type,
                          String nowPrice, String price, String limitUp, String limitDown,
                          String num, ModuleCallback moduleCallback) {
        //闪电-点买刷新
        openShanFresh(name, code, market, stockType, type, nowPrice, price, limitUp, limitDown, num, moduleCallback);
    }

    /**
     * Only the mapped trade-type code is sent. For example, a type that passes isHG alone becomes
     * "7".
     */
    @Override
    public void shanCancle(String stockType) {
        //闪电-撤单
        String finalType = getTradeType(stockType);
        openShanCancle(finalType);
    }

    @Override
    public void toSynCCData() {
        synCCData();
    }


    /**
     * The name parameter does not go into the JSON. The payload holds code, market, raw stock
     * type, the trade-type code and the two flags, and goes to tradeDispatcher under message
     * "101".
     */
    private void openBuy(String tradeType, String market, String code, String name, String type, String kcbFlag, String
            tradeStatue) {
        // Building and sending share one try block, so a failed put stops the send and the caller
        // is not told.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stock_code", code);
            jsonObject.put("market", market);
            jsonObject.put("stock_type", type);
            jsonObject.put("type", tradeType);
            jsonObject.put("chaIsKCB", kcbFlag);
            jsonObject.put("chaHQTradeStatus", tradeStatue);
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(3);
            moduleMessage.setMsgNo("101");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openBuy without the KCB and status fields, using message "109".
     */
    private void openThirdBuy(String tradeType, String market, String code, String name, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stock_code", code);
            jsonObject.put("market", market);
            jsonObject.put("stock_type", type);
            jsonObject.put("type", tradeType);
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(3);
            moduleMessage.setMsgNo("109");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as openBuy; only the message number ("102") differs.
     */
    private void openSell(String tradeType, String market, String code, String name, String type, String kcbFlag,
                          String tradeStatue) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stock_code", code);
            jsonObject.put("market", market);
            jsonObject.put("stock_type", type);
            jsonObject.put("type", tradeType);
            jsonObject.put("chaIsKCB", kcbFlag);
            jsonObject.put("chaHQTradeStatus", tradeStatue);
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(3);
            moduleMessage.setMsgNo("102");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sell counterpart of openThirdBuy, using message "110".
     */
    private void openThirdSell(String tradeType, String market, String code, String name, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stock_code", code);
            jsonObject.put("market", market);
            jsonObject.put("stock_type", type);
            jsonObject.put("type", tradeType);
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(3);
            moduleMessage.setMsgNo("110");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same four fields as openThirdBuy, using message "105".
     */
    private void cancelTrade(String tradeType, String marker, String code, String name, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stock_code", code);
            jsonObject.put("market", marker);
            jsonObject.put("stock_type", type);
            jsonObject.put("type", tradeType);
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(3);
            moduleMessage.setMsgNo("105");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only payload field is a fixed account_type of "A". Nothing from the caller is included.
     */
    private void openPurchase() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account_type", "A");
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(3);
            moduleMessage.setMsgNo("103");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always sends login_type "2" and account_type "C". Extra parameters are added only when both
     * arrays are given and the same length.
     */
    private void login(String[] content, String[] value) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("login_type", "2");
            jsonObject.put("account_type", "C");
            JSONObject myParams = null;
            // With a null array or lengths that differ, the extra parameters are dropped with no
            // notice and the login message goes out without "param". For example, 2 keys and 3
            // values means no "param" at all.
            if (content != null && value != null && content.length == value.length) {
                myParams = new JSONObject();
                for (int i = 0; i < content.length; i++) {
                    // A repeated key overwrites the earlier entry, so the last value wins. An
                    // exception here stops the whole login message from being sent.
                    myParams.put(content[i], value[i]);
                }
            }
            // The check makes "param" absent, not null, when the arrays were rejected.
            if (null != myParams) {
                jsonObject.put("param", myParams);
            }
            ModuleMessage moduleMessage = new ModuleMessage();
            // Goes to the "sso" module with a different action and message number than the trade
            // messages.
            moduleMessage.setAction(4);
            moduleMessage.setMsgNo("901");
            moduleMessage.setToModule("sso");
            moduleMessage.setFromModule("hqDispatcher");
            moduleMessage.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lightning-trade messages use source "self_stock" and a different action value from the
     * hqDispatcher trade messages. The payload also carries name, prices, limits, best bid and
     * ask, and quantity.
     */
    private void openShanBuy(String type, String name, String code, String market, String
            stockType, String nowPrice, String price, String limitUp, String
                                     limitDown, String buyPrice1, String sellPrice1, String num, String kcbFlag, String
                                     tradeStatus, String chaVentureFlag) {
        try {
            JSONObject buyJsonObject = new JSONObject();
            buyJsonObject.put("stock_name", name);
            buyJsonObject.put("stock_code", code);
            buyJsonObject.put("market", market);
            buyJsonObject.put("stock_type", stockType);
            buyJsonObject.put("type", type);
            buyJsonObject.put("nowprice", nowPrice);
            buyJsonObject.put("price", price);
            buyJsonObject.put("up_limit", limitUp);
            buyJsonObject.put("down_limit", limitDown);
            buyJsonObject.put("buyprice1", buyPrice1);
            buyJsonObject.put("sellprice1", sellPrice1);
            buyJsonObject.put("num", num);
            buyJsonObject.put("chaIsKCB", kcbFlag);
            buyJsonObject.put("chaHQTradeStatus", tradeStatus);
            buyJsonObject.put("chaVentureFlag", chaVentureFlag);
            ModuleMessage moduleMessage = new ModuleMessage();
            // Only JSONException is caught; other runtime exceptions from the send reach the
            // caller.
            moduleMessage.setAction(0);
            moduleMessage.setMsgNo("111");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("self_stock");
            moduleMessage.setParam(buyJsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as openShanBuy without chaVentureFlag, using message "112".
     */
    private void openShanSell(String type, String name, String code, String market, String
            stockType, String nowPrice, String price, String limitUp, String
                                      limitDown, String buyPrice1, String sellPrice1, String num, String kcbFlag,
                              String tradeStatus) {
        try {
            JSONObject sellJsonObject = new JSONObject();
            sellJsonObject.put("stock_name", name);
            sellJsonObject.put("stock_code", code);
            sellJsonObject.put("market", market);
            sellJsonObject.put("stock_type", stockType);
            sellJsonObject.put("type", type);
            sellJsonObject.put("nowprice", nowPrice);
            sellJsonObject.put("price", price);
            sellJsonObject.put("up_limit", limitUp);
            sellJsonObject.put("down_limit", limitDown);
            sellJsonObject.put("buyprice1", buyPrice1);
            sellJsonObject.put("sellprice1", sellPrice1);
            sellJsonObject.put("num", num);
            sellJsonObject.put("chaIsKCB", kcbFlag);
            sellJsonObject.put("chaHQTradeStatus", tradeStatus);
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(0);
            moduleMessage.setMsgNo("112");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("self_stock");
            moduleMessage.setParam(sellJsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only lightning helper that attaches a callback; message "114" carries no flags and no
     * best-bid or best-ask fields.
     */
    private void openShanFresh(String name, String code, String market, String stockType, String
            type, String nowPrice, String price, String limitUp, String limitDown
            , String num, ModuleCallback moduleCallback) {
        try {
            JSONObject buyJsonObject = new JSONObject();
            buyJsonObject.put("stock_name", name);
            buyJsonObject.put("stock_code", code);
            buyJsonObject.put("market", market);
            buyJsonObject.put("stock_type", stockType);
            buyJsonObject.put("type", type);
            buyJsonObject.put("nowprice", nowPrice);
            buyJsonObject.put("price", price);
            buyJsonObject.put("up_limit", limitUp);
            buyJsonObject.put("down_limit", limitDown);
            buyJsonObject.put("num", num);
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(0);
            moduleMessage.setMsgNo("114");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("self_stock");
            moduleMessage.setParam(buyJsonObject.toString());
            // The callback is set before sending so a reply from the trade module can reach the
            // caller.
            moduleMessage.setModuleCallback(moduleCallback);
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends just the trade-type code under message "113".
     */
    private void openShanCancle(String tradeType) {
        try {
            JSONObject cancleJsonObject = new JSONObject();
            cancleJsonObject.put("type", tradeType);
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(0);
            moduleMessage.setMsgNo("113");
            moduleMessage.setToModule("tradeDispatcher");
            moduleMessage.setFromModule("self_stock");
            moduleMessage.setParam(cancleJsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步持仓数据
     */
    private void synCCData() {
        // Forces a login flag on the trade side.
        JSONObject param = new JSONObject();
        // A failed put is caught here, separately from the send. The message still goes out, with
        // an empty object as its parameter.
        try {
            param.put("isForceLogin", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setAction(4);
        moduleMessage.setMsgNo("120");
        moduleMessage.setToModule("tradeDispatcher");
        moduleMessage.setFromModule("hqDispatcher");
        moduleMessage.setParam(param.toString());
        // Runs when tradeDispatcher answers. The response data is passed to OptionalAgent to merge
        // into the optional-stock list, and the result is reported through ICallBack.
        moduleMessage.setModuleCallback(data -> {
            // One Intent is shared by both outcomes. Each branch sets isSuccess before
            // broadcasting it.
            final Intent resume = new Intent("ACTION_OPTIONAL_RESUME");
            OptionalAgent.get().sysCCDataList(data, new ICallBack() {

                @Override
                public void successCallBack(Object obj) {
                    // The sync time is stored before the broadcast, so a receiver that reads
                    // "syn_cc_data_time" sees the new value.
                    PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),
                            "syn_cc_data_time", DateUtils.getStrTimeYear());
                    resume.putExtra("isSuccess", true);
                    LocalBroadcastManager.getInstance(JalvirexInitializer.getInstance()
                            .getContext()).
                            sendBroadcast(resume);
                    // A null or empty list still counts as a successful sync (broadcast isSuccess
                    // true) but shows the no-holdings toast instead of the success one.
                    ArrayList list = (ArrayList) obj;
                    if (list != null && list.size() > 0) {
                        ToastUtils.Toast(JalvirexInitializer.getInstance()
                                .getContext(), "导入持仓成功");
                    } else {
                        ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(),
                                "当前没有持仓股票");
                    }
                }

                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    // On failure, no sync time is written, so the stored time stays at the last
                    // successful sync.
                    resume.putExtra("isSuccess", false);
                    LocalBroadcastManager.getInstance(JalvirexInitializer.getInstance()
                            .getContext()).
                            sendBroadcast(resume);
                    ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(),
                            "导入持仓失败");
                }
            });
        });
        // Sending comes after the callback is attached; sending earlier would let a fast reply
        // arrive with no handler to process it.
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }
}
