/*
 * Mutable holder for the options of one quote-list request: list type, field map, sort field and
 * order, sub-type, page and page size, plus an int field array. Every setter except setFields
 * returns this, so a request can be built in one chained expression. Nothing is validated. Unset
 * object fields stay null and listServerType stays 0.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer;

import com.jalvirex.android.aqf.base.module.BaseModule;

import java.util.LinkedHashMap;

public class QuoteListParameter implements BaseModule.ModuleParameter {

    private int listServerType;
    /**
     * Raw map type, so nothing here checks the key and value types of the field map.
     */
    private LinkedHashMap fieldHashMap;
    private String sortField;
    private String sortOrder;
    private String type;
    private String curPage;
    private String rowOfPage;

    /**
     * Held separately from fieldHashMap; neither is derived from the other.
     */
    private int[] fields;

    /**
     * 获取列表类型
     *
     * @return
     */
    public int getListServerType() {
        return listServerType;
    }

    /**
     * 获取字段
     *
     * @return
     */
    public LinkedHashMap getFieldHashMap() {
        return fieldHashMap;
    }

    /**
     * 获取排序字段
     *
     * @return
     */
    public String getSortField() {
        return sortField;
    }

    /***
     * 获取排序方式
     *
     * @return
     */
    public String getSortOrder() {
        return sortOrder;
    }

    /***
     * 获取子类型
     *
     * @return
     */
    public String getType() {
        return type;
    }

    /***
     * 获取请求页
     *
     * @return
     */
    public String getCurPage() {
        return curPage;
    }

    /***
     * 获取每页个数
     *
     * @return
     */
    public String getRowOfPage() {
        return rowOfPage;
    }

    /***
     * 设置列表类型
     *
     * @param listServerType
     * @return
     */

    public QuoteListParameter setListServerType(int listServerType) {
        this.listServerType = listServerType;
        return this;
    }

    /***
     * 设置字段map
     *
     * @param fieldHashMap
     * @return
     */
    public QuoteListParameter setFieldHashMap(LinkedHashMap fieldHashMap) {
        this.fieldHashMap = fieldHashMap;
        return this;
    }

    /***
     * 设置排序字段
     *
     * @param sortField
     * @return
     */
    public QuoteListParameter setSortField(String sortField) {
        this.sortField = sortField;
        return this;
    }

    /***
     * 设置排序方式
     *
     * @param sortOrder
     * @return
     */
    public QuoteListParameter setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    /***
     * 设置子类型
     *
     * @param type
     * @return
     */
    public QuoteListParameter setType(String type) {
        this.type = type;
        return this;
    }

    /***
     * 设置当前请求页
     *
     * @param curPage
     * @return
     */
    public QuoteListParameter setCurPage(String curPage) {
        this.curPage = curPage;
        return this;
    }

    /***
     * 设置每页个数
     *
     * @param rowOfPage
     * @return
     */
    public QuoteListParameter setRowOfPage(String rowOfPage) {
        this.rowOfPage = rowOfPage;
        return this;
    }

    public int[] getFields() {
        return fields;
    }

    /**
     * Returns void, so it cannot sit inside a setter chain and must be a separate statement.
     */
    public void setFields(int[] fields) {
        this.fields = fields;
    }
}
