/*
 * Carries one row of a cached list: the inherited identity and price fields of the stock bean,
 * plus fifteen free-form string columns, update date and time, a select type, a group index and
 * string forms of the three price values. Its only behavior is moving these values through an
 * Android Parcel. writeToParcel flattens all thirty values in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The getters and
 * setters do no checking or conversion.
 */
package com.jalvirex.android.aqf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ListCacheBean extends BasicStockBean {
    /**
     * The fifteen column fields and the four fields after them start as empty strings, so a bean
     * built with the no-argument constructor returns "" from their getters until a setter or a
     * parcel stores something else, including null.
     */
    protected String cacheCol1 = "";
    protected String cacheCol2 = "";
    protected String cacheCol3 = "";
    protected String cacheCol4 = "";
    protected String cacheCol5 = "";
    protected String cacheCol6 = "";
    protected String cacheCol7 = "";
    protected String cacheCol8 = "";
    protected String cacheCol9 = "";
    protected String cacheCol10 = "";
    protected String cacheCol11 = "";
    protected String cacheCol12 = "";
    protected String cacheCol13 = "";
    protected String cacheCol14 = "";
    protected String cacheCol15 = "";

    protected String updateDate = "";
    protected String updateTime = "";
    protected String selectType = "";
    protected String groupIndex = "";

    /**
     * Unlike the columns above, these three start as null. They are stored apart from the
     * inherited doubles lastClosePrice, changeRate and changeValue, and nothing in this class
     * derives one form from the other, so callers that read both forms must set both.
     */
    protected String lastClosePriceStr;
    protected String changeRateStr;
    protected String changeValueStr;

    public ListCacheBean() {
    }

    /**
     * Rebuilds a bean by reading in exactly the order writeToParcel writes: name, market and code,
     * the int type, subType, three doubles, fifteen columns, four update and grouping strings,
     * then three price strings. Parcel values carry no names, so adding, removing or reordering a
     * read without the matching write shifts every later field; for example, dropping the
     * cacheCol15 read would load cacheCol15's value into updateDate and updateDate's value into
     * updateTime.
     */
    protected ListCacheBean(Parcel in) {
        this.name = in.readString();
        this.market = in.readString();
        this.code = in.readString();

        this.type = in.readInt();
        this.subType = in.readString();

        this.lastClosePrice = in.readDouble();
        this.changeRate = in.readDouble();
        this.changeValue = in.readDouble();

        cacheCol1 = in.readString();
        cacheCol2 = in.readString();
        cacheCol3 = in.readString();
        cacheCol4 = in.readString();
        cacheCol5 = in.readString();
        cacheCol6 = in.readString();
        cacheCol7 = in.readString();
        cacheCol8 = in.readString();
        cacheCol9 = in.readString();
        cacheCol10 = in.readString();
        cacheCol11 = in.readString();
        cacheCol12 = in.readString();
        cacheCol13 = in.readString();
        cacheCol14 = in.readString();
        cacheCol15 = in.readString();
        updateDate = in.readString();
        updateTime = in.readString();
        selectType = in.readString();
        groupIndex = in.readString();

        lastClosePriceStr = in.readString();
        changeRateStr = in.readString();
        changeValueStr = in.readString();
    }

    /**
     * Android recreates beans from a Parcel through this static field. createFromParcel delegates
     * to the protected constructor, and newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Parcelable.Creator<ListCacheBean> CREATOR = new Parcelable.Creator<ListCacheBean>() {
        @Override
        public ListCacheBean createFromParcel(Parcel in) {
            return new ListCacheBean(in);
        }

        @Override
        public ListCacheBean[] newArray(int size) {
            return new ListCacheBean[size];
        }
    };


    public String getCacheCol1() {
        return cacheCol1;
    }

    public void setCacheCol1(String cacheCol1) {
        this.cacheCol1 = cacheCol1;
    }

    public String getCacheCol2() {
        return cacheCol2;
    }

    public void setCacheCol2(String cacheCol2) {
        this.cacheCol2 = cacheCol2;
    }

    public String getCacheCol3() {
        return cacheCol3;
    }

    public void setCacheCol3(String cacheCol3) {
        this.cacheCol3 = cacheCol3;
    }

    public String getCacheCol4() {
        return cacheCol4;
    }

    public void setCacheCol4(String cacheCol4) {
        this.cacheCol4 = cacheCol4;
    }

    public String getCacheCol5() {
        return cacheCol5;
    }

    public void setCacheCol5(String cacheCol5) {
        this.cacheCol5 = cacheCol5;
    }

    public String getCacheCol6() {
        return cacheCol6;
    }

    public void setCacheCol6(String cacheCol6) {
        this.cacheCol6 = cacheCol6;
    }

    public String getCacheCol7() {
        return cacheCol7;
    }

    public void setCacheCol7(String cacheCol7) {
        this.cacheCol7 = cacheCol7;
    }

    public String getCacheCol8() {
        return cacheCol8;
    }

    public void setCacheCol8(String cacheCol8) {
        this.cacheCol8 = cacheCol8;
    }

    public String getCacheCol9() {
        return cacheCol9;
    }

    public void setCacheCol9(String cacheCol9) {
        this.cacheCol9 = cacheCol9;
    }

    public String getCacheCol10() {
        return cacheCol10;
    }

    public void setCacheCol10(String cacheCol10) {
        this.cacheCol10 = cacheCol10;
    }

    public String getCacheCol11() {
        return cacheCol11;
    }

    public void setCacheCol11(String cacheCol11) {
        this.cacheCol11 = cacheCol11;
    }

    public String getCacheCol12() {
        return cacheCol12;
    }

    public void setCacheCol12(String cacheCol12) {
        this.cacheCol12 = cacheCol12;
    }

    public String getCacheCol13() {
        return cacheCol13;
    }

    public void setCacheCol13(String cacheCol13) {
        this.cacheCol13 = cacheCol13;
    }

    public String getCacheCol14() {
        return cacheCol14;
    }

    public void setCacheCol14(String cacheCol14) {
        this.cacheCol14 = cacheCol14;
    }

    public String getCacheCol15() {
        return cacheCol15;
    }

    public void setCacheCol15(String cacheCol15) {
        this.cacheCol15 = cacheCol15;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(String groupIndex) {
        this.groupIndex = groupIndex;
    }


    public String getLastClosePriceStr() {
        return lastClosePriceStr;
    }

    public void setLastClosePriceStr(String lastClosePriceStr) {
        this.lastClosePriceStr = lastClosePriceStr;
    }

    public String getChangeRateStr() {
        return changeRateStr;
    }

    public void setChangeRateStr(String changeRateStr) {
        this.changeRateStr = changeRateStr;
    }

    public String getChangeValueStr() {
        return changeValueStr;
    }

    public void setChangeValueStr(String changeValueStr) {
        this.changeValueStr = changeValueStr;
    }


    /**
     * Returning 0 signals that the parcel holds no file descriptors; every value written here is a
     * string, int or double.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel layout that the Parcel constructor mirrors, so a new
     * field must be written and read at the same position in both. Null strings can be written and
     * come back as null, so the price strings, which start as null, survive a round trip
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.market);
        parcel.writeString(this.code);

        parcel.writeInt(this.type);
        parcel.writeString(this.subType);

        parcel.writeDouble(this.lastClosePrice);
        parcel.writeDouble(this.changeRate);
        parcel.writeDouble(this.changeValue);

        parcel.writeString(cacheCol1);
        parcel.writeString(cacheCol2);
        parcel.writeString(cacheCol3);
        parcel.writeString(cacheCol4);
        parcel.writeString(cacheCol5);
        parcel.writeString(cacheCol6);
        parcel.writeString(cacheCol7);
        parcel.writeString(cacheCol8);
        parcel.writeString(cacheCol9);
        parcel.writeString(cacheCol10);
        parcel.writeString(cacheCol11);
        parcel.writeString(cacheCol12);
        parcel.writeString(cacheCol13);
        parcel.writeString(cacheCol14);
        parcel.writeString(cacheCol15);
        parcel.writeString(updateDate);
        parcel.writeString(updateTime);
        parcel.writeString(selectType);
        parcel.writeString(groupIndex);

        parcel.writeString(lastClosePriceStr);
        parcel.writeString(changeRateStr);
        parcel.writeString(changeValueStr);
    }

    /**
     * Includes identity, type, only the first four cache columns, and the update and grouping
     * fields. Columns five to fifteen, the price doubles and their string forms are left out.
     */
    @Override
    public String toString() {
        return "*** --ListCacheBean-- **** : name " + name + " code " + code + " market " + market + " type " + type + " cacheCol1 " + cacheCol1+" cacheCol2 "+cacheCol2+" cacheCol3 "+cacheCol3+" cacheCol4 "+cacheCol4+" updateDate " + updateDate + " updateTime " + updateTime+" selectType " + selectType+" groupIndex "+groupIndex;
    }
}
