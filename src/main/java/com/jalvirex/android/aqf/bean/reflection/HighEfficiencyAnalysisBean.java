/*
 * Holds a table-shaped result in which results is a list of rows and fields maps each field id to
 * its column index within every row. setStringFieldsToArray or setFields must supply that map
 * first; otherwise getObjectByField and getFieldsPosition return null and -1. A lookup first turns
 * the field id into a column through fields, then reads that column from the chosen row. Parceling
 * writes errorInfo, errorNo, fields and results, and the private constructor reads them back in
 * the same order.
 */
package com.jalvirex.android.aqf.bean.reflection;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class HighEfficiencyAnalysisBean<T> implements Serializable, Parcelable {
    /**
     * Key is a field id and value is that field's column index within each row of results.
     */
    private HashMap<Integer, Integer> fields;// 数据字段
    private ArrayList<ArrayList<T>> results;// 支持任意类型，均由制定类型进行转换
    private String errorInfo;// 错误信息
    private String errorNo;// 错误标识

    /**
     * 获取此字段的存在位置，不存在返回-1
     *
     * @param field
     * @return
     */
    public int getFieldsPosition(int field) {
        // fields is null until setFields or setStringFieldsToArray runs, so lookups report the
        // field as absent.
        if (fields == null) {
            return -1;
        }
        // A missing key yields null, and unboxing it directly would throw, so null is mapped to
        // -1.
        Integer position = fields.get(field);
        return position == null ? -1 : position;
    }

    /**
     * 压入Data数据字段
     *
     * @param fieldStr
     */
    public void setStringFieldsToArray(String fieldStr) {
        // Null or empty input is rejected before split, so the map is never built from nothing.
        if (TextUtils.isEmpty(fieldStr)) {
            throw new NullPointerException(" fieldStr 参数不能为空 ");
        }
        // Example: "10:3:7" gives {10→0, 3→1, 7→2}; a repeated id keeps its later index, and a
        // non-numeric piece makes Integer.valueOf throw NumberFormatException.
        String[] fields = fieldStr.split(":");
        // Input such as ":" splits to an empty array because trailing empty strings are dropped,
        // so the existing map is left unchanged.
        if (fields.length > 0) {
            HashMap<Integer, Integer> fieldsArr = new HashMap<Integer, Integer>();
            for (int i = 0; i < fields.length; i++) {
                fieldsArr.put(Integer.valueOf(fields[i]), i);
            }
            // Replaces any earlier map entirely rather than merging into it.
            setFields(fieldsArr);
        }
    }

    /**
     * 判断results是否存在，如果存在，判断fields字段是否存在传入的field字段
     * 如果存在，根据position判断数组数据是否存在
     * <p/>
     * 上述所有判断，满足条件的返回数据，否则返回null
     *
     * @param position
     * @param field
     * @return
     */
    public Object getObjectByField(int position, int field) {
        Object o = null;
        if (results != null) {
            int postion = getFieldsPosition(field);
            // Only the row index is range-checked; each row must hold an entry at every mapped
            // column. Example with the map above: getObjectByField(0, 3) returns
            // results.get(0).get(1).
            if (postion != -1 && position >= 0 && position < results.size()) {
                o = results.get(position).get(postion);
            }
        }
        return o;
    }

    /**
     * 返回fields字段的数量
     *
     * @return
     */
    public int getFieldsSize() {
        return fields == null ? 0 : fields.size();
    }

    /**
     * 返回results的数量
     *
     * @return
     */
    public int getDataSize() {
        // results may be null before setResults or after setResults(null), and this count then
        // reports 0.
        return results == null ? 0 : results.size();
    }


    public HashMap<Integer, Integer> getFields() {
        return fields;
    }

    public void setFields(HashMap<Integer, Integer> fields) {
        this.fields = fields;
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


    public HighEfficiencyAnalysisBean() {
    }

    private HighEfficiencyAnalysisBean(Parcel in) {
        // Reads must follow the write order in writeToParcel: errorInfo, errorNo, fields, results.
        errorInfo = in.readString();
        errorNo = in.readString();
        // readMap/readList fill the given containers, so they must exist
        fields = new HashMap<Integer, Integer>();
        results = new ArrayList<ArrayList<T>>();
        in.readMap(fields, HashMap.class.getClassLoader());
        in.readList(results, ArrayList.class.getClassLoader());
    }

    public static final Parcelable.Creator<HighEfficiencyAnalysisBean> CREATOR = new Parcelable.Creator<HighEfficiencyAnalysisBean>() {
        public HighEfficiencyAnalysisBean createFromParcel(Parcel in) {
            return new HighEfficiencyAnalysisBean(in);
        }

        public HighEfficiencyAnalysisBean[] newArray(int size) {
            return new HighEfficiencyAnalysisBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the private Parcel constructor, or fields would be read into the
        // wrong members.
        dest.writeString(errorInfo);
        dest.writeString(errorNo);
        dest.writeMap(fields);
        dest.writeList(results);
    }
}
