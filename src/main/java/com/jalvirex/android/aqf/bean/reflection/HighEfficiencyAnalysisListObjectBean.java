/*
 * Holds a list of rows plus error text and an error id, with no field-to-column map, so callers
 * index results directly by row and column. Both public constructors leave results non-null.
 * Parceling writes errorInfo, errorNo and results, and the private constructor reads them back in
 * that order.
 */
package com.jalvirex.android.aqf.bean.reflection;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class HighEfficiencyAnalysisListObjectBean<T> implements Serializable, Parcelable {

    private ArrayList<ArrayList<T>> results;// 支持任意类型，均由制定类型进行转换
    private String errorInfo;// 错误信息
    private String errorNo;// 错误标识


    /**
     * 返回results的数量
     *
     * @return
     */
    public int getDataSize() {
        // results can still become null through setResults(null); the count is then 0.
        return results == null ? 0 : results.size();
    }


    public ArrayList<ArrayList<T>> getResults() {
        return results;
    }

    public void setResults(ArrayList<ArrayList<T>> results) {
        this.results = results;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    /**
     * Starts with an empty row list, so getResults is non-null and getDataSize returns 0.
     */
    public HighEfficiencyAnalysisListObjectBean() {
        results = new ArrayList<ArrayList<T>>();
    }

    /**
     * size sets only the initial capacity; the list always begins with exactly two empty rows. For
     * example, size 10 gives capacity 10 and getDataSize 2, while a negative size makes ArrayList
     * throw IllegalArgumentException.
     */
    public HighEfficiencyAnalysisListObjectBean(int size) {
        results = new ArrayList<ArrayList<T>>(size);
        results.add(new ArrayList<T>());
        results.add(new ArrayList<T>());
    }

    private HighEfficiencyAnalysisListObjectBean(Parcel in) {
        // Read order must mirror writeToParcel: errorInfo, errorNo, then results.
        errorInfo = in.readString();
        errorNo = in.readString();
        // readList fills the given list, so it must exist
        results = new ArrayList<ArrayList<T>>();
        in.readList(results, ArrayList.class.getClassLoader());
    }

    public static final Parcelable.Creator<HighEfficiencyAnalysisListObjectBean> CREATOR = new Parcelable.Creator<HighEfficiencyAnalysisListObjectBean>() {
        public HighEfficiencyAnalysisListObjectBean createFromParcel(Parcel in) {
            return new HighEfficiencyAnalysisListObjectBean(in);
        }

        public HighEfficiencyAnalysisListObjectBean[] newArray(int size) {
            return new HighEfficiencyAnalysisListObjectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the private Parcel constructor.
        dest.writeString(errorInfo);
        dest.writeString(errorNo);
        dest.writeList(results);
    }
}
