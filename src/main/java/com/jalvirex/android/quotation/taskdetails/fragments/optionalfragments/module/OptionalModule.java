package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.requests.ResponseBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 管理自选数据库
 * 用于处理 网络和本地数据交互
 * @param <T> 自选 SuperBean
 */
public interface OptionalModule<T> {

// ================================================== 数据库 ===============================================

    /**
     * 数据库自选 - 更新
     * 将一条数据更新到数据库,很灵活的无条件更新noCondition,
     * 有条件更新 sqlDELETE对应的WHERE 完成多种条件更新
     *
     * @param coderBean 待更新到数据库的Bean
     * @return 更新结果
     * @param updateColumns 数据库更新字段
     * @param whereColumns 数据库更新条件
     */
    Flowable<Boolean> optionalDbUpdate(OptionalType optionalType, OptionalBean coderBean,
                                       @NonNull String[] updateColumns, @NonNull String[] whereColumns);

    /**
     * Single-bean update without explicit update or where column lists.
     */
    Flowable<Boolean> optionalDbUpdate(OptionalType optionalType, OptionalBean coderBean);

    /**
     * 数据库自选 - 更新, 批量
     * 将自选 和 SuperBean 更新到数据库,
     * 只更新一体的删除字段
     *
     * @param optionalBeans 待更新到数据库到一体表数据
     * @return 更新结果
     */
    Flowable<Boolean> optionalDbUpdate(OptionalType optionalType, List<OptionalBean> optionalBeans);

    /**
     * 数据库自选 - 批量更新Sort
     * guid 有值的是通过服务器获取到的
     * 使用 guid 标记sort位置
     *
     * @param optionalBeennewList 获取到需要更新的新sort值的List
     * @return 是否更新
     */
    Flowable<Boolean> optionalDbUpdateSort(List<OptionalBean> optionalBeennewList);

    /**
     * 数据库自选 - 批量更新sort 仅对界面的数据做操作
     */
    Flowable<Boolean> optionalDbUpdateSort(OptionalType optionalType, List<OptionalBean> optionalBeens);

    /**
     *  数据库自选 - 调整单个的排序
     */
    Flowable<Boolean> optionalDbUpdateSort(OptionalType optionalType,
                                           OptionalBean optionalBean, int where);

    /**
     * 数据库自选 - 更新一条不完整的
     */
    Flowable<Boolean> optionalDbUpdate(OptionalType optionalType, CustomizeBean baseBean);

    /**
     * 查询
     *
     * @param whereColumns 查询条件
     */
    Flowable<Map<String, Object>> superQuery(OptionalType optionalType, String column,
                                             String whereColumns, String sort);

    /**
     * 数据库自选 - 删除
     *
     * @param optionalBean OptionalBean
     * @return 删除结果
     */
    Flowable<Boolean> optionalDbDelete(OptionalType optionalType, OptionalBean optionalBean);

    /**
     * Deletes the rows matched by a where-clause string rather than by a bean.
     */
    Flowable<Boolean> optionalDbDelete(OptionalType optionalType, String whereColumns);

    /**
     * 删除
     */
    Flowable<Boolean> optionalDbDelete(OptionalType optionalType, List<OptionalBean> optionalBeans);

    /**
     * 数据库自选 - 插入
     *
     * @param optionalBean OptionalBean
     * @return 插入结果
     */
    Flowable<Boolean> optionalDbInsert(OptionalType optionalType, OptionalBean optionalBean);

    /**
     * Single insert built from separate fields instead of an OptionalBean.
     */
    Flowable<Boolean> optionalDbInsert(OptionalType optionalType, String code,
                                       String name, String market, String type, String uuid);

    /**
     * Batch insert of several beans for one watchlist type.
     */
    Flowable<Boolean> optionalDbInsert(OptionalType optionalType, List<OptionalBean> optionalBeen);

    /**
     * 初始化本地数据至服务器
     */
    Flowable<Boolean> optionalDbInsert(String guid, List<OptionalBean> optionalBeen, String token);

    /**
     * Batch insert that also carries the login token.
     */
    Flowable<Boolean> optionalDbInsert(OptionalType optionalType, List<OptionalBean> optionalBeen, String token);

    /**
     * Same as the token overload, but returns the server's ResponseBean instead of a plain success
     * flag.
     */
    Flowable<ResponseBean<String>> optionalDbInsert(OptionalType optionalType, List<OptionalBean> optionalBeen,
                                                    String token, boolean isSync);

    /**
     * 服务器自选 - 插入
     */
    Flowable<Boolean> optionalDbInsertByServer(String guid, List<OptionalBean> optionalBeen, String token);

    /**
     * Server insert keyed by watchlist type instead of by guid.
     */
    Flowable<Boolean> optionalDbInsertByServer(OptionalType optionalType, List<OptionalBean> optionalBeen, String token);

    /**
     * 数据库自选 - 根据市场代码 查询
     *
     * @return 查询结果 List<T>
     */
    Flowable<List<T>> optionalDbQuery(OptionalType optionalType, String whereColumns);

    /**
     * Query by account guid and market code rather than by watchlist type.
     */
    Flowable<List<T>> optionalDbQuery(String guid, String marketCode);

    /**
     * 数据库自选 - 查询自选个数
     *
     * @return 自选个数
     */
    Flowable<Integer> optionalDbQueryCount(OptionalType optionalType, String whereColumns);

    /**
     * 数据库自选 - 查
     * 根据 股票代码，股票类型，市场代码 获取自选
     *
     * @return 查询结果
     */
    Flowable<T> optionalDbQuery(String exchange, String code, String type);

    /**
     * Sorted query that returns every matching row.
     */
    Flowable<List<T>> optionalDbQuerySort(OptionalType optionalType, String sortCol,
                                          String s, String queryColumn);

    /**
     * Sorted query capped at top rows.
     */
    Flowable<List<T>> optionalDbQuerySort(OptionalType optionalType, String column,
                                          String where, String sort, int top);

    /**
     * 判断单个自选是否存在
     */
    Boolean isAddedOptional(String exchange, String code, String type);



// ================================================== 服务器 ===============================================

    /**
     * 服务器 - 添加自选
     *
     * @param optType   自选类型
     * @param mCode     代码
     * @param mMarket   市场
     * @param mType     类型
     * @param mSortCode sort
     * @return 返回值
     */
    Flowable<ResponseBean<String>> addOptional(OptionalType optType, String mCode,
                                               String mName, String mMarket, String mType,
                                               String mSortCode, boolean isSync);

    /**
     * 服务器 - 删除自选
     *
     * @param optType  自选类型
     * @param mCode    代码
     * @param mMarket  市场
     * @param mType    类型
     * @return ResponseBean<String>
     */
    Flowable<ResponseBean<String>> deleteOptional(OptionalType optType, String mCode, String mName,
                                                  String mMarket, String mType, boolean isSync);

    /**
     * Server delete that reads code, name, market and type from a bean instead of separate
     * strings.
     */
    Flowable<ResponseBean<String>> deleteOptional(OptionalType opt, OptionalBean bean, boolean isSync);

    /**
     * 服务器 - 删除自选 - 全部
     *
     * @param optType 自选类型
     */
    Flowable<Boolean> deleteOptionalAll(OptionalType optType);

    /**
     * Delete-all for one account guid that returns the server response rather than a boolean.
     */
    Flowable<ResponseBean<String>> deleteOptionalAll(OptionalType optType, String guid, boolean isSync);

// ================================================== 同步 ===============================================

    /**
     * 同步 - 自选增加
     */
    Flowable<ResponseBean<String>> optionalSynAdd(String mCode);
    /**
     * 同步 - 自选删除单个
     *
     * @param mCode 代码
     * @return ResponseBean<String>
     */
    Flowable<ResponseBean<String>> optionalSynDel(String mCode);

    /**
     *  同步 - 自选删除全部
     */
    Flowable<ResponseBean<String>> optionalSynDelete();
    /**
     * Sends a server-side list for sync; the overload below also takes the list of changed items.
     */
    Flowable<ResponseBean<String>> optionalSynUpdate(List<OptionalBean> serverBeans);

    /**
     * 同步排序
     * @param localList   本地list
     * @param changeList 更改过list
     * @return ResponseBean<String>
     */
    Flowable<ResponseBean<String>> optionalSynUpdate(List<OptionalBean> localList,
                                                     List<CustomizeBean> changeList);
    /**
     * 查询本地自选
     */
    Flowable<Boolean> optionalSynQuery();

    /**
     * 登入同步
     *
     * @return Flowable<ResponseBean<String>>
     */
    Flowable<ResponseBean<String>> optionalSyn(String userId, String startTime, String api);

// ================================================== 查询 ===============================================

    /**
     * 查询服务器自选信息
     *
     * @param key 关键字
     */
    Flowable<List<T>> searchOptionalListOnServer(String key);

    /**
     * 查询系统自选数据
     *
     * @param updateTime updateTime
     */
    Flowable<List<T>> sysCCDataList(String updateTime);

    /**
     * 查询全部自选数据，不分排序不分市场
     */
    Flowable<List<T>> queryAllOptionalList();

    /**
     * 添加系统默认自选
     */
    void addDefaultOptional();
}
