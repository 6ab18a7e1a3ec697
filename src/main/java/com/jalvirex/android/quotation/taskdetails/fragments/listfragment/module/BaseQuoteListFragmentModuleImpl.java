/*
 * Builds and serves the data for a sectioned quote list. initConfig turns the module's
 * configuration into two maps keyed by an integer list type: one of config beans and one of
 * section heads. getServerType reads that list type by reflection from a named int field, and -1
 * marks a grouped module. Requests go through getListData, which records each parameter so
 * getRefreshFlowAble can replay it, and then through getListDataByField or getListDataByServer,
 * which emit item lists as Flowables. The parsing methods flatten the head map, in its insertion
 * order, into the list that is shown, collapsing every head.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.google.gson.reflect.TypeToken;
import com.drateto.core.response.Response;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyAnalysisTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListFunctionItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.util.SZYQuoteListUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class BaseQuoteListFragmentModuleImpl extends BaseModuleImpl implements IBaseQuoteListFragmentModule<QuoteListItemBean, BaseQuoteListHeadBean> {
    /**
     * Module's own configuration; only the two-argument constructor sets it.
     */
    private QuoteListConfigBean          fragmentConfig;        // 本模块的配置信息
    /**
     * Sub-modules of fragmentConfig. The one-argument constructor leaves this null, so initConfig,
     * getRGModuleConfigList and the subclass cache loop need the other constructor. It is
     * package-private so subclasses in this package can iterate it.
     */
    ArrayList<QuoteListConfigBean>       moduleConfigBeanList;  // 本模块的配置信息
    /**
     * Last parameter passed to getListData for each list type; getParam and getRefreshFlowAble
     * read it back.
     */
    private HashMap<Integer, QuoteListParameter> requestedParamMap;// 记录上一次请求的参数，刷新时使用
    
    // 以下是基类 模型ser service type 的反射class
    private Class fieldReflectClass;
    // 有分组的情况 要配置 分组的模型list
    private SparseArray<QuoteListConfigBean> mCacheRgModelConfigList;
    private         boolean isCache = false;
    
    /**
     * Sets only the reflection class and the parameter map; fragmentConfig and
     * moduleConfigBeanList stay unset.
     */
    @SuppressLint("UseSparseArrays")
    BaseQuoteListFragmentModuleImpl(Class fieldReflectClass) {
        this.fieldReflectClass = fieldReflectClass;
        requestedParamMap = new HashMap<>();
    }
    
    /**
     * Copies fragmentConfig.getSubModuleList() into a new list, so later additions or removals in
     * the config's own list do not change this module's list. A null config or a null sub-module
     * list fails here.
     */
    @SuppressLint("UseSparseArrays")
    BaseQuoteListFragmentModuleImpl(Class fieldReflectClass, QuoteListConfigBean fragmentConfig) {
        this.fragmentConfig = fragmentConfig;
        this.fieldReflectClass = fieldReflectClass;
        moduleConfigBeanList = new ArrayList<>(fragmentConfig.getSubModuleList());
        requestedParamMap = new HashMap<>();
    }
    
    /**
     * 根据本模块的配置 初始化配置表、头部表和默认选中的类型
     **/
    @Override
    public void initConfig(LinkedHashMap<Integer, QuoteListConfigBean> quoteListConfigBeansMap, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap, ArrayList<Integer> checkedListType) {
        // Each module is filed under its resolved type before the branch. A grouped module (type
        // -1) therefore lands under key -1, and every later grouped module replaces the earlier
        // one there.
        for (QuoteListConfigBean moduleBean : moduleConfigBeanList) {
            int listType = getServerType(moduleBean.getValue());
            quoteListConfigBeansMap.put(listType, moduleBean);
            
            // A function module always gets a fresh head, replacing any existing one. Its items
            // are one QuoteListFunctionItemBean(3) per entry of getFunctionModuleList, each
            // carrying the server type resolved from that entry's value.
            if (moduleBean.isFunctionModule()) {//功能模块
                QuoteListHeadBeanDef headBeanDef = new QuoteListHeadBeanDef(listType);
                headBeanDef.setHeadTitle(moduleBean.getDescriptionName());
                for (QuoteListConfigBean bean : moduleBean.getFunctionModuleList()) {
                    QuoteListFunctionItemBean itemBean = new QuoteListFunctionItemBean(3);
                    itemBean.setName(bean.getDescriptionName());
                    itemBean.setIconResIDStr(bean.getIconResIDStr());
                    itemBean.setNeedNewIcon(bean.isNeedNewIcon());
                    itemBean.setListServerType(getServerType(bean.getValue()));
                    headBeanDef.addListItemBean(itemBean);
                }
                quoteListHeadBeansMap.put(listType, headBeanDef);
            } else {
                // A plain module gets a placeholder head only when the map has none for its type,
                // so a head filled earlier survives a repeated initConfig. The placeholder holds a
                // single item of type 99 with the tip "暂无数据" and takes its expand default from the
                // config.
                if (listType != -1) {
                    quoteListConfigBeansMap.put(listType, moduleBean);
                    if (!quoteListHeadBeansMap.containsKey(listType)) {
                        QuoteListHeadBeanDef headBeanDef = new QuoteListHeadBeanDef(listType);
                        headBeanDef.setHeadTitle(moduleBean.getDescriptionName());
                        headBeanDef.setEmpty(true);// 在缓存里没数据时设置为 空
                        QuoteListItemBean emptyBean = new QuoteListItemBean(99, listType);
                        emptyBean.setEmptyTip("暂无数据");
                        headBeanDef.addListItemBean(emptyBean);
                        headBeanDef.setDefExpand(moduleBean.isDefExpand());
                        quoteListHeadBeansMap.put(listType, headBeanDef);
                    }
                } else {// 有分组的情况 按子模块分别建立分组头部
                    // Every sub-module whose value resolves is keyed to the parent group config
                    // rather than to the sub-module itself, and sub-modules resolving to -1 are
                    // skipped. Example: a group with sub types 7 and 8, where only 8 is
                    // default-checked, adds keys 7 and 8 pointing at the group, creates two group
                    // heads and appends 8 to checkedListType.
                    for (QuoteListConfigBean subModuleBean : moduleBean.getSubModuleList()) {
                        int subListType = getServerType(subModuleBean.getValue());
                        if (subListType != -1) {
                            quoteListConfigBeansMap.put(subListType, moduleBean);
                            if (!quoteListHeadBeansMap.containsKey(subListType)) {
                                QuoteListHeadBeanRG headBeanRG = new QuoteListHeadBeanRG();
                                //分组头部 标题组装
                                if ("type2".equals(moduleBean.getGroupType())) {// 拆成多个类型的分组
                                    // Group type "type2" selects head type 902; any other value,
                                    // null included, selects 901.
                                    headBeanRG.setHeadType(902);
                                } else {
                                    headBeanRG.setHeadType(901);
                                }
                                headBeanRG.setEmpty(true);// 在缓存里没数据时设置为 空
                                QuoteListItemBean emptyBean = new QuoteListItemBean(99, listType);
                                emptyBean.setEmptyTip("暂无数据");
                                headBeanRG.addListItemBean(emptyBean);
                                
                                // Position and title come from the parent group, so all heads of
                                // one group share them.
                                headBeanRG.setGroupPosition(moduleBean.getGroupPosition());
                                headBeanRG.setGroupTitle(moduleBean.getGroupTitle());
                                quoteListHeadBeansMap.put(subListType, headBeanRG);
                            }
                            // Default-checked sub types are appended even when their head already
                            // existed. parsingDefListData and the three-argument
                            // parsingMapDataToArray show group heads only for types in this list.
                            if (subModuleBean.isDefCheck()) {
                                checkedListType.add(subListType);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 返回之前组装请求过的参数
     **/
    @Override
    public QuoteListParameter getParam(int listServerType) {
        // Gives null when nothing has been requested yet for the type.
        return requestedParamMap != null ? requestedParamMap.get(listServerType) : null;
    }
    
    /**
     * 按参数请求列表数据，并记录参数供刷新使用
     **/
    public Flowable<ArrayList<QuoteListItemBean>> getListData(int listServerType, QuoteListParameter quoteListParameter) {
        Flowable<ArrayList<QuoteListItemBean>> returnList;
        // A null parameter yields an empty Flowable and nothing is recorded. Otherwise the
        // parameter is stored under the listServerType argument, while the request uses the type
        // held inside the parameter; the subclass's seven-argument getListData builds that
        // request.
        if (quoteListParameter != null) {
            // 记录参数，刷新时重新请求
            requestedParamMap.put(listServerType, quoteListParameter);
            returnList = getListData(quoteListParameter.getFieldHashMap(), quoteListParameter.getListServerType(), quoteListParameter.getSortField(), quoteListParameter.getSortOrder(), quoteListParameter.getType(), quoteListParameter.getCurPage(), quoteListParameter.getRowOfPage());
        } else {
            returnList = Flowable.empty();
        }
        return returnList;
    }
    
    /**
     * 通用listItem子类实现，发送网络请求接口实现
     * 自定fieldMap 定义字段获取方式 不利用反射
     **/
    @Override
    public Flowable<ArrayList<QuoteListItemBean>> getListDataByField(int listServerType, Parameter parameter, LinkedHashMap<Integer, String> fieldMap) {
        // The public entry never takes the alternate data-source path; only a call to the
        // four-argument version with true can.
        return getListDataByField(false, listServerType, parameter, fieldMap);
    }
    
    
    Flowable<ArrayList<QuoteListItemBean>> getListDataByField(boolean isNeedLevel2Judge, int listServerType, Parameter parameter, LinkedHashMap<Integer, String> fieldMap) {
        // A missing parameter or field map gives an empty Flowable, so subscribers see completion
        // without data or error.
        if (parameter == null || fieldMap == null) {
            return Flowable.empty();
        }
        // 数据源为 SZY 时 转换请求参数和返回结果
        if (isNeedLevel2Judge && DataSource.getInstance().getSourceType() == 2) {
            // Taken only when asked for and the data source type is 2. The request is converted,
            // and each response is cast to Response and converted into the result list, bypassing
            // the disk cache and the interceptor below.
            return SZYQuoteListUtil.transRequest(listServerType, parameter).flatMap(o -> Flowable.just(SZYQuoteListUtil.transResult(listServerType, (Response) o)));
        } else {
            // 01. else 走正常流程和缓存
            return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter, new HighEfficiencyAnalysisTypeAdapter<QuoteListItemBean>(QuoteListItemBean.class, fieldMap).addInterceptor((type, message) -> {
                // The interceptor runs for each parsed item; only list types 1002–1004, 1019 and
                // 6001–6003 are rewritten.
                switch (listServerType) {
                    case 1002:
                    case 1003:
                    case 1004:
                    case 1019:
                    case 6001:
                    case 6002:
                    case 6003:
                        // 板块代码前两位为市场
                        String bkCodeMarket;
                        String bkMarket;
                        String bkCode;
                        bkCodeMarket = message.getCode();
                        // Only six-character codes are split: code "AB1234" becomes market "AB"
                        // and code "1234", and the item type is set to 71. Codes of other lengths
                        // pass unchanged.
                        if (bkCodeMarket.length() == 6) {
                            bkMarket = bkCodeMarket.substring(0, 2);
                            bkCode = bkCodeMarket.substring(2, 6);
                            message.setMarket(bkMarket);
                            message.setCode(bkCode);
                            message.setType(71);
                        }
                }
                // Every item is returned, changed or not, so the interceptor never drops rows.
                return message;
            }), new TypeToken<HighEfficiencyAnalysisObjectBean<QuoteListItemBean>>() {
            }.getType()).toFlowable(BackpressureStrategy.BUFFER).flatMap(responseBean -> {
                // A missing body maps to one emission of an empty list rather than to nothing;
                // otherwise the parsed wrapper's getResults is emitted.
                ResponseBean<HighEfficiencyAnalysisObjectBean<QuoteListItemBean>> resultticket = (ResponseBean<HighEfficiencyAnalysisObjectBean<QuoteListItemBean>>) responseBean;
                HighEfficiencyAnalysisObjectBean<QuoteListItemBean> ticketListener = resultticket.getT();
                if (ticketListener == null) {
                    return Flowable.just(new ArrayList<>());
                }
                return Flowable.just(ticketListener.getResults());
            });
        }
        
    }
    
    /**
     * 通用listItem子类实现，发送网络请求接口实现
     * 自定fieldMap 定义字段获取方式
     **/
    @Override
    public Flowable<ArrayList<QuoteListItemBean>> getListDataByServer(int listServerType, Parameter parameter, LinkedHashMap<String, String> fieldMap) {
        // Same null guard as getListDataByField. This variant maps rows onto QuoteListItemBean
        // with a string-keyed field map under the same disk-write cache type, and a null body
        // again becomes an empty list.
        if (parameter == null || fieldMap == null) {
            return Flowable.empty();
        }
        return RequestObservableHelper.requestList(true, CacheType.DISK_W, false, false, parameter, fieldMap, QuoteListItemBean.class).toFlowable(BackpressureStrategy.BUFFER).flatMap(responseBean -> {
            ResponseBean<ArrayList<QuoteListItemBean>> resultticket = (ResponseBean<ArrayList<QuoteListItemBean>>) responseBean;
            ArrayList<QuoteListItemBean> ticketListener = resultticket.getT();
            if (ticketListener == null) {
                return Flowable.just(new ArrayList<>());
            }
            return Flowable.just(ticketListener);
        });
    }
    
    @Override
    public Flowable<ArrayList> getListDataByServer(int listServerType, Parameter parameter, LinkedHashMap<String, Integer> fieldMap, Class fieldReflectClass) {
        // Like the field-based entry, the public one disables the alternate data-source path.
        return getListDataByServer(false, listServerType, parameter, fieldMap, fieldReflectClass);
    }
    
    Flowable<ArrayList> getListDataByServer(boolean isNeedLevel2Judge, int listServerType, Parameter parameter, LinkedHashMap<String, Integer> fieldMap, Class fieldReflectClass) {
        if (parameter == null || fieldMap == null) {
            return Flowable.empty();
        }
        // 数据源为 SZY 时 转换请求参数和返回结果
        if (isNeedLevel2Judge && DataSource.getInstance().getSourceType() == 2) {
            // On the alternate path the converted request is subscribed on the io scheduler and
            // observed on computation, so transResult runs off the io thread.
            return SZYQuoteListUtil.transRequest(listServerType, parameter).subscribeOn(SchedulerProvider.getInstance().io()).observeOn(SchedulerProvider.getInstance().computation()).flatMap(o -> Flowable.just(SZYQuoteListUtil.transResult(listServerType, (Response) o)));
        } else {
            // 01. else 走正常流程和缓存
            return RequestObservableHelper.requestList(true, CacheType.DISK_W, false, false, parameter, fieldMap, fieldReflectClass).toFlowable(BackpressureStrategy.BUFFER).flatMap(responseBean -> {
                ResponseBean<ArrayList> resultticket = (ResponseBean<ArrayList>) responseBean;
                ArrayList ticketListener = resultticket.getT();
                if (ticketListener == null) {
                    return Flowable.just(new ArrayList<>());
                }
                return Flowable.just(ticketListener);
            });
        }
    }
    
    // ----------------------------- @desc 这里是第二层反射 反射自有变量  作用： 自动根据其他模块id分配到当前的坑位 ---------------------------------
    @Override
    public final int getServerType(String fieldName) {
        // Reads the int field named fieldName from this object, and the field must be declared
        // directly on fieldReflectClass, since getDeclaredField does not see inherited fields. Any
        // failure is swallowed and gives -1; this covers an unknown name, a null name and a
        // non-int value. initConfig and getRGModuleConfigList treat -1 as the mark of a grouped
        // module.
        int i = -1;
        try {
            Field f = fieldReflectClass.getDeclaredField(fieldName);
            f.setAccessible(true); //暴力反射，获取私有的
            i = (int) f.get(this);
        } catch (Exception e) {
        }
        return i;
    }
    
    /***
     * 默认不缓存
     * **/
    @Override
    public void cacheToDb(ArrayList<QuoteListItemBean> listBeanMap, String groupName, int groupPosition) {
    }
    
    @Override
    public Flowable<ArrayList<QuoteListItemBean>> getCacheData(String groupName, int listServerType, String curPage, String rowOfPage) {
        // The base module always fails the cache read, so a subscriber's error path runs unless a
        // subclass overrides this.
        return Flowable.error(new IllegalStateException("不使用缓存"));
    }
    
    
    @Override
    public ArrayList<QuoteListConfigBean> getModuleConfigBeanList() {
        // Hands out the field itself, so callers' changes affect initConfig and the cache loop.
        return moduleConfigBeanList;
    }
    
    // 只限分组
    @Override
    public ArrayList<QuoteListConfigBean> getRGModuleConfigList(int groupPosition) {
        // Lazily created cache of group configs keyed by group position, sized to the module
        // count, or 10 when there are no modules.
        if (mCacheRgModelConfigList == null) {
            int size = moduleConfigBeanList.size();
            if (size == 0) {
                size = 10;
            }
            mCacheRgModelConfigList = new SparseArray<>(size);
        }
        QuoteListConfigBean configBean = mCacheRgModelConfigList.get(groupPosition);
        // On a miss, grouped modules (type -1) are counted in list order, and the one whose
        // ordinal equals groupPosition is cached. Example: with modules of types 5, -1 and -1,
        // groupPosition 1 selects the third module.
        if (configBean == null) {
            int temp = 0;
            for (QuoteListConfigBean moduleBean : moduleConfigBeanList) {
                int listType = getServerType(moduleBean.getValue());
                if (listType == -1) {
                    if (temp == groupPosition) {
                        mCacheRgModelConfigList.put(groupPosition, moduleBean);
                    }
                    temp++;
                }
            }
        }
        // The result is the selected group's sub-module list.
        return mCacheRgModelConfigList.get(groupPosition).getSubModuleList();
    }
    
    @Override
    public synchronized void parsingDefListData(ArrayList<BaseQuoteListHeadBean> resultList, LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap, ArrayList<Integer> checkedListType) {
        // Rebuilds resultList in the map's insertion order. A group head is included only if its
        // type is in checkedListType, a Def head always, and any other head kind never. Every
        // non-null head is collapsed, shown or not, and calls on the same module run one at a
        // time.
        resultList.clear();
        for (Integer listType : allDataMap.keySet()) {
            if (allDataMap.get(listType) != null) {
                if (allDataMap.get(listType) instanceof QuoteListHeadBeanRG && checkedListType.contains(listType)) {
                    resultList.add(allDataMap.get(listType));
                } else if (allDataMap.get(listType) instanceof QuoteListHeadBeanDef) {
                    resultList.add(allDataMap.get(listType));
                }
                allDataMap.get(listType).setExpanded(false);
            }
        }
    }
    
    @Override
    public synchronized void parsingMapDataToArray(ArrayList<BaseQuoteListHeadBean> resultList, LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap) {
        // Like parsingDefListData without the check list: group heads are never shown here, only
        // Def heads.
        resultList.clear();
        for (Integer listType : allDataMap.keySet()) {
            if (allDataMap.get(listType) != null) {
                if (allDataMap.get(listType) instanceof QuoteListHeadBeanDef) {
                    resultList.add(allDataMap.get(listType));
                }
                allDataMap.get(listType).setExpanded(false);
            }
        }
    }
    
    @Override
    public synchronized void parsingMapDataToArray(ArrayList<BaseQuoteListHeadBean> resultList, LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap, ArrayList<Integer> checkedListType) {
        // Each shown group head is followed by a new Def head holding one QuoteCustomItemBean of
        // the same list type, and these extra heads are not put into allDataMap. Example: map
        // order Def(3), RG(7, checked), RG(8, unchecked) gives Def(3), RG(7), custom(7).
        resultList.clear();
        for (Integer listType : allDataMap.keySet()) {
            if (allDataMap.get(listType) != null) {
                if (allDataMap.get(listType) instanceof QuoteListHeadBeanRG && checkedListType.contains(listType)) {
                    resultList.add(allDataMap.get(listType));
                    // 分组头部后追加一个自定义条目
                    QuoteListHeadBeanDef headBeanDef = new QuoteListHeadBeanDef();
                    headBeanDef.setListServerType(listType);
                    QuoteCustomItemBean itemBean = new QuoteCustomItemBean();
                    itemBean.setListServerType(listType);
                    headBeanDef.addListItemBean(itemBean);
                    resultList.add(headBeanDef);
                } else if (allDataMap.get(listType) instanceof QuoteListHeadBeanDef) {
                    resultList.add(allDataMap.get(listType));
                }
                allDataMap.get(listType).setExpanded(false);
            }
        }
    }
    
    @Override
    public Flowable getRefreshFlowAble(int listServerType) {
        // Replays the last recorded parameter for the type. With none recorded, getParam gives
        // null and the result is an empty Flowable.
        return getListData(listServerType, getParam(listServerType));
    }
    
    
    /**
     *  判断条件
     *  lastUpdateTime  上次更新时间戳
     **/
    @Override
    public boolean isRefresh(long lastUpdateTime) {
        // Delegates to DateUtils.isRefreshTime with the refreshType value and false.
        return DateUtils.isRefreshTime(lastUpdateTime, refreshType, false);
    }
    
    /**
     *  是否无视开盘时间强制刷新数据
     **/
    @Override
    public boolean isForceRefresh() {
        // Always true, so callers refresh regardless of trading hours.
        return true;
    }
    
    @Override
    public Flowable<ArrayList<BaseQuoteListHeadBean>> parsingData(Flowable<ArrayList<QuoteListItemBean>> mFlowable) {
        return null;
    }
    
    
}
