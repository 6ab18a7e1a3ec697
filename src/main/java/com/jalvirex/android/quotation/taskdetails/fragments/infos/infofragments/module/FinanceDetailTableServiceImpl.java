/*
 * Fetches one of three financial-statement tables for a single stock and hands it to an ICallBack
 * as a FinanceTable: profit, debt-paying ability or cash flow. getDataList stores the InfoParam in
 * mInfoParam and uses its service type to pick one of three private request methods, which all
 * read that field. Each method builds a Parameter holding the stock code and market. It then picks
 * a function number and URL name based on whether StockTypeUtils reports the stock as isHK or
 * isGGT, and sends the request through RequestHelper. The reply JSON, a first-column label array
 * and a row-key array go to RequestInfoAnalysisUtils.getFinanceTable. A request failure still
 * produces a table, built from the default layout with no data.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FinanceTable;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util.RequestInfoAnalysisUtils;
import com.jalvirex.android.tk_hq_quotation.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 财务数据-表格的数据抓取类.
 */
public class FinanceDetailTableServiceImpl extends BasicDetailService {
    /* 利润属性信息 */
    public static final int GET_DETAIL_PROFIT = 11;

    /* 偿债能力 */
    public static final int GET_DETAIL_DEBT = 22;

    /* 现金流量 */
    public static final int GET_DETAIL_CASH_FLOW = 33;

    /**
     * Assigned at the start of every getDataList call and read by all three request methods when
     * they build their parameters. The private methods are only reached through getDataList, so
     * the field is always set before they use it.
     */
    private InfoParam mInfoParam;//筛选条件 有股票代码


    /**
     * Casts the detail parameter to InfoParam, so a parameter of any other type throws
     * ClassCastException here before any request is made. The service type then selects the
     * request. For example, 22 runs getDetailDebt and 33 runs getDetailCashFlow.
     */
    @Override
    public void getDataList(ICallBack callBack) {
        mInfoParam = (InfoParam) getDetailParam();
        int serviceType = mInfoParam.getServiceType();
        switch (serviceType) {
            /* 利润表 */
            case GET_DETAIL_PROFIT:
                getDetailProfit(callBack);
                break;
            /* 偿债能力 */
            case GET_DETAIL_DEBT:
                getDetailDebt(callBack);
                break;
            /* 现金流 */
            case GET_DETAIL_CASH_FLOW:
                getDetailCashFlow(callBack);
                break;
            // Any service type other than 11, 22 or 33 does nothing, and neither callback method
            // is ever called for it.
            default:
                break;

        }

    }

    /**
     * Nothing happens on resume; a request is only sent when getDataList is called.
     */
    @Override
    public void onResume() {

    }

    /**
     * Stop does no teardown; cleanup is done in releaseMemory.
     */
    @Override
    public void onStop() {

    }

    /**
     * Each of the three steps checks for null first, so repeated calls are harmless. After the
     * first call mHandler is null and its step is skipped.
     */
    @Override
    public void releaseMemory() {
        if (null != _Observers) {
            _Observers.clear();
        }
        if (null != _TimerTasks) {
            _TimerTasks.clear();
        }
        if (null != mHandler) {
            // A null token removes every pending callback and message posted to this handler, not
            // just one kind, before the reference is dropped.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }


    //利润表数据请求
    private void getDetailProfit(final ICallBack callBack) {
        // Profit table request. A new Parameter is built on every call, so keys from an earlier
        // request never carry over.
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", mInfoParam.getStockCode());
        parameter.addParameter("market", mInfoParam.getMarket());


        // When the stock is neither isHK nor isGGT, function 200010 is sent to HQ_INFO_URL.
        // Otherwise the else branch sends 200203 to HQ_INFO_HK_URL and has no protocol switch.
        if (!StockTypeUtils.isHK(mInfoParam.getStockType()) && !StockTypeUtils.isGGT(mInfoParam.getStockType())) {
            /*1表示使用新接口协议，其他值使用旧通讯协议*/
            if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
                // The new protocol uses the lowercase key funcno plus the system-type header. The
                // old protocol uses funcNo with no header. Any config value other than the exact
                // string "1", including null, selects the old form, because "1".equals(null) is
                // false.
                parameter.addParameter("funcno", "200010");// 请求功能号
                parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
            } else {
                parameter.addParameter("funcNo", "200010");// 请求功能号
            }
            parameter.addParameter("urlName", "HQ_INFO_URL");// 请求地址

            RequestHelper.requestString(true, CacheType.DISK_W, parameter, new ICallBack() {

                @Override
                public void successCallBack(Object obj) {
                    try {
                        // String.valueOf turns a null reply into the text "null". That text fails
                        // JSONObject parsing, so the outer catch reports it as -997.
                        JSONObject jsonObject = new JSONObject(String.valueOf(obj));
                        int col1res = 0;
                        String jsonKeyDetailProfitDR = "";
                        String[] jsonKeyDetailProfitDrRow = null;
                        // Starts as "1" so that a reply with no flag still gets layout 1. If
                        // flagArray is missing or empty, getJSONArray or getJSONObject(0) throws
                        // JSONException, the inner catch swallows it, and mark keeps its default.
                        String mark = "1";
                        try {
                            // optString returns an empty string instead of throwing when the first
                            // flag object has no Profit field. So that case never reaches the
                            // catch, and mark is overwritten.
                            mark = jsonObject.getJSONArray("flagArray").getJSONObject(0).optString("Profit");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The flag chooses three values that belong together: the first-column
                        // label array, the JSON key holding the data rows, and the row-key array.
                        // Flag "1" reads financeResult with the _1 arrays; flag "2" reads
                        // notfinanceResult with the _2 arrays.
                        if (mark.equals("1")) {
                            col1res = R.array.detail_table_finance_col1_profit_1;
                            jsonKeyDetailProfitDR = "financeResult";
                            jsonKeyDetailProfitDrRow = JalvirexInitializer.getInstance().getContext()
                                                                          .getResources()
                                                                          .getStringArray(R.array.detail_table_finance_json_key_profit_1);//jsonKey 数组指定

                        } else if (mark.equals("2")) {
                            col1res = R.array.detail_table_finance_col1_profit_2;
                            jsonKeyDetailProfitDR = "notfinanceResult";
                            jsonKeyDetailProfitDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_table_finance_json_key_profit_2);//jsonKey 数组指定
                        }
                        // Starts empty, so a reply that lacks the chosen key still yields a table
                        // with labels and no values. If the key exists but does not hold an array,
                        // getJSONArray throws and the outer catch reports -997.
                        JSONArray jsonArray = new JSONArray();
                        if (jsonObject.has(jsonKeyDetailProfitDR)) {
                            jsonArray = jsonObject.getJSONArray(jsonKeyDetailProfitDR);
                        }

                        // The failure handler below catches JSONException, which shows
                        // getFinanceTable can throw it. Here, any exception it raises is reported
                        // through failCallBack with code -997.
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailProfitDrRow, jsonArray);
                        callBack.successCallBack(financeTable);


                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }

                // A request failure is not passed on to the caller. The caller gets a successful
                // but empty table in layout 1, and errorCode and errorInfo are dropped.
                // failCallBack is only reached, with -997, if building that empty table throws
                // JSONException.
                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    try {
                        int col1res = R.array.detail_table_finance_col1_profit_1;
                        String[] jsonKeyDetailProfitDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_table_finance_json_key_profit_1);
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailProfitDrRow, new JSONArray());
                        callBack.successCallBack(financeTable);
                    } catch (JSONException e) {
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }
            });
        } else {
            // Stocks that are isHK or isGGT use one fixed layout: the rows are read from results
            // and no flagArray is consulted.
            parameter.addParameter("funcNo", "200203");// 请求功能号
            parameter.addParameter("urlName", "HQ_INFO_HK_URL");// 请求地址

            RequestHelper.requestString(true, CacheType.DISK_W, parameter, new ICallBack() {

                @Override
                public void successCallBack(Object obj) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(obj));
                        // The _hk label and key arrays are always used as a pair, so the column
                        // labels and row keys come from the same layout.
                        int col1res = R.array.detail_hk_table_finance_col1_profit_1;
                        String jsonKeyDetailProfitDR = "results";
                        String[] jsonKeyDetailProfitDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_hk_table_finance_json_key_profit_1);
                        JSONArray jsonArray = new JSONArray();
                        if (jsonObject.has(jsonKeyDetailProfitDR)) {
                            jsonArray = jsonObject.getJSONArray(jsonKeyDetailProfitDR);
                        }
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailProfitDrRow, jsonArray);
                        callBack.successCallBack(financeTable);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }

                // Same fallback as the general branch, but it uses the _hk profit arrays, so the
                // empty table has the same rows as a successful reply on this path.
                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    try {
                        int col1res = R.array.detail_hk_table_finance_col1_profit_1;
                        String[] jsonKeyDetailProfitDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_hk_table_finance_json_key_profit_1);
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailProfitDrRow, new JSONArray());
                        callBack.successCallBack(financeTable);
                    } catch (JSONException e) {
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }
            });
        }


    }


    //偿债能力表 数据请求
    private void getDetailDebt(final ICallBack callBack) {
        // Debt-ability table. It follows the same flow as the profit request, using function
        // 200011 on HQ_INFO_URL or 200204 on HQ_INFO_HK_URL, with the debt resource arrays.
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", mInfoParam.getStockCode());
        parameter.addParameter("market", mInfoParam.getMarket());


        if (!StockTypeUtils.isHK(mInfoParam.getStockType()) && !StockTypeUtils.isGGT(mInfoParam.getStockType())) {
            /*1表示使用新接口协议，其他值使用旧通讯协议*/
            if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
                parameter.addParameter("funcno", "200011");// 请求功能号
                parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
            } else {
                parameter.addParameter("funcNo", "200011");// 请求功能号
            }

            parameter.addParameter("urlName", "HQ_INFO_URL");// 请求地址

            RequestHelper.requestString(true, CacheType.DISK_W, parameter, new ICallBack() {

                @Override
                public void successCallBack(Object obj) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(obj));
                        int col1res = 0;
                        String jsonKeyDetailDebtDR = "";
                        String[] jsonKeyDetailDebtDrRow = null;
                        String mark = "1";
                        try {
                            // The flag is read from the Profit field, as in the other two tables.
                            // Unlike them, this uses the opt variants. A missing flagArray gives
                            // null, and the chained call then throws NullPointerException, which
                            // the broader Exception catch handles. For example, a body of {}
                            // leaves mark at "1" and selects the debt_1 arrays with the
                            // financeResult key.
                            mark = jsonObject.optJSONArray("flagArray").optJSONObject(0).optString("Profit");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Flag "1" uses debt_1 with financeResult; flag "2" uses debt_2 with
                        // notfinanceResult. Each label array is paired with its own key array.
                        if (mark.equals("1")) {
                            col1res = R.array.detail_table_finance_col1_debt_1;
                            jsonKeyDetailDebtDR = "financeResult";
                            jsonKeyDetailDebtDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_table_finance_json_key_debt_1);

                        } else if (mark.equals("2")) {
                            col1res = R.array.detail_table_finance_col1_debt_2;
                            jsonKeyDetailDebtDR = "notfinanceResult";
                            jsonKeyDetailDebtDrRow =   JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_table_finance_json_key_debt_2);
                        }
                        // An absent rows key gives an empty array, which produces a table of
                        // labels with no values rather than an error.
                        JSONArray jsonArray = new JSONArray();
                        if (jsonObject.has(jsonKeyDetailDebtDR)) {
                            jsonArray = jsonObject.getJSONArray(jsonKeyDetailDebtDR);
                        }

                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailDebtDrRow, jsonArray);
                        callBack.successCallBack(financeTable);

                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }

                // On request failure the caller still receives success: an empty table in layout
                // debt_1. The original error code and message are not forwarded.
                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    try {
                        int col1res = R.array.detail_table_finance_col1_debt_1;
                        String[] jsonKeyDetailProfitDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_table_finance_json_key_debt_1);
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailProfitDrRow, new JSONArray());
                        callBack.successCallBack(financeTable);
                    } catch (JSONException e) {
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }
            });
        } else {
            // For isHK or isGGT stocks, function 200204 is sent to the HK URL. The single layout
            // reads its rows from results, with no flag.
            parameter.addParameter("funcNo", "200204");// 请求功能号
            parameter.addParameter("urlName", "HQ_INFO_HK_URL");// 请求地址

            RequestHelper.requestString(true, CacheType.DISK_W, parameter, new ICallBack() {

                @Override
                public void successCallBack(Object obj) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(obj));
                        // The HK debt label and key arrays must be used together; both come from
                        // the detail_hk debt resources.
                        int col1res = R.array.detail_hk_table_finance_col1_debt_1;
                        String jsonKeyDetailDebtDR = "results";
                        String[] jsonKeyDetailDebtDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_hk_table_finance_json_key_debt_1);
                        JSONArray jsonArray = new JSONArray();
                        if (jsonObject.has(jsonKeyDetailDebtDR)) {
                            jsonArray = jsonObject.getJSONArray(jsonKeyDetailDebtDR);
                        }
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailDebtDrRow, jsonArray);
                        callBack.successCallBack(financeTable);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }

                // Builds the empty table from the same _hk debt arrays as the success path.
                // failCallBack is only used if that build throws JSONException.
                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    try {
                        int col1res = R.array.detail_hk_table_finance_col1_debt_1;
                        String[] jsonKeyDetailProfitDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_hk_table_finance_json_key_debt_1);
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailProfitDrRow, new JSONArray());
                        callBack.successCallBack(financeTable);
                    } catch (JSONException e) {
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }
            });
        }

    }


    //现金流量 数据请求
    private void getDetailCashFlow(final ICallBack callBack) {
        // Cash-flow table. It follows the same flow as the profit request, using function 200012
        // on HQ_INFO_URL or 200205 on HQ_INFO_HK_URL, with the cashFlow resource arrays.
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", mInfoParam.getStockCode());
        parameter.addParameter("market", mInfoParam.getMarket());

        if (!StockTypeUtils.isHK(mInfoParam.getStockType()) && !StockTypeUtils.isGGT(mInfoParam.getStockType())) {
            /*1表示使用新接口协议，其他值使用旧通讯协议*/
            if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
                parameter.addParameter("funcno", "200012");// 请求功能号
                parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_INFO);
            } else {
                parameter.addParameter("funcNo", "200012");// 请求功能号
            }

            parameter.addParameter("urlName", "HQ_INFO_URL");// 请求地址

            RequestHelper.requestString(true, CacheType.DISK_W, parameter, new ICallBack() {

                @Override
                public void successCallBack(Object obj) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(obj));
                        int col1res = 0;
                        String jsonKeyDetailCashFlowDR = "";
                        String[] jsonKeyDetailCashFlowDrRow = null;
                        String mark = "1";
                        try {
                            // getJSONArray and getJSONObject(0) both throw JSONException when
                            // flagArray is missing or empty. The inner catch then leaves mark at
                            // "1", which selects the cashFlow_1 arrays.
                            mark = jsonObject.getJSONArray("flagArray").getJSONObject(0).optString("Profit");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Flag "1" reads financeResult with the cashFlow_1 arrays, and flag "2"
                        // reads notfinanceResult with the cashFlow_2 arrays.
                        if (mark.equals("1")) {
                            col1res = R.array.detail_table_finance_col1_cashFlow_1;
                            jsonKeyDetailCashFlowDR = "financeResult";
                            jsonKeyDetailCashFlowDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_table_finance_json_key_cashFlow_1);//jsonKey 数组指定

                        } else if (mark.equals("2")) {
                            col1res = R.array.detail_table_finance_col1_cashFlow_2;
                            jsonKeyDetailCashFlowDR = "notfinanceResult";
                            jsonKeyDetailCashFlowDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_table_finance_json_key_cashFlow_2);//jsonKey 数组指定
                        }
                        JSONArray jsonArray = new JSONArray();
                        if (jsonObject.has(jsonKeyDetailCashFlowDR)) {
                            jsonArray = jsonObject.getJSONArray(jsonKeyDetailCashFlowDR);
                        }

                        // getFinanceTable receives the label array resource, the row keys and the
                        // data array chosen above. Any exception it raises goes to the catch below
                        // and is reported as -997.
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailCashFlowDrRow, jsonArray);
                        callBack.successCallBack(financeTable);

                    } catch (Exception e) {
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }

                // A failed request is turned into a successful empty table in layout cashFlow_1.
                // Only a JSONException while building that table is reported to the caller as
                // -997.
                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    try {
                        int col1res = R.array.detail_table_finance_col1_cashFlow_1;
                        String[] jsonKeyDetailProfitDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_table_finance_json_key_cashFlow_1);
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailProfitDrRow, new JSONArray());
                        callBack.successCallBack(financeTable);
                    } catch (JSONException e) {
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }
            });
        } else {
            // For isHK or isGGT stocks, function 200205 is sent to the HK URL. Rows are read from
            // results in one fixed layout.
            parameter.addParameter("funcNo", "200205");// 请求功能号
            parameter.addParameter("urlName", "HQ_INFO_HK_URL");// 请求地址

            RequestHelper.requestString(true, CacheType.DISK_W, parameter, new ICallBack() {

                @Override
                public void successCallBack(Object obj) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(obj));
                        int col1res = R.array.detail_hk_table_finance_col1_cashFlow_1;
                        String jsonKeyDetailCashFlowDR = "results";
                        String[] jsonKeyDetailCashFlowDrRow =JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_hk_table_finance_json_key_cashFlow_1);
                        JSONArray jsonArray = new JSONArray();
                        // If results is missing, the empty array gives a table of labels with no
                        // values. If results is present but not an array, the reply is reported as
                        // -997.
                        if (jsonObject.has(jsonKeyDetailCashFlowDR)) {
                            jsonArray = jsonObject.getJSONArray(jsonKeyDetailCashFlowDR);
                        }
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable( JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailCashFlowDrRow, jsonArray);
                        callBack.successCallBack(financeTable);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }

                // Same empty-table fallback as the success path on this branch, built from the _hk
                // cashFlow arrays so the rows match.
                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    try {
                        int col1res = R.array.detail_hk_table_finance_col1_cashFlow_1;
                        String[] jsonKeyDetailProfitDrRow = JalvirexInitializer.getInstance().getContext().getResources().getStringArray(R.array.detail_hk_table_finance_json_key_cashFlow_1);
                        FinanceTable financeTable = RequestInfoAnalysisUtils.getFinanceTable(JalvirexInitializer.getInstance().getContext(), col1res, jsonKeyDetailProfitDrRow, new JSONArray());
                        callBack.successCallBack(financeTable);
                    } catch (JSONException e) {
                        callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                    }
                }
            });
        }


    }

}
