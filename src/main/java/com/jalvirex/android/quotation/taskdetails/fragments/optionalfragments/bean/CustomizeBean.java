/*
 * Holds one custom stock group, with its name, sort value, group ID, creation date, checked flag,
 * index and an edited name not yet applied, and carries it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order, which is
 * name, sort, group ID, date, checked and index. mNewCustomizeName is left out of the parcel. Gson
 * fills the name from the JSON key "OptionTypeName".
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 自定义分组
 */
public class CustomizeBean implements Parcelable {

    private boolean mChecked = false; //是否被勾选主要做多选操作

    /**
     * Only this field has a JSON key mapped, so Gson matches every other field by its literal
     * member name, m prefix included.
     */
    @SerializedName("OptionTypeName")
    private String mCustomizeName; //自定义组名称
    private int mCustomizeSort; //自定义组排序
    private int mCustomizeGroupId; //自定义组ID
    private String mCustomizeCreateDate; //自定义组创建时间
    /**
     * This field is not written to the parcel, so a bean rebuilt from a Parcel has it null and
     * getNewCustomizeName falls back to the current name.
     */
    private String mNewCustomizeName; //自定义分组编辑以后新名称
    private String mCustomizeIndex;


    public CustomizeBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, because Parcel values have no names and one
     * misplaced read shifts every value read after it.
     */
    protected CustomizeBean(Parcel in) {
        mCustomizeName = in.readString();
        mCustomizeSort = in.readInt();
        mCustomizeGroupId = in.readInt();
        mCustomizeCreateDate = in.readString();
        // Any positive int counts as checked, and writeToParcel only ever writes 1 or 0.
        mChecked = in.readInt() > 0;
        mCustomizeIndex = in.readString();
    }

    public CustomizeBean(@NonNull String customizeName) {
        this.mCustomizeName = customizeName;
    }

    public CustomizeBean(@NonNull String customizeName, int customizeGroupId, String customizeCreateDate) {
        this.mCustomizeName = customizeName;
        this.mCustomizeGroupId = customizeGroupId;
        this.mCustomizeCreateDate = customizeCreateDate;
    }

    public CustomizeBean(@NonNull String customizeName, int customizeGroupId, String customizeCreateDate, boolean checked) {
        this.mCustomizeName = customizeName;
        this.mCustomizeGroupId = customizeGroupId;
        this.mCustomizeCreateDate = customizeCreateDate;
        this.mChecked = checked;
    }

    /**
     * Parcel calls this Creator to rebuild single beans and arrays of beans, for example when one
     * is read back from Intent extras.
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

    /**
     * The order here must stay in step with the Parcel constructor, which reads name, sort, group
     * ID, date, checked and index.
     */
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

    public String getCustomizeName() {
        return mCustomizeName;
    }

    public void setCustomizeName(String mOldCustomizeName) {
        this.mCustomizeName = mOldCustomizeName;
    }

    public int getCustomizeSort() {
        return mCustomizeSort;
    }

    public void setCustomizeSort(int mCustomizeSort) {
        this.mCustomizeSort = mCustomizeSort;
    }

    public int getCustomizeGroupId() {
        return mCustomizeGroupId;
    }

    public void setCustomizeGroupId(int mCustomizeGroupId) {
        this.mCustomizeGroupId = mCustomizeGroupId;
    }

    public String getCustomizeCreateDate() {
        return mCustomizeCreateDate;
    }

    public void setCustomizeCreateDate(String mCustomizeCreateDate) {
        this.mCustomizeCreateDate = mCustomizeCreateDate;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean mChecked) {
        this.mChecked = mChecked;
    }

    public String getNewCustomizeName() {
        // TextUtils.isEmpty treats both null and "" as empty. For example, with the edited name ""
        // and the name "A" this returns "A", and with the edited name "B" it returns "B".
        return TextUtils.isEmpty(mNewCustomizeName) ? getCustomizeName() : mNewCustomizeName;
    }

    /**
     * Passing null or "" makes getNewCustomizeName return the current name again.
     */
    public void setNewCustomizeName(String mOldCustomizeName) {
        this.mNewCustomizeName = mOldCustomizeName;
    }

    public String getCustomizeIndex() {
        return mCustomizeIndex;
    }

    public void setCustomizeIndex(String mCustomizeIndex) {
        this.mCustomizeIndex = mCustomizeIndex;
    }
}
