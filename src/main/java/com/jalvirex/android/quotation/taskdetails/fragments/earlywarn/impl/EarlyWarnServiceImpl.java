/*
 * Builds and sends the price-alert requests for one stock page, and turns their replies into bean
 * lists for an ICallBack. A caller first stores an EarlyWarnParam through setDetailParam.
 * registerWarn, queryAllWarn, deleteWarn and queryWarn each read it back and fill a Parameter with
 * the user id plus a stock or stock list. When no parameter is stored, those four methods send
 * nothing. Replies come back through anonymous ICallBack wrappers that either pass the data
 * straight through or parse the JSON "results" array into EarlyWarnBean objects, held in
 * EarlyWarnBeans, before calling the caller's callback. getDataList fetches the stock's quote row
 * through a separate list request.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.impl;

import android.content.Context;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.bean.parameter.EarlyWarnParam;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.BeanUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBean;
import com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean.EarlyWarnBeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EarlyWarnServiceImpl {

    /**
     * Shared request input for every method. It stays null until setDetailParam receives a
     * non-null bean, and it must hold an EarlyWarnParam because each method casts it to that type.
     */
    private BasicServiceParameter _param = null;
    private Context mContext;

    public EarlyWarnServiceImpl(Context context) {
        mContext = context;
    }

    /* 设置请求参数*/
    public final void setDetailParam(BasicServiceParameter bean) {
        // A null bean is ignored, so an earlier parameter stays in place rather than being
        // cleared.
        if (!VerifyUtils.isNull(bean)) {

            this._param = bean;
        }
    }

    /* 获取请求参数*/
    public BasicServiceParameter getDetailParam() {
        return _param;
    }

    //设置预警
    public final void registerWarn(final ICallBack callBack) {
        // The cast throws ClassCastException if a different BasicServiceParameter subtype was
        // stored.
        EarlyWarnParam earlyWarnParam = (EarlyWarnParam) getDetailParam();
        if (earlyWarnParam != null) {
            //参数获取
            Parameter parameter = new Parameter();
            parameter.addParameter("UserID", earlyWarnParam.getUserID());
            // Market and code are joined by a colon, so market "SH" and code "600000" become
            // "SH:600000". queryAllWarn later splits the returned StockCode on that same colon.
            parameter.addParameter("StockCode", earlyWarnParam.getStockMarket() + ":" + earlyWarnParam.getStockCode());
            parameter.addParameter("WarnInfo", earlyWarnParam.getWarnInfo());
            parameter.addParameter("funcNo", "1112201");//功能号
            parameter.addParameter("urlName", "HQ_WARN_URL");//请求方式
            parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
            //请求参数
            RequestHelper.requestString(true, true, false, CacheType.DISK_W, parameter,
                    new ICallBack() {

                        @Override
                        public void successCallBack(Object bean) {
                            try {
                                JSONObject jsonObject = new JSONObject(String.valueOf(bean));
                                // Only an error_no of "0" counts as success, and the caller then
                                // receives null rather than the reply. Any other value is reported
                                // as a fixed -999 failure.
                                if (jsonObject.has("error_no")) {
                                    String income = jsonObject.optString("error_no");
                                    if ("0".equals(income)) {
                                        callBack.successCallBack(null);
                                    } else {
                                        callBack.failCallBack("-999", "提交失败");
                                    }
                                }
                            } catch (JSONException e) {
                                // A reply that cannot be parsed as JSON is only logged here.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failCallBack(String errorCode, String errorInfo) {
                            // Request failures reach the caller with their own code and text
                            // unchanged.
                            callBack.failCallBack(errorCode, errorInfo);
                        }
                    });


        }
    }

    //预警设置列表
    public void queryAllWarn(final ICallBack callBack) {
        EarlyWarnParam earlyWarnParam = (EarlyWarnParam) getDetailParam();
        if (earlyWarnParam != null) {
            //属性key
            final Map<String, String> mapper = new HashMap<>();
            // Pairs the names that BeanUtils.createBeanList uses to fill each EarlyWarnBean with
            // keys of each results row. queryWarn repeats the same table, so a changed key belongs
            // in both places.
            mapper.put("validWarnCount", "ValidWarnCount");
            mapper.put("codeMarket", "StockCode");
            mapper.put("warnCount", "WarnCount");
            mapper.put("userId", "UserId");
            mapper.put("warnValue", "WarnValue");
            mapper.put("warnType", "WarnType");
            mapper.put("name", "StockName");
            //参数获取
            Parameter parameter = new Parameter();
            // Only the user id is sent with this function number. queryWarn uses the same number
            // but adds StockCodeList.
            parameter.addParameter("UserID", earlyWarnParam.getUserID());
            parameter.addParameter("funcNo", "1112202");//功能号
            parameter.addParameter("urlName", "HQ_WARN_URL");//请求方式
            parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
            //请求参数
            RequestHelper.requestString(false, true, false, CacheType.DISK_W, parameter,
                    new ICallBack() {
                        @Override
                        public void successCallBack(Object bean) {
                            try {

                                final JSONObject resultObj = new JSONObject(String.valueOf(bean));
                                final JSONArray resultsArray = resultObj.optJSONArray("results");
                                ArrayList<EarlyWarnBeans> datas = new ArrayList<>();
                                // A missing or empty results array skips parsing, and the caller
                                // still gets success with an empty list.
                                if (resultsArray != null && resultsArray.length() > 0) {
                                    ArrayList<EarlyWarnBean> beanList = BeanUtils.createBeanList(mapper,
                                            EarlyWarnBean.class, resultsArray);
                                    EarlyWarnBeans baseResponseBean = null;
                                    LinkedHashMap<String, EarlyWarnBeans> map = new LinkedHashMap<>();
                                    EarlyWarnBean mBean = null;
                                    if (beanList != null && beanList.size() > 0) {
                                        // Rows are grouped by their StockCode string in a
                                        // LinkedHashMap while walking backwards, so groups come
                                        // out in the order their stock is first met from the end.
                                        // For rows [A, B, A], index 2 opens group A, index 1 opens
                                        // group B and index 0 joins A, giving [A (rows 2, 0), B
                                        // (row 1)].
                                        for (int i = beanList.size() - 1; i >= 0; i--) {
                                            mBean = beanList.get(i);
                                            // StockCode must contain a colon. Without one,
                                            // split[1] throws, and the catch below turns that into
                                            // the -997 failure.
                                            String[] split = mBean.getStockCode().split(":");
                                            String key = mBean.getStockCode();
                                            String stockName = mBean.getName();
                                            mBean.setName(stockName);
                                            mBean.setMarket(split[0]);
                                            mBean.setCode(split[1]);
                                            if (map.containsKey(key)) {
                                                baseResponseBean = map.get(key);
                                                List<EarlyWarnBean> detailList = baseResponseBean.getEarlyWarnBeanList();
                                                detailList.add(mBean);
                                            } else {
                                                // A group takes its name, market and code from the
                                                // first row placed into it. getEarlyWarnBeanList
                                                // must return a non-null list that accepts
                                                // additions, because rows are added to it directly.
                                                baseResponseBean = new EarlyWarnBeans();
                                                List<EarlyWarnBean> detailList = baseResponseBean.getEarlyWarnBeanList();
                                                detailList.add(mBean);
                                                baseResponseBean.setName(mBean.getName());
                                                baseResponseBean.setMarket(split[0]);
                                                baseResponseBean.setCode(split[1]);
                                                map.put(key, baseResponseBean);
                                            }
                                        }
                                        // The map's values are copied in insertion order, so the
                                        // reversed walk decides the order the caller sees.
                                        Set<Map.Entry<String, EarlyWarnBeans>> entrySet = map.entrySet();
                                        for (Map.Entry<String, EarlyWarnBeans> me : entrySet) {
                                            baseResponseBean = me.getValue();
                                            datas.add(baseResponseBean);
                                        }
                                    }
                                }
                                callBack.successCallBack(datas);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception while parsing or grouping, not only a JSON error,
                                // ends in this -997 failure.
                                callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                            }
                        }

                        @Override
                        public void failCallBack(String errorCode, String errorInfo) {
                            callBack.failCallBack(errorCode, errorInfo);
                        }
                    });


        }
    }

    //删除预警
    public void deleteWarn(final ICallBack callBack) {
        EarlyWarnParam earlyWarnParam = (EarlyWarnParam) getDetailParam();
        if (earlyWarnParam != null) {
            Parameter parameter = new Parameter();
            // The user id and StockCodeList are sent, and the raw reply is handed to the caller
            // with no parsing and no error_no check.
            parameter.addParameter("UserID", earlyWarnParam.getUserID());
            parameter.addParameter("StockCodeList", earlyWarnParam.getStockCodeList());
            parameter.addParameter("funcNo", "1112203");//功能号
            parameter.addParameter("urlName", "HQ_WARN_URL");//请求方式
            parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
            //请求参数
            RequestHelper.requestString(true, true, false, CacheType.DISK_W, parameter,
                    new ICallBack() {

                        @Override
                        public void successCallBack(Object bean) {
                            callBack.successCallBack(bean);
                        }

                        @Override
                        public void failCallBack(String errorCode, String errorInfo) {
                            callBack.failCallBack(errorCode, errorInfo);
                        }
                    });


        }
    }

    //查询预警
    public final void queryWarn(final ICallBack callBack) {
        EarlyWarnParam earlyWarnParam = (EarlyWarnParam) getDetailParam();
        if (earlyWarnParam != null) {
            //属性key
            final Map<String, String> mapper = new HashMap<>();
            mapper.put("validWarnCount", "ValidWarnCount");
            mapper.put("codeMarket", "StockCode");
            mapper.put("warnCount", "WarnCount");
            mapper.put("userId", "UserId");
            mapper.put("warnValue", "WarnValue");
            mapper.put("warnType", "WarnType");
            mapper.put("name", "StockName");
            //参数获取
            Parameter parameter = new Parameter();
            // This is the same function number as queryAllWarn, narrowed here to the stocks in
            // StockCodeList.
            parameter.addParameter("UserID", earlyWarnParam.getUserID());
            parameter.addParameter("StockCodeList", earlyWarnParam.getStockCodeList());
            parameter.addParameter("funcNo", "1112202");//功能号
            parameter.addParameter("urlName", "HQ_WARN_URL");//请求方式
            parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_HQ);
            //请求参数
            RequestHelper.requestString(false, true, false, CacheType.DISK_W, parameter,
                    new ICallBack() {
                        @Override
                        public void successCallBack(Object bean) {
                            try {
                                final JSONObject resultObj = new JSONObject(String.valueOf(bean));
                                final JSONArray resultsArray = resultObj.optJSONArray("results");
                                ArrayList<EarlyWarnBeans> datas = new ArrayList<>();
                                if (resultsArray != null && resultsArray.length() > 0) {
                                    ArrayList<EarlyWarnBean> beanList = BeanUtils.createBeanList(mapper,
                                            EarlyWarnBean.class, resultsArray);
                                    // All rows go into one EarlyWarnBeans with no grouping and no
                                    // split of StockCode, so market, code and name stay unset on
                                    // this wrapper. datas therefore holds at most one element.
                                    EarlyWarnBeans baseResponseBean = new EarlyWarnBeans();
                                    baseResponseBean.setEarlyWarnBeanList(beanList);
                                    datas.add(baseResponseBean);
                                }
                                callBack.successCallBack(datas);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callBack.failCallBack("-997", " 解析JSON数据出现错误，错误信息:");
                            }
                        }

                        @Override
                        public void failCallBack(String errorCode, String errorInfo) {
                            callBack.failCallBack(errorCode, errorInfo);
                        }
                    });


        }
    }

    public final void getDataList(final ICallBack callBack) {
        // setDetailParam must have been called first, because stockDetail reads the market and
        // code from the stored parameter without checking it for null.
        stockDetail(callBack);
    }

    /* 行情数据*/
    private void stockDetail(final ICallBack callBack) {

        final EarlyWarnParam earlyWarnParam = (EarlyWarnParam) getDetailParam();
        //属性key
        final Map<String, Integer> mapper = new HashMap<>();
        // The mapper assigns column indices 0 to 6 of each returned row to EarlyWarnBean
        // properties.
        mapper.put("now", 0); //最新价
        mapper.put("changeRatio", 1); // 涨跌幅
        mapper.put("yesterdayClose", 2); //昨收
        mapper.put("name", 3);  //名称
        mapper.put("market", 4); //市场
        mapper.put("type", 5); //类型
        mapper.put("code", 6); //代码
        //参数获取
        final Parameter param = new Parameter();
        // Seven field ids are requested, one for each mapper index from 0 to 6, so a change to one
        // list needs a matching change to the other.
        param.addParameter("field", "2:1:12:22:23:21:34");
        param.addParameter("stock_list", earlyWarnParam.getStockMarket() + ":" + earlyWarnParam.getStockCode());
        param.addParameter("funcno", "26000");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        //请求参数
        RequestHelper.requestList(false, CacheType.DISK_W, param, mapper,
                EarlyWarnBean.class, new ICallBack() {
                    @Override
                    public void successCallBack(Object bean) {
                        // A null result is dropped without calling the caller. Otherwise the list
                        // of EarlyWarnBean is passed on as it is.
                        if (bean != null) {
                            ArrayList<EarlyWarnBean> resultList = (ArrayList<EarlyWarnBean>) bean;

                            callBack.successCallBack(bean);
                        }
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorInfo) {
                        callBack.failCallBack(errorCode, errorInfo);
                    }
                });
    }

}
