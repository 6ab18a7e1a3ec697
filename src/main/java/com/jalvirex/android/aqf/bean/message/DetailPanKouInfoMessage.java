/*
 * Parcelable message that carries one security's quote snapshot (code, market, current price,
 * change and change percentage) along with an int tag and an optional BaseFieldBean payload.
 * writeToParcel and the Parcel constructor must keep the same field order, since Parcel data is
 * read back by position.
 */
package com.jalvirex.android.aqf.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;

public  final class DetailPanKouInfoMessage implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the payload is restored with
     * BaseFieldBean's class loader so its concrete subclass can be found.
     */
    protected DetailPanKouInfoMessage(Parcel in) {
        code = in.readString();
        market = in.readString();
        tagNumber = in.readInt();
        curPri = in.readString();
        changePer = in.readString();
        change = in.readString();
        fieldBean = in.readParcelable(BaseFieldBean.class.getClassLoader());
    }

    public static final Creator<DetailPanKouInfoMessage> CREATOR = new Creator<DetailPanKouInfoMessage>() {
        @Override
        public DetailPanKouInfoMessage createFromParcel(Parcel in) {
            return new DetailPanKouInfoMessage(in);
        }

        @Override
        public DetailPanKouInfoMessage[] newArray(int size) {
            return new DetailPanKouInfoMessage[size];
        }
    };

    /**
     * Leaves tagNumber at its default of -2 and every other field null.
     */
    public DetailPanKouInfoMessage() {
    }

    public DetailPanKouInfoMessage(int tagNumber) {
        this.tagNumber = tagNumber;
    };

    /**
     * Sets every field except fieldBean, which stays null until setFieldBean is called.
     */
    public DetailPanKouInfoMessage(String code, String market, int tagNumber, String curPri, String changePer, String change) {
        this.code = code;
        this.market = market;
        this.tagNumber = tagNumber;
        this.curPri = curPri;
        this.changePer = changePer;
        this.change = change;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(tagNumber);
        dest.writeString(curPri);
        dest.writeString(changePer);
        dest.writeString(change);
        // A null payload is written as a null marker and comes back as null on read.
        dest.writeParcelable(fieldBean, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The default of -2 holds for the no-arg constructor; the other constructors and parcel
     * reading overwrite it.
     */
    private int tagNumber = -2;

    public BaseFieldBean getFieldBean() {
        return fieldBean;
    }

    public void setFieldBean(BaseFieldBean fieldBean) {
        this.fieldBean = fieldBean;
    }

    private BaseFieldBean fieldBean;

    public int getTagNumber() {
        return tagNumber;
    }

    public void setTagNumber(int tagNumber) {
        this.tagNumber = tagNumber;
    }

    /**
     * 现价
     **/
    private String curPri;

    public String getCurPri() {
        return curPri;
    }

    /**
     * 涨幅
     **/
    private String changePer;

    public String getChangePer() {
        return changePer;
    }

    public void setChangePer(String changePer) {
        this.changePer = changePer;
    }

    public void setCurPri(String curPri) {
        this.curPri = curPri;
    }

    private String change;

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Concatenates market before code with no separator, so market "AB" and code "123" give
     * "AB123"; a null part appears as the text "null".
     */
    public String getMarketCode() {
        return market + code;
    }

    private String market;

    @Override
    public String toString() {
        // Leaves out code, market and the payload.
        return " DetailPanKouInfoMessage ====   tagNumber = " + tagNumber + " curPri= " + curPri
                + " change= " + change + " changePer= " + changePer;
    }
}
