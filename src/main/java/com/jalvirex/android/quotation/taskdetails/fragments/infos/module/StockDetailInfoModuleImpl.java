/*
 * Fetches quote-detail data for one stock: article lists and single article content, company
 * profiles, shareholder figures, FHPS rows, capital and money flow, large-order breakdowns and
 * ranking lists. Each request is built as a framework Parameter and handed to RequestHelper. Three
 * getDataList overloads route a service-type code to one private fetcher: one takes a MoneyParam,
 * one takes any BasicServiceParameter but acts only on InfoParam, and one reads the InfoParam
 * stored through setDetailParam, the only state the module keeps. Each fetcher picks a function
 * number and URL name, often splitting Hong Kong stocks from others and choosing the
 * function-number key from the ZX_INTERFACE_COMMUNICATION_PROTOCOL setting, then relays the result
 * or error to the caller's ICallBack.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.ListCacheBean;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FHPSBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FundsBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.ProfileBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.ShareHolderBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.bean.LargeOrderBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.bean.MoneyBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.param.MoneyParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Overrides the base module's refresh hooks so that both refresh checks always answer false.
 */
public class StockDetailInfoModuleImpl extends BaseModuleImpl {
    /**
     * Service-type codes switched on by the getDataList overloads: 16 and 17 are accepted only by
     * the MoneyParam overload, 10, 11, 12 and 15 only by the overload that reads the stored
     * parameter, and the rest by both InfoParam paths.
     */
    public static final int GET_NEW_LIST = 1;
    public static final int GET_SINGLE_NEW = 2;
    public static final int GET_REPORT_LIST = 3;
    public static final int GET_SINGLE_REPORT = 4;
    public static final int GET_NOTICE_LIST = 5;
    public static final int GET_SINGLE_NOTICE = 6;
    public static final int GET_PROFILE = 7;
    public static final int GET_FINANCIAL_AFFAIRS = 8;
    public static final int GET_SHAREHOLDER = 9;
    public static final int GET_ZFB_LIST = 10;
    public static final int GET_DFB_LIST = 11;
    public static final int GET_HSLB_LIST = 12;
    public static final int GET_FHPS = 13;
    public static final int GET_ZIJIN = 14;
    public static final int GET_CJE_LIST = 15;
    public static final int GET_MONEY_FLOW_DATA = 16;
    public static final int GET_LARGE_DIRECTION = 17;

    /**
     * These order values match the strings getDataList passes to getInfoIndexList: "0" for the
     * rise, turnover and amount lists and "1" for the fall list.
     */
    public static final int SORT_UP = 1;
    public static final int SORT_DOWN = 0;
    //排序字段
    public static final int SORT_BY_UP_PERCENT = 1;
    /**
     * Sort-field values match the sort strings sent for the ranking lists: "1" for the rise and
     * fall lists, "8" for the turnover list and "14" for the amount list.
     */
    public static final int SORT_BY_NOW_PRICE = 2;
    public static final int SORT_BY_HSL = 8;
    public static final int SORT_BY_AMOUNT = 14;

    /**
     * Read only by getDataList(ICallBack), which casts it to InfoParam, so storing any other
     * BasicServiceParameter subtype makes that call throw ClassCastException.
     */
    private BasicServiceParameter infoParam;

    public BasicServiceParameter getDetailParam() {
        return infoParam;
    }

    /**
     * Must be called before getDataList(ICallBack); until a non-null value is set, that call
     * returns without using its callback.
     */
    public void setDetailParam(BasicServiceParameter infoParam) {
        this.infoParam = infoParam;
    }

    /**
     * Returns false for every timeNow.
     */
    @Override
    public boolean isRefresh(long timeNow) {
        return false;
    }

    /**
     * Adds nothing to the base behaviour; it only delegates.
     */
    @Override
    public void refreshable(long lastTime, long timeNow) {
        super.refreshable(lastTime, timeNow);
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean isForceRefresh() {
        return false;
    }

    /**
     * Routes money-flow and large-order requests. A null param, or any productType other than
     * GET_MONEY_FLOW_DATA or GET_LARGE_DIRECTION, returns without touching callBack, so the caller
     * gets neither success nor failure.
     */
    public void getDataList(int productType, MoneyParam param, final ICallBack callBack) {
        if (param != null) {
            switch (productType) {
                case GET_MONEY_FLOW_DATA:
                    getMoneyFlowData(param, callBack);
                    break;
                case GET_LARGE_DIRECTION:
                    getLargeData(param, callBack);
                    break;
            }
        }
    }

    /**
     * Requests one day of deal statistics (datacount 1) and parses the raw response string itself
     * instead of passing a column map to RequestHelper. Hong Kong stocks use the HK socket URL and
     * the plain code, while other stocks send market and code with the caller's field list. The
     * two replies have rows of different width, so the index-to-setter mapping differs between
     * branches.
     */
    private void getLargeData(MoneyParam param, final ICallBack callBack) {
        Parameter request = new Parameter();
        if (StockTypeUtils.isHK(param.getStockType())) {
            request.addParameter("datacount", "1");
            request.addParameter("stock_list", param.getStockCode());
            request.addParameter("funcno", "9034");
            request.addParameter("urlName", "HQ_HK_URL_SOCKET");
            // requestString returns the response as a string, which the wrapper callback parses
            // before calling the caller's ICallBack.
            RequestHelper.requestString(false, com.android.thinkive.framework.network.CacheType.DISK_W, request, new ICallBack() {
                @Override
                public void successCallBack(Object o) {
                    try {
                        LargeOrderBean data = new LargeOrderBean();
                        String strTempData = String.valueOf(o);
                        // Only results[0] and its array[0] row are read. When results or array is
                        // missing or empty, the bean still goes to successCallBack with the unread
                        // fields at their defaults, and optInt yields 0 for a missing or
                        // non-numeric slot.
                        JSONArray result = new JSONObject(strTempData).optJSONArray("results");
                        if (result != null && result.length() > 0) {
                            JSONObject jsonObjectTemp = (JSONObject) result.get(0);
                            data.setCode(jsonObjectTemp.optString("code"));
                            JSONArray subArrayJson = jsonObjectTemp.optJSONArray("array");
                            if (subArrayJson != null && subArrayJson.length() > 0) {
                                // The HK row is ten entries wide: index 0 is the date, 1-3 are the
                                // max, middle and small deal totals, 4-6 the matching inflows and
                                // 7-9 the matching outflows. There is no super-deal column here.
                                JSONArray arrayTemp = (JSONArray) subArrayJson.get(0);
                                data.setDate(arrayTemp.optString(0));
                                data.setMaxDeal(arrayTemp.optInt(1));
                                data.setMiddleDeal(arrayTemp.optInt(2));
                                data.setSmallDeal(arrayTemp.optInt(3));
                                data.setMaxDealIn(arrayTemp.optInt(4));
                                data.setMiddleDealIn(arrayTemp.optInt(5));
                                data.setSmallDealIn(arrayTemp.optInt(6));
                                data.setMaxDealOut(arrayTemp.optInt(7));
                                data.setMiddleDealOut(arrayTemp.optInt(8));
                                data.setSmallDealOut(arrayTemp.optInt(9));
                            }
                        }
                        // The caller's success handler runs inside the try, so an exception thrown
                        // there is also caught and reported as failCallBack with code -997.
                        if (callBack != null) {
                            callBack.successCallBack(data);
                        }
                    } catch (Exception e) {
                        // Casting results[0] or array[0] to the wrong JSON type, or unparsable
                        // text, also ends here; the Chinese message reads as a JSON parsing error.
                        if (callBack != null) {
                            callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                        }
                    }
                }

                @Override
                public void failCallBack(String errorNo, String errorMsg) {
                    // Network or server errors pass through with their own code and message.
                    if (callBack != null) {
                        callBack.failCallBack(errorNo, errorMsg);
                    }
                }
            });
        } else {
            // Other stocks join market and code with a colon, e.g. market "SZ" and code "000001"
            // give stock_list "SZ:000001", and param.getFieldList() is sent as the field
            // parameter.
            request.addParameter("datacount", "1");
            request.addParameter("field", param.getFieldList());
            request.addParameter("stock_list", param.getStockMarket() + ":" + param.getStockCode());
            request.addParameter("funcno",  "70007");
            request.addParameter("urlName", "HQ_URL_SOCKET");
            RequestHelper.requestString(false, com.android.thinkive.framework.network.CacheType.DISK_W, request, new ICallBack() {
                @Override
                public void successCallBack(Object o) {
                    try {
                        LargeOrderBean data = new LargeOrderBean();
                        String strTempData = String.valueOf(o);
                        JSONArray result = new JSONObject(strTempData).optJSONArray("results");
                        if (result != null && result.length() > 0) {
                            JSONObject jsonObjectTemp = (JSONObject) result.get(0);
                            // Unlike the HK branch, the market is stored as well.
                            data.setMarket(jsonObjectTemp.optString("market"));
                            data.setCode(jsonObjectTemp.optString("code"));
                            JSONArray subArrayJson = jsonObjectTemp.optJSONArray("array");
                            if (subArrayJson != null && subArrayJson.length() > 0) {
                                // This row is thirteen entries wide: date at 0, totals at 1-4,
                                // inflows at 5-8 and outflows at 9-12, each group ordered super,
                                // max, middle, small.
                                JSONArray arrayTemp = (JSONArray) subArrayJson.get(0);
                                data.setDate(arrayTemp.optString(0));
                                data.setSuperDeal(arrayTemp.optInt(1));
                                data.setMaxDeal(arrayTemp.optInt(2));
                                data.setMiddleDeal(arrayTemp.optInt(3));
                                data.setSmallDeal(arrayTemp.optInt(4));
                                data.setSuperDealIn(arrayTemp.optInt(5));
                                data.setMaxDealIn(arrayTemp.optInt(6));
                                data.setMiddleDealIn(arrayTemp.optInt(7));
                                data.setSmallDealIn(arrayTemp.optInt(8));
                                data.setSuperDealOut(arrayTemp.optInt(9));
                                data.setMaxDealOut(arrayTemp.optInt(10));
                                data.setMiddleDealOut(arrayTemp.optInt(11));
                                data.setSmallDealOut(arrayTemp.optInt(12));
                            }
                        }
                        // As in the HK branch, an exception from the caller's handler turns into a
                        // -997 failure.
                        if (callBack != null) {
                            callBack.successCallBack(data);
                        }
                    } catch (Exception e) {
                        if (callBack != null) {
                            callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                        }
                    }
                }

                @Override
                public void failCallBack(String errorNo, String errorMsg) {
                    if (callBack != null) {
                        callBack.failCallBack(errorNo, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Fetches five rows (count 5) of money-flow data and lets RequestHelper.requestList build
     * MoneyBean results from the map, which are passed to the caller unchanged.
     */
    private void getMoneyFlowData(MoneyParam param, final ICallBack callBack) {
        // Pairs each MoneyBean property name with an integer position, 0 for date up to 11 for
        // smallInPercent. requestList gets the map together with MoneyBean.class, so changing a
        // number changes which value lands in that property.
        Map<String, Object> params = new HashMap<>();
        params.put("date", 0);
        params.put("inSide", 1);
        params.put("outSide", 2);
        params.put("jzjlx", 3);
        params.put("bigOut", 4);
        params.put("bigIn", 5);
        params.put("smallOut", 6);
        params.put("smallIn", 7);
        params.put("bigOutPercent", 8);
        params.put("bigInPercent", 9);
        params.put("smallOutPercent", 10);
        params.put("smallInPercent", 11);

        Parameter request = new Parameter();
        request.addParameter("count", "5");

        // HK stocks use a fixed market "HK" and the HK socket URL; other stocks send their own
        // market. Both branches send the code under stock_code.
        if (StockTypeUtils.isHK(param.getStockType())) {
            request.addParameter("stock_code", param.getStockCode());
            request.addParameter("market", "HK");
            request.addParameter("funcno", "9058");
            request.addParameter("urlName", "HQ_HK_URL_SOCKET");
        } else {
            request.addParameter("stock_code", param.getStockCode());
            request.addParameter("market", param.getStockMarket());
            request.addParameter("funcno",  "70006");
            request.addParameter("urlName", "HQ_URL_SOCKET");
        }

        // The success handler forwards the result as is. An exception from the caller's handler is
        // caught and printed instead of reaching RequestHelper.
        RequestHelper.requestList(false, com.android.thinkive.framework.network.CacheType.DISK_W, request, params, MoneyBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                try {
                    callBack.successCallBack(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failCallBack(String errorNo, String errorMsg) {
                if (callBack != null) {
                    callBack.failCallBack(errorNo, errorMsg);
                }
            }
        });
    }

    /**
     * Dispatches InfoParam requests by getServiceType(). Any other parameter type, the ranking
     * codes 10, 11, 12 and 15, and unknown codes fall through without calling callBack. This
     * overload neither reads nor changes the stored infoParam.
     */
    public void getDataList(BasicServiceParameter param, final ICallBack callBack) {
        if (param instanceof InfoParam) {
            InfoParam parameter = (InfoParam) param;
            switch (parameter.getServiceType()) {
                case GET_NEW_LIST:
                case GET_REPORT_LIST:
                case GET_NOTICE_LIST:
                    getInfoList(parameter, callBack);
                    break;
                case GET_SINGLE_NEW:
                case GET_SINGLE_REPORT:
                case GET_SINGLE_NOTICE:
                    getSingleInfo(parameter, callBack);
                    break;
                case GET_PROFILE:
                    getProfile(parameter, callBack);
                    break;
                case GET_FINANCIAL_AFFAIRS:
                    getFinancialAffairs(parameter, callBack);
                    break;
                case GET_SHAREHOLDER:
                    getShareholder(parameter, callBack);
                    break;
                case GET_FHPS:
                    getFHPS(parameter, callBack);
                    break;
                case GET_ZIJIN:
                    getZijin(parameter, callBack);
                    break;
            }
        }
    }

    /**
     * Same dispatch as the overload above, but on the InfoParam saved through setDetailParam, and
     * it also serves the four ranking lists. A null stored parameter or an unknown service type
     * leaves callBack uncalled.
     */
    public final void getDataList(final ICallBack callBack) {
        InfoParam parameter = (InfoParam) getDetailParam();
        if (parameter != null) {
            switch (parameter.getServiceType()) {
                case GET_NEW_LIST:
                case GET_REPORT_LIST:
                case GET_NOTICE_LIST:
                    getInfoList(parameter, callBack);
                    break;
                case GET_SINGLE_NEW:
                case GET_SINGLE_REPORT:
                case GET_SINGLE_NOTICE:
                    getSingleInfo(parameter, callBack);
                    break;
                case GET_PROFILE:
                    getProfile(parameter, callBack);
                    break;
                case GET_FINANCIAL_AFFAIRS:
                    getFinancialAffairs(parameter, callBack);
                    break;
                case GET_SHAREHOLDER:
                    getShareholder(parameter, callBack);
                    break;
                case GET_FHPS:
                    getFHPS(parameter, callBack);
                    break;
                case GET_ZIJIN:
                    getZijin(parameter, callBack);
                    break;
                //成交榜
                case GET_CJE_LIST:
                    // Arguments after the stock code are order, sort, rowOfPage and curPage: the
                    // first page of 20 rows, order "0", sorted on field 14.
                    getInfoIndexList(GET_CJE_LIST, parameter,parameter.getStockCode(), "0", "14", "20", "1", callBack);
                    break;
                //涨幅榜
                case GET_ZFB_LIST:
                    // Rise list: order "0", sort field 1, and the same first page of 20 rows.
                    getInfoIndexList(GET_ZFB_LIST, parameter,parameter.getStockCode(), "0", "1", "20", "1", callBack);
                    break;
                //跌幅榜
                case GET_DFB_LIST:
                    // Differs from the rise list only in its order value, "1" instead of "0".
                    getInfoIndexList(GET_DFB_LIST, parameter,parameter.getStockCode(), "1", "1", "20", "1", callBack);
                    break;
                //换手率榜
                case GET_HSLB_LIST:
                    // Turnover list: order "0", sort field 8.
                    getInfoIndexList(GET_HSLB_LIST, parameter,parameter.getStockCode(), "0", "8", "20", "1", callBack);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches five rows of capital-flow data into FundsBean objects. It uses the same 12-position
     * map layout as getMoneyFlowData, but with different property names and function numbers.
     */
    private void getZijin(InfoParam infoParam, final ICallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", 0);
        params.put("capitaLinFlows", 1);
        params.put("capitalOutFlow", 2);
        params.put("netCapitalFlows", 3);
        params.put("largeOutFlow", 4);
        params.put("largeInflow", 5);
        params.put("smallOutflow", 6);
        params.put("smallFlow", 7);
        params.put("singleOutOfProportion", 8);
        params.put("largeInflowsAccountedFor", 9);
        params.put("smallProportionOfOutflow", 10);
        params.put("smallProportionOfInflow", 11);

        Parameter request = new Parameter();
        request.addParameter("count", "5");

        // The HK branch sends stock_code with a fixed "HK" market. The other branch sends the code
        // under the key "code" and takes the market from getMarket(), where getMoneyFlowData uses
        // stock_code and getStockMarket(), so the two request shapes cannot be swapped.
        if (StockTypeUtils.isHK(infoParam.getStockType())) {
            request.addParameter("stock_code", infoParam.getStockCode());
            request.addParameter("market", "HK");
            request.addParameter("funcno", "9027");
            request.addParameter("urlName", "HQ_HK_URL_SOCKET");

        } else {
            request.addParameter("code", infoParam.getStockCode());
            request.addParameter("market", infoParam.getMarket());
            request.addParameter("funcno",  "70002");
            request.addParameter("urlName", "HQ_URL_SOCKET");
        }

        // The first requestList argument is true here, where the money-flow, large-order and
        // ranking calls pass false. Both handlers forward results and errors to callBack
        // unchanged.
        RequestHelper.requestList(true, com.android.thinkive.framework.network.CacheType.DISK_W, request, params, FundsBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                try {
                    callBack.successCallBack(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failCallBack(String errorNo, String errorMsg) {
                callBack.failCallBack(errorNo, errorMsg);
            }
        });
    }

    /**
     * Requests FHPS rows for one stock from the info URL. The map pairs FHPSBean properties with
     * string names (nd with year, fa with design, cqr with exdividate) rather than positions.
     */
    private void getFHPS(InfoParam infoParam, final ICallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("nd", "year");
        params.put("fa", "design");
        params.put("cqr", "exdividate");
        Parameter request = new Parameter();
        request.addParameter("stock_code", infoParam.getStockCode());
        request.addParameter("market", infoParam.getMarket());
        // When ZX_INTERFACE_COMMUNICATION_PROTOCOL is "1", the function number goes under
        // lowercase funcno together with a C_SYSTEM_ID_TYPE value. Any other setting, including a
        // missing one, uses funcNo. Every info-URL request below repeats this switch.
        if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
            request.addParameter("funcno",  "200007");
            request.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
        } else {
            request.addParameter("funcNo",  "200007");
        }
        request.addParameter("urlName", "HQ_INFO_URL");
        RequestHelper.requestList(true, com.android.thinkive.framework.network.CacheType.DISK_W, request, params, FHPSBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                try {
                    callBack.successCallBack(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failCallBack(String errorNo, String errorMsg) {
                callBack.failCallBack(errorNo, errorMsg);
            }
        });
    }

    /**
     * Builds a paged ranking request. order, sort, rowOfPage and curPage arrive as strings and are
     * sent unchanged, with the caller's stock code sent as stockIndex. Results become
     * ListCacheBean objects through an 8-position map: name, code, type and market, then four
     * cache columns.
     */
    private void getInfoIndexList(int productType,InfoParam param,String stockIndex, String order, String sort, String rowOfPage, String curPage,
                                  final ICallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", 0);
        params.put("code", 1);
        params.put("type", 2);
        params.put("market", 3);
        params.put("cacheCol1", 4);
        params.put("cacheCol2", 5);
        params.put("cacheCol3", 6);
        params.put("cacheCol4", 7);

        Parameter request = new Parameter();
        request.addParameter("sort", sort);
        request.addParameter("order", order);
        request.addParameter("stockIndex", stockIndex);
        request.addParameter("curPage", curPage);
        request.addParameter("rowOfPage", rowOfPage);
        // Market "HKIX" selects the HK socket URL and function 9023; every other market uses
        // function 21002 on the main socket URL.
        if ("HKIX".equals(param.getMarket())) {
            // A field list is added for the rise and fall lists and, depending on the branch, one
            // more type: the amount list on HKIX, the turnover list elsewhere. Each of those two
            // lists appends its own sort field (14 or 8) to the shared field string. Other type
            // and market combinations send no field parameter.
            if (productType == GET_ZFB_LIST || productType == GET_DFB_LIST) {
                request.addParameter("field", "22:24:21:23:2:3:1");
            }else if(productType == GET_CJE_LIST){
                request.addParameter("field", "22:24:21:23:2:3:1:14");
            }
            request.addParameter("funcno", "9023");
            request.addParameter("urlName", "HQ_HK_URL_SOCKET");
        } else {
            if (productType == GET_ZFB_LIST || productType == GET_DFB_LIST) {
                request.addParameter("field", "22:24:21:23:2:3:1");
            }else if(productType == GET_HSLB_LIST){
                request.addParameter("field", "22:24:21:23:2:3:1:8");
            }
            request.addParameter("funcno",  "21002");
            request.addParameter("urlName", "HQ_URL_SOCKET");
        }
        // Both handlers forward the ranking result or error to callBack unchanged.
        RequestHelper.requestList(false, com.android.thinkive.framework.network.CacheType.DISK_W, request, params, ListCacheBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                try {
                    callBack.successCallBack(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failCallBack(String errorNo, String errorMsg) {
                callBack.failCallBack(errorNo, errorMsg);
            }
        });
    }

    /**
     * Fetches a page of info items into InfoBean objects. The map pairs bean properties with
     * response keys, e.g. updateTime with updatetime and name with stock_name.
     */
    private void getInfoList(InfoParam param, final ICallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", "id");
        params.put("name", "stock_name");
        params.put("code", "stock_code");
        params.put("title", "title");
        params.put("updateTime", "updatetime");
        params.put("media", "media");
        params.put("infopubldate", "infopubldate");
        params.put("is_message", "is_message");
        params.put("filepath", "filepath");
        params.put("summary", "summary");

        Parameter request = new Parameter();
        // An empty market, as judged by StringUtils.isEmptyAsString, selects function 200006, and
        // any other market selects 200000. The choice is stored under funcNo first so the protocol
        // switch below can read it back.
        if (StringUtils.isEmptyAsString(param.getMarket())) {
            request.addParameter("funcNo",  "200006");
        } else {
            request.addParameter("funcNo",  "200000");
        }
        request.addParameter("catalogid", param.getCatalogId());
        // The query flag, page and page size are turned into strings by concatenation with an
        // empty string. The stock code is sent twice, as stock_code and as market_stockCode.
        request.addParameter("query_flag", param.getQueryFlag() + "");
        request.addParameter("stock_code", param.getStockCode());
        request.addParameter("market_stockCode", param.getStockCode());
        request.addParameter("market", param.getMarket());
        request.addParameter("curpage", param.getCurPage() + "");
        request.addParameter("rowofpage", param.getPageSize() + "");
        // In protocol "1" mode the value chosen above moves from funcNo to funcno, so only the
        // lowercase key remains. Otherwise funcNo is written again with its own value.
        if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
            request.addParameter("funcno", request.getString("funcNo"));
            request.removeParameter("funcNo");
            request.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
        } else {
            request.addParameter("funcNo", request.getString("funcNo"));
        }
        request.addParameter("urlName", "HQ_INFO_URL");

        RequestHelper.requestList(true, com.android.thinkive.framework.network.CacheType.DISK_W, request, params, InfoBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                try {
                    callBack.successCallBack(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failCallBack(String errorNo, String errorMsg) {
                callBack.failCallBack(errorNo, errorMsg);
            }
        });
    }

    /**
     * Fetches the content of one item by id through function 200001, mapping only the content key
     * into InfoBean. The result still arrives through requestList like the list requests.
     */
    private void getSingleInfo(InfoParam param, final ICallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", "content");

        Parameter request = new Parameter();
        request.addParameter("id", param.getId());
        if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
            request.addParameter("funcno",  "200001");
            request.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
        } else {
            request.addParameter("funcNo",  "200001");
        }
        request.addParameter("urlName", "HQ_INFO_URL");
        RequestHelper.requestList(true, com.android.thinkive.framework.network.CacheType.DISK_W, request, params, InfoBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                try {
                    callBack.successCallBack(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failCallBack(String errorNo, String errorMsg) {
                callBack.failCallBack(errorNo, errorMsg);
            }
        });
    }

    /**
     * HK and GGT stocks, as judged by StockTypeUtils, query function 200201 on the HK info URL
     * with columns such as comp_name_cn; all other stocks query 200003 on the main info URL. Both
     * build ProfileBean objects, but only the HK map fills company_ename, company_url, shareHolder
     * and chairman, and only the other fills issue_price, issuevol, state and company_text.
     */
    private void getProfile(InfoParam param, final ICallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        Parameter request = new Parameter();
        // stock_code and market are added before the branch, so both requests carry them.
        request.addParameter("stock_code", param.getStockCode());
        request.addParameter("market", param.getMarket());
        if (StockTypeUtils.isHK(param.getStockType()) || StockTypeUtils.isGGT(param.getStockType())) {
            params.put("company_name", "comp_name_cn");
            params.put("company_ename", "comp_name_en");
            params.put("list_date", "list_date");
            params.put("company_url", "com_web");
            params.put("shareHolder", "main_sh_name_cn");
            params.put("chairman", "president_cn");
            params.put("onelevel_name", "indu_name");
            params.put("businessMajor", "comp_mbusin_cn");
            if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
                request.addParameter("funcno",  "200201");
                request.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
            } else {
                request.addParameter("funcNo",  "200201");
            }
            request.addParameter("urlName", "HQ_INFO_HK_URL");
            RequestHelper.requestList(true, com.android.thinkive.framework.network.CacheType.DISK_W, request, params, ProfileBean.class, new ICallBack() {
                @Override
                public void successCallBack(Object o) {
                    try {
                        callBack.successCallBack(o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failCallBack(String errorNo, String errorMsg) {
                    callBack.failCallBack(errorNo, errorMsg);
                }
            });
        } else {
            params.put("company_name", "company_name");
            params.put("list_date", "list_date");
            params.put("issue_price", "issue_price");
            params.put("issuevol", "issuevol");
            params.put("state", "state");
            params.put("onelevel_name", "onelevel_name");
            params.put("businessMajor", "businessMajor");
            params.put("company_text", "company_text");

            if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
                request.addParameter("funcno",  "200003");
                request.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
            } else {
                request.addParameter("funcNo",  "200003");
            }
            request.addParameter("urlName", "HQ_INFO_URL");
            RequestHelper.requestList(true, com.android.thinkive.framework.network.CacheType.DISK_W, request, params, ProfileBean.class, new ICallBack() {
                @Override
                public void successCallBack(Object o) {
                    try {
                        callBack.successCallBack(o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void failCallBack(String errorNo, String errorMsg) {
                    callBack.failCallBack(errorNo, errorMsg);
                }
            });
        }
    }

    private void getFinancialAffairs(InfoParam param, final ICallBack callBack) {
    }

    /**
     * Chains two info requests and reports once. It first fetches summary figures (200004), then,
     * from inside that success handler, the holder list (200005). The caller receives either a
     * two-element list or an empty list; a failure in either step goes straight to failCallBack,
     * and any result already collected is dropped.
     */
    private void getShareholder(final InfoParam param, final ICallBack callBack) {
        // Created per call. It collects results in order: index 0 from the first request, index 1
        // from the second. Sending the second request only after the first succeeds keeps that
        // order.
        final ArrayList<Object> list = new ArrayList<Object>();
        Map<String, Object> params01 = new HashMap<>();
        params01.put("totalShareCapital", "total_share");
        params01.put("flowA", "afloats");
        params01.put("numberOfShareholders", "shNum");
        params01.put("perCapitaHoldings", "average_holdSum");
        Parameter request = new Parameter();
        request.addParameter("market", param.getMarket());
        request.addParameter("stock_code", param.getStockCode());
        if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
            request.addParameter("funcno",  "200004");
            request.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
        } else {
            request.addParameter("funcNo",  "200004");
        }
        request.addParameter("urlName", "HQ_INFO_URL");
        RequestHelper.requestList(true, com.android.thinkive.framework.network.CacheType.DISK_W, request, params01, ShareHolderBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                list.add(o);
                Map<String, Object> params02 = new HashMap<>();
                params02.put("nameOfShareholder", "SHList");
                params02.put("proportionOfShareholders", "pctOfTotalShares");
                params02.put("change", "Change");
                Parameter request = new Parameter();
                request.addParameter("market", param.getMarket());

                // For market "HK" the code gets a leading zero in this second request only, e.g.
                // "700" becomes "0700"; the first request sends it unchanged.
                if ("HK".equals(param.getMarket())) {
                    request.addParameter("stock_code", "0" + param.getStockCode());
                } else {
                    request.addParameter("stock_code", param.getStockCode());
                }
                if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
                    request.addParameter("funcno",  "200005");
                    request.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
                } else {
                    request.addParameter("funcNo",  "200005");
                }
                request.addParameter("urlName", "HQ_INFO_URL");
                RequestHelper.requestList(true, com.android.thinkive.framework.network.CacheType.DISK_W, request, params02, ShareHolderBean.class, new ICallBack() {
                    @Override
                    public void successCallBack(Object o) {
                        list.add(o);
                        // Casts both stored results to List. When both are empty, the caller gets
                        // a fresh empty list instead of the pair, so it sees size 0 rather than 2.
                        if (((List) list.get(0)).size() == 0 && ((List) list.get(1)).size() == 0) {
                            callBack.successCallBack(new ArrayList<Object>());
                        } else {
                            callBack.successCallBack(list);
                        }
                    }

                    @Override
                    public void failCallBack(String errorNo, String errorMsg) {
                        callBack.failCallBack(errorNo, errorMsg);
                    }
                });
            }

            @Override
            public void failCallBack(String errorNo, String errorMsg) {
                callBack.failCallBack(errorNo, errorMsg);
            }
        });
    }
}
