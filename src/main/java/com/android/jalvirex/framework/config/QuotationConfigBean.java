/*
 * Collects one parsed configuration. Types keep the order they were added. There are four flat
 * field maps keyed by serno and a function map keyed by jsonFuncNo. Two further maps are
 * two-level, where a group name selects an inner map keyed by serno. A parser fills it through the
 * put methods and readers use the matching getters. A repeated key replaces the earlier bean, and
 * the grouped put methods create an inner map the first time a group is used.
 */
package com.android.jalvirex.framework.config;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一份行情功能配置文件解析后的内容：类型、各类字段（按 serno）、分组字段（按组名再按 serno）与功能（按 jsonFuncNo）
 */
public class QuotationConfigBean {

    private final ArrayList<TypeBean> mTypeBeanList = new ArrayList<>();
    private final HashMap<String, FieldBean> mFieldMap = new HashMap<>();
    private final HashMap<String, FieldBean> mKFieldMap = new HashMap<>();
    private final HashMap<String, FieldBean> mSFieldMap = new HashMap<>();
    private final HashMap<String, FieldBean> mHFieldMap = new HashMap<>();
    private final HashMap<String, FunctionBean> mFunctionMap = new HashMap<>();
    private final HashMap<String, HashMap<String, FieldBean>> mFieldsMap = new HashMap<>();
    private final HashMap<String, HashMap<String, FieldBean>> mKFieldsMap = new HashMap<>();

    public void addTypeBean(TypeBean typeBean) {
        mTypeBeanList.add(typeBean);
    }

    public ArrayList<TypeBean> getTypeBeanList() {
        return mTypeBeanList;
    }

    public void putFieldBean(String serno, FieldBean bean) {
        mFieldMap.put(serno, bean);
    }

    public FieldBean getFieldBean(String serno) {
        return mFieldMap.get(serno);
    }

    public void putKFieldBean(String serno, FieldBean bean) {
        mKFieldMap.put(serno, bean);
    }

    public FieldBean getKFieldBean(String serno) {
        return mKFieldMap.get(serno);
    }

    public void putSFieldBean(String serno, FieldBean bean) {
        mSFieldMap.put(serno, bean);
    }

    public FieldBean getSFieldBean(String serno) {
        return mSFieldMap.get(serno);
    }

    public void putHFieldBean(String serno, FieldBean bean) {
        mHFieldMap.put(serno, bean);
    }

    public FieldBean getHFieldBean(String serno) {
        return mHFieldMap.get(serno);
    }

    public void putFunctionBean(String jsonFuncNo, FunctionBean bean) {
        mFunctionMap.put(jsonFuncNo, bean);
    }

    public FunctionBean getFunctionBean(String jsonFuncNo) {
        return mFunctionMap.get(jsonFuncNo);
    }

    public void putFieldsBean(String fieldsName, String serno, FieldBean bean) {
        put(mFieldsMap, fieldsName, serno, bean);
    }

    public void putKFieldsBean(String kfieldsName, String serno, FieldBean bean) {
        put(mKFieldsMap, kfieldsName, serno, bean);
    }

    /**
     * putFieldsBean("a","1",x) then putFieldsBean("a","2",y) leaves one inner map for group "a"
     * holding both keys.
     */
    private static void put(HashMap<String, HashMap<String, FieldBean>> map, String group, String serno, FieldBean bean) {
        HashMap<String, FieldBean> fields = map.get(group);
        if (fields == null) {
            fields = new HashMap<>();
            map.put(group, fields);
        }
        fields.put(serno, bean);
    }

    /** 按组名与 serno 查找字段，先查 fields 分组，再查 kfields 分组 */
    public FieldBean getFieldsBean(String typeName, String serno) {
        // The fields group wins when both maps hold the same name; kfields is consulted only when
        // fields has no such group at all, even if the fields group lacks this serno.
        HashMap<String, FieldBean> fields = mFieldsMap.get(typeName);
        if (fields == null) {
            fields = mKFieldsMap.get(typeName);
        }
        // Null for an unknown group or an unknown serno.
        return fields == null ? null : fields.get(serno);
    }

    /**
     * Returns the live map, so changes made by callers affect later lookups.
     */
    public HashMap<String, HashMap<String, FieldBean>> getmFieldsMap() {
        return mFieldsMap;
    }

    public HashMap<String, HashMap<String, FieldBean>> getmKFieldsMap() {
        return mKFieldsMap;
    }
}
