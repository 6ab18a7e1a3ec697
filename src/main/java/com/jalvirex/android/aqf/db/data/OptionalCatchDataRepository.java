/*
 * Gives callers one shared object for reading and writing OptionalBean rows, and each method
 * forwards its arguments unchanged to the local source obtained on first use. Writes come back as
 * Flowable<Boolean>, and reads come back as a Flowable of a bean, a list, a count or a map, so
 * nothing runs until a subscriber arrives and the delegate decides threads and errors.
 * querySynchronized is the one method that returns a bean directly instead of a stream. Overloads
 * differ by whether they take a table name, a customize name, a list or a row limit.
 */
package com.jalvirex.android.aqf.db.data;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.db.data.source.OptionalCatchDataLocalSource;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class OptionalCatchDataRepository implements OptionalCatchDataSource<OptionalBean>{

    /**
     * Stays null until the first getInstance call creates it.
     */
    private static OptionalCatchDataRepository repository;
    /**
     * Raw-typed, so methods returning T erase to Object here. querySynchronized must cast its
     * result, while the Flowable returns pass through by unchecked conversion.
     */
    private OptionalCatchDataSource dataSource;

    private OptionalCatchDataRepository(OptionalCatchDataSource dataSource){
        this.dataSource = dataSource;
    }

    /**
     * Creates the instance around the local source on the first call and returns that same object
     * on every later call.
     */
    public static OptionalCatchDataRepository getInstance(){
        if (repository == null){
            repository = new OptionalCatchDataRepository(OptionalCatchDataLocalSource.getInstance());
        }
        return repository;
    }

    @Override
    public Flowable<Boolean> insert(@NonNull String tabName, @NonNull String name, @NonNull
            String type, @NonNull String market, @NonNull String code,String customizeName) {
        return dataSource.insert(tabName, name, type, market, code,customizeName);
    }

    /**
     * This overload and the next differ only in whether customizeName is sent, and both forward
     * the same list object.
     */
    @Override
    public Flowable<Boolean> insert(@NonNull String dbTabName, @NonNull List<OptionalBean> dataList,String customizeName) {
        return dataSource.insert(dbTabName, dataList,customizeName);
    }

    @Override
    public Flowable<Boolean> insert(@NonNull String dbTabName, @NonNull List<OptionalBean> dataList) {
        return dataSource.insert(dbTabName, dataList);
    }

    /**
     * A separate entry point from insert for lists marked as coming from the server; this layer
     * adds no logic and calls the source's insertByServer.
     */
    @Override
    public Flowable<Boolean> insertByServer(@NonNull String dbTabName, @NonNull List<OptionalBean>
            dataList,String customizeName) {
        return dataSource.insertByServer(dbTabName, dataList,customizeName);
    }

    /**
     * Six updateData overloads follow. They take one bean, a table and a CustomizeBean, a table
     * and one bean, a table and a list with or without a customize name, or a table with field and
     * value arrays.
     */
    @Override
    public Flowable<Boolean> updateData(@NonNull OptionalBean osb) {
        return dataSource.updateData(osb);
    }

    @Override
    public Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull CustomizeBean
            customizeBean) {
        return dataSource.updateData(dbTabName, customizeBean);
    }

    @Override
    public Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull OptionalBean osb) {
        return dataSource.updateData(dbTabName, osb);
    }

    @Override
    public Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull List<OptionalBean> dataList) {
        return dataSource.updateData(dbTabName, dataList);
    }

    @Override
    public Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull List<OptionalBean> dataList,String customizeName) {
        return dataSource.updateData(dbTabName, dataList,customizeName);
    }

    /**
     * strField and strValue are forwarded as the same array objects. How names pair with values is
     * decided by the source, and no length check happens here.
     */
    @Override
    public Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull OptionalBean tpsb, @NonNull String
            strField[], @NonNull String strValue[]) {
        return dataSource.updateData(dbTabName, tpsb, strField, strValue);
    }

    /**
     * updateSort takes one code and market with an explicit sort number and customize name, or a
     * bare list, or a table plus a list. All three forward directly.
     */
    @Override
    public Flowable<Boolean> updateSort(@NonNull String tabName, @NonNull String code, @NonNull String
            market, int sort,String customizeName) {
        return dataSource.updateSort(tabName, code, market, sort,customizeName);
    }

    @Override
    public Flowable<Boolean> updateSort(@NonNull List<OptionalBean> dataList) {
        return dataSource.updateSort(dataList);
    }

    @Override
    public Flowable<Boolean> updateSort(@NonNull String tabName,@NonNull List<OptionalBean> dataList) {
        return dataSource.updateSort(tabName, dataList);
    }


    /**
     * The warn flag is an int for one code and market within a customize group; the list overload
     * below takes only the beans.
     */
    @Override
    public Flowable<Boolean> updateWarn(@NonNull String code, @NonNull String market, int isWarn,String customizeName) {
        return dataSource.updateWarn(code, market, isWarn,customizeName);
    }

    @Override
    public Flowable<Boolean> updateWarn(@NonNull List<OptionalBean> dataList) {
        return dataSource.updateWarn(dataList);
    }

    /**
     * Removes one code and market from a table for a customize group. deleteArray and the two
     * deleteAll overloads below widen this to a list, or to a whole table with or without a
     * customize name.
     */
    @Override
    public Flowable<Boolean> delete(@NonNull String tabName, @NonNull String market, @NonNull String
            code,@NonNull String customizeName) {
        return dataSource.delete(tabName, market, code,customizeName);
    }

    @Override
    public Flowable<Boolean> deleteArray(@NonNull String tabName, @NonNull List<OptionalBean> dataList) {
        return dataSource.deleteArray(tabName, dataList);
    }

    @Override
    public Flowable<Boolean> deleteAll(@NonNull String tabName) {
        return dataSource.deleteAll(tabName);
    }

    @Override
    public Flowable<Boolean> deleteAll(@NonNull String tabName,String customizeName) {
        return dataSource.deleteAll(tabName,customizeName);
    }


    @Override
    public Flowable<OptionalBean> query(@NonNull String market, @NonNull String code,String customizeName) {
        return dataSource.query(market, code,customizeName);
    }

    /**
     * Returns the bean directly instead of through a Flowable, so the caller has the result when
     * this call returns. The cast is needed because the raw delegate returns Object.
     */
    @Override
    public OptionalBean querySynchronized(@NonNull String market, @NonNull String code, String customizeName) {
        return (OptionalBean) dataSource.querySynchronized(market,code,customizeName);
    }

    /**
     * querySort has five overloads: by column and direction with or without a row limit, with a
     * table name, or by OptionalType with or without a limit. The column and direction strings are
     * passed through untouched, so the source judges whether they are valid.
     */
    @Override
    public Flowable<List<OptionalBean>> querySort(@NonNull String sortCol, @NonNull String sortType,
                                                  String customizeName,int limit) {
        return dataSource.querySort(sortCol, sortType, customizeName,limit);
    }

    @Override
    public Flowable<List<OptionalBean>> querySort(@NonNull String tabName,@NonNull String sortCol,
            @NonNull String sortType, String customizeName){
        return dataSource.querySort(tabName,sortCol,sortType,customizeName);
    }


    @Override
    public Flowable<List<OptionalBean>> querySort(@NonNull String sortCol,@NonNull String sortType, String customizeName) {
        return dataSource.querySort(sortCol,sortType, customizeName);
    }


    @Override
    public Flowable<List<OptionalBean>> query(@NonNull String tabName) {
        return dataSource.query(tabName);
    }

    /**
     * insertClickCount and queryClickedClick use the same market, code and customize-name keys,
     * and the read side emits the count as a Flowable<Integer>.
     */
    @Override
    public Flowable<Boolean> insertClickCount(@NonNull String market, @NonNull String code, String customizeName) {
        return dataSource.insertClickCount(market, code,customizeName);
    }

    @Override
    public Flowable<Integer> queryClickedClick(@NonNull String market, @NonNull String code, String customizeName) {
        return dataSource.queryClickedClick(market, code,customizeName);
    }

    /**
     * The count is scoped by OptionalType and customize name.
     */
    @Override
    public Flowable<Integer> count(@NonNull OptionalType type, String customizeName) {
        return dataSource.count(type,customizeName);
    }

    /**
     * Returns a list, whereas the three-argument query with a customize name emits a single bean.
     */
    @Override
    public Flowable<List<OptionalBean>> query(@NonNull String market, @NonNull String code) {
        return dataSource.query(market, code);
    }

    /**
     * Emits whatever maximum sort value the source computes for this table and customize name.
     */
    @Override
    public Flowable<Integer> queryMaxSortValue(@NonNull String table, @NonNull String customizeName) {
        return dataSource.queryMaxSortValue(table,customizeName);
    }

    @Override
    public Flowable<Map<String, Object>> superQuery(OptionalType type, @NonNull String code, @NonNull String market,
                                          @NonNull String name, String customizeName) {
        return dataSource.superQuery(type,code,market,name,customizeName);
    }

    @Override
    public Flowable<List<OptionalBean>> querySort(@NonNull OptionalType type, @NonNull String orderBy,@NonNull
            String sortBy, String customizeName,int limit){
        return dataSource.querySort(type,orderBy,sortBy,customizeName,limit);
    }

    @Override
    public Flowable<List<OptionalBean>> querySort(@NonNull OptionalType type, @NonNull String orderBy,@NonNull
            String sortBy, String customizeName){
        return dataSource.querySort(type,orderBy,sortBy,customizeName);
    }



}
