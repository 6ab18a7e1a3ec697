/*
 * Implements the smart-watch data module: register, query and delete requests are built as
 * Parameter objects tagged with a fixed function number and the HQ_SMART_WATCH_URL address name,
 * then sent through RequestObservableHelper as Flowables. querySmartWatch chains two requests,
 * fetching the rule list and then one quote request covering all distinct stock codes, and merges
 * name, code, market, type, price and change rate back into the rule beans. The stock identity
 * stored by the four-argument onResume feeds getRefreshFlowAble, which reuses getStockData with
 * those values, while isRefresh decides timing from refreshType.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyAnalysisTypeAdapter;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @ClassName: SmartWatchModuleImpl
 */

public class SmartWatchModuleImpl extends BaseModuleImpl implements ISmartWatchModule<SmartWatchListItemBean> {
    /**
     * Service type registered with addServiceType whenever getStockData runs for a stock that has
     * both a code and a market.
     */
    public static final int REFRESH_TYPE_STOCK_INFO = 1;//股票详情的行情


    private String stockMarket;
    private String stockCode;
    private String stockType;
    private int[] stockFields;

    public SmartWatchModuleImpl() {
        // Sets the inherited refreshType that isRefresh passes to DateUtils.isRefreshTime.
        refreshType = "HK";
    }

    @Override
    @Deprecated
    public void onResume() {
        super.onResume();
    }

    /**
     * Must run before getRefreshFlowAble is asked for a flowable, because it stores the stock
     * identity and field ids that getStockData will request; an empty code or market here makes
     * every later refresh flowable null.
     */
    public void onResume(String stockMarket, String stockCode, String stockType, int[] stockFields) {
        super.onResume();
        this.stockMarket = stockMarket;
        this.stockCode = stockCode;
        this.stockType = stockType;
        this.stockFields = stockFields;
    }

    @Override
    public Flowable registerSmartWatch(Map<String, ?> paramMap) {
        Parameter parameter = new Parameter();
        if (paramMap != null) {
            parameter.addFromMap(paramMap);
        }
        parameter.addParameter("funcNo", "1112201");
        parameter.addParameter("urlName", "HQ_SMART_WATCH_URL");
        return RequestObservableHelper.requestStr(false, CacheType.DISK_W, false, false, new String[]{"error_info", "error_no", "results"}, parameter).toFlowable(BackpressureStrategy.BUFFER);
    }


    @Override
    public Flowable registerInfoSmartWatch(Map<String, ?> paramMap) {
        Parameter parameter = new Parameter();
        if (paramMap != null) {
            parameter.addFromMap(paramMap);
        }
        parameter.addParameter("funcNo", "1112205");
        parameter.addParameter("urlName", "HQ_SMART_WATCH_URL");
        return RequestObservableHelper.requestStr(false, CacheType.DISK_W, false, false, new String[]{"error_info", "error_no", "results"}, parameter).toFlowable(BackpressureStrategy.BUFFER);
    }


    @Override
    public Flowable<List<SmartWatchListItemBean>> querySmartWatch(Map<String, ?> paramMap) {
        Parameter parameter = new Parameter();
        if (paramMap != null) {
            parameter.addFromMap(paramMap);
        }
        parameter.addParameter("funcNo", "1112202");
        parameter.addParameter("urlName", "HQ_SMART_WATCH_URL");

        return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter, new TypeToken<HighEfficiencyAnalysisObjectBean<SmartWatchListItemBean>>() {
        }.getType()).toFlowable(BackpressureStrategy.BUFFER).observeOn(SchedulerProvider.getInstance().computation()).flatMap(o -> {
            ResponseBean<HighEfficiencyAnalysisObjectBean<SmartWatchListItemBean>> responseBean = (ResponseBean) o;
            HighEfficiencyAnalysisObjectBean<SmartWatchListItemBean> t = responseBean.getT();
            Flowable flowable;
            if (t == null) {
                flowable = Flowable.empty();
            } else {
                ArrayList<SmartWatchListItemBean> beans = t.getResults();
                // The set drops repeated codes so each stock appears once in the joined list:
                // rules on codes A, B, A produce "A|B" once the trailing separator is removed.
                Set<String> marketCodesArray = new HashSet<>(beans.size());
                StringBuilder stringBuffer = new StringBuilder();
                for (SmartWatchListItemBean bean : beans) {
                    if (!marketCodesArray.contains(bean.getStockCode())) {
                        marketCodesArray.add(bean.getStockCode());
                        stringBuffer.append(bean.getStockCode()).append("|");
                    }
                }
                if (stringBuffer.length() > 0) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);//去除|
                }
                // An empty rule list yields an empty string, for which getStockData returns null,
                // so the rules are emitted as they are without a quote request.
                Flowable<List<SmartWatchListItemBean>> map = getStockData(stringBuffer.toString());//股票的实时数据
                if (map == null) {
                    flowable = Flowable.just(beans);
                } else {
                    flowable = map.flatMap(beans1 -> {
                        // Quote beans are keyed as market + ":" + code, and each rule looks up its
                        // own stockCode; a rule with no matching key keeps its fields and is still
                        // emitted.
                        HashMap<String, SmartWatchListItemBean> tempHashMap = new HashMap<>();
                        for (SmartWatchListItemBean quotationBean : beans1) {
                            tempHashMap.put(quotationBean.getMarket() + ":" + quotationBean.getCode(), quotationBean);
                        }
                        for (SmartWatchListItemBean smartBean : beans) {
                            SmartWatchListItemBean quotationBean = tempHashMap.get(smartBean.getStockCode());
                            if (quotationBean == null) {
                                continue;
                            }
                            // The copies change the rule beans in place, so the list emitted is
                            // the same list object taken from the first response.
                            smartBean.setName(quotationBean.getName());
                            smartBean.setCode(quotationBean.getCode());
                            smartBean.setMarket(quotationBean.getMarket());
                            smartBean.setType(quotationBean.getType());
                            smartBean.setNowPrice(quotationBean.getNowPrice());
                            smartBean.setChangeRate(quotationBean.getChangeRate());
                        }
                        return Flowable.just(beans);
                    });
                }
            }
            return flowable;
        });
    }

    @Override
    public Flowable<String> queryInfoFraction(Map<String, ?> paramMap) {
        Parameter parameter = new Parameter();
        if (paramMap != null) {
            parameter.addFromMap(paramMap);
        }
        parameter.addParameter("funcNo", "803602");
        String result = ConfigManager.getInstance().getAddressConfigBean("HQ_SMART_INFO_URL_HTTP").getPriorityValue();
        // The query string is appended to this address, so it is made to end in '?'; an address
        // that already ends in '?' is left as it is.
        if (!result.endsWith("?")) {
            result += "?";
        }
        return RequestObservableHelper.requestCustomHttpStr(false, CacheType.DISK_W, false, false, result, parameter).toFlowable(BackpressureStrategy.BUFFER).subscribeOn(SchedulerProvider.getInstance().io()).flatMap(customBaseResponseBean -> {
            try {
                // Reads results[0].composite_score. optString gives an empty string when the key
                // is absent, while a missing results array or first entry throws inside the try,
                // which is logged and turned into an empty flowable.
                String composite_score = ((ResponseBean) customBaseResponseBean).getResponseJson().optJSONArray("results").optJSONObject(0).optString("composite_score");
                return Flowable.just(composite_score);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Flowable.empty();
        });
    }

    @Override
    public Flowable deleteSmartWatch(Map<String, ?> paramMap) {
        Parameter parameter = new Parameter();
        parameter.addFromMap(paramMap);
        parameter.addParameter("funcNo", "1112203");
        parameter.addParameter("urlName", "HQ_SMART_WATCH_URL");
        // Same request shape as the register calls, but requestStr is called here without the list
        // of response key names.
        return RequestObservableHelper.requestStr(false, CacheType.DISK_W, false, false, parameter).toFlowable(BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable editSmartWatch(Map<String, ?> paramMap) {
        Parameter parameter = new Parameter();
        if (paramMap != null) {
            parameter.addFromMap(paramMap);
        }
        parameter.addParameter("funcNo", "1112204");
        parameter.addParameter("urlName", "HQ_SMART_WATCH_URL");
        return null;
    }

    @Override
    public boolean isForceRefresh() {
        // Never forces a refresh; timing is left entirely to isRefresh.
        return false;
    }

    @Override
    public boolean isRefresh(long lastRefreshTime) {
        // Passes the refreshType set in the constructor, with false always given as the third
        // argument.
        return DateUtils.isRefreshTime(lastRefreshTime, refreshType, false);
    }

    @Override
    public Flowable getRefreshFlowAble(int refreshService) {
        return getStockData(stockMarket, stockCode, stockType, stockFields);
    }

    @Override
    public Flowable<StockFieldBean[]> getStockData(String stockMarket, String stockCode, String stockType, int[] fields) {
        Flowable flowable;
        if (VerifyUtils.isEmptyStr(stockCode) || VerifyUtils.isEmptyStr(stockMarket)) {
            return null;
        }
        // Runs before the type checks, so the service type is registered even for the types that
        // then return null.
        addServiceType(REFRESH_TYPE_STOCK_INFO);
        if (StockTypeUtils.isHK(stockType)) {//港股
            return null;
        } else if (StockTypeUtils.isQH(stockType)) {//期货
            return null;
        } else if (StockTypeUtils.isNDO(stockType)) {//外盘
            return null;
        } else {//A股
            Parameter param = new Parameter();
            param.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
            param.addParameter("funcno", "26000");
            // For market "SH" and code "600570" the list becomes "SH600570|SH000001", so the
            // response normally holds two entries.
            param.addParameter("stock_list", stockMarket + stockCode + "|SH000001");//默认添加上证指数
            param.addParameter("urlName", "HQ_URL_SOCKET");
            flowable = RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, param, new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A), new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
            }.getType()).map(obj -> {
                ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean) obj;
                HighEfficiencyAnalysisObjectBean<StockFieldBean> t = responseBean.getT();
                // The result is always a two-element array: the first and second parsed entries,
                // with a blank StockFieldBean filling any missing position. Only the first
                // emission is kept.
                if (t == null) {
                    return new StockFieldBean[]{new StockFieldBean(), new StockFieldBean()};
                } else {
                    if (t.getResults() != null && t.getResults().size() != 0) {
                        return new StockFieldBean[]{t.getResults().get(0), t.getResults().size() > 1 ? t.getResults().get(1) : new StockFieldBean()};
                    } else {
                        return new StockFieldBean[]{new StockFieldBean(), new StockFieldBean()};
                    }
                }
            }).firstElement().toFlowable();
        }
        return flowable;
    }

    @Override
    public Flowable<List<SmartWatchListItemBean>> getStockData(String stockMarketCodes) {
        Flowable flowable;
        if (VerifyUtils.isEmptyStr(stockMarketCodes)) {
            return null;
        } else {
            // Insertion order fixes the field order sent in the request, and the same map is given
            // to the type adapter so each returned field is assigned to the named
            // SmartWatchListItemBean property.
            LinkedHashMap<Integer, String> fieldHashMap = new LinkedHashMap<>();
            fieldHashMap.put(22, "name");
            fieldHashMap.put(23, "market");
            fieldHashMap.put(24, "code");
            fieldHashMap.put(21, "type");
            fieldHashMap.put(2, "nowPrice");
            fieldHashMap.put(1, "changeRate");
            Parameter param = new Parameter();
            param.addParameter("stock_list", stockMarketCodes);
            param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
            param.addParameter("funcno", "26000");
            param.addParameter("urlName", "HQ_URL_SOCKET");
            //这里需要注册:解析类和字段去解析数据
            flowable = RequestObservableHelper.requestGson(true, CacheType.DISKANDUPDATE, false, false, param, new HighEfficiencyAnalysisTypeAdapter(SmartWatchListItemBean.class, fieldHashMap), new TypeToken<HighEfficiencyAnalysisObjectBean<SmartWatchListItemBean>>() {
            }.getType()).toFlowable(BackpressureStrategy.BUFFER).flatMap(obj -> {
                ResponseBean<HighEfficiencyAnalysisObjectBean<SmartWatchListItemBean>> responseBean = (ResponseBean) obj;
                HighEfficiencyAnalysisObjectBean<SmartWatchListItemBean> t = responseBean.getT();
                // A response without a parsed body completes empty, so the merge step in
                // querySmartWatch never runs and the rule list is not emitted at all.
                if (t == null) {
                    return Flowable.empty();
                } else {
                    return Flowable.just(t.getResults());
                }
            });
        }
        return flowable;
    }
}
