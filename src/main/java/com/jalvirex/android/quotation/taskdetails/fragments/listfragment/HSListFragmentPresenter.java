package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.push.OnTkPushCallback;
import com.android.jalvirex.framework.push.PushRequestService;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.constants.ListMoreServiceType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.push.OnSzyPushCallback;
import com.jalvirex.android.aqf.requests.push.SzyPushRequestService;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.HSListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteHorItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.UpDownAmountBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListRGHeadHolder2;
import com.jalvirex.android.quotation.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONObject;

public class HSListFragmentPresenter implements QuoteListFragmentContract.HSListPresenter, OnRefreshListener {
    public static final int SORT_BY_UP_PACE = 7;// 涨速
    public static final int SORT_BK_BY_UP_SPEED = 7;// BK涨速
    public static final int SORT_BY_NOW_PRICE = 2;//现价
    public static final int SORT_BY_FLOW_IN_PRICE = 63;//流入
    public static final int SORT_BY_FLOW_OUT_PRICE = 64;//流出
    public static final int SORT_BY_UP_HSL = 8;//换手率
    public static final int SORT_BY_UP_LB = 15;//量比
    public static final int SORT_BY_UP_TURNOVER = 14;//成交额

    public static final int SORT_UP = 1;// 升序
    public static final int SORT_DOWN = 0;// 降序

    public static final int SORT_BY_UP_PERCENT = 1;

    private QuoteListFragmentContract.HSListView mView = null;
    private HSListFragmentModuleImpl module = null;

    private ArrayList<Integer> checkedListType = new ArrayList<>();

    private LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>();
    private LinkedHashMap<Integer, QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();
    private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();

    private PushRequestService pushRequestService;
    private SzyPushRequestService szyPushRequestService;
    private HashMap<String, Double> yesterDayCloseMap;
    private BaseQuoteListHeadBean headBean;
    private boolean isGetCheckData = false;

    public HSListFragmentPresenter(QuoteListFragmentContract.HSListView view) {
        mView = view;
        module = new HSListFragmentModuleImpl(ListMoreServiceType.class, mView.getFragmentConfig());
        module.initConfig(allConfigMap, allDataMap, checkedListType);
        module.addDataObserver((serviceType, listFlowable) -> {
            switch (serviceType) {
                case 1920:
                    showHsUpDownData(serviceType, allConfigMap.get(serviceType), listFlowable);
                    break;
                default:
                    showObserveData(serviceType, allConfigMap.get(serviceType), listFlowable);
                    break;
            }
        });
        initHSIndexList();
        initZdpData();
        module.parsingDefListData(resultList, allDataMap, checkedListType);
    }

    public void showEmptyList() {
        mView.showEmptyData(resultList);
    }

    private void initZdpData() {
        if (allDataMap.containsKey(1920)) {
            allDataMap.get(1920).getSubItems().clear();
            UpDownAmountBean bean = new UpDownAmountBean();
            QuoteCustomItemBean quoteCustomItemBean = new QuoteCustomItemBean(bean);
            quoteCustomItemBean.setItemLayoutType(96);
            quoteCustomItemBean.setListServerType(1920);

            QuoteListHeadBeanDef headBean = new QuoteListHeadBeanDef();
            headBean.addListItemBean(quoteCustomItemBean);

            QuoteListConfigBean configBean = allConfigMap.get(1920);
            if (configBean != null) {
                headBean.setHeadTitle(configBean.getDescriptionName() + "");
            }
            allDataMap.put(1920, headBean);
        }
    }

    @Override
    public void initHSIndexList() {
        if (allDataMap.containsKey(1001)) {
            headBean = allDataMap.get(1001);
            headBean.getSubItems().clear();
            ArrayList<QuoteListItemBean> list = new ArrayList<>();
            String mSettingCodes = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_NEW_20210304");
            if (TextUtils.isEmpty(mSettingCodes)) {
                mSettingCodes = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_20210304");
                if (!TextUtils.isEmpty(mSettingCodes)) {
                    if (!mSettingCodes.contains("SH:000688")) {
                        mSettingCodes += "-\u79d1\u521b50:SH:000688:15";
                    }
                }
            }
            String[] defCodes;
            try {
                if (VerifyUtils.isEmptyStr(mSettingCodes)) {
                    defCodes = "\u4e0a\u8bc1\u6307\u6570:SH:000001:15-\u6df1\u8bc1\u6210\u6307:SZ:399001:7-\u521b\u4e1a\u677f\u6307:SZ:399006:7-\u6caa\u6df1300:SH:000300:7-\u79d1\u521b50:SH:000688:15".split("-");
                } else {
                    defCodes = mSettingCodes.split("-");
                }
            } catch (Exception e) {
                defCodes = "\u4e0a\u8bc1\u6307\u6570:SH:000001:15-\u6df1\u8bc1\u6210\u6307:SZ:399001:7-\u521b\u4e1a\u677f\u6307:SZ:399006:7-\u6caa\u6df1300:SH:000300:7-\u79d1\u521b50:SH:000688:15".split("-");
                PreferencesUtil.putString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_HS_LIST_INDEX_SETTING_ORDER_CODES_KEY_20210304", "\u4e0a\u8bc1\u6307\u6570:SH:000001:15-\u6df1\u8bc1\u6210\u6307:SZ:399001:7-\u521b\u4e1a\u677f\u6307:SZ:399006:7-\u6caa\u6df1300:SH:000300:7-\u79d1\u521b50:SH:000688:15");
            }
            StringBuilder setIndexCodes = new StringBuilder();
            for (int i = 0, len = defCodes.length; i < len; i++) {
                String indexCode = defCodes[i];
                // 名称:市场:代码:类型
                String[] codeInfo = indexCode.split(":");
                QuoteListItemBean item = new QuoteListItemBean(4, 1001);
                item.setStockInfo(codeInfo[0], codeInfo[1], codeInfo[2], NumberUtils.String2Int(codeInfo[3]));
                list.add(item);
                setIndexCodes.append(item.getMarket()).append(":").append(item.getCode()).append("|");
            }
            if (setIndexCodes.length() > 0) {
                setIndexCodes.deleteCharAt(setIndexCodes.length() - 1);
                module.setIndexCodes(setIndexCodes.toString());
            }
            QuoteHorItemBean itemBean = new QuoteHorItemBean();
            itemBean.setItemLayoutType(4);
            itemBean.setListServierType(1001);
            itemBean.setDataArray(list);
            if (allDataMap.containsKey(1001) && allDataMap.get(1001) != null) {
                headBean = allDataMap.get(1001);
                headBean.addListItemBean(itemBean);
            }
        }
        pushRequestService = new PushRequestService();
        szyPushRequestService = new SzyPushRequestService();
        if (yesterDayCloseMap == null) {
            yesterDayCloseMap = new HashMap<>();
        }
    }

    public void sendIndexSubRequest() {
        if (mView == null) {
            return;
        }
        ArrayList<String> indexSubscribersParams = getIndexSubscribersParams(headBean);
        int sourceType = DataSource.getInstance().getSourceType();
        if (sourceType == 2) {
            szyPushRequestService.sendSubRequest(indexSubscribersParams, new OnSzyPushCallback() {

                @Override
                public void pushHttp(QuoteResponse quoteResponse) {

                }

                @Override
                public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> priceItems, ArrayList<OrderQuantityItem> vol) {
                }

            });
        } else if (sourceType == 1) {
            pushRequestService.sendSubRequest(indexSubscribersParams, new OnTkPushCallback() {


                @Override
                public void pushQuotationData(int tag, @NonNull JSONObject jsonObject) {
                    switch (tag) {
                        case 1001:
                        case 10000:
                            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ((HSListFragment) mView).updatePositionData(jsonObject, yesterDayCloseMap);
                                }
                            });
                            break;
                        case 10001:
                            // 记录昨收价
                            String stockCode = jsonObject.optString("mStockCode");
                            double yestClose = jsonObject.optDouble("preClosePrice");
                            if (!yesterDayCloseMap.containsKey(stockCode) || Double.isNaN(yesterDayCloseMap.get(stockCode))) {
                                yesterDayCloseMap.put(stockCode, yestClose);
                            }
                            break;
                    }
                }

            });
        }

    }

    public void cancelSubscribeRequest() {
        pushRequestService.cancelSubscribe();
        szyPushRequestService.cancelSubscribe();
    }

    private ArrayList<String> getIndexSubscribersParams(BaseQuoteListHeadBean headBean) {
        ArrayList<String> list = new ArrayList<>();
        try {
            if (headBean != null) {
                QuoteHorItemBean quoteHorItemBean = (QuoteHorItemBean) headBean.getSubItems().get(0);
                ArrayList<QuoteListItemBean> quoteListItemBeans = quoteHorItemBean.getDataArray();
                for (int i = 0; i < quoteListItemBeans.size(); i++) {
                    QuoteListItemBean bean = quoteListItemBeans.get(i);
                    if (StockTypeUtils.isHKIndex(bean.getType())) {
                        // 港股指数代码补足8位
                        StringBuilder stringBuilder = new StringBuilder(bean.getCode());
                        while (stringBuilder.length() < 8) {
                            stringBuilder.append('\u0000');
                        }
                        list.add(stringBuilder.toString());
                    } else {
                        list.add(bean.getMarket() + bean.getCode());
                    }
                }
            }
        } catch (Exception e) {

        }
        return list;
    }

    @Override
    public void registerListener(int flag, View view) {
        switch (flag) {
            case 8:
                ((SmartRefreshLayout) view).setOnRefreshListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        if (module != null) {
            module.onResume();
        }
        cancelSubscribeRequest();
        sendIndexSubRequest();
    }

    @Override
    public void onPause() {
        if (module != null) {
            module.onStop();
        }
        cancelSubscribeRequest();
    }

    @Override
    public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int groupPosition) {
        return module.getRGModuleConfigList(groupPosition);
    }

    @Override
    public void getCacheData() {
        module.getCacheData("\u6caa\u6df1\u5217\u8868", allDataMap, checkedListType, resultList, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                mView.showData((ArrayList<BaseQuoteListHeadBean>) obj);
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
            }
        });
    }

    @Override
    public void getListData() {
        Set<Integer> keySet = allDataMap.keySet();
        for (Integer listType : keySet) {
            switch (listType) {
                // 这些类型不需要请求数据
                case 1910:
                case 1911:
                case 1912:
                case 1913:
                case 1914:
                    continue;
                // 这些类型总是请求
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 1920:
                    getListData(listType, allConfigMap.get(listType));
                    continue;
            }
            // 未选中的分组不请求
            if (!checkedListType.contains(listType)) {
                continue;
            }
            getListData(listType, allConfigMap.get(listType));
        }
    }


    @Override
    public void setChecked(int groupPosition, int checkIndex) {
        QuoteListConfigBean configBean = getSubModuleConfigBeans(groupPosition).get(checkIndex);
        int listType = module.getServerType(configBean.getValue());
        if (checkedListType.size() >= groupPosition) {
            if (module != null) {
                module.reMoveServiceType(checkedListType.get(groupPosition));
                module.addServiceType(listType);
            }
            checkedListType.set(groupPosition, listType);
            isGetCheckData = true;
            getListData(true, listType, configBean);
        }
    }


    @Override
    public void setChecked(int groupPosition, QuoteListRGHeadHolder2 holder, int checkIndex) {
        QuoteListConfigBean configBean = getSubModuleConfigBeans(groupPosition).get(checkIndex);
        int listType = module.getServerType(configBean.getValue());
        if (checkedListType.size() >= groupPosition) {
            switch (listType) {
                case 1005:
                case 1008:
                case 1017:
                    holder.setText3("\u6da8\u5e45");
                    break;
                case 1006:
                case 1018:
                case 1019:
                    holder.setText3("\u6da8\u901f");
                    break;
                case 1007:
                    holder.setText3("\u6210\u4ea4\u989d");
                    break;
                case 1011:
                    holder.setText3("\u6362\u624b");
                    break;
                case 1012:
                    holder.setText3("\u91cf\u6bd4");
                    break;
                case 1016:
                    holder.setText3("\u51c0\u6d41\u5165");
                    break;
            }
            if (module != null) {
                module.reMoveServiceType(checkedListType.get(groupPosition));
                module.addServiceType(listType);
            }
            checkedListType.set(groupPosition, listType);
            isGetCheckData = true;
            getListData(true, listType, configBean);
        }
    }


    @Override
    public void getListData(boolean isOnClick, int listType, QuoteListConfigBean configBean) {
        QuoteListParameter parameter = new QuoteListParameter();
        parameter.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(listType));
        parameter.setListServerType(listType);
        // 排序方式
        parameter.setSortOrder(SORT_DOWN + "");
        // 第几页
        parameter.setCurPage("1");
        // 每页条数
        parameter.setRowOfPage("8");
        parameter.setType("0:2:9:18");
        Flowable<ArrayList<QuoteListItemBean>> flowable;
        switch (listType) {
            case 1001:
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1002:
                parameter.setSortField(SORT_BY_UP_PERCENT + "");
                parameter.setType("1");
                parameter.setRowOfPage("3");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1003:
                parameter.setSortField(SORT_BY_UP_PERCENT + "");
                parameter.setType("2");
                parameter.setRowOfPage("3");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1005:
                parameter.setSortField(SORT_BY_UP_PERCENT + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1006:
                parameter.setSortField(SORT_BK_BY_UP_SPEED + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1007:
                parameter.setSortField(SORT_BY_UP_TURNOVER + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1008:
                parameter.setSortField(SORT_BY_UP_PERCENT + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1009:
                parameter.setSortField(SORT_BY_FLOW_IN_PRICE + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1010:
                parameter.setSortField(SORT_BY_FLOW_OUT_PRICE + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1011:
                parameter.setSortField(SORT_BY_UP_HSL + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1012:
                parameter.setSortField(SORT_BY_UP_LB + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1013:
                parameter.setSortField(SORT_BY_UP_PERCENT + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1016:
                parameter.setSortField("110");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1017:
                parameter.setSortField(SORT_BY_UP_PERCENT + "");
                parameter.setSortOrder(SORT_UP + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1018:
                parameter.setSortField(SORT_BK_BY_UP_SPEED + "");
                parameter.setSortOrder(SORT_UP + "");
                flowable = module.getListData(listType, parameter);
                module.addServiceType(listType);
                break;
            case 1019:
                parameter.setSortOrder(SORT_DOWN + "");
                parameter.setSortField(SORT_BK_BY_UP_SPEED + "");
                parameter.setType("0");
                flowable = module.getListData(listType, parameter);
                break;
            case 1920:
                // 沪深涨跌停
                Flowable<ArrayList<UpDownAmountBean>> zdpFlowable = module.getHsUpDownData();
                module.addServiceType(listType);
                showHsUpDownData(listType, configBean, zdpFlowable);
                return;
            case 1999:
                parameter.setSortField(SORT_BY_UP_PERCENT + "");
                flowable = module.getListData(listType, parameter);
                break;
            default:
                flowable = Flowable.empty();
                break;
        }
        showObserveData(isOnClick, listType, configBean, flowable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showObserveData(boolean isOnClick, int listType, QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> flowable) {
        flowable.observeOn(SchedulerProvider.getInstance().ui())
                .flatMap((Function<ArrayList<QuoteListItemBean>, Flowable<ArrayList<BaseQuoteListHeadBean>>>) list -> {
                    if (list.size() > 0) {
                        module.cacheToDb(list, "\u6caa\u6df1\u5217\u8868", listType);
                    } else if (!isOnClick) {
                        // 非点击且无数据时不更新
                        return Flowable.empty();
                    }
                    for (int i = 0, len = list.size(); i < len; i++) {
                        QuoteListItemBean itemBean = list.get(i);
                        stockPriceValueFormant(listType, itemBean);
                    }
                    if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                        BaseQuoteListHeadBean baseQuoteListHeadBean = allDataMap.get(listType);
                        baseQuoteListHeadBean.getSubItems().clear();
                    }
                    if (module.getServerType(configBean.getValue()) == 1001) {
                        for (QuoteListItemBean itemBean : list) {
                            itemBean.setItemLayoutType(4);
                            itemBean.setListServerType(listType);
                        }
                        QuoteHorItemBean itemBean = new QuoteHorItemBean();
                        itemBean.setItemLayoutType(4);
                        itemBean.setListServierType(listType);
                        itemBean.setDataArray(list);
                        if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                            BaseQuoteListHeadBean baseQuoteListHeadBean = allDataMap.get(listType);
                            baseQuoteListHeadBean.addListItemBean(itemBean);
                        } else {
                            BaseQuoteListHeadBean headBean;
                            if (configBean.getGroupPosition() != -1) {
                                headBean = new QuoteListHeadBeanRG();
                                ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                            } else {
                                headBean = new QuoteListHeadBeanDef();
                                ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                            }
                            headBean.setListServerType(listType);
                            headBean.addListItemBean(itemBean);
                            allDataMap.put(listType, headBean);
                        }
                    } else {
                        if (list.size() > 0) {
                            for (QuoteListItemBean itemBean : list) {
                                if (!TextUtils.isEmpty(itemBean.getStockLongName())) {
                                    itemBean.setName(itemBean.getStockLongName());
                                }
                                // 网格式列表
                                itemBean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                                itemBean.setListServerType(listType);
                                if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                                    BaseQuoteListHeadBean baseQuoteListHeadBean = allDataMap.get(listType);
                                    baseQuoteListHeadBean.addListItemBean(itemBean);
                                } else {
                                    BaseQuoteListHeadBean headBean;
                                    if (configBean.getGroupPosition() != -1) {
                                        headBean = new QuoteListHeadBeanRG();
                                        ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                                    } else {
                                        headBean = new QuoteListHeadBeanDef();
                                        ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                                    }
                                    headBean.setListServerType(listType);
                                    if (!TextUtils.isEmpty(itemBean.getStockLongName())) {
                                        itemBean.setName(itemBean.getStockLongName());
                                    }
                                    headBean.addListItemBean(itemBean);
                                    allDataMap.put(listType, headBean);
                                }
                            }
                        } else {
                            // 无数据占位
                            QuoteListItemBean itemBean = new QuoteListItemBean(99, listType);
                            if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                                BaseQuoteListHeadBean baseQuoteListHeadBean = allDataMap.get(listType);
                                baseQuoteListHeadBean.addListItemBean(itemBean);
                            } else {
                                BaseQuoteListHeadBean headBean;
                                if (configBean.getGroupPosition() != -1) {
                                    headBean = new QuoteListHeadBeanRG();
                                    ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                                } else {
                                    headBean = new QuoteListHeadBeanDef();
                                    ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                                }
                                headBean.setListServerType(listType);
                                if (!TextUtils.isEmpty(itemBean.getStockLongName())) {
                                    itemBean.setName(itemBean.getStockLongName());
                                }
                                headBean.addListItemBean(itemBean);
                                allDataMap.put(listType, headBean);
                            }
                        }
                    }
                    module.parsingMapDataToArray(resultList, allDataMap, checkedListType);
                    return Flowable.just(resultList);
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> {
                    if (isGetCheckData && checkedListType.contains(listType)) {
                        isGetCheckData = false;
                        mView.showData(o, true);
                    } else {
                        mView.showData(o);
                    }
                }, e -> ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(), listType + "获取数据失败回调"));
    }

    @Override
    public synchronized void getListData(int listType, QuoteListConfigBean configBean) {
        getListData(false, listType, configBean);
    }

    @SuppressLint("CheckResult")
    private void showHsUpDownData(int listType, QuoteListConfigBean configBean, Flowable<ArrayList<UpDownAmountBean>> flowable) {
        flowable.observeOn(SchedulerProvider.getInstance().ui())
                .flatMap((Function<ArrayList<UpDownAmountBean>, Flowable<ArrayList<BaseQuoteListHeadBean>>>) list -> {
                    if (list.size() > 0) {
                        UpDownAmountBean bean = list.get(0);
                        QuoteCustomItemBean quoteCustomItemBean = new QuoteCustomItemBean(bean);
                        quoteCustomItemBean.setItemLayoutType(96);
                        quoteCustomItemBean.setListServerType(listType);
                        BaseQuoteListHeadBean headBean;
                        if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                            headBean = allDataMap.get(listType);
                            headBean.getSubItems().clear();
                            headBean.addListItemBean(quoteCustomItemBean);
                        } else {
                            headBean = new QuoteListHeadBeanDef();
                            headBean.addListItemBean(quoteCustomItemBean);
                        }
                        allDataMap.put(listType, headBean);
                        resultList.clear();
                        Set<Integer> keySet = allDataMap.keySet();
                        for (Integer listType1 : keySet) {
                            if (allDataMap.get(listType1) != null) {
                                if (allDataMap.get(listType1) instanceof QuoteListHeadBeanRG && checkedListType.contains(listType1)) {
                                    resultList.add(allDataMap.get(listType1));
                                    QuoteListHeadBeanDef headBeanDef = new QuoteListHeadBeanDef();
                                    headBeanDef.setListServerType(listType1);
                                    headBeanDef.addListItemBean(new QuoteCustomItemBean().setListServerType(listType1));
                                    resultList.add(headBeanDef);
                                } else if (allDataMap.get(listType1) instanceof QuoteListHeadBeanDef) {
                                    resultList.add(allDataMap.get(listType1));
                                }
                                allDataMap.get(listType1).setExpanded(false);
                            }
                        }
                    }
                    return Flowable.just(resultList);
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> {
                    mView.showData(o);
                }, e -> {
                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void showObserveData(int listType, QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> flowable) {
        showObserveData(false, listType, configBean, flowable);
    }

    /**
     * 数值修正
     *
     * @param serverType 服务器请求类型ID
     * @param bean       数据表格item数据bean
     */
    static void stockPriceValueFormant(int serverType, QuoteListItemBean bean) {
        double stockRatio;
        double upDown;
        switch (serverType) {
            case 1002:
            case 1003:
            case 1004:
            case 6001:
            case 6002:
            case 6003:
                String bkRatioStr = bean.getCacheCol1();
                String stockRatioStr = bean.getCacheCol4();

                double bkRatio = NumberUtils.parseFloat(bkRatioStr);
                double stockRatio1 = NumberUtils.parseFloat(stockRatioStr);

                if (bkRatio > 0) {
                    bkRatioStr = NumberUtils.format(bkRatio * 100, 2, true) + "%";
                } else if (bkRatio < 0) {
                    bkRatioStr = NumberUtils.format(bkRatio * 100, 2, true) + "%";
                } else {
                    bkRatioStr = NumberUtils.format(bkRatio * 100, 2, true) + "%";
                }
                if (stockRatio1 > 0) {
                    stockRatioStr = NumberUtils.format(stockRatio1 * 100, 2, true) + "%";
                } else if (stockRatio1 < 0) {
                    stockRatioStr = NumberUtils.format(stockRatio1 * 100, 2, true) + "%";
                } else {
                    stockRatioStr = NumberUtils.format(stockRatio1 * 100, 2, true) + "%";
                }
                bean.setCacheCol14(bean.getCacheCol1());
                bean.setCacheCol15(bean.getCacheCol4());
                bean.setCacheCol1(bkRatioStr);
                bean.setCacheCol4(stockRatioStr);
                break;

            default:
                stockRatio = bean.getChangeRate();
                upDown = bean.getChangeValue();
                String price = bean.getCacheCol1();
                String stockPriceStr;
                String stockUpDownStr;
                if (stockRatio > 0) {
                    stockRatioStr = NumberUtils.format(stockRatio * 100, 2, true) + "%";
                    stockPriceStr = NumberUtils.format(price, bean.getType());
                    stockUpDownStr = NumberUtils.format(upDown, bean.getType());
                } else if (stockRatio < 0) {
                    stockRatioStr = NumberUtils.format(stockRatio * 100, 2, true) + "%";
                    stockPriceStr = NumberUtils.format(price, bean.getType());
                    stockUpDownStr = NumberUtils.format(upDown, bean.getType());
                } else {
                    stockRatioStr = NumberUtils.format(stockRatio * 100, 2, true) + "%";
                    stockPriceStr = NumberUtils.format(price, bean.getType());
                    stockUpDownStr = NumberUtils.format(upDown, bean.getType());
                }
                bean.setCacheCol1(stockPriceStr);
                bean.setChangeRateStr(stockRatioStr);
                bean.setChangeValueStr(stockUpDownStr);
                switch (serverType) {
                    case 1001:
                    case 1005:
                    case 1008:
                    case 1009:
                    case 1010:
                    case 1016:
                    case 1017:
                        break;
                    //现价+涨幅+涨速
                    case 1006:
                    case 1018:
                    case 1019:
                        String zs;
                        float spendRatio = NumberUtils.parseFloat(bean.getCacheCol2());
                        if (spendRatio > 0) {
                            zs = NumberUtils.format(spendRatio, 2, true);
                        } else if (spendRatio < 0) {
                            zs = NumberUtils.format(spendRatio, 2, true);
                        } else {
                            zs = NumberUtils.format(spendRatio, 2, true);
                        }
                        bean.setCacheCol2(zs);
                        break;
                    case 1007:
                        //现价+涨幅+成交额，单位转换
                        String cje = bean.getCacheCol2();
                        cje = NumberUtils.formatToChineseTurnover(NumberUtils.parseDouble(cje));
                        bean.setCacheCol2(cje);
                        break;
                    case 1011:
                        //现价+涨幅+换手
                        String hsl = bean.getCacheCol2();
                        hsl = NumberUtils.format(NumberUtils.parseDouble(hsl) * 100, 2, true) + "%";
                        bean.setCacheCol2(hsl);
                        break;

                    case 1012:
                        //现价+涨幅+量比
                        String lb = bean.getCacheCol2();
                        lb = NumberUtils.format(NumberUtils.parseDouble(lb), 2, true);
                        bean.setCacheCol2(lb);
                        break;
                    default:
                        bean.setCacheCol2("--");
                        break;
                }
                break;

        }
    }

    @Override
    public void getListData(BasicServiceParameter parameter) {

    }

    /*-----------------------------------------------上拉下拉开始---------------------------------------------------------*/

    @Override
    public void onRefresh() {
        Set<Integer> keySet = allConfigMap.keySet();
        for (Integer listServerType : keySet) {
            QuoteListConfigBean configBean = allConfigMap.get(listServerType);
            if (configBean.getGroupPosition() == -1 && checkedListType.contains(listServerType)) {
                showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
            } else if (listServerType == 1920) {
                showHsUpDownData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
            } else {
                showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
            }
        }
    }

    @Override
    public ArrayList<? extends Parcelable> getResultListByServerType(int serverType) {
        return allDataMap != null ? (ArrayList<? extends Parcelable>) allDataMap
                .get(serverType).getSubItems() : null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        onRefresh();
        refreshlayout.finishRefresh(360, true);
    }

/*-----------------------------------------------上拉下拉结束---------------------------------------------------------*/


}
