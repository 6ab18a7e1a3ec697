/*
 * Lets outside modules open quote screens, change the watchlist, query quotes, and read or write
 * login and push identifiers, mostly by passing a JSON string. Methods that open a screen build an
 * Intent, either for a dedicated activity or for OthersListShowInfoActivity with a fragment class
 * name in "fragmentPath". They start it from the initializer's context with
 * FLAG_ACTIVITY_NEW_TASK. Methods that return data work asynchronously and hand a JSON string,
 * "1"/"0" or null to the caller's ModuleCallback. The stored login flag, read through
 * getLoginState, gates getLoginPhone, getSynchronizeSUID's phone branch and openWarnManager.
 */
package com.jalvirex.android.quotation.utils.handler;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.db.ThinkiveDatabase;
import com.android.thinkive.framework.module.ModuleCallback;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.QuotationListOthersBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchActivityT;
import com.jalvirex.android.quotation.taskdetails.activitys.search.module.StockCodeSearchModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.TkOptionalInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.ListMoreFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkQuotationFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.others.TkHqWebLoadFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.StockSettingFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.SmartWatchMyselfFragment;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.utils.agent.OptionalAgent;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：外部调用
 */
public class ExternalCallHandler implements ExternalCall {

    /**
     * Holds the subscription created by addOptional so that both its success and error handlers
     * can clear it. A second addOptional call made before the first one finishes replaces this
     * reference.
     */
    private Disposable disposable;

    /**
     * Each field accepts three key spellings, checked camelCase first, then snake_case, then the
     * short name. For example, {"stockCode":"A","code":"B"} yields code "A". Stocks described
     * fully are opened directly, and the rest are first looked up on the server.
     */
    @Override
    public void OpenDetails(String param){
        try {
            if (!TextUtils.isEmpty(param)){
                JSONObject jsonObject = new JSONObject(param);
                String code = null;
                if (jsonObject.has("stockCode")){
                    code = jsonObject.optString("stockCode");
                }else if (jsonObject.has("stock_code")){
                    code = jsonObject.optString("stock_code");
                }else if (jsonObject.has("code")){
                    code =  jsonObject.optString("code");
                }

                String marketId = null;
                if (jsonObject.has("stockMarket")){
                    marketId = jsonObject.optString("stockMarket");
                }else if (jsonObject.has("stock_market")){
                    marketId = jsonObject.optString("stock_market");
                }else if (jsonObject.has("market")){
                    marketId =  jsonObject.optString("market");
                }

                String name = null;
                if (jsonObject.has("stockName")){
                    name = jsonObject.optString("stockName");
                }else if (jsonObject.has("stock_name")){
                    name = jsonObject.optString("stock_name");
                }else if (jsonObject.has("name")){
                    name =  jsonObject.optString("name");
                }

                String type_view = null;
                if (jsonObject.has("stockType")){
                    type_view = jsonObject.optString("stockType");
                }else if (jsonObject.has("stock_type")){
                    type_view = jsonObject.optString("stock_type");
                }else if (jsonObject.has("type")){
                    type_view =  jsonObject.optString("type");
                }

                // subType and strategyType have a single key each and stay null when absent, and a
                // null subType forces the server lookup below.
                String subType = null;
                if (jsonObject.has("subType")){
                    subType = jsonObject.optString("subType");
                }

                String strategyType = null;
                if (jsonObject.has("strategyType")){
                    strategyType = jsonObject.optString("strategyType");
                }

                //chartType 为 -1 时不指定图表类型
                int chartType = -1;
                // optInt falls back to 0 for a value that is not numeric, so {"chartType":"x"}
                // gives 0, which differs from -1 and is passed on as chart_type.
                if (jsonObject.has("chartType")){
                    chartType = jsonObject.optInt("chartType");
                }


                // The local path is used only when name, type and subType are all non-empty,
                // because a server result would supply those fields. Code and market are not
                // checked here.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(type_view) && !TextUtils.isEmpty(subType)) {
                    OptionalBean stock = new OptionalBean();
                    stock.setCode(code);
                    stock.setMarket(marketId);
                    stock.setName(name);
                    // The type string is converted to the int form the bean stores, while subType
                    // is kept as a string.
                    stock.setType(StockTypeUtils.type2int(type_view));
                    stock.setSubType(subType);
                    ArrayList<BasicStockBean> arrayList = new ArrayList<>();
                    arrayList.add(stock);
                    Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockDetailsFragmentsActivity.class);
                    // StockListIndex 0 points the detail screen at the first and only entry of
                    // StockList.
                    intent.putExtra("StockListIndex",0);
                    intent.putParcelableArrayListExtra("StockList", arrayList);
                    if (chartType != -1){
                        intent.putExtra("chart_type",chartType);
                    }

                    if (!TextUtils.isEmpty(strategyType)){
                        intent.putExtra("strategy_type",strategyType);
                    }
                    // The context comes from JalvirexInitializer rather than from an Activity
                    // caller. Starting an activity from a non-Activity context needs this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    JalvirexInitializer.getInstance().getContext().startActivity(intent);

                }else {
                    // chartType and strategyType are reassigned above, so they are not effectively
                    // final and cannot be captured by the anonymous callback. These copies can.
                    int finalChartType = chartType;
                    String finalStrategyType = strategyType;
                    // The server query key is "market:code", e.g. market "M" with code "C" gives
                    // "M:C". Whatever list comes back is passed whole to the detail screen,
                    // starting at index 0.
                    OptionalAgent.get().searchOptionalListOnServer(new ICallBack() {
                        @Override
                        public void successCallBack(Object obj) {
                            try {
                                // The unchecked cast fails inside this try if the result has
                                // another type, which leads to the error toast. A null or empty
                                // list opens nothing and shows no toast.
                                ArrayList<OptionalBean> arrayList = (ArrayList<OptionalBean>) obj;
                                if (arrayList != null && arrayList.size() > 0) {
                                    Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockDetailsFragmentsActivity.class);
                                    intent.putExtra("StockListIndex",0);
                                    intent.putParcelableArrayListExtra("StockList",arrayList);
                                    if (finalChartType != -1){
                                        intent.putExtra("chart_type",finalChartType);
                                    }
                                    if (!TextUtils.isEmpty(finalStrategyType)){
                                        intent.putExtra("strategy_type",finalStrategyType);
                                    }

                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    JalvirexInitializer.getInstance().getContext().startActivity(intent);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(JalvirexInitializer.getInstance().getContext(),"错误的股票代码市场，无法完成跳转！",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void failCallBack(String errorCode, String errorMsg) {
                            // The server failure shows the same message as a bad result, so the
                            // user sees one error for both cases.
                            Toast.makeText(JalvirexInitializer.getInstance().getContext(),"错误的股票代码市场，无法完成跳转！",Toast.LENGTH_SHORT).show();
                        }
                    }, marketId+":"+code);
                }

            }
        }catch (Exception e){
            // Failures in parsing the outer JSON are only printed, so the user sees no toast for
            // them.
            e.printStackTrace();
        }
    }



    /**
     * Each entry in "stocks" supplies stockName, stockMarket, stockCode and stockType, and
     * stockType is parsed to an int. All entries are inserted in one call under OptionalType.ALL
     * into the group named "我的自选", and no result is reported back.
     */
    @Override
    public void addOptional(String param) {
        try {
            if (!TextUtils.isEmpty(param)){
                JSONObject jsonObject = new JSONObject(param);
                JSONArray stocks = jsonObject.optJSONArray("stocks");
                ArrayList<OptionalBean> arrayList = new ArrayList<>();
                // When "stocks" is absent, stocks is null and the length call throws. The outer
                // catch absorbs this, so nothing is inserted.
                for (int i=0;i<stocks.length();i++){
                    JSONObject temp =stocks.getJSONObject(i);
                    OptionalBean stock = new OptionalBean();
                    stock.setName(temp.optString("stockName"));
                    stock.setMarket(temp.optString("stockMarket"));
                    stock.setCode(temp.optString("stockCode"));
                    stock.setType(NumberUtils.parseInt(temp.optString("stockType")));
                    arrayList.add(stock);
                }

                // Success and error both clear the stored disposable, so the field does not keep a
                // finished subscription.
                disposable = OptionalModuleImpl.getInstance()
                        .optionalDbInsert(OptionalType.ALL, arrayList, "我的自选", true)
                        .observeOn(SchedulerProvider.getInstance().io())
                        .subscribe(stringResponseBean -> DisposableUtils.disposableClear(disposable),
                                throwable -> DisposableUtils.disposableClear(disposable));
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts a separate delete for each entry, keyed by stockMarket and stockCode in the same
     * group addOptional uses. firstElement keeps only the first emission of each one, and no
     * outcome reaches the caller.
     */
    @Override
    public void deleteOptional(String param) {
        try {
            if (!TextUtils.isEmpty(param)){
                JSONObject jsonObject = new JSONObject(param);
                JSONArray stocks = jsonObject.optJSONArray("stocks");
                for (int i=0;i<stocks.length();i++) {
                    JSONObject temp = stocks.getJSONObject(i);
                    OptionalModuleImpl.getInstance().deleteOptional(OptionalType.ALL, temp.optString("stockMarket"), temp.optString("stockCode"), "0", "我的自选", true)
                            .observeOn(SchedulerProvider.getInstance().io())
                            .firstElement()
                            .subscribe();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * The tab is switched to index 0 before the watchlist page is selected. selectIndex defaults
     * to 0, and a null fragment makes the call a no-op.
     */
    @Override
    public void jumpOptionStockModule(String param,TkQuotationFragment quotationFragment) {
        try {
            if (!TextUtils.isEmpty(param)){
                JSONObject jsonObject = new JSONObject(param);
                int selectIndex = jsonObject.optInt("selectIndex", 0);
                if (quotationFragment != null) {
                    quotationFragment.showFragment(0);
                    quotationFragment.showOptionalByIndex(selectIndex);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Turns the caller's quote-list numbering into the fragment's list index, then switches to tab
     * 1 before selecting that list.
     */
    @Override
    public void jumpQuotesModule(String param,TkQuotationFragment quotationFragment) {
        try {
            if (!TextUtils.isEmpty(param)){
                // 将外部传入的 selectIndex 转换为行情列表的下标
                JSONObject jsonObject = new JSONObject(param);
                int selectIndex = jsonObject.optInt("selectIndex", 0);
                // For example, 1 becomes 4, 2 becomes 1, and 5 becomes 9. The values 3 and 6 map
                // to themselves, and any value without a case, such as 0, 7 or 9, passes through
                // unchanged.
                switch (selectIndex){
                    case 1:
                        selectIndex = 4;
                        break;
                    case 2:
                        selectIndex = 1;
                        break;
                    case 3:
                        selectIndex = 3;
                        break;
                    case 4:
                        selectIndex = 2;
                        break;
                    case 5:
                        selectIndex = 9;
                        break;
                    case 6:
                        selectIndex = 6;
                        break;
                    case 8:
                        selectIndex = 5;
                        break;
                    case 10:
                        selectIndex = 8;
                        break;
                    case 11:
                        selectIndex = 7;
                        break;
                    default:
                        break;
                }
                if (quotationFragment != null) {
                    quotationFragment.showFragment(1);
                    quotationFragment.showListByIndex(selectIndex);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A new OptionalStockCallBackImpl is made for each call, and the whole call is skipped when
     * there is no callback to receive the result.
     */
    @Override
    @SuppressLint("CheckResult")
    public void getOptionalStock(ModuleCallback callback, String param) {
        if (callback != null) {
            OptionalStockCallBackImpl stockCallback = new OptionalStockCallBackImpl();
            stockCallback.getOptionStocks(callback,param);
        }
    }

    /**
     * A missing "keyWords" is passed to the search screen as an empty string under "key_word".
     */
    @Override
    public void openSearchView(String param) {
        try {
            if (!TextUtils.isEmpty(param)){
                JSONObject jsonObject = new JSONObject(param);
                String keyWords = jsonObject.optString("keyWords");
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), StockSearchActivityT.class);
                intent.putExtra("key_word", keyWords);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The page comes from a freshly created search module, so each call asks for that module's
     * initial page. "numbers" sets the page size and is 0 when absent.
     */
    @Override
    public void getSearchList(ModuleCallback callback, String param) {
        try {
            if (!TextUtils.isEmpty(param)){
                JSONObject jsonObject = new JSONObject(param);
                StockCodeSearchModuleImpl stockCodeSearchService = new StockCodeSearchModuleImpl();
                stockCodeSearchService.getSearchList(jsonObject.optString("keyWords"),stockCodeSearchService.getmCurrentPage(),jsonObject.optInt("numbers"), false,null,3,new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        // Each result becomes {stockCode, stockName, stockMarket, stockType}, with
                        // the int type turned into a string. If any conversion throws, the
                        // callback is not called at all.
                        JSONObject temp;
                        JSONArray result = new JSONArray();
                        try {
                            ArrayList<OptionalBean> arrayList1 = (ArrayList<OptionalBean>) obj;
                            for (OptionalBean stock : arrayList1) {
                                temp = new JSONObject();
                                temp.put("stockCode", stock.getCode());
                                temp.put("stockName", stock.getName());
                                temp.put("stockMarket", stock.getMarket());
                                temp.put("stockType", ""+stock.getType());

                                result.put(temp);
                            }

                            if (callback != null) {
                                callback.onModuleMessageCallback(result.toString());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        // A failed search is reported as null, which the caller can tell apart
                        // from an empty array "[]".
                        if (callback != null) {
                            callback.onModuleMessageCallback(null);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The param is a JSON array of {stockMarket, stockCode} objects. It is joined into one
     * "market:code|market:code" key, and the server result is returned with price fields added.
     */
    @Override
    public void queryStockData(ModuleCallback callback, String param) {
        try {
            if (!TextUtils.isEmpty(param)){
                JSONArray jsonArray = new JSONArray(param);
                StringBuilder stockCodeList = new StringBuilder();
                // For example,
                // [{"stockMarket":"A","stockCode":"1"},{"stockMarket":"B","stockCode":"2"}] builds
                // "A:1|B:2|" here, and the last character is then removed to give "A:1|B:2".
                for(int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    stockCodeList.append(jsonObj.optString("stockMarket") + ":" + jsonObj.optString("stockCode") + "|");
                }

                //去除最后一个字符 |
                if(stockCodeList.length() > 0) {
                    stockCodeList.deleteCharAt(stockCodeList.length() - 1);
                }
                    OptionalAgent.get().searchOptionalListOnServer(new ICallBack() {
                        @Override
                        public void successCallBack(Object obj) {
                            JSONObject temp;
                            JSONArray result = new JSONArray();
                            try {
                                ArrayList<OptionalBean> arrayList1 = (ArrayList<OptionalBean>) obj;
                                for (OptionalBean stock : arrayList1) {
                                    temp = new JSONObject();
                                    temp.put("stockCode", stock.getCode());
                                    temp.put("stockName", stock.getName());
                                    temp.put("stockMarket", stock.getMarket());
                                    temp.put("stockType", ""+stock.getType());
                                    // curPri, changePer and change are stored with whatever value
                                    // types the getters return, and only stockType is forced into
                                    // a string.
                                    temp.put("curPri",stock.getNow());
                                    temp.put("changePer",stock.getChangeRatio());
                                    temp.put("change",stock.getChangeValue());
                                    result.put(temp);
                                }

                                if (callback != null) {
                                    callback.onModuleMessageCallback(result.toString());
                                }
                            }catch (Exception e){
                                // Unlike getSearchList, an error partway through still sends the
                                // objects built so far, which may be an empty "[]".
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onModuleMessageCallback(result.toString());
                                }
                            }
                        }

                        @Override
                        public void failCallBack(String errorCode, String errorMsg) {
                            if (callback != null) {
                                callback.onModuleMessageCallback(null);
                            }
                        }
                    },stockCodeList.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * The param is ignored, and the info fragment opens with a title and with refresh turned off.
     */
    @Override
    @SuppressLint("CheckResult")
    public void openOptionalStockInformation(String param) {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
        intent.putExtra("isShowTitle",true);
        intent.putExtra("isNeedRefresh", false);
        intent.putExtra("title", "自选资讯");
        intent.putExtra("fragmentPath", TkOptionalInfoFragment.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    /**
     * openType defaults to "1", and "1", "2" and "3" all open the same web calendar, while any
     * other value does nothing. The page address comes from the config key HQ_RL_URL_HTTP, with
     * query options appended.
     */
    @Override
    public void openNewStockCalendar(String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            String openType = "1";
            if (jsonObject.has("openType")){
                openType = jsonObject.optString("openType");
            }

            // openType "1"、"2"、"3" 都打开日历页面
            switch (openType){
                case "1":
                case "2":
                case "3":
                    Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
                    intent.putExtra("isShowTitle", false);
                    // A fragment instance is created here only so its class name can be read.
                    intent.putExtra("fragmentPath", TkHqWebLoadFragment.newInstance().getClass().getName());
                    String skin = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
                    String url = ConfigManager.getInstance().getAddressConfigValue("HQ_RL_URL_HTTP");
                    // A "?" is added only if the address lacks one at the end. For example, "base"
                    // becomes "base?isH5=false&tabIndex=0&cssType=red" under a skin other than
                    // "night".
                    if (url != null && !url.endsWith("?")){
                        url = url +"?";
                    }
                    url = url + "isH5=false&tabIndex=0";
                    // The night skin selects the black stylesheet, and every other skin name,
                    // including null, selects red.
                    if ("night".equals(skin)){
                        url = url +"&cssType=black";
                    }else {
                        url = url +"&cssType=red";
                    }
                    intent.putExtra("webUrl", url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    JalvirexInitializer.getInstance().getContext().startActivity(intent);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * This method has no body, so calling it has no effect.
     */
    @Override
    public void openLargeTransactions(String param) {
    }

    /**
     * This method has no body, so calling it has no effect.
     */
    @Override
    public void openMainPositions(String param) {

    }

    /**
     * This method has no body, so calling it has no effect.
     */
    @Override
    public void openTwoFinancialScale(String param) {

    }

    /**
     * This method has no body, so calling it has no effect.
     */
    @Override
    public void openRestricted(String param) {

    }

    /**
     * This method has no body, so calling it has no effect.
     */
    @Override
    public void openAHSharePrice(String param) {

    }

    /**
     * The param is ignored. ListMoreFragment opens with service type 1008 and an empty
     * request_type, and its title text is set but hidden.
     */
    @Override
    public void openNewShares(String param) {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
        intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
        intent.putExtra("isShowTitle", false);
        intent.putExtra("title", "次新股");
        intent.putExtra("serviceType", 1008);
        intent.putExtra("request_type", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    /**
     * Nothing opens when the bean's class path is null. A null bean throws inside the try and is
     * only printed.
     */
    @Override
    public void openQuotesList(QuotationListOthersBean quotationListOthersBean) {
        try {
            if (quotationListOthersBean.getClassPath() != null){
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("title", quotationListOthersBean.getDescription());
                intent.putExtra("fragmentPath", quotationListOthersBean.getClassPath());
                // A non-empty name turns on both the title bar and the search option, and an empty
                // one turns both off.
                intent.putExtra("isShowTitle", !TextUtils.isEmpty(quotationListOthersBean.getName()));
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("isNeedSearch", !TextUtils.isEmpty(quotationListOthersBean.getName()));
                if (quotationListOthersBean.isUseListMoreFragment()){
                    // getType must hold a decimal integer, otherwise parseInt throws and no screen
                    // opens.
                    intent.putExtra("serviceType", Integer.parseInt(quotationListOthersBean.getType()));
                    String paramType = quotationListOthersBean.getParamType();
                    // A paramType like "a|b" holds one value per data source: source type 2 takes
                    // "b" and every other source takes "a". A value without "|" is passed as it
                    // is.
                    if (!TextUtils.isEmpty(paramType) && paramType.contains("|")){
                        String[] paramTypes = paramType.split("\\|");
                        intent.putExtra("request_type",DataSource.getInstance().getSourceType() == 2 ? paramTypes[1]: paramTypes[0]);

                    }else {
                        intent.putExtra("request_type", paramType);
                    }
                    intent.putExtra("currentIndex", quotationListOthersBean.getCurrentIndex());
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The user must be logged in and have a stored phone, otherwise the login flow is started.
     * When both hold but USE_SMART_WARN is not "true" (in any case), nothing happens and no login
     * is requested.
     */
    @Override
    public void openWarnManager() {
        if (getLoginState() && !VerifyUtils.isEmptyStr(getLoginPhone())){
            if ("true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("USE_SMART_WARN"))){
                Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("isShowTitle",true);
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("title", "我的盯盘");
                intent.putExtra("fragmentPath", SmartWatchMyselfFragment.class.getName());
                intent.putExtra("actionBarTightTitle", "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            }
        }else {
            TransactionJumpHelper.getInstance().getExternalInteraction().toLogin(null,null);
        }
    }

    /**
     * location is passed to the settings fragment unchanged.
     */
    @Override
    public void openQuoteSetting(int location) {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), OthersListShowInfoActivity.class);
        intent.putExtra("fragmentPath", StockSettingFragment.class.getName());
        intent.putExtra("title", "行情设置");
        intent.putExtra("isNeedRefresh", false);
        intent.putExtra("isShowTitle", false);
        intent.putExtra("location", location);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JalvirexInitializer.getInstance().getContext().startActivity(intent);
    }

    /**
     * "1" swaps the up and down colors and sets sPriceChange. "0" and any other value restore the
     * default pair. type must not be null, because a switch on a null String throws.
     */
    @Override
    public void changeColor(String type) {
        switch (type){
            case "0":
                QuotationConfigUtils.sPriceChange = false;
                QuotationConfigUtils.sPriceUpColor = "#DE4B39";
                QuotationConfigUtils.sPriceDownColor = "#46A32D";
                // The string and int forms of each color are set together and must stay matched,
                // since other code may read either one.
                QuotationConfigUtils.sPriceUpColorInt =Color.parseColor("#DE4B39");
                QuotationConfigUtils.sPriceDownColorInt = Color.parseColor("#46A32D");
                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),"IS_CHANGED_HQ_COLOR", "0");
                break;
            case "1":
                QuotationConfigUtils.sPriceChange = true;
                QuotationConfigUtils.sPriceUpColor = "#46A32D";
                QuotationConfigUtils.sPriceDownColor = "#DE4B39";
                QuotationConfigUtils.sPriceUpColorInt =Color.parseColor("#46A32D");
                QuotationConfigUtils.sPriceDownColorInt = Color.parseColor("#DE4B39");
                // Only "0" or "1" is saved, so an unknown type is stored as "0".
                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),"IS_CHANGED_HQ_COLOR", "1");
                break;
            default:
                QuotationConfigUtils.sPriceChange = false;
                QuotationConfigUtils.sPriceUpColor = "#DE4B39";
                QuotationConfigUtils.sPriceDownColor = "#46A32D";
                QuotationConfigUtils.sPriceUpColorInt =Color.parseColor("#DE4B39");
                QuotationConfigUtils.sPriceDownColorInt = Color.parseColor("#46A32D");
                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(),"IS_CHANGED_HQ_COLOR", "0");
                break;
        }
    }

    /**
     * The broadcast action is the app's package name plus ".action.stock.synchronous". sendUnLogin
     * uses the same action with ".del" added.
     */
    @Override
    public void sendLoginSuccess() {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext().getPackageName() +".action.stock.synchronous");
        JalvirexInitializer.getInstance().getContext().sendBroadcast(intent);
    }

    @Override
    public void sendUnLogin() {
        Intent intent = new Intent(JalvirexInitializer.getInstance().getContext().getPackageName() +".action.stock.synchronous.del");
        JalvirexInitializer.getInstance().getContext().sendBroadcast(intent);
    }

    /**
     * The phone is saved in encrypted storage under "activePhone", the key getLoginPhone reads
     * back.
     */
    @Override
    public void saveLoginPhone(String phone) {
        StorageManager.getInstance().encrySaveToDisk("activePhone",phone);
    }

    /**
     * Returns "" while logged out, even if a phone is stored, and also when no phone has been
     * saved.
     */
    @Override
    public String getLoginPhone() {
        if (!getLoginState()) {
            return "";
        }
        String phone = StorageManager.getInstance().getDiskEncryData("activePhone");
        if (phone == null) {
            phone = "";
        }
        return "" + phone;
    }

    /**
     * The push id is kept in the map table under "push_userId", and getPushSUID returns "" when it
     * is missing.
     */
    @Override
    public void savePushSUID(String suid) {
        ThinkiveDatabase.getInstance(JalvirexInitializer.getInstance().getContext()).insertMapData("push_userId",suid);
    }

    @Override
    public String getPushSUID() {
        String pushId = ThinkiveDatabase.getInstance(JalvirexInitializer.getInstance().getContext()).getMapData("push_userId");
        if (pushId == null) {
            pushId = "";
        }
        return "" + pushId;
    }

    /**
     * If IS_NEED_PUSH_UID_SYN is "true" (in any case), the push id is used as the sync id,
     * otherwise the login phone is used, which is "" while logged out.
     */
    @Override
    public String getSynchronizeSUID() {
        return "true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("IS_NEED_PUSH_UID_SYN"))? getPushSUID() : getLoginPhone();
    }

    /**
     * 获取登录状态
     */
    @Override
    public boolean getLoginState(){
        // Stays false for a missing value, any value other than "1", or a storage read that
        // throws, since the catch is empty.
        boolean temp = false;
        try {
            String result = StorageManager.getInstance().getDiskEncryData("login_phone_login_status");
            //登录状态值为 1 时视为已登录
            if(!VerifyUtils.isEmptyStr(result)) {
                if ("1".equals(result)) {
                    temp = true;
                }
            }
        }catch (Exception e){
        }
        return temp;
    }

    /**
     * Replies "1" if the stock is in the watchlist and "0" if not. The callback runs on the io
     * scheduler.
     */
    @Override
    @SuppressLint("CheckResult")
    public void isInOptionalList(ModuleCallback callback, String param) {
        String code = "";
        String marketId = "";
        // If the param cannot be parsed, code and market stay "" and the lookup still runs with
        // them.
        try {
            JSONObject jsonObject = new JSONObject(param);
            code = jsonObject.optString("stockCode");
            marketId = jsonObject.optString("stockMarket");
        }catch (Exception e){
            e.printStackTrace();
        }
        // code and marketId are assigned inside the try, so they are not effectively final. These
        // copies can be captured by the lambda.
        String finalCode = code;
        String finalMarketId = marketId;

        OptionalAgent.get()
                .isAddedOptional(finalMarketId,finalCode)
                .observeOn(SchedulerProvider.getInstance().io())
                .subscribe(aBoolean -> {
                    if (callback != null){
                        callback.onModuleMessageCallback(aBoolean ? "1":"0");
                    }
                });
    }

    /**
     * Returns null if building the dialog throws, so callers must check for null before using it.
     */
    @Override
    public Dialog showSmartWatchDialog(Context mContext, CharSequence title, CharSequence tipValue, boolean buy, String name, String code, String marketId, String watchType) {
        Dialog dialog = null;
        try {
           dialog =  DialogUtils.showSmartWatchReceiveDialog(mContext,title,tipValue,buy, name, code,  marketId,  watchType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return dialog;
    }
}
