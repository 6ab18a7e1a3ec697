/*
 * Turns financial-statement JSON into FinanceTableCol2Value columns and FinanceTable objects. The
 * two do…AnalysisFinancialData methods take the first record of the profit, debt and cash-flow
 * arrays and read the ordered row keys from string-array resources. They pass each record to
 * getFinanceTableCol2Value, which reads one string per key and derives a season label from the
 * record's end date through getTableSeasonByEndDate. The three columns are put into a Bundle under
 * the BUNDLE_… keys. getFinanceTable instead builds a whole table, one column per record of an
 * array, and adds the row titles from a resource.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util;

import android.content.Context;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FinanceTable;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FinanceTableCol2Value;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阐述: InfoFragment使用的一个工具类,来解析
 * <p>
 * 财务数据接口
 */
public class RequestInfoAnalysisUtils {


    /**
     *  沪股  1为金融股  2为非金融股
     */
    public static final String FINACIAL_STOCK = "1";
    public static final String OTHER_STOCK = "2";

    /**
     * 沪股
     * 利润表数据
     */
    public static final String BUNDLE_KEY_PROFIT = "bundle_key_profit";//获取利润表数据
    /**
     * doAnalysisFinancialData stores the profit, debt and cash-flow columns under
     * BUNDLE_KEY_PROFIT, BUNDLE_KEY_DEFT and BUNDLE_KEY_CASH_FLOW, each as a Serializable.
     */
    public static final String BUNDLE_KEY_DEFT = "bundle_key_deft";//负债表
    public static final String BUNDLE_KEY_CASH_FLOW = "bundle_key_cash_flow";
    public static final String BUNDLE_KEY_DETAIL_TABLE_PROFIT_DATA = "bundle_key_detail_table_profit_data";
    public static final String BUNDLE_KEY_DETAIL_COL1 = "bundle_key_detail_cash_flow_col1";
    public static final String BUNDLE_KEY_DETAIL_COL2 = "bundle_key_detail_cash_flow_col2";




    /**
     * Field read as a record's end date; if the record also has JSON_HK_KEY_ENDDATE, that field
     * wins.
     */
    public static final String JSON_KEY_ENDDATE = "reportdate";
    /**
     * 港股
     */
    public static final String BUNDLE_HK_KEY_PROFIT = "bundle_hk_key_profit";//港股利润表 BUNDLE_KEY_PROFIT
    public static final String BUNDLE_HK_KEY_DEFT = "bundle_hk_key_deft";//港股负债表 BUNDLE_KEY_DEFT
    public static final String BUNDLE_HK_KEY_CASH_FLOW = "bundle_hk_key_cash_flow";//港股现金流量表 BUNDLE_KEY_CASH_FLOW
    public static final String BUNDLE_HK_KEY_DETAIL_TABLE_PROFIT_DATA = "bundle_hk_key_detail_table_profit_data";

    private static final String JSON_HK_KEY_ENDDATE = "end_date";




    /**
     * 得到填充好的财务表格数据对象
     *
     * @param textRes
     * @param jsonKeys
     * @param jsonArray
     */
    public static FinanceTable getFinanceTable(Context mContext, int textRes, String[] jsonKeys, JSONArray jsonArray) throws JSONException {
        FinanceTable financeTable = new FinanceTable();

        // Each record becomes one value column in array order, built with a null mark.
        int length = jsonArray.length();
        FinanceTableCol2Value financeTableValue;
        ArrayList<FinanceTableCol2Value> valueList = new ArrayList<>();
        //解析每一组数据
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            financeTableValue = getFinanceTableCol2Value(mContext, jsonKeys, jsonObject, null);
            valueList.add(financeTableValue);
        }
        //如果数据为空，则添加一组空数据
        if (length == 0) {
            // An empty JSONObject yields a column with "--" for every key and a "--" season, so
            // the table still holds one column.
            financeTableValue = getFinanceTableCol2Value(mContext, jsonKeys, new JSONObject(), null);
            valueList.add(financeTableValue);
        }
        financeTable.setValueList(valueList);

        //加入col1表格数据
        ArrayList<String> col1 = new ArrayList<>();
        // Row titles are kept in the order of the textRes string array, as a list separate from
        // the value columns.
        Collections.addAll(col1, mContext.getResources().getStringArray(textRes));
        financeTable.setCol1(col1);

        return financeTable;
    }


    /**
     * 得到 col2 的value数据
     *
     * @param jsonKeys
     * @param jsonObject
     * @return
     */
    public static FinanceTableCol2Value getFinanceTableCol2Value(Context mContext, String[] jsonKeys, JSONObject jsonObject, String mark) throws JSONException {
        // Builds one column with one string per key, in the order of jsonKeys, so its length
        // equals jsonKeys.length; the mark is stored exactly as passed.
        FinanceTableCol2Value value = new FinanceTableCol2Value();
        ArrayList<String> col2 = new ArrayList<>();

        String key;
        String keyValue;
        for (String jsonKey : jsonKeys) {
            key = jsonKey;
            // "--" marks a key that is absent from the record, or a null record; a key that is
            // present with an empty string gets the tk_hq_bars resource text instead.
            keyValue = "--";
            if (jsonObject != null) {
                if (jsonObject.has(key)) {
                    keyValue = jsonObject.optString(key);
                    if ("".equals(keyValue)) {
                        keyValue = mContext.getResources().getString(R.string.tk_hq_bars);
                    }
                }
            }
            col2.add(keyValue);
        }
        value.setCol2(col2);


        // The "--" default is later returned unchanged by getTableSeasonByEndDate, because it ends
        // with '-'.
        String date = "--";
        if (jsonObject != null) {
            if (jsonObject.has(JSON_KEY_ENDDATE)) {
                date = jsonObject.optString(JSON_KEY_ENDDATE);
            }
            // Read after reportdate, so when a record has both fields the HK end date is the one
            // used.
            if (jsonObject.has(JSON_HK_KEY_ENDDATE)) {
                date = jsonObject.optString(JSON_HK_KEY_ENDDATE);
            }
        }
        String season = getTableSeasonByEndDate(mContext, date);
        value.setTableSeason(season);

        //加入沪股和港股的标识区别
        value.setMark(mark);

        return value;
    }


    /**
     * The first four characters become the year and characters 5–6 the month; months 3, 6, 9 and
     * 12 append the first-quarter, half-year, third-quarter or annual string. For a value shaped
     * like yyyy-09-30 the result is the year followed by the third-quarter text, while for
     * yyyy-05-31 it is the year alone.
     */
    public static String getTableSeasonByEndDate(Context mContext, String date) {

        String resultStr = "";

        // A value that ends in '-', such as the "--" placeholder, and any value shorter than four
        // characters are returned as they are.
        if (!date.endsWith("-")) {
            if (date.length() >= 4) {

                String year = date.substring(0, 4);

                String season = "";

                // If the month characters are not a number, the exception is only printed, season
                // stays empty and the result is just the year.
                try {
                    int mouth = Integer.parseInt(date.substring(5, 7));
                    switch (mouth) {
                        case 3:
                            season = mContext.getResources().getString(R.string.finance_table_season_first);
                            break;
                        case 6:
                            season = mContext.getResources().getString(R.string.finance_table_season_half);
                            break;
                        case 9:
                            season = mContext.getResources().getString(R.string.finance_table_season_third);
                            break;
                        case 12:
                            season = mContext.getResources().getString(R.string.finance_table_season_year);
                            break;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                season = year + season;
                resultStr = season;
            } else {
                resultStr = date;
            }
        } else {

            resultStr = date;
        }

        return resultStr;
    }


    /**
     * 港股 解析 数据
     *
     * @param jsonObject
     * @return
     * @throws Exception
     */
    public static Bundle doHKAnalysisFinancialData(JSONObject jsonObject) throws Exception {
        Bundle bundle = new Bundle();
        JSONObject financeProfit;
        JSONObject financeDebt = null;
        JSONObject financeCashFlow = null;
        String markStr = null;
        String jsonKey_Profit = "income";
        String jsonKey_Debt = "balance";
        String jsonKey_CashFlow = "cashflow";
        // The row keys come from the HK string arrays and decide which fields are read and in what
        // order; the application context from JalvirexInitializer is used because this method
        // takes no Context.
        String[] jsonKeyRow_Profit = JalvirexInitializer.getInstance().getContext().getResources()
                .getStringArray(R.array.table_hk_finance_json_key_profit);
        String[] jsonKeyRow_Debt = JalvirexInitializer.getInstance().getContext().getResources()
                .getStringArray(R.array.table_hk_finance_json_key_debt);
        String[] jsonKeyRow_CashFlow = JalvirexInitializer.getInstance().getContext().getResources()
                .getStringArray(R.array.table_hk_finance_json_key_cashFlow);

        financeProfit = null;
        // A missing or empty array leaves the record null, which becomes a column of "--". A key
        // holding a non-array value makes getJSONArray throw, and that ends the whole call.
        if (jsonObject.has(jsonKey_Profit)) {
            if (jsonObject.getJSONArray(jsonKey_Profit).length() > 0) {
                financeProfit = jsonObject.getJSONArray(jsonKey_Profit).getJSONObject(0);
            }
        }
        if (jsonObject.has(jsonKey_Debt)) {
            if (jsonObject.getJSONArray(jsonKey_Debt).length() > 0) {
                financeDebt = jsonObject.getJSONArray(jsonKey_Debt).getJSONObject(0);
            }
        }
        if (jsonObject.has(jsonKey_CashFlow)) {
            if (jsonObject.getJSONArray(jsonKey_CashFlow).length() > 0) {
                financeCashFlow = jsonObject.getJSONArray(jsonKey_CashFlow).getJSONObject(0);
            }
        }

        // All three entries are put every time, even for null records, and each carries a null
        // mark.
        bundle.putSerializable(BUNDLE_HK_KEY_PROFIT, getFinanceTableCol2Value(JalvirexInitializer.getInstance().getContext(), jsonKeyRow_Profit, financeProfit, markStr));
        bundle.putSerializable(BUNDLE_HK_KEY_DEFT, getFinanceTableCol2Value(JalvirexInitializer.getInstance().getContext(), jsonKeyRow_Debt, financeDebt, markStr));
        bundle.putSerializable(BUNDLE_HK_KEY_CASH_FLOW, getFinanceTableCol2Value(JalvirexInitializer.getInstance().getContext(), jsonKeyRow_CashFlow, financeCashFlow, markStr));
        return bundle;
    }

    /**
     * 沪股 解析 金融 非金融数据
     *
     * @param jsonObject
     * @return
     * @throws Exception
     */
    public static Bundle doAnalysisFinancialData(JSONObject jsonObject) throws Exception {

        // 金融股数据
        String jsonKey_Profit;
        String jsonKey_Debt;
        String jsonKey_CashFlow;
        String[] jsonKeyRow_Profit = null;
        String[] jsonKeyRow_Debt = null;
        String[] jsonKeyRow_CashFlow = null;
        //根据mark确定股
        String markStr = FINACIAL_STOCK; //初始值为金融股
        // If DistinguishMark is missing, is not an array, is empty or has no object first, the
        // JSONException is printed and markStr keeps FINACIAL_STOCK. A first object without mark
        // gives an empty string instead.
        try {
            markStr = jsonObject.getJSONArray("DistinguishMark").getJSONObject(0).optString("mark");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //配置金融股或非金融股的json的key值
        if (markStr.equals(FINACIAL_STOCK)) {

            // Financial stocks read the finance…DR arrays and the table_finance row keys, and
            // non-financial stocks read the notFinance…DR arrays with their own row keys.
            jsonKey_Profit = "financeProfitDR";
            jsonKey_Debt = "financeDebtDR";
            jsonKey_CashFlow = "financeCashFlowDR";
            jsonKeyRow_Profit = JalvirexInitializer.getInstance().getContext().getResources()
                    .getStringArray(R.array.table_finance_json_key_profit);
            jsonKeyRow_Debt = JalvirexInitializer.getInstance().getContext().getResources()
                    .getStringArray(R.array.table_finance_json_key_debt);
            jsonKeyRow_CashFlow = JalvirexInitializer.getInstance().getContext().getResources()
                    .getStringArray(R.array.table_finance_json_key_cashFlow);

        } else if (markStr.equals(OTHER_STOCK)) {
            jsonKey_Profit = "notFinanceProfitDR";
            jsonKey_Debt = "notFinanceDebtDR";
            jsonKey_CashFlow = "notFinanceCashFlowDR";
            jsonKeyRow_Profit = JalvirexInitializer.getInstance().getContext().getResources()
                    .getStringArray(R.array.table_notfinance_json_key_profit);
            jsonKeyRow_Debt = JalvirexInitializer.getInstance().getContext().getResources()
                    .getStringArray(R.array.table_notfinance_json_key_debt);
            jsonKeyRow_CashFlow = JalvirexInitializer.getInstance().getContext().getResources()
                    .getStringArray(R.array.table_notfinance_json_key_cashFlow);
        } else {
            jsonKey_Profit = "";
            jsonKey_Debt = "";
            jsonKey_CashFlow = "";
        }

        //解析数据

        //只拿数据空间数组中的第0个对象 =》 最新一季度的数据 传入财务表中的数据
        JSONObject financeProfit;
        JSONObject financeDebt;
        JSONObject financeCashFlow;

        financeProfit = null;
        financeDebt = null;
        financeCashFlow = null;
        // A missing or empty array leaves the record null, and getFinanceTableCol2Value then fills
        // every row with "--" and a "--" season.
        if (jsonObject.has(jsonKey_Profit)) {
            if (jsonObject.getJSONArray(jsonKey_Profit).length() > 0) {
                financeProfit = jsonObject.getJSONArray(jsonKey_Profit).getJSONObject(0);
            }
        }
        if (jsonObject.has(jsonKey_Debt)) {
            if (jsonObject.getJSONArray(jsonKey_Debt).length() > 0) {
                financeDebt = jsonObject.getJSONArray(jsonKey_Debt).getJSONObject(0);
            }
        }
        if (jsonObject.has(jsonKey_CashFlow)) {
            if (jsonObject.getJSONArray(jsonKey_CashFlow).length() > 0) {
                financeCashFlow = jsonObject.getJSONArray(jsonKey_CashFlow).getJSONObject(0);
            }
        }
        // 利润表
        Bundle bundle = new Bundle();
        // 传入一个json对象 一个key对象 生成搞定数据对象 填充财务表格数据
        bundle.putSerializable(BUNDLE_KEY_PROFIT,
                getFinanceTableCol2Value(JalvirexInitializer.getInstance().getContext(), jsonKeyRow_Profit, financeProfit, markStr));
        //负债数据
        bundle.putSerializable(BUNDLE_KEY_DEFT,
                getFinanceTableCol2Value(JalvirexInitializer.getInstance().getContext(), jsonKeyRow_Debt, financeDebt, markStr));
        //现金流数据
        bundle.putSerializable(BUNDLE_KEY_CASH_FLOW,
                getFinanceTableCol2Value(JalvirexInitializer.getInstance().getContext(), jsonKeyRow_CashFlow, financeCashFlow, markStr));
        return bundle;
    }


}
