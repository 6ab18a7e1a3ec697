package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * @Description: 列表数据相关请求
 * @ClassName: {@link IBaseQuoteListFragmentModule}
 */
public interface IBaseQuoteListFragmentModule<T, K> {

    /**
     * 初始化配置信息
     *
     * @param configMap
     * @param quoteListHeadBeansMap
     * @param checkedListType
     */
    void initConfig(LinkedHashMap<Integer, QuoteListConfigBean> configMap, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap, ArrayList<Integer> checkedListType);

    /**
     * 所有列表请求参数信息
     *
     * @param listType
     * @return
     */
    QuoteListParameter getParam(int listType);

    /**
     * 获取缓存数据
     *
     * @param groupName
     * @return
     */
    Flowable getCacheData(String groupName, int listType, String curPage, String rowOfPage);

    /**
     * 配置值转换成服务类型
     *
     * @return
     */
    int getServerType(String value);

    /**
     * 获取列表数据
     *
     * @param listType  列表类型
     * @param sortFiled 排序字段
     * @param sortOrder 排序方式
     * @param curPage   当前页
     * @param pageSize  分页大小
     * @return
     */
    Flowable getListData(LinkedHashMap<Integer, String> fieldHashMap, int listType, String sortFiled, String sortOrder, String type, String curPage, String pageSize);

    /**
     * 按字段请求列表数据
     *
     * @param listType
     * @param parameter
     * @return
     */
    Flowable<ArrayList<T>> getListDataByField(int listType, Parameter
            parameter, LinkedHashMap<Integer, String> fieldHashMap);

    /**
     * 獲取ServerListName
     *
     * @param fieldHashMap
     * @return
     */
    Flowable<ArrayList<T>> getListDataByServer(int listType, Parameter parameter, LinkedHashMap<String, String> fieldHashMap);

    /**
     * ServerField转换成Integer
     * @param listType
     * @param parameter
     * @param fieldTypeMap
     * @param className
     * @return
     */
    Flowable<ArrayList> getListDataByServer(int listType, Parameter
            parameter, LinkedHashMap<String, Integer> fieldTypeMap, Class className);

    /**
     *
     * @param result
     * @return
     */
    Flowable<ArrayList<K>> parsingData(Flowable<ArrayList<T>> result);

    /**
     * 缓存数据
     *
     * @param array
     * @param groupName
     * @param listType
     */
    void cacheToDb(ArrayList<T> array, String groupName, int listType);

    /**
     * 解析列表配置列表数据
     *
     * @param resultList
     * @param tempListTypeBeansMap
     */
    void parsingMapDataToArray(ArrayList<BaseQuoteListHeadBean> resultList, LinkedHashMap<Integer, BaseQuoteListHeadBean> tempListTypeBeansMap);

    /**
     * 获取模块列表
     *
     * @return
     */
    ArrayList<QuoteListConfigBean> getModuleConfigBeanList();

    /**
     * 分组列表子列表
     *
     * @param groupPosition
     * @return
     */
    ArrayList<QuoteListConfigBean> getRGModuleConfigList(int groupPosition);

    /**
     * 处理通用列表
     *
     * @param quoteListHeadBeansList
     * @param quoteListHeadBeansMap
     * @param checkedListType
     */
    void parsingDefListData(ArrayList<BaseQuoteListHeadBean> quoteListHeadBeansList, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap, ArrayList<Integer> checkedListType);

    /**
     * Overload of the two-argument parsingMapDataToArray that adds checkedListType. In
     * getListCache, checkedListType decides whether a grouped QuoteListHeadBeanRG entry is shown.
     * Both versions share a name and their first two parameter types, so the argument count alone
     * picks which one a caller reaches.
     */
    void parsingMapDataToArray(ArrayList<BaseQuoteListHeadBean> quoteListHeadBeansList, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap, ArrayList<Integer> checkedListType);
}
