/*
 * Holds a request bean together with the settings for turning its reply into data: parse mode,
 * Gson type and adapter, map and bean class. These mirror the fields RequestHandler reads in
 * doDataAnalysis, and a string array of keys is carried alongside them. The class is plain getters
 * and setters with no checks.
 */
package com.jalvirex.android.aqf.requests;

import com.android.jalvirex.framework.network.RequestBean;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;
import java.util.Map;

public class ObservableBean {

    private RequestBean requestBean;

    /**
     * Defaults to the raw-string mode, RequestHandler.ANALYSIS_STRING; every other field starts
     * null.
     */
    private int analysisType = RequestHandler.ANALYSIS_STRING;

    private Type type = null;

    private TypeAdapter typeAdapter = null;

    private Map<Object, Object> mMap = null;

    private Class mBeanClass = null;

    private String[] keys;

    public String[] getKeys() {
        return keys;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }

    public Class getBeanClass() {
        return mBeanClass;
    }

    public void setBeanClass(Class mBeanClass) {
        this.mBeanClass = mBeanClass;
    }

    public int getAnalysisType() {
        return analysisType;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public TypeAdapter getTypeAdapter() {
        return typeAdapter;
    }

    public void setTypeAdapter(TypeAdapter typeAdapter) {
        this.typeAdapter = typeAdapter;
    }

    public Map<Object, Object> getMap() {
        return mMap;
    }

    public void setMap(Map<Object, Object> mMap) {
        this.mMap = mMap;
    }

    public RequestBean getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(RequestBean requestBean) {
        this.requestBean = requestBean;
    }
}
