/*
 * Holds a single flat list of values plus error text and an error id. The default constructor
 * leaves results empty rather than null. Parceling writes errorInfo, errorNo and results, and the
 * private constructor reads them back in that same order, so the two must change together.
 */
package com.jalvirex.android.aqf.bean.reflection;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class HighEfficiencyAnalysisObjectBean <T> implements Serializable, Parcelable {

    private ArrayList<T> results;// 支持任意类型，均由制定类型进行转换
    private String errorInfo;// 错误信息
    private String errorNo;// 错误标识


    /**
     * 返回results的数量
     *
     * @return
     */
    public int getDataSize() {
        // setResults may store null, in which case the count is 0 instead of throwing.
        return results == null ? 0 : results.size();
    }


    public ArrayList<T> getResults() {
        return results;
    }

    public void setResults(ArrayList<T> results) {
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

    public HighEfficiencyAnalysisObjectBean () {
        // Starting with an empty list means getResults is non-null and getDataSize is 0 until data
        // is added or replaced.
        results = new ArrayList<T>();
    }

    private HighEfficiencyAnalysisObjectBean(Parcel in) {
        // Read order must mirror writeToParcel: errorInfo, errorNo, then results.
        errorInfo = in.readString();
        errorNo = in.readString();
        // readList fills the given list, so it must exist
        results = new ArrayList<T>();
        in.readList(results, ArrayList.class.getClassLoader());
    }

    public static final Parcelable.Creator<HighEfficiencyAnalysisObjectBean> CREATOR = new Parcelable.Creator<HighEfficiencyAnalysisObjectBean>() {
        public HighEfficiencyAnalysisObjectBean createFromParcel(Parcel in) {
            return new HighEfficiencyAnalysisObjectBean(in);
        }

        public HighEfficiencyAnalysisObjectBean[] newArray(int size) {
            return new HighEfficiencyAnalysisObjectBean[size];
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
