/*
 * Parcelable bundle of an int tag, a show flag, a cross-line flag, an int show type and an
 * optional BaseFieldBean payload. CREATOR rebuilds it through the Parcel constructor, which must
 * read the fields in the order writeToParcel writes them.
 */
package com.jalvirex.android.aqf.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;

public  final class TimeKInfoBean implements Parcelable {
    /**
     * Read order must mirror writeToParcel: tagNumber, isShow as a byte, fieldBean, showType, then isShowCrossLine as a byte.
     */
    protected TimeKInfoBean(Parcel in) {
        tagNumber = in.readInt();
        // Any nonzero byte reads back as true, matching the 1 or 0 written for each boolean.
        isShow = in.readByte() != 0;
        fieldBean = in.readParcelable(BaseFieldBean.class.getClassLoader());
        showType = in.readInt();
        isShowCrossLine = in.readByte() != 0;
    }

    /**
     * Keeps the defaults: tagNumber 0, isShow false, showType 1, isShowCrossLine false and no
     * payload.
     */
    public TimeKInfoBean() {
    }

    public TimeKInfoBean(int tagNumber, boolean isShow, BaseFieldBean fieldBean, int showType,boolean isShowCrossLine) {
        this.tagNumber = tagNumber;
        this.isShow = isShow;
        this.fieldBean = fieldBean;
        this.showType = showType;
        this.isShowCrossLine=isShowCrossLine;
    }

    public void setShowCrossLine(boolean showCrossLine)
    {
        this.isShowCrossLine=showCrossLine;
    }

    public boolean isShowCrossLine()
    {
        return isShowCrossLine;
    }

    private boolean isShowCrossLine;

    public static final Creator<TimeKInfoBean> CREATOR = new Creator<TimeKInfoBean>() {
        @Override
        public TimeKInfoBean createFromParcel(Parcel in) {
            return new TimeKInfoBean(in);
        }

        @Override
        public TimeKInfoBean[] newArray(int size) {
            return new TimeKInfoBean[size];
        }
    };

    public int getTagNumber() {
        return tagNumber;
    }

    public void setTagNumber(int tagNumber) {
        this.tagNumber = tagNumber;
    }

    private int tagNumber;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private boolean isShow = false;

    public BaseFieldBean getFieldBean() {
        return fieldBean;
    }

    public void setFieldBean(BaseFieldBean fieldBean) {
        this.fieldBean = fieldBean;
    }

    private BaseFieldBean fieldBean;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * The literal 01 is an octal int, so the default is simply 1.
     */
    private int showType = 01;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tagNumber);
        dest.writeByte((byte) (isShow ? 1 : 0));
        // Forwards the caller's flags to the payload; a null payload round-trips as null.
        dest.writeParcelable(fieldBean, flags);
        dest.writeInt(showType);
        // The cross-line flag goes last; a new field must be appended here and read at the same
        // position in the Parcel constructor.
        dest.writeByte((byte) (isShowCrossLine ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
