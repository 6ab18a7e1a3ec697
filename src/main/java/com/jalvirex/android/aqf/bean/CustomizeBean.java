/*
 * Holds one user-defined grouping entry: its name, sort order, group id, creation date, checked
 * state, index and an optional new name. Gson fills the name from the JSON key OptionTypeName, and
 * the class implements Parcelable so instances can be passed between Android components. The
 * parcel constructor and writeToParcel must keep the same field order.
 */
package com.jalvirex.android.aqf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CustomizeBean implements Parcelable {
    /**
     * 自定义名称
     */
    @SerializedName("OptionTypeName")
    private String mCustomizeName;

    /**
     * 自定义对应排序
     */
    private int mCustomizeSort;

    /**
     * 自定义对应id
     */
    private int mCustomizeGroupId;

    /**
     * 添加的时间
     */
    private String mCustomizeCreateDate;

    /**
     * 是否被选中
     */
    private boolean mChecked = false;

    /**
     * 新名称
     */
    private String mNewCustomizeName;

    /**
     * 自定义索引
     */
    private String mCustomizeIndex;

    public CustomizeBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value. mNewCustomizeName is not in the parcel, so an instance
     * rebuilt here reports its current name from getNewCustomizeName.
     */
    protected CustomizeBean(Parcel in) {
        mCustomizeName = in.readString();
        mCustomizeSort = in.readInt();
        mCustomizeGroupId = in.readInt();
        mCustomizeCreateDate = in.readString();
        // The checked flag travels as an int: writeToParcel stores 1 or 0, and any positive value
        // reads back as true.
        mChecked = in.readInt() > 0;
        mCustomizeIndex = in.readString();
    }

    public CustomizeBean(@NonNull String customizeName) {
        mCustomizeName = customizeName;
    }

    /**
     * Sort stays 0, checked stays false and index stays null until set.
     */
    public CustomizeBean(@NonNull String customizeName, int customizeGroupId, String customizeCreateDate) {
        mCustomizeName = customizeName;
        mCustomizeGroupId = customizeGroupId;
        mCustomizeCreateDate = customizeCreateDate;
    }

    public CustomizeBean(@NonNull String customizeName, int customizeGroupId, String customizeCreateDate, boolean checked) {
        mCustomizeName = customizeName;
        mCustomizeGroupId = customizeGroupId;
        mCustomizeCreateDate = customizeCreateDate;
        mChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCustomizeName);
        dest.writeInt(mCustomizeSort);
        dest.writeInt(mCustomizeGroupId);
        dest.writeString(mCustomizeCreateDate);
        dest.writeInt(mChecked ? 1 : 0);
        dest.writeString(mCustomizeIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel; it delegates to the protected
     * parcel constructor.
     */
    public static final Creator<CustomizeBean> CREATOR = new Creator<CustomizeBean>() {
        @Override
        public CustomizeBean createFromParcel(Parcel in) {
            return new CustomizeBean(in);
        }

        @Override
        public CustomizeBean[] newArray(int size) {
            return new CustomizeBean[size];
        }
    };

    public String getCustomizeName() {
        return mCustomizeName;
    }

    public void setCustomizeName(String customizeName) {
        mCustomizeName = customizeName;
    }

    public int getCustomizeSort() {
        return mCustomizeSort;
    }

    public void setCustomizeSort(int customizeSort) {
        mCustomizeSort = customizeSort;
    }

    public int getCustomizeGroupId() {
        return mCustomizeGroupId;
    }

    public void setCustomizeGroupId(int customizeGroupId) {
        mCustomizeGroupId = customizeGroupId;
    }

    public String getCustomizeCreateDate() {
        return mCustomizeCreateDate;
    }

    public void setCustomizeCreateDate(String customizeCreateDate) {
        mCustomizeCreateDate = customizeCreateDate;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    /**
     * Falls back to the current name when no new name is set or it is empty; for example, after
     * setNewCustomizeName(null) this returns getCustomizeName().
     */
    public String getNewCustomizeName() {
        return TextUtils.isEmpty(mNewCustomizeName) ? getCustomizeName() : mNewCustomizeName;
    }

    /**
     * Stores the argument as the new name, despite the parameter's name.
     */
    public void setNewCustomizeName(String oldCustomizeName) {
        mNewCustomizeName = oldCustomizeName;
    }

    public String getCustomizeIndex() {
        return mCustomizeIndex;
    }

    public void setCustomizeIndex(String customizeIndex) {
        mCustomizeIndex = customizeIndex;
    }
}
